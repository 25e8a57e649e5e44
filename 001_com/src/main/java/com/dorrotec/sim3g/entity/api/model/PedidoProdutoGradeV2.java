package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Envers records a revision of this entity on every insert, update and delete. Each single-valued
 * association below points at another entity, and Envers rejects an audited relation to an entity
 * type that is not audited. A new association here therefore needs an audited target, or an
 * explicit opt-out on the relation.
 */
@Audited
public class PedidoProdutoGradeV2 implements IPrimaryKey {

	/**
	 * Fixed serialization version. Changing it makes instances serialized under the old value
	 * unreadable, so change it only when the serialized shape breaks compatibility.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive long, so it reads 0 until assigned and can never be null. Both setPK and
	 * setIdPedidoProdutoGradeV2 write this same field.
	 */
	private long idPedidoProdutoGradeV2;
	private String codigoERP;
	private long ordem;
	/**
	 * The single associations are null until set and carry no cross-checks. Nothing in this class
	 * ties produto to produtoGrade or pedidoProduto to pedido, so callers keep those pairs
	 * consistent.
	 */
	private Produto produto; 
	private PedidoProduto pedidoProduto; 
	private ProdutoGrade produtoGrade;	
	private CentroCusto centroCusto; 
	private Parceiro parceiro;
	/**
	 * Quantities are BigDecimal with no default, so each stays null until set. Arithmetic over
	 * them must handle null. Nothing here enforces a relation between quantidade,
	 * quantidadePendente, quantidadeFaturada and quantidadeCorte.
	 */
	private BigDecimal quantidade; 	
	private BigDecimal quantidadePendente; 
	private BigDecimal quantidadeEntregar; 
	private BigDecimal quantidadeFaturada; 
	private BigDecimal precoFaturado; 
	private BigDecimal quantidadeRetirar; 
	private BigDecimal valorFrete;
	private BigDecimal quantidadeCorte;
	private BigDecimal pesoMedio;
	private BigDecimal quantidadeBonificada;
	private BigDecimal valorDesconto;
	private BigDecimal percentualDesconto;
	/**
	 * Marked transient, so Java serialization skips it and a deserialized copy holds null here. No
	 * method in this class derives it from precoVenda or quantidade; it is only whatever was last
	 * passed to the setter.
	 */
	private transient BigDecimal precoTotalVenda;
	
	private MotivoCorteProduto motivoCorteProduto; 
	private Embalagem embalagemComercializada; 
	private TabelaPreco tabelaPreco; 
	private CondicaoPagamento condicaoPagamento; 
	private Pacote pacote; 
	private Pedido pedido; 
	private ControleCotaUsuario controleCotaUsuario; 
	private Comissao comissao; 
	private TipoPedido tipoPedido; 
	private TipoSitPedidoProduto tipoSitPedidoProduto; 
	private PedidoAutorizacao pedidoAutorizacao; 
	private Mix mix;
	private Local localFilialFaturamento;
	/**
	 * Price and tax values are stored as given, with no rounding, scale or range check.
	 * precoMinimo and precoMaximo are not compared with precoVenda anywhere in this class.
	 */
	private BigDecimal precoOriginal; 
	private BigDecimal precoVenda; 
	private BigDecimal precoSugerido; 	
	private BigDecimal precoVendaSemTributacao; 
	private BigDecimal percentualPromocao; 
	private BigDecimal percentualComissao; 
	private BigDecimal percentualDesempVenda; 
	private BigDecimal valorDesempVenda; 
	private String faixaDesempVenda; 
	private String observacao; 
	private String observacaoSituacao; 
	/**
	 * Byte flags are explicitly started at 0. Unlike the BigDecimal fields they can never be null,
	 * so an unset flag cannot be told apart from one set to 0.
	 */
	private byte idnOferta = 0; 
	private byte idnLancamento = 0; 
	private byte idnSugestaoHistorico = 0; 
	private byte idnSugestao = 0; 
	private byte idnUtilizouFlex = 0; 
	private String observacaoExpedicao; 
	/**
	 * Date is mutable, and the getters and setters below pass the same instance through. Changing
	 * a Date after setting it, or after reading it, changes this entity's value too.
	 */
	private Date dataSituacao; 
	private Date dataFaturamento; 
	private BigDecimal precoOriginalEmbalagem;
	
	private BigDecimal percentualAcrescimo; 
	private BigDecimal valorAcrescimo; 
	private BigDecimal percentualMva;
	private BigDecimal valorMva;
	private BigDecimal valorIcmsOrigem;
	private BigDecimal valorIcmsDestino;
	private BigDecimal valorIcms;
	private BigDecimal valorIcmsBaseCalculo;
	private BigDecimal valorSuframa;
	private BigDecimal valorGnre;
	private BigDecimal valorSubstituicaoTributaria;
	private BigDecimal valorIpi;	
	private BigDecimal precoMinimo;
	private BigDecimal precoMaximo;
	private BigDecimal precoCusto;
	private BigDecimal precoFlex;
	
	/**
	 * Primitive long, so it is 0 until set; the setter stores any value without checking it.
	 */
	private long wsVersao;
	
	/**
	 * Raw List types with no initializer, so every collection is null until a setter runs.
	 * Iterating one on a fresh instance throws NullPointerException, and element types are not
	 * checked at compile time.
	 */
	private List pedidoProdutoOperacaoList;
	private List pedidoProdAlternativaList;
	private List controleFlexMovimentoList;
	private List pedidoProdOcorrenciaList;
	private List pedidoEntregaList;
	private List pedidoImpostoList;
	private List pedidoParcelaList;

	/**
	 * Construtor
	 */
	public PedidoProdutoGradeV2() {
		// No-argument constructor that sets nothing. Every reference field stays null and every
		// primitive stays 0 or the initial value declared above.
		super();
	}
	
	/**
	 * @return the pk 
 	 */
	public long getPK() {
		// Reads the field directly rather than calling getIdPedidoProdutoGradeV2. An override of
		// that getter in a subclass does not change the key returned here.
		return idPedidoProdutoGradeV2;
	}

	/**
	 * @param pkValue the id to set 
 	 */
	public void setPK(long pkValue) {
		// Writes the same field as setIdPedidoProdutoGradeV2, so the two setters are
		// interchangeable and the last call wins.
		this.idPedidoProdutoGradeV2 = pkValue;
	}

	/**
	 * @return the idPedidoProdutoGradeV2 
 	 */
	public long getIdPedidoProdutoGradeV2() {
		return idPedidoProdutoGradeV2;
	}

	/**
	 * @param idPedidoProdutoGradeV2 the idPedidoProdutoGradeV2 to set 
 	 */
	public void setIdPedidoProdutoGradeV2(long idPedidoProdutoGradeV2) {
		this.idPedidoProdutoGradeV2 = idPedidoProdutoGradeV2;
	}

	/**
	 * @return the ordem 
 	 */
	public long getOrdem() {
		return ordem;
	}

	/**
	 * @param ordem the ordem to set 
 	 */
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * @return the produto 
 	 */
	public Produto getProduto() {
		return produto;
	}

	/**
	 * @param produto the produto to set 
 	 */
	public void setProduto(Produto produto) {
		this.produto = produto;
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
	 * @return the produtoGrade 
 	 */
	public ProdutoGrade getProdutoGrade() {
		return produtoGrade;
	}

	/**
	 * @param produtoGrade the produtoGrade to set 
 	 */
	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
	}

	/**
	 * @return the centroCusto 
 	 */
	public CentroCusto getCentroCusto() {
		return centroCusto;
	}

	/**
	 * @param centroCusto the centroCusto to set 
 	 */
	public void setCentroCusto(CentroCusto centroCusto) {
		this.centroCusto = centroCusto;
	}

	/**
	 * @return the parceiro 
 	 */
	public Parceiro getParceiro() {
		return parceiro;
	}

	/**
	 * @param parceiro the parceiro to set 
 	 */
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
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
	 * @return the quantidadePendente 
 	 */
	public BigDecimal getQuantidadePendente() {
		return quantidadePendente;
	}

	/**
	 * @param quantidadePendente the quantidadePendente to set 
 	 */
	public void setQuantidadePendente(BigDecimal quantidadePendente) {
		this.quantidadePendente = quantidadePendente;
	}

	/**
	 * @return the quantidadeEntregar 
 	 */
	public BigDecimal getQuantidadeEntregar() {
		return quantidadeEntregar;
	}

	/**
	 * @param quantidadeEntregar the quantidadeEntregar to set 
 	 */
	public void setQuantidadeEntregar(BigDecimal quantidadeEntregar) {
		this.quantidadeEntregar = quantidadeEntregar;
	}

	/**
	 * @return the quantidadeFaturada 
 	 */
	public BigDecimal getQuantidadeFaturada() {
		return quantidadeFaturada;
	}

	/**
	 * @param quantidadeFaturada the quantidadeFaturada to set 
 	 */
	public void setQuantidadeFaturada(BigDecimal quantidadeFaturada) {
		this.quantidadeFaturada = quantidadeFaturada;
	}

	/**
	 * @return the precoFaturado 
 	 */
	public BigDecimal getPrecoFaturado() {
		return precoFaturado;
	}

	/**
	 * @param precoFaturado the precoFaturado to set 
 	 */
	public void setPrecoFaturado(BigDecimal precoFaturado) {
		this.precoFaturado = precoFaturado;
	}

	/**
	 * @return the quantidadeRetirar 
 	 */
	public BigDecimal getQuantidadeRetirar() {
		return quantidadeRetirar;
	}

	/**
	 * @param quantidadeRetirar the quantidadeRetirar to set 
 	 */
	public void setQuantidadeRetirar(BigDecimal quantidadeRetirar) {
		this.quantidadeRetirar = quantidadeRetirar;
	}

	/**
	 * @return the valorFrete 
 	 */
	public BigDecimal getValorFrete() {
		return valorFrete;
	}

	/**
	 * @param valorFrete the valorFrete to set 
 	 */
	public void setValorFrete(BigDecimal valorFrete) {
		this.valorFrete = valorFrete;
	}

	/**
	 * @return the quantidadeCorte 
 	 */
	public BigDecimal getQuantidadeCorte() {
		return quantidadeCorte;
	}

	/**
	 * @param quantidadeCorte the quantidadeCorte to set 
 	 */
	public void setQuantidadeCorte(BigDecimal quantidadeCorte) {
		this.quantidadeCorte = quantidadeCorte;
	}

	/**
	 * @return the pesoMedio 
 	 */
	public BigDecimal getPesoMedio() {
		return pesoMedio;
	}

	/**
	 * @param pesoMedio the pesoMedio to set 
 	 */
	public void setPesoMedio(BigDecimal pesoMedio) {
		this.pesoMedio = pesoMedio;
	}

	/**
	 * @return the quantidadeBonificada 
 	 */
	public BigDecimal getQuantidadeBonificada() {
		return quantidadeBonificada;
	}

	/**
	 * @param quantidadeBonificada the quantidadeBonificada to set 
 	 */
	public void setQuantidadeBonificada(BigDecimal quantidadeBonificada) {
		this.quantidadeBonificada = quantidadeBonificada;
	}

	/**
	 * @return the valorDesconto 
 	 */
	public BigDecimal getValorDesconto() {
		return valorDesconto;
	}

	/**
	 * @param valorDesconto the valorDesconto to set 
 	 */
	public void setValorDesconto(BigDecimal valorDesconto) {
		this.valorDesconto = valorDesconto;
	}

	/**
	 * @return the percentualDesconto 
 	 */
	public BigDecimal getPercentualDesconto() {
		return percentualDesconto;
	}

	/**
	 * @param percentualDesconto the percentualDesconto to set 
 	 */
	public void setPercentualDesconto(BigDecimal percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}

	/**
	 * @return the valorAcrescimo 
 	 */
	public BigDecimal getValorAcrescimo() {
		return valorAcrescimo;
	}

	/**
	 * @param valorAcrescimo the valorAcrescimo to set 
 	 */
	public void setValorAcrescimo(BigDecimal valorAcrescimo) {
		this.valorAcrescimo = valorAcrescimo;
	}

	/**
	 * @return the percentualAcrescimo 
 	 */
	public BigDecimal getPercentualAcrescimo() {
		return percentualAcrescimo;
	}

	/**
	 * @param percentualAcrescimo the percentualAcrescimo to set 
 	 */
	public void setPercentualAcrescimo(BigDecimal percentualAcrescimo) {
		this.percentualAcrescimo = percentualAcrescimo;
	}

	/**
	 * @return the valorMva 
 	 */
	public BigDecimal getValorMva() {
		return valorMva;
	}

	/**
	 * @param valorMva the valorMva to set 
 	 */
	public void setValorMva(BigDecimal valorMva) {
		this.valorMva = valorMva;
	}

	/**
	 * @return the percentualMva 
 	 */
	public BigDecimal getPercentualMva() {
		return percentualMva;
	}

	/**
	 * @param percentualMva the percentualMva to set 
 	 */
	public void setPercentualMva(BigDecimal percentualMva) {
		this.percentualMva = percentualMva;
	}

	/**
	 * @return the valorIcmsOrigem 
 	 */
	public BigDecimal getValorIcmsOrigem() {
		return valorIcmsOrigem;
	}

	/**
	 * @param valorIcmsOrigem the valorIcmsOrigem to set 
 	 */
	public void setValorIcmsOrigem(BigDecimal valorIcmsOrigem) {
		this.valorIcmsOrigem = valorIcmsOrigem;
	}

	/**
	 * @return the valorIcmsDestino 
 	 */
	public BigDecimal getValorIcmsDestino() {
		return valorIcmsDestino;
	}

	/**
	 * @param valorIcmsDestino the valorIcmsDestino to set 
 	 */
	public void setValorIcmsDestino(BigDecimal valorIcmsDestino) {
		this.valorIcmsDestino = valorIcmsDestino;
	}

	/**
	 * @return the valorIcms 
 	 */
	public BigDecimal getValorIcms() {
		return valorIcms;
	}

	/**
	 * @param valorIcms the valorIcms to set 
 	 */
	public void setValorIcms(BigDecimal valorIcms) {
		this.valorIcms = valorIcms;
	}

	/**
	 * @return the valorIcmsBaseCalculo 
 	 */
	public BigDecimal getValorIcmsBaseCalculo() {
		return valorIcmsBaseCalculo;
	}

	/**
	 * @param valorIcmsBaseCalculo the valorIcmsBaseCalculo to set 
 	 */
	public void setValorIcmsBaseCalculo(BigDecimal valorIcmsBaseCalculo) {
		this.valorIcmsBaseCalculo = valorIcmsBaseCalculo;
	}

	/**
	 * @return the valorSuframa 
 	 */
	public BigDecimal getValorSuframa() {
		return valorSuframa;
	}

	/**
	 * @param valorSuframa the valorSuframa to set 
 	 */
	public void setValorSuframa(BigDecimal valorSuframa) {
		this.valorSuframa = valorSuframa;
	}

	/**
	 * @return the valorGnre 
 	 */
	public BigDecimal getValorGnre() {
		return valorGnre;
	}

	/**
	 * @param valorGnre the valorGnre to set 
 	 */
	public void setValorGnre(BigDecimal valorGnre) {
		this.valorGnre = valorGnre;
	}

	/**
	 * @return the valorSubstituicaoTributaria 
 	 */
	public BigDecimal getValorSubstituicaoTributaria() {
		return valorSubstituicaoTributaria;
	}

	/**
	 * @param valorSubstituicaoTributaria the valorSubstituicaoTributaria to set 
 	 */
	public void setValorSubstituicaoTributaria(
			BigDecimal valorSubstituicaoTributaria) {
		this.valorSubstituicaoTributaria = valorSubstituicaoTributaria;
	}

	/**
	 * @return the valorIpi 
 	 */
	public BigDecimal getValorIpi() {
		return valorIpi;
	}

	/**
	 * @param valorIpi the valorIpi to set 
 	 */
	public void setValorIpi(BigDecimal valorIpi) {
		this.valorIpi = valorIpi;
	}

	/**
	 * @return the precoCusto 
 	 */
	public BigDecimal getPrecoCusto() {
		return precoCusto;
	}

	/**
	 * @param precoCusto the precoCusto to set 
 	 */
	public void setPrecoCusto(BigDecimal precoCusto) {
		this.precoCusto = precoCusto;
	}

	/**
	 * @return the precoOriginal 
 	 */
	public BigDecimal getPrecoOriginal() {
		return precoOriginal;
	}

	/**
	 * @param precoOriginal the precoOriginal to set 
 	 */
	public void setPrecoOriginal(BigDecimal precoOriginal) {
		this.precoOriginal = precoOriginal;
	}

	/**
	 * @return the precoSugerido 
 	 */
	public BigDecimal getPrecoSugerido() {
		return precoSugerido;
	}

	/**
	 * @param precoSugerido the precoSugerido to set 
 	 */
	public void setPrecoSugerido(BigDecimal precoSugerido) {
		this.precoSugerido = precoSugerido;
	}

	/**
	 * @return the precoVenda 
 	 */
	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}

	/**
	 * @param precoVenda the precoVenda to set 
 	 */
	public void setPrecoVenda(BigDecimal precoVenda) {
		this.precoVenda = precoVenda;
	}

	/**
	 * @return the precoOriginalEmbalagem 
 	 */
	public BigDecimal getPrecoOriginalEmbalagem() {
		return precoOriginalEmbalagem;
	}

	/**
	 * @param precoOriginalEmbalagem the precoOriginalEmbalagem to set 
 	 */
	public void setPrecoOriginalEmbalagem(BigDecimal precoOriginalEmbalagem) {
		this.precoOriginalEmbalagem = precoOriginalEmbalagem;
	}

	/**
	 * @return the precoVendaSemTributacao 
 	 */
	public BigDecimal getPrecoVendaSemTributacao() {
		return precoVendaSemTributacao;
	}

	/**
	 * @param precoVendaSemTributacao the precoVendaSemTributacao to set 
 	 */
	public void setPrecoVendaSemTributacao(BigDecimal precoVendaSemTributacao) {
		this.precoVendaSemTributacao = precoVendaSemTributacao;
	}

	/**
	 * @return the percentualPromocao 
 	 */
	public BigDecimal getPercentualPromocao() {
		return percentualPromocao;
	}

	/**
	 * @param percentualPromocao the percentualPromocao to set 
 	 */
	public void setPercentualPromocao(BigDecimal percentualPromocao) {
		this.percentualPromocao = percentualPromocao;
	}

	/**
	 * @return the percentualComissao 
 	 */
	public BigDecimal getPercentualComissao() {
		return percentualComissao;
	}

	/**
	 * @param percentualComissao the percentualComissao to set 
 	 */
	public void setPercentualComissao(BigDecimal percentualComissao) {
		this.percentualComissao = percentualComissao;
	}

	/**
	 * @return the percentualDesempVenda 
 	 */
	public BigDecimal getPercentualDesempVenda() {
		return percentualDesempVenda;
	}

	/**
	 * @param percentualDesempVenda the percentualDesempVenda to set 
 	 */
	public void setPercentualDesempVenda(BigDecimal percentualDesempVenda) {
		this.percentualDesempVenda = percentualDesempVenda;
	}

	/**
	 * @return the valorDesempVenda 
 	 */
	public BigDecimal getValorDesempVenda() {
		return valorDesempVenda;
	}

	/**
	 * @param valorDesempVenda the valorDesempVenda to set 
 	 */
	public void setValorDesempVenda(BigDecimal valorDesempVenda) {
		this.valorDesempVenda = valorDesempVenda;
	}

	/**
	 * @return the faixaDesempVenda 
 	 */
	public String getFaixaDesempVenda() {
		return faixaDesempVenda;
	}

	/**
	 * @param faixaDesempVenda the faixaDesempVenda to set 
 	 */
	public void setFaixaDesempVenda(String faixaDesempVenda) {
		this.faixaDesempVenda = faixaDesempVenda;
	}

	/**
	 * @return the precoFlex 
 	 */
	public BigDecimal getPrecoFlex() {
		return precoFlex;
	}

	/**
	 * @param precoFlex the precoFlex to set 
 	 */
	public void setPrecoFlex(BigDecimal precoFlex) {
		this.precoFlex = precoFlex;
	}

	/**
	 * @return the precoMinimo 
 	 */
	public BigDecimal getPrecoMinimo() {
		return precoMinimo;
	}

	/**
	 * @param precoMinimo the precoMinimo to set 
 	 */
	public void setPrecoMinimo(BigDecimal precoMinimo) {
		this.precoMinimo = precoMinimo;
	}

	/**
	 * @return the precoMaximo 
 	 */
	public BigDecimal getPrecoMaximo() {
		return precoMaximo;
	}

	/**
	 * @param precoMaximo the precoMaximo to set 
 	 */
	public void setPrecoMaximo(BigDecimal precoMaximo) {
		this.precoMaximo = precoMaximo;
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
	 * @return the idnOferta 
 	 */
	public byte getIdnOferta() {
		return idnOferta;
	}

	/**
	 * @param idnOferta the idnOferta to set 
 	 */
	public void setIdnOferta(byte idnOferta) {
		this.idnOferta = idnOferta;
	}

	/**
	 * @return the idnLancamento 
 	 */
	public byte getIdnLancamento() {
		return idnLancamento;
	}

	/**
	 * @param idnLancamento the idnLancamento to set 
 	 */
	public void setIdnLancamento(byte idnLancamento) {
		this.idnLancamento = idnLancamento;
	}

	/**
	 * @return the idnSugestaoHistorico 
 	 */
	public byte getIdnSugestaoHistorico() {
		return idnSugestaoHistorico;
	}

	/**
	 * @param idnSugestaoHistorico the idnSugestaoHistorico to set 
 	 */
	public void setIdnSugestaoHistorico(byte idnSugestaoHistorico) {
		this.idnSugestaoHistorico = idnSugestaoHistorico;
	}

	/**
	 * @return the idnSugestao 
 	 */
	public byte getIdnSugestao() {
		return idnSugestao;
	}

	/**
	 * @param idnSugestao the idnSugestao to set 
 	 */
	public void setIdnSugestao(byte idnSugestao) {
		this.idnSugestao = idnSugestao;
	}

	/**
	 * @return the observacaoExpedicao 
 	 */
	public String getObservacaoExpedicao() {
		return observacaoExpedicao;
	}

	/**
	 * @param observacaoExpedicao the observacaoExpedicao to set 
 	 */
	public void setObservacaoExpedicao(String observacaoExpedicao) {
		this.observacaoExpedicao = observacaoExpedicao;
	}

	/**
	 * @return the observacaoSituacao 
 	 */
	public String getObservacaoSituacao() {
		return observacaoSituacao;
	}

	/**
	 * @param observacaoSituacao the observacaoSituacao to set 
 	 */
	public void setObservacaoSituacao(String observacaoSituacao) {
		this.observacaoSituacao = observacaoSituacao;
	}

	/**
	 * @return the dataSituacao 
 	 */
	public Date getDataSituacao() {
		// Returns the stored Date object itself. A caller that mutates it alters dataSituacao on
		// this entity.
		return dataSituacao;
	}

	/**
	 * @param dataSituacao the dataSituacao to set 
 	 */
	public void setDataSituacao(Date dataSituacao) {
		// Keeps a reference to the caller's Date instead of a copy. Later changes to that object
		// show up here.
		this.dataSituacao = dataSituacao;
	}

	/**
	 * @return the dataFaturamento 
 	 */
	public Date getDataFaturamento() {
		// Returns the stored Date object itself. Mutating it alters dataFaturamento on this
		// entity.
		return dataFaturamento;
	}

	/**
	 * @param dataFaturamento the dataFaturamento to set 
 	 */
	public void setDataFaturamento(Date dataFaturamento) {
		// Keeps a reference to the caller's Date. Later changes to that object show up here.
		this.dataFaturamento = dataFaturamento;
	}

	/**
	 * @return the idnUtilizouFlex 
 	 */
	public byte getIdnUtilizouFlex() {
		return idnUtilizouFlex;
	}

	/**
	 * @param idnUtilizouFlex the idnUtilizouFlex to set 
 	 */
	public void setIdnUtilizouFlex(byte idnUtilizouFlex) {
		this.idnUtilizouFlex = idnUtilizouFlex;
	}

	/**
	 * @return the motivoCorteProduto 
 	 */
	public MotivoCorteProduto getMotivoCorteProduto() {
		return motivoCorteProduto;
	}

	/**
	 * @param motivoCorteProduto the motivoCorteProduto to set 
 	 */
	public void setMotivoCorteProduto(MotivoCorteProduto motivoCorteProduto) {
		this.motivoCorteProduto = motivoCorteProduto;
	}

	/**
	 * @return the embalagemComercializada 
 	 */
	public Embalagem getEmbalagemComercializada() {
		return embalagemComercializada;
	}

	/**
	 * @param embalagemComercializada the embalagemComercializada to set 
 	 */
	public void setEmbalagemComercializada(Embalagem embalagemComercializada) {
		this.embalagemComercializada = embalagemComercializada;
	}

	/**
	 * @return the tabelaPreco 
 	 */
	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}

	/**
	 * @param tabelaPreco the tabelaPreco to set 
 	 */
	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	/**
	 * @return the condicaoPagamento 
 	 */
	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	/**
	 * @param condicaoPagamento the condicaoPagamento to set 
 	 */
	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	/**
	 * @return the pacote 
 	 */
	public Pacote getPacote() {
		return pacote;
	}

	/**
	 * @param pacote the pacote to set 
 	 */
	public void setPacote(Pacote pacote) {
		this.pacote = pacote;
	}

	/**
	 * @return the pedido 
 	 */
	public Pedido getPedido() {
		return pedido;
	}

	/**
	 * @param pedido the pedido to set 
 	 */
	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	/**
	 * @return the controleCotaUsuario 
 	 */
	public ControleCotaUsuario getControleCotaUsuario() {
		return controleCotaUsuario;
	}

	/**
	 * @param controleCotaUsuario the controleCotaUsuario to set 
 	 */
	public void setControleCotaUsuario(ControleCotaUsuario controleCotaUsuario) {
		this.controleCotaUsuario = controleCotaUsuario;
	}

	/**
	 * @return the comissao 
 	 */
	public Comissao getComissao() {
		return comissao;
	}

	/**
	 * @param comissao the comissao to set 
 	 */
	public void setComissao(Comissao comissao) {
		this.comissao = comissao;
	}

	/**
	 * @return the tipoPedido 
 	 */
	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	/**
	 * @param tipoPedido the tipoPedido to set 
 	 */
	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	/**
	 * @return the tipoSitPedidoProduto 
 	 */
	public TipoSitPedidoProduto getTipoSitPedidoProduto() {
		return tipoSitPedidoProduto;
	}

	/**
	 * @param tipoSitPedidoProduto the tipoSitPedidoProduto to set 
 	 */
	public void setTipoSitPedidoProduto(TipoSitPedidoProduto tipoSitPedidoProduto) {
		this.tipoSitPedidoProduto = tipoSitPedidoProduto;
	}

	/**
	 * @return the pedidoAutorizacao 
 	 */
	public PedidoAutorizacao getPedidoAutorizacao() {
		return pedidoAutorizacao;
	}

	/**
	 * @param pedidoAutorizacao the pedidoAutorizacao to set 
 	 */
	public void setPedidoAutorizacao(PedidoAutorizacao pedidoAutorizacao) {
		this.pedidoAutorizacao = pedidoAutorizacao;
	}

	/**
	 * @return the mix 
 	 */
	public Mix getMix() {
		return mix;
	}

	/**
	 * @param mix the mix to set 
 	 */
	public void setMix(Mix mix) {
		this.mix = mix;
	}

	/**
	 * @return the localFilialFaturamento 
 	 */
	public Local getLocalFilialFaturamento() {
		return localFilialFaturamento;
	}

	/**
	 * @param localFilialFaturamento the localFilialFaturamento to set 
 	 */
	public void setLocalFilialFaturamento(Local localFilialFaturamento) {
		this.localFilialFaturamento = localFilialFaturamento;
	}

	/**
	 * @return the pedidoProdutoOperacaoList 
 	 */
	@NotAudited
	public List getPedidoProdutoOperacaoList() {
		// Marked @NotAudited, so this collection is left out of Envers revisions while the class's
		// own fields stay audited. The same holds for the other list getters below.
		return pedidoProdutoOperacaoList;
	}

	/**
	 * @param pedidoProdutoOperacaoList the pedidoProdutoOperacaoList to set 
 	 */
	public void setPedidoProdutoOperacaoList(List pedidoProdutoOperacaoList) {
		// Stores the caller's list itself rather than a copy. Later adds or removes on that list
		// change this entity's collection. Passing null leaves the collection null.
		this.pedidoProdutoOperacaoList = pedidoProdutoOperacaoList;
	}

	/**
	 * @return the pedidoProdAlternativaList 
 	 */
	@NotAudited
	public List getPedidoProdAlternativaList() {
		return pedidoProdAlternativaList;
	}

	/**
	 * @param pedidoProdAlternativaList the pedidoProdAlternativaList to set 
 	 */
	public void setPedidoProdAlternativaList(List pedidoProdAlternativaList) {
		this.pedidoProdAlternativaList = pedidoProdAlternativaList;
	}

	/**
	 * @return the controleFlexMovimentoList 
 	 */
	@NotAudited
	public List<ControleFlexMovimento> getControleFlexMovimentoList() {
		return controleFlexMovimentoList;
	}

	/**
	 * @param controleFlexMovimentoList the controleFlexMovimentoList to set 
 	 */
	public void setControleFlexMovimentoList(List controleFlexMovimentoList) {
		this.controleFlexMovimentoList = controleFlexMovimentoList;
	}
	
	/**
	 * @return the pedidoProdOcorrenciaList 
 	 */
	@NotAudited
	public List getPedidoProdOcorrenciaList() {
		return pedidoProdOcorrenciaList;
	}

	/**
	 * @param pedidoProdOcorrenciaList the pedidoProdOcorrenciaList to set 
 	 */
	public void setPedidoProdOcorrenciaList(List pedidoProdOcorrenciaList) {
		this.pedidoProdOcorrenciaList = pedidoProdOcorrenciaList;
	}

	/**
	 * @return the pedidoEntregaList 
 	 */
	@NotAudited
	public List getPedidoEntregaList() {
		// Excluded from Envers revisions like the other collections. Returns the stored list,
		// which may be null.
		return pedidoEntregaList;
	}

	/**
	 * @param pedidoEntregaList the pedidoEntregaList to set 
 	 */
	public void setPedidoEntregaList(List pedidoEntregaList) {
		// Stores the caller's list reference. Changes made to it afterwards are visible through
		// this entity.
		this.pedidoEntregaList = pedidoEntregaList;
	}

	/**
	 * @return the pedidoImpostoList 
 	 */
	@NotAudited
	public List getPedidoImpostoList() {
		// Excluded from Envers revisions like the other collections. Returns the stored list,
		// which may be null.
		return pedidoImpostoList;
	}

	/**
	 * @param pedidoImpostoList the pedidoImpostoList to set 
 	 */
	public void setPedidoImpostoList(List pedidoImpostoList) {
		// Stores the caller's list reference. Changes made to it afterwards are visible through
		// this entity.
		this.pedidoImpostoList = pedidoImpostoList;
	}

	/**
	 * @return the pedidoParcelaList 
 	 */
	@NotAudited
	public List getPedidoParcelaList() {
		// Excluded from Envers revisions like the other collections. Returns the stored list,
		// which may be null.
		return pedidoParcelaList;
	}

	/**
	 * @param pedidoParcelaList the pedidoParcelaList to set 
 	 */
	public void setPedidoParcelaList(List pedidoParcelaList) {
		// Stores the caller's list reference. Changes made to it afterwards are visible through
		// this entity.
		this.pedidoParcelaList = pedidoParcelaList;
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
	 * @return the precoTotalVenda
	 */
	public BigDecimal getPrecoTotalVenda() {
		// Returns only the last value set. It is never computed here and is null after
		// deserialization because the field is transient.
		return precoTotalVenda;
	}

	/**
	 * @param precoTotalVenda the precoTotalVenda to set
	 */
	public void setPrecoTotalVenda(BigDecimal precoTotalVenda) {
		this.precoTotalVenda = precoTotalVenda;
	}
	
}
