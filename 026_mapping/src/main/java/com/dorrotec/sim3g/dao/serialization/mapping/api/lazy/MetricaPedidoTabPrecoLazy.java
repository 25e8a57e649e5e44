/*
 * Makes a MetricaPedidoTabPreco load its state on first access through an ILazyLoader and resolve
 * its TabelaPreco and MetricaPedido references through an ILazyFieldLoader. The loader is cleared
 * after its first successful run, so each accessor can call lazyLoad first. Setters that take
 * values set modificado only when TypeComparator.iguais sees a difference; the long-taking setters
 * just record keys, which the id getters use as a fallback.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTabPreco;

public class MetricaPedidoTabPrecoLazy extends MetricaPedidoTabPreco implements ILazy {
	private static final long serialVersionUID = 1L;
	private long idMetricaPedido;
	/**
	 * Key of the price table, kept for when no TabelaPreco entity is attached.
	 */
	private long idTabelaPreco;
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
	 * An exception from load leaves the loader set, so the next accessor call tries again.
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
	 * An equal id is ignored, so modificado keeps its previous value.
	 */
	public void setIdMetricaPedidoTabPreco(long val) {
		this.lazyLoad();		
		if(!TypeComparator.iguais(super.getIdMetricaPedidoTabPreco(), val)) {
			super.setIdMetricaPedidoTabPreco(val);
			this.modificado = true;
		}
	}	
	
	/**
	 * Stores only the key; no load runs and the dirty flag stays as it is.
	 */
	public void setTabelaPreco(long val) {
		this.idTabelaPreco = val;
	}
	
	public void setTabelaPreco(com.dorrotec.sim3g.entity.api.model.TabelaPreco val) {
		this.lazyLoad();		
		// The stored key is handed to the comparison together with the current and new entities.
		if(!TypeComparator.iguais(super.getTabelaPreco(), val, this.idTabelaPreco)) {
			super.setTabelaPreco(val);
			// A zeroed key keeps getIdTabelaPreco from reporting the reference that was removed.
			if(val == null) {
				this.idTabelaPreco = 0;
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
	 * Example: with key 3 and no entity, this returns 3; with an entity of PK 8, it returns 8
	 * whatever the key is.
	 */
	public long getIdTabelaPreco() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TabelaPreco entity = super.getTabelaPreco();
		return entity == null?this.idTabelaPreco:entity.getPK();
	}		
	
	public long getIdMetricaPedido() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.MetricaPedido entity = super.getMetricaPedido();
		return entity == null?this.idMetricaPedido:entity.getPK();
	}		
	
	public com.dorrotec.sim3g.entity.api.model.TabelaPreco getTabelaPreco() {
		this.lazyLoad();		
		com.dorrotec.sim3g.entity.api.model.TabelaPreco field = super.getTabelaPreco();
		// The loader's result replaces the reference without setting modificado, and it is kept
		// for the next call.
		field = (com.dorrotec.sim3g.entity.api.model.TabelaPreco)lfl.loadLazyField(field, this.idTabelaPreco, com.dorrotec.sim3g.entity.api.model.TabelaPreco.class);
		super.setTabelaPreco(field);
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
