/*
 * Carries the values a stock screen is opened with: the stock facade, the control type kept as the
 * screen title, and a product string.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.to;

import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacade;

public class ParametrosTelaEstoqueTO {

	private IEstoqueFacade facade;
	private IEstoqueFacade.TipoControleEstoque tituloTelaEstoque;
	private String produto;
	
	/**
	 * The fields are set only here and have no setters, so a built instance never changes.
	 */
	public ParametrosTelaEstoqueTO(IEstoqueFacade controller,
			IEstoqueFacade.TipoControleEstoque titulo, String produto) {
		this.facade = controller;
		this.tituloTelaEstoque = titulo;
		this.produto = produto;
	}

	public IEstoqueFacade getFacade() {
		return facade;
	}
	public IEstoqueFacade.TipoControleEstoque getTituloTelaEstoque() {
		return tituloTelaEstoque;
	}
	public String getProduto() {
		return produto;
	}
}
