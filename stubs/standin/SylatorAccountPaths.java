/*
 * Stand-in for the Sylator platform server's account paths (not rebuilt here): login, register,
 * guest ("try game") login, guest bind, change password, forgot password and third-party login
 * (a Facebook token is checked against the Facebook stand-in's),
 * on the in-memory accounts of SylatorPlatformPaths.
 */
package standin;

import static standin.SylatorPlatformPaths.accounts;
import static standin.SylatorPlatformPaths.createAccount;
import static standin.SylatorPlatformPaths.ok;
import static standin.SylatorPlatformPaths.refuse;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class SylatorAccountPaths {

    /** Refusal codes (the SDK shows codes above 90000 as the server's). */
    public static final int WRONG_PASSWORD = 90020;
    public static final int USERNAME_TAKEN = 90021;
    public static final int NO_SUCH_ACCOUNT = 90022;
    public static final int NOT_SIGNED_IN = 90023;
    public static final int BAD_THIRD_PARTY_DATA = 90024;

    private static final AtomicInteger nextGuest = new AtomicInteger(1);

    private SylatorAccountPaths() {
    }

    /** The session of an account: its uid, uname and token. */
    private static String session(SylatorPlatformPaths.Account account) throws JSONException {
        return ok(new JSONObject().put("uid", account.uid).put("uname", account.uname).put("token", account.token));
    }

    /** The account of a signed-in user, when uname and token match. */
    private static SylatorPlatformPaths.Account signedIn(String uname, String token) {
        SylatorPlatformPaths.Account account = accounts().get(String.valueOf(uname));
        return account != null && account.token.equals(token) ? account : null;
    }

    static void install() {
        StandInServer.route("/sylator/login", params -> {
            SylatorPlatformPaths.Account account = accounts().get(String.valueOf(params.get("username")));
            if (account == null || !account.password.equals(params.get("password"))) {
                return refuse(WRONG_PASSWORD, "Wrong username or password");
            }
            return session(account);
        });
        StandInServer.route("/sylator/register", params -> {
            String username = params.get("username");
            if (accounts().containsKey(username)) {
                return refuse(USERNAME_TAKEN, "Username already exists");
            }
            return session(createAccount(username, params.get("password"), params.get("email")));
        });
        StandInServer.route("/sylator/trygame", params ->
                session(createAccount("guest" + nextGuest.getAndIncrement() + "@mobile", UUID.randomUUID().toString(), "")));
        StandInServer.route("/sylator/bind", params -> {
            SylatorPlatformPaths.Account guest = signedIn(params.get("trygameusername"), params.get("token"));
            if (guest == null || !guest.uname.endsWith("@mobile")) {
                return refuse(NOT_SIGNED_IN, "Guest account not signed in");
            }
            String username = params.get("username");
            if (accounts().containsKey(username)) {
                return refuse(USERNAME_TAKEN, "Username already exists");
            }
            // the guest account (its uid) becomes the formal account
            accounts().remove(guest.uname);
            guest.uname = username;
            guest.password = params.get("password");
            guest.email = params.get("email");
            accounts().put(username, guest);
            return session(guest);
        });
        StandInServer.route("/sylator/changepassword", params -> {
            SylatorPlatformPaths.Account account = signedIn(params.get("username"), params.get("token"));
            if (account == null) {
                return refuse(NOT_SIGNED_IN, "Account not signed in");
            }
            if (!account.password.equals(params.get("oldpassword"))) {
                return refuse(WRONG_PASSWORD, "Wrong old password");
            }
            account.password = params.get("newpassword");
            return ok(null);
        });
        StandInServer.route("/sylator/forgotpassword", params -> {
            if (!accounts().containsKey(String.valueOf(params.get("username")))) {
                return refuse(NO_SUCH_ACCOUNT, "Account does not exist");
            }
            // a real server mails the account a way to reset its password
            return ok(null);
        });
        StandInServer.route("/sylator/thirdpartylogin", params -> {
            JSONObject thirdParty = new JSONObject(String.valueOf(params.get("jsondata")));
            String uid = thirdParty.optString("uid");
            if (uid.isEmpty() || thirdParty.optString("token").isEmpty()) {
                return refuse(BAD_THIRD_PARTY_DATA, "Third-party login data missing");
            }
            // Facebook verifies its token: here, the token that the Facebook stand-in gave its user
            if ("facebook".equals(params.get("platform")) && !LoginManager.TOKEN.equals(thirdParty.optString("token"))) {
                return refuse(BAD_THIRD_PARTY_DATA, "Facebook token not verified");
            }
            String uname = uid + "@" + params.get("platform");
            SylatorPlatformPaths.Account account = accounts().get(uname);
            return session(account != null ? account : createAccount(uname, "", ""));
        });
    }
}
