package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import java.util.Date;

/**
 * One entry of an opportunity's timeline (comment, stage history or upload, or a stage of its
 * type), as the DAOs return it; sglSituacao tells the kind of entry.
 */
public class OportunidadeTimelineTO {

	private long id;
	private String descricao;
	private Date data;
	private String hora;
	private String sglSituacao;

	public long getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getHora() {
		return hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public void setSglSituacao(String sglSituacao) {
		this.sglSituacao = sglSituacao;
	}
}
