/*
 * Application-wide singleton graph: it wires preferences, CommonUtils, the HTTP stack, the
 * SimulatorApi service and five repositories. Each sits behind a DoubleCheck-cached provider, so
 * it is built once on first use. One AppComponentProvider class serves every binding, picks what
 * to build by its index, and pulls dependencies from the sibling provider fields. The chain runs
 * from the repositories to SimulatorApi, Retrofit, the logging interceptor and CommonUtils, and
 * CommonUtils in turn needs both preference providers. The constructor builds nothing, so objects
 * appear only when get() is first called.
 */
package app.inject;

import android.content.Context;

import timber.log.Timber;

import app.network.api.SimulatorApi;

import app.network.headers.AuthorizationInterceptor;
import app.network.headers.CommonHeadersInterceptor;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.http.interceptor.PassThroughInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.Gson;

import prefs.EncryptedPrefProvider;
import prefs.EncryptedPrefProviderImpl;
import com.valdano.simulator.app.prefs.SharedPrefProvider;
import com.valdano.simulator.app.prefs.SharedPrefProviderImpl;

import app.data.repository.CollectPaymentRepository;
import app.data.repository.CollectPaymentRepositoryImpl;
import app.data.repository.NotificationRepository;
import app.data.repository.NotificationRepositoryImpl;
import app.data.repository.MandateRepository;
import app.data.repository.MandateRepositoryImpl;
import app.data.repository.ObdaTecRepository;
import app.data.repository.ObdaTecRepositoryImpl;
import app.data.repository.TemplateRepository;
import app.data.repository.TemplateRepositoryImpl;

import com.valdano.simulator.app.util.CommonUtils;
import com.valdano.simulator.app.util.CommonUtilsImpl;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppComponent extends ApplicationComponentBase {
  public final ApplicationContextModule appModule;

  public final AppComponent self = this;

  public Provider<SharedPrefProvider> defaultPrefsProvider;

  public Provider<EncryptedPrefProvider> encryptedPrefsProvider;

  public Provider<CommonUtils> commonUtilsProvider;

  public Provider<CollectPaymentRepository> transactionRepoProvider;

  public Provider<TemplateRepository> templateRepoProvider;

  public Provider<SimulatorApi> simulationServiceProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<HttpLoggingInterceptor> okHttpLoggingProvider;

  public Provider<NotificationRepository> linkInstrumentRepoProvider;

  public Provider<MandateRepository> mandateRepoProvider;

  public Provider<ObdaTecRepository> paymentInfoRepoProvider;

  public AppComponent(ApplicationContextModule appModule) {
    this.appModule = appModule;
    // Index mapping: 0 CommonUtils, 1 shared preferences, 2 encrypted preferences, 3
    // CollectPaymentRepository, 4 SimulatorApi, 5 Retrofit, 6 logging interceptor, 7
    // NotificationRepository, 8 MandateRepository, 9 ObdaTecRepository, 10 TemplateRepository.
    // Each index must match its case in AppComponentProvider.get().
    this.defaultPrefsProvider = DoubleCheck.provider(new AppComponentProvider<>(this, 1));
    this.encryptedPrefsProvider = DoubleCheck.provider(new AppComponentProvider<>(this, 2));
    this.commonUtilsProvider = DoubleCheck.provider(new AppComponentProvider<>(this, 0));
    this.okHttpLoggingProvider = DoubleCheck.provider(new AppComponentProvider<>(this, 6));
    this.retrofitProvider = DoubleCheck.provider(new AppComponentProvider<>(this, 5));
    this.simulationServiceProvider = DoubleCheck.provider(new AppComponentProvider<>(this, 4));
    this.transactionRepoProvider = DoubleCheck.provider(new AppComponentProvider<>(this, 3));
    this.linkInstrumentRepoProvider = DoubleCheck.provider(new AppComponentProvider<>(this, 7));
    this.mandateRepoProvider = DoubleCheck.provider(new AppComponentProvider<>(this, 8));
    this.paymentInfoRepoProvider = DoubleCheck.provider(new AppComponentProvider<>(this, 9));
    this.templateRepoProvider = DoubleCheck.provider(new AppComponentProvider<>(this, 10));
  }

  /**
   * Unwrapped provider that builds one binding per call. It relies on the DoubleCheck wrapper in
   * the constructor for caching, so calling get() on it directly builds a fresh object each time.
   */
  public static final class AppComponentProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    /**
     * Selects the case in get(); a value outside 0 to 10 makes get() throw AssertionError.
     */
    public final int index;

    public AppComponentProvider(AppComponent appComponent, int index) {
      this.appComponent = appComponent;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      switch (index) {
        case 0: {
          // Both preference providers are cached, so this CommonUtils shares their instances with
          // the repositories and view models.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
          Preconditions.checkNotNullFromProvides(context);
          SharedPrefProvider sharedPrefProvider = appComponent.defaultPrefsProvider.get();
          EncryptedPrefProvider encryptedPrefProvider = appComponent.encryptedPrefsProvider.get();
          // Objects.requireNonNull throws NullPointerException with the given name as its message
          // if a dependency is null.
          Objects.requireNonNull(sharedPrefProvider, "defaultSharedPrefProvider");
          Objects.requireNonNull(encryptedPrefProvider, "encryptedPrefProvider");
          return (T) new CommonUtilsImpl(context, sharedPrefProvider, encryptedPrefProvider);
        }

        case 1: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
          Preconditions.checkNotNullFromProvides(context);
          return (T) new SharedPrefProviderImpl(context);
        }

        case 2: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
          Preconditions.checkNotNullFromProvides(context);
          return (T) new EncryptedPrefProviderImpl(context);
        }

        case 3: {
          // Fetching the service here triggers the whole HTTP chain (Retrofit, interceptors,
          // CommonUtils) on the first repository request.
          SimulatorApi simulationService = appComponent.simulationServiceProvider.get();
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
          Preconditions.checkNotNullFromProvides(context);
          SharedPrefProvider sharedPrefProvider = appComponent.defaultPrefsProvider.get();
          Objects.requireNonNull(simulationService, "simulationService");
          Objects.requireNonNull(sharedPrefProvider, "sharedPrefProvider");
          return (T) new CollectPaymentRepositoryImpl(simulationService, context, sharedPrefProvider);
        }

        case 4: {
          // Validates the service interface and creates its proxy.
          Retrofit retrofit = appComponent.retrofitProvider.get();
          Objects.requireNonNull(retrofit, "retrofit");
          if (!SimulatorApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
          }
          // Breadth-first walk over SimulatorApi and all its super-interfaces. For example,
          // if it extended Base<T>, the message would name Base "which is an interface of"
          // SimulatorApi.
          ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
          deque.add(SimulatorApi.class);
          // The loop ends when the deque empties, once every super-interface has been checked. An
          // interface reached by two paths is checked twice, which only repeats the same test.
          while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
              StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
              builder.append(candidate.getName());
              if (candidate != SimulatorApi.class) {
                builder.append(" which is an interface of ");
                builder.append(SimulatorApi.class.getName());
              }
              String message = builder.toString();
              throw new IllegalArgumentException(message);
            }
            // getInterfaces() returns direct super-interfaces only, so appending them to the back
            // makes the walk proceed one level at a time.
            Collections.addAll(deque, candidate.getInterfaces());
          }
          // Every call on the returned object goes to the handler of Retrofit's proxy.
          Object service = retrofit.create(SimulatorApi.class);
          return (T) service;
        }

        case 5: {
          // Builds the HTTP client and the REST adapter for the configured base URL.
          Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
          HttpLoggingInterceptor loggingInterceptor = appComponent.okHttpLoggingProvider.get();
          // These three get() calls return the same cached CommonUtils, so both interceptors and
          // the base URL lookup share one instance.
          CommonUtils requestUtils = appComponent.commonUtilsProvider.get();
          AuthorizationInterceptor authorizationInterceptor = new AuthorizationInterceptor(requestUtils);
          CommonUtils responseUtils = appComponent.commonUtilsProvider.get();
          CommonHeadersInterceptor commonHeadersInterceptor = new CommonHeadersInterceptor(responseUtils);
          CommonUtils commonUtils = appComponent.commonUtilsProvider.get();
          Objects.requireNonNull(loggingInterceptor, "okHttpLoggingInterceptor");
          Objects.requireNonNull(commonUtils, "commonUtils");
          String baseUrl = commonUtils.getBaseUrl();
          Timber.d("making retrofit object with baseURL = " + baseUrl);
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          // Kept in this order: authorization, common headers, pass-through, then logging last.
          clientBuilder.addInterceptor(authorizationInterceptor);
          clientBuilder.addInterceptor(commonHeadersInterceptor);
          clientBuilder.addInterceptor(new PassThroughInterceptor());
          // OkHttp runs application interceptors in the order they were added, so the logging
          // interceptor sees each request after the first three have changed it.
          clientBuilder.addInterceptor(loggingInterceptor);
          OkHttpClient client = clientBuilder.build();
          Objects.requireNonNull(baseUrl, "baseUrl == null");
          // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
          // https URL.
          HttpUrl url = HttpUrl.get(baseUrl);
          List<String> pathSegments = url.pathSegments();
          // A trailing slash leaves an empty last path segment. A path ending in /api/ gives
          // segments ["api", ""] and passes, and a bare host gives [""] and passes. A path ending
          // in /api gives ["api"] and throws.
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + url;
            throw new IllegalArgumentException(message);
          }
          return (T) new Retrofit.Builder()
              .client(client)
              .baseUrl(url)
              .addConverterFactory(GsonConverterFactory.create(new Gson()))
              .build();
        }

        case 6: {
          HttpLoggingInterceptor logging = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
          // BASIC logs only the request and response lines, not headers or bodies.
          logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
          return (T) logging;
        }

        case 7: {
          // Cases 7 to 10 each wrap the one shared SimulatorApi instance in a repository.
          SimulatorApi simulationService = appComponent.simulationServiceProvider.get();
          Objects.requireNonNull(simulationService, "simulationService");
          return (T) new NotificationRepositoryImpl(simulationService);
        }

        case 8: {
          SimulatorApi simulationService = appComponent.simulationServiceProvider.get();
          Objects.requireNonNull(simulationService, "simulationService");
          return (T) new MandateRepositoryImpl(simulationService);
        }

        case 9: {
          SimulatorApi simulationService = appComponent.simulationServiceProvider.get();
          Objects.requireNonNull(simulationService, "simulationService");
          return (T) new ObdaTecRepositoryImpl(simulationService);
        }

        case 10: {
          SimulatorApi simulationService = appComponent.simulationServiceProvider.get();
          Objects.requireNonNull(simulationService, "simulationService");
          return (T) new TemplateRepositoryImpl(simulationService);
        }

        // Reached only for an index with no case; every provider built in the constructor uses 0
        // to 10.
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Has no fields to inject, so this does nothing; BaseApplication.onCreate() still calls it once.
   */
  @Override
  public final void injectApplication() {
  }

  @Override
  public final ServiceModule retainedComponentBuilder() {
    // Returns a new builder on each call, and each build() on it yields a separate
    // ActivityComponent.
    return new ServiceModule(self);
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set contributes no value for this Hilt flag.
    return Collections.<Boolean>emptySet();
  }
}
