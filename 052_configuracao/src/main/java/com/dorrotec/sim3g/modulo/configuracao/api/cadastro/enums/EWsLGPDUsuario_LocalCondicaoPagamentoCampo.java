/*
 * Marks the idnpadrao column of this entity as excluded from anonymization and exposes it through
 * IWsLGPDEntidadeCampo. With a single constant made by the (String, boolean) constructor, the
 * linked class is null, a null linked entity is allowed, getCampos returns one name and
 * getCamposAnonimizaveis returns an empty set.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDUsuario_LocalCondicaoPagamentoCampo implements IWsLGPDEntidadeCampo {

	// @formatter:off
	IDNPADRAO("idnpadrao", false); // @formatter:on

	private Class entidadeVinculo = null;
	private boolean isPermiteEntidadeNula = true;
	private final String campo;
	private final boolean anonimizavel;

	private EWsLGPDUsuario_LocalCondicaoPagamentoCampo(final String campo) {
		this.campo = campo;
		this.anonimizavel = true;
	}

	private EWsLGPDUsuario_LocalCondicaoPagamentoCampo(final String campo, final Class entidadeVinculo) {
		this.campo = campo;
		this.anonimizavel = true;
		this.entidadeVinculo = entidadeVinculo;
	}

	/**
	 * The only constructor that sets isPermiteEntidadeNula; the others leave it at true.
	 */
	private EWsLGPDUsuario_LocalCondicaoPagamentoCampo(final String campo, final Class entidadeVinculo, final boolean isPermiteEntidadeNula) {
		this.campo = campo;
		this.anonimizavel = true;
		this.entidadeVinculo = entidadeVinculo;
		this.isPermiteEntidadeNula = isPermiteEntidadeNula;
	}

	private EWsLGPDUsuario_LocalCondicaoPagamentoCampo(final String campo, final boolean anonimizavel) {
		this.campo = campo;
		this.anonimizavel = anonimizavel;
	}

	private EWsLGPDUsuario_LocalCondicaoPagamentoCampo(final String campo, final boolean anonimizavel, final Class entidadeVinculo) {
		this.campo = campo;
		this.anonimizavel = anonimizavel;
		this.entidadeVinculo = entidadeVinculo;
	}

	@Override
	public Class getEntidadeVinculo() {
		return entidadeVinculo;
	}

	@Override
	public String getCampo() {
		return campo;
	}

	@Override
	public boolean isAnonimizavel() {
		return anonimizavel;
	}

	@Override
	public Set<String> getCamposAnonimizaveis() {
		final Set<String> resultado = new HashSet<String>();
		for (final IWsLGPDEntidadeCampo campoEnum : values()) {
			if (campoEnum.isAnonimizavel()) {
				resultado.add(campoEnum.getCampo());
			}
		}
		return resultado;
	}

	@Override
	public Set<String> getCampos() {
		// Collects names without filtering, so non-anonymizable columns such as idnpadrao are
		// included; a fresh set is built on each call.
		final Set<String> resultado = new HashSet<String>();
		for (final IWsLGPDEntidadeCampo campoEnum : values()) {
			resultado.add(campoEnum.getCampo());
		}
		return resultado;
	}

	@Override
	public IWsLGPDEntidadeCampo getCampoEnum(final String campo) {
		// Exact match only; a null or unknown name returns null.
		for (final IWsLGPDEntidadeCampo subIntegracaoCampo : values()) {
			if (subIntegracaoCampo.getCampo().equals(campo)) {
				return subIntegracaoCampo;
			}
		}
		return null;
	}

	@Override
	public boolean isPermiteEntidadeNula() {
		return isPermiteEntidadeNula;
	}

}
