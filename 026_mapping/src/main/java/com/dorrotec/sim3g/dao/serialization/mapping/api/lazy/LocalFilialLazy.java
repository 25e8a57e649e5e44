/*
 * Lazy-loading subclass of LocalFilial. Nearly every getter and setter, including those for the
 * Local, filial Local, Segmento and Usuario relations, first calls lazyLoad, which runs the
 * attached ILazyLoader once and then discards it. Relations are held as long ids until their
 * getters pass them to the ILazyFieldLoader, and the result is cached in the superclass field.
 * Setters raise modificado only when the new value differs from the stored one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalFilialLazy extends LocalFilial implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	private boolean modificado = false;
	/**
	 * Ids of the related rows, used until the entity itself is stored; setting the matching entity
	 * to null resets the id to 0.
	 */
	private long idLocal;
	private long idFilial;
	private long idSegmento;
	private long idUsuario;

	@Override
	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		if (lazyLoader != null) {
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
	public void setIdLocalFilial(final long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalFilial(), val)) {
			super.setIdLocalFilial(val);
			this.modificado = true;
		}
	}

	public void setLocal(final long idLocal) {
		this.idLocal = idLocal;
	}

	/**
	 * Loads the whole object before comparing, so the held id and the entity reflect the loaded
	 * state. It then stores the entity and sets modificado only when TypeComparator.iguais reports
	 * a difference.
	 */
	@Override
	public void setLocal(final Local val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if (val == null) {
				this.idLocal = 0L;
			}
			this.modificado = true;
		}
	}

	public void setFilial(final long idFilial) {
		this.idFilial = idFilial;
	}

	/**
	 * The filial relation is typed as Local, just like getLocal, but it has its own id field and
	 * superclass field, so the two relations never overwrite each other.
	 */
	@Override
	public void setFilial(final Local val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getFilial(), val, this.idFilial)) {
			super.setFilial(val);
			if (val == null) {
				this.idFilial = 0L;
			}
			this.modificado = true;
		}
	}

	public void setSegmento(final long idSegmento) {
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(final Segmento val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
			super.setSegmento(val);
			if (val == null) {
				this.idSegmento = 0L;
			}
			this.modificado = true;
		}
	}

	public void setUsuario(final long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(final Usuario val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				this.idUsuario = 0L;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setSglTipoFilial(final String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoFilial(), val)) {
			super.setSglTipoFilial(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDistanciaFilial(final java.math.BigDecimal val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDistanciaFilial(), val)) {
			super.setDistanciaFilial(val);
			this.modificado = true;
		}
	}

	@Override
	public void setItinerarioFilial(final String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getItinerarioFilial(), val)) {
			super.setItinerarioFilial(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPadrao(final byte val) {
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(final String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(final long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Loads first, then prefers the stored entity's key over the held id. Example: a held id of 3
	 * with no entity gives 3, and an entity whose key is 8 gives 8.
	 */
	public long getIdLocal() {
		this.lazyLoad();
		final Local entity = super.getLocal();
		return (entity == null) ? this.idLocal : entity.getPK();
	}

	public long getIdFilial() {
		this.lazyLoad();
		final Local entity = super.getFilial();
		return (entity == null) ? this.idFilial : entity.getPK();
	}

	public long getIdSegmento() {
		this.lazyLoad();
		final Segmento entity = super.getSegmento();
		return (entity == null) ? this.idSegmento : entity.getPK();
	}

	public long getIdUsuario() {
		this.lazyLoad();
		final Usuario entity = super.getUsuario();
		return (entity == null) ? this.idUsuario : entity.getPK();
	}

	/**
	 * Resolves through lfl with the stored entity and the held id; writing the result through
	 * super.setLocal keeps the caching step from setting modificado.
	 */
	@Override
	public Local getLocal() {
		this.lazyLoad();
		final Local loaded = (Local) this.lfl.loadLazyField(super.getLocal(), this.idLocal, Local.class);
		super.setLocal(loaded);
		return loaded;
	}

	@Override
	public Local getFilial() {
		this.lazyLoad();
		final Local loaded = (Local) this.lfl.loadLazyField(super.getFilial(), this.idFilial, Local.class);
		super.setFilial(loaded);
		return loaded;
	}

	@Override
	public Segmento getSegmento() {
		this.lazyLoad();
		final Segmento loaded = (Segmento) this.lfl.loadLazyField(super.getSegmento(), this.idSegmento, Segmento.class);
		super.setSegmento(loaded);
		return loaded;
	}

	@Override
	public Usuario getUsuario() {
		this.lazyLoad();
		final Usuario loaded = (Usuario) this.lfl.loadLazyField(super.getUsuario(), this.idUsuario, Usuario.class);
		super.setUsuario(loaded);
		return loaded;
	}

	/**
	 * Scalar getters load before reading, so values set by the loader are visible on the first
	 * read.
	 */
	@Override
	public String getSglTipoFilial() {
		this.lazyLoad();
		return super.getSglTipoFilial();
	}

	@Override
	public java.math.BigDecimal getDistanciaFilial() {
		this.lazyLoad();
		return super.getDistanciaFilial();
	}

	@Override
	public String getItinerarioFilial() {
		this.lazyLoad();
		return super.getItinerarioFilial();
	}

	@Override
	public byte getIdnPadrao() {
		return super.getIdnPadrao();
	}

}
