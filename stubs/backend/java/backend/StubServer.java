// Stand-in for the app's REST backend, which can't be had here: a small HTTP server on 127.0.0.1
// serving the paths of APIInterface under /api/ from an in-memory store built from /seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import fi.iki.elonen.NanoHTTPD;

public class StubServer extends NanoHTTPD {

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Path fileDir;
    private final JsonArray users;
    private final JsonArray orders;
    private final JsonArray payments;
    private final JsonArray paymentTypes;
    /** Mobile to the OTP last issued for it. */
    private final Map<String, String> otps = new HashMap<>();
    /** Token to user id. */
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Docket number to the driver registration waiting for its OTP. */
    private final Map<String, JsonObject> pendingDrivers = new HashMap<>();
    private int fileCount = 0;

    public StubServer(int port) throws IOException {
        super("127.0.0.1", port);
        JsonObject seed = gson.fromJson(new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        users = seed.getAsJsonArray("users");
        orders = seed.getAsJsonArray("orders");
        payments = seed.getAsJsonArray("payments");
        paymentTypes = seed.getAsJsonArray("payment_types");
        fileDir = Files.createTempDirectory("stub-backend-files");
        for (JsonElement e : payments) {
            String photo = str(e.getAsJsonObject(), "photo");
            if (!photo.isEmpty()) {
                Files.copy(StubServer.class.getResourceAsStream("/backend/" + photo), fileDir.resolve(photo), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    public void start() throws IOException {
        start(SOCKET_READ_TIMEOUT, true);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/api/";
    }

    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        try {
            String uri = session.getUri();
            if (uri.startsWith("/files/")) {
                File file = fileDir.resolve(Path.of(uri).getFileName()).toFile();
                if (!file.isFile()) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
                }
                return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(file.getName()), new FileInputStream(file), file.length());
            }
            Map<String, String> files = new TreeMap<>();
            if (session.getMethod() == Method.POST) {
                session.parseBody(files);
            }
            Map<String, String> p = new HashMap<>(session.getParms());
            // NanoHTTPD 2.3.1 saves a part with a Content-Type but no file name (Retrofit's
            // @Part RequestBody) as a file, an empty one as "": read those back as text. It also
            // appends a counter to the name of each file part after the first, so file parts are
            // found by name prefix.
            for (String key : new ArrayList<>(files.keySet())) {
                if (p.get(key) == null) {
                    String temp = files.remove(key);
                    p.put(key, temp.isEmpty() ? "" : new String(Files.readAllBytes(Path.of(temp)), StandardCharsets.UTF_8));
                }
            }
            String path = uri.startsWith("/api/") ? uri.substring(5) : uri;
            JsonObject reply;
            if (path.equals("Auth/getOTP")) {
                reply = getOtp(p.get("mobile"));
            } else if (path.equals("Auth/getLogin")) {
                reply = getLogin(p.get("mobile"), p.get("otp"));
            } else {
                String auth = session.getHeaders().get("authorization");
                JsonObject me = auth != null && auth.startsWith("Bearer ") ? userById(tokens.get(auth.substring(7))) : null;
                reply = me == null ? fail("Unauthenticated") : handle(path, p, files, me);
                if (me == null) {
                    reply.addProperty("status_code", 401);
                }
            }
            if (reply == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json; charset=utf-8", gson.toJson(fail("Not found")));
            }
            return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", gson.toJson(reply));
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
        }
    }

    private JsonObject handle(String path, Map<String, String> p, Map<String, String> files, JsonObject me) throws IOException {
        int myId = me.get("id").getAsInt();
        switch (path) {
            case "regional/manager":
                return page(usersWhere(u -> role(u) == 3 && parent(u) == myId), p);
            case "area/manager":
                return page(usersWhere(u -> role(u) == 4 && parent(u) == idOr(p.get("region_manager_id"), myId)), p);
            case "company":
                return page(usersWhere(u -> role(u) == 6 && parent(u) == idOr(p.get("area_manager_id"), myId)), p);
            case "companylist": {
                JsonArray list = new JsonArray();
                list.add(userView(me));
                list.addAll(linkedCompanies(me));
                JsonObject reply = ok("");
                reply.add("data", list);
                return reply;
            }
            case "getparentdata": {
                JsonObject party = partyByCode(p.get("company_code"));
                if (party == null) {
                    return fail("Party not found");
                }
                JsonObject area = userById(parent(party));
                JsonObject region = area != null ? userById(parent(area)) : null;
                JsonObject head = region != null ? userById(parent(region)) : null;
                JsonObject reply = ok("");
                reply.add("countryhead", head != null ? userView(head) : null);
                reply.add("regionalmanager", region != null ? userView(region) : null);
                reply.add("areamanager", area != null ? userView(area) : null);
                return reply;
            }
            case "order/list":
                return page(ordersWhere(o -> str(o, "party_code").equals(p.get("party_code")) && str(o, "order_status").equals(p.get("order_status"))), p);
            case "driver/orders":
                return page(ordersWhere(o -> o.has("driver_id") && o.get("driver_id").getAsInt() == myId && !str(o, "order_status").equals("complete")), p);
            case "order/detail": {
                JsonObject order = orderById(p.get("order_id"));
                if (order == null) {
                    return fail("Order not found");
                }
                JsonObject detail = new JsonObject();
                detail.add("order", orderView(order));
                JsonObject driver = order.has("driver_id") ? userById(order.get("driver_id").getAsInt()) : null;
                if (driver != null) {
                    JsonObject d = new JsonObject();
                    for (String key : new String[]{"id", "first_name", "last_name", "email", "phone", "truck_no"}) {
                        d.add(key, driver.get(key));
                    }
                    d.add("order_no", order.get("docket_no"));
                    detail.add("driver_detail", d);
                }
                if (order.has("delivery_detail")) {
                    JsonObject delivery = order.getAsJsonObject("delivery_detail").deepCopy();
                    for (String key : new String[]{"image1", "image2", "image3", "signature"}) {
                        fileUrl(delivery, key);
                    }
                    detail.add("delivery_detail", delivery);
                }
                JsonObject reply = ok("");
                reply.add("data", detail);
                return reply;
            }
            case "order/images": {
                JsonObject order = orderById(p.get("order_id"));
                if (order == null) {
                    return fail("Order not found");
                }
                JsonObject delivery = new JsonObject();
                String signature = fileKey(files, "signature");
                int n = 0;
                for (String key : files.keySet()) {
                    if (!key.equals(signature) && n < 3) {
                        delivery.addProperty("image" + (++n), store(files, key, p));
                    }
                }
                delivery.addProperty("signature", store(files, signature, p));
                delivery.addProperty("latitude", p.get("latitude"));
                delivery.addProperty("longitude", p.get("longitude"));
                delivery.addProperty("date_time", p.get("date_time"));
                order.add("delivery_detail", delivery);
                order.addProperty("order_status", "complete");
                order.addProperty("delivered_date", p.get("date_time").substring(0, 10));
                return ok("Delivery details uploaded successfully");
            }
            case "payment/type": {
                JsonObject reply = ok("");
                reply.add("data", paymentTypes);
                return reply;
            }
            case "payment/primarylist": {
                String code = p.get("party_code");
                boolean paid = "paid".equals(p.get("status"));
                JsonArray invoices = new JsonArray();
                for (JsonElement e : orders) {
                    JsonObject invoice = invoiceView(e.getAsJsonObject());
                    if (str(invoice, "party_code").equals(code) && str(invoice, "status").equals(paid ? "paid" : "unpaid")) {
                        invoices.add(invoice);
                    }
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : payments) {
                    JsonObject payment = e.getAsJsonObject();
                    if (str(payment, "party_code").equals(code) && str(payment, "status").equals(paid ? "paid" : "pending approval")) {
                        list.add(paymentView(payment));
                    }
                }
                JsonObject reply = page(list, p);
                JsonObject pending = page(invoices, p);
                reply.add("pending_data", pending.get("data"));
                reply.addProperty("total", Math.max(reply.get("total").getAsInt(), pending.get("total").getAsInt()));
                reply.add("payment_type_data", paymentTypes);
                return reply;
            }
            case "order/addpayment": {
                for (String key : new String[]{"party_code", "amount", "payment_type", "date_time", "cheque_rtgs"}) {
                    if (p.get(key) == null || p.get(key).isEmpty()) {
                        return fail("The " + key + " field is required.");
                    }
                }
                if (fileKey(files, "photo") == null) {
                    return fail("The photo field is required.");
                }
                if (partyByCode(p.get("party_code")) == null) {
                    return fail("Party not found");
                }
                JsonObject payment = new JsonObject();
                payment.addProperty("payment_parent_id", payments.size() + 1);
                payment.addProperty("party_code", p.get("party_code"));
                payment.addProperty("status", "pending approval");
                payment.addProperty("payment_type", Integer.parseInt(p.get("payment_type")));
                payment.addProperty("cheque_rtgs", p.get("cheque_rtgs"));
                payment.addProperty("amount", p.get("amount"));
                payment.addProperty("payment_date", p.get("date_time"));
                payment.addProperty("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS) + "");
                payment.addProperty("remark", p.get("remark") != null ? p.get("remark") : "");
                payment.addProperty("photo", store(files, fileKey(files, "photo"), p));
                payment.add("invoices", new JsonArray());
                payments.add(payment);
                return ok("Payment added successfully");
            }
            case "profile/view": {
                JsonObject reply = ok("");
                reply.add("data", userView(me));
                return reply;
            }
            case "profile/update": {
                me.addProperty("first_name", p.get("first_name"));
                me.addProperty("last_name", p.get("last_name"));
                me.addProperty("email", p.get("email"));
                if (!files.isEmpty()) {
                    me.addProperty("profile_pic", store(files, fileKey(files, ""), p));
                }
                JsonObject reply = ok("Profile updated successfully");
                reply.add("data", userView(me));
                return reply;
            }
            case "driverregister": {
                JsonObject order = orderByDocket(p.get("docket_no"));
                if (order == null) {
                    return fail("Invalid docket number");
                }
                JsonObject user = userByPhone(p.get("mobile"));
                if (user != null && role(user) != 5) {
                    return fail("This mobile number belongs to another user");
                }
                JsonObject driver = driverFields(p, files);
                pendingDrivers.put(p.get("docket_no"), driver);
                issueOtp(p.get("mobile"));
                return ok("OTP sent to " + p.get("mobile"));
            }
            case "otpVerification": {
                JsonObject pending = pendingDrivers.get(p.get("docket_no"));
                if (pending == null) {
                    return fail("No driver registration for this docket number");
                }
                if (p.get("otp") == null || !p.get("otp").equals(otps.get(p.get("mobile")))) {
                    return fail("Invalid OTP");
                }
                JsonObject fields = driverFields(p, files);
                if (str(fields, "profile_pic").isEmpty()) {
                    fields.add("profile_pic", pending.get("profile_pic"));
                }
                JsonObject driver = userByPhone(p.get("mobile"));
                if (driver == null) {
                    driver = new JsonObject();
                    driver.addProperty("id", nextUserId());
                    driver.addProperty("role_id", 5);
                    users.add(driver);
                }
                for (String key : fields.keySet()) {
                    driver.add(key, fields.get(key));
                }
                pendingDrivers.remove(p.get("docket_no"));
                orderByDocket(p.get("docket_no")).addProperty("driver_id", driver.get("id").getAsInt());
                JsonObject reply = ok("Driver changed successfully");
                reply.add("data", userView(driver));
                return reply;
            }
            default:
                return null;
        }
    }

    private JsonObject getOtp(String mobile) {
        if (userByPhone(mobile) == null) {
            return fail("This mobile number is not registered");
        }
        JsonObject reply = ok("OTP sent to your mobile number");
        reply.addProperty("OTP", Integer.parseInt(issueOtp(mobile)));
        return reply;
    }

    private JsonObject getLogin(String mobile, String otp) {
        JsonObject user = userByPhone(mobile);
        if (user == null || otp == null || !otp.equals(otps.get(mobile))) {
            return fail("Invalid OTP");
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.get("id").getAsInt());
        JsonObject reply = ok("Login successful");
        reply.addProperty("token", token);
        reply.add("data", userView(user));
        if (role(user) == 6 && user.has("company_ids")) {
            reply.add("companydetails", linkedCompanies(user));
        }
        return reply;
    }

    private String issueOtp(String mobile) {
        String otp;
        do { // a new OTP, so the one it replaces no longer verifies
            otp = String.valueOf(1000 + random.nextInt(9000));
        } while (otp.equals(otps.get(mobile)));
        otps.put(mobile, otp);
        System.out.println("OTP for " + mobile + ": " + otp);
        return otp;
    }

    private JsonObject driverFields(Map<String, String> p, Map<String, String> files) throws IOException {
        JsonObject driver = new JsonObject();
        for (String key : new String[]{"first_name", "last_name", "email", "truck_no"}) {
            driver.addProperty(key, p.get(key));
        }
        driver.addProperty("phone", p.get("mobile"));
        driver.addProperty("profile_pic", store(files, fileKey(files, "profile_pic"), p));
        return driver;
    }

    /** The first file part whose name starts with the prefix, or null. */
    private static String fileKey(Map<String, String> files, String prefix) {
        for (String key : files.keySet()) {
            if (key.startsWith(prefix)) {
                return key;
            }
        }
        return null;
    }

    /** Copies an uploaded file part into the served folder and returns its name ("" for none). */
    private String store(Map<String, String> files, String key, Map<String, String> p) throws IOException {
        if (key == null) {
            return "";
        }
        String original = p.get(key);
        String name = "upload" + (++fileCount) + (original.contains(".") ? original.substring(original.lastIndexOf('.')) : "");
        Files.copy(Path.of(files.get(key)), fileDir.resolve(name), StandardCopyOption.REPLACE_EXISTING);
        return name;
    }

    /** Turns the name of a served file under the key into its URL; the data keeps names only. */
    private void fileUrl(JsonObject view, String key) {
        if (!str(view, key).isEmpty()) {
            view.addProperty(key, "http://127.0.0.1:" + getListeningPort() + "/files/" + str(view, key));
        }
    }

    private JsonObject userView(JsonObject user) {
        JsonObject view = user.deepCopy();
        fileUrl(view, "profile_pic");
        if (role(user) == 6) {
            int pending = ordersWhere(o -> str(o, "party_code").equals(str(user, "party_code")) && str(o, "order_status").equals("dispatch")).size();
            view.addProperty("pending_order_count", pending);
        }
        return view;
    }

    private JsonObject orderView(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.remove("delivery_detail");
        JsonObject party = partyByCode(str(order, "party_code"));
        view.addProperty("party_name", (str(party, "first_name") + " " + str(party, "last_name")).trim());
        view.add("party_contact_name", party.get("party_contact_name"));
        view.add("party_contact_number", party.get("party_contact_number"));
        view.add("status", order.get("order_status"));
        view.addProperty("transporter_status", str(order, "order_status").equals("dispatch") ? "" : str(order, "order_status"));
        return view;
    }

    /** An order seen as the party's invoice, with what the approved payments settled on it. */
    private JsonObject invoiceView(JsonObject order) {
        JsonObject view = new JsonObject();
        JsonObject o = orderView(order);
        view.add("order_id", o.get("id"));
        for (String key : new String[]{"party_code", "party_name", "party_contact_name", "party_contact_number", "invoice_no",
                "invoice_date", "dispatch_date", "so_no", "site", "transporter", "gst_invoice", "created_by"}) {
            view.add(key, o.get(key));
        }
        view.add("amount", o.get("consigment_total"));
        view.add("gross_amount", o.get("consigment_total"));
        view.add("company_group", o.get("compnay_group"));
        view.add("order_qty", o.get("pieces"));
        view.add("invoice_qty", o.get("pieces"));
        view.add("commitment_date", o.get("commt_date"));
        view.add("order_date", o.get("invoice_date"));
        view.add("delivery_date", o.get("delivered_date"));
        view.add("o_status", o.get("order_status"));
        double paid = 0;
        JsonArray paymentData = new JsonArray();
        for (JsonElement e : payments) {
            JsonObject payment = e.getAsJsonObject();
            for (JsonElement i : payment.getAsJsonArray("invoices")) {
                if (i.getAsJsonObject().get("order_id").getAsInt() == order.get("id").getAsInt()) {
                    JsonObject data = new JsonObject();
                    data.addProperty("payment_type_name", paymentTypeName(payment));
                    data.add("created_at", payment.get("created_at"));
                    data.add("photo", payment.get("photo"));
                    fileUrl(data, "photo");
                    data.add("remark", payment.get("remark"));
                    data.add("total", i.getAsJsonObject().get("total"));
                    paymentData.add(data);
                    if (str(payment, "status").equals("paid")) {
                        paid += i.getAsJsonObject().get("total").getAsDouble();
                    }
                }
            }
        }
        view.addProperty("paid", String.format("%.2f", paid));
        view.addProperty("status", paid >= o.get("consigment_total").getAsDouble() ? "paid" : "unpaid");
        view.add("payment_data", paymentData);
        return view;
    }

    private JsonObject paymentView(JsonObject payment) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"payment_parent_id", "amount", "payment_date", "cheque_rtgs", "status"}) {
            view.add(key, payment.get(key));
        }
        JsonObject party = partyByCode(str(payment, "party_code"));
        view.addProperty("party_name", (str(party, "first_name") + " " + str(party, "last_name")).trim());
        view.addProperty("payment_type", paymentTypeName(payment));
        JsonArray list = new JsonArray();
        for (JsonElement i : payment.getAsJsonArray("invoices")) {
            list.add(invoiceView(orderById(i.getAsJsonObject().get("order_id").getAsString())));
        }
        view.add("order_payment_list", list);
        return view;
    }

    private String paymentTypeName(JsonObject payment) {
        for (JsonElement t : paymentTypes) {
            if (t.getAsJsonObject().get("id").getAsInt() == payment.get("payment_type").getAsInt()) {
                return str(t.getAsJsonObject(), "type");
            }
        }
        return "";
    }

    /** One page of the list as the app's parsers read it; total is the number of pages. */
    private JsonObject page(JsonArray list, Map<String, String> p) {
        int page = idOr(p.get("page"), 1);
        int perPage = idOr(p.get("per_page"), 10);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(list.size(), page * perPage); i++) {
            data.add(list.get(i));
        }
        JsonObject reply = ok("");
        reply.add("data", data);
        reply.addProperty("current_page", page);
        reply.addProperty("total", (list.size() + perPage - 1) / perPage);
        return reply;
    }

    private JsonArray usersWhere(Predicate<JsonObject> test) {
        JsonArray list = new JsonArray();
        for (JsonElement e : users) {
            if (test.test(e.getAsJsonObject())) {
                list.add(userView(e.getAsJsonObject()));
            }
        }
        return list;
    }

    private JsonArray ordersWhere(Predicate<JsonObject> test) {
        JsonArray list = new JsonArray();
        for (JsonElement e : orders) {
            if (test.test(e.getAsJsonObject())) {
                list.add(orderView(e.getAsJsonObject()));
            }
        }
        return list;
    }

    private JsonArray linkedCompanies(JsonObject user) {
        List<Integer> ids = new ArrayList<>();
        if (user.has("company_ids")) {
            for (JsonElement id : user.getAsJsonArray("company_ids")) {
                ids.add(id.getAsInt());
            }
        }
        return usersWhere(u -> ids.contains(u.get("id").getAsInt()));
    }

    private JsonObject userById(Integer id) {
        for (JsonElement e : users) {
            if (id != null && e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonElement e : users) {
            if (str(e.getAsJsonObject(), "phone").equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject partyByCode(String code) {
        for (JsonElement e : users) {
            if (role(e.getAsJsonObject()) == 6 && str(e.getAsJsonObject(), "party_code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject orderById(String id) {
        for (JsonElement e : orders) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject orderByDocket(String docket) {
        for (JsonElement e : orders) {
            if (str(e.getAsJsonObject(), "docket_no").equals(docket)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private int nextUserId() {
        int max = 0;
        for (JsonElement e : users) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static int role(JsonObject user) {
        return user.get("role_id").getAsInt();
    }

    private static int parent(JsonObject user) {
        return user.has("parent_id") ? user.get("parent_id").getAsInt() : 0;
    }

    /** The number given, or the fallback for a missing value or "0". */
    private static int idOr(String value, int fallback) {
        return value == null || value.isEmpty() || value.equals("0") ? fallback : Integer.parseInt(value);
    }

    private static String str(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static JsonObject ok(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("status_code", 200);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        reply.addProperty("status_code", 200);
        reply.addProperty("message", message);
        return reply;
    }
}
