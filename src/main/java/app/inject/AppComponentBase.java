package app.inject;

import broadcast.GeneratedBroadcastComponent;
import collectnav.GeneratedCollectNavComponent;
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

/**
 * Aggregates the generated component interfaces into one base. It adds no members, so a concrete
 * subclass must implement every method they declare.
 */
public abstract class AppComponentBase implements GeneratedAppComponent, GeneratedServiceComponent, GeneratedFragmentComponent, GeneratedCollectNavComponent, GeneratedBroadcastComponent, GeneratedPaymentResultComponent, GeneratedViewComponent, GeneratedDialogComponent, GeneratedViewModelComponent, GeneratedWorkerComponent, GeneratedMandateComponent, GeneratedSubcomponent, GeneratedTemplateListComponent, FragmentInjector, GeneratedUpiResultComponent, GeneratedObdaTecComponent, wa.a_2.b_2, ya.a_2 {
}
