/*
 * Holds the inputs for changing an approval's situation by key: type code, origin code, target
 * situation code, user id, approval key and an observation. Instances are built only through
 * createFrom and have no setters, so the fields are fixed after creation.
 */
package com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to;

public class AprovacaoOnlineDadosTO {
	
	private String sglTipo;
	private String sglOrigemAprovacao;
	private String sglTipoSituacaoAprovacao;
	private Long idUsuario;
	private String chaveAprovacao;
	private String observacao;

	private AprovacaoOnlineDadosTO(String sglTipo, String sglOrigemAprovacao,
			String sglTipoSituacaoAprovacao, Long idUsuario,
			String chaveAprovacao, String observacao) {
		super();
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
	 * Five of the six arguments are Strings, so swapping two of them still compiles;
	 * sglSituacaoAprovacao is stored in sglTipoSituacaoAprovacao.
	 */
	public static AprovacaoOnlineDadosTO createFrom(String sglTipo, String sglOrigemAprovacao,
			String sglSituacaoAprovacao, Long idUsuario, String chaveAprovacao, String observacao) {
		return new AprovacaoOnlineDadosTO(sglTipo, sglOrigemAprovacao, sglSituacaoAprovacao, idUsuario, chaveAprovacao, observacao);

	}

}
