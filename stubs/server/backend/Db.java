/*
 * Backend stand-in: the server's state in memory, made from the seed file (stubs/server/seed.json)
 * and changed by the requests.
 */
package backend;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Db {
    static final String SEED = "stubs/server/seed.json";

    static class User {
        String customerId;
        String mobile;
        String password;
        String outCashPassword;
        String weixin;
        String nickName;
        String sex = "";
        int age;
        String job = "";
        String photo;
        String album;
        String nativePlace;
        int affectiveStatus;
        int appearPlace;
        int isDate;
        String inviteCode;
        String invitedBy;
        double rechargeBal;
        double gainsBal;
        /** video call price per minute */
        int postPrice;
        int online;
        /** 0 not certified, 1 under review, 2 certified */
        int certified;
        /** the city the user is in now */
        String city;
        int goddessCnt;
        long createTime;
        long lastLoginTime;
        int isSign;
        int bgIndex;
        // area fields: add below
        transient String token;
        transient String usersign;
    }

    static class Notice {
        String customerId;
        String type;
        String title;
        String content;
        long createTime;
        boolean read;
    }

    static class Gift {
        int id;
        String giftName;
        String giftImage;
        int giftPrice;
    }

    static class GiftRecord {
        String from;
        String to;
        int giftId;
        long time;
        int sourceType;
        String sourceId;
    }

    static class Visit {
        String visitor;
        String visited;
        long time;
    }

    static class Room {
        int roomId;
        String hostId;
        String title;
        int price;
        boolean closed;
        java.util.Set<String> paid = new java.util.HashSet<>();
    }

    /** The version the server offers (upgradeTips). */
    static class Version {
        int versionCode;
        String versionNumber;
        String content;
        String apkUrl;
        boolean force;
    }

    List<User> users = new ArrayList<>();
    Version version;
    /** banners per module: {image_url, jump_url} */
    Map<String, List<Map<String, String>>> adverts = new HashMap<>();
    /** system notices: customerId, type, title, content, createTime, read */
    List<Notice> notices = new ArrayList<>();
    List<Room> rooms = new ArrayList<>();
    List<Gift> gifts = new ArrayList<>();
    List<GiftRecord> giftRecords = new ArrayList<>();
    List<Visit> visits = new ArrayList<>();
    /** customerId -> the customerIds this user follows / has blocked. */
    Map<String, java.util.Set<String>> follows = new HashMap<>();
    Map<String, java.util.Set<String>> blocks = new HashMap<>();
    transient Map<String, String> smsCodes = new HashMap<>();
    transient Map<String, Map<String, String>> pendingRegistrations = new HashMap<>();
    /** device id -> the account that last logged in on it. */
    transient Map<String, User> deviceLogins = new HashMap<>();
    transient List<String> feedback = new ArrayList<>();
    transient Map<String, byte[]> files = new HashMap<>();
    transient Random random = new Random();
    private transient int nextId = 20001;

    static Db seeded() {
        return load(SEED, Db.class);
    }

    /** A seed file of stubs/server read into its state class. */
    static <T> T load(String file, Class<T> type) {
        try (Reader reader = new FileReader(file)) {
            return Backend.GSON.fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + file, e);
        }
    }

    User byId(String customerId) {
        for (User u : users) {
            if (u.customerId.equals(customerId)) {
                return u;
            }
        }
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User byWeixin(String weixin) {
        for (User u : users) {
            if (weixin != null && weixin.equals(u.weixin)) {
                return u;
            }
        }
        return null;
    }

    User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    /** Takes money from the recharged coins first, then from the gains; false when there is not enough. */
    boolean charge(User u, double amount) {
        if (u.rechargeBal + u.gainsBal < amount) {
            return false;
        }
        double fromRecharge = Math.min(u.rechargeBal, amount);
        u.rechargeBal -= fromRecharge;
        u.gainsBal -= amount - fromRecharge;
        return true;
    }

    Gift gift(int id) {
        for (Gift g : gifts) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    Room room(String roomId) {
        for (Room r : rooms) {
            if (String.valueOf(r.roomId).equals(roomId)) {
                return r;
            }
        }
        return null;
    }

    User newUser() {
        User u = new User();
        u.customerId = String.valueOf(nextId++);
        u.inviteCode = "IV" + u.customerId;
        u.createTime = System.currentTimeMillis();
        users.add(u);
        return u;
    }

    java.util.Set<String> followsOf(String customerId) {
        return follows.computeIfAbsent(customerId, k -> new java.util.LinkedHashSet<>());
    }

    java.util.Set<String> blocksOf(String customerId) {
        return blocks.computeIfAbsent(customerId, k -> new java.util.LinkedHashSet<>());
    }

    /** A new six-digit code for the mobile; the latest one is the valid one. */
    String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** Checks and uses up the mobile's code. */
    boolean useCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }
}
