/*
 * Audited entity for a collection type. It carries byte flags, a minimum value, a sales level,
 * codes, and four lists of rows that link it to other entities. Each list getter carries
 * @NotAudited, so Envers leaves those collections out of the revision history while the scalar
 * fields are tracked. getPK and setPK go straight to idTipoCobranca. Besides the common
 * interfaces, the class also implements ICodigo and IIdnPadrao.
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
public class TipoCobranca implements IPrimaryKey, IIdnAtivo, IDescricao, ICodigo, IIdnPadrao
{
	private static final long serialVersionUID = 1L;

	private long idTipoCobranca;
	/**
	 * Each flag byte starts at 0 except idnAtivo, which starts at 1. The setters accept any byte
	 * without checking range.
	 */
	private byte idnAtivo = 1;
	private byte idnRequerBanco = 0;
	private byte idnDispPrimeiroPedido = 0;
	private byte idnReembolsavel = 0;
	/**
	 * The accessors expose this field as the property idnValidaValorLimite. The setter assigns it
	 * without this because its parameter name differs only in case; renaming the parameter to
	 * match the field exactly would make the assignment hit the parameter instead.
	 */
	private byte IdnValidaValorLimite = 0;
	private byte idnPermiteAlterarReembolso = 0;
	private byte idnPadrao = 0;
	private byte idnRequerAprovacao = 0;
	private String descricao;
	private String sglTipoCobranca;
	/**
	 * Null until set. No code here ties it to the IdnValidaValorLimite flag, so the flag can be
	 * set while no minimum is stored.
	 */
	private BigDecimal valorMinimo;
	private long nivelVenda;
	private String codigo;
	private String codigoERP;
	/**
	 * The lists are raw types and are stored as passed. Only getLocalTipoCobrancaList declares an
	 * element type, and returning the raw field through it is an unchecked conversion, so element
	 * types are never checked here.
	 */
	private List tipoCobraCondPagamentoList;
	private List localTipoCobrancaList;
	private List operacaoTipoCobrancaList;
	private List tipoPedidoTipoCobrancaList;
	private long wsVersao;

	public long getPK()
	{
		return this.idTipoCobranca;
	}

	public void setPK(long pkValue)
	{
		this.idTipoCobranca = pkValue;
	}

	public long getIdTipoCobranca()
	{
		return idTipoCobranca;
	}
	
	public void setIdTipoCobranca(long idTipoCobranca)
	{
		this.idTipoCobranca = idTipoCobranca;
	}
	
	public byte getIdnAtivo()
	{
		return idnAtivo;
	}
	
	public void setIdnAtivo(byte idnAtivo) 
	{
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao()
	{
		return descricao;	
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;	
	}
	
	@NotAudited
	public List<LocalTipoCobranca> getLocalTipoCobrancaList() {
		return localTipoCobrancaList;
	}
	
	public void setLocalTipoCobrancaList(List localTipoCobrancaList) {
		this.localTipoCobrancaList = localTipoCobrancaList;
	}

	public byte getIdnRequerBanco() {
		return idnRequerBanco;
	}

	public void setIdnRequerBanco(byte idnRequerBanco) {
		this.idnRequerBanco = idnRequerBanco;
	}

	public String getSglTipoCobranca() {
		return sglTipoCobranca;
	}

	public void setSglTipoCobranca(String sglTipoCobranca) {
		this.sglTipoCobranca = sglTipoCobranca;
	}
	
	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}
	
	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	
	/**
	 * Codes meant for sglTipoCobranca. AVISTA holds "DIN", the same string as DINHEIRO, so a
	 * stored "DIN" equals both constants and the two cannot be told apart from the field.
	 */
	public class SglTipoCobranca
	{
		public static final String ANTECIPADO = "ANT";
		public static final String DINHEIRO = "DIN";
		public static final String CHEQUE = "CHE";
		public static final String DUPLICATA = "DUP";
		public static final String BOLETO = "BLO";
		public static final String CARTAO_CREDITO = "CC";
		public static final String AVISTA = "DIN";
		public static final String REQUESICAO = "REQ";
	}

	public byte getIdnPermiteAlterarReembolso() {
		return idnPermiteAlterarReembolso;
	}

	public void setIdnPermiteAlterarReembolso(byte idnPermiteAlterarReembolso) {
		this.idnPermiteAlterarReembolso = idnPermiteAlterarReembolso;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public byte getIdnDispPrimeiroPedido() {
		return idnDispPrimeiroPedido;
	}

	public void setIdnDispPrimeiroPedido(byte idnDispPrimeiroPedido) {
		this.idnDispPrimeiroPedido = idnDispPrimeiroPedido;
	}

	public byte getIdnReembolsavel() {
		return idnReembolsavel;
	}

	public void setIdnReembolsavel(byte idnReembolsavel) {
		this.idnReembolsavel = idnReembolsavel;
	}

	public byte getIdnValidaValorLimite() {
		return IdnValidaValorLimite;
	}

	public void setIdnValidaValorLimite(byte idnValidaValorLimite) {
		IdnValidaValorLimite = idnValidaValorLimite;
	}

	public long getNivelVenda() {
		return nivelVenda;
	}

	public void setNivelVenda(long nivelVenda) {
		this.nivelVenda = nivelVenda;
	}

	@NotAudited
	public List getOperacaoTipoCobrancaList() {
		return operacaoTipoCobrancaList;
	}

	public void setOperacaoTipoCobrancaList(List operacaoTipoCobrancaList) {
		this.operacaoTipoCobrancaList = operacaoTipoCobrancaList;
	}

	@NotAudited
	public List getTipoCobraCondPagamentoList() {
		return tipoCobraCondPagamentoList;
	}

	public void setTipoCobraCondPagamentoList(List tipoCobraCondPagamentoList) {
		this.tipoCobraCondPagamentoList = tipoCobraCondPagamentoList;
	}

	@NotAudited
	public List getTipoPedidoTipoCobrancaList() {
		return tipoPedidoTipoCobrancaList;
	}

	/**
	 * The parameter name differs from the field, but the value is stored in
	 * tipoPedidoTipoCobrancaList, the same list getTipoPedidoTipoCobrancaList returns.
	 */
	public void setTipoPedidoTipoCobrancaList(List tipoPedidoList) {
		this.tipoPedidoTipoCobrancaList = tipoPedidoList;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public byte getIdnRequerAprovacao() {
		return idnRequerAprovacao;
	}

	public void setIdnRequerAprovacao(byte idnRequerAprovacao) {
		this.idnRequerAprovacao = idnRequerAprovacao;
	}
}
