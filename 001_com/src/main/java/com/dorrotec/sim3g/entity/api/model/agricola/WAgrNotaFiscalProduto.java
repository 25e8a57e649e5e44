/*
 * Attaches a Cultura, a Safra, an ERP code and a record version to a NotaFiscalProduto through
 * plain getter/setter pairs with no checks. getPK/setPK and
 * getIdWAgrNotaFiscalProduto/setIdWAgrNotaFiscalProduto both work on the same
 * idWAgrNotaFiscalProduto field.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers keeps the revision history of this class's persisted state.
 */
@Audited
public class WAgrNotaFiscalProduto implements IPrimaryKey {

	/**
	 * Id serial
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Identificador do objeto
	 */
	private long idWAgrNotaFiscalProduto;

	/**
	 * Nota Fiscal Produto
	 */
	private NotaFiscalProduto notaFiscalProduto;

	/**
	 * Cultura
	 */
	private Cultura cultura;

	/**
	 * Safra
	 */
	private Safra safra;

	/**
	 * Código ERP
	 */
	private String codigoERP;

	/**
	 * Versão do Registro.
	 */
	private long wsVersao;

	@Override
	public long getPK() {

		return idWAgrNotaFiscalProduto;
	}

	@Override
	public void setPK(long pkValue) {

		// Stores the key without validation; a zero here cannot be told apart from the default of
		// an unset primitive long.
		idWAgrNotaFiscalProduto = pkValue;
	}

	public long getIdWAgrNotaFiscalProduto() {
		return idWAgrNotaFiscalProduto;
	}

	public void setIdWAgrNotaFiscalProduto(long idWAgrNotaFiscalProduto) {
		this.idWAgrNotaFiscalProduto = idWAgrNotaFiscalProduto;
	}

	public NotaFiscalProduto getNotaFiscalProduto() {
		return notaFiscalProduto;
	}

	public void setNotaFiscalProduto(NotaFiscalProduto notaFiscalProduto) {
		this.notaFiscalProduto = notaFiscalProduto;
	}

	/**
	 * The reference is returned as stored, so it may be null or an instance shared with other
	 * objects.
	 */
	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public Safra getSafra() {
		return safra;
	}

	public void setSafra(Safra safra) {
		this.safra = safra;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Starts at 0 and changes only through setWsVersao.
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
