/*
 * Records the approval state of one PedidoProduto within a PedidoAprovacao: the situation type,
 * the approving user, the approval date with a separate time string, a list of observations, an
 * ERP code and a version number. Envers audits the entity. All accessors are plain field reads and
 * writes. getPK/setPK and the named id accessors share idPedidoProdutoAprov.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class PedidoProdutoAprov implements IPrimaryKey
{

	private static final long serialVersionUID = 1L;

	private long idPedidoProdutoAprov;
	private PedidoProduto pedidoProduto;
	private PedidoAprovacao pedidoAprovacao;
	private TipoSituacaoAprovacao tipoSituacaoAprovacao;
	private Usuario usuarioAprovador;
	private Date dataAprovacao;
	/**
	 * The time is a String kept apart from dataAprovacao, and no format is enforced when it is
	 * set.
	 */
	private String horaAprovacao;
	private String codigoERP;
	private long wsVersao;
	/**
	 * A raw List, so the element type is not checked at compile time. The setter keeps the
	 * caller's list reference, so later changes to that list are visible through this entity.
	 */
	private List obsAprovPedidoProdutoList;

	/**
	 * Both getPK and getIdPedidoProdutoAprov return this same field, so setting either pair
	 * changes the identity seen by both.
	 */
	public long getPK()
	{
		return idPedidoProdutoAprov;
	}

	public void setPK(long pkValue)
	{
		this.idPedidoProdutoAprov = pkValue;
	}

	public long getIdPedidoProdutoAprov()
	{
		return idPedidoProdutoAprov;
	}

	public void setIdPedidoProdutoAprov(long idPedidoProdutoAprov)
	{
		this.idPedidoProdutoAprov = idPedidoProdutoAprov;
	}

	public PedidoProduto getPedidoProduto()
	{
		return pedidoProduto;
	}

	public void setPedidoProduto(PedidoProduto pedidoProduto)
	{
		this.pedidoProduto = pedidoProduto;
	}

	public PedidoAprovacao getPedidoAprovacao()
	{
		return pedidoAprovacao;
	}

	public void setPedidoAprovacao(PedidoAprovacao pedidoAprovacao)
	{
		this.pedidoAprovacao = pedidoAprovacao;
	}

	public TipoSituacaoAprovacao getTipoSituacaoAprovacao()
	{
		return tipoSituacaoAprovacao;
	}

	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao)
	{
		this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
	}

	public Usuario getUsuarioAprovador()
	{
		return usuarioAprovador;
	}

	public void setUsuarioAprovador(Usuario usuarioAprovador)
	{
		this.usuarioAprovador = usuarioAprovador;
	}

	public Date getDataAprovacao()
	{
		return dataAprovacao;
	}

	public void setDataAprovacao(Date dataAprovacao)
	{
		this.dataAprovacao = dataAprovacao;
	}

	public String getHoraAprovacao()
	{
		return horaAprovacao;
	}

	public void setHoraAprovacao(String horaAprovacao)
	{
		this.horaAprovacao = horaAprovacao;
	}

	public List getObsAprovPedidoProdutoList()
	{
		return obsAprovPedidoProdutoList;
	}

	public void setObsAprovPedidoProdutoList(List obsAprovPedidoProdutoList)
	{
		this.obsAprovPedidoProdutoList = obsAprovPedidoProdutoList;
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

}
