/*
 * Checks under Robolectric that each listed layout, inflated through DataBindingUtil with the app
 * theme, yields its expected binding class with all views present, and that the main navigation
 * graph inflates in both activity hosts. The layout check walks the binding's public View fields,
 * then the static SparseIntArray the generated binding keeps for views reached only by id, and
 * looks each of those ids up from the root. The graph check reads MainActivity's start destination
 * directly. For the payment-intent host, which names no graph, it inflates main_navigation itself.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import com.valdano.simulator.R;
import com.valdano.simulator.ui.MainActivity;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The layouts fill the bindings' slots, and the activities' navigation graph inflates. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Every layout of the mapper, with the binding type its callers declare. */
    private static final Object[][] LAYOUTS = {
        {R.layout.fragment_alert, LottieStatusBinding.class},
        {R.layout.fragment_check_collect_req, CheckCollectReqBinding.class},
        {R.layout.fragment_collect_request, CollectRequestsBinding.class},
        {R.layout.fragment_home, MainMenuBinding.class},
        {R.layout.fragment_link_instruments_intent, LinkInstrumentsBinding.class},
        {R.layout.fragment_mandate_detail, MandateDetailBinding.class},
        {R.layout.fragment_mandate_intent, MandateIntentBinding.class},
        {R.layout.fragment_mandate_list, AbstractMandateListBinding.class},
        {R.layout.fragment_mpin, MpinScreenBinding.class},
        {R.layout.fragment_one_click_payment, OneClickPaymentBinding.class},
        {R.layout.fragment_payment_full_page_result, ConfirmationBinding.class},
        {R.layout.fragment_payment_info, PaymentInfoBinding.class},
        {R.layout.fragment_payment_instrument_dialog, PaymentInstrumentBinding.class},
        {R.layout.fragment_result, StatusLayoutBinding.class},
        {R.layout.fragment_template_info, TemplateInfoBinding.class},
        {R.layout.fragment_template_list, TemplateListBinding.class},
        {R.layout.fragment_upi_intent, ObdaTecBinding.class},
        {R.layout.item_collect_request, VerifiedRequestBinding.class},
        {R.layout.item_current_template, TemplateFlowBinding.class},
        {R.layout.item_home, HomeItemBinding.class},
        {R.layout.item_mandate_list, ListItemBinding.class},
        {R.layout.item_template_list, TemplateItemBinding.class},
        {R.layout.upi_list_item, AmountItemBinding.class},
    };

    @Test
    public void everyLayoutInflatesIntoItsBindingWithEverySlotFilled() throws Exception {
        // The theme wrapper lets the theme attributes the layouts use resolve as they would in the
        // app.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Simulator));
        for (Object[] row : LAYOUTS) {
            // A null parent with attach false inflates the layout on its own, as a binding whose
            // root has no parent.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], null, false);
            String name = ((Class<?>) row[1]).getSimpleName();
            assertTrue(name, ((Class<?>) row[1]).isInstance(binding));
            // getFields returns public fields, inherited ones included, which is where the
            // generated bindings expose views that have ids.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            // The views found by id only.
            for (Field field : binding.getClass().getDeclaredFields()) {
                // Keys of this static array are view ids to look up under the root, and values
                // only label a failing assertion.
                if (field.getType() == SparseIntArray.class && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    // The field is private and static, so access is opened first and it is read
                    // with a null receiver.
                    SparseIntArray ids = (SparseIntArray) field.get(null);
                    for (int i = 0; i < ids.size(); i++) {
                        assertNotNull(name + " slot " + ids.valueAt(i),
                                binding.getRoot().findViewById(ids.keyAt(i)));
                    }
                }
            }
        }
    }

    @Test
    public void bothActivitiesInflateTheGraph() {
        // MainActivity's host names the graph in its layout.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.main_nav_host_fragment);
        assertEquals(R.id.homeFragment, host.getNavController().getCurrentDestination().getId());

        // PaymentIntentHandlerActivity's host has none: the activity inflates it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        // A bare FragmentActivity hosts the payment-intent layout, so this part tests only the
        // layout and its host, without the activity that normally inflates the graph.
        activity.setContentView(R.layout.activity_payment_intent_handler);
        NavHostFragment handler = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // Inflating through the host's own inflater resolves the graph with that host's
        // navigators, which the dialog destination checked below needs.
        NavGraph graph = handler.getNavController().getNavInflater().inflate(R.navigation.main_navigation);
        assertEquals(R.id.homeFragment, graph.getStartDestination());
        assertNotNull(graph.findNode(R.id.paymentInstrumentDialogFragment));
    }
}
