package com.vellafen.module.cyleLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.clean.document.CyleLorFragment;
import app.func.MediaItem;
import app.func.MediaSection;
import app.selection.SelectionManager;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanSelectionViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J05: the video cleanup page lists the scanned video in its two sort tabs; its buttons work only with a video chosen. */
@RunWith(RobolectricTestRunner.class)
public class VideoCleanTest {
    @Test
    public void listsTheVideoAndEnablesButtonsOnSelection() throws Exception {
        File clip = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        clip.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(clip)) { out.write(new byte[1024]); }
        MediaItem video = new MediaItem();
        video.setUrl(clip.getPath());
        video.setEndTime(clip.length());
        List<MediaItem> items = new ArrayList<>();
        items.add(video);
        MediaSection section = new MediaSection();
        section.setType(3);
        section.setItems(items);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CleanSelectionViewModel model = new ViewModelProvider(host, new CleanSelectionViewModel.Factory()).get(CleanSelectionViewModel.class);
        model.setCurrentItem(section);
        VideoCleanFragment page = new VideoCleanFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, page.getBinding().tabLayout.getTabCount());
        CyleLorFragment first = (CyleLorFragment) page.getChildFragmentManager().getFragments().get(0);
        assertEquals(1, first.getItems().size());
        assertEquals(View.VISIBLE, first.getMBinding().recyclerView.getVisibility());
        assertEquals(View.GONE, first.getMBinding().emptyView.getVisibility());

        SelectionManager.Companion.getInstance().clearSelection();
        assertFalse(page.getBinding().cleanBtn.isClickable());
        assertEquals(0.5f, page.getBinding().quickCleanBtn.getAlpha(), 0f);
        SelectionManager.Companion.getInstance().toggleItem(video);
        assertTrue(page.getBinding().cleanBtn.isClickable());
        assertEquals(1f, page.getBinding().quickCleanBtn.getAlpha(), 0f);
        SelectionManager.Companion.getInstance().clearSelection();
    }
}
