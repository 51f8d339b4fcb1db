/*
 * Activity-scoped component built by ScopeHolder: it fills the injected fields of MainActivity
 * from the application component and supplies the view-model factory inputs and fragment builders.
 * It shares the application and retained components with every object it creates. App-level
 * singletons such as CommonUtils therefore reach activities, fragments and view models as the same
 * instances.
 */
package app.inject;

import android.app.Activity;

import com.valdano.simulator.ui.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActivityInjector extends ActivityComponentBase {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public final ActivityInjector self = this;

  public final Activity activity;

  public ActivityInjector(AppComponent appComponent, ActivityComponent activityComponent,
      Activity activity) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    this.activity = activity;
  }

  // Class names of the view models that the factory may create.
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Keep this list in step with the keys bound in ViewModelMapFactory.getHiltViewModelMap(). A name listed here
    // with no key there has no provider.
    List list = new ArrayList<>(12);
    list.add("com.valdano.simulator.ui.collect.checkCollectReq.CheckCollectReqViewModel");
    list.add("com.valdano.simulator.ui.collect.collectRequests.CollectRequestViewModel");
    list.add("com.valdano.simulator.ui.linkInstruments.LinkInstrumentsIntentViewModel");
    list.add("com.valdano.simulator.ui.mandate.intent.MandateIntentViewModel");
    list.add("com.valdano.simulator.ui.mandate.fragment.mandateList.MandateListViewModel");
    list.add("com.valdano.simulator.ui.collect.result.PaymentFullPageResultViewModel");
    list.add("com.valdano.simulator.ui.collect.paymentInfo.PaymentInfoViewModel");
    list.add("com.valdano.simulator.ui.collect.paymentInstrumentDialogFragment.PaymentInstrumentDialogFragmentViewModel");
    list.add("com.valdano.simulator.ui.obdaTec.fragment.result.ResultViewModel");
    list.add("com.valdano.simulator.ui.template.templateInfo.TemplateInfoViewModel");
    list.add("com.valdano.simulator.ui.template.templateList.TemplateListViewModel");
    list.add("com.valdano.simulator.ui.obdaTec.fragment.obdaTec.ObdaTecViewModel");
    // With twelve names the third branch runs and gives an unmodifiable HashSet; the first two
    // branches matter only if the list shrinks to zero or one name.
    Set set = list.isEmpty() ? Collections.emptySet()
        : list.size() == 1 ? Collections.singleton(list.get(0))
        : Collections.unmodifiableSet(new HashSet<>(list));
    // The holder builds a new ViewModelMapFactory on each build(), and that factory's providers
    // create the view models named above.
    ViewModelHolder viewModelHolder = new ViewModelHolder(appComponent, activityComponent);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, viewModelHolder);
  }

  @Override
  public final void onPause() {

  }

  @Override
  public final void injectMainActivity(MainActivity activity) {
    // The provider is DoubleCheck-cached in AppComponent, so every activity receives the same
    // CommonUtils instance.
    activity.commonUtils = appComponent.commonUtilsProvider.get();
  }

  /**
   * Activities of any other type fail the instanceof check and get no injection. So does a null
   * activity, which occurs when ScopeHolder.activity() was never called.
   */
  @Override
  public final void inject() {
    // Fills the injected fields of the activity this injector was built for.
    if (activity instanceof MainActivity) {
      injectMainActivity((MainActivity) activity);
    }
  }

  @Override
  public final FragmentHolder fragmentComponentBuilder() {
    // Each call returns a new builder, and the fragment must be set on it before build().
    return new FragmentHolder(appComponent, activityComponent, self);
  }
}
