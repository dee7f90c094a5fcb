/*
 * Local stand-in for the app's REST backend (URLConstructor: api/v4/mobile/, vapi/v1/, vapi/v2/), which can't be had.
 * An HTTP server bound to 127.0.0.1 on a free port that serves the calls of the API contract (shared notes jobs-a.md
 * and jobs-b.md, section 2). Each answer is computed from the request and the data file stubs/backend/backend.json
 * (read at start, relative to the working directory), and the brand logos beside it (<brand class>.png). Point the app at it with
 * URLConstructor.constructor.server = server.url().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

public class BackendServer {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    private static final DateTimeFormatter TITLE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final String PHONE = "\\+?[0-9 ()-]{7,20}";
    private static final String[] CUSTOMER_KEYS = {"customer_id", "customer_name", "master_customer_id", "country_code",
            "customer_services_tel_no", "kinesis_cust_service_tel_no", "telematics_fleet_type", "eroute_app_url",
            "features", "permissions", "show_fuel_prices_feature", "show_velos_feature"};
    private static final int PAGE_SIZE = 20;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Path folder;                                          // the data file's folder, with the brand logos
    private final HttpServer http;
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();     // token -> user
    private final Map<String, String[]> pdfKeys = new HashMap<>();      // key -> {customer, invoice_no}
    private final Map<String, JsonObject> alerts = new HashMap<>();     // "user/customer" -> alert registration
    private final Map<String, String> weeklyBands = new HashMap<>();    // customer -> band id
    private final List<String> stopped = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>(), contacts = new ArrayList<>(), callbacks = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private int nextFeedbackId = 5001;

    /** Starts the server with the data file stubs/backend/backend.json of the working directory. */
    public static BackendServer start() { return start(Paths.get("stubs/backend/backend.json")); }

    public static BackendServer start(Path dataFile) {
        try {
            return new BackendServer(JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject(), dataFile.toAbsolutePath().getParent());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private BackendServer(JsonObject data, Path folder) throws IOException {
        this.data = data;
        this.folder = folder;
        String v4 = "/api/v4/mobile/";
        routes.put("GET " + v4 + "cards/", this::cards);
        routes.put("GET " + v4 + "invoices/", r -> obj("results", invoiceItems(invoices(customer(r)))));
        routes.put("POST " + v4 + "invoices/search/", this::searchInvoices);
        routes.put("POST " + v4 + "invoices/pdf_url/", this::pdfUrl);
        for (String f : new String[]{"summary", "transactions", "graph", "map"}) routes.put("POST " + v4 + "report/" + f + "/", r -> report(r, f));
        routes.put("GET /vapi/v2/fuel/prices/", this::prices);
        routes.put("GET " + v4 + "current_price_for_customer/", r -> obj("results", bands(customer(r))));
        routes.put("POST " + v4 + "price/targethistory/create/", this::setBand);
        routes.put("POST " + v4 + "stopcards/", this::stopCards);
        routes.put("POST " + v4 + "ordercards/", this::orderCards);
        routes.put("POST " + v4 + "velos/callback/", this::velos);
        routes.put("POST /vapi/v2/contacts/contactus/email/", this::contact);
        routes.put("POST /vapi/v2/contacts/contactus/nps/", this::nps);
        routes.put("POST /vapi/v1/telematics/alerts/token/", this::pushToken);
        routes.put("POST /vapi/v1/telematics/notifications/togglereceive/", this::toggleAlert);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    // What the server recorded, for the tests.
    public synchronized List<String> stoppedCards() { return new ArrayList<>(stopped); }
    public synchronized List<JsonObject> orderedCards() { return new ArrayList<>(orders); }
    public synchronized List<JsonObject> contactMessages() { return new ArrayList<>(contacts); }
    public synchronized List<JsonObject> callbacks() { return new ArrayList<>(callbacks); }
    public synchronized List<JsonObject> reportRequests() { return new ArrayList<>(reports); }
    public synchronized String weeklyBand(String customerId) { return weeklyBands.get(customerId); }
    public synchronized boolean alertOn(int userId, String customerId, String alertType) {
        JsonObject reg = alerts.get(userId + "/" + customerId);
        return reg != null && reg.get(alertType + "_on").getAsBoolean();
    }
    public synchronized String pushToken(int userId, String customerId) {
        JsonObject reg = alerts.get(userId + "/" + customerId);
        return reg == null ? null : str(reg, "push_token");
    }

    // ---- transport ----

    private static final class Req {
        String path; Map<String, String> query = new HashMap<>(); JsonObject body = new JsonObject(); JsonObject user;
        HttpExchange ex;
    }

    private static final class Fail extends RuntimeException {
        final int status; final JsonObject body;
        Fail(int status, JsonObject body) { super(null, null, false, false); this.status = status; this.body = body; }
    }

    private static Fail fail(int status, String detail) { return new Fail(status, obj("success", false, "detail", detail)); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            Req r = new Req();
            r.ex = ex;
            r.path = ex.getRequestURI().getRawPath();
            r.query = form(ex.getRequestURI().getRawQuery());
            if (ex.getRequestMethod().equals("GET") && r.path.startsWith("/media/invoices/")) { servePdf(ex, r); return; }
            if (ex.getRequestMethod().equals("GET") && r.path.startsWith("/media/logos/")) { serveLogo(ex, r.path.substring("/media/logos/".length())); return; }
            Function<Req, JsonObject> route = routes.get(ex.getRequestMethod() + " " + r.path);
            boolean login = ex.getRequestMethod().equals("GET") && r.path.equals("/api/v4/mobile/login/");
            if (route == null && !login) throw fail(404, "Not found.");
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("x-www-form-urlencoded")) form(text).forEach(r.body::addProperty);
            else if (!text.isBlank()) {
                try { r.body = JsonParser.parseString(text).getAsJsonObject(); }
                catch (RuntimeException e) { throw fail(400, "The body must be a JSON object."); }
            }
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            if (route == null) reply = login(auth);
            else {
                if (!auth.startsWith("Token ")) throw new Fail(401, obj("detail", "Authentication credentials were not provided."));
                r.user = tokens.get(auth.substring(6).trim());
                if (r.user == null) throw new Fail(401, obj("detail", "Unknown token; log in again."));
                reply = route.apply(r);
            }
        } catch (Fail f) {
            status = f.status;
            reply = f.body;
        } catch (RuntimeException e) {
            status = 500;
            reply = obj("success", false, "detail", "Server error: " + e);
        }
        send(ex, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- helpers ----

    /** Builds a JSON object from key/value pairs (String, Number, Boolean or JsonElement values). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, String.valueOf(v));
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    private static double round2(double d) { return Math.round(d * 100) / 100.0; }

    private static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    private static LocalDate today() { return LocalDate.now(); }

    private static LocalDate day(String text, String key) {
        try { return LocalDate.parse(text, DAY); }
        catch (RuntimeException e) { throw fail(400, key + " must be a date as dd-MM-yyyy."); }
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        data.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private JsonObject brand(String code) { return data.getAsJsonObject("brands").getAsJsonObject(code); }

    /** The customer the request names (body customer/customer_surr_id, else ?customer=), if the login has it. */
    private JsonObject customer(Req r) {
        String id = str(r.body, "customer");
        if (id.isEmpty()) id = str(r.body, "customer_surr_id");
        if (id.isEmpty()) id = r.query.getOrDefault("customer", "");
        if (id.isEmpty()) throw fail(400, "customer is required.");
        for (JsonElement c : r.user.getAsJsonArray("customers")) {
            if (c.getAsString().equals(id)) {
                final String cid = id;
                return list("customers").stream().filter(o -> str(o, "customer_id").equals(cid)).findFirst().orElseThrow();
            }
        }
        throw fail(404, "No customer " + id + " for this login.");
    }

    private List<JsonObject> cardsOf(JsonObject customer) {
        String id = str(customer, "customer_id");
        return list("cards").stream().filter(c -> str(c, "customer").equals(id)).collect(Collectors.toList());
    }

    private void checkUser(Req r) {
        if (!str(r.body, "user_id").equals(str(r.user, "user_id"))) throw fail(400, "user_id does not match the login.");
    }

    // ---- login and cards ----

    private JsonObject login(String auth) {
        String pair = "";
        try { if (auth.startsWith("Basic ")) pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8); }
        catch (IllegalArgumentException ignored) { }
        int colon = pair.indexOf(':');
        JsonObject user = null;
        for (JsonObject u : list("users")) {
            if (colon > 0 && str(u, "username").equalsIgnoreCase(pair.substring(0, colon)) && u.get("password").getAsString().equals(pair.substring(colon + 1))) user = u;
        }
        if (user == null) throw new Fail(401, obj("success", false, "detail", "Invalid username/password."));
        String token = null;
        for (Map.Entry<String, JsonObject> t : tokens.entrySet()) if (t.getValue() == user) token = t.getKey();
        if (token == null) {
            token = String.format("%040x", new java.math.BigInteger(160, random));
            tokens.put(token, user);
        }
        JsonArray customers = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("customers")) {
            JsonObject c = list("customers").stream().filter(o -> str(o, "customer_id").equals(id.getAsString())).findFirst().orElseThrow();
            JsonObject m = new JsonObject();
            for (String k : CUSTOMER_KEYS) m.add(k, c.get(k));
            m.addProperty("is_multi_brand_customer", cardsOf(c).stream().map(x -> str(x, "brand")).distinct().count() > 1);
            m.addProperty("graphql_token", "gql-" + token.substring(0, 12) + "-" + id.getAsString());
            customers.add(m);
        }
        return obj("token", token, "detail", "", "success", true, "permissions", user.get("permissions"),
                "user_config", obj("user_id", user.get("user_id"), "user_first_name", user.get("user_first_name"),
                        "user_last_name", user.get("user_last_name"), "user_distance_unit", user.get("user_distance_unit"),
                        "user_email", user.get("user_email"), "customer_list", customers));
    }

    private JsonObject cards(Req r) {
        List<JsonObject> cards = cardsOf(customer(r));
        Map<String, JsonObject> packs = new LinkedHashMap<>();
        for (JsonObject c : cards) {
            JsonObject pack = packs.computeIfAbsent(str(c, "pack_ref"), ref -> obj("cardpack_details",
                    obj("cardpack_ref", ref, "cardpack_name", str(c, "pack_name"), "dummy_cardpack", false, "start_of_new_row", true),
                    "cards", new JsonArray()));
            JsonObject b = brand(str(c, "brand"));
            boolean onStop = c.get("on_stop").getAsBoolean();
            pack.getAsJsonArray("cards").add(obj("card_no", str(c, "card_no"), "pan_no", str(c, "pan_no"), "brand", str(c, "brand"),
                    "brand_class", str(b, "class"), "brand_colour", str(b, "colour"), "brand_display_name", str(b, "display_name"),
                    "on_stop", onStop, "expired", YearMonth.parse(str(c, "expiry_date"), DateTimeFormatter.ofPattern("MM/yy")).isBefore(YearMonth.now()),
                    "expiry_date", str(c, "expiry_date"), "stop_flag", onStop ? "S" : "", "iso_no", b.get("iso_no"),
                    "pin_code", str(c, "pin_code"), "card_name", str(c, "embossing")));
        }
        JsonArray results = new JsonArray();
        packs.values().forEach(results::add);
        return obj("count", cards.size(), "success", true, "paginate_by", Math.max(cards.size(), 1),
                "user_config", obj("user_id", r.user.get("user_id")), "results", results);
    }

    // ---- transactions and invoices ----

    private final class Tx {
        final JsonObject card, site;
        final LocalDateTime at;
        final String product;
        final double litres, net, vat, gross;

        Tx(JsonObject t) {
            card = list("cards").stream().filter(c -> str(c, "pan_no").equals(str(t, "pan"))).findFirst().orElseThrow();
            site = data.getAsJsonObject("sites").getAsJsonObject(str(t, "site"));
            at = today().minusDays(t.get("days_ago").getAsLong()).atTime(LocalTime.parse(str(t, "time")));
            product = str(t, "product");
            litres = t.get("litres").getAsDouble();
            net = round2(litres * t.get("ppl").getAsDouble());
            vat = round2(net * site.get("vat_rate").getAsDouble());
            gross = round2(net + vat);
        }

        String pan() { return str(card, "pan_no"); }
        LocalDate date() { return at.toLocalDate(); }

        JsonObject item() {
            return obj("pan_no", pan(), "card_no", str(card, "card_no"), "date_time", at.format(STAMP), "product", product,
                    "quantity", money(litres), "net", money(net), "embossing", str(card, "embossing"), "site_name", str(site, "name"),
                    "country", str(site, "country"), "product_name", str(data.getAsJsonObject("products"), product),
                    "reg", str(card, "reg"), "currency", str(site, "currency"), "vat", money(vat), "gross", money(gross));
        }
    }

    /** The customer's transactions, card by card (in data order), oldest first. */
    private List<Tx> transactions(JsonObject customer) {
        List<String> pans = cardsOf(customer).stream().map(c -> str(c, "pan_no")).collect(Collectors.toList());
        return list("transactions").stream().filter(t -> pans.contains(str(t, "pan"))).map(Tx::new)
                .sorted(Comparator.comparingInt((Tx t) -> pans.indexOf(t.pan())).thenComparing(t -> t.at)).collect(Collectors.toList());
    }

    private static final class Inv {
        String no, currency; LocalDate date; double amount; boolean pdf; List<Tx> txs = new ArrayList<>();
    }

    /** The customer's invoices, newest first; each covers the transactions since the next older one. */
    private List<Inv> invoices(JsonObject customer) {
        List<Inv> l = new ArrayList<>();
        for (JsonObject o : list("invoices")) {
            if (!str(o, "customer").equals(str(customer, "customer_id"))) continue;
            Inv i = new Inv();
            i.no = str(o, "invoice_no");
            i.date = today().minusDays(o.get("days_ago").getAsLong());
            i.currency = o.has("currency") ? str(o, "currency") : str(customer, "currency");
            i.pdf = !o.has("pdf") || o.get("pdf").getAsBoolean();
            l.add(i);
        }
        l.sort(Comparator.comparing((Inv i) -> i.date).reversed());
        List<Tx> all = transactions(customer);
        for (int n = 0; n < l.size(); n++) {
            Inv i = l.get(n);
            LocalDate older = n + 1 < l.size() ? l.get(n + 1).date : LocalDate.MIN;
            for (Tx t : all) if (!t.date().isAfter(i.date) && t.date().isAfter(older)) i.txs.add(t);
            i.amount = round2(i.txs.stream().mapToDouble(t -> t.gross).sum());
        }
        return l;
    }

    private static JsonArray invoiceItems(List<Inv> invoices) {
        JsonArray a = new JsonArray();
        for (Inv i : invoices) a.add(obj("invoice_no", i.no, "invoice_date", i.date.format(DAY), "invoice_amount", money(i.amount), "invoice_currency", i.currency));
        return a;
    }

    private JsonObject searchInvoices(Req r) {
        List<Inv> all = invoices(customer(r));
        List<Inv> found = new ArrayList<>();
        String type = str(r.body, "search_type");
        switch (type) {
            case "amount": {
                double amount;
                try { amount = Double.parseDouble(str(r.body, "amount").replaceAll("[^0-9.\\-]", "")); }
                catch (NumberFormatException e) { throw fail(400, "amount must be a number."); }
                for (Inv i : all) if (Math.abs(i.amount - amount) < 0.005) found.add(i);
                break;
            }
            case "month": {
                YearMonth m;
                try { m = YearMonth.parse(str(r.body, "month"), DateTimeFormatter.ofPattern("MM-yyyy")); }
                catch (RuntimeException e) { throw fail(400, "month must be MM-yyyy."); }
                for (Inv i : all) if (YearMonth.from(i.date).equals(m)) found.add(i);
                break;
            }
            case "date_range": {
                LocalDate from = day(str(r.body, "start_date"), "start_date"), to = day(str(r.body, "end_date"), "end_date");
                for (Inv i : all) if (!i.date.isBefore(from) && !i.date.isAfter(to)) found.add(i);
                break;
            }
            case "invoice_no": {
                String no = str(r.body, "invoice_no").toUpperCase(Locale.ROOT);
                if (no.isEmpty()) throw fail(400, "invoice_no is required.");
                for (Inv i : all) if (i.no.toUpperCase(Locale.ROOT).contains(no)) found.add(i);
                break;
            }
            case "None": found = all; break;
            default: throw fail(400, "Unknown search_type '" + type + "'.");
        }
        return obj("count", found.size(), "results", invoiceItems(found));
    }

    private Inv invoice(JsonObject customer, String no) {
        return invoices(customer).stream().filter(i -> i.no.equalsIgnoreCase(no)).findFirst()
                .orElseThrow(() -> fail(404, "No invoice " + no + " for this customer."));
    }

    private JsonObject pdfUrl(Req r) {
        JsonObject c = customer(r);
        Inv i = invoice(c, str(r.body, "invoice_no"));
        if (!i.pdf) return obj("success", false, "invoice_url", "");
        String key = String.format("%032x", new java.math.BigInteger(128, random));
        pdfKeys.put(key, new String[]{str(c, "customer_id"), i.no});
        return obj("success", true, "invoice_url", url() + "media/invoices/" + URLEncoder.encode(i.no, StandardCharsets.UTF_8) + ".pdf?key=" + key);
    }

    /** GET media/logos/<brand class>.png (the prices' mobile_logo_path), without auth: the brand's PNG beside the data file. */
    private void serveLogo(HttpExchange ex, String name) throws IOException {
        boolean known = data.getAsJsonObject("brands").entrySet().stream().anyMatch(b -> name.equals(str(b.getValue().getAsJsonObject(), "class") + ".png"));
        if (!known || !Files.isRegularFile(folder.resolve(name))) {
            send(ex, 404, "application/json; charset=utf-8", gson.toJson(obj("detail", "Not found.")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(folder.resolve(name)));
    }

    /** GET media/invoices/<no>.pdf?key=..: the invoice as a one-page PDF, without auth (the key came from pdf_url). */
    private void servePdf(HttpExchange ex, Req r) throws IOException {
        String[] ref = pdfKeys.get(r.query.getOrDefault("key", ""));
        String name = URLDecoder.decode(r.path.substring("/media/invoices/".length()), StandardCharsets.UTF_8);
        if (ref == null || !name.equals(ref[1] + ".pdf")) {
            send(ex, 404, "application/json; charset=utf-8", gson.toJson(obj("detail", "Not found.")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject c = list("customers").stream().filter(o -> str(o, "customer_id").equals(ref[0])).findFirst().orElseThrow();
        Inv i = invoice(c, ref[1]);
        ex.getResponseHeaders().set("Content-Disposition", "inline; filename=\"" + i.no + ".pdf\"");
        send(ex, 200, "application/pdf", pdf(List.of("Invoice " + i.no, str(c, "customer_name") + " (" + ref[0] + ")",
                "Date: " + i.date.format(TITLE), "Transactions: " + i.txs.size(), "Amount: " + i.currency + " " + money(i.amount))));
    }

    /** A one-page PDF with the given lines of ASCII text in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 770 Td 20 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET\n");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int n = 0; n < objs.length; n++) {
            offsets.add(pdf.length());
            pdf.append(n + 1).append(" 0 obj\n").append(objs[n]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- reports ----

    private JsonObject report(Req r, String format) {
        reports.add(r.body);
        JsonObject c = customer(r);
        String searchBy = str(r.body, "search_by");
        List<Tx> txs;
        LocalDate from, to;
        String title;
        if (searchBy.equals("invoices")) {
            Inv i = invoice(c, str(r.body, "invoice_no"));
            txs = i.txs;
            to = i.date;
            from = txs.stream().map(Tx::date).min(Comparator.naturalOrder()).orElse(to);
            title = "Invoice " + i.no;
        } else if (List.of("vehicles", "indiv_cards", "all_cards").contains(searchBy)) {
            from = day(str(r.body, "start_date"), "start_date");
            to = day(str(r.body, "end_date"), "end_date");
            List<String> pans = new ArrayList<>();
            for (String p : str(r.body, "cards").split(",")) if (!p.isBlank()) pans.add(p.trim());
            boolean every = pans.isEmpty() && searchBy.equals("all_cards");
            final LocalDate f = from, t = to;
            txs = transactions(c).stream().filter(x -> (every || pans.contains(x.pan())) && !x.date().isBefore(f) && !x.date().isAfter(t))
                    .collect(Collectors.toList());
            title = from.format(TITLE) + " - " + to.format(TITLE);
        } else throw fail(400, "Unknown search_by '" + searchBy + "'.");

        int pages = Math.max(1, (txs.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = 1;
        try { page = Math.max(1, Integer.parseInt(str(r.body, "page"))); } catch (NumberFormatException ignored) { }
        JsonObject rep = obj("no_of_brands", txs.stream().map(x -> str(x.card, "brand")).distinct().count(),
                "multiple_currencies", txs.stream().map(x -> str(x.site, "currency")).distinct().count() > 1,
                "date_range_title", title, "number_of_sites", txs.stream().map(x -> x.site).distinct().count(),
                "total_transactions", txs.size(), "paginate_by", PAGE_SIZE, "number_of_pages", pages, "current_page", page,
                "start_date", from.format(DAY), "end_date", to.format(DAY));
        JsonArray transactions = new JsonArray(), sites = new JsonArray(), subTotals = new JsonArray(), weekly = new JsonArray(), monthly = new JsonArray();
        switch (format) {
            case "transactions":
                txs.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(x -> transactions.add(x.item()));
                break;
            case "summary": {
                Map<String, List<Tx>> byCard = txs.stream().collect(Collectors.groupingBy(Tx::pan, LinkedHashMap::new, Collectors.toList()));
                for (List<Tx> l : byCard.values()) {
                    JsonObject card = l.get(0).card;
                    subTotals.add(totals(l, str(card, "embossing") + " - " + str(card, "reg") + " (Card No: " + str(card, "card_no") + ")"));
                }
                break;
            }
            case "map": {
                Map<String, List<Tx>> bySite = txs.stream().collect(Collectors.groupingBy(x -> str(x.site, "name"), TreeMap::new, Collectors.toList()));
                for (List<Tx> l : bySite.values()) {
                    JsonObject s = l.get(0).site;
                    JsonArray items = new JsonArray();
                    l.forEach(x -> items.add(x.item()));
                    sites.add(obj("site_name", str(s, "name"), "site_address", str(s, "address"), "lat", s.get("lat"), "lon", s.get("lon"),
                            "number_of_transactions", l.size(), "site_transactions", items));
                }
                break;
            }
            default: // graph: litres per brand, per week (from Monday) and per month, over the whole range
                for (String code : data.getAsJsonObject("brands").keySet()) {
                    List<Tx> l = txs.stream().filter(x -> str(x.card, "brand").equals(code)).collect(Collectors.toList());
                    if (l.isEmpty()) continue;
                    JsonObject b = brand(code);
                    JsonArray weeks = new JsonArray(), months = new JsonArray();
                    for (LocalDate w = from.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)); !w.isAfter(to); w = w.plusWeeks(1)) {
                        final LocalDate s = w;
                        weeks.add(obj("week_title", w.format(DateTimeFormatter.ofPattern("dd/MM")), "week_total_volume",
                                round2(l.stream().filter(x -> !x.date().isBefore(s) && x.date().isBefore(s.plusWeeks(1))).mapToDouble(x -> x.litres).sum())));
                    }
                    for (YearMonth m = YearMonth.from(from); !m.isAfter(YearMonth.from(to)); m = m.plusMonths(1)) {
                        final YearMonth s = m;
                        months.add(obj("monthly_title", m.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.UK)), "monthly_total_volume",
                                round2(l.stream().filter(x -> YearMonth.from(x.date()).equals(s)).mapToDouble(x -> x.litres).sum())));
                    }
                    weekly.add(obj("brand_name", str(b, "display_name"), "brand_colour", str(b, "colour"), "weekly_data", weeks));
                    monthly.add(obj("brand_name", str(b, "display_name"), "brand_colour", str(b, "colour"), "monthly_data", months));
                }
        }
        rep.add("transactions", transactions);
        rep.add("sites", sites);
        rep.add("graph_data", obj("weekly_data", weekly, "monthly_data", monthly));
        rep.add("summary_data", obj("sub_totals", subTotals, "totals", totals(format.equals("summary") ? txs : List.of(), "Total")));
        return rep;
    }

    private static JsonObject totals(List<Tx> l, String label) {
        JsonArray currencies = new JsonArray();
        new TreeSet<>(l.stream().map(x -> str(x.site, "currency")).collect(Collectors.toList())).forEach(currencies::add);
        return obj("currency_list", currencies, "total_qty", round2(l.stream().mapToDouble(x -> x.litres).sum()),
                "total_net", round2(l.stream().mapToDouble(x -> x.net).sum()), "total_vat", round2(l.stream().mapToDouble(x -> x.vat).sum()),
                "total_gross", round2(l.stream().mapToDouble(x -> x.gross).sum()), "summaryGroupLabel", label);
    }

    // ---- fuel prices and weekly price bands ----

    private JsonObject prices(Req r) {
        JsonObject c = customer(r);
        JsonArray results = new JsonArray();
        List<JsonObject> all = list("fuel_prices");
        for (int n = 0; n < all.size(); n++) {
            JsonObject p = all.get(n);
            if (!str(p, "customer").equals(str(c, "customer_id"))) continue;
            JsonObject b = brand(str(p, "brand"));
            double net = p.get("net").getAsDouble();
            results.add(obj("id", n + 1, "customer", str(c, "customer_id"),
                    "effective_date", today().minusDays(p.get("days_ago").getAsLong()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(),
                    "net_price", net, "gross_price", round2(net * (1 + c.get("vat_rate").getAsDouble())),
                    "network_pricing_group", p.get("group"), "region_unit_label", str(c, "price_unit"),
                    "mobile_logo_path", "media/logos/" + str(b, "class") + ".png",
                    "product_description", str(data.getAsJsonObject("products"), str(p, "product")),
                    "network_description", str(b, "display_name"), "country", str(c, "country"), "network_logo", str(b, "class"),
                    "tax_label", "VAT", "display_price", str(c, "display_price")));
        }
        return obj("count", results.size(), "results", results);
    }

    private JsonArray bands(JsonObject customer) {
        JsonArray a = new JsonArray();
        JsonArray bands = data.getAsJsonObject("price_bands").getAsJsonArray(str(customer, "customer_id"));
        String start = today().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).toString();
        if (bands != null) for (JsonElement e : bands) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("start_date", start);
            a.add(b);
        }
        return a;
    }

    private JsonObject setBand(Req r) {
        JsonObject c = customer(r);
        for (JsonElement e : bands(c)) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "id").equals(str(r.body, "pricing"))) {
                weeklyBands.put(str(c, "customer_id"), str(b, "id"));
                return obj("success", true, "detail", "Weekly price " + str(b, "price") + " for " + str(b, "volume") + " litres from " + str(b, "start_date") + ".");
            }
        }
        throw fail(400, "Unknown price band '" + str(r.body, "pricing") + "'.");
    }

    // ---- manage cards ----

    private JsonObject stopCards(Req r) {
        List<JsonObject> cards = cardsOf(customer(r)), toStop = new ArrayList<>();
        for (String pan : str(r.body, "card_numbers").split(",")) {
            JsonObject card = cards.stream().filter(c -> str(c, "pan_no").equals(pan.trim())).findFirst()
                    .orElseThrow(() -> fail(404, "No card " + pan.trim() + " for this customer."));
            if (card.get("on_stop").getAsBoolean()) throw fail(400, "Card " + str(card, "card_no") + " is already stopped.");
            toStop.add(card);
        }
        for (JsonObject card : toStop) {
            card.addProperty("on_stop", true);
            stopped.add(str(card, "pan_no"));
        }
        return obj("success", true, "detail", toStop.size() + " card(s) stopped.");
    }

    private JsonObject orderCards(Req r) {
        JsonObject c = customer(r);
        JsonElement orderList = r.body.get("card_orders");
        if (orderList == null || !orderList.isJsonArray() || orderList.getAsJsonArray().size() == 0) throw fail(400, "card_orders must list at least one card.");
        for (JsonElement e : orderList.getAsJsonArray()) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (!data.getAsJsonObject("brands").has(str(o, "card_type"))) throw fail(400, "Unknown card_type '" + str(o, "card_type") + "'.");
            if (str(o, "card_emboss").isEmpty()) throw fail(400, "card_emboss is required for every card.");
        }
        orders.add(obj("customer", str(c, "customer_id"), "user_id", r.user.get("user_id"), "any_other_info", str(r.body, "any_other_info"), "card_orders", orderList));
        return obj("success", true, "detail", orderList.getAsJsonArray().size() + " card(s) ordered.");
    }

    // ---- contact, NPS, velos ----

    private JsonObject velos(Req r) {
        JsonObject c = customer(r);
        String name = str(r.body, "customer_name"), phone = str(r.body, "phone_number"), slot = str(r.body, "time_to_call");
        if (name.isEmpty()) throw fail(400, "Please give a name.");
        if (!phone.matches(PHONE)) throw fail(400, "Please give a valid phone number.");
        if (!List.of("ANYTIME", "AM", "PM").contains(slot)) throw fail(400, "time_to_call must be ANYTIME, AM or PM.");
        callbacks.add(obj("customer", str(c, "customer_id"), "customer_name", name, "phone_number", phone, "time_to_call", slot));
        return obj("success", true, "detail", "We will call " + phone + " (" + slot + ").");
    }

    private JsonObject contact(Req r) {
        JsonObject c = customer(r);
        JsonObject errors = new JsonObject();
        String type = str(r.body, "contact_form_type"), phone = str(r.body, "contact_number"), invoice = str(r.body, "invoice");
        if (!str(r.body, "user").equals(str(r.user, "user_id"))) error(errors, "user_id", "This user does not match the login.");
        if (str(r.body, "name").isEmpty()) error(errors, "name", "This field may not be blank.");
        if (!str(r.body, "email_address").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) error(errors, "email_address", "Enter a valid email address.");
        if (str(r.body, "comments").isEmpty()) error(errors, "comments", "This field may not be blank.");
        if (!List.of("C", "Q", "FP", "FD", "FR", "F", "O").contains(type)) error(errors, "contact_form_type", "Unknown form type.");
        if (phone.isEmpty() ? type.equals("C") : !phone.matches(PHONE)) error(errors, "contact_number", "Enter a valid phone number.");
        if (!invoice.isEmpty() && invoices(c).stream().noneMatch(i -> i.no.equalsIgnoreCase(invoice))) error(errors, "invoice", "Unknown invoice.");
        if (errors.size() > 0) throw new Fail(400, obj("success", false, "feedback_id", "", "errors", errors));
        JsonObject message = r.body.deepCopy();
        message.addProperty("feedback_id", String.valueOf(nextFeedbackId++));
        contacts.add(message);
        return obj("success", true, "feedback_id", str(message, "feedback_id"));
    }

    private static void error(JsonObject errors, String field, String text) {
        JsonArray a = new JsonArray();
        a.add(text);
        errors.add(field, a);
    }

    private JsonObject nps(Req r) {
        JsonObject message = contacts.stream().filter(m -> str(m, "feedback_id").equals(str(r.body, "feedback_id")) && str(m, "user").equals(str(r.user, "user_id")))
                .findFirst().orElseThrow(() -> fail(404, "Unknown feedback_id."));
        if (!str(r.body, "score").matches("(10|[0-9])")) throw fail(400, "score must be a whole number from 0 to 10.");
        message.addProperty("nps_score", Integer.parseInt(str(r.body, "score")));
        return obj("success", true, "detail", "Thank you.");
    }

    // ---- push alerts ----

    private JsonObject registration(Req r) {
        checkUser(r);
        String uid = str(r.user, "user_id"), cid = str(customer(r), "customer_id");
        return alerts.computeIfAbsent(uid + "/" + cid, k -> obj("fuelAlertId", "fuel-" + uid + "-" + cid, "invoiceAlertId", "invoice-" + uid + "-" + cid,
                "fuel_on", false, "invoice_on", false, "push_token", "", "bundle_id", ""));
    }

    private JsonObject pushToken(Req r) {
        JsonObject reg = registration(r);
        reg.addProperty("push_token", str(r.body, "push_token"));
        reg.addProperty("bundle_id", str(r.body, "bundle_id"));
        reg.addProperty("fuel_on", true);
        reg.addProperty("invoice_on", true);
        return obj("fuelAlertId", str(reg, "fuelAlertId"), "invoiceAlertId", str(reg, "invoiceAlertId"), "success", true);
    }

    private JsonObject toggleAlert(Req r) {
        JsonObject reg = registration(r);
        String type = str(r.body, "alert_type"), on = str(r.body, "receive_notification"), id = str(r.body, "alert_id");
        if (!type.equals("fuel") && !type.equals("invoice")) throw fail(400, "alert_type must be fuel or invoice.");
        if (!on.equals("true") && !on.equals("false")) throw fail(400, "receive_notification must be true or false.");
        if (!id.isEmpty() && !id.equals(str(reg, type + "AlertId"))) throw fail(400, "Unknown alert_id.");
        reg.addProperty(type + "_on", on.equals("true"));
        return obj("success", true, "alertId", str(reg, type + "AlertId"));
    }
}
