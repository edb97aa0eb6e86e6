/*
 * Registers a Baidu CPU data item for interaction using the views carried by a TransitionViews
 * value. It attaches a CpuNativeStatusHandler built from the shared view's context, the transition
 * name and a NavEntry callback. The data item and the callback are fixed at construction, and each
 * accept call registers again with the views it receives.
 */
package ads.cpu.listener;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import app.model.pair.NavEntry;
import app.model.pair.TransitionViews;
import app.func.Consumer;
import runtime.jvm.internal.NullChecks;
import app.crypto.xor.StringDecoder;

public final class CpuDataRegistrar implements Consumer<TransitionViews> {
    public final IBasicCPUData cpuData;
    public final NavEntry callback;

    @Override
    public final void accept(TransitionViews value) {
        IBasicCPUData cpuData = this.cpuData;
        NavEntry callback = this.callback;
        TransitionViews views = value;
        NullChecks.checkNotNull(cpuData, StringDecoder.decode(new byte[]{}, 61));
        NullChecks.checkNotNull(callback, StringDecoder.decode(new byte[]{}, 127));
        View sharedView = views.sharedView;
        List<View> enterViews = views.enterViews;
        List<View> exitViews = views.exitViews;
        // The context is read from the shared view, so sharedView must be non-null. A null context
        // is rejected before registration.
        Context context = sharedView.getContext();
        NullChecks.requireNotNull(context, StringDecoder.decode(new byte[]{}, 59));
        String transitionName = views.transitionName;
        // The shared, enter and exit views are passed in the same order they are read from the
        // value.
        cpuData.registerViewForInteraction(sharedView, enterViews, exitViews,
                new CpuAdHolder.CpuNativeStatusHandler(context, transitionName, callback));
    }

    public CpuDataRegistrar(IBasicCPUData cpuData, NavEntry callback) {
        this.cpuData = cpuData;
        this.callback = callback;
    }
}
