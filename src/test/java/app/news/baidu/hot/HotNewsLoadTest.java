package app.news.baidu.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.func.ApiResult;
import app.model.pair.NavTarget;
import app.nav.fragment.ComponentHub;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hot-news load that the widget's worker runs asks the content source named by the news config, and its
 * "no content" answer comes back to the caller as a failed result; without a config it fails at once.
 */
@RunWith(RobolectricTestRunner.class)
public class HotNewsLoadTest {

    @SuppressWarnings("unchecked")
    private static ApiResult<List<Object>> load() throws Exception {
        Deferred<Object> result = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> LoadHotLambdaKt.loadHot(scope, CpuAdLoader.Companion.getInstance(), (kotlin.coroutines.Continuation) cont));
        for (int i = 0; i < 500 && !result.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(result.isCompleted());
        return (ApiResult<List<Object>>) result.getCompleted();
    }

    @Test
    public void noConfigFailsAndTheSourcesNoContentComesBack() throws Exception {
        ComponentHub hub = ComponentHub.Companion.getInstance();
        hub.getObservers().setValue(null);
        assertEquals(1, load().code);

        hub.getObservers().setValue(new ApiResult<>(0, null, new NavTarget("", "app-id")));
        ApiResult<List<Object>> answer = load();
        assertTrue(answer.code != 0);
        assertEquals("no content", answer.message);
    }
}
