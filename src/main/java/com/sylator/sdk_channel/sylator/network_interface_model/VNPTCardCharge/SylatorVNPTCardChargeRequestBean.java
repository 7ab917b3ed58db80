/*
 * Mutable holder for the seven values of a VNPTCardCharge request: productId, uid, token, seri,
 * mathe, MNCC and platformOrderID. The constructor sets all seven fields at once, and each field
 * then has a plain getter and setter.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

public final class SylatorVNPTCardChargeRequestBean {
	
	private String productId = null;
	private String uid = null;
	private String token = null;
	private String seri = null;
	private String mathe = null;
	private String MNCC =null;
	//订单号
	private String platformOrderID=null;
	public SylatorVNPTCardChargeRequestBean(String productId,
			String uid, String token, String seri, String mathe,String mNCC,String platformOrderID) {
		super();
		this.productId = productId;
		this.uid = uid;
		this.token = token;
		this.seri = seri;
		this.mathe = mathe;
		// No this prefix is needed because the parameter is spelled mNCC and the field is spelled
		// MNCC, so the name is not shadowed.
		MNCC = mNCC;
		this.platformOrderID=platformOrderID;
	}
	
	@Override
	public String toString() {
		// Builds a one-line debug string in which MNCC is wrapped in its own nested bracket after
		// mathe.
		return "SylatorVNPTCardChargeRequestBean [productId=" + productId
				+ ", uid=" + uid + ", token=" + token + ", seri=" + seri
				+ ", mathe=" + mathe + "[MNCC="+MNCC+"]";
	}
	
	public String getProductId() {
		return productId;
	}
	
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getSeri() {
		return seri;
	}
	public void setSeri(String seri) {
		this.seri = seri;
	}
	public String getMathe() {
		return mathe;
	}
	public void setMathe(String mathe) {
		this.mathe = mathe;
	}
	public String getMNCC() {
		return MNCC;
	}
	public void setMNCC(String mNCC) {
		MNCC = mNCC;
	}
	
	/**
	 * Returns whatever the constructor or setPlatformOrderID last stored, so it can be null if
	 * null was passed in.
	 */
	public String getPlatformOrderID() {
		return platformOrderID;
	}

	public void setPlatformOrderID(String platformOrderID) {
		this.platformOrderID = platformOrderID;
	}
	
	

}
