/*
 * Opens the scratch page by route in a bare activity and gives its Lottie card a composition
 * loaded from the assets. It then plays the card four times, setting a gold award on the
 * repository before each play. After each play, the remaining count must have fallen by the play's
 * number. The first play must also give at least 20 gold and show GoldRewardDialog. After the
 * fourth play, the scratch count is 4 and GameAwardDialog sits among the page's child fragments.
 */
package com.mc.cpyr.module_mirorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mc.cpyr.lib_common.dialog.GameAwardDialog;
import com.mc.cpyr.lib_common.dialog.GameAwardType;
import com.mc.cpyr.lib_common.dialog.GoldRewardDialog;
import com.mc.cpyr.lib_game.viewmodel.MirorioViewModel;
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment;
import com.tools.kit.core.DataWrapper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A scratched card (the card's animation runs to its end) takes one card off today's count and hands out the
 * award under it; every fourth card shows the award dialog instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardTest {

    /**
     * Matches only the exact class among the manager's current fragments and returns false when
     * none match.
     */
    private static boolean shows(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) if (f.getClass() == type) return true;
        return false;
    }

    @Test
    public void aScratchedCardHandsOutItsAwardAndEveryFourthShowsTheDialog() {
        MirorioFragment page = (MirorioFragment) ARouter.getInstance().build("/mirorio/pages/home").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        MirorioViewModel model = page.getViewModel();
        LottieAnimationView card = page.getViewBinding().gsfsGame.lottieScratch;
        // A composition is loaded synchronously and set so that playAnimation has frames to run
        // through to the end.
        card.setComposition(LottieCompositionFactory.fromAssetSync(host, "tx_clean_header.json").getValue());
        int before = model.getRemainTimes();

        for (int i = 1; i <= 4; i++) {
            // The award is set before each play, so every scratch hands out a gold award.
            model.getRepository().getAwardData().setValue(new DataWrapper(GameAwardType.GOLD));
            card.playAnimation();
            // Three seconds of looper time let the card's animation end and the award handling
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(before - i, model.getRemainTimes());
            if (i == 1) {
                assertTrue(model.getGoldRewardEvent().getValue() >= 20f);
                assertTrue(shows(host.getSupportFragmentManager(), GoldRewardDialog.class));
            }
        }
        assertEquals(4, model.getScratchCount());
        assertEquals(GameAwardType.GOLD, model.getAwardDialogEvent().getValue());
        // GameAwardDialog is looked for in the page's child manager, whereas GoldRewardDialog was
        // looked for in the activity's manager.
        assertTrue(shows(page.getChildFragmentManager(), GameAwardDialog.class));
    }
}
