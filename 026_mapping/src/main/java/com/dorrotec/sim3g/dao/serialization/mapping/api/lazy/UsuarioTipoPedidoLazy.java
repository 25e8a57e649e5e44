/*
 * Extends UsuarioTipoPedido with deferred loading and change tracking. Every overridden setter and
 * getter, and both getId methods, run lazyLoad first, which calls the lazyLoader at most once
 * successfully. The Usuario and TipoPedido associations may start as bare ids, set by the long
 * overloads, and are resolved into entities through the ILazyFieldLoader when their getters are
 * called. Setters set modificado only on a real change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoPedido;

public class UsuarioTipoPedidoLazy extends UsuarioTipoPedido implements ILazy  {
	/**
	 * Default serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Pending ids; each is reset to 0 when its entity setter receives null.
	 */
	private long idTipoPedido;
	
	private long idUsuario;

	
	private ILazyLoader lazyLoader;

	/**
	 * Used without a null check by getUsuario and getTipoPedido, so it must be set before those
	 * are called.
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
		// Nulling the loader after a successful load stops it from running again.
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
	public void setIdUsuarioTipoPedido(long val) {
		this.lazyLoad();
		// Loads before comparing, then changes the id and marks the object modified only if the
		// new id differs.
		if (!TypeComparator.iguais(super.getIdUsuarioTipoPedido(), val)) {
			super.setIdUsuarioTipoPedido(val);
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				this.idUsuario = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Records the id alone; no load runs and the object is not marked modified.
	 */
	public void setTipoPedido(long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido(TipoPedido val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTipoPedido(), val, this.idTipoPedido)) {
			super.setTipoPedido(val);
			// Clearing the id on null makes getIdTipoPedido return 0 afterwards.
			if (val == null) {
				this.idTipoPedido = 0;
			}
			modificado = true;
		}
	}
	
	/**
	 * Same load, compare and mark steps for the ERP code.
	 */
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
	
	public long getIdUsuario() {
		this.lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}
	
	/**
	 * Prefers the attached entity's key over the stored id and never calls the field loader.
	 */
	public long getIdTipoPedido() {
		this.lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return entity == null ? this.idTipoPedido : entity.getPK();
	}
	
	@Override
	public Usuario getUsuario() {
		this.lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	@Override
	public TipoPedido getTipoPedido() {
		this.lazyLoad();
		TipoPedido field = super.getTipoPedido();
		// The resolved TipoPedido is written back through super.setTipoPedido, which caches it
		// without marking the object modified.
		field = (TipoPedido) this.lfl.loadLazyField(field, this.idTipoPedido, TipoPedido.class);
		super.setTipoPedido(field);
		return field;
	}
	
}
