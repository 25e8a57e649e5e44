/*
 * Carries an approval's key, observation, flags, date, hour and situation code. The aprovado and
 * reprovado flags are set independently, and nothing keeps them consistent with each other or with
 * sglTipoSituacaoAprovacao.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to;

import java.util.Date;

/**
 * Classe utilizada para a passagem dos dados 
 * de oportunidade de aprovacao.
 *
 */
public class OportunidadeAprovacaoTO {
	
	private String chave;
	private String observacao;
	private boolean aprovado;
	private boolean reprovado;
	private Date dataAprovacao;
	private String horaAprovacao;
	private String sglTipoSituacaoAprovacao;
	
	public OportunidadeAprovacaoTO(String chave, String observacao, boolean aprovado,
			boolean reprovado, Date dataAprovacao, String horaAprovacao, String sglTipoSituacaoAprovacao) {
		this.chave = chave;
		this.observacao = observacao;
		this.aprovado = aprovado;
		this.reprovado = reprovado;
		this.dataAprovacao = dataAprovacao;
		this.horaAprovacao = horaAprovacao;
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
	}
	
	/**
	 * Every field starts null or false until set.
	 */
	public OportunidadeAprovacaoTO() {
		super();
	}

	/**
	 * Leaves dataAprovacao, horaAprovacao and sglTipoSituacaoAprovacao null; use the
	 * seven-argument form when those are needed.
	 */
	public OportunidadeAprovacaoTO(String chave, String observacao, boolean aprovado,
			boolean reprovado) {
		this.chave = chave;
		this.observacao = observacao;
		this.aprovado = aprovado;
		this.reprovado = reprovado;
	}
	
	public String getChave() {
		return chave;
	}
	public void setChave(String chave) {
		this.chave = chave;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public boolean isAprovado() {
		return aprovado;
	}
	public void setAprovado(boolean aprovado) {
		this.aprovado = aprovado;
	}
	public boolean isReprovado() {
		return reprovado;
	}
	public void setReprovado(boolean reprovado) {
		this.reprovado = reprovado;
	}

	public Date getDataAprovacao() {
		return dataAprovacao;
	}

	public void setDataAprovacao(Date dataAprovacao) {
		this.dataAprovacao = dataAprovacao;
	}

	public String getHoraAprovacao() {
		return horaAprovacao;
	}

	public void setHoraAprovacao(String horaAprovacao) {
		this.horaAprovacao = horaAprovacao;
	}

	public String getSglTipoSituacaoAprovacao() {
		return sglTipoSituacaoAprovacao;
	}

	public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
	}
}
