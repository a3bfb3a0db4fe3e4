// Server stand-in, written for this project: the paths of the me tab (tab_me/): the profile and
// community setting, the sub-area search, password and phone changes, the ID check with its
// service passwords ("idCardRecords"), merchant applications ("businessApprovals"), the user's
// home-grid order, account deletion and feedback ("opinions"). SMS codes are "sent" as the login
// paths send them (LoginRoutes: kept per phone and printed).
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
import java.util.Comparator;
import java.util.List;

final class MeRoutes {

    private MeRoutes() {
    }

    static void register(final PortalServer s) {
        // 修改我的资料 (profile, community and sub-area): RSA credentials; the whole profile is sent
        s.route("/api/user/setting", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("请先登录");
            }
            String sheQuId = req.param("sheQuId");
            String xiaoQuId = req.param("xiaoQuId");
            JsonObject xiaoQu = s.find("xiaoQu", "id", xiaoQuId);
            if (!xiaoQuId.isEmpty() && (xiaoQu == null || !str(xiaoQu, "sheQuId").equals(sheQuId))) {
                return fail("小区不属于该社区");
            }
            u.addProperty("sheQuId", sheQuId);
            u.addProperty("xiaoQuId", xiaoQuId);
            u.addProperty("nameCH", req.param("nameCh"));
            u.addProperty("sex", req.param("gender"));
            u.addProperty("birthday", req.param("birthday"));
            u.addProperty("address", req.param("address"));
            u.addProperty("headPhoto", req.param("headPoto"));
            return ok(StartRoutes.userJson(s, u), "修改成功");
        });

        // 小区搜索 by a part of the name: result[] {id, name, sheQu{id, name}}
        s.route("/api/user/xiaoqulist", req -> {
            JsonArray r = new JsonArray();
            for (JsonObject x : s.objects("xiaoQu")) {
                if (str(x, "name").contains(req.param("name"))) {
                    JsonObject o = pick(x, "id", "name");
                    o.add("sheQu", s.idName("sheQu", str(x, "sheQuId")));
                    r.add(o);
                }
            }
            return ok(r);
        });

        // 修改密码短信: username and password plain, the picture's code for the phoneid
        s.route("/api/user/changePwdSendCode", req -> {
            String captcha = str(s.map("captchas"), req.param("phoneid"));
            s.map("captchas").remove(req.param("phoneid"));
            if (captcha.isEmpty() || !captcha.equalsIgnoreCase(req.param("imagecode"))) {
                return fail("图片验证码错误");
            }
            JsonObject u = s.user(req.param("username"));
            if (u == null || !req.param("password").equals(str(u, "password"))) {
                return fail("用户名或密码错误");
            }
            return LoginRoutes.sendCode(s, str(u, "phone"));
        });

        // 修改密码 by the SMS code / by the old password: username, oldPassword, newPassword RSA
        s.route("/api/user/NewChangePwd", req -> changePassword(s, req, true));
        s.route("/api/user/OldPwdChangePwd", req -> changePassword(s, req, false));

        // 退出登录: RSA credentials; the push channel is no longer the user's
        s.route("/api/user/logout", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("用户名或密码错误");
            }
            u.remove("channelId");
            return ok(null, "已退出");
        });

        // 更换手机号, step 1: a code to the current phone, then its check (username RSA); or the
        // login password instead. Either lets the user bind a new phone.
        s.route("/api/user/NewChangePhoneSendCode", req -> {
            JsonObject u = s.user(s.decrypt(req.param("username")));
            return u == null ? fail("用户不存在") : LoginRoutes.sendCode(s, str(u, "phone"));
        });
        s.route("/api/user/NewChangePhoneValidateCode", req -> {
            JsonObject u = s.user(s.decrypt(req.param("username")));
            if (u == null || !LoginRoutes.useCode(s, str(u, "phone"), req.param("code"))) {
                return fail("验证码错误");
            }
            s.map("phoneChanges").addProperty(str(u, "username"), true);
            return ok(new JsonPrimitive("验证通过"));
        });
        s.route("/api/user/NewChangePhoneValidatePwd", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("密码错误");
            }
            s.map("phoneChanges").addProperty(str(u, "username"), true);
            return ok(new JsonPrimitive("验证通过"));
        });

        // 更换手机号, step 2: a code to the new phone, then the change (username plain)
        s.route("/api/user/NewChangeNewPhoneSendCode", req -> {
            if (!s.map("phoneChanges").has(req.param("username"))) {
                return fail("请先完成安全验证");
            }
            return s.user(req.param("newPhone")) != null ? fail("该手机号已被注册") : LoginRoutes.sendCode(s, req.param("newPhone"));
        });
        s.route("/api/user/NewChangePhone", req -> {
            JsonObject u = s.user(req.param("username"));
            String phone = req.param("newPhone");
            if (u == null || !s.map("phoneChanges").has(req.param("username"))) {
                return fail("请先完成安全验证");
            }
            if (s.user(phone) != null) {
                return fail("该手机号已被注册");
            }
            if (!LoginRoutes.useCode(s, phone, req.param("code"))) {
                return fail("验证码错误");
            }
            s.map("phoneChanges").remove(req.param("username"));
            u.addProperty("username", phone);
            u.addProperty("phone", phone);
            return ok(null, "手机号修改成功");
        });

        // 注销账户: ids = RSA of the user's id, username plain; the user and its login go
        s.route("/api/user/delete", req -> {
            JsonObject u = s.find("users", "id", s.decrypt(req.param("ids")));
            if (u == null || !str(u, "username").equals(req.param("username"))) {
                return fail("用户不存在");
            }
            s.list("users").remove(u);
            return ok(null, "账户已注销");
        });

        // 身份证认证: credentials plain; the ID number (a final x is X) with its 6-digit service
        // password
        s.route("/api/user/checkID", req -> {
            JsonObject u = s.user(req.param("username"));
            if (u == null || !req.param("password").equals(str(u, "password"))) {
                return fail("请先登录");
            }
            String idCard = req.param("idCard").toUpperCase();
            JsonObject card = s.find("idCardRecords", "idCard", idCard);
            if (card == null || !str(card, "password").equals(req.param("idPawd"))) {
                return fail("身份证号或服务密码错误");
            }
            JsonObject owner = s.find("users", "idCard", idCard);
            if (owner != null && owner != u) {
                return fail("该身份证已被其他账户认证");
            }
            u.addProperty("idCard", idCard);
            u.addProperty("userLevel", "LV2");
            return ok(new JsonPrimitive("认证成功"));
        });

        // 初始密码修改: only a service password still at 666666 can be set this way
        s.route("/api/user/changeInitPwd", req -> {
            JsonObject card = s.find("idCardRecords", "idCard", req.param("idCard").toUpperCase());
            if (card == null) {
                return fail("没有该身份证的信息");
            }
            if (!"666666".equals(str(card, "password"))) {
                return fail("该身份证的密码已修改过");
            }
            card.addProperty("password", req.param("newPassword"));
            card.addProperty("operUser", req.param("operUser"));
            return ok(new JsonPrimitive("密码修改成功"));
        });

        // 商家认证: credentials plain; the application waits for the audit
        s.route("/api/user/approveBusiness", req -> {
            JsonObject u = s.user(req.param("username"));
            if (u == null || !req.param("password").equals(str(u, "password"))) {
                return fail("请先登录");
            }
            JsonObject a = new JsonObject();
            for (String f : new String[]{"name", "legal", "registerAddress", "contactPerson", "contactTel", "section",
                    "lat", "lng", "url", "licensePhoto", "businessPhoto"}) {
                a.addProperty(f, req.param(f));
            }
            if (str(a, "name").isEmpty() || str(a, "licensePhoto").isEmpty()) {
                return fail("请填写商家名称并上传营业执照");
            }
            a.add("userId", u.get("id"));
            a.addProperty("auditStatus", "auditing");
            a.addProperty("time", StartRoutes.now());
            s.list("businessApprovals").add(a);
            u.addProperty("auditStatus", "auditing");
            return ok(new JsonPrimitive("已提交，请等待审核"));
        });

        // 首页布局提交: RSA credentials; userModuleSort "9:id,10:id,..." (place:module id), kept on
        // the user and applied by /api/moduleSort/list
        s.route("/api/moduleSort/save", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("请先登录");
            }
            u.addProperty("moduleSort", req.param("userModuleSort"));
            return ok(null, "保存成功");
        });

        // 意见反馈 (portal host) and the list of one contact's feedback with the replies (second
        // portal host): content[] {content, time (ms), sfhf, hfnr}, newest first
        s.route("/api/opinion/submit", req -> {
            if (req.param("content").isEmpty()) {
                return fail("请填写意见内容");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", s.list("opinions").size() + 1);
            o.addProperty("contact", req.param("contact"));
            o.addProperty("content", req.param("content"));
            o.addProperty("time", System.currentTimeMillis());
            o.addProperty("sfhf", "未回复");
            o.addProperty("hfnr", "");
            s.list("opinions").add(o);
            return ok(null, "提交成功");
        });
        s.route("/api/opinion/list", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : s.objects("opinions")) {
                if (str(o, "contact").equals(req.param("contact"))) {
                    items.add(pick(o, "content", "time", "sfhf", "hfnr"));
                }
            }
            items.sort(Comparator.comparingDouble((JsonObject o) -> StartRoutes.number(str(o, "time"), 0)).reversed());
            return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
        });
    }

    /** The modules in their order; the user's own order of places 9 and on when id/verification name a user who saved one. */
    static List<JsonObject> moduleOrder(PortalServer s, PortalServer.Req req, List<JsonObject> modules) {
        JsonObject u = s.checkUser(req.param("id"), req.param("verification"));
        if (u == null || str(u, "moduleSort").isEmpty()) {
            return modules;
        }
        List<JsonObject> r = new ArrayList<>(modules);
        for (String place : str(u, "moduleSort").split(",")) {
            String[] p = place.split(":");
            int at = (int) StartRoutes.number(p[0], 0) - 1;
            JsonObject m = s.find("moduleSort", "id", p.length > 1 ? p[1] : "");
            if (at >= 0 && at < r.size() && m != null) {
                r.set(at, m);
            }
        }
        return r;
    }

    /** 修改密码: the user by the RSA name and old password; with the SMS code sent to the phone when byCode. */
    private static JsonObject changePassword(PortalServer s, PortalServer.Req req, boolean byCode) {
        JsonObject u = s.checkUser(req.param("username"), req.param("oldPassword"));
        String password = s.decrypt(req.param("newPassword"));
        if (u == null || password == null) {
            return fail("原密码错误");
        }
        if (byCode && !LoginRoutes.useCode(s, str(u, "phone"), req.param("code"))) {
            return fail("验证码错误");
        }
        u.addProperty("password", password);
        return ok(null, "密码修改成功");
    }
}
