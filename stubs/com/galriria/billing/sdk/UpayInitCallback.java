/* Stand-in for the Upay billing SDK (billing service, not rebuilt here). */
package com.galriria.billing.sdk;

public interface UpayInitCallback
{
	void onInitResult(int status, String message);
}
