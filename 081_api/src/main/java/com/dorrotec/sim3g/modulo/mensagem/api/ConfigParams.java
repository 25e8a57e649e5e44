/*
 * Holds the configuration key names for the message module, including whether to send by e-mail
 * and how many days of message history to use.
 */
package com.dorrotec.sim3g.modulo.mensagem.api;

public class ConfigParams
{

	public static final String SIM3G_MENSAGEM_IDNENVIARPOREMAIL = "sim3g.mensagem.idnEnviarPorEmail";
	/**
	 * @deprecated Desconsiderar.
	 */
	@Deprecated
	public static final String SIM3G_MENSAGEM_IDNENVIARPORSMS = "sim3g.mensagem.idnEnviarPorSms";
	public static final String SIM3G_MENSAGEM_HISTORICO_QUANTIDADEDIAS = "sim3g.mensagem.historico.quantidadeDias";

}
