/*
 * Dagger binding that creates RecentGaugesFragment instances and injects both its own
 * serviceBuilder field and the fields it inherits from GaugeListFragment. attach resolves both
 * bindings before get or injectMembers can run.
 */
package ca.melnodex.waterlevels.fragments;

import ca.melnodex.waterlevels.data.ServiceBuilder;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for RecentGaugesFragment that resolves itself as the provider for a field, and its
 * injectMembers methods.
 * <p/>
 * Generated code from dagger-compiler
 */
public final class RecentGaugesFragment$$InjectAdapter extends Binding<RecentGaugesFragment> implements Provider<RecentGaugesFragment>, MembersInjector<RecentGaugesFragment> {

    private Binding<ServiceBuilder> serviceBuilder;
    private Binding<GaugeListFragment> supertype;

    /**
     * Creates a new RecentGaugesFragment$$InjectAdapter
     */
    public RecentGaugesFragment$$InjectAdapter() {
        super("ca.melnodex.waterlevels.fragments.RecentGaugesFragment", "members/ca.melnodex.waterlevels.fragments.RecentGaugesFragment", NOT_SINGLETON, RecentGaugesFragment.class);
    }
    
    @Override
    public void attach(Linker linker) {
        serviceBuilder = (Binding<ca.melnodex.waterlevels.data.ServiceBuilder>) linker.requestBinding("ca.melnodex.waterlevels.data.ServiceBuilder", RecentGaugesFragment.class, getClass().getClassLoader());
        // Requests the members-only binding for the superclass, so GaugeListFragment's injected
        // fields are handled by that class's own binding rather than repeated here.
        supertype = (Binding<GaugeListFragment>) linker.requestBinding("members/ca.melnodex.waterlevels.fragments.GaugeListFragment", RecentGaugesFragment.class, getClass().getClassLoader(), false, true);
    }
    
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(serviceBuilder);
        // Both bindings are members-injection dependencies, because the fragment itself comes from
        // its no-argument constructor.
        injectMembersBindings.add(supertype);
    }
    
    @Override
    public RecentGaugesFragment get() {
        RecentGaugesFragment result = new RecentGaugesFragment();
        injectMembers(result);
        return result;
    }
    
    @Override
    public void injectMembers(RecentGaugesFragment object) {
        // Sets the subclass field, then delegates to the superclass binding for inherited fields,
        // so one call fills the whole hierarchy.
        object.serviceBuilder = serviceBuilder.get();
        supertype.injectMembers(object);
    }
    
}
