/*
 * Pins how AwardTierRules maps a cash value to a tier index, the six ranges the tiers draw from,
 * and the random draw count.
 */
package app.award;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.award.callback.impl.AwardTierRules;
import java.util.List;
import kotlin.ranges.IntRange;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet's award rules: the tier that a cash value falls in, the ranges it draws from and the draw count. */
@RunWith(RobolectricTestRunner.class)
public class AwardTierRulesTest {
    private final AwardTierRules rules = new AwardTierRules();

    @Test
    public void valueFallsInItsTierAndDrawsFromThatRange() {
        // Values up to 40 stay in tier 0, 45 moves to tier 1, 75 to tier 4 and 95 to tier 5.
        assertEquals(0, rules.tierIndex(10f));
        assertEquals(0, rules.tierIndex(40f));
        assertEquals(1, rules.tierIndex(45f));
        assertEquals(4, rules.tierIndex(75f));
        assertEquals(5, rules.tierIndex(95f));
        List<IntRange> ranges = rules.getRanges();
        assertEquals(6, ranges.size());
        // Tier 0 draws from 400 to 600 and tier 5 from 10 to 25, so lower values draw larger
        // amounts.
        assertEquals(new IntRange(400, 600), ranges.get(rules.tierIndex(10f)));
        assertEquals(new IntRange(10, 25), ranges.get(rules.tierIndex(95f)));
    }

    @Test
    public void drawCountShrinksAsTheValueNearsTheTop() {
        // randomCount is random, so 50 rounds check its bounds; 75 and 95 always give fixed
        // counts.
        for (int i = 0; i < 50; i++) {
            int low = rules.randomCount(20f);
            assertTrue(low >= 7 && low <= 15);
            int mid = rules.randomCount(55f);
            assertTrue(mid >= 2 && mid <= 5);
            assertEquals(2, rules.randomCount(75f));
            assertEquals(1, rules.randomCount(95f));
        }
    }
}
