/*
 * Lists the fields of the parceiro entity as enum constants. Each holds the lowercase field name,
 * an anonimizable flag, an optional linked entity class, and whether that link may be null. Five
 * plain fields are built with false: CNPJ, IDNATIVO, IDNCONTRIBUINTE, NOMEPARCEIROFANTASIA and
 * SGLTIPOPESSOA. They drop out of getCamposAnonimizaveis, leaving 9 of the 14 names. The lookup
 * and set methods scan values(), so any constant answers them the same way.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDParceiroCampo implements IWsLGPDEntidadeCampo{
	
	/**
	 * Three-argument linked fields set isPermiteEntidadeNula to false while staying anonimizable.
	 * This applies to CLASSIFICACAOPARCEIRO, GRUPOPARCEIRO, TIPOCLIENTE and TIPOSITUACAOCADASTRO.
	 */
	CLASSIFICACAOPARCEIRO("classificacaoparceiro", ClassificacaoParceiro.class, false),
	CNAE("cnae"),
	CNPJ("cnpj", false),
	GRUPOPARCEIRO("grupoparceiro", GrupoParceiro.class, false),
	HOMEPAGE("homepage"),
	IDNATIVO("idnativo", false),
	IDNCONTRIBUINTE("idncontribuinte", false),
	NOMEPARCEIRO("nomeparceiro"),
	NOMEPARCEIROFANTASIA("nomeparceirofantasia", false),
	NUMEROMATRICULA("numeromatricula"),
	SGLTIPOPESSOA("sgltipopessoa", false),
	/**
	 * The field name tipocliente links to TipoParceiro, so the field name and the linked class
	 * name differ.
	 */
	TIPOCLIENTE("tipocliente", TipoParceiro.class, false),
	TIPOSITUACAOCADASTRO("tiposituacaocadastro", TipoSituacaoCadastro.class, false),
	/**
	 * Built with (String, Class), so this link to another Parceiro keeps isPermiteEntidadeNula at
	 * true.
	 */
	PARCEIROSUPERIOR("parceirosuperior", Parceiro.class);
	
	private final String campo;
	private final boolean anonimizavel;
	private Class entidadeVinculo=null;
	private boolean isPermiteEntidadeNula = true;
	
	EWsLGPDParceiroCampo(String paramCampo) {
		campo = paramCampo;
		anonimizavel = true;
	}
	EWsLGPDParceiroCampo(String paramCampo, boolean paramAnonimizavel) {
		campo = paramCampo;
		anonimizavel = paramAnonimizavel;
	}

	EWsLGPDParceiroCampo(String paramCampo, Class paramEntidadeVinculo) {
		campo = paramCampo;
		anonimizavel = true;
		entidadeVinculo = paramEntidadeVinculo;
	}
	
	EWsLGPDParceiroCampo(String paramCampo, boolean paramAnonimizavel, Class paramEntidadeVinculo) {
		campo = paramCampo;
		anonimizavel = paramAnonimizavel;
		entidadeVinculo = paramEntidadeVinculo;
	}
	
	EWsLGPDParceiroCampo(String paramCampo, Class paramEntidadeVinculo, boolean paramIsPermiteEntidadeNula) {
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

	/**
	 * As a worked result, the five constants flagged false are skipped. The set holds names such
	 * as cnae and nomeparceiro, but not cnpj.
	 */
	public Set<String> getCamposAnonimizaveis() {
		
		Set<String> resultado = new HashSet<String>();
		
		for (IWsLGPDEntidadeCampo campoTemp: EWsLGPDParceiroCampo.values()) {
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
	
	public Set<String> getCampos() {
		
		Set<String> resultado = new HashSet<String>();
		
		for (IWsLGPDEntidadeCampo campoTemp: EWsLGPDParceiroCampo.values()) {
			resultado.add(campoTemp.getCampo());
		}
		
		return resultado;
	}

	/**
	 * Returns null instead of throwing when nothing matches, unlike valueOf. The search uses the
	 * lowercase field name, so "CNPJ" returns null while "cnpj" returns CNPJ.
	 */
	@Override
	public IWsLGPDEntidadeCampo getCampoEnum(String campoBuscar) {
		for (IWsLGPDEntidadeCampo campo: EWsLGPDParceiroCampo.values()) {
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
