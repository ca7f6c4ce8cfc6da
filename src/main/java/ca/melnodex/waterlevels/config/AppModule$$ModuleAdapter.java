/*
 * Registers AppModule with the graph. It lists the activities and fragments whose fields may be
 * injected and pulls in ApiModule and DatabaseModule, whose bindings satisfy them. It adds no
 * bindings of its own.
 */
package ca.melnodex.waterlevels.config;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link AppModule}.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * The members/ prefix requests injection into these classes' fields, not a binding for the
   * classes themselves.
   */
  private static final String[] INJECTS = { "members/ca.melnodex.waterlevels.MainActivity", "members/ca.melnodex.waterlevels.fragments.GaugeDetailFragment", "members/ca.melnodex.waterlevels.GaugeListActivity", "members/ca.melnodex.waterlevels.fragments.HomeFragment", "members/ca.melnodex.waterlevels.fragments.RecentGaugesFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ApiModule.class, DatabaseModule.class };

  public AppModule$$ModuleAdapter() {
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public AppModule newModule() {
    return new AppModule();
  }
}
