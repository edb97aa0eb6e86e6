package com.vellafen.openlib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import app.lifecycle.tracker.store.MmkvStore;
import app.lifecycle2.AppProxy;
import app.main.MainActivity;
import app.splash.rx.SplashAdFragment;
import app.splash.rx.StartupCheckTask;
import app.splash.rx.ui.dialog.WelcomeDialog;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The launcher. It runs the start's steps one after another: while the user has not agreed to the terms (the time
 * of agreeing is kept in {@link MmkvStore}), the welcome dialog asks; "agree" goes on, "disagree" closes the app.
 * Then the start's check ({@link StartupCheckTask}) waits until the SDK may start (the online config has come, or
 * the network's wait is over), while the splash ad ({@link SplashAdFragment}, 5 s at most) covers the wait; then it
 * opens {@link MainActivity}, handing on the intent's data (a deep link), and finishes.
 */
public class SimpleStartupActivity extends AppCompatActivity {

    /** The start's steps. */
    public enum Stage {
        WELCOME, CHECK, MAIN;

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
        if (savedInstanceState != null) {
            Fragment shown = getSupportFragmentManager().findFragmentByTag(Stage.WELCOME.label());
            if (shown == null) return;
            getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
        }
        run(MmkvStore.Companion.getInstance().getStartTime() > 0 ? Stage.CHECK : Stage.WELCOME);
    }

    private void run(Stage stage) {
        switch (stage) {
            case WELCOME:
                welcome = new WelcomeDialog().showForResult(getSupportFragmentManager(), Stage.WELCOME.label())
                        .subscribe(code -> {
                            if (code == -1) {
                                AppProxy.runPending();
                                run(Stage.CHECK);
                            }
                            else finish();
                        });
                break;
            case CHECK:
                showSplash();
                AtomicInteger pending = new AtomicInteger(1);
                new StartupCheckTask(new StartupRunner(SimpleStartupActivity.class, this), pending, () -> {
                    if (pending.get() == 0 && !isFinishing()) run(Stage.MAIN);
                }).execute();
                break;
            case MAIN:
                Intent main = new Intent(this, MainActivity.class);
                main.setData(getIntent().getData());
                startActivity(main);
                finish();
                break;
        }
    }

    /** Shows the splash ad over the start's wait; it goes once it reports its end (shown, closed, failed or timed out). */
    private void showSplash() {
        FragmentManager fm = getSupportFragmentManager();
        String tag = SplashAdFragment.class.getName();
        fm.setFragmentResultListener(tag, this, (key, result) -> {
            Fragment splash = fm.findFragmentByTag(tag);
            if (splash != null) fm.beginTransaction().remove(splash).commitAllowingStateLoss();
        });
        fm.beginTransaction().add(android.R.id.content, new SplashAdFragment(), tag).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (welcome != null) welcome.dispose();
    }
}
