package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import java.util.Date;

/**
 * One entry of an opportunity's timeline (comment, stage history or upload), as the DAOs return
 * it; sglSituacao tells the kind of entry.
 */
public class OportunidadeTimelineTO {

	private String descricao;
	private Date data;
	private String hora;
	private String sglSituacao;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getData() {
		return data;
	}

	public String getHora() {
		return hora;
	}

	public void setSglSituacao(String sglSituacao) {
		this.sglSituacao = sglSituacao;
	}
}
