/*
 * Plain data holder for an additional freight value with its TipoFreteAdicional, an ERP code and a
 * long wsVersao. getPK and setPK delegate to the idWVesPedidoEntrega accessors, so the interface
 * key and that id always hold the same value. Setters store what they receive without checks, so
 * null or negative amounts pass through unchanged.
 */
package com.dorrotec.sim3g.entity.api.model.vestuario;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class WVesPedidoEntrega implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	//<editor-fold defaultstate="collapsed" desc="Atributos">	
	
	private long idWVesPedidoEntrega;
	
	/**
	 * The class keeps no link between this amount and tipoFreteAdicional; each is set on its own
	 * and either may be null.
	 */
	private BigDecimal valorFreteAdicional;

	private TipoFreteAdicional tipoFreteAdicional;
	
	private String codigoERP;
	
	private long wsVersao;
	
	//</editor-fold>
	
	public long getPK() {
		return getIdWVesPedidoEntrega();
	}

	public void setPK(final long pkValue) {
		setIdWVesPedidoEntrega(pkValue);
	}

	public long getIdWVesPedidoEntrega() {
		return idWVesPedidoEntrega;
	}

	public void setIdWVesPedidoEntrega(long idWVesPedidoEntrega) {
		this.idWVesPedidoEntrega = idWVesPedidoEntrega;
	}

	public BigDecimal getValorFreteAdicional() {
		return valorFreteAdicional;
	}

	public void setValorFreteAdicional(BigDecimal valorFreteAdicional) {
		this.valorFreteAdicional = valorFreteAdicional;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public TipoFreteAdicional getTipoFreteAdicional() {
		return tipoFreteAdicional;
	}

	public void setTipoFreteAdicional(TipoFreteAdicional tipoFreteAdicional) {
		this.tipoFreteAdicional = tipoFreteAdicional;
	}
}
