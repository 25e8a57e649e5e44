/*
 * Adds deferred loading and change tracking to a UsuarioRegiao. Its own data arrives through a
 * lazyLoader that runs once. The Regiao, Usuario and Segmento associations may hold just an id,
 * set by the long overloads, until their getter resolves it through the ILazyFieldLoader and
 * caches the result. Setters mark modificado only on a real change. The association setters,
 * getters and getId methods here do not call lazyLoad; only the id, codigoERP and wsVersao setters
 * do.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioRegiao;

public class UsuarioRegiaoLazy extends UsuarioRegiao implements ILazy  {
	/**
	 * Default serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	
	/**
	 * Pending association ids. A null passed to the matching entity setter resets them to 0.
	 */
	private long idRegiao;
	
	private long idSegmento;
	
	private long idUsuario;

	
	private ILazyLoader lazyLoader;

	/**
	 * Must be set before getRegiao, getUsuario or getSegmento are called, since they use it
	 * unchecked.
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
		// Runs the pending load once, then drops the loader. A failed load leaves the loader in
		// place, so the load is retried.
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
	public void setIdUsuarioRegiao(long val) {
		this.lazyLoad();
		// Loading before comparing means the new id is checked against the loaded one.
		if (!TypeComparator.iguais(super.getIdUsuarioRegiao(), val)) {
			super.setIdUsuarioRegiao(val);
			modificado = true;
		}
	}

	/**
	 * Records the id only; no load runs and modificado is not changed.
	 */
	public void setRegiao(long idRegiao) {
		this.idRegiao = idRegiao;
	}

	@Override
	public void setRegiao(Regiao val) {
		// Compares against the held entity, with the pending id passed as well, and does not run
		// lazyLoad first.
		if (!TypeComparator.iguais(super.getRegiao(), val, this.idRegiao)) {
			super.setRegiao(val);
			// Clearing the id on null keeps getIdRegiao from returning the old id; afterwards it
			// returns 0.
			if (val == null) {
				this.idRegiao = 0;
			}
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				this.idUsuario = 0;
			}
			modificado = true;
		}
	}

	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(Segmento val) {
		if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
			super.setSegmento(val);
			if (val == null) {
				this.idSegmento = 0;
			}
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
	 * Returns the entity's key when an entity is attached, otherwise the stored id, for example 0
	 * after setRegiao(null).
	 */
	public long getIdRegiao() {
		Regiao entity = super.getRegiao();
		return entity == null ? this.idRegiao : entity.getPK();
	}
	public long getIdUsuario() {
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}
	public long getIdSegmento() {
		Segmento entity = super.getSegmento();
		return entity == null ? this.idSegmento : entity.getPK();
	}
	
	@Override
	public Regiao getRegiao() {
		Regiao field = super.getRegiao();
		// The resolved entity is cached through super.setRegiao, which skips the dirty check, so a
		// load does not count as a modification.
		field = (Regiao) this.lfl.loadLazyField(field, this.idRegiao, Regiao.class);
		super.setRegiao(field);
		return field;
	}

	@Override
	public Usuario getUsuario() {
		Usuario field = super.getUsuario();
		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	/**
	 * Same resolve-and-cache steps, applied to Segmento.
	 */
	@Override
	public Segmento getSegmento() {
		Segmento field = super.getSegmento();
		field = (Segmento) this.lfl.loadLazyField(field, this.idSegmento, Segmento.class);
		super.setSegmento(field);
		return field;
	}

}
