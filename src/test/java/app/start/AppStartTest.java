package app.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import app.base.di.AppComponentHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mc.cpyr.core.app.BaseApplication;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application's start sets up the component holder, the key-value store and the router. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartSetsUpComponentStoreAndRouter() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(BaseApplication.class, app.getClass());
        assertSame(app, AppComponentHolder.getBaseAppComponent().application());
        assertNotNull(MMKV.defaultMMKV());
        // the router's own services are found through the route tables registered at the start
        assertNotNull(ARouter.getInstance().build("/arouter/service/interceptor").navigation());
    }
}
