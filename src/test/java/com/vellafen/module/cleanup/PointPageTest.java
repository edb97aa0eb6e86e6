/*
 * Opens the cleanup points fragment through its route inside a plain FragmentActivity and checks
 * three things on its binding: the list has items, the count text matches the adapter's count, and
 * the first laid-out row was inflated through data binding.
 */
package com.vellafen.module.cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.cleanup.point.binding.CleanupItemPointBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vellafen.module.cleanup.databinding.CleanupFragmentPointBinding;
import com.vellafen.module.cleanup.ui.point.PointFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cleanup points page (its own route) lists the points and counts them; each row is bound to its layout's binding. */
@RunWith(RobolectricTestRunner.class)
public class PointPageTest {
    @Test
    public void pointsPageListsAndCountsItsPointsInBoundRows() {
        PointFragment page = (PointFragment) ARouter.getInstance().build("/cl/fragment/point").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        CleanupFragmentPointBinding binding = (CleanupFragmentPointBinding) page.getMBinding();
        RecyclerView list = binding.recyclerView;
        // Measure specs of 0 are UNSPECIFIED; together with the fixed layout, they make the
        // RecyclerView create the child rows that getChildAt(0) needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        int count = list.getAdapter().getItemCount();
        assertTrue(count > 0);
        // Compared with the plain decimal string, so the text must hold the bare number and
        // nothing else.
        assertEquals(String.valueOf(count), binding.tvCount.getText().toString());
        // DataBindingUtil.getBinding gives null for a view that data binding did not inflate, and
        // null would fail the instanceof.
        assertTrue(DataBindingUtil.getBinding(list.getChildAt(0)) instanceof CleanupItemPointBinding);
    }
}
