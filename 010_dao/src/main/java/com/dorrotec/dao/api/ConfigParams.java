/*
 * Holds a single deprecated string key constant.
 */
package com.dorrotec.dao.api;

@Deprecated
public class ConfigParams {
	@Deprecated
	public static final String MAX_RESULTS_PESQUISA_WEBAPP = "MAX_RESULTS_PESQUISA_WEBAPP";
}
