/*
 * Stand-in for the PayPal Android SDK (billing service, not rebuilt here): the confirmation of an
 * approved payment, as the JSON the app reads (response_type, response{...}, client{...}).
 */
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentConfirmation implements Parcelable
{
	private final String json;
	
	PaymentConfirmation(String json)
	{
		this.json = json;
	}
	
	public JSONObject toJSONObject()
	{
		try
		{
			return new JSONObject(json);
		}
		catch (JSONException e)
		{
			return null;
		}
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(json);
	}
	
	public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>()
	{
		@Override
		public PaymentConfirmation createFromParcel(Parcel source)
		{
			return new PaymentConfirmation(source.readString());
		}
		
		@Override
		public PaymentConfirmation[] newArray(int size)
		{
			return new PaymentConfirmation[size];
		}
	};
}
