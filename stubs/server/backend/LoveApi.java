/*
 * Backend stand-in, love posts: posts (type 0 chat, 1 partner, 2 couple; text, photos, city),
 * their replies, the match ("in love") an author makes from one reply, and the comments on a
 * match. State starts from stubs/server/seed-love.json, which also holds the love banners
 * (module "6").
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LoveApi {
    static final String SEED = "stubs/server/seed-love.json";

    static class Post {
        int lovePostId;
        String customerId;
        int type;
        String content;
        /** photo URLs, comma separated (as the app sends them) */
        String photoAlbum;
        String province;
        String city;
        long createTime;
        int success;
    }

    static class Reply {
        int lovePostReplyId;
        int lovePostId;
        String customerId;
        String content;
        String photoAlbum;
        String province;
        String city;
        long createTime;
    }

    static class Relation {
        int loveRelationId;
        int lovePostId;
        int lovePostReplyId;
        long createTime;
    }

    static class Comment {
        int loveRelationId;
        String customerId;
        String content;
        long createTime;
    }

    static class State {
        List<Post> posts = new ArrayList<>();
        List<Reply> replies = new ArrayList<>();
        List<Relation> relations = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        Map<String, List<Map<String, String>>> adverts = new LinkedHashMap<>();
        int nextId = 1000;
    }

    static State state;

    static void register() {
        Backend.onReset(() -> {
            state = Db.load(SEED, State.class);
            Backend.db.adverts.putAll(state.adverts);
        });
        Backend.route("api/love/post/list", LoveApi::list);
        Backend.route("api/love/post/myList", LoveApi::myList);
        Backend.route("api/love/post/detailed", LoveApi::detailed);
        Backend.route("api/love/post/release", LoveApi::release);
        Backend.route("api/love/post/delete", LoveApi::delete);
        Backend.route("api/love/post/reply/list", LoveApi::replyList);
        Backend.route("api/love/post/reply/detailed", LoveApi::replyDetailed);
        Backend.route("api/love/post/reply", LoveApi::reply);
        Backend.route("api/love/post/reply/delete", LoveApi::replyDelete);
        Backend.route("api/love/post/inLove/create", LoveApi::inLoveCreate);
        Backend.route("api/love/post/inLove/list", LoveApi::inLoveList);
        Backend.route("api/love/post/inLove/detailed", LoveApi::inLoveDetailed);
        Backend.route("api/love/post/inLove/comment/list", LoveApi::commentList);
        Backend.route("api/love/post/inLove/comment", LoveApi::comment);
    }

    /** Success with the message the app shows. */
    static Map<String, Object> done(String message) {
        Map<String, Object> reply = Backend.ok(null);
        reply.put("message", message);
        return reply;
    }

    /** Seed files are paths on this server; uploads are full URLs already. */
    static String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : Backend.baseUrl() + path;
    }

    static String album(String photoAlbum) {
        List<String> urls = new ArrayList<>();
        for (String photo : (photoAlbum == null ? "" : photoAlbum).split(",")) {
            if (!photo.isEmpty()) {
                urls.add(url(photo));
            }
        }
        return String.join(",", urls);
    }

    static String firstPhoto(String photoAlbum) {
        String urls = album(photoAlbum);
        return urls.isEmpty() ? null : urls.split(",")[0];
    }

    /** How long ago, as the lists show it. */
    static String ago(long time) {
        long minutes = Math.max(0, System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return minutes / (24 * 60) + "天前";
    }

    static String nick(String customerId) {
        Db.User u = Backend.db.byId(customerId);
        return u == null ? "" : u.nickName;
    }

    static String avatar(String customerId) {
        Db.User u = Backend.db.byId(customerId);
        return u == null ? null : url(u.photo);
    }

    static Post post(int id) {
        for (Post p : state.posts) {
            if (p.lovePostId == id) {
                return p;
            }
        }
        return null;
    }

    static Reply reply(int id) {
        for (Reply r : state.replies) {
            if (r.lovePostReplyId == id) {
                return r;
            }
        }
        return null;
    }

    static Relation relation(int id) {
        for (Relation r : state.relations) {
            if (r.loveRelationId == id) {
                return r;
            }
        }
        return null;
    }

    static int replyCount(Post p) {
        int n = 0;
        for (Reply r : state.replies) {
            if (r.lovePostId == p.lovePostId) {
                n++;
            }
        }
        return n;
    }

    static boolean mine(Backend.Req req, String customerId) {
        return req.me != null && req.me.customerId.equals(customerId);
    }

    /** A post as LovePost reads it. */
    static Map<String, Object> postRow(Backend.Req req, Post p) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("lovePostId", p.lovePostId);
        row.put("customerId", Integer.parseInt(p.customerId));
        row.put("nickName", nick(p.customerId));
        row.put("avatar", avatar(p.customerId));
        row.put("photo", firstPhoto(p.photoAlbum));
        row.put("photoAlbum", album(p.photoAlbum));
        row.put("type", p.type);
        row.put("content", p.content);
        row.put("city", p.city);
        row.put("duration", ago(p.createTime));
        row.put("replyCount", replyCount(p));
        // 别人的、还没牵手的心愿可以回复；牵手在回复上进行
        row.put("isAllowReply", req.me != null && !mine(req, p.customerId) && p.success == 0 ? 1 : 0);
        row.put("isAllowInLove", 0);
        row.put("success", p.success);
        row.put("lovePostReplyId", 0);
        return row;
    }

    /** Newest first, a page. */
    private static Object posts(Backend.Req req, boolean onlyMine) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.posts.size() - 1; i >= 0; i--) {
            Post p = state.posts.get(i);
            if (!onlyMine || mine(req, p.customerId)) {
                rows.add(postRow(req, p));
            }
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    private static Object list(Backend.Req req) {
        return posts(req, false);
    }

    private static Object myList(Backend.Req req) {
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        return posts(req, true);
    }

    private static Object detailed(Backend.Req req) {
        Post p = post(req.i("lovePostId", -1));
        if (p == null) {
            return Backend.fail(-1, "心愿不存在");
        }
        return Backend.ok(postRow(req, p));
    }

    private static Object release(Backend.Req req) {
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        if (req.p("content").trim().isEmpty()) {
            return Backend.fail(-1, "请输入内容");
        }
        Post p = new Post();
        p.lovePostId = state.nextId++;
        p.customerId = req.me.customerId;
        p.type = req.i("type", 0);
        p.content = req.p("content");
        p.photoAlbum = req.p("photoAlbum");
        p.province = req.p("province");
        p.city = req.p("city");
        p.createTime = System.currentTimeMillis();
        state.posts.add(p);
        return done("发布成功");
    }

    /** The author deletes a post; its replies, its match and the match's comments go with it. */
    private static Object delete(Backend.Req req) {
        Post p = post(req.i("lovePostId", -1));
        if (p == null) {
            return Backend.fail(-1, "心愿不存在");
        }
        if (!mine(req, p.customerId)) {
            return Backend.fail(-1, "只能删除自己的心愿");
        }
        state.posts.remove(p);
        state.replies.removeIf(r -> r.lovePostId == p.lovePostId);
        for (Relation r : new ArrayList<>(state.relations)) {
            if (r.lovePostId == p.lovePostId) {
                state.relations.remove(r);
                state.comments.removeIf(c -> c.loveRelationId == r.loveRelationId);
            }
        }
        return done("删除成功");
    }

    private static Object replyList(Backend.Req req) {
        int postId = req.i("lovePostId", -1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.replies.size() - 1; i >= 0; i--) {
            Reply r = state.replies.get(i);
            if (r.lovePostId == postId) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("lovePostReplyId", r.lovePostReplyId);
                row.put("nickName", nick(r.customerId));
                row.put("photo", firstPhoto(r.photoAlbum));
                row.put("content", r.content);
                row.put("duration", ago(r.createTime));
                rows.add(row);
            }
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    /** A reply with its post's fields (LovePost); the post's author may make the match from it. */
    private static Object replyDetailed(Backend.Req req) {
        Reply r = reply(req.i("lovePostReplyId", -1));
        Post p = r == null ? null : post(r.lovePostId);
        if (p == null) {
            return Backend.fail(-1, "回复不存在");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("lovePostId", p.lovePostId);
        row.put("customerId", Integer.parseInt(r.customerId));
        row.put("nickName", nick(r.customerId));
        row.put("avatar", avatar(r.customerId));
        row.put("photo", firstPhoto(r.photoAlbum));
        row.put("photoAlbum", album(r.photoAlbum));
        row.put("type", p.type);
        row.put("content", r.content);
        row.put("city", r.city);
        row.put("duration", ago(r.createTime));
        row.put("replyCount", 0);
        row.put("isAllowReply", 0);
        row.put("isAllowInLove", mine(req, p.customerId) && p.success == 0 ? 1 : 0);
        row.put("success", p.success);
        row.put("lovePostReplyId", r.lovePostReplyId);
        return Backend.ok(row);
    }

    private static Object reply(Backend.Req req) {
        Post p = post(req.i("lovePostId", -1));
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        if (p == null) {
            return Backend.fail(-1, "心愿不存在");
        }
        if (mine(req, p.customerId)) {
            return Backend.fail(-1, "不能回复自己的心愿");
        }
        if (p.success == 1) {
            return Backend.fail(-1, "TA已经牵手成功了");
        }
        if (req.p("content").trim().isEmpty()) {
            return Backend.fail(-1, "请输入内容");
        }
        Reply r = new Reply();
        r.lovePostReplyId = state.nextId++;
        r.lovePostId = p.lovePostId;
        r.customerId = req.me.customerId;
        r.content = req.p("content");
        r.photoAlbum = req.p("photoAlbum");
        r.province = req.p("province");
        r.city = req.p("city");
        r.createTime = System.currentTimeMillis();
        state.replies.add(r);
        return done("回复成功");
    }

    private static Object replyDelete(Backend.Req req) {
        Reply r = reply(req.i("lovePostReplyId", -1));
        if (r == null) {
            return Backend.fail(-1, "回复不存在");
        }
        if (!mine(req, r.customerId)) {
            return Backend.fail(-1, "只能删除自己的回复");
        }
        for (Relation relation : state.relations) {
            if (relation.lovePostReplyId == r.lovePostReplyId) {
                return Backend.fail(-1, "已牵手的回复不能删除");
            }
        }
        state.replies.remove(r);
        return done("删除成功");
    }

    /** The post's author picks one reply: the post is matched (once). */
    private static Object inLoveCreate(Backend.Req req) {
        Post p = post(req.i("lovePostId", -1));
        Reply r = reply(req.i("lovePostReplyId", -1));
        if (p == null || r == null || r.lovePostId != p.lovePostId) {
            return Backend.fail(-1, "心愿或回复不存在");
        }
        if (!mine(req, p.customerId)) {
            return Backend.fail(-1, "只有发布者可以牵手");
        }
        if (p.success == 1) {
            return Backend.fail(-1, "这条心愿已经牵手成功了");
        }
        Relation relation = new Relation();
        relation.loveRelationId = state.nextId++;
        relation.lovePostId = p.lovePostId;
        relation.lovePostReplyId = r.lovePostReplyId;
        relation.createTime = System.currentTimeMillis();
        state.relations.add(relation);
        p.success = 1;
        return done("牵手成功");
    }

    static String title(Post p, Reply r) {
        return nick(p.customerId) + " ❤ " + nick(r.customerId);
    }

    static List<Comment> commentsOf(Relation relation) {
        List<Comment> rows = new ArrayList<>();
        for (int i = state.comments.size() - 1; i >= 0; i--) {
            if (state.comments.get(i).loveRelationId == relation.loveRelationId) {
                rows.add(state.comments.get(i));
            }
        }
        return rows;
    }

    /** The matches, newest first, each with its latest comment. */
    private static Object inLoveList(Backend.Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.relations.size() - 1; i >= 0; i--) {
            Relation relation = state.relations.get(i);
            Post p = post(relation.lovePostId);
            Reply r = reply(relation.lovePostReplyId);
            List<Comment> comments = commentsOf(relation);
            Comment latest = comments.isEmpty() ? null : comments.get(0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("loveRelationId", relation.loveRelationId);
            row.put("title", title(p, r));
            row.put("customerPhoto", firstPhoto(p.photoAlbum));
            row.put("opCustomerPhoto", firstPhoto(r.photoAlbum));
            row.put("avatar", latest == null ? null : avatar(latest.customerId));
            row.put("nickName", latest == null ? "" : nick(latest.customerId));
            row.put("content", latest == null ? "" : latest.content);
            row.put("type", p.type);
            rows.add(row);
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    private static Object inLoveDetailed(Backend.Req req) {
        Relation relation = relation(req.i("loveRelationId", -1));
        if (relation == null) {
            return Backend.fail(-1, "牵手记录不存在");
        }
        Post p = post(relation.lovePostId);
        Reply r = reply(relation.lovePostReplyId);
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("loveRelationId", relation.loveRelationId);
        area.put("title", title(p, r));
        area.put("nickName", nick(p.customerId));
        area.put("customerPhoto", firstPhoto(p.photoAlbum));
        area.put("opCustomerPhoto", firstPhoto(r.photoAlbum));
        area.put("commentCount", commentsOf(relation).size());
        area.put("relationDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(relation.createTime)));
        Map<String, Object> postArea = new LinkedHashMap<>();
        postArea.put("customerId", Integer.parseInt(p.customerId));
        postArea.put("nickName", nick(p.customerId));
        postArea.put("avatar", avatar(p.customerId));
        postArea.put("content", p.content);
        postArea.put("photoAlbum", album(p.photoAlbum));
        postArea.put("type", p.type);
        Map<String, Object> replyArea = new LinkedHashMap<>();
        replyArea.put("customerId", Integer.parseInt(r.customerId));
        replyArea.put("lovePostReplyId", r.lovePostReplyId);
        replyArea.put("nickName", nick(r.customerId));
        replyArea.put("avatar", avatar(r.customerId));
        replyArea.put("content", r.content);
        replyArea.put("photoAlbum", album(r.photoAlbum));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("loveRelationArea", area);
        data.put("lovePostArea", postArea);
        data.put("lovePostReplyArea", replyArea);
        return Backend.ok(data);
    }

    private static Object commentList(Backend.Req req) {
        Relation relation = relation(req.i("loveRelationId", -1));
        if (relation == null) {
            return Backend.fail(-1, "牵手记录不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment c : commentsOf(relation)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("customerId", Integer.parseInt(c.customerId));
            row.put("nickName", nick(c.customerId));
            row.put("avatar", avatar(c.customerId));
            row.put("content", c.content);
            row.put("duration", ago(c.createTime));
            rows.add(row);
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    private static Object comment(Backend.Req req) {
        Relation relation = relation(req.i("loveRelationId", -1));
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        if (relation == null) {
            return Backend.fail(-1, "牵手记录不存在");
        }
        if (req.p("content").trim().isEmpty()) {
            return Backend.fail(-1, "请输入评论内容");
        }
        Comment c = new Comment();
        c.loveRelationId = relation.loveRelationId;
        c.customerId = req.me.customerId;
        c.content = req.p("content");
        c.createTime = System.currentTimeMillis();
        state.comments.add(c);
        return done("评论成功");
    }
}
