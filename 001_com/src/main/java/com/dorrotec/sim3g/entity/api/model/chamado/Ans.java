/*
 * Describes one Ans record with a url, descricao, observacao, a color String cor, an icon as
 * bytes, an ERP code and a version. It also holds two collections, parceiroList and faixaAnsList.
 * Envers audits the other fields, but the two list getters are marked @NotAudited, so changes to
 * those collections are not recorded as revisions of this entity.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Ans implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idAns;

	/**
	 * These are raw List types, so element types are not enforced and callers must cast on read.
	 * Both lists are null until set.
	 */
	private List parceiroList;

	private List faixaAnsList;

	private String url;

	private String descricao;

	private String observacao;

	private String cor;

	private byte[] icone;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdAns();
	}

	public void setPK(long idAns) {
		this.setIdAns(idAns);
	}

	public long getIdAns() {
		return this.idAns;
	}

	public void setIdAns(long idAns) {
		this.idAns = idAns;
	}

	@NotAudited
	public List getParceiroList() {
		return this.parceiroList;
	}

	public void setParceiroList(List parceiroList) {
		this.parceiroList = parceiroList;
	}

	@NotAudited
	public List getFaixaAnsList() {
		return this.faixaAnsList;
	}

	public void setFaixaAnsList(List faixaAnsList) {
		this.faixaAnsList = faixaAnsList;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getCor() {
		return this.cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	/**
	 * Returns the stored array itself, so a caller's edits change the icon held here.
	 */
	public byte[] getIcone() {
		return this.icone;
	}

	public void setIcone(byte[] icone) {
		this.icone = icone;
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
