/*
 * Opens the wheel fragment by route in a bare activity, takes the activity-scoped LotteryViewModel
 * and the fragment's binding, and clicks start. It then advances the main looper three seconds.
 * With spins left, both counts fall by one, and the picked prize's weight decides the expected
 * dial angle and dialog class. With the count at zero, no prize is picked and the dial stays at
 * rotation 0. openTheWheel fills the shared fields, so each test calls it first.
 */
package com.mc.cpyr.module_lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mc.cpyr.lib_common.dialog.BigRewardDialog;
import com.mc.cpyr.lib_common.dialog.KeepLottery;
import com.mc.cpyr.lib_common.dialog.RewardDialog;
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding;
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment;
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A spin of the lucky wheel (opened by its own route) takes one spin off the count, picks a prize by the
 * wheel's weights, turns the dial to that prize's place and then shows that prize's dialog; with none left it
 * turns nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryDialTest {
    private AppCompatActivity host;
    private LotteryViewModel model;
    private GameLotteryFragmentDialBinding binding;

    private void openTheWheel() {
        Fragment page = (Fragment) ARouter.getInstance().build("/lottery/dial").navigation();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The model is taken from the activity's scope, and the asserts read its LiveData after
        // each click.
        model = new ViewModelProvider(host).get(LotteryViewModel.class);
        binding = (GameLotteryFragmentDialBinding) ((LotteryFragment) page).getBinding();
    }

    @Test
    public void aSpinLandsOnItsPrizeAndTheCountFalls() {
        openTheWheel();
        int before = model.getLotteryNum().getValue();

        binding.lotteryContent.ivStart.performClick();
        // Three seconds of looper time let the dial's turn end and the prize dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(before - 1, (int) model.getLotteryNum().getValue());
        assertEquals(before - 1, model.getLotteryInfo().getValue().getRemainCount());
        // Weights 60, 25 and 15 are the prizes this wheel can land on, and each maps to a dialog
        // and a final rotation. For example, weight 25 expects BigRewardDialog at 1620 degrees,
        // which is 4.5 turns, while 1710 is 4.75 turns and 1755 is 4.875.
        int weight = model.getCurrentPrize().getValue().getWeight();
        Class<?> dialog;
        float angle;
        if (weight == 60) { dialog = RewardDialog.class; angle = 1710f; }
        else if (weight == 25) { dialog = BigRewardDialog.class; angle = 1620f; }
        else { assertEquals(15, weight); dialog = KeepLottery.class; angle = 1755f; }
        assertEquals(angle, binding.lotteryContent.ivDial.getRotation(), 0.01f);
        boolean shown = false;
        // Only a fragment of exactly the dialog's class counts, not a subclass, and any fragment
        // in the activity's manager is searched.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) shown |= f.getClass() == dialog;
        assertTrue("no " + dialog.getSimpleName() + " among " + host.getSupportFragmentManager().getFragments(), shown);
    }

    @Test
    public void withNoSpinsLeftTheWheelStaysStill() {
        openTheWheel();
        // The count is set to zero before the click, which is the case under test.
        model.getLotteryNum().setValue(0);

        binding.lotteryContent.ivStart.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(0, (int) model.getLotteryNum().getValue());
        assertNull(model.getCurrentPrize().getValue());
        // Rotation 0 means the dial never started a turn.
        assertEquals(0f, binding.lotteryContent.ivDial.getRotation(), 0.01f);
    }
}
