/*
 * Reads the two required values from the meta-data Bundle passed to the constructor and keeps them
 * as final strings. The constructor fails fast, so no instance exists unless both keys are
 * present.
 */
package com.sylator.sdk_channel.sylator;

import android.os.Bundle;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;

/**
 * 母包参数 (AndroidManifest.xml 中的 meta-data)
 */
public class SylatorSdkParams {

    private static final String PRODUCT_ID = "Sylator.productId";
    private static final String LOCATION = "Sylator.location";

    // 产品id
    private final String productId;
    // 语言: zh / en / vi / th
    private final String location;

    public SylatorSdkParams(Bundle metaData) throws Exception {
        productId = getRequiredString(metaData, PRODUCT_ID);
        location = getRequiredString(metaData, LOCATION);
    }

    private static String getRequiredString(Bundle metaData, String key) throws Exception {
        // When a key is missing, the Exception message is the localized resource text followed by
        // the key itself, so the log shows exactly which entry is absent.
        if (!metaData.containsKey(key)) {
            throw new Exception(SylatorSDK.getInstance.getApplication().getResources()
                    .getString(R.string.toast_sdk_key_parameters_missing) + key);
        }
        // String.valueOf turns a non-string meta-data value such as an integer into its text form,
        // and a key stored with a null value into "null".
        return String.valueOf(metaData.get(key));
    }

    public String getProductId() {
        return productId;
    }

    public String getLocation() {
        return location;
    }
}
