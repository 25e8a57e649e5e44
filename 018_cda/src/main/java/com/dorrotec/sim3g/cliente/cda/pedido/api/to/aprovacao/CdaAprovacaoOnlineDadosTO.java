/*
 * Captures the data of one online approval action: type and origin codes, the approval situation
 * code, the acting user id, an approval key and a free-text note. Instances come only from the
 * static createFrom, since the constructor is private. With no setters, callers can only read the
 * values after creation.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao;

import com.google.gson.GsonBuilder;

public class CdaAprovacaoOnlineDadosTO {

	private String sglTipo;
	private String sglOrigemAprovacao;
	private String sglTipoSituacaoAprovacao;
	private Long idUsuario;
	private String chaveAprovacao;
	private String observacao;

	/**
	 * Private so that createFrom is the single entry point. It copies each argument straight into
	 * its field with no validation, so any value, null included, passes through.
	 */
	private CdaAprovacaoOnlineDadosTO(	String sglTipo, 
										String sglOrigemAprovacao,
										String sglTipoSituacaoAprovacao, 
										Long idUsuario,
										String chaveAprovacao,
										String observacao) {
		this.sglTipo = sglTipo;
		this.sglOrigemAprovacao = sglOrigemAprovacao;
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
		this.idUsuario = idUsuario;
		this.chaveAprovacao = chaveAprovacao;
		this.observacao = observacao;
	}

	public String getSglTipo() {
		return sglTipo;
	}

	public String getSglOrigemAprovacao() {
		return sglOrigemAprovacao;
	}

	public String getSglTipoSituacaoAprovacao() {
		return sglTipoSituacaoAprovacao;
	}

	public Long getIdUsuario() {
		return idUsuario;
	}

	public String getChaveAprovacao() {
		return chaveAprovacao;
	}

	public String getObservacao() {
		return observacao;
	}

	/**
	 * The argument order matches the constructor exactly. Several adjacent parameters are Strings,
	 * so the compiler does not catch a caller who swaps them.
	 */
	public static CdaAprovacaoOnlineDadosTO createFrom(	String sglTipo, 
														String sglOrigemAprovacao,
														String sglTipoSituacaoAprovacao, 
														Long idUsuario,
														String chaveAprovacao,
														String observacao) {
		return new CdaAprovacaoOnlineDadosTO(	sglTipo, 
												sglOrigemAprovacao,
												sglTipoSituacaoAprovacao, 
												idUsuario,
												chaveAprovacao,
												observacao);
	}

	@Override
	public String toString() {
		if (System.getProperty("sim3g.debug") == null) {
			return super.toString();
		}
		return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues()
				.create().toJson(this);
	}

}
