/*
 * Holds the fixed strings and the code-to-message table used when querying the customer lookup
 * webservice and reading its answer. The string constants are shared labels, JSON keys, setting
 * names and message prefixes. respostasWebService turns a numeric transaction result code into a
 * translated message through AppMessages. The class keeps no state, so it is only read through its
 * static members.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to;

import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;
import java.util.Map;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated.
 */
public final class ConsultaClienteConstants {

	/**
	 * Placeholder text for the first, empty entry of a selection combo.
	 */
	public static final String	COMBO_SELECIONE							= "--Selecione--";
	public static final String	CHAVE_RESPONSE_SINTEGRA					= "receita_sintegra";
	public static final String	CHAVE_RESPONSE_SUFRAMA					= "receita_suframa";
	/**
	 * Name of a setting; the constant's value is the name itself.
	 */
	public static final String	HABILITA_VALIDAR_CNPJ					= "HABILITA_VALIDAR_CNPJ";
	/**
	 * RESPONSE_SUCCESSFUL, RESPONSE_ERROR and ERROR end in ": " so that a value appended to them
	 * reads as a label followed by its content.
	 */
	public static final String	RESPONSE_SUCCESSFUL						= "Response isSuccessful: ";
	public static final String	RESPONSE_ERROR							= "Response msgError: ";
	public static final String	WEB_SERVICE_OFFLINE						= "Webservice offline";
	public static final String	ERROR									= "Ocorreu um erro ao consultar o webservice: ";
	public static final String	NAO_FOI_POSSIVEL_CONVERTER_JSON_ERRO	= "Não foi possivel converter o json de erro";
	/**
	 * Status text for an enabled Suframa registration.
	 */
	public static final String	RESPONSE_SUFRAMA_HABILITADO				= "Habilitada";
	public static final String	DADOS_NAO_CADASTRADOS					= "NÃO CADASTRADO";
	/**
	 * Result code of a successful transaction; the same value, 1, keys the success message in
	 * respostasWebService. Being an Integer, compare it with equals or against an int so it
	 * unboxes, since == between two Integer objects compares references.
	 */
	public static final Integer	WEB_SERVICE_TRANSACTION_RESULT_SUCCESS	= 1;
	/**
	 * Base address of the Sintegra query service; the trailing slash lets relative paths be
	 * appended directly.
	 */
	public static final String	URL_DIRECTDIGITAL_SINTEGRA				= "https://api.directdigital.com.br/";

	private ConsultaClienteConstants() {
	}

	/**
	 * Builds a new map on every call and resolves each message key through AppMessages at that
	 * moment. Codes 1 to 12 cover validation results. Codes 101 to 105 cover credit, concurrency,
	 * availability, credential and cancellation conditions. Code 255 is an internal error. A code
	 * outside these, such as 0, gives null from get.
	 */
	public static Map<Integer, String> respostasWebService() {
		// Initial capacity 0 only sizes the first table; the map grows as the 18 entries are
		// added.
		final Map<Integer, String> repostasWebService = new HashMap<>(0);
		repostasWebService.put(1, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.sucesso"));
		repostasWebService.put(2, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.sucesso.parcial"));
		repostasWebService.put(3, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.entrada.invalida"));
		repostasWebService.put(4, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.dados.indisponivel"));
		repostasWebService.put(5, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.dados.inexistente"));
		repostasWebService.put(6, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.parametro.invalido"));
		repostasWebService.put(7, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.parametro.nao.suportado"));
		repostasWebService.put(8, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.fonte.dados.indisponivel"));
		repostasWebService.put(9, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.timeout"));
		repostasWebService.put(10, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.limite.request"));
		repostasWebService.put(11, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.dados.remoto.invalido"));
		repostasWebService.put(12, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.trasacao.execucao"));
		repostasWebService.put(101, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.saldo.credito.insuficiente"));
		repostasWebService.put(102, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.limite.trasacao.simuntaneos.atingido"));
		repostasWebService.put(103, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.transacao.indisponivel"));
		repostasWebService.put(104, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.credencial.invalida"));
		repostasWebService.put(105, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.transacao.cancelada"));
		repostasWebService.put(255, AppMessages.get("standard.parceiro.consulta.cliente.webservice.msg.validacao.erro.interno"));
		return repostasWebService;
	}
}
