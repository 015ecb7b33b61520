/*
 * Backend stand-in, paid video calls: the record a call opens (the paying side, its callee and the
 * callee's price a minute, taken when the call starts), the minutes charged as the call goes on
 * (a started minute counts whole; the callee earns a share), the balance check the app polls
 * every 10 s (code -5: less than three minutes left; code -2: the next minute cannot be paid, the
 * app hangs up), the end of the call with its duration, cost, income and the labels to rate it
 * with, the rating and complaints. The call itself (the TRTC room) is the app's SDK stand-in;
 * channelId is its room id.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CallApi {
    static final String SEED = "stubs/server/seed-call.json";
    /** share of a call's cost credited to the callee */
    static final double INCOME_SHARE = 0.5;
    /** the balance check answers -5 while less than this many minutes are left */
    static final int LOW_BALANCE_MINUTES = 3;

    static class Label {
        int id;
        String labelName;
    }

    static class Call {
        String channelId;
        String payer;
        String payee;
        int price;
        long start;
        long end;
        /** minutes charged so far */
        int minutes;
    }

    static class Feedback {
        String kind;
        String customerId;
        String opCustomerId;
        String judgeLevel;
        String labels;
        String content;
    }

    static class State {
        List<Label> labels = new ArrayList<>();
        transient Map<String, Call> calls = new HashMap<>();
        transient List<Feedback> feedback = new ArrayList<>();
    }

    static State state;

    static void register() {
        Backend.onReset(() -> state = Db.load(SEED, State.class));
        Backend.route("api/im/addVideoRecord", CallApi::addVideoRecord);
        Backend.route("api/im/videoBalanceReminder2", CallApi::balanceReminder);
        Backend.route("api/im/videoEndCall", CallApi::endCall);
        Backend.route("api/judge/judge", CallApi::judge);
        Backend.route("api/report/toComplaint", CallApi::complaint);
    }

    private static Db.User caller(Backend.Req req) {
        return req.me != null ? req.me : Backend.db.byId(req.p("customerId"));
    }

    /** Charges one more minute to the payer; false when the balance cannot pay it. */
    private static boolean chargeMinute(Call call) {
        if (!Backend.db.charge(Backend.db.byId(call.payer), call.price)) {
            return false;
        }
        Backend.db.byId(call.payee).gainsBal += call.price * INCOME_SHARE;
        call.minutes++;
        return true;
    }

    /** The call starts: its first minute is paid now (once per channel, however often the app asks). */
    private static Object addVideoRecord(Backend.Req req) {
        Db.User payer = caller(req);
        Db.User payee = Backend.db.byId(req.p("opCustomerId"));
        String channelId = req.p("channelId");
        if (payer == null || payee == null || channelId.isEmpty()) {
            return Backend.fail(-1, "通话不存在");
        }
        if (state.calls.containsKey(channelId)) {
            return Backend.ok(null);
        }
        Call call = new Call();
        call.channelId = channelId;
        call.payer = payer.customerId;
        call.payee = payee.customerId;
        call.price = payee.postPrice;
        call.start = System.currentTimeMillis();
        if (!chargeMinute(call)) {
            return Backend.fail(-2, "余额不足");
        }
        state.calls.put(channelId, call);
        return Backend.ok(null);
    }

    /** Charges the minutes begun since the last check, then tells how long the balance lasts. */
    private static Object balanceReminder(Backend.Req req) {
        Call call = state.calls.get(req.p("channelId"));
        if (call == null || call.end != 0) {
            return Backend.fail(-1, "通话已结束");
        }
        long due = (System.currentTimeMillis() - call.start) / 60000 + 1;
        while (call.minutes < due) {
            if (!chargeMinute(call)) {
                return Backend.fail(-2, "余额不足，通话结束");
            }
        }
        Db.User payer = Backend.db.byId(call.payer);
        double balance = payer.rechargeBal + payer.gainsBal;
        if (balance < call.price) {
            return Backend.fail(-2, "余额不足，通话结束");
        }
        if (balance < call.price * LOW_BALANCE_MINUTES) {
            return Backend.fail(-5, "余额不足3分钟通话时长");
        }
        return Backend.ok(null);
    }

    /** Either side ends the call; both get its duration (minutes), cost and the callee's income. */
    private static Object endCall(Backend.Req req) {
        Db.User u = caller(req);
        Call call = state.calls.get(req.p("channelId"));
        if (u == null || call == null || !(u.customerId.equals(call.payer) || u.customerId.equals(call.payee))) {
            return Backend.fail(-1, "没有通话记录");
        }
        int cost = call.minutes * call.price;
        if (call.end == 0) {
            call.end = System.currentTimeMillis();
            WalletApi.expense(Backend.db.byId(call.payer), cost, "视频通话",
                    "：与" + Backend.db.byId(call.payee).nickName + "通话" + call.minutes + "分钟");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("duration", call.minutes);
        data.put("cost", String.valueOf(cost));
        data.put("income", format(cost * INCOME_SHARE));
        data.put("labels", state.labels);
        return Backend.ok(data);
    }

    private static String format(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    /** A rating of the other side of a call: stars and the chosen label ids ("3,7,"). */
    private static Object judge(Backend.Req req) {
        return feedback(req, "judge", "评价成功");
    }

    private static Object complaint(Backend.Req req) {
        if (req.p("content").trim().isEmpty()) {
            return Backend.fail(-1, "请输入投诉原因");
        }
        return feedback(req, "complaint", "投诉已提交，我们会尽快处理");
    }

    private static Object feedback(Backend.Req req, String kind, String message) {
        Db.User u = caller(req);
        if (u == null || Backend.db.byId(req.p("opCustomerId")) == null) {
            return Backend.fail(-1, "用户不存在");
        }
        Feedback f = new Feedback();
        f.kind = kind;
        f.customerId = u.customerId;
        f.opCustomerId = req.p("opCustomerId");
        f.judgeLevel = req.p("judgeLevel");
        f.labels = req.p("labels");
        f.content = req.p("content");
        state.feedback.add(f);
        Map<String, Object> reply = Backend.ok(null);
        reply.put("message", message);
        return reply;
    }

    /** Ratings and complaints, oldest first. */
    static List<Map<String, String>> feedback() {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Feedback f : state.feedback) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("kind", f.kind);
            row.put("customerId", f.customerId);
            row.put("opCustomerId", f.opCustomerId);
            row.put("judgeLevel", f.judgeLevel);
            row.put("labels", f.labels);
            row.put("content", f.content);
            rows.add(row);
        }
        return rows;
    }
}
