/*
 * Feed holder for a live-stream item. It creates a LiveViewWrapper for the bound EarningsSnapshot,
 * adds its view to the item's frame, and plays or pauses it as the item is shown, resumed, paused,
 * stopped and recycled. Visible time is measured from showTime or resumeTime and sent as a
 * live_preview_over event when the item stops or pauses. initView looks up the container that
 * onCreateView adds the live view to, so onCreateView throws if a view is created before initView
 * has run.
 */
package feed.draw.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;

import java.util.Map;

import dpsdk.core.impl.ui.widget.event.CleanViewHolder;
import dpsdk.core.impl.ui.widget.model.EarningsSnapshot;
import dpsdk.core.impl.ui.widget.util.LogUtils;

public class LiveDrawHolder extends BaseDrawHolder {
    public FrameLayout container;
    public LiveViewWrapper liveView;
    public EarningsSnapshot item;
    public Map<String, Object> extras;
    /**
     * 100 selects the live channel entrance and the live_preview_feed scene label; any other value
     * uses the homepage entrance and live_video_feed.
     */
    public int scene = 0;
    /**
     * Wall-clock milliseconds, where 0 means no open span; showTime is set on show and resumeTime
     * on resume.
     */
    public long showTime = 0L;
    public long resumeTime = 0L;
    public DrawAdapter.ItemListener listener;
    public String pageKey;
    public String logId;


    public LiveDrawHolder(int scene, DrawAdapter.ItemListener listener, DPWidgetDrawParams params, int position, String pageKey, String logId, Map<String, Object> extras) {
        this.scene = scene;
        this.listener = listener;
        this.pageKey = pageKey;
        this.logId = logId;
        this.extras = extras;
    }

    @Override
    public void initView(Object data, int position, View itemView) {
        item = (EarningsSnapshot) data;
        container = (FrameLayout) itemView.findViewById(R.id.ttdp_draw_item_live_frame);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreateView(boolean fromRecycle, Object data, int position, View itemView) {
        item = (EarningsSnapshot) data;
        Context context = itemView.getContext();

        // A wrapper kept from an earlier bind is reused; onRecycle nulls it, so the next bind
        // builds a fresh one.
        if (liveView == null) {
            liveView = new LiveViewWrapper(context, item);
        }

        if (liveView != null) {
            View v;

            if (scene == 100) {
                LogUtils.debug("DrawHolderLive", "from live entrance: LIVE_CHANNEL", null);

                v = liveView.createLiveView("LIVE_CHANNEL", "LIVE_CELL");
            } else {
                // The entrance defaults to HOMEPAGE_HOT and becomes HOMEPAGE_HOT_TASK only when
                // the item's source is homepage_hot_task.
                String from = "HOMEPAGE_HOT";
                if ("homepage_hot_task".equals(item.source)) {
                    from = "HOMEPAGE_HOT_TASK";
                }
                // the cell type is checked but does not change the entrance
                "live_cell".equals(item.cellType);

                LogUtils.debug("DrawHolderLive", "from default: " + from + ", LIVE_CELL", null);
                v = liveView.createLiveView(from, "LIVE_CELL");
            }

            // createLiveView may return null, and then nothing is added or refreshed.
            if (v != null) {
                container.addView(v);
                liveView.refresh();
            }
        }
    }

    @Override
    public Object getLayoutRes() {
        return R.layout.ttdp_item_draw_video_live;
    }

    @Override
    public void onRecycle() {
        // Pauses playback and clears the wrapper's entry, extra, ready and handler before dropping
        // it. It then empties the frame so a reused item view does not keep the old live view.
        if (liveView != null) {
            liveView.pause();
            liveView.entry = null;
            liveView.extra = null;
            liveView.ready = false;
            liveView.handler = null;
            liveView = null;
        }

        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onShow() {
        if (liveView != null) {
            liveView.refresh();
            liveView.handler.play();
            if (listener != null) {
                ((DrawFeedPage.AdapterListener) listener).bindItem(item);
            }
        }

        showTime = System.currentTimeMillis();
        LogUtils.debug("DrawHolderLive", "show", null);
    }

    @Override
    public void onStop() {
        if (liveView != null) {
            liveView.pause();
        }

        // showTime is checked before resumeTime, and whichever span is reported is reset to 0 so a
        // following stop or pause does not report it again. For example, an item shown at 1000 ms
        // and paused at 4500 ms reports 3500.
        if (showTime != 0L) {
            long duration = System.currentTimeMillis() - showTime;
            reportWatchDuration(duration);
            showTime = 0L;
        } else if (resumeTime != 0L) {
            long duration = System.currentTimeMillis() - resumeTime;
            reportWatchDuration(duration);
            resumeTime = 0L;
        }

        LogUtils.debug("DrawHolderLive", "stop", null);
    }

    @Override
    public void onResume() {
        if (liveView != null) {
            liveView.refresh();
            liveView.handler.play();
        }

        resumeTime = System.currentTimeMillis();
        LogUtils.debug("DrawHolderLive", "resume", null);
    }

    @Override
    public void onPause() {
        if (liveView != null) {
            liveView.pause();
        }

        if (showTime != 0L) {
            long duration = System.currentTimeMillis() - showTime;
            reportWatchDuration(duration);
            showTime = 0L;
        } else if (resumeTime != 0L) {
            long duration = System.currentTimeMillis() - resumeTime;
            reportWatchDuration(duration);
            resumeTime = 0L;
        }

        LogUtils.debug("DrawHolderLive", "pause", null);
    }

    public final void reportWatchDuration(long duration) {
        // Spans under 10 ms are dropped; the event carries the duration as a string, the scene
        // label and the item's categoryServer.
        if (duration >= 10) {
            CleanViewHolder vh = new CleanViewHolder(logId, "live_preview_over", pageKey, extras);
            vh.put("duration", String.valueOf(duration));
            vh.put("show_scene", scene == 100 ? "live_preview_feed" : "live_video_feed");
            vh.put("category_server", item.categoryServer);
            vh.send();
        }
    }
}
