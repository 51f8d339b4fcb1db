package app.inject;

import android.content.Context;

import androidx.fragment.app.w0_2;

import app.network.api.SimulatorApi;

import interceptor.RequestInterceptor;
import interceptor.ResponseInterceptor;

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

import ixrarex.a0_2;
import ixrarex.b0_2;
import ixrarex.s_2;
import ixrarex.w_2;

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

import yb.u_2;

/**
 * Application-wide component. Each dependency is reached through a provider field backed by an
 * AppComponentProvider with a fixed index.
 */
public final class AppComponent extends ApplicationComponentBase {
  public final ApplicationContextModule appModule;

  public final AppComponent self = this;

  public Provider<SharedPrefProvider> defaultPrefsProvider;

  public Provider<EncryptedPrefProvider> encryptedPrefsProvider;

  public Provider<CommonUtils> commonUtilsProvider;

  public Provider<CollectPaymentRepository> transactionRepoProvider;

  public Provider<TemplateRepository> templateRepoProvider;

  public Provider<SimulatorApi> simulationServiceProvider;

  public Provider<b0_2> retrofitProvider;

  public Provider<kc.b_2> okHttpLoggingProvider;

  public Provider<NotificationRepository> linkInstrumentRepoProvider;

  public Provider<MandateRepository> mandateRepoProvider;

  public Provider<ObdaTecRepository> paymentInfoRepoProvider;

  public AppComponent(ApplicationContextModule appModule) {
    this.appModule = appModule;
    // Each index must match a case in AppComponentProvider.get(). An unmatched index throws
    // AssertionError on its first get().
    this.defaultPrefsProvider = DoubleCheck.provider(new AppComponentProvider<>(this, 1));
    this.encryptedPrefsProvider = DoubleCheck.provider(new AppComponentProvider<>(this, 2));
    // Providers reach each other through these fields. No get() may run before every field is
    // assigned, or it reads null.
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

  public static final class AppComponentProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    /**
     * Selects which dependency get() builds. Valid values are 0 to 10.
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
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
          Preconditions.checkNotNullFromProvides(context);
          // CommonUtils needs both preference providers, so building it reads cases 1 and 2 first.
          SharedPrefProvider sharedPrefProvider = appComponent.defaultPrefsProvider.get();
          EncryptedPrefProvider encryptedPrefProvider = appComponent.encryptedPrefsProvider.get();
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
          // Needs the service, so the first use here reaches cases 4, 5, 6 and 0 in turn.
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
          b0_2 retrofit = appComponent.retrofitProvider.get();
          lb.j_2.f(retrofit, "retrofit");
          // Proxy.newProxyInstance accepts only interfaces, so anything else is rejected here.
          if (!SimulationService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
          }
          // Breadth-first walk over SimulationService and all its super-interfaces. For example,
          // if it extended Base<T>, the message would name Base "which is an interface of"
          // SimulationService.
          ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
          deque.add(SimulationService.class);
          while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
              StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
              builder.append(candidate.getName());
              if (candidate != SimulationService.class) {
                builder.append(" which is an interface of ");
                builder.append(SimulationService.class.getName());
              }
              String message = builder.toString();
              throw new IllegalArgumentException(message);
            }
            Collections.addAll(deque, candidate.getInterfaces());
          }
          // Static methods are always skipped. Default methods are skipped only when platform.a is
          // true.
          if (retrofit.f) {
            w_2 platform = w_2.c;
            for (Method method : SimulationService.class.getDeclaredMethods()) {
              if (!(platform.a && method.isDefault())
                  && !Modifier.isStatic(method.getModifiers())) {
                retrofit.b(method);
              }
            }
          }
          // Every call on the returned object goes to the a0_2 handler.
          Object service = Proxy.newProxyInstance(SimulationService.class.getClassLoader(),
              new Class[]{SimulationService.class}, new a0_2(retrofit));
          lb.j_2.e(service, "retrofit.create(SimulationService::class.java)");
          return (T) service;
        }

        case 5: {
          // Builds the HTTP client and the REST adapter for the configured base URL.
          s4_2.j(appComponent.appModule.a);
          kc.b_2 loggingInterceptor = appComponent.okHttpLoggingProvider.get();
          // Case 0 never reads this case, so fetching CommonUtils here cannot loop back.
          CommonUtils requestUtils = appComponent.commonUtilsProvider.get();
          RequestInterceptor requestInterceptor = new RequestInterceptor(requestUtils);
          CommonUtils responseUtils = appComponent.commonUtilsProvider.get();
          ResponseInterceptor responseInterceptor = new ResponseInterceptor(responseUtils);
          CommonUtils commonUtils = appComponent.commonUtilsProvider.get();
          lb.j_2.f(loggingInterceptor, "okHttpLoggingInterceptor");
          lb.j_2.f(commonUtils, "commonUtils");
          String baseUrl = commonUtils.getBaseUrl();
          rc.a_2.a.f(w0_2.h("making retrofit object with baseURL = ", baseUrl));
          u_2.a_2 clientBuilder = new u_2.a_2();
          // Kept in this order: request, response, i3.a_2, then logging last.
          clientBuilder.c_3.add(requestInterceptor);
          clientBuilder.c_3.add(responseInterceptor);
          i3.a_2 networkInterceptor = new i3.a_2();
          clientBuilder.c_3.add(networkInterceptor);
          clientBuilder.c_3.add(loggingInterceptor);
          u_2 client = new u_2(clientBuilder);
          w_2 platform = w_2.c;
          ArrayList converterFactories = new ArrayList<>();
          ArrayList callAdapterFactories = new ArrayList<>();
          // A null base URL fails here with "baseUrl == null" before any parsing.
          Objects.requireNonNull(baseUrl, "baseUrl == null");
          yb.q_2.a_2 urlBuilder = new yb.q_2.a_2();
          urlBuilder.d(null, baseUrl);
          yb.q_2 url = urlBuilder.a();
          List<String> pathSegments = url.f;
          // The last segment is empty only when the path ends in "/". A path of "/api/" passes and
          // "/api" is rejected.
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + url;
            throw new IllegalArgumentException(message);
          }
          x7.h_2 gson = new x7.h_2();
          converterFactories.add(new pc.a_2(gson));
          Executor callbackExecutor = platform.a();
          // callAdapterFactories is empty, so this list holds only the defaults added next.
          ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
          oc.h_2 defaultCallAdapterFactory = new oc.h_2(callbackExecutor);
          int hasJava8Types = platform.a ? 1 : 0;
          // When hasJava8Types is 1, oc.e_2.a precedes the default factory. Otherwise the default
          // factory is the only adapter.
          adapterFactories.addAll(hasJava8Types != 0
              ? Arrays.asList(new oc.c.a_2[]{oc.e_2.a, defaultCallAdapterFactory})
              : Collections.singletonList(defaultCallAdapterFactory));
          // One Gson factory, plus the leading entry, plus hasJava8Types. That gives 1 + 1 + 1 = 3
          // when platform.a is set.
          int capacity = converterFactories.size() + 1 + hasJava8Types;
          ArrayList allConverterFactories = new ArrayList<>(capacity);
          // oc.a_2 goes ahead of Gson, and s_2.a goes last only when hasJava8Types is 1.
          allConverterFactories.add(new oc.a_2());
          allConverterFactories.addAll(converterFactories);
          allConverterFactories.addAll(hasJava8Types != 0 ? Collections.singletonList(s_2.a) : Collections.emptyList());
          // Both lists are wrapped unmodifiable, so nothing can be added through what b0_2
          // receives.
          List converters = Collections.unmodifiableList(allConverterFactories);
          List callAdapters = Collections.unmodifiableList(adapterFactories);
          return (T) new b0_2(client, url, converters, callAdapters);
        }

        case 6: {
          w0_2 logger = new w0_2();
          kc.b_2 logging = new kc.b_2(logger);
          logging.c = 2;
          return (T) logging;
        }

        case 7: {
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

        // Reached only for an index outside 0 to 10.
        default: throw new AssertionError(index);
      }
    }
  }

  @Override
  public final void injectApplication() {
  }

  @Override
  public final ServiceModule retainedComponentBuilder() {
    // Returns a new module on each call, all sharing this component.
    return new ServiceModule(self);
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // Always empty, so callers get no Boolean entries from this component.
    return Collections.<Boolean>emptySet();
  }
}
