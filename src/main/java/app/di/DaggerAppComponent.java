/*
 * Builds and holds the app's dependencies: one lazily created instance each of the database,
 * default shared preferences, Retrofit and the three repositories, shared by every component
 * below. Hilt's managers reach the retained, activity, fragment and service builders through the
 * entry points this class implements. View models come from the map in ViewModelCImpl through
 * HiltViewModelFactory. The builders ignore the Activity, Fragment, Service and SavedStateHandle
 * they receive, because each inject method reads only the app-wide providers. Nothing is created
 * until a provider's get() is first called, so constructing the component does no I/O.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import api.AccountService;
import api.ProductsService;
import api.SettingsService;

import app.remote.AccountRemoteDataSource;
import app.remote.ProductsRemoteDataSource;
import app.remote.SettingsRemoteDataSource;
import app.repository.AccountRepository;
import app.repository.ProductsRepository;
import app.repository.SettingsRepository;
import app.settings.SettingsInjector;
import app.ui.HiltAttachCallback;
import app.ui.HiltInitCallback;
import app.ui.InfoDialogFragment;
import app.ui.injection.ActivityInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import ir.co.sytario.nosrat.R;
import ir.co.sytario.nosrat.data.local.AppDatabase;
import ir.co.sytario.nosrat.services.FCMService;
import ir.co.sytario.nosrat.services.HiltFCMService;
import ir.co.sytario.nosrat.services.HiltPlayerService;
import ir.co.sytario.nosrat.services.PlayerService;
import ir.co.sytario.nosrat.ui.login.LoginViewModel;
import ir.co.sytario.nosrat.ui.main.MainViewModel;
import ir.co.sytario.nosrat.ui.main.profile.about.AboutActivity;
import ir.co.sytario.nosrat.ui.main.profile.orders.OrdersViewModel;
import ir.co.sytario.nosrat.ui.main.profile.settings.SettingsActivity;
import ir.co.sytario.nosrat.ui.page.PageViewModel;
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity;
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsViewModel;
import ir.co.sytario.nosrat.ui.voucher.VoucherViewModel;
import ir.co.sytario.nosrat.utils.ApiLogging;
import ir.co.sytario.nosrat.utils.ApiLogging_Factory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import productdetails.ProductDetailsComponent;
import productdetails.VideoPlayerComponent;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import viewmodel.HiltViewModelFactory;
import viewmodel.HiltViewModelHelper;

/**
 * The application's object graph, written in the shape Dagger generates for a Hilt app: singletons
 * behind double-checked providers, and the activity-retained, activity, fragment, service and view
 * model components that Hilt's managers build through the entry points below.
 */
public final class DaggerAppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Room database shared by all three repositories; it is built on the first get().
     */
    private final Provider<AppDatabase> appDatabaseProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * The single Retrofit instance. Every service interface is created from it, so all calls share
     * its base URL and Gson converter.
     */
    private final Provider<Retrofit> retrofitProvider;
    /**
     * Each repository provider creates its own RemoteDataSource and service once, inside the
     * singleton, so every consumer shares them.
     */
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<ProductsRepository> productsRepositoryProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Only providers are assigned here. No lambda runs until a get(), and by then every field is
     * set, so the order of these assignments does not matter.
     */
    public DaggerAppComponent(Context context) {
        // The name nosrat.db fixes the database file. A different name would open a new, empty
        // database.
        appDatabaseProvider = singleton(() ->
                Room.databaseBuilder(context, AppDatabase.class, "nosrat.db").build());
        // The default shared preferences file, the same one PreferenceManager gives any other
        // code, so values written elsewhere are visible here.
        sharedPreferencesProvider = singleton(() -> PreferenceManager.getDefaultSharedPreferences(context));
        // The server's base URL is a setting: the system property, else the string resource.
        retrofitProvider = singleton(() -> new Retrofit.Builder()
                .baseUrl(System.getProperty("nosrat.base_url", context.getString(R.string.base_url)))
                .addConverterFactory(GsonConverterFactory.create())
                .build());
        // The first get() of any repository also builds Retrofit. A base URL that Retrofit rejects
        // (baseUrl needs a trailing slash) therefore surfaces here as an IllegalArgumentException.
        accountRepositoryProvider = singleton(() -> new AccountRepository(
                new AccountRemoteDataSource(retrofitProvider.get().create(AccountService.class)),
                sharedPreferencesProvider.get(), appDatabaseProvider.get()));
        // The products and settings repositories take no preferences, only their remote source and
        // the database.
        productsRepositoryProvider = singleton(() -> new ProductsRepository(
                new ProductsRemoteDataSource(retrofitProvider.get().create(ProductsService.class)),
                appDatabaseProvider.get()));
        settingsRepositoryProvider = singleton(() -> new SettingsRepository(
                new SettingsRemoteDataSource(retrofitProvider.get().create(SettingsService.class)),
                appDatabaseProvider.get()));
    }

    /**
     * DoubleCheck caches the first result of provider.get() and returns it on every later call. It
     * locks, so two threads racing on the first call still get one instance.
     */
    private static <T> Provider<T> singleton(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build yields a new retained component with its own RetainedLifecycleImpl. It holds
        // no bindings and only hands out activity builders.
        return ActivityRetainedCImpl::new;
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // A fresh builder per request; it keeps nothing from the service it is given.
        return new ServiceCBuilder();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set means nothing sets this flag, so Hilt's FragmentGetContextFix falls back to
        // its default.
        return Collections.emptySet();
    }

    private final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        /**
         * The lifecycle that Hilt's retained manager reads through the entry point; there is one
         * per retained component.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder();
        }
    }

    private final class ActivityCBuilder implements ActivityComponentBuilder {
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // The activity is dropped. ActivityCImpl reads only app-wide singletons, so the
            // component built for one activity is the same as any other's.
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
            return new ActivityCImpl();
        }
    }

    /**
     * One class serves every activity injector interface. Each inject method either sets members
     * from the app singletons or does nothing.
     */
    private final class ActivityCImpl implements dagger.hilt.android.components.ActivityComponent,
            GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            HiltViewModelHelper.ViewModelEntryPoint, app.ui.ActivityComponent, ActivityInjector,
            SettingsInjector, app.voucher.inject.ActivityComponent, lorverex.InjectionListener,
            ProductDetailsComponent, VideoPlayerComponent {
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder();
        }

        @Override
        public HiltViewModelHelper.ViewModelDependencies getDependencies() {
            // A throwaway ViewModelCImpl is built only to read its map's keys, the class names of
            // the view models on offer. The instances themselves come later from a component made
            // by ViewModelComponentBuilder.
            return new HiltViewModelHelper.ViewModelDependencies(
                    new ViewModelCImpl().getBuilder().keySet(), new ViewModelComponentBuilder());
        }

        /**
         * The empty bodies here and below change nothing on the caller; they only satisfy the
         * interfaces this class implements.
         */
        @Override
        public void inject() {
        }

        @Override
        public void inject(SettingsActivity activity) {
            // SettingsActivity gets the same preferences instance that ProductDetailsActivity and
            // FCMService receive.
            activity.setSharedPreferences(sharedPreferencesProvider.get());
        }

        @Override
        public void injectActivity() {
        }

        @Override
        public void inject(AboutActivity activity) {
            // AboutActivity gets the shared SettingsRepository, the one the voucher, orders, main
            // and product details view models also use.
            activity.setSettingsRepository(settingsRepositoryProvider.get());
        }

        @Override
        public void injectProductDetails(ProductDetailsActivity activity) {
            activity.setSharedPreferences(sharedPreferencesProvider.get());
        }

        @Override
        public void injectVideoPlayer() {
        }
    }

    private final class FragmentCBuilder implements FragmentComponentBuilder {
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // The fragment is ignored for the same reason as the activity in ActivityCBuilder.
            return this;
        }

        @Override
        public dagger.hilt.android.components.FragmentComponent build() {
            return new FragmentCImpl();
        }
    }

    /**
     * Every method here is empty, so a fragment injected through this component receives nothing.
     * The fragments shown take their data from activity view models instead.
     */
    private final class FragmentCImpl implements dagger.hilt.android.components.FragmentComponent,
            GeneratedComponent, app.ui.FragmentComponent, HiltAttachCallback, HiltInitCallback,
            app.catalog.FragmentInjector {
        @Override
        public void inject(InfoDialogFragment fragment) {
        }

        @Override
        public void onHiltAttach() {
        }

        @Override
        public void onHiltInit() {
        }

        @Override
        public void inject() {
        }
    }

    private final class ServiceCBuilder implements ServiceComponentBuilder {
        @Override
        public ServiceComponentBuilder service(Service service) {
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceCImpl();
        }
    }

    private final class ServiceCImpl implements ServiceComponent, GeneratedComponent,
            HiltPlayerService.Injector, HiltFCMService.Injector {
        @Override
        public void injectPlayerService(PlayerService service) {
            // PlayerService gets the same ProductsRepository instance that the view models use.
            service.setRepository(productsRepositoryProvider.get());
            // Unlike the repositories, a new ApiLogging is made for each service injection; only
            // the remote source it is handed is shared.
            ApiLogging apiLogging = ApiLogging_Factory.newInstance();
            // getRemote is the Kotlin getter of SettingsRepository.remote, so logging reaches
            // SettingsService through the shared Retrofit.
            apiLogging.setRemote(settingsRepositoryProvider.get().getRemote());
            service.setApiLogging(apiLogging);
        }

        @Override
        public void injectFCMService(FCMService service) {
            // FCMService shares one AccountRepository with LoginViewModel and MainViewModel, and
            // one preferences instance with the activities.
            service.setAccountRepository(accountRepositoryProvider.get());
            service.setSharedPreferences(sharedPreferencesProvider.get());
        }
    }

    /**
     * Builds the view model component that HiltViewModelFactory takes the view models from.
     */
    public final class ViewModelComponentBuilder
            implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // The handle and lifecycle are dropped; none of the view model constructors below
            // takes them.
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Each build gives a new ViewModelCImpl, whose map creates view models on demand.
            return new ViewModelCImpl();
        }
    }

    private final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelComponentProvider {
        @Override
        public Map<String, Provider<ViewModel>> getBuilder() {
            // A new map on each call, keyed by Class.getName(), for example
            // "ir.co.sytario.nosrat.ui.main.MainViewModel".
            Map<String, Provider<ViewModel>> map = new HashMap<>();
            // Each lambda builds a new view model on every get(). The repositories passed in are
            // the app singletons, so separate view models share one repository.
            map.put(LoginViewModel.class.getName(), () -> new LoginViewModel(accountRepositoryProvider.get()));
            map.put(VoucherViewModel.class.getName(), () -> new VoucherViewModel(settingsRepositoryProvider.get()));
            // MainViewModel is the only view model that takes all three repositories.
            map.put(MainViewModel.class.getName(), () -> new MainViewModel(accountRepositoryProvider.get(),
                    productsRepositoryProvider.get(), settingsRepositoryProvider.get()));
            map.put(PageViewModel.class.getName(), () -> new PageViewModel(productsRepositoryProvider.get()));
            map.put(ProductDetailsViewModel.class.getName(), () -> new ProductDetailsViewModel(
                    productsRepositoryProvider.get(), settingsRepositoryProvider.get()));
            map.put(OrdersViewModel.class.getName(), () -> new OrdersViewModel(settingsRepositoryProvider.get()));
            return map;
        }
    }
}
