/*
 * Parameter keys read through IGetParam to configure the tax-calculation webservice: an
 * online-calculation switch, the base URL, whether authentication is used, and the login and
 * password.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice;

public class ECdaParamsProtheus {

	public static final String IMPOSTO_WEBSERVICE_UTILIZA_CALCULO_ONLINE  = "sim3g.protheus.pedido.imposto.utilizacalculoonline";
	
	/**
	 * Used both as the Retrofit base URL and as the address probed by the availability check.
	 */
	public static final String IMPOSTO_WEBSERVICE_URL						= "sim3g.protheus.pedido.imposto.webservice.url";
	
	public static final String IMPOSTO_WEBSERVICE_AUTENTICACAO				= "sim3g.protheus.pedido.imposto.webservice.autenticacao";
	
	public static final String IMPOSTO_WEBSERVICE_AUTENTICACAO_LOGIN		= "sim3g.protheus.pedido.imposto.webservice.autenticacao.login";
	
	public static final String IMPOSTO_WEBSERVICE_AUTENTICACAO_SENHA		= "sim3g.protheus.pedido.imposto.webservice.autenticacao.senha";
	
	
}
