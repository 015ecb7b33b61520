/*
 * Backend stand-in, the wallet: the recharge price list, recharge orders through Alipay and WeChat
 * (unpaid: they stay "charging" unless a test switches the stand-in to paid with
 * Backend.setPaid(true); a paid order's coins go to the recharge balance), withdrawals of gains
 * with their limits and the withdrawal password, bills (1 expense, 6 recharge, 7 withdrawal) and
 * the bill badge, coupons, promotions (tips, "don't remind", the video coupon offer, bought the same
 * way as coins), system notices and their unread counts, invitations and share rewards, the daily
 * sign-in and the selfie that starts a certification. Its seed (stubs/server/seed-wallet.json)
 * gives the price list, a few invitations, bills, coupons and the promotion.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class WalletApi {
    static final String SEED = "stubs/server/seed-wallet.json";
    /** coins a yuan buys (the price list: 60 coins for 6 yuan), also the rate of a withdrawal */
    static final int GOLD_PER_CNY = 10;
    /** share of an invited user's spending credited to the inviter: level one, level two */
    static final double[] SHARE_RATES = {0.10, 0.05};

    static class Pricing {
        int id;
        String gold;
        String cash;
    }

    static class Bill {
        int id;
        String customerId;
        /** 1 expense, 6 recharge, 7 withdrawal */
        int billType;
        long createTime;
        /** expense: what it was and what it cost */
        String type;
        String title;
        double cost;
        /** recharge / withdrawal: coins, yuan and status (recharge 0 charging, 1 done; withdrawal 0 waiting for review) */
        int gold;
        double cny;
        int status;
        /** recharge: 1 WeChat, 3 Alipay */
        int sourceType;
        String tradeId;
        String targetName;
        String alipayAcc;
    }

    static class Coupon {
        String customerId;
        String couponsId;
        String title;
        String desc;
        String takeEffectTime;
        String expireTime;
        /** minutes left */
        int remainingValue;
        /** 0 unused, 1 used, 2 expired */
        int status;
        int type;
    }

    /** A promotion: a coupon of so many minutes, sold for cash, valid for some days. */
    static class Event {
        int type;
        String title;
        int minutes;
        String cash;
        int days;
    }

    static class State {
        Map<String, List<Pricing>> pricing = new LinkedHashMap<>();
        /** customerId -> the invite code that brought the user */
        Map<String, String> invitedBy = new HashMap<>();
        List<Bill> bills = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<Event> events = new ArrayList<>();
        transient boolean paid;
        /** users with bills they have not looked at */
        transient Set<String> billUnread = new HashSet<>();
        /** "customerId:type" of the promotions a user does not want to be reminded of */
        transient Set<String> noMoreReminder = new HashSet<>();
        transient int nextId = 1;
    }

    static State state;

    static void register() {
        Backend.onReset(() -> {
            state = Db.load(SEED, State.class);
            for (Map.Entry<String, String> e : state.invitedBy.entrySet()) {
                Backend.db.byId(e.getKey()).invitedBy = e.getValue();
            }
            for (Bill b : state.bills) {
                b.id = state.nextId++;
            }
        });
        Backend.route("api/rechargePricing/getPricingList", req -> Backend.ok(state.pricing));
        Backend.route("api/pay/sdk/alipay/applyForRecharge", req -> recharge(req, 3));
        Backend.route("api/pay/sdk/wechat/applyForRecharge", req -> recharge(req, 1));
        Backend.route("api/outCash/applyOutCash", WalletApi::applyOutCash);
        Backend.route("api/bill/getBill", WalletApi::getBill);
        Backend.route("api/coupons/list", WalletApi::coupons);
        Backend.route("api/coupons/video/buy/alipay", req -> buyEvent(req, 3));
        Backend.route("api/coupons/video/buy/wechat", req -> buyEvent(req, 1));
        Backend.route("api/activity/tips", WalletApi::activityTips);
        Backend.route("api/activity/noMoreReminder", WalletApi::noMoreReminder);
        Backend.route("api/msg/getMyUnReadList", WalletApi::unreadList);
        Backend.route("api/msg/getUnTypeMsgCount", WalletApi::unreadCounts);
        Backend.route("api/customerRelation/getShareReward", WalletApi::shareReward);
        Backend.route("api/customerRelation/getInvitedCustomerList", WalletApi::invitedList);
        Backend.route("api/signEveryDay/sign", WalletApi::sign);
        Backend.route("api/certification/launchCertification", WalletApi::launchCertification);
    }

    private static Bill newBill(Db.User u, int billType) {
        Bill b = new Bill();
        b.id = state.nextId++;
        b.customerId = u.customerId;
        b.billType = billType;
        b.createTime = System.currentTimeMillis();
        state.bills.add(b);
        state.billUnread.add(u.customerId);
        return b;
    }

    /** Coins spent (already charged): written to the user's expense bills. Called where the spending happens. */
    static void expense(Db.User u, double cost, String type, String title) {
        Bill b = newBill(u, 1);
        b.cost = cost;
        b.type = type;
        b.title = title;
    }

    private static int gold(Pricing p) {
        return Integer.parseInt(p.gold.replace(",", ""));
    }

    private static Pricing pricing(int id) {
        for (List<Pricing> list : state.pricing.values()) {
            for (Pricing p : list) {
                if (p.id == id) {
                    return p;
                }
            }
        }
        return null;
    }

    /** What the app hands to the Alipay SDK (body) or to WeChat (the PayReq fields). */
    private static Map<String, Object> payment(String tradeId, String cash, String subject, int sourceType) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (sourceType == 3) {
            data.put("body", "out_trade_no=" + tradeId + "&total_amount=" + cash + "&subject=" + subject);
        } else {
            data.put("appid", System.getProperty("paychat.wechatAppId", ""));
            data.put("partnerid", "paychat");
            data.put("prepayid", tradeId);
            data.put("noncestr", Long.toHexString(Backend.db.random.nextLong()));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("sign", "stand-in");
        }
        return data;
    }

    /** A recharge order: a "charging" recharge bill; paid at once only when the stand-in is set to paid. */
    private static Object recharge(Backend.Req req, int sourceType) {
        Pricing p = pricing(req.i("pricingId", -1));
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        if (p == null) {
            return Backend.fail(-1, "充值金额不存在");
        }
        Bill b = newBill(req.me, 6);
        b.gold = gold(p);
        b.cny = Double.parseDouble(p.cash);
        b.sourceType = sourceType;
        b.tradeId = "R" + b.createTime + b.id;
        if (state.paid) {
            b.status = 1;
            req.me.rechargeBal += b.gold;
        }
        return Backend.ok(payment(b.tradeId, p.cash, p.gold + "金币", sourceType));
    }

    /** The promotion's video coupon: an order for cash; the coupon is given only when paid. */
    private static Object buyEvent(Backend.Req req, int sourceType) {
        Event e = event(1);
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        if (e == null) {
            return Backend.fail(-1, "活动已结束");
        }
        String tradeId = "E" + System.currentTimeMillis() + state.nextId++;
        if (state.paid) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            Coupon c = new Coupon();
            c.customerId = req.me.customerId;
            c.couponsId = tradeId;
            c.title = e.title;
            c.desc = "活动购买，视频通话时抵扣通话时长";
            c.takeEffectTime = format.format(new Date(now));
            c.expireTime = format.format(new Date(now + e.days * 24L * 3600 * 1000));
            c.remainingValue = e.minutes;
            c.type = e.type;
            state.coupons.add(c);
        }
        return Backend.ok(payment(tradeId, e.cash, e.title, sourceType));
    }

    /** A withdrawal of gains: the password, the limits, then the gains are lowered and a bill waits for review. */
    private static Object applyOutCash(Backend.Req req) {
        Db.User u = UserApi.caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        if (u.outCashPassword == null) {
            return Backend.fail(-1, "请先设置提现密码");
        }
        if (!u.outCashPassword.equals(req.p("password"))) {
            return Backend.fail(-1, "提现密码错误");
        }
        double gold;
        try {
            gold = Double.parseDouble(req.p("gold"));
        } catch (NumberFormatException e) {
            return Backend.fail(-1, "请输入提现金额");
        }
        if (gold < UserApi.OUT_CASH_MIN || gold > UserApi.OUT_CASH_MAX) {
            return Backend.fail(-1, "单次提现需在" + UserApi.OUT_CASH_MIN + "-" + UserApi.OUT_CASH_MAX + "之间");
        }
        if (gold > u.gainsBal) {
            return Backend.fail(-1, "可提现的收益不足");
        }
        u.gainsBal -= gold;
        Bill b = newBill(u, 7);
        b.gold = (int) gold;
        b.cny = gold / GOLD_PER_CNY;
        b.targetName = req.p("targetName");
        b.alipayAcc = req.p("alipayAcc");
        Map<String, Object> reply = Backend.ok(null);
        reply.put("message", "提现申请已提交，请等待审核");
        return reply;
    }

    /** One page of one kind of bill, newest first; looking at the bills clears the badge. */
    private static Object getBill(Backend.Req req) {
        Db.User u = UserApi.caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        int billType = req.i("billType", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.bills.size() - 1; i >= 0; i--) {
            Bill b = state.bills.get(i);
            if (b.customerId.equals(u.customerId) && b.billType == (billType == 6 || billType == 7 ? billType : 1)) {
                rows.add(billRow(b));
            }
        }
        state.billUnread.remove(u.customerId);
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> page = Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10));
        data.put("inCash", billType == 6 ? page : new ArrayList<>());
        data.put("outCash", billType == 7 ? page : new ArrayList<>());
        data.put("expense", billType == 6 || billType == 7 ? new ArrayList<>() : page);
        return Backend.ok(data);
    }

    private static Map<String, Object> billRow(Bill b) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", b.id);
        if (b.billType == 1) {
            row.put("customer_id", Integer.parseInt(b.customerId));
            row.put("type", b.type);
            row.put("title", b.title);
            row.put("cost", b.cost);
            row.put("cost_string", "-" + format(b.cost) + "金币");
            row.put("create_time", b.createTime);
            return row;
        }
        row.put("customerId", Integer.parseInt(b.customerId));
        row.put("gold", b.gold);
        row.put("amount", b.gold);
        row.put("cny", b.cny);
        row.put("status", b.status);
        row.put("createTime", b.createTime);
        if (b.billType == 6) {
            row.put("sourceType", b.sourceType);
            row.put("tradeId", b.tradeId);
        } else {
            row.put("targetType", 2);
            row.put("targetName", b.targetName);
            row.put("alipayAcc", b.alipayAcc);
        }
        return row;
    }

    private static String format(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    static boolean billUnread(Db.User u) {
        return state.billUnread.contains(u.customerId);
    }

    /** A user's unused coupons. */
    static int couponCount(Db.User u) {
        return coupons(u.customerId, 0).size();
    }

    private static List<Coupon> coupons(String customerId, int status) {
        List<Coupon> rows = new ArrayList<>();
        for (int i = state.coupons.size() - 1; i >= 0; i--) {
            Coupon c = state.coupons.get(i);
            if (c.customerId.equals(customerId) && c.status == status) {
                rows.add(c);
            }
        }
        return rows;
    }

    /** The coupons of one status (0 unused, 1 used, 2 expired); each row carries their count. */
    private static Object coupons(Backend.Req req) {
        Db.User u = UserApi.caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        List<Coupon> all = coupons(u.customerId, req.i("status", 0));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Coupon c : all) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("couponsId", c.couponsId);
            row.put("title", c.title);
            row.put("desc", c.desc);
            row.put("takeEffectTime", c.takeEffectTime);
            row.put("expireTime", c.expireTime);
            row.put("remainingValue", c.remainingValue);
            row.put("remainingValueString", c.status == 0 ? "剩余" + c.remainingValue + "分钟" : c.status == 1 ? "已使用" : "已过期");
            row.put("status", c.status);
            row.put("type", c.type);
            row.put("couponsCount", all.size());
            rows.add(row);
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    private static Event event(int type) {
        for (Event e : state.events) {
            if (e.type == type) {
                return e;
            }
        }
        return null;
    }

    /** Whether a promotion runs (its banner) and whether it still pops up for this user. */
    private static Object activityTips(Backend.Req req) {
        int type = req.i("type", 0);
        boolean running = event(type) != null;
        boolean remind = req.me != null && !state.noMoreReminder.contains(req.me.customerId + ":" + type);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isShow", running ? 1 : 0);
        data.put("isPopup", running && remind ? 1 : 0);
        return Backend.ok(data);
    }

    private static Object noMoreReminder(Backend.Req req) {
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        state.noMoreReminder.add(req.me.customerId + ":" + req.i("type", 0));
        return Backend.ok(null);
    }

    private static List<Db.Notice> unread(String customerId, String type) {
        List<Db.Notice> rows = new ArrayList<>();
        for (Db.Notice n : Backend.db.notices) {
            if (n.customerId.equals(customerId) && !n.read && (type.isEmpty() || type.equals(n.type))) {
                rows.add(n);
            }
        }
        rows.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return rows;
    }

    /** The unread notices (of a type), newest first; once listed they are read. */
    private static Object unreadList(Backend.Req req) {
        Db.User u = UserApi.caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Db.Notice n : unread(u.customerId, req.p("type"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", n.title);
            row.put("content", n.content);
            row.put("createTime", n.createTime);
            rows.add(row);
            n.read = true;
        }
        return Backend.ok(rows);
    }

    /** How many unread notices of each type. */
    private static Object unreadCounts(Backend.Req req) {
        Db.User u = UserApi.caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Db.Notice n : unread(u.customerId, "")) {
            counts.merge(n.type, 1, Integer::sum);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", e.getKey());
            row.put("count", e.getValue());
            rows.add(row);
        }
        return Backend.ok(rows);
    }

    /** The users a user invited (level 1), or those they invited in turn (level 2). */
    private static List<Db.User> invited(Db.User u, int level) {
        List<Db.User> rows = new ArrayList<>();
        for (Db.User other : Backend.db.users) {
            if (u.inviteCode != null && u.inviteCode.equals(other.invitedBy)) {
                if (level == 1) {
                    rows.add(other);
                } else {
                    rows.addAll(invited(other, 1));
                }
            }
        }
        return rows;
    }

    private static double spent(Db.User u) {
        double total = 0;
        for (Bill b : state.bills) {
            if (b.billType == 1 && b.customerId.equals(u.customerId)) {
                total += b.cost;
            }
        }
        return total;
    }

    private static Map<String, Object> inviter(Db.User u, double rate) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("customerId", Integer.parseInt(u.customerId));
        row.put("nickName", u.nickName);
        row.put("photo", u.photo);
        row.put("sex", "0".equals(u.sex) ? 0 : 1);
        row.put("age", u.age);
        row.put("referrerContributeTotalIncome", format(spent(u) * rate));
        return row;
    }

    private static Map<String, Object> reward(Db.User u, int level) {
        double rate = SHARE_RATES[level - 1];
        List<Map<String, Object>> rows = new ArrayList<>();
        double consume = 0;
        for (Db.User other : invited(u, level)) {
            rows.add(inviter(other, rate));
            consume += spent(other);
        }
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("referrerCnt", rows.size());
        reward.put("referrerTotalConsume", format(consume));
        reward.put("inviterRateFormat", Math.round(rate * 100) + "%");
        reward.put("referrerTotalIncome", format(consume * rate));
        reward.put("inviterList", rows);
        return reward;
    }

    /** The two levels of invited users: how many, what they spent, the share and what it earned. */
    private static Object shareReward(Backend.Req req) {
        Db.User u = UserApi.caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("levelOneReward", reward(u, 1));
        data.put("levelTwoReward", reward(u, 2));
        return Backend.ok(data);
    }

    private static Object invitedList(Backend.Req req) {
        Db.User u = UserApi.caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        int level = req.i("relationType", 1) == 2 ? 2 : 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Db.User other : invited(u, level)) {
            rows.add(inviter(other, SHARE_RATES[level - 1]));
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    /** The daily sign-in of the caller (the app sends an empty ID). */
    private static Object sign(Backend.Req req) {
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        if (req.me.isSign == 1) {
            return Backend.fail(-1, "今天已经签到过了");
        }
        req.me.isSign = 1;
        Map<String, Object> reply = Backend.ok(null);
        reply.put("message", "签到成功");
        return reply;
    }

    /** Starts a certification with the uploaded selfie; the profile saved next (ProfileApi) puts it under review. */
    private static Object launchCertification(Backend.Req req) {
        Db.User u = UserApi.caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        if (req.p("caPhoto").isEmpty()) {
            return Backend.fail(-1, "请先上传自拍照");
        }
        return Backend.ok(null);
    }
}
