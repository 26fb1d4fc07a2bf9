package app.di;

import com.velmero.vpn.MainActivity;
import com.velmero.vpn.activity.ServerListActivity;
import com.velmero.vpn.base.BaseApplication;
import com.velmero.vpn.viewModels.main.MainViewModel;
import com.velmero.vpn.viewModels.servers.ServerViewModel;

import dagger.android.DispatchingAndroidInjector;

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

import g.g.e.j_2;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import app.repository.AppRepository;
import app.api.RetroClient;

import n.z;

import retrofit2.Retrofit;

/**
 * All app-wide providers are assigned once, in the constructor, before any per-activity
 * subcomponent can be built.
 */
public final class AppComponent implements h.a.a {
  public k.a.a<j_2> gsonProvider;

  public k.a.a<z> okHttpClientProvider;

  public k.a.a<Retrofit> retrofitProvider;

  public k.a.a<RetroClient> retroClientProvider;

  public k.a.a<AppRepository> repositoryProvider;

  public k.a.a<Object> mainActivityInjectorFactory;

  public k.a.a<Object> serverListActivityInjectorFactory;

  public AppComponent(
      NetworkModule networkModuleParam,
      RepositoryModule repositoryModuleParam,
      BaseApplication baseApplicationParam,
      MainActivityInjectorFactory mainActivityInjectorFactoryParam) {

    // initialize must run first: initialize2 passes gsonProvider to RetrofitProvider, which would
    // otherwise get null.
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
    k.a.a<j_2> provider = new GsonProvider(networkModuleParam);
    // Reads the caching wrapper's sentinel; the value itself is not used.
    Object sentinel = h.b.a.c;
    // Wraps only when the provider is not already an h.b.a, so it is never wrapped twice.
    boolean b = provider instanceof h.b.a;
    if (!b) {
      gsonProvider = new h.b.a(provider);
    } else {
      gsonProvider = provider;
    }
  }

  private void initialize2(
      final NetworkModule networkModuleParam,
      final RepositoryModule repositoryModuleParam,
      final BaseApplication baseApplicationParam,
      final MainActivityInjectorFactory mainActivityInjectorFactoryParam) {
    k.a.a<z> provider = new OkHttpClientProvider(networkModuleParam);
    boolean b = provider instanceof h.b.a;
    if (!b) {
      okHttpClientProvider = new h.b.a(provider);
    } else {
      okHttpClientProvider = provider;
    }
    // Reads gsonProvider and okHttpClientProvider, so both must be assigned before this line.
    k.a.a<Retrofit> retrofitProvider2 = new RetrofitProvider(networkModuleParam, gsonProvider, okHttpClientProvider);
    if (!(retrofitProvider2 instanceof h.b.a)) {
      retrofitProvider = new h.b.a(retrofitProvider2);
    } else {
      retrofitProvider = retrofitProvider2;
    }
    // Needs retrofitProvider assigned just above; keep this order.
    k.a.a<RetroClient> retroClientProvider2 = new RetroClientProvider(networkModuleParam, retrofitProvider);
    if (!(retroClientProvider2 instanceof h.b.a)) {
      retroClientProvider = new h.b.a(retroClientProvider2);
    } else {
      retroClientProvider = retroClientProvider2;
    }
    // Depends only on the repository module, not on any network provider.
    k.a.a<AppRepository> repositoryProvider2 = new RepositoryProvider(repositoryModuleParam);
    if (!(repositoryProvider2 instanceof h.b.a)) {
      repositoryProvider = new h.b.a(repositoryProvider2);
    } else {
      repositoryProvider = repositoryProvider2;
    }
    // Created last: subcomponents built through these factories read retroClientProvider and
    // repositoryProvider from this component.
    mainActivityInjectorFactory = new MainActivityInjectorFactory(this);
    serverListActivityInjectorFactory = new ServerListActivityInjectorFactory(this);
  }

  @Override
  public void a(Object instance) {
    // Throws ClassCastException unless the instance is a BaseApplication.
    injectApplication((BaseApplication) instance);
  }

  public final class MainSubcomponentFactory implements h.a.a.a_2 {
    /**
     * The argument is never stored; callers pass null.
     */
    public MainSubcomponentFactory(MainActivityInjectorFactory injectorFactory) {}

    @Override
    public h.a.a a(Object instance) {
      // Throws ClassCastException unless the instance is a MainActivity.
      MainActivity mainActivity = (MainActivity) instance;
      return new MainSubcomponent(mainActivity, null);
    }
  }

  public final class ServerListSubcomponentFactory implements h.a.a.a_2 {
    public ServerListSubcomponentFactory(MainActivityInjectorFactory injectorFactory) {}

    @Override
    public h.a.a a(Object instance) {
      // Throws ClassCastException unless the instance is a ServerListActivity.
      ServerListActivity serverListActivity = (ServerListActivity) instance;
      return new ServerListSubcomponent(serverListActivity, null);
    }
  }

  public void injectApplication(BaseApplication app) {
    Map activityInjectorMap = injectorMap();
    Map appContributorInjectorMap = Collections.emptyMap();
    // The second map is always empty, so only the two activity entries are dispatched.
    app.activityInjector =
        new DispatchingAndroidInjector<>(activityInjectorMap, appContributorInjectorMap);
    // Builds a class-name keyed copy of the injector map; the copy is not kept.
    Map activityInjectorMap2 = injectorMap();
    Map map = Collections.emptyMap();
    if (!activityInjectorMap2.isEmpty()) {
      int size = activityInjectorMap2.size() + map.size();
      Map mapOfNameToInjector = g.g.b.c.a.w(size);
      mapOfNameToInjector.putAll(map);
      for (Map.Entry entry : (Set<Map.Entry>) activityInjectorMap2.entrySet()) {
        Class clazz = (Class) entry.getKey();
        mapOfNameToInjector.put(clazz.getName(), entry.getValue());
      }
      Collections.unmodifiableMap(mapOfNameToInjector);
    }
  }

  public final Map<Class<?>, k.a.a<h.a.a.a_2<?>>> injectorMap() {
    Map map = g.g.b.c.a.w(2);
    map.put(MainActivity.class, mainActivityInjectorFactory);
    map.put(ServerListActivity.class, serverListActivityInjectorFactory);
    // Never true here, since both activity keys are always put above.
    boolean isEmpty = map.isEmpty();
    return isEmpty ? Collections.emptyMap() : Collections.unmodifiableMap(map);
  }

  public final class MainSubcomponent implements h.a.a {
    public k.a.a<ServerDataSource> serverDataSourceProvider;

    public k.a.a<MainViewModel> mainViewModelProvider;

    private void initialize(final MainActivity mainActivityParam) {
      // Each subcomponent gets its own RemoteDataSource; retroClientProvider and
      // repositoryProvider are shared with the outer component.
      RemoteDataSource remoteDataSource = new RemoteDataSource(AppComponent.this.retroClientProvider);
      // The same instance serves as serverDataSourceProvider and as the data source of the view
      // model provider.
      serverDataSourceProvider = remoteDataSource;
      mainViewModelProvider = new MainViewModelProvider(remoteDataSource, AppComponent.this.repositoryProvider);
    }

    public MainSubcomponent(MainActivity activity, MainActivityInjectorFactory injectorFactory) {
      // Neither argument is kept; only the outer providers are wired.
      initialize(activity);
    }

    @Override
    public void a(Object instance) {
      injectMainActivity((MainActivity) instance);
    }

    private com.velmero.vpn.MainActivity injectMainActivity(
        com.velmero.vpn.MainActivity instance) {
      Map mapMainViewModelProvider = mapOfViewModel_();
      // Each injection gets a new factory over a new map holding MainViewModel and
      // ServerViewModel.
      instance.viewModelFactory =
          new ViewModelFactory(mapMainViewModelProvider);
      return instance;
    }

    private Map<Class<?>, k.a.a<?>> mapOfViewModel_() {
      Map map = g.g.b.c.a.w(2);
      map.put(MainViewModel.class, mainViewModelProvider);
      // ServerViewModel uses one shared provider, while mainViewModelProvider belongs to this
      // subcomponent.
      map.put(ServerViewModel.class, ServerViewModelProvider.INSTANCE);
      boolean empty = map.isEmpty();
      if (!empty) {
        return Collections.unmodifiableMap(map);
      }
      return Collections.emptyMap();
    }
  }

  public final class ServerListSubcomponent implements h.a.a {
    public k.a.a<ServerDataSource> serverDataSourceProvider;

    public k.a.a<MainViewModel> mainViewModelProvider;

    private void initialize(final ServerListActivity serverListActivityParam) {
      // Same wiring as MainSubcomponent: a private RemoteDataSource over the shared outer
      // providers.
      RemoteDataSource remoteDataSource = new RemoteDataSource(AppComponent.this.retroClientProvider);
      serverDataSourceProvider = remoteDataSource;
      mainViewModelProvider = new MainViewModelProvider(remoteDataSource, AppComponent.this.repositoryProvider);
    }

    public ServerListSubcomponent(ServerListActivity activity, MainActivityInjectorFactory injectorFactory) {
      initialize(activity);
    }

    @Override
    public void a(Object instance) {
      injectServerListActivity((ServerListActivity) instance);
    }

    private com.velmero.vpn.activity.ServerListActivity injectServerListActivity(
        com.velmero.vpn.activity.ServerListActivity instance) {
      Map mapMainViewModelProvider = mapOfViewModel_();
      instance.viewModelFactory =
          new ViewModelFactory(mapMainViewModelProvider);
      // Each injection gets a new ServerAdapter; the subcomponent does not keep one.
      instance.serverAdapter = ServerAdapterInstance();
      return instance;
    }

    private ServerAdapter ServerAdapterInstance() {
      return new ServerAdapter();
    }

    private Map<Class<?>, k.a.a<?>> mapOfViewModel_() {
      Map map = g.g.b.c.a.w(2);
      // Same keys as the map in MainSubcomponent, so both activities' factories hold both view
      // model classes.
      map.put(MainViewModel.class, mainViewModelProvider);
      map.put(ServerViewModel.class, ServerViewModelProvider.INSTANCE);
      boolean empty = map.isEmpty();
      if (!empty) {
        return Collections.unmodifiableMap(map);
      }
      return Collections.emptyMap();
    }
  }
}
