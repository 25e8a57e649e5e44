/*
 * Wraps a MetricaPedidoTotal so its data is filled in on first access and changes are tracked. An
 * ILazyLoader, given through setLazyLoader, runs once, on the first getter or setter call that
 * reaches lazyLoad. The value setters then write to the superclass only when TypeComparator.iguais
 * returns false, and raise the modificado flag when they do. The TipoTotal link can be held as a
 * bare key in idTipoTotal; getTipoTotal asks the ILazyFieldLoader to turn that key into an object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTotal;
import com.dorrotec.sim3g.entity.api.model.TipoTotal;

public class MetricaPedidoTotalLazy extends MetricaPedidoTotal implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Pending loader; null means there is nothing left to load.
	 */
	private ILazyLoader lazyLoader = null;
	private ILazyFieldLoader lfl = null;
	/**
	 * Raised by any setter that changes a value; only setModificado clears it.
	 */
	private boolean modificado = false;
	
	/**
	 * Key of the TipoTotal while only the key is known; set to 0 when setTipoTotal(null) changes
	 * the link.
	 */
	private long idTipoTotal;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * The loader is dropped only after load returns, so a load that throws is tried again on the
	 * next call, and a load that succeeds never runs twice.
	 */
	public void lazyLoad() {
		if(this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	public void setIdMetricaPedidoTotal(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdMetricaPedidoTotal(),val)) {
			super.setIdMetricaPedidoTotal(val);
			modificado = true;
		}
	}
	
	public void setDescricao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(),val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	public void setCampoEntidade(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCampoEntidade(),val)) {
			super.setCampoEntidade(val);
			modificado = true;
		}
	}
	
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAtivo(),val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	
	public void setIdnPadrao(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnPadrao(),val)) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}
	
	/**
	 * Records the key only: it neither runs lazyLoad nor sets modificado.
	 */
	public void setTipoTotal(long idTipoTotal) {
		this.idTipoTotal = idTipoTotal;
	}
	
	public void setTipoTotal(TipoTotal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTipoTotal(),val,this.idTipoTotal)) {
			super.setTipoTotal(val);
			// Zeroing the key when the link is removed keeps getIdTipoTotal from returning the old
			// key.
			if(val==null) this.idTipoTotal=0;
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(),val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * Prefers the held object's PK. After setTipoTotal(42L) with no object held this returns 42;
	 * once an object whose PK is 7 is held, it returns 7.
	 */
	public long getIdTipoTotal() {
		lazyLoad();
		TipoTotal entity = super.getTipoTotal();
		return entity == null?idTipoTotal:entity.getPK();
	}

	public TipoTotal getTipoTotal() {
		lazyLoad();
		TipoTotal field = super.getTipoTotal();
		// lfl must be set before this call, or this line throws NullPointerException. The result
		// is stored through super.setTipoTotal, so loading it does not set modificado.
		field = (TipoTotal) this.lfl.loadLazyField(field,idTipoTotal, TipoTotal.class);
		super.setTipoTotal(field);
		return field;
	}
	
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
	public String getCampoEntidade() {
		lazyLoad();
		return super.getCampoEntidade();
	}
	
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}
	
	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}
}
