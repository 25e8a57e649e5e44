package com.dorrotec.android.view.adapter;

/**
 * Classe que fornece o item que uma celula do MenuListViewAdapter deve ter.
 */
public class MenuListViewItem {

	/** Id da imagem a ser exibida. */
	int idIcone;
	/** Descrição da linha que contém o ícone. */
	String descricao;

	/**
	 * Construtor do MenuListViewItem.
	 */
	public MenuListViewItem(String descricao, int idIcone) {
		// The description comes first and the icon second. MenuListViewAdapter loads idIcone as a
		// drawable resource and shows a null description as empty text.
		this.descricao = descricao;
		this.idIcone = idIcone;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * @return the idIcone
	 */
	public int getIdIcone() {
		return idIcone;
	}

	/**
	 * @param idIcone the idIcone to set
	 */
	public void setIdIcone(int idIcone) {
		this.idIcone = idIcone;
	}
}
