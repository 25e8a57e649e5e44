/*
 * Holds one order-type record: a short code, a description, a set of byte flags, ERP and internal
 * codes, a minimum quantity and value, an optional parent order type and eleven related lists
 * (lines, price tables, users, products, operations, product groups, typologies, CFOPs, places,
 * commissions and more). The primary key is idTipoPedido itself, read and written directly by
 * getPK and setPK. Envers audits the scalar fields and the parent link. Every list getter is
 * marked @NotAudited, so the related collections stay out of the revision history.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoPedido implements IPrimaryKey, IIdnAtivo, IDescricao, IIdnPadrao, ICodigo {

	/**
	 * This is a non-static inner class holding compile-time String constants for order-type codes,
	 * readable as TipoPedido.SglTipoPedido.VENDA. COMODATO is the only code here without the TP
	 * prefix. Nothing in this class checks that sglTipoPedido holds one of these values.
	 */
	public class SglTipoPedido { 
		public static final String NORMAL = "TPN";
		public static final String BONIFICACAO = "TPB";
		public static final String COMODATO = "COM";
		public static final String DEVOLUCAO = "TPD";
		public static final String ORCAMENTO = "TPO";
		public static final String TROCA = "TPT";
		public static final String VENDA = "TPV";
		public static final String MERCADORIA_PARA_TESTE = "TPMT";
		public static final String PREMIOS_BRINDES = "TPPB";
		public static final String REMESSA_MATERIAL = "TPRM";
		public static final String VERBA_INVESTIMENTO = "TPVI";
	}

	private static final long serialVersionUID = 1L;

	private long idTipoPedido;
	private String sglTipoPedido;
	private String descricao;
	/**
	 * A new instance is active (idnAtivo 1) and consumes flex in full (idnConsomeFlexIntegral 1).
	 * All the other byte flags, idnDisponivelParaPedido included, start at 0.
	 */
	private byte idnDisponivelParaPedido = 0;
	private byte idnAtivo = 1;
	private byte idnConsomeFlexIntegral = 1;
	private byte idnRequerVendedor = 0;
	private byte idnPadrao = 0;
	private byte idnAssinaturaObrigatoria = 0;
	private byte idnValidaEstoque = 0; // 0 = nao valida estoque / 1 = valida estoque
	private byte idnMovimentaFlex = 0; // 0 = nao movimenta flex / 1 = movimenta flex
	private String codigoERP;
	private List linhaList;
	private List localTabelaPrecoList;
	private List usuarioList;
	private long wsVersao;
	private List pedidoProdutoList;
	private List operacaoTipoPedidoList;
	private List grupoProdutoList;
	private List tipoPedidoTipologiaList;
	/**
	 * Under the JavaBeans naming rule, getCFOPList yields the property name CFOPList, matching
	 * this field, because names that start with two capitals are not decapitalised.
	 */
	private List CFOPList;
	/**
	 * Optional parent of the same type, which stays null unless set. It is the only entity
	 * reference in this class that Envers audits.
	 */
	private TipoPedido tipoPedidoSuperior;
	private List localList;
	private String sglTipoTes;
	/**
	 * Has no default. quantidadeMinima and valorMinimo are null until set, so callers must treat a
	 * missing minimum separately from zero.
	 */
	private BigDecimal quantidadeMinima;
	private List comissaoList;
	private List tabelaPrecoList;
	/**
	 * Internal code returned through ICodigo, kept separate from codigoERP.
	 */
	private String codigo;
	private BigDecimal valorMinimo;
	
	/**
	 * Reads the field directly. getIdTipoPedido returns the same value, and setPK and
	 * setIdTipoPedido write the same field.
	 */
	public long getPK() {
		return idTipoPedido;
	}
	
	public void setPK(long pkValue){
		this.idTipoPedido = pkValue;
	}

	public long getIdTipoPedido() {
		return idTipoPedido;
	}

	public BigDecimal getQuantidadeMinima() {
		return quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public void setIdTipoPedido(long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnDisponivelParaPedido() {
		return idnDisponivelParaPedido;
	}

	public void setIdnDisponivelParaPedido(byte idnDisponivelParaPedido) {
		this.idnDisponivelParaPedido = idnDisponivelParaPedido;
	}

	public byte getIdnConsomeFlexIntegral() {
		return idnConsomeFlexIntegral;
	}

	public void setIdnConsomeFlexIntegral(byte idnConsomeFlexIntegral) { this.idnConsomeFlexIntegral = idnConsomeFlexIntegral; }

	public String getSglTipoPedido() { return sglTipoPedido; }

	public void setSglTipoPedido(String sglTipoPedido) { this.sglTipoPedido = sglTipoPedido; }

	public byte getIdnRequerVendedor() { return idnRequerVendedor; }

	public void setIdnRequerVendedor(byte idnRequerVendedor) { this.idnRequerVendedor = idnRequerVendedor; }
	
	public TipoPedido getTipoPedidoSuperior() {
		return tipoPedidoSuperior;
	}

	public void setTipoPedidoSuperior(TipoPedido tipoPedidoSuperior) {
		this.tipoPedidoSuperior = tipoPedidoSuperior;
	}

	public byte getIdnPadrao() { return idnPadrao; }

	public void setIdnPadrao(byte idnPadrao) { this.idnPadrao = idnPadrao; }

	public byte getIdnAssinaturaObrigatoria() {
		return idnAssinaturaObrigatoria;
	}

	public void setIdnAssinaturaObrigatoria(byte idnAssinaturaObrigatoria) {
		this.idnAssinaturaObrigatoria = idnAssinaturaObrigatoria;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	@NotAudited
	public List getCFOPList() {
		return CFOPList;
	}

	/**
	 * The parameter is named list, so the field is assigned without this.
	 */
	public void setCFOPList(List list) {
		CFOPList = list;
	}

	@NotAudited
	public List getLinhaList() {
		return linhaList;
	}

	public void setLinhaList(List linhaList) {
		this.linhaList = linhaList;
	}

	/**
	 * The field is a raw List, so returning it as List<LocalTabelaPreco> is an unchecked
	 * conversion. The setter also takes a raw List, so element types are only checked when a
	 * caller reads an element as LocalTabelaPreco.
	 */
	@NotAudited
	public List<LocalTabelaPreco> getLocalTabelaPrecoList() { return localTabelaPrecoList; }

	public void setLocalTabelaPrecoList(List localTabelaPrecoList) { this.localTabelaPrecoList = localTabelaPrecoList; }

	@NotAudited
	public List getUsuarioList() { return usuarioList; }

	public void setUsuarioList(List usuarioList) { this.usuarioList = usuarioList; }

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	/**
	 * Uses the same unchecked conversion as getLocalTabelaPrecoList: the raw field is handed back
	 * typed as List<PedidoProduto>.
	 */
	@NotAudited
	public List<PedidoProduto> getPedidoProdutoList() {
		return pedidoProdutoList;
	}

	public void setPedidoProdutoList(List pedidoProdutoList) {
		this.pedidoProdutoList = pedidoProdutoList;
	}

	@NotAudited
	public List getOperacaoTipoPedidoList() {
		return operacaoTipoPedidoList;
	}

	public void setOperacaoTipoPedidoList(List operacaoTipoPedidoList) {
		this.operacaoTipoPedidoList = operacaoTipoPedidoList;
	}

	@NotAudited
	public List getGrupoProdutoList() {
		return grupoProdutoList;
	}

	public void setGrupoProdutoList(List grupoProdutoList) {
		this.grupoProdutoList = grupoProdutoList;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	@NotAudited
	public List getLocalList() {
		return localList;
	}

	public void setLocalList(List localList) {
		this.localList = localList;
	}

	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	@NotAudited
	public List getTipoPedidoTipologiaList() {
		return tipoPedidoTipologiaList;
	}

	public void setTipoPedidoTipologiaList(List tipoPedidoTipologiaList) {
		this.tipoPedidoTipologiaList = tipoPedidoTipologiaList;
	}
	
	@NotAudited
	public List getComissaoList() {
		return comissaoList;
	}

	public void setComissaoList(List comissaoList) {
		this.comissaoList = comissaoList;
	}

	@NotAudited
	public List getTabelaPrecoList() {
		return tabelaPrecoList;
	}

	public void setTabelaPrecoList(List tabelaPrecoList) {
		this.tabelaPrecoList = tabelaPrecoList;
	}

	public byte getIdnValidaEstoque() {
		return idnValidaEstoque;
	}

	public void setIdnValidaEstoque(byte idnValidaEstoque) {
		this.idnValidaEstoque = idnValidaEstoque;
	}

	public byte getIdnMovimentaFlex() {
		return idnMovimentaFlex;
	}

	public void setIdnMovimentaFlex(byte idnMovimentaFlex) {
		this.idnMovimentaFlex = idnMovimentaFlex;
	}
	
	/**
	 * A plain string with no default and no check against a fixed set of codes.
	 */
	public String getSglTipoTes() {
		return sglTipoTes;
	}

	public void setSglTipoTes(String sglTipoTes) {
		this.sglTipoTes = sglTipoTes;
	}

}
