/*
 * Pairs a WAgrProduto with a Cultura and carries an ERP code and a record version, with
 * getPK/setPK delegating to the idWAgrProdutoCultura accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers keeps revisions of this class's persisted state.
 */
@Audited
public class WAgrProdutoCultura implements IPrimaryKey {

	/**
	 * ID serial
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Identificador do objeto
	 */
	private long idWAgrProdutoCultura;

	/**
	 * Produto
	 */
	private WAgrProduto WAgrProduto;

	/**
	 * Cultura
	 */
	private Cultura cultura;

	/**
	 * Código ERP
	 */
	private String codigoERP;

	/**
	 * Versão do Registro.
	 */
	private long wsVersao;

	public long getPK() {
		return getIdWAgrProdutoCultura();
	}

	public void setPK(long pkValue) {
		setIdWAgrProdutoCultura(pkValue);
	}

	public long getIdWAgrProdutoCultura() {
		return idWAgrProdutoCultura;
	}

	public void setIdWAgrProdutoCultura(long idWAgrProdutoCultura) {
		this.idWAgrProdutoCultura = idWAgrProdutoCultura;
	}

	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public WAgrProduto getWAgrProduto() {
		return WAgrProduto;
	}

	public void setWAgrProduto(WAgrProduto agrProduto) {
		// The field shares its name with its type; in an expression Java resolves the simple name
		// to the field, so this line sets the stored reference.
		WAgrProduto = agrProduto;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
