/*
 * Records an occurrence against a PedidoProduto: a quantity, a reason, a date, an ERP code, a
 * version number and a type sigla, with the known siglas held as constants in the inner class.
 * Envers audits the entity. The cotaMovimentacaoList property has no backing field, and both of
 * its accessors throw on every call. getPK/setPK and the named id accessors share
 * idPedidoProdOcorrencia.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Entidade que representa as ocorrencias de um pedido de produto.
 */
@Audited
public class PedidoProdOcorrencia implements IPrimaryKey
{

	private static final long serialVersionUID = 1L;

	private long idPedidoProdOcorrencia;
	private PedidoProduto pedidoProduto;
	private BigDecimal quantidade;
	private String motivo;
	private Date data;
	private String codigoERP;
	private long wsVersao;
	/**
	 * Meant to hold one of the SglTipoOcorrencia constants, "CP" or "AP", but the setter accepts
	 * any string unchecked.
	 */
	private String sglTipoOcorrencia;

	public long getIdPedidoProdOcorrencia()
	{
		return idPedidoProdOcorrencia;
	}

	public void setIdPedidoProdOcorrencia(long idPedidoProdOcorrencia)
	{
		this.idPedidoProdOcorrencia = idPedidoProdOcorrencia;
	}

	public BigDecimal getQuantidade()
	{
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade)
	{
		this.quantidade = quantidade;
	}

	public String getMotivo()
	{
		return motivo;
	}

	public void setMotivo(String motivo)
	{
		this.motivo = motivo;
	}

	public Date getData()
	{
		return data;
	}

	public void setData(Date data)
	{
		this.data = data;
	}

	public String getSglTipoOcorrencia()
	{
		return sglTipoOcorrencia;
	}

	public void setSglTipoOcorrencia(String sglTipoOcorrencia)
	{
		this.sglTipoOcorrencia = sglTipoOcorrencia;
	}

	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP(String codigoErp)
	{
		this.codigoERP = codigoErp;
	}

	public long getPK()
	{
		return idPedidoProdOcorrencia;
	}

	public void setPK(long pkValue)
	{
		this.idPedidoProdOcorrencia = pkValue;
	}

	public PedidoProduto getPedidoProduto()
	{
		return pedidoProduto;
	}

	public void setPedidoProduto(PedidoProduto pedidoProduto)
	{
		this.pedidoProduto = pedidoProduto;
	}

	@NotAudited
	public List getCotaMovimentacaoList()
	{
		throw new RuntimeException("Tabela descontinuada, a modelagem foi revista, e esta entidade ainda existe somente para que se possa gerar versão, em breve a mesma será excluída definitivamente");
	}

	public void setCotaMovimentacaoList(List CotaMovimentacaoList)
	{
		throw new RuntimeException("Tabela descontinuada, a modelagem foi revista, e esta entidade ainda existe somente para que se possa gerar versão, em breve a mesma será excluída definitivamente");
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
	 * An inner class used only to group string constants. Because the constants are static final,
	 * they are read as PedidoProdOcorrencia.SglTipoOcorrencia.CANCELAMENTO_PEDIDO without creating
	 * any instance.
	 */
	public class SglTipoOcorrencia
	{

		/** Sigla de tipo de ocorrência de cancelamento do pedido */
		public static final String CANCELAMENTO_PEDIDO = "CP";

		/** Sigla de tipo de ocorrência de alteração do pedido */
		public static final String ALTERACAO_PEDIDO = "AP";

	}

}
