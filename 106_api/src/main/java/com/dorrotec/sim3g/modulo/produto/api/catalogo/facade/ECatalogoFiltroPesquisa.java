/*
 * Catalog search filters, where nome maps CODIGO to "standard.produto.codigo".
 */
package com.dorrotec.sim3g.modulo.produto.api.catalogo.facade;

public enum ECatalogoFiltroPesquisa {
	CODIGO, DESCRICAO;
	
	public String nome()
	{
		return "standard.produto." + this.name().toLowerCase();
	}
	
}
