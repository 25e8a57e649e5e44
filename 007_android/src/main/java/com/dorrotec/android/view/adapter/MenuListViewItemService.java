package com.dorrotec.android.view.adapter;

/**
 * Description and icon resource id of one menu line. It has the same fields and accessors as
 * MenuListViewItem, with no type relation between the two.
 */
public class MenuListViewItemService {

	/**
	 * Id da imagem a ser exibida.
	 */
	int idIcone;

	/**
	 * Descrição da linha que contem a imagem.
	 */
	String descricao;

	/**
	 * Construtor do MenuListViewItemService.
	 */
	public MenuListViewItemService(String descricao, int idIcone) {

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
