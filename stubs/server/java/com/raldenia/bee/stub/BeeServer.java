/*
 * Stand-in for the app's backend server, which cannot be had. A small working replacement on the
 * JDK's com.sun.net.httpserver and fastjson: it serves the /dff/... and /tuike/... paths the app's
 * api classes call (shared/specs/server.md), on loopback only, and does the real work on in-memory
 * state loaded at start from the seed data file /bee-seed.json on the class path.
 * Start: BeeServer.start(port) (0 = a free port), getUrl(), stop(); or main([port]), default 8080.
 */
package com.raldenia.bee.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BeeServer {
    private static final long DAY = 24L * 3600 * 1000;
    private static final long TOKEN_LIFE = 7 * DAY;
    private static final long CLIENT_LIFE = 30 * DAY;
    private static final String[] STATUS_TEXT = {"待审核", "报备有效", "预约待审", "带看中", "成交待审",
            "佣金结算中", "佣金已发放", "已过期", "报备无效", "成交无效"};
    private static final String[] DEAL_TYPES = {"", "独栋", "联排", "公寓", "洋房"};

    private HttpServer server;
    private final SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    // state
    private final List<JSONObject> users = new ArrayList<JSONObject>();
    private final List<JSONObject> cities = new ArrayList<JSONObject>();
    private final List<JSONObject> buildings = new ArrayList<JSONObject>();
    private final List<JSONObject> developers = new ArrayList<JSONObject>();
    private final List<JSONObject> companies = new ArrayList<JSONObject>();
    private final List<JSONObject> agencies = new ArrayList<JSONObject>();
    private final List<JSONObject> tuikes = new ArrayList<JSONObject>();
    private final List<JSONObject> clients = new ArrayList<JSONObject>();
    private final List<JSONObject> notices = new ArrayList<JSONObject>();
    private final List<JSONObject> checkins = new ArrayList<JSONObject>();
    private final Map<Integer, Set<Integer>> noticeReads = new HashMap<Integer, Set<Integer>>();
    private final Map<String, JSONObject> tokens = new HashMap<String, JSONObject>();

    /** An error answer: status "400", "404" or "500" with a readable message. */
    private static class Fail extends RuntimeException {
        final String status;

        Fail(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static BeeServer start(int port) throws IOException {
        BeeServer s = new BeeServer();
        s.load();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.server.createContext("/", s.new Handler());
        s.server.start();
        return s;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        BeeServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("BeeServer listening on " + s.getUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- seed

    private static void addAll(List<JSONObject> to, JSONArray from) {
        for (int i = 0; i < from.size(); i++) {
            to.add(from.getJSONObject(i));
        }
    }

    private void load() throws IOException {
        InputStream in = BeeServer.class.getResourceAsStream("/bee-seed.json");
        JSONObject seed = JSON.parseObject(new String(readAll(in), "UTF-8"));
        in.close();
        long now = System.currentTimeMillis();
        addAll(users, seed.getJSONArray("users"));
        addAll(cities, seed.getJSONArray("cities"));
        addAll(buildings, seed.getJSONArray("buildings"));
        addAll(developers, seed.getJSONArray("developers"));
        addAll(companies, seed.getJSONArray("companies"));
        addAll(agencies, seed.getJSONArray("agencies"));
        addAll(tuikes, seed.getJSONArray("tuikes"));
        for (JSONObject b : buildings) {
            b.put("developByCompany", byId(developers, b.getIntValue("developId")).getString("devName"));
        }
        for (JSONObject a : agencies) {
            a.put("agentName", byId(companies, a.getIntValue("companyId")).getString("agentName"));
        }
        addAll(notices, seed.getJSONArray("notices"));
        for (JSONObject n : notices) {
            n.put("publishTime", fmt.format(now - (long) (n.getDoubleValue("daysAgo") * DAY)));
        }
        JSONObject reads = seed.getJSONObject("noticeReads");
        for (String uid : reads.keySet()) {
            noticeReads.put(Integer.valueOf(uid), new HashSet<Integer>(reads.getJSONArray(uid).toJavaList(Integer.class)));
        }
        addAll(checkins, seed.getJSONArray("checkins"));
        for (JSONObject c : checkins) {
            c.put("time", now - c.getLongValue("minutesAgo") * 60000L);
        }
        JSONArray cs = seed.getJSONArray("clients");
        for (int i = 0; i < cs.size(); i++) {
            clients.add(seedClient(cs.getJSONObject(i), now));
        }
    }

    /** Builds a client's stages up to its seed code, the stage times spread between filing and now. */
    private JSONObject seedClient(JSONObject s, long now) {
        int code = s.getIntValue("code");
        long filed = now - (long) (s.getDoubleValue("filedDaysAgo") * DAY);
        long step = (now - filed) / 8;
        JSONObject c = new JSONObject();
        c.put("id", s.getIntValue("id"));
        c.put("sequenceNumber", String.format("KH%06d", s.getIntValue("id")));
        c.put("name", s.getString("name"));
        c.put("mobile", s.getString("mobile"));
        c.put("projectId", s.getIntValue("projectId"));
        c.put("clientType", s.getIntValue("clientType"));
        c.put("tuikeId", s.getIntValue("tuikeId"));
        c.put("filed", filed);
        c.put("filingDate", fmt.format(filed));
        c.put("filingStatus", code == 0 ? 0 : code == 8 ? 2 : 1);
        if (code != 0) {
            c.put("processDate", fmt.format(filed + step));
        }
        if (code >= 2 && code != 8) {
            c.put("apStatus", code == 2 ? 1 : 3);
            c.put("apTime", fmt.format(filed + 2 * step));
        }
        if (code >= 3 && code != 8) {
            c.put("lookStatus", code == 3 || code == 4 ? 0 : 1);
            JSONArray looks = new JSONArray();
            looks.add(look(fmt.format(filed + 3 * step), fmt.format(filed + 3 * step + 3600000L)));
            c.put("looks", looks);
        }
        if (code >= 4 && code != 8) {
            int id = s.getIntValue("id");
            JSONObject d = new JSONObject();
            d.put("dealId", id);
            d.put("clientId", id);
            d.put("houseType", id % 4 + 1);
            d.put("contractNumber", String.format("HT%06d", id));
            d.put("houseNumber", (id % 9 + 1) + "号楼" + (id % 20 + 1) + "01室");
            d.put("area", String.valueOf(80 + id));
            d.put("price", String.valueOf(3000000 + id * 10000));
            d.put("name", s.getString("name"));
            d.put("mobile", s.getString("mobile"));
            d.put("idCard", String.format("3101011985%08d", id));
            d.put("signTime", fmt.format(filed + 4 * step));
            d.put("remark", "");
            c.put("deal", d);
            c.put("pendingStatus", code == 4 ? 0 : code == 9 ? 2 : 1);
            c.put("pendingTime", fmt.format(filed + 5 * step));
        }
        if (code == 5 || code == 6 || code == 9) {
            c.put("bargainStatus", code == 5 ? 0 : code == 6 ? 1 : -1);
            c.put("bargainTime", fmt.format(filed + 6 * step));
        }
        c.put("code", code);
        c.put("modified", code == 0 ? filed : filed + 6 * step);
        return c;
    }

    private static JSONObject look(String begin, String end) {
        JSONObject l = new JSONObject();
        l.put("bVisit", begin);
        l.put("eVisit", end);
        return l;
    }

    // ---------------------------------------------------------------- http

    private class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            JSONObject answer;
            try {
                Map<String, String> p = new HashMap<String, String>();
                parseForm(ex.getRequestURI().getRawQuery(), p);
                parseForm(new String(readAll(ex.getRequestBody()), "UTF-8"), p);
                synchronized (BeeServer.this) {
                    answer = dispatch(ex.getRequestURI().getPath(), p);
                }
            } catch (Fail f) {
                answer = envelope(f.status, f.getMessage());
            } catch (Exception e) {
                answer = envelope("500", "服务器内部错误：" + e);
            }
            byte[] out = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect).getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        }
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private JSONObject dispatch(String path, Map<String, String> p) {
        if ("/dff/account/login".equals(path)) return login(p);
        if ("/tuike/citylist".equals(path)) return unpaged(cityRows());
        if ("/tuike/addresslist".equals(path)) return addressList(p);
        if (!path.startsWith("/dff/")) throw new Fail("400", "未知接口：" + path);
        JSONObject u = auth(p);
        refreshExpiry();
        switch (path.substring(4)) {
            case "/account/changePwd": return changePwd(u, p);
            case "/account/userdetail": return userDetail(u, p);
            case "/account/logout": tokens.remove(p.get("token")); return envelope("200", "已退出登录");
            case "/account/houseList": return houseList(u, p);
            case "/project/list": return projectList(u, p);
            case "/project/summary": return projectSummary(u, p);
            case "/notice/unread": return noticeUnread(u);
            case "/notice/list": return noticeList(u, p);
            case "/notice/detail": return noticeDetail(u, p);
            case "/client/list": return clientList(u, p);
            case "/client/search": return clientSearch(u, p);
            case "/client/detail": return clientDetail(u, p);
            case "/client/setType": return setClientType(u, p);
            case "/client/reviewReport": return reviewReport(u, p);
            case "/client/applyBooking": return applyBooking(u, p);
            case "/client/reviewBooking": return reviewBooking(u, p);
            case "/client/handlingLogBegin": return lookBegin(u, p);
            case "/client/handlingLogEnd": return lookEnd(u, p);
            case "/client/dealLogUpdate": return dealUpdate(u, p);
            case "/client/cjDetail": return dealDetail(u, p);
            case "/client/reviewDealLog": return reviewDeal(u, p);
            case "/checkin/add": return checkinAdd(u, p);
            case "/checkin/list": return checkinList(u, p);
            case "/agentShop/list": return inArea(agencies, p, "id", "agentName", "shopName", "latitude", "longitude");
            case "/agentShop/agentDetail": return agencyDetail(p);
            case "/agentShop/add": return agencyAdd(u, p);
            case "/agent/search": return agentSearch(p);
            case "/building/list": return inArea(buildings, p, "id", "buildingName", "latitude", "longitude");
            case "/building/detail": return buildingDetail(p);
            case "/building/add": return buildingAdd(p);
            case "/dev/list": return unpaged(developers);
            default: throw new Fail("400", "未知接口：" + path);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject envelope(String status, String message) {
        JSONObject r = new JSONObject(true);
        r.put("status", status);
        r.put("message", message);
        return r;
    }

    private static JSONObject ok(Object data) {
        JSONObject r = envelope("200", "成功");
        if (data != null) r.put("data", data);
        return r;
    }

    private static Fail bad(String message) {
        return new Fail("400", message);
    }

    private static String str(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    private static int integer(Map<String, String> p, String k, int def) {
        String v = str(p, k);
        return v.isEmpty() ? def : (int) Double.parseDouble(v);
    }

    private static double dbl(Map<String, String> p, String k) {
        String v = str(p, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** The given fields of o, in that order. */
    private static JSONObject pick(JSONObject o, String... keys) {
        JSONObject r = new JSONObject(true);
        for (String k : keys) r.put(k, o.get(k));
        return r;
    }

    private static JSONObject byId(List<JSONObject> list, int id) {
        for (JSONObject o : list) {
            if (o.getIntValue("id") == id) return o;
        }
        return null;
    }

    private static int nextId(List<JSONObject> list) {
        int max = 0;
        for (JSONObject o : list) max = Math.max(max, o.getIntValue("id"));
        return max + 1;
    }

    private long parseTime(String s, String what) {
        try {
            return fmt.parse(s).getTime();
        } catch (ParseException e) {
            throw bad(what + "格式应为 yyyy/MM/dd HH:mm:ss：" + s);
        }
    }

    /** A list bean page: dataList, currPage (the requested page), totalPage, pageSize, dataCount. */
    private static JSONObject paged(List<?> rows, Map<String, String> p) {
        int page = Math.max(1, integer(p, "page", 1));
        int size = integer(p, "pageSize", 10);
        if (size <= 0) size = 10;
        long from = Math.min(rows.size(), (long) (page - 1) * size);
        long to = Math.min(rows.size(), from + size);
        JSONObject r = ok(null);
        r.put("dataList", new ArrayList<Object>(rows.subList((int) from, (int) to)));
        r.put("currPage", page);
        r.put("totalPage", Math.max(1, (rows.size() + size - 1) / size));
        r.put("pageSize", size);
        r.put("dataCount", rows.size());
        return r;
    }

    /** An unpaged list: everything on page 1, currPage and totalPage 1. */
    private static JSONObject unpaged(List<?> rows) {
        JSONObject r = ok(null);
        r.put("dataList", rows);
        r.put("currPage", 1);
        r.put("totalPage", 1);
        r.put("pageSize", rows.size());
        r.put("dataCount", rows.size());
        return r;
    }

    // ---------------------------------------------------------------- account

    private JSONObject auth(Map<String, String> p) {
        JSONObject t = tokens.get(p.get("token"));
        if (t != null && System.currentTimeMillis() - t.getLongValue("issued") > TOKEN_LIFE) {
            tokens.remove(p.get("token"));
            t = null;
        }
        if (t == null) throw new Fail("404", "登录已过期，请重新登录");
        return byId(users, t.getIntValue("userId"));
    }

    private static JSONObject userData(JSONObject u, String token) {
        JSONObject d = new JSONObject(true);
        d.put("id", u.getIntValue("id"));
        d.put("token", token);
        d.put("bigBee", u.getBooleanValue("bigBee"));
        d.put("account", u.getString("account"));
        d.put("name", u.getString("name"));
        d.put("mobile", u.getString("mobile"));
        return d;
    }

    private JSONObject login(Map<String, String> p) {
        String account = str(p, "account");
        String password = str(p, "password");
        for (JSONObject u : users) {
            if (u.getString("account").equals(account)) {
                if (!u.getString("password").equals(password)) break;
                String token = UUID.randomUUID().toString().replace("-", "");
                JSONObject t = new JSONObject();
                t.put("userId", u.getIntValue("id"));
                t.put("issued", System.currentTimeMillis());
                tokens.put(token, t);
                JSONObject r = envelope("200", "登录成功");
                r.put("data", userData(u, token));
                return r;
            }
        }
        throw bad("账号或密码错误");
    }

    private JSONObject userDetail(JSONObject u, Map<String, String> p) {
        JSONObject who = byId(users, integer(p, "id", 0));
        if (who == null) throw bad("用户不存在");
        return ok(userData(who, null));
    }

    private JSONObject changePwd(JSONObject u, Map<String, String> p) {
        if (!u.getString("password").equals(str(p, "oldPwd"))) throw bad("原密码错误");
        String pwd = str(p, "newPwd");
        if (pwd.length() < 6 || pwd.length() > 12) throw bad("新密码长度应为6到12位");
        u.put("password", pwd);
        for (Iterator<JSONObject> it = tokens.values().iterator(); it.hasNext(); ) {
            if (it.next().getIntValue("userId") == u.getIntValue("id")) it.remove();
        }
        return envelope("200", "密码修改成功，请重新登录");
    }

    private List<JSONObject> userBuildings(JSONObject u) {
        List<JSONObject> r = new ArrayList<JSONObject>();
        for (Object id : u.getJSONArray("projectIds")) {
            JSONObject b = byId(buildings, ((Number) id).intValue());
            if (b != null) r.add(b);
        }
        return r;
    }

    private JSONObject houseList(JSONObject u, Map<String, String> p) {
        Set<String> areas = new LinkedHashSet<String>();
        List<JSONObject> houses = new ArrayList<JSONObject>();
        for (JSONObject b : userBuildings(u)) {
            areas.add(b.getString("region"));
            JSONObject h = new JSONObject(true);
            h.put("houseId", b.getIntValue("id"));
            h.put("houseName", b.getString("buildingName"));
            h.put("xmfId", b.getIntValue("xmfId"));
            houses.add(h);
        }
        JSONObject page = paged(houses, p);
        JSONObject data = new JSONObject(true);
        data.put("areaList", new ArrayList<String>(areas));
        data.put("houseList", page.remove("dataList"));
        page.put("data", data);
        return page;
    }

    // ---------------------------------------------------------------- items tab

    private static boolean all(String v) {
        return v.isEmpty() || "0".equals(v);
    }

    /** The user's projects that pass the city, region and projectId filters. */
    private List<JSONObject> filteredProjects(JSONObject u, Map<String, String> p) {
        String city = str(p, "city"), region = str(p, "region"), projectId = str(p, "projectId");
        List<JSONObject> r = new ArrayList<JSONObject>();
        for (JSONObject b : userBuildings(u)) {
            if ((city.isEmpty() || city.equals(b.getString("city")))
                    && (region.isEmpty() || region.equals(b.getString("region")))
                    && (all(projectId) || projectId.equals(b.getString("id")))) {
                r.add(b);
            }
        }
        return r;
    }

    private int[] countCodes(List<JSONObject> projects) {
        int[] n = new int[10];
        for (JSONObject c : clients) {
            for (JSONObject b : projects) {
                if (b.getIntValue("id") == c.getIntValue("projectId")) n[c.getIntValue("code")]++;
            }
        }
        return n;
    }

    private static void putCounters(JSONObject row, int[] n) {
        row.put("waitingReport", String.valueOf(n[0]));
        row.put("reported", String.valueOf(n[1]));
        row.put("waitingBooking", String.valueOf(n[2]));
        row.put("handling", String.valueOf(n[3]));
        row.put("waitingDeal", String.valueOf(n[4]));
        row.put("commissionCalculating", String.valueOf(n[5]));
        row.put("commissionPayed", String.valueOf(n[6]));
        row.put("abnormal", String.valueOf(n[7] + n[8] + n[9]));
    }

    private JSONObject projectList(JSONObject u, Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject b : filteredProjects(u, p)) {
            JSONObject row = new JSONObject(true);
            row.put("projectId", b.getString("id"));
            row.put("buildingName", b.getString("buildingName"));
            row.put("region", b.getString("region"));
            putCounters(row, countCodes(Collections.singletonList(b)));
            rows.add(row);
        }
        return paged(rows, p);
    }

    private JSONObject projectSummary(JSONObject u, Map<String, String> p) {
        JSONObject d = new JSONObject(true);
        putCounters(d, countCodes(filteredProjects(u, p)));
        return ok(d);
    }

    private Set<Integer> reads(JSONObject u) {
        Set<Integer> s = noticeReads.get(u.getInteger("id"));
        if (s == null) noticeReads.put(u.getInteger("id"), s = new HashSet<Integer>());
        return s;
    }

    private JSONObject noticeUnread(JSONObject u) {
        int n = 0;
        for (JSONObject no : notices) {
            if (!reads(u).contains(no.getInteger("id"))) n++;
        }
        return ok(n);
    }

    private JSONObject noticeList(JSONObject u, Map<String, String> p) {
        List<JSONObject> sorted = new ArrayList<JSONObject>(notices);
        Collections.sort(sorted, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("publishTime").compareTo(a.getString("publishTime"));
            }
        });
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject n : sorted) {
            JSONObject row = pick(n, "id", "title", "publishTime");
            row.put("status", reads(u).contains(n.getInteger("id")) ? "Y" : "N");
            rows.add(row);
        }
        return paged(rows, p);
    }

    private JSONObject noticeDetail(JSONObject u, Map<String, String> p) {
        JSONObject n = byId(notices, integer(p, "id", 0));
        if (n == null) throw bad("公告不存在");
        reads(u).add(n.getInteger("id"));
        return ok(pick(n, "title", "content"));
    }

    // ---------------------------------------------------------------- clients

    /** Codes 0..3 whose deadline (filing + 30 days) has passed become 7; checked on every call. */
    private void refreshExpiry() {
        long now = System.currentTimeMillis();
        for (JSONObject c : clients) {
            int code = c.getIntValue("code");
            if (code <= 3 && now > c.getLongValue("filed") + CLIENT_LIFE) {
                c.put("code", 7);
                c.put("modified", Math.max(c.getLongValue("modified"), c.getLongValue("filed") + CLIENT_LIFE));
            }
        }
    }

    private boolean sees(JSONObject u, JSONObject c) {
        return u.getJSONArray("projectIds").contains(c.getIntValue("projectId"));
    }

    private int dayLeft(JSONObject c) {
        if (c.getIntValue("code") > 3) return 0;
        long left = c.getLongValue("filed") + CLIENT_LIFE - System.currentTimeMillis();
        return (int) Math.max(0, left / 1000);
    }

    private JSONObject clientRow(JSONObject c) {
        JSONObject row = new JSONObject(true);
        row.put("id", c.getIntValue("id"));
        row.put("clientName", c.getString("name"));
        row.put("mobile", c.getString("mobile"));
        row.put("clientType", c.getIntValue("clientType"));
        row.put("dayLeft", dayLeft(c));
        row.put("status", STATUS_TEXT[c.getIntValue("code")]);
        row.put("lastModifyTime", fmt.format(c.getLongValue("modified")));
        return row;
    }

    private List<JSONObject> newestFirst(List<JSONObject> list) {
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int r = Long.compare(b.getLongValue("modified"), a.getLongValue("modified"));
                return r != 0 ? r : b.getIntValue("id") - a.getIntValue("id");
            }
        });
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject c : list) rows.add(clientRow(c));
        return rows;
    }

    private JSONObject clientList(JSONObject u, Map<String, String> p) {
        String projectId = str(p, "projectId");
        Set<Integer> codes = new HashSet<Integer>();
        for (String s : str(p, "status").split(",")) {
            if (!s.isEmpty()) codes.add(Integer.valueOf(s));
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject c : clients) {
            if (sees(u, c) && (all(projectId) || projectId.equals(c.getString("projectId")))
                    && (codes.isEmpty() || codes.contains(c.getInteger("code")))) {
                list.add(c);
            }
        }
        return paged(newestFirst(list), p);
    }

    private JSONObject clientSearch(JSONObject u, Map<String, String> p) {
        String s = str(p, "s");
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject c : clients) {
            if (!s.isEmpty() && sees(u, c) && (c.getString("name").contains(s) || c.getString("mobile").contains(s)
                    || c.getString("sequenceNumber").toUpperCase().contains(s.toUpperCase()))) {
                list.add(c);
            }
        }
        return paged(newestFirst(list), p);
    }

    private JSONObject client(JSONObject u, Map<String, String> p, String key) {
        JSONObject c = byId(clients, integer(p, key, 0));
        if (c == null || !sees(u, c)) throw bad("客户不存在");
        return c;
    }

    /** A workflow step on a client: it must be at the code given, else "400". */
    private JSONObject step(JSONObject u, Map<String, String> p, String key, int code) {
        JSONObject c = client(u, p, key);
        if (c.getIntValue("code") != code) throw bad("客户当前状态为“" + STATUS_TEXT[c.getIntValue("code")] + "”，不能进行此操作");
        return c;
    }

    private void changed(JSONObject c, int code) {
        c.put("code", code);
        c.put("modified", System.currentTimeMillis());
    }

    private JSONObject clientDetail(JSONObject u, Map<String, String> p) {
        JSONObject c = client(u, p, "id");
        JSONObject b = byId(buildings, c.getIntValue("projectId"));
        JSONObject t = byId(tuikes, c.getIntValue("tuikeId"));
        JSONObject vo = new JSONObject(true);
        vo.put("id", c.getIntValue("id"));
        vo.put("sequenceNumber", c.getString("sequenceNumber"));
        vo.put("name", c.getString("name"));
        vo.put("mobile", c.getString("mobile"));
        vo.put("tuikeName", t.getString("name"));
        vo.put("tuikeMobile", t.getString("mobile"));
        vo.put("clientType", c.getIntValue("clientType"));
        vo.put("dayLeft", dayLeft(c));
        vo.put("projectId", b.getString("id"));
        vo.put("buildingName", b.getString("buildingName"));
        vo.put("city", b.getString("city"));
        vo.put("region", b.getString("region"));
        JSONObject d = new JSONObject(true);
        d.put("clientDetailVO", vo);
        JSONObject filing = new JSONObject(true);
        filing.put("filingDate", c.getString("filingDate"));
        filing.put("processDate", c.getString("processDate"));
        filing.put("status", c.getIntValue("filingStatus"));
        d.put("filingR", filing);
        JSONObject maAp = null;
        if (c.getIntValue("apStatus") != 0) {
            maAp = new JSONObject(true);
            maAp.put("status", c.getIntValue("apStatus"));
            maAp.put("apTime", c.getString("apTime"));
        }
        d.put("maAp", maAp);
        JSONObject lookM = null;
        if (c.get("lookStatus") != null) {
            lookM = new JSONObject(true);
            lookM.put("status", c.getIntValue("lookStatus"));
            JSONArray looks = new JSONArray();
            for (Object o : c.getJSONArray("looks")) {
                JSONObject l = (JSONObject) o;
                JSONObject row = look(l.getString("bVisit"), l.getString("eVisit"));
                row.put("timeLong", l.getString("eVisit") == null ? 0
                        : (int) ((parseTime(l.getString("eVisit"), "") - parseTime(l.getString("bVisit"), "")) / 1000));
                looks.add(row);
            }
            lookM.put("looks", looks);
        }
        d.put("lookM", lookM);
        JSONObject pending = null;
        if (c.get("pendingStatus") != null) {
            pending = new JSONObject(true);
            pending.put("time", c.getString("pendingTime"));
            pending.put("status", c.getIntValue("pendingStatus"));
        }
        d.put("pending", pending);
        JSONObject bargain = null;
        if (c.get("bargainStatus") != null) {
            bargain = new JSONObject(true);
            bargain.put("status", c.getIntValue("bargainStatus"));
            bargain.put("time", c.getString("bargainTime"));
            JSONObject deal = c.getJSONObject("deal");
            JSONObject bd = null;
            if (c.getIntValue("bargainStatus") != -1) {
                bd = new JSONObject(true);
                bd.put("aName", t.getString("name"));
                bd.put("aMobile", t.getString("mobile"));
                bd.put("aIDCard", t.getString("idCard"));
                bd.put("aBank", t.getString("bank"));
                bd.put("aCard", t.getString("card"));
                bd.put("tBill", deal.getString("contractNumber"));
                bd.put("tUnit", deal.getString("houseNumber"));
                bd.put("tArea", deal.getString("area"));
                bd.put("tPrice", deal.getString("price"));
                bd.put("tRemark", deal.getString("remark"));
                bd.put("cName", deal.getString("name"));
                bd.put("cMobile", deal.getString("mobile"));
                bd.put("cIDCard", deal.getString("idCard"));
                bd.put("cDate", deal.getString("signTime"));
                bd.put("typeDec", DEAL_TYPES[deal.getIntValue("houseType")]);
            }
            bargain.put("data", bd);
        }
        d.put("bargainDetail", bargain);
        return ok(d);
    }

    private JSONObject setClientType(JSONObject u, Map<String, String> p) {
        JSONObject c = client(u, p, "clientId");
        String type = str(p, "type");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) throw bad("客户标签只能是 1、2、3");
        c.put("clientType", Integer.parseInt(type));
        c.put("modified", System.currentTimeMillis());
        return envelope("200", "标签已设置");
    }

    private JSONObject reviewReport(JSONObject u, Map<String, String> p) {
        JSONObject c = step(u, p, "progressId", 0);
        boolean approved = integer(p, "approved", 0) == 1;
        c.put("filingStatus", approved ? 1 : 2);
        c.put("processDate", fmt.format(System.currentTimeMillis()));
        changed(c, approved ? 1 : 8);
        return envelope("200", approved ? "报备已审核为有效" : "报备已审核为无效");
    }

    private JSONObject applyBooking(JSONObject u, Map<String, String> p) {
        JSONObject c = step(u, p, "clientId", 1);
        if (!u.getBooleanValue("bigBee")) throw bad("只有大蜜蜂可以预约");
        c.put("apStatus", 1);
        c.put("apTime", str(p, "time"));
        changed(c, 2);
        return envelope("200", "预约已提交");
    }

    private JSONObject reviewBooking(JSONObject u, Map<String, String> p) {
        JSONObject c = step(u, p, "progressId", 2);
        if (integer(p, "approved", 0) == 1) {
            if (!str(p, "time").isEmpty()) c.put("apTime", str(p, "time"));
            c.put("apStatus", 3);
            c.put("lookStatus", 0);
            c.put("looks", new JSONArray());
            changed(c, 3);
            return envelope("200", "预约已通过");
        }
        c.put("apStatus", 2);
        c.put("apTime", null);
        changed(c, 1);
        return envelope("200", "预约已驳回，可重新预约");
    }

    private JSONObject lookBegin(JSONObject u, Map<String, String> p) {
        JSONObject c = step(u, p, "clientId", 3);
        String begin = str(p, "beginTime");
        parseTime(begin, "开始时间");
        JSONArray looks = c.getJSONArray("looks");
        JSONObject last = looks.isEmpty() ? null : looks.getJSONObject(looks.size() - 1);
        if (last != null && last.getString("eVisit") == null) {
            last.put("bVisit", begin);
        } else {
            looks.add(look(begin, null));
        }
        changed(c, 3);
        return envelope("200", "带看已开始");
    }

    private JSONObject lookEnd(JSONObject u, Map<String, String> p) {
        JSONObject c = step(u, p, "clientId", 3);
        JSONArray looks = c.getJSONArray("looks");
        JSONObject last = looks.isEmpty() ? null : looks.getJSONObject(looks.size() - 1);
        if (last == null || last.getString("eVisit") != null) throw bad("没有进行中的带看，请先开始带看");
        String end = str(p, "endTime");
        if (parseTime(end, "结束时间") < parseTime(last.getString("bVisit"), "开始时间")) throw bad("结束时间早于开始时间");
        last.put("eVisit", end);
        changed(c, 3);
        return envelope("200", "带看已结束");
    }

    private JSONObject dealUpdate(JSONObject u, Map<String, String> p) {
        boolean create = integer(p, "dealId", 0) == 0;
        JSONObject c = step(u, p, create ? "clientId" : "dealId", create ? 3 : 4);
        int type = integer(p, "houseType", 0);
        if (type < 1 || type > 4) throw bad("请选择物业类型");
        JSONObject d = new JSONObject(true);
        d.put("dealId", c.getIntValue("id"));
        d.put("clientId", c.getIntValue("id"));
        d.put("houseType", type);
        for (String k : new String[]{"contractNumber", "houseNumber", "area", "price", "name", "mobile", "idCard", "signTime", "remark"}) {
            d.put(k, str(p, k));
        }
        c.put("deal", d);
        c.put("pendingStatus", 0);
        c.put("pendingTime", fmt.format(System.currentTimeMillis()));
        changed(c, 4);
        return envelope("200", create ? "成交已登记，等待审核" : "成交信息已修改");
    }

    private JSONObject dealDetail(JSONObject u, Map<String, String> p) {
        JSONObject c = client(u, p, "clientId");
        if (c.getJSONObject("deal") == null) throw bad("该客户还没有成交记录");
        return ok(c.getJSONObject("deal"));
    }

    private JSONObject reviewDeal(JSONObject u, Map<String, String> p) {
        JSONObject c = step(u, p, "dealId", 4);
        String now = fmt.format(System.currentTimeMillis());
        c.put("bargainTime", now);
        if (integer(p, "approved", 0) == 1) {
            c.put("pendingStatus", 1);
            c.put("lookStatus", 1);
            c.put("bargainStatus", 0);
            changed(c, 5);
            return envelope("200", "成交已审核通过");
        }
        c.put("pendingStatus", 2);
        c.put("bargainStatus", -1);
        changed(c, 9);
        return envelope("200", "成交已审核为无效");
    }

    // ---------------------------------------------------------------- check-ins

    private JSONObject checkinAdd(JSONObject u, Map<String, String> p) {
        JSONObject c = new JSONObject();
        c.put("userId", u.getIntValue("id"));
        c.put("latitude", dbl(p, "latitude"));
        c.put("longitude", dbl(p, "longitude"));
        c.put("address", str(p, "address"));
        c.put("time", System.currentTimeMillis());
        checkins.add(c);
        return envelope("200", "签到成功");
    }

    private JSONObject checkinList(JSONObject u, Map<String, String> p) {
        List<JSONObject> own = new ArrayList<JSONObject>();
        for (JSONObject c : checkins) {
            if (c.getIntValue("userId") == u.getIntValue("id")) own.add(c);
        }
        Collections.sort(own, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(b.getLongValue("time"), a.getLongValue("time"));
            }
        });
        Calendar now = Calendar.getInstance(), at = Calendar.getInstance();
        int month = 0, today = 0;
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject c : own) {
            at.setTimeInMillis(c.getLongValue("time"));
            if (at.get(Calendar.YEAR) == now.get(Calendar.YEAR) && at.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                month++;
                if (at.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)) today++;
            }
            JSONObject row = new JSONObject(true);
            row.put("checkInTime", fmt.format(c.getLongValue("time")));
            row.put("address", c.getString("address"));
            rows.add(row);
        }
        JSONObject r = paged(rows, p);
        JSONObject d = new JSONObject(true);
        d.put("monthCount", month);
        d.put("dateCont", today);
        r.put("data", d);
        return r;
    }

    // ---------------------------------------------------------------- agencies, buildings, cities

    /** A page of the rows in the city and region asked for ("" or "全市" = the whole city), with the fields given. */
    private static JSONObject inArea(List<JSONObject> list, Map<String, String> p, String... keys) {
        String city = str(p, "city"), region = str(p, "region");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject o : list) {
            if ((city.isEmpty() || city.equals(o.getString("city")))
                    && (region.isEmpty() || "全市".equals(region) || region.equals(o.getString("region")))) {
                rows.add(pick(o, keys));
            }
        }
        return paged(rows, p);
    }

    private JSONObject agencyDetail(Map<String, String> p) {
        JSONObject a = byId(agencies, integer(p, "id", 0));
        if (a == null) throw bad("门店不存在");
        return ok(pick(a, "city", "region", "status", "channel", "inCharge", "contact", "agentName", "shopName", "address"));
    }

    private JSONObject city(String name) {
        for (JSONObject c : cities) {
            if (c.getString("cityName").equals(name)) return c;
        }
        return null;
    }

    private JSONObject agencyAdd(JSONObject u, Map<String, String> p) {
        JSONObject company = byId(companies, integer(p, "shopId", 0));
        if (company == null) throw bad("请从下拉列表中选择所属公司");
        String shopName = str(p, "shopName");
        for (JSONObject a : agencies) {
            if (a.getIntValue("companyId") == company.getIntValue("id") && a.getString("shopName").equals(shopName)) {
                throw bad("该门店已存在");
            }
        }
        JSONObject a = new JSONObject(true);
        a.put("id", nextId(agencies));
        a.put("companyId", company.getIntValue("id"));
        a.put("agentName", company.getString("agentName"));
        a.put("shopName", shopName);
        a.put("cityId", integer(p, "cityId", 0));
        a.put("city", str(p, "city"));
        a.put("regionId", integer(p, "regionId", 0));
        a.put("region", str(p, "region"));
        a.put("address", str(p, "address"));
        a.put("latitude", dbl(p, "latitude"));
        a.put("longitude", dbl(p, "longitude"));
        a.put("inCharge", str(p, "inCharge"));
        a.put("contact", str(p, "contact"));
        a.put("status", "0");
        a.put("channel", u.getString("name"));
        agencies.add(a);
        return envelope("200", "门店添加成功");
    }

    private JSONObject agentSearch(Map<String, String> p) {
        String s = str(p, "s");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject c : companies) {
            if (!s.isEmpty() && c.getString("agentName").contains(s)) rows.add(c);
        }
        return paged(rows, p);
    }

    private JSONObject buildingDetail(Map<String, String> p) {
        JSONObject b = byId(buildings, integer(p, "id", 0));
        if (b == null) throw bad("楼盘不存在");
        return ok(pick(b, "city", "region", "address", "developByCompany", "averagePrice", "houseType", "contact", "buildingName"));
    }

    private JSONObject buildingAdd(Map<String, String> p) {
        String name = str(p, "buildingName");
        JSONObject dev = byId(developers, integer(p, "developId", 0));
        if (dev == null) throw bad("请从下拉列表中选择开发商");
        for (JSONObject b : buildings) {
            if (b.getString("buildingName").equals(name)) throw bad("该楼盘已存在");
        }
        double price = dbl(p, "averagePrice");
        JSONObject b = new JSONObject(true);
        b.put("id", nextId(buildings));
        b.put("buildingName", name);
        b.put("city", str(p, "city"));
        b.put("region", str(p, "region"));
        b.put("address", str(p, "address"));
        b.put("developId", dev.getIntValue("id"));
        b.put("developByCompany", dev.getString("devName"));
        b.put("averagePrice", price < 0 ? "" : new java.math.BigDecimal(String.valueOf(price)).stripTrailingZeros().toPlainString());
        b.put("houseType", str(p, "houseType"));
        b.put("contact", str(p, "contact"));
        b.put("latitude", dbl(p, "latitude"));
        b.put("longitude", dbl(p, "longitude"));
        b.put("xmfId", 0);
        buildings.add(b);
        return envelope("200", "楼盘添加成功");
    }

    private List<JSONObject> cityRows() {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject c : cities) rows.add(pick(c, "id", "cityName"));
        return rows;
    }

    private JSONObject addressList(Map<String, String> p) {
        JSONObject city = city(str(p, "name"));
        List<Object> rows = new ArrayList<Object>();
        if (city != null) rows.addAll(city.getJSONArray("areas"));
        JSONObject r = unpaged(rows);
        r.put("topList", new JSONArray());
        return r;
    }
}
