package com.pelvevik.yizhixue.city.view.inter;

/**
 * Receives the chosen address text and the id of its deepest level.
 */
public interface SelectAddressInterface {

	/**
	 * 传入所选地址名, 地址的id
	 * @param addressName
	 * @param addreddId
	 */
	void setAreaString(String addressName, String addreddId);

}
