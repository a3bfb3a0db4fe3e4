// Server stand-in, written for this project: the paths of the home tab (module grid routing,
// personal service addresses of the citizen and convenience services, the map around).
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.PortalServer.pick;
import static portal.PortalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class HomeRoutes {

    /** Sections of the map (type of /api/map/list) and the list of the state that holds them. */
    private static final String[][] MAP_SECTIONS = {
            {"Restaurant", "restaurants"}, {"HouseNew", "newHouses"}, {"HouseOld", "houseOld"},
            {"HouseRent", "rentHouses"}, {"Movies", "movies"}};

    private HomeRoutes() {
    }

    static void register(final PortalServer s) {
        // 模块字典: whether the module opens the shop catalogue, and its catalogue id
        s.route("/api/moduleSort/getbycode", req -> {
            JsonObject m = s.find("shopModules", "code", req.param("dictCode"));
            return m == null ? fail("没有这个模块: " + req.param("dictCode")) : ok(pick(m, "code", "name", "isShop", "ecshopCatId"));
        });

        // 服务的个人地址: the service's page for the logged-in user (a 便民服务 or a citizen service
        // of the home grid, by its id)
        s.route("/api/service/getRedirectUrl", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("请先登录");
            }
            JsonObject service = s.find("services", "id", req.param("id"));
            if (service == null) {
                service = s.find("citizenServices", "id", req.param("id"));
            }
            if (service == null || str(service, "url").isEmpty()) {
                return fail("暂未开通此服务");
            }
            String url = str(service, "url");
            return ok(new JsonPrimitive(url + (url.contains("?") ? "&" : "?") + "userId=" + str(u, "id")));
        });

        // 周边: the listings that have a place on the map, of one section type or of all, at most num
        s.route("/api/map/list", req -> {
            String type = req.param("type");
            int num = req.intParam("num", Integer.MAX_VALUE);
            JsonArray r = new JsonArray();
            for (String[] section : MAP_SECTIONS) {
                if (!type.isEmpty() && !type.equals(section[0])) {
                    continue;
                }
                for (JsonObject o : s.objects(section[1])) {
                    if (r.size() < num && !str(o, "lat").isEmpty() && !str(o, "lng").isEmpty()) {
                        JsonObject m = new JsonObject();
                        m.add("id", o.get("id"));
                        m.addProperty("title", str(o, "title").isEmpty() ? str(o, "name") : str(o, "title"));
                        m.add("lat", o.get("lat"));
                        m.add("lng", o.get("lng"));
                        m.addProperty("contactTel", str(o, "tel").isEmpty() ? str(o, "contactTel") : str(o, "tel"));
                        m.addProperty("sectionType", section[0]);
                        r.add(m);
                    }
                }
            }
            return ok(r);
        });

        // 电话标签类型: the kinds of the phone directory
        s.route("/api/map/phoneTagTypeList", req -> {
            JsonArray r = new JsonArray();
            for (JsonObject t : s.objects("phoneTagTypes")) {
                r.add(pick(t, "id", "name", "deleted"));
            }
            return ok(r);
        });

        // 电话标签 of one kind: id{id}, title, content, lat, lng, phoneTagType{id, name}
        s.route("/api/map/phoneTagListByTypeId", req -> {
            String typeId = req.param("typeId");
            JsonArray r = new JsonArray();
            for (JsonObject p : s.objects("phoneTags")) {
                if (typeId.equals(str(p, "typeId"))) {
                    JsonObject m = pick(p, "title", "content", "lat", "lng");
                    JsonObject id = new JsonObject();
                    id.add("id", p.get("id"));
                    m.add("id", id);
                    m.add("phoneTagType", s.idName("phoneTagTypes", typeId));
                    r.add(m);
                }
            }
            return ok(r);
        });
    }
}
