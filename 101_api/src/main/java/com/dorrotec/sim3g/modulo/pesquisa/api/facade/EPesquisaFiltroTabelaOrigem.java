/*
 * Maps each searchable origin table to three field names: its primary key, the text field searched
 * and the code field searched.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.facade;

public enum EPesquisaFiltroTabelaOrigem {

	/**
	 * The constant names are the same six as in EPesquisaFiltro. The three values line up by name
	 * with the pk, strBusca and codigoBusca parameters of
	 * IPesquisaFacade.getDadosIniciaisPesquisaTabelaOrigem.
	 */
	PRODUTO("idProduto", "descricao", "codigo"),
	PARCEIRO("idParceiro", "nomeParceiro", "numeroMatricula"),
	CIDADE("idCidade", "descricao", "codigo"),
	UNIDADE_FEDERATIVA("idUnidadeFederativa", "descricao", "codigo"),
	SAFRA("idSafra", "descricao", ""),
	CULTURA("idCultura", "descricao", "codigo");
	
	private String pk;
	private String strBusca;
	private String codigoBusca;
	
	private EPesquisaFiltroTabelaOrigem(String pk, String strBusca, String codigoBusca) {
		this.pk = pk;
		this.strBusca = strBusca;
		this.codigoBusca = codigoBusca;
	}

	public String getPk() {
		return pk;
	}

	public String getStrBusca() {
		return strBusca;
	}

	public String getCodigoBusca() {
		return codigoBusca;
	}
	
}
