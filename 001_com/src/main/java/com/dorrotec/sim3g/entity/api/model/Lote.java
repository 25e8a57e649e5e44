/*
 * Describes a lot tied to an Estoque as an Envers-audited entity. It has its own codigo and
 * descricao, a BigDecimal quantidade, a percentage range and a validity period. getPK/setPK
 * delegate to the idLote accessors, and getDescricao fulfils IDescricao.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class Lote implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idLote;

	/**
	 * percentualMinimo and percentualMaximo are null until set, and no check here keeps minimum at
	 * or below maximum. Compare BigDecimal values with compareTo: 10.5 and 10.50 are equal by
	 * compareTo but not by equals, because equals also compares scale.
	 */
	private BigDecimal percentualMinimo;

	private BigDecimal percentualMaximo;

	/**
	 * codigo and codigoERP are independent Strings, and neither is derived from the other.
	 */
	private String codigo;

	private String descricao;

	private BigDecimal quantidade;

	private Estoque estoque;

	/**
	 * dataInicio and dataFim are both nullable, and their order is not checked here.
	 */
	private Date dataInicio;

	private Date dataFim;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdLote();
	}

	public void setPK(long idLote) {
		this.setIdLote(idLote);
	}

	public long getIdLote() {
		return this.idLote;
	}

	public void setIdLote(long idLote) {
		this.idLote = idLote;
	}

	public BigDecimal getPercentualMinimo() {
		return this.percentualMinimo;
	}

	public void setPercentualMinimo(BigDecimal percentualMinimo) {
		this.percentualMinimo = percentualMinimo;
	}

	public BigDecimal getPercentualMaximo() {
		return this.percentualMaximo;
	}

	public void setPercentualMaximo(BigDecimal percentualMaximo) {
		this.percentualMaximo = percentualMaximo;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getQuantidade() {
		return this.quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public Estoque getEstoque() {
		return this.estoque;
	}

	public void setEstoque(Estoque estoque) {
		this.estoque = estoque;
	}

	public Date getDataInicio() {
		return this.dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return this.dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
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
