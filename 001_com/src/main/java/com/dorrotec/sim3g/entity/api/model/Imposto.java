/*
 * Describes one tax audited by Hibernate Envers, with scalar descriptive fields plus five lists of
 * related rows. The five list getters carry @NotAudited, so Envers leaves those collections out of
 * the revisions it records while the scalar properties stay audited. getPK and setPK go through
 * getIdImposto and setIdImposto, so both routes read and write the one idImposto field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Imposto implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	private long idImposto;
	private String sglImposto;
	private String descricao;
	private byte idnAtivo;
	private String observacao;
	/**
	 * java.util.Date is mutable and is stored and returned as the same object, so a caller that
	 * changes it also changes this tax's date.
	 */
	private Date data;
	private String codigoERP;
	private long wsVersao;
	/**
	 * These are raw List types, so element types are not checked at compile time and readers must
	 * cast each element. All five stay null until their setter runs.
	 */
	private List impostoProdutoUFList;
	private List impostoReducaoProdutoUFList;
	private List pedidoImpostoList;
	private List pedidoImpostoReducaoList;
	private List produtoImpostoList;
	private String sglTipoImposto;
	
	public long getIdImposto() {
		return idImposto;
	}

	public void setIdImposto(long idImposto) {
		this.idImposto = idImposto;
	}

	public String getSglImposto() {
		return sglImposto;
	}

	public void setSglImposto(String sglImposto) {
		this.sglImposto = sglImposto;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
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

	/**
	 * Delegating to the named accessors keeps the key in one field, idImposto, whether it is set
	 * through setPK or setIdImposto.
	 */
	@Override
	public long getPK() {
		return getIdImposto();
	}

	@Override
	public void setPK(long pkValue) {
		setIdImposto(pkValue);
	}

	@NotAudited
	public List getImpostoProdutoUFList() {
		return impostoProdutoUFList;
	}

	public void setImpostoProdutoUFList(List impostoProdutoUFList) {
		this.impostoProdutoUFList = impostoProdutoUFList;
	}

	@NotAudited
	public List getImpostoReducaoProdutoUFList() {
		return impostoReducaoProdutoUFList;
	}

	public void setImpostoReducaoProdutoUFList(List impostoReducaoProdutoUFList) {
		this.impostoReducaoProdutoUFList = impostoReducaoProdutoUFList;
	}

	@NotAudited
	public List getPedidoImpostoList() {
		return pedidoImpostoList;
	}

	public void setPedidoImpostoList(List pedidoImpostoList) {
		this.pedidoImpostoList = pedidoImpostoList;
	}

	@NotAudited
	public List getPedidoImpostoReducaoList() {
		return pedidoImpostoReducaoList;
	}

	public void setPedidoImpostoReducaoList(List pedidoImpostoReducaoList) {
		this.pedidoImpostoReducaoList = pedidoImpostoReducaoList;
	}

	@NotAudited
	public List getProdutoImpostoList() {
		return produtoImpostoList;
	}

	public void setProdutoImpostoList(List produtoImpostoList) {
		this.produtoImpostoList = produtoImpostoList;
	}

	public String getSglTipoImposto() {
		return sglTipoImposto;
	}

	public void setSglTipoImposto(String sglTipoImposto) {
		this.sglTipoImposto = sglTipoImposto;
	}

}
