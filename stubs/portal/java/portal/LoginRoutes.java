// Server stand-in, written for this project: the paths of the login, register and
// forgotten-password screens (login/) and of the push channel. There is no SMS gateway here: a
// code that is "sent" is kept per phone number and printed on the stand-in's console.
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.PortalServer.str;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.imageio.ImageIO;

final class LoginRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Seven-segment digits 0-9: bit 0..6 = top, upper right, lower right, bottom, lower left, upper left, middle. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private LoginRoutes() {
    }

    static void register(final PortalServer s) {
        // 图片验证码: a new 4-digit code for the phoneid, kept in "captchas" until loginNew1 or
        // sendValidateCodeNew uses it; the picture (PNG, Base64) is in "code"
        s.route("/api/user/createBufferedImageBase64", req -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            s.map("captchas").addProperty(req.param("phoneid"), code);
            JsonObject r = ok(null);
            r.addProperty("code", Base64.getEncoder().encodeToString(png(code)));
            return r;
        });

        // 手机号是否可注册: result true when no user has it
        s.route("/api/user/checkUserName2", req -> ok(new JsonPrimitive(s.user(s.decrypt(req.param("username"))) == null)));

        // 注册短信: phone and imagecode Base64; the picture's code for the phoneid must match
        s.route("/api/user/sendValidateCodeNew", req -> {
            String captcha = str(s.map("captchas"), req.param("phoneid"));
            s.map("captchas").remove(req.param("phoneid"));
            if (captcha.isEmpty() || !captcha.equals(unbase64(req.param("imagecode")))) {
                return fail("图片验证码错误");
            }
            String phone = unbase64(req.param("phone"));
            return s.user(phone) != null ? fail("手机号已经存在") : sendCode(s, phone);
        });

        // 注册: password = Base64 of the password plus one random digit, phone plain, the SMS code
        s.route("/api/user/registerNew2", req -> {
            String phone = req.param("phone");
            if (!useCode(s, phone, req.param("code"))) {
                return fail("短信验证码错误");
            }
            if (s.user(phone) != null) {
                return fail("手机号已经存在");
            }
            String password = req.param("password");
            int id = 10001; // above every user id that a seeded item names
            for (JsonObject u : s.objects("users")) {
                id = Math.max(id, u.get("id").getAsInt() + 1);
            }
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("username", phone);
            u.addProperty("password", unbase64(password.substring(0, Math.max(0, password.length() - 1))));
            u.addProperty("phone", phone);
            u.addProperty("userLevel", "LV1");
            u.addProperty("integral", 0);
            s.list("users").add(u);
            return ok(new JsonPrimitive("注册成功"), "注册成功");
        });

        // 找回密码短信: username RSA; the user must exist
        s.route("/api/user/forgotSendCode", req -> {
            String phone = s.decrypt(req.param("username"));
            return s.user(phone) == null ? fail("该手机号未注册") : sendCode(s, phone);
        });

        // 找回密码: username and newPassword RSA, the SMS code
        s.route("/api/user/forgot", req -> {
            String phone = s.decrypt(req.param("username"));
            String password = s.decrypt(req.param("newPassword"));
            JsonObject u = s.user(phone);
            if (u == null || password == null) {
                return fail("用户名或密码错误");
            }
            if (!useCode(s, phone, req.param("code"))) {
                return fail("短信验证码错误");
            }
            u.addProperty("password", password);
            return ok(null, "密码修改成功");
        });

        // 推送通道: username RSA, channelId, type ("2" = Android), kept on the user
        s.route("/api/user/updateChannelId", req -> {
            JsonObject u = s.user(s.decrypt(req.param("username")));
            if (u == null) {
                return fail("用户不存在");
            }
            u.addProperty("channelId", req.param("channelId"));
            u.addProperty("channelType", req.param("type"));
            return ok(null);
        });
    }

    /** "Sends" a 6-digit SMS code: kept in "smsCodes" by phone and printed on the console. */
    static JsonObject sendCode(PortalServer s, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.map("smsCodes").addProperty(phone, code);
        System.out.println("[portal] 短信验证码 " + phone + ": " + code);
        return ok(null, "验证码已发送");
    }

    /** Whether code is the one last sent to phone; a matching code is used up. */
    static boolean useCode(PortalServer s, String phone, String code) {
        JsonObject codes = s.map("smsCodes");
        if (phone == null || code.isEmpty() || !code.equals(str(codes, phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private static String unbase64(String value) {
        try {
            return new String(Base64.getMimeDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** The code drawn as seven-segment digits (no fonts needed), as PNG. */
    private static byte[] png(String code) throws IOException {
        BufferedImage img = new BufferedImage(20 * code.length() + 12, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF3FA));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x1F4E9A));
        for (int i = 0; i < code.length(); i++) {
            int x = 8 + 20 * i;
            int[][] parts = {{x, 4, 12, 3}, {x + 10, 4, 3, 14}, {x + 10, 17, 3, 14}, {x, 28, 12, 3},
                    {x - 1, 17, 3, 14}, {x - 1, 4, 3, 14}, {x, 16, 12, 3}};
            for (int k = 0; k < 7; k++) {
                if ((SEGMENTS[code.charAt(i) - '0'] >> k & 1) != 0) {
                    g.fillRect(parts[k][0], parts[k][1], parts[k][2], parts[k][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
