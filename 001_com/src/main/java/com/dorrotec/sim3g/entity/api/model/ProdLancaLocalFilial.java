/*
 * Deprecated audited association row linking one Produto to a Local stored as localFilial, with an
 * ERP code and wsVersao. getPK and setPK forward to the idProdLancaLocalFilial accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Deprecation brings compile-time warnings only; the class keeps working and stays audited.
 */
@Deprecated
/**
 * *** MIGRAR PARA PROD_ENTIDADE_VINC ****
 */
@Audited
public class ProdLancaLocalFilial implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idProdLancaLocalFilial;

	private Produto produto;

	/**
	 * Same type as the local field of ProdLancaLocal; nothing here checks that the Local given is
	 * a filial, so any such rule lies with the caller.
	 */
	private Local localFilial;

	private String codigoERP;

	private long wsVersao;

	public long getIdProdLancaLocalFilial() {
		return idProdLancaLocalFilial;
	}

	public void setIdProdLancaLocalFilial( long idProdLancaLocalFilial ) {
		this.idProdLancaLocalFilial = idProdLancaLocalFilial;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto( Produto produto ) {
		this.produto = produto;
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial( Local localFilial ) {
		this.localFilial = localFilial;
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
		return getIdProdLancaLocalFilial();
	}

	@Override
	public void setPK( long pkValue ) {
		setIdProdLancaLocalFilial( pkValue );
	}

}
