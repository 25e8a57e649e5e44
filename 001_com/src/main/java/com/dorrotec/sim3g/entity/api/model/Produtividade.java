/*
 * Audited record of a named productivity item that may point to another Produtividade as its
 * superior, so instances can form a chain or tree of parents. getPK and setPK map the IPrimaryKey
 * key onto idProdutividade, and getDescricao satisfies IDescricao from the descricao field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Produtividade implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idProdutividade;
	private String descricao;
	/**
	 * Despite the id prefix this holds the whole parent object, not its key, and it stays null
	 * until setIdProdSuperior is called.
	 */
	private Produtividade idProdSuperior;
	/**
	 * Byte fields limit these values to -128 through 127, and both read as 0 until set.
	 */
	private byte idnProdutividade;
	private byte idnRelatorio;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return getIdProdutividade();
	}

	@Override
	public void setPK(long pkValue) {
		setIdProdutividade(pkValue);
	}
	
	public long getIdProdutividade() {
		return idProdutividade;
	}

	public void setIdProdutividade(long idProdutividade) {
		this.idProdutividade = idProdutividade;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Produtividade getIdProdSuperior() {
		return idProdSuperior;
	}

	public void setIdProdSuperior(Produtividade idProdSuperior) {
		this.idProdSuperior = idProdSuperior;
	}

	public byte getIdnProdutividade() {
		return idnProdutividade;
	}

	public void setIdnProdutividade(byte idnProdutividade) {
		this.idnProdutividade = idnProdutividade;
	}

	public byte getIdnRelatorio() {
		return idnRelatorio;
	}

	public void setIdnRelatorio(byte idnRelatorio) {
		this.idnRelatorio = idnRelatorio;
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
}
