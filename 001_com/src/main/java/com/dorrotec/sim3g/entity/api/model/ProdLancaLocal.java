/*
 * Deprecated audited association row linking one Produto to one Local, with an ERP code and
 * wsVersao. getPK and setPK forward to the idProdLancaLocal accessors, so both views share one key
 * field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Still audited and usable; the annotation only makes the compiler warn where the class is used.
 */
@Deprecated
/**
 * *** MIGRAR PARA PROD_ENTIDADE_VINC ****
 */
@Audited
public class ProdLancaLocal implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idProdLancaLocal;

	private Produto produto;

	/**
	 * Any Local is accepted; ProdLancaLocalFilial holds the same type under the name localFilial.
	 */
	private Local local;

	private String codigoERP;

	private long wsVersao;

	public long getIdProdLancaLocal() {
		return idProdLancaLocal;
	}

	public void setIdProdLancaLocal( long idProdLancaLocal ) {
		this.idProdLancaLocal = idProdLancaLocal;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto( Produto produto ) {
		this.produto = produto;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal( Local local ) {
		this.local = local;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP( String codigoERP ) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao( long wsVersao ) {
		this.wsVersao = wsVersao;
	}

	@Override
	public long getPK() {
		return getIdProdLancaLocal();
	}

	@Override
	public void setPK( long pkValue ) {
		setIdProdLancaLocal( pkValue );
	}

}
