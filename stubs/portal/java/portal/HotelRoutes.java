// Server stand-in, written for this project: the hotel service (胜利订房) under the hotel host's
// PREFIX /slgjeh/ — cities, hotels, one hotel with its rooms, comments, booking, my orders, one
// order, rating a stay — and the order data its Alipay and WeChat payments ask for (the payment
// itself is the billing stand-ins' part: they answer unpaid, so no order is ever marked paid).
// Seed state: "hotels" (each with its "rooms" {roomType, price, roompicture}), "hotelComments",
// "hotelOrders". Its replies are {"success": bool, "msg": ..., "data": ...}. The hotel and room
// pictures named in the seed are served as small solid-colour PNGs.
package portal;

import static portal.PortalServer.pick;
import static portal.PortalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

final class HotelRoutes {
    static final String P = "/slgjeh/";

    /** Order states (the app's Constant.orderStates): 0 等待商家接单, 2 离店, 3 已评价, 5 未付款 ... */
    static final String WAITING = "0", LEFT = "2", RATED = "3", UNPAID = "5";

    private HotelRoutes() {
    }

    static void register(final PortalServer s) {
        // 城市: the cities that have hotels, in the seed's order; data[] {city}
        s.route(P + "o/appHotel/hotelSiteList", req -> {
            Set<String> cities = new LinkedHashSet<>();
            for (JsonObject h : s.objects("hotels")) {
                cities.add(str(h, "city"));
            }
            JsonArray r = new JsonArray();
            for (String c : cities) {
                JsonObject o = new JsonObject();
                o.addProperty("city", c);
                r.add(o);
            }
            return ok(r, "");
        });

        // 酒店列表: by city (all when empty) and a key in the name or the introduction, paged by
        // pageNo/pageSize; data{list[] {id, hotelname, hotelprice (the cheapest room), starrating,
        // start, hotelpic, numcomment}, pageNo, pageSize, count}
        s.route(P + "o/appHotel/hotelList", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject h : s.objects("hotels")) {
                String key = req.param("key");
                if ((req.param("city").isEmpty() || req.param("city").equals(str(h, "city")))
                        && (str(h, "hotelname").contains(key) || str(h, "hotelintroduce").contains(key))) {
                    JsonObject r = pick(h, "id", "hotelname", "starrating", "start", "hotelpic");
                    r.addProperty("hotelprice", cheapest(h));
                    r.addProperty("numcomment", String.valueOf(comments(s, str(h, "id")).size()));
                    items.add(r);
                }
            }
            return ok(page(items, req.intParam("pageNo", 1), req.intParam("pageSize", 10)), "");
        });

        // 酒店详情: data{id, hotelname, pic, starrating, hotelintroduce, hotelphone, roomType[]
        // {roomType, roompicture, price}}
        s.route(P + "o/appHotel/details", req -> {
            JsonObject h = s.find("hotels", "id", req.param("hotelid"));
            if (h == null) {
                return fail("酒店不存在");
            }
            JsonObject r = pick(h, "id", "hotelname", "pic", "starrating", "hotelintroduce", "hotelphone");
            r.add("roomType", h.get("rooms"));
            return ok(r, "");
        });

        // 酒店评论: newest first, paged by pageSize and PageNo (as the app spells it);
        // data{list[] {score, customerId, commentTime, content}, pageNo, pageSize, count}
        s.route(P + "o/appHotelOrder/getOrderCommentList", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : comments(s, req.param("hotelId"))) {
                items.add(pick(c, "score", "customerId", "commentTime", "content"));
            }
            return ok(page(items, req.intParam("PageNo", 1), req.intParam("pageSize", 10)), "");
        });

        // 预订: a room of the hotel for a stay of whole nights; money = price x rooms x nights.
        // Paying online leaves the order 未付款 until paid, paying at the hotel puts it before the
        // hotel (等待商家接单). data{orderid, money, ordernum, ordergoodsid}
        s.route(P + "o/appHotelOrder/reservation", req -> {
            JsonObject h = s.find("hotels", "id", req.param("hotelid"));
            JsonObject room = h == null ? null : room(h, req.param("roomtype"));
            if (s.find("users", "id", req.param("customerid")) == null) {
                return fail("请先登录");
            } else if (room == null) {
                return fail("没有这个房型");
            } else if (req.param("name").isEmpty() || req.param("phone").isEmpty() || req.param("idcard").isEmpty()) {
                return fail("请填写完整订单信息");
            }
            int rooms = req.intParam("num", 0), people = req.intParam("people", 0);
            long nights = Math.round((StartRoutes.number(req.param("leavetime"), 0)
                    - StartRoutes.number(req.param("arrivetime"), 0)) / 86400000.0);
            if (rooms < 1 || rooms > 5 || people < 1 || people > 5) {
                return fail("房间数和人数应为1到5");
            } else if (nights < 1) {
                return fail("离店时间应大于入住时间");
            }
            int id = 9000;
            for (JsonObject o : s.objects("hotelOrders")) {
                id = Math.max(id, (int) StartRoutes.number(str(o, "id"), 0));
            }
            id++;
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(id));
            o.addProperty("ordergoodsId", "OG" + id);
            o.addProperty("orderNum", "HT" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            o.addProperty("customerid", req.param("customerid"));
            o.addProperty("hotelid", str(h, "id"));
            o.addProperty("hotelname", str(h, "hotelname"));
            o.addProperty("roomType", str(room, "roomType"));
            o.addProperty("arrivetime", req.param("arrivetime"));
            o.addProperty("leavetime", req.param("leavetime"));
            o.addProperty("days", String.valueOf(nights));
            o.addProperty("price", money(StartRoutes.number(str(room, "price"), 0) * rooms * nights));
            o.addProperty("name", req.param("name"));
            o.addProperty("number", String.valueOf(people));
            o.addProperty("roomnum", String.valueOf(rooms));
            o.addProperty("phone", req.param("phone"));
            o.addProperty("idcard", req.param("idcard"));
            o.addProperty("medicalTreatment", req.param("iseh"));
            o.addProperty("greenremarks", req.param("green"));
            o.addProperty("remarks", req.param("remark"));
            o.addProperty("payType", req.param("paytype"));
            o.addProperty("orderStatus", "0".equals(req.param("paytype")) ? UNPAID : WAITING);
            s.list("hotelOrders").add(o);
            JsonObject r = new JsonObject();
            r.add("orderid", o.get("id"));
            r.add("money", o.get("price"));
            r.add("ordernum", o.get("orderNum"));
            r.add("ordergoodsid", o.get("ordergoodsId"));
            return ok(r, "预订成功");
        });

        // 我的订单, newest first: orderListNC the unhandled ones (未付款, 等待商家接单, 等待导医确认),
        // orderListHs the booked ones (商家已接单, 入住中, 离店, 已评价), orderListAll all;
        // data{list[] {id, ordergoodsId, hotelname, roomType, days, price, orderStatus}, ...}
        s.route(P + "o/appHotelOrder/orderListNC", req -> orders(s, req, "0", "5", "7"));
        s.route(P + "o/appHotelOrder/orderListHs", req -> orders(s, req, "6", "1", "2", "3"));
        s.route(P + "o/appHotelOrder/orderListAll", req -> orders(s, req));

        // 订单详情 by ordergoodsid
        s.route(P + "o/appHotelOrder/orderDetails", req -> {
            JsonObject o = s.find("hotelOrders", "ordergoodsId", req.param("ordergoodsid"));
            if (o == null) {
                return fail("订单不存在");
            }
            return ok(pick(o, "orderStatus", "orderNum", "hotelname", "roomType", "days", "price", "name", "number",
                    "roomnum", "phone", "idcard", "medicalTreatment", "greenremarks", "remarks", "payType"), "");
        });

        // 评价: the customer's own order, after the stay (离店) and once; the comment goes to the
        // hotel's comments and the order becomes 已评价
        s.route(P + "o/appHotelOrder/orderEvaluate", req -> {
            JsonObject o = s.find("hotelOrders", "id", req.param("orderId"));
            if (o == null || !req.param("customerId").equals(str(o, "customerid"))) {
                return fail("订单不存在");
            } else if (!LEFT.equals(str(o, "orderStatus"))) {
                return fail("离店后才能评价，且只能评价一次");
            } else if (req.param("content").isEmpty()) {
                return fail("请填写评价内容");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s.list("hotelComments").size() + 1);
            c.add("hotelId", o.get("hotelid"));
            c.add("orderId", o.get("id"));
            c.addProperty("customerId", req.param("customerId"));
            c.addProperty("score", req.param("score"));
            c.addProperty("content", req.param("content"));
            c.addProperty("commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.list("hotelComments").add(c);
            o.addProperty("orderStatus", RATED);
            return ok(JsonNull.INSTANCE, "评价成功");
        });

        // 支付宝 order string / 微信 prepay data for an unpaid order of the customer, by its id
        // (ordernumber) and amount. The payment answers unpaid, so the order stays 未付款.
        s.route(P + "k/app/alipay/getAlipayOrderInfo", req -> {
            JsonObject o = payable(s, req);
            if (o == null) {
                return fail("订单不存在或无需支付");
            }
            return ok(new JsonPrimitive("app_id=stand-in&out_trade_no=" + str(o, "orderNum") + "&total_amount="
                    + str(o, "price") + "&subject=" + req.param("subject") + "&body=" + req.param("body")), "");
        });
        s.route(P + "k/app/wechat/getOrderInfo", req -> {
            JsonObject o = payable(s, req);
            if (o == null) {
                return fail("订单不存在或无需支付");
            }
            JsonObject r = new JsonObject();
            r.addProperty("partnerid", "stand-in");
            r.addProperty("prepayid", "wx" + str(o, "orderNum"));
            r.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            r.addProperty("packageValue", "Sign=WXPay");
            r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            r.addProperty("sign", "stand-in");
            return ok(r, "");
        });

        // the pictures the hotels name: the hotel's (hotel host) and the rooms' (pictures host)
        s.context(P + "upload/", ex -> picture(s, ex));
        s.context("/hotel-rooms/", ex -> picture(s, ex));
    }

    static JsonObject ok(JsonElement data, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("msg", msg);
        r.add("data", data);
        return r;
    }

    static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("msg", msg);
        r.add("data", JsonNull.INSTANCE);
        return r;
    }

    /** {list, pageNo, pageSize, count}; pageNo counts from 1. */
    static JsonObject page(List<JsonObject> items, int pageNo, int pageSize) {
        JsonObject p = PortalServer.page(items, pageNo, pageSize);
        JsonObject r = new JsonObject();
        r.add("list", p.get("content"));
        r.add("pageNo", p.get("number"));
        r.add("pageSize", p.get("size"));
        r.add("count", p.get("totalElements"));
        return r;
    }

    static List<JsonObject> comments(PortalServer s, String hotelId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : s.objects("hotelComments")) {
            if (hotelId.equals(str(c, "hotelId"))) {
                r.add(c);
            }
        }
        r.sort(Comparator.comparing((JsonObject c) -> str(c, "commentTime")).reversed());
        return r;
    }

    static JsonObject room(JsonObject hotel, String roomType) {
        for (JsonElement e : hotel.getAsJsonArray("rooms")) {
            if (roomType.equals(str(e.getAsJsonObject(), "roomType"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String cheapest(JsonObject hotel) {
        double min = Double.MAX_VALUE;
        for (JsonElement e : hotel.getAsJsonArray("rooms")) {
            min = Math.min(min, StartRoutes.number(str(e.getAsJsonObject(), "price"), min));
        }
        return money(min);
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    /** The customer's orders whose state is one of states (all when none), newest first. */
    static JsonObject orders(PortalServer s, PortalServer.Req req, String... states) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : s.objects("hotelOrders")) {
            if (req.param("customerid").equals(str(o, "customerid"))
                    && (states.length == 0 || Arrays.asList(states).contains(str(o, "orderStatus")))) {
                items.add(0, pick(o, "id", "ordergoodsId", "hotelname", "roomType", "days", "price", "orderStatus"));
            }
        }
        return ok(page(items, req.intParam("pageNo", 1), req.intParam("pageSize", 10)), "");
    }

    /** The customer's unpaid order with this id and amount, or null. */
    static JsonObject payable(PortalServer s, PortalServer.Req req) {
        JsonObject o = s.find("hotelOrders", "id", req.param("ordernumber"));
        return o != null && req.param("customerid").equals(str(o, "customerid")) && UNPAID.equals(str(o, "orderStatus"))
                && StartRoutes.number(req.param("money"), -1) == StartRoutes.number(str(o, "price"), -2) ? o : null;
    }

    /** A picture that a hotel or one of its rooms names, as a PNG of one colour; else 404. */
    static void picture(PortalServer s, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean named = false;
        for (JsonObject h : s.objects("hotels")) {
            named |= path.equals(str(h, "pic")) || path.equals(str(h, "hotelpic"));
            for (JsonElement r : h.getAsJsonArray("rooms")) {
                named |= path.equals(str(r.getAsJsonObject(), "roompicture"));
            }
        }
        if (!named) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
