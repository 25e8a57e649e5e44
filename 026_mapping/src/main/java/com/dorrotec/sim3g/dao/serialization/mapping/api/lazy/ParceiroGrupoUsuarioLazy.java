/*
 * Wraps the ParceiroGrupoUsuario entity with deferred loading and change tracking. A one-shot
 * ILazyLoader fills the object on first guarded access, and the Parceiro and GrupoUsuario
 * references are resolved through an ILazyFieldLoader from ids stored here. Each entity setter
 * first forces the deferred load, then writes and flags the object modified only when the
 * comparator reports a difference, so repeating the current value leaves the flag unchanged.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoUsuario;

public class ParceiroGrupoUsuarioLazy extends ParceiroGrupoUsuario implements ILazy {
	private static final long serialVersionUID = 1L;
	private long idParceiro;
	private long idGrupoUsuario;
	private boolean modificado = false;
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
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	public void setIdParceiroGrupoUsuario(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdParceiroGrupoUsuario(), val)) {
			super.setIdParceiroGrupoUsuario(val);
			modificado = true;
		}
	}
	
	/**
	 * Only stores the id used while no Parceiro object is attached; nothing is marked modified.
	 */
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	/**
	 * The pending id is passed to the comparator together with both references. Clearing the
	 * reference also zeroes that id, so the next getParceiro asks the field loader with 0.
	 */
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if(val == null) {
				idParceiro = 0;
			}
			modificado = true;
		}
	}
	
	public void setGrupoUsuario(long idGrupoUsuario) {
		this.idGrupoUsuario = idGrupoUsuario;
	}

	public void setGrupoUsuario(GrupoUsuario val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getGrupoUsuario(), val, idGrupoUsuario)) {
			super.setGrupoUsuario(val);
			if(val == null) {
				idGrupoUsuario = 0;
			}
			modificado = true;
		}
	}
	
	public void setCodigoERP(java.lang.String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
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
	
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}
	
	/**
	 * Returns the attached group's key, falling back to the id given to setGrupoUsuario(long) when
	 * the reference is null.
	 */
	public long getIdGrupoUsuario() {
		lazyLoad();
		GrupoUsuario entity = super.getGrupoUsuario();
		return entity == null ? idGrupoUsuario : entity.getPK();
	}

	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro current = super.getParceiro();
		Parceiro loaded = (Parceiro)lfl.loadLazyField(current, idParceiro, Parceiro.class);
		super.setParceiro(loaded);
		return loaded;
	}

	/**
	 * Hands the current reference and stored id to the field loader and keeps its result in the
	 * base entity, so the resolved object is what later calls pass back as current.
	 */
	public GrupoUsuario getGrupoUsuario() {
		lazyLoad();
		GrupoUsuario current = super.getGrupoUsuario();
		GrupoUsuario loaded = (GrupoUsuario)lfl.loadLazyField(current, idGrupoUsuario, GrupoUsuario.class);
		super.setGrupoUsuario(loaded);
		return loaded;
	}
}
