/*
 * Envers-audited entity for a financial title. It holds a type code, Local, Parceiro, Segmento and
 * localFilial references, document and installment numbers, dates, BigDecimal amounts, a payment
 * flag and date, indexer data, links to NotaFiscal, Pedido and ClassificacaoFinTitulo, an attached
 * byte array and a list of movements. Every accessor just reads or writes its field; nothing here
 * computes a balance, validates amounts or keeps flags and dates in step, so callers own those
 * rules. getPK and setPK delegate to the id accessors, and the movement list getter carries
 * @NotAudited.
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
public class FinanceiroTitulo implements IPrimaryKey, IDescricao {
	private static final long serialVersionUID = 1L;
	private long idFinanceiroTitulo;
	private String descricao;
	/**
	 * Meant to hold one of the SglTipoTitulo codes, though setSglTipoTitulo accepts any string.
	 */
	private String sglTipoTitulo;
	private Local local;
	private Parceiro parceiro;
	private Segmento segmento;
	private String numeroDocumento;
	private String numeroParcela;
	private Date dataMovimento;
	private Date dataVencimento;
	private String portador;
	/**
	 * The amount fields have no default and stay null until set, so a caller adding any two of
	 * them must handle null first, since BigDecimal.add throws NullPointerException on a null
	 * argument.
	 */
	private BigDecimal valorOriginal;
	private BigDecimal valorPagoParcial;
	private BigDecimal valorDesconto;
	private BigDecimal valorDescontoPontualidade;
	private BigDecimal valorDescontoAntecipacao;
	private BigDecimal valorJuros;
	private BigDecimal valorMulta;
	private String observacao;
	/**
	 * idnPago starts at 0 and is independent of dataPagamento: setting one does not touch the
	 * other.
	 */
	private byte idnPago = 0;
	private Date dataPagamento;
	private Usuario usuario;
	private String codigoBarras;
	private NotaFiscal notaFiscal;
	/**
	 * idnIndexador starts at 0; the indexador reference and dataCotacaoIndexador are separate
	 * fields that this flag neither clears nor requires.
	 */
	private byte idnIndexador = 0;
	private Indexador indexador;
	private Date dataCotacaoIndexador;
	private String codigoERP;
	private long wsVersao;

	/**
	 * Raw List, so the element type is not checked when it is set.
	 */
	private List financeiroTitMovimentoList;
	
	private ClassificacaoFinTitulo classificacaoFinTitulo;
	private Date dataEmissao;
	private Pedido pedido;

	/**
	 * The byte array is stored and returned by reference, so changes made to it after setArquivo,
	 * or to what getArquivo returns, show up in this object.
	 */
	private byte[] arquivo;
	private Local localFilial;
	
	/**
	 * Static accessor that returns the fixed serialVersionUID of 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public long getPK() {
		return this.getIdFinanceiroTitulo();
	}

	/**
	 * Routes through setIdFinanceiroTitulo, so getPK and getIdFinanceiroTitulo always return the
	 * same value.
	 */
	public void setPK(long pkValue) {
		this.setIdFinanceiroTitulo(pkValue);
	}

	public long getIdFinanceiroTitulo() {
		return this.idFinanceiroTitulo;
	}

	public void setIdFinanceiroTitulo(long value) {
		this.idFinanceiroTitulo = value;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local value) {
		this.local = value;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro value) {
		this.parceiro = value;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String value){
		this.descricao = value;
	}

	public String getSglTipoTitulo() {
		return this.sglTipoTitulo;
	}

	public void setSglTipoTitulo(String value) {
		this.sglTipoTitulo = value;
	}

	public byte getIdnPago() {
		return this.idnPago;
	}

	public Date getDataPagamento() {
		return this.dataPagamento;
	}

	/**
	 * The Date is kept by reference, as with the other Date setters here, so mutating the passed
	 * Date later changes this title's value too.
	 */
	public void setDataPagamento(Date value) {
		this.dataPagamento = value;
	}
		
	public void setIdnPago(byte value) {
		this.idnPago = value;
	}

	public String getNumeroDocumento() {
		return this.numeroDocumento;
	}

	public void setNumeroDocumento(String value) {
		this.numeroDocumento = value;
	}

	public String getNumeroParcela() {
		return this.numeroParcela;
	}

	public void setNumeroParcela(String value) {
		this.numeroParcela = value;
	}

	public Date getDataMovimento() {
		return this.dataMovimento;
	}

	public void setDataMovimento(Date value) {
		this.dataMovimento = value;
	}

	public Date getDataVencimento() {
		return this.dataVencimento;
	}

	public void setDataVencimento(Date value) {
		this.dataVencimento = value;
	}

	public String getPortador() {
		return this.portador;
	}

	public void setPortador(String value){
		this.portador = value;
	}

	public BigDecimal getValorOriginal() {
		return this.valorOriginal;
	}

	public void setValorOriginal(BigDecimal value) {
		this.valorOriginal = value;
	}

	public BigDecimal getValorPagoParcial() {
		return this.valorPagoParcial;
	}

	public void setValorPagoParcial(BigDecimal value) {
		this.valorPagoParcial = value;
	}

	public BigDecimal getValorDesconto() {
		return this.valorDesconto;
	}

	public void setValorDesconto(BigDecimal value) {
		this.valorDesconto = value;
	}

	public BigDecimal getValorJuros() {
		return this.valorJuros;
	}

	public void setValorJuros(BigDecimal value) {
		this.valorJuros = value;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String value){
		this.observacao = value;
	}

	public BigDecimal getValorDescontoPontualidade() {
		return this.valorDescontoPontualidade;
	}

	public void setValorDescontoPontualidade(BigDecimal value) {
		this.valorDescontoPontualidade = value;
	}

	public BigDecimal getValorDescontoAntecipacao() {
		return this.valorDescontoAntecipacao;
	}

	public void setValorDescontoAntecipacao(BigDecimal value) {
		this.valorDescontoAntecipacao = value;
	}

	public byte getIdnIndexador() {
		return this.idnIndexador;
	}

	public void setIdnIndexador(byte value){
		this.idnIndexador = value;
	}

	public Date getDataCotacaoIndexador() {
		return this.dataCotacaoIndexador;
	}

	public void setDataCotacaoIndexador(Date value){
		this.dataCotacaoIndexador = value;
	}

	public Usuario getUsuario() {
	   return this.usuario;
	}

	public void setUsuario(Usuario value) {
	   this.usuario = value;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String value) {
		this.codigoERP = value;
	}

	public ClassificacaoFinTitulo getClassificacaoFinTitulo() {
		return this.classificacaoFinTitulo;
	}

	public void setClassificacaoFinTitulo(ClassificacaoFinTitulo value) {
		this.classificacaoFinTitulo = value;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento value) {
		this.segmento = value;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long value){
		this.wsVersao = value;
	}

	@NotAudited
	public List getFinanceiroTitMovimentoList() {	   
	   return this.financeiroTitMovimentoList;
	}

	public void setFinanceiroTitMovimentoList(List value){
		this.financeiroTitMovimentoList = value;
	}

	/**
	 * localFilial is a second Local reference kept apart from local; the two are set and read
	 * independently.
	 */
	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public BigDecimal getValorMulta() {
		return valorMulta;
	}

	public void setValorMulta(BigDecimal valorMulta) {
		this.valorMulta = valorMulta;
	}

	public Indexador getIndexador() {
		return indexador;
	}

	public void setIndexador(Indexador indexador) {
		this.indexador = indexador;
	}
	
	public String getCodigoBarras() {
		return codigoBarras;
	}

	public void setCodigoBarras(String codigoBarras) {
		this.codigoBarras = codigoBarras;
	}

	public Date getDataEmissao() {
		return this.dataEmissao;
	}

	public void setDataEmissao(Date value){
		this.dataEmissao = value;
	}

	public Pedido getPedido() {
		return this.pedido;
	}

	public void setPedido(Pedido value) {
		this.pedido = value;
	}

	public byte[] getArquivo() {
		return this.arquivo;
	}

	public void setArquivo(byte[] arquivo) {
		this.arquivo = arquivo;
	}	
	
	public NotaFiscal getNotaFiscal() {
		return this.notaFiscal;
	}

	public void setNotaFiscal(NotaFiscal value) {
		this.notaFiscal = value;
	}
	
	/**
	 * Two codes for sglTipoTitulo, readable as FinanceiroTitulo.SglTipoTitulo.TITULO_DE_CREDITO
	 * without an instance.
	 */
	public class SglTipoTitulo {
		public static final String TITULO_DE_CREDITO = "TC";
		public static final String TITULO_DE_DEBITO = "TD";
	}

	/**
	 * Fixed string keys; as compile-time constants they are inlined into calling code, so changing
	 * a value means recompiling the code that uses it.
	 */
	public class OrderBy {
		public static final String CLI_PAG_VEN_DOC_PAR = "CliPagVenDocPar";
		public static final String PAG_VEN_DOC_PAR = "PagVenDocPar";
	}
}
