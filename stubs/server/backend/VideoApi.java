/*
 * Backend stand-in, short videos: the square's free and paid lists, a user's videos, buying a paid
 * video from the buyer's balance (code -2 when it is not enough; the author earns half), the
 * detail (a paid video only for its author and buyers), likes, comments and comment likes, the
 * price list, release and delete. Videos start from stubs/server/seed-video.json ("ago" is in
 * minutes before the reset).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class VideoApi {
    static final String SEED = "stubs/server/seed-video.json";
    static final double INCOME_SHARE = 0.5;

    static class Video {
        int shortVideoId;
        String customerId;
        String title;
        String videoUrl;
        String thumbnail;
        int price;
        int ago;
        long createTime;
        int lookCount;
        List<String> likes = new ArrayList<>();
        List<String> buyers = new ArrayList<>();
    }

    static class Comment {
        int commentId;
        int videoId;
        String customerId;
        String content;
        int ago;
        long time;
        List<String> likes = new ArrayList<>();
    }

    static class Price {
        int pricingId;
        int gold;
        String label;
    }

    static class State {
        List<Video> videos = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Price> pricing = new ArrayList<>();
        int nextId;
    }

    static State state;

    static void register() {
        Backend.onReset(() -> {
            state = Db.load(SEED, State.class);
            long now = System.currentTimeMillis();
            for (Video v : state.videos) {
                v.createTime = now - v.ago * 60000L;
            }
            for (Comment c : state.comments) {
                c.time = now - c.ago * 60000L;
            }
        });
        Backend.route("api/shortVideo/fetchSquareList", req -> list(req, v -> req.i("type", 0) == 0 ? v.price == 0 : v.price > 0));
        Backend.route("api/shortVideo/fetchList", req -> list(req, v -> v.customerId.equals(req.p("customerId"))));
        Backend.route("api/shortVideo/buy", VideoApi::buy);
        Backend.route("api/shortVideo/detailed", VideoApi::detailed);
        Backend.route("api/shortVideo/like", VideoApi::like);
        Backend.route("api/shortVideo/comment", VideoApi::comment);
        Backend.route("api/shortVideo/fetchCommentList", VideoApi::comments);
        Backend.route("api/shortVideo/comment/like", VideoApi::likeComment);
        Backend.route("api/shortVideo/fetchPricingList", req -> Backend.ok(state.pricing));
        Backend.route("api/shortVideo/release", VideoApi::release);
        Backend.route("api/shortVideo/delete", VideoApi::delete);
    }

    private static String me(Backend.Req req) {
        return req.me == null ? "" : req.me.customerId;
    }

    private static String url(String file) {
        return file == null || file.startsWith("http") ? file : Backend.baseUrl() + file;
    }

    private static Video video(String videoId) {
        for (Video v : state.videos) {
            if (String.valueOf(v.shortVideoId).equals(videoId)) {
                return v;
            }
        }
        return null;
    }

    /** Free videos, the author's own and the bought ones can be watched. */
    private static boolean allowed(Video v, String viewer) {
        return v.price == 0 || v.customerId.equals(viewer) || v.buyers.contains(viewer);
    }

    private static Map<String, Object> message(String text) {
        Map<String, Object> reply = Backend.ok(null);
        reply.put("message", text);
        return reply;
    }

    /** Newest first, a page; authors the caller blocked are not shown. */
    private static Object list(Backend.Req req, Predicate<Video> which) {
        String viewer = me(req);
        List<Video> videos = new ArrayList<>(state.videos);
        videos.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Video v : videos) {
            Db.User u = Backend.db.byId(v.customerId);
            if (which.test(v) && u != null && !Backend.db.blocksOf(viewer).contains(v.customerId)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("shortVideoId", v.shortVideoId);
                row.put("title", v.title);
                row.put("thumbnail", url(v.thumbnail));
                row.put("avatar", u.photo);
                row.put("nickName", u.nickName);
                row.put("price", v.price);
                row.put("allowViewing", allowed(v, viewer) ? 1 : 0);
                row.put("likeCount", v.likes.size());
                row.put("lookCount", v.lookCount);
                rows.add(row);
            }
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    private static Object buy(Backend.Req req) {
        Video v = video(req.p("videoId"));
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        if (v == null) {
            return Backend.fail(-1, "视频不存在");
        }
        if (allowed(v, req.me.customerId)) {
            return message("已购买");
        }
        if (!Backend.db.charge(req.me, v.price)) {
            return Backend.fail(-2, "余额不足");
        }
        Backend.db.byId(v.customerId).gainsBal += v.price * INCOME_SHARE;
        v.buyers.add(req.me.customerId);
        return message("购买成功");
    }

    /** Watching counts one view. */
    private static Object detailed(Backend.Req req) {
        Video v = video(req.p("videoId"));
        if (v == null) {
            return Backend.fail(-1, "视频不存在");
        }
        if (!allowed(v, me(req))) {
            return Backend.fail(-1, "请先购买该视频");
        }
        v.lookCount++;
        Db.User u = Backend.db.byId(v.customerId);
        int comments = 0;
        for (Comment c : state.comments) {
            if (c.videoId == v.shortVideoId) {
                comments++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shortVideoId", v.shortVideoId);
        data.put("customerId", Integer.parseInt(v.customerId));
        data.put("nickName", u.nickName);
        data.put("avatar", u.photo);
        data.put("title", v.title);
        data.put("videoUrl", url(v.videoUrl));
        data.put("thumbnail", url(v.thumbnail));
        data.put("likeCount", v.likes.size());
        data.put("lookCount", v.lookCount);
        data.put("commentCount", comments);
        data.put("isLike", v.likes.contains(me(req)) ? 1 : 0);
        return Backend.ok(data);
    }

    private static Object like(Backend.Req req) {
        Video v = video(req.p("videoId"));
        if (req.me == null || v == null) {
            return Backend.fail(-1, "视频不存在");
        }
        if (v.likes.contains(req.me.customerId)) {
            return Backend.fail(-1, "已经赞过了");
        }
        v.likes.add(req.me.customerId);
        return Backend.ok(null);
    }

    private static Object comment(Backend.Req req) {
        Video v = video(req.p("videoId"));
        if (req.me == null || v == null) {
            return Backend.fail(-1, "视频不存在");
        }
        if (req.p("content").trim().isEmpty()) {
            return Backend.fail(-1, "请输入评论内容");
        }
        Comment c = new Comment();
        c.commentId = state.nextId++;
        c.videoId = v.shortVideoId;
        c.customerId = req.me.customerId;
        c.content = req.p("content").trim();
        c.time = System.currentTimeMillis();
        state.comments.add(c);
        return message("评论成功");
    }

    /** How long ago, as the comment list shows it. */
    private static String duration(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000L;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return minutes / (24 * 60) + "天前";
    }

    /** A video's comments, newest first. */
    private static Object comments(Backend.Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.comments.size() - 1; i >= 0; i--) {
            Comment c = state.comments.get(i);
            Db.User u = Backend.db.byId(c.customerId);
            if (!String.valueOf(c.videoId).equals(req.p("videoId")) || u == null) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("commentId", c.commentId);
            row.put("customerId", Integer.parseInt(c.customerId));
            row.put("nickName", u.nickName);
            row.put("avatar", u.photo);
            row.put("content", c.content);
            row.put("duration", duration(c.time));
            row.put("likeCount", c.likes.size());
            row.put("isLike", c.likes.contains(me(req)) ? 1 : 0);
            rows.add(row);
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }

    private static Object likeComment(Backend.Req req) {
        Comment c = null;
        for (Comment each : state.comments) {
            if (String.valueOf(each.commentId).equals(req.p("commentId"))) {
                c = each;
            }
        }
        if (req.me == null || c == null) {
            return Backend.fail(-1, "评论不存在");
        }
        if (c.likes.contains(req.me.customerId)) {
            return Backend.fail(-1, "已经赞过了");
        }
        c.likes.add(req.me.customerId);
        return Backend.ok(null);
    }

    /** A new video of the caller, priced by one of the price list's entries. */
    private static Object release(Backend.Req req) {
        if (req.me == null) {
            return Backend.fail(-1, "请先登录");
        }
        if (req.p("title").trim().isEmpty() || req.p("videoUrl").isEmpty()) {
            return Backend.fail(-1, "请填写视频介绍并选择视频");
        }
        Price price = null;
        for (Price each : state.pricing) {
            if (each.pricingId == req.i("pricingId", -1)) {
                price = each;
            }
        }
        if (price == null) {
            return Backend.fail(-1, "请选择视频价格");
        }
        Video v = new Video();
        v.shortVideoId = state.nextId++;
        v.customerId = req.me.customerId;
        v.title = req.p("title").trim();
        v.videoUrl = req.p("videoUrl");
        v.thumbnail = req.p("thumbnail");
        v.price = price.gold;
        v.createTime = System.currentTimeMillis();
        state.videos.add(v);
        return message("发布成功");
    }

    /** The author deletes a video. */
    private static Object delete(Backend.Req req) {
        Video v = video(req.p("videoId"));
        if (v == null) {
            return Backend.fail(-1, "视频不存在");
        }
        if (req.me == null || !req.me.customerId.equals(v.customerId)) {
            return Backend.fail(-1, "只能删除自己的视频");
        }
        state.videos.remove(v);
        state.comments.removeIf(c -> c.videoId == v.shortVideoId);
        return message("删除成功");
    }
}
