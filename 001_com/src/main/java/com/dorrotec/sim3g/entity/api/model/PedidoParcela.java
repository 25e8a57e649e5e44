/*
 * Models an installment of an order. It links a Pedido and optionally a PedidoProduto, a charge
 * type, a payment condition, a payment reference, a product group and a segment. It keeps a value,
 * a percentage, a due date, a day count, an ordem, a rateio and two byte flags that default to 0.
 * Envers audits the persistent fields. valorJuros is declared transient, so Java serialization
 * does not write it. The accessors only store and return values, so no field here is ever computed
 * from another.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PedidoParcela implements IPrimaryKey
{
	private static final long serialVersionUID = 1L;

	private long idPedidoParcela;
	private PedidoProduto pedidoProduto;
	private Pedido pedido;
	private TipoCobranca tipoCobranca;
	/**
	 * valor and porcentagem are separate fields, and setting one never recalculates the other.
	 */
	private BigDecimal valor;
	private BigDecimal porcentagem;
	/**
	 * dataVencimento and diasVencimentoParcela are stored side by side, and neither is derived
	 * from the other in this class.
	 */
	private Date dataVencimento;
	private String codigoERP;
	/**
	 * A primitive long, so an installment whose ordem was never set reads as 0 rather than null.
	 */
	private long ordem;
	private long wsVersao;
	private CondicaoPagamento condicaoPagamento;
	private ReferenciaPagamento referenciaPagamento;
	private long diasVencimentoParcela;
	private GrupoProduto grupoProduto;
	/**
	 * Both byte flags start at 0 on every new instance and change only through their setters.
	 */
	private byte idnValorAlterado = 0;
	/**
	 * Because of the transient modifier, standard Java serialization skips this value, and after
	 * deserialization it reads as null until set again.
	 */
	private transient BigDecimal valorJuros;
	private byte idnParcelaFixa = 0;
	private Segmento segmento;
	/**
	 * rateio is null until set, unlike the primitive long fields, which default to 0.
	 */
	private BigDecimal rateio;

	public BigDecimal getValorJuros()
	{
		return valorJuros;
	}

	public void setValorJuros(BigDecimal valorJuros)
	{
		this.valorJuros = valorJuros;
	}

	/**
	 * getPK/setPK use idPedidoParcela, the same field as getIdPedidoParcela/setIdPedidoParcela, so
	 * both pairs see one identity.
	 */
	public long getPK()
	{
		return this.idPedidoParcela;
	}

	public void setPK(long pkValue)
	{
		this.idPedidoParcela = pkValue;
	}

	public long getIdPedidoParcela()
	{
		return this.idPedidoParcela;
	}

	public void setIdPedidoParcela(long idPedidoParcela)
	{
		this.idPedidoParcela = idPedidoParcela;
	}

	public PedidoProduto getPedidoProduto()
	{
		return pedidoProduto;
	}

	public void setPedidoProduto(PedidoProduto pedidoProduto)
	{
		this.pedidoProduto = pedidoProduto;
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
		return this.valor;
	}

	public void setValor(BigDecimal valor)
	{
		this.valor = valor;
	}

	public Date getDataVencimento()
	{
		return dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento)
	{
		this.dataVencimento = dataVencimento;
	}

	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP(String codigoErp)
	{
		this.codigoERP = codigoErp;
	}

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

	public TipoCobranca getTipoCobranca()
	{
		return this.tipoCobranca;
	}

	public void setTipoCobranca(TipoCobranca tipoCobranca)
	{
		this.tipoCobranca = tipoCobranca;
	}

	public CondicaoPagamento getCondicaoPagamento()
	{
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento)
	{
		this.condicaoPagamento = condicaoPagamento;
	}

	public ReferenciaPagamento getReferenciaPagamento()
	{
		return referenciaPagamento;
	}

	public void setReferenciaPagamento(ReferenciaPagamento referenciaPagamento)
	{
		this.referenciaPagamento = referenciaPagamento;
	}

	public long getDiasVencimentoParcela()
	{
		return diasVencimentoParcela;
	}

	public void setDiasVencimentoParcela(long diasVencimentoParcela)
	{
		this.diasVencimentoParcela = diasVencimentoParcela;
	}

	public GrupoProduto getGrupoProduto()
	{
		return grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto)
	{
		this.grupoProduto = grupoProduto;
	}

	public byte getIdnValorAlterado()
	{
		return idnValorAlterado;
	}

	public void setIdnValorAlterado(byte idnValorAlterado)
	{
		this.idnValorAlterado = idnValorAlterado;
	}

	public byte getIdnParcelaFixa()
	{
		return idnParcelaFixa;
	}

	public void setIdnParcelaFixa(byte idnParcelaFixa)
	{
		this.idnParcelaFixa = idnParcelaFixa;
	}

	public BigDecimal getPorcentagem()
	{
		return porcentagem;
	}

	public void setPorcentagem(BigDecimal porcentagem)
	{
		this.porcentagem = porcentagem;
	}

	public Segmento getSegmento()
	{
		return segmento;
	}

	public void setSegmento(Segmento segmento)
	{
		this.segmento = segmento;
	}

	public BigDecimal getRateio() {
		return rateio;
	}

	public void setRateio(BigDecimal rateio) {
		this.rateio = rateio;
	}

}
