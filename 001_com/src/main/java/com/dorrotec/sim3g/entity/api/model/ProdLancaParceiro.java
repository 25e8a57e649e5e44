/*
 * Deprecated audited association row linking one Produto to one Parceiro, with an ERP code and
 * wsVersao. getPK and setPK forward to the idProdLancaParceiro accessors, so the key seen through
 * IPrimaryKey is the named id.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
/**
 * *** MIGRAR PARA PROD_ENTIDADE_VINC ****
 */
@Audited
public class ProdLancaParceiro implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key; 0 on a new instance until assigned.
	 */
	private long idProdLancaParceiro;

	private Produto produto;

	/**
	 * Stored as given; null values and repeated Produto and Parceiro pairs are not rejected here.
	 */
	private Parceiro parceiro;

	private String codigoERP;

	private long wsVersao;

	public long getIdProdLancaParceiro() {
		return idProdLancaParceiro;
	}

	public void setIdProdLancaParceiro( long idProdLancaParceiro ) {
		this.idProdLancaParceiro = idProdLancaParceiro;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto( Produto produto ) {
		this.produto = produto;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro( Parceiro parceiro ) {
		this.parceiro = parceiro;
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
		return getIdProdLancaParceiro();
	}

	@Override
	public void setPK( long pkValue ) {
		setIdProdLancaParceiro( pkValue );
	}

}
