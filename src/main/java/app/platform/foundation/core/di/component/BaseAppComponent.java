package app.platform.foundation.core.di.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

/**
 * The application-wide objects that the code reaches through {@code AppComponentHolder.baseAppComponent}: the
 * application (also as its context) and the shared Gson. The code asks for the context under several names
 * ({@code context()}, {@code context}, {@code appContext}, ...); each of them gives the application.
 */
public class BaseAppComponent {
    private final Application application;
    private final Gson gson = new Gson();

    public BaseAppComponent(Application application) {
        this.application = application;
    }

    /** The app module's own component: the application itself (an app whose application is an {@code app.component.AppComponentHolder} opens pages through it). */
    public Object appComponent() {
        return application;
    }

    public Application application() {
        return application;
    }

    public Application getApplication() {
        return application;
    }

    public Context context() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public Context appContext() {
        return application;
    }

    public Context getAppContext() {
        return application;
    }

    public Context applicationContext() {
        return application;
    }

    /** The context handed to the device checks ({@code Throttle.isDeviceBlocked}). */
    public Context deviceInfo() {
        return application;
    }

    /** The context that Lottie animations are loaded with. */
    public Context animRepository() {
        return application;
    }

    /** The app's theme colour, a colour resource. */
    public int themeColor() {
        return net.nbandroidxx.bbbctsoptic.R.color.colorPrimary;
    }

    public Gson gson() {
        return gson;
    }

    public Gson getGson() {
        return gson;
    }
}
