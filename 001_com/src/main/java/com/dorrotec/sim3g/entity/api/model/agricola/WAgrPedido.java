/*
 * Adds agricultural order data to a Pedido. This covers determined and quotation dates, Cultura,
 * Safra, Indexador, CFOP, quantity, ICMS-embedded and CD-release flags, a bank Parceiro, the
 * original payment condition, a refuge percentage, a project area, an ERP code and a record
 * version. All state sits in private fields reached by getter/setter pairs that store and return
 * values unchanged. getPK/setPK reach the key idWAgrPedido through getIdWAgrPedido/setIdWAgrPedido
 * rather than the field, so logic later put in those accessors also applies to IPrimaryKey
 * callers.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers auditing keeps revisions of the persisted field values of this class.
 */
@Audited
public class WAgrPedido implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Id do Objeto
	 */
	private long idWAgrPedido;

	/**
	 * Data Determinada
	 */
	private Date dataDeterminada;

	/**
	 * Data de Cotação
	 */
	private Date dataCotacao;

	/**
	 * Cultura
	 */
	private Cultura cultura;

	/**
	 * Indexador
	 */
	private Indexador indexador;

	/**
	 * CFOP
	 */
	private CFOP cfop;

	/**
	 * Quantidade
	 */
	private BigDecimal quantidade;

	/**
	 * ICMS Embutido
	 */
	private byte idnICMSEmbutido;

	/**
	 * Safra
	 */
	private Safra safra;

	/**
	 * Parceiro Do Banco
	 */
	private Parceiro idParceiroBanco;

	/**
	 * Condição de Pagamento Original
	 */
	private CondicaoPagamento condicaoPagtoOriginal;

	/**
	 * Libera CD
	 */
	private byte idnLiberaCd;

	/**
	 * Pedido
	 */
	private Pedido pedido;

	/**
	 * % de Refugio Atendido
	 */
	private BigDecimal percRefugioAtendido;

	/**
	 * Projeto Agricola/Área
	 */
	private ProjetoAgricolaArea projetoAgricolaArea;

	/**
	 * Código ERP
	 */
	private String codigoERP;

	/**
	 * Versão do Registro.
	 */
	private long wsVersao;

	public long getIdWAgrPedido() {
		return idWAgrPedido;
	}

	public void setIdWAgrPedido(long idWAgrPedido) {
		this.idWAgrPedido = idWAgrPedido;
	}

	/**
	 * Returns the stored Date instance, not a copy, so editing it from outside changes this
	 * order's value; getDataCotacao behaves the same way.
	 */
	public Date getDataDeterminada() {
		return dataDeterminada;
	}

	public void setDataDeterminada(Date dataDeterminada) {
		this.dataDeterminada = dataDeterminada;
	}

	public Date getDataCotacao() {
		return dataCotacao;
	}

	public void setDataCotacao(Date dataCotacao) {
		this.dataCotacao = dataCotacao;
	}

	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public Indexador getIndexador() {
		return indexador;
	}

	public void setIndexador(Indexador indexador) {
		this.indexador = indexador;
	}

	public CFOP getCfop() {
		return cfop;
	}

	public void setCfop(CFOP cfop) {
		this.cfop = cfop;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	/**
	 * Primitive byte flag: a new instance reads 0, never null, and any other value passes through
	 * unchecked.
	 */
	public byte getIdnICMSEmbutido() {
		return idnICMSEmbutido;
	}

	public void setIdnICMSEmbutido(byte idnICMSEmbutido) {
		this.idnICMSEmbutido = idnICMSEmbutido;
	}

	public Safra getSafra() {
		return safra;
	}

	public void setSafra(Safra safra) {
		this.safra = safra;
	}

	/**
	 * Returns the Parceiro object itself, not a numeric key, and null when no bank partner was
	 * set.
	 */
	public Parceiro getIdParceiroBanco() {
		return idParceiroBanco;
	}

	public void setIdParceiroBanco(Parceiro idParceiroBanco) {
		this.idParceiroBanco = idParceiroBanco;
	}

	/**
	 * Stored on its own; nothing in this class derives it from the linked Pedido or keeps the two
	 * in step.
	 */
	public CondicaoPagamento getCondicaoPagtoOriginal() {
		return condicaoPagtoOriginal;
	}

	public void setCondicaoPagtoOriginal(
			CondicaoPagamento condicaoPagtoOriginal) {
		this.condicaoPagtoOriginal = condicaoPagtoOriginal;
	}

	public byte getIdnLiberaCd() {
		return idnLiberaCd;
	}

	public void setIdnLiberaCd(byte idnLiberaCd) {
		this.idnLiberaCd = idnLiberaCd;
	}

	@Override
	public long getPK() {

		// Reading through the getter keeps the IPrimaryKey path and the direct accessor path on
		// one value.
		return getIdWAgrPedido();
	}

	@Override
	public void setPK(long pkValue) {
		setIdWAgrPedido(pkValue);
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	/**
	 * Stored as given; no range check holds it within percentage bounds.
	 */
	public BigDecimal getPercRefugioAtendido() {
		return percRefugioAtendido;
	}

	public void setPercRefugioAtendido(BigDecimal percRefugioAtendido) {
		this.percRefugioAtendido = percRefugioAtendido;
	}

	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(
			ProjetoAgricolaArea projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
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

	/**
	 * Starts at 0 and changes only through this setter.
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
