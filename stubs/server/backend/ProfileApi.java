/*
 * Backend stand-in, profiles: a user's following and fans lists, visitors (the visits
 * findCustomerInfo records), reports, editing the profile (and with it the certification data),
 * and private photos: the list, uploading an album, buying a photo from the balance (code -2 when
 * it is not enough; the owner earns the same share as for a gift). Its seed
 * (stubs/server/seed-profile.json) gives some users an album and private photos, whose pictures
 * lie in stubs/server/profile/ and are served under profile/.
 */
package backend;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ProfileApi {
    static final String SEED = "stubs/server/seed-profile.json";
    static final String PICTURES = "stubs/server/profile/";

    static class PriPhoto {
        String photoId;
        String customerId;
        String photoUrl;
        int price;
        Set<String> buyers = new HashSet<>();
    }

    static class Report {
        String from;
        String to;
        String content;
        long time;
    }

    static class State {
        /** customerId -> album (comma separated, paths of this server) */
        Map<String, String> albums = new LinkedHashMap<>();
        List<PriPhoto> priPhotos = new ArrayList<>();
        /** the price of a private photo when it is uploaded */
        int newPhotoPrice;
        transient List<Report> reports = new ArrayList<>();
        transient int nextPhotoId = 1001;
    }

    private static State state;

    /** Labels of the profile codes, as the edit screen offers them. */
    private static final Map<Integer, String> AFFECTIVE = labels(1, "单身", 2, "热恋中", 3, "已婚", 4, "离异");
    private static final Map<Integer, String> PLACES = labels(0, "不限", 10, "酒吧", 11, "KTV", 12, "美容院", 13, "公园",
            14, "电影院", 15, "购物城", 16, "图书馆", 99, "其他");
    private static final Map<Integer, String> DATES = labels(0, "否", 1, "是", 2, "不介意");

    static void register() {
        Backend.onReset(() -> {
            state = Db.load(SEED, State.class);
            for (Map.Entry<String, String> album : state.albums.entrySet()) {
                Backend.db.byId(album.getKey()).album = album.getValue();
            }
        });
        Backend.routePrefix("profile/", ProfileApi::picture);
        Backend.route("api/customerRelation/getAttentionList", ProfileApi::attentionList);
        Backend.route("api/customerRelation/getFansList", ProfileApi::fansList);
        Backend.route("api/accessRecord/getAccessMe", ProfileApi::visitors);
        Backend.route("api/report/toReport", ProfileApi::report);
        Backend.route("api/customer/createPersonalInfo", req -> savePersonalInfo(req, false));
        Backend.route("api/certification/certificationAndSavePersonalData", req -> savePersonalInfo(req, true));
        Backend.route("api/priphoto/getPriPhotoList", ProfileApi::priPhotoList);
        Backend.route("api/priphoto/createPriAlbum", ProfileApi::createPriAlbum);
        Backend.route("api/priphoto/payThePhoto", ProfileApi::payThePhoto);
    }

    /** The seed's pictures, served from stubs/server/profile/. */
    private static Object picture(Backend.Req req) throws IOException {
        java.nio.file.Path file = Paths.get(PICTURES, Paths.get(req.path).getFileName().toString());
        if (!Files.isRegularFile(file)) {
            return Backend.fail(404, "文件不存在");
        }
        return new Backend.Raw(Files.readAllBytes(file), "image/png");
    }

    private static Map<Integer, String> labels(Object... codesAndLabels) {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (int i = 0; i < codesAndLabels.length; i += 2) {
            map.put((Integer) codesAndLabels[i], (String) codesAndLabels[i + 1]);
        }
        return map;
    }

    /** The label a profile shows for a code ("" when unset). */
    static String affective(int code) {
        return AFFECTIVE.getOrDefault(code, "");
    }

    static String place(int code) {
        return PLACES.getOrDefault(code, "");
    }

    /** "label,code" as the user's own data gives the edit screen ("" when unset). */
    static String affectiveAndCode(int code) {
        return AFFECTIVE.containsKey(code) ? AFFECTIVE.get(code) + "," + code : "";
    }

    static String placeAndCode(int code) {
        return PLACES.containsKey(code) ? PLACES.get(code) + "," + code : "";
    }

    static String dateAndCode(int code) {
        return DATES.containsKey(code) ? DATES.get(code) + "," + code : "";
    }

    /** Full URLs of a comma-separated list whose entries may be paths of this server. */
    static String urls(String list) {
        if (list == null) {
            return "";
        }
        List<String> full = new ArrayList<>();
        for (String s : list.split(",")) {
            if (!s.isEmpty()) {
                full.add(s.startsWith("http") ? s : Backend.baseUrl() + s);
            }
        }
        return String.join(",", full);
    }

    /** The gifts a profile shows: a woman's received ones, a man's sent ones, newest first. */
    static List<Db.GiftRecord> giftsShown(Db.User u) {
        if (u == null) {
            return new ArrayList<>();
        }
        if ("0".equals(u.sex)) {
            return GiftApi.received(u.customerId);
        }
        List<Db.GiftRecord> sent = new ArrayList<>();
        for (Db.GiftRecord r : Backend.db.giftRecords) {
            if (r.from.equals(u.customerId)) {
                sent.add(0, r);
            }
        }
        return sent;
    }

    /** How many times a user has been reported. */
    static int reportCount(String customerId) {
        int n = 0;
        for (Report r : state.reports) {
            if (r.to.equals(customerId)) {
                n++;
            }
        }
        return n;
    }

    private static Db.User caller(Backend.Req req) {
        return req.me != null ? req.me : Backend.db.byId(req.p("customerId"));
    }

    /** How long ago a time was, as the lists show it. */
    private static String ago(long time) {
        if (time == 0) {
            return "";
        }
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        }
        return minutes / (60 * 24) + "天前";
    }

    /** A row of the following and fans lists; attentionStatus is the caller's relation to the user. */
    private static Map<String, Object> listUser(Db.User u, Backend.Req req) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("customerId", Integer.parseInt(u.customerId));
        row.put("nickName", u.nickName);
        row.put("avatar", u.photo);
        row.put("sex", "0".equals(u.sex) ? 0 : 1);
        row.put("age", u.age);
        row.put("duration", ago(u.lastLoginTime));
        row.put("attentionStatus", UserApi.relation(req.me == null ? null : req.me.customerId, u.customerId));
        return row;
    }

    /** The users customerId follows, the latest first. */
    private static Object attentionList(Backend.Req req) {
        if (Backend.db.byId(req.p("customerId")) == null) {
            return Backend.fail(-1, "用户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : Backend.db.followsOf(req.p("customerId"))) {
            rows.add(0, listUser(Backend.db.byId(id), req));
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    /** The users who follow customerId. */
    private static Object fansList(Backend.Req req) {
        if (Backend.db.byId(req.p("customerId")) == null) {
            return Backend.fail(-1, "用户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : Backend.db.follows.entrySet()) {
            if (e.getValue().contains(req.p("customerId"))) {
                rows.add(listUser(Backend.db.byId(e.getKey()), req));
            }
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    /** Who looked at customerId's page: each visitor once, at the latest visit, newest first. */
    private static Object visitors(Backend.Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int i = Backend.db.visits.size() - 1; i >= 0; i--) {
            Db.Visit v = Backend.db.visits.get(i);
            Db.User u = Backend.db.byId(v.visitor);
            if (v.visited.equals(req.p("customerId")) && u != null && seen.add(v.visitor)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("customer_id", Integer.parseInt(u.customerId));
                row.put("nike_name", u.nickName);
                row.put("photo", u.photo);
                row.put("sex", "0".equals(u.sex) ? 0 : 1);
                row.put("age", u.age);
                row.put("job", u.job == null ? "" : u.job);
                row.put("access_time", v.time);
                rows.add(row);
            }
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    private static Object report(Backend.Req req) {
        Db.User me = caller(req);
        Db.User other = Backend.db.byId(req.p("opCustomerId"));
        if (me == null || other == null) {
            return Backend.fail(-1, "用户不存在");
        }
        if (req.p("content").trim().isEmpty()) {
            return Backend.fail(-1, "请输入举报原因");
        }
        Report r = new Report();
        r.from = me.customerId;
        r.to = other.customerId;
        r.content = req.p("content").trim();
        r.time = System.currentTimeMillis();
        state.reports.add(r);
        Map<String, Object> reply = Backend.ok(null);
        reply.put("message", "举报成功，我们会尽快核实处理");
        return reply;
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The edited profile; with the certification photo the certification is then under review (1). */
    private static Object savePersonalInfo(Backend.Req req, boolean certification) {
        Db.User u = caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        u.nickName = req.p("nickName");
        u.age = parse(req.p("age"));
        u.photo = req.p("customerPhoto");
        u.album = req.p("photo");
        u.job = req.p("job");
        u.appearPlace = parse(req.p("appearPlace"));
        u.affectiveStatus = parse(req.p("affectiveStatus"));
        u.nativePlace = req.p("nativePlace");
        String location = req.p("location");
        u.city = location.endsWith("市") ? location.substring(0, location.length() - 1) : location;
        u.isDate = parse(req.p("isDate"));
        if (certification) {
            u.certified = 1;
        }
        return Backend.ok(null);
    }

    private static PriPhoto priPhoto(String photoId) {
        for (PriPhoto p : state.priPhotos) {
            if (p.photoId.equals(photoId)) {
                return p;
            }
        }
        return null;
    }

    /** customerId's private photos; isPay 1 for the owner and those who bought the photo. */
    private static Object priPhotoList(Backend.Req req) {
        String viewer = req.me != null ? req.me.customerId : req.p("myCustomerId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.priPhotos.size() - 1; i >= 0; i--) {
            PriPhoto p = state.priPhotos.get(i);
            if (p.customerId.equals(req.p("customerId"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("photoId", p.photoId);
                row.put("photoUrl", urls(p.photoUrl));
                row.put("price", p.price);
                row.put("isPay", p.customerId.equals(viewer) || p.buyers.contains(viewer) ? 1 : 0);
                rows.add(row);
            }
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    private static Object createPriAlbum(Backend.Req req) {
        Db.User u = caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        int added = 0;
        for (String url : req.p("albumUrls").split(",")) {
            if (!url.trim().isEmpty()) {
                PriPhoto p = new PriPhoto();
                p.photoId = String.valueOf(state.nextPhotoId++);
                p.customerId = u.customerId;
                p.photoUrl = url.trim();
                p.price = state.newPhotoPrice;
                state.priPhotos.add(p);
                added++;
            }
        }
        if (added == 0) {
            return Backend.fail(-1, "请选择照片");
        }
        Map<String, Object> reply = Backend.ok(null);
        reply.put("message", "上传成功");
        return reply;
    }

    private static Object payThePhoto(Backend.Req req) {
        Db.User buyer = caller(req);
        PriPhoto p = priPhoto(req.p("photoId"));
        if (buyer == null || p == null) {
            return Backend.fail(-1, "照片不存在");
        }
        if (!p.customerId.equals(buyer.customerId) && !p.buyers.contains(buyer.customerId)) {
            if (!Backend.db.charge(buyer, p.price)) {
                return Backend.fail(-2, "余额不足");
            }
            p.buyers.add(buyer.customerId);
            Backend.db.byId(p.customerId).gainsBal += p.price * GiftApi.INCOME_SHARE;
        }
        Map<String, Object> reply = Backend.ok(null);
        reply.put("message", "购买成功");
        return reply;
    }
}
