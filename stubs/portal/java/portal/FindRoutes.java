// Server stand-in, written for this project: the paths of the find tab: the shop catalogues, the
// mall's automatic login and item pages, and the movies.
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.PortalServer.page;
import static portal.PortalServer.pick;
import static portal.PortalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FindRoutes {

    private FindRoutes() {
    }

    static void register(final PortalServer s) {
        // 商品列表 of one catalogue, whose title holds the text, in the price band [min, max), paged;
        // content[] {title, description, price, phoneImgUrl, phoneUrl (the mall's item page)}
        s.route("/api/shop/shop_list", req -> {
            double min = StartRoutes.number(req.param("min"), Double.NEGATIVE_INFINITY);
            double max = StartRoutes.number(req.param("max"), Double.POSITIVE_INFINITY);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : s.objects("shopGoods")) {
                double price = StartRoutes.number(str(g, "price"), 0);
                if (req.param("catId").equals(str(g, "catId")) && str(g, "title").contains(req.param("title"))
                        && price >= min && price < max) {
                    JsonObject r = pick(g, "title", "description", "price");
                    r.addProperty("phoneImgUrl", "http://" + req.host + "/files/" + str(g, "image"));
                    r.addProperty("phoneUrl", "http://" + req.host + "/mobile/goods.php?id=" + str(g, "id"));
                    items.add(r);
                }
            }
            return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
        });

        // 商城自动登录 (a web page, Find_WebActivity posts it): username, password and urladd (the
        // page under mobile/) in Base64, not URL-encoded; the user's page follows, or a refusal.
        s.context("/s/watmobilelogin.php", ex -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(PortalServer.readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), new String(Base64.getMimeDecoder().decode(pair.substring(eq + 1)), StandardCharsets.UTF_8));
                }
            }
            JsonObject u = s.user(form.get("username"));
            if (u == null || !str(u, "password").equals(form.get("password"))) {
                html(ex, 200, "<p>用户名或密码错误</p>");
                return;
            }
            ex.getResponseHeaders().set("Location", "/mobile/" + form.getOrDefault("urladd", ""));
            html(ex, 302, "");
        });

        // 商城商品页 (mobile/goods.php?id=...)
        s.context("/mobile/", ex -> {
            String query = ex.getRequestURI().getQuery();
            JsonObject g = s.find("shopGoods", "id", query == null ? null : query.replaceFirst("^id=", ""));
            if (g == null) {
                html(ex, 404, "<p>商品不存在</p>");
            } else {
                html(ex, 200, "<h1>" + str(g, "title") + "</h1><p>￥" + str(g, "price") + "</p>" + str(g, "description"));
            }
        });

        // 影讯 of one state (1 正在热映, 2 即将上映) whose name holds LIKE_param, newest first, paged
        s.route("/api/movies/home", req -> {
            List<JsonObject> movies = s.objects("movies");
            movies.sort(Comparator.comparing((JsonObject m) -> str(m, "moviesTime")).reversed());
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : movies) {
                if ((req.param("state").isEmpty() || req.param("state").equals(str(m, "state")))
                        && str(m, "name").contains(req.param("LIKE_param"))) {
                    items.add(movieItem(s, m));
                }
            }
            return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
        });

        // 影片详情 with its cinema: createUser{id, phone, business{name, registerAddress}}
        s.route("/api/movies/info", req -> {
            JsonObject m = s.find("movies", "id", req.param("id"));
            if (m == null) {
                return fail("该影片不存在");
            }
            JsonObject r = movieItem(s, m);
            r.addProperty("title", str(m, "name"));
            JsonObject cinema = s.find("cinemas", "id", str(m, "cinemaId"));
            JsonObject user = pick(cinema, "id", "phone");
            user.add("business", pick(cinema, "name", "registerAddress"));
            r.add("createUser", user);
            return ok(r);
        });
    }

    /** A movie as the lists read it: id{id, scrop, num}, moviesTime in ms, batchId0{files[]}. */
    static JsonObject movieItem(PortalServer s, JsonObject m) throws ParseException {
        JsonObject r = pick(m, "name", "typeId", "timeLong", "introduction", "state");
        r.add("id", StartRoutes.ids(s, m));
        r.addProperty("moviesTime", new SimpleDateFormat("yyyy-MM-dd").parse(str(m, "moviesTime")).getTime());
        JsonArray files = new JsonArray();
        for (int i = 0; i < m.getAsJsonArray("images").size(); i++) {
            JsonObject file = new JsonObject();
            file.add("articlePath", m.getAsJsonArray("images").get(i));
            files.add(file);
        }
        JsonObject batch = new JsonObject();
        batch.add("files", files);
        r.add("batchId0", batch);
        return r;
    }

    static void html(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
