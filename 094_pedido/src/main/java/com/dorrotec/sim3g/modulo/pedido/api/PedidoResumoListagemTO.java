/*
 * Holds one order summary line as fields set by the constructor and read through getters, most
 * with matching setters. PedidoResumoListagemHashTO sorts these records by cliente, groups them by
 * idCliente and idLocal, and removes them by numeroPedido.
 */
package com.dorrotec.sim3g.modulo.pedido.api;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoResumoListagemTO {

	private boolean modificado;
	private long idPedido;
	private String numeroPedido;
	private Date data;
	private String cliente;
	private long idCliente;
	private String local;
	private long idLocal;
	private String situacao;
	private BigDecimal nroItens;
	private BigDecimal valorTotal;
	private long nroProdutos;
	private String ERP;
	private String origem;
	private String sglSituacaoAprovacao;
	private String sglSituacaoPedido;
	private boolean exportadoERP;
	private Date dataTransmissao;
	private boolean transmitido;
	private boolean atualizado;

	/**
	 * The parameter Origem fills the field origem, and isTransmitido and isAtualizado fill
	 * transmitido and atualizado; those two flags have no setters, so they keep the constructor
	 * values for the life of the object.
	 */
	public PedidoResumoListagemTO(long idPedido, String numeroPedido, Date data, String cliente, long idCliente, String local,
			long idLocal, String situacao, BigDecimal nroItens, BigDecimal valorTotal, long nroProdutos, String ERP, 
			String Origem, String sglSituacaoAprovacao, String sglSituacaoPedido, 
			boolean exportadoERP, Date dataTransmissao, boolean isTransmitido, boolean isAtualizado) {
		super();
		this.idPedido = idPedido;
		this.numeroPedido = numeroPedido;
		this.data = data;
		this.cliente = cliente;
		this.idCliente = idCliente;
		this.local = local;
		this.idLocal = idLocal;
		this.situacao = situacao;
		this.nroItens = nroItens;
		this.valorTotal = valorTotal;
		this.nroProdutos = nroProdutos;
		this.ERP = ERP;
		this.origem = Origem;
		this.sglSituacaoAprovacao = sglSituacaoAprovacao;
		this.sglSituacaoPedido = sglSituacaoPedido;
		this.exportadoERP = exportadoERP;
		this.dataTransmissao = dataTransmissao;
		this.transmitido = isTransmitido;
		this.atualizado = isAtualizado;
	}
	
	public String getOrigem() {
		return origem;
	}

	public void setOrigem(String origem) {
		this.origem = origem;
	}

	public String getERP() {
		return ERP;
	}

	/**
	 * The parameter is named eRP so that the bare name ERP refers to the field without needing
	 * this.
	 */
	public void setERP(String eRP) {
		ERP = eRP;
	}

	public long getIdCliente() {
		return idCliente;
	}

	public long getNroProdutos() {
		return nroProdutos;
	}

	public void setNroProdutos(long nroProdutos) {
		this.nroProdutos = nroProdutos;
	}
	
	/**
	 * Changing idCliente after a PedidoResumoListagemHashTO has grouped the record does not move
	 * it; removePedido then searches the group of the new ids and may not find it.
	 */
	public void setIdCliente(long idCliente) {
		this.idCliente = idCliente;
	}

	public long getIdLocal() {
		return idLocal;
	}

	/**
	 * The same holds for idLocal, the second key of that grouping.
	 */
	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public long getIdPedido() {
		return idPedido;
	}

	public void setIdPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	public String getNumeroPedido() {
		return numeroPedido;
	}

	/**
	 * removePedido calls equals on the stored record's number, so a record held in the hash with a
	 * null number throws NullPointerException when the search reaches it.
	 */
	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getCliente() {
		return cliente;
	}

	/**
	 * The hash class sorts on this name with String.compareTo, which is case-sensitive, so a name
	 * starting with "b" sorts after one starting with "Z".
	 */
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public BigDecimal getNroItens() {
		return nroItens;
	}

	public void setNroItens(BigDecimal nroItens) {
		this.nroItens = nroItens;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public String getSglSituacaoAprovacao() {
		return sglSituacaoAprovacao;
	}

	public void setSglSituacaoAprovacao(String sglSituacaoAprovacao) {
		this.sglSituacaoAprovacao = sglSituacaoAprovacao;
	}

	public boolean isExportadoERP() {
		return exportadoERP;
	}

	public Date getDataTransmissao() {
		return dataTransmissao;
	}

	public void setDataTransmissao(Date dataTransmissao) {
		this.dataTransmissao = dataTransmissao;
	}

	public void setExportadoERP(boolean exportadoERP) {
		this.exportadoERP = exportadoERP;
	}

	public String getSglSituacaoPedido() {
		return sglSituacaoPedido;
	}

	public void setSglSituacaoPedido(String sglSituacaoPedido) {
		this.sglSituacaoPedido = sglSituacaoPedido;
	}
	
	public boolean isTransmitido() {
		return transmitido;
	}
	
	public boolean isAtualizado() {
		return atualizado;
	}
	
}
