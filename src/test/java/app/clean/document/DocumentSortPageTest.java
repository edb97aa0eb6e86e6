package app.clean.document;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.func.MediaSection;
import java.util.ArrayList;
import java.util.Collections;
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanSelectionViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A document list page (a tab of the document cleanup) follows the selection model that it shares with its
 * activity while it lives; once the page is removed, the model keeps none of its observers.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSortPageTest {
    @Test
    public void aRemovedPageLeavesNoObserver() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CleanSelectionViewModel model = new ViewModelProvider(host, new CleanSelectionViewModel.Factory())
                .get(CleanSelectionViewModel.class);
        model.setCurrentItem(new MediaSection());
        // the argument keys are hidden strings, all "" under the decoder stand-in: the sort list goes under ""
        Bundle args = new Bundle();
        args.putIntegerArrayList("", new ArrayList<>(Collections.singletonList(0)));
        DocumentSortFragment page = new DocumentSortFragment();
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.getCountLiveData().hasObservers());

        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertFalse(model.getCountLiveData().hasObservers());
        assertFalse(model.getItemsLiveData().hasObservers());
    }
}
