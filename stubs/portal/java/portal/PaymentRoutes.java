// Server stand-in, written for this project: the property-fee payment service (payment_online,
// base <payment.url>/api/wuye/): estates, buildings and houses ("payEstates", "payBuildings",
// "payHouses"), the houses bound per user ("payBindings"), bills per house ("payBills"), payment
// orders ("payOrders"), coupons ("payCoupons"). Names, phones and ids the app encrypts with
// RSAUtils.KEY are decrypted with the server key; every "result" but UnionPay's is JSON encrypted
// with the app's public key (rsa-keys.properties: app.public), as RSAUtils.decryptByPrivateKey
// reads it. No pay channel reaches this server: an order stays unpaid ("paid": false) unless its
// state is changed by hand; a bill counts as paid when it has a "paidTime" or is in a paid order.
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.PortalServer.pick;
import static portal.PortalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;

final class PaymentRoutes {

    private static final String BASE = "/api/wuye/";

    private PaymentRoutes() {
    }

    static void register(final PortalServer s) throws IOException {
        final PublicKey appKey = appKey();

        // 小区名称查询 (transype 11): estates whose name holds xqname
        s.route(BASE + "xqlb", req -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject e : s.objects("payEstates")) {
                if (str(e, "communityName").contains(req.param("xqname"))) {
                    r.add(pick(e, "communityId", "communityName"));
                }
            }
            return sealed(appKey, data(r));
        });

        // 小区楼栋 (12): the buildings of the estate ldid
        s.route(BASE + "xqld", req -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject b : s.objects("payBuildings")) {
                if (str(b, "communityId").equals(req.param("ldid"))) {
                    r.add(pick(b, "buildingId", "buildingName"));
                }
            }
            return sealed(appKey, data(r));
        });

        // 小区服务 (13): the houses of the building id
        s.route(BASE + "xqfw", req -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject h : s.objects("payHouses")) {
                if (str(h, "buildingId").equals(req.param("id"))) {
                    r.add(pick(h, "houseId", "houseNo", "houseUnit"));
                }
            }
            return sealed(appKey, data(r));
        });

        // 服务绑定 (14): house id, the owner's name and the user's name (both RSA); the name must be the owner's
        s.route(BASE + "fwbd", req -> {
            String user = s.decrypt(req.param("username"));
            String owner = s.decrypt(req.param("usernameCH"));
            JsonObject house = s.find("payHouses", "houseId", req.param("id"));
            if (user == null || house == null) {
                return fail("房屋或用户信息有误");
            }
            if (!str(house, "owner").equals(owner)) {
                return fail("户主姓名与房屋登记不符");
            }
            if (binding(s, user, str(house, "houseId")) != null) {
                return fail("该房屋已绑定");
            }
            JsonObject b = new JsonObject();
            b.addProperty("id", String.valueOf(nextId(s.objects("payBindings"))));
            b.addProperty("username", user);
            b.addProperty("houseId", str(house, "houseId"));
            s.list("payBindings").add(b);
            return ok(null, "绑定成功");
        });

        // 已绑定服务 (username RSA): [{id, houseId, communityname, houseNo, name}]
        s.route(BASE + "cxbdfw", req -> {
            String user = s.decrypt(req.param("username"));
            if (user == null) {
                return fail("用户信息有误");
            }
            JsonArray r = new JsonArray();
            for (JsonObject b : s.objects("payBindings")) {
                if (user.equals(str(b, "username"))) {
                    JsonObject house = s.find("payHouses", "houseId", str(b, "houseId"));
                    JsonObject building = s.find("payBuildings", "buildingId", str(house, "buildingId"));
                    JsonObject estate = s.find("payEstates", "communityId", str(building, "communityId"));
                    JsonObject o = pick(b, "id", "houseId");
                    o.addProperty("communityname", str(estate, "communityName"));
                    o.addProperty("houseNo", str(house, "houseNo"));
                    o.addProperty("name", str(house, "owner"));
                    r.add(o);
                }
            }
            return sealed(appKey, r);
        });

        // 解除绑定: the binding id, the user's name (RSA)
        s.route(BASE + "jcbdfw", req -> {
            String user = s.decrypt(req.param("username"));
            JsonObject b = s.find("payBindings", "id", req.param("id"));
            if (b == null || user == null || !user.equals(str(b, "username"))) {
                return fail("未找到绑定记录");
            }
            s.list("payBindings").remove(b);
            return ok(null, "解绑成功");
        });

        // 欠费查询 (21): the unpaid bills of the house id
        s.route(BASE + "qfcx", req -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject bill : bills(s, req.param("id"))) {
                if (paidTime(s, bill).isEmpty()) {
                    r.add(pick(bill, "receivableLedgerId", "amount", "itemName", "startDate", "endDate"));
                }
            }
            return sealed(appKey, data(r));
        });

        // 统一下单 (31): billContent "ledgerId,amount,..." of unpaid bills of the house, with their
        // count and sum; result {remsg: RSA {billNo}, and the channel's pay data}
        s.route(BASE + "UnionPay", req -> {
            String name = s.decrypt(req.param("username"));
            String phone = s.decrypt(req.param("userphone"));
            String[] parts = req.param("billContent").split(",");
            JsonArray ids = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (int i = 0; i + 1 < parts.length; i += 2) {
                JsonObject bill = s.find("payBills", "receivableLedgerId", parts[i]);
                if (bill == null || !str(bill, "houseId").equals(req.param("id")) || !paidTime(s, bill).isEmpty()
                        || new BigDecimal(str(bill, "amount")).compareTo(new BigDecimal(parts[i + 1])) != 0) {
                    return fail("账单信息有误，请刷新后重试");
                }
                ids.add(parts[i]);
                sum = sum.add(new BigDecimal(parts[i + 1]));
            }
            if (name == null || phone == null || ids.size() == 0 || ids.size() != req.intParam("billCount", -1)
                    || sum.compareTo(new BigDecimal(req.param("totalAmount").isEmpty() ? "-1" : req.param("totalAmount"))) != 0) {
                return fail("订单信息有误");
            }
            JsonObject order = new JsonObject();
            order.addProperty("billNo", "WY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + (1000 + s.list("payOrders").size()));
            order.addProperty("houseId", req.param("id"));
            order.addProperty("username", name);
            order.addProperty("userphone", phone);
            order.addProperty("time", req.param("time"));
            order.addProperty("totalAmount", sum.setScale(2).toPlainString());
            order.addProperty("paytype", req.param("paytype"));
            order.add("bills", ids);
            order.addProperty("paid", false);
            s.list("payOrders").add(order);
            JsonObject remsg = new JsonObject();
            remsg.addProperty("billNo", str(order, "billNo"));
            JsonObject r = new JsonObject();
            r.addProperty("remsg", seal(appKey, remsg));
            if ("3".equals(req.param("paytype"))) {
                r.addProperty("tn", "TN" + str(order, "billNo"));
            } else {
                JsonObject pay = pick(order, "billNo", "totalAmount");
                pay.addProperty("payChannel", "1".equals(req.param("paytype")) ? "WXPay" : "AliPay");
                r.add("appPayRequest", pay);
            }
            return ok(r);
        });

        // 支付结果 (32): {resultCode: "NO" while the order is unpaid, "YES" once paid}
        s.route(BASE + "chaeckpay", req -> {
            JsonObject order = s.find("payOrders", "billNo", req.param("billNo"));
            if (order == null) {
                return fail("订单不存在");
            }
            JsonObject r = new JsonObject();
            r.addProperty("resultCode", order.get("paid").getAsBoolean() ? "YES" : "NO");
            return sealed(appKey, r);
        });

        // 优惠券 (33): the coupons of the phone (RSA) for the house id: {userPhone, houseId, dataCount}
        s.route(BASE + "chaeckyhj", req -> {
            String phone = s.decrypt(req.param("userphone"));
            if (phone == null) {
                return fail("手机号有误");
            }
            int n = 0;
            for (JsonObject c : s.objects("payCoupons")) {
                if (phone.equals(str(c, "userPhone")) && str(c, "houseId").equals(req.param("id"))) {
                    n++;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("userPhone", phone);
            r.addProperty("houseId", req.param("id"));
            r.addProperty("dataCount", n);
            return sealed(appKey, r);
        });

        // 历史缴费 (42): the bills of the house id paid in the month datetime ("yyyy-MM"), with their total
        s.route(BASE + "historypay", req -> {
            List<JsonObject> r = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject bill : bills(s, req.param("id"))) {
                if (!req.param("datetime").isEmpty() && paidTime(s, bill).startsWith(req.param("datetime"))) {
                    r.add(pick(bill, "itemName", "amount", "startDate", "endDate"));
                    total = total.add(new BigDecimal(str(bill, "amount")));
                }
            }
            JsonObject d = data(r);
            d.addProperty("totalAmount", total.setScale(2).toPlainString());
            return sealed(appKey, d);
        });
    }

    private static List<JsonObject> bills(PortalServer s, String houseId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject bill : s.objects("payBills")) {
            if (str(bill, "houseId").equals(houseId)) {
                r.add(bill);
            }
        }
        return r;
    }

    /** When the bill was paid: its own "paidTime", else the time of a paid order holding it; "" when unpaid. */
    private static String paidTime(PortalServer s, JsonObject bill) {
        if (!str(bill, "paidTime").isEmpty()) {
            return str(bill, "paidTime");
        }
        for (JsonObject order : s.objects("payOrders")) {
            if (order.get("paid").getAsBoolean()
                    && order.getAsJsonArray("bills").contains(new JsonPrimitive(str(bill, "receivableLedgerId")))) {
                return str(order, "time");
            }
        }
        return "";
    }

    private static JsonObject binding(PortalServer s, String user, String houseId) {
        for (JsonObject b : s.objects("payBindings")) {
            if (user.equals(str(b, "username")) && houseId.equals(str(b, "houseId"))) {
                return b;
            }
        }
        return null;
    }

    private static int nextId(List<JsonObject> items) {
        int max = 0;
        for (JsonObject o : items) {
            max = Math.max(max, Integer.parseInt(str(o, "id")));
        }
        return max + 1;
    }

    /** {dataCount, dataContent[]}, the form of the lists. */
    private static JsonObject data(List<JsonObject> items) {
        JsonArray content = new JsonArray();
        items.forEach(content::add);
        JsonObject d = new JsonObject();
        d.addProperty("dataCount", items.size());
        d.add("dataContent", content);
        return d;
    }

    private static JsonObject sealed(PublicKey appKey, JsonElement result) throws Exception {
        return ok(new JsonPrimitive(seal(appKey, result)));
    }

    /** The JSON text encrypted with the app's public key: 117-byte pieces, 128-byte blocks, Base64. */
    private static String seal(PublicKey appKey, JsonElement result) throws Exception {
        byte[] in = PortalServer.GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, appKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int off = 0;
        do {
            int len = Math.min(117, in.length - off);
            out.write(cipher.doFinal(in, off, len));
            off += len;
        } while (off < in.length);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static PublicKey appKey() throws IOException {
        File dataFile = new File(System.getProperty("portal.data", "stubs/portal/data.json"));
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(new File(dataFile.getAbsoluteFile().getParentFile(), "rsa-keys.properties"))) {
            p.load(in);
        }
        try {
            byte[] der = Base64.getMimeDecoder().decode(p.getProperty("app.public").trim());
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IOException("bad app.public: " + e, e);
        }
    }
}
