/*
 * Wraps a MetricaPedidoCondPgto so that its data comes from an ILazyLoader on first use and its
 * two references are resolved by an ILazyFieldLoader from stored ids. Each overriding setter calls
 * lazyLoad first, then writes to the superclass and raises the modificado flag only when
 * TypeComparator.iguais reports a change. The long-taking setters only record an id, and the id
 * getters prefer the attached entity's PK, falling back to that id. setLazyFieldLoader must be
 * called before either entity getter, because both use lfl without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoCondPgto;

public class MetricaPedidoCondPgtoLazy extends MetricaPedidoCondPgto implements ILazy {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the payment condition key until an entity is attached; getIdCondicaoPagamento reads it
	 * and the field loader receives it.
	 */
	private long idCondicaoPagamento;
	private long idMetricaPedido;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: a setter sets it only when it sees a changed value, and only setModificado can
	 * clear it again.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;		
	}
	
	/**
	 * Runs the loader once and then drops it, so later calls do nothing; if load throws, the
	 * loader is kept and the next call tries again.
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
	
	public void setIdMetricaPedidoCondPgto(long val) {
		this.lazyLoad();		
		// Loading runs before the comparison, so the new value is checked against loaded data and
		// not against defaults.
		if(!TypeComparator.iguais(super.getIdMetricaPedidoCondPgto(), val)) {
			super.setIdMetricaPedidoCondPgto(val);
			this.modificado = true;
		}
	}	
	
	/**
	 * Stores the raw key only: it neither triggers loading nor marks the object modified.
	 */
	public void setCondicaoPagamento(long val) {
		this.idCondicaoPagamento = val;
	}
	
	public void setCondicaoPagamento(com.dorrotec.sim3g.entity.api.model.CondicaoPagamento val) {
		this.lazyLoad();		
		if(!TypeComparator.iguais(super.getCondicaoPagamento(), val, this.idCondicaoPagamento)) {
			super.setCondicaoPagamento(val);
			// Resetting the key to 0 stops getIdCondicaoPagamento from returning the old key once
			// the entity has been removed.
			if(val == null) {
				this.idCondicaoPagamento = 0;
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
	 * Example: after setCondicaoPagamento(5L) with no entity attached, this returns 5; once an
	 * entity with PK 9 is attached, it returns 9 even though the stored key is still 5.
	 */
	public long getIdCondicaoPagamento() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.CondicaoPagamento entity = super.getCondicaoPagamento();
		return entity == null?this.idCondicaoPagamento:entity.getPK();
	}		
	
	public long getIdMetricaPedido() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.MetricaPedido entity = super.getMetricaPedido();
		return entity == null?this.idMetricaPedido:entity.getPK();
	}		
	
	public com.dorrotec.sim3g.entity.api.model.CondicaoPagamento getCondicaoPagamento() {
		this.lazyLoad();		
		com.dorrotec.sim3g.entity.api.model.CondicaoPagamento field = super.getCondicaoPagamento();
		// The loader's result is written back to the superclass, so the next call passes that same
		// reference to the loader.
		field = (com.dorrotec.sim3g.entity.api.model.CondicaoPagamento)lfl.loadLazyField(field, this.idCondicaoPagamento, com.dorrotec.sim3g.entity.api.model.CondicaoPagamento.class);
		super.setCondicaoPagamento(field);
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
