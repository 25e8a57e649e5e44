/*
 * Lists the fields of the local entity as enum constants. Each holds the lowercase field name, an
 * anonimizable flag, an optional linked entity class, and whether that link may be left null.
 * Every linked field, such as CIDADE, FILIAL or TABELAPRECO, is built with (String, Class, false).
 * Such a field is anonimizable, yet isPermiteEntidadeNula reports false for it. DISTANCIAFILIAL
 * and IDNATIVO are the only non-anonimizable fields, so getCamposAnonimizaveis returns 22 of the
 * 24 names. EWsLGPDEntidade exposes these constants under the name "local".
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDLocalCampo implements IWsLGPDEntidadeCampo {

	BAIRRO("bairro"),
	CAIXAPOSTAL ("caixapostal"),
	CEP("cep"),
	/**
	 * The false here is the null-permission flag, not anonimizavel. CIDADE stays anonimizable, but
	 * isPermiteEntidadeNula returns false for it.
	 */
	CIDADE("cidade", Cidade.class, false),
	COMPLEMENTO("complemento"),
	CONDICAOPAGAMENTO("condicaopagamento", CondicaoPagamento.class, false),
	DESCRICAO ("descricao"),
	/**
	 * This goes through the (String, boolean) constructor, so false marks the field
	 * non-anonimizable and entidadeVinculo stays null.
	 */
	DISTANCIAFILIAL("distanciafilial", false),
	DOCUMENTOIDENTIFICACAO("documentoidentificacao"),
	EMAIL("email"),
	FILIAL("filial", Local.class, false),
	IDNATIVO("idnativo", false),
	LIMITESUGERIDO("limitesugerido"),
	LOGRADOURO("logradouro"),
	NUMERO("numero"),
	OBSERVACAO("observacao"),
	PRECOBASE("precobase"),
	PROFISSIONAL("profissional", Usuario.class, false),
	SEGMENTO("segmento", Segmento.class, false),
	TABELAPRECO("tabelapreco", TabelaPreco.class, false),
	TELEFONE("telefone"),
	TIPOCOBRANCA("tipocobranca", TipoCobranca.class, false),
	TIPOLOCAL("tipolocal", TipoLocal.class, false),
	TIPOLOGIA("tipologia", Tipologia.class, false);

	private final String campo;
	private final boolean anonimizavel;
	private Class entidadeVinculo=null;
	/**
	 * Defaults to true; only the (String, Class, boolean) constructor changes it.
	 */
	private boolean isPermiteEntidadeNula = true;
	
	EWsLGPDLocalCampo(String paramCampo) {
		campo = paramCampo;
		anonimizavel = true;
	}
	EWsLGPDLocalCampo(String paramCampo, boolean paramAnonimizavel) {
		campo = paramCampo;
		anonimizavel = paramAnonimizavel;
	}

	EWsLGPDLocalCampo(String paramCampo, Class paramEntidadeVinculo) {
		campo = paramCampo;
		anonimizavel = true;
		entidadeVinculo = paramEntidadeVinculo;
	}
	
	EWsLGPDLocalCampo(String paramCampo, boolean paramAnonimizavel, Class paramEntidadeVinculo) {
		campo = paramCampo;
		anonimizavel = paramAnonimizavel;
		entidadeVinculo = paramEntidadeVinculo;
	}
	
	EWsLGPDLocalCampo(String paramCampo, Class paramEntidadeVinculo, boolean paramIsPermiteEntidadeNula) {
		campo = paramCampo;
		anonimizavel = true;
		entidadeVinculo = paramEntidadeVinculo;
		isPermiteEntidadeNula = paramIsPermiteEntidadeNula;
	}
	
	@Override
	public Class getEntidadeVinculo() {
		return entidadeVinculo;
	}

	public String getCampo() {
		return campo;
	}

	public Set<String> getCamposAnonimizaveis() {
		
		Set<String> resultado = new HashSet<String>();
		
		for (IWsLGPDEntidadeCampo campoTemp: EWsLGPDLocalCampo.values()) {
			if (campoTemp.isAnonimizavel()) {
				resultado.add(campoTemp.getCampo());
			}
		}
		
		return resultado;
	}
	
	@Override
	public boolean isAnonimizavel() {
		return anonimizavel;
	}
	
	/**
	 * Returns all 24 field names in a fresh HashSet, whether anonimizable or not.
	 */
	public Set<String> getCampos() {
		
		Set<String> resultado = new HashSet<String>();
		
		for (IWsLGPDEntidadeCampo campoTemp: EWsLGPDLocalCampo.values()) {
			resultado.add(campoTemp.getCampo());
		}
		
		return resultado;
	}

	/**
	 * Exact, case-sensitive scan over the field names; returns null when nothing matches.
	 */
	@Override
	public IWsLGPDEntidadeCampo getCampoEnum(String campoBuscar) {
		for (IWsLGPDEntidadeCampo campo: EWsLGPDLocalCampo.values()) {
			if (campo.getCampo().equals(campoBuscar)) {
				return campo;
			}
		}
		return null;
	}
	
	@Override
	public boolean isPermiteEntidadeNula() {
		return isPermiteEntidadeNula;
	}
	
	
}
