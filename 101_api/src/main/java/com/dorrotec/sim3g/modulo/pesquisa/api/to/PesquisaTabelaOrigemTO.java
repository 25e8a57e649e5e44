/*
 * One row of a question's source table, holding its code, its text and the id of the option link
 * it belongs to. isChecked is the only field that can change after construction, and instances
 * order by descricao.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

public class PesquisaTabelaOrigemTO implements Comparable<PesquisaTabelaOrigemTO> {

	private String pk;
	private String idPesquisaPergResulOpcao;
	private String codigo;
	private String descricao;
	private boolean isChecked;

	public PesquisaTabelaOrigemTO(String pk, String idPesquisaPergResulOpcao, String codigo, String descricao, boolean isChecked) {
		this.pk = pk;
		this.idPesquisaPergResulOpcao = idPesquisaPergResulOpcao;
		this.codigo = codigo;
		this.descricao = descricao;
		this.isChecked = isChecked;
	}

	public String getPk() {
		return this.pk;
	}

	public String getIdPesquisaPergResulOpcao() {
		return this.idPesquisaPergResulOpcao;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public boolean isChecked() {
		return this.isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public int compareTo(PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO) {
		// Case-sensitive String order, so both descricao values must be non-null. A null argument
		// returns -1, which places this before it.
		if(pesquisaTabelaOrigemTO != null) {
			return this.descricao.compareTo(pesquisaTabelaOrigemTO.getDescricao());
		}

		return -1;
	}
}
