// Server stand-in, written for this project: the 头条 paths of the articles (书香油城 type 4,
// 生活头条 type 1), community events (type 3) and today life, and the pictures of an article's
// batch (seed list "articleFiles": {batchId, articlePath}).
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.PortalServer.page;
import static portal.PortalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ArticleRoutes {

    private ArticleRoutes() {
    }

    static void register(final PortalServer s) {
        // 头条 of one type whose title holds the text, for the community (items without one are
        // for everyone), newest first, paged by pageSize (the event search sends "size")
        s.route("/api/headlines/list", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject h : matching(s, req.param("type"), req.param("title"), req.param("shequ_id"))) {
                items.add(StartRoutes.headlineItem(s, h));
            }
            int size = req.intParam("pageSize", req.intParam("size", 10));
            return ok(page(items, req.intParam("pageNumber", 1), size));
        });

        // 头条详情 (articles, events, notices); each reading counts one view
        s.route("/api/headlines/info", req -> {
            JsonObject h = s.find("headlines", "id", req.param("id"));
            if (h == null) {
                return fail("该信息不存在");
            }
            h.addProperty("count", (int) StartRoutes.number(str(h, "count"), 0) + 1);
            return ok(StartRoutes.headlineItem(s, h));
        });

        // 图片 of a batch: result[] {articlePath}
        s.route("/api/article/findAllByBatchId", req -> {
            JsonArray r = new JsonArray();
            for (JsonObject f : s.objects("articleFiles")) {
                if (!req.param("batchId").isEmpty() && req.param("batchId").equals(str(f, "batchId"))) {
                    JsonObject o = new JsonObject();
                    o.add("articlePath", f.get("articlePath"));
                    r.add(o);
                }
            }
            return ok(r);
        });

        // 生活头条, ten a page
        s.route("/api/headlines/moreHLineslist", req ->
                ok(listData(s, matching(s, "1", "", ""), req.intParam("pageNumber", 1), 10)));

        // 生活头条 search by title
        s.route("/api/headlines/findHLineslist", req ->
                ok(listData(s, matching(s, req.param("type"), req.param("findInfo"), req.param("shequ_id")),
                        req.intParam("pageNumber", 1), req.intParam("pageSize", 10))));

        // 生活头条详情, flat, with fileList: the batch's pictures, comma-separated
        s.route("/api/headlines/HLinesInfo", req -> {
            JsonObject h = s.find("headlines", "id", req.param("id"));
            if (h == null) {
                return fail("该信息不存在");
            }
            h.addProperty("count", (int) StartRoutes.number(str(h, "count"), 0) + 1);
            StringBuilder files = new StringBuilder();
            for (JsonObject f : s.objects("articleFiles")) {
                if (!str(h, "file_id").isEmpty() && str(h, "file_id").equals(str(f, "batchId"))) {
                    files.append(files.length() > 0 ? "," : "").append(str(f, "articlePath"));
                }
            }
            JsonObject r = StartRoutes.headlineFlat(s, h);
            r.addProperty("fileList", files.toString());
            return ok(r);
        });
    }

    /** The 头条 of the type (any when empty) whose title holds the text, for the community, newest first. */
    static List<JsonObject> matching(PortalServer s, String type, String title, String sheQu) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject h : StartRoutes.newestFirst(s.objects("headlines"))) {
            if ((type.isEmpty() || type.equals(str(h, "type")))
                    && str(h, "title").contains(title)
                    && (sheQu.isEmpty() || str(h, "sheQuId").isEmpty() || sheQu.equals(str(h, "sheQuId")))) {
                r.add(h);
            }
        }
        return r;
    }

    /** One page of flat 头条: {listData[], pageNumber, pageSize, total}. */
    static JsonObject listData(PortalServer s, List<JsonObject> headlines, int pageNumber, int pageSize) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject h : headlines) {
            items.add(StartRoutes.headlineFlat(s, h));
        }
        JsonObject p = page(items, pageNumber, pageSize);
        JsonObject r = new JsonObject();
        r.add("listData", p.get("content"));
        r.add("pageNumber", p.get("number"));
        r.add("pageSize", p.get("size"));
        r.add("total", p.get("totalElements"));
        return r;
    }
}
