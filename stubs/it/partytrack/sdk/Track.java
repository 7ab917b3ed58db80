/*
 * Stand-in for the Partytrack ad-tracking SDK (ad tracking service, not rebuilt here).
 * It sends nothing; it records what it is told, in calls(), for tests.
 */
package it.partytrack.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Track {

	private static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	/** For tests only: what the tracker has been told, in order ("start 6180 KEY", "event 43979", ...). */
	public static List<String> calls() {
		return calls;
	}

	public static void start(Context context, int appId, String appKey) {
		calls.add("start " + appId + " " + appKey);
	}

	public static void event(int eventId) {
		calls.add("event " + eventId);
	}

	public static void payment(String itemName, float price, String currency, int count) {
		calls.add("payment " + itemName + " " + price + " " + currency + " " + count);
	}
}
