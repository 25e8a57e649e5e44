/*
 * Ties an Operacao to a Pedido with a value, a minimum and maximum, an observation, an ERP code
 * and a version number. It can also point at a product group, a partner, a second order, a
 * financial title, a WAgrPedidoOperacao, two auxiliary dates and a byte array JSON payload. Every
 * property is a plain field behind a getter and setter, with no logic between them. Envers audits
 * the entity, and getPK/setPK share idPedidoOperacao with the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoOperacao;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PedidoOperacao implements IPrimaryKey
{

	private static final long serialVersionUID = 1L;

	private long idPedidoOperacao;
	private Operacao operacao;
	private Pedido pedido;
	/**
	 * valor, valorMinimo and valorMaximo are stored independently of each other, and any relation
	 * between them is left to the callers.
	 */
	private BigDecimal valor;
	private String observacao;
	private String codigoERP;
	private long wsVersao;
	private BigDecimal valorMinimo;
	private BigDecimal valorMaximo;
	private GrupoProduto grupoProduto;
	private WAgrPedidoOperacao wagrPedidoOperacao;
	private Parceiro parceiro;
	/**
	 * A second Pedido reference, separate from pedido, so one operation row can point at another
	 * order besides the order that owns it.
	 */
	private Pedido pedidoVinculo;
	private FinanceiroTitulo financeiroTitulo;
	/**
	 * Two generic date slots that this class gives no meaning to, and both stay null until set.
	 */
	private Date dataAux1;
	private Date dataAux2;
	/**
	 * getJson and setJson pass the array reference through without copying, so changes a caller
	 * makes to the array show up here.
	 */
	private byte[] json;

	/**
	 * Reads the same field as getIdPedidoOperacao, so setting the id through either pair changes
	 * the identity seen by both.
	 */
	public long getPK()
	{
		return this.idPedidoOperacao;
	}

	public void setPK(long pkValue)
	{
		this.idPedidoOperacao = pkValue;
	}

	public long getIdPedidoOperacao()
	{
		return idPedidoOperacao;
	}

	public void setIdPedidoOperacao(long idPedidoOperacao)
	{
		this.idPedidoOperacao = idPedidoOperacao;
	}

	public Operacao getOperacao()
	{
		return operacao;
	}

	public void setOperacao(Operacao operacao)
	{
		this.operacao = operacao;
	}

	public Pedido getPedido()
	{
		return pedido;
	}

	public void setPedido(Pedido pedido)
	{
		this.pedido = pedido;
	}

	public BigDecimal getValor()
	{
		return valor;
	}

	public void setValor(BigDecimal valor)
	{
		this.valor = valor;
	}

	public String getObservacao()
	{
		return observacao;
	}

	public void setObservacao(String observacao)
	{
		this.observacao = observacao;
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

	public BigDecimal getValorMinimo()
	{
		return valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo)
	{
		this.valorMinimo = valorMinimo;
	}

	public BigDecimal getValorMaximo()
	{
		return valorMaximo;
	}

	public void setValorMaximo(BigDecimal valorMaximo)
	{
		this.valorMaximo = valorMaximo;
	}

	public GrupoProduto getGrupoProduto()
	{
		return grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto)
	{
		this.grupoProduto = grupoProduto;
	}

	public WAgrPedidoOperacao getWagrPedidoOperacao()
	{
		return wagrPedidoOperacao;
	}

	public void setWagrPedidoOperacao(WAgrPedidoOperacao wagrPedidoOperacao)
	{
		this.wagrPedidoOperacao = wagrPedidoOperacao;
	}

	public Parceiro getParceiro()
	{
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro)
	{
		this.parceiro = parceiro;
	}

	public Pedido getPedidoVinculo()
	{
		return pedidoVinculo;
	}

	public void setPedidoVinculo(Pedido pedidoVinculo)
	{
		this.pedidoVinculo = pedidoVinculo;
	}

	public FinanceiroTitulo getFinanceiroTitulo()
	{
		return this.financeiroTitulo;
	}

	public void setFinanceiroTitulo(FinanceiroTitulo financeiroTitulo)
	{
		this.financeiroTitulo = financeiroTitulo;
	}

	public Date getDataAux1()
	{
		return this.dataAux1;
	}

	public void setDataAux1(Date dataAux1)
	{
		this.dataAux1 = dataAux1;
	}

	public Date getDataAux2()
	{
		return this.dataAux2;
	}

	public void setDataAux2(Date dataAux2)
	{
		this.dataAux2 = dataAux2;
	}

	public byte[] getJson()
	{
		return json;
	}

	public void setJson(byte[] json)
	{
		this.json = json;
	}

}
