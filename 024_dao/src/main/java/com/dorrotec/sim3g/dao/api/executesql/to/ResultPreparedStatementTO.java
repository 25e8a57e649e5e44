/*
 * Holds the outcome of running a prepared SQL statement: column names, each column's Java type,
 * the column names split into numeric and date groups, the row data and a set of parameter names.
 * Setters store the references they receive, so the caller and this object share the same
 * collections.
 */
package com.dorrotec.sim3g.dao.api.executesql.to;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResultPreparedStatementTO {
	private List<String> header;
	/**
	 * Maps a String key to a raw Class, so the element type of each Class is not checked by the
	 * compiler.
	 */
	private Map<String, Class> headerTypes;
	private List<String> headerTypeNumeric;
	private List<String> headerTypeDate;
	/**
	 * Holds one map per row, with String keys and untyped Object values.
	 */
	private List<Map<String, Object>> result;

	/**
	 * A Set, so each parameter name is kept at most once.
	 */
	private Set<String> nomeParametros;

	public List<String> getHeader() {
		return header;
	}

	public void setHeader(List<String> header) {
		this.header = header;
	}

	public Map<String, Class> getHeaderTypes() {
		return headerTypes;
	}

	public void setHeaderTypes(Map<String, Class> headerTypes) {
		this.headerTypes = headerTypes;
	}

	public List<String> getHeaderTypeNumeric() {
		return headerTypeNumeric;
	}

	public void setHeaderTypeNumeric(List<String> headerTypeNumeric) {
		this.headerTypeNumeric = headerTypeNumeric;
	}

	public List<String> getHeaderTypeDate() {
		return headerTypeDate;
	}

	public void setHeaderTypeDate(List<String> headerTypeDate) {
		this.headerTypeDate = headerTypeDate;
	}

	public List<Map<String, Object>> getResult() {
		return result;
	}

	public void setResult(List<Map<String, Object>> result) {
		this.result = result;
	}

	public Set<String> getNomeParametros() {
		return nomeParametros;
	}

	public void setNomeParametros(Set<String> nomeParametros) {
		this.nomeParametros = nomeParametros;
	}

}
