/*
 * Wraps a SafraCultura so that an ILazyLoader fills it on first access, and setters set modificado
 * only when a value really changes. Safra and Cultura are held as superclass objects or as ids
 * here. getIdSafra and getIdCultura read whichever exists, and getSafra and getCultura resolve the
 * id through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;

public class SafraCulturaLazy extends SafraCultura implements ILazy {
	private static final long serialVersionUID = 1L;
	
	private long idCultura;
	private long idSafra;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is dropped after one call that returns normally, so repeated accessor calls load
	 * at most once.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(final boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdSafraCultura(final long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdSafraCultura(), val))
		{
			super.setIdSafraCultura(val);
			this.modificado = true;
		}
	}

	/**
	 * Records just the Safra id; it neither loads nor marks the object modified.
	 */
	public void setSafra(final long idSafra) {
		this.idSafra = idSafra;
	}

	@Override
	public void setSafra(final Safra val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSafra(), val, this.idSafra))
		{
			super.setSafra(val);
			// Only a null Safra resets the id to 0; with a real Safra, getIdSafra reads its PK
			// instead of the stale id.
			if (val == null) this.idSafra = 0;
			this.modificado = true;
		}
	}

	public void setCultura(final long idCultura) {
		this.idCultura = idCultura;
	}

	@Override
	public void setCultura(final Cultura val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCultura(), val, this.idCultura))
		{
			super.setCultura(val);
			if (val == null) this.idCultura = 0;
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(final String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(final long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Falls back to the stored id only while no Safra object is present.
	 */
	public long getIdSafra() {
		lazyLoad();
		Safra entity = super.getSafra();
		return entity == null ? this.idSafra : entity.getPK();
	}

	public long getIdCultura() {
		lazyLoad();
		Cultura entity = super.getCultura();
		return entity == null ? this.idCultura : entity.getPK();
	}

	@Override
	public Safra getSafra() {
		lazyLoad();
		Safra field = super.getSafra();
		// Needs lfl to be set, or this throws NullPointerException. The resolved Safra is written
		// back with super.setSafra, so reading it leaves modificado unchanged.
		field = (Safra)this.lfl.loadLazyField(field, this.idSafra, Safra.class);
		super.setSafra(field);
		return field;
	}

	@Override
	public Cultura getCultura() {
		lazyLoad();
		Cultura field = super.getCultura();
		field = (Cultura)this.lfl.loadLazyField(field, this.idCultura, Cultura.class);
		super.setCultura(field);
		return field;
	}
}
