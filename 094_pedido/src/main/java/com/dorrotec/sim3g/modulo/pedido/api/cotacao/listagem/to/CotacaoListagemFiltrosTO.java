/*
 * Holds the filter values for the cotação listing. It has Long ids for eight filters, a
 * numeroCotacao, and a validity range given as two Strings. Every field is a wrapper or a String,
 * so a filter that was never set reads as null.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to;

/**
 * TO referente aos dados dos filtros
 */
public class CotacaoListagemFiltrosTO {
	/**
	 * Long wrappers rather than long, so null can stand for a filter with no selection instead of
	 * a zero id.
	 */
	private Long idProfissional;
	private Long idFilial;
	private Long idSegmento;
	private Long idGrupoProduto;
	private Long idSubGrupoProduto;
	private Long idProduto;
	private Long idCliente;
	private Long idLocal;
	private String numeroCotacao;
	/**
	 * The validity dates stay as unparsed Strings, and no format is enforced here.
	 * CotacaoListagemTO keeps its validity dates as Date.
	 */
	private String dataInicioVigencia;
	private String dataFimVigencia;
	
	public Long getIdProfissional() {
		return idProfissional;
	}
	public void setIdProfissional(Long idProfissional) {
		this.idProfissional = idProfissional;
	}
	public Long getIdFilial() {
		return idFilial;
	}
	public void setIdFilial(Long idFilial) {
		this.idFilial = idFilial;
	}
	public Long getIdSegmento() {
		return idSegmento;
	}
	public void setIdSegmento(Long idSegmento) {
		this.idSegmento = idSegmento;
	}
	public Long getIdGrupoProduto() {
		return idGrupoProduto;
	}
	public void setIdGrupoProduto(Long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}
	public Long getIdSubGrupoProduto() {
		return idSubGrupoProduto;
	}
	public void setIdSubGrupoProduto(Long idSubGrupoProduto) {
		this.idSubGrupoProduto = idSubGrupoProduto;
	}
	public Long getIdProduto() {
		return idProduto;
	}
	public void setIdProduto(Long idProduto) {
		this.idProduto = idProduto;
	}
	public Long getIdCliente() {
		return idCliente;
	}
	public void setIdCliente(Long idCliente) {
		this.idCliente = idCliente;
	}
	public Long getIdLocal() {
		return idLocal;
	}
	public void setIdLocal(Long idLocal) {
		this.idLocal = idLocal;
	}
	public String getNumeroCotacao() {
		return numeroCotacao;
	}
	public void setNumeroCotacao(String numeroCotacao) {
		this.numeroCotacao = numeroCotacao;
	}
	public String getDataInicioVigencia() {
		return dataInicioVigencia;
	}
	public void setDataInicioVigencia(String dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}
	public String getDataFimVigencia() {
		return dataFimVigencia;
	}
	public void setDataFimVigencia(String dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}
	

	
}
