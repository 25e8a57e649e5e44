/*
 * Carries commission data: a commission percentage with minimum and maximum bounds for discount
 * and commission, a validity period, type and calculation codes, and many optional references such
 * as user, user type, line, product, grade, product group, price table, two Local fields, partner,
 * partner group, segment, order type, charge type, payment terms, origin and destination states
 * and Tipologia. It also holds document data (type, series, title, installment, issue, due and
 * payment dates) and amounts with their bounds. Every accessor reads or writes a field with no
 * checks or calculations. Envers audits everything except usuarioList.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Comissao implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idComissao;

	/**
	 * Byte flag, 0 on a new instance, with any byte accepted; spelled Erp here, so the accessors
	 * are getIdnExportadoErp and setIdnExportadoErp.
	 */
	private byte idnExportadoErp;

	private TabelaComissao tabelaComissao;

	/**
	 * The discount pair and the commission pair are independent nullable BigDecimal fields;
	 * nothing in this class checks that the minimum is at most the maximum, or that
	 * percentualComissao lies between them.
	 */
	private BigDecimal percentualDescMaximo;

	private BigDecimal percentualDescMinimo;

	private BigDecimal percentualComissao;

	/**
	 * Validity bounds are plain nullable Dates; the class neither checks that the start comes
	 * before the end nor tests whether a given day falls inside the period. The getters return the
	 * same Date objects.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	private BigDecimal percentualComisMaximo;

	private BigDecimal percentualComisMinimo;

	/**
	 * The sgl fields hold codes as text, and this class does not check them against any list of
	 * allowed codes.
	 */
	private String sglTipoComissao;

	private String sglTipoCalculoComissao;

	private String observacaoIntegracao;

	/**
	 * Each of these references may be null, and the class gives no special meaning to null.
	 */
	private Usuario usuario;

	private TipoUsuario tipoUsuario;

	private Linha linha;

	private Produto produto;

	private TabelaPreco tabelaPreco;

	/**
	 * localFilial and local are separate fields of the same type, so setting one never changes the
	 * other.
	 */
	private Local localFilial;

	private Parceiro parceiro;

	private List usuarioList;

	private Local local;

	private String descricao;

	private GrupoProduto grupoProduto;

	private TipoPedido tipoPedido;

	private ProdutoGrade produtoGrade;

	private Segmento segmento;

	private TipoCobranca tipoCobranca;

	private CondicaoPagamento condicaoPagamento;

	/**
	 * Origin and destination are two references of the same type, so passing a state to the wrong
	 * setter compiles and raises no error.
	 */
	private UnidadeFederativa unidadeFedOrigem;

	private UnidadeFederativa unidadeFedDestino;

	private GrupoParceiro grupoParceiro;

	private Tipologia tipologia;

	/**
	 * The document fields are text, so serie, numeroTitulo and numeroParcela keep leading zeros
	 * exactly as given; for example "001" stays "001" rather than becoming 1.
	 */
	private String sglTipoDocumento;

	private String serie;

	private String numeroTitulo;

	private String numeroParcela;

	private Date dataEmissao;

	private Date dataVencimento;

	private Date dataPagamento;

	/**
	 * valor, valorMinimo, valorMaximo and valorComissao are independent, and valorComissao is
	 * stored, not computed here. For example, valor 1000 with percentualComissao 5 does not turn
	 * valorComissao into 50; it keeps whatever the setter last received, or null.
	 */
	private BigDecimal valor;

	private BigDecimal valorMinimo;

	private BigDecimal valorMaximo;

	private BigDecimal valorComissao;

	private String codigoERP;

	private long wsVersao;

	/**
	 * getPK and setPK forward to the id accessors, so both pairs read and write the same field; a
	 * new instance reports 0.
	 */
	public long getPK() {
		return getIdComissao();
	}

	public void setPK(long idComissao) {
		this.setIdComissao(idComissao);
	}

	public long getIdComissao() {
		return this.idComissao;
	}

	public void setIdComissao(long idComissao) {
		this.idComissao = idComissao;
	}

	public byte getIdnExportadoErp() {
		return this.idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	public TabelaComissao getTabelaComissao() {
		return this.tabelaComissao;
	}

	public void setTabelaComissao(TabelaComissao tabelaComissao) {
		this.tabelaComissao = tabelaComissao;
	}

	public BigDecimal getPercentualDescMaximo() {
		return this.percentualDescMaximo;
	}

	public void setPercentualDescMaximo(BigDecimal percentualDescMaximo) {
		this.percentualDescMaximo = percentualDescMaximo;
	}

	public BigDecimal getPercentualDescMinimo() {
		return this.percentualDescMinimo;
	}

	public void setPercentualDescMinimo(BigDecimal percentualDescMinimo) {
		this.percentualDescMinimo = percentualDescMinimo;
	}

	public BigDecimal getPercentualComissao() {
		return this.percentualComissao;
	}

	public void setPercentualComissao(BigDecimal percentualComissao) {
		this.percentualComissao = percentualComissao;
	}

	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public BigDecimal getPercentualComisMaximo() {
		return this.percentualComisMaximo;
	}

	public void setPercentualComisMaximo(BigDecimal percentualComisMaximo) {
		this.percentualComisMaximo = percentualComisMaximo;
	}

	public BigDecimal getPercentualComisMinimo() {
		return this.percentualComisMinimo;
	}

	public void setPercentualComisMinimo(BigDecimal percentualComisMinimo) {
		this.percentualComisMinimo = percentualComisMinimo;
	}

	public String getSglTipoComissao() {
		return this.sglTipoComissao;
	}

	public void setSglTipoComissao(String sglTipoComissao) {
		this.sglTipoComissao = sglTipoComissao;
	}

	public String getSglTipoCalculoComissao() {
		return this.sglTipoCalculoComissao;
	}

	public void setSglTipoCalculoComissao(String sglTipoCalculoComissao) {
		this.sglTipoCalculoComissao = sglTipoCalculoComissao;
	}

	public String getObservacaoIntegracao() {
		return this.observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public TipoUsuario getTipoUsuario() {
		return this.tipoUsuario;
	}

	public void setTipoUsuario(TipoUsuario tipoUsuario) {
		this.tipoUsuario = tipoUsuario;
	}

	public Linha getLinha() {
		return this.linha;
	}

	public void setLinha(Linha linha) {
		this.linha = linha;
	}

	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public TabelaPreco getTabelaPreco() {
		return this.tabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public Local getLocalFilial() {
		return this.localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * Changes to this list are not recorded in the Envers revision history.
	 */
	@NotAudited
	public List getUsuarioList() {
		return this.usuarioList;
	}

	public void setUsuarioList(List usuarioList) {
		this.usuarioList = usuarioList;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	/**
	 * Satisfies IDescricao by returning the stored text, which is null if it was never set.
	 */
	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public GrupoProduto getGrupoProduto() {
		return this.grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public TipoPedido getTipoPedido() {
		return this.tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public ProdutoGrade getProdutoGrade() {
		return this.produtoGrade;
	}

	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public TipoCobranca getTipoCobranca() {
		return this.tipoCobranca;
	}

	public void setTipoCobranca(TipoCobranca tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return this.condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public UnidadeFederativa getUnidadeFedOrigem() {
		return this.unidadeFedOrigem;
	}

	public void setUnidadeFedOrigem(UnidadeFederativa unidadeFedOrigem) {
		this.unidadeFedOrigem = unidadeFedOrigem;
	}

	public UnidadeFederativa getUnidadeFedDestino() {
		return this.unidadeFedDestino;
	}

	public void setUnidadeFedDestino(UnidadeFederativa unidadeFedDestino) {
		this.unidadeFedDestino = unidadeFedDestino;
	}

	public GrupoParceiro getGrupoParceiro() {
		return this.grupoParceiro;
	}

	public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	public Tipologia getTipologia() {
		return this.tipologia;
	}

	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
	}

	public String getSglTipoDocumento() {
		return this.sglTipoDocumento;
	}

	public void setSglTipoDocumento(String sglTipoDocumento) {
		this.sglTipoDocumento = sglTipoDocumento;
	}

	public String getSerie() {
		return this.serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public String getNumeroTitulo() {
		return this.numeroTitulo;
	}

	public void setNumeroTitulo(String numeroTitulo) {
		this.numeroTitulo = numeroTitulo;
	}

	public String getNumeroParcela() {
		return this.numeroParcela;
	}

	public void setNumeroParcela(String numeroParcela) {
		this.numeroParcela = numeroParcela;
	}

	public Date getDataEmissao() {
		return this.dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public Date getDataVencimento() {
		return this.dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public Date getDataPagamento() {
		return this.dataPagamento;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getValorMinimo() {
		return this.valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public BigDecimal getValorMaximo() {
		return this.valorMaximo;
	}

	public void setValorMaximo(BigDecimal valorMaximo) {
		this.valorMaximo = valorMaximo;
	}

	public BigDecimal getValorComissao() {
		return this.valorComissao;
	}

	public void setValorComissao(BigDecimal valorComissao) {
		this.valorComissao = valorComissao;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
