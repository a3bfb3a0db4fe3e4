// Server stand-in, written for this project: the paths of the second-hand houses (二手房): the list
// with its sorts and filters, one house, publishing one; the sub-areas of a community; and the
// uploads that every publish screen uses: a batch number, the files of a batch (kept in memory,
// listed in "articleFiles": {batchId, articlePath}) and the files themselves under /files/.
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.PortalServer.page;
import static portal.PortalServer.pick;
import static portal.PortalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SecondHandRoutes {

    private SecondHandRoutes() {
    }

    static void register(final PortalServer s) {
        // 二手房列表: list in the order published, listHost by clicks, listZx newest first
        s.route("/api/house/old/list", req -> list(s, req, null));
        s.route("/api/house/old/listHost", req -> list(s, req, PortalServer.MOST_CLICKED));
        s.route("/api/house/old/listZx", req -> list(s, req, PortalServer.NEWEST));

        // 二手房详情; each look counts as a click
        s.route("/api/house/old/info", req -> {
            JsonObject h = s.find("houseOld", "id", req.param("id"));
            if (h == null) {
                return fail("没有这套二手房");
            }
            PortalServer.click(h);
            JsonObject r = item(s, h);
            for (String f : new String[]{"tel", "linkman", "area", "chaoXiang", "louCeng", "totalCeng", "introduction",
                    "address", "mapCommerce", "mapEducation", "mapMedical", "mapTraffic", "lat", "lng", "clicked",
                    "originalPrice", "decorate", "type", "completionYear", "propertyFee", "chanQuan", "audited"}) {
                if (h.has(f)) {
                    r.add(f, h.get(f));
                }
            }
            r.addProperty("publishTime", PortalServer.millis(str(h, "publishTime")));
            r.add("sheQu", s.idName("sheQu", str(h, "sheQuId")));
            JsonObject author = s.find("users", "id", str(h, "publishUserId"));
            JsonObject publishUser = author == null ? new JsonObject() : pick(author, "id", "nameCH", "headPhoto");
            publishUser.add("id", h.get("publishUserId"));
            r.add("publishUser", publishUser);
            return ok(r);
        });

        // 发布二手房: RSA credentials and the oldhouse JSON the form builds; bathId0 is the photo batch
        s.route("/api/house/old/save", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("请先登录");
            }
            JsonObject in = JsonParser.parseString(req.param("oldhouse")).getAsJsonObject();
            JsonObject h = pick(in, "title", "address", "area", "chanQuan", "chaoXiang", "completionYear", "decorate",
                    "introduction", "huxing", "linkman", "louCeng", "totalCeng", "mapCommerce", "mapEducation",
                    "mapMedical", "mapTraffic", "lat", "lng", "originalPrice", "presentPrice", "propertyFee", "tag",
                    "tel", "type");
            int id = 1;
            for (JsonObject o : s.objects("houseOld")) {
                id = Math.max(id, (int) StartRoutes.number(str(o, "id"), 0) + 1);
            }
            h.addProperty("id", id);
            h.addProperty("sheQuId", in.has("sheQu") ? str(in.getAsJsonObject("sheQu"), "id") : "");
            h.addProperty("xiaoQuId", in.has("xiaoQU") ? str(in.getAsJsonObject("xiaoQU"), "id") : "");
            h.addProperty("batchId", str(in, "bathId0"));
            h.add("publishUserId", u.get("id"));
            h.addProperty("publishTime", StartRoutes.now());
            h.addProperty("clicked", 0);
            h.addProperty("cjzt", "no");
            h.addProperty("audited", true);
            s.list("houseOld").add(h);
            return ok(new JsonPrimitive("发布成功"));
        });

        // 小区 of a community: result[] {id, name}
        s.route("/api/public/xiaoQuList", req -> {
            JsonArray r = new JsonArray();
            for (JsonObject x : s.objects("xiaoQu")) {
                if (req.param("sheQuId").equals(str(x, "sheQuId"))) {
                    r.add(pick(x, "id", "name"));
                }
            }
            return ok(r);
        });

        // 批量号 for the files of one post (RSA credentials)
        s.route("/api/article/getBatchId", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            return u == null ? fail("请先登录") : ok(new JsonPrimitive(newBatch(s, u)));
        });

        // 上传文件 (multipart; username and password as plain text, batchId, upload = the file). A
        // batchId of 0 opens a new batch. result[] {articlePath}, message = the batch.
        final Map<String, byte[]> stored = new HashMap<>();
        s.route("/api/article/uploadFile", req -> {
            JsonObject u = s.user(req.param("username"));
            if (u == null || !req.param("password").equals(str(u, "password"))) {
                return fail("请先登录");
            }
            if (req.file("upload") == null) {
                return fail("没有上传文件");
            }
            int batch = req.intParam("batchId", 0) > 0 ? req.intParam("batchId", 0) : newBatch(s, u);
            JsonObject f = new JsonObject();
            f.addProperty("batchId", batch);
            f.addProperty("articlePath", "upload/" + batch + "/" + (s.list("articleFiles").size() + 1) + "-" + req.param("upload"));
            f.add("userId", u.get("id"));
            s.list("articleFiles").add(f);
            stored.put(str(f, "articlePath"), req.file("upload"));
            JsonArray r = new JsonArray();
            r.add(pick(f, "articlePath"));
            return ok(r, String.valueOf(batch));
        });

        // the uploaded files, /files/<articlePath>
        s.context("/files/", ex -> {
            byte[] body = stored.get(ex.getRequestURI().getPath().substring("/files/".length()));
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            String type = URLConnection.guessContentTypeFromName(ex.getRequestURI().getPath());
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** A new batch number for the user's files, above every batch in use. */
    static int newBatch(PortalServer s, JsonObject user) {
        int id = 10000;
        for (String list : new String[]{"articleFiles", "articleBatches"}) {
            for (JsonObject o : s.objects(list)) {
                id = Math.max(id, (int) StartRoutes.number(str(o, "batchId"), 0) + 1);
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("batchId", id);
        b.add("userId", user.get("id"));
        s.list("articleBatches").add(b);
        return id;
    }

    /**
     * The houses that match the filters sent (sheQuId, minPrice/maxPrice in 万 as min <= price <
     * max, search_EQ_huxing, LIKE_title), in the given order, one page.
     */
    static JsonObject list(PortalServer s, PortalServer.Req req, Comparator<JsonObject> order) {
        String sheQuId = req.param("sheQuId");
        double min = StartRoutes.number(req.param("minPrice"), Double.NEGATIVE_INFINITY);
        double max = StartRoutes.number(req.param("maxPrice"), Double.POSITIVE_INFINITY);
        String huxing = req.param("search_EQ_huxing");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : s.objects("houseOld")) {
            double price = StartRoutes.number(str(h, "presentPrice"), 0);
            if ((sheQuId.isEmpty() || sheQuId.equals(str(h, "sheQuId")))
                    && price >= min && price < max
                    && (huxing.isEmpty() || huxing.equals(str(h, "huxing")))
                    && str(h, "title").contains(req.param("LIKE_title"))) {
                found.add(h);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject h : found) {
            items.add(item(s, h));
        }
        return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
    }

    /** A house as the list reads it: id{id, scrop, num}, bathId0{fileBatchId, files[]}, xiaoQU. */
    static JsonObject item(PortalServer s, JsonObject h) {
        JsonObject r = pick(h, "title", "presentPrice", "tag", "cjzt", "huxing");
        r.add("id", StartRoutes.ids(s, h));
        JsonArray files = new JsonArray();
        if (h.has("images")) {
            for (JsonElement path : h.getAsJsonArray("images")) {
                JsonObject file = new JsonObject();
                file.add("articlePath", path);
                files.add(file);
            }
        } else {
            for (JsonObject f : s.objects("articleFiles")) {
                if (!str(h, "batchId").isEmpty() && str(h, "batchId").equals(str(f, "batchId"))) {
                    files.add(pick(f, "articlePath"));
                }
            }
        }
        JsonObject batch = new JsonObject();
        batch.addProperty("fileBatchId", (int) StartRoutes.number(str(h, "batchId"), 0));
        batch.add("files", files);
        r.add("bathId0", batch);
        r.add("xiaoQU", s.idName("xiaoQu", str(h, "xiaoQuId")));
        return r;
    }
}
