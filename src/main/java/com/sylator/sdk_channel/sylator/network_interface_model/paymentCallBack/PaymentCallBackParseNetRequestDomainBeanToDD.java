/*
 * Validates a payment callback request and flattens it into the ten string parameters posted to
 * the payment callback URL. Only uid, uname and partnerOrderID are required; the other seven are
 * copied as they are.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

import android.content.res.Resources;
import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class PaymentCallBackParseNetRequestDomainBeanToDD implements
        IParseNetRequestDomainBeanToDataDictionary<SylatorPaymentCallBackRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorPaymentCallBackRequestBean netRequestDomainBean) throws Exception {
        // Resources are fetched once up front because any of the three checks may need a localized
        // message.
        Resources resources = SylatorSDK.getInstance.getApplication().getResources();
        // Checks run in the order uid, uname, partnerOrderID and stop at the first failure. For
        // example, an empty uid together with an empty uname throws only the uid message.
        if (TextUtils.isEmpty(netRequestDomainBean.getUid())) {
            throw new Exception(resources.getString(R.string.framework_tips_netRequestBean_valid_test_uidIsNull));
        }
        if (TextUtils.isEmpty(netRequestDomainBean.getUname())) {
            throw new Exception(resources.getString(R.string.framework_tips_netRequestBean_valid_test_unameIsNull));
        }
        if (TextUtils.isEmpty(netRequestDomainBean.getPartnerOrderID())) {
            throw new Exception(resources.getString(R.string.framework_tips_netRequestBean_valid_test_partenerOrderIDIsNull));
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", netRequestDomainBean.getUid());
        params.put("uname", netRequestDomainBean.getUname());
        // These fields are not checked, so a null getter result becomes a null value in the map,
        // which HashMap accepts.
        params.put("receipt", netRequestDomainBean.getReceipt());
        params.put("transid", netRequestDomainBean.getTransactionId());
        params.put("goodsid", netRequestDomainBean.getGoodsId());
        params.put("count", netRequestDomainBean.getCount());
        // The platform order id is sent under the key orderid, the same key the helper reads back
        // from the response.
        params.put("orderid", netRequestDomainBean.getPlatformOrderID());
        params.put("partnerorderid", netRequestDomainBean.getPartnerOrderID());
        params.put("amount", netRequestDomainBean.getAmount());
        params.put("currency", netRequestDomainBean.getCurrency());
        return params;
    }
}
