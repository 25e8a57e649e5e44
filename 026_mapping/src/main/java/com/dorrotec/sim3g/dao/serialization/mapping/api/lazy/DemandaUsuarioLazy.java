/*
 * Wraps a DemandaUsuario so its data is filled in on first use and changes to it are tracked. Most
 * setters first run lazyLoad, which hands the object to the ILazyLoader once. They then write to
 * the superclass only when TypeComparator.iguais reports a difference, and in that case raise the
 * modificado flag. The Demanda and Usuario references can start as bare ids given through the long
 * overloads, and their getters resolve those ids through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.sim3g.entity.api.model.DemandaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class DemandaUsuarioLazy extends DemandaUsuario implements com.dorrotec.persistence.api.lazy.ILazy {

	private static final long serialVersionUID = 1L;

	private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
	private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
	/**
	 * Raised by any entity setter that really changes a value, and lowered only through
	 * setModificado.
	 */
	private boolean modificado = false;

	
	private long idDemanda;
	private long idUsuario;

	public DemandaUsuarioLazy() {
		super();
	}

	public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader at most once, because the reference is cleared only after load returns; if
	 * load throws, the next call tries again.
	 */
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
		return this.modificado;
	}

	public void setIdDemandaUsuario(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdDemandaUsuario(), val)) {
			super.setIdDemandaUsuario(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the key, without loading, comparing or raising modificado, so the object can be
	 * resolved later by getDemanda.
	 */
	public void setDemanda(long idDemanda) {
		this.idDemanda = idDemanda;
	}

	/**
	 * The stored id goes into the comparison along with both objects. A null argument also resets
	 * idDemanda to 0, so getIdDemanda then reports 0 instead of the old key.
	 */
	public void setDemanda(Demanda val) {
		if (!TypeComparator.iguais(super.getDemanda(), val, idDemanda)) {
			super.setDemanda(val);
			if (val == null)
				this.idDemanda = 0;
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null)
				this.idUsuario = 0;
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
	 * A set object wins over the stored id: with idDemanda 42 and no object this returns 42, but
	 * once an object whose PK is 7 is set it returns 7.
	 */
	public long getIdDemanda() {
		Demanda entity = super.getDemanda();
		if (entity == null)
			return idDemanda;
		else
			return entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		if (entity == null)
			return idUsuario;
		else
			return entity.getPK();
	}

	/**
	 * Reads through super so this override is not re-entered, and writes the result back with
	 * super.setDemanda so that reading never raises modificado. setLazyFieldLoader must have been
	 * called first, or lfl is null here.
	 */
	@SuppressWarnings("unchecked")
	public Demanda getDemanda() {
		Demanda field = super.getDemanda();
		field = (Demanda) lfl.loadLazyField(field, idDemanda, Demanda.class);
		super.setDemanda(field);
		return field;
	}

	@SuppressWarnings("unchecked")
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

}
