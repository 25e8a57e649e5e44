/*
 * Holds one summary row's description text and value text, both set once in the constructor and
 * only read afterwards.
 */
package com.dorrotec.android.view.adapter;

/**
 * Linha do ResumoListViewAdapter: descricao e valor.
 */
public class ResumoListViewItem {

	private String descricao;
	private String valor;

	public ResumoListViewItem(String descricao, String valor) {
		this.descricao = descricao;
		this.valor = valor;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getValor() {
		return valor;
	}
}
