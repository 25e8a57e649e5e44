/*
 * Lazily loaded UsuarioEmail with change tracking and a Usuario link that may be held by id alone.
 * Most overridden members call lazyLoad before they touch the superclass, and lazyLoad runs the
 * injected ILazyLoader once. Setters write and set modificado only when they detect a change.
 * getUsuario resolves the link through the ILazyFieldLoader, using the held entity and the stored
 * idUsuario.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;

public class UsuarioEmailLazy extends UsuarioEmail implements ILazy {
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado;
	/**
	 * Key of the linked Usuario when no entity is held. It is zeroed when setUsuario(null) changes
	 * the link.
	 */
	private long idUsuario;

	public UsuarioEmailLazy() {
		modificado = false;
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (lazyLoader != null) {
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

	@Override
	public void setIdUsuarioEmail(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdUsuarioEmail(), val)) {
			super.setIdUsuarioEmail(val);
			modificado = true;
		}
	}	

	@Override
	public void setEmail(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEmail(), val)) {
			super.setEmail(val);
			modificado = true;
		}
	}	

	@Override
	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}		
	
	/**
	 * Records the key only, and getUsuario resolves it later. This call neither loads the object
	 * nor sets the dirty flag.
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null)
				idUsuario = 0;
			modificado = true;
		}
	}

	@Override
	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	public long getIdUsuario() {
		Usuario entity = super.getUsuario();
		// The entity's key wins over the stored id. With no Usuario held and idUsuario 3, this
		// returns 3.
		return (entity == null) ? idUsuario : entity.getPK();
	}

	@Override
	public Usuario getUsuario() {
		Usuario field = super.getUsuario();
		// Requires lfl from setLazyFieldLoader. The resolved entity is cached through
		// super.setUsuario, so this read never sets modificado.
		Usuario field2 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field2);
		return field2;
	}

	@Override
	public String getEmail() {
		// Loads before reading so the email comes from stored data.
		lazyLoad();
		return super.getEmail();
	}

	@Override
	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}

	@Override
	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

}
