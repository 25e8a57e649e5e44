/*
 * Holds one product line of an order as a plain data object: every method only reads or replaces a
 * single field, with no checks or calculations. The line points to its Pedido and to reference
 * entities such as product, packaging, price table and payment condition. It carries quantities,
 * prices, discounts and tax amounts as BigDecimal values and holds several child lists. Values
 * computed elsewhere must be written back through the matching setter, since nothing here keeps
 * totals in step with quantities or prices. getPK and getIdPedidoProduto read the same field, and
 * Envers audits the class except for lists whose getters carry @NotAudited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class PedidoProduto
implements IPrimaryKey
{
	/**
	 * Groups access-profile codes as two-letter String constants so callers compare stored codes
	 * against names instead of literals. Use equals, not ==, because a code built at run time is a
	 * different String instance from the constant. As compile-time constants they can be read as
	 * PedidoProduto.SglPerfilAcesso.ADMINISTRADOR without creating an instance, even though the
	 * nested class is not static.
	 */
	public class SglPerfilAcesso {

		/**
		 * Perfil de ADMINISTRADOR.
		 */
		public static final String ADMINISTRADOR = "PA";

		/**
		 * Perfil de ATENDENTE.
		 */
		public static final String ATENDENTE = "PT";

		/**
		 * Perfil de GERENTE.
		 */
		public static final String GERENTE = "PE";

		/**
		 * Perfil de SOLICITANTE.
		 */
		public static final String SOLICITANTE = "PS";

		/**
		 * Perfil de SUPERVISOR.
		 */
		public static final String SUPERVISOR = "PG";

		/**
		 * Perfil de VENDEDOR.
		 */
		public static final String VENDEDOR = "PV";

	}

	/**
	 * When instances go through Java serialization, this fixed value is compared with the one
	 * recorded in the stream. Keeping it at 1 lets forms written before a field change still load,
	 * with any added fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Flags are kept as bytes starting at 0, so a new line has a defined value for each one even
	 * if its setter is never called. Unlike a Boolean wrapper, the value can never be null. No
	 * method here limits the flags to particular values.
	 */
	private byte idnOferta = 0;

	private byte idnLancamento = 0;

	private byte idnSugestaoHistorico = 0;

	private byte idnSugestao = 0;

	private byte idnUtilizouFlex = 0;

	private byte idnProdutoAprovacao = 0;

	private byte idnPrecoFixo = 0;

	/**
	 * Implements IPrimaryKey by returning idPedidoProduto, so generic code that handles any keyed
	 * entity reads the same value as getIdPedidoProduto. It is 0 for a line whose key was never
	 * assigned.
	 */
	public long getPK() {
		return idPedidoProduto;
	}

	/**
	 * Writes the same field as setIdPedidoProduto, so whichever of the two is called last decides
	 * the key; there is no second copy to keep in step.
	 */
	public void setPK(long pkValue) {
		idPedidoProduto = pkValue;
	}

	/**
	 * Campo identificador unico da entidade.
	 */
	private long idPedidoProduto;

	/**
	 * Parent order of this line. setPedido only stores the reference and does not add this line to
	 * any collection on the Pedido, so callers that need both directions must set each side
	 * themselves.
	 */
	private Pedido pedido;

	/**
	 * Single grade record, stored apart from pedidoProdutoGradeV2List. No method here copies
	 * between the two, so code that reads one does not see changes made only to the other.
	 */
	private PedidoProdutoGrade pedidoProdutoGrade;

	private Produto produto;

	private Embalagem embalagem;

	/**
	 * Held independently of embalagem although both are Embalagem. Setting either leaves the other
	 * unchanged, so a line can name one packaging in one field and a different one in the other.
	 */
	private Embalagem embalagemComercializada;

	private Mix mix;

	private Segmento segmento;

	private Comissao comissao;

	private CondicaoPagamento condicaoPagamento;

	private Pacote pacote;

	private TipoSitPedidoProduto tipoSitPedidoProduto;

	private TipoEstoque tipoEstoque;

	/**
	 * Pickup branch, kept apart from localFilialFaturamento. Both are Local references and may
	 * point to the same branch or to different ones, since neither setter looks at the other
	 * field.
	 */
	private Local localFilialRetira;

	private Local localFilialFaturamento;

	private GrupoProduto grupoProduto;

	private CentroCusto centroCusto;

	private TabelaPreco tabelaPreco;

	private TipoPedido tipoPedido;

	/**
	 * Raw List with no element type, assigned only through its setter. It is null on a new line
	 * until a list is passed in, so callers must check for null before iterating.
	 */
	private List pedidoParcelaList;

	private MotivoCorteProduto motivoCorteProduto;

	private ControleCotaUsuario controleCotaUsuario;

	private CampanhaDesconto campanhaDesconto;

	private PedidoAutorizacao pedidoAutorizacao;

	private TipoCobranca tipoCobranca;

	private Lote lote;

	private TipoFreteAdicional tipoFreteAdicional;

	/**
	 * Campo de quantidade do item calculada com base na conversao e unidade definida em ProdutoGrade.
	 */
	private BigDecimal quantidade;

	/**
	 * Quantidade Informada pelo usuario, utilizada para fazer as conversoes do produto.
	 */
	private BigDecimal quantidadeItens;

	private Indexador indexador;

	private BigDecimal precoCusto;

	private BigDecimal precoOriginal;

	/**
	 * Sale price exactly as given by the caller. No method here compares it with precoMinimo,
	 * precoMaximo or precoTabela, so the setter accepts any value, including null or a negative
	 * amount.
	 */
	private BigDecimal precoVenda;

	/**
	 * Preço de venda com o preço da embalagem 'base' do produto.
	 */
	private BigDecimal precoOriginalEmbalagem;

	/**
	 * Preço de venda sem tributação.
	 */
	private BigDecimal precoVendaSemTributacao;

	/**
	 * Percentages are stored exactly as passed in, with no range or scale check. BigDecimal equals
	 * counts scale: 10.0 and 10.00 are not equal by equals, while compareTo returns 0 for them.
	 * This matters whenever code compares two stored percentages or amounts.
	 */
	private BigDecimal percentualPromocao;

	private BigDecimal percentualComissao;

	/**
	 * Valor total do pedido produto com impostos.
	 */
	private BigDecimal valorTotalComImpostos;

	/**
	 * Not recomputed from percentualComissao or from the price. Changing the percentage leaves
	 * this amount as it was until setValorComissao is called.
	 */
	private BigDecimal valorComissao;

	private BigDecimal percentualRentabilidade;

	/**
	 * The flex price and the idnUtilizouFlex flag are set independently; storing a flex price does
	 * not change the flag, and setting the flag does not clear the price.
	 */
	private BigDecimal precoFlex;

	private BigDecimal precoMinimo;

	private BigDecimal precoMaximo;

	private BigDecimal percentualDesempVenda;

	private BigDecimal valorDesempVenda;

	private String faixaDesempVenda;

	private BigDecimal valorMva;

	private BigDecimal percentualMva;

	private BigDecimal valorIcmsOrigem;

	private BigDecimal valorIcmsDestino;

	/**
	 * Each tax amount sits in its own field, and no method here adds them up.
	 * valorTotalComImpostos changes only through its own setter, so it can disagree with its parts
	 * if callers update only some of them.
	 */
	private BigDecimal valorIcms;

	private BigDecimal valorIcmsBaseCalculo;

	private BigDecimal valorSuframa;

	private BigDecimal valorGnre;

	private BigDecimal valorSubstituicaoTributaria;

	private BigDecimal valorIpi;

	/**
	 * Separate from valorSubstituicaoTributaria: each has its own accessors, and neither setter
	 * touches the other field.
	 */
	private BigDecimal valorST;

	private String numeroItemPedidoCliente;

	private String observacao;

	private String naturezaOperacao;

	/**
	 * Dates are kept as the very object passed in and returned as that same object. Calling
	 * setTime on a Date after handing it to the setter, or on one obtained from the getter,
	 * therefore changes this line's value too.
	 */
	private java.util.Date dataSituacao;

	private java.util.Date dataFaturamento;

	private String observacaoSituacao;

	/**
	 * Quantity bounds are only stored. setQuantidade and setQuantidadeItens do not test against
	 * them, so a quantity outside the range is accepted here.
	 */
	private BigDecimal quantidadeMinima;

	private BigDecimal quantidadeMaxima;

	/**
	 * Like the quantity bounds, the escalation band limits are plain stored values that are never
	 * checked against each other, so a minimum above the maximum is accepted.
	 */
	private BigDecimal faixaEscalonamentoMinimo;

	private BigDecimal faixaEscalonamentoMaximo;

	/**
	 * Tax rows for the line, separate from the single tax amount fields. Adding a row here does
	 * not change valorIcms or any other amount field.
	 */
	private List pedidoImpostoList;

	private BigDecimal precoTabela;

	private BigDecimal percentualDesconto;

	/**
	 * Discount and surcharge are each stored both as a percentage and as an amount, and the pairs
	 * are not recomputed from each other. For example, setting percentualDesconto to 10 on a line
	 * priced at 200 leaves valorDesconto unchanged.
	 */
	private BigDecimal valorDesconto;

	private BigDecimal percentualAcrescimo;

	private BigDecimal valorAcrescimo;

	private BigDecimal precoSugerido;

	/**
	 * The transient keyword keeps this value out of Java serialization, so a copy read back from a
	 * stream has null here until setPrecoTotalVenda is called. No method derives it from quantity
	 * and price.
	 */
	private transient BigDecimal precoTotalVenda;

	private List pedidoProdutoCampoList;

	private String observacaoExpedicao;

	private List pedidoProdOcorrenciaList;

	/**
	 * Extension objects from the agricola, vestuario and alimento packages are plain references
	 * with no initializer. Each is null until its setter is called, so any of them may be absent
	 * on a given line.
	 */
	private WAgrPedidoProduto wagrPedidoProduto;

	private WVesPedidoProduto wvesPedidoProduto;

	private List pedidoEntregaList;

	/**
	 * Quota record, stored apart from controleCotaUsuario and controleCotaMovimentoList; none of
	 * these setters updates the others.
	 */
	private ControleCota controleCota;

	private List controleCotaMovimentoList;

	private List pedidoProdutoOperacaoList;

	/**
	 * The getter returns this as List<ControleFlexMovimento> while the setter takes a raw List, so
	 * callers must pass a list holding only ControleFlexMovimento elements. Anything else surfaces
	 * as a ClassCastException only when an element is read through the typed getter.
	 */
	private List controleFlexMovimentoList;

	private List pedidoProdAlternativaList;

	/**
	 * Peso medio do produto.
	 */
	private BigDecimal pesoMedio;

	/**
	 * Peso bruto do produto.
	 */
	private BigDecimal pesoBruto;

	/**
	 * Kept apart from quantidade and quantidadePendente, and no setter updates another. For
	 * example, setting quantidadeFaturada to 3 on a line whose quantidade is 5 leaves
	 * quantidadePendente unchanged.
	 */
	private BigDecimal quantidadeFaturada;

	private BigDecimal valorGestaoRepresentante;

	private BigDecimal precoFaturado;

	private BigDecimal valorCarga;

	private BigDecimal freteUnitario;

	private BigDecimal percentualBase;

	/**
	 * Same element rule as controleFlexMovimentoList: the getter types this as
	 * List<PedidoProdutoGradeV2>, but the setter takes a raw List, so only PedidoProdutoGradeV2
	 * elements should go in.
	 */
	private List pedidoProdutoGradeV2List;

	private String numeroPedidoOrigem;

	/**
	 * Preço com impostos.
	 */
	private BigDecimal valorTotalBruto;

	/**
	 * Preço sem impostos.
	 */
	private BigDecimal valorTotalLiquido;

	private WAliPedidoProduto waliPedidoProduto;

	private BigDecimal quantidadeEmbalagem;

	private BigDecimal valorFecp;

	private BigDecimal precoMercadoConsumidor;

	private List pedidoProdutoAprovList;

	/**
	 * Reduction amounts, one per tax, each set on its own. None of them feeds into valorIcms or
	 * the other tax fields here.
	 */
	private BigDecimal valorReducaoPis;

	private BigDecimal valorReducaoCofins;

	private BigDecimal valorReducaoIcms;

	private BigDecimal valorReducaoSuframa;

	/**
	 * Stored apart from freteUnitario; no method multiplies the unit freight by a quantity to fill
	 * this field.
	 */
	private BigDecimal valorFrete;

	private String codigoERP;

	private BigDecimal quantidadePendente;

	/**
	 * Quantidade sugerida para entrega.
	 */
	private BigDecimal quantidadeEntregar;

	/**
	 * Quantidade sugerida para retirar.
	 */
	private BigDecimal quantidadeRetirar;

	/**
	 * Quantidade selecionada para o corte.
	 */
	private BigDecimal quantidadeCorte;

	/**
	 * Bonificação do item.
	 */
	private BigDecimal quantidadeBonificada;

	/**
	 * Data de previsão de faturamento do Pedido Produto.
	 */
	private java.util.Date dataPrevisaoFaturamento;

	/**
	 * Position of the line, as a long that starts at 0. Nothing here assigns or checks it, so
	 * lines of one order have distinct values only if callers number them.
	 */
	private long ordem;

	/**
	 * Reads the key field that getPK also returns.
	 */
	public long getIdPedidoProduto() {
		return idPedidoProduto;
	}

	public void setIdPedidoProduto(long idPedidoProduto) {
		this.idPedidoProduto = idPedidoProduto;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public GrupoProduto getGrupoProduto() {
		return grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public CentroCusto getCentroCusto() {
		return centroCusto;
	}

	public void setCentroCusto(CentroCusto centroCusto) {
		this.centroCusto = centroCusto;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getQuantidadeItens() {
		return quantidadeItens;
	}

	public void setQuantidadeItens(BigDecimal quantidadeItens) {
		this.quantidadeItens = quantidadeItens;
	}

	@NotAudited
	public List getPedidoEntregaList() {
		return pedidoEntregaList;
	}

	public void setPedidoEntregaList(List pedidoEntregaList) {
		this.pedidoEntregaList = pedidoEntregaList;
	}

	public BigDecimal getQuantidadePendente() {
		return quantidadePendente;
	}

	public WAliPedidoProduto getWaliPedidoProduto() {
		return waliPedidoProduto;
	}

	public void setWaliPedidoProduto(WAliPedidoProduto waliPedidoProduto) {
		this.waliPedidoProduto = waliPedidoProduto;
	}

	/**
	 * Only assigns: it does not check that the pending quantity is at most quantidade or that it
	 * is not negative.
	 */
	public void setQuantidadePendente(BigDecimal quantidadePendente) {
		this.quantidadePendente = quantidadePendente;
	}

	public Comissao getComissao() {
		return comissao;
	}

	public void setComissao(Comissao comissao) {
		this.comissao = comissao;
	}

	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public TipoEstoque getTipoEstoque() {
		return tipoEstoque;
	}

	public void setTipoEstoque(TipoEstoque tipoEstoque) {
		this.tipoEstoque = tipoEstoque;
	}

	public TipoSitPedidoProduto getTipoSitPedidoProduto() {
		return tipoSitPedidoProduto;
	}

	public void setTipoSitPedidoProduto(TipoSitPedidoProduto tipoSitPedidoProduto) {
		this.tipoSitPedidoProduto = tipoSitPedidoProduto;
	}

	@NotAudited
	public List<ControleFlexMovimento> getControleFlexMovimentoList() {
		return controleFlexMovimentoList;
	}

	public void setControleFlexMovimentoList(List controleFlexMovimentoList) {
		this.controleFlexMovimentoList = controleFlexMovimentoList;
	}

	public BigDecimal getQuantidadeEntregar() {
		return quantidadeEntregar;
	}

	public void setQuantidadeEntregar(BigDecimal quantidadeEntregar) {
		this.quantidadeEntregar = quantidadeEntregar;
	}

	public BigDecimal getQuantidadeRetirar() {
		return quantidadeRetirar;
	}

	public void setQuantidadeRetirar(BigDecimal quantidadeRetirar) {
		this.quantidadeRetirar = quantidadeRetirar;
	}

	public BigDecimal getQuantidadeCorte() {
		return quantidadeCorte;
	}

	/**
	 * Stores the cut quantity without linking it to motivoCorteProduto, so a quantity can be set
	 * with no reason, and a reason with no quantity.
	 */
	public void setQuantidadeCorte(BigDecimal quantidadeCorte) {
		this.quantidadeCorte = quantidadeCorte;
	}

	public MotivoCorteProduto getMotivoCorteProduto() {
		return motivoCorteProduto;
	}

	public void setMotivoCorteProduto(MotivoCorteProduto motivoCorteProduto) {
		this.motivoCorteProduto = motivoCorteProduto;
	}

	public BigDecimal getPrecoCusto() {
		return precoCusto;
	}

	public void setPrecoCusto(BigDecimal precoCusto) {
		this.precoCusto = precoCusto;
	}

	public BigDecimal getPrecoOriginal() {
		return precoOriginal;
	}

	public void setPrecoOriginal(BigDecimal precoOriginal) {
		this.precoOriginal = precoOriginal;
	}

	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}

	public void setPrecoVenda(BigDecimal precoVenda) {
		this.precoVenda = precoVenda;
	}

	public BigDecimal getPrecoOriginalEmbalagem() {
		return precoOriginalEmbalagem;
	}

	public void setPrecoOriginalEmbalagem(BigDecimal precoOriginalEmbalagem) {
		this.precoOriginalEmbalagem = precoOriginalEmbalagem;
	}

	public BigDecimal getPrecoVendaSemTributacao() {
		return precoVendaSemTributacao;
	}

	public void setPrecoVendaSemTributacao(BigDecimal precoVendaSemTributacao) {
		this.precoVendaSemTributacao = precoVendaSemTributacao;
	}

	public BigDecimal getPercentualPromocao() {
		return percentualPromocao;
	}

	public void setPercentualPromocao(BigDecimal percentualPromocao) {
		this.percentualPromocao = percentualPromocao;
	}

	public BigDecimal getPercentualComissao() {
		return percentualComissao;
	}

	public void setPercentualComissao(BigDecimal percentualComissao) {
		this.percentualComissao = percentualComissao;
	}

	public BigDecimal getValorTotalComImpostos() {
		return valorTotalComImpostos;
	}

	public void setValorTotalComImpostos(BigDecimal valorTotalComImpostos) {
		this.valorTotalComImpostos = valorTotalComImpostos;
	}

	public BigDecimal getValorComissao() {
		return valorComissao;
	}

	public void setValorComissao(BigDecimal valorComissao) {
		this.valorComissao = valorComissao;
	}

	public BigDecimal getPercentualRentabilidade() {
		return percentualRentabilidade;
	}

	public void setPercentualRentabilidade(BigDecimal percentualRentabilidade) {
		this.percentualRentabilidade = percentualRentabilidade;
	}

	public BigDecimal getPrecoFlex() {
		return precoFlex;
	}

	public void setPrecoFlex(BigDecimal precoFlex) {
		this.precoFlex = precoFlex;
	}

	public BigDecimal getPrecoMinimo() {
		return precoMinimo;
	}

	public void setPrecoMinimo(BigDecimal precoMinimo) {
		this.precoMinimo = precoMinimo;
	}

	public BigDecimal getPrecoMaximo() {
		return precoMaximo;
	}

	public void setPrecoMaximo(BigDecimal precoMaximo) {
		this.precoMaximo = precoMaximo;
	}

	public BigDecimal getPercentualDesempVenda() {
		return percentualDesempVenda;
	}

	public void setPercentualDesempVenda(BigDecimal percentualDesempVenda) {
		this.percentualDesempVenda = percentualDesempVenda;
	}

	public BigDecimal getValorDesempVenda() {
		return valorDesempVenda;
	}

	public void setValorDesempVenda(BigDecimal valorDesempVenda) {
		this.valorDesempVenda = valorDesempVenda;
	}

	public String getFaixaDesempVenda() {
		return faixaDesempVenda;
	}

	public void setFaixaDesempVenda(String faixaDesempVenda) {
		this.faixaDesempVenda = faixaDesempVenda;
	}

	public BigDecimal getValorMva() {
		return valorMva;
	}

	public void setValorMva(BigDecimal valorMva) {
		this.valorMva = valorMva;
	}

	public BigDecimal getPercentualMva() {
		return percentualMva;
	}

	public void setPercentualMva(BigDecimal percentualMva) {
		this.percentualMva = percentualMva;
	}

	public BigDecimal getValorIcmsOrigem() {
		return valorIcmsOrigem;
	}

	public void setValorIcmsOrigem(BigDecimal valorIcmsOrigem) {
		this.valorIcmsOrigem = valorIcmsOrigem;
	}

	public BigDecimal getValorIcmsDestino() {
		return valorIcmsDestino;
	}

	public void setValorIcmsDestino(BigDecimal valorIcmsDestino) {
		this.valorIcmsDestino = valorIcmsDestino;
	}

	public BigDecimal getValorIcms() {
		return valorIcms;
	}

	public void setValorIcms(BigDecimal valorIcms) {
		this.valorIcms = valorIcms;
	}

	public BigDecimal getValorIcmsBaseCalculo() {
		return valorIcmsBaseCalculo;
	}

	public void setValorIcmsBaseCalculo(BigDecimal valorIcmsBaseCalculo) {
		this.valorIcmsBaseCalculo = valorIcmsBaseCalculo;
	}

	public BigDecimal getValorSuframa() {
		return valorSuframa;
	}

	public void setValorSuframa(BigDecimal valorSuframa) {
		this.valorSuframa = valorSuframa;
	}

	public BigDecimal getValorGnre() {
		return valorGnre;
	}

	public void setValorGnre(BigDecimal valorGnre) {
		this.valorGnre = valorGnre;
	}

	public BigDecimal getValorSubstituicaoTributaria() {
		return valorSubstituicaoTributaria;
	}

	public void setValorSubstituicaoTributaria(BigDecimal valorSubstituicaoTributaria) {
		this.valorSubstituicaoTributaria = valorSubstituicaoTributaria;
	}

	public BigDecimal getValorIpi() {
		return valorIpi;
	}

	public void setValorIpi(BigDecimal valorIpi) {
		this.valorIpi = valorIpi;
	}

	public BigDecimal getValorST() {
		return valorST;
	}

	public void setValorST(BigDecimal valorST) {
		this.valorST = valorST;
	}

	public String getNumeroItemPedidoCliente() {
		return numeroItemPedidoCliente;
	}

	public void setNumeroItemPedidoCliente(String numeroItemPedidoCliente) {
		this.numeroItemPedidoCliente = numeroItemPedidoCliente;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getNaturezaOperacao() {
		return naturezaOperacao;
	}

	public void setNaturezaOperacao(String naturezaOperacao) {
		this.naturezaOperacao = naturezaOperacao;
	}

	public java.util.Date getDataSituacao() {
		return dataSituacao;
	}

	public void setDataSituacao(java.util.Date dataSituacao) {
		this.dataSituacao = dataSituacao;
	}

	public java.util.Date getDataFaturamento() {
		return dataFaturamento;
	}

	public void setDataFaturamento(java.util.Date dataFaturamento) {
		this.dataFaturamento = dataFaturamento;
	}

	public String getObservacaoSituacao() {
		return observacaoSituacao;
	}

	public void setObservacaoSituacao(String observacaoSituacao) {
		this.observacaoSituacao = observacaoSituacao;
	}

	public BigDecimal getQuantidadeMinima() {
		return quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public BigDecimal getQuantidadeMaxima() {
		return quantidadeMaxima;
	}

	public void setQuantidadeMaxima(BigDecimal quantidadeMaxima) {
		this.quantidadeMaxima = quantidadeMaxima;
	}

	public BigDecimal getFaixaEscalonamentoMinimo() {
		return faixaEscalonamentoMinimo;
	}

	public void setFaixaEscalonamentoMinimo(BigDecimal faixaEscalonamentoMinimo) {
		this.faixaEscalonamentoMinimo = faixaEscalonamentoMinimo;
	}

	public BigDecimal getFaixaEscalonamentoMaximo() {
		return faixaEscalonamentoMaximo;
	}

	public void setFaixaEscalonamentoMaximo(BigDecimal faixaEscalonamentoMaximo) {
		this.faixaEscalonamentoMaximo = faixaEscalonamentoMaximo;
	}

	public byte getIdnPrecoFixo() {
		return idnPrecoFixo;
	}

	public void setIdnPrecoFixo(byte idnPrecoFixo) {
		this.idnPrecoFixo = idnPrecoFixo;
	}

	public byte getIdnUtilizouFlex() {
		return idnUtilizouFlex;
	}

	public void setIdnUtilizouFlex(byte idnUtilizouFlex) {
		this.idnUtilizouFlex = idnUtilizouFlex;
	}

	public Embalagem getEmbalagemComercializada() {
		return embalagemComercializada;
	}

	public void setEmbalagemComercializada(Embalagem embalagemComercializada) {
		this.embalagemComercializada = embalagemComercializada;
	}

	public Embalagem getEmbalagem() {
		return embalagem;
	}

	public void setEmbalagem(Embalagem embalagem) {
		this.embalagem = embalagem;
	}

	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public Pacote getPacote() {
		return pacote;
	}

	public void setPacote(Pacote pacote) {
		this.pacote = pacote;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@NotAudited
	public List getPedidoProdutoOperacaoList() {
		return pedidoProdutoOperacaoList;
	}

	public void setPedidoProdutoOperacaoList(List pedidoProdutoOperacaoList) {
		this.pedidoProdutoOperacaoList = pedidoProdutoOperacaoList;
	}

	public WAgrPedidoProduto getWagrPedidoProduto() {
		return wagrPedidoProduto;
	}

	public void setWagrPedidoProduto(WAgrPedidoProduto wagrPedidoProduto) {
		this.wagrPedidoProduto = wagrPedidoProduto;
	}

	public BigDecimal getValorFrete() {
		return valorFrete;
	}

	public void setValorFrete(BigDecimal valorFrete) {
		this.valorFrete = valorFrete;
	}

	public WVesPedidoProduto getWvesPedidoProduto() {
		return wvesPedidoProduto;
	}

	public void setWvesPedidoProduto(WVesPedidoProduto wvesPedidoProduto) {
		this.wvesPedidoProduto = wvesPedidoProduto;
	}

	public PedidoProdutoGrade getPedidoProdutoGrade() {
		return pedidoProdutoGrade;
	}

	public void setPedidoProdutoGrade(PedidoProdutoGrade pedidoProdutoGrade) {
		this.pedidoProdutoGrade = pedidoProdutoGrade;
	}

	public ControleCotaUsuario getControleCotaUsuario() {
		return controleCotaUsuario;
	}

	public void setControleCotaUsuario(ControleCotaUsuario controleCotaUsuario) {
		this.controleCotaUsuario = controleCotaUsuario;
	}

	@NotAudited
	public List getPedidoProdOcorrenciaList() {
		return pedidoProdOcorrenciaList;
	}

	public void setPedidoProdOcorrenciaList(List pedidoProdOcorrenciaList) {
		this.pedidoProdOcorrenciaList = pedidoProdOcorrenciaList;
	}

	public BigDecimal getPrecoSugerido() {
		return precoSugerido;
	}

	public void setPrecoSugerido(BigDecimal precoSugerido) {
		this.precoSugerido = precoSugerido;
	}

	public String getObservacaoExpedicao() {
		return observacaoExpedicao;
	}

	public void setObservacaoExpedicao(String observacaoExpedicao) {
		this.observacaoExpedicao = observacaoExpedicao;
	}

	@NotAudited
	public List getPedidoProdAlternativaList() {
		return pedidoProdAlternativaList;
	}

	public void setPedidoProdAlternativaList(List pedidoProdAlternativaList) {
		this.pedidoProdAlternativaList = pedidoProdAlternativaList;
	}

	public BigDecimal getPesoMedio() {
		return pesoMedio;
	}

	public void setPesoMedio(BigDecimal pesoMedio) {
		this.pesoMedio = pesoMedio;
	}

	public BigDecimal getPesoBruto() {
		return pesoBruto;
	}

	public void setPesoBruto(BigDecimal pesoBruto) {
		this.pesoBruto = pesoBruto;
	}

	public BigDecimal getQuantidadeFaturada() {
		return quantidadeFaturada;
	}

	public void setQuantidadeFaturada(BigDecimal quantidadeFaturada) {
		this.quantidadeFaturada = quantidadeFaturada;
	}

	public BigDecimal getValorGestaoRepresentante() {
		return valorGestaoRepresentante;
	}

	public void setValorGestaoRepresentante(BigDecimal valorGestaoRepresentante) {
		this.valorGestaoRepresentante = valorGestaoRepresentante;
	}

	public BigDecimal getPrecoFaturado() {
		return precoFaturado;
	}

	public void setPrecoFaturado(BigDecimal precoFaturado) {
		this.precoFaturado = precoFaturado;
	}

	/**
	 * Reads wsVersao, which is declared lower in the class. Field order has no effect here, and
	 * the value is 0 on a new instance because the field has no initializer.
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public PedidoAutorizacao getPedidoAutorizacao() {
		return pedidoAutorizacao;
	}

	public void setPedidoAutorizacao(PedidoAutorizacao pedidoAutorizacao) {
		this.pedidoAutorizacao = pedidoAutorizacao;
	}

	public Mix getMix() {
		return mix;
	}

	public void setMix(Mix mix) {
		this.mix = mix;
	}

	/**
	 * Changes only through setWsVersao; no method here increments it.
	 */
	private long wsVersao;

	public BigDecimal getQuantidadeBonificada() {
		return quantidadeBonificada;
	}

	public void setQuantidadeBonificada(BigDecimal quantidadeBonificada) {
		this.quantidadeBonificada = quantidadeBonificada;
	}

	public BigDecimal getValorDesconto() {
		return valorDesconto;
	}

	public void setValorDesconto(BigDecimal valorDesconto) {
		this.valorDesconto = valorDesconto;
	}

	public BigDecimal getPercentualDesconto() {
		return percentualDesconto;
	}

	public void setPercentualDesconto(BigDecimal percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}

	public BigDecimal getValorAcrescimo() {
		return valorAcrescimo;
	}

	public void setValorAcrescimo(BigDecimal valorAcrescimo) {
		this.valorAcrescimo = valorAcrescimo;
	}

	public BigDecimal getPercentualAcrescimo() {
		return percentualAcrescimo;
	}

	public void setPercentualAcrescimo(BigDecimal percentualAcrescimo) {
		this.percentualAcrescimo = percentualAcrescimo;
	}

	public TipoCobranca getTipoCobranca() {
		return tipoCobranca;
	}

	public void setTipoCobranca(TipoCobranca tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}

	@NotAudited
	public List getPedidoImpostoList() {
		return pedidoImpostoList;
	}

	public void setPedidoImpostoList(List pedidoImpostoList) {
		this.pedidoImpostoList = pedidoImpostoList;
	}

	@NotAudited
	public List getPedidoParcelaList() {
		return pedidoParcelaList;
	}

	public void setPedidoParcelaList(List pedidoParcelaList) {
		this.pedidoParcelaList = pedidoParcelaList;
	}

	@NotAudited
	public List<PedidoProdutoGradeV2> getPedidoProdutoGradeV2List() {
		return pedidoProdutoGradeV2List;
	}

	public void setPedidoProdutoGradeV2List(List pedidoProdutoGradeV2List) {
		this.pedidoProdutoGradeV2List = pedidoProdutoGradeV2List;
	}

	public Local getLocalFilialFaturamento() {
		return localFilialFaturamento;
	}

	public void setLocalFilialFaturamento(Local localFilialFaturamento) {
		this.localFilialFaturamento = localFilialFaturamento;
	}

	/**
	 * Returns null on a new or deserialized instance until it is set, because the field is
	 * transient and has no initializer.
	 */
	public BigDecimal getPrecoTotalVenda() {
		return precoTotalVenda;
	}

	public void setPrecoTotalVenda(BigDecimal precoTotalVenda) {
		this.precoTotalVenda = precoTotalVenda;
	}

	public byte getIdnOferta() {
		return idnOferta;
	}

	public void setIdnOferta(byte idnOferta) {
		this.idnOferta = idnOferta;
	}

	public byte getIdnLancamento() {
		return idnLancamento;
	}

	public void setIdnLancamento(byte idnLancamento) {
		this.idnLancamento = idnLancamento;
	}

	public byte getIdnSugestaoHistorico() {
		return idnSugestaoHistorico;
	}

	public void setIdnSugestaoHistorico(byte idnSugestaoHistorico) {
		this.idnSugestaoHistorico = idnSugestaoHistorico;
	}

	public byte getIdnSugestao() {
		return idnSugestao;
	}

	public void setIdnSugestao(byte idnSugestao) {
		this.idnSugestao = idnSugestao;
	}

	public Lote getLote() {
		return lote;
	}

	public void setLote(Lote lote) {
		this.lote = lote;
	}

	/**
	 * Reads carga, which is declared at the end of the class. It is a String, independent of the
	 * BigDecimal valorCarga.
	 */
	public String getCarga() {
		return carga;
	}

	public void setCarga(String carga) {
		this.carga = carga;
	}

	public BigDecimal getValorCarga() {
		return valorCarga;
	}

	public void setValorCarga(BigDecimal valorCarga) {
		this.valorCarga = valorCarga;
	}

	public BigDecimal getFreteUnitario() {
		return freteUnitario;
	}

	public void setFreteUnitario(BigDecimal freteUnitario) {
		this.freteUnitario = freteUnitario;
	}

	public BigDecimal getPercentualBase() {
		return percentualBase;
	}

	public void setPercentualBase(BigDecimal percentualBase) {
		this.percentualBase = percentualBase;
	}

	public String getNumeroPedidoOrigem() {
		return numeroPedidoOrigem;
	}

	public void setNumeroPedidoOrigem(String numeroPedidoOrigem) {
		this.numeroPedidoOrigem = numeroPedidoOrigem;
	}

	public CampanhaDesconto getCampanhaDesconto() {
		return campanhaDesconto;
	}

	public void setCampanhaDesconto(CampanhaDesconto campanhaDesconto) {
		this.campanhaDesconto = campanhaDesconto;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public byte getIdnProdutoAprovacao() {
		return idnProdutoAprovacao;
	}

	public void setIdnProdutoAprovacao(byte idnProdutoAprovacao) {
		this.idnProdutoAprovacao = idnProdutoAprovacao;
	}

	public Indexador getIndexador() {
		return indexador;
	}

	public void setIndexador(Indexador indexador) {
		this.indexador = indexador;
	}

	public BigDecimal getValorFecp() {
		return valorFecp;
	}

	public void setValorFecp(BigDecimal valorFecp) {
		this.valorFecp = valorFecp;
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

	public List<ControleCotaMovimento> getControleCotaMovimentoList() {
		return controleCotaMovimentoList;
	}

	public void setControleCotaMovimentoList(List controleCotaMovimentoList) {
		this.controleCotaMovimentoList = controleCotaMovimentoList;
	}

	public ControleCota getControleCota() {
		return controleCota;
	}

	public void setControleCota(ControleCota controleCota) {
		this.controleCota = controleCota;
	}

	public java.util.Date getDataPrevisaoFaturamento() {
		return dataPrevisaoFaturamento;
	}

	public void setDataPrevisaoFaturamento(java.util.Date dataPrevisaoFaturamento) {
		this.dataPrevisaoFaturamento = dataPrevisaoFaturamento;
	}

	public BigDecimal getQuantidadeEmbalagem() {
		return quantidadeEmbalagem;
	}

	public void setQuantidadeEmbalagem(BigDecimal quantidadeEmbalagem) {
		this.quantidadeEmbalagem = quantidadeEmbalagem;
	}

	public Local getLocalFilialRetira() {
		return localFilialRetira;
	}

	public void setLocalFilialRetira(Local localFilialRetira) {
		this.localFilialRetira = localFilialRetira;
	}

	public BigDecimal getValorReducaoPis() {
		return valorReducaoPis;
	}

	public void setValorReducaoPis(BigDecimal valorReducaoPis) {
		this.valorReducaoPis = valorReducaoPis;
	}

	public BigDecimal getValorReducaoCofins() {
		return valorReducaoCofins;
	}

	public void setValorReducaoCofins(BigDecimal valorReducaoCofins) {
		this.valorReducaoCofins = valorReducaoCofins;
	}

	public BigDecimal getValorReducaoIcms() {
		return valorReducaoIcms;
	}

	public void setValorReducaoIcms(BigDecimal valorReducaoIcms) {
		this.valorReducaoIcms = valorReducaoIcms;
	}

	public BigDecimal getValorReducaoSuframa() {
		return valorReducaoSuframa;
	}

	public void setValorReducaoSuframa(BigDecimal valorReducaoSuframa) {
		this.valorReducaoSuframa = valorReducaoSuframa;
	}

	public TipoFreteAdicional getTipoFreteAdicional() {
		return tipoFreteAdicional;
	}

	public void setTipoFreteAdicional(TipoFreteAdicional tipoFreteAdicional) {
		this.tipoFreteAdicional = tipoFreteAdicional;
	}

	public BigDecimal getPrecoMercadoConsumidor() {
		return precoMercadoConsumidor;
	}

	public void setPrecoMercadoConsumidor(BigDecimal precoMercadoConsumidor) {
		this.precoMercadoConsumidor = precoMercadoConsumidor;
	}

	public List getPedidoProdutoAprovList() {
		return pedidoProdutoAprovList;
	}

	public void setPedidoProdutoAprovList(List pedidoProdutoAprovList) {
		this.pedidoProdutoAprovList = pedidoProdutoAprovList;
	}

	public BigDecimal getPrecoTabela() {
		return precoTabela;
	}

	public void setPrecoTabela(BigDecimal precoTabela) {
		this.precoTabela = precoTabela;
	}

	public List getPedidoProdutoCampoList() {
		return pedidoProdutoCampoList;
	}

	public void setPedidoProdutoCampoList(List pedidoProdutoCampoList) {
		this.pedidoProdutoCampoList = pedidoProdutoCampoList;
	}

	/**
	 * Held apart from valorCarga; neither setter writes the other field.
	 */
	private String carga;

}
