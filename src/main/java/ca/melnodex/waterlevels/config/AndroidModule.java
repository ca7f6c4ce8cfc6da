/*
 * Exposes the running WaterLevelApplication as the graph's single Context and gives activities a
 * shortcut that has the application inject their fields.
 */
package ca.melnodex.waterlevels.config;

import android.app.Activity;
import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@SuppressWarnings("UnusedDeclaration")
@dagger.Module(library = true)
public class AndroidModule {
    private final WaterLevelApplication mApplication;

    public AndroidModule(WaterLevelApplication application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    public Context provideApplicationContext() {
        return mApplication;
    }

    public static void initDagger(Activity activity) {
        // The activity supplies the application and is also the object whose fields get injected.
        initDagger(activity, activity);
    }

    public static void initDagger(Activity activity, Object target) {
        ((WaterLevelApplication)activity.getApplication()).inject(target);
    }
}
