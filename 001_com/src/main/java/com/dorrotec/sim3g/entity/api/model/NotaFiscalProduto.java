/*
 * Holds one product line of an invoice as a mutable bean: quantities, prices, weights, commission,
 * and many valor, aliquota and base fields keyed by tax codes such as ICMS, IPI or PIS. No method
 * derives, rounds or checks a value, so each getter returns exactly what was last set, or null for
 * an unset BigDecimal. The line points to its header through notaFiscal and to a second invoice
 * through notaFiscalOrigem. Neither setter touches NotaFiscal's own list, so keeping both sides in
 * step falls to the caller. Envers audits every property except the ControleFlexMovimento
 * collection, whose getter is marked @NotAudited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscalProduto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class NotaFiscalProduto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns idNotaFiscalProduto, which setPK and setIdNotaFiscalProduto both write, so the key
	 * is 0 until one of them runs.
	 */
	@Override
	public long getPK() {
		return this.idNotaFiscalProduto;
	}

	@Override
	public void setPK(final long pkValue) {
		this.idNotaFiscalProduto = pkValue;
	}

	private long idNotaFiscalProduto;
	/**
	 * The setter takes a raw List while getControleFlexMovimentoList returns
	 * List<ControleFlexMovimento> through an unchecked conversion. Element types are checked only
	 * when an element is read as ControleFlexMovimento, so only such objects may be stored.
	 */
	private List controleFlexMovimentoList;
	/**
	 * Holds a direct reference to the header object, so a change made through it, such as
	 * setIdnCancelada, is visible from every line that shares that object.
	 */
	private NotaFiscal notaFiscal;
	/**
	 * Independent of notaFiscal: it may be null, point to the same header or point to another
	 * invoice, and nothing here checks which.
	 */
	private NotaFiscal notaFiscalOrigem;
	private Produto produto;
	private Embalagem embalagem;
	private Pedido pedido;
	private String observacao;
	private String lote;
	private String horaAtualizacao;
	/**
	 * The Date is stored by reference; changing the same Date object later changes this line's
	 * value too.
	 */
	private Date dataVencimentoLote;
	private Date dataAtualizacao;
	/**
	 * Every BigDecimal field starts null, so arithmetic on a getter result needs a null check
	 * until the matching setter has run.
	 */
	private BigDecimal quantidadeFaturada;
	/**
	 * Kept apart from quantidadeFaturada: setting quantidadeFaturada to 10 leaves
	 * quantidadePendente at its last value, which is null on a new line.
	 */
	private BigDecimal quantidadePendente;
	private BigDecimal precoFaturado;
	private BigDecimal pesoBruto;
	private BigDecimal precoCusto;
	/**
	 * valorComissao and percentualComissao are stored separately; setting percentualComissao to 5
	 * on a precoFaturado of 100 leaves valorComissao unchanged rather than making it 5.
	 */
	private BigDecimal valorComissao;
	private BigDecimal percentualComissao;
	/**
	 * Marked transient, so Java serialization skips it and a deserialized line returns null here
	 * even if a total was set before. It is not computed: quantidadeFaturada 10 with precoFaturado
	 * 5 still leaves it null until setPrecoTotalFaturado is called.
	 */
	private transient BigDecimal precoTotalFaturado;
	private BigDecimal percentualRentabilidade;
	private BigDecimal precoOriginal;
	/**
	 * centroCusto, tipoNotaFiscal and valorFrete also exist on NotaFiscal; the two copies are
	 * separate fields, so a line can hold values that differ from its header's.
	 */
	private CentroCusto centroCusto;
	private String codigoERP;
	private long wsVersao;
	private TipoNotaFiscal tipoNotaFiscal;
	/**
	 * NotaFiscal also keeps a CFOPList; this single reference is not checked against it.
	 */
	private CFOP cfop;

	/**
	 * The totals, tax values, rates and bases below are plain stored numbers with no link between
	 * them: a baseICMS of 100 with an aliquotaICMS of 18 leaves valorICMS as it was rather than
	 * 18, and valorTotalLiquido is not recalculated from valorTotalBruto.
	 */
	private BigDecimal valorTotalBruto;
	private BigDecimal valorTotalLiquido;
	private BigDecimal valorIPI;
	private BigDecimal valorICMS;
	private BigDecimal valorCSLL;
	private BigDecimal valorDespesaAcessoria;
	private BigDecimal valorISS;
	private BigDecimal valorFrete;
	/**
	 * Pairs by name with aliquotaINSS; there is no base field for INSS, and IRRF has only this
	 * value field.
	 */
	private BigDecimal valorINSSRetido;
	private BigDecimal valorIRRF;
	private BigDecimal valorCOFINS;
	private BigDecimal valorPIS;
	private BigDecimal valorFunRural;
	private BigDecimal valorST;
	private BigDecimal aliquotaIPI;
	private BigDecimal aliquotaICMS;
	private BigDecimal aliquotaCOFINS;
	private BigDecimal aliquotaCSLL;
	private BigDecimal aliquotaPIS;
	private BigDecimal aliquotaFunRural;
	private BigDecimal aliquotaINSS;
	private BigDecimal aliquotaISS;
	private BigDecimal aliquotaICMSSOL;
	private BigDecimal aliquotaST;
	/**
	 * Three separate ICMS bases follow (baseRetencaoICMS, baseICMS, baseICMSST); setting one
	 * leaves the others as they were.
	 */
	private BigDecimal baseRetencaoICMS;
	private BigDecimal baseICMS;
	private BigDecimal baseICMSST;
	private BigDecimal baseIPI;
	private BigDecimal baseISS;
	private BigDecimal baseCOFINS;
	private BigDecimal baseCSLL;
	private BigDecimal basePIS;
	private BigDecimal baseFunRural;
	private BigDecimal descontoZonaFranca;
	/**
	 * Held as BigDecimal, so it can carry fractions such as 37.5; no unit or scale is enforced.
	 */
	private BigDecimal prazoMedio;
	private BigDecimal pesoLiquido;
	private WAgrNotaFiscalProduto WAgrNotaFiscalProduto;
	private TipoPedido tipoPedido;

	public long getIdNotaFiscalProduto() {
		return idNotaFiscalProduto;
	}

	public void setIdNotaFiscalProduto(long idNotaFiscalProduto) {
		this.idNotaFiscalProduto = idNotaFiscalProduto;
	}

	public CentroCusto getCentroCusto() {
		return this.centroCusto;
	}

	public void setCentroCusto(final CentroCusto centroCusto) {
		this.centroCusto = centroCusto;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getLote() {
		return lote;
	}

	public void setLote(String lote) {
		this.lote = lote;
	}

	public String getHoraAtualizacao() {
		return horaAtualizacao;
	}

	public void setHoraAtualizacao(String horaAtualizacao) {
		this.horaAtualizacao = horaAtualizacao;
	}

	public Date getDataVencimentoLote() {
		return this.dataVencimentoLote;
	}

	public void setDataVencimentoLote(final Date dataVencimentoLote) {
		this.dataVencimentoLote = dataVencimentoLote;
	}

	public Date getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	public BigDecimal getQuantidadeFaturada() {
		return quantidadeFaturada;
	}

	public void setQuantidadeFaturada(BigDecimal quantidadeFaturada) {
		this.quantidadeFaturada = quantidadeFaturada;
	}

	public BigDecimal getPrecoFaturado() {
		return precoFaturado;
	}

	public BigDecimal getPercentualRentabilidade() {
		return this.percentualRentabilidade;
	}

	public void setPercentualRentabilidade(final BigDecimal percentualRentabilidade) {
		this.percentualRentabilidade = percentualRentabilidade;
	}

	public BigDecimal getPrecoOriginal() {
		return this.precoOriginal;
	}

	public void setPrecoOriginal(final BigDecimal precoOriginal) {
		this.precoOriginal = precoOriginal;
	}

	public BigDecimal getPrecoCusto() {
		return this.precoCusto;
	}

	public void setPrecoCusto(final BigDecimal precoCusto) {
		this.precoCusto = precoCusto;
	}

	/**
	 * Does not update precoTotalFaturado, valorTotalBruto or any tax field; each must be set on
	 * its own after a price change.
	 */
	public void setPrecoFaturado(BigDecimal precoFaturado) {
		this.precoFaturado = precoFaturado;
	}

	public NotaFiscal getNotaFiscal() {
		return notaFiscal;
	}

	public void setNotaFiscal(NotaFiscal notaFiscal) {
		this.notaFiscal = notaFiscal;
	}

	public NotaFiscal getNotaFiscalOrigem() {
		return notaFiscalOrigem;
	}

	public void setNotaFiscalOrigem(NotaFiscal notaFiscalOrigem) {
		this.notaFiscalOrigem = notaFiscalOrigem;
	}

	public Embalagem getEmbalagem() {
		return embalagem;
	}

	public void setEmbalagem(Embalagem embalagem) {
		this.embalagem = embalagem;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public WAgrNotaFiscalProduto getWAgrNotaFiscalProduto() {
		return WAgrNotaFiscalProduto;
	}

	public void setWAgrNotaFiscalProduto(WAgrNotaFiscalProduto agrNotaFiscalProduto) {
		// The bare name on the left is the field, since Java resolves a simple name in an
		// expression to a variable before a type of the same name.
		WAgrNotaFiscalProduto = agrNotaFiscalProduto;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public TipoNotaFiscal getTipoNotaFiscal() {
		return this.tipoNotaFiscal;
	}

	@NotAudited
	public List<ControleFlexMovimento> getControleFlexMovimentoList() {
		return this.controleFlexMovimentoList;
	}

	public void setTipoNotaFiscal(final TipoNotaFiscal tipoNotaFiscal) {
		this.tipoNotaFiscal = tipoNotaFiscal;
	}

	public void setControleFlexMovimentoList(final List controleFlexMovimentoList) {
		this.controleFlexMovimentoList = controleFlexMovimentoList;
	}

	public BigDecimal getValorComissao() {
		return this.valorComissao;
	}

	public void setValorComissao(BigDecimal valorComissao) {
		this.valorComissao = valorComissao;
	}

	public BigDecimal getPercentualComissao() {
		return this.percentualComissao;
	}

	public void setPercentualComissao(BigDecimal percentualComissao) {
		this.percentualComissao = percentualComissao;
	}

	public BigDecimal getPrecoTotalFaturado() {
		return this.precoTotalFaturado;
	}

	public void setPrecoTotalFaturado(BigDecimal precoTotalFaturado) {
		this.precoTotalFaturado = precoTotalFaturado;
	}

	public CFOP getCfop() {
		return cfop;
	}

	public void setCfop(CFOP cfop) {
		this.cfop = cfop;
	}

	public BigDecimal getQuantidadePendente() {
		return quantidadePendente;
	}

	public void setQuantidadePendente(BigDecimal quantidadePendente) {
		this.quantidadePendente = quantidadePendente;
	}

	public BigDecimal getValorTotalBruto() {
		return valorTotalBruto;
	}

	public void setValorTotalBruto(BigDecimal valorTotalBruto) {
		this.valorTotalBruto = valorTotalBruto;
	}

	public BigDecimal getValorTotalLiquido() {
		return valorTotalLiquido;
	}

	public void setValorTotalLiquido(BigDecimal valorTotalLiquido) {
		this.valorTotalLiquido = valorTotalLiquido;
	}

	public BigDecimal getValorIPI() {
		return valorIPI;
	}

	public void setValorIPI(BigDecimal valorIPI) {
		this.valorIPI = valorIPI;
	}

	public BigDecimal getValorICMS() {
		return valorICMS;
	}

	public void setValorICMS(BigDecimal valorICMS) {
		this.valorICMS = valorICMS;
	}

	public BigDecimal getValorCSLL() {
		return valorCSLL;
	}

	public void setValorCSLL(BigDecimal valorCSLL) {
		this.valorCSLL = valorCSLL;
	}

	public BigDecimal getValorDespesaAcessoria() {
		return valorDespesaAcessoria;
	}

	public void setValorDespesaAcessoria(BigDecimal valorDespesaAcessoria) {
		this.valorDespesaAcessoria = valorDespesaAcessoria;
	}

	public BigDecimal getValorISS() {
		return valorISS;
	}

	public void setValorISS(BigDecimal valorISS) {
		this.valorISS = valorISS;
	}

	public BigDecimal getValorFrete() {
		return valorFrete;
	}

	public void setValorFrete(BigDecimal valorFrete) {
		this.valorFrete = valorFrete;
	}

	public BigDecimal getValorINSSRetido() {
		return valorINSSRetido;
	}

	public void setValorINSSRetido(BigDecimal valorINSSRetido) {
		this.valorINSSRetido = valorINSSRetido;
	}

	public BigDecimal getValorIRRF() {
		return valorIRRF;
	}

	public void setValorIRRF(BigDecimal valorIRRF) {
		this.valorIRRF = valorIRRF;
	}

	public BigDecimal getValorCOFINS() {
		return valorCOFINS;
	}

	public void setValorCOFINS(BigDecimal valorCOFINS) {
		this.valorCOFINS = valorCOFINS;
	}

	public BigDecimal getValorPIS() {
		return valorPIS;
	}

	public void setValorPIS(BigDecimal valorPIS) {
		this.valorPIS = valorPIS;
	}

	public BigDecimal getValorFunRural() {
		return valorFunRural;
	}

	public void setValorFunRural(BigDecimal valorFunRural) {
		this.valorFunRural = valorFunRural;
	}

	public BigDecimal getValorST() {
		return valorST;
	}

	public void setValorST(BigDecimal valorST) {
		this.valorST = valorST;
	}

	public BigDecimal getAliquotaIPI() {
		return aliquotaIPI;
	}

	public void setAliquotaIPI(BigDecimal aliquotaIPI) {
		this.aliquotaIPI = aliquotaIPI;
	}

	public BigDecimal getAliquotaICMS() {
		return aliquotaICMS;
	}

	public void setAliquotaICMS(BigDecimal aliquotaICMS) {
		this.aliquotaICMS = aliquotaICMS;
	}

	public BigDecimal getAliquotaCOFINS() {
		return aliquotaCOFINS;
	}

	public void setAliquotaCOFINS(BigDecimal aliquotaCOFINS) {
		this.aliquotaCOFINS = aliquotaCOFINS;
	}

	public BigDecimal getAliquotaCSLL() {
		return aliquotaCSLL;
	}

	public void setAliquotaCSLL(BigDecimal aliquotaCSLL) {
		this.aliquotaCSLL = aliquotaCSLL;
	}

	public BigDecimal getAliquotaPIS() {
		return aliquotaPIS;
	}

	public void setAliquotaPIS(BigDecimal aliquotaPIS) {
		this.aliquotaPIS = aliquotaPIS;
	}

	public BigDecimal getAliquotaFunRural() {
		return aliquotaFunRural;
	}

	public void setAliquotaFunRural(BigDecimal aliquotaFunRural) {
		this.aliquotaFunRural = aliquotaFunRural;
	}

	public BigDecimal getAliquotaINSS() {
		return aliquotaINSS;
	}

	public void setAliquotaINSS(BigDecimal aliquotaINSS) {
		this.aliquotaINSS = aliquotaINSS;
	}

	public BigDecimal getAliquotaISS() {
		return aliquotaISS;
	}

	public void setAliquotaISS(BigDecimal aliquotaISS) {
		this.aliquotaISS = aliquotaISS;
	}

	public BigDecimal getAliquotaICMSSOL() {
		return aliquotaICMSSOL;
	}

	public void setAliquotaICMSSOL(BigDecimal aliquotaICMSSOL) {
		this.aliquotaICMSSOL = aliquotaICMSSOL;
	}

	public BigDecimal getAliquotaST() {
		return aliquotaST;
	}

	public void setAliquotaST(BigDecimal aliquotaST) {
		this.aliquotaST = aliquotaST;
	}

	public BigDecimal getBaseRetencaoICMS() {
		return baseRetencaoICMS;
	}

	public void setBaseRetencaoICMS(BigDecimal baseRetencaoICMS) {
		this.baseRetencaoICMS = baseRetencaoICMS;
	}

	public BigDecimal getBaseICMS() {
		return baseICMS;
	}

	public void setBaseICMS(BigDecimal baseICMS) {
		this.baseICMS = baseICMS;
	}

	public BigDecimal getBaseICMSST() {
		return baseICMSST;
	}

	public void setBaseICMSST(BigDecimal baseICMSST) {
		this.baseICMSST = baseICMSST;
	}

	public BigDecimal getBaseIPI() {
		return baseIPI;
	}

	public void setBaseIPI(BigDecimal baseIPI) {
		this.baseIPI = baseIPI;
	}

	public BigDecimal getBaseISS() {
		return baseISS;
	}

	public void setBaseISS(BigDecimal baseISS) {
		this.baseISS = baseISS;
	}

	public BigDecimal getBaseCOFINS() {
		return baseCOFINS;
	}

	public void setBaseCOFINS(BigDecimal baseCOFINS) {
		this.baseCOFINS = baseCOFINS;
	}

	public BigDecimal getBaseCSLL() {
		return baseCSLL;
	}

	public void setBaseCSLL(BigDecimal baseCSLL) {
		this.baseCSLL = baseCSLL;
	}

	public BigDecimal getBasePIS() {
		return basePIS;
	}

	public void setBasePIS(BigDecimal basePIS) {
		this.basePIS = basePIS;
	}

	public BigDecimal getBaseFunRural() {
		return baseFunRural;
	}

	public void setBaseFunRural(BigDecimal baseFunRural) {
		this.baseFunRural = baseFunRural;
	}

	/**
	 * Stored like the tax fields; nothing here subtracts it from valorTotalLiquido or any other
	 * total.
	 */
	public BigDecimal getDescontoZonaFranca() {
		return descontoZonaFranca;
	}

	public void setDescontoZonaFranca(BigDecimal descontoZonaFranca) {
		this.descontoZonaFranca = descontoZonaFranca;
	}

	public BigDecimal getPesoLiquido() {
		return this.pesoLiquido;
	}

	public void setPesoLiquido(final BigDecimal pesoLiquido) {
		this.pesoLiquido = pesoLiquido;
	}

	/**
	 * pesoBruto and pesoLiquido are set separately; nothing keeps pesoBruto at or above
	 * pesoLiquido.
	 */
	public BigDecimal getPesoBruto() {
		return this.pesoBruto;
	}

	public void setPesoBruto(final BigDecimal pesoBruto) {
		this.pesoBruto = pesoBruto;
	}

	public BigDecimal getPrazoMedio() {
		return this.prazoMedio;
	}

	public void setPrazoMedio(final BigDecimal prazoMedio) {
		this.prazoMedio = prazoMedio;
	}

	/**
	 * Separate from pedido; nothing checks that it matches anything held by that Pedido.
	 */
	public TipoPedido getTipoPedido() {
		return this.tipoPedido;
	}

	public void setTipoPedido(final TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}
}
