/*
 * Handles the video playback events of one feed item by driving the overlay and countdown of a
 * UlLayoutUnlockTemp1Binding holder and relaying each event to the page's adCallback. As in the ad
 * callback, holder.callback is cast to DrawFeedPage.AdapterListener. The ad is shown, paused or
 * resumed only when the page's currentPosition equals this item's position. onVideoPlay and
 * onVideoPause share the holder's pendingResume flag to choose between resuming and pausing the
 * ad.
 */
package feed.draw.live;

import android.view.View;

import dpsdk.core.impl.ui.widget.ad.AdConfig;

/**
 * 视频播放回调
 */
public class DrawVideoCallback implements AdConfig.VideoPlayListener {

    public final UlLayoutUnlockTemp1Binding holder;
    public final int position;

    public DrawVideoCallback(UlLayoutUnlockTemp1Binding holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onVideoProgress(int progress, int total) {
        if (holder.callback != null && ((DrawFeedPage.AdapterListener) holder.callback).outer.adCallback != null) {
            ((DrawFeedPage.AdapterListener) holder.callback).outer.adCallback.onProgress();
        }
    }

    @Override
    public void onVideoStart(AdConfig videoInfo) {
        // started lets onVideoPlay skip reloading. completeCount counts starts and is cleared on
        // the second one, which also finishes the ad and hides adLayout: the first start leaves
        // the count at 1, and the second resets it to 0.
        holder.started = true;
        holder.completeCount++;
        if (holder.completeCount >= 2) {
            holder.completeCount = 0;
            holder.finishAd();
            holder.adLayout.setVisibility(View.GONE);
        }
        if (holder.callback != null && ((DrawFeedPage.AdapterListener) holder.callback).outer.currentPosition == position) {
            UlLayoutUnlockTemp1Binding.showAd(holder);
        }
        if (holder.callback != null && ((DrawFeedPage.AdapterListener) holder.callback).outer.adCallback != null) {
            ((DrawFeedPage.AdapterListener) holder.callback).outer.adCallback.onEnd();
        }
    }

    @Override
    public void onVideoStop(AdConfig videoInfo) {
    }

    @Override
    public void onVideoComplete(AdConfig videoInfo) {
        // The countdown is stopped before the ad is paused and the item is rebound with
        // holder.earnings.
        holder.stopCountdown();
        if (holder.callback != null && ((DrawFeedPage.AdapterListener) holder.callback).outer.currentPosition == position) {
            UlLayoutUnlockTemp1Binding.pauseAd(holder);
        }
        if (holder.callback != null) {
            ((DrawFeedPage.AdapterListener) holder.callback).bindItem(holder.earnings);
        }
        if (holder.callback != null && ((DrawFeedPage.AdapterListener) holder.callback).outer.adCallback != null) {
            ((DrawFeedPage.AdapterListener) holder.callback).outer.adCallback.onStart();
        }
    }

    @Override
    public void onTimeUpdate(long startTime, long duration) {
        // The playback position and duration are passed straight to the holder's progress update.
        UlLayoutUnlockTemp1Binding.updateProgress(holder, startTime, duration);
    }

    @Override
    public void onVideoPause(AdConfig videoInfo) {
        holder.stopCountdown();
        if (holder.currentAd != null) {
            holder.bindAd(holder.currentAd);
        }
        if (holder.callback != null && ((DrawFeedPage.AdapterListener) holder.callback).outer.currentPosition == position) {
            // pendingResume is used once: if onVideoPlay left it true, this pause resumes the ad
            // and clears the flag; otherwise the ad is paused.
            if (holder.pendingResume) {
                UlLayoutUnlockTemp1Binding.resumeAd(holder);
                holder.pendingResume = false;
            } else {
                UlLayoutUnlockTemp1Binding.pauseAd(holder);
            }
        }
        if (holder.callback != null && ((DrawFeedPage.AdapterListener) holder.callback).outer.adCallback != null) {
            ((DrawFeedPage.AdapterListener) holder.callback).outer.adCallback.onResume();
        }
    }

    @Override
    public void onVideoPlay(AdConfig videoInfo) {
        // Set true on each play, and it stays true only when the video has not started and loadAd
        // runs, so the next onVideoPause resumes the ad.
        holder.pendingResume = true;
        if (holder.adLayout != null) {
            holder.adLayout.oOOoooOo();
            holder.attachAd(videoInfo);
        }
        if (!holder.started) {
            holder.loadAd();
        } else {
            holder.pendingResume = false;
        }
        if (holder.callback != null && ((DrawFeedPage.AdapterListener) holder.callback).outer.adCallback != null) {
            ((DrawFeedPage.AdapterListener) holder.callback).outer.adCallback.onPause();
        }
    }
}
