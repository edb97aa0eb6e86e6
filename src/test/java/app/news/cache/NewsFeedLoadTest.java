package app.news.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.func.ApiResult;
import app.model.pair.NavEntry;
import app.model.pair.NavTarget;
import app.model.pair.StringPair;
import app.nav.fragment.ComponentHub;
import app.news.baidu.hot.BaiduNewsRepository;
import app.news.baidu.hot.News360Impl;
import java.util.List;
import java.util.function.BiFunction;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The news loader picks its source by the news config's kind. With the content-union kind it lists the fixed
 * channels of the page type and asks the content source (the Baidu stand-in, which has no content) for a channel's
 * page, whose "no content" answer comes back to the caller; with the list kind it takes the news server's client.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedLoadTest {

    @After
    public void clearConfig() {
        ComponentHub.Companion.getInstance().getObservers().setValue(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> ApiResult<T> await(BiFunction<NewsLoadManager, Continuation, Object> call) throws Exception {
        NewsLoadManager manager = NewsLoadManager.Companion.getInstance();
        Deferred<Object> result = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> call.apply(manager, (Continuation) cont));
        for (int i = 0; i < 500 && !result.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(result.isCompleted());
        return (ApiResult<T>) result.getCompleted();
    }

    @Test
    public void theConfigsKindPicksTheSourceAndItsAnswerComesBack() throws Exception {
        ComponentHub hub = ComponentHub.Companion.getInstance();
        NewsLoadManager manager = NewsLoadManager.Companion.getInstance();
        hub.getObservers().setValue(new ApiResult<>(0, null, new NavTarget("", "app-id")));
        assertTrue(manager.getCacheManager() instanceof BaiduNewsRepository);

        ApiResult<List<StringPair>> channels = await((m, c) -> m.getCacheManager().loadNewsPage(0, c));
        assertEquals(0, channels.code);
        assertEquals(12, channels.value.size());
        ApiResult<List<StringPair>> other = await((m, c) -> m.getCacheManager().loadNewsPage(2, c));
        assertEquals(8, other.value.size());

        ApiResult<List<NavEntry>> page = await((m, c) -> m.loadNews("7", 1, c));
        assertTrue(page.code != 0);
        assertEquals("no content", page.message);

        hub.getObservers().setValue(new ApiResult<>(0, null, new NavTarget("list", "")));
        assertTrue(manager.getCacheManager() instanceof News360Impl);
    }
}
