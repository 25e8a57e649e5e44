/*
 * Carries the initial state of the quota listing screen, as returned by
 * IControleCotaListagemFacade.getDadosIniciais: combo lists of units, professionals and product
 * groups, the id chosen in each list, and the product text. The lists and ids are set separately,
 * so nothing here checks that a chosen id appears in its list.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controlecota.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisControleCotaTO {

	private List<ComboTO> unidadeList;
	private List<ComboTO> profissionalList;
	private List<ComboTO> grupoProdutoList;

	/**
	 * The chosen ids are strings, matching the String parameters of pesquisarCota and
	 * atualizaUnidade.
	 */
	private String idUnidade;
	private String idProfissional;
	private String idGrupoProduto;

	/**
	 * Plain product text, of the same type that atualizaProduto delivers.
	 */
	private String produto;

	public List<ComboTO> getUnidadeList() {
		return unidadeList;
	}

	public void setUnidadeList(List<ComboTO> unidadeList) {
		this.unidadeList = unidadeList;
	}

	public List<ComboTO> getProfissionalList() {
		return profissionalList;
	}

	public void setProfissionalList(List<ComboTO> profissionalList) {
		this.profissionalList = profissionalList;
	}

	public List<ComboTO> getGrupoProdutoList() {
		return grupoProdutoList;
	}

	public void setGrupoProdutoList(List<ComboTO> grupoProdutoList) {
		this.grupoProdutoList = grupoProdutoList;
	}

	public String getIdUnidade() {
		return idUnidade;
	}

	public void setIdUnidade(String idUnidade) {
		this.idUnidade = idUnidade;
	}

	public String getIdProfissional() {
		return idProfissional;
	}

	public void setIdProfissional(String idProfissional) {
		this.idProfissional = idProfissional;
	}

	public String getIdGrupoProduto() {
		return idGrupoProduto;
	}

	public void setIdGrupoProduto(String idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	public void setProduto(String produto) {
		this.produto = produto;
	}

	public String getProduto() {
		return produto;
	}

}
