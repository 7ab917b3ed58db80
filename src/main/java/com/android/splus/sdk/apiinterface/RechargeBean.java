/*
 * Holds one recharge request as built by the game: server, role, amount, product, the game's order
 * number, pass-through data and payment method. Every field except initBean is set once in the
 * constructor and exposed only through getters, so the request cannot change after it is built.
 * initBean is attached later through setInitBean and stays null until then.
 */
package com.android.splus.sdk.apiinterface;

/**
 * 一次充值请求
 */
public class RechargeBean {

	private Integer serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	/**
	 * The amount is a float, so a value such as 0.1 is held approximately, not exactly.
	 */
	private float money;
	private String productId;
	private String productName;
	private String outOrderid;
	private String pext;
	private String mPayway;
	/**
	 * Not a constructor argument; setInitBean must be called before getInitBean returns anything
	 * but null.
	 */
	private InitBean initBean;

	/**
	 * @param outOrderid 游戏方订单号
	 * @param pext 透传参数（json，可含 identifier）
	 * @param payway 支付方式
	 */
	public RechargeBean(Integer serverId, String serverName, String roleId, String roleName,
			float money, String productId, String productName, String outOrderid, String pext,
			String payway) {
		this.serverId = serverId;
		this.serverName = serverName;
		this.roleId = roleId;
		this.roleName = roleName;
		this.money = money;
		this.productId = productId;
		this.productName = productName;
		this.outOrderid = outOrderid;
		this.pext = pext;
		this.mPayway = payway;
	}

	public Integer getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public float getMoney() {
		return money;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getOutOrderid() {
		return outOrderid;
	}

	public String getPext() {
		return pext;
	}

	public String getmPayway() {
		return mPayway;
	}

	public InitBean getInitBean() {
		return initBean;
	}

	public void setInitBean(InitBean initBean) {
		this.initBean = initBean;
	}

	@Override
	public String toString() {
		// Leaves out initBean and labels mPayway as "payway".
		return "RechargeBean [serverId=" + serverId + ", serverName=" + serverName + ", roleId=" + roleId
				+ ", roleName=" + roleName + ", money=" + money + ", productId=" + productId
				+ ", productName=" + productName + ", outOrderid=" + outOrderid + ", pext=" + pext
				+ ", payway=" + mPayway + "]";
	}
}
