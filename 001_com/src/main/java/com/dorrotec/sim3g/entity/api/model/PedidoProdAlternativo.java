/*
 * Links a Produto to a PedidoProduto as an alternative, with an ERP code, an ordem and a version
 * number. It implements both IPrimaryKey and IOrdem and is audited by Envers. All properties are
 * plain fields behind getters and setters.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Entidade que relaciona produtos ao pedido como alternativo.
 */
@Audited
public class PedidoProdAlternativo implements IPrimaryKey, IOrdem
{

	private static final long serialVersionUID = 1L;

	private long idPedidoProdAlternativo;
	private PedidoProduto pedidoProduto;
	private Produto produto;
	private String codigoERP;
	private long ordem;
	private long wsVersao;

	public long getIdPedidoProdAlternativo()
	{
		return idPedidoProdAlternativo;
	}

	public void setIdPedidoProdAlternativo(long idPedidoProdAlternativo)
	{
		this.idPedidoProdAlternativo = idPedidoProdAlternativo;
	}

	public PedidoProduto getPedidoProduto()
	{
		return pedidoProduto;
	}

	public void setPedidoProduto(PedidoProduto pedidoProduto)
	{
		this.pedidoProduto = pedidoProduto;
	}

	public Produto getProduto()
	{
		return produto;
	}

	public void setProduto(Produto produto)
	{
		this.produto = produto;
	}

	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP(String codigoErp)
	{
		this.codigoERP = codigoErp;
	}

	/**
	 * Delegates to getIdPedidoProdAlternativo and setPK delegates to setIdPedidoProdAlternativo,
	 * so a subclass that overrides the named accessors also changes what getPK and setPK return
	 * and store.
	 */
	public long getPK()
	{
		return this.getIdPedidoProdAlternativo();
	}

	public void setPK(long pkValue)
	{
		this.setIdPedidoProdAlternativo(pkValue);
	}

	/**
	 * Fulfils IOrdem from the stored ordem field, which reads as 0 until set.
	 */
	public long getOrdem()
	{
		return ordem;
	}

	public void setOrdem(long ordem)
	{
		this.ordem = ordem;
	}

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao(long wsVersao)
	{
		this.wsVersao = wsVersao;
	}

}
