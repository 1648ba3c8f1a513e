/*
 * Stand-in for the app's server, which can't be had here: dsms.aspx (accounts, versions, codes,
 * feedback, plans, organisations), gxcw/gxcw.aspx (parking spots), /gxcw.apk (update download) on
 * HTTP port 80, and the reverse geocoder /geocoder/v2/ on HTTPS port 443. The app's host names are
 * pointed at 127.0.0.1 by stubs/hosts (-Djdk.net.hosts.file). Every answer is computed from the state
 * kept here. Membership is paid for outside the app: a new account expires on the day it registers,
 * and only a test's own call (setExpiry, publishVersion, ...) changes what only staff could change.
 */
package com.lantaza.gxcw.stubs;

import com.lantaza.gxcw.backstage.web.baidu.BDToGPS;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    /** One account: the fields of the login reply, by their index there. */
    public static class Account {
        public final String[] f = new String[20];
    }

    /** A sent code, as an e-mail would have carried it. */
    public static class Mail {
        public final String address, code, cause;

        Mail(String address, String code, String cause) {
            this.address = address;
            this.code = code;
            this.cause = cause;
        }
    }

    private static StubServer running;

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String[]> spots = new LinkedHashMap<>();
    public final Map<String, Map<String, String>> organisations = new LinkedHashMap<>();
    public final List<String> feedback = new ArrayList<>();
    public final List<Mail> mailLog = new ArrayList<>();
    /** Membership plans, each title_price_originalPrice_description. */
    public final List<String> plans = new ArrayList<>(List.of(
            "月度会员_30_30_一个月内不限次查找车位", "年度会员_198_360_一年内不限次查找车位"));
    private String[] version;
    private byte[] apk;
    private int nextAccount = 10001, nextSpot = 1, nextOrganisation = 1;

    /** The places the geocoder knows: province, city, district, town, name, WGS-84 lat, lng. */
    static final Object[][] PLACES = {
            {"北京市", "北京市", "东城区", "东华门街道", "天安门", 39.9087, 116.3975},
            {"北京市", "北京市", "朝阳区", "三里屯街道", "三里屯", 39.9334, 116.4551},
            {"北京市", "北京市", "海淀区", "中关村街道", "中关村", 39.9836, 116.3164},
            {"上海市", "上海市", "黄浦区", "外滩街道", "外滩", 31.2400, 121.4900},
            {"广东省", "深圳市", "南山区", "粤海街道", "深圳湾", 22.5431, 113.9344},
            {"广东省", "广州市", "天河区", "天河南街道", "天河体育中心", 23.1291, 113.3245}};

    /** Starts the stand-in once per process and empties its state. */
    public static synchronized StubServer start() throws Exception {
        if (running == null) {
            running = new StubServer();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", running::handle);
            http.start();
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("stubs/server.p12")) {
                ks.load(in, "stubpass".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "stubpass".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", running::handle);
            https.start();
        }
        running.reset();
        return running;
    }

    public synchronized void reset() {
        accounts.clear();
        spots.clear();
        organisations.clear();
        feedback.clear();
        mailLog.clear();
        version = null;
        apk = null;
    }

    // ---- a test's own calls: what only the product's staff could do ----

    public synchronized void setExpiry(String id, LocalDate date) {
        accounts.get(id).f[19] = date.toString();
    }

    public synchronized void setState(String id, String status, String level) {
        accounts.get(id).f[5] = status;
        accounts.get(id).f[6] = level;
    }

    public synchronized void publishVersion(boolean forced, String verName, int versionCode, String content, byte[] apkFile) {
        version = new String[]{forced ? "1" : "0", verName, String.valueOf(versionCode), content};
        apk = apkFile;
    }

    /** A new account, as registration makes it; its membership expires today. */
    public synchronized String register(String passwordCipher, String name, String email, String source, String questions) {
        Account a = new Account();
        java.util.Arrays.fill(a.f, "null");
        String id = String.valueOf(nextAccount++);
        String today = LocalDate.now().toString();
        a.f[0] = id;
        a.f[1] = passwordCipher;
        a.f[2] = orNull(name);
        a.f[3] = orNull(email);
        a.f[5] = "正常";
        a.f[6] = "level01";
        a.f[7] = today;
        a.f[16] = orNull(source);
        a.f[17] = orNull(questions);
        a.f[19] = today;
        accounts.put(id, a);
        return id;
    }

    // ---- the wire ----

    private void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/gxcw.apk")) {
                sendApk(ex);
                return;
            }
            String reply;
            if (path.startsWith("/geocoder/v2")) {
                reply = geocode(ex.getRequestURI().getRawQuery());
            } else {
                Map<String, String> p = form(ex.getRequestBody().readAllBytes());
                synchronized (this) {
                    reply = path.equals("/dsms.aspx") ? dsms(p) : path.equals("/gxcw/gxcw.aspx") ? gxcw(p) : null;
                }
            }
            byte[] body = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : body.length);
            if (reply != null) ex.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A urlencoded form: split on '&', then at the first '=', and each value decoded. */
    static Map<String, String> form(byte[] body) {
        Map<String, String> p = new LinkedHashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private void sendApk(HttpExchange ex) throws Exception {
        byte[] file;
        synchronized (this) {
            file = apk;
        }
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        int from = 0, to = file.length - 1, code = 200;
        if (m != null && m.matches()) {
            from = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        ex.sendResponseHeaders(code, to - from + 1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(file, from, to - from + 1);
        }
    }

    private Account byIdOrEmail(String key) {
        for (Account a : accounts.values()) {
            if (a.f[0].equals(key) || a.f[3].equals(key)) return a;
        }
        return null;
    }

    /** The account named by UserId, if PassWord (when sent) is its stored ciphertext. */
    private Account authorised(Map<String, String> p) {
        Account a = accounts.get(p.get("UserId"));
        if (a == null || "level04".equals(a.f[6]) || !p.getOrDefault("PassWord", a.f[1]).equals(a.f[1])) return null;
        return a;
    }

    private static String orNull(String v) {
        return v == null || v.isEmpty() ? "null" : v;
    }

    private String dsms(Map<String, String> p) {
        String type = p.getOrDefault("DataType", "");
        switch (type) {
            case "GetNewVersion":
                return version != null && Integer.parseInt(version[2]) > Integer.parseInt(p.get("VersionCode"))
                        ? String.join("_", version) : "无数据";
            case "t00_04_18": {
                Account a = byIdOrEmail(p.get("t00000"));
                return a != null && a.f[1].equals(p.get("t00001")) ? String.join("|", a.f) : "无数据";
            }
            case "SendCode":
                if (!p.getOrDefault("Address", "").contains("@")) return "请求失败";
                mailLog.add(new Mail(p.get("Address"), p.get("Code"), p.get("Cause")));
                return "成功";
            case "t00_01_00": {
                String email = orNull(p.get("t00003"));
                if (!email.equals("null") && byIdOrEmail(email) != null) return "请求失败";
                return register(p.get("t00001"), p.get("t00002"), email, p.get("t00016"), p.get("t00017"));
            }
            case "t00_03_01": {
                Account a = byIdOrEmail(p.get("Email"));
                if (a == null || !a.f[3].equals(p.get("Email")) || "level04".equals(a.f[6])) return "无数据";
                a.f[1] = p.get("PassWord0");
                return "成功";
            }
            case "t00_04_14": {
                Account a = accounts.get(p.get("UserId"));
                return a == null ? "无数据" : a.f[0] + "|" + a.f[17];
            }
            case "t00_03_02": {
                Account a = authorised(p);
                if (a == null) return "无数据";
                a.f[2] = orNull(p.get("UserName"));
                return "成功";
            }
            case "t00_03_09":
            case "t00_03_03": {
                Account a = authorised(p);
                if (a == null) return "无数据";
                a.f[1] = p.get("NewPassWord0");
                return "成功";
            }
            case "t00_03_04": {
                Account a = authorised(p), other = byIdOrEmail(p.get("Email"));
                if (a == null || (other != null && other != a)) return "无数据";
                a.f[3] = p.get("Email");
                return "成功";
            }
            case "t00_03_05": {
                Account a = authorised(p);
                if (a == null || !organisations.containsKey(p.get("CompanyId"))) return "无数据";
                a.f[4] = p.get("CompanyId");
                return "成功";
            }
            case "t00_03_08": {
                Account a = authorised(p);
                if (a == null) return "无数据";
                a.f[15] = orNull(p.get("Telephone"));
                return a.f[15];
            }
            case "SentFeed":
                feedback.add(p.get("FeedContent"));
                return "成功";
            case "Getversion":
                return plans.isEmpty() ? "无数据" : String.join("|", plans);
            case "t01_01_00": {
                if (!accounts.containsKey(p.get("t01006"))) return "请求失败";
                String id = "ORG" + nextOrganisation++;
                Map<String, String> org = new LinkedHashMap<>(p);
                org.remove("DataType");
                org.remove("cid");
                org.put("state", "待审核");
                organisations.put(id, org);
                return id;
            }
            default:
                return "请求失败";
        }
    }

    private String gxcw(Map<String, String> p) {
        switch (p.getOrDefault("DataType", "")) {
            case "t00_04_02": {
                String key = p.getOrDefault("KeyWord", "");
                List<String> rows = new ArrayList<>();
                for (String[] s : spots.values()) {
                    if (s[1].contains(key)) rows.add(String.join("|", s));
                }
                return String.join("<huanhang>", rows);
            }
            case "t00_04_01": {
                String[] s = spots.get(p.get("MaterialId"));
                return s == null ? "无数据" : String.join("|", s);
            }
            case "t00_01_00":
            case "t00_03_01": {
                boolean insert = p.get("DataType").equals("t00_01_00");
                String id = insert ? String.valueOf(nextSpot++) : p.get("t00000");
                if (!insert && !spots.containsKey(id)) return "无数据";
                String[] s = new String[10];
                s[0] = id;
                for (int i = 1; i < 10; i++) s[i] = orNull(p.get(String.format("t%05d", i)));
                spots.put(id, s);
                return insert ? id : "成功";
            }
            case "t00_02_00":
                return spots.remove(p.get("MaterialId")) != null ? "成功" : "无数据";
            default:
                return "请求失败";
        }
    }

    /** Reverse geocoding: the nearest known place to a BD-09 "lat,lng". */
    static String geocode(String query) {
        // Only the location parameter is read, so a request without a valid ak key is still
        // answered here, unlike Baidu's reverse geocoder, which refuses such requests with an
        // error status.
        Matcher m = Pattern.compile("(?:^|&)location=(-?[\\d.]+),(-?[\\d.]+)").matcher(query == null ? "" : query);
        if (!m.find()) return "{\"status\":2,\"message\":\"Parameter Invalid\"}";
        double[] wgs = BDToGPS.bd09ToWgs84(Double.parseDouble(m.group(2)), Double.parseDouble(m.group(1)));
        double lat = wgs[1], lng = wgs[0];
        Object[] best = null;
        double bestDistance = Double.MAX_VALUE;
        // Unlike Baidu's service, which resolves any point to its real address, this search always
        // answers with whichever of the six PLACES lies closest by great-circle distance, however
        // far away that is, so a point anywhere in Shanghai comes back as 外滩.
        for (Object[] place : PLACES) {
            double dLat = Math.toRadians((Double) place[5] - lat), dLng = Math.toRadians((Double) place[6] - lng);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians((Double) place[5])) * Math.pow(Math.sin(dLng / 2), 2);
            double d = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        // The reply carries only these five fields, while Baidu's real reply also has others such
        // as formatted_address and location, so any code that reads those fields finds nothing
        // here.
        return String.format("{\"status\":0,\"result\":{\"addressComponent\":{\"province\":\"%s\",\"city\":\"%s\","
                        + "\"district\":\"%s\",\"town\":\"%s\"},\"sematic_description\":\"%s附近%d米\"}}",
                best[0], best[1], best[2], best[3], best[4], Math.round(bestDistance));
    }
}
