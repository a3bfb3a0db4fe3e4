// Server stand-in, written for this project: comments and favourites (收藏) of any item, for the
// detail screens of every module. Comments are kept per target id (the item's id as the app sends
// it) and user in the list "comments"; favourites per user, entity name and id in "collects".
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.PortalServer.page;
import static portal.PortalServer.pick;
import static portal.PortalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class CommentRoutes {

    private CommentRoutes() {
    }

    static void register(final PortalServer s) {
        // 评论列表 (detail screens, PublicCommentActivity): newest first, paged;
        // content[] {id, content, fraction, publishTime (ms), publishUser{id, nameCH, headPhoto}}
        s.route("/api/public/comment/list", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : commentsOf(s, req.param("id"))) {
                JsonObject r = pick(c, "id", "content", "fraction");
                r.addProperty("publishTime", PortalServer.millis(str(c, "time")));
                r.add("publishUser", author(s, c));
                items.add(r);
            }
            return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
        });

        // 评论列表 of the today-life screens: result {listData[] {content, fraction, publishTime
        // (text), publishNameCH, publishUserHeadp}, pageNumber, pageSize, total}
        s.route("/api/public/comment/CommentLiteList", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : commentsOf(s, req.param("id"))) {
                JsonObject r = pick(c, "id", "content", "fraction");
                JsonObject u = author(s, c);
                r.addProperty("publishTime", str(c, "time"));
                r.addProperty("publishNameCH", str(u, "nameCH"));
                r.addProperty("publishUserHeadp", str(u, "headPhoto"));
                items.add(r);
            }
            JsonObject p = page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10));
            JsonObject r = new JsonObject();
            r.add("listData", p.get("content"));
            r.add("pageNumber", p.get("number"));
            r.add("pageSize", p.get("size"));
            r.add("total", p.get("totalElements"));
            return ok(r);
        });

        // 评论条数
        s.route("/api/public/comment/getCommentNumById", req ->
                ok(new JsonPrimitive(commentsOf(s, req.param("id")).size())));

        // 评分: the average score of the comments in whole stars, cut as the screens cut the
        // item's scrop (0 without comments)
        s.route("/api/public/comment/getScropById", req -> {
            List<JsonObject> list = commentsOf(s, req.param("id"));
            double sum = 0;
            for (JsonObject c : list) {
                sum += StartRoutes.number(str(c, "fraction"), 0);
            }
            return ok(new JsonPrimitive(list.isEmpty() ? 0 : (int) (sum / list.size())));
        });

        // 发表评论: the logged-in user (RSA) comments on comId with a score; not on one's own post
        // (comUserId is the publisher the app sends).
        s.route("/api/public/comment/save", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("请先登录");
            }
            if (req.param("comId").isEmpty()) {
                return fail("评论对象不存在");
            }
            if (req.param("content").isEmpty()) {
                return fail("请填写评论内容");
            }
            if (str(u, "id").equals(req.param("comUserId"))) {
                return fail("不能评论自己发布的信息");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId(s.list("comments")));
            c.addProperty("targetId", req.param("comId"));
            c.add("userId", u.get("id"));
            c.addProperty("fraction", req.intParam("fraction", 0));
            c.addProperty("content", req.param("content"));
            c.addProperty("comUserId", req.param("comUserId"));
            c.addProperty("time", StartRoutes.now());
            s.list("comments").add(c);
            return ok(null, "评论成功");
        });

        // 是否收藏: success is the answer
        s.route("/api/user/judgeCollectNew1", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("请先登录");
            }
            return collectOf(s, u, req.param("entityName"), req.param("entityId")) != null
                    ? ok(null, "已收藏") : fail("未收藏");
        });

        // 收藏: {entityName, entityId, title, url} for the user, once
        s.route("/api/user/saveCollect", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("请先登录");
            }
            if (req.param("entityName").isEmpty() || req.param("entityId").isEmpty()) {
                return fail("收藏对象不存在");
            }
            if (collectOf(s, u, req.param("entityName"), req.param("entityId")) == null) {
                JsonObject c = new JsonObject();
                c.addProperty("id", nextId(s.list("collects")));
                c.add("userId", u.get("id"));
                c.addProperty("entityName", req.param("entityName"));
                c.addProperty("entityId", req.param("entityId"));
                c.addProperty("title", req.param("title"));
                c.addProperty("url", req.param("url"));
                c.addProperty("createTime", StartRoutes.now());
                s.list("collects").add(c);
            }
            return ok(null, "收藏成功");
        });

        // 取消收藏: id is the item's id, as the detail screens send it
        s.route("/api/user/delCollect", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("请先登录");
            }
            JsonArray all = s.list("collects");
            boolean removed = false;
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (str(c, "userId").equals(str(u, "id")) && str(c, "entityId").equals(req.param("id"))) {
                    all.remove(i);
                    removed = true;
                }
            }
            return removed ? ok(null, "已取消收藏") : fail("未收藏");
        });
    }

    /** The comments on one target, newest first. */
    static List<JsonObject> commentsOf(PortalServer s, String targetId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : StartRoutes.newestFirst(s.objects("comments"))) {
            if (!targetId.isEmpty() && targetId.equals(str(c, "targetId"))) {
                r.add(c);
            }
        }
        return r;
    }

    static JsonObject collectOf(PortalServer s, JsonObject u, String entityName, String entityId) {
        for (JsonObject c : s.objects("collects")) {
            if (str(c, "userId").equals(str(u, "id")) && str(c, "entityName").equals(entityName)
                    && str(c, "entityId").equals(entityId)) {
                return c;
            }
        }
        return null;
    }

    /** {id, nameCH, headPhoto} of the comment's writer. */
    static JsonObject author(PortalServer s, JsonObject comment) {
        JsonObject u = s.find("users", "id", str(comment, "userId"));
        JsonObject r = new JsonObject();
        r.addProperty("id", str(u, "id"));
        r.addProperty("nameCH", str(u, "nameCH"));
        r.addProperty("headPhoto", str(u, "headPhoto"));
        return r;
    }

    static int nextId(JsonArray list) {
        int max = 0;
        for (int i = 0; i < list.size(); i++) {
            max = Math.max(max, (int) StartRoutes.number(str(list.get(i).getAsJsonObject(), "id"), 0));
        }
        return max + 1;
    }
}
