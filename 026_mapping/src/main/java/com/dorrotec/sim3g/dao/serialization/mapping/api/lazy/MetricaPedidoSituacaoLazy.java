/*
 * Lazily filled version of MetricaPedidoSituacao: the first overridden accessor runs the
 * ILazyLoader once, and later reads of the TipoSituacaoPedido and MetricaPedido references go
 * through an ILazyFieldLoader using the stored keys. Value and entity setters compare against the
 * current value and set the modificado flag only on a change. The long-taking setters fill in keys
 * without loading, which is the form that both the id getters and the field loader fall back on.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoSituacao;

public class MetricaPedidoSituacaoLazy extends MetricaPedidoSituacao implements ILazy {
	private static final long serialVersionUID = 1L;
	/**
	 * Parent key, read when no MetricaPedido entity is attached.
	 */
	private long idMetricaPedido;
	private long idTipoSituacaoPedido;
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
	 * Clearing the loader after a successful load makes this idempotent; each accessor calls it
	 * first without extra cost.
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
	 * Writes and marks the object dirty only when the new id differs from the current one.
	 */
	public void setIdMetricaPedidoSituacao(long val) {
		this.lazyLoad();		
		if(!TypeComparator.iguais(super.getIdMetricaPedidoSituacao(), val)) {
			super.setIdMetricaPedidoSituacao(val);
			this.modificado = true;
		}
	}	
	
	/**
	 * Sets the key directly, without loading and without setting modificado.
	 */
	public void setTipoSituacaoPedido(long val) {
		this.idTipoSituacaoPedido = val;
	}
	
	public void setTipoSituacaoPedido(com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido val) {
		this.lazyLoad();		
		// Comparing after lazyLoad means the check runs against loaded state; the stored key goes
		// along as a third argument.
		if(!TypeComparator.iguais(super.getTipoSituacaoPedido(), val, this.idTipoSituacaoPedido)) {
			super.setTipoSituacaoPedido(val);
			// A null entity also zeroes the key, so the id getter then returns 0.
			if(val == null) {
				this.idTipoSituacaoPedido = 0;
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
	 * Example: the key is 4 and no entity is attached, so this returns 4; after an entity with PK
	 * 7 is set, it returns 7.
	 */
	public long getIdTipoSituacaoPedido() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido entity = super.getTipoSituacaoPedido();
		return entity == null?this.idTipoSituacaoPedido:entity.getPK();
	}		
	
	public long getIdMetricaPedido() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.MetricaPedido entity = super.getMetricaPedido();
		return entity == null?this.idMetricaPedido:entity.getPK();
	}		
	
	public com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido getTipoSituacaoPedido() {
		this.lazyLoad();		
		com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido field = super.getTipoSituacaoPedido();
		// lfl must already be set; the returned object is saved in the superclass and is what
		// later calls start from.
		field = (com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido)lfl.loadLazyField(field, this.idTipoSituacaoPedido, com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido.class);
		super.setTipoSituacaoPedido(field);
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
