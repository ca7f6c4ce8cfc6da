package ca.melnodex.waterlevels.config;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link AndroidModule}.
 */
public final class AndroidModule$$ModuleAdapter extends ModuleAdapter<AndroidModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AndroidModule$$ModuleAdapter() {
    // The last two flags are complete and library; as a library module, its bindings are not
    // reported as unused. The module has no no-argument constructor, so an instance must be passed
    // in.
    super(AndroidModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, AndroidModule module) {
    // The key is the fully qualified type name, which must match the key used wherever a Context
    // is requested.
    map.contributeProvidesBinding("android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} which was generated from {@link AndroidModule#provideApplicationContext()}.
   */
  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final AndroidModule module;

    public ProvideApplicationContextProvidesAdapter(AndroidModule module) {
      // A singleton, so the same application object is returned every time.
      super("android.content.Context", IS_SINGLETON, "ca.melnodex.waterlevels.config.AndroidModule", "provideApplicationContext");
      this.module = module;
      // Matches the library flag of the module, so an unused Context binding is not reported.
      setLibrary(true);
    }

    @Override public Context get() {
      // Not using getters since there may not be associated fields.
      // Inject fields directly if necessary.
      return module.provideApplicationContext();
    }
  }
}
