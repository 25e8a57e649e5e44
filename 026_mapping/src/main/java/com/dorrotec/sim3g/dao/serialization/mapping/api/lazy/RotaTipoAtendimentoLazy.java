/*
 * Wraps a RotaTipoAtendimento with the same load-once, change-tracking scheme: accessors run the
 * ILazyLoader at most once, the Rota and TipoAtendimento relations are held as a superclass object
 * or a stored id, and setters set modificado only on a real change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

public class RotaTipoAtendimentoLazy extends RotaTipoAtendimento implements ILazy {
	private static final long serialVersionUID = 1L;
	
	private long idRota;
	private long idTipoAtendimento;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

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
	public void setIdRotaTipoAtendimento(final long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdRotaTipoAtendimento(), val))
		{
			super.setIdRotaTipoAtendimento(val);
			this.modificado = true;
		}
	}

	/**
	 * Does not call lazyLoad, unlike the other setters here. If the loader has not run yet, the
	 * comparison is made against the superclass value as it stands, and the loader still runs on
	 * the next call to another accessor.
	 */
	@Override
	public void setIdnPadrao(final byte val) {
		if (!TypeComparator.iguais(super.getIdnPadrao(), val))
		{
			super.setIdnPadrao(val);
			this.modificado = true;
		}
	}

	public void setRota(final long idRota) {
		this.idRota = idRota;
	}

	@Override
	public void setRota(final Rota val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRota(), val, this.idRota))
		{
			super.setRota(val);
			// Resetting the id keeps getIdRota and getRota from falling back to the previous id
			// once the reference is cleared.
			if (val == null) this.idRota = 0;
			this.modificado = true;
		}
	}

	public void setTipoAtendimento(final long idTipoAtendimento) {
		this.idTipoAtendimento = idTipoAtendimento;
	}

	@Override
	public void setTipoAtendimento(final TipoAtendimento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoAtendimento(), val, this.idTipoAtendimento))
		{
			super.setTipoAtendimento(val);
			if (val == null) this.idTipoAtendimento = 0;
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
	 * Returns the loaded Rota's PK when there is one, else the id stored by setRota(long), which
	 * is 0 if it was never set or has been cleared.
	 */
	public long getIdRota() {
		lazyLoad();
		Rota entity = super.getRota();
		return entity == null ? this.idRota : entity.getPK();
	}

	public long getIdTipoAtendimento() {
		lazyLoad();
		TipoAtendimento entity = super.getTipoAtendimento();
		return entity == null ? this.idTipoAtendimento : entity.getPK();
	}

	@Override
	public Rota getRota() {
		lazyLoad();
		Rota field = super.getRota();
		// lfl must be set before this call. The resolved value is written with super.setRota, so
		// it does not mark the object modified.
		field = (Rota)this.lfl.loadLazyField(field, this.idRota, Rota.class);
		super.setRota(field);
		return field;
	}

	@Override
	public TipoAtendimento getTipoAtendimento() {
		lazyLoad();
		TipoAtendimento field = super.getTipoAtendimento();
		field = (TipoAtendimento)this.lfl.loadLazyField(field, this.idTipoAtendimento, TipoAtendimento.class);
		super.setTipoAtendimento(field);
		return field;
	}

	/**
	 * Reads the superclass value without calling lazyLoad.
	 */
	@Override
	public byte getIdnPadrao() {
		byte field = super.getIdnPadrao();
		return field;
	}
}
