/*
 * Adds deferred loading and dirty tracking to UsuarioGrupoUsuario, the link between a Usuario and
 * a GrupoUsuario. Either side can be given first as a bare key and turned into an entity on demand
 * by the injected field loader. The overriding setters trigger the one-time bulk load, then skip
 * unchanged values and raise the modified flag on real changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;

public class UsuarioGrupoUsuarioLazy extends UsuarioGrupoUsuario implements ILazy { 

	private static final long serialVersionUID = 1;

	/**
	 * Non-null until the first lazyLoad call, which passes this instance to the loader and then
	 * clears the field so the bulk load runs once.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised only by the overriding setters after a detected change; entity getters write back
	 * through the parent's setters and so never touch it.
	 */
	private boolean modificado = false; 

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

	public void setModificado(boolean status) { this.modificado = status; }

	public boolean modificado() { return modificado; }

	@Override
	public void setIdUsuarioGrupoUsuario(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdUsuarioGrupoUsuario(), val))
			return;

		super.setIdUsuarioGrupoUsuario(val);
		modificado = true; 
	}

	/**
	 * Key of the GrupoUsuario when only the id is known; the long overload stores it without
	 * loading or flagging a change.
	 */
	private long idGrupoUsuario;

	public void setGrupoUsuario(long idGrupoUsuario) {
		this.idGrupoUsuario = idGrupoUsuario;
	}

	@Override
	public void setGrupoUsuario(GrupoUsuario val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getGrupoUsuario(), val, idGrupoUsuario))
			return;

		super.setGrupoUsuario(val);
		// Zeroing the key on a null entity keeps getIdGrupoUsuario and getGrupoUsuario from
		// falling back to the id of a link that was just removed.
		if(val == null) idGrupoUsuario = 0;
		modificado = true; 
	}

	private long idUsuario;

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getUsuario(), val, idUsuario))
			return;

		super.setUsuario(val);
		if(val == null) idUsuario = 0;
		modificado = true; 
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getCodigoERP(), val))
			return;

		super.setCodigoERP(val);
		modificado = true; 
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getWsVersao(), val))
			return;

		super.setWsVersao(val);
		modificado = true; 
	}

	public long getIdGrupoUsuario() {
		lazyLoad();
	    GrupoUsuario entity = super.getGrupoUsuario();
		// Example: key 3 cached and no entity yields 3; an attached entity whose PK is 8 yields 8
		// regardless of the cached key.
		return entity == null ? idGrupoUsuario : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
	    Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

	public GrupoUsuario getGrupoUsuario() {
		lazyLoad();
	    GrupoUsuario entity = super.getGrupoUsuario();
		// The field loader gets the current entity and cached key, and its result is stored via
		// the parent setter so the read does not mark the object modified.
		entity = (GrupoUsuario) lfl.loadLazyField(entity, idGrupoUsuario, GrupoUsuario.class);
	    super.setGrupoUsuario(entity);
		return entity;
	}

	public Usuario getUsuario() {
		lazyLoad();
	    Usuario entity = super.getUsuario();
		entity = (Usuario) lfl.loadLazyField(entity, idUsuario, Usuario.class);
	    super.setUsuario(entity);
		return entity;
	}

}
