/*
 * Extends the UsuarioFilial entity so its data can be filled in late, by a one-shot loader run on
 * first access, and so changes are tracked in a dirty flag. Related Usuario, Local and Segmento
 * records may arrive as bare keys through the long overloads. The id getters answer from the
 * attached entity, or else from the cached key. The entity getters hand both to the field loader
 * and keep what it returns. The field loader has to be injected before any related entity is read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;

public class UsuarioFilialLazy extends UsuarioFilial implements ILazy { 

	private static final long serialVersionUID = 1;

	/**
	 * Pending whole-object loader: while it is non-null the bulk load has not run, and lazyLoad
	 * clears it after one run so the load happens at most once per instance.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Single-field loader used by the three entity getters without a null check, so calling
	 * getUsuario, getLocalFilial or getSegmento before setLazyFieldLoader throws a
	 * NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag raised by the overriding setters when the comparison reports a change; the
	 * long-key setters and the getters' write-backs leave it untouched, and setModificado is the
	 * only way to lower it.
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
	public void setIdUsuarioFilial(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdUsuarioFilial(), val))
			return;

		super.setIdUsuarioFilial(val);
		modificado = true; 
	}

	@Override
	public void setIdnPadrao(byte val) {
		if(TypeComparator.iguais(super.getIdnPadrao(), val))
			return;

		super.setIdnPadrao(val);
		modificado = true; 
	}

	/**
	 * Cached key of the related Usuario, filled by the long overload below when only the id is
	 * known; that overload neither runs lazyLoad nor raises the dirty flag.
	 */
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
		// Clearing the entity zeroes the cached key as well, so getIdUsuario then returns 0 rather
		// than a stale key and getUsuario has no old key to hand to the field loader.
		if(val == null) idUsuario = 0;
		modificado = true; 
	}

	private long idLocalFilial;

	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	@Override
	public void setLocalFilial(Local val) {
		if(TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial))
			return;

		super.setLocalFilial(val);
		if(val == null) idLocalFilial = 0;
		modificado = true; 
	}

	private long idSegmento;

	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(Segmento val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getSegmento(), val, idSegmento))
			return;

		super.setSegmento(val);
		if(val == null) idSegmento = 0;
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
		// The attached entity wins over the cached key: with idUsuario 42 and no entity this
		// returns 42, but once an entity with PK 9 is attached it returns 9 even though the cached
		// key is still 42.
		return entity == null ? idUsuario : entity.getPK();
	}

	public long getIdLocalFilial() {
	    Local entity = super.getLocalFilial();
		return entity == null ? idLocalFilial : entity.getPK();
	}

	public long getIdSegmento() {
		lazyLoad();
	    Segmento entity = super.getSegmento();
		return entity == null ? idSegmento : entity.getPK();
	}

	public Usuario getUsuario() {
		lazyLoad();
	    Usuario entity = super.getUsuario();
		// The field loader receives the current entity and the cached key; its result is written
		// back through the parent's setter, which bypasses this class's comparison, so reading
		// never raises modificado.
		entity = (Usuario) lfl.loadLazyField(entity, idUsuario, Usuario.class);
	    super.setUsuario(entity);
		return entity;
	}

	public Local getLocalFilial() {
	    Local entity = super.getLocalFilial();
		entity = (Local) lfl.loadLazyField(entity, idLocalFilial, Local.class);
	    super.setLocalFilial(entity);
		return entity;
	}

	public Segmento getSegmento() {
		lazyLoad();
	    Segmento entity = super.getSegmento();
		entity = (Segmento) lfl.loadLazyField(entity, idSegmento, Segmento.class);
	    super.setSegmento(entity);
		return entity;
	}

	public byte getIdnPadrao() {
		return super.getIdnPadrao();
	}

}
