/*
 * Backend stand-in, 1:1 chat: each message (text, image, voice, video) is paid by its sender
 * before it goes out (chatExpense: code -2 when the balance is short; the receiver earns half),
 * the temporary key the app asks for before a media upload, and burn-after-reading pictures and
 * videos: the server takes the sender's message (sendDestroyAfterReadingMsg), gives it an id and a
 * price and sends it to the receiver through IM; the receiver pays that price to open it once
 * (destroyAfterReading: -2 when short; the sender earns half). The IM runs inside the app's
 * process, out of the server's reach: the messages the server would send through IM are kept in
 * its outbox (Backend.imOutbox), and tests hand them to the IM as their sender would.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class ChatApi {
    /** coins a message costs its sender */
    static final int MESSAGE_PRICE = 10;
    /** coins opening a burn-after-reading message costs its receiver */
    static final int FLASH_PRICE = 20;
    static final double INCOME_SHARE = 0.5;

    /** A burn-after-reading message the server sent. */
    static class Flash {
        String id;
        String from;
        String to;
        /** the message as the receiver gets it through IM */
        String data;
        boolean destroyed;
    }

    static class State {
        List<Flash> flashes = new ArrayList<>();
        int nextFlashId = 1;
    }

    static State state;

    static void register() {
        Backend.onReset(() -> state = new State());
        Backend.route("api/im/chatExpense", ChatApi::chatExpense);
        Backend.route("api/tempKey/getTempKey", ChatApi::tempKey);
        Backend.route("api/im/sendDestroyAfterReadingMsg", ChatApi::sendFlash);
        Backend.route("api/im/destroyAfterReading", ChatApi::destroyAfterReading);
    }

    private static Map<String, Object> bal(Db.User u) {
        Map<String, Object> bal = new LinkedHashMap<>();
        bal.put("recharge_bal", u.rechargeBal);
        bal.put("gains_bal", u.gainsBal);
        return bal;
    }

    private static String format(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** customerId pays for one message to opCustomerId. */
    private static Object chatExpense(Backend.Req req) {
        Db.User from = UserApi.caller(req);
        Db.User to = Backend.db.byId(req.p("opCustomerId"));
        if (from == null || to == null) {
            return Backend.fail(-1, "用户不存在");
        }
        if (!Backend.db.charge(from, MESSAGE_PRICE)) {
            return Backend.fail(-2, "余额不足");
        }
        WalletApi.expense(from, MESSAGE_PRICE, "私信", "：给" + to.nickName + "发消息");
        double income = MESSAGE_PRICE * INCOME_SHARE;
        to.gainsBal += income;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("income", format(income));
        data.put("cost", format(MESSAGE_PRICE));
        data.put("freechatCnt", 0);
        data.put("bal", bal(from));
        return Backend.ok(data);
    }

    /** A temporary upload key, valid for effectiveTime seconds. */
    private static Object tempKey(Backend.Req req) {
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> key = new LinkedHashMap<>();
        key.put("tmpSecretId", UUID.randomUUID().toString().replace("-", ""));
        key.put("tmpSecretKey", UUID.randomUUID().toString().replace("-", ""));
        key.put("sessionToken", UUID.randomUUID().toString());
        key.put("startTime", String.valueOf(now));
        key.put("expiredTime", String.valueOf(now + req.i("effectiveTime", 1800)));
        return Backend.ok(key);
    }

    /** The caller's burn-after-reading message (dataJson) to opCustomerId, sent on with its id and price. */
    private static Object sendFlash(Backend.Req req) {
        Db.User to = Backend.db.byId(req.p("opCustomerId"));
        if (req.me == null || to == null) {
            return Backend.fail(-1, "用户不存在");
        }
        JsonObject data;
        try {
            data = JsonParser.parseString(req.p("dataJson")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Backend.fail(-1, "消息格式错误");
        }
        Flash f = new Flash();
        f.id = String.valueOf(state.nextFlashId++);
        f.from = req.me.customerId;
        f.to = to.customerId;
        data.addProperty("destoryMsgId", f.id);
        data.addProperty("priceFormat", FLASH_PRICE + "金币");
        f.data = data.toString();
        state.flashes.add(f);
        return Backend.ok(null);
    }

    /** The caller opens destoryMsgId, sent by opCustomerId: paid once, then it is gone. */
    private static Object destroyAfterReading(Backend.Req req) {
        Flash f = null;
        for (Flash each : state.flashes) {
            if (each.id.equals(req.p("destoryMsgId")) && each.from.equals(req.p("opCustomerId"))
                    && req.me != null && each.to.equals(req.me.customerId)) {
                f = each;
            }
        }
        if (f == null || f.destroyed) {
            return Backend.fail(-1, "消息已销毁");
        }
        if (!Backend.db.charge(req.me, FLASH_PRICE)) {
            return Backend.fail(-2, "余额不足");
        }
        Db.User sender = Backend.db.byId(f.from);
        WalletApi.expense(req.me, FLASH_PRICE, "阅后即焚", "：查看" + sender.nickName + "的阅后即焚消息");
        sender.gainsBal += FLASH_PRICE * INCOME_SHARE;
        f.destroyed = true;
        return Backend.ok(null);
    }

    /** The messages the server sent through IM, oldest first: {from, to, data}. */
    static List<Map<String, String>> outbox() {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Flash f : state.flashes) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("from", f.from);
            row.put("to", f.to);
            row.put("data", f.data);
            rows.add(row);
        }
        return rows;
    }
}
