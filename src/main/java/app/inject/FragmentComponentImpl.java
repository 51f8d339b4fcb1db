/*
 * Fragment-scoped injector. Each instance serves one fragment: inject() picks that fragment's
 * inject method by its runtime type and fills its fields from the application component's
 * providers. Fragments without injected fields get empty methods. View-model factory requests are
 * forwarded to the activity injector, so fragments share the activity's view-model setup. The
 * fragment passed at construction is the only one that inject() can reach.
 */
package app.inject;

import androidx.fragment.app.Fragment;

import com.valdano.simulator.ui.SettingsFragment;
import com.valdano.simulator.ui.collect.checkCollectReq.CheckCollectReqFragment;
import com.valdano.simulator.ui.collect.collectRequests.CollectRequestFragment;
import com.valdano.simulator.ui.collect.paymentInfo.PaymentInfoFragment;
import com.valdano.simulator.ui.collect.paymentInstrumentDialogFragment.PaymentInstrumentDialogFragment;
import com.valdano.simulator.ui.collect.result.PaymentFullPageResultFragment;
import com.valdano.simulator.ui.home.HomeFragment;
import com.valdano.simulator.ui.linkInstruments.LinkInstrumentsIntentFragment;
import com.valdano.simulator.ui.mandate.fragment.mandateDetail.MandateDetailFragment;
import com.valdano.simulator.ui.mandate.fragment.mandateList.MandateListFragment;
import com.valdano.simulator.ui.mandate.intent.MandateIntentFragment;
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.ObdaTecFragment;
import com.valdano.simulator.ui.obdaTec.fragment.result.ResultFragment;
import com.valdano.simulator.ui.template.templateInfo.TemplateInfoFragment;
import com.valdano.simulator.ui.template.templateList.TemplateListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment-level injector, built by FragmentHolder for one fragment. View models come from the
 * activity injector's factory.
 */
public final class FragmentComponentImpl extends AppComponentBase {
  /**
   * Source of the application-wide providers used for field injection.
   */
  public final AppComponent appComponent;

  /**
   * Parent injector whose view-model factory every fragment here reuses.
   */
  public final ActivityInjector activityInjector;

  /**
   * The fragment whose class selects the branch in inject(). It stays fixed for the life of this
   * component.
   */
  public final Fragment fragment;

  public FragmentComponentImpl(AppComponent appComponent, ActivityInjector activityInjector,
      Fragment fragment) {
    this.appComponent = appComponent;
    this.activityInjector = activityInjector;
    this.fragment = fragment;
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Because this delegates, a fragment and its activity resolve view models through the same
    // factory setup.
    return activityInjector.getHiltInternalFactoryFactory();
  }

  /**
   * Branches are tested in order and only the first match runs. A fragment type that is not
   * listed, or a null fragment, falls through with nothing injected.
   */
  @Override
  public final void inject() {
    // Hands the fragment this component was built for to its own injector. MpinFragment has none.
    if (fragment instanceof SettingsFragment) injectSettingsFragment((SettingsFragment) fragment);
    else if (fragment instanceof CheckCollectReqFragment) injectCheckCollectReqFragment((CheckCollectReqFragment) fragment);
    else if (fragment instanceof CollectRequestFragment) injectCollectRequestFragment((CollectRequestFragment) fragment);
    else if (fragment instanceof PaymentInfoFragment) injectPaymentInfoFragment((PaymentInfoFragment) fragment);
    else if (fragment instanceof PaymentInstrumentDialogFragment) injectPaymentInstrumentDialogFragment((PaymentInstrumentDialogFragment) fragment);
    else if (fragment instanceof PaymentFullPageResultFragment) injectPaymentFullPageResultFragment((PaymentFullPageResultFragment) fragment);
    else if (fragment instanceof HomeFragment) injectHomeFragment((HomeFragment) fragment);
    else if (fragment instanceof LinkInstrumentsIntentFragment) injectLinkInstrumentsIntentFragment((LinkInstrumentsIntentFragment) fragment);
    else if (fragment instanceof MandateDetailFragment) injectMandateDetailFragment((MandateDetailFragment) fragment);
    else if (fragment instanceof MandateListFragment) injectMandateListFragment((MandateListFragment) fragment);
    else if (fragment instanceof MandateIntentFragment) injectMandateIntentFragment((MandateIntentFragment) fragment);
    else if (fragment instanceof TemplateInfoFragment) injectTemplateInfoFragment((TemplateInfoFragment) fragment);
    else if (fragment instanceof TemplateListFragment) injectTemplateListFragment((TemplateListFragment) fragment);
    else if (fragment instanceof ResultFragment) injectResultFragment((ResultFragment) fragment);
    else if (fragment instanceof ObdaTecFragment) injectObdaTecFragment((ObdaTecFragment) fragment);
  }

  @Override
  public final void injectSettingsFragment(SettingsFragment fragment) {
    // Asks the provider each time this fragment is injected; whether that gives a shared instance
    // depends on the provider's binding.
    fragment.commonUtils = appComponent.commonUtilsProvider.get();
  }

  @Override
  public final void injectTemplateInfoFragment(TemplateInfoFragment fragment) {
    // TemplateInfoFragment and TemplateListFragment both read the default preferences through this
    // same provider.
    fragment.sharedPrefProvider = appComponent.defaultPrefsProvider.get();
  }

  @Override
  public final void injectTemplateListFragment(TemplateListFragment fragment) {
    fragment.sharedPrefProvider = appComponent.defaultPrefsProvider.get();
  }

  // The fragments below have no injected fields; their view models come through the factory.
  @Override
  public final void injectCheckCollectReqFragment(CheckCollectReqFragment fragment) {
  }

  @Override
  public final void injectCollectRequestFragment(CollectRequestFragment fragment) {
  }

  @Override
  public final void injectPaymentInfoFragment(PaymentInfoFragment fragment) {
  }

  @Override
  public final void injectPaymentInstrumentDialogFragment(PaymentInstrumentDialogFragment fragment) {
  }

  @Override
  public final void injectPaymentFullPageResultFragment(PaymentFullPageResultFragment fragment) {
  }

  @Override
  public final void injectHomeFragment(HomeFragment fragment) {
  }

  @Override
  public final void injectLinkInstrumentsIntentFragment(LinkInstrumentsIntentFragment fragment) {
  }

  @Override
  public final void injectMandateDetailFragment(MandateDetailFragment fragment) {
  }

  @Override
  public final void injectMandateListFragment(MandateListFragment fragment) {
  }

  @Override
  public final void injectMandateIntentFragment(MandateIntentFragment fragment) {
  }

  @Override
  public final void injectResultFragment(ResultFragment fragment) {
    // ResultFragment, like SettingsFragment, gets commonUtils. These two and the two template
    // fragments are the only ones whose fields are set here.
    fragment.commonUtils = appComponent.commonUtilsProvider.get();
  }

  @Override
  public final void injectObdaTecFragment(ObdaTecFragment fragment) {
  }
}
