/*
 * Stand-in for the Chartboost ad SDK's error types (ad service, not rebuilt here); the stand-in reports no errors.
 */
package com.chartboost.sdk.Model;

public class CBError {

	public enum CBImpressionError {
	}

	public enum CBClickError {
	}
}
