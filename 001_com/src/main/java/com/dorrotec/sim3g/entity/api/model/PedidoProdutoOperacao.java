package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers. Its operacao, desconto and pedidoProduto relations need audited target types
 * as well.
 */
@Audited
public class PedidoProdutoOperacao implements IPrimaryKey {

	/**
	 * Serialization version; changing it breaks reading of previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive long, so it is 0 until assigned and never null.
	 */
	private long idPedidoProdutoOperacao;
	private String codigoERP;
	private BigDecimal quantidade;
	private BigDecimal valor;
	private BigDecimal percentual;
	private PedidoProduto pedidoProduto;
	private Operacao operacao;
	private String observacao;
	private Desconto desconto;
	
	private long wsVersao;
	
	/**
	 * Construtor
	 */
	public PedidoProdutoOperacao() {
		super();
	}
	
	/**
	 * @return the pk 
 	 */
	public long getPK() {
		// Goes through the getter rather than the field. A subclass override of
		// getIdPedidoProdutoOperacao therefore also changes the key returned here.
		return this.getIdPedidoProdutoOperacao();
	}

	/**
	 * @param pkValue the id to set 
 	 */
	public void setPK(long pkValue) {
		// Delegates to the setter, so any override of setIdPedidoProdutoOperacao also runs when
		// the key is set.
		this.setIdPedidoProdutoOperacao(pkValue);
	}

	/**
	 * @return the idPedidoProdutoOperacao
	 */
	public long getIdPedidoProdutoOperacao() {
		return idPedidoProdutoOperacao;
	}

	/**
	 * @param idPedidoProdutoOperacao
	 *            the idPedidoProdutoOperacao to set
	 */
	public void setIdPedidoProdutoOperacao(long idPedidoProdutoOperacao) {
		this.idPedidoProdutoOperacao = idPedidoProdutoOperacao;
	}

	/**
	 * @return the pedidoProduto
	 */
	public PedidoProduto getPedidoProduto() {
		return pedidoProduto;
	}

	/**
	 * @param pedidoProduto
	 *            the pedidoProduto to set
	 */
	public void setPedidoProduto(PedidoProduto pedidoProduto) {
		this.pedidoProduto = pedidoProduto;
	}

	/**
	 * @return the valor
	 */
	public BigDecimal getValor() {
		return valor;
	}

	/**
	 * @param valor
	 *            the valor to set
	 */
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	/**
	 * @return the codigoERP 
 	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP
	 *            the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the operacao 
 	 */
	public Operacao getOperacao() {
		return operacao;
	}

	/**
	 * @param operacao the operacao to set 
 	 */
	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}

	/**
	 * @return the quantidade 
 	 */
	public BigDecimal getQuantidade() {
		return quantidade;
	}

	/**
	 * @param quantidade the quantidade to set 
 	 */
	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao
	 *            the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * @return the observacao
	 */
	public String getObservacao() {
		return observacao;
	}

	/**
	 * @param observacao the observacao to set 
 	 */
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	/**
	 * @return the desconto
	 */
	public Desconto getDesconto() {
		return desconto;
	}

	/**
	 * @param desconto the desconto to set 
 	 */
	public void setDesconto(Desconto desconto) {
		this.desconto = desconto;
	}

	/**
	 * @return the percentual
	 */
	public BigDecimal getPercentual() {
		return percentual;
	}

	/**
	 * @param percentual the percentual to set 
 	 */
	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	
}
