/*
 * Serializable wrapper around one ProxyInfoPo, with a plain getter and setter; the field stays
 * null until it is set.
 */
package com.xz.model.vo;

import com.xz.model.po.ProxyInfoPo;
import java.io.Serializable;

public class ProxyInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private ProxyInfoPo proxyInfoPo;

	public ProxyInfoPo getProxyInfoPo() {
		return proxyInfoPo;
	}

	public void setProxyInfoPo(ProxyInfoPo proxyInfoPo) {
		this.proxyInfoPo = proxyInfoPo;
	}
}
