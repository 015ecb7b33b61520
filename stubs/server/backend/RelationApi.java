/*
 * Backend stand-in, relations between users: follow (bindType 1), unfollow (2), block (3),
 * unblock (4), and the lists made from them.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RelationApi {

    static void register() {
        Backend.route("api/customerRelation/bindRelation", RelationApi::bindRelation);
        Backend.route("api/customerRelation/getRelationList", RelationApi::relationList);
    }

    private static Db.User caller(Backend.Req req) {
        return req.me != null ? req.me : Backend.db.byId(req.p("customerId"));
    }

    private static Object bindRelation(Backend.Req req) {
        Db.User me = caller(req);
        Db.User other = Backend.db.byId(req.p("opCustomerId"));
        if (me == null || other == null) {
            return Backend.fail(-1, "用户不存在");
        }
        int bindType = req.i("bindType", 0);
        switch (bindType) {
            case 1:
                Backend.db.followsOf(me.customerId).add(other.customerId);
                break;
            case 2:
                Backend.db.followsOf(me.customerId).remove(other.customerId);
                break;
            case 3:
                Backend.db.blocksOf(me.customerId).add(other.customerId);
                break;
            case 4:
                Backend.db.blocksOf(me.customerId).remove(other.customerId);
                break;
            default:
                return Backend.fail(-1, "参数错误");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bindType", bindType);
        return Backend.ok(data);
    }

    /** relationType 3: the users the caller has blocked; 4: the fans of customerId; a page at a time. */
    private static Object relationList(Backend.Req req) {
        Db.User me = caller(req);
        if (me == null) {
            return Backend.fail(-1, "用户不存在");
        }
        List<String> ids = new ArrayList<>();
        if ("3".equals(req.p("relationType"))) {
            ids.addAll(Backend.db.blocksOf(me.customerId));
        } else if ("4".equals(req.p("relationType"))) {
            // the fans of customerId (the call screen counts the other side's)
            String owner = req.p("customerId");
            for (Map.Entry<String, java.util.Set<String>> e : Backend.db.follows.entrySet()) {
                if (e.getValue().contains(owner)) {
                    ids.add(e.getKey());
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids) {
            rows.add(HomeApi.homeListUser(Backend.db.byId(id)));
        }
        return Backend.ok(Backend.page(rows, req.i("pageIndex", 1), req.i("pageItemCount", 10)));
    }
}
