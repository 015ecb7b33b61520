/*
 * Backend stand-in, a user's data: the profile another user sees (and the visit it records), the
 * user's own data, balance, video price, online switch, likes, and whether a chat may start (a man
 * sends a woman a gift before his first message: code -11).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class UserApi {
    static final int OUT_CASH_MIN = 100;
    static final int OUT_CASH_MAX = 5000;

    static void register() {
        Backend.route("api/customer/findCustomerInfo", UserApi::customerInfo);
        Backend.route("api/customer/findMyInfo", UserApi::myInfo);
        Backend.route("api/customer/findPersonalInfo", UserApi::myInfo);
        Backend.route("api/account/getMyBal", UserApi::balance);
        Backend.route("api/postingManage/getPostPrice", UserApi::postPrice);
        Backend.route("api/postingManage/setPostPrice", UserApi::setPostPrice);
        Backend.route("api/customer/updateOnle", UserApi::updateOnline);
        Backend.route("api/customer/addGoddessCnt", UserApi::like);
        Backend.route("api/im/isAllowChat", UserApi::isAllowChat);
        Backend.route("api/share/getShare", UserApi::shareUrl);
    }

    /** The user's share (invitation) page; the app adds the invite code to it. */
    private static Object shareUrl(Backend.Req req) {
        Db.User u = Backend.db.byToken(req.p("token"));
        if (u == null) {
            return Backend.fail(-1, "请先登录");
        }
        return Backend.ok(Backend.baseUrl() + "share/register.html");
    }

    static Db.User caller(Backend.Req req) {
        return req.me != null ? req.me : Backend.db.byId(req.p("customerId"));
    }

    /** The viewer's relation to the owner: 3 blocked, 2 both follow, 1 follows, 0 none. */
    static int relation(String viewer, String owner) {
        if (viewer == null) {
            return 0;
        }
        if (Backend.db.blocksOf(viewer).contains(owner)) {
            return 3;
        }
        boolean follows = Backend.db.followsOf(viewer).contains(owner);
        boolean followed = Backend.db.followsOf(owner).contains(viewer);
        return follows && followed ? 2 : follows ? 1 : 0;
    }

    static int fans(String customerId) {
        int n = 0;
        for (Map.Entry<String, java.util.Set<String>> e : Backend.db.follows.entrySet()) {
            if (e.getValue().contains(customerId)) {
                n++;
            }
        }
        return n;
    }

    private static Object customerInfo(Backend.Req req) {
        Db.User u = Backend.db.byId(req.p("customerId"));
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        String viewer = req.me != null ? req.me.customerId : req.p("myCustomerId");
        if (!viewer.isEmpty() && !viewer.equals(u.customerId)) {
            Db.Visit visit = new Db.Visit();
            visit.visitor = viewer;
            visit.visited = u.customerId;
            visit.time = System.currentTimeMillis();
            Backend.db.visits.add(visit);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("customer_id", Integer.parseInt(u.customerId));
        info.put("nick_name", u.nickName);
        info.put("photo", u.photo);
        info.put("sex", "0".equals(u.sex) ? 0 : 1);
        info.put("age", u.age);
        info.put("job", u.job);
        info.put("native_place", u.nativePlace);
        info.put("city_name", u.city);
        info.put("location", u.city);
        info.put("affective_status", ProfileApi.affective(u.affectiveStatus));
        info.put("appear_place", ProfileApi.place(u.appearPlace));
        info.put("is_date", u.isDate);
        info.put("post_price", u.postPrice);
        info.put("goddess_cnt", u.goddessCnt);
        info.put("is_online", u.online);
        info.put("service_status", u.online);
        info.put("bg_index", u.bgIndex);
        info.put("relation_type", relation(viewer, u.customerId));
        info.put("fans_cnt", fans(u.customerId));
        info.put("attention_cnt", Backend.db.followsOf(u.customerId).size());
        info.put("report_cnt", ProfileApi.reportCount(u.customerId));

        List<Map<String, Object>> gifts = new ArrayList<>();
        for (Db.GiftRecord r : ProfileApi.giftsShown(u)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("giftImage", GiftApi.image(Backend.db.gift(r.giftId)));
            gifts.add(row);
        }
        List<Map<String, Object>> visitors = new ArrayList<>();
        for (int i = Backend.db.visits.size() - 1; i >= 0; i--) {
            Db.Visit v = Backend.db.visits.get(i);
            if (v.visited.equals(u.customerId)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("photo", Backend.db.byId(v.visitor) == null ? null : Backend.db.byId(v.visitor).photo);
                visitors.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("album", ProfileApi.urls(u.album));
        data.put("customerInfo", info);
        data.put("giftList", gifts);
        data.put("accessList", visitors);
        return Backend.ok(data);
    }

    /** The user's own data (UserInfoBean). */
    private static Object myInfo(Backend.Req req) {
        // the profile of customerId (the call screen asks for the other side's)
        Db.User u = Backend.db.byId(req.p("customerId"));
        if (u == null) {
            u = caller(req);
        }
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customer_id", u.customerId);
        data.put("nick_name", u.nickName);
        data.put("photo", u.photo);
        data.put("album", ProfileApi.urls(u.album));
        data.put("sex", "0".equals(u.sex) ? 0 : 1);
        data.put("age", u.age);
        data.put("job", u.job);
        data.put("mobile", u.mobile);
        data.put("native_place", u.nativePlace);
        data.put("location", u.city);
        data.put("affective_status", ProfileApi.affectiveAndCode(u.affectiveStatus));
        data.put("appear_place", ProfileApi.placeAndCode(u.appearPlace));
        data.put("is_date", ProfileApi.dateAndCode(u.isDate));
        // the stand-in reviews no profile: every profile counts as passed
        data.put("audit_status", 1);
        data.put("post_price", u.postPrice);
        data.put("is_certified", u.certified);
        data.put("is_online", u.online);
        data.put("is_set_pw", u.password == null ? 0 : 1);
        data.put("is_out_cash_pw", u.outCashPassword == null ? 0 : 1);
        data.put("recharge_bal", u.rechargeBal);
        data.put("gains_bal", u.gainsBal);
        data.put("invite_code", u.inviteCode);
        data.put("isSign", u.isSign);
        data.put("coupons_cnt", WalletApi.couponCount(u));
        data.put("billUnread", WalletApi.billUnread(u) ? 1 : 0);
        data.put("bg_index", u.bgIndex);
        return Backend.ok(data);
    }

    private static Object balance(Backend.Req req) {
        Db.User u = caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("recharge_bal", u.rechargeBal);
        data.put("gains_bal", u.gainsBal);
        data.put("out_cash_started", OUT_CASH_MIN);
        data.put("out_cash_end", OUT_CASH_MAX);
        return Backend.ok(data);
    }

    private static Object postPrice(Backend.Req req) {
        Db.User u = Backend.db.byId(req.p("customerId"));
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("price", u.postPrice);
        return Backend.ok(data);
    }

    /** The video price: 100 to 800 a minute. */
    private static Object setPostPrice(Backend.Req req) {
        Db.User u = caller(req);
        int price = req.i("price", -1);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        if (price < 100 || price > 800) {
            return Backend.fail(-1, "价格需在100-800之间");
        }
        u.postPrice = price;
        return Backend.ok(null);
    }

    private static Object updateOnline(Backend.Req req) {
        Db.User u = caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        u.online = req.i("isOnle", 0) == 1 ? 1 : 0;
        return Backend.ok(null);
    }

    private static Object like(Backend.Req req) {
        Db.User u = Backend.db.byId(req.p("opCustomerId"));
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        u.goddessCnt++;
        return Backend.ok(null);
    }

    /** customerId is the one to chat with; the caller comes from the token. */
    private static Object isAllowChat(Backend.Req req) {
        Db.User to = Backend.db.byId(req.p("customerId"));
        if (req.me == null || to == null) {
            return Backend.fail(-1, "用户不存在");
        }
        if (Backend.db.blocksOf(to.customerId).contains(req.me.customerId)) {
            return Backend.fail(-1, "对方已屏蔽你");
        }
        if ("1".equals(req.me.sex) && "0".equals(to.sex) && !GiftApi.hasSent(req.me.customerId, to.customerId)) {
            return Backend.fail(-11, "先送她一个礼物吧");
        }
        return Backend.ok(null);
    }
}
