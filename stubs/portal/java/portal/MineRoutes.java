// Server stand-in, written for this project: my favourites (我的收藏, tab_me/MyCollectActivity):
// the logged-in user's favourites of every module, as CommentRoutes stores them in "collects".
// (我的发布, /api/user/findPublish, is in RentalRoutes.)
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.PortalServer.page;
import static portal.PortalServer.pick;
import static portal.PortalServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(final PortalServer s) {
        // 我的收藏: RSA credentials; newest first, paged; content[] {entityName, entityId, title,
        // createTime {year, monthValue, dayOfMonth}}
        s.route("/api/user/findCollects", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("请先登录");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : s.objects("collects")) {
                if (str(c, "userId").equals(str(u, "id"))) {
                    mine.add(c);
                }
            }
            mine.sort(Comparator.comparing((JsonObject c) -> str(c, "createTime")).reversed());
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : mine) {
                JsonObject r = pick(c, "id", "entityName", "entityId", "title");
                String time = str(c, "createTime");
                JsonObject date = new JsonObject();
                date.addProperty("year", (int) StartRoutes.number(time.substring(0, 4), 0));
                date.addProperty("monthValue", (int) StartRoutes.number(time.substring(5, 7), 0));
                date.addProperty("dayOfMonth", (int) StartRoutes.number(time.substring(8, 10), 0));
                r.add("createTime", date);
                items.add(r);
            }
            return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
        });
    }
}
