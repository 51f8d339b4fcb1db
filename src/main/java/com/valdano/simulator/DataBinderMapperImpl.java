/*
 * Maps data-bound layouts to their binding classes, and back from view tags. getLayoutId turns a
 * view's tag string into a layout resource id. getDataBinder takes a layout id and a view,
 * converts the resource id to a local number from 1 to 23 through layoutIds, checks the view's
 * tag, and then constructs a new binding object. convertBrIdToString turns binding variable ids
 * back into names by indexing a fixed array. Three tables must stay in step: layoutIds, the switch
 * and the tag map each hold every layout once, with the same tag string.
 */
package com.valdano.simulator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.AmountItemBindingImpl;
import app.ui.binding.CheckCollectReqBindingImpl;
import app.ui.binding.CollectRequestsBindingImpl;
import app.ui.binding.ConfirmationAnimBinding;
import app.ui.binding.ConfirmationBindingImpl;
import app.ui.binding.HomeItemBindingImpl;
import app.ui.binding.LinkInstrumentsBindingImpl;
import app.ui.binding.ListItemBinding;
import app.ui.binding.MainMenuBindingImpl;
import app.ui.binding.MandateDetailBindingImpl;
import app.ui.binding.MandateIntentBinding2;
import app.ui.binding.MandateListBinding;
import app.ui.binding.MerchantTemplateBinding;
import app.ui.binding.MpinScreenBindingImpl;
import app.ui.binding.OneClickPaymentBindingImpl;
import app.ui.binding.PaymentInfoBindingImpl;
import app.ui.binding.PaymentInstrumentBindingImpl;
import app.ui.binding.RedirectStatusBinding;
import app.ui.binding.TemplateFlowBindingImpl;
import app.ui.binding.TemplateItemBindingImpl;
import app.ui.binding.TemplateListBindingImpl;
import app.ui.binding.ObdaTecBindingImpl;
import app.ui.binding.VerifiedRequestBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are the local case numbers 1 to 23 used by the
     * switch in getDataBinder. The value 0 is never stored, because SparseIntArray.get returns 0
     * for a missing key and getDataBinder treats 0 as "not ours". The array is filled once in the
     * static block, before any method of the class can run.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The capacity of 23 equals the number of puts below, so the array never has to grow;
        // lookup and layoutIds refer to the same object.
        SparseIntArray lookup = new SparseIntArray(23);
        layoutIds = lookup;

        // Each number must be unique and must match its case label exactly; a layout given the
        // wrong number would build another layout's binding class, or fail that case's tag check
        // and throw.
        layoutIds.put(R.layout.fragment_alert, 1);
        layoutIds.put(R.layout.fragment_check_collect_req, 2);
        layoutIds.put(R.layout.fragment_collect_request, 3);
        layoutIds.put(R.layout.fragment_home, 4);
        layoutIds.put(R.layout.fragment_link_instruments_intent, 5);
        layoutIds.put(R.layout.fragment_mandate_detail, 6);
        layoutIds.put(R.layout.fragment_mandate_intent, 7);
        layoutIds.put(R.layout.fragment_mandate_list, 8);
        layoutIds.put(R.layout.fragment_mpin, 9);
        layoutIds.put(R.layout.fragment_one_click_payment, 10);
        layoutIds.put(R.layout.fragment_payment_full_page_result, 11);
        layoutIds.put(R.layout.fragment_payment_info, 12);
        layoutIds.put(R.layout.fragment_payment_instrument_dialog, 13);
        layoutIds.put(R.layout.fragment_result, 14);
        layoutIds.put(R.layout.fragment_template_info, 15);
        layoutIds.put(R.layout.fragment_template_list, 16);
        layoutIds.put(R.layout.fragment_upi_intent, 17);
        layoutIds.put(R.layout.item_collect_request, 18);
        layoutIds.put(R.layout.item_current_template, 19);
        layoutIds.put(R.layout.item_home, 20);
        layoutIds.put(R.layout.item_mandate_list, 21);
        layoutIds.put(R.layout.item_template_list, 22);
        layoutIds.put(R.layout.upi_list_item, 23);
    }

    /**
     * Returns a new one-element list on each call, holding the mapper from the data binding base
     * adapters library, so the data binding runtime can also look up layouts there.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves the binding in two steps: the resource id is mapped to a local number, then the
     * view's tag must equal the exact tag string for that layout. For example,
     * R.layout.fragment_home gives 4, and a view tagged "layout/fragment_home_0" then yields a new
     * MainMenuBindingImpl. Layout ids missing from layoutIds give 0 and fall through to null
     * without the tag being read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of these 23, so views of
            // layouts this mapper does not handle are never rejected here.
            final Object tag = view.getTag();
            // A view with no tag cannot be matched to any layout, so this case throws instead of
            // returning null as the unknown-layout case does.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only this switch fixes which binding class goes with each layout; no naming rule
            // does. For example, fragment_alert builds ConfirmationAnimBinding and
            // fragment_upi_intent builds ObdaTecBindingImpl. Each case throws
            // IllegalArgumentException naming its layout when the tag differs, and every number
            // from 1 to 23 has a case, so no value found in layoutIds falls out of the switch.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/fragment_alert_0".equals(tag)) {
                        return new ConfirmationAnimBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_alert is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_check_collect_req_0".equals(tag)) {
                        return new CheckCollectReqBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_collect_req is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_collect_request_0".equals(tag)) {
                        return new CollectRequestsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collect_request is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new MainMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/fragment_link_instruments_intent_0".equals(tag)) {
                        return new LinkInstrumentsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_link_instruments_intent is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_mandate_detail_0".equals(tag)) {
                        return new MandateDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mandate_detail is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/fragment_mandate_intent_0".equals(tag)) {
                        return new MandateIntentBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mandate_intent is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_mandate_list_0".equals(tag)) {
                        return new MandateListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mandate_list is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/fragment_mpin_0".equals(tag)) {
                        return new MpinScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mpin is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/fragment_one_click_payment_0".equals(tag)) {
                        return new OneClickPaymentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_one_click_payment is invalid. Received: " + tag);
                }
                // Case 11 pairs fragment_payment_full_page_result with ConfirmationBindingImpl,
                // while case 14, fragment_result, uses RedirectStatusBinding; keep the two apart
                // when editing.
                case 11: {
                    if ("layout/fragment_payment_full_page_result_0".equals(tag)) {
                        return new ConfirmationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_full_page_result is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/fragment_payment_info_0".equals(tag)) {
                        return new PaymentInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_info is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/fragment_payment_instrument_dialog_0".equals(tag)) {
                        return new PaymentInstrumentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_instrument_dialog is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/fragment_result_0".equals(tag)) {
                        return new RedirectStatusBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/fragment_template_info_0".equals(tag)) {
                        return new MerchantTemplateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_template_info is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/fragment_template_list_0".equals(tag)) {
                        return new TemplateListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_template_list is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/fragment_upi_intent_0".equals(tag)) {
                        return new ObdaTecBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_upi_intent is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/item_collect_request_0".equals(tag)) {
                        return new VerifiedRequestBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_collect_request is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/item_current_template_0".equals(tag)) {
                        return new TemplateFlowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_current_template is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/item_home_0".equals(tag)) {
                        return new HomeItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/item_mandate_list_0".equals(tag)) {
                        return new ListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mandate_list is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/item_template_list_0".equals(tag)) {
                        return new TemplateItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_template_list is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/upi_list_item_0".equals(tag)) {
                        return new AmountItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for upi_list_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are absent from layoutIds; null tells the caller this
        // mapper has no binding for that layout.
        return null;
    }

    /**
     * Ignores every argument, so even a layout id present in layoutIds gives null when several
     * views are passed.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here has a merge root, so none is bound from several views.
        return null;
    }

    /**
     * Reverses the tag check in getDataBinder: a tag string maps to its R.layout id, and a null or
     * unknown tag gives 0. For example, "layout/item_home_0" returns R.layout.item_home, which
     * getDataBinder then turns into local number 20. The null test comes first, so the nested map
     * is only touched, and therefore only built, when a tag is present.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Indexes the BR_NAMES array declared just below, which holds 23 names: ids 0 to 22 return a
     * name, and any negative id or id of 23 or more returns null. For example, 0 gives "_all", 19
     * gives "viewModel" and 22 gives "verifiedRequest". The array order is the id mapping, so
     * inserting a name shifts every later id.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    /**
     * The names of the BR ids, indexed by id.
     */
    private static final String[] BR_NAMES = {"_all", "backgroundColor", "templateListener",
            "amountInfo", "buttonEnabled", "isSuccess", "args", "templateSelection", "linkState",
            "redirectTarget", "callback", "handler", "item", "template", "isExpanded",
            "templateCallback", "listener", "mandateArgs", "subtitle", "viewModel", "mandateModel",
            "requestActions", "verifiedRequest"};

    /**
     * Holder class whose static block runs only when the class is first used, which here is the
     * first getLayoutId call with a non-null tag, so the map is not built when the outer class
     * loads. No code here writes to the map after that block, and its capacity of 23 matches the
     * number of entries.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

        static {
            // Each key must be exactly the tag string tested in the matching getDataBinder case,
            // and each value the same R.layout id registered in layoutIds. Otherwise a tag found
            // here would later be rejected, or its layout would not be mapped.
            sKeys.put("layout/fragment_alert_0", R.layout.fragment_alert);
            sKeys.put("layout/fragment_check_collect_req_0", R.layout.fragment_check_collect_req);
            sKeys.put("layout/fragment_collect_request_0", R.layout.fragment_collect_request);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_link_instruments_intent_0", R.layout.fragment_link_instruments_intent);
            sKeys.put("layout/fragment_mandate_detail_0", R.layout.fragment_mandate_detail);
            sKeys.put("layout/fragment_mandate_intent_0", R.layout.fragment_mandate_intent);
            sKeys.put("layout/fragment_mandate_list_0", R.layout.fragment_mandate_list);
            sKeys.put("layout/fragment_mpin_0", R.layout.fragment_mpin);
            sKeys.put("layout/fragment_one_click_payment_0", R.layout.fragment_one_click_payment);
            sKeys.put("layout/fragment_payment_full_page_result_0", R.layout.fragment_payment_full_page_result);
            sKeys.put("layout/fragment_payment_info_0", R.layout.fragment_payment_info);
            sKeys.put("layout/fragment_payment_instrument_dialog_0", R.layout.fragment_payment_instrument_dialog);
            sKeys.put("layout/fragment_result_0", R.layout.fragment_result);
            sKeys.put("layout/fragment_template_info_0", R.layout.fragment_template_info);
            sKeys.put("layout/fragment_template_list_0", R.layout.fragment_template_list);
            sKeys.put("layout/fragment_upi_intent_0", R.layout.fragment_upi_intent);
            sKeys.put("layout/item_collect_request_0", R.layout.item_collect_request);
            sKeys.put("layout/item_current_template_0", R.layout.item_current_template);
            sKeys.put("layout/item_home_0", R.layout.item_home);
            sKeys.put("layout/item_mandate_list_0", R.layout.item_mandate_list);
            sKeys.put("layout/item_template_list_0", R.layout.item_template_list);
            sKeys.put("layout/upi_list_item_0", R.layout.upi_list_item);
        }
    }
}
