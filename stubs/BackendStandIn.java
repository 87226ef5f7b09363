/*
 * Stand-in for the app's REST backend, which can't be had: the API host (Retrofit interface
 * ua.lormelor.common.remote.Api, plus POST auth/login of the legacy LormeLorApi) and the VOD host
 * (ua.lormelor.common.network.VodApi). One port serves both: the API paths at "/" and the VOD paths
 * under "/vod/", so the app is pointed at http://127.0.0.1:PORT/ and http://127.0.0.1:PORT/vod/.
 * GET /img/NAME.png draws a placeholder picture for the image URLs in the answers. It is also the
 * play host: the CAS answer of channels/{id}/play[/...] and play/{channel}/{programme} names the HLS
 * stream under /hls/, served from DATA_DIR/hls (a 4-second test picture in two qualities, made with
 * ffmpeg).
 *
 * Run from the project root (Java 17, JDK only):  java stubs/BackendStandIn.java PORT [DATA_DIR]
 * Data comes from stubs/data/*.json ("{base}" in them becomes http://127.0.0.1:PORT). Tokens,
 * favourites, watch history, devices, seen popups and colour schemes change in memory while it runs.
 * Answers: API {"data": ...}; VOD {"code":200,"result":"ok","message":null,"data":...,"ttl":...};
 * errors {"message","status_code","errors"}. Dates are "yyyy-MM-dd HH:mm:ss" in UTC.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

public class BackendStandIn {
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final SecureRandom RND = new SecureRandom();
    static final int PAGE = 20;
    static String base;
    static Path dir;
    static Map<String, Object> api, tv, epg, vod;
    static List<Object> users;
    /** token -> session; a session is the user and the device it logged in from */
    static final Map<String, Session> tokens = new HashMap<>();
    /** state of callers without a token (seen popups, chosen scheme) */
    static final Map<String, Object> anon = new HashMap<>();

    record Session(Map<String, Object> user, String device) {}

    /** bearer: the caller sent a token, known or not */
    record Req(String method, Map<String, String> q, String body, String agent, Session s, boolean bearer) {}

    static class Fail extends RuntimeException {
        final int code;
        final Map<String, Object> errors;

        Fail(int code, String message, Map<String, Object> errors) {
            super(message);
            this.code = code;
            this.errors = errors;
        }

        Fail(int code, String message) {
            this(code, message, null);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java stubs/BackendStandIn.java PORT [DATA_DIR]");
            System.exit(2);
        }
        System.setProperty("java.awt.headless", "true");
        int port = Integer.parseInt(args[0]);
        dir = Path.of(args.length > 1 ? args[1] : "stubs/data");
        base = "http://127.0.0.1:" + port;
        api = obj(load(dir, "api.json"));
        tv = obj(load(dir, "channels.json"));
        epg = obj(load(dir, "programmes.json"));
        vod = obj(load(dir, "vod.json"));
        users = list(load(dir, "users.json"));
        promos = obj(load(dir, "promotions.json"));
        list(api.get("popups")).addAll(0, list(promos.get("popups"))); // the promotions' own popups (their user's first chain), for their links
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendStandIn::handle);
        server.start();
        System.out.println("backend stand-in on " + base + "/ (API) and " + base + "/vod/ (VOD), data " + dir);
    }

    static Object load(Path dir, String name) throws Exception {
        return Json.parse(Files.readString(dir.resolve(name)).replace("{base}", base));
    }

    // ---------------------------------------------------------------- HTTP

    static void handle(HttpExchange ex) {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        try {
            String agent = ex.getRequestHeaders().getFirst("User-Agent"), bearer = ex.getRequestHeaders().getFirst("Authorization");
            Req r = new Req(ex.getRequestMethod(), query(ex.getRequestURI().getRawQuery()),
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    agent == null ? "" : agent, session(bearer), bearer != null);
            if (path.startsWith("img/") && r.method.equals("GET")) {
                out = png(path.substring(4).replaceAll("\\.\\w+$", ""));
                type = "image/png";
            } else if (path.matches("hls/[\\w.-]+") && r.method.equals("GET")) {
                Path file = dir.resolve(path);
                if (!Files.isRegularFile(file)) throw new Fail(404, "Not found: /" + path);
                out = Files.readAllBytes(file);
                type = path.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : path.endsWith(".srt") ? "text/plain; charset=utf-8"
                        : path.endsWith(".xml") ? "application/xml" : "video/mp2t";
            } else if (path.matches("(eula|privacy)/html") && r.method.equals("GET")) {
                // the user agreement and privacy pages the profile menu and the web view open
                Map<String, Object> page = obj(obj(api.get("pages")).get(path.substring(0, path.indexOf('/'))));
                out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.get("title") + "</title></head><body><h1>"
                        + page.get("title") + "</h1><p>" + page.get("text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.equals("images/speed/test10Mb.db") && r.method.equals("GET")) {
                out = new byte[10 * 1024 * 1024]; // the speed test's download
                type = "application/octet-stream";
            } else if (path.equals("user/bonus/report/pdf") && r.method.equals("GET")) {
                out = reportPdf(auth(r).user); // the bonus report to save
                type = "application/pdf";
            } else if (path.equals("vod") || path.startsWith("vod/")) {
                Object data = vodRoute(r, path.replaceFirst("^vod/?", ""));
                out = Json.write(m("code", 200, "result", "ok", "message", null, "data", data,
                        "ttl", date(Instant.now().plusSeconds(3600)))).getBytes(StandardCharsets.UTF_8);
            } else {
                out = Json.write(apiRoute(r, path)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.code;
            out = Json.write(m("message", f.getMessage(), "status_code", f.code, "errors", f.errors == null ? m() : f.errors))
                    .getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = e instanceof IllegalArgumentException ? 422 : 500;
            out = Json.write(m("message", String.valueOf(e.getMessage()), "status_code", status, "errors", m()))
                    .getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(ex.getRequestMethod() + " /" + path + " -> " + status);
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            System.err.println("write failed: " + e);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static Session session(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        return tokens.get(header.substring(7).trim());
    }

    static Session auth(Req r) {
        if (r.s == null) throw new Fail(401, "Unauthenticated.");
        return r.s;
    }

    static Map<String, Object> data(Object d) {
        return m("data", d);
    }

    static Map<String, Object> ok() {
        return m("message", "ok", "status_code", 200);
    }

    // ---------------------------------------------------------------- API host

    static Object apiRoute(Req r, String p) {
        switch (r.method + " " + p) {
            case "GET start": return data(start(r));
            case "GET device/schemes": return data(schemes(r));
            case "POST auth/login": return login(r);
            case "GET auth/token/refresh": return refresh(r);
            case "GET user/info": return data(userInfo(auth(r).user));
            case "GET user/devices": return data(list(auth(r).user.computeIfAbsent("devices", k -> new ArrayList<>())));
            case "GET plans": return data(api.get("plans"));
            case "GET popups": return data(popups(r, false));
            case "GET popups/chains": return data(popups(r, true));
            case "POST playlist": return data(playlist(r));
            case "GET channels": return data(channels());
            case "GET categories": return data(tv.get("categories"));
            case "GET user/favorites": return data(favourites(auth(r).user));
            case "POST user/favorites/order": return favouritesOrder(auth(r).user, ints(r.body));
            case "DELETE user/favorites": list(auth(r).user.get("favorites")).clear(); return ok();
            case "GET playlist/collections": return data(tv.get("collections"));
            case "POST playlist/top": return data(top(ints(r.body)));
            case "GET banners/top": return data(banners(0));
            case "POST program/lite": return data(lite(ints(r.body)));
            default: break;
        }
        String[] s = p.split("/");
        if (p.matches("user/favorites/\\d+") && (r.method.equals("PUT") || r.method.equals("DELETE")))
            return favourite(auth(r).user, channel(num(s[2])), r.method.equals("PUT"));
        if (p.matches("program/full/big/\\d+") && r.method.equals("GET")) {
            Map<String, Object> ch = channel(num(s[3]));
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            List<Object> all = new ArrayList<>();
            for (int d = -1; d <= 1; d++) all.addAll(schedule(ch, today.plusDays(d)));
            return m("data", all, "ttl", date(Instant.now().plusSeconds(600)));
        }
        if (p.matches("banners/vod/\\d+") && r.method.equals("GET")) return data(banners(num(s[2])));
        if (p.matches("program/full/\\d+/\\d+/additional") && r.method.equals("GET"))
            return data(additional(channel(num(s[2])), num(s[3])));
        if ((p.matches("channels/\\d+/play(/.*)?") || p.matches("play/\\d+/\\d+")) && r.method.equals("GET"))
            return play(r, channel(num(s[1])));
        if (p.matches("user/devices/[^/]+") && r.method.equals("DELETE")) return removeDevice(auth(r), s[2]);
        if (p.matches("device/schemes/\\d+") && r.method.equals("PUT")) {
            long id = num(s[2]);
            if (list(api.get("schemes")).stream().noneMatch(x -> num(obj(x).get("id")) == id))
                throw new Fail(404, "Scheme not found.");
            state(r).put("scheme", id);
            return ok();
        }
        if (p.matches("popups/\\d+/(view|close)") && r.method.equals("PUT")) {
            long id = num(s[1]);
            if (list(api.get("popups")).stream().noneMatch(x -> num(obj(x).get("id")) == id))
                throw new Fail(404, "Popup not found.");
            seen(r).add(id);
            return ok();
        }
        if (p.matches("auth/logout/\\d+") && r.method.equals("GET")) {
            Session me = auth(r);
            if (num(me.user.get("id")) != num(s[2])) throw new Fail(403, "Not your account.");
            tokens.values().removeIf(x -> x == me);
            return ok();
        }
        Object promo = promotionsRoute(r, p); // promotions, bonuses, offers, bonus plans, referrals (before plansRoute: its test/orders/{id}/paid)
        if (promo != null) return promo;
        Object paid = plansRoute(r, p); // plans, cards, orders, promo codes
        if (paid != null) return paid;
        Object profile = profileRoute(r, p);
        if (profile != null) return profile;
        if (p.startsWith("auth/") || p.startsWith("test/")) return signIn(r, p);
        throw new Fail(404, "Not found: " + r.method + " /" + p);
    }

    // ---------------------------------------------------------------- sign-in: SMS codes, registration, password reset, providers

    /** codes and reset tokens "sent" to a phone (its digits) or an e-mail (lower case); no SMS or mail goes out */
    static final Map<String, String> outbox = new HashMap<>();
    /** phone registrations waiting for their code: phone digits -> the new user */
    static final Map<String, Map<String, Object>> pending = new HashMap<>();
    /** reset tokens -> the user whose password they set */
    static final Map<String, Map<String, Object>> resets = new HashMap<>();

    static Object signIn(Req r, String p) {
        Map<String, Object> b = obj(Json.parse(r.body.isBlank() ? "{}" : r.body));
        String phone = str(b.get("phone")).replaceAll("\\D", ""), email = str(b.get("email")).trim().toLowerCase(Locale.ROOT);
        switch (r.method + " " + p) {
            case "POST auth/sms/send": {
                byPhone(phone);
                issueCode(phone);
                return data(m());
            }
            case "POST auth/sms/confirm": {
                Map<String, Object> u = byPhone(phone);
                checkCode(phone, b);
                return login(as(r, u));
            }
            case "POST auth/email/register": {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.\\w+")) throw invalid("email", "The email must be a valid email address.");
                if (users.stream().anyMatch(u -> str(obj(u).get("email")).equalsIgnoreCase(email)))
                    throw invalid("email", "The email has already been taken.");
                Map<String, Object> u = newUser(b, "email", email);
                users.add(u);
                return login(as(r, u));
            }
            case "POST auth/register": {
                if (phone.length() < 12) throw invalid("phone", "The phone format is invalid.");
                if (users.stream().anyMatch(u -> str(obj(u).get("phone")).replaceAll("\\D", "").equals(phone)))
                    throw invalid("phone", "The phone has already been taken.");
                pending.put(phone, newUser(b, "phone", phone));
                issueCode(phone);
                return ok();
            }
            case "POST auth/phone/register/resend": {
                if (!pending.containsKey(phone)) throw new Fail(404, "No registration waits for this phone.");
                issueCode(phone);
                return ok();
            }
            case "POST auth/phone/register/confirm": {
                if (!pending.containsKey(phone)) throw new Fail(404, "No registration waits for this phone.");
                checkCode(phone, b);
                Map<String, Object> u = pending.remove(phone);
                users.add(u);
                return login(as(r, u));
            }
            case "POST auth/phone/password/reset": {
                byPhone(phone);
                issueCode(phone);
                return ok();
            }
            case "POST auth/phone/password/reset/confirm": {
                Map<String, Object> u = byPhone(phone);
                checkCode(phone, b);
                String t = hex();
                resets.put(t, u);
                return m("token", t);
            }
            case "POST auth/email/password/reset": {
                Map<String, Object> u = users.stream().map(BackendStandIn::obj).filter(x -> str(x.get("email")).equalsIgnoreCase(email))
                        .findFirst().orElseThrow(() -> invalid("email", "We can't find a user with that e-mail address."));
                String t = hex();
                resets.put(t, u);
                outbox.put(email, t);
                return ok();
            }
            case "POST auth/email/password/new":
            case "POST auth/phone/password/new": {
                Map<String, Object> u = resets.get(str(b.get("token")));
                if (u == null) throw invalid("token", "This password reset token is invalid.");
                checkPassword(b);
                resets.remove(str(b.get("token")));
                u.put("password", str(b.get("password")));
                tokens.values().removeIf(x -> x.user == u);
                return ok();
            }
            case "POST auth/firebase/login/jwt": {
                // a provider's ID token is a signed JWT; the stand-in knows no provider's keys, so it
                // takes none, as the API does with a token it can't verify
                String t = str(b.get("token"));
                if (t.isBlank()) throw invalid("token", "The token field is required.");
                throw new Fail(401, "The sign-in token is not valid.");
            }
            default: break;
        }
        // test-only: what the stand-in "sent" to a phone or an e-mail address
        if (p.matches("test/outbox/[^/]+") && r.method.equals("GET")) {
            String to = p.substring(12).contains("@") ? p.substring(12).toLowerCase(Locale.ROOT) : p.substring(12).replaceAll("\\D", "");
            if (!outbox.containsKey(to)) throw new Fail(404, "Nothing was sent to " + to + ".");
            return m("to", to, "text", outbox.get(to));
        }
        throw new Fail(404, "Not found: " + r.method + " /" + p);
    }

    static Fail invalid(String field, String message) {
        return new Fail(422, message, m(field, List.of(message)));
    }

    static Map<String, Object> byPhone(String digits) {
        if (digits.isEmpty()) throw invalid("phone", "The phone field is required.");
        return users.stream().map(BackendStandIn::obj).filter(u -> str(u.get("phone")).replaceAll("\\D", "").equals(digits))
                .findFirst().orElseThrow(() -> invalid("phone", "No account has this phone number."));
    }

    static void issueCode(String digits) {
        outbox.put(digits, String.format("%04d", RND.nextInt(10000)));
    }

    /** the code must be the last one sent to the phone; it is used up once it matches */
    static void checkCode(String digits, Map<String, Object> b) {
        String code = str(b.get("code"));
        if (code.isBlank()) throw invalid("code", "The code field is required.");
        if (!code.equals(outbox.get(digits))) throw invalid("code", "The code is wrong or has expired.");
        outbox.remove(digits);
    }

    static void checkPassword(Map<String, Object> b) {
        String password = str(b.get("password"));
        if (password.length() < 6) throw invalid("password", "The password must be at least 6 characters.");
        if (!password.equals(str(b.get("password_confirmation")))) throw invalid("password", "The password confirmation does not match.");
    }

    static Map<String, Object> newUser(Map<String, Object> b, String key, String login) {
        checkPassword(b);
        long id = users.stream().mapToLong(u -> num(obj(u).get("id"))).max().orElse(100) + 1;
        Map<String, Object> u = new LinkedHashMap<>(m("id", id, "name", "", "email", null, "phone", null, "password", str(b.get("password")),
                "avatar", "", "trial_started_at", null, "registered_at", date(Instant.now()), "subscriptions", new ArrayList<>(),
                "vod", m("has_trial", false, "has_paid", false, "expires_at", null), "favorites", new ArrayList<>(),
                "history", new ArrayList<>(), "devices", new ArrayList<>()));
        u.put(key, login);
        return u;
    }

    /** the request as a password login of u, so a code or a registration signs in as auth/login does */
    static Req as(Req r, Map<String, Object> u) {
        String login = u.get("email") != null ? str(u.get("email")) : str(u.get("phone"));
        return new Req(r.method, r.q, Json.write(m("email", login, "password", u.get("password"))), r.agent, r.s, r.bearer);
    }

    static String hex() {
        byte[] b = new byte[16];
        RND.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** per-user state lives in the user's own record; callers without a token share one record */
    static Map<String, Object> state(Req r) {
        return r.s == null ? anon : r.s.user;
    }

    @SuppressWarnings("unchecked")
    static Set<Long> seen(Req r) {
        return (Set<Long>) state(r).computeIfAbsent("popups_seen", k -> new HashSet<Long>());
    }

    static Map<String, Object> start(Req r) {
        Map<String, Object> ui = new LinkedHashMap<>(obj(api.get("ui")));
        ui.put("color_scheme", schemes(r).stream().map(BackendStandIn::obj)
                .filter(x -> Boolean.TRUE.equals(x.get("default"))).findFirst().orElse(null));
        return m("isp", api.get("isp"), "ui", ui);
    }

    static List<Object> schemes(Req r) {
        Object chosen = state(r).get("scheme");
        List<Object> out = new ArrayList<>();
        for (Object o : list(api.get("schemes"))) {
            Map<String, Object> x = new LinkedHashMap<>(obj(o));
            if (chosen != null) x.put("default", num(x.get("id")) == num(chosen));
            out.add(x);
        }
        return out;
    }

    static Map<String, Object> login(Req r) {
        Map<String, Object> b = obj(Json.parse(r.body.isBlank() ? "{}" : r.body));
        String login = str(b.get("phone") != null ? b.get("phone") : b.get("email"));
        String password = str(b.get("password"));
        Map<String, Object> errors = new LinkedHashMap<>();
        if (login.isBlank()) errors.put("phone", List.of("The phone or e-mail field is required."));
        if (password.isBlank()) errors.put("password", List.of("The password field is required."));
        if (!errors.isEmpty()) throw new Fail(422, "The given data was invalid.", errors);
        String digits = login.replaceAll("\\D", "");
        Map<String, Object> user = users.stream().map(BackendStandIn::obj)
                .filter(u -> str(u.get("email")).equalsIgnoreCase(login)
                        || (!digits.isEmpty() && str(u.get("phone")).replaceAll("\\D", "").equals(digits)))
                .findFirst().orElse(null);
        if (user == null || !str(user.get("password")).equals(password))
            throw new Fail(401, "Wrong login or password.", m("password", List.of("Wrong login or password.")));
        String device = UUID.nameUUIDFromBytes(r.agent.getBytes(StandardCharsets.UTF_8)).toString();
        List<Object> devices = list(user.computeIfAbsent("devices", k -> new ArrayList<>()));
        String now = date(Instant.now());
        Map<String, Object> d = devices.stream().map(BackendStandIn::obj)
                .filter(x -> device.equals(x.get("uuid"))).findFirst().orElse(null);
        if (d == null) {
            String name = r.agent.matches(".*\\(([^;)]+).*") ? r.agent.replaceAll(".*?\\(([^;)]+).*", "$1") : r.agent;
            devices.add(m("uuid", device, "name", name.isBlank() ? "Unknown device" : name,
                    "created_at", now, "updated_at", now));
        } else d.put("updated_at", now);
        return m("token", newToken(new Session(user, device)));
    }

    static String newToken(Session s) {
        byte[] b = new byte[24];
        RND.nextBytes(b);
        String t = HexFormat.of().formatHex(b);
        tokens.put(t, s);
        return t;
    }

    static Map<String, Object> refresh(Req r) {
        Session s = auth(r);
        tokens.values().removeIf(x -> x == s);
        return m("token", newToken(new Session(s.user, s.device)));
    }

    static Map<String, Object> removeDevice(Session s, String uuid) {
        if (!list(s.user.get("devices")).removeIf(x -> uuid.equals(obj(x).get("uuid"))))
            throw new Fail(404, "Device not found.");
        tokens.values().removeIf(x -> x.user == s.user && x.device.equals(uuid));
        return ok();
    }

    static Map<String, Object> userInfo(Map<String, Object> u) {
        List<Object> subs = new ArrayList<>();
        for (Object o : list(u.get("subscriptions"))) {
            Map<String, Object> x = new LinkedHashMap<>(obj(o));
            Map<String, Object> plan = plan(num(x.get("plan_id")));
            x.putIfAbsent("plan_name", plan == null ? "" : plan.get("name"));
            x.putIfAbsent("expires_at_title", "until " + str(x.get("expires_at")).split(" ")[0]);
            subs.add(x);
        }
        return m("id", u.get("id"), "name", u.get("name"), "email", u.get("email"), "avatar", u.get("avatar"),
                "phone", u.get("phone"), "trial_started_at", u.get("trial_started_at"), "subscriptions", subs,
                "vod", u.get("vod"));
    }

    static Map<String, Object> plan(long id) {
        return list(api.get("plans")).stream().map(BackendStandIn::obj)
                .filter(p -> num(p.get("id")) == id).findFirst().orElse(null);
    }

    /** ids of the channels a caller may watch: the free plan's, and those of plans subscribed till later than now */
    static Set<Long> access(Session s) {
        Set<Long> ids = new HashSet<>();
        Map<String, Object> free = plan(0);
        if (free != null) list(free.get("channels")).forEach(x -> ids.add(num(x)));
        if (s != null) {
            String now = date(Instant.now());
            for (Object o : list(s.user.get("subscriptions"))) {
                Map<String, Object> sub = obj(o);
                Map<String, Object> plan = plan(num(sub.get("plan_id")));
                if (plan != null && str(sub.get("expires_at")).compareTo(now) > 0)
                    list(plan.get("channels")).forEach(x -> ids.add(num(x)));
            }
        }
        return ids;
    }

    /**
     * The CAS answer for a live, timeshift or archive URL of a channel: the stream to play ("p"), or
     * the error ("e": type, title, message) for a token it doesn't know or a channel out of the
     * caller's plans. Every stream is the one test clip.
     */
    static Map<String, Object> play(Req r, Map<String, Object> ch) {
        if (r.bearer && r.s == null) return m("e", m("t", "TOKEN_EXPIRED", "h", null, "m", "The session has expired."));
        if (!access(r.s).contains(num(ch.get("id")))) {
            String plan = planName(ch);
            return r.s == null
                    ? m("e", m("t", "3", "h", "Sign in", "m", "Sign in and subscribe to " + plan + " to watch " + ch.get("name") + "."))
                    : m("e", m("t", "4", "h", "Subscribe", "m", ch.get("name") + " is in the " + plan + " plan."));
        }
        return m("p", base + "/hls/master.m3u8", "m", null);
    }

    /** the name of the first plan that holds the channel */
    static String planName(Map<String, Object> ch) {
        return list(api.get("plans")).stream().map(BackendStandIn::obj)
                .filter(p -> list(p.get("channels")).stream().anyMatch(x -> num(x) == num(ch.get("id"))))
                .map(p -> str(p.get("name"))).findFirst().orElse("a plan");
    }

    /** body: Base64 of the viewer's ISP playlist (M3U), or ""; ISP channels are watchable without a plan */
    static List<Object> playlist(Req r) {
        String body = r.body.trim();
        if (body.startsWith("\"")) body = str(Json.parse(body));
        Set<String> isp = new HashSet<>();
        if (!body.isBlank()) {
            String m3u;
            try {
                m3u = new String(Base64.getDecoder().decode(body.replaceAll("\\s", "")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new Fail(422, "The playlist is not Base64.", m("playlist", List.of("Not Base64.")));
            }
            for (String line : m3u.split("\\R"))
                if (line.startsWith("#EXTINF")) isp.add(line.substring(line.lastIndexOf(',') + 1).trim().toLowerCase());
        }
        Set<Long> ok = access(r.s);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ch : channels()) {
            boolean has = ok.contains(num(ch.get("id"))) || isp.contains(str(ch.get("name")).toLowerCase());
            String planName = planName(ch);
            out.add(m("id", ch.get("id"), "has_epg", true, "has_archive", num(ch.get("archive_duration")) > 0,
                    "has_access", has, "message", has ? null : "Available in " + planName,
                    "starts_at", null, "stops_at", null));
        }
        return out;
    }

    /** channels with their categories (from categories.json) and default image URLs filled in */
    static List<Map<String, Object>> channels() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(tv.get("channels"))) {
            Map<String, Object> ch = new LinkedHashMap<>(obj(o));
            String slug = str(ch.get("slug"));
            ch.putIfAbsent("image", base + "/img/ch-" + slug + ".png");
            ch.putIfAbsent("banner", base + "/img/ch-" + slug + "-banner.png");
            ch.putIfAbsent("splash", base + "/img/ch-" + slug + "-splash.png");
            ch.putIfAbsent("adult", false);
            ch.putIfAbsent("search_help", "");
            ch.putIfAbsent("archive_duration", 0);
            ch.put("categories", list(tv.get("categories")).stream().map(BackendStandIn::obj)
                    .filter(c -> list(c.get("channels")).stream().anyMatch(x -> num(x) == num(ch.get("id"))))
                    .map(c -> c.get("id")).collect(Collectors.toList()));
            out.add(ch);
        }
        return out;
    }

    static Map<String, Object> channel(long id) {
        return channels().stream().filter(c -> num(c.get("id")) == id).findFirst()
                .orElseThrow(() -> new Fail(404, "Channel " + id + " not found."));
    }

    static List<Object> favourites(Map<String, Object> user) {
        List<Object> out = new ArrayList<>();
        List<Object> ids = list(user.computeIfAbsent("favorites", k -> new ArrayList<>()));
        for (int i = 0; i < ids.size(); i++) out.add(m("id", ids.get(i), "order", i + 1));
        return out;
    }

    static Map<String, Object> favourite(Map<String, Object> user, Map<String, Object> ch, boolean add) {
        List<Object> ids = list(user.computeIfAbsent("favorites", k -> new ArrayList<>()));
        long id = num(ch.get("id"));
        boolean has = ids.stream().anyMatch(x -> num(x) == id);
        if (add && !has) ids.add(0, id); // a new favourite comes first, as the app shows it
        if (!add && !ids.removeIf(x -> num(x) == id)) throw new Fail(404, "Channel " + id + " is not a favourite.");
        return ok();
    }

    /** the posted ids come first in the posted order; favourites left out of the list keep their place after them */
    static Map<String, Object> favouritesOrder(Map<String, Object> user, List<Long> order) {
        for (Long id : order) channel(id);
        List<Object> ids = list(user.computeIfAbsent("favorites", k -> new ArrayList<>()));
        Set<Long> now = ids.stream().map(BackendStandIn::num).collect(Collectors.toCollection(LinkedHashSet::new));
        List<Object> next = new ArrayList<>();
        for (Long id : order) if (now.remove(id) && !next.contains(id)) next.add(id);
        next.addAll(now);
        ids.clear();
        ids.addAll(next);
        return ok();
    }

    /** the posted channels that are in the top list, most watched first */
    static List<Object> top(List<Long> ids) {
        return list(tv.get("top")).stream().filter(x -> ids.contains(num(x))).collect(Collectors.toList());
    }

    /**
     * top banners (module 0) or a VOD module's banners, by priority; a banner on a channel runs while
     * that channel's current programme does
     */
    static List<Object> banners(long module) {
        Instant now = Instant.now();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        List<Object> out = new ArrayList<>();
        for (Object o : list(api.get("banners"))) {
            Map<String, Object> b = new LinkedHashMap<>(obj(o));
            if (num(b.getOrDefault("module", 0)) != module) continue;
            Map<String, Object> on = b.get("channel_id") == null ? null : schedule(channel(num(b.get("channel_id"))), today)
                    .stream().map(BackendStandIn::obj).filter(p -> isOn(p, now)).findFirst().orElse(null);
            b.putIfAbsent("start", on != null ? on.get("start") : date(today.atStartOfDay(ZoneOffset.UTC).toInstant()));
            b.putIfAbsent("stop", on != null ? on.get("stop") : date(today.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant()));
            if (on != null) b.putIfAbsent("title", on.get("title"));
            out.add(b);
        }
        out.sort(Comparator.comparingLong(x -> -num(obj(x).get("priority"))));
        return out;
    }

    static boolean isOn(Map<String, Object> p, Instant t) {
        String now = date(t);
        return str(p.get("start")).compareTo(now) <= 0 && str(p.get("stop")).compareTo(now) > 0;
    }

    /**
     * One UTC day of a channel's programmes: its cycle from programmes.json (or "default", shifted by
     * the channel id so channels differ) repeated from midnight. Past ones inside the channel's
     * archive_duration (seconds) have an archive.
     */
    static List<Object> schedule(Map<String, Object> ch, LocalDate day) {
        long id = num(ch.get("id"));
        long t = day.atStartOfDay(ZoneOffset.UTC).toEpochSecond(), end = t + 86400;
        long now = Instant.now().getEpochSecond(), archive = num(ch.get("archive_duration"));
        List<Object> out = new ArrayList<>();
        for (int slot = 0; t < end; slot++) {
            Map<String, Object> item = cycleItem(id, slot);
            long stop = Math.min(end, t + 60 * Math.max(1, num(item.get("minutes"))));
            out.add(m("id", (id * 100000 + day.toEpochDay()) * 10000 + slot, "title", item.get("title"),
                    "description", item.get("description"), "image", item.get("image"),
                    "start", date(Instant.ofEpochSecond(t)), "stop", date(Instant.ofEpochSecond(stop)),
                    "channel_id", id, "has_archive", stop <= now && t >= now - archive));
            t = stop;
        }
        return out;
    }

    /** what a channel shows in the slot-th programme of a day */
    static Map<String, Object> cycleItem(long channelId, int slot) {
        List<Object> cycle = list(epg.getOrDefault(String.valueOf(channelId), epg.get("default")));
        int shift = epg.containsKey(String.valueOf(channelId)) ? 0 : (int) (channelId % cycle.size());
        return obj(cycle.get((slot + shift) % cycle.size()));
    }

    /** year, country, poster and rating of a programme id made by schedule(), where programmes.json gives them */
    static Object additional(Map<String, Object> ch, long programId) {
        Object info = programId / 10000 / 100000 == num(ch.get("id"))
                ? cycleItem(num(ch.get("id")), (int) (programId % 10000)).get("additional") : null;
        if (info == null) throw new Fail(404, "No additional information for this programme.");
        return info;
    }

    /** per posted channel: the programme before the current one, the current one, and those starting in the next 3 hours */
    static Map<String, Object> lite(List<Long> ids) {
        Instant now = Instant.now();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        String until = date(now.plusSeconds(3 * 3600));
        Map<String, Object> out = new LinkedHashMap<>();
        for (Long id : ids) {
            Map<String, Object> ch = channels().stream().filter(c -> num(c.get("id")) == id).findFirst().orElse(null);
            if (ch == null) continue;
            List<Object> all = new ArrayList<>(schedule(ch, today.minusDays(1)));
            all.addAll(schedule(ch, today));
            all.addAll(schedule(ch, today.plusDays(1)));
            int cur = 0;
            while (cur < all.size() && !isOn(obj(all.get(cur)), now)) cur++;
            List<Object> some = new ArrayList<>();
            for (int i = Math.max(0, cur - 1); i < all.size() && str(obj(all.get(i)).get("start")).compareTo(until) < 0; i++)
                some.add(all.get(i));
            out.put(String.valueOf(id), some);
        }
        return out;
    }

    static List<Object> popups(Req r, boolean chains) {
        Set<Long> seen = seen(r);
        List<Map<String, Object>> left = list(api.get("popups")).stream().map(BackendStandIn::obj)
                .filter(p -> !seen.contains(num(p.get("id"))) && Boolean.TRUE.equals(p.get("chain")) == chains)
                // a popup naming its users goes to those users only
                .filter(p -> p.get("users") == null || r.s != null && list(p.get("users")).stream().anyMatch(u -> num(u) == num(r.s.user.get("id"))))
                .collect(Collectors.toList());
        if (!chains) return new ArrayList<>(left);
        Map<String, List<Object>> bySection = new LinkedHashMap<>();
        left.forEach(p -> bySection.computeIfAbsent(str(p.get("section")), k -> new ArrayList<>()).add(p));
        List<Object> out = new ArrayList<>();
        bySection.forEach((section, ps) -> out.add(m("section", section, "popups", ps)));
        return out;
    }

    // ---------------------------------------------------------------- profile: delete account, pair a device by code

    /** codes issued to devices that sign in by code: code -> {key, user (once a signed-in user confirms it)} */
    static final Map<String, Map<String, Object>> codes = new HashMap<>();

    static Object profileRoute(Req r, String p) {
        if (r.method.equals("DELETE") && p.equals("user")) {
            Session me = auth(r);
            users.remove(me.user);
            tokens.values().removeIf(x -> x.user == me.user);
            return ok();
        }
        if (r.method.equals("GET") && p.equals("auth/code/new")) {
            String code;
            do code = String.valueOf(100000 + RND.nextInt(900000)); while (codes.containsKey(code));
            String key = UUID.randomUUID().toString();
            codes.put(code, m("key", key));
            return data(m("code", code, "ttl", 300, "timestamp", Instant.now().getEpochSecond(), "key", key));
        }
        if (r.method.equals("POST") && p.equals("auth/code/confirm")) {
            Session me = auth(r);
            String code = r.body.replaceAll("(?s).*?name=\"code\".*?\\r?\\n\\r?\\n([^\\r\\n]*).*", "$1").trim(); // the form part's value, after its headers
            Map<String, Object> issued = codes.get(code);
            if (issued == null) throw new Fail(404, "Unknown code.");
            if (issued.get("user") != null) throw new Fail(422, "The code is already used.");
            issued.put("user", me.user);
            return m("message", "ok", "status_code", 200);
        }
        if (r.method.equals("POST") && p.matches("auth/code/\\d+/login")) {
            Map<String, Object> issued = codes.get(p.split("/")[2]);
            if (issued == null || !r.body.contains(str(issued.get("key")))) throw new Fail(404, "Unknown code.");
            if (issued.get("user") == null) throw new Fail(401, "The code is not confirmed yet.");
            codes.remove(p.split("/")[2]);
            return m("token", newToken(new Session(obj(issued.get("user")), "code-" + p.split("/")[2])));
        }
        return null;
    }

    // ---------------------------------------------------------------- VOD host

    static Object vodRoute(Req r, String p) {
        int offset = (int) num(r.q.getOrDefault("offset", "0")), limit = (int) num(r.q.getOrDefault("limit", "" + PAGE));
        if (offset < 0 || limit < 1) throw new Fail(422, "offset must be >= 0 and limit >= 1.");
        switch (r.method + " " + p) {
            case "GET configuration": return configuration(r);
            case "GET main": return m("collections", list(vod.get("main")).stream()
                    .map(id -> collection(find("collections", num(id)), 0, PAGE, Map.of(), r.s)).collect(Collectors.toList()));
            case "GET module": {
                Map<String, Object> mod = find("modules", num(need(r, "id")));
                return module(mod, true, r.s);
            }
            case "GET collection": {
                // a module's categories open as collections too
                Map<String, Object> c = r.q.containsKey("id") ? list(vod.get("collections")).stream().anyMatch(x -> num(obj(x).get("id")) == num(r.q.get("id")))
                        ? find("collections", num(r.q.get("id"))) : find("categories", num(r.q.get("id")))
                        : list(vod.get("collections")).stream().map(BackendStandIn::obj)
                        .filter(x -> str(x.get("slug")).equals(need(r, "slug"))).findFirst()
                        .orElseThrow(() -> new Fail(404, "Collection not found."));
                return collection(c, offset, limit, r.q, r.s);
            }
            case "GET digest": {
                Map<String, Object> mod = find("modules", num(need(r, "id")));
                return m("video", page(list(mod.getOrDefault("digest", List.of())), 0, PAGE, r.s));
            }
            case "GET filter": return filters();
            case "GET video": return details(find("videos", num(need(r, "id"))), r.s);
            case "GET stream": {
                // the stand-in's one HLS clip for every title (film, episode, catch-up programme id) the caller may watch,
                // from the position the caller reached
                long id = num(need(r, "id"));
                Map<String, Object> v = id > 1_000_000_000L ? obj(vodRoute(r, "program")) : owner(id), shown = v.containsKey("utc") ? v : video(v, r.s);
                if (!"true".equals(r.q.get("trailer")) && !Boolean.TRUE.equals(shown.get("available")))
                    throw new Fail(403, "Subscribe to watch " + v.get("title") + ".");
                Map<String, Object> h = r.s == null ? null : list(r.s.user.getOrDefault("history", List.of())).stream().map(BackendStandIn::obj)
                        .filter(x -> num(x.get("id")) == num(v.get("id")) && num(x.getOrDefault("episode", v.get("id"))) == id).findFirst().orElse(null);
                return m("id", id, "stream", base + "/hls/master.m3u8", "license", null, "type", "hls", "duration", v.get("duration"),
                        "start", h == null || "true".equals(r.q.get("trailer")) ? 0 : num(h.getOrDefault("position", 0)), "bitrates", List.of(),
                        "audio", List.of(m("lang_code", "en", "name_original", "English", "name_display", "English", "require_subtitles", false, "is_active", true)),
                        "subtitle", List.of(m("lang_code", "en", "name_display", "English", "name_original", "English", "src", base + "/hls/en.srt", "type", "srt")),
                        "preview", m("xml", base + "/hls/preview.xml", "thumbsline", List.of(m("id", 1, "url", base + "/img/thumbs-1.png"))));
            }
            case "GET stats": {
                // the caller watched the title (a film or an episode) up to duration seconds
                long id = num(need(r, "id")), at = num(need(r, "duration"));
                if (id > 1_000_000_000L) return m(); // a catch-up programme: no VOD history
                Map<String, Object> v = owner(id);
                List<Object> h = list(auth(r).user.computeIfAbsent("history", k -> new ArrayList<>()));
                h.removeIf(x -> num(obj(x).get("id")) == num(v.get("id")));
                h.add(m("id", v.get("id"), "episode", id, "watched", Math.min(100, at * 100 / Math.max(1, num(v.get("duration")))), "position", at,
                        "at", date(Instant.now())));
                return m();
            }
            case "GET program": {
                // a programme id made by schedule(): channel, day and slot
                long id = num(need(r, "id"));
                Map<String, Object> ch = channel(id / 10000 / 100000);
                return schedule(ch, LocalDate.ofEpochDay(id / 10000 % 100000)).stream().map(BackendStandIn::obj)
                        .filter(x -> num(x.get("id")) == id).findFirst().map(BackendStandIn::programme)
                        .orElseThrow(() -> new Fail(404, "Programme not found."));
            }
            case "GET episodes": {
                long id = num(need(r, "id"));
                for (Object v : list(vod.get("videos")))
                    for (Object se : list(obj(v).getOrDefault("seasons", List.of())))
                        if (num(obj(se).get("id")) == id) return season(obj(se), r.s);
                throw new Fail(404, "Season not found.");
            }
            case "GET people": {
                Map<String, Object> who = person(find("people", num(need(r, "id"))));
                who.put("filmography", list(vod.get("videos")).stream().map(BackendStandIn::obj)
                        .filter(v -> list(v.getOrDefault("people", List.of())).stream().anyMatch(x -> num(x) == num(who.get("id"))))
                        .map(v -> video(v, r.s)).collect(Collectors.toList()));
                return who;
            }
            case "GET purchased": return page(list(auth(r).user.getOrDefault("purchased", List.of())), offset, limit, r.s);
            case "GET favorites": return page(list(auth(r).user.getOrDefault("vod_favorites", List.of())), offset, limit, r.s);
            case "PUT favorites": case "DELETE favorites": {
                long id = num(find("videos", num(need(r, "id"))).get("id"));
                List<Object> fav = list(auth(r).user.computeIfAbsent("vod_favorites", k -> new ArrayList<>()));
                fav.removeIf(x -> num(x) == id);
                if (r.method.equals("PUT")) fav.add(0, id);
                return m();
            }
            case "PUT rating": case "DELETE rating": {
                // a like (PUT) or a dislike (DELETE) of the caller, replacing the caller's earlier vote
                long id = num(find("videos", num(need(r, "id"))).get("id"));
                votes.computeIfAbsent(id, k -> new HashMap<>()).put(num(auth(r).user.get("id")), r.method.equals("PUT") ? 1 : -1);
                return m();
            }
            case "GET search": {
                // films whose title, genre or story holds the query, recorded programmes and people whose name does
                String q = need(r, "query").toLowerCase();
                List<Object> ids = list(vod.get("videos")).stream().map(BackendStandIn::obj)
                        .filter(v -> (str(v.get("title")) + " " + str(v.get("genre")) + " " + str(v.get("story"))).toLowerCase().contains(q))
                        .map(v -> v.get("id")).collect(Collectors.toList());
                List<Object> people = list(vod.get("people")).stream().map(BackendStandIn::obj)
                        .filter(x -> str(x.get("name")).toLowerCase().contains(q)).map(x -> (Object) person(x)).collect(Collectors.toList());
                List<Object> catchup = new ArrayList<>();
                LocalDate today = LocalDate.now(ZoneOffset.UTC);
                for (Object ch : list(tv.get("channels")))
                    for (int d = -1; d <= 0; d++)
                        for (Object x : schedule(obj(ch), today.plusDays(d)))
                            if (Boolean.TRUE.equals(obj(x).get("has_archive")) && str(obj(x).get("title")).toLowerCase().contains(q))
                                catchup.add(programme(obj(x)));
                return m("video", page(ids, offset, limit, r.s), "catchup", m("limit", limit, "total", catchup.size(),
                                "list", catchup.subList(Math.min(offset, catchup.size()), Math.min(catchup.size(), offset + limit))),
                        "people", m("limit", limit, "list", people.subList(Math.min(offset, people.size()), Math.min(people.size(), offset + limit)),
                                "total", people.size()), "ttl", 3600);
            }
            case "GET download": {
                if (!r.q.containsKey("type")) return page(list(auth(r).user.getOrDefault("downloads", List.of())), offset, limit, r.s);
                // the qualities and audio a title the caller may download offers, then its file's link at one of them
                long id = num(need(r, "id"));
                Map<String, Object> v = video(owner(id), auth(r));
                if (!Boolean.TRUE.equals(obj(v.get("download")).get("can"))) throw new Fail(403, v.get("title") + " can't be downloaded.");
                if (!Boolean.TRUE.equals(v.get("available"))) throw new Fail(403, "Subscribe to download " + v.get("title") + ".");
                Map<String, Object> o = m("id", id, "title", v.get("title"), "slug", v.get("slug"), "protection", "none",
                        "available", obj(v.get("download")).get("available"), "bitrates", BITRATES,
                        "audio", List.of(m("lang_code", "en", "name_original", "English", "name_display", "English")));
                if (!"link".equals(r.q.get("type"))) return o;
                if (!BITRATES.contains(num(need(r, "bitrate")))) throw new Fail(422, "bitrate must be one of " + BITRATES + ".");
                o.put("link", base + "/hls/seg0.ts?id=" + id + "&bitrate=" + r.q.get("bitrate") + "&audio=" + r.q.getOrDefault("audio", "en"));
                o.put("segments", m("stream", o.get("link")));
                return o;
            }
            case "PUT download": case "DELETE download": {
                // the caller's list of downloaded titles (an episode's download lists its series)
                long id = num(owner(num(need(r, "id"))).get("id"));
                List<Object> d = list(auth(r).user.computeIfAbsent("downloads", k -> new ArrayList<>()));
                d.removeIf(x -> num(x) == id);
                if (r.method.equals("PUT")) d.add(0, id);
                return "ok";
            }
            case "GET history": return history(auth(r), r.q, offset, limit);
            case "DELETE history": {
                List<Object> h = list(auth(r).user.computeIfAbsent("history", k -> new ArrayList<>()));
                if ("all".equals(r.q.get("list"))) h.clear();
                else if (!h.removeIf(x -> num(obj(x).get("id")) == num(need(r, "id")))) throw new Fail(404, "Not in history.");
                return m();
            }
            default: throw new Fail(404, "Not found: " + r.method + " /vod/" + p);
        }
    }

    /** the film or series a video or episode id belongs to */
    static Map<String, Object> owner(long id) {
        for (Object o : list(vod.get("videos"))) {
            Map<String, Object> v = obj(o);
            if (num(v.get("id")) == id) return v;
            for (Object se : list(v.getOrDefault("seasons", List.of())))
                for (Object e : list(obj(se).get("episodes"))) if (num(obj(e).get("id")) == id) return v;
        }
        throw new Fail(404, "Not found: videos " + id);
    }

    /** a recorded programme as the VOD API lists it: a catch-up video of its channel from its start, its year and country where programmes.json gives them, the votes on it */
    static Map<String, Object> programme(Map<String, Object> p) {
        long start = Instant.from(FMT.parse(str(p.get("start")))).getEpochSecond(), stop = Instant.from(FMT.parse(str(p.get("stop")))).getEpochSecond();
        Map<String, Object> info = obj(cycleItem(num(p.get("channel_id")), (int) (num(p.get("id")) % 10000)).getOrDefault("additional", m()));
        Map<Long, Integer> vs = votes.getOrDefault(num(p.get("id")), Map.of());
        return m("id", p.get("id"), "channel", p.get("channel_id"), "utc", start, "title", p.get("title"), "story", p.get("description"),
                "image", image("pr-" + p.get("id")), "poster", base + "/img/pr-" + p.get("id") + "-poster.png", "slug", "programme-" + p.get("id"),
                "year", str(info.get("year")), "country", str(info.get("country")), "like", vs.values().stream().filter(x -> x > 0).count(),
                "dislike", vs.values().stream().filter(x -> x < 0).count(), "age", "0+", "adult", false, "serial", false, "delivery", "", "imdb_rating", "", "kinopoisk_rating", "",
                "source", "catchup", "duration", stop - start, "available", true, "watched", 0, "continue", false, "favorite", false);
    }

    /** the votes on each video: user id to 1 (like) or -1 (dislike) */
    static final Map<Long, Map<Long, Integer>> votes = new HashMap<>();

    /** a video with what its details page shows: people, seasons, the votes on it and the caller's own */
    static Map<String, Object> details(Map<String, Object> v, Session s) {
        Map<String, Object> o = video(v, s);
        Map<Long, Integer> vs = votes.getOrDefault(num(v.get("id")), Map.of());
        o.put("people", list(v.getOrDefault("people", List.of())).stream().map(id -> person(find("people", num(id)))).collect(Collectors.toList()));
        o.put("episodes", list(v.getOrDefault("seasons", List.of())).stream().map(se -> m("id", obj(se).get("id"), "title", obj(se).get("title")))
                .collect(Collectors.toList()));
        o.put("like", vs.values().stream().filter(x -> x > 0).count());
        o.put("dislike", vs.values().stream().filter(x -> x < 0).count());
        o.put("vote", s == null ? 0 : vs.getOrDefault(num(s.user.get("id")), 0));
        o.putIfAbsent("purchase", obj(vod.getOrDefault("purchases", m())).get(str(v.get("id")))); // a TVOD title's prices
        return o;
    }

    static Map<String, Object> person(Map<String, Object> p) {
        String slug = str(p.get("name")).toLowerCase().replaceAll("[^a-z0-9]+", "-");
        Map<String, Object> o = new LinkedHashMap<>(p);
        o.put("slug", slug);
        o.put("photo", m("big", base + "/img/p-" + slug + "-b.png", "original", base + "/img/p-" + slug + "-o.png", "small", base + "/img/p-" + slug + "-s.png"));
        return o;
    }

    static Map<String, Object> season(Map<String, Object> se, Session s) {
        List<Object> eps = new ArrayList<>();
        for (Object e : list(se.get("episodes"))) {
            Map<String, Object> ep = new LinkedHashMap<>(obj(e));
            ep.put("image", image("e-" + ep.get("id")));
            ep.put("download", download(owner(num(ep.get("id")))));
            // the episode the caller stopped in, and where
            Map<String, Object> h = s == null ? null : list(s.user.getOrDefault("history", List.of())).stream().map(BackendStandIn::obj)
                    .filter(x -> num(x.getOrDefault("episode", 0)) == num(ep.get("id"))).findFirst().orElse(null);
            ep.put("watched", h == null ? 0 : num(h.get("position")));
            ep.put("continue", h != null);
            eps.add(ep);
        }
        return m("id", se.get("id"), "title", se.get("title"), "video", m("list", eps, "total", eps.size()));
    }

    /** the filter values each category and collection offers, read off its videos */
    static Map<String, Object> filters() {
        Map<String, List<Object>> of = new LinkedHashMap<>();
        for (String kind : List.of("categories", "collections")) {
            of.put(kind, new ArrayList<>());
            for (Object o : list(vod.get(kind))) {
                Map<String, Object> c = obj(o);
                if (c.get("videos") == null) continue;
                List<Map<String, Object>> vs = list(c.get("videos")).stream().map(id -> find("videos", num(id))).collect(Collectors.toList());
                List<Object> sort = List.of(m("key", "title", "title", "Title"), m("key", "-year", "title", "Newest"), m("key", "year", "title", "Oldest"));
                of.get(kind).add(m("id", c.get("id"), "available", m("genre", values(vs, "genre"), "country", values(vs, "country"),
                        "year", vs.stream().map(v -> num(v.get("year"))).distinct().sorted().collect(Collectors.toList()),
                        "sorting", m("sort", sort, "order", List.of()))));
            }
        }
        return m("categories", of.get("categories"), "collections", of.get("collections"), "ttl", 3600);
    }

    static List<Object> values(List<Map<String, Object>> vs, String key) {
        return vs.stream().map(v -> str(v.get(key))).distinct().sorted()
                .map(x -> (Object) m("key", x.toLowerCase(), "title", x)).collect(Collectors.toList());
    }

    static String need(Req r, String key) {
        String v = r.q.get(key);
        if (v == null || v.isBlank()) throw new Fail(422, "The " + key + " parameter is required.", m(key, List.of("Required.")));
        return v;
    }

    static Map<String, Object> find(String kind, long id) {
        return list(vod.get(kind)).stream().map(BackendStandIn::obj).filter(x -> num(x.get("id")) == id)
                .findFirst().orElseThrow(() -> new Fail(404, "Not found: " + kind + " " + id));
    }

    static Map<String, Object> configuration(Req r) {
        Map<String, Object> user = null;
        if (r.s != null) {
            Map<String, Object> u = r.s.user, v = obj(u.getOrDefault("vod", m()));
            String expires = str(v.get("expires_at"));
            user = m("id", u.get("id"), "uid", u.get("id"), "operator", vod.get("operator"),
                    "paid", m("status", Boolean.TRUE.equals(v.get("has_paid")) && expires.compareTo(date(Instant.now())) > 0,
                            "expires", v.get("expires_at")),
                    "register", u.get("registered_at"), "login", date(Instant.now()));
        }
        List<Object> cats = new ArrayList<>(), mods = new ArrayList<>();
        for (Object c : list(vod.get("categories"))) cats.add(category(obj(c), r.s));
        for (Object mo : list(vod.get("modules"))) mods.add(module(obj(mo), false, r.s));
        return m("categories", cats, "modules", mods, "user", user, "cache", 3600, "ttl", 3600,
                "peoples", vod.get("peoples"), "stats", 60, "ages", vod.get("ages"));
    }

    static Map<String, Object> category(Map<String, Object> c, Session s) {
        return m("id", c.get("id"), "slug", c.get("slug"), "title", c.get("title"),
                "video", page(list(c.get("videos")), 0, PAGE, s));
    }

    /** a module with its categories; its collections carry their first page of videos when full */
    static Map<String, Object> module(Map<String, Object> mod, boolean full, Session s) {
        List<Object> cats = new ArrayList<>(), cols = new ArrayList<>();
        for (Object id : list(mod.get("categories"))) {
            Map<String, Object> c = find("categories", num(id));
            cats.add(m("id", c.get("id"), "slug", c.get("slug"), "title", c.get("title"), "type", "category",
                    "video", null, "collections", null, "ttl", 3600, "poster", poster("cat-" + c.get("slug"))));
        }
        for (Object id : list(mod.get("collections")))
            cols.add(collection(find("collections", num(id)), 0, full ? PAGE : 0, Map.of(), s));
        return m("id", mod.get("id"), "slug", mod.get("slug"), "title", mod.get("title"), "categories", cats,
                "collections", cols, "poster", base + "/img/mod-" + mod.get("slug") + ".png");
    }

    /**
     * A collection of videos (filtered by genre/country/year and sorted by sort=title|year|-year when
     * asked), or, when it lists "collections", a collection of collections.
     */
    static Map<String, Object> collection(Map<String, Object> c, int offset, int limit, Map<String, String> q, Session s) {
        String slug = str(c.get("slug"));
        Map<String, Object> out = m("id", c.get("id"), "slug", slug, "title", c.get("title"));
        if (c.get("collections") != null) {
            List<Object> cols = new ArrayList<>();
            for (Object id : list(c.get("collections"))) {
                Map<String, Object> x = find("collections", num(id));
                cols.add(m("id", x.get("id"), "title", x.get("title"), "slug", x.get("slug"),
                        "poster", poster("col-" + x.get("slug")), "backdrop", base + "/img/col-" + x.get("slug") + "-backdrop.png",
                        "type", "collection", "count", String.valueOf(list(x.get("videos")).size()), "ttl", 3600));
            }
            // the app reads type "collection" as a row of collections (Collection.isCollection)
            out.putAll(m("type", "collection", "video", null, "collections", cols.subList(Math.min(offset, cols.size()),
                    Math.min(cols.size(), offset + limit))));
        } else {
            List<Map<String, Object>> vs = list(c.get("videos")).stream().map(id -> find("videos", num(id)))
                    .filter(v -> matches(v, q, "genre") && matches(v, q, "country") && matches(v, q, "year"))
                    .collect(Collectors.toList());
            String sort = q.getOrDefault("sort", "");
            if (sort.endsWith("title")) vs.sort(Comparator.comparing(v -> str(v.get("title"))));
            if (sort.endsWith("year")) vs.sort(Comparator.comparing(v -> str(v.get("year"))));
            if (sort.startsWith("-")) Collections.reverse(vs);
            // the app copies the type onto the videos; "vod" loads them as VOD titles (not catch-up programmes)
            out.putAll(m("type", "vod", "video", page(vs.stream().map(v -> v.get("id")).collect(Collectors.toList()),
                    offset, limit, s), "collections", null));
        }
        out.putAll(m("ttl", 3600, "poster", poster("col-" + slug)));
        return out;
    }

    static boolean matches(Map<String, Object> v, Map<String, String> q, String key) {
        String want = q.getOrDefault(key, "");
        return want.isBlank() || Arrays.stream(want.split(",")).anyMatch(w -> str(v.get(key)).toLowerCase().contains(w.trim().toLowerCase()));
    }

    static Map<String, Object> poster(String name) {
        return m("horizontal", image(name + "-h"), "vertical", image(name + "-v"), "src", image(name), "show_title", true);
    }

    static Map<String, Object> image(String name) {
        return m("big", base + "/img/" + name + "-b.png", "fullscreen", base + "/img/" + name + "-f.png",
                "original", base + "/img/" + name + "-o.png", "small", base + "/img/" + name + "-s.png",
                "wide", base + "/img/" + name + "-w.png");
    }

    static Map<String, Object> page(List<Object> ids, int offset, int limit, Session s) {
        List<Object> list = new ArrayList<>();
        for (int i = offset; i < Math.min(ids.size(), offset + limit); i++) list.add(video(find("videos", num(ids.get(i))), s));
        return m("limit", limit, "list", list, "total", ids.size());
    }

    /** a video from vod.json with the fields the data leaves out filled in, and the caller's progress on it */
    static Map<String, Object> video(Map<String, Object> v, Session s) {
        Map<String, Object> o = new LinkedHashMap<>(v);
        o.remove("people");
        o.remove("seasons");
        String slug = str(v.getOrDefault("slug", str(v.get("title")).toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "")));
        o.put("slug", slug);
        o.put("year", str(v.get("year")));
        o.put("age", str(v.getOrDefault("age", "0+")));
        String age = str(o.get("age")).replaceAll("\\D", "");
        o.putIfAbsent("adult", !age.isEmpty() && age.length() < 9 && Integer.parseInt(age) >= 18);
        o.putIfAbsent("image", image("v-" + slug));
        o.putIfAbsent("poster", base + "/img/v-" + slug + "-poster.png");
        for (String k : List.of("serial", "trailer")) o.putIfAbsent(k, false);
        for (String k : List.of("delivery", "imdb_rating", "kinopoisk_rating")) o.putIfAbsent(k, "");
        o.putIfAbsent("source", "catalog");
        // a "paid" film plays with a paid VOD subscription, a "tvod" one once bought
        Map<String, Object> sub = s == null ? Map.of() : obj(s.user.getOrDefault("vod", m()));
        boolean paid = Boolean.TRUE.equals(sub.get("has_paid")) && str(sub.get("expires_at")).compareTo(date(Instant.now())) > 0;
        boolean bought = s != null && list(s.user.getOrDefault("purchased", List.of())).stream().anyMatch(x -> num(x) == num(v.get("id")));
        o.put("available", "tvod".equals(v.get("vod")) ? bought : !Boolean.TRUE.equals(v.get("paid")) || paid);
        // a title that left the catalogue (for the caller: test/vod/withdraw) is marked so in its badges
        if (s != null && list(s.user.getOrDefault("withdrawn", List.of())).stream().anyMatch(x -> num(x) == num(v.get("id"))))
            o.put("badges", m("available", false, "label", List.of(), "delivery", m("text", "", "prefix", "", "suffix", "", "show", false)));
        Map<String, Object> h = s == null ? null : list(s.user.getOrDefault("history", List.of())).stream()
                .map(BackendStandIn::obj).filter(x -> num(x.get("id")) == num(v.get("id"))).findFirst().orElse(null);
        // watched: the seconds reached (the entry's position, else its percentage of the duration)
        o.put("watched", h == null ? 0 : num(h.getOrDefault("position", num(h.get("watched")) * num(v.getOrDefault("duration", 0)) / 100)));
        o.put("continue", h != null && num(h.get("watched")) < 95);
        o.put("favorite", s != null && list(s.user.getOrDefault("vod_favorites", List.of())).stream().anyMatch(x -> num(x) == num(v.get("id"))));
        o.put("download", download(v));
        return o;
    }

    static final List<Long> BITRATES = List.of(2400L, 1200L, 600L);

    /** whether the data lets users download the title (and its episodes), for a month */
    static Map<String, Object> download(Map<String, Object> v) {
        return m("can", Boolean.TRUE.equals(v.get("download")), "status", false, "available", date(Instant.now().plusSeconds(30 * 86400L)));
    }

    /** the caller's watch history (latest first), list=watched keeps the unfinished ones, module= those of one module */
    static Map<String, Object> history(Session s, Map<String, String> q, int offset, int limit) {
        List<Map<String, Object>> h = list(s.user.getOrDefault("history", List.of())).stream().map(BackendStandIn::obj)
                .sorted(Comparator.comparing(x -> str(x.get("at")), Comparator.reverseOrder())).collect(Collectors.toList());
        if ("watched".equals(q.get("list"))) h.removeIf(x -> num(x.get("watched")) >= 95);
        if (q.get("module") != null && !q.get("module").isBlank()) {
            Map<String, Object> mod = find("modules", num(q.get("module")));
            Set<Long> in = new HashSet<>();
            for (Object id : list(mod.get("collections"))) list(find("collections", num(id)).getOrDefault("videos", List.of())).forEach(x -> in.add(num(x)));
            for (Object id : list(mod.get("categories"))) list(find("categories", num(id)).get("videos")).forEach(x -> in.add(num(x)));
            h.removeIf(x -> !in.contains(num(x.get("id"))));
        }
        return page(h.stream().map(x -> x.get("id")).collect(Collectors.toList()), offset, limit, s);
    }

    // ---------------------------------------------------------------- images

    /** a 320x180 picture in a colour taken from the name, with the name written on it */
    static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.6f));
        g.fillRect(0, 0, 320, 180);
        try {
            g.setColor(Color.WHITE);
            g.drawString(name, 12, 96);
        } catch (Throwable noFonts) {
            // a JDK without fonts still gets the plain colour
        }
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- promotions: bonuses, offers, bonus plans, referral programmes

    /*
     * Data in promotions.json; a user's bonuses are the entries of their "bonus" list (date, body,
     * count, kind: "purchase", "burned" or "bought" for bonuses paid with money; none for earned),
     * the balance their sum. An offer or bonus plan is paid from the balance at once, or by a card
     * for the part the balance doesn't cover: that order stays "pending" until a test marks it paid
     * (POST test/orders/{id}/paid), which takes the bonuses, and gives the offer's code or the plan.
     */
    static Map<String, Object> promos;

    static Object promotionsRoute(Req r, String p) {
        String[] s = p.split("/");
        String at = r.method + " " + p;
        if (at.equals("GET promotions")) return data(promos.get("promotions"));
        if (p.matches("promotions/\\d+") && r.method.equals("GET")) return data(promoItem("promotions", num(s[1]), "Promotion not found."));
        if (at.equals("GET bonus-actions")) return data(promos.get("bonus_actions"));
        if (at.equals("GET offers")) return data(promos.get("offers"));
        if (p.matches("offers/\\d+") && r.method.equals("GET")) return data(promoItem("offers", num(s[1]), "Offer not found."));
        if (at.equals("GET bonus/plans")) return data(list(promos.get("bonus_plans")).stream().map(x -> bonusPlan(obj(x))).collect(Collectors.toList()));
        if (at.equals("GET user/bonus/report")) return data(bonusReport(auth(r).user));
        if (at.equals("GET user/referrer/code")) return data(referrerCode(auth(r).user));
        if (at.equals("GET user/referrals")) return data(referrals(auth(r).user));
        if (at.equals("GET user/referrer/programs")) {
            String code = referrerCode(auth(r).user), now = date(Instant.now());
            return data(list(promos.get("referrer_programs")).stream().map(BackendStandIn::obj).filter(x -> str(x.get("show_until")).compareTo(now) > 0)
                    .map(x -> { Map<String, Object> y = new LinkedHashMap<>(x); y.put("link", str(x.get("link")) + URLEncoder.encode(code, StandardCharsets.UTF_8)); return y; })
                    .collect(Collectors.toList()));
        }
        if (p.matches("user/referrer/programs/\\d+/referrals") && r.method.equals("GET")) {
            Map<String, Object> program = promoItem("referrer_programs", num(s[3]), "Programme not found.");
            boolean running = str(program.get("end_time")).compareTo(date(Instant.now())) > 0;
            // the friends of this programme, and those who joined by the user's code while it runs
            return data(referrals(auth(r).user).stream().map(BackendStandIn::obj)
                    .filter(x -> x.get("program_id") == null ? running : num(x.get("program_id")) == num(program.get("id")))
                    .map(x -> num(x.get("referral_id"))).collect(Collectors.toList()));
        }
        if (at.equals("GET user/offers/orders")) return data(list(auth(r).user.get("offer_orders")));
        if (p.matches("user/offers/orders/\\d+") && r.method.equals("GET")) {
            Map<String, Object> o = myOrder(auth(r), num(s[3]));
            if (!"offer".equals(o.get("kind"))) throw new Fail(404, "Order not found.");
            if (!"paid".equals(o.get("status"))) throw new Fail(402, "The order is not paid yet.");
            return data(m("code", o.get("code"), "text_after_buy", promoItem("offers", num(o.get("offer_id")), "").get("text_after_buy")));
        }
        if (p.matches("payment/bonus/offer/\\d+") && r.method.equals("POST")) {
            Session me = auth(r);
            Map<String, Object> offer = promoItem("offers", num(s[3]), "Offer not found.");
            long bought = list(me.user.get("offer_orders")).stream().filter(x -> num(obj(x).get("offer_id")) == num(offer.get("id"))).count();
            if (offer.get("limit") != null && bought >= num(offer.get("limit"))) throw new Fail(423, "You have used this offer already.");
            return data(promoOrder(me, m("kind", "offer", "offer_id", offer.get("id"), "price", num(offer.get("price")))).get("id"));
        }
        if (p.matches("payment/bonus/offer/\\d+") && r.method.equals("PUT")) { // paid from the balance
            Map<String, Object> o = openPromoOrder(auth(r), num(s[3]), "offer");
            payPromoOrder(o, num(o.get("price")));
            return data(m("code", o.get("code"), "text_after_buy", promoItem("offers", num(o.get("offer_id")), "").get("text_after_buy")));
        }
        if (p.matches("payment/bonus/offer/\\d+/card/[^/]+") && r.method.equals("PUT")) {
            Session me = auth(r);
            Map<String, Object> o = openPromoOrder(me, num(s[3]), "offer");
            byCard(me, o, URLDecoder.decode(s[5], StandardCharsets.UTF_8));
            return data(o.get("id"));
        }
        if (p.matches("payment/bonus/order/\\d+") && r.method.equals("POST")) {
            Session me = auth(r);
            long priceId = num(s[3]);
            Map<String, Object> plan = list(promos.get("bonus_plans")).stream().map(BackendStandIn::obj)
                    .filter(x -> list(x.get("prices")).stream().anyMatch(y -> num(obj(y).get("id")) == priceId)).findFirst()
                    .orElseThrow(() -> new Fail(404, "Price not found."));
            Map<String, Object> price = list(plan.get("prices")).stream().map(BackendStandIn::obj).filter(y -> num(y.get("id")) == priceId).findFirst().orElseThrow();
            String card = query(r.body).getOrDefault("card", "").trim();
            return data(promoOrder(me, m("kind", "bonus_plan", "plan_id", plan.get("plan_id"), "price_id", priceId, "price", num(price.get("value")),
                    "days", num(price.get("period_in_days")), "card", card.isEmpty() ? null : card)).get("id"));
        }
        if (p.matches("payment/bonus/order/\\d+") && r.method.equals("PUT")) { // paid from the balance
            Map<String, Object> o = openPromoOrder(auth(r), num(s[3]), "bonus_plan");
            payPromoOrder(o, num(o.get("price")));
            return ok();
        }
        if (p.matches("payment/bonus/order/\\d+/card") && r.method.equals("PUT")) {
            Session me = auth(r);
            Map<String, Object> o = openPromoOrder(me, num(s[3]), "bonus_plan");
            if (o.get("card") == null) throw new Fail(422, "The card field is required.", m("card", List.of("The card field is required.")));
            byCard(me, o, str(o.get("card")));
            return ok();
        }
        // test-only: the gateway's confirmation of an offer or bonus plan paid partly by card (others' orders go on to plansRoute)
        if (p.matches("test/orders/\\d+/paid") && r.method.equals("POST")) {
            Session me = auth(r);
            Map<String, Object> o = orders.stream().filter(x -> num(x.get("id")) == num(s[2]) && x.get("user") == me.user).findFirst().orElse(null);
            if (o == null || !List.of("offer", "bonus_plan").contains(o.get("kind"))) return null;
            if ("paid".equals(o.get("status"))) throw new Fail(409, "The order is paid already.");
            payPromoOrder(o, num(o.get("bonus")));
            return ok();
        }
        return null;
    }

    static Map<String, Object> promoItem(String kind, long id, String missing) {
        return list(promos.get(kind)).stream().map(BackendStandIn::obj).filter(x -> num(x.get("id")) == id).findFirst()
                .orElseThrow(() -> new Fail(404, missing));
    }

    /** a bonus plan as the app reads a plan: the plan it gives, priced in bonuses */
    static Map<String, Object> bonusPlan(Map<String, Object> x) {
        Map<String, Object> plan = new LinkedHashMap<>(plan(num(x.get("plan_id"))));
        plan.put("payment_gateways", List.of(m("id", 9, "type", 9, "name", "Bonuses", "recurrent", false, "prices", x.get("prices"))));
        plan.put("bonus_splash", x.get("bonus_splash"));
        return plan;
    }

    static long balance(Map<String, Object> u) {
        return list(u.get("bonus")).stream().mapToLong(x -> num(obj(x).get("count"))).sum();
    }

    static Map<String, Object> bonusReport(Map<String, Object> u) {
        long received = 0, spent = 0, burned = 0, bought = 0;
        Map<String, Object> table = new LinkedHashMap<>();
        for (Object o : list(u.get("bonus"))) {
            Map<String, Object> e = obj(o);
            long n = num(e.get("count"));
            String kind = str(e.get("kind"));
            if (kind.equals("burned")) burned -= n;
            else if (n < 0) spent -= n;
            else if (kind.equals("bought")) bought += n;
            else received += n;
            Map<String, Object> day = obj(table.computeIfAbsent(str(e.get("date")).substring(0, 10), k -> new LinkedHashMap<>()));
            day.merge(str(e.get("body")), n, (a, b) -> num(a) + num(b));
        }
        return m("userID", u.get("id"), "reportDate", date(Instant.now()), "balance", balance(u), "received", received,
                "spent", spent, "burned", burned, "bought", bought, "table", table);
    }

    /** the bonus report as a one-page PDF (Helvetica, the report's figures and entries) */
    static byte[] reportPdf(Map<String, Object> u) {
        Map<String, Object> report = bonusReport(u);
        List<String> lines = new ArrayList<>(List.of("Bonus report: " + u.get("name"), "Date: " + report.get("reportDate"),
                "Balance: " + report.get("balance"), "Earned: " + report.get("received"), "Spent: " + report.get("spent"),
                "Expired: " + report.get("burned"), "Purchased: " + report.get("bought"), ""));
        for (Object o : list(u.get("bonus"))) lines.add(str(obj(o).get("date")) + "  " + str(obj(o).get("body")) + "  " + str(obj(o).get("count")));
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
        for (String line : lines) text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] parts = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            at.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(parts[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(parts.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : at) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(parts.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static String referrerCode(Map<String, Object> u) {
        return str(u.computeIfAbsent("referrer_code", k -> "FR+" + str(u.get("name")).split(" ")[0].toUpperCase(Locale.ROOT) + u.get("id")));
    }

    /** the user's referrals: those in the data, and the users who entered the user's code (POST user/referrers/{code}/bind) */
    static List<Object> referrals(Map<String, Object> u) {
        List<Object> out = new ArrayList<>(list(u.get("referrals")));
        Map<String, Object> program = list(promos.get("referrer_programs")).stream().map(BackendStandIn::obj).findFirst().orElse(m());
        users.stream().map(BackendStandIn::obj).filter(x -> x.get("referrer") != null && num(x.get("referrer")) == num(u.get("id")))
                .forEach(x -> out.add(m("created_at", date(Instant.now()), "referrer_amount", program.getOrDefault("referrer_bonus", 0),
                        "referral_id", x.get("id"), "referral_amount", program.getOrDefault("referral_bonus", 0), "text", x.get("name") + " joined with your code")));
        return out;
    }

    static Map<String, Object> promoOrder(Session s, Map<String, Object> o) {
        o.put("id", 7001 + orders.size());
        o.put("status", "new");
        o.put("created_at", date(Instant.now()));
        o.put("user", s.user);
        orders.add(o);
        return o;
    }

    static Map<String, Object> openPromoOrder(Session s, long id, String kind) {
        Map<String, Object> o = myOrder(s, id);
        if (!kind.equals(o.get("kind"))) throw new Fail(404, "Order not found.");
        if ("paid".equals(o.get("status"))) throw new Fail(409, "The order is paid already.");
        return o;
    }

    /** the balance pays what it covers, the card the rest; the order waits for the card's gateway */
    static void byCard(Session s, Map<String, Object> o, String alias) {
        card(s, "cards", "alias", alias);
        long bonus = Math.max(0, Math.min(balance(s.user), num(o.get("price"))));
        o.put("card", alias);
        o.put("bonus", bonus);
        o.put("card_amount", num(o.get("price")) - bonus);
        o.put("status", "pending");
    }

    /** takes the bonuses, and gives the offer's code or the plan */
    static void payPromoOrder(Map<String, Object> o, long bonus) {
        Map<String, Object> u = obj(o.get("user"));
        if (bonus > balance(u)) throw new Fail(402, "Not enough bonuses.");
        boolean offer = "offer".equals(o.get("kind"));
        Map<String, Object> item = offer ? promoItem("offers", num(o.get("offer_id")), "") : plan(num(o.get("plan_id")));
        String title = str(offer ? item.get("title") : item.get("name"));
        if (bonus > 0) list(u.computeIfAbsent("bonus", k -> new ArrayList<>())).add(m("date", date(Instant.now()), "body", title, "count", -bonus, "kind", "purchase"));
        o.put("status", "paid");
        if (offer) {
            String code = str(item.get("alias")).replaceAll("\\W", "").toUpperCase(Locale.ROOT) + "-" + o.get("id");
            o.put("code", code);
            list(u.computeIfAbsent("offer_orders", k -> new ArrayList<>())).add(m("offer_id", item.get("id"), "code", code, "title", title,
                    "text_after_buy", item.get("text_after_buy"), "date", date(Instant.now()), "img_path", item.get("img_path"),
                    "available_amount", item.get("limit") == null ? 0 : item.get("limit"), "condition", str(item.get("condition")), "text", item.get("text")));
        } else {
            grant(u, item, o.get("price_id"), num(o.get("days")), false);
        }
    }

    // ---------------------------------------------------------------- plans, cards, orders, promo codes

    /*
     * Orders keep what the app sent; the card gateways (portmone, ipay) and the store are not
     * rebuilt, so an order stays unpaid ("pending" once handed to a gateway) until a test marks it
     * paid with POST test/orders/{id}/paid. Only then does the user get the plan or the title.
     */
    static final List<Map<String, Object>> orders = new ArrayList<>();

    static Object plansRoute(Req r, String p) {
        String[] s = p.split("/");
        String at = r.method + " " + p;
        if (at.equals("GET payment/portmone/cards")) return data(cards(auth(r), "cards"));
        if (at.equals("POST payment/portmone/cards")) {
            String alias = query(r.body).getOrDefault("alias", "").trim();
            if (alias.isEmpty()) throw new Fail(422, "The alias field is required.", m("alias", List.of("The alias field is required.")));
            Map<String, Object> request = m("alias", alias, "shop_order_number", "card-" + (orders.size() + cards(auth(r), "card_requests").size() + 1));
            cards(auth(r), "card_requests").add(request);
            // the gateway's card form is filled in the browser; its fields come back for the redirect page
            return data(m("payee_id", "lormelor", "shop_order_number", request.get("shop_order_number"), "bill_amount", "1",
                    "description", alias, "success_url", base + "/payment/portmone/cards/done"));
        }
        if (p.matches("payment/portmone/cards/[^/]+") && r.method.equals("DELETE")) {
            if (!cards(auth(r), "cards").removeIf(c -> s[3].equals(obj(c).get("alias")))) throw new Fail(404, "Card not found.");
            return ok();
        }
        if (at.equals("GET payment/ipay/check")) {
            List<Object> mine = cards(auth(r), "ipay_cards");
            return data(mine.isEmpty() ? m("status", "notexists", "response", base + "/payment/ipay/page") : m("status", "exists", "response", mine));
        }
        if (at.equals("POST payment/ipay/card")) {
            cards(auth(r), "card_requests").add(m("gateway", "ipay"));
            return data(m("response", base + "/payment/ipay/page"));
        }
        if (p.matches("payment/ipay/card/[^/]+") && r.method.equals("DELETE")) {
            boolean gone = cards(auth(r), "ipay_cards").removeIf(c -> s[3].equals(obj(c).get("card_alias")) || s[3].equals(obj(c).get("mask")));
            return data(m("status", gone ? "OK" : "NOTFOUND"));
        }
        if (p.matches("order/\\d+") && r.method.equals("PUT"))
            return data(order(auth(r), "plan", num(s[1]), null, null, null).get("id"));
        if (p.matches("payment/portmone/order/\\d+/[^/]+") && r.method.equals("PUT"))
            return data(order(auth(r), "plan", num(s[3]), card(auth(r), "cards", "alias", s[4]), null, null).get("id"));
        if (p.matches("payment/portmone/\\d+/\\d+/[^/]+") && r.method.equals("PUT"))
            return data(order(auth(r), "change", num(s[3]), card(auth(r), "cards", "alias", s[4]), subscription(auth(r), num(s[2])), null).get("id"));
        if (p.matches("payment/portmone/pay/\\d+/[^/]+") && r.method.equals("GET")) {
            Map<String, Object> o = myOrder(auth(r), num(s[3]));
            card(auth(r), "cards", "alias", s[4]);
            if (!"paid".equals(o.get("status"))) o.put("status", "pending"); // charged by the gateway, not here
            return ok();
        }
        if (p.matches("payment/ipay/pay/\\d+/[^/]+") && r.method.equals("GET")) {
            Map<String, Object> o = myOrder(auth(r), num(s[3]));
            Map<String, Object> c = card(auth(r), "ipay_cards", "card_alias", s[4]);
            if ("paid".equals(o.get("status"))) return data(m("status", "5", "message", "Paid", "token", null, "url", null));
            o.put("status", "pending");
            o.put("token", "otp-" + o.get("id"));
            // the bank asks for a one-time code, or (a card marked "3ds") for its own 3-D Secure page
            return data("3ds".equals(c.get("verification"))
                    ? m("status", "3", "message", "3-D Secure", "token", null, "url", base + "/payment/ipay/3ds/" + o.get("id"))
                    : m("status", "3", "message", "Enter the code from the bank", "token", o.get("token"), "url", null));
        }
        if (at.equals("POST payment/ipay/verification/otp")) {
            String json = new String(Base64.getDecoder().decode(str(Json.parse(r.body)).trim()), StandardCharsets.UTF_8);
            Map<String, Object> b = obj(Json.parse(json));
            Map<String, Object> o = myOrder(auth(r), num(b.get("order_id")));
            if (!str(b.get("token")).equals(o.get("token"))) return data(m("error", "Unknown payment token."));
            if (str(b.get("value")).isBlank()) return data(m("error", m("message", "Enter the code.")));
            o.put("otp", b.get("value"));
            return data("paid".equals(o.get("status")) ? m("status", "5") : m("status", "4", "message", "The bank has not confirmed the payment."));
        }
        if (p.matches("order/tvod/\\d+/\\d+") && r.method.equals("PUT"))
            return data(order(auth(r), "tvod", num(s[3]), null, null, num(s[2])).get("id"));
        // the pages the app opens in the browser (ApiClient.getTvodPayUrl, SubscriptionsViewModel.getOrderPayUrl2): the order to pay
        if ((p.matches("order/tvod/\\d+/\\d+/pay") || p.matches("payment/portmone/pay/\\d+")) && r.method.equals("GET"))
            return data(shownOrder(myOrder(auth(r), num(s[3]))));
        if (p.matches("user/subscription/\\d+/plans") && r.method.equals("GET")) {
            Map<String, Object> sub = subscription(auth(r), num(s[2]));
            return data(list(api.get("plans")).stream().filter(x -> Boolean.TRUE.equals(obj(x).get("can_buy"))
                    && num(obj(x).get("id")) != num(sub.get("plan_id"))).collect(Collectors.toList()));
        }
        if (p.matches("user/subscription/\\d+/\\d+/cost-calculation") && r.method.equals("GET")) {
            Map<String, Object> sub = subscription(auth(r), num(s[2]));
            Map<String, Object> to = price(num(s[3]));
            // what is left of the current period is taken off the new price
            double left = 0;
            Map<String, Object> was = sub.get("price_id") == null ? null : priceOrNull(num(sub.get("price_id")));
            if (was != null) {
                double days = Math.max(0, (Instant.from(FMT.parse(str(sub.get("expires_at")))).getEpochSecond() - Instant.now().getEpochSecond()) / 86400.0);
                left = value(was) * Math.min(1, days / Math.max(1, num(was.get("period_in_days"))));
            }
            return data(m("cost", String.format(Locale.ROOT, "%.2f", Math.max(0, value(to) - left))));
        }
        if (p.matches("user/subscription/\\d+") && r.method.equals("DELETE")) {
            Map<String, Object> sub = subscription(auth(r), num(s[2]));
            if (!Boolean.TRUE.equals(sub.get("recurrent"))) throw new Fail(400, "The subscription does not renew.");
            sub.put("recurrent", false);
            return ok();
        }
        if (p.matches("order/promo/[^/]*") && r.method.equals("POST")) {
            Session me = auth(r);
            String code = s.length > 2 ? s[2] : "";
            Map<String, Object> promo = list(api.get("promocodes")).stream().map(BackendStandIn::obj)
                    .filter(x -> str(x.get("code")).equalsIgnoreCase(code)).findFirst().orElse(null);
            if (promo == null || code.isBlank()) throw new Fail(404, "Promo code not found.");
            List<Object> used = list(me.user.computeIfAbsent("promocodes_used", k -> new ArrayList<>()));
            if (used.contains(str(promo.get("code")))) throw new Fail(403, "The promo code has already been used.");
            used.add(str(promo.get("code")));
            grant(me.user, plan(num(promo.get("plan_id"))), 0, num(promo.get("days")), false);
            return m("message", promo.get("message"));
        }
        if (p.matches("user/referrers/[^/]+/bind") && r.method.equals("POST")) {
            Session me = auth(r);
            Map<String, Object> by = users.stream().map(BackendStandIn::obj).filter(u -> s[2].equalsIgnoreCase(str(u.get("referrer_code")))).findFirst().orElse(null);
            if (by == null || by == me.user) throw new Fail(404, "Referral code not found.");
            if (me.user.get("referrer") != null) throw new Fail(423, "You have already entered a referral code.");
            me.user.put("referrer", by.get("id"));
            return data("Referral code of " + by.get("name") + " accepted");
        }
        // test-only: what the stand-in keeps, and the gateway's confirmation (only a test calls it)
        if (at.equals("GET test/orders")) {
            Session me = auth(r);
            return data(orders.stream().filter(o -> o.get("user") == me.user).map(BackendStandIn::shownOrder).collect(Collectors.toList()));
        }
        if (at.equals("GET test/cards")) return data(m("cards", cards(auth(r), "cards"), "requests", cards(auth(r), "card_requests")));
        if (p.matches("test/orders/\\d+/paid") && r.method.equals("POST")) {
            Map<String, Object> o = myOrder(auth(r), num(s[2]));
            if ("paid".equals(o.get("status"))) throw new Fail(409, "The order is paid already.");
            o.put("status", "paid");
            Map<String, Object> u = obj(o.get("user"));
            if (o.get("movie_id") != null) list(u.computeIfAbsent("purchased", k -> new ArrayList<>())).add(o.get("movie_id"));
            else if (o.get("subscription_id") != null) {
                Map<String, Object> sub = subscription(new Session(u, ""), num(o.get("subscription_id")));
                Map<String, Object> plan = planOf(num(o.get("price_id")));
                sub.put("plan_id", plan.get("id"));
                sub.put("name", plan.get("name"));
                sub.put("price_id", o.get("price_id"));
            } else {
                Map<String, Object> price = price(num(o.get("price_id")));
                grant(u, planOf(num(o.get("price_id"))), o.get("price_id"), num(price.get("period_in_days")), true);
            }
            return ok();
        }
        // test-only: the caller's VOD plan runs out now (the time a test can't wait for)
        if (at.equals("POST test/vod/expire")) {
            obj(auth(r).user.get("vod")).put("expires_at", date(Instant.now()));
            return ok();
        }
        // test-only: the title of ?id= leaves the catalogue, as the caller's lists show it
        if (at.equals("POST test/vod/withdraw")) {
            list(auth(r).user.computeIfAbsent("withdrawn", k -> new ArrayList<>())).add(num(r.q.get("id")));
            return ok();
        }
        return null;
    }

    static List<Object> cards(Session s, String kind) {
        return list(s.user.computeIfAbsent(kind, k -> new ArrayList<>()));
    }

    static Map<String, Object> card(Session s, String kind, String key, String alias) {
        return cards(s, kind).stream().map(BackendStandIn::obj).filter(c -> alias.equals(c.get(key))).findFirst()
                .orElseThrow(() -> new Fail(404, "Card not found."));
    }

    static Map<String, Object> subscription(Session s, long id) {
        return list(s.user.get("subscriptions")).stream().map(BackendStandIn::obj).filter(x -> num(x.get("id")) == id).findFirst()
                .orElseThrow(() -> new Fail(404, "Subscription not found."));
    }

    static Map<String, Object> myOrder(Session s, long id) {
        return orders.stream().filter(o -> num(o.get("id")) == id && o.get("user") == s.user).findFirst()
                .orElseThrow(() -> new Fail(404, "Order not found."));
    }

    /** a new unpaid order of the caller: a plan's price (kind plan/change) or a title's price (tvod) */
    static Map<String, Object> order(Session s, String kind, long priceId, Map<String, Object> card, Map<String, Object> sub, Long movieId) {
        if (movieId != null) {
            Map<String, Object> v = find("videos", movieId);
            Map<String, Object> buy = obj(vod.getOrDefault("purchases", m())).get(str(movieId)) == null ? null : obj(obj(vod.get("purchases")).get(str(movieId)));
            boolean sold = buy != null && buy.values().stream().filter(Objects::nonNull).flatMap(x -> list(obj(x).get("prices")).stream())
                    .anyMatch(x -> num(obj(obj(x).get("order")).get("price_id")) == priceId);
            if (!"tvod".equals(v.get("vod")) || !sold) throw new Fail(404, "The title is not sold at this price.");
        } else {
            Map<String, Object> plan = planOf(priceId);
            if (!Boolean.TRUE.equals(plan.get("can_buy"))) throw new Fail(403, "This plan can't be bought.");
        }
        Map<String, Object> o = m("id", 7001 + orders.size(), "kind", kind, "price_id", priceId, "movie_id", movieId,
                "card", card == null ? null : card.getOrDefault("alias", card.get("card_alias")),
                "subscription_id", sub == null ? null : sub.get("id"), "status", "new", "created_at", date(Instant.now()), "user", s.user);
        orders.add(o);
        return o;
    }

    /** an order as answered: without its user record */
    static Map<String, Object> shownOrder(Map<String, Object> o) {
        Map<String, Object> x = new LinkedHashMap<>(o);
        x.remove("user");
        return x;
    }

    static Map<String, Object> priceOrNull(long id) {
        for (Object p : list(api.get("plans")))
            for (Object g : list(obj(p).get("payment_gateways")))
                for (Object x : list(obj(g).get("prices")))
                    if (num(obj(x).get("id")) == id) return obj(x);
        return null;
    }

    static Map<String, Object> price(long id) {
        Map<String, Object> x = priceOrNull(id);
        if (x == null) throw new Fail(404, "Price not found.");
        return x;
    }

    static Map<String, Object> planOf(long priceId) {
        Map<String, Object> x = price(priceId);
        return list(api.get("plans")).stream().map(BackendStandIn::obj).filter(p -> list(p.get("payment_gateways")).stream()
                .anyMatch(g -> list(obj(g).get("prices")).contains(x))).findFirst().orElseThrow();
    }

    static double value(Map<String, Object> price) {
        String special = str(price.get("special_value"));
        return Double.parseDouble(special.isBlank() ? str(price.get("value")) : special);
    }

    /** the user's subscription to the plan starts, or runs on, for that many days */
    static void grant(Map<String, Object> u, Map<String, Object> plan, Object priceId, long days, boolean recurrent) {
        List<Object> subs = list(u.computeIfAbsent("subscriptions", k -> new ArrayList<>()));
        Map<String, Object> sub = subs.stream().map(BackendStandIn::obj).filter(x -> num(x.get("plan_id")) == num(plan.get("id"))).findFirst().orElse(null);
        Instant from = Instant.now();
        if (sub == null) {
            long id = num(u.get("id")) * 100 + subs.size() + 1;
            sub = m("id", id, "name", plan.get("name"), "plan_id", plan.get("id"), "recurrent", recurrent, "price_id", priceId,
                    "has_change_button", false, "has_extend_button", true, "number_of_days_to_free_change", 0);
            subs.add(sub);
        } else {
            Instant until = Instant.from(FMT.parse(str(sub.get("expires_at"))));
            if (until.isAfter(from)) from = until;
        }
        sub.put("expires_at", date(from.plusSeconds(days * 86400)));
    }

    // ---------------------------------------------------------------- small helpers

    static String date(Instant t) {
        return FMT.format(t);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        if (o instanceof Map) return (Map<String, Object>) o;
        throw new IllegalArgumentException("expected a JSON object");
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        if (o == null) return new ArrayList<>();
        if (o instanceof List) return (List<Object>) o;
        throw new IllegalArgumentException("expected a JSON array");
    }

    static String str(Object o) {
        if (o instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return o == null ? "" : String.valueOf(o);
    }

    static long num(Object o) {
        if (o instanceof Number n) return n.longValue();
        try {
            return Long.parseLong(str(o).trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + o);
        }
    }

    /** a JSON array of channel ids from a request body */
    static List<Long> ints(String body) {
        return list(Json.parse(body.isBlank() ? "[]" : body)).stream().map(BackendStandIn::num).collect(Collectors.toList());
    }

    /** a small JSON reader (objects as LinkedHashMap, arrays as ArrayList, numbers as Long or Double) and writer */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.space();
            if (j.i != text.length()) throw j.bad();
            return v;
        }

        private IllegalArgumentException bad() {
            return new IllegalArgumentException("bad JSON at character " + i);
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private boolean eat(char c) {
            space();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private Object value() {
            space();
            if (i >= s.length()) throw bad();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> o = new LinkedHashMap<>();
                if (eat('}')) return o;
                do {
                    space();
                    if (i >= s.length() || s.charAt(i) != '"') throw bad();
                    String k = string();
                    if (!eat(':')) throw bad();
                    o.put(k, value());
                } while (eat(','));
                if (!eat('}')) throw bad();
                return o;
            }
            if (c == '[') {
                i++;
                List<Object> a = new ArrayList<>();
                if (eat(']')) return a;
                do a.add(value()); while (eat(','));
                if (!eat(']')) throw bad();
                return a;
            }
            if (c == '"') return string();
            for (String w : new String[]{"true", "false", "null"})
                if (s.startsWith(w, i)) {
                    i += w.length();
                    return w.equals("null") ? null : Boolean.valueOf(w);
                }
            // A leading plus, leading zeros or a trailing dot ("+1", "01", "1.") parse here,
            // though JSON allows none of them.
            int from = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(from, i);
            try {
                return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
            } catch (NumberFormatException e) {
                throw bad();
            }
        }

        /**
         * A raw control character or an unknown escape such as \q is kept as it stands, where JSON
         * rejects both.
         */
        private String string() {
            StringBuilder b = new StringBuilder();
            i++;
            while (true) {
                if (i >= s.length()) throw bad();
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                if (i >= s.length()) throw bad();
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'u' -> {
                        if (i + 4 > s.length()) throw bad();
                        b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                    }
                    default -> b.append(e);
                }
            }
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(b, o);
            return b.toString();
        }

        private static void write(StringBuilder b, Object o) {
            if (o == null) b.append("null");
            else if (o instanceof String str) {
                b.append('"');
                for (char c : str.toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else if (o instanceof Map<?, ?> map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : map.entrySet()) {
                    b.append(sep);
                    write(b, e.getKey().toString());
                    b.append(':');
                    write(b, e.getValue());
                    sep = ",";
                }
                b.append('}');
            } else if (o instanceof Collection<?> c) {
                b.append('[');
                String sep = "";
                for (Object x : c) {
                    b.append(sep);
                    write(b, x);
                    sep = ",";
                }
                b.append(']');
            } else if (o instanceof Double d && d == Math.rint(d) && !d.isInfinite()) b.append(d.longValue());
            else b.append(o);
        }
    }
}
