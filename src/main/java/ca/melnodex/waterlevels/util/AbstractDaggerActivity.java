package ca.melnodex.waterlevels.util;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ca.melnodex.waterlevels.config.AndroidModule;

/**
 * Base abstract class for an {@link android.app.Activity} that uses Dagger to initialize
 * itself with dependency injection.
 */
public abstract class AbstractDaggerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so injected fields are only usable once a subclass has called
        // super.onCreate.
        AndroidModule.initDagger(this);
    }
}
