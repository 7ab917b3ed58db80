/*
 * Stand-in for the Sylator platform server (not rebuilt here): the order paths. /sylator/order makes a
 * platform order for a logged-in account; /sylator/vnptcharge charges a VNPT scratch card for an order and
 * refuses the card (unpaid) unless a test's own call to setCardPaid(true) makes it accept it.
 */
package standin;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class SylatorOrderPaths {

    /** Refusal codes (the SDK shows codes above 90000 as the server's). */
    public static final int NOT_LOGGED_IN = 90011;
    public static final int CARD_REFUSED = 90012;

    /** The face value the stand-in gives an accepted card. */
    public static final String CARD_AMOUNT = "10000";

    private static final AtomicInteger nextOrder = new AtomicInteger(1);
    private static volatile boolean cardPaid = false;

    private SylatorOrderPaths() {
    }

    /** For tests only: whether the next cards are accepted (paid). */
    public static void setCardPaid(boolean answerPaid) {
        cardPaid = answerPaid;
    }

    static void install() {
        StandInServer.route("/sylator/order", params -> {
            SylatorPlatformPaths.Account account = null;
            for (SylatorPlatformPaths.Account candidate : SylatorPlatformPaths.accounts().values()) {
                if (candidate.uid.equals(params.get("uid")) && candidate.token.equals(params.get("token"))) {
                    account = candidate;
                }
            }
            if (account == null) {
                return SylatorPlatformPaths.refuse(NOT_LOGGED_IN, "please log in again");
            }
            String orderId = "SY" + System.currentTimeMillis() + nextOrder.getAndIncrement();
            Map<String, String> order = new HashMap<String, String>(params);
            order.remove("_body");
            order.put("uname", account.uname);
            SylatorPlatformPaths.orders().put(orderId, order);
            return SylatorPlatformPaths.ok(new JSONObject().put("orderId", orderId));
        });
        StandInServer.route("/sylator/vnptcharge", params -> {
            Map<String, String> order = SylatorPlatformPaths.orders().get(String.valueOf(params.get("platformOrderID")));
            if (order == null) {
                return SylatorPlatformPaths.refuse(SylatorPlatformPaths.NO_SUCH_ORDER, "no such order");
            }
            if (!cardPaid) {
                return SylatorPlatformPaths.refuse(CARD_REFUSED, "The card is not valid or has already been used");
            }
            String transid = "VNPT-" + UUID.randomUUID();
            order.put("card", "charged");
            return SylatorPlatformPaths.ok(new JSONObject().put("transid", transid).put("amount", CARD_AMOUNT));
        });
    }
}
