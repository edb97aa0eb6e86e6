/*
 * Opens the search result fragment through its route. Before that, the test pushes a keyword into
 * the activity-scoped SearchViewModel and passes a route key. It then reads the URL that
 * Robolectric's WebView shadow recorded as last loaded. Each openPage call builds a fresh
 * activity, so the two loads in one test share no view-model state.
 */
package com.vellafen.module.dazibao.ui.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.module.dazibao.databinding.CleanItem;
import app.search.ui.SearchViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search result page (opened by its own route) loads the search address of the keyword in its web view: the
 * key handed through the route, or, without one, the text that the search pages share.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultPageTest {

    private static CleanItem openPage(String routeKey, String sharedText) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Set before the fragment is added, so the page can see the shared keyword as soon as it
        // starts.
        new ViewModelProvider(host).get(SearchViewModel.class).getKeywordEvent().setValue(sharedText);
        Fragment page = (Fragment) ARouter.getInstance().build("/quavilor/search/result")
                .withString("searchKey", routeKey).navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return ((SearchResultFragment) page).getBinding();
    }

    private static String loadedUrl(String routeKey, String sharedText) {
        return shadowOf(openPage(routeKey, sharedText).webView).getLastLoadedUrl();
    }

    @Test
    public void theResultPageLoadsTheKeywordsSearch() {
        String url = loadedUrl("weather", "news");
        // When both are given, the route key wins over the shared text.
        assertTrue(url, url.endsWith("weather"));
        // With a null route key, the page falls back to the shared keyword.
        url = loadedUrl(null, "news");
        assertTrue(url, url.endsWith("news"));
    }

    @Test
    public void aLinkOnTheResultPageOpensInIt() {
        WebView webView = openPage("weather", "news").webView;
        // False from shouldOverrideUrlLoading means the web view loads the link itself rather than
        // passing it elsewhere.
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/a"));
    }
}
