/*
 * Wraps a ProjetoAgricolaUsuario so that its state is loaded on first use and changes are tracked.
 * An ILazyLoader given through setLazyLoader is run once by lazyLoad, which several accessors call
 * first. Each setter writes to the parent only when TypeComparator.iguais reports a difference,
 * and then raises the modificado flag. Callers can read that flag and reset it. The related
 * ProjetoAgricola and Usuario are held either as objects in the parent or as bare ids from the
 * long overloads. Their getters pass both to the ILazyFieldLoader, which must be set before they
 * run.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaUsuario;

public class ProjetoAgricolaUsuarioLazy extends ProjetoAgricolaUsuario implements ILazy
{

	private static final long serialVersionUID = 1L;
	/**
	 * Key of the related ProjetoAgricola while only the id is known; it is reset to 0 when a null
	 * object is set.
	 */
	private long idProjetoAgricola;
	private long idUsuario;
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
	 * Hands this object to the loader to fill its state, then drops the loader.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			// Clearing the loader makes the load run at most once; loading again needs a new
			// setLazyLoader call.
			this.lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Loads first, so the comparison is made against the loaded value rather than an unfilled
	 * default.
	 */
	public void setIdProjetoAgricolaUsuario(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdProjetoAgricolaUsuario(), val)) {
			super.setIdProjetoAgricolaUsuario(val);
			this.modificado = true;
		}			
	}
	
	public void setProjetoAgricola(long idProjetoAgricola) {
		this.idProjetoAgricola = idProjetoAgricola;
	}

	public void setProjetoAgricola(ProjetoAgricola val) {
		if (!TypeComparator.iguais(super.getProjetoAgricola(), val, idProjetoAgricola)) {
			super.setProjetoAgricola(val);
			// The stored id is cleared along with the object, so getIdProjetoAgricola cannot
			// report the old key once the link is removed.
			if (val == null) {
				this.idProjetoAgricola = 0L;
			}
			this.modificado = true;
		}			
	}
	
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setUsuario(Usuario val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				this.idUsuario = 0L;
			}
			this.modificado = true;
		}			
	}
	
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}			
	}	
	
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}			
	}	

	public long getIdProjetoAgricola() {
		ProjetoAgricola entity = super.getProjetoAgricola();
		// An object in the parent wins over the stored id. With id 7 stored and no object, the
		// result is 7; with an object whose getPK is 9, the result is 9.
		return (entity == null ? this.idProjetoAgricola : entity.getPK());
	}
		
	public long getIdUsuario() {
		this.lazyLoad();		
		Usuario entity = super.getUsuario();
		return (entity == null ? this.idUsuario : entity.getPK());
	}
	
	public ProjetoAgricola getProjetoAgricola() {		
		ProjetoAgricola field = super.getProjetoAgricola();		
		// The loader receives the current object and the id, and its result is written back, so
		// later calls start from the resolved object.
		ProjetoAgricola field1 = (ProjetoAgricola)this.lfl.loadLazyField(field, this.idProjetoAgricola, ProjetoAgricola.class);		
		super.setProjetoAgricola(field1);		
		return (field1);		
	}	
	
	public Usuario getUsuario() {
		this.lazyLoad();		
		Usuario field = super.getUsuario();		
		Usuario field1 = (Usuario)this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);		
		super.setUsuario(field1);		
		return (field1);		
	}
}
