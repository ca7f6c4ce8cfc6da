package ca.melnodex.waterlevels.config;

import ca.gc.ec.wateroffice.WaterOfficeApi;
import ca.melnodex.waterlevels.service.WaterOfficeService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link ApiModule}.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  /**
   * Only WaterOfficeService is listed as an entry point, in the members-injection key form.
   */
  private static final String[] INJECTS = { "members/ca.melnodex.waterlevels.service.WaterOfficeService" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ApiModule$$ModuleAdapter() {
    // Not a library module, so each of its bindings is expected to be used.
    super(ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * ApiModule has a no-argument constructor, so the graph can create it without an instance being
   * passed in.
   */
  @Override public ApiModule newModule() {
    return new ApiModule();
  }

  /**
   * Each key is a type name; a nested class uses the dollar form so it matches keys requested in
   * attach.
   */
  @Override public void getBindings(BindingsGroup map, ApiModule module) {
    map.contributeProvidesBinding("retrofit.RestAdapter", new ProvideRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("ca.gc.ec.wateroffice.WaterOfficeApi", new ProvideApiProvidesAdapter(module));
    map.contributeProvidesBinding("ca.melnodex.waterlevels.service.WaterOfficeService", new ProvideServiceProvidesAdapter(module));
    map.contributeProvidesBinding("ca.melnodex.waterlevels.config.ApiModule$SoupConverter", new SoupConverterProvidesAdapter(module));
    map.contributeProvidesBinding("ca.melnodex.waterlevels.config.ApiModule$AcceptCookieHeaderInterceptor", new CookieInterceptorProvidesAdapter(module));
  }

  /**
   * A {@code Binding<ApiModule.AcceptCookieHeaderInterceptor>} which was generated from {@link ApiModule#cookieInterceptor()}.
   */
  public static final class CookieInterceptorProvidesAdapter extends ProvidesBinding<ApiModule.AcceptCookieHeaderInterceptor>
      implements Provider<ApiModule.AcceptCookieHeaderInterceptor> {
    private final ApiModule module;

    public CookieInterceptorProvidesAdapter(ApiModule module) {
      // A singleton, so one interceptor instance serves every request.
      super("ca.melnodex.waterlevels.config.ApiModule$AcceptCookieHeaderInterceptor", IS_SINGLETON, "ca.melnodex.waterlevels.config.ApiModule", "cookieInterceptor");
      this.module = module;
      setLibrary(false);
    }

    @Override public ApiModule.AcceptCookieHeaderInterceptor get() {
      // Not using getters since there may not be associated fields.
      // Inject fields directly if necessary.
      return module.cookieInterceptor();
    }
  }

  /**
   * A {@code Binding<ApiModule.SoupConverter>} which was generated from {@link ApiModule#soupConverter()}.
   */
  public static final class SoupConverterProvidesAdapter extends ProvidesBinding<ApiModule.SoupConverter>
      implements Provider<ApiModule.SoupConverter> {
    private final ApiModule module;

    public SoupConverterProvidesAdapter(ApiModule module) {
      super("ca.melnodex.waterlevels.config.ApiModule$SoupConverter", IS_SINGLETON, "ca.melnodex.waterlevels.config.ApiModule", "soupConverter");
      this.module = module;
      setLibrary(false);
    }

    @Override public ApiModule.SoupConverter get() {
      // Not using getters since there may not be associated fields.
      // Inject fields directly if necessary.
      return module.soupConverter();
    }
  }

  /**
   * A {@code Binding<WaterOfficeService>} which was generated from {@link ApiModule#provideService(ca.gc.ec.wateroffice.WaterOfficeApi)}.
   */
  public static final class ProvideServiceProvidesAdapter extends ProvidesBinding<WaterOfficeService>
      implements Provider<WaterOfficeService> {
    private final ApiModule module;
    private Binding<WaterOfficeApi> api;

    public ProvideServiceProvidesAdapter(ApiModule module) {
      super("ca.melnodex.waterlevels.service.WaterOfficeService", IS_SINGLETON, "ca.melnodex.waterlevels.config.ApiModule", "provideService");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Resolves the API binding before get runs; get fails if attach has not been called.
     */
    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      api = (Binding<WaterOfficeApi>) linker.requestBinding("ca.gc.ec.wateroffice.WaterOfficeApi", ApiModule.class, getClass().getClassLoader());
    }

    /**
     * Reporting the API binding lets the graph link and check it along with this one.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
    }

    @Override public WaterOfficeService get() {
      // Not using getters since there may not be associated fields.
      // Inject fields directly if necessary.
      return module.provideService(api.get());
    }
  }

  /**
   * A {@code Binding<WaterOfficeApi>} which was generated from {@link ApiModule#provideApi(retrofit.RestAdapter)}.
   */
  public static final class ProvideApiProvidesAdapter extends ProvidesBinding<WaterOfficeApi>
      implements Provider<WaterOfficeApi> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideApiProvidesAdapter(ApiModule module) {
      super("ca.gc.ec.wateroffice.WaterOfficeApi", IS_SINGLETON, "ca.melnodex.waterlevels.config.ApiModule", "provideApi");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // The key must equal the one contributed in getBindings, or linking fails with a missing
      // binding.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public WaterOfficeApi get() {
      // Not using getters since there may not be associated fields.
      // Inject fields directly if necessary.
      return module.provideApi(restAdapter.get());
    }
  }

  /**
   * A {@code Binding<RestAdapter>} which was generated from {@link ApiModule#provideRestAdapter(ca.melnodex.waterlevels.config.ApiModule.SoupConverter, ca.melnodex.waterlevels.config.ApiModule.AcceptCookieHeaderInterceptor)}.
   */
  public static final class ProvideRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter>
      implements Provider<RestAdapter> {
    private final ApiModule module;
    private Binding<ApiModule.SoupConverter> soupConverter;
    private Binding<ApiModule.AcceptCookieHeaderInterceptor> acceptCookieHeaderInterceptor;

    public ProvideRestAdapterProvidesAdapter(ApiModule module) {
      super("retrofit.RestAdapter", IS_SINGLETON, "ca.melnodex.waterlevels.config.ApiModule", "provideRestAdapter");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // Both dependencies are requested at link time; get then builds the adapter from their
      // singleton instances.
      soupConverter = (Binding<ApiModule.SoupConverter>) linker.requestBinding("ca.melnodex.waterlevels.config.ApiModule$SoupConverter", ApiModule.class, getClass().getClassLoader());
      acceptCookieHeaderInterceptor = (Binding<ApiModule.AcceptCookieHeaderInterceptor>) linker.requestBinding("ca.melnodex.waterlevels.config.ApiModule$AcceptCookieHeaderInterceptor", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(soupConverter);
      getBindings.add(acceptCookieHeaderInterceptor);
    }

    /**
     * Runs once because the binding is a singleton, so the converter and interceptor are fixed for
     * the adapter's life.
     */
    @Override public RestAdapter get() {
      // Not using getters since there may not be associated fields.
      // Inject fields directly if necessary.
      return module.provideRestAdapter(soupConverter.get(), acceptCookieHeaderInterceptor.get());
    }
  }
}
