/*
 * Dagger binding that builds GaugeDetailFragment instances and fills the fragment's three injected
 * fields. The linker first calls attach, which resolves one binding per field by its fully
 * qualified type name. getDependencies then reports those bindings as members-injection
 * dependencies. get and injectMembers copy each binding's value into the fragment, so they depend
 * on attach having run first.
 */
package ca.melnodex.waterlevels.fragments;

import ca.melnodex.waterlevels.data.UserDatabaseFactory;
import ca.melnodex.waterlevels.service.WaterOfficeService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import nl.qbusict.cupboard.Cupboard;

/**
 * A binding for GaugeDetailFragment members.
 */
public final class GaugeDetailFragment$$InjectAdapter extends Binding<GaugeDetailFragment>
    implements Provider<GaugeDetailFragment>, MembersInjector<GaugeDetailFragment> {
  /**
   * Each binding stays null until attach sets it, and injectMembers reads all three.
   */
  private Binding<WaterOfficeService> mWaterOfficeService;
  private Binding<Cupboard> cupboard;
  private Binding<UserDatabaseFactory> userDatabaseFactory;

  /**
   * NOT_SINGLETON makes every call to get build a fresh fragment instead of reusing one.
   */
  public GaugeDetailFragment$$InjectAdapter() {
    // The provide key and the members key both name the fragment.
    super("ca.melnodex.waterlevels.fragments.GaugeDetailFragment",
        "members/ca.melnodex.waterlevels.fragments.GaugeDetailFragment",
        NOT_SINGLETON, GaugeDetailFragment.class);
  }

  /**
   * Requests the bindings for the injected members.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // GaugeDetailFragment.class is passed as the type that asks for the binding, and this
    // adapter's class loader is used to find it.
    mWaterOfficeService = (Binding<WaterOfficeService>) linker.requestBinding(
        "ca.melnodex.waterlevels.service.WaterOfficeService", GaugeDetailFragment.class,
        getClass().getClassLoader());
    cupboard = (Binding<Cupboard>) linker.requestBinding("nl.qbusict.cupboard.Cupboard",
        GaugeDetailFragment.class, getClass().getClassLoader());
    userDatabaseFactory =
        (Binding<UserDatabaseFactory>) linker.requestBinding(
            "ca.melnodex.waterlevels.data.UserDatabaseFactory", GaugeDetailFragment.class,
            getClass().getClassLoader());
  }

  /**
   * Adds the dependencies for this class to {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Construction takes no arguments, so only members-injection dependencies are added and
    // getBindings is left unchanged.
    injectMembersBindings.add(mWaterOfficeService);
    injectMembersBindings.add(cupboard);
    injectMembersBindings.add(userDatabaseFactory);
  }

  /**
   * Returns a newly-created {@link GaugeDetailFragment} instance. The returned instance is owned
   * by the caller.
   */
  @Override
  public GaugeDetailFragment get() {
    GaugeDetailFragment result = new GaugeDetailFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GaugeDetailFragment object) {
    // The fields are package-visible in GaugeDetailFragment, which lets this adapter, in the same
    // package, assign them directly.
    object.mWaterOfficeService = mWaterOfficeService.get();
    object.cupboard = cupboard.get();
    object.userDatabaseFactory = userDatabaseFactory.get();
  }
}
