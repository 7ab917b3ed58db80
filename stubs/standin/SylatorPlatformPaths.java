/*
 * Stand-in for the Sylator platform server (not rebuilt here): the user-verify and payment-callback paths,
 * and the in-memory accounts and orders that all the Sylator paths share.
 */
package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class SylatorPlatformPaths {

    /** Refusal codes (the SDK shows codes above 90000 as the server's). */
    public static final int USER_VERIFY_FAILED = 90002;
    public static final int NO_SUCH_ORDER = 90010;

    /** One platform account. */
    public static final class Account {
        public String uid;
        public String uname;
        public String password;
        public String email;
        public String token;
    }

    private static final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
    private static final Map<String, Map<String, String>> orders = new ConcurrentHashMap<String, Map<String, String>>();
    private static final AtomicInteger nextUid = new AtomicInteger(10001);

    private SylatorPlatformPaths() {
    }

    /** Accounts keyed by uname. */
    public static Map<String, Account> accounts() {
        return accounts;
    }

    /** Orders keyed by platform order id, each a map of its fields. */
    public static Map<String, Map<String, String>> orders() {
        return orders;
    }

    public static Account createAccount(String uname, String password, String email) {
        Account account = new Account();
        account.uid = String.valueOf(nextUid.getAndIncrement());
        account.uname = uname;
        account.password = password;
        account.email = email;
        account.token = UUID.randomUUID().toString();
        accounts.put(uname, account);
        return account;
    }

    /** {"code":0,"msg":"ok","data":data} */
    public static String ok(JSONObject data) throws JSONException {
        return new JSONObject().put("code", 0).put("msg", "ok").put("data", data == null ? new JSONObject() : data).toString();
    }

    /** {"code":code,"msg":msg} */
    public static String refuse(int code, String msg) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg).toString();
    }

    static void install() {
        StandInServer.route("/sylator/userverify", params -> {
            Account account = accounts.get(String.valueOf(params.get("username")));
            if (account == null || !account.uid.equals(params.get("userid")) || !account.token.equals(params.get("token"))) {
                return refuse(USER_VERIFY_FAILED, "user verify failed");
            }
            return ok(new JSONObject().put("userid", account.uid).put("username", account.uname));
        });
        StandInServer.route("/sylator/paymentcallback", params -> {
            Map<String, String> order = orders.get(String.valueOf(params.get("orderid")));
            if (order == null) {
                return refuse(NO_SUCH_ORDER, "no such order");
            }
            order.put("callback", "received");
            order.put("transid", String.valueOf(params.get("transid")));
            order.put("amount", String.valueOf(params.get("amount")));
            return ok(new JSONObject().put("orderid", params.get("orderid")));
        });
    }
}
