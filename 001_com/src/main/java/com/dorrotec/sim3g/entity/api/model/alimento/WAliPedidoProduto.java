package com.dorrotec.sim3g.entity.api.model.alimento;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;

import org.hibernate.envers.Audited;

/**
 * Envers records a revision of this entity on each change, and no field here is excluded from
 * auditing.
 */
@Audited
public class WAliPedidoProduto implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive, so an unsaved instance reports 0 through getPK rather than null.
	 */
	private long idWAliPedidoProduto;
    /**
	 * 
	 * Contrutor default
	 *
	 */
	public WAliPedidoProduto() {
	}

	/**
	 * @return the idWAliPedidoProduto
	 */
	public long getIdWAliPedidoProduto() {
		return idWAliPedidoProduto;
	}

	/**
	 * @param idWAliPedidoProduto the idWAliPedidoProduto to set
	 */
	public void setIdWAliPedidoProduto(long idWAliPedidoProduto) {
		this.idWAliPedidoProduto = idWAliPedidoProduto;
	}

	/**
	 * @return the quantidadeUnidadePadrao
	 */
	public java.math.BigDecimal getQuantidadeUnidadePadrao() {
		return quantidadeUnidadePadrao;
	}

	/**
	 * @param quantidadeUnidadePadrao the quantidadeUnidadePadrao to set
	 */
	public void setQuantidadeUnidadePadrao(java.math.BigDecimal quantidadeUnidadePadrao) {
		this.quantidadeUnidadePadrao = quantidadeUnidadePadrao;
	}

	/**
	 * @return the pedidoProduto
	 */
	public PedidoProduto getPedidoProduto() {
		return pedidoProduto;
	}

	/**
	 * @param pedidoProduto the pedidoProduto to set
	 */
	public void setPedidoProduto(PedidoProduto pedidoProduto) {
		this.pedidoProduto = pedidoProduto;
	}

	/**
	 * @return the produtoEmbalagem
	 */
	public ProdutoEmbalagem getProdutoEmbalagem() {
		return produtoEmbalagem;
	}

	/**
	 * @param produtoEmbalagem the produtoEmbalagem to set
	 */
	public void setProdutoEmbalagem(ProdutoEmbalagem produtoEmbalagem) {
		this.produtoEmbalagem = produtoEmbalagem;
	}

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * These fields sit after the accessors; in Java declaration order does not affect the
	 * accessors above.
	 */
	private java.math.BigDecimal quantidadeUnidadePadrao;

	private PedidoProduto pedidoProduto;
	
	private ProdutoEmbalagem produtoEmbalagem;
	
	private String codigoERP;
	
	private java.math.BigDecimal percentualValidade;
	
	/**
	 * Held by reference: the setter keeps the caller's Date and the getter hands the same object
	 * back, so mutating either object changes this entity.
	 */
	private java.util.Date dataFabricacao;

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		// Goes through the getter, so getPK and getIdWAliPedidoProduto always return the same
		// value.
		return getIdWAliPedidoProduto();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long idValue) {
		setIdWAliPedidoProduto(idValue);
	}

	/**
	 * @return the percentualValidade
	 */
	public java.math.BigDecimal getPercentualValidade() {
		return percentualValidade;
	}

	/**
	 * @param percentualValidade the percentualValidade to set
	 */
	public void setPercentualValidade(java.math.BigDecimal percentualValidade) {
		this.percentualValidade = percentualValidade;
	}

	/**
	 * @return the dataFabricacao
	 */
	public java.util.Date getDataFabricacao() {
		return dataFabricacao;
	}

	/**
	 * @param dataFabricacao the dataFabricacao to set
	 */
	public void setDataFabricacao(java.util.Date dataFabricacao) {
		this.dataFabricacao = dataFabricacao;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	private long wsVersao;

	/**
	 * @return the dataValidade
	 */
	public java.util.Date getDataValidade() {
		return dataValidade;
	}

	/**
	 * @param dataValidade the dataValidade to set
	 */
	public void setDataValidade(java.util.Date dataValidade) {
		this.dataValidade = dataValidade;
	}

	/**
	 * Stored by reference like dataFabricacao. Nothing here relates it to dataFabricacao, and
	 * either may be null.
	 */
	private java.util.Date dataValidade;
}
