/*
 * Holds a price table's header: description, type code, validity and billing date ranges, byte
 * flags, price percentage bounds, a parent table, an Indexador, a TipoFrete and twelve related
 * lists. It is a plain bean audited by Hibernate Envers; every List getter is marked @NotAudited,
 * which leaves those collections out of revisions while the scalar and single-reference fields are
 * recorded. getPK and setPK delegate to the id accessors, and the nested SglTipoTabela holds three
 * string constants. No setter validates a range or the consistency between fields.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TabelaPreco implements IPrimaryKey, IIdnAtivo, IDescricao, ICodigo {
	
	private static final long serialVersionUID = 1L;
	
	private long idTabelaPreco;
	private String descricao;
	/**
	 * Any string is accepted; the three SglTipoTabela constants are not enforced by the setter.
	 */
	private String sglTipoTabela;
	private String codigo;
	/**
	 * Each Date is stored and returned by reference, so a caller that mutates a returned Date
	 * changes this entity.
	 */
	private Date dataBaseTabela;
	/**
	 * Nothing here ensures the start date precedes the end date, for either the vigencia or the
	 * faturamento range.
	 */
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private Date dataInicioFaturamento;
	private Date dataFimFaturamento;
	/**
	 * Byte flags: idnAtivo starts at 1 and the other three idn flags start at 0, so a new instance
	 * is active with the rest cleared; the setters accept any byte value.
	 */
	private byte idnAtivo = 1;
	private byte idnCalculoAntecipacao = 0;
	/**
	 * Both bounds are null until set, and nothing checks that minimo is at most maximo.
	 */
	private BigDecimal percentualPrecoMinimo;
	private BigDecimal percentualPrecoMaximo;
	/**
	 * Reference to another TabelaPreco; nothing prevents it from pointing at this same instance.
	 */
	private TabelaPreco tabelaPrecoGeral;
	private Indexador indexador;
	private TipoFrete tipoFrete;
	private String codigoERP;
	private byte idnListaPedido = 0;
	/**
	 * Raw-typed lists; the getters hand back the stored reference itself, so adding to or removing
	 * from a returned list changes this entity's collection directly.
	 */
	private List tabelaPrecoProdutoList;
	private List condicaoPagamentoList;
	private List operacaoTabelaPrecoList;
	private List classificacaoParceiroList;
	private List localList;
	private List tipologiaList;
	private List localTabelaPrecoList;
	private List produtoList;
	private List tipoPedidoList;
	private BigDecimal valorMinimo;
	private byte idnDispPrimeiroPedido = 0;
	/**
	 * Starts at 0 and changes only through setWsVersao.
	 */
	private long wsVersao;
	private List cotaList;
	private List usuarioList;
	private List comissaoList;	
	private Date dataPrazoPagamento;
	private String sglTipoDescJuro;
	private BigDecimal percDescDataBase;	
	private BigDecimal percJurosDataBase;
	
	@Override
	public long getPK() {
		return this.getIdTabelaPreco();
	}
	 
	/**
	 * Goes through setIdTabelaPreco, so both key setters update the same field.
	 */
	@Override
	public void setPK(long pkValue) {
		this.setIdTabelaPreco(pkValue);

	}
	
	public long getIdTabelaPreco() {
		return idTabelaPreco;
	}
	
	public void setIdTabelaPreco(long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}
	
	@Override
	public String getDescricao() {
		return descricao;
	}
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public String getSglTipoTabela() {
		return sglTipoTabela;
	}
	
	public void setSglTipoTabela(String sglTipoTabela) {
		this.sglTipoTabela = sglTipoTabela;
	}
	
	public String getCodigo() {
		return codigo;
	}
	
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	
	public Date getDataBaseTabela() {
		return dataBaseTabela;
	}
	
	public void setDataBaseTabela(Date dataBaseTabela) {
		this.dataBaseTabela = dataBaseTabela;
	}
	
	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}
	
	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}
	
	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}
	
	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}
	
	public Date getDataInicioFaturamento() {
		return dataInicioFaturamento;
	}
	
	public void setDataInicioFaturamento(Date dataInicioFaturamento) {
		this.dataInicioFaturamento = dataInicioFaturamento;
	}
	
	public Date getDataFimFaturamento() {
		return dataFimFaturamento;
	}
	
	public void setDataFimFaturamento(Date dataFimFaturamento) {
		this.dataFimFaturamento = dataFimFaturamento;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public byte getIdnCalculoAntecipacao() {
		return idnCalculoAntecipacao;
	}
	
	public void setIdnCalculoAntecipacao(byte idnCalculoAntecipacao) {
		this.idnCalculoAntecipacao = idnCalculoAntecipacao;
	}
	
	public byte getIdnListaPedido() {
		return idnListaPedido;
	}

	public void setIdnListaPedido(byte idnListaPedido) {
		this.idnListaPedido = idnListaPedido;
	}

	public BigDecimal getPercentualPrecoMinimo() {
		return percentualPrecoMinimo;
	}
	
	public void setPercentualPrecoMinimo(BigDecimal percentualPrecoMinimo) {
		this.percentualPrecoMinimo = percentualPrecoMinimo;
	}
	
	public BigDecimal getPercentualPrecoMaximo() {
		return percentualPrecoMaximo;
	}
	
	public void setPercentualPrecoMaximo(BigDecimal percentualPrecoMaximo) {
		this.percentualPrecoMaximo = percentualPrecoMaximo;
	}
	
	public TabelaPreco getTabelaPrecoGeral() {
		return tabelaPrecoGeral;
	}
	
	public void setTabelaPrecoGeral(TabelaPreco tabelaPrecoGeral) {
		this.tabelaPrecoGeral = tabelaPrecoGeral;
	}
	
	public Indexador getIndexador() {
		return indexador;
	}
	
	public void setIndexador(Indexador indexador) {
		this.indexador = indexador;
	}
	
	public TipoFrete getTipoFrete() {
		return tipoFrete;
	}
	
	public void setTipoFrete(TipoFrete tipoFrete) {
		this.tipoFrete = tipoFrete;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}
	
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	@NotAudited
	public List getTabelaPrecoProdutoList() {
		return this.tabelaPrecoProdutoList;
	}
	
	public void setTabelaPrecoProdutoList(List tabelaPrecoProdutoList) {
		this.tabelaPrecoProdutoList = tabelaPrecoProdutoList;
	}
	
	@NotAudited
	public List getCondicaoPagamentoList() {
		return this.condicaoPagamentoList;
	}
	
	public void setCondicaoPagamentoList(List condicaoPagamentoList) {
		this.condicaoPagamentoList = condicaoPagamentoList;
	}
	
	@NotAudited
	public List getLocalList() {
		return this.localList;
	}
	
	public void setLocalList(List localList) {
		this.localList = localList;
	}
	
	@NotAudited
	public List getUsuarioList() {
		return this.usuarioList;
	}
	
	public void setUsuarioList(List usuarioList) {
		this.usuarioList = usuarioList;
	}
	
	@NotAudited
	public List getComissaoList() {
		return this.comissaoList;
	}
	
	public void setComissaoList(List comissaoList) {
		this.comissaoList = comissaoList;
	}
	
	/**
	 * Returns the raw field as List<OperacaoTabelaPreco> by unchecked conversion; the setter takes
	 * a raw List, so element types are checked only when a caller reads an element as
	 * OperacaoTabelaPreco.
	 */
	@NotAudited
	public List<OperacaoTabelaPreco> getOperacaoTabelaPrecoList() {
		return this.operacaoTabelaPrecoList;
	}
	
	public void setOperacaoTabelaPrecoList(List operacaoTabelaPrecoList) {
		this.operacaoTabelaPrecoList = operacaoTabelaPrecoList;
	}
	
	@NotAudited
	public List getClassificacaoParceiroList() {
		return this.classificacaoParceiroList;
	}
	
	public void setClassificacaoParceiroList(List classificacaoParceiroList) {
		this.classificacaoParceiroList = classificacaoParceiroList;
	}
	
	@NotAudited
	public List getTipologiaList() {
		return this.tipologiaList;
	}
	
	public void setTipologiaList(List tipologiaList) {
		this.tipologiaList = tipologiaList;
	}
	
	/**
	 * Same unchecked widening as getOperacaoTabelaPrecoList: a wrong element type shows up as a
	 * ClassCastException at the reader, not here.
	 */
	@NotAudited
	public List<LocalTabelaPreco> getLocalTabelaPrecoList() {
		return this.localTabelaPrecoList;
	}
	
	public void setLocalTabelaPrecoList(List localTabelaPrecoList) {
		this.localTabelaPrecoList = localTabelaPrecoList;
	}
	
	@NotAudited
	public List getProdutoList() {
		return this.produtoList;
	}
	
	public void setProdutoList(List produtoList) {
		this.produtoList = produtoList;
	}
	
	public byte getIdnDispPrimeiroPedido() {
		return this.idnDispPrimeiroPedido;
	}
	
	public void setIdnDispPrimeiroPedido(byte idnDispPrimeiroPedido) {
		this.idnDispPrimeiroPedido = idnDispPrimeiroPedido;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	@NotAudited
	public List getCotaList() {
		return cotaList;
	}

	public void setCotaList(List cotaList) {
		this.cotaList = cotaList;
	}

	@NotAudited
	public List getTipoPedidoList() {
		return tipoPedidoList;
	}

	/**
	 * Null until set; no sign check.
	 */
	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public void setTipoPedidoList(List tipoPedidoList) {
		this.tipoPedidoList = tipoPedidoList;
	}

	/**
	 * Like the other Dates, stored and returned by reference.
	 */
	public Date getDataPrazoPagamento() {
		return dataPrazoPagamento;
	}

	public void setDataPrazoPagamento(Date dataPrazoPagamento) {
		this.dataPrazoPagamento = dataPrazoPagamento;
	}

	/**
	 * Any string is accepted; this class defines no constants for it.
	 */
	public String getSglTipoDescJuro() {
		return sglTipoDescJuro;
	}

	public void setSglTipoDescJuro(String sglTipoDescJuro) {
		this.sglTipoDescJuro = sglTipoDescJuro;
	}

	/**
	 * Both percentages are null until set and independent of each other.
	 */
	public BigDecimal getPercDescDataBase() {
		return percDescDataBase;
	}

	public void setPercDescDataBase(BigDecimal percDescDataBase) {
		this.percDescDataBase = percDescDataBase;
	}

	public BigDecimal getPercJurosDataBase() {
		return percJurosDataBase;
	}

	public void setPercJurosDataBase(BigDecimal percJurosDataBase) {
		this.percJurosDataBase = percJurosDataBase;
	}

	/**
	 * Interface fields are implicitly public, static and final, so these three codes are constants
	 * even without the final keyword; compare them with equals, since == tests identity.
	 */
	public static interface SglTipoTabela {
		public static String CAMPANHA = "CMP";
		public static String CAMPANHA_AGRICOLA = "CMPAGR";
		public static String PROMOCIONAL = "PROMO";
	}
}
