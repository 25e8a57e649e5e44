/*
 * Mutable bean that groups cached query rows, kept as maps from String keys to values, with three
 * metadata values.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.cache;

import java.util.List;
import java.util.Map;

public class DashboardCacheResultSet {

	// DADOS A SEREM PERSISTIDOS NO CACHE
	private List<Map<String, Object>> result;
	/**
	 * This field and the two after it are boxed, so each stays null until its setter is called.
	 */
	private Long timeOutSql;
	private Long dataEntradaCache;
	private String sglFrequencia;

	public DashboardCacheResultSet() {
	}

	public List<Map<String, Object>> getResult() {
		return result;
	}

	public void setResult(List<Map<String, Object>> result) {
		// The caller's list is stored as is, not copied, so later changes to that list show
		// through getResult.
		this.result = result;
	}

	public Long getTimeOutSql() {
		return timeOutSql;
	}

	public void setTimeOutSql(Long timeOutSql) {
		this.timeOutSql = timeOutSql;
	}

	public Long getDataEntradaCache() {
		return dataEntradaCache;
	}

	public void setDataEntradaCache(Long dataEntradaCache) {
		this.dataEntradaCache = dataEntradaCache;
	}

	public String getSglFrequencia() {
		return sglFrequencia;
	}

	public void setSglFrequencia(String sglFrequencia) {
		this.sglFrequencia = sglFrequencia;
	}

}
