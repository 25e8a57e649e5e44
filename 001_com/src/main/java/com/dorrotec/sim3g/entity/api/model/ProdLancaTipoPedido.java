/*
 * Deprecated audited association row linking one Produto to one TipoPedido, with an ERP code and
 * wsVersao. getPK and setPK forward to the idProdLancaTipoPedido accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Brings compile-time warnings only; the Envers auditing on the class is unaffected.
 */
@Deprecated
/**
 * *** MIGRAR PARA PROD_ENTIDADE_VINC ****
 */
@Audited
public class ProdLancaTipoPedido implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key; 0 until assigned through setPK or its named setter.
	 */
	private long idProdLancaTipoPedido;

	private Produto produto;

	/**
	 * Stored as given, with no null check; Produto and TipoPedido pairs are not checked for
	 * duplicates.
	 */
	private TipoPedido tipoPedido;

	private String codigoERP;

	private long wsVersao;

	public long getIdProdLancaTipoPedido() {
		return idProdLancaTipoPedido;
	}

	public void setIdProdLancaTipoPedido( long idProdLancaTipoPedido ) {
		this.idProdLancaTipoPedido = idProdLancaTipoPedido;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto( Produto produto ) {
		this.produto = produto;
	}

	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido( TipoPedido tipoPedido ) {
		this.tipoPedido = tipoPedido;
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
		return getIdProdLancaTipoPedido();
	}

	@Override
	public void setPK( long pkValue ) {
		setIdProdLancaTipoPedido( pkValue );
	}

}
