/*
 * Holds the String value of one dynamic field, a WsConfigCampo, for a PedidoProduto. Through
 * IPedidoCampoDinamico it exposes the two associations as plain ids. getIdEntidade/setIdEntidade
 * and getIdCampo/setIdCampo map those ids onto the PKs of pedidoProduto and wsConfigCampo. They
 * create a blank associated object when none is set. getIdnObrigatorio and getOrdem return fixed
 * values.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPedidoCampoDinamico;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PedidoProdutoCampo implements IPrimaryKey, IPedidoCampoDinamico
{

	private static final long serialVersionUID = 1L;

	private long idPedidoProdutoCampo;
	private PedidoProduto pedidoProduto;
	private WsConfigCampo wsConfigCampo;
	private String valor;
	private String codigoERP;
	private long wsVersao;

	public long getPK()
	{
		return idPedidoProdutoCampo;
	}

	public void setPK(long pkValue)
	{
		this.idPedidoProdutoCampo = pkValue;
	}

	public long getIdPedidoProdutoCampo()
	{
		return idPedidoProdutoCampo;
	}

	public void setIdPedidoProdutoCampo(long idPedidoProdutoCampo)
	{
		this.idPedidoProdutoCampo = idPedidoProdutoCampo;
	}

	public PedidoProduto getPedidoProduto()
	{
		return pedidoProduto;
	}

	public void setPedidoProduto(PedidoProduto pedidoProduto)
	{
		this.pedidoProduto = pedidoProduto;
	}

	public WsConfigCampo getWsConfigCampo()
	{
		return this.wsConfigCampo;
	}

	public void setWsConfigCampo(WsConfigCampo wsConfigCampo)
	{
		this.wsConfigCampo = wsConfigCampo;
	}

	public String getValor()
	{
		return valor;
	}

	public void setValor(String valor)
	{
		this.valor = valor;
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
	 * When pedidoProduto is null, a new PedidoProduto is created and kept before its PK is read,
	 * so even this read leaves a non-null pedidoProduto on the entity.
	 */
	public long getIdEntidade()
	{
		if (this.getPedidoProduto() == null)
		{
			this.pedidoProduto = new PedidoProduto();
		}
		return this.pedidoProduto.getPK();
	}

	/**
	 * With no pedidoProduto, this creates one that carries only the given PK. With an existing
	 * one, it overwrites that object's PK in place, which any other holder of the same
	 * PedidoProduto will also see.
	 */
	public void setIdEntidade(long idEntidade)
	{
		if (this.getPedidoProduto() == null)
		{
			this.pedidoProduto = new PedidoProduto();
		}
		this.pedidoProduto.setPK(idEntidade);
	}

	/**
	 * Same lazy creation as getIdEntidade, applied to wsConfigCampo: a read on an empty entity
	 * leaves a new WsConfigCampo behind.
	 */
	public long getIdCampo()
	{
		if (this.getWsConfigCampo() == null)
		{
			this.wsConfigCampo = new WsConfigCampo();
		}
		return this.wsConfigCampo.getPK();
	}

	/**
	 * Like setIdEntidade, this either builds a WsConfigCampo holding only this PK or rewrites the
	 * PK of the one already attached.
	 */
	public void setIdCampo(long idCampo)
	{
		if (this.getWsConfigCampo() == null)
		{
			this.wsConfigCampo = new WsConfigCampo();
		}
		this.wsConfigCampo.setPK(idCampo);
	}

	/**
	 * No field or setter backs this value or getOrdem below, so every instance reports 0 for both
	 * through the interface.
	 */
	public byte getIdnObrigatorio()
	{
		return 0;
	}

	public long getOrdem()
	{
		return 0;
	}

}
