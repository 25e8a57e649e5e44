/*
 * Lazily loaded UsuarioCidade that tracks edits and resolves its Usuario and Cidade references on
 * demand. lazyLoad runs the injected ILazyLoader once before any overridden access. Setters write
 * through only on a real change, and then they set modificado. Each reference may be known by an
 * id alone, set through the long overloads. The getters ask the ILazyFieldLoader to turn that id,
 * or the entity already held, into an entity, which is then cached in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioCidade;

public class UsuarioCidadeLazy extends UsuarioCidade implements ILazy {
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado;
	/**
	 * Fallback ids for references held only by key. They are used when the superclass field is
	 * null.
	 */
	private long idCidade;
	private long idUsuario;

	public UsuarioCidadeLazy() {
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
	public void setIdUsuarioCidade(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdUsuarioCidade(), val)) {
			super.setIdUsuarioCidade(val);
			modificado = true;
		}
	}	
	
	/**
	 * Records only the key: there is no load, no comparison, and modificado is not set. An
	 * existing Usuario entity stays in place, so getIdUsuario keeps returning that entity's key
	 * until the entity is cleared.
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			// Clearing the entity also forgets the fallback id, so the reference becomes fully
			// empty and getIdUsuario returns 0.
			if (val == null)
				idUsuario = 0;
			modificado = true;
		}
	}

	public void setCidade(long idCidade) {
		this.idCidade = idCidade;
	}

	@Override
	public void setCidade(Cidade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCidade(), val, idCidade)) {
			super.setCidade(val);
			if (val == null)
				idCidade = 0;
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

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}	
	
	
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		// Prefers the key of a held entity over the stored id. With no entity held and idUsuario
		// 42, this returns 42 without calling the field loader.
		return (entity == null) ? idUsuario : entity.getPK();
	}

	public long getIdCidade() {
		lazyLoad();
		Cidade entity = super.getCidade();
		return (entity == null) ? idCidade : entity.getPK();
	}

	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		// lfl must have been set through setLazyFieldLoader before this call. The result is stored
		// with super.setUsuario, which skips the override, so caching it never marks the object as
		// modified.
		Usuario field2 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field2);
		return field2;
	}

	@Override
	public Cidade getCidade() {
		lazyLoad();
		Cidade field = super.getCidade();
		Cidade field2 = (Cidade) lfl.loadLazyField(field, idCidade, Cidade.class);
		super.setCidade(field2);
		return field2;
	}

}
