// Stand-in for the app's own server, which can't be had: a small working replacement of the endpoints the app
// calls through NetworkRequests (api/v1/... and vocab_builder_api/v1/kelimeler/hataBildir.php), on the JDK's
// HTTP server with Gson, on this machine's loopback. Request fields and reply shapes are those of
// NetworkRequests and ResponseObjects. Everything is kept in memory for the life of the process; the word
// packages come from word-packages.txt. Nothing here makes a user premium: no reply carries a premium flag and
// every user's tag is "free".
//
// Start: mvn -B -q compile exec:java -Dexec.mainClass=localserver.LocalApiServer (port 8080, the address
// res/values/config.xml names). Another port, data file or audio folder, once compiled:
// mvn -B -q exec:java -Dexec.mainClass=localserver.LocalApiServer -Dexec.args="PORT DATAFILE AUDIODIR"
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocalApiServer {

    /** A user as the server keeps it. */
    static class Account {
        String id, email, name, salt, passwordHash, apiKey, loginType, socialId;
        String invitedBy, resetCode;
        int score, masteredWordCount;
        final Map<String, String> deviceInfo = new LinkedHashMap<>();
        final List<String> invitationIds = new ArrayList<>();
        final Set<Long> packages = new LinkedHashSet<>();
        /** The user's own packages as the app synced them (sync_user_paket_data), by package id. */
        final Map<Long, JsonObject> ownPackages = new LinkedHashMap<>();
        /** Study data per word id (sync_study_data fields). */
        final Map<Long, Map<String, String>> studyData = new LinkedHashMap<>();
        /** Synced points with their time: {millis, points}. */
        final List<long[]> scoreEvents = new ArrayList<>();
        final Map<String, String> meanings = new HashMap<>();
        final Map<String, String> examples = new HashMap<>();
    }

    static class Request {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String apiKey;
        String host;
    }

    /** A refused request; its message goes back with "error": true and "success": 0. */
    static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    interface Endpoint {
        JsonObject handle(Request r) throws Refused, IOException;
    }

    private final HttpServer http;
    private final WordPackages words;
    private final Path audioDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private int nextUserId = 1;
    /** Uploaded files by the path they are served back at. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** The word each uploaded word photo shows, by the photo's path. */
    private final Map<String, String> wordPhotos = new LinkedHashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final List<Map<String, String>> ratingMessages = new ArrayList<>();
    final List<Map<String, String>> mistakeReports = new ArrayList<>();
    final List<Map<String, String>> launchStats = new ArrayList<>();
    final List<Map<String, String>> voiceRequests = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/localserver/word-packages.txt");
        Path audio = args.length > 2 ? Paths.get(args[2]) : null;
        LocalApiServer server = start(port, data, audio);
        System.out.println("LocalApiServer on " + server.baseUrl());
    }

    /**
     * Starts on the loopback address; port 0 takes a free port. audioDir may be null (no word has audio).
     */
    public static LocalApiServer start(int port, Path dataFile, Path audioDir) throws IOException {
        return new LocalApiServer(port, dataFile, audioDir);
    }

    private LocalApiServer(int port, Path dataFile, Path audioDir) throws IOException {
        this.words = new WordPackages(dataFile);
        this.audioDir = audioDir;
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void routes() {
        endpoints.put("api/v1/register", this::register);
        endpoints.put("api/v1/login", this::login);
        endpoints.put("api/v1/register_login_social", this::socialLogin);
        endpoints.put("api/v1/create_blank_user", r -> loginReply(newAccount(null, null, "not_logged_in"), ""));
        endpoints.put("api/v1/get_api_key_for_logged_old_user", this::apiKeyOfOldUser);
        endpoints.put("api/v1/is_user_old", r -> {
            JsonObject o = ok("");
            o.addProperty("is_old", accounts.containsKey(r.fields.get("userId")));
            return o;
        });
        endpoints.put("api/v1/reset_password_request", this::resetPasswordRequest);
        endpoints.put("api/v1/reset_password", this::resetPassword);
        endpoints.put("api/v1/update_user_info", this::updateUserInfo);
        endpoints.put("api/v1/get_all_packages_for_market", this::market);
        endpoints.put("api/v1/get_package_with_units_and_words", this::singlePackage);
        endpoints.put("api/v1/add_paket_user_info", this::addPackage);
        endpoints.put("api/v1/remove_paket_user_info", r -> removePackage(r, true));
        endpoints.put("api/v1/remove_study_data_after_paket_reset", r -> removePackage(r, false));
        endpoints.put("api/v1/get_user_packages_on_login", this::userPackages);
        endpoints.put("api/v1/sync_user_paket_data", this::syncUserPackages);
        endpoints.put("api/v1/sync_study_data", this::syncStudyData);
        endpoints.put("api/v1/sync_puan", this::syncScore);
        endpoints.put("api/v1/leaderboard_week", r -> leaderboard(weekStart()));
        endpoints.put("api/v1/leaderboard_month", r -> leaderboard(monthStart()));
        endpoints.put("api/v1/leaderboard_all_times", r -> leaderboard(-1));
        endpoints.put("api/v1/send_feedback", r -> keep(feedback, r, "Geri bildiriminiz için teşekkürler."));
        endpoints.put("api/v1/send_rating_message", r -> keep(ratingMessages, r, "Mesajınız için teşekkürler."));
        endpoints.put("vocab_builder_api/v1/kelimeler/hataBildir.php", r -> {
            keep(mistakeReports, r, "");
            return action("Hata bildiriminiz alındı. Teşekkürler!");
        });
        endpoints.put("api/v1/save_premium_upgrade_details_v2", r -> keep(launchStats, r, ""));
        endpoints.put("api/v1/save_cloud_tts_audio_to_server", r -> keep(voiceRequests, r, ""));
        endpoints.put("api/v1/save_firebase_token", r -> {
            owner(r, "uid");
            return ok("");
        });
        endpoints.put("api/v1/save_invitation_id", this::saveInvitations);
        endpoints.put("api/v1/set_invitation_completed_v2", this::invitationCompleted);
        endpoints.put("api/v1/upload_profile_photo", this::uploadProfilePhoto);
        endpoints.put("api/v1/upload_word_photo", this::uploadWordPhoto);
        endpoints.put("api/v1/save_example_sentence", r -> {
            owner(r, "userId").examples.put(key(r.fields.get("word")), r.fields.get("sentence"));
            return ok("Örnek cümle kaydedildi.");
        });
        endpoints.put("api/v1/update_word_meaning", r -> {
            owner(r, "userId").meanings.put(key(r.fields.get("word")), r.fields.get("meaning"));
            return ok("Anlam kaydedildi.");
        });
        endpoints.put("api/v1/get_details_of_word", this::wordDetails);
        endpoints.put("api/v1/look_up_word_v2", this::lookUp);
        endpoints.put("api/v1/get_image_from_pexels", this::images);
        endpoints.put("api/v1/get_audio_v2", r -> audio(r.fields.get("word"), r.fields.get("accent"), r.fields.get("gender"), r.host));
        endpoints.put("api/v1/get_audio", r -> audio(r.fields.get("word"), null, null, r.host));
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                serveFile(ex, path);
                return;
            }
            Request r = parse(ex);
            JsonObject reply;
            try {
                reply = endpoint.handle(r);
            } catch (Refused refused) {
                reply = new JsonObject();
                reply.addProperty("error", true);
                reply.addProperty("success", 0);
                reply.addProperty("message", refused.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] body = uploads.get(path);
        if (body == null && path.matches("data/\\d+\\.zip")) {
            body = words.imageArchive(Long.parseLong(path.replaceAll("\\D", "")));
        }
        if (body == null && audioDir != null && path.startsWith("audio_files/")) {
            String name = path.substring("audio_files/".length());
            Path file = audioDir.resolve(name);
            if (!name.contains("/") && !name.contains("..") && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
        }
        if (body == null) {
            send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, path.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream", body);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.apiKey = ex.getRequestHeaders().getFirst("Authorization");
        r.host = ex.getRequestHeaders().getFirst("Host");
        parseForm(ex.getRequestURI().getRawQuery(), r.fields);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) return r;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.fields);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /**
     * Parts with a file name go to files, the others to fields. Retrofit sends a String @Part through the
     * Gson converter, so a JSON part holding a string is read back as that string.
     */
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headers.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                r.files.put(name, content);
                r.fileNames.put(name, headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                String value = new String(content, StandardCharsets.UTF_8);
                if (headers.toLowerCase().contains("application/json") && value.startsWith("\"")) {
                    value = JsonParser.parseString(value).getAsString();
                }
                r.fields.put(name, value);
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- replies

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("message", message);
        return o;
    }

    /** ActionResponse: the outcome as "success" 1. */
    private static JsonObject action(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.addProperty("message", message);
        return o;
    }

    private JsonObject keep(List<Map<String, String>> list, Request r, String message) {
        list.add(new LinkedHashMap<>(r.fields));
        return ok(message);
    }

    // ---------------------------------------------------------------- users

    private Account newAccount(String email, String name, String loginType) {
        Account a = new Account();
        a.id = String.valueOf(nextUserId++);
        a.email = email;
        a.name = name;
        a.loginType = loginType;
        a.apiKey = token(16);
        accounts.put(a.id, a);
        return a;
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (a.email != null && email != null && a.email.equalsIgnoreCase(email.trim())) return a;
        }
        return null;
    }

    /**
     * The account named by the first of the given fields that is set, if the request carries its API key.
     */
    private Account owner(Request r, String... idFields) throws Refused {
        String id = null;
        for (String f : idFields) {
            if (id == null) id = r.fields.get(f);
        }
        Account a = accounts.get(id);
        if (a == null) throw new Refused("Kullanıcı bulunamadı.");
        if (!a.apiKey.equals(r.apiKey)) throw new Refused("Yetkisiz istek.");
        return a;
    }

    private void setPassword(Account a, String password) {
        a.salt = token(8);
        a.passwordHash = hash(a.salt, password);
    }

    private static boolean passwordMatches(Account a, String password) {
        return a.passwordHash != null && password != null && a.passwordHash.equals(hash(a.salt, password));
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The user in the shape of the app's User; the tag is never "premium". */
    private static JsonObject userJson(Account a, boolean withKey) {
        JsonObject o = new JsonObject();
        o.addProperty("userID", a.id);
        o.addProperty("email", a.email == null ? "" : a.email);
        o.addProperty("name", a.name == null ? "" : a.name);
        o.addProperty("score", a.score);
        o.addProperty("userTag", "free");
        o.addProperty("kelimeSayisi", a.masteredWordCount);
        if (withKey) {
            o.addProperty("api_key", a.apiKey);
            o.addProperty("login_type", a.loginType);
            o.addProperty("social_account_id", a.socialId == null ? "" : a.socialId);
        }
        return o;
    }

    private static JsonObject loginReply(Account a, String message) {
        JsonObject o = ok(message);
        o.add("user", userJson(a, true));
        return o;
    }

    private JsonObject register(Request r) throws Refused {
        String email = r.fields.get("email");
        String password = r.fields.get("password");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new Refused("Lütfen gerekli bilgileri girin!");
        }
        if (byEmail(email) != null) throw new Refused("Bu e-posta adresiyle kayıtlı bir kullanıcı zaten var.");
        // The blank account of "sign in later" (its id and key sent) becomes the registered one,
        // so what the user did before registering stays theirs.
        Account a = accounts.get(r.fields.get("userId"));
        if (a != null && "not_logged_in".equals(a.loginType) && a.apiKey.equals(r.apiKey)) {
            a.email = email.trim();
            a.name = r.fields.get("name");
            a.loginType = "email";
        } else {
            a = newAccount(email.trim(), r.fields.get("name"), "email");
        }
        setPassword(a, password);
        return loginReply(a, "Kayıt başarılı.");
    }

    private JsonObject login(Request r) throws Refused {
        Account a = byEmail(r.fields.get("email"));
        if (a == null || !passwordMatches(a, r.fields.get("password"))) {
            throw new Refused("E-posta adresi veya şifre hatalı.");
        }
        return loginReply(a, "Giriş başarılı.");
    }

    /**
     * Logs in the account with this social id, else the one with this e-mail (linking the id), else
     * turns the blank account of "sign in later" (its id and key sent) into this one, as register
     * does, else registers a new one.
     */
    private JsonObject socialLogin(Request r) throws Refused {
        String socialId = r.fields.get("social_account_id");
        if (socialId == null || socialId.isEmpty()) throw new Refused("Hesap bilgisi eksik.");
        String loginType = r.fields.getOrDefault("login_type", "facebook");
        for (Account a : accounts.values()) {
            if (socialId.equals(a.socialId) && loginType.equals(a.loginType)) return loginReply(a, "Giriş başarılı.");
        }
        Account a = byEmail(r.fields.get("email"));
        Account blank = accounts.get(r.fields.get("userId"));
        if (a == null && blank != null && "not_logged_in".equals(blank.loginType) && blank.apiKey.equals(r.apiKey)) {
            a = blank;
            a.email = r.fields.get("email");
        }
        if (a == null) a = newAccount(r.fields.get("email"), r.fields.get("name"), loginType);
        a.loginType = loginType;
        a.socialId = socialId;
        if (a.name == null || a.name.isEmpty()) a.name = r.fields.get("name");
        return loginReply(a, "Giriş başarılı.");
    }

    private JsonObject apiKeyOfOldUser(Request r) throws Refused {
        Account a = accounts.get(r.fields.get("userId"));
        if (a == null) throw new Refused("Kullanıcı bulunamadı.");
        JsonObject o = ok("");
        o.addProperty("api_key", a.apiKey);
        return o;
    }

    /** There is no mail here: the code goes to the server's output, where the mail would have gone. */
    private JsonObject resetPasswordRequest(Request r) throws Refused {
        Account a = byEmail(r.fields.get("email"));
        if (a == null) throw new Refused("Bu e-posta adresiyle kayıtlı kullanıcı bulunamadı.");
        a.resetCode = String.valueOf(100000 + random.nextInt(900000));
        System.out.println("LocalApiServer: password reset code for " + a.email + ": " + a.resetCode);
        return ok("Şifre sıfırlama kodu e-posta adresinize gönderildi.");
    }

    private JsonObject resetPassword(Request r) throws Refused {
        Account a = byEmail(r.fields.get("email"));
        String password = r.fields.get("password");
        if (a == null || a.resetCode == null || !a.resetCode.equals(r.fields.get("code"))) {
            throw new Refused("Kod hatalı.");
        }
        if (password == null || password.isEmpty()) throw new Refused("Lütfen yeni şifrenizi girin.");
        setPassword(a, password);
        a.resetCode = null;
        return ok("Şifreniz değiştirildi.");
    }

    /**
     * Profile fields (name, email, a password change from oldPass to newPass) are applied; any other
     * field is kept as device information.
     */
    private JsonObject updateUserInfo(Request r) throws Refused {
        Account a = owner(r, "userId");
        String newPass = r.fields.get("newPass");
        if (newPass != null && !newPass.equals("NOT_CHANGED")) {
            if (a.passwordHash != null && !passwordMatches(a, r.fields.get("oldPass"))) {
                throw new Refused("Mevcut şifreniz hatalı.");
            }
            setPassword(a, newPass);
        }
        String email = r.fields.get("email");
        if (email != null && !email.trim().isEmpty()) {
            Account other = byEmail(email);
            if (other != null && other != a) throw new Refused("Bu e-posta adresi başka bir kullanıcıya ait.");
            a.email = email.trim();
        }
        if (r.fields.containsKey("name")) a.name = r.fields.get("name");
        for (Map.Entry<String, String> e : r.fields.entrySet()) {
            if (!e.getKey().matches("userId|name|email|oldPass|newPass")) a.deviceInfo.put(e.getKey(), e.getValue());
        }
        return ok("Bilgileriniz güncellendi.");
    }

    private JsonObject saveInvitations(Request r) throws Refused {
        Account a = owner(r, "userId");
        for (JsonElement id : JsonParser.parseString(r.fields.getOrDefault("invitation_ids", "[]")).getAsJsonArray()) {
            a.invitationIds.add(id.getAsString());
        }
        return ok("");
    }

    private JsonObject invitationCompleted(Request r) throws Refused {
        Account a = owner(r, "newUserId");
        Account inviting = accounts.get(r.fields.get("invitingUserId"));
        if (inviting == null || inviting == a) throw new Refused("Davet kodu geçersiz.");
        if (a.invitedBy != null) throw new Refused("Davet kodu daha önce kullanıldı.");
        a.invitedBy = inviting.id;
        return ok("Davet kodu kabul edildi.");
    }

    // ---------------------------------------------------------------- packages and study data

    private JsonObject market(Request r) {
        JsonArray data = new JsonArray();
        for (WordPackages.Package p : words.all()) data.add(WordPackages.toJson(p, false));
        JsonObject o = ok("");
        o.add("data", data);
        return o;
    }

    private JsonObject singlePackage(Request r) throws Refused {
        WordPackages.Package p = words.get(parseLong(r.fields.get("paketID")));
        if (p == null) throw new Refused("Paket bulunamadı.");
        JsonObject o = ok("");
        o.add("paket", WordPackages.toJson(p, true));
        return o;
    }

    private JsonObject addPackage(Request r) throws Refused {
        Account a = owner(r, "userId", "userID");
        long id = parseLong(r.fields.containsKey("paketId") ? r.fields.get("paketId") : r.fields.get("paketID"));
        if (words.get(id) == null) throw new Refused("Paket bulunamadı.");
        a.packages.add(id);
        return action("Paket eklendi.");
    }

    /** Removes the package's study data, and with whole set the package itself from the user's list. */
    private JsonObject removePackage(Request r, boolean whole) throws Refused {
        Account a = owner(r, "userId");
        String paketId = r.fields.get("paketId");
        a.studyData.values().removeIf(d -> paketId != null && paketId.equals(d.get("paketID")));
        if (whole) {
            a.packages.remove(parseLong(paketId));
            a.ownPackages.remove(parseLong(paketId));
        }
        return ok(whole ? "Paket silindi." : "Paket sıfırlandı.");
    }

    private JsonObject syncUserPackages(Request r) throws Refused {
        Account a = owner(r, "userId");
        for (JsonElement e : JsonParser.parseString(r.fields.getOrDefault("dataJson", "[]")).getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            long id = p.get("paketId").getAsLong();
            a.packages.add(id);
            if (words.get(id) == null) a.ownPackages.put(id, p);
        }
        return ok("");
    }

    private JsonObject syncStudyData(Request r) throws Refused {
        Account a = owner(r, "userID");
        JsonArray list = JsonParser.parseString(r.fields.getOrDefault("kelimelerJSON", "[]")).getAsJsonArray();
        for (JsonElement e : list) {
            Map<String, String> d = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                d.put(f.getKey(), f.getValue().getAsString());
            }
            a.studyData.put(parseLong(d.get("kelimeID")), d);
        }
        return action(list.size() + " kelime kaydedildi.");
    }

    /** The user's packages with their words, each word carrying the study data synced for it. */
    private JsonObject userPackages(Request r) throws Refused {
        Account a = owner(r, "userID");
        JsonArray data = new JsonArray();
        for (long id : a.packages) {
            WordPackages.Package p = words.get(id);
            if (p == null && !a.ownPackages.containsKey(id)) continue;
            JsonObject paket = p != null ? WordPackages.toJson(p, true) : a.ownPackages.get(id).deepCopy();
            if (paket.has("units") && paket.get("units").isJsonArray()) {
                for (JsonElement unit : paket.getAsJsonArray("units")) {
                    JsonElement unitWords = unit.getAsJsonObject().get("words");
                    if (unitWords == null || !unitWords.isJsonArray()) continue;
                    for (JsonElement w : unitWords.getAsJsonArray()) mergeStudyData(a, w.getAsJsonObject());
                }
            }
            data.add(paket);
        }
        JsonObject o = ok("");
        o.add("data", data);
        o.addProperty("paket_count", data.size());
        return o;
    }

    private static void mergeStudyData(Account a, JsonObject word) {
        Map<String, String> d = a.studyData.get(word.get("word_id").getAsLong());
        if (d == null) return;
        word.addProperty("correct_count", parseLong(d.get("dogruSayisi")));
        word.addProperty("wrong_count", parseLong(d.get("yanlisSayisi")));
        word.addProperty("suggested_study", "1".equals(d.get("zorunluCalisma")));
        word.addProperty("is_hard_word", "1".equals(d.get("zorKelime")));
        word.addProperty("study_date", parseLong(d.get("studyDate")));
        word.addProperty("level", d.getOrDefault("ogrenmeDurumu", "0"));
    }

    // ---------------------------------------------------------------- score and leaderboards

    private JsonObject syncScore(Request r) throws Refused {
        Account a = owner(r, "userId");
        long points = parseLong(r.fields.get("singlePoint"));
        a.scoreEvents.add(new long[]{System.currentTimeMillis(), points});
        a.score = r.fields.containsKey("userScore") ? (int) parseLong(r.fields.get("userScore")) : a.score + (int) points;
        if (r.fields.containsKey("masteredWordCount")) a.masteredWordCount = (int) parseLong(r.fields.get("masteredWordCount"));
        return ok("Puan güncellendi.");
    }

    private static long weekStart() {
        return LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long monthStart() {
        return LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Users by the points they synced since the given time, best first; with since < 0 by their total
     * score. Users with no points in the period are left out.
     */
    private JsonObject leaderboard(long since) {
        List<JsonObject> rows = new ArrayList<>();
        for (Account a : accounts.values()) {
            long points = 0;
            if (since < 0) {
                points = a.score;
            } else {
                for (long[] e : a.scoreEvents) {
                    if (e[0] >= since) points += e[1];
                }
            }
            if (points <= 0) continue;
            JsonObject u = userJson(a, false);
            u.addProperty("score", points);
            rows.add(u);
        }
        rows.sort((x, y) -> Long.compare(y.get("score").getAsLong(), x.get("score").getAsLong()));
        JsonArray users = new JsonArray();
        for (JsonObject u : rows.subList(0, Math.min(100, rows.size()))) users.add(u);
        JsonObject o = ok("");
        o.add("users", users);
        return o;
    }

    // ---------------------------------------------------------------- uploads

    private JsonObject uploadProfilePhoto(Request r) throws Refused {
        Account a = owner(r, "userId");
        byte[] photo = r.files.get("file");
        if (photo == null) throw new Refused("Dosya bulunamadı.");
        uploads.put("data/ProfilePictures/" + a.id + ".jpg", photo);
        return ok("Profil fotoğrafınız kaydedildi.");
    }

    /** Kept under the word it shows, per user, and served back at data/word_photos/USER/FILE. */
    private JsonObject uploadWordPhoto(Request r) throws Refused {
        Account a = owner(r, "userId");
        byte[] photo = r.files.get("file");
        if (photo == null) throw new Refused("Dosya bulunamadı.");
        String file = r.fileNames.get("file").replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put("data/word_photos/" + a.id + "/" + file, photo);
        wordPhotos.put("data/word_photos/" + a.id + "/" + file, key(r.fields.get("fileName")));
        return ok("Fotoğraf kaydedildi.");
    }

    /** Images the server holds for the word: the word photos users uploaded for it. */
    private JsonObject images(Request r) {
        String query = key(r.fields.get("query"));
        JsonArray images = new JsonArray();
        for (Map.Entry<String, String> e : wordPhotos.entrySet()) {
            if (e.getValue().equals(query)) {
                JsonObject image = new JsonObject();
                image.addProperty("url", "http://" + r.host + "/" + e.getKey());
                image.addProperty("source", "upload");
                images.add(image);
            }
        }
        JsonObject o = ok("");
        o.add("images", images);
        return o;
    }

    // ---------------------------------------------------------------- words

    private JsonObject wordDetails(Request r) throws Refused {
        String word = r.fields.get("word");
        List<WordPackages.Word> found = words.find(word);
        Account a = accounts.get(r.fields.get("uid"));
        String meaning = a == null ? null : a.meanings.get(key(word));
        String example = a == null ? null : a.examples.get(key(word));
        if (found.isEmpty() && meaning == null) throw new Refused("Kelime bulunamadı.");
        WordPackages.Word w = found.isEmpty() ? null : found.get(0);
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("eng", w != null ? w.eng : word);
        o.addProperty("tr", meaning != null ? meaning : w.tr);
        o.addProperty("example", example != null ? example : w != null ? w.example : "");
        o.addProperty("example_tr", example != null || w == null ? "" : w.exampleTr);
        o.addProperty("synonym", w != null ? w.synonym : "");
        return o;
    }

    private static final String[] POS_NAMES = {"", "isim", "fiil", "sıfat / zarf"};

    /**
     * The translations the server has for the word, those of the asked part of speech first, at most
     * resultLimit, with example sentences when withExamples is 1. No Oxford data here.
     */
    private JsonObject lookUp(Request r) {
        String word = r.fields.get("word");
        int posId = (int) parseLong(r.fields.get("posId"));
        long limit = r.fields.containsKey("resultLimit") ? parseLong(r.fields.get("resultLimit")) : 6;
        boolean withExamples = "1".equals(r.fields.get("withExamples"));
        List<WordPackages.Word> found = words.find(word);
        found.sort((x, y) -> Boolean.compare(y.posId == posId, x.posId == posId));
        JsonArray translations = new JsonArray();
        Account a = accounts.get(r.fields.get("uid"));
        if (a != null && a.meanings.containsKey(key(word))) {
            translations.add(translation("", a.meanings.get(key(word)), posId, a.examples.get(key(word)), withExamples));
        }
        for (WordPackages.Word w : found) {
            if (translations.size() < limit) translations.add(translation(w.englishDef, w.tr, w.posId, w.example, withExamples));
        }
        JsonObject oxford = new JsonObject();
        oxford.addProperty("oxfordList", 0);
        oxford.addProperty("cefrLevel", "");
        oxford.addProperty("error", true);
        JsonObject o = new JsonObject();
        o.addProperty("word", word);
        int pos = found.isEmpty() ? 0 : found.get(0).posId;
        o.addProperty("pos", POS_NAMES[pos < POS_NAMES.length ? pos : 0]);
        o.addProperty("error", translations.size() == 0);
        o.add("oxford", oxford);
        o.addProperty("source", "local");
        o.add("translations", translations);
        return o;
    }

    /** english is the word's English definition, empty where there is none. */
    private static JsonObject translation(String englishDef, String tr, int pos, String example, boolean withExamples) {
        JsonObject t = new JsonObject();
        t.addProperty("english", englishDef);
        t.addProperty("turkish", tr);
        t.addProperty("pos", pos);
        JsonArray examples = new JsonArray();
        if (withExamples && example != null && !example.isEmpty()) examples.add(example);
        t.add("exampleSentences", examples);
        t.addProperty("type", "word");
        t.addProperty("phrase", "");
        return t;
    }

    /**
     * The URL of a recording of the word in the audio folder: WORD_ACCENT_GENDER.mp3 first, then
     * WORD.mp3 (word lower case, blanks as "_"). Without one the reply is an error.
     */
    private JsonObject audio(String word, String accent, String gender, String host) {
        JsonObject o = new JsonObject();
        String base = key(word).replace(' ', '_');
        List<String> names = new ArrayList<>();
        if (accent != null && gender != null) names.add(base + "_" + accent + "_" + gender + ".mp3");
        names.add(base + ".mp3");
        for (String name : names) {
            if (audioDir != null && !base.isEmpty() && !name.contains("/") && Files.isRegularFile(audioDir.resolve(name))) {
                o.addProperty("error", false);
                o.addProperty("url", "http://" + host + "/audio_files/" + name);
                return o;
            }
        }
        o.addProperty("error", true);
        o.addProperty("url", "");
        return o;
    }

    private static String key(String word) {
        return word == null ? "" : word.trim().toLowerCase();
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
