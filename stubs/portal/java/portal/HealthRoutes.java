// Server stand-in, written for this project: the health paths (/api/hospital/...): hospitals,
// their departments and their doctors (专家), listed, searched by name and paged.
package portal;

import static portal.PortalServer.ok;
import static portal.PortalServer.page;
import static portal.PortalServer.pick;
import static portal.PortalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HealthRoutes {

    private HealthRoutes() {
    }

    static void register(final PortalServer s) {
        // 医院列表 and its search (search_LIKE_name): content[] {id, name, introduces,
        // registerAddress, contactPerson, contactTel, businessPhoto{files[{articlePath}]}}
        s.route("/api/hospital/list", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject h : s.objects("hospitals")) {
                if (str(h, "name").contains(req.param("search_LIKE_name"))) {
                    JsonObject r = pick(h, "id", "name", "introduces", "registerAddress", "contactPerson", "contactTel");
                    r.add("businessPhoto", files(h.get("photos")));
                    items.add(r);
                }
            }
            return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
        });

        // 专家列表 and its search (search_LIKE_name)
        s.route("/api/hospital/expert/list", req ->
                ok(experts(s, req, "name", req.param("search_LIKE_name"), true)));

        // 医院的专家: result is the array of one page
        s.route("/api/hospital/expert/getExpertListByHospitalId", req ->
                ok(experts(s, req, "hospitalId", req.param("hospitalId"), false).get("content")));

        // 科室的专家
        s.route("/api/hospital/expert/departexpertlist", req ->
                ok(experts(s, req, "departId", req.param("departId"), false)));

        // 医院的科室: result is the array of one page, {id, name, introduces}
        s.route("/api/hospital/depart/getDepartListByHospitalId", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject d : s.objects("hospitalDeparts")) {
                if (str(d, "hospitalId").equals(req.param("hospitalId"))) {
                    items.add(pick(d, "id", "name", "introduces"));
                }
            }
            return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)).get("content"));
        });
    }

    /**
     * One page of the doctors whose field equals the value (or, with like, contains it):
     * content[] {id{id, scrop, num}, name, title, direction, introduces, picPath,
     * createUser{id, business{id, name}}}; the creator is the hospital's account.
     */
    private static JsonObject experts(PortalServer s, PortalServer.Req req, String field, String value, boolean like) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject e : s.objects("hospitalExperts")) {
            if (like ? str(e, field).contains(value) : str(e, field).equals(value)) {
                JsonObject r = pick(e, "name", "title", "direction", "introduces", "picPath");
                r.add("id", StartRoutes.ids(s, e));
                JsonObject hospital = s.find("hospitals", "id", str(e, "hospitalId"));
                JsonObject user = new JsonObject();
                user.add("id", hospital.get("userId"));
                user.add("business", pick(hospital, "id", "name"));
                r.add("createUser", user);
                items.add(r);
            }
        }
        return page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10));
    }

    /** {files[{articlePath}]} of a seeded list of paths under /files/. */
    private static JsonObject files(JsonElement paths) {
        JsonArray files = new JsonArray();
        if (paths != null && paths.isJsonArray()) {
            for (JsonElement p : paths.getAsJsonArray()) {
                JsonObject f = new JsonObject();
                f.add("articlePath", p);
                files.add(f);
            }
        }
        JsonObject r = new JsonObject();
        r.add("files", files);
        return r;
    }
}
