/*
 * Lists the fields of the contatopessoa record for LGPD handling, in the same shape as
 * EWsLGPDConjugeCampo: column name, anonymizable flag, optional linked class and whether that link
 * may be null. Fields built without an explicit flag are anonymizable and allow a null link. The
 * collection and lookup methods iterate values(), so their result is the same whichever constant
 * they are called on.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import com.dorrotec.sim3g.entity.api.model.TipoContato;

import java.util.HashSet;
import java.util.Set;

// LGPD
public enum EWsLGPDContatoPessoaCampo implements IWsLGPDEntidadeCampo {

	CARGO("cargo"),
	DATANASCIMENTO("datanascimento"),
	DEPARTAMENTO("departamento"),
	DOCUMENTOIDENTIFICACAO("documentoidentificacao"),
	EMAIL("email"),
	/**
	 * IDNATIVO and PARCEIRO pass false, so getCamposAnonimizaveis leaves them out while getCampos
	 * still includes them.
	 */
	IDNATIVO("idnativo", false),
	NOME("nome"),
	OBSERVACAO("observacao"),
	PARCEIRO("parceiro", false),
	TELEFONE("telefone"),
	/**
	 * TIPOCONTATO links to TipoContato. Its link may be null, since no constant uses the
	 * three-argument constructor.
	 */
	TIPOCONTATO("tipocontato", TipoContato.class);

	private Class entidadeVinculo = null;
	private boolean isPermiteEntidadeNula = true;

	private final String campo;
	private final boolean anonimizavel;
	
	private EWsLGPDContatoPessoaCampo(String campo) {
		this.campo = campo;
		this.anonimizavel = true;
	}
	
	private EWsLGPDContatoPessoaCampo(String campo, Class entidadeVinculo) {
		this.campo = campo;
		this.anonimizavel = true;
		this.entidadeVinculo = entidadeVinculo;
	}

	private EWsLGPDContatoPessoaCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
		this.campo = campo;
		this.anonimizavel = true;
		this.entidadeVinculo = entidadeVinculo;
		this.isPermiteEntidadeNula = isPermiteEntidadeNula;
	}
	
	private EWsLGPDContatoPessoaCampo(String campo, boolean anonimizavel) {
		this.campo = campo;
		this.anonimizavel = anonimizavel;
	}
	
	private EWsLGPDContatoPessoaCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
		this.campo = campo;
		this.anonimizavel = anonimizavel;
		this.entidadeVinculo = entidadeVinculo;
	}

	public Class getEntidadeVinculo() {
		return this.entidadeVinculo;
	}

	public String getCampo() {
		return campo;
	}

	/**
	 * Of the eleven columns, this returns nine: all but idnativo and parceiro.
	 */
	public Set<String> getCamposAnonimizaveis() {
		Set<String> resultado = new HashSet<String>();
		for (IWsLGPDEntidadeCampo e : values()) {
			if (e.isAnonimizavel()) {
				resultado.add(e.getCampo());
			}
		}
		return resultado;
	}
	
	public boolean isAnonimizavel() {
		return this.anonimizavel;
	}

	public Set<String> getCampos() {
		Set<String> resultado = new HashSet<String>();
		for (IWsLGPDEntidadeCampo e : values()) {
			resultado.add(e.getCampo());
		}
		return resultado;
	}
	
	public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
		for (IWsLGPDEntidadeCampo campoAtual : values()) {
			if (campoAtual.getCampo().equals(campo)) {
				return campoAtual;
			}
		}
		return null;
	}

	public boolean isPermiteEntidadeNula() {
		return this.isPermiteEntidadeNula;
	}

}
