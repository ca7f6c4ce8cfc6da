package ca.melnodex.waterlevels.config;

import android.app.Application;

import dagger.ObjectGraph;

/**
 * Holds the object graph that activities and fragments are injected from.
 */
public class WaterLevelApplication extends Application {

    private ObjectGraph mObjectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per process, before any activity; inject before this throws
        // NullPointerException.
        mObjectGraph = ObjectGraph.create(new AppModule(), new AndroidModule(this));
    }

    public void inject(Object object) {
        mObjectGraph.inject(object);
    }
}
