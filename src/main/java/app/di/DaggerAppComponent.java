/*
 * Builds and holds the application's object graph for dependency injection. A Builder collects
 * three required modules. initialize then wires a chain of providers in dependency order, most of
 * them wrapped in DoubleCheck so each yields one shared instance for the life of the component.
 * The component's getters hand out those shared objects, and inject fills an App with preferences
 * and a dispatching injector for broadcast receivers. That injector maps
 * NotificationBroadcastReceiver to a fresh ReceiverInjectorBuilder, whose ReceiverInjector sets
 * the receiver's fields from the same shared providers.
 */
package app.di;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.AppMembersInjector;
import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.network.NetworkServiceFactory;
import com.valvidor.vocabbuilder.data.network.NetworkRequests;
import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketDao;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepositoryFactory;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDao;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordDao;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.infrastructure.receiver.hard_word_notify.NotificationBroadcastReceiver;
import com.valvidor.vocabbuilder.infrastructure.receiver.hard_word_notify.NotificationBroadcastReceiver_MembersInjector;
import com.valvidor.vocabbuilder.infrastructure.receiver.hard_word_notify.NotificationReceiverSubcomponent;
import com.valvidor.vocabbuilder.injection.module.ApplicationProvider;
import com.valvidor.vocabbuilder.injection.module.AppModule;
import com.valvidor.vocabbuilder.injection.module.AppNameFactory;
import com.valvidor.vocabbuilder.injection.module.ContextFactory;
import com.valvidor.vocabbuilder.injection.module.DatabaseFactory;
import com.valvidor.vocabbuilder.injection.module.DatabaseModule;
import com.valvidor.vocabbuilder.injection.module.NetworkModule;
import com.valvidor.vocabbuilder.injection.module.PreferencesHelperFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideGsonFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideHttpCacheFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideLexiconDaoFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideNetworkRequestsFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideOkHttpClientFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePaketDaoFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRetrofitFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRxAdapterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideSessionDaoFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideStatsDaoFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideUnitDaoFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideWordDaoFactory;
import com.valvidor.vocabbuilder.injection.module.WordRepositoryFactory;

import app.raltarix.HardWordDao;
import app.raltarix.HardWordRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.notifications.NotificationDao;
import app.prefs.AppPreferencesHelperFactory;
import app.studytime2.StudyTimeRepository;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Single shared preferences object, built from appPreferencesHelperProvider and returned both by
   * getPreferencesHelper and into App during injection.
   */
  private Provider<AppPreferences> appPreferences;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<WordRepository> wordDataAccessProvider;

  /**
   * Kept so getContext can ask ContextFactory for the context on each call; unlike most values
   * here it is not cached behind a provider.
   */
  private AppModule appModule;

  private ContextFactory contextModule;

  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  private AppNameFactory sharedModule;

  private ApplicationProvider httpModule;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<RxJava2CallAdapterFactory> provideRxAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<NetworkRequests> provideNetworkRequestsProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<WordDao> provideWordDaoProvider;

  private Provider<UnitDao> provideUnitDaoProvider;

  private Provider<PaketDao> providePaketDaoProvider;

  /**
   * Holds the HardWordDao; getWordRepository returns it, and each ReceiverInjector wraps it in a
   * new HardWordRepository.
   */
  private Provider<HardWordDao> provideSessionDaoProvider;

  private Provider<NotificationDao> provideStatsDaoProvider;

  /**
   * Holds the StudyTimeRepository returned by getSettings, drawn from the shared database
   * provider.
   */
  private Provider<StudyTimeRepository> provideLexiconDaoProvider;

  /**
   * Not wrapped in DoubleCheck. Each get() yields a new ReceiverInjectorBuilder, so one
   * receiver's seed is never shared with another.
   */
  private Provider<NotificationReceiverSubcomponent.Builder> receiverBuilderProvider;

  /**
   * Reached only through Builder.build, which has already checked that all three modules are set,
   * so initialize reads them without null checks.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DispatchingAndroidInjector on every call from the one-entry receiver map;
   * injectApp calls it once per App.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> receiverInjector() {
    return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(receiverInjectorMap());
  }

  /**
   * The raw Provider cast makes receiverBuilderProvider fit the map's declared value type.
   */
  private Map<Class<? extends BroadcastReceiver>,
      Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
      receiverInjectorMap() {
    return ImmutableMap.<Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
        of(NotificationBroadcastReceiver.class, (Provider) receiverBuilderProvider);
  }

  /**
   * Order matters: each factory captures the provider fields passed to it at creation, so a
   * provider must be assigned before any factory that takes it, or that factory would hold null.
   * For example, appPreferencesHelperProvider precedes appPreferences, and Gson, OkHttp and the Rx
   * adapter all precede Retrofit.
   */
  private void initialize(final Builder builder) {
    this.contextModule = ContextFactory.create(builder.appModule);
    this.sharedModule = AppNameFactory.create(builder.appModule);
    this.appPreferencesHelperProvider =
        DoubleCheck.provider(
            AppPreferencesHelperFactory.create(this.contextModule, this.sharedModule));
    this.appPreferences =
        DoubleCheck.provider(PreferencesHelperFactory.create(builder.appModule, this.appPreferencesHelperProvider));
    this.receiverBuilderProvider =
        new Provider<NotificationReceiverSubcomponent.Builder>() {
          @Override
          public NotificationReceiverSubcomponent.Builder get() {
            return new ReceiverInjectorBuilder();
          }
        };
    this.appModule = builder.appModule;
    this.provideGsonProvider =
        DoubleCheck.provider(ProvideGsonFactory.create(builder.networkModule));
    // httpModule must be set here, before the HTTP cache factory below receives it.
    this.httpModule = ApplicationProvider.create(builder.appModule);
    this.provideHttpCacheProvider =
        DoubleCheck.provider(ProvideHttpCacheFactory.create(builder.networkModule, httpModule));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ProvideOkHttpClientFactory.create(builder.networkModule, provideHttpCacheProvider));
    this.provideRxAdapterFactoryProvider =
        DoubleCheck.provider(ProvideRxAdapterFactory.create(builder.networkModule));
    // Retrofit is assembled from the three shared providers above, so the NetworkRequests and
    // ApiService built below rest on one Retrofit, one OkHttpClient and one Cache.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ProvideRetrofitFactory.create(
                builder.networkModule,
                provideGsonProvider,
                provideOkHttpClientProvider,
                provideRxAdapterFactoryProvider));
    this.provideNetworkRequestsProvider =
        DoubleCheck.provider(ProvideNetworkRequestsFactory.create(builder.networkModule, provideRetrofitProvider));
    this.apiServiceProvider = DoubleCheck.provider(NetworkServiceFactory.create(provideNetworkRequestsProvider));
    // One AppDatabase per component; every DAO provider below receives this same provider, so all
    // DAOs come from one database instance.
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(DatabaseFactory.create(builder.databaseModule));
    this.provideWordDaoProvider =
        DoubleCheck.provider(ProvideWordDaoFactory.create(builder.databaseModule, provideAppDatabaseProvider));
    this.provideUnitDaoProvider =
        DoubleCheck.provider(ProvideUnitDaoFactory.create(builder.databaseModule, provideAppDatabaseProvider));
    this.providePaketDaoProvider =
        DoubleCheck.provider(ProvidePaketDaoFactory.create(builder.databaseModule, provideAppDatabaseProvider));
    this.provideSessionDaoProvider = DoubleCheck.provider(ProvideSessionDaoFactory.create(builder.databaseModule, provideAppDatabaseProvider));
    this.provideStatsDaoProvider = DoubleCheck.provider(ProvideStatsDaoFactory.create(builder.databaseModule, provideAppDatabaseProvider));
    this.provideLexiconDaoProvider = DoubleCheck.provider(ProvideLexiconDaoFactory.create(builder.databaseModule, provideAppDatabaseProvider));
    // Placed last because it depends on provideWordDaoProvider.
    this.wordDataAccessProvider = DoubleCheck.provider(WordRepositoryFactory.create(builder.databaseModule, provideWordDaoProvider));
  }

  /**
   * Hands the App the shared preferences and a newly built receiver injector, and returns the same
   * App so callers may chain or ignore it.
   */
  @CanIgnoreReturnValue
  private App injectApp(App app) {
    AppMembersInjector.injectPreferences(app, appPreferences.get());
    AppMembersInjector.injectBroadcastReceiverInjector(app, receiverInjector());
    return app;
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public StudyTimeRepository getSettings() {
    return provideLexiconDaoProvider.get();
  }

  @Override
  public HardWordDao getWordRepository() {
    return provideSessionDaoProvider.get();
  }

  @Override
  public NotificationDao getWordListRepository() {
    return provideStatsDaoProvider.get();
  }

  @Override
  public ApiService getNetworkService() {
    return apiServiceProvider.get();
  }

  @Override
  public WordRepository getWordDataAccess() {
    return wordDataAccessProvider.get();
  }

  /**
   * Calls ContextFactory.provideContext with the stored module on every request instead of going
   * through a cached provider.
   */
  @Override
  public Context getContext() {
    return ContextFactory.provideContext(appModule);
  }

  @Override
  public UnitDao getUnitDao() {
    return provideUnitDaoProvider.get();
  }

  @Override
  public PaketDao getPaketDao() {
    return providePaketDaoProvider.get();
  }

  @Override
  public AppPreferences getPreferencesHelper() {
    return appPreferences.get();
  }

  /**
   * Collects the three modules. Each setter rejects null at once through
   * Preconditions.checkNotNull, and a later call replaces an earlier value.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private Builder() {}

    /**
     * Checks the modules in a fixed order, so with none set the exception names AppModule first;
     * the component is built only when all three are present.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }

  /**
   * Made fresh for each receiver by receiverBuilderProvider. seedInstance must be called with a
   * non-null receiver before build; otherwise build throws IllegalStateException naming
   * NotificationBroadcastReceiver.
   */
  private final class ReceiverInjectorBuilder extends NotificationReceiverSubcomponent.Builder {
    private NotificationBroadcastReceiver seedInstance;

    @Override
    public NotificationReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            NotificationBroadcastReceiver.class.getCanonicalName() + " must be set");
      }
      return new ReceiverInjector(this);
    }

    @Override
    public void seedInstance(NotificationBroadcastReceiver receiver) {
      this.seedInstance = Preconditions.checkNotNull(receiver);
    }
  }

  /**
   * Injects a NotificationBroadcastReceiver using the outer component's providers. The word
   * repository is the shared instance, while the hard-word and paket repositories are built anew
   * on each injection.
   */
  private final class ReceiverInjector implements NotificationReceiverSubcomponent {
    private ReceiverInjector(ReceiverInjectorBuilder builder) {}

    /**
     * New HardWordRepository per call, wrapping the component's single HardWordDao.
     */
    private HardWordRepository getNotifier() {
      return new HardWordRepository(provideSessionDaoProvider.get());
    }

    /**
     * New PaketRepository per call, built by PaketRepositoryFactory around the shared PaketDao.
     */
    private PaketRepository getPaketDao() {
      return PaketRepositoryFactory.newInstance(providePaketDaoProvider.get());
    }

    @CanIgnoreReturnValue
    private NotificationBroadcastReceiver injectNotificationBroadcastReceiver(
        NotificationBroadcastReceiver instance) {
      // Sets three fields in turn: the shared WordRepository, then the freshly built hard-word and
      // paket repositories.
      NotificationBroadcastReceiver_MembersInjector.injectWordDao(instance, wordDataAccessProvider.get());
      NotificationBroadcastReceiver_MembersInjector.injectHardWordRepository(instance, getNotifier());
      NotificationBroadcastReceiver_MembersInjector.injectPaketDao(instance, getPaketDao());
      return instance;
    }

    @Override
    public void inject(NotificationBroadcastReceiver receiver) {
      injectNotificationBroadcastReceiver(receiver);
    }
  }
}
