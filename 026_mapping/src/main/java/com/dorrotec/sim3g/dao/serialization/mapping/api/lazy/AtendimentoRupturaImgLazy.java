/*
 * Subclass of the AtendimentoRupturaImg entity that loads its own state on first access and keeps
 * a dirty flag for saving. Every accessor starts with lazyLoad, which passes the object once to
 * the injected ILazyLoader and then drops it. The AtendimentoRuptura and AtendimentoTipoRuptura
 * relations may start as plain ids set through the long overloads. On the first get, the
 * ILazyFieldLoader turns each id into an entity, which is then cached in the parent field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;

/**
 * Implementação LAZY da entidade AtendimentoRupturaImg.
 * 
 */
public class AtendimentoRupturaImgLazy extends AtendimentoRupturaImg implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Auxiliar para realização de queries especiais
	 * nas entidades (Ex.: Consulta apenas o ID da PK)
	 */
	private long idAtendimentoRuptura;
	
	/**
	 * Auxiliar para realização de queries especiais
	 * nas entidades (Ex.: Consulta apenas o ID da PK)
	 */
	private long idAtendimentoTipoRuptura;
	
	/**
	 * Loader for the entity's own columns. Its presence means the state has not been loaded yet.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised only by setters whose value actually changed, and reset by the caller through
	 * setModificado.
	 */
	private boolean modificado = false;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		// The loader is nulled only after load returns. A failed load is therefore attempted again
		// on the next access.
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	@Override
	public void setModificado(final boolean status) {
		this.modificado = status;
	}
	
	@Override
	public boolean modificado() {
		return this.modificado;
	}
	
	@Override
	public void setIdAtendimentoRupturaImg(final long val) {
		lazyLoad();
		// Loading before comparing keeps an unloaded default from being mistaken for a change.
		if(!TypeComparator.iguais(super.getIdAtendimentoRupturaImg(), val)) {
			super.setIdAtendimentoRupturaImg(val);
			modificado = true;
		}
	}
	
	/**
	 * Stores the key alone, without marking the entity modified, so a relation can be described
	 * without fetching it.
	 */
	public void setAtendimentoRuptura(final long idAtendimentoRuptura) {
		this.idAtendimentoRuptura = idAtendimentoRuptura;
	}
	
	@Override
	public void setAtendimentoRuptura(final AtendimentoRuptura val) {
		lazyLoad();
		// The stored id is passed in as well, so the comparison also sees a relation known only by
		// its key.
		if(!TypeComparator.iguais(super.getAtendimentoRuptura(), val, this.idAtendimentoRuptura)) {
			super.setAtendimentoRuptura(val);
			// Dropping the relation zeroes the id too. Otherwise getIdAtendimentoRuptura would
			// still report the removed key.
			if(val == null)
				this.idAtendimentoRuptura = 0;
			modificado = true;
		}
	}
	
	@Override
	public void setImagem(final byte[] val) {
		lazyLoad();
		// Whether two arrays with equal content count as unchanged depends on TypeComparator. When
		// it reports a difference, the new array replaces the old one.
		if(!TypeComparator.iguais(super.getImagem(), val)) {
			super.setImagem(val);
			modificado = true;
		}
	}
	
	public void setAtendimentoTipoRuptura(final long idAtendimentoTipoRuptura) {
		this.idAtendimentoTipoRuptura = idAtendimentoTipoRuptura;
	}
	
	@Override
	public void setAtendimentoTipoRuptura(final AtendimentoTipoRuptura val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getAtendimentoTipoRuptura(), val, this.idAtendimentoTipoRuptura)) {
			super.setAtendimentoTipoRuptura(val);
			if(val == null)
				this.idAtendimentoTipoRuptura = 0;
			modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(final String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(final long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	public long getIdAtendimentoRuptura() {
		lazyLoad();
		AtendimentoRuptura entity = super.getAtendimentoRuptura();
		// An attached entity's key takes precedence over the stored id. With only
		// setAtendimentoRuptura(7L) applied, this returns 7.
		return entity == null ? idAtendimentoRuptura : entity.getPK(); 
	}
	
	public long getIdAtendimentoTipoRuptura() {
		lazyLoad();
		AtendimentoTipoRuptura entity = super.getAtendimentoTipoRuptura();
		return entity == null ? idAtendimentoTipoRuptura : entity.getPK(); 
	}
	
	@Override
	public AtendimentoRuptura getAtendimentoRuptura() {
		lazyLoad();
		final AtendimentoRuptura field = super.getAtendimentoRuptura();
		// super.getAtendimentoRuptura reads the raw field and avoids recursing into this override.
		// The fetched entity is cached through super, so it is not flagged as a modification.
		final AtendimentoRuptura field1 = (AtendimentoRuptura) this.lfl.loadLazyField(field, this.idAtendimentoRuptura, AtendimentoRuptura.class);
		super.setAtendimentoRuptura(field1);
		return field1;
	}
	
	@Override
	public AtendimentoTipoRuptura getAtendimentoTipoRuptura() {
		lazyLoad();
		final AtendimentoTipoRuptura field = super.getAtendimentoTipoRuptura();
		final AtendimentoTipoRuptura field1 = (AtendimentoTipoRuptura) this.lfl.loadLazyField(field, this.idAtendimentoTipoRuptura, AtendimentoTipoRuptura.class);
		super.setAtendimentoTipoRuptura(field1);
		return field1;
	}
	
	@Override
	public byte[] getImagem() {
		// Loading first means the image comes from the loaded state rather than an unset default.
		lazyLoad();
		return super.getImagem();
	}

}
