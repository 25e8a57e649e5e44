/*
 * Gives a UsuarioTelefone deferred loading and change tracking. Reading or writing operadora,
 * telefone, idnPadrao and observacao first runs the lazyLoader, which runs only once, so those
 * values come from the completed load. Each setter marks modificado only when the value changes.
 * The Usuario association may hold just an id, set by setUsuario(long), until getUsuario resolves
 * it through the ILazyFieldLoader. The Usuario setter and getters do not run lazyLoad.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;

public class UsuarioTelefoneLazy extends UsuarioTelefone implements ILazy  {
	/**
	 * Default serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	
	/**
	 * Id of the Usuario while no entity is attached; it is reset to 0 when setUsuario receives
	 * null.
	 */
	private long idUsuario;

	
	private ILazyLoader lazyLoader;

	/**
	 * Needed by getUsuario, which calls it without a null check.
	 */
	private ILazyFieldLoader lfl;

	private boolean modificado = false;
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader)
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader)
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#lazyLoad()
	 */
	public void lazyLoad() {
		// The loader is cleared only after load returns, so a failed load can be retried on the
		// next call.
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setModificado(boolean)
	 */
	public void setModificado(boolean status) {
		modificado = status;
	}
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#modificado()
	 */
	public boolean modificado() {
		return modificado;
	}
	
	

	@Override
	public void setIdUsuarioTelefone(long val) {
		this.lazyLoad();
		// Loads first, then writes and marks the object modified only if the new id differs from
		// the current one.
		if (!TypeComparator.iguais(super.getIdUsuarioTelefone(), val)) {
			super.setIdUsuarioTelefone(val);
			modificado = true;
		}
	}
	
	@Override
	public void setOperadora(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getOperadora(), val)) {
			super.setOperadora(val);
			modificado = true;
		}
	}
	
	@Override
	public void setTelefone(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTelefone(), val)) {
			super.setTelefone(val);
			modificado = true;
		}
	}
	
	@Override
	public void setIdnPadrao(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}
	
	/**
	 * Stores the id without loading and without marking the object modified.
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			// A null Usuario also zeroes the id, so getIdUsuario then returns 0.
			if (val == null) {
				this.idUsuario = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setObservacao(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * Returns the attached Usuario's key if there is one, otherwise the stored id; it never calls
	 * the field loader.
	 */
	public long getIdUsuario() {
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}
	
	@Override
	public Usuario getUsuario() {
		Usuario field = super.getUsuario();
		// The resolved Usuario is stored back through super.setUsuario, bypassing the dirty check
		// above.
		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	/**
	 * Getters of loaded fields run lazyLoad first, so a value is never read before the load has
	 * filled it.
	 */
	@Override
	public String getOperadora() {
		this.lazyLoad();
		return super.getOperadora();
	}

	@Override
	public String getTelefone() {
		this.lazyLoad();
		return super.getTelefone();
	}

	/**
	 * The byte flag is read after loading, like the string fields.
	 */
	@Override
	public byte getIdnPadrao() {
		this.lazyLoad();
		return super.getIdnPadrao();
	}

	@Override
	public String getObservacao() {
		this.lazyLoad();
		return super.getObservacao();
	}
	
}
