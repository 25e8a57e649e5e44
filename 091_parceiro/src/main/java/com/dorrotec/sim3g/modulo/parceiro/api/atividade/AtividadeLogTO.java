package com.dorrotec.sim3g.modulo.parceiro.api.atividade;

import java.util.Date;

/**
 * One entry of an activity's change log: when and by whom it was changed, and the JSON of the
 * changed fields (see AtividadeLogJsonModel).
 */
public class AtividadeLogTO {

	private Date dataAlteracao;
	private String horaAlteracao;
	private String nomeUsuarioAlterador;
	private String json;

	public Date getDataAlteracao() {
		return dataAlteracao;
	}

	public void setDataAlteracao(Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	public String getHoraAlteracao() {
		return horaAlteracao;
	}

	public void setHoraAlteracao(String horaAlteracao) {
		this.horaAlteracao = horaAlteracao;
	}

	public String getNomeUsuarioAlterador() {
		return nomeUsuarioAlterador;
	}

	public void setNomeUsuarioAlterador(String nomeUsuarioAlterador) {
		this.nomeUsuarioAlterador = nomeUsuarioAlterador;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}
}
