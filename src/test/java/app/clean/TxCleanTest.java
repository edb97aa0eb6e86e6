package app.clean;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vellafen.module.tx.TxCleanFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The WeChat/QQ cleanup page (its own route) lists the three kinds to clean; without WeChat installed it shows its result panel, not the junk list. */
@RunWith(RobolectricTestRunner.class)
public class TxCleanTest {
    @Test
    public void pageListsKindsAndShowsResultWhenWeChatIsMissing() {
        Fragment page = (Fragment) ARouter.getInstance().build("/mc/fragment/TX_CLEAN").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TxCleanFragment tx = (TxCleanFragment) page;

        assertEquals(3, tx.getPresenter().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tx.getMBinding().resultContainer.getVisibility());
        assertEquals(View.GONE, tx.getMBinding().cleanContainer.getVisibility());
    }
}
