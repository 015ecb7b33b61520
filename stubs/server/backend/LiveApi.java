/*
 * Backend stand-in, live rooms: the list of open rooms (filtered by free/paid, the host's city and
 * age, a page at a time), entering a room (free, or paid once from the balance; the host earns the
 * price), the room's details the player polls (host, fans, whether the viewer follows the host,
 * the audience, whether the room has closed), leaving, the host closing the room, the end of a
 * live show, and the room's share QR code (a PNG of the share link, served under live/). The
 * stream itself is a renderer the app's player stand-in does not play. Room covers come from
 * stubs/server/seed-live.json and stubs/server/live/. The stand-in keeps no positions: every room
 * is reported at distance 0.
 */
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

class LiveApi {
    static final String SEED = "stubs/server/seed-live.json";
    static final String PICTURES = "stubs/server/live";
    static final int QR_SIZE = 360;

    static class State {
        /** roomId -> its cover, a path under the base URL */
        Map<String, String> covers = new HashMap<>();
        /** roomId -> the viewers in the room now */
        transient Map<String, Set<String>> audience = new HashMap<>();
    }

    static State state;

    static void register() {
        Backend.onReset(() -> state = Db.load(SEED, State.class));
        Backend.routePrefix("live/", LiveApi::file);
        Backend.route("api/live/room/fetchList", LiveApi::fetchList);
        Backend.route("api/live/room/enter", LiveApi::enter);
        Backend.route("api/live/room/expense", LiveApi::expense);
        Backend.route("api/live/room/detailed", LiveApi::detailed);
        Backend.route("api/live/room/leave", LiveApi::leave);
        Backend.route("api/live/room/close", LiveApi::close);
        Backend.route("api/live/room/liveEnd", LiveApi::liveEnd);
        Backend.route("api/live/room/fetchQrCodeUrl", LiveApi::qrCodeUrl);
    }

    private static String playUrl(Db.Room room) {
        return Backend.baseUrl() + "live/" + room.roomId + ".flv";
    }

    private static String shareUrl(Db.Room room) {
        return Backend.baseUrl() + "share/live.html?roomId=" + room.roomId;
    }

    private static Set<String> audience(Db.Room room) {
        return state.audience.computeIfAbsent(String.valueOf(room.roomId), k -> new LinkedHashSet<>());
    }

    private static boolean allowed(Db.Room room, Db.User viewer) {
        return room.price == 0 || (viewer != null && room.paid.contains(viewer.customerId));
    }

    private static String stripCity(String city) {
        return city != null && city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** A room's cover, or a live/ file: a cover picture or the QR code of a room (live/qr-301.png). */
    private static Object file(Backend.Req req) throws IOException, WriterException {
        String name = Paths.get(req.path).getFileName().toString();
        if (name.startsWith("qr-") && name.endsWith(".png")) {
            Db.Room room = Backend.db.room(name.substring(3, name.length() - 4));
            if (room == null) {
                return Backend.fail(404, "文件不存在");
            }
            BitMatrix matrix = new QRCodeWriter().encode(shareUrl(room), BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            BufferedImage image = new BufferedImage(QR_SIZE, QR_SIZE, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < QR_SIZE; x++) {
                for (int y = 0; y < QR_SIZE; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new Backend.Raw(out.toByteArray(), "image/png");
        }
        java.nio.file.Path file = Paths.get(PICTURES, name);
        if (!Files.isRegularFile(file)) {
            return Backend.fail(404, "文件不存在");
        }
        return new Backend.Raw(Files.readAllBytes(file), "image/png");
    }

    /** Open rooms: isFree 1 free, 0 paid, other values both; city of the host (optional); ageRange "min,max". */
    private static Object fetchList(Backend.Req req) {
        int isFree = req.i("isFree", -1);
        String city = stripCity(req.p("city"));
        int minAge = 0;
        int maxAge = Integer.MAX_VALUE;
        String[] ages = req.p("ageRange").split(",");
        if (ages.length == 2) {
            minAge = Integer.parseInt(ages[0].trim());
            maxAge = Integer.parseInt(ages[1].trim());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Db.Room room : Backend.db.rooms) {
            Db.User host = Backend.db.byId(room.hostId);
            boolean free = room.price == 0;
            if (room.closed || (isFree == 1 && !free) || (isFree == 0 && free)
                    || (!city.isEmpty() && !city.equals(stripCity(host.city)))
                    || host.age < minAge || host.age > maxAge) {
                continue;
            }
            String cover = state.covers.get(String.valueOf(room.roomId));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("roomId", room.roomId);
            row.put("title", room.title);
            row.put("coverImage", cover != null ? Backend.baseUrl() + cover : host.photo);
            row.put("nickName", host.nickName);
            row.put("sex", "0".equals(host.sex) ? 0 : 1);
            row.put("age", host.age);
            row.put("audienceCnt", audience(room).size());
            row.put("distance", "0");
            rows.add(row);
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    private static Object enter(Backend.Req req) {
        Db.Room room = Backend.db.room(req.p("roomId"));
        if (room == null || room.closed) {
            return Backend.fail(-1, "直播已结束");
        }
        boolean allowed = allowed(room, req.me);
        if (allowed && req.me != null) {
            audience(room).add(req.me.customerId);
        }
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
            Db.User host = Backend.db.byId(room.hostId);
            host.gainsBal += room.price;
            WalletApi.expense(req.me, room.price, "直播", "：观看" + host.nickName + "的直播");
        }
        audience(room).add(req.me.customerId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("roomId", room.roomId);
        data.put("playUrl", playUrl(room));
        return Backend.ok(data);
    }

    private static Object detailed(Backend.Req req) {
        Db.Room room = Backend.db.room(req.p("roomId"));
        if (room == null) {
            return Backend.fail(-1, "直播间不存在");
        }
        Db.User host = Backend.db.byId(room.hostId);
        boolean follows = req.me != null && Backend.db.followsOf(req.me.customerId).contains(host.customerId);
        List<Map<String, Object>> viewers = new ArrayList<>();
        for (String id : audience(room)) {
            Map<String, Object> viewer = new LinkedHashMap<>();
            viewer.put("photo", Backend.db.byId(id).photo);
            viewers.add(viewer);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customer_id", Integer.parseInt(host.customerId));
        data.put("nick_name", host.nickName);
        data.put("photo", host.photo);
        data.put("fans_cnt", UserApi.fans(host.customerId));
        data.put("is_attention", follows ? "1" : "0");
        data.put("room_audience_cnt", viewers.size());
        data.put("allowWatch", allowed(room, req.me) ? 1 : 0);
        data.put("price", room.price);
        data.put("isClose", room.closed ? 1 : 0);
        data.put("audienceList", viewers);
        return Backend.ok(data);
    }

    private static Object leave(Backend.Req req) {
        Db.Room room = Backend.db.room(req.p("roomId"));
        if (room == null) {
            return Backend.fail(-1, "直播间不存在");
        }
        if (req.me != null) {
            audience(room).remove(req.me.customerId);
        }
        return Backend.ok(null);
    }

    /** The host ends the show: the room closes for everyone. */
    private static Object close(Backend.Req req) {
        Db.Room room = Backend.db.room(req.p("roomId"));
        if (room == null || req.me == null || !room.hostId.equals(req.me.customerId)) {
            return Backend.fail(-1, "只有主播可以关闭直播间");
        }
        room.closed = true;
        return Backend.ok(new LinkedHashMap<>());
    }

    /** A viewer learns the show has ended: leaves the room. */
    private static Object liveEnd(Backend.Req req) {
        Db.Room room = Backend.db.room(req.p("roomId"));
        if (room == null) {
            return Backend.fail(-1, "直播间不存在");
        }
        if (req.me != null) {
            audience(room).remove(req.me.customerId);
        }
        return Backend.ok(new LinkedHashMap<>());
    }

    private static Object qrCodeUrl(Backend.Req req) {
        Db.Room room = Backend.db.room(req.p("roomId"));
        if (room == null) {
            return Backend.fail(-1, "直播间不存在");
        }
        return Backend.ok(Backend.baseUrl() + "live/qr-" + room.roomId + ".png");
    }
}
