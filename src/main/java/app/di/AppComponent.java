/*
 * Builds the app's object graph by hand. The constructor creates memoized providers for Gson, the
 * OkHttp client, Retrofit, the RetroClient API and the repository, and later providers read fields
 * set by earlier ones. It then creates two factories, one per activity. injectApplication gives
 * the application a dispatching injector keyed by activity class. When an activity is injected,
 * its factory creates a subcomponent that builds a fresh data source and view-model providers on
 * the shared ones, then writes a ViewModelFactory, and for the server list an adapter, into the
 * activity's fields.
 */
package app.di;

import com.velmero.vpn.MainActivity;
import com.velmero.vpn.activity.ServerListActivity;
import com.velmero.vpn.base.BaseApplication;
import com.velmero.vpn.viewModels.main.MainViewModel;
import com.velmero.vpn.viewModels.servers.ServerViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;

import app.network.GsonProvider;
import app.network.NetworkModule;
import app.network.OkHttpClientProvider;
import app.network.RepositoryModule;
import app.network.RepositoryProvider;
import app.network.RetroClientProvider;
import app.network.RetrofitProvider;

import app.ui.main.MainViewModelProvider;
import app.ui.servers.ServerViewModelProvider;
import app.ui.util.ViewModelFactory;
import app.server.adapter.ServerAdapter;

import app.data.source.RemoteDataSource;
import app.data.source.ServerDataSource;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.repository.AppRepository;
import app.api.RetroClient;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponent implements AndroidInjector {
  /**
   * The constructor fills each provider field once. The network and repository fields hold
   * DoubleCheck wrappers, so the first get() builds the object and every later get() returns that
   * same instance.
   */
  public Provider<Gson> gsonProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<RetroClient> retroClientProvider;

  public Provider<AppRepository> repositoryProvider;

  /**
   * Whose get() returns a new subcomponent factory; these two fields are the values of
   * injectorMap, keyed by activity class.
   */
  public Provider<Object> mainActivityInjectorFactory;

  public Provider<Object> serverListActivityInjectorFactory;

  public AppComponent(
      NetworkModule networkModuleParam,
      RepositoryModule repositoryModuleParam,
      BaseApplication baseApplicationParam,
      MainActivityInjectorFactory mainActivityInjectorFactoryParam) {

    // initialize must run first, because initialize2 hands gsonProvider to RetrofitProvider. In
    // the other order that field would hold null and RetrofitProvider.get() would throw on its
    // first call.
    initialize(
        networkModuleParam, repositoryModuleParam, baseApplicationParam, mainActivityInjectorFactoryParam);
    initialize2(
        networkModuleParam, repositoryModuleParam, baseApplicationParam, mainActivityInjectorFactoryParam);
  }

  private void initialize(
      final NetworkModule networkModuleParam,
      final RepositoryModule repositoryModuleParam,
      final BaseApplication baseApplicationParam,
      final MainActivityInjectorFactory mainActivityInjectorFactoryParam) {
    Provider<Gson> provider = new GsonProvider(networkModuleParam);
    // Wraps only when the provider is not already a DoubleCheck, so it is never wrapped twice.
    if (!(provider instanceof DoubleCheck)) {
      gsonProvider = DoubleCheck.provider(provider);
    } else {
      gsonProvider = provider;
    }
  }

  private void initialize2(
      final NetworkModule networkModuleParam,
      final RepositoryModule repositoryModuleParam,
      final BaseApplication baseApplicationParam,
      final MainActivityInjectorFactory mainActivityInjectorFactoryParam) {
    Provider<OkHttpClient> provider = new OkHttpClientProvider(networkModuleParam);
    if (!(provider instanceof DoubleCheck)) {
      okHttpClientProvider = DoubleCheck.provider(provider);
    } else {
      okHttpClientProvider = provider;
    }
    // The providers themselves are passed, not their values, so no Gson, client or Retrofit is
    // built until something first calls get().
    Provider<Retrofit> retrofitProvider2 = new RetrofitProvider(networkModuleParam, gsonProvider, okHttpClientProvider);
    if (!(retrofitProvider2 instanceof DoubleCheck)) {
      retrofitProvider = DoubleCheck.provider(retrofitProvider2);
    } else {
      retrofitProvider = retrofitProvider2;
    }
    Provider<RetroClient> retroClientProvider2 = new RetroClientProvider(networkModuleParam, retrofitProvider);
    if (!(retroClientProvider2 instanceof DoubleCheck)) {
      retroClientProvider = DoubleCheck.provider(retroClientProvider2);
    } else {
      retroClientProvider = retroClientProvider2;
    }
    Provider<AppRepository> repositoryProvider2 = new RepositoryProvider(repositoryModuleParam);
    if (!(repositoryProvider2 instanceof DoubleCheck)) {
      repositoryProvider = DoubleCheck.provider(repositoryProvider2);
    } else {
      repositoryProvider = repositoryProvider2;
    }
    // Both factories keep a reference to this component so the subcomponents they create can read
    // its shared retroClientProvider and repositoryProvider.
    mainActivityInjectorFactory = new MainActivityInjectorFactory(this);
    serverListActivityInjectorFactory = new ServerListActivityInjectorFactory(this);
  }

  @Override
  public void inject(Object instance) {
    // Only a BaseApplication is accepted; any other object fails the cast with a
    // ClassCastException.
    injectApplication((BaseApplication) instance);
  }

  /**
   * create casts the given instance to MainActivity, so any other object throws a
   * ClassCastException, and each call returns a new MainSubcomponent.
   */
  public final class MainSubcomponentFactory implements AndroidInjector.Factory {
    public MainSubcomponentFactory(MainActivityInjectorFactory injectorFactory) {}

    @Override
    public AndroidInjector create(Object instance) {
      MainActivity mainActivity = (MainActivity) instance;
      return new MainSubcomponent(mainActivity, null);
    }
  }

  public final class ServerListSubcomponentFactory implements AndroidInjector.Factory {
    public ServerListSubcomponentFactory(MainActivityInjectorFactory injectorFactory) {}

    @Override
    public AndroidInjector create(Object instance) {
      ServerListActivity serverListActivity = (ServerListActivity) instance;
      return new ServerListSubcomponent(serverListActivity, null);
    }
  }

  public void injectApplication(BaseApplication app) {
    Map activityInjectorMap = injectorMap();
    Map appContributorInjectorMap = Collections.emptyMap();
    // The dispatching injector looks up an activity's class in the first map to find the factory
    // for that activity; the second, string-keyed map is empty.
    app.activityInjector =
        DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap, appContributorInjectorMap);
    // Builds a class-name keyed copy of the injector map; the copy is not kept.
    Map activityInjectorMap2 = injectorMap();
    Map map = Collections.emptyMap();
    if (!activityInjectorMap2.isEmpty()) {
      int size = activityInjectorMap2.size() + map.size();
      Map mapOfNameToInjector = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
      mapOfNameToInjector.putAll(map);
      for (Map.Entry entry : (Set<Map.Entry>) activityInjectorMap2.entrySet()) {
        Class clazz = (Class) entry.getKey();
        mapOfNameToInjector.put(clazz.getName(), entry.getValue());
      }
      Collections.unmodifiableMap(mapOfNameToInjector);
    }
  }

  /**
   * Builds a new map on every call and always puts two entries, so the unmodifiable branch is
   * taken. The values are read from the fields at call time, so a call before initialize2 has run
   * would store null providers.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
    Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
    map.put(MainActivity.class, mainActivityInjectorFactory);
    map.put(ServerListActivity.class, serverListActivityInjectorFactory);
    return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
  }

  /**
   * Injector for one MainActivity. Its providers are built once in the constructor and reused by
   * every inject call on this subcomponent.
   */
  public final class MainSubcomponent implements AndroidInjector {
    public Provider<ServerDataSource> serverDataSourceProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    private void initialize(final MainActivity mainActivityParam) {
      // The RemoteDataSource is stored as the ServerDataSource provider and also passed to
      // MainViewModelProvider, so both share one data source. retroClientProvider and
      // repositoryProvider are the component-wide memoized providers.
      RemoteDataSource remoteDataSource = new RemoteDataSource(AppComponent.this.retroClientProvider);
      serverDataSourceProvider = remoteDataSource;
      mainViewModelProvider = new MainViewModelProvider(remoteDataSource, AppComponent.this.repositoryProvider);
    }

    public MainSubcomponent(MainActivity activity, MainActivityInjectorFactory injectorFactory) {
      initialize(activity);
    }

    @Override
    public void inject(Object instance) {
      injectMainActivity((MainActivity) instance);
    }

    private com.velmero.vpn.MainActivity injectMainActivity(
        com.velmero.vpn.MainActivity instance) {
      // Each injection creates a new ViewModelFactory and map. MainViewModel comes from this
      // subcomponent's provider, and ServerViewModel comes from the shared
      // ServerViewModelProvider.INSTANCE.
      instance.viewModelFactory =
          new ViewModelFactory(mapOfViewModel_());
      return instance;
    }

    private Map<Class<?>, Provider<?>> mapOfViewModel_() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
      map.put(MainViewModel.class, mainViewModelProvider);
      map.put(ServerViewModel.class, ServerViewModelProvider.INSTANCE);
      if (!map.isEmpty()) {
        return Collections.unmodifiableMap(map);
      }
      return Collections.emptyMap();
    }
  }

  /**
   * Same wiring as MainSubcomponent, including a MainViewModel provider, and it also gives the
   * ServerListActivity its adapter.
   */
  public final class ServerListSubcomponent implements AndroidInjector {
    public Provider<ServerDataSource> serverDataSourceProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    private void initialize(final ServerListActivity serverListActivityParam) {
      RemoteDataSource remoteDataSource = new RemoteDataSource(AppComponent.this.retroClientProvider);
      serverDataSourceProvider = remoteDataSource;
      mainViewModelProvider = new MainViewModelProvider(remoteDataSource, AppComponent.this.repositoryProvider);
    }

    public ServerListSubcomponent(ServerListActivity activity, MainActivityInjectorFactory injectorFactory) {
      initialize(activity);
    }

    @Override
    public void inject(Object instance) {
      injectServerListActivity((ServerListActivity) instance);
    }

    private com.velmero.vpn.activity.ServerListActivity injectServerListActivity(
        com.velmero.vpn.activity.ServerListActivity instance) {
      instance.viewModelFactory =
          new ViewModelFactory(mapOfViewModel_());
      // A new ServerAdapter is created per injection, so injecting the same activity again
      // replaces its adapter instead of sharing one.
      instance.serverAdapter = ServerAdapterInstance();
      return instance;
    }

    private ServerAdapter ServerAdapterInstance() {
      return new ServerAdapter();
    }

    private Map<Class<?>, Provider<?>> mapOfViewModel_() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
      map.put(MainViewModel.class, mainViewModelProvider);
      map.put(ServerViewModel.class, ServerViewModelProvider.INSTANCE);
      if (!map.isEmpty()) {
        return Collections.unmodifiableMap(map);
      }
      return Collections.emptyMap();
    }
  }
}
