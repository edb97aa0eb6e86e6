package com.vellafen.openlib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import app.lifecycle.tracker.store.MmkvStore;
import app.lifecycle2.AppProxy;
import app.main.MainActivity;
import app.splash.rx.ui.dialog.WelcomeDialog;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The launcher. It runs the start's steps one after another: while the user has not agreed to the terms (the time
 * of agreeing is kept in {@link MmkvStore}), the welcome dialog asks; "agree" goes on, "disagree" closes the app.
 * Then it opens {@link MainActivity}, handing on the intent's data (a deep link), and finishes.
 */
public class SimpleStartupActivity extends AppCompatActivity {

    /** The start's steps. */
    public enum Stage {
        WELCOME, MAIN;

        public String label() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    /** The step that a start check reports for. */
    public static final class Step {
        public final Stage step;

        public Step(Stage step) {
            this.step = step;
        }
    }

    /** What a start check runs with: the class that started it and the activity that it observes with. */
    public static final class StartupRunner {
        public final Class<?> val$source;
        public final FragmentActivity val$activity;

        public StartupRunner(Class<?> source, FragmentActivity activity) {
            this.val$source = source;
            this.val$activity = activity;
        }
    }

    private Disposable welcome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        if (savedInstanceState != null) return;
        run(MmkvStore.Companion.getInstance().getStartTime() > 0 ? Stage.MAIN : Stage.WELCOME);
    }

    private void run(Stage stage) {
        switch (stage) {
            case WELCOME:
                welcome = new WelcomeDialog().showForResult(getSupportFragmentManager(), Stage.WELCOME.label())
                        .subscribe(code -> {
                            if (code == -1) {
                                AppProxy.runPending();
                                run(Stage.MAIN);
                            }
                            else finish();
                        });
                break;
            case MAIN:
                Intent main = new Intent(this, MainActivity.class);
                main.setData(getIntent().getData());
                startActivity(main);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (welcome != null) welcome.dispose();
    }
}
