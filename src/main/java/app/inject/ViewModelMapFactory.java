/*
 * Maps view-model class names to providers that construct those view models from AppComponent's
 * singletons. The constructor makes twelve ViewModelProvider objects, each fixed to one index.
 * getHiltViewModelMap() binds each provider to the fully qualified name of the class its case
 * builds. The providers are not cached, so every get() builds a new view model, but the
 * repositories, CommonUtils and preferences passed in are shared application-wide instances.
 * Adding a view model takes a new field, index and case, a map entry, and the same name in
 * ActivityInjector's list.
 */
package app.inject;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.valdano.simulator.ui.collect.checkCollectReq.CheckCollectReqViewModel;
import com.valdano.simulator.ui.collect.collectRequests.CollectRequestViewModel;
import com.valdano.simulator.ui.collect.paymentInfo.PaymentInfoViewModel;
import com.valdano.simulator.ui.collect.paymentInstrumentDialogFragment.PaymentInstrumentDialogFragmentViewModel;
import com.valdano.simulator.ui.collect.result.PaymentFullPageResultViewModel;
import com.valdano.simulator.ui.linkInstruments.LinkInstrumentsIntentViewModel;
import com.valdano.simulator.ui.mandate.fragment.mandateList.MandateListViewModel;
import com.valdano.simulator.ui.mandate.intent.MandateIntentViewModel;
import com.valdano.simulator.ui.template.templateInfo.TemplateInfoViewModel;
import com.valdano.simulator.ui.template.templateList.TemplateListViewModel;
import com.valdano.simulator.ui.obdaTec.fragment.result.ResultViewModel;
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.ObdaTecViewModel;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import com.valdano.simulator.app.prefs.SharedPrefProvider;

import app.data.repository.CollectPaymentRepository;

import com.valdano.simulator.app.util.CommonUtils;

public final class ViewModelMapFactory extends ViewModelComponentBase {
  public ViewModelProvider viewModelProviderA;

  public ViewModelProvider viewModelProviderB;

  public ViewModelProvider viewModelProviderC;

  public ViewModelProvider viewModelProviderD;

  public ViewModelProvider viewModelProviderE;

  public ViewModelProvider viewModelProviderF;

  public ViewModelProvider viewModelProviderG;

  public ViewModelProvider viewModelProviderH;

  public ViewModelProvider viewModelProviderI;

  public ViewModelProvider viewModelProviderJ;

  public ViewModelProvider viewModelProviderK;

  public ViewModelProvider viewModelProviderL;

  /**
   * Index n here must match case n in ViewModelProvider.get() and the key bound to that field in
   * getHiltViewModelMap().
   */
  public ViewModelMapFactory(AppComponent appComponent, ActivityComponent activityComponent) {
    // Fields A to L take indexes 0 to 11 in order, so field A builds CheckCollectReqViewModel and
    // field L builds ObdaTecViewModel.
    this.viewModelProviderA = new ViewModelProvider<>(appComponent, 0);
    this.viewModelProviderB = new ViewModelProvider<>(appComponent, 1);
    this.viewModelProviderC = new ViewModelProvider<>(appComponent, 2);
    this.viewModelProviderD = new ViewModelProvider<>(appComponent, 3);
    this.viewModelProviderE = new ViewModelProvider<>(appComponent, 4);
    this.viewModelProviderF = new ViewModelProvider<>(appComponent, 5);
    this.viewModelProviderG = new ViewModelProvider<>(appComponent, 6);
    this.viewModelProviderH = new ViewModelProvider<>(appComponent, 7);
    this.viewModelProviderI = new ViewModelProvider<>(appComponent, 8);
    this.viewModelProviderJ = new ViewModelProvider<>(appComponent, 9);
    this.viewModelProviderK = new ViewModelProvider<>(appComponent, 10);
    this.viewModelProviderL = new ViewModelProvider<>(appComponent, 11);
  }

  /**
   * Builds a new view model on each get() and holds no cache, so every request through the map
   * yields a fresh instance.
   */
  public static final class ViewModelProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    /**
     * Selects the case in get(); values outside 0 to 11 throw AssertionError.
     */
    public final int index;

    public ViewModelProvider(AppComponent appComponent, int index) {
      this.appComponent = appComponent;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      switch (index) {
        case 0: {
          // Only this model receives the Application, which Contexts.getApplication unwraps from
          // the application context.
          CollectPaymentRepository repository = appComponent.transactionRepoProvider.get();
          CommonUtils commonUtils = appComponent.commonUtilsProvider.get();
          SharedPrefProvider sharedPrefProvider = appComponent.defaultPrefsProvider.get();
          Application application = Contexts.getApplication(
              ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
          // checkNotNullFromProvides throws NullPointerException if no Application could be
          // obtained.
          Preconditions.checkNotNullFromProvides(application);
          return (T) new CheckCollectReqViewModel(repository, commonUtils, sharedPrefProvider, application);
        }

        // All these get() calls return cached singletons, so case 1 and case 5, for example, share
        // one CollectPaymentRepository.
        case 1: return (T) new CollectRequestViewModel(appComponent.transactionRepoProvider.get(), appComponent.commonUtilsProvider.get());

        // linkInstrumentRepoProvider supplies the NotificationRepository built by AppComponent
        // index 7.
        case 2: return (T) new LinkInstrumentsIntentViewModel(appComponent.linkInstrumentRepoProvider.get(), appComponent.defaultPrefsProvider.get(), appComponent.commonUtilsProvider.get());

        // Cases 3 and 4 share the same cached MandateRepository.
        case 3: return (T) new MandateIntentViewModel(appComponent.mandateRepoProvider.get(), appComponent.commonUtilsProvider.get());

        case 4: return (T) new MandateListViewModel(appComponent.mandateRepoProvider.get(), appComponent.commonUtilsProvider.get());

        case 5: return (T) new PaymentFullPageResultViewModel(appComponent.transactionRepoProvider.get(), appComponent.commonUtilsProvider.get());

        // paymentInfoRepoProvider supplies the ObdaTecRepository, which cases 6, 7, 8 and 11
        // share.
        case 6: return (T) new PaymentInfoViewModel(appComponent.paymentInfoRepoProvider.get(), appComponent.commonUtilsProvider.get());

        // Argument order follows the constructor: ObdaTec repository, CollectPayment repository,
        // then CommonUtils.
        case 7: return (T) new PaymentInstrumentDialogFragmentViewModel(appComponent.paymentInfoRepoProvider.get(), appComponent.transactionRepoProvider.get(), appComponent.commonUtilsProvider.get());

        // Takes two repositories, ObdaTec then Mandate, with CommonUtils between them.
        case 8: return (T) new ResultViewModel(appComponent.paymentInfoRepoProvider.get(), appComponent.commonUtilsProvider.get(), appComponent.mandateRepoProvider.get());

        // This model and ObdaTecViewModel take a single repository and no CommonUtils.
        case 9: return (T) new TemplateInfoViewModel(appComponent.templateRepoProvider.get());

        // Unlike TemplateInfoViewModel in case 9, this one also takes CommonUtils.
        case 10: return (T) new TemplateListViewModel(appComponent.templateRepoProvider.get(), appComponent.commonUtilsProvider.get());

        case 11: return (T) new ObdaTecViewModel(appComponent.paymentInfoRepoProvider.get());

        // Thrown only for an index outside 0 to 11, which the constructor never assigns.
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Builds a new map on each call, but the providers in it are this factory's fields, so repeated
   * calls return the same provider objects.
   */
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // Keys are fully qualified class names and must match the set built in
    // ActivityInjector.getHiltInternalFactoryFactory().
    Map map = new LinkedHashMap<>(16);
    map.put("com.valdano.simulator.ui.collect.checkCollectReq.CheckCollectReqViewModel", viewModelProviderA);
    map.put("com.valdano.simulator.ui.collect.collectRequests.CollectRequestViewModel", viewModelProviderB);
    map.put("com.valdano.simulator.ui.linkInstruments.LinkInstrumentsIntentViewModel", viewModelProviderC);
    map.put("com.valdano.simulator.ui.mandate.intent.MandateIntentViewModel", viewModelProviderD);
    map.put("com.valdano.simulator.ui.mandate.fragment.mandateList.MandateListViewModel", viewModelProviderE);
    map.put("com.valdano.simulator.ui.collect.result.PaymentFullPageResultViewModel", viewModelProviderF);
    map.put("com.valdano.simulator.ui.collect.paymentInfo.PaymentInfoViewModel", viewModelProviderG);
    map.put("com.valdano.simulator.ui.collect.paymentInstrumentDialogFragment.PaymentInstrumentDialogFragmentViewModel", viewModelProviderH);
    map.put("com.valdano.simulator.ui.obdaTec.fragment.result.ResultViewModel", viewModelProviderI);
    map.put("com.valdano.simulator.ui.template.templateInfo.TemplateInfoViewModel", viewModelProviderJ);
    map.put("com.valdano.simulator.ui.template.templateList.TemplateListViewModel", viewModelProviderK);
    map.put("com.valdano.simulator.ui.obdaTec.fragment.obdaTec.ObdaTecViewModel", viewModelProviderL);
    // With entries present the map is wrapped as unmodifiable, so callers cannot add or replace
    // providers; the empty branch applies only if no entries are put.
    return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
  }
}
