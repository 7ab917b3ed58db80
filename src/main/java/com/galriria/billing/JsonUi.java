package com.galriria.billing;

import android.view.View;

import com.galriria.billing.utils.Json;

/**
 * Builds an UpayActivity's screen from its layout JSON.
 */
public interface JsonUi
{
	void doCreate(UpayActivity activity, Json layout);
	
	/**
	 * Takes a string id, not an Android resource id.
	 */
	View findView(String id);
	
	int getResultCode();
}
