/*
 * Subclasses MetricaPedido so that its state comes from an ILazyLoader the first time any
 * overridden accessor runs, and its three references are resolved on demand by an
 * ILazyFieldLoader. Each reference has a long field holding its key, filled by the long-taking
 * setter and used as a fallback by the matching getId method. Setters that take values or entities
 * load first and set modificado only when TypeComparator.iguais finds a difference. The collection
 * and date getters only force the load and then delegate, so whatever the loader writes is in
 * place before the superclass value is returned.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaPedido;

public class MetricaPedidoLazy extends MetricaPedido implements ILazy {
	private static final long serialVersionUID = 1L;
	/**
	 * Key of the MetricaPedidoTotal reference, used while no entity is attached and passed to the
	 * field loader by getMetricaPedidoTotal.
	 */
	private long idMetricaPedidoTotal;
	private long idPlanejamentoMetrica;
	private long idTipoMascaraPedido;
	/**
	 * Non-null only until the first lazyLoad call; lazyLoad clears it afterwards.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before any entity getter runs; those getters call it without checking for null.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;		
	}
	
	/**
	 * One-shot: the loader is cleared only after load returns normally, so an exception leaves it
	 * in place for a retry.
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
	 * An unchanged id leaves modificado as it was, so writing the same value again does not make
	 * the object dirty.
	 */
	public void setIdMetricaPedido(long val) {
		this.lazyLoad();		
		if(!TypeComparator.iguais(super.getIdMetricaPedido(), val)) {
			super.setIdMetricaPedido(val);
			this.modificado = true;
		}
	}	
	
	/**
	 * Records the key only, with no load and no dirty flag.
	 */
	public void setPlanejamentoMetrica(long val) {
		this.idPlanejamentoMetrica = val;
	}
	
	public void setPlanejamentoMetrica(com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica val) {
		this.lazyLoad();		
		// The stored key is passed along with both entities to the comparison.
		if(!TypeComparator.iguais(super.getPlanejamentoMetrica(), val, this.idPlanejamentoMetrica)) {
			super.setPlanejamentoMetrica(val);
			// With a null entity the key drops to 0, so getIdPlanejamentoMetrica returns 0 and not
			// a stale key.
			if(val == null) {
				this.idPlanejamentoMetrica = 0;
			}
			this.modificado = true;
		}
	}	
	
	public void setTipoMascaraPedido(long val) {
		this.idTipoMascaraPedido = val;
	}
	
	public void setTipoMascaraPedido(com.dorrotec.sim3g.entity.api.model.TipoMascaraPedido val) {
		this.lazyLoad();		
		if(!TypeComparator.iguais(super.getTipoMascaraPedido(), val, this.idTipoMascaraPedido)) {
			super.setTipoMascaraPedido(val);
			if(val == null) {
				this.idTipoMascaraPedido = 0;
			}
			this.modificado = true;
		}
	}	
	
	public void setMetricaPedidoTotal(long val) {
		this.idMetricaPedidoTotal = val;
	}
	
	public void setMetricaPedidoTotal(com.dorrotec.sim3g.entity.api.model.MetricaPedidoTotal val) {
		this.lazyLoad();		
		if(!TypeComparator.iguais(super.getMetricaPedidoTotal(), val, this.idMetricaPedidoTotal)) {
			super.setMetricaPedidoTotal(val);
			if(val == null) {
				this.idMetricaPedidoTotal = 0;
			}
			this.modificado = true;
		}
	}	
	
	/**
	 * Dates go through the same load-then-compare step, so re-setting an equal date does not set
	 * modificado.
	 */
	public void setDataInicio(java.util.Date val) {
		this.lazyLoad();		
		if(!TypeComparator.iguais(super.getDataInicio(), val)) {
			super.setDataInicio(val);
			this.modificado = true;
		}
	}	
	
	public void setDataFim(java.util.Date val) {
		this.lazyLoad();		
		if(!TypeComparator.iguais(super.getDataFim(), val)) {
			super.setDataFim(val);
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
	 * Example: setPlanejamentoMetrica(12L) and no entity gives 12; setPlanejamentoMetrica(null)
	 * after a change gives 0; an attached entity with PK 30 gives 30.
	 */
	public long getIdPlanejamentoMetrica() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica entity = super.getPlanejamentoMetrica();
		return entity == null?this.idPlanejamentoMetrica:entity.getPK();
	}		
	
	public long getIdTipoMascaraPedido() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TipoMascaraPedido entity = super.getTipoMascaraPedido();
		return entity == null?this.idTipoMascaraPedido:entity.getPK();
	}		
	
	public long getIdMetricaPedidoTotal() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.MetricaPedidoTotal entity = super.getMetricaPedidoTotal();
		return entity == null?this.idMetricaPedidoTotal:entity.getPK();
	}		
	
	public com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica getPlanejamentoMetrica() {
		this.lazyLoad();		
		com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica field = super.getPlanejamentoMetrica();
		// The reference is replaced by whatever the loader returns and saved back, and modificado
		// is not touched.
		field = (com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica)lfl.loadLazyField(field, this.idPlanejamentoMetrica, com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica.class);
		super.setPlanejamentoMetrica(field);
		return field;
	}
	
	public com.dorrotec.sim3g.entity.api.model.TipoMascaraPedido getTipoMascaraPedido() {
		this.lazyLoad();		
		com.dorrotec.sim3g.entity.api.model.TipoMascaraPedido field = super.getTipoMascaraPedido();
		field = (com.dorrotec.sim3g.entity.api.model.TipoMascaraPedido)lfl.loadLazyField(field, this.idTipoMascaraPedido, com.dorrotec.sim3g.entity.api.model.TipoMascaraPedido.class);
		super.setTipoMascaraPedido(field);
		return field;
	}
	
	public com.dorrotec.sim3g.entity.api.model.MetricaPedidoTotal getMetricaPedidoTotal() {
		this.lazyLoad();		
		com.dorrotec.sim3g.entity.api.model.MetricaPedidoTotal field = super.getMetricaPedidoTotal();
		field = (com.dorrotec.sim3g.entity.api.model.MetricaPedidoTotal)lfl.loadLazyField(field, this.idMetricaPedidoTotal, com.dorrotec.sim3g.entity.api.model.MetricaPedidoTotal.class);
		super.setMetricaPedidoTotal(field);
		return field;
	}
	
	/**
	 * The list comes straight from the superclass after loading; this method does not go through
	 * the field loader.
	 */
	public java.util.List getMetricaPedidoSituacaoList() {
		this.lazyLoad();
		return super.getMetricaPedidoSituacaoList();
	}	
	
	public java.util.List getMetricaPedidoTabPrecoList() {
		this.lazyLoad();
		return super.getMetricaPedidoTabPrecoList();
	}	
	
	public java.util.List getMetricaPedidoTipoList() {
		this.lazyLoad();
		return super.getMetricaPedidoTipoList();
	}	
	
	public java.util.List getMetricaPedidoCondPgtoList() {
		this.lazyLoad();
		return super.getMetricaPedidoCondPgtoList();
	}		
	
	/**
	 * Forces the load so a date not yet loaded is not returned as its unloaded value.
	 */
	public java.util.Date getDataInicio() {
		this.lazyLoad();
		return super.getDataInicio();
	}	
	
	public java.util.Date getDataFim() {
		this.lazyLoad();
		return super.getDataFim();
	}
}
