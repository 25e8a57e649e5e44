/*
 * Extends UsuarioHorarioLaboral with one-shot deferred loading and a dirty flag. It links a
 * Usuario and a HorarioLaboral, and each can be set as a bare key and resolved into an entity on
 * demand by the injected field loader. The overriding setters compare the incoming value with the
 * current one and keep the flag down when they are equal. Id getters return the attached entity's
 * PK, or the cached key when no entity is present.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;

public class UsuarioHorarioLaboralLazy extends UsuarioHorarioLaboral implements ILazy { 

	private static final long serialVersionUID = 1;

	/**
	 * Bulk loader that lazyLoad calls at most once, clearing the field right after so later
	 * getters and setters skip it.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Field loader dereferenced without a null check by getUsuario and getHorarioLaboral, so it
	 * must be injected before either is called.
	 */
	private ILazyFieldLoader lfl;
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
	public void setIdUsuarioHorarioLaboral(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdUsuarioHorarioLaboral(), val))
			return;

		super.setIdUsuarioHorarioLaboral(val);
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

	/**
	 * Key of the HorarioLaboral when only its id is known; set through the long overload, which
	 * neither loads nor flags a change.
	 */
	private long idHorarioLaboral;

	public void setHorarioLaboral(long idHorarioLaboral) {
		this.idHorarioLaboral = idHorarioLaboral;
	}

	@Override
	public void setHorarioLaboral(HorarioLaboral val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getHorarioLaboral(), val, idHorarioLaboral))
			return;

		super.setHorarioLaboral(val);
		// Dropping the entity also zeroes its key, so getIdHorarioLaboral returns 0 afterwards
		// instead of the previous id.
		if(val == null) idHorarioLaboral = 0;
		modificado = true; 
	}

	@Override
	public void setIdnBloquearAcesso(byte val) {
		if(TypeComparator.iguais(super.getIdnBloquearAcesso(), val))
			return;

		super.setIdnBloquearAcesso(val);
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

	public long getIdUsuario() {
		lazyLoad();
	    Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

	public long getIdHorarioLaboral() {
		lazyLoad();
	    HorarioLaboral entity = super.getHorarioLaboral();
		// Example: cached key 11 and no entity returns 11; once getHorarioLaboral attaches the
		// loaded entity, its PK is returned.
		return entity == null ? idHorarioLaboral : entity.getPK();
	}

	public Usuario getUsuario() {
		lazyLoad();
	    Usuario entity = super.getUsuario();
		entity = (Usuario) lfl.loadLazyField(entity, idUsuario, Usuario.class);
	    super.setUsuario(entity);
		return entity;
	}

	public HorarioLaboral getHorarioLaboral() {
		lazyLoad();
	    HorarioLaboral entity = super.getHorarioLaboral();
		// The loaded entity replaces the parent's reference through super.setHorarioLaboral, so
		// this internal write never raises modificado.
		entity = (HorarioLaboral) lfl.loadLazyField(entity, idHorarioLaboral, HorarioLaboral.class);
	    super.setHorarioLaboral(entity);
		return entity;
	}

	public byte getIdnBloquearAcesso() {
		return super.getIdnBloquearAcesso();
	}

}
