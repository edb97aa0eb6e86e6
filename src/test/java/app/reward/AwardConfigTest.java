/*
 * Draws 10,000 award types from AwardConfig's weighted picker. Exactly three types must appear,
 * each within 500 of its expected count.
 */
package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.reward.config.AwardConfig;
import com.mc.cpyr.lib_common.dialog.GameAwardType;
import java.util.EnumMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The award dialog's award type is drawn by the config's weights (red packet 20, gift bag 40, coins 40). */
@RunWith(RobolectricTestRunner.class)
public class AwardConfigTest {
    @Test
    public void awardTypeFollowsTheWeights() {
        AwardConfig config = new AwardConfig();
        Map<GameAwardType, Integer> counts = new EnumMap<>(GameAwardType.class);
        // Weights of 20/40/40 give expected counts of 2000, 4000 and 4000. A ±500 band is more
        // than ten standard deviations (about 40 to 49), so a correct picker essentially never
        // fails.
        int draws = 10000;
        for (int i = 0; i < draws; i++) {
            counts.merge(config.getAwardTypes().getValue().pickValue(), 1, Integer::sum);
        }
        // The map's size proves no fourth type was ever drawn.
        assertEquals(3, counts.size());
        assertTrue(counts.get(GameAwardType.REDPACKET) > 1500 && counts.get(GameAwardType.REDPACKET) < 2500);
        assertTrue(counts.get(GameAwardType.GIFTBAG) > 3500 && counts.get(GameAwardType.GIFTBAG) < 4500);
        assertTrue(counts.get(GameAwardType.GOLD) > 3500 && counts.get(GameAwardType.GOLD) < 4500);
    }
}
