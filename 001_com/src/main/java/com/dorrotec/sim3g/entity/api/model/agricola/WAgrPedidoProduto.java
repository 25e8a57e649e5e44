/*
 * Extends a PedidoProduto with Safra, Cultura, application percentage, number, dosage and area, a
 * lot, an OcorrenciaDegenerativa, an ERP code and a record version. Each value is stored and
 * returned unchanged through getter/setter pairs. No check links dosage, area or percentage to one
 * another. getPK/setPK reach the key idWAgrPedidoProduto through
 * getIdWAgrPedidoProduto/setIdWAgrPedidoProduto.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers auditing keeps revisions of the persisted values of this class.
 */
@Audited
public class WAgrPedidoProduto implements IPrimaryKey {

	/**
	 * Id serial
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Identificador do objeto
	 */
	private long idWAgrPedidoProduto;

	/**
	 * Pedido/Produto
	 */
	private PedidoProduto pedidoProduto;

	/**
	 * Safra
	 */
	private Safra safra;

	/**
	 * Cultura
	 */
	private Cultura cultura;

	/**
	 * % de Aplicação
	 */
	private BigDecimal percentualAplicacao;

	/**
	 * Número Aplicação
	 */
	private BigDecimal numeroAplicacao;

	/**
	 * Dosagem
	 */
	private BigDecimal dosagem;

	/**
	 * Área da Aplicação
	 */
	private BigDecimal areaAplicacao;

	/**
	 * Lote
	 */
	private String lote;

	/**
	 * Ocorrência Degenerativa
	 */
	private OcorrenciaDegenerativa ocorrenciaDegenerativa;

	/**
	 * Código ERP
	 */
	private String codigoERP;

	/**
	 * Versão do Registro.
	 */
	private long wsVersao;

	/**
	 * The lot is a free string; null and empty values are kept as set.
	 */
	public String getLote() {
		return lote;
	}

	public void setLote(String lote) {
		this.lote = lote;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@Override
	public long getPK() {

		// Reads through the getter so IPrimaryKey callers and direct callers always see one value.
		return getIdWAgrPedidoProduto();
	}

	@Override
	public void setPK(long pkValue) {
		setIdWAgrPedidoProduto(pkValue);
	}

	public long getIdWAgrPedidoProduto() {
		return idWAgrPedidoProduto;
	}

	public void setIdWAgrPedidoProduto(long idWAgrPedidoProduto) {
		this.idWAgrPedidoProduto = idWAgrPedidoProduto;
	}

	public PedidoProduto getPedidoProduto() {
		return pedidoProduto;
	}

	public void setPedidoProduto(PedidoProduto pedidoProduto) {
		this.pedidoProduto = pedidoProduto;
	}

	public Safra getSafra() {
		return safra;
	}

	public void setSafra(Safra safra) {
		this.safra = safra;
	}

	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public BigDecimal getPercentualAplicacao() {
		return percentualAplicacao;
	}

	public void setPercentualAplicacao(BigDecimal percentualAplicacao) {
		this.percentualAplicacao = percentualAplicacao;
	}

	/**
	 * The application number is a BigDecimal, so fractional values are not rejected here.
	 */
	public BigDecimal getNumeroAplicacao() {
		return numeroAplicacao;
	}

	public void setNumeroAplicacao(BigDecimal numeroAplicacao) {
		this.numeroAplicacao = numeroAplicacao;
	}

	/**
	 * Dosage and area are independent fields; this class derives no total dose from them.
	 */
	public BigDecimal getDosagem() {
		return dosagem;
	}

	public void setDosagem(BigDecimal dosagem) {
		this.dosagem = dosagem;
	}

	public BigDecimal getAreaAplicacao() {
		return areaAplicacao;
	}

	public void setAreaAplicacao(BigDecimal areaAplicacao) {
		this.areaAplicacao = areaAplicacao;
	}

	public OcorrenciaDegenerativa getOcorrenciaDegenerativa() {
		return ocorrenciaDegenerativa;
	}

	/**
	 * A null argument clears the link without any check.
	 */
	public void setOcorrenciaDegenerativa(OcorrenciaDegenerativa ocorrenciaDegenerativa) {
		this.ocorrenciaDegenerativa = ocorrenciaDegenerativa;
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
