/*
 * Backend stand-in, the home tab: the user lists (recommended, hot, new, not yet certified, local,
 * followed) with the filter (gender, city, price range) and paging, active users, banners, search,
 * the video-call permission and the unread notice count.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class HomeApi {

    static void register() {
        Backend.route("api/postingManage/recommendList", req -> list(req, u -> u.certified == 2, byLikes()));
        Backend.route("api/postingManage/hotList", req -> list(req, u -> u.certified == 2, byLikes().thenComparing(byLogin())));
        Backend.route("api/postingManage/newList", req -> list(req, u -> u.certified == 2, byCreation()));
        Backend.route("api/postingManage/notCertification/fetchListForNewRegister", req -> list(req, u -> u.certified != 2, byCreation()));
        Backend.route("api/postingManage/findPostingByNear", req -> list(req, u -> sameCity(u, req.p("cityName")), byLogin()));
        Backend.route("api/postingManage/attentionList", req -> list(req,
                u -> req.me != null && Backend.db.followsOf(req.me.customerId).contains(u.customerId), byLogin()));
        Backend.route("api/customer/fetchActiveList", HomeApi::activeList);
        Backend.route("api/advert/getAdvertList", HomeApi::adverts);
        Backend.route("api/customer/search", HomeApi::search);
        Backend.route("api/customer/fetchFilterList", HomeApi::filterList);
        Backend.route("api/customer/isAllowVideo", HomeApi::isAllowVideo);
        Backend.route("api/msg/getUnMsgCountAndFirstContent", HomeApi::unread);
    }

    private static Comparator<Db.User> byLikes() {
        return Comparator.comparingInt((Db.User u) -> u.goddessCnt).reversed();
    }

    private static Comparator<Db.User> byLogin() {
        return Comparator.comparingLong((Db.User u) -> u.lastLoginTime).reversed();
    }

    private static Comparator<Db.User> byCreation() {
        return Comparator.comparingLong((Db.User u) -> u.createTime).reversed();
    }

    private static boolean sameCity(Db.User u, String city) {
        return !city.isEmpty() && u.city != null && stripCity(u.city).equals(stripCity(city));
    }

    private static String stripCity(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Users other than the caller and those the caller blocked, with a gender given. */
    static List<Db.User> others(Backend.Req req) {
        List<Db.User> rows = new ArrayList<>();
        for (Db.User u : Backend.db.users) {
            boolean self = req.me != null && req.me.customerId.equals(u.customerId);
            boolean blocked = req.me != null && Backend.db.blocksOf(req.me.customerId).contains(u.customerId);
            if (!self && !blocked && !u.sex.isEmpty()) {
                rows.add(u);
            }
        }
        return rows;
    }

    /** A home list: the kind's users, then the filter (sex, city, minPrice-maxPrice), sorted, a page. */
    private static Object list(Backend.Req req, Predicate<Db.User> kind, Comparator<Db.User> order) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Db.User> users = others(req);
        users.sort(order);
        int min = req.i("minPrice", 0);
        int max = req.i("maxPrice", Integer.MAX_VALUE);
        for (Db.User u : users) {
            if (kind.test(u) && (req.p("sex").isEmpty() || req.p("sex").equals(u.sex))
                    && (req.p("city").isEmpty() || sameCity(u, req.p("city")))
                    && u.postPrice >= min && u.postPrice <= max) {
                rows.add(homeListUser(u));
            }
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    static Map<String, Object> homeListUser(Db.User u) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("customer_id", u.customerId);
        row.put("nick_name", u.nickName);
        row.put("photo", u.photo);
        row.put("sex", "0".equals(u.sex) ? 0 : 1);
        row.put("age", u.age);
        row.put("job", u.job);
        row.put("native_place", u.nativePlace);
        row.put("post_price", u.postPrice);
        row.put("goddess_cnt", u.goddessCnt);
        row.put("service_status", u.online);
        row.put("is_date", u.isDate);
        row.put("affective_status", u.affectiveStatus);
        row.put("appear_place", u.appearPlace);
        row.put("create_time", u.createTime);
        row.put("last_login_time", u.lastLoginTime);
        return row;
    }

    private static Object activeList(Backend.Req req) {
        List<Db.User> users = others(req);
        users.sort(byLogin());
        List<Map<String, Object>> rows = new ArrayList<>();
        String sex = String.valueOf(req.i("sex", -1));
        for (Db.User u : users) {
            if (u.online == 1 && (sex.equals("-1") || sex.equals(u.sex))) {
                rows.add(homeListUser(u));
            }
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    /** The banners of a module; their pictures are files of this server. */
    private static Object adverts(Backend.Req req) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> ad : Backend.db.adverts.getOrDefault(req.p("module"), new ArrayList<>())) {
            Map<String, String> row = new LinkedHashMap<>(ad);
            row.put("image_url", Backend.baseUrl() + ad.get("image_url"));
            rows.add(row);
        }
        return Backend.ok(rows);
    }

    static Map<String, Object> searchUser(Db.User u) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("customerId", u.customerId);
        row.put("nickName", u.nickName);
        row.put("photo", u.photo);
        row.put("sex", "0".equals(u.sex) ? 0 : 1);
        row.put("age", u.age);
        row.put("job", u.job);
        row.put("last_login_time", u.lastLoginTime);
        row.put("post_price", u.postPrice);
        return row;
    }

    /** By nickname or id, optionally in a city. */
    private static Object search(Backend.Req req) {
        String keyword = req.p("keyword").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Db.User u : others(req)) {
            boolean match = !keyword.isEmpty() && (u.customerId.equals(keyword) || (u.nickName != null && u.nickName.contains(keyword)));
            if (match && (req.p("city").isEmpty() || sameCity(u, req.p("city")))) {
                rows.add(searchUser(u));
            }
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    private static Object filterList(Backend.Req req) {
        String sex = String.valueOf(req.i("sex", -1));
        List<Db.User> users = others(req);
        users.sort(byLogin());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Db.User u : users) {
            if ((sex.equals("-1") || sex.equals(u.sex)) && (req.p("city").isEmpty() || sameCity(u, req.p("city")))) {
                rows.add(searchUser(u));
            }
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    /** A call needs money for three minutes of the callee's price (code -2 otherwise). */
    private static Object isAllowVideo(Backend.Req req) {
        Db.User callee = Backend.db.byId(req.p("customerId"));
        Db.User caller = req.me != null ? req.me : Backend.db.byId(req.p("myCustomerId"));
        if (callee == null || caller == null) {
            return Backend.fail(-1, "用户不存在");
        }
        if (callee.online == 0) {
            return Backend.fail(-1, "对方不在线");
        }
        if (caller.rechargeBal + caller.gainsBal < callee.postPrice * 3) {
            return Backend.fail(-2, "余额不足");
        }
        return Backend.ok(null);
    }

    /** The caller's unread notices: their count and the newest one's text. */
    private static Object unread(Backend.Req req) {
        int count = 0;
        String content = "";
        long newest = -1;
        for (Db.Notice n : Backend.db.notices) {
            if (req.me != null && req.me.customerId.equals(n.customerId) && !n.read) {
                count++;
                if (n.createTime > newest) {
                    newest = n.createTime;
                    content = n.content;
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", count);
        data.put("content", content);
        return Backend.ok(data);
    }
}
