/*
 * Stand-in for the Chartboost ad SDK's logging levels (ad service, not rebuilt here).
 */
package com.chartboost.sdk.Libraries;

public class CBLogging {

	public enum Level {
		ALL
	}
}
