/*
 * Declares no members. It gathers Hilt's fragment component, the fragment view-model entry point,
 * FragmentInjector and many generated component interfaces into one abstract type, so a single
 * subclass can stand in for all of them. A class extending it must implement every method those
 * interfaces declare.
 */
package app.inject;

import broadcast.GeneratedBroadcastComponent;
import collectnav.GeneratedCollectNavComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dialog.GeneratedDialogComponent;
import entry.GeneratedAppComponent;
import fragment.GeneratedFragmentComponent;
import app.mpin.hilt.FragmentInjector;
import mandate.GeneratedMandateComponent;
import paymentresult.GeneratedPaymentResultComponent;
import service.GeneratedServiceComponent;
import subcomponent.GeneratedSubcomponent;
import templatelist.GeneratedTemplateListComponent;
import obdatec.GeneratedObdaTecComponent;
import upiresult.GeneratedUpiResultComponent;
import view.GeneratedViewComponent;
import viewmodelentry.GeneratedViewModelComponent;
import worker.GeneratedWorkerComponent;

public abstract class AppComponentBase implements FragmentComponent, GeneratedAppComponent, GeneratedServiceComponent, GeneratedFragmentComponent, GeneratedCollectNavComponent, GeneratedBroadcastComponent, GeneratedPaymentResultComponent, GeneratedViewComponent, GeneratedDialogComponent, GeneratedViewModelComponent, GeneratedWorkerComponent, GeneratedMandateComponent, GeneratedSubcomponent, GeneratedTemplateListComponent, FragmentInjector, GeneratedUpiResultComponent, GeneratedObdaTecComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
