/*
 * Adds a JunkDetailFragment built directly, with no route or arguments, to a FragmentActivity.
 * Right after commitNow, it checks the binding's button and list layout manager and the type and
 * content of the view model.
 */
package com.vellafen.sceneslib.ui.junkDetail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.ui.binding.ButtonListBinding;
import junkdetail.ui.JunkDetailViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The junk detail page (/scene/fragment/junk_detail) opens with its list and clean button; with no scan result handed to it, it has no groups. */
@RunWith(RobolectricTestRunner.class)
public class JunkDetailPageTest {
    @Test
    public void pageOpensWithListAndCleanButton() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built with the no-argument constructor, so no scan result reaches it.
        JunkDetailFragment page = new JunkDetailFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        ButtonListBinding binding = (ButtonListBinding) page.getMBinding();
        assertNotNull(binding.actionButton);
        assertTrue(binding.itemList.getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(page.getMModel() instanceof JunkDetailViewModel);
        // With no scan result, the group list is expected to be empty rather than null.
        assertTrue(((JunkDetailViewModel) page.getMModel()).getGroups().isEmpty());
    }
}
