/*
 * Dagger binding that creates HomeFragment instances and fills their serviceBuilder field. attach
 * must resolve the ServiceBuilder binding before get or injectMembers can read from it.
 */
package ca.melnodex.waterlevels.fragments;

import ca.melnodex.waterlevels.data.ServiceBuilder;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for HomeFragment that resolves itself as the provider for a field, and its injectMembers
 * methods.
 * <p/>
 * Generated code from dagger-compiler
 */
public final class HomeFragment$$InjectAdapter extends Binding<HomeFragment> implements Provider<HomeFragment>, MembersInjector<HomeFragment> {

    private Binding<ServiceBuilder> serviceBuilder;

    /**
     * Creates a new HomeFragment$$InjectAdapter
     */
    public HomeFragment$$InjectAdapter() {
        // Registers under the class key for providing instances and the members/ key for injecting
        // existing ones, with no singleton scope, so each get builds a new fragment.
        super("ca.melnodex.waterlevels.fragments.HomeFragment", "members/ca.melnodex.waterlevels.fragments.HomeFragment", NOT_SINGLETON, HomeFragment.class);
    }
    
    @Override
    public void attach(Linker linker) {
        serviceBuilder = (Binding<ca.melnodex.waterlevels.data.ServiceBuilder>) linker.requestBinding("ca.melnodex.waterlevels.data.ServiceBuilder", HomeFragment.class, getClass().getClassLoader());
    }
    
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // ServiceBuilder is listed only as a members-injection dependency, because the fragment
        // comes from its no-argument constructor.
        injectMembersBindings.add(serviceBuilder);
    }
    
    @Override
    public HomeFragment get() {
        HomeFragment result = new HomeFragment();
        // A fragment returned by get already has serviceBuilder set.
        injectMembers(result);
        return result;
    }
    
    @Override
    public void injectMembers(HomeFragment object) {
        object.serviceBuilder = serviceBuilder.get();
    }
    
}
