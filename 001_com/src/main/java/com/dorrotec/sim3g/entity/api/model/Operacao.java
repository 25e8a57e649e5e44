/*
 * Defines an operation as an Envers-audited entity. A quantidade and a valor are each paired with
 * a minimum and a maximum, and the record also holds a validity window, String codes in
 * sglTipoOperacao, sglOperacao and sglTipoValor, and a configuracao String. Eleven List fields
 * link it to other records, and every one of their getters carries @NotAudited, so revisions
 * capture only the scalar properties. IPrimaryKey, IDescricao and IIdnAtivo let generic code read
 * its key, description and active flag.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Operacao implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idOperacao;

	/**
	 * quantidade, quantidadeMinima and quantidadeMaxima are nullable BigDecimals. No check here
	 * keeps quantidade between the two bounds. Use compareTo for comparisons: 5.0 and 5.00 compare
	 * equal under compareTo but differ under equals.
	 */
	private BigDecimal quantidade;

	private BigDecimal quantidadeMinima;

	private BigDecimal quantidadeMaxima;

	/**
	 * valor, valorMinimo and valorMaximo follow the same rules as the quantity trio. Each value is
	 * stored as given, and no range is enforced.
	 */
	private BigDecimal valor;

	private BigDecimal valorMinimo;

	private BigDecimal valorMaximo;

	private byte idnAtivo;

	/**
	 * inicioVigencia and fimVigencia are nullable Dates, and their order is not checked here.
	 */
	private Date inicioVigencia;

	private Date fimVigencia;

	private String descricao;

	/**
	 * The three sgl fields are plain Strings stored as given. No allowed values are checked in
	 * this class.
	 */
	private String sglTipoOperacao;

	private String sglOperacao;

	private String sglTipoValor;

	/**
	 * Kept as an unparsed String. Any structure in it is read elsewhere.
	 */
	private String configuracao;

	/**
	 * Every list field is a raw List, null until set. Each getter returns the stored list object
	 * itself rather than a copy.
	 */
	private List operacaoFreteList;

	private List operacaoProdutoUFList;

	private List operacaoProdutoList;

	private List operacaoNFProdutoList;

	private List pedidoOperacaoList;

	private List operacaoTabelaPrecoList;

	private List operacaoTipoPedidoList;

	private List operacaoTipoCobrancaList;

	private List operacaoLocalList;

	private List operacaoProdutoGradeList;

	private List operacaoPedidoEntregaList;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdOperacao();
	}

	public void setPK(long idOperacao) {
		this.setIdOperacao(idOperacao);
	}

	public long getIdOperacao() {
		return this.idOperacao;
	}

	public void setIdOperacao(long idOperacao) {
		this.idOperacao = idOperacao;
	}

	public BigDecimal getQuantidade() {
		return this.quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getQuantidadeMinima() {
		return this.quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public BigDecimal getQuantidadeMaxima() {
		return this.quantidadeMaxima;
	}

	public void setQuantidadeMaxima(BigDecimal quantidadeMaxima) {
		this.quantidadeMaxima = quantidadeMaxima;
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

	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Date getInicioVigencia() {
		return this.inicioVigencia;
	}

	public void setInicioVigencia(Date inicioVigencia) {
		this.inicioVigencia = inicioVigencia;
	}

	public Date getFimVigencia() {
		return this.fimVigencia;
	}

	public void setFimVigencia(Date fimVigencia) {
		this.fimVigencia = fimVigencia;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoOperacao() {
		return this.sglTipoOperacao;
	}

	public void setSglTipoOperacao(String sglTipoOperacao) {
		this.sglTipoOperacao = sglTipoOperacao;
	}

	public String getSglOperacao() {
		return this.sglOperacao;
	}

	public void setSglOperacao(String sglOperacao) {
		this.sglOperacao = sglOperacao;
	}

	public String getSglTipoValor() {
		return this.sglTipoValor;
	}

	public void setSglTipoValor(String sglTipoValor) {
		this.sglTipoValor = sglTipoValor;
	}

	public String getConfiguracao() {
		return this.configuracao;
	}

	public void setConfiguracao(String configuracao) {
		this.configuracao = configuracao;
	}

	@NotAudited
	public List getOperacaoFreteList() {
		return this.operacaoFreteList;
	}

	public void setOperacaoFreteList(List operacaoFreteList) {
		this.operacaoFreteList = operacaoFreteList;
	}

	@NotAudited
	public List getOperacaoProdutoUFList() {
		return this.operacaoProdutoUFList;
	}

	public void setOperacaoProdutoUFList(List operacaoProdutoUFList) {
		this.operacaoProdutoUFList = operacaoProdutoUFList;
	}

	@NotAudited
	public List getOperacaoProdutoList() {
		return this.operacaoProdutoList;
	}

	public void setOperacaoProdutoList(List operacaoProdutoList) {
		this.operacaoProdutoList = operacaoProdutoList;
	}

	@NotAudited
	public List getOperacaoNFProdutoList() {
		return this.operacaoNFProdutoList;
	}

	public void setOperacaoNFProdutoList(List operacaoNFProdutoList) {
		this.operacaoNFProdutoList = operacaoNFProdutoList;
	}

	@NotAudited
	public List getPedidoOperacaoList() {
		return this.pedidoOperacaoList;
	}

	public void setPedidoOperacaoList(List pedidoOperacaoList) {
		this.pedidoOperacaoList = pedidoOperacaoList;
	}

	/**
	 * The getter declares List<OperacaoTabelaPreco> over the raw field, so it compiles through an
	 * unchecked conversion. Elements are cast to OperacaoTabelaPreco only when a caller reads
	 * them.
	 */
	@NotAudited
	public List<OperacaoTabelaPreco> getOperacaoTabelaPrecoList() {
		return this.operacaoTabelaPrecoList;
	}

	/**
	 * Accepts a raw List, so the element type is not checked when the list is stored.
	 */
	public void setOperacaoTabelaPrecoList(List operacaoTabelaPrecoList) {
		this.operacaoTabelaPrecoList = operacaoTabelaPrecoList;
	}

	@NotAudited
	public List getOperacaoTipoPedidoList() {
		return this.operacaoTipoPedidoList;
	}

	public void setOperacaoTipoPedidoList(List operacaoTipoPedidoList) {
		this.operacaoTipoPedidoList = operacaoTipoPedidoList;
	}

	@NotAudited
	public List getOperacaoTipoCobrancaList() {
		return this.operacaoTipoCobrancaList;
	}

	public void setOperacaoTipoCobrancaList(List operacaoTipoCobrancaList) {
		this.operacaoTipoCobrancaList = operacaoTipoCobrancaList;
	}

	@NotAudited
	public List getOperacaoLocalList() {
		return this.operacaoLocalList;
	}

	public void setOperacaoLocalList(List operacaoLocalList) {
		this.operacaoLocalList = operacaoLocalList;
	}

	@NotAudited
	public List getOperacaoProdutoGradeList() {
		return this.operacaoProdutoGradeList;
	}

	public void setOperacaoProdutoGradeList(List operacaoProdutoGradeList) {
		this.operacaoProdutoGradeList = operacaoProdutoGradeList;
	}

	@NotAudited
	public List getOperacaoPedidoEntregaList() {
		return this.operacaoPedidoEntregaList;
	}

	public void setOperacaoPedidoEntregaList(List operacaoPedidoEntregaList) {
		this.operacaoPedidoEntregaList = operacaoPedidoEntregaList;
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
