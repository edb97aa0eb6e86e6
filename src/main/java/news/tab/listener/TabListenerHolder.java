/*
 * Holds one NewsPagerSlidingTab click listener in a public, reassignable field.
 */
package news.tab.listener;

import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;

public class TabListenerHolder {

    public NewsPagerSlidingTab.OnTabClickListener listener;

    public TabListenerHolder(NewsPagerSlidingTab.OnTabClickListener listener) {
        this.listener = listener;
    }
}
