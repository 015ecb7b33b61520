/*
 * Backend stand-in, drift bottles. Each user has a sea of up to five bottles: message bottles
 * (type 1: thrown by others, or replies and greetings sent to this user) and greeting bottles
 * (type 0: an online user to say hi to). A free refresh comes once the wait
 * (setting paychat.bottle.refreshSeconds, 600 by default) has passed and every bottle is opened;
 * before that the refresh answers -12 with the seconds left. A paid refresh, a throw bought when
 * the day's free throws are used up, and the female filter privilege are paid from the balance
 * (-2 when it is not enough). State starts from stubs/server/seed-bottle.json (bottles, prices).
 */
package backend;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every reset rebuilds State from the seed file through Backend.onReset, and each handler runs
 * under Backend's class lock. refreshList keeps one Sea per caller and calls draw after a paid
 * refresh, when the sex filter differs from the last draw, or once all slots are opened and the
 * wait has passed. draw takes messages sent to the caller, then open-sea bottles up to three, then
 * greeting bottles made for online users by latest login, then more open-sea bottles, adding each
 * to seen so it is not drawn again. open only marks a slot, which drops it from seaData's list.
 * Quota counters restart when the local date changes.
 */
class BottleApi {
    static final String SEED = "stubs/server/seed-bottle.json";
    static final int SEA_SIZE = 5;
    /** at most this many message bottles in a sea while greeting bottles are to be had */
    static final int MESSAGES_PER_SEA = 3;
    static final int FREE_THROWS_PER_DAY = 3;
    static final int THROW_PRICE = 10;
    static final int REFRESH_PRICE = 20;
    static final String GREETING = "你好，在漂流瓶里遇见你，打个招呼～";

    static class Bottle {
        String driftingBottleId;
        int type;
        /** who threw it (for a greeting bottle: the user to greet) */
        String customerId;
        /** the user it was sent to; null for the open sea */
        String toCustomerId;
        String content;
        long createTime;
        Set<String> reportedBy = new HashSet<>();
    }

    static class Slot {
        String bottleId;
        int index;
        boolean opened;
    }

    static class Sea {
        List<Slot> slots = new ArrayList<>();
        /** the filter the sea was drawn with; -2 before the first draw */
        int sex = -2;
        long nextFree;
        /** bottles and greeted users ("u" + id) this user has been given */
        Set<String> seen = new HashSet<>();
    }

    static class Quota {
        String day = "";
        int thrown;
        int bought;
        long femaleUntil;
    }

    static class Pricing {
        int pricingId;
        String title;
        String subscriptText;
        int gold;
        int originalGold;
        int days;
    }

    static class State {
        List<Bottle> bottles = new ArrayList<>();
        List<Pricing> pricing = new ArrayList<>();
        Map<String, Sea> seas = new HashMap<>();
        Map<String, Quota> quotas = new HashMap<>();
        int nextId = 1000;
    }

    static State state;

    static void register() {
        Backend.onReset(() -> state = Db.load(SEED, State.class));
        Backend.route("api/driftingBottle/refreshList", BottleApi::refreshList);
        Backend.route("api/driftingBottle/limitInfo", BottleApi::limitInfo);
        Backend.route("api/driftingBottle/release", BottleApi::release);
        Backend.route("api/driftingBottle/buy", BottleApi::buy);
        Backend.route("api/driftingBottle/open", BottleApi::open);
        Backend.route("api/driftingBottle/sayHi", BottleApi::sayHi);
        Backend.route("api/driftingBottle/reply", BottleApi::reply);
        Backend.route("api/driftingBottle/report", BottleApi::report);
        Backend.route("api/driftingBottle/filterPricingList", BottleApi::pricingList);
        Backend.route("api/driftingBottle/filterPrivilege/buy", BottleApi::buyPrivilege);
    }

    static long waitMillis() {
        return Long.getLong("paychat.bottle.refreshSeconds", 600) * 1000;
    }

    static Bottle bottle(String id) {
        for (Bottle b : state.bottles) {
            if (b.driftingBottleId.equals(id)) {
                return b;
            }
        }
        return null;
    }

    static Quota quota(Db.User me) {
        Quota q = state.quotas.computeIfAbsent(me.customerId, k -> new Quota());
        String today = LocalDate.now().toString();
        if (!today.equals(q.day)) {
            q.day = today;
            q.thrown = 0;
            q.bought = 0;
        }
        return q;
    }

    static int allowFemale(Db.User me) {
        return quota(me).femaleUntil > System.currentTimeMillis() ? 1 : 0;
    }

    static boolean matches(int sex, Db.User u) {
        return u != null && !u.sex.isEmpty() && (sex == -1 || String.valueOf(sex).equals(u.sex));
    }

    static Bottle send(Db.User from, String to, String content) {
        Bottle b = new Bottle();
        b.driftingBottleId = String.valueOf(state.nextId++);
        b.type = 1;
        b.customerId = from.customerId;
        b.toCustomerId = to;
        b.content = content;
        b.createTime = System.currentTimeMillis();
        state.bottles.add(b);
        return b;
    }

    /** A new sea: messages sent to the user, then the open sea's, then online users to greet. */
    static void draw(Db.User me, Sea sea, int sex) {
        Set<String> blocked = Backend.db.blocksOf(me.customerId);
        List<Bottle> sent = new ArrayList<>();
        List<Bottle> open = new ArrayList<>();
        for (int i = state.bottles.size() - 1; i >= 0; i--) {
            Bottle b = state.bottles.get(i);
            boolean fits = b.type == 1 && !b.customerId.equals(me.customerId) && !sea.seen.contains(b.driftingBottleId)
                    && !b.reportedBy.contains(me.customerId) && !blocked.contains(b.customerId)
                    && matches(sex, Backend.db.byId(b.customerId));
            if (fits && me.customerId.equals(b.toCustomerId)) {
                sent.add(b);
            } else if (fits && b.toCustomerId == null) {
                open.add(b);
            }
        }
        List<Db.User> greet = new ArrayList<>();
        for (Db.User u : Backend.db.users) {
            if (u.online == 1 && !u.customerId.equals(me.customerId) && !blocked.contains(u.customerId)
                    && !sea.seen.contains("u" + u.customerId) && matches(sex, u)) {
                greet.add(u);
            }
        }
        greet.sort((a, b) -> Long.compare(b.lastLoginTime, a.lastLoginTime));

        List<Bottle> picked = new ArrayList<>(sent);
        while (picked.size() < MESSAGES_PER_SEA && !open.isEmpty()) {
            picked.add(open.remove(0));
        }
        while (picked.size() < SEA_SIZE && !greet.isEmpty()) {
            Db.User u = greet.remove(0);
            Bottle b = new Bottle();
            b.driftingBottleId = String.valueOf(state.nextId++);
            b.type = 0;
            b.customerId = u.customerId;
            b.toCustomerId = me.customerId;
            b.content = "";
            b.createTime = System.currentTimeMillis();
            state.bottles.add(b);
            sea.seen.add("u" + u.customerId);
            picked.add(b);
        }
        while (picked.size() < SEA_SIZE && !open.isEmpty()) {
            picked.add(open.remove(0));
        }

        sea.slots.clear();
        for (Bottle b : picked.subList(0, Math.min(SEA_SIZE, picked.size()))) {
            Slot slot = new Slot();
            slot.bottleId = b.driftingBottleId;
            slot.index = sea.slots.size();
            sea.slots.add(slot);
            sea.seen.add(b.driftingBottleId);
        }
        sea.sex = sex;
        sea.nextFree = System.currentTimeMillis() + waitMillis();
    }

    static Map<String, Object> bottleRow(Bottle b, int index) {
        Db.User u = Backend.db.byId(b.customerId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("driftingBottleId", b.driftingBottleId);
        row.put("index", index);
        row.put("type", b.type);
        row.put("avatar", LoveApi.url(u.photo));
        row.put("nickName", u.nickName);
        row.put("sex", "0".equals(u.sex) ? 0 : 1);
        row.put("age", u.age);
        row.put("location", u.city);
        row.put("createTimeFormat", b.type == 0 ? (u.online == 1 ? "在线" : LoveApi.ago(u.lastLoginTime) + "来过") : LoveApi.ago(b.createTime));
        row.put("content", b.content);
        return row;
    }

    static Map<String, Object> seaData(Db.User me, Sea sea) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Slot slot : sea.slots) {
            if (!slot.opened) {
                rows.add(bottleRow(bottle(slot.bottleId), slot.index));
            }
        }
        long remaining = Math.max(0, sea.nextFree - System.currentTimeMillis());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("refreshTime", new SimpleDateFormat("HH:mm").format(new Date(sea.nextFree)));
        data.put("remainderSecond", (remaining + 999) / 1000);
        data.put("isAllowFilterFemaleUser", allowFemale(me));
        data.put("list", rows);
        return data;
    }

    /** sex -1 all, 0 women (with the privilege only), 1 men; paidRefresh 1 pays for a new sea now. */
    private static Object refreshList(Backend.Req req) {
        Db.User me = req.me;
        if (me == null) {
            return Backend.fail(-1, "请先登录");
        }
        int sex = req.i("sex", -1);
        if (sex == 0 && allowFemale(me) == 0) {
            sex = -1;
        }
        Sea sea = state.seas.computeIfAbsent(me.customerId, k -> new Sea());
        boolean unopened = false;
        for (Slot slot : sea.slots) {
            unopened |= !slot.opened;
        }
        if (req.i("paidRefresh", 0) == 1) {
            if (!Backend.db.charge(me, REFRESH_PRICE)) {
                return Backend.fail(-2, "余额不足，刷新需要" + REFRESH_PRICE + "金币");
            }
            draw(me, sea, sex);
        } else if (sex != sea.sex) {
            draw(me, sea, sex);
        } else if (!unopened) {
            // the app counts down one tick ahead of zero: a second's grace
            if (sea.nextFree - System.currentTimeMillis() >= 1000) {
                Map<String, Object> reply = Backend.fail(-12, "漂流瓶还在路上，请稍后再来");
                reply.put("data", seaData(me, sea));
                return reply;
            }
            draw(me, sea, sex);
        }
        return Backend.ok(seaData(me, sea));
    }

    private static Object limitInfo(Backend.Req req) {
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        Quota q = quota(req.me);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bottleQuantity", Math.max(0, FREE_THROWS_PER_DAY + q.bought - q.thrown));
        data.put("isAllowFilterFemaleUser", allowFemale(req.me));
        return Backend.ok(data);
    }

    private static Object release(Backend.Req req) {
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        Quota q = quota(req.me);
        if (req.p("content").trim().isEmpty()) {
            return Backend.fail(-1, "请输入漂流瓶内容");
        }
        if (FREE_THROWS_PER_DAY + q.bought - q.thrown <= 0) {
            return Backend.fail(-1, "今天的扔瓶次数已用完");
        }
        send(req.me, null, req.p("content"));
        q.thrown++;
        return LoveApi.done("扔出成功");
    }

    /** One more throw for today. */
    private static Object buy(Backend.Req req) {
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        if (!Backend.db.charge(req.me, THROW_PRICE)) {
            return Backend.fail(-2, "余额不足，购买需要" + THROW_PRICE + "金币");
        }
        quota(req.me).bought++;
        return LoveApi.done("购买成功");
    }

    private static Object open(Backend.Req req) {
        Sea sea = req.me == null ? null : state.seas.get(req.me.customerId);
        if (sea != null) {
            for (Slot slot : sea.slots) {
                if (slot.bottleId.equals(req.p("driftingBottleId"))) {
                    slot.opened = true;
                    return Backend.ok(null);
                }
            }
        }
        return Backend.fail(-1, "漂流瓶不存在");
    }

    /** A greeting goes to the bottle's user as a message bottle. */
    private static Object sayHi(Backend.Req req) {
        Bottle b = bottle(req.p("driftingBottleId"));
        if (req.me == null || b == null) {
            return Backend.fail(-1, "漂流瓶不存在");
        }
        if (b.customerId.equals(req.me.customerId)) {
            return Backend.fail(-1, "不能和自己打招呼");
        }
        send(req.me, b.customerId, GREETING);
        return LoveApi.done("打招呼成功");
    }

    /** The answer goes to the bottle's thrower as a message bottle. */
    private static Object reply(Backend.Req req) {
        Bottle b = bottle(req.p("driftingBottleId"));
        if (req.me == null || b == null) {
            return Backend.fail(-1, "漂流瓶不存在");
        }
        if (req.p("content").trim().isEmpty()) {
            return Backend.fail(-1, "请输入回复内容");
        }
        send(req.me, b.customerId, req.p("content"));
        return LoveApi.done("回复成功");
    }

    private static Object report(Backend.Req req) {
        Bottle b = bottle(req.p("driftingBottleId"));
        if (req.me == null || b == null) {
            return Backend.fail(-1, "漂流瓶不存在");
        }
        b.reportedBy.add(req.me.customerId);
        return Backend.ok("举报成功，我们会尽快处理");
    }

    private static Object pricingList(Backend.Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Pricing p : state.pricing) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("pricingId", p.pricingId);
            row.put("title", p.title);
            row.put("subscriptText", p.subscriptText);
            row.put("gold", p.gold);
            row.put("originalGold", p.originalGold);
            rows.add(row);
        }
        return Backend.ok(rows);
    }

    /** The female filter for the plan's days, added to what is left. */
    private static Object buyPrivilege(Backend.Req req) {
        Pricing plan = null;
        for (Pricing p : state.pricing) {
            if (p.pricingId == req.i("pricingId", -1)) {
                plan = p;
            }
        }
        if (req.me == null || plan == null) {
            return Backend.fail(-1, "套餐不存在");
        }
        if (!Backend.db.charge(req.me, plan.gold)) {
            return Backend.fail(-2, "余额不足，开通需要" + plan.gold + "金币");
        }
        Quota q = quota(req.me);
        q.femaleUntil = Math.max(q.femaleUntil, System.currentTimeMillis()) + plan.days * 24L * 3600 * 1000;
        return LoveApi.done("开通成功");
    }
}
