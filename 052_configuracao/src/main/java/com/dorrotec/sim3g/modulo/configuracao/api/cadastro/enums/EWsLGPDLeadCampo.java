/*
 * Lists the fields of the lead entity as enum constants. Each carries the lowercase field name, an
 * anonimizable flag, an optional linked entity class, and whether that link may be null. Of the 19
 * constants, IDNATIVO, IDNEXPORTADOERP and IDNPESSOAFISICA are built with false, so
 * getCamposAnonimizaveis leaves them out and returns 16 names. The set and lookup methods scan
 * values(), so every constant returns the same result.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDLeadCampo implements IWsLGPDEntidadeCampo {

	/**
	 * Linked fields here use the (String, Class) constructor. They stay anonimizable and keep
	 * isPermiteEntidadeNula at its default of true.
	 */
	CIDADE("cidade", Cidade.class),
	CONTATO("contato"),
	DESCRICAO("descricao"),
	EMAIL("email"),
	IDNATIVO("idnativo", false),
	IDNEXPORTADOERP("idnexportadoerp", false),
	IDNPESSOAFISICA("idnpessoafisica", false),
	LOGOTIPO("logotipo"),
	LOGRADOURO("logradouro"),
	NOME("nome"),
	NOMEFANTASIA("nomefantasia"),
	NUMERO("numero"),
	PAIS("pais", Pais.class),
	RAZAOSOCIAL("razaosocial"),
	RESPONSAVELCOMERCIAL("responsavelcomercial"),
	SITE("site"),
	TELEFONE("telefone"),
	UNIDADEFEDERATIVA("unidadefederativa", UnidadeFederativa.class),
	USUARIORESPONSAVEL("usuarioresponsavel", Usuario.class);
	
	private final String campo;
	private final boolean anonimizavel;
	/**
	 * Stays null for plain fields; only the constructors that take a Class set it.
	 */
	private Class entidadeVinculo=null;
	private boolean isPermiteEntidadeNula = true;
	
	EWsLGPDLeadCampo(String paramCampo) {
		campo = paramCampo;
		anonimizavel = true;
	}
	EWsLGPDLeadCampo(String paramCampo, boolean paramAnonimizavel) {
		campo = paramCampo;
		anonimizavel = paramAnonimizavel;
	}

	EWsLGPDLeadCampo(String paramCampo, Class paramEntidadeVinculo) {
		campo = paramCampo;
		anonimizavel = true;
		entidadeVinculo = paramEntidadeVinculo;
	}
	
	EWsLGPDLeadCampo(String paramCampo, boolean paramAnonimizavel, Class paramEntidadeVinculo) {
		campo = paramCampo;
		anonimizavel = paramAnonimizavel;
		entidadeVinculo = paramEntidadeVinculo;
	}
	
	/**
	 * The third argument is the null-permission flag; in this form anonimizavel is fixed at true.
	 */
	EWsLGPDLeadCampo(String paramCampo, Class paramEntidadeVinculo, boolean paramIsPermiteEntidadeNula) {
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
	 * Builds a new HashSet on each call from every constant whose flag is true. Order is not kept,
	 * and changing the returned set does not affect the enum.
	 */
	public Set<String> getCamposAnonimizaveis() {
		
		Set<String> resultado = new HashSet<String>();
		
		for (IWsLGPDEntidadeCampo campoTemp: EWsLGPDLeadCampo.values()) {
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
		
		for (IWsLGPDEntidadeCampo campoTemp: EWsLGPDLeadCampo.values()) {
			resultado.add(campoTemp.getCampo());
		}
		
		return resultado;
	}

	/**
	 * Returns the first constant whose field name equals campoBuscar exactly. "Email" or a null
	 * argument matches nothing and yields null.
	 */
	@Override
	public IWsLGPDEntidadeCampo getCampoEnum(String campoBuscar) {
		for (IWsLGPDEntidadeCampo campo: EWsLGPDLeadCampo.values()) {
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
