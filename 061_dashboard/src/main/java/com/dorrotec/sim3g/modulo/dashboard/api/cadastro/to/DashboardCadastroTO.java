/*
 * Transfer object holding a dashboard URL, a timeout and a theme string.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.cadastro.to;

import org.apache.commons.lang.StringUtils;

public class DashboardCadastroTO {

	private String url;
	private Integer timeout;

	private String temaTabAvancada;

	public DashboardCadastroTO() {
	}

	public DashboardCadastroTO(String url, Integer timeout, String temaTabAvancada) {
		this.url = url;
		this.timeout = timeout;
		this.temaTabAvancada = temaTabAvancada;
	}

	public String getUrl() {
		if (this.url != null) {
			// Only one trailing slash is removed per call, and the result is written back to the
			// field: "x//" reads as "x/" the first time and as "x" the next time.
			url = StringUtils.removeEnd(this.url, "/");
		}
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Integer getTimeout() {
		return timeout;
	}

	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

	public String getTemaTabAvancada() {
		return temaTabAvancada;
	}

	public void setTemaTabAvancada(String temaTabAvancada) {
		this.temaTabAvancada = temaTabAvancada;
	}

}
