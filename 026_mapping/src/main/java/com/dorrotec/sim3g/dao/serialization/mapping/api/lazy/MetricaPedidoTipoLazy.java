/*
 * Lazy-loading subclass of MetricaPedidoTipo: its first overridden accessor triggers the
 * ILazyLoader, and its TipoPedido and MetricaPedido references are resolved on request by an
 * ILazyFieldLoader from stored keys. Setters that take values or entities load first, then write
 * and set modificado only on a change. setLazyFieldLoader has to be called before the entity
 * getters, since they call the field loader without a guard.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTipo;

public class MetricaPedidoTipoLazy extends MetricaPedidoTipo implements ILazy {
	private static final long serialVersionUID = 1L;
	private long idMetricaPedido;
	/**
	 * Key of the order type, read while no TipoPedido entity is attached.
	 */
	private long idTipoPedido;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;		
	}
	
	/**
	 * Runs at most once per successful load, because the loader is set to null after it returns.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	/**
	 * Loading first stops the loader from later overwriting an id set here.
	 */
	public void setIdMetricaPedidoTipo(long val) {
		this.lazyLoad();		
		if(!TypeComparator.iguais(super.getIdMetricaPedidoTipo(), val)) {
			super.setIdMetricaPedidoTipo(val);
			this.modificado = true;
		}
	}	
	
	/**
	 * Key-only setter: it does not load and does not set modificado.
	 */
	public void setTipoPedido(long val) {
		this.idTipoPedido = val;
	}
	
	public void setTipoPedido(com.dorrotec.sim3g.entity.api.model.TipoPedido val) {
		this.lazyLoad();		
		// The change test gets the current entity, the new one and the stored key.
		if(!TypeComparator.iguais(super.getTipoPedido(), val, this.idTipoPedido)) {
			super.setTipoPedido(val);
			// Setting the key to 0 here makes getIdTipoPedido return 0 once the entity is gone.
			if(val == null) {
				this.idTipoPedido = 0;
			}
			this.modificado = true;
		}
	}	
	
	public void setMetricaPedido(long val) {
		this.idMetricaPedido = val;
	}
	
	public void setMetricaPedido(com.dorrotec.sim3g.entity.api.model.MetricaPedido val) {
		this.lazyLoad();		
		if(!TypeComparator.iguais(super.getMetricaPedido(), val, this.idMetricaPedido)) {
			super.setMetricaPedido(val);
			if(val == null) {
				this.idMetricaPedido = 0;
			}
			this.modificado = true;
		}
	}	
	
	public void setCodigoERP(java.lang.String val) {
		this.lazyLoad();		
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}	
	
	public void setWsVersao(long val) {
		this.lazyLoad();		
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}	
	
	/**
	 * Example: key 6 and no entity gives 6; with an entity of PK 11 attached, it gives 11.
	 */
	public long getIdTipoPedido() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TipoPedido entity = super.getTipoPedido();
		return entity == null?this.idTipoPedido:entity.getPK();
	}		
	
	public long getIdMetricaPedido() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.MetricaPedido entity = super.getMetricaPedido();
		return entity == null?this.idMetricaPedido:entity.getPK();
	}		
	
	public com.dorrotec.sim3g.entity.api.model.TipoPedido getTipoPedido() {
		this.lazyLoad();		
		com.dorrotec.sim3g.entity.api.model.TipoPedido field = super.getTipoPedido();
		// The loader receives the current reference, the key and the class, and its result is
		// stored back into the superclass.
		field = (com.dorrotec.sim3g.entity.api.model.TipoPedido)lfl.loadLazyField(field, this.idTipoPedido, com.dorrotec.sim3g.entity.api.model.TipoPedido.class);
		super.setTipoPedido(field);
		return field;
	}
	
	public com.dorrotec.sim3g.entity.api.model.MetricaPedido getMetricaPedido() {
		this.lazyLoad();		
		com.dorrotec.sim3g.entity.api.model.MetricaPedido field = super.getMetricaPedido();
		field = (com.dorrotec.sim3g.entity.api.model.MetricaPedido)lfl.loadLazyField(field, this.idMetricaPedido, com.dorrotec.sim3g.entity.api.model.MetricaPedido.class);
		super.setMetricaPedido(field);
		return field;
	}
}
