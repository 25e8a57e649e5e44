/*
 * Extends ProjetoAgrAreaImg, an image record linked to a ProjetoAgricolaArea and a
 * ProjetoAgricola, with deferred loading and change tracking. Every getter and setter except the
 * key-only overloads calls lazyLoad first, which runs the ILazyLoader once and then releases it.
 * Both references can be held as keys and are resolved on demand through the ILazyFieldLoader.
 * Setters set modificado only when TypeComparator finds the new value different.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaImg;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class ProjetoAgrAreaImgLazy extends ProjetoAgrAreaImg implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Cleared by lazyLoad after its single use; while it is set the inherited fields are not yet
	 * populated.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	/**
	 * Keys standing in for references not yet loaded, used by the getId methods and passed to the
	 * field loader.
	 */
	private long idProjetoAgricolaArea;
	private long idProjetoAgricola;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Once the loader has run it is dropped, so repeated accesses do not reload and overwrite
	 * values set later.
	 */
	public void lazyLoad() {
		if ( this.lazyLoader != null ) {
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

	public void setIdProjetoAgrAreaImg(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdProjetoAgrAreaImg(), val)) {
			super.setIdProjetoAgrAreaImg(val);
			modificado = true;
		}
	}

	public void setProjetoAgricolaArea(long idProjetoAgricolaArea) {
		this.idProjetoAgricolaArea = idProjetoAgricolaArea;
	}
	
	/**
	 * The stored key is part of the comparison, and a null argument zeroes that key so the
	 * reference is fully cleared.
	 */
	public void setProjetoAgricolaArea(ProjetoAgricolaArea val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getProjetoAgricolaArea(), val, this.idProjetoAgricolaArea)) {
			super.setProjetoAgricolaArea(val);
			if(val==null) this.idProjetoAgricolaArea=0;
			modificado = true;
		}
	}

	public void setProjetoAgricola(long idProjetoAgricola) {
		this.idProjetoAgricola = idProjetoAgricola;
	}
	
	public void setProjetoAgricola(ProjetoAgricola val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getProjetoAgricola(), val, this.idProjetoAgricola)) {
			super.setProjetoAgricola(val);
			if(val==null) this.idProjetoAgricola=0;
			modificado = true;
		}
	}

	/**
	 * The image array goes through TypeComparator like the other fields, so passing the same image
	 * again leaves modificado unchanged.
	 */
	public void setImagem(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getImagem(), val)) {
			super.setImagem(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Returns the loaded entity's key, or the stored id when no entity is present; that id is 0
	 * after the reference is cleared.
	 */
	public long getIdProjetoAgricolaArea() {
		lazyLoad();
		ProjetoAgricolaArea entity = super.getProjetoAgricolaArea();
		return entity == null ? idProjetoAgricolaArea : entity.getPK();
	}

	public long getIdProjetoAgricola() {
		lazyLoad();
		ProjetoAgricola entity = super.getProjetoAgricola();
		return entity == null ? idProjetoAgricola : entity.getPK();
	}


	/**
	 * Resolves the key through the field loader and caches the result through super, so the dirty
	 * flag is not touched.
	 */
	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		lazyLoad();
		ProjetoAgricolaArea field = super.getProjetoAgricolaArea();
		field = (ProjetoAgricolaArea) lfl.loadLazyField(field, this.idProjetoAgricolaArea, ProjetoAgricolaArea.class);
		super.setProjetoAgricolaArea(field);
		return field;
	}

	public ProjetoAgricola getProjetoAgricola() {
		lazyLoad();
		ProjetoAgricola field = super.getProjetoAgricola();
		field = (ProjetoAgricola) lfl.loadLazyField(field, this.idProjetoAgricola, ProjetoAgricola.class);
		super.setProjetoAgricola(field);
		return field;
	}

	public byte[] getImagem() {
		lazyLoad();
		return super.getImagem();
	}


}
