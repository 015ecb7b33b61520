/*
 * Backend stand-in, live rooms: entering a room (free, or paid once from the balance; the host
 * earns the price). The stream itself is a renderer the app's player stand-in does not play.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

class LiveApi {

    static void register() {
        Backend.route("api/live/room/enter", LiveApi::enter);
        Backend.route("api/live/room/expense", LiveApi::expense);
    }

    private static String playUrl(Db.Room room) {
        return Backend.baseUrl() + "live/" + room.roomId + ".flv";
    }

    private static Object enter(Backend.Req req) {
        Db.Room room = Backend.db.room(req.p("roomId"));
        if (room == null || room.closed) {
            return Backend.fail(-1, "直播已结束");
        }
        boolean allowed = room.price == 0 || (req.me != null && room.paid.contains(req.me.customerId));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("roomId", room.roomId);
        data.put("allowWatch", allowed ? 1 : 0);
        data.put("price", room.price);
        data.put("playUrl", allowed ? playUrl(room) : null);
        return Backend.ok(data);
    }

    private static Object expense(Backend.Req req) {
        Db.Room room = Backend.db.room(req.p("roomId"));
        if (room == null || room.closed) {
            return Backend.fail(-1, "直播已结束");
        }
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        if (!room.paid.contains(req.me.customerId)) {
            if (!Backend.db.charge(req.me, room.price)) {
                return Backend.fail(-2, "余额不足");
            }
            room.paid.add(req.me.customerId);
            Backend.db.byId(room.hostId).gainsBal += room.price;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("roomId", room.roomId);
        data.put("playUrl", playUrl(room));
        return Backend.ok(data);
    }
}
