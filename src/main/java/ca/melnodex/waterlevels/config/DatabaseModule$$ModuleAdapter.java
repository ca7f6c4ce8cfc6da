/*
 * Registers DatabaseModule's four providers with the graph under type-name keys and links each one
 * to the bindings it depends on. The graph calls getBindings first. It then calls attach on each
 * binding to resolve dependencies through the Linker, and only after that calls get. None of the
 * bindings is a singleton, so every get calls the module again. For example, one ServiceBuilder
 * request builds two Cupboards, one inside the user factory and one passed directly.
 */
package ca.melnodex.waterlevels.config;

import ca.melnodex.waterlevels.data.GaugeDatabaseFactory;
import ca.melnodex.waterlevels.data.ServiceBuilder;
import ca.melnodex.waterlevels.data.UserDatabaseFactory;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import nl.qbusict.cupboard.Cupboard;

/**
 * A manifest of {@code @Provides} methods for {@link DatabaseModule}.
 */
public final class DatabaseModule$$ModuleAdapter extends ModuleAdapter<DatabaseModule> {
  /**
   * Nothing is listed for injection; the module only supplies bindings to the modules that include
   * it.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DatabaseModule$$ModuleAdapter() {
    // The trailing flags mark the module as complete and as a library, so bindings that no
    // injected class uses are not reported as errors.
    super(DatabaseModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public DatabaseModule newModule() {
    // Lets the graph create the module itself, since its constructor takes no arguments.
    return new DatabaseModule();
  }

  /**
   * Keys are fully qualified type names, and the requestBinding calls below must use exactly these
   * strings to find them.
   */
  @Override public void getBindings(BindingsGroup map, DatabaseModule module) {
    map.contributeProvidesBinding("nl.qbusict.cupboard.Cupboard", new ProvideCupboardProvidesAdapter(module));
    map.contributeProvidesBinding("ca.melnodex.waterlevels.data.UserDatabaseFactory", new ProvideUserDatabaseFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("ca.melnodex.waterlevels.data.GaugeDatabaseFactory", new ProvideGaugeDatabaseFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("ca.melnodex.waterlevels.data.ServiceBuilder", new ProvideServiceBuilderProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Cupboard>} which was generated from {@link DatabaseModule#provideCupboard()}.
   */
  public static final class ProvideCupboardProvidesAdapter extends ProvidesBinding<Cupboard>
      implements Provider<Cupboard> {
    private final DatabaseModule module;

    public ProvideCupboardProvidesAdapter(DatabaseModule module) {
      // Not a singleton, so every get calls provideCupboard and returns a new instance.
      super("nl.qbusict.cupboard.Cupboard", NOT_SINGLETON, "ca.melnodex.waterlevels.config.DatabaseModule", "provideCupboard");
      this.module = module;
      // Matches the module's library flag, so an unused Cupboard binding raises no error.
      setLibrary(true);
    }

    @Override public Cupboard get() {
      // Not using getters since there may not be associated fields.
      // Inject fields directly if necessary.
      return module.provideCupboard();
    }
  }

  /**
   * A {@code Binding<UserDatabaseFactory>} which was generated from {@link DatabaseModule#provideUserDatabaseFactory(nl.qbusict.cupboard.Cupboard)}.
   */
  public static final class ProvideUserDatabaseFactoryProvidesAdapter extends ProvidesBinding<UserDatabaseFactory>
      implements Provider<UserDatabaseFactory> {
    private final DatabaseModule module;
    /**
     * Null until attach runs, so get must not be called before linking.
     */
    private Binding<Cupboard> cupboard;

    public ProvideUserDatabaseFactoryProvidesAdapter(DatabaseModule module) {
      super("ca.melnodex.waterlevels.data.UserDatabaseFactory", NOT_SINGLETON, "ca.melnodex.waterlevels.config.DatabaseModule", "provideUserDatabaseFactory");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // DatabaseModule.class names the requester, for use in the linker's error messages.
      cupboard = (Binding<Cupboard>) linker.requestBinding("nl.qbusict.cupboard.Cupboard", DatabaseModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring Cupboard as a dependency lets the graph validate the chain from
      // UserDatabaseFactory to Cupboard.
      getBindings.add(cupboard);
    }

    /**
     * Each call yields a new factory over a new Cupboard, because neither binding is a singleton.
     */
    @Override public UserDatabaseFactory get() {
      // Not using getters since there may not be associated fields.
      // Inject fields directly if necessary.
      return module.provideUserDatabaseFactory(cupboard.get());
    }
  }

  /**
   * A {@code Binding<GaugeDatabaseFactory>} which was generated from {@link DatabaseModule#provideGaugeDatabaseFactory()}.
   */
  public static final class ProvideGaugeDatabaseFactoryProvidesAdapter extends ProvidesBinding<GaugeDatabaseFactory>
      implements Provider<GaugeDatabaseFactory> {
    private final DatabaseModule module;

    public ProvideGaugeDatabaseFactoryProvidesAdapter(DatabaseModule module) {
      // Has no dependencies, so it needs neither attach nor getDependencies.
      super("ca.melnodex.waterlevels.data.GaugeDatabaseFactory", NOT_SINGLETON, "ca.melnodex.waterlevels.config.DatabaseModule", "provideGaugeDatabaseFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override public GaugeDatabaseFactory get() {
      // Not using getters since there may not be associated fields.
      // Inject fields directly if necessary.
      return module.provideGaugeDatabaseFactory();
    }
  }

  /**
   * A {@code Binding<ServiceBuilder>} which was generated from {@link DatabaseModule#provideServiceBuilder(ca.melnodex.waterlevels.data.UserDatabaseFactory, ca.melnodex.waterlevels.data.GaugeDatabaseFactory, nl.qbusict.cupboard.Cupboard)}.
   */
  public static final class ProvideServiceBuilderProvidesAdapter extends ProvidesBinding<ServiceBuilder>
      implements Provider<ServiceBuilder> {
    private final DatabaseModule module;
    private Binding<UserDatabaseFactory> userDatabaseFactory;
    private Binding<GaugeDatabaseFactory> gaugeDatabaseFactory;
    private Binding<Cupboard> cupboard;

    public ProvideServiceBuilderProvidesAdapter(DatabaseModule module) {
      super("ca.melnodex.waterlevels.data.ServiceBuilder", NOT_SINGLETON, "ca.melnodex.waterlevels.config.DatabaseModule", "provideServiceBuilder");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Cupboard is requested under the same key as in the user factory binding, so both bindings
     * resolve to one Cupboard binding. That binding still builds a new Cupboard on each get.
     */
    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      userDatabaseFactory = (Binding<UserDatabaseFactory>) linker.requestBinding("ca.melnodex.waterlevels.data.UserDatabaseFactory", DatabaseModule.class, getClass().getClassLoader());
      gaugeDatabaseFactory = (Binding<GaugeDatabaseFactory>) linker.requestBinding("ca.melnodex.waterlevels.data.GaugeDatabaseFactory", DatabaseModule.class, getClass().getClassLoader());
      cupboard = (Binding<Cupboard>) linker.requestBinding("nl.qbusict.cupboard.Cupboard", DatabaseModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All three dependencies are reported so the graph can check that each one is satisfiable
      // before any get.
      getBindings.add(userDatabaseFactory);
      getBindings.add(gaugeDatabaseFactory);
      getBindings.add(cupboard);
    }

    /**
     * The argument order must match provideServiceBuilder's parameters: user factory, then gauge
     * factory, then Cupboard.
     */
    @Override public ServiceBuilder get() {
      // Not using getters since there may not be associated fields.
      // Inject fields directly if necessary.
      return module.provideServiceBuilder(userDatabaseFactory.get(), gaugeDatabaseFactory.get(), cupboard.get());
    }
  }
}
