/*
 * Runs the collect-request flow from MainActivity's home tile against a SimulatorBackend under
 * Robolectric. Setup writes the backend's base URL and the payer VPA into the default preferences.
 * Tests raise COLLECT transactions for merchant M1 over java.net.http, drive the screens by
 * clicking views found by their text, and read each transaction's state back from the backend.
 * Because the app's requests finish on other threads, every wait goes through await, which idles
 * the main looper in 50 ms steps until a condition holds or 20 seconds pass.
 */
package com.valdano.simulator.ui.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.CheckCollectReqBinding;
import app.ui.binding.CollectRequestsBinding;
import app.ui.binding.PaymentInstrumentBinding;
import app.ui.binding.PaymentInstrumentBindingImpl;
import app.ui.binding.VerifiedRequestBinding;
import backend.SimulatorBackend;
import com.google.gson.JsonParser;
import com.valdano.simulator.R;
import com.valdano.simulator.ui.MainActivity;
import com.valdano.simulator.ui.collect.checkCollectReq.CheckCollectReqFragment;
import com.valdano.simulator.ui.collect.collectRequests.CollectRequestFragment;
import com.valdano.simulator.ui.collect.paymentInfo.PaymentInfoFragment;
import com.valdano.simulator.ui.collect.paymentInstrumentDialogFragment.PaymentInstrumentDialogFragment;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Collect requests from the home tile, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollectRequestsTest {
    /**
     * The payer address goes into the preferences and into every raised request, so the app treats
     * these requests as its own.
     */
    private static final String VPA = "payer@simulator";
    private SimulatorBackend backend;
    private String base;

    @Before
    public void setUp() {
        backend = SimulatorBackend.start(0);
        base = "http://127.0.0.1:" + backend.port() + "/";
        Context context = RuntimeEnvironment.getApplication();
        // Uses commit, so both settings are in place before the activity launches.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("base_url", base).putString(context.getString(R.string.pref_key_vpa), VPA).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void declinedRequestIsGoneAndTheOtherIsPaidFromAChosenAccount() throws Exception {
        // Amounts go to the backend as paise strings, so 10000 is 100.00 rupees; two raised
        // requests mean two cards.
        raise("TR-DECLINE", "Shop A", "10000");
        raise("TR-PAY", "Shop B", "25050");
        FragmentActivity activity = launch();

        RecyclerView cards = openCollectRequests(activity, 2);
        // The card's action button declines the request, and the wait needs both the backend state
        // to read DECLINED and the pager to drop to one card.
        card(cards, "Shop A").actionButton.performClick();
        await(() -> "DECLINED".equals(state("TR-DECLINE")) && cards.getAdapter().getItemCount() == 1);
        CollectRequestsBinding requests = DataBindingUtil.findBinding(fragment(activity, CollectRequestFragment.class).requireView());
        // Closing the list returns to home, so the tile can be clicked again for a fresh check.
        requests.closeButton.performClick();
        await(() -> destination(activity) == R.id.homeFragment);

        // the next check shows only the request left open
        RecyclerView left = openCollectRequests(activity, 1);
        // 25050 paise, shown in rupees on the card, the pay button and the result
        assertEquals("250.50", card(left, "Shop B").amountText.getText().toString());
        // Accounts load asynchronously after the dialog opens, hence the wait for the bank row
        // before anything is asserted on the list.
        PaymentInstrumentBinding instruments = instruments(activity, card(left, "Shop B"));
        await(() -> find(instruments.upiRecyclerView, hasText("ICICI Bank")) != null);
        assertEquals("Pay ₹250.50", instruments.payButton.getText().toString());
        // Two accounts are listed, and the pay button stays disabled until one of them is picked.
        assertEquals(2, instruments.upiRecyclerView.getAdapter().getItemCount());
        assertFalse(instruments.payButton.isEnabled());
        pickIcici(instruments);
        assertTrue(instruments.payButton.isEnabled());
        instruments.payButton.performClick();

        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Payment Successful", shadowOf(result).getTitle().toString());
        // The result message carries the amount in rupees, and the backend must record the paid
        // request as SUCCESS.
        assertTrue(shadowOf(result).getMessage().toString().contains("Amount:250.50"));
        assertEquals("SUCCESS", state("TR-PAY"));
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> destination(activity) == R.id.homeFragment);
    }

    @Test
    public void aRequestDeclinedMeanwhileFailsItsPaymentOrEndsItsAccountsLoad() throws Exception {
        raise("TR-PAY", "Shop A", "10000");
        raise("TR-LOAD", "Shop B", "20000");
        FragmentActivity activity = launch();

        PaymentInstrumentBinding paying = instruments(activity, card(openCollectRequests(activity, 2), "Shop A"));
        await(() -> find(paying.upiRecyclerView, hasText("ICICI Bank")) != null);
        pickIcici(paying);
        // The account is picked first and the request is then declined on the backend, so the pay
        // tap meets a request that is no longer open.
        decline("TR-PAY");
        paying.payButton.performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        // The failure comes back in the same kind of result dialog, titled Payment Failed.
        assertEquals("Payment Failed", shadowOf(result).getTitle().toString());
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> destination(activity) == R.id.homeFragment);

        // declined before its accounts are asked for: the dialog stops loading with none to pick
        VerifiedRequestBinding stale = card(openCollectRequests(activity, 1), "Shop B");
        decline("TR-LOAD");
        PaymentInstrumentBindingImpl loading = (PaymentInstrumentBindingImpl) instruments(activity, stale);
        // A gone progress bar together with an empty list shows that the load ended with nothing
        // to pick instead of hanging.
        await(() -> loading.progressBar.getVisibility() == View.GONE);
        assertEquals(0, loading.upiRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void checkWithNoRequestsEndsWithoutOpeningAny() {
        FragmentActivity activity = launch();
        clickTile(activity);
        await(() -> destination(activity) == R.id.checkCollectReqFragment);
        CheckCollectReqBinding check = DataBindingUtil.findBinding(fragment(activity, CheckCollectReqFragment.class).requireView());
        await(() -> check.progressIndicator.getVisibility() == View.GONE);
        // With nothing raised, the check screen reports none and stays put instead of opening the
        // list.
        assertEquals("No collect requests found", check.statusText.getText().toString());
        assertEquals(R.id.checkCollectReqFragment, destination(activity));
    }

    private FragmentActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context, MainActivity.class.getName());
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void clickTile(FragmentActivity activity) {
        // The matched text view may not be clickable itself, so the first clickable ancestor takes
        // the click.
        View tile = find(activity.getWindow().getDecorView(), hasText("Collect requests"));
        while (!tile.isClickable()) tile = (View) tile.getParent();
        tile.performClick();
    }

    /** Clicks the home tile and waits for the pager to show the given number of cards. */
    private static RecyclerView openCollectRequests(FragmentActivity activity, int count) {
        clickTile(activity);
        await(() -> destination(activity) == R.id.collectRequestsFragment);
        CollectRequestsBinding binding = DataBindingUtil.findBinding(fragment(activity, CollectRequestFragment.class).requireView());
        // The pager's first child is its internal RecyclerView, whose adapter and child views are
        // the cards.
        RecyclerView cards = (RecyclerView) binding.collectRequestsPager.getChildAt(0);
        // Both counts must match, because the adapter can hold the items before the cards are laid
        // out as children, and card() searches only the children.
        await(() -> cards.getAdapter().getItemCount() == count && cards.getChildCount() == count);
        return cards;
    }

    /** Opens the card's payment info, then its accounts dialog. */
    private static PaymentInstrumentBinding instruments(FragmentActivity activity, VerifiedRequestBinding card) {
        // The secondary button opens the payment info screen, and its proceed button then opens
        // the accounts dialog.
        card.secondaryButton.performClick();
        await(() -> destination(activity) == R.id.paymentInfoFragment);
        fragment(activity, PaymentInfoFragment.class).requireView().findViewById(R.id.proceedToPay).performClick();
        await(() -> destination(activity) == R.id.paymentInstrumentDialogFragment);
        return DataBindingUtil.findBinding(fragment(activity, PaymentInstrumentDialogFragment.class).requireView());
    }

    private static void pickIcici(PaymentInstrumentBinding instruments) {
        View icici = find(instruments.upiRecyclerView, hasText("ICICI Bank"));
        while (icici.getParent() != instruments.upiRecyclerView) icici = (View) icici.getParent();
        icici.performClick();
        idle();
    }

    private static VerifiedRequestBinding card(RecyclerView cards, String merchantName) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            VerifiedRequestBinding card = DataBindingUtil.findBinding(cards.getChildAt(i));
            // Matches the merchant name against the card's statusText; only laid-out children are
            // searched, so a card not yet attached is reported missing.
            if (merchantName.contentEquals(card.statusText.getText())) return card;
        }
        throw new AssertionError("no card for " + merchantName);
    }

    private static NavHostFragment host(FragmentActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
    }

    private static int destination(FragmentActivity activity) {
        return host(activity).getNavController().getCurrentDestination().getId();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : host(activity).getChildFragmentManager().getFragments()) {
            // The last match is kept rather than the first, so among several added instances with
            // views, the one latest in the manager's list is returned.
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) found = type.cast(f);
        }
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    private static Predicate<View> hasText(String text) {
        // Only TextViews can match, and only on exactly equal text.
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    private static View find(View view, Predicate<View> predicate) {
        if (predicate.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), predicate);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        // Moves the looper clock 50 ms ahead, running the tasks that fall due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds; the backend calls run on other threads. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            // The condition is checked after each idle and the deadline only after a failed check,
            // so a success at the last moment still passes.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                // The real sleep gives the backend threads time to answer, which advancing the
                // looper clock alone would not.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void raise(String tr, String merchantName, String paise) throws Exception {
        // Posts a COLLECT transaction for merchant M1 from this payer; the JSON is built by
        // concatenation, so the values must not contain quotes.
        http("merchant/v1/M1/transactions", "{\"type\":\"COLLECT\",\"amount\":\"" + paise + "\",\"payer\":\"" + VPA
                + "\",\"merchantTransactionId\":\"" + tr + "\",\"merchantName\":\"" + merchantName + "\"}");
    }

    /** Declines the request as the payer would elsewhere. */
    private void decline(String tr) throws Exception {
        // Declines through the payer-side endpoint rather than the UI, so the app learns of it
        // only on its next backend call.
        http("app/v1/vpa/" + VPA + "/collect/decline", "{\"merchantId\":\"M1\",\"merchantTransactionId\":\"" + tr + "\"}");
    }

    private String state(String tr) {
        try {
            // Any failure is rethrown as an AssertionError, which lets state() be called inside
            // await's lambdas, since those cannot throw checked exceptions.
            return JsonParser.parseString(http("merchant/v1/M1/transactions/" + tr, null))
                    .getAsJsonObject().get("state").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String http(String path, String json) throws Exception {
        // Without a body the request stays a GET, the builder's default.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path));
        if (json != null) {
            request.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
        }
        // Returns the body whatever the status code, with a new client made for each call.
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }
}
