package com.welmelia.b2b.youlunhai.bean;

/**
 * One price entry for one cabin type. VouageBean.listPrice holds a list of these.
 */
public class VouagePriceBean {

	/**
	 * 	同行价-标准  现返（成本价）
	 */
	public int peerPrice;

	/**
	 * 	Y为内舱 N为外舱
	 */
	public String cabinTypeEnd;

	/**
	 * 	该船类型最大入住人数
	 */
	public int maxInStay;

}
