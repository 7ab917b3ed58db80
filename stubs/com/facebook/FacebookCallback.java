/*
 * Stand-in for the Facebook Android SDK (sign-in service), not rebuilt here: the result callback of a sign-in.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
