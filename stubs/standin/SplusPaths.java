/*
 * Stand-in for the Splus servers (game server: activation, login, order, role statistics; log server),
 * not rebuilt here. Paths as APIConstants.getSplusWebsite picks them for a server at 127.0.0.1:18089.
 * Each request's sign is checked with the app key of the one game it knows (assets/splusconfig.xml);
 * accounts and orders are kept in memory.
 */
package standin;

import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SplusPaths {

    /** The game of assets/splusconfig.xml. */
    static final String GAME_ID = "1001";
    static final String APP_KEY = "eagame1001key";

    private static final Map<String, List<Map<String, String>>> accepted = new ConcurrentHashMap<String, List<Map<String, String>>>();
    private static final Map<String, String> uids = new ConcurrentHashMap<String, String>();

    private SplusPaths() {
    }

    /** For tests only: the requests of a path that the server accepted, in order. */
    public static List<Map<String, String>> accepted(String path) {
        return accepted.computeIfAbsent(path, key -> Collections.synchronizedList(new ArrayList<Map<String, String>>()));
    }

    static void install() {
        StandInServer.route("/active", params -> {
            if (!signed(params, params.get("deviceno") + params.get("gameid") + params.get("partner") + params.get("referer") + params.get("time"))) {
                return refused("sign error");
            }
            return ok("/active", params).toString();
        });
        StandInServer.route("/login", params -> {
            if (!signed(params, params.get("deviceno") + params.get("gameid") + params.get("partner") + params.get("referer") + params.get("time"))) {
                return refused("sign error");
            }
            if (params.getOrDefault("partner_uid", "").isEmpty()) {
                return refused("no partner_uid");
            }
            String uid = uids.computeIfAbsent(params.get("partner") + ":" + params.get("partner_uid"), k -> String.valueOf(100000 + uids.size()));
            String username = "sp" + uid;
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            JSONObject data = new JSONObject()
                    .put("uid", uid)
                    .put("username", username)
                    .put("sessionID", md5(uid + timestamp + params.get("deviceno")))
                    .put("timestamp", timestamp)
                    .put("sign", md5(uid + username + timestamp + APP_KEY))
                    .put("partner_uid", params.get("partner_uid"))
                    .put("partner", Integer.parseInt(params.get("partner")))
                    .put("partnerCode", "eagame")
                    .put("partnerName", "EAGame")
                    .put("partnerUserName", params.getOrDefault("partner_username", ""));
            return ok("/login", params).put("data", data).toString();
        });
        StandInServer.route("/pay/order", params -> {
            if (!signed(params, params.get("gameid") + params.get("deviceno") + params.get("partner") + params.get("uid") + params.get("money") + params.get("time"))) {
                return refused("sign error");
            }
            if (!uids.containsValue(params.get("uid"))) {
                return refused("unknown user");
            }
            String orderid = "SP" + System.nanoTime();
            JSONObject data = new JSONObject()
                    .put("productId", params.get("productId"))
                    .put("partner", params.get("partner"))
                    .put("partnerCode", "eagame");
            return ok("/pay/order", params).put("orderid", orderid).put("data", data).toString();
        });
        StandInServer.route("/user/role", params -> {
            if (!signed(params, params.get("uid") + params.get("partner_uid") + params.get("roleId") + params.get("serverId") + params.get("time"))) {
                return refused("sign error");
            }
            return ok("/user/role", params).toString();
        });
        StandInServer.route("/log/client", params -> {
            if (!signed(params, params.get("gameid") + params.get("partner") + params.get("time"))) {
                return refused("sign error");
            }
            return ok("/log/client", params).toString();
        });
    }

    /** sign = lower-case MD5 of the request's own concatenation followed by the game's app key. */
    private static boolean signed(Map<String, String> params, String concatenation) throws Exception {
        return GAME_ID.equals(params.get("gameid")) && md5(concatenation + APP_KEY).equals(params.get("sign"));
    }

    private static JSONObject ok(String path, Map<String, String> params) throws Exception {
        accepted(path).add(params);
        return new JSONObject().put("code", 1).put("msg", "ok");
    }

    private static String refused(String msg) throws Exception {
        return new JSONObject().put("code", 0).put("msg", msg).toString();
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
