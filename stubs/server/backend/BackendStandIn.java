/*
 * Stand-in for the app's backend and for the BariKoi map searches that it reaches through the same
 * backend setting (the real servers can't be had here): a small HTTP server on 127.0.0.1. It keeps
 * users, OTPs, profiles, complaints, ratings, joins, device tokens and seen flags in memory, and
 * answers lists and places from its data file, stubs/server/data.json, and the pictures that the
 * data's URLs name from stubs/server/images/. The OTP that an SMS would carry is printed in its log.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BackendStandIn {
    /** Wrong codes in a row after which a number is locked. */
    static final int LOCK_AFTER = 3;
    static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Integer> wrongCodes = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> deviceTokens = new HashMap<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private final Map<String, Set<String>> seen = new HashMap<>();
    private final Map<String, JsonObject> joins = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    public BackendStandIn(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        // The placeholder pictures that the data's URLs name, kept beside it where it has any
        Path images = dataFile.toAbsolutePath().getParent().resolve("images");
        if (Files.isDirectory(images)) try (DirectoryStream<Path> pictures = Files.newDirectoryStream(images)) {
            for (Path picture : pictures) files.put(picture.getFileName().toString(), Files.readAllBytes(picture));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                route(new Call(exchange));
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply(exchange, 500, error("Server error"));
            }
        });
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public BackendStandIn start() {
        server.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port() + "/");
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to a number, as the SMS would carry it (null when none is pending). */
    public String otpFor(String phone) {
        return otps.get(phone);
    }

    /** What a user's profile holds, or null for a number that never registered. */
    public JsonObject user(String phone) {
        return users.get(phone);
    }

    public String deviceToken(String phone) {
        return deviceTokens.get(phone);
    }

    public List<JsonObject> complaints() {
        return complaints;
    }

    private void route(Call c) throws IOException {
        String p = c.path;
        if (p.startsWith("/files/") || p.startsWith("/assets/upload/complains/") || p.startsWith("/images/")) {
            byte[] file = files.get(p.substring(p.lastIndexOf('/') + 1));
            if (file == null) c.reply(404, error("Not found"));
            else c.raw(200, "image/jpeg", file);
            return;
        }
        if (p.equals("/api/user/get-app-version")) { c.reply(200, with("app_details", data.get("app_details"))); return; }
        if (p.equals("/api/user/send-otp")) { sendOtp(c); return; }
        if (p.equals("/api/user/authenticate-otp")) { authenticateOtp(c); return; }
        if (p.equals("/api/user/register")) { register(c); return; }
        if (p.startsWith("/v1/api/search/")) { bariKoi(c); return; }
        if (p.equals("/api/user/get-emergency")) { c.reply(200, with("services", data.get("emergency_services"))); return; }
        if (p.equals("/api/user/get-wards")) { c.reply(200, with("zone", data.get("zones"))); return; }
        if (p.startsWith("/api/user/get-councilor-zone-ward/")) { councilors(c); return; }
        if (p.equals("/api/user/get-departmental-head")) { c.reply(200, with("heads", data.get("department_heads"))); return; }
        if (p.equals("/api/user/get-ceo-mayor")) { c.reply(200, with("data", data.get("mayor_ceo"))); return; }
        if (p.equals("/api/user/get-banner")) { c.reply(200, with("banner", data.get("banner"))); return; }
        if (p.equals("/api/user/get-notice")) { c.reply(200, with("notices", data.get("notices"))); return; }
        if (p.startsWith("/api/bmd-forecast/")) { c.reply(200, forecast()); return; }
        if (p.equals("/api/user/current-weather")) { c.reply(200, with("status", true, "data", data.getAsJsonObject("forecast").get("today"))); return; }
        if (p.startsWith("/api/heat-advice/")) { heatAdvice(c); return; }
        if (p.startsWith("/api/user/category/")) { category(c); return; }
        if (p.equals("/api/user/get-dncc-areas")) { c.reply(200, with("status", 200, "data", data.get("dncc_areas"))); return; }

        String phone = tokens.get(c.bearer());
        if (phone == null) { c.reply(401, error("User is Unauthorized.")); return; }
        JsonObject user = users.get(phone);
        switch (p) {
            case "/api/user/get-profile": c.reply(200, with("user", user)); return;
            case "/api/user/gender":
                user.addProperty("gender", c.field("gender"));
                c.reply(200, with("status", 200));
                return;
            case "/api/user/update-profile": updateProfile(c, user); return;
            case "/api/user/store-device-token":
                deviceTokens.put(phone, c.field("device_token"));
                c.reply(200, with("status", 200));
                return;
            case "/api/user/remove-device-token":
                deviceTokens.remove(phone);
                c.reply(200, with("status", 200));
                return;
            case "/api/user/total-notifications": unreadCounts(c, phone); return;
            case "/api/user/get-user-notification": c.reply(200, with("notifications", withSeen(phone, "notifications"))); return;
            case "/api/user/get-alert": c.reply(200, with("disaster", withSeen(phone, "alerts"))); return;
            case "/api/user/get-events/0": c.reply(200, with("events", events(phone))); return;
            case "/api/user/join-event": joinEvent(c, phone); return;
            case "/api/user/customer-complain-status": complainStatus(c, phone); return;
            case "/api/user/add-complain": addComplain(c, phone); return;
            case "/api/user/submit-rating": submitRating(c, phone); return;
            default:
        }
        if (p.startsWith("/api/user/get-notification-detail/")) { markSeen(c, phone, "notifications", p); return; }
        if (p.startsWith("/api/user/get-detail-alert/")) { markSeen(c, phone, "alerts", p); return; }
        if (p.startsWith("/api/user/get-complain/")) { complainList(c, phone); return; }
        if (p.startsWith("/api/user/get-complain-details/")) { complainDetails(c, phone); return; }
        if (p.startsWith("/api/user/can-recomplain/")) { reComplain(c, phone); return; }
        c.reply(404, error("Not found: " + p));
    }

    // Sign-in

    private void sendOtp(Call c) throws IOException {
        String phone = c.field("phone");
        if (wrongCodes.getOrDefault(phone, 0) >= LOCK_AFTER) { c.reply(200, with("status", 423, "error", "This number is locked. Try again later.")); return; }
        String code = String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1_000_000));
        otps.put(phone, code);
        System.out.println("SMS to " + phone + ": <#> Your DNCC code is " + code + " " + c.field("signing_key"));
        c.reply(200, with("status", 200, "message", "OTP sent"));
    }

    private void authenticateOtp(Call c) throws IOException {
        String phone = c.field("phone");
        int wrong = wrongCodes.getOrDefault(phone, 0);
        if (wrong >= LOCK_AFTER) { c.reply(200, with("status", 423, "error", "This number is locked. Try again later.")); return; }
        String code = otps.get(phone);
        if (code == null || !code.equals(c.field("otp"))) {
            wrongCodes.put(phone, ++wrong);
            if (wrong >= LOCK_AFTER) c.reply(200, with("status", 423, "error", "This number is locked. Try again later."));
            else c.reply(422, with("errors", with("otp", "The code is wrong.")));
            return;
        }
        otps.remove(phone);
        wrongCodes.remove(phone);
        boolean registered = users.containsKey(phone);
        c.reply(200, with("status", 200, "verified", true, "registered", registered, "token", registered ? newToken(phone) : null));
    }

    private void register(Call c) throws IOException {
        Map<String, String> form = c.form();
        String phone = form.get("phone");
        List<String> missing = new ArrayList<>();
        for (String key : new String[]{"name", "gender", "phone"}) if (form.getOrDefault(key, "").trim().isEmpty()) missing.add(key);
        if (!missing.isEmpty()) { c.reply(422, with("errors", with(missing.get(0), "The " + missing.get(0) + " field is required."))); return; }
        JsonObject user = users.computeIfAbsent(phone, k -> new JsonObject());
        user.addProperty("id", String.valueOf(users.size()));
        user.addProperty("phone", phone);
        user.addProperty("name", form.get("name"));
        user.addProperty("gender", form.get("gender"));
        user.addProperty("profile_pic", fileUrl(saveFile(c, "image")));
        c.reply(200, with("status", 200, "token", newToken(phone)));
    }

    private void updateProfile(Call c, JsonObject user) throws IOException {
        Map<String, String> form = c.form();
        String[][] keys = {{"name", "name"}, {"gender", "gender"}, {"dob", "date_of_birth"}, {"emergency_contact_number", "emergency_contact"}, {"emergency_contact_name", "emergency_contact_name"}, {"email", "email"}};
        for (String[] key : keys) if (form.containsKey(key[0])) user.addProperty(key[1], form.get(key[0]));
        String picture = fileUrl(saveFile(c, "image"));
        if (picture != null) user.addProperty("profile_pic", picture);
        c.reply(200, with("status", 200));
    }

    private String newToken(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return token;
    }

    // Lists with a per-user seen flag

    private JsonArray withSeen(String phone, String list) {
        JsonArray items = new JsonArray();
        Set<String> mine = seen.getOrDefault(phone + list, new HashSet<>());
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty(flag(list), mine.contains(item.get("id").getAsString()) ? 1 : 0);
            items.add(item);
        }
        return items;
    }

    /** Notifications carry "read", warnings "is_read". */
    private static String flag(String list) {
        return list.equals("alerts") ? "is_read" : "read";
    }

    private void markSeen(Call c, String phone, String list, String path) throws IOException {
        String id = path.substring(path.lastIndexOf('/') + 1);
        for (JsonElement e : withSeen(phone, list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                seen.computeIfAbsent(phone + list, k -> new HashSet<>()).add(id);
                JsonObject item = e.getAsJsonObject();
                item.addProperty(flag(list), 1);
                c.reply(200, item);
                return;
            }
        }
        c.reply(404, error("Not found"));
    }

    private void unreadCounts(Call c, String phone) throws IOException {
        int notifications = 0, alerts = 0;
        for (JsonElement e : withSeen(phone, "notifications")) if (e.getAsJsonObject().get("read").getAsInt() == 0) notifications++;
        for (JsonElement e : withSeen(phone, "alerts")) if (e.getAsJsonObject().get("is_read").getAsInt() == 0) alerts++;
        c.reply(200, with("notification", notifications, "alert", alerts, "total", notifications + alerts));
    }

    // Events

    private JsonArray events(String phone) {
        JsonArray events = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject().deepCopy();
            JsonObject join = joins.get(phone + ":" + event.get("id").getAsString());
            event.add("join", join == null ? JsonNull.INSTANCE : join);
            events.add(event);
        }
        return events;
    }

    private void joinEvent(Call c, String phone) throws IOException {
        Map<String, String> form = c.form();
        String key = phone + ":" + form.get("event_id");
        JsonObject join = joins.get(key);
        boolean repeat = join != null && ("1".equals(form.get("join_yn")) ? join.get("join_yn").getAsInt() == 1 : join.get("interested_yn").getAsInt() == 1);
        if (repeat) { c.reply(200, with("status", 423, "error", "You have already responded to this event.")); return; }
        if (join == null) {
            join = with("id", joins.size() + 1, "user_id", users.get(phone).get("id").getAsString(), "event_id", form.get("event_id"), "join_yn", 0, "interested_yn", 0, "created_at", now(), "updated_at", now());
            joins.put(key, join);
        }
        if ("1".equals(form.get("join_yn"))) join.addProperty("join_yn", 1);
        if ("1".equals(form.get("interested_yn"))) join.addProperty("interested_yn", 1);
        c.reply(200, with("status", 200, "message", "1".equals(form.get("join_yn")) ? "You will participate in this event." : "You are interested in this event."));
    }

    // Weather and advice

    private JsonObject forecast() {
        return with("status", true, "data", data.get("forecast"));
    }

    private void heatAdvice(Call c) throws IOException {
        String type = c.path.substring(c.path.lastIndexOf('/') + 1);
        JsonElement advice = data.getAsJsonObject("heat_advice").get(type);
        if (advice == null) c.reply(200, with("status", false, "data", null));
        else c.reply(200, with("status", true, "data", advice));
    }

    private void councilors(Call c) throws IOException {
        String[] parts = c.path.split("/");
        String zone = parts[parts.length - 2], ward = parts[parts.length - 1];
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("councilors")) {
            JsonObject councilor = e.getAsJsonObject();
            if (zone.equals(councilor.get("zone").getAsString()) && ward.equals(councilor.get("word").getAsString())) found.add(councilor);
        }
        c.reply(200, with("councilors", found));
    }

    // Complaints

    private void category(Call c) throws IOException {
        String id = c.path.substring(c.path.lastIndexOf('/') + 1);
        JsonElement types = data.getAsJsonObject("issue_types").get(id);
        c.reply(200, with("status", 200, "data", types == null ? new JsonArray() : types));
    }

    private void addComplain(Call c, String phone) throws IOException {
        Map<String, String> form = c.form();
        // "location" is the address named from the photo's place, which the app sends empty when none was found
        for (String key : new String[]{"category_id", "description", "latitude", "longitude"}) {
            if (form.getOrDefault(key, "").trim().isEmpty()) { c.reply(422, with("errors", with(key, "The " + key + " field is required."))); return; }
        }
        JsonObject complaint = new JsonObject();
        form.forEach(complaint::addProperty);
        // The app sends its deepest choice: a category, an issue type or an issue of one
        complaint.addProperty("issue_id", form.get("category_id"));
        complaint.addProperty("category_id", topCategory(form.get("category_id")));
        complaint.addProperty("id", complaints.size() + 1);
        complaint.addProperty("complain_id", String.valueOf(complaints.size() + 1));
        complaint.addProperty("user_id", users.get(phone).get("id").getAsString());
        complaint.addProperty("phone", phone);
        complaint.addProperty("image", saveFile(c, "image"));
        complaint.addProperty("complain_status", 0);
        complaint.addProperty("re_complain", "0");
        complaint.addProperty("last_role", 0);
        complaint.addProperty("read_status", 0);
        complaint.addProperty("zone", "");
        complaint.addProperty("ward", "");
        complaint.addProperty("created_at", now());
        complaint.addProperty("updated_at", now());
        complaints.add(complaint);
        c.reply(200, with("status", 200));
    }

    private String topCategory(String id) {
        for (Map.Entry<String, JsonElement> category : data.getAsJsonObject("issue_types").entrySet()) {
            if (category.getKey().equals(id)) return id;
            for (JsonElement type : category.getValue().getAsJsonArray()) {
                if (type.getAsJsonObject().get("id").getAsString().equals(id)) return category.getKey();
                for (JsonElement issue : type.getAsJsonObject().getAsJsonArray("second_category")) {
                    if (issue.getAsJsonObject().get("id").getAsString().equals(id)) return category.getKey();
                }
            }
        }
        return id;
    }

    private List<JsonObject> complaintsOf(String phone) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject complaint : complaints) if (phone.equals(complaint.get("phone").getAsString())) mine.add(complaint);
        return mine;
    }

    /** As the app reads a status: 0 sent, 1 accepted, 2 investigated, 3 solved, -1 closed, which it shows as solved. */
    private static boolean solved(JsonObject complaint) {
        int status = complaint.get("complain_status").getAsInt();
        return status == 3 || status == -1;
    }

    private void complainStatus(Call c, String phone) throws IOException {
        int solved = 0, total = 0;
        for (JsonObject complaint : complaintsOf(phone)) { total++; if (solved(complaint)) solved++; }
        c.reply(200, with("total", total, "solved", solved, "unsolved", total - solved));
    }

    /** get-complain/{0 all, 1 unsolved, 2 solved}, a page at a time. */
    private void complainList(Call c, String phone) throws IOException {
        String status = c.path.substring(c.path.lastIndexOf('/') + 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject complaint : complaintsOf(phone)) {
            if (status.equals("0") || (status.equals("2") == solved(complaint))) list.add(summary(complaint));
        }
        int page = Integer.parseInt(c.query().getOrDefault("page", "1"));
        int last = Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) items.add(list.get(i));
        String base = "http://127.0.0.1:" + port() + c.path;
        c.reply(200, with("current_page", page, "data", items, "first_page_url", base + "?page=1", "from", (page - 1) * PAGE_SIZE + 1,
                "last_page", last, "last_page_url", base + "?page=" + last, "next_page_url", page < last ? base + "?page=" + (page + 1) : null,
                "path", base, "per_page", PAGE_SIZE, "to", (page - 1) * PAGE_SIZE + items.size(), "total", list.size()));
    }

    private JsonObject summary(JsonObject complaint) {
        JsonObject item = complaint.deepCopy();
        item.addProperty("complain_status", complaint.get("complain_status").getAsString());
        item.add("category", categoryOf(complaint));
        item.add("solution", complaint.has("solution") ? complaint.get("solution") : JsonNull.INSTANCE);
        item.add("get_rating", complaint.has("get_rating") ? complaint.get("get_rating") : JsonNull.INSTANCE);
        item.addProperty("can_recomplain", canReComplain(complaint) ? 1 : 0);
        return item;
    }

    /** The issue type and the issue that the app's deepest choice names; null where it names neither. */
    private JsonObject[] typeAndIssue(String id) {
        for (Map.Entry<String, JsonElement> category : data.getAsJsonObject("issue_types").entrySet()) {
            for (JsonElement type : category.getValue().getAsJsonArray()) {
                if (type.getAsJsonObject().get("id").getAsString().equals(id)) return new JsonObject[]{type.getAsJsonObject(), null};
                for (JsonElement issue : type.getAsJsonObject().getAsJsonArray("second_category")) {
                    if (issue.getAsJsonObject().get("id").getAsString().equals(id)) return new JsonObject[]{type.getAsJsonObject(), issue.getAsJsonObject()};
                }
            }
        }
        return new JsonObject[]{null, null};
    }

    private JsonObject categoryOf(JsonObject complaint) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(complaint.get("category_id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean canReComplain(JsonObject complaint) {
        return solved(complaint) && "0".equals(complaint.get("re_complain").getAsString());
    }

    private JsonObject ownComplaint(Call c, String phone) throws IOException {
        String id = c.path.substring(c.path.lastIndexOf('/') + 1);
        for (JsonObject complaint : complaintsOf(phone)) if (complaint.get("id").getAsString().equals(id)) return complaint;
        c.reply(404, error("Not found"));
        return null;
    }

    private void complainDetails(Call c, String phone) throws IOException {
        JsonObject complaint = ownComplaint(c, phone);
        if (complaint == null) return;
        JsonObject details = complaint.deepCopy();
        details.add("category", categoryOf(complaint));
        JsonObject[] typeAndIssue = typeAndIssue(complaint.get("issue_id").getAsString());
        details.add("sub_category", typeAndIssue[0]);
        details.add("issue", typeAndIssue[1]);
        details.add("solution", complaint.has("solution") ? complaint.get("solution") : with("message", null, "image", null));
        details.add("get_rating", complaint.has("get_rating") ? complaint.get("get_rating") : JsonNull.INSTANCE);
        JsonArray actions = new JsonArray();
        // One action a step that the complaint has passed, accepted first: the tracker reads the
        // step's date at index step - 1; a closed complaint (-1) has passed all three.
        int status = complaint.get("complain_status").getAsInt(), steps = status < 0 ? 3 : status;
        for (int step = 1; step <= steps; step++) {
            actions.add(with("complain_id", complaint.get("id").getAsInt(), "action", String.valueOf(step), "created_at", complaint.get("updated_at").getAsString()));
        }
        details.add("actions", actions);
        details.addProperty("can_rating", solved(complaint) && !complaint.has("get_rating") ? 1 : 0);
        details.addProperty("can_recomplain", canReComplain(complaint) ? 1 : 0);
        c.reply(200, with("complain", details));
    }

    private void submitRating(Call c, String phone) throws IOException {
        Map<String, String> form = c.form();
        for (JsonObject complaint : complaintsOf(phone)) {
            if (complaint.get("id").getAsString().equals(form.get("complain_id"))) {
                if (!solved(complaint) || complaint.has("get_rating")) { c.reply(200, with("status", 423, "error", "This complaint can't be rated.")); return; }
                complaint.add("get_rating", with("rating_mark", (int) Math.round(Double.parseDouble(form.get("rating_mark")))));
                c.reply(200, with("status", 200));
                return;
            }
        }
        c.reply(404, error("Not found"));
    }

    private void reComplain(Call c, String phone) throws IOException {
        JsonObject complaint = ownComplaint(c, phone);
        if (complaint == null) return;
        if (!canReComplain(complaint)) { c.reply(200, with("status", 409, "error", "This complaint can't be sent again.")); return; }
        complaint.addProperty("re_complain", "1");
        complaint.addProperty("complain_status", 0);
        complaint.addProperty("updated_at", now());
        c.reply(200, with("status", 200));
    }

    // BariKoi: reverse geocoding, the service boundary and nearby places

    private void bariKoi(Call c) throws IOException {
        Map<String, String> q = c.query();
        if (c.path.startsWith("/v1/api/search/dncc/")) {
            String[] parts = c.path.split("/");
            double lon = Double.parseDouble(parts[parts.length - 2]), lat = Double.parseDouble(parts[parts.length - 1]);
            boolean inside = inside(lat, lon, data.getAsJsonArray("boundary"));
            c.reply(200, with("status", inside ? 200 : 404, "message", inside ? "DNCC" : "not found in DNCC"));
            return;
        }
        double lat = Double.parseDouble(q.get("latitude")), lon = Double.parseDouble(q.get("longitude"));
        if (c.path.contains("/reverse/")) {
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : data.getAsJsonArray("places")) {
                double d = distance(lat, lon, e.getAsJsonObject());
                if (d < best) { best = d; nearest = e.getAsJsonObject(); }
            }
            c.reply(200, with("status", 200, "place", with("id", nearest.get("id").getAsInt(), "distance_within_meters", best,
                    "address", nearest.get("Address").getAsString(), "area", nearest.get("area").getAsString(), "city", nearest.get("city").getAsString())));
            return;
        }
        // nearby/category/{key}/{distance in km}/{limit}?longitude&latitude&ptype
        String[] parts = c.path.split("/");
        double km = Double.parseDouble(parts[parts.length - 2]);
        int limit = Integer.parseInt(parts[parts.length - 1]);
        String type = q.getOrDefault("ptype", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject().deepCopy();
            double d = distance(lat, lon, place);
            if ((type.isEmpty() || type.equalsIgnoreCase(place.get("pType").getAsString())) && d <= km * 1000) {
                place.addProperty("distance_in_meters", String.format(java.util.Locale.ROOT, "%.0f", d));
                found.add(place);
            }
        }
        found.sort((a, b) -> Double.compare(a.get("distance_in_meters").getAsDouble(), b.get("distance_in_meters").getAsDouble()));
        JsonArray places = new JsonArray();
        for (int i = 0; i < Math.min(limit, found.size()); i++) places.add(found.get(i));
        if (places.size() == 0) c.reply(200, with("status", 204, "message", "No place found"));
        else c.reply(200, with("Place", places));
    }

    static double distance(double lat, double lon, JsonObject place) {
        double lat2 = place.get("latitude").getAsDouble(), lon2 = place.get("longitude").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat), dLon = Math.toRadians(lon2 - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Ray casting over the polygon's [latitude, longitude] corners. */
    static boolean inside(double lat, double lon, JsonArray polygon) {
        boolean in = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double yi = polygon.get(i).getAsJsonArray().get(0).getAsDouble(), xi = polygon.get(i).getAsJsonArray().get(1).getAsDouble();
            double yj = polygon.get(j).getAsJsonArray().get(0).getAsDouble(), xj = polygon.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    // Helpers

    /** Keeps an uploaded file under a new name, which /files/ and the complaints' upload folder serve. */
    private String saveFile(Call c, String part) throws IOException {
        byte[] bytes = c.files().get(part);
        if (bytes == null || bytes.length == 0) return null;
        String name = UUID.randomUUID() + ".jpg";
        files.put(name, bytes);
        return name;
    }

    private String fileUrl(String name) {
        return name == null ? null : "http://127.0.0.1:" + port() + "/files/" + name;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static JsonObject error(String message) {
        return with("error", message);
    }

    /** A JSON object from key, value pairs. */
    static JsonObject with(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = (String) pairs[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static void reply(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: its path, query, form fields and uploaded files. */
    private static final class Call {
        final HttpExchange exchange;
        final String path;
        private byte[] body;
        private Map<String, String> form;
        private Map<String, byte[]> files;

        Call(HttpExchange exchange) {
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getPath();
        }

        String bearer() {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
        }

        Map<String, String> query() {
            return decode(exchange.getRequestURI().getRawQuery());
        }

        String field(String name) throws IOException {
            return form().get(name);
        }

        Map<String, String> form() throws IOException {
            if (form == null) parseBody();
            return form;
        }

        Map<String, byte[]> files() throws IOException {
            if (files == null) parseBody();
            return files;
        }

        private void parseBody() throws IOException {
            if (body == null) {
                try (InputStream in = exchange.getRequestBody()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    body = out.toByteArray();
                }
            }
            form = new LinkedHashMap<>();
            files = new HashMap<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
                String text = new String(body, StandardCharsets.ISO_8859_1);
                for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                    int split = part.indexOf("\r\n\r\n");
                    if (split < 0) continue;
                    String headers = part.substring(0, split);
                    String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                    java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                    if (!name.find()) continue;
                    byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    if (headers.contains("filename=")) files.put(name.group(1), bytes);
                    else form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            } else {
                form.putAll(decode(new String(body, StandardCharsets.UTF_8)));
            }
        }

        private static Map<String, String> decode(String encoded) {
            Map<String, String> values = new LinkedHashMap<>();
            if (encoded == null || encoded.isEmpty()) return values;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return values;
        }

        void reply(int code, JsonObject body) throws IOException {
            BackendStandIn.reply(exchange, code, body);
        }

        void raw(int code, String type, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new BackendStandIn(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json")).start();
    }
}
