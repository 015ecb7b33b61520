/*
 * Backend stand-in, gifts: the catalogue, sending a gift paid from the sender's balance (code -2
 * when it is not enough; the receiver earns half the price; the sender's expense bill is written by
 * WalletApi), and the gifts a user received.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GiftApi {
    static final double INCOME_SHARE = 0.5;

    static void register() {
        Backend.route("api/gift/getGiftAll", GiftApi::giftAll);
        Backend.route("api/gift/sendGift", GiftApi::sendGift);
        Backend.route("api/gift/getMyGiftList", GiftApi::myGiftList);
        Backend.route("api/gift/getMyGiftAll", GiftApi::myGiftAll);
    }

    static String image(Db.Gift g) {
        return Backend.baseUrl() + g.giftImage;
    }

    private static Object giftAll(Backend.Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Db.Gift g : Backend.db.gifts) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", g.id);
            row.put("giftName", g.giftName);
            row.put("giftImage", image(g));
            row.put("giftPrice", g.giftPrice);
            rows.add(row);
        }
        return Backend.ok(rows);
    }

    private static Object sendGift(Backend.Req req) {
        Db.User from = req.me;
        Db.User to = Backend.db.byId(req.p("opCustomerId"));
        Db.Gift gift = Backend.db.gift(req.i("giftId", -1));
        if (from == null) {
            return Backend.fail(-1, "请先登录");
        }
        if (to == null || gift == null) {
            return Backend.fail(-1, "礼物或用户不存在");
        }
        if (!Backend.db.charge(from, gift.giftPrice)) {
            return Backend.fail(-2, "余额不足");
        }
        WalletApi.expense(from, gift.giftPrice, "礼物", "：送给" + to.nickName + "「" + gift.giftName + "」");
        double income = gift.giftPrice * INCOME_SHARE;
        to.gainsBal += income;
        Db.GiftRecord record = new Db.GiftRecord();
        record.from = from.customerId;
        record.to = to.customerId;
        record.giftId = gift.id;
        record.time = System.currentTimeMillis();
        record.sourceType = req.i("sourceType", 0);
        record.sourceId = req.p("sourceId");
        Backend.db.giftRecords.add(record);

        Map<String, Object> bal = new LinkedHashMap<>();
        bal.put("recharge_bal", from.rechargeBal);
        bal.put("gains_bal", from.gainsBal);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("giftId", String.valueOf(gift.id));
        data.put("giftName", gift.giftName);
        data.put("giftImage", image(gift));
        data.put("cost", String.valueOf(gift.giftPrice));
        data.put("cost2", String.valueOf(gift.giftPrice));
        data.put("income", String.valueOf(income));
        data.put("bal", bal);
        return Backend.ok(data);
    }

    /** Whether one user has ever sent the other a gift. */
    static boolean hasSent(String from, String to) {
        for (Db.GiftRecord r : Backend.db.giftRecords) {
            if (r.from.equals(from) && r.to.equals(to)) {
                return true;
            }
        }
        return false;
    }

    /** The gifts a user received, newest first. */
    static List<Db.GiftRecord> received(String customerId) {
        List<Db.GiftRecord> rows = new ArrayList<>();
        for (Db.GiftRecord r : Backend.db.giftRecords) {
            if (r.to.equals(customerId)) {
                rows.add(0, r);
            }
        }
        return rows;
    }

    private static Object myGiftList(Backend.Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Db.GiftRecord r : received(req.p("customerId"))) {
            Db.Gift g = Backend.db.gift(r.giftId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("customerId", r.from);
            row.put("giftName", g.giftName);
            row.put("giftImage", image(g));
            row.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(r.time)));
            rows.add(row);
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    /** How many of each gift a user's profile shows (a woman's received, a man's sent ones). */
    private static Object myGiftAll(Backend.Req req) {
        Map<Integer, Map<String, Object>> byGift = new LinkedHashMap<>();
        for (Db.GiftRecord r : ProfileApi.giftsShown(Backend.db.byId(req.p("customerId")))) {
            Db.Gift g = Backend.db.gift(r.giftId);
            Map<String, Object> row = byGift.computeIfAbsent(g.id, id -> new LinkedHashMap<>());
            row.put("giftName", g.giftName);
            row.put("giftImage", image(g));
            row.put("giftCount", (int) row.getOrDefault("giftCount", 0) + 1);
        }
        return Backend.ok(new ArrayList<>(byGift.values()));
    }
}
