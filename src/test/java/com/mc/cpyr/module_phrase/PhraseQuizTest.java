/*
 * Drives the idiom quiz page in Robolectric. It opens the page through ARouter, hosts it in a bare
 * AppCompat activity and feeds the view model a level of 16 places with one open slot. It then
 * clicks the second choice and checks that both the open place and the day's answer count change.
 * The view model comes from the host activity with the same factory, so the test and the page
 * share one instance. The looper idles let LiveData deliver the level, and the click's effects,
 * before each assertion.
 */
package com.mc.cpyr.module_phrase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.core.content.document.layout.Header;
import app.core.content.document.layout.Label;
import app.core.content.document.layout.Section;
import app.database.model.Record;
import app.phrase.viewmodel.PhraseViewModel;
import app.phrase.viewmodel.PhraseViewModelFactory;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mc.cpyr.module_phrase.ui.PhraseFragment;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The idiom quiz (opened by its own route) shows a board of 16 places and the characters to choose from;
 * a tap on a character puts it in the board's open place and counts one answer of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class PhraseQuizTest {
    @Test
    public void aTappedCharacterFillsTheOpenPlace() {
        Fragment page = (Fragment) ARouter.getInstance().build("/phrase/new").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Runs the fragment's pending main-thread work so its views and observers exist before the
        // level is posted.
        shadowOf(Looper.getMainLooper()).idle();
        PhraseViewModel model = new ViewModelProvider(host, new PhraseViewModelFactory()).get(PhraseViewModel.class);

        List<Header> places = new ArrayList<>();
        // Index 6 is the only place with no text and a true flag, so it is the open place the tap
        // must fill; the other 15 hold a placeholder character.
        for (int i = 0; i < 16; i++) places.add(new Header(i == 6 ? null : "字", 0, i == 6, null));
        List<Label> choices = new ArrayList<>(Arrays.asList(new Label(0, "一", false), new Label(0, "心", false)));
        Record idiom = new Record(1, "一心一意", "一", "一", "一", "意", null);
        model.getLevelData().setValue(new Section(2, 1, idiom, idiom, "心", places, choices));
        // Advances one simulated second so the posted level reaches the page and its lists lay
        // out; the adapter count and the view-holder lookup below depend on that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PhraseFragment quiz = (PhraseFragment) page;
        assertEquals(16, quiz.getBinding().textRecyclerView.getAdapter().getItemCount());
        // Read before the tap so the later check is relative to whatever count the record already
        // held.
        int before = model.getProgressData().getValue().getRecord().getCount();

        // Position 1 is the "心" choice; findViewHolderForAdapterPosition gives null if that row
        // was never laid out.
        quiz.getBinding().answerRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The assertion reads the test's own Header objects, so the page must write into those
        // same instances.
        assertEquals("心", places.get(6).getText());
        assertEquals(before + 1, model.getProgressData().getValue().getRecord().getCount());
    }
}
