/*
 * Extends ParceiroTipoParceiro so the object can start with only ids and fill itself on demand,
 * while it records whether any value really changed. The id-only setters taking a long just record
 * a foreign key. All other overridden accessors first call lazyLoad, which hands the object to the
 * ILazyLoader. getTipoParceiro and getParceiro then pass the recorded key to the ILazyFieldLoader
 * to obtain the full entity. A setter that changes a value raises modificado, which callers read
 * through modificado().
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

public class ParceiroTipoParceiroLazy extends ParceiroTipoParceiro implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Dirty flag. It becomes true when a setter actually changes a value, and only setModificado
	 * sets it back.
	 */
	private boolean modificado = false;

	// controle do lazy loading
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Foreign key kept while the TipoParceiro entity is absent. getIdTipoParceiro falls back to
	 * it, and getTipoParceiro hands it to the field loader.
	 */
	private long idTipoParceiro;
	private long idParceiro;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	/**
	 * Runs the whole-object loader at most once per assigned loader. Later calls find the field
	 * null and do nothing.
	 */
	public void lazyLoad()
	{
		if (this.lazyLoader != null)
		{
			this.lazyLoader.load(this);
			// Cleared only after load returns. If load throws, the loader stays set and the next
			// accessor tries again.
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return this.modificado;
	}

	public void setIdParceiroTipoParceiro(long val)
	{
		this.lazyLoad();

		// Compared first so that assigning the value already held leaves modificado untouched.
		if (!TypeComparator.iguais(super.getIdParceiroTipoParceiro(), val))
		{
			super.setIdParceiroTipoParceiro(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the foreign id, with no lazy load and no dirty mark, so the entity can be
	 * fetched later from this key.
	 */
	public void setTipoParceiro(long val)
	{
		this.idTipoParceiro = val;
	}

	public void setTipoParceiro(TipoParceiro val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getTipoParceiro(), val, this.idTipoParceiro))
		{
			super.setTipoParceiro(val);
			
			// A null entity also resets the stored id. Otherwise getIdTipoParceiro would keep
			// returning the old key, for example 7 instead of 0.
			if (val == null)
			{
				this.idTipoParceiro = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setParceiro(long val)
	{
		this.idParceiro = val;
	}

	public void setParceiro(Parceiro val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro))
		{
			super.setParceiro(val);
			
			if (val == null)
			{
				this.idParceiro = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Gives the key without fetching the entity. It is the loaded entity's PK when one is present,
	 * else the stored id; after setTipoParceiro(7L) alone it returns 7.
	 */
	public long getIdTipoParceiro()
	{
		this.lazyLoad();

		TipoParceiro entity = super.getTipoParceiro();

		if (entity == null)
		{
			return this.idTipoParceiro;
		}

		return entity.getPK();
	}

	public long getIdParceiro()
	{
		this.lazyLoad();

		Parceiro entity = super.getParceiro();

		if (entity == null)
		{
			return this.idParceiro;
		}

		return entity.getPK();
	}

	public TipoParceiro getTipoParceiro()
	{
		this.lazyLoad();

		TipoParceiro transientEntity = super.getTipoParceiro();
		// The field loader receives the current entity and the stored id and returns the entity to
		// hand back.
		TipoParceiro persistentEntity = (TipoParceiro) this.lfl.loadLazyField(transientEntity, this.idTipoParceiro, TipoParceiro.class);

		// Written through super so that caching the fetched entity does not mark the object as
		// modified.
		super.setTipoParceiro(persistentEntity);

		return persistentEntity;
	}

	public Parceiro getParceiro()
	{
		this.lazyLoad();

		Parceiro transientEntity = super.getParceiro();
		Parceiro persistentEntity = (Parceiro) this.lfl.loadLazyField(transientEntity, this.idParceiro, Parceiro.class);

		super.setParceiro(persistentEntity);

		return persistentEntity;
	}

}
