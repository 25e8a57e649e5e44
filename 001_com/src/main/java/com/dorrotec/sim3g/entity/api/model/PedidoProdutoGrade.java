/*
 * Joins a PedidoProduto to a ProdutoGrade, with an ERP code and a version number. Envers audits
 * the entity. All properties are plain fields, and getPK/setPK go through the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Entidade que representa a tabela de relacionamento entre pedido e grade de
 * produto.
 */
@Audited
public class PedidoProdutoGrade implements IPrimaryKey
{

	private static final long serialVersionUID = 1L;

	private long idPedidoProdutoGrade;
	private PedidoProduto pedidoProduto;
	private ProdutoGrade produtoGrade;
	private String codigoERP;
	private long wsVersao;

	public long getIdPedidoProdutoGrade()
	{
		return idPedidoProdutoGrade;
	}

	public void setIdPedidoProdutoGrade(long idPedidoProdutoGrade)
	{
		this.idPedidoProdutoGrade = idPedidoProdutoGrade;
	}

	public ProdutoGrade getProdutoGrade()
	{
		return produtoGrade;
	}

	public void setProdutoGrade(ProdutoGrade produtoGrade)
	{
		this.produtoGrade = produtoGrade;
	}

	public PedidoProduto getPedidoProduto()
	{
		return pedidoProduto;
	}

	public void setPedidoProduto(PedidoProduto pedidoProduto)
	{
		this.pedidoProduto = pedidoProduto;
	}

	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP(String codigoErp)
	{
		this.codigoERP = codigoErp;
	}

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao(long wsVersao)
	{
		this.wsVersao = wsVersao;
	}

	/**
	 * Delegates to getIdPedidoProdutoGrade, and setPK delegates to setIdPedidoProdutoGrade, so
	 * overriding the named accessors also changes what the primary key methods return and store.
	 */
	public long getPK()
	{
		return this.getIdPedidoProdutoGrade();
	}

	public void setPK(long pkValue)
	{
		this.setIdPedidoProdutoGrade(pkValue);
	}
}
