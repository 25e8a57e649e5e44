/*
 * Cleans and checks the two approval notes (the main one and the "Comp" one) typed for a survey
 * result, and formats stored notes for display. An instance holds the result, its survey and the
 * raw note texts, and a new BuscasValidacaoObservacaoAprovacao does the lookups. When the survey
 * marks a note field as NUMERICO, the text is parsed to a BigDecimal. It is then checked against a
 * validation rule loaded for the survey: the main note uses the rule with the lowest ordem, the
 * Comp note the one with the highest. The static formatting methods need no instance and only
 * rewrite numeric notes to two decimal places.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.enums.EPesquisaTipoCampoObsAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergTipoValid;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.exception.PesquisaObservacaoAprovacaoInvalidaException;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.EPesquisaTipoValidacaoObservacaoAprovacao;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.service.BuscasValidacaoObservacaoAprovacao;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class PesquisaObservacaoAprovacaoLogic {

	private final PesquisaResultado pesquisaResultado;
	private final Pesquisa pesquisa;
	private final String observacaoAprovacao;
	private final String observacaoAprovacaoComp;
	private final BuscasValidacaoObservacaoAprovacao repository;

	public PesquisaObservacaoAprovacaoLogic(PesquisaResultado pesquisaResultado, Pesquisa pesquisa, String observacaoAprovacao, String observacaoAprovacaoComp) {
		super();
		
		this.pesquisaResultado = pesquisaResultado;
		this.pesquisa = pesquisa;
		this.observacaoAprovacao = observacaoAprovacao;
		this.observacaoAprovacaoComp = observacaoAprovacaoComp;
		this.repository = new BuscasValidacaoObservacaoAprovacao();
		
	}
	
	public String tratarEValidarObservacaoAprovacao(){

		try {
			String s = null;
			// A zero enable flag skips everything and the method returns null, whatever note was
			// given.
			if(this.pesquisa.getIdnHabilitaObsAprovacao() != 0){
				String sglTipoCampoObsAprovacao = this.pesquisa.getSglTipoCampoObsAprovacao();
				// Only NUMERICO notes are parsed and validated; any other field type, including a
				// null type, returns the raw text unchanged.
				if(EPesquisaTipoCampoObsAprovacao.NUMERICO.toString().equals(sglTipoCampoObsAprovacao)){
					BigDecimal valor = parseNumberObservacaoAprovacao(this.observacaoAprovacao);
					validarObservacaoAprovacao(valor);
					// A blank note parses to null, which is still passed to the validator, but
					// then yields a null result instead of a string.
					if(valor != null){
						s = valor.toString();
					}
				}else{
					s = this.observacaoAprovacao;
				}
			}
			return s;	
		} catch (PesquisaObservacaoAprovacaoInvalidaException e) {
			throw e;
		}catch (final Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * Same flow as the main note, but it reads the field type from getSglTipoCampoObsAprovacao2
	 * and checks against the last rule in ordem. It is still gated by the single shared enable
	 * flag.
	 */
	public String tratarEValidarObservacaoAprovacaoComp(){

		try {
			
			String s = null;
			if(this.pesquisa.getIdnHabilitaObsAprovacao() != 0){
				String sglTipoCampoObsAprovacaoComp = this.pesquisa.getSglTipoCampoObsAprovacao2();
				if(EPesquisaTipoCampoObsAprovacao.NUMERICO.toString().equals(sglTipoCampoObsAprovacaoComp)){
					BigDecimal valor = parseNumberObservacaoAprovacao(this.observacaoAprovacaoComp);
					validarObservacaoAprovacaoComp(valor);
					if(valor != null){
						s = valor.toString();
					}
				}else{
					s = this.observacaoAprovacaoComp;
				}
			}
			return s;
		} catch (PesquisaObservacaoAprovacaoInvalidaException e) {
			throw e;
		}catch (final Exception e) {
			throw new RuntimeException(e);
		}

	}
	
	private BigDecimal parseNumberObservacaoAprovacao(String observacaoAprovacao){
		// Blank text, meaning null, empty or whitespace only, becomes null rather than zero, so
		// "no answer" stays apart from "0".
		return StringUtils.isBlank(observacaoAprovacao) ? null : DecimalUtils.parseDecimal(observacaoAprovacao);
	}
	
	private void validarObservacaoAprovacao(BigDecimal valor)
		throws Exception {

		// The rules are fetched again on every call, so validating both notes costs two lookups.
		List<PesquisaPergTipoValid> validacoes = buscarValidacao();
		if (!ModelUtil.listIsEmpty(validacoes)) {
			
			PesquisaPergTipoValid validacao = validacoes.get(0);
			 
			validarObservacao(valor, validacao);
		}
	}

	private void validarObservacaoAprovacaoComp(BigDecimal valor)
		throws Exception {

		List<PesquisaPergTipoValid> validacoes = buscarValidacao();
		if (!ModelUtil.listIsEmpty(validacoes)) {
			
			// With one rule only, first and last are the same entry, so both notes are checked
			// against it.
			PesquisaPergTipoValid validacao = validacoes.get(validacoes.size() - 1);
			 
			validarObservacao(valor, validacao);
		}
	}

	private void validarObservacao(BigDecimal valor, PesquisaPergTipoValid validacao) throws Exception {
		// The reference value is this same result's answer to the question the rule points at; a
		// blank answer reaches the validator as null.
		String resposta = buscarRespostaPerguntaValidavel(validacao);

		BigDecimal valorResposta = parseNumberObservacaoAprovacao(resposta);
		
		// valueOf throws IllegalArgumentException for an unknown code, and the public method wraps
		// it in a RuntimeException.
		EPesquisaTipoValidacaoObservacaoAprovacao tipoValidacao = EPesquisaTipoValidacaoObservacaoAprovacao.valueOf(validacao.getSglTipoValidacao());
		
		tipoValidacao.getValidador().validar(valor, valorResposta);
	}

	private String buscarRespostaPerguntaValidavel(PesquisaPergTipoValid validacao) throws DAOException  {
		long idPesquisaPergunta = validacao.getPesquisaPergunta().getPK();
		return repository.buscarResposaPerguntaValidavel(idPesquisaPergunta, pesquisaResultado.getPK());
	}

	private List<PesquisaPergTipoValid> buscarValidacao() throws Exception {
		List<PesquisaPergTipoValid> validacoes = repository.buscarValidacoesPorPesquisa(pesquisa.getIdPesquisa());
		// An empty result is turned into null, so callers test it with listIsEmpty before
		// indexing.
		if (ModelUtil.listIsEmpty(validacoes)) {
			validacoes = null;
		}else{
			 
			// This sorts the fetched list in place, ascending by ordem; equal ordem values keep
			// their fetched order because List.sort is stable.
			validacoes.sort(new Comparator<PesquisaPergTipoValid>() {
				 
				@Override
				public int compare(PesquisaPergTipoValid o1, PesquisaPergTipoValid o2) {
					return Long.compare(o1.getOrdem(), o2.getOrdem());
				}
			});
		}
		return validacoes;
	}
	
	public static String formatarObservacaoAprovacao(PesquisaResultado pesquisaResultado){

		String observacaoAprovacao = pesquisaResultado.getObservacaoAprovacao();
		
		String sglTipoCampoObsAprovacao = pesquisaResultado.getPesquisa().getSglTipoCampoObsAprovacao();
		
		byte idnHabilitaObsAprovacao = pesquisaResultado.getPesquisa().getIdnHabilitaObsAprovacao();
		
		return formatarObservacao(observacaoAprovacao, sglTipoCampoObsAprovacao, idnHabilitaObsAprovacao);
		
	}
	
	public static String formatarObservacaoAprovacaoComp(PesquisaResultado pesquisaResultado){

		String observacaoAprovacao = pesquisaResultado.getObservacaoAprovacao2();
		
		String sglTipoCampoObsAprovacao = pesquisaResultado.getPesquisa().getSglTipoCampoObsAprovacao2();
		
		// The Comp note is shown formatted under the same enable flag as the main note; only the
		// field type differs.
		byte idnHabilitaObsAprovacao = pesquisaResultado.getPesquisa().getIdnHabilitaObsAprovacao();
		
		
		
		return formatarObservacao(observacaoAprovacao, sglTipoCampoObsAprovacao, idnHabilitaObsAprovacao);
	}
	
	private static String formatarObservacao(String observacaoAprovacao, String sglTipoCampoObsAprovacao, byte idnHabilitaObsAprovacao){
		
		// All three conditions must hold before parsing; a blank or non-numeric note, or a
		// disabled flag, returns the stored text as is.
		if(idnHabilitaObsAprovacao != 0 && EPesquisaTipoCampoObsAprovacao.NUMERICO.toString().equals(sglTipoCampoObsAprovacao) && !StringUtils.isBlank(observacaoAprovacao)){
				
			BigDecimal decimal = DecimalUtils.parseDecimal(observacaoAprovacao);
			ConfiguracaoDecimal configuracaoDecimal = new ConfiguracaoDecimal(0);
			// Two decimal places are set here, so for example a stored "3.5" comes back with two
			// fraction digits in DecimalUtils' output format.
			configuracaoDecimal.setCasasDecimais(2);
			observacaoAprovacao = DecimalUtils.formatar(decimal, configuracaoDecimal);
		}
		
		return observacaoAprovacao;
	}
	
}
