package com.jalbenex.payment.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentStatusBeanTest {

    @Test
    public void queryStringHoldsTheFieldsReadUrlEncoded() {
        PaymentStatusBean bean = new PaymentStatusBean("{\"referenceId\":\"ref 1\",\"version\":\"v1\",\"signature\":\"sig\","
                + "\"paymentId\":\"p&1\",\"amount\":500,\"channelId\":2,\"currencyCode\":\"MYR\",\"customerId\":\"a@b.c\","
                + "\"paymentStatusCode\":\"00\",\"paymentStatusDate\":\"2024-01-02T03:04:05\"}");
        // Keys in alphabetical order, form-encoded: space as +, @ as %40, & as %26, : as %3A;
        // signature is left out.
        assertEquals("amount=500&channelId=2&currencyCode=MYR&customerId=a%40b.c&paymentId=p%261&paymentStatusCode=00"
                + "&paymentStatusDate=2024-01-02T03%3A04%3A05&referenceId=ref+1&version=v1", bean.toQueryString());
        assertEquals("sig", bean.toFullParamMap().get("signature"));
        // Only the full map carries the signature.
        assertFalse(bean.toParamMap().containsKey("signature"));

        // not JSON: only the numeric fields, at 0
        assertEquals("amount=0&channelId=0", new PaymentStatusBean("not json").toQueryString());
    }
}
