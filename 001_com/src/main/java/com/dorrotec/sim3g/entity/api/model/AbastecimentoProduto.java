/*
 * Holds one product quantity record tied to an Atendimento, with its Produto, UnidadeMedida, date,
 * Local and Parceiro, plus fields for ERP export and web-service versioning. It is a plain mutable
 * bean: each getter returns its field and each setter replaces it, with no validation and no
 * derived values. The @Audited annotation has Hibernate Envers keep a revision history for the
 * entity.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class AbastecimentoProduto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive id, so a new instance reports 0 through both getPK and getIdAbastecimentoProduto
	 * until one of the setters assigns it.
	 */
	private long idAbastecimentoProduto;

	private Atendimento atendimento;

	/**
	 * May be null, and the setter accepts any sign or scale without checking.
	 */
	private BigDecimal quantidadeAbastecimento;

	private Produto produto;

	private UnidadeMedida unidadeMedida;

	private Date data;

	private Local local;

	private Parceiro parceiro;

	/**
	 * Stored as a byte rather than a boolean; it is 0 on a new instance and the setter accepts any
	 * byte value.
	 */
	private byte idnExportadoErp;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Satisfies IPrimaryKey by forwarding to the id accessors, so getPK and
	 * getIdAbastecimentoProduto always read the same field.
	 */
	public long getPK() {
		return getIdAbastecimentoProduto();
	}

	public void setPK(long idAbastecimentoProduto) {
		this.setIdAbastecimentoProduto(idAbastecimentoProduto);
	}

	public long getIdAbastecimentoProduto() {
		return this.idAbastecimentoProduto;
	}

	public void setIdAbastecimentoProduto(long idAbastecimentoProduto) {
		this.idAbastecimentoProduto = idAbastecimentoProduto;
	}

	public Atendimento getAtendimento() {
		return this.atendimento;
	}

	public void setAtendimento(Atendimento atendimento) {
		this.atendimento = atendimento;
	}

	public BigDecimal getQuantidadeAbastecimento() {
		return this.quantidadeAbastecimento;
	}

	public void setQuantidadeAbastecimento(BigDecimal quantidadeAbastecimento) {
		this.quantidadeAbastecimento = quantidadeAbastecimento;
	}

	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public UnidadeMedida getUnidadeMedida() {
		return this.unidadeMedida;
	}

	public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public byte getIdnExportadoErp() {
		return this.idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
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
