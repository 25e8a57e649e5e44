package com.dorrotec.bo.api.util.paginacao;

/**
 * Pedido de uma página para o {@link APaginacaoBO}, guardado no contexto sob o nome desta classe:
 * a página, o tamanho da página e se a consulta deve ser montada de novo.
 */
public class PaginacaoInfo {

	private int page;
	private int pageSize;
	private boolean novaConsulta;

	public PaginacaoInfo(int page, int pageSize, boolean novaConsulta) {
		this.page = page;
		this.pageSize = pageSize;
		this.novaConsulta = novaConsulta;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public boolean isNovaConsulta() {
		return novaConsulta;
	}
}
