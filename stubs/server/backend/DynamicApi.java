/*
 * Backend stand-in, dynamics (the posts of the square): the recommended list, the local list (the
 * authors in the caller's city), a user's own posts, likes, comments and the author's replies,
 * release and delete. Posts and comments start from stubs/server/seed-dynamic.json ("ago" is in
 * minutes before the reset); authors the caller blocked are left out of the lists.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class DynamicApi {
    static final String SEED = "stubs/server/seed-dynamic.json";

    static class Post {
        int actionId;
        String customerId;
        String title;
        /** the pictures, comma separated */
        String photo = "";
        int ago;
        long createTime;
        List<String> likes = new ArrayList<>();
    }

    static class Comment {
        int commentId;
        int actionId;
        String customerId;
        String content;
        int ago;
        long time;
        /** the post author's reply, null while there is none */
        String reply;
        long replyTime;
    }

    static class State {
        List<Post> posts = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        int nextId;
    }

    static State state;

    static void register() {
        Backend.onReset(() -> {
            state = Db.load(SEED, State.class);
            long now = System.currentTimeMillis();
            for (Post p : state.posts) {
                p.createTime = now - p.ago * 60000L;
            }
            for (Comment c : state.comments) {
                c.time = now - c.ago * 60000L;
                c.replyTime = c.time + 60000L;
            }
        });
        Backend.route("api/action/areaList", req -> list(req, p -> true));
        Backend.route("api/action/localList", req -> list(req, p -> sameCity(Backend.db.byId(p.customerId), req.p("cityName"))));
        Backend.route("api/action/findMyAction", req -> list(req, p -> p.customerId.equals(req.p("customerId"))));
        Backend.route("api/action/makeLike", DynamicApi::like);
        Backend.route("api/action/createAction", DynamicApi::create);
        Backend.route("api/action/deleteByActionId", DynamicApi::delete);
        Backend.route("api/action/getComment", DynamicApi::comments);
        Backend.route("api/action/comment", DynamicApi::comment);
        Backend.route("api/action/reply", DynamicApi::reply);
    }

    private static String strip(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static boolean sameCity(Db.User u, String city) {
        return u != null && u.city != null && !city.isEmpty() && strip(u.city).equals(strip(city));
    }

    /** The caller: by token, else the id the request names. */
    private static String viewer(Backend.Req req) {
        return req.me != null ? req.me.customerId : req.p("myCustomerId");
    }

    private static Post post(String actionId) {
        for (Post p : state.posts) {
            if (String.valueOf(p.actionId).equals(actionId)) {
                return p;
            }
        }
        return null;
    }

    /** Newest first, a page; authors the viewer blocked are not shown. */
    private static Object list(Backend.Req req, Predicate<Post> which) {
        String viewer = viewer(req);
        List<Post> posts = new ArrayList<>(state.posts);
        posts.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post p : posts) {
            if (which.test(p) && !Backend.db.blocksOf(viewer).contains(p.customerId) && Backend.db.byId(p.customerId) != null) {
                rows.add(row(p, viewer));
            }
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    /** A post as the app's Dynamic reads it. */
    private static Map<String, Object> row(Post p, String viewer) {
        Db.User u = Backend.db.byId(p.customerId);
        List<String> photos = new ArrayList<>();
        for (String photo : p.photo.split(",")) {
            if (!photo.isEmpty()) {
                photos.add(photo.startsWith("http") ? photo : Backend.baseUrl() + photo);
            }
        }
        int comments = 0;
        for (Comment c : state.comments) {
            if (c.actionId == p.actionId) {
                comments++;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("action_id", p.actionId);
        row.put("customer_id", Integer.parseInt(p.customerId));
        row.put("nick_name", u.nickName);
        row.put("photo", u.photo);
        row.put("sex", "0".equals(u.sex) ? 0 : 1);
        row.put("age", u.age);
        row.put("action_title", p.title);
        row.put("action_photo", String.join(",", photos));
        row.put("comment_cnt", comments);
        row.put("praise_cnt", p.likes.size());
        row.put("is_praise", p.likes.contains(viewer) ? 1 : 0);
        row.put("create_time", p.createTime);
        return row;
    }

    /** customerId likes actionId, once. */
    private static Object like(Backend.Req req) {
        Post p = post(req.p("actionId"));
        String from = req.me != null ? req.me.customerId : req.p("customerId");
        if (p == null) {
            return Backend.fail(-1, "动态不存在");
        }
        if (p.likes.contains(from)) {
            return Backend.fail(-1, "已经赞过了");
        }
        p.likes.add(from);
        return Backend.ok(null);
    }

    /** A new post: text, pictures or both. */
    private static Object create(Backend.Req req) {
        Db.User u = req.me != null ? req.me : Backend.db.byId(req.p("customerId"));
        if (u == null) {
            return Backend.fail(-1, "请先登录");
        }
        if (req.p("actionTitle").trim().isEmpty() && req.p("actionPhoto").trim().isEmpty()) {
            return Backend.fail(-1, "请输入内容");
        }
        Post p = new Post();
        p.actionId = state.nextId++;
        p.customerId = u.customerId;
        p.title = req.p("actionTitle").trim();
        p.photo = req.p("actionPhoto");
        p.createTime = System.currentTimeMillis();
        state.posts.add(p);
        return Backend.ok(null);
    }

    /** The author deletes a post and its comments. */
    private static Object delete(Backend.Req req) {
        Post p = post(req.p("actionId"));
        if (p == null) {
            return Backend.fail(-1, "动态不存在");
        }
        if (req.me == null || !req.me.customerId.equals(p.customerId)) {
            return Backend.fail(-1, "只能删除自己的动态");
        }
        state.posts.remove(p);
        state.comments.removeIf(c -> c.actionId == p.actionId);
        Map<String, Object> done = Backend.ok(null);
        done.put("message", "删除成功");
        return done;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /** A post's comments, newest first; each carries the author's reply, empty when there is none. */
    private static Object comments(Backend.Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Post p = post(req.p("actionId"));
        for (int i = state.comments.size() - 1; i >= 0; i--) {
            Comment c = state.comments.get(i);
            Db.User u = Backend.db.byId(c.customerId);
            if (p == null || c.actionId != p.actionId || u == null) {
                continue;
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("nick_name", c.reply == null ? null : Backend.db.byId(p.customerId).nickName);
            reply.put("reply_content", c.reply);
            reply.put("reply_time", c.reply == null ? null : time(c.replyTime));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("comment_id", c.commentId);
            row.put("nick_name", u.nickName);
            row.put("photo", u.photo);
            row.put("comment_content", c.content);
            row.put("commentTime", time(c.time));
            row.put("reply", reply);
            rows.add(row);
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    private static Object comment(Backend.Req req) {
        Post p = post(req.p("actionId"));
        Db.User u = req.me != null ? req.me : Backend.db.byId(req.p("customerId"));
        if (p == null || u == null) {
            return Backend.fail(-1, "动态不存在");
        }
        if (req.p("content").trim().isEmpty()) {
            return Backend.fail(-1, "请输入评论内容");
        }
        Comment c = new Comment();
        c.commentId = state.nextId++;
        c.actionId = p.actionId;
        c.customerId = u.customerId;
        c.content = req.p("content").trim();
        c.time = System.currentTimeMillis();
        state.comments.add(c);
        return Backend.ok(null);
    }

    /** The post's author answers a comment. */
    private static Object reply(Backend.Req req) {
        Comment c = null;
        for (Comment each : state.comments) {
            if (String.valueOf(each.commentId).equals(req.p("commentId"))) {
                c = each;
            }
        }
        Post p = c == null ? null : post(String.valueOf(c.actionId));
        if (p == null) {
            return Backend.fail(-1, "评论不存在");
        }
        if (req.me == null || !req.me.customerId.equals(p.customerId)) {
            return Backend.fail(-1, "只有动态作者可以回复");
        }
        if (req.p("content").trim().isEmpty()) {
            return Backend.fail(-1, "请输入回复内容");
        }
        c.reply = req.p("content").trim();
        c.replyTime = System.currentTimeMillis();
        return Backend.ok(null);
    }
}
