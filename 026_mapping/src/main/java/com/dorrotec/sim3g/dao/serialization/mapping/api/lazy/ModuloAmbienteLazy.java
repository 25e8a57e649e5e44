/*
 * Tracks loading and modification for a ModuloAmbiente, which links a Modulo to a WsAmbiente and
 * carries active, deleted and code values. The id, link and wsVersao setters call lazyLoad before
 * comparing. setIdnAtivo, setCodigo and setIdnExcluido and their getters work on the superclass
 * values without loading. Any setter that sees a different value writes it and sets modificado.
 * Links are stored as an entity or as an id and are resolved through the ILazyFieldLoader on
 * access.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;

public class ModuloAmbienteLazy extends ModuloAmbiente implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	private boolean modificado = false;
	
	private long idModulo;
	
	private long idWsAmbiente;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if(lazyLoader != null) {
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
	
	@Override
	public void setIdModuloAmbiente(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdModuloAmbiente(), val)) {
			super.setIdModuloAmbiente(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Does not call lazyLoad, so the comparison uses whatever value the superclass holds at that
	 * moment, loaded or not.
	 */
	@Override
	public void setIdnAtivo(byte val) {
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigo(String val) {
		if(!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnExcluido(byte val) {
		if(!TypeComparator.iguais(super.getIdnExcluido(), val)) {
			super.setIdnExcluido(val);
			this.modificado = true;
		}
	}
	
	public void setModulo(long idModulo) {
		this.idModulo = idModulo;
	}
	
	@Override
	public void setModulo(Modulo val) {
		lazyLoad();
		// idModulo is passed along so a link known only by id counts in the comparison. Clearing
		// with null also sets idModulo to 0.
		if(!TypeComparator.iguais(super.getModulo(), val, this.idModulo)) {
			super.setModulo(val);
			if(val == null) {
				this.idModulo = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setWsAmbiente(long idWsAmbiente) {
		this.idWsAmbiente = idWsAmbiente;
	}
	
	@Override
	public void setWsAmbiente(WsAmbiente val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsAmbiente(), val, this.idWsAmbiente)) {
			super.setWsAmbiente(val);
			if(val == null) {
				this.idWsAmbiente = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Returns the held Modulo's key when there is one, else the id given to setModulo(long). For
	 * example, it returns 9 after setModulo(9L) with no entity held.
	 */
	public long getIdModulo() {
		this.lazyLoad();
		Modulo entity = super.getModulo();
		return entity == null ? this.idModulo : entity.getPK();
	}
	
	public long getIdWsAmbiente() {
		this.lazyLoad();
		WsAmbiente entity = super.getWsAmbiente();
		return entity == null ? this.idWsAmbiente : entity.getPK();
	}
	
	public Modulo getModulo() {
		this.lazyLoad();
		Modulo field = super.getModulo();
		Modulo field1 = (Modulo) lfl.loadLazyField(field, this.idModulo, Modulo.class);
		super.setModulo(field1);
		return field1;
	}
	
	public WsAmbiente getWsAmbiente() {
		this.lazyLoad();
		WsAmbiente field = super.getWsAmbiente();
		// Needs lfl to be set beforehand. The resolved entity is cached through
		// super.setWsAmbiente, so later calls pass it back to the loader and modificado is not
		// set.
		WsAmbiente field1 = (WsAmbiente) lfl.loadLazyField(field, this.idWsAmbiente, WsAmbiente.class);
		super.setWsAmbiente(field1);
		return field1;
	}
	
	/**
	 * Reads the superclass value directly without lazyLoad, in the same way as setIdnAtivo.
	 */
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}
	
	public String getCodigo() {
		return super.getCodigo();
	}
	
	public byte getIdnExcluido() {
		return super.getIdnExcluido();
	}
	
}
