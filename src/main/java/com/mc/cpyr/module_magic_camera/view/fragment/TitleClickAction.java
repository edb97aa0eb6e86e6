package com.mc.cpyr.module_magic_camera.view.fragment;

import android.view.View;

import app.fenriza.fragment.listener.EarningsSnapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The home title's extra text: its click hands on to {@link EarningsSnapshot} (a broadcast to the app). */
public final class TitleClickAction implements Function1<View, Unit> {
    public static final TitleClickAction INSTANCE = new TitleClickAction();

    private TitleClickAction() {
    }

    @Override
    public Unit invoke(View view) {
        EarningsSnapshot.INSTANCE.invoke(view);
        return Unit.INSTANCE;
    }
}
