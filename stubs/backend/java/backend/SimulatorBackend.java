/*
 * A STAND-IN for the simulator backend (the service behind app.network.api.SimulatorApi), which
 * can't be had here. It is a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson)
 * with in-memory state only: every reply is read from or written to that state, never canned.
 * Nothing is persisted; a restart forgets everything but the seeded catalogue below.
 *
 * Start: java -cp gson-2.11.0.jar:<classes> backend.SimulatorBackend [port]   (default 8080)
 * Tests: SimulatorBackend b = SimulatorBackend.start(0); ... "http://127.0.0.1:" + b.port() + "/";
 *        b.stop();
 *
 * Seeded catalogue (flows and their templates; a merchant picks one template per flow):
 *   flow PAYMENT (pay intent / scanned QR): PAYMENT_SUCCESS -> SUCCESS, PAYMENT_FAILED -> FAILED,
 *       PAYMENT_PENDING -> PENDING, PAYMENT_OCP -> paymentType OCP then SUCCESS,
 *       PAYMENT_FF -> paymentType FF then SUCCESS
 *   flow COLLECT (collect requests): COLLECT_SUCCESS, COLLECT_FAILED, COLLECT_PENDING
 *   flow MANDATE (autopay setup):    MANDATE_SUCCESS, MANDATE_FAILED, MANDATE_PENDING
 *   A merchant with no template for a flow gets SUCCESS and no paymentType.
 *   Debit accounts offered by every resolve: HDFC "HDFC Bank" XXXXXX1234, ICIC "ICICI Bank" XXXXXX5678
 *   (debit option type ACCOUNT).
 *
 * App endpoints (SimulatorApi):
 *   GET  simulations/flows                         -> [{flowKey, flowName}]
 *   GET  simulations/detailedTemplates?flowKey=K   -> {K: {flowName, templates[{key,name,description,flowName}]}}
 *   GET  simulations/{merchantId}/templates        -> {flowKey: template}  ({} when none)
 *   POST simulations/{merchantId}/templates {templateName: template key} -> {}
 *   POST payments/v2/sdk/{merchantId}/consent/grant -> {}
 *   POST app/v1/intent/resolve {merchantId, merchantTransactionId}
 *        -> {success, type, paymentType?, debitOptions[{type, options[...]}], mandateMetadata{
 *        merchantId, amount (rupees), frequency, maxAmount (rupees)}}
 *        Finds the transaction the merchant side below registered (its intentUrl carries mid and
 *        tr). Blank ids -> 400; unknown -> 404; a finished transaction -> 409.
 *   POST app/v1/payment/confirm {merchantId, merchantTransactionId}
 *        -> {state SUCCESS|PENDING|FAILED, data{transactionId, upiTransactionId}}; the outcome is the
 *        merchant's template for the transaction's flow. A successful MANDATE confirm makes an
 *        ACTIVE mandate for the device in the X-DEVICE-ID header; a COLLECT confirm settles the
 *        request (it leaves the VPA's list). Unknown -> 404; already final -> 409.
 *   GET  app/v1/vpa/{vpa}/collect/request          -> [{merchantId, merchantTransactionId,
 *        merchantName, payer, amount, note, referenceId}] (open requests only)
 *   POST app/v1/vpa/{vpa}/collect/decline {merchantId, merchantTransactionId} -> {} (request removed)
 *   POST app/v1/mandates/state/change {merchantId, merchantTransactionId, subscriptionState}
 *        -> {state SUCCESS} for ACTIVE->PAUSED, PAUSED->ACTIVE, ACTIVE|PAUSED->REVOKED, else
 *        {state FAILED}; unknown mandate -> 404
 *   GET  app/v1/mandates/{deviceId}                -> [{debitOptions[...], mandateMetadata{amount
 *        (paise), date (epoch ms), frequency, merchantId, merchantTransactionId, state,
 *        maxAmount (rupees)}}]
 * Merchant / test side (the app doesn't call these):
 *   POST merchant/v1/{merchantId}/transactions {type PAYMENT|MANDATE|COLLECT, amount (paise),
 *        merchantTransactionId?, payer (VPA, COLLECT only), merchantName?, note?, maxAmount?,
 *        frequency?} -> the transaction; PAYMENT / MANDATE ones carry the intentUrl to launch.
 *        type COLLECT raises a collect request for the VPA in payer.
 *   GET  merchant/v1/{merchantId}/transactions/{merchantTransactionId} -> the transaction's state
 *   GET  payments/v2/sdk/{merchantId}/consent      -> {merchantId, granted, grantedAt?}
 * Every 2xx has a JSON body; errors are {"error": "..."} with 400/404/405/409. Amounts are
 * strings, in paise unless marked rupees (two decimals) above, as the app's screens read them.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SimulatorBackend {

    /** A non-2xx answer. */
    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private record Template(String key, String name, String description, String flowKey,
                            String outcome, String paymentType) {}

    private record Flow(String key, String name, List<Template> templates) {}

    private static final class Txn {
        String type, merchantId, tr, merchantName, payer, amount, maxAmount, frequency, note;
        String state = "CREATED", transactionId, upiTransactionId, paymentType;
        String mandateState, deviceId, referenceId;
        long date;
    }

    private static final String[][] ACCOUNTS = {
        // accountHolderName, accountId, bankCode, bankName, maskedAccountNo, versionType
        {"Test User", "ACC0001", "HDFC", "HDFC Bank", "XXXXXX1234", "UPI"},
        {"Test User", "ACC0002", "ICIC", "ICICI Bank", "XXXXXX5678", "UPI"},
    };

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Flow> flows = new LinkedHashMap<>();
    private final Map<String, Template> templates = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> configured = new HashMap<>(); // merchant -> flow -> template
    private final Map<String, Txn> txns = new LinkedHashMap<>();                 // by merchantTransactionId
    private final Map<String, List<Txn>> mandates = new HashMap<>();              // by device id
    private final Map<String, Long> consents = new HashMap<>();                   // merchant -> granted at
    private long counter = 0;
    private HttpServer server;
    private ExecutorService executor;

    private SimulatorBackend() {
        flow("PAYMENT", "UPI intent / QR payment",
            t("PAYMENT_SUCCESS", "Payment success", "Payment succeeds", "SUCCESS", null),
            t("PAYMENT_FAILED", "Payment failure", "Payment fails", "FAILED", null),
            t("PAYMENT_PENDING", "Payment pending", "Payment stays pending", "PENDING", null),
            t("PAYMENT_OCP", "One-click payment", "One-click payment, then success", "SUCCESS", "OCP"),
            t("PAYMENT_FF", "Frictionless flow", "Straight to MPIN, then success", "SUCCESS", "FF"));
        flow("COLLECT", "Collect request",
            t("COLLECT_SUCCESS", "Collect success", "Collect payment succeeds", "SUCCESS", null),
            t("COLLECT_FAILED", "Collect failure", "Collect payment fails", "FAILED", null),
            t("COLLECT_PENDING", "Collect pending", "Collect payment stays pending", "PENDING", null));
        flow("MANDATE", "Autopay mandate",
            t("MANDATE_SUCCESS", "Mandate success", "Mandate is set up", "SUCCESS", null),
            t("MANDATE_FAILED", "Mandate failure", "Mandate setup fails", "FAILED", null),
            t("MANDATE_PENDING", "Mandate pending", "Mandate setup stays pending", "PENDING", null));
    }

    private static String[] t(String... v) { return v; }

    private void flow(String key, String name, String[]... rows) {
        List<Template> list = new ArrayList<>();
        for (String[] r : rows) {
            Template tpl = new Template(r[0], r[1], r[2], key, r[3], r[4]);
            list.add(tpl);
            templates.put(tpl.key(), tpl);
        }
        flows.put(key, new Flow(key, name, list));
    }

    // ---------------------------------------------------------------- public API

    /** Starts a backend on 127.0.0.1:port (0 = a free port). */
    public static SimulatorBackend start(int port) {
        SimulatorBackend b = new SimulatorBackend();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        b.executor = Executors.newFixedThreadPool(4, r -> {
            Thread th = new Thread(r, "simulator-backend");
            th.setDaemon(true);
            return th;
        });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        SimulatorBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Simulator backend stand-in listening on http://127.0.0.1:" + b.port() + "/");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            String method = ex.getRequestMethod();
            List<String> p = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) p.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject in = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                body = route(method, p, in, query, ex.getRequestHeaders().getFirst("X-DEVICE-ID"));
            }
        } catch (Fail f) {
            code = f.code;
            body = Map.of("error", f.getMessage());
        } catch (RuntimeException e) { // malformed JSON and the like
            code = 400;
            body = Map.of("error", String.valueOf(e.getMessage()));
        }
        byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static boolean is(List<String> p, String... pattern) {
        if (p.size() != pattern.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(p.get(i))) return false;
        }
        return true;
    }

    private Object route(String m, List<String> p, JsonObject in, Map<String, String> q, String device) {
        boolean get = m.equals("GET"), post = m.equals("POST");
        if (get && is(p, "simulations", "flows")) return listFlows();
        if (get && is(p, "simulations", "detailedTemplates")) return detailedTemplates(q.get("flowKey"));
        if (get && is(p, "simulations", "*", "templates")) return configuredTemplates(p.get(1));
        if (post && is(p, "simulations", "*", "templates")) return configureTemplate(p.get(1), str(in, "templateName"));
        if (post && is(p, "payments", "v2", "sdk", "*", "consent", "grant")) {
            consents.put(p.get(3), System.currentTimeMillis());
            return Map.of();
        }
        if (get && is(p, "payments", "v2", "sdk", "*", "consent")) return consent(p.get(3));
        if (post && is(p, "app", "v1", "intent", "resolve")) return resolve(in);
        if (post && is(p, "app", "v1", "payment", "confirm")) return confirm(in, device);
        if (get && is(p, "app", "v1", "vpa", "*", "collect", "request")) return collectRequests(p.get(3));
        if (post && is(p, "app", "v1", "vpa", "*", "collect", "decline")) return decline(p.get(3), in);
        if (post && is(p, "app", "v1", "mandates", "state", "change")) return changeMandate(in);
        if (get && is(p, "app", "v1", "mandates", "*")) return listMandates(p.get(3));
        if (post && is(p, "merchant", "v1", "*", "transactions")) return createTxn(p.get(2), in);
        if (get && is(p, "merchant", "v1", "*", "transactions", "*")) return view(find(p.get(2), p.get(4)));
        throw new Fail(get || post ? 404 : 405, "no such endpoint: " + m + " /" + String.join("/", p));
    }

    // ---------------------------------------------------------------- templates

    private Object listFlows() {
        List<Object> out = new ArrayList<>();
        for (Flow f : flows.values()) out.add(Map.of("flowKey", f.key(), "flowName", f.name()));
        return out;
    }

    private Map<String, Object> templateJson(Template t) {
        return Map.of("key", t.key(), "name", t.name(), "description", t.description(),
            "flowName", flows.get(t.flowKey()).name());
    }

    private Object detailedTemplates(String flowKey) {
        Flow f = flowKey == null ? null : flows.get(flowKey);
        if (f == null) throw new Fail(404, "unknown flowKey: " + flowKey);
        List<Object> list = new ArrayList<>();
        for (Template t : f.templates()) list.add(templateJson(t));
        return Map.of(f.key(), Map.of("flowName", f.name(), "templates", list));
    }

    private Object configuredTemplates(String merchantId) {
        Map<String, Object> out = new LinkedHashMap<>();
        configured.getOrDefault(merchantId, Map.of())
            .forEach((flowKey, tplKey) -> out.put(flowKey, templateJson(templates.get(tplKey))));
        return out;
    }

    private Object configureTemplate(String merchantId, String templateKey) {
        Template t = templates.get(templateKey);
        if (t == null) throw new Fail(404, "unknown template: " + templateKey);
        configured.computeIfAbsent(merchantId, k -> new LinkedHashMap<>()).put(t.flowKey(), t.key());
        return Map.of();
    }

    /** The template the merchant configured for the transaction's flow, or null (= plain SUCCESS). */
    private Template templateFor(Txn t) {
        String key = configured.getOrDefault(t.merchantId, Map.of()).get(t.type);
        return key == null ? null : templates.get(key);
    }

    private Object consent(String merchantId) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("merchantId", merchantId);
        out.put("granted", consents.containsKey(merchantId));
        out.put("grantedAt", consents.get(merchantId));
        return out;
    }

    // ---------------------------------------------------------------- transactions

    private Txn find(String merchantId, String tr) {
        Txn t = txns.get(tr);
        if (t == null || !t.merchantId.equals(merchantId)) {
            throw new Fail(404, "unknown transaction " + tr + " for merchant " + merchantId);
        }
        return t;
    }

    /** Returns t while it can still be resolved or confirmed (CREATED or PENDING); a finished one is a 409. */
    private static Txn open(Txn t) {
        if (!t.state.equals("CREATED") && !t.state.equals("PENDING")) {
            throw new Fail(409, "transaction " + t.tr + " is already " + t.state);
        }
        return t;
    }

    private Object createTxn(String merchantId, JsonObject in) {
        Txn t = new Txn();
        t.type = str(in, "type");
        if (!List.of("PAYMENT", "MANDATE", "COLLECT").contains(t.type)) {
            throw new Fail(400, "type must be PAYMENT, MANDATE or COLLECT");
        }
        t.merchantId = merchantId;
        t.tr = orElse(str(in, "merchantTransactionId"), "MT" + System.currentTimeMillis() + (++counter));
        if (txns.containsKey(t.tr)) throw new Fail(409, "transaction exists: " + t.tr);
        t.amount = paise(str(in, "amount"));
        if (t.amount.isEmpty()) throw new Fail(400, "amount (paise) is required");
        t.merchantName = orElse(str(in, "merchantName"), merchantId);
        t.note = orElse(str(in, "note"), "");
        t.payer = str(in, "payer");
        if (t.type.equals("COLLECT") && t.payer.isEmpty()) throw new Fail(400, "payer (VPA) is required");
        t.maxAmount = orElse(paise(str(in, "maxAmount")), t.amount);
        t.frequency = orElse(str(in, "frequency"), t.type.equals("MANDATE") ? "MONTHLY" : "");
        t.referenceId = "REF" + (++counter);
        txns.put(t.tr, t);
        return view(t);
    }

    private Map<String, Object> view(Txn t) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("type", t.type);
        out.put("merchantId", t.merchantId);
        out.put("merchantTransactionId", t.tr);
        out.put("merchantName", t.merchantName);
        out.put("payer", t.payer.isEmpty() ? null : t.payer);
        out.put("amount", t.amount);
        out.put("maxAmount", t.maxAmount);
        out.put("frequency", t.frequency);
        out.put("note", t.note);
        out.put("referenceId", t.referenceId);
        out.put("state", t.state);
        out.put("transactionId", t.transactionId);
        out.put("upiTransactionId", t.upiTransactionId);
        out.put("mandateState", t.mandateState);
        out.put("deviceId", t.deviceId);
        if (!t.type.equals("COLLECT")) {
            String r = rupees(t.amount);
            out.put("intentUrl", "upi://" + (t.type.equals("MANDATE") ? "mandate" : "pay")
                + "?pa=" + enc(t.merchantId.toLowerCase() + "@simulator") + "&pn=" + enc(t.merchantName)
                + "&am=" + r + "&tr=" + enc(t.tr) + "&tn=" + enc(t.note) + "&mid=" + enc(t.merchantId)
                + (t.type.equals("MANDATE") ? "&mam=" + rupees(t.maxAmount) + "&recur=" + enc(t.frequency) : "")
                + "&cu=INR");
        }
        return out;
    }

    private Object resolve(JsonObject in) {
        String merchantId = str(in, "merchantId"), tr = str(in, "merchantTransactionId");
        if (merchantId.isEmpty() || tr.isEmpty()) throw new Fail(400, "merchantId and merchantTransactionId are required");
        Txn t = open(find(merchantId, tr));
        Template tpl = templateFor(t);
        t.paymentType = tpl == null ? null : tpl.paymentType();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", true);
        out.put("type", t.type);
        out.put("paymentType", t.paymentType);
        out.put("debitOptions", debitOptions(ACCOUNTS.length));
        out.put("mandateMetadata", Map.of("merchantId", t.merchantId, "amount", rupees(t.amount),
            "frequency", t.frequency, "maxAmount", rupees(t.maxAmount)));
        return out;
    }

    private static List<Object> debitOptions(int accounts) {
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < accounts; i++) {
            String[] a = ACCOUNTS[i];
            options.add(Map.of("accountHolderName", a[0], "accountId", a[1], "bankCode", a[2],
                "bankName", a[3], "maskedAccountNo", a[4], "versionType", a[5]));
        }
        return List.of(Map.of("type", "ACCOUNT", "options", options));
    }

    private Object confirm(JsonObject in, String device) {
        Txn t = open(find(str(in, "merchantId"), str(in, "merchantTransactionId")));
        Template tpl = templateFor(t);
        String outcome = tpl == null ? "SUCCESS" : tpl.outcome();
        if (t.type.equals("MANDATE") && outcome.equals("SUCCESS") && (device == null || device.isBlank())) {
            throw new Fail(400, "X-DEVICE-ID header is required to set up a mandate");
        }
        t.state = outcome;
        if (t.transactionId == null) {
            t.transactionId = "SIMT" + System.currentTimeMillis() + (++counter);
            t.upiTransactionId = String.format("%012d", 400000000000L + (++counter));
        }
        if (t.type.equals("MANDATE") && outcome.equals("SUCCESS")) {
            t.mandateState = "ACTIVE";
            t.deviceId = device;
            t.date = System.currentTimeMillis();
            mandates.computeIfAbsent(device, k -> new ArrayList<>()).add(t);
        }
        return Map.of("state", outcome,
            "data", Map.of("transactionId", t.transactionId, "upiTransactionId", t.upiTransactionId));
    }

    // ---------------------------------------------------------------- collect requests

    private Object collectRequests(String vpa) {
        List<Object> out = new ArrayList<>();
        for (Txn t : txns.values()) {
            if (t.type.equals("COLLECT") && t.payer.equals(vpa) && t.state.equals("CREATED")) {
                out.add(Map.of("merchantId", t.merchantId, "merchantTransactionId", t.tr,
                    "merchantName", t.merchantName, "payer", t.payer, "amount", t.amount,
                    "note", t.note, "referenceId", t.referenceId));
            }
        }
        return out;
    }

    private Object decline(String vpa, JsonObject in) {
        Txn t = find(str(in, "merchantId"), str(in, "merchantTransactionId"));
        if (!t.type.equals("COLLECT") || !t.payer.equals(vpa) || !t.state.equals("CREATED")) {
            throw new Fail(404, "no open collect request " + t.tr + " for " + vpa);
        }
        t.state = "DECLINED";
        return Map.of();
    }

    // ---------------------------------------------------------------- mandates

    private Object changeMandate(JsonObject in) {
        Txn t = find(str(in, "merchantId"), str(in, "merchantTransactionId"));
        if (t.mandateState == null) throw new Fail(404, "no mandate " + t.tr);
        String from = t.mandateState, to = str(in, "subscriptionState");
        boolean ok = (from.equals("ACTIVE") && to.equals("PAUSED")) || (from.equals("PAUSED") && to.equals("ACTIVE"))
            || (!from.equals("REVOKED") && to.equals("REVOKED"));
        if (ok) t.mandateState = to;
        return Map.of("state", ok ? "SUCCESS" : "FAILED");
    }

    private Object listMandates(String deviceId) {
        List<Object> out = new ArrayList<>();
        for (Txn t : mandates.getOrDefault(deviceId, List.of())) {
            out.add(Map.of("debitOptions", debitOptions(1), "mandateMetadata", Map.of(
                "amount", t.amount, "date", String.valueOf(t.date), "frequency", t.frequency,
                "merchantId", t.merchantId, "merchantTransactionId", t.tr, "state", t.mandateState,
                "maxAmount", rupees(t.maxAmount))));
        }
        return out;
    }

    // ---------------------------------------------------------------- small helpers

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String orElse(String s, String other) { return s == null || s.isEmpty() ? other : s; }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"); }

    /** A paise amount given by the merchant side, checked to be a whole non-negative number. */
    private static String paise(String s) {
        if (s.isEmpty()) return "";
        try {
            BigDecimal v = new BigDecimal(s).setScale(0, RoundingMode.UNNECESSARY);
            if (v.signum() < 0) throw new NumberFormatException();
            return v.toPlainString();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new Fail(400, "amount must be whole paise: " + s);
        }
    }

    private static String rupees(String paise) { return new BigDecimal(paise).movePointLeft(2).setScale(2).toPlainString(); }
}
