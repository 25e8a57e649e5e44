/*
 * Turns the responses of a client-lookup web service, keyed by name in a map, into one
 * ConsultaClienteRespostaProcessadaTO. processarRetornoWebService checks the "receita_sintegra"
 * entry through ConsultaClienteWebserviceUtil, looks up the state and city records by name, takes
 * a SUFRAMA registration from the "receita_suframa" entry, and then copies the fields across in
 * serializeDadosCliente. The class keeps no state; every method is static, and each call builds
 * its own result. When the check fails, the error text comes from the code map in
 * ConsultaClienteConstants.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.webservice.consultacliente;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.ConsultaClienteConstants;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteReceitaCNPJResponseTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteRespostaProcessadaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteResultResponseTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteSintegraResponseTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteSuframaResponseTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteWebServiceResponseTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.webservice.consultacliente.util.ConsultaClienteWebserviceUtil;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.text.Normalizer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConsultaClienteProcessaResposta {

	public static ConsultaClienteRespostaProcessadaTO processarRetornoWebService(Map<String, ConsultaClienteWebServiceResponseTO> responseMap) throws WSException {
		ConsultaClienteRespostaProcessadaTO respostaProcessada = new ConsultaClienteRespostaProcessadaTO();
		ConsultaClienteWebserviceUtil consultaClienteWebUtil = new ConsultaClienteWebserviceUtil();
		// Conectou no Web Service e Resposta diferente de Vazia
		if (responseMap == null || responseMap.isEmpty()) {
			// A null or empty map returns an untouched result, so sucesso and msgErro keep the
			// TO's defaults.
			return respostaProcessada;
		}
		ConsultaClienteWebServiceResponseTO responseReceitaESintegra = responseMap.get("receita_sintegra");
		// A missing "receita_sintegra" key and a null value under it both end as a failure with a
		// fixed message.
		if (responseReceitaESintegra == null) {
			respostaProcessada.setSucesso(false);
			respostaProcessada.setMsgErro("Ocorreu um erro ao consultar o webservice: ");
		} else {
			// Retorno satisfaz as condições de sucesso
			if (consultaClienteWebUtil.validarRetornoOkSintegra(responseReceitaESintegra)) {

				// Mapear dados web service para objeto destino
				ConsultaClienteResultResponseTO consultaResult = responseReceitaESintegra.getConsultaResult();
				// Both combos start as the placeholder with id 0. They keep that value when
				// neither a Receita nor a Sintegra response is present.
				ComboTO ufComboTO = new ComboTO(0l, "--Selecione--");
				ComboTO cidadeComboTO = new ComboTO(0l, "--Selecione--");

				ConsultaClienteSintegraResponseTO sintegra = consultaResult.getSintegraResponse();
				ConsultaClienteReceitaCNPJResponseTO receitaCNPJResponse = consultaResult.getReceitaCNPJResponse();

				// preferencia para UF da receita Federal
				if (receitaCNPJResponse != null) {
					ufComboTO = buscarUnidadeFederativaPorUF(receitaCNPJResponse.getUf());
					// The city is searched inside the state just found. If no state matched, the
					// search runs with id 0. Accents are stripped first, so "São Paulo" is
					// searched as "Sao Paulo".
					cidadeComboTO = buscarCidadePorUF(ufComboTO.getIdLong(), removerAcento(receitaCNPJResponse.getMunicipio()));
				} else
					if (sintegra != null) {
						// Sintegra is used only when there is no Receita response at all, even if
						// Receita's UF matched no state.
						ufComboTO = buscarUnidadeFederativaPorUF(sintegra.getUf());
						cidadeComboTO = buscarCidadePorUF(ufComboTO.getIdLong(), removerAcento(sintegra.getMunicipio()));
					}

				// validar inscrição SUFRAMA
				String inscricaoSuframa = validarDadosSuframa(responseMap);

				// Serializar dados de receita e sintegra para a resposta processada
				serializeDadosCliente(responseReceitaESintegra, ufComboTO, cidadeComboTO, inscricaoSuframa, respostaProcessada);

				// Definir Sucesso como TRUE
				respostaProcessada.setSucesso(true);
				// msgErro is cleared so that the success result carries no error text.
				respostaProcessada.setMsgErro(null);
			} else {
				// Efetuar tratativa baseado no código de Erro retornado pelo
				// Web Service
				Map<Integer, String> respostasWebService = ConsultaClienteConstants.respostasWebService();
				// A code missing from the map leaves sucesso and msgErro untouched, so the caller
				// sees the TO defaults.
				if (respostasWebService.containsKey(responseReceitaESintegra.getTransactionResultTypeCode())) {
					String mensagemDeErro = respostasWebService.get(responseReceitaESintegra.getTransactionResultTypeCode());
					respostaProcessada.setSucesso(false);
					respostaProcessada.setMsgErro(mensagemDeErro);
				}

			}
		}
		return respostaProcessada;
	}

	private static String validarDadosSuframa(Map<String, ConsultaClienteWebServiceResponseTO> responseMap) {
		String inscricaoSuframa = null;
		// Takes the first entry whose situation equals "Habilitada", ignoring case. The method
		// returns null when the entry, its result or its list is missing or empty, or when no
		// entry matches.
		ConsultaClienteWebServiceResponseTO responseSuframa = responseMap.get("receita_suframa");
		if (responseSuframa != null && responseSuframa.getConsultaResult() != null && ModelUtil.listNotEmpty(responseSuframa.getConsultaResult().getSuframaResponseList())) {
			List<ConsultaClienteSuframaResponseTO> suframaResponseList = responseSuframa.getConsultaResult().getSuframaResponseList();
			for (ConsultaClienteSuframaResponseTO suframaResponse : suframaResponseList) {
				// Buscar o primeiro registro que tiver situação habilitada
				if ("Habilitada".equalsIgnoreCase(suframaResponse.getSituacaoCadastralAtual())) {
					inscricaoSuframa = suframaResponse.getInscricaoSuframa();
					break;
				}
			}
		}
		return inscricaoSuframa;
	}

	/**
	 * Fills the result in two passes, Receita first and Sintegra second. The order decides which
	 * source wins each field.
	 */
	private static void serializeDadosCliente(ConsultaClienteWebServiceResponseTO to, ComboTO ufComboTO, ComboTO cidadeComboTO, String inscricaoSuframa, ConsultaClienteRespostaProcessadaTO respostaProcessada) {
		ConsultaClienteResultResponseTO consultaResult = to.getConsultaResult();
		// Populate data in TO
		String localComplemento = null;
		ConsultaClienteReceitaCNPJResponseTO receitaFederalResponse = consultaResult.getReceitaCNPJResponse();
		if (receitaFederalResponse != null) {
			respostaProcessada.setNumeroInscricao(receitaFederalResponse.getNumeroInscricao());
			respostaProcessada.setNomeEmpresarial(receitaFederalResponse.getNomeEmpresarial());
			respostaProcessada.setNomeFantasia(receitaFederalResponse.getNomeFantasia());
			respostaProcessada.setAtividadeEconomicaPrincipalCodigoNorm(receitaFederalResponse.getAtividadeEconomicaPrincipalCodigoNorm());
			// contribuinte is true only when Receita's cadastral situation is "Ativa", ignoring
			// case.
			respostaProcessada.setContribuinte("Ativa".equalsIgnoreCase(receitaFederalResponse.getSituacaoCadastral()));
			respostaProcessada.setBairroDistrito(receitaFederalResponse.getBairroDistrito());
			respostaProcessada.setLogradouro(receitaFederalResponse.getLogradouro());
			respostaProcessada.setNumero(receitaFederalResponse.getNumero());
			respostaProcessada.setCep(receitaFederalResponse.getCep());
			respostaProcessada.setEnderecoEletronico(getRegistroPadrao(receitaFederalResponse.getEnderecoEletronico()));
			respostaProcessada.setTelefone(getRegistroPadrao(receitaFederalResponse.getTelefone()));
			if (StringUtil.isNotEmpty(receitaFederalResponse.getComplemento())) {
				localComplemento = receitaFederalResponse.getComplemento();
				// The complement is cut to 80 characters, so a 95-character value keeps its first
				// 80.
				if (localComplemento != null && localComplemento.length() > 80) {
					localComplemento = localComplemento.substring(0, 80);
				}
			}
		}
		// Sintegra's logradouro, numero and cep always overwrite Receita's, even when they are
		// null. Its phone and e-mail only fill values that are still empty.
		ConsultaClienteSintegraResponseTO sintegraResponse = consultaResult.getSintegraResponse();
		if (sintegraResponse != null) {
			String inscricaoEstadual = sintegraResponse.getInscricaoEstadual();
			// \D removes every non-digit, so "123.456.789-0" becomes "1234567890".
			if (inscricaoEstadual != null)
				respostaProcessada.setInscricaoEstadual(inscricaoEstadual.replaceAll("\\D", "").trim());
			respostaProcessada.setLogradouro(sintegraResponse.getLogradouro());
			respostaProcessada.setNumero(sintegraResponse.getNumero());
			respostaProcessada.setCep(sintegraResponse.getCep());

			// Na ordem: first->receita_federal.telefone then->
			// sintegra.telefone
			if (StringUtil.isEmpty(respostaProcessada.getTelefone()))
				respostaProcessada.setTelefone(getRegistroPadrao(sintegraResponse.getTelefone()));
			// Na ordem: first->receita_federal.enderecoEletronico then->
			// sintegra.email
			if (StringUtil.isEmpty(respostaProcessada.getEnderecoEletronico()))
				respostaProcessada.setEnderecoEletronico(getRegistroPadrao(sintegraResponse.getEmail()));
			// A non-empty Sintegra complement replaces the Receita one; otherwise the Receita
			// value stays.
			if (StringUtil.isNotEmpty(sintegraResponse.getComplemento())) {
				localComplemento = sintegraResponse.getComplemento();
				if (localComplemento.length() > 80)
					localComplemento = localComplemento.substring(0, 80);
			}

		}
		// Enviar IDs de UF e Cidade, visto que ja achamos pelo web service por
		// nome
		respostaProcessada.setUf(ufComboTO);
		// State and city are set even when they are the id-0 placeholders.
		respostaProcessada.setMunicipio(cidadeComboTO);
		respostaProcessada.setComplemento(localComplemento);
		// A null SUFRAMA registration leaves the TO's field as it was instead of writing null.
		if (inscricaoSuframa != null)
			respostaProcessada.setInscricaoSuframa(inscricaoSuframa);
	}

	private static ComboTO buscarUnidadeFederativaPorUF(String sglUF) throws WSException {
		// A null sigla makes trim throw NullPointerException. When no state matches, the method
		// returns the id-0 placeholder.
		UnidadeFederativa uf = UnidadeFederativaQueryBuilder.and().sigla(sglUF.trim(), true).getUniqueResult(false, true, false);
		return uf != null ? new ComboTO(uf) : new ComboTO(0L, "--Selecione--");
	}

	private static ComboTO buscarCidadePorUF(long idUF, String descricaoCidade) throws WSException {
		CidadeQueryBuilder query = new CidadeQueryBuilder();
		query.uf(idUF);
		// descricaoCidade comes from removerAcento, which passes null through, so a missing
		// municipality makes trim throw NullPointerException.
		query.descricaoEQ(descricaoCidade.trim());
		Cidade cidade = query.getUniqueResult(false, true, false);
		return cidade != null ? new ComboTO(cidade) : new ComboTO(0L, "--Selecione--");
	}

	/**
	 * Keeps the part before the first slash, so "1111-2222/3333-4444" gives "1111-2222". A value
	 * containing "NÃO CADASTRADO", or an empty value, gives null.
	 */
	private static String getRegistroPadrao(String valor) {
		String s = null;
		String retorno = null;
		if (StringUtil.isNotEmpty(valor)) {
			if (valor.contains("/"))
				retorno = valor.split("/")[0];
			else if (valor.contains("NÃO CADASTRADO"))
				return s;
			else
				retorno = valor;
		}
		// An empty first segment, as from "/1234", also ends as null.
		if (StringUtil.isNotEmpty(retorno))
			s = retorno;
		return s;
	}

	/**
	 * Remove os acentos de uma string.
	 * 
	 * @param str texto com acentos que serão retirados.
	 * @return a str somente com caracteres válidos.
	 */
	public static String removerAcento(String str) {
		// NFD splits an accented letter into its base letter and a combining mark, and the regex
		// then drops every non-ASCII character. So "Goiânia" becomes "Goiania", and other
		// non-ASCII characters are removed as well.
		return str != null ? Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "") : null;
	}
}
