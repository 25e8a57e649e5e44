/*
 * Subclass of TipoChamadoImpacto that fills itself from a one-shot ILazyLoader when an overridden
 * accessor is first used, and records real changes in a modified flag. The entity links it to a
 * TipoImpacto and a TipoChamado, each kept as an optional object plus a stored id. The long
 * overloads of the setters fill only the id. The object overloads compare against both the object
 * and the id, and reset the id to 0 when the object is cleared. The id getters prefer the attached
 * object's PK, and the object getters resolve the object through the ILazyFieldLoader and cache it
 * in the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamadoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;

/**
 * Lazy view of TipoChamadoImpacto: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class TipoChamadoImpactoLazy extends TipoChamadoImpacto implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Tracks whether a setter stored a different value since the flag was last reset.
	 */
	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	/**
	 * Loader for the two related entities; it is used unchecked by the object getters.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Key of the TipoImpacto, used while no object is attached.
	 */
	private long idTipoImpacto;

	private long idTipoChamado;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl= lfl;
	}

	public void lazyLoad()
	{
		if(lazyLoader != null)
		{
			lazyLoader.load(this);
			// Nulled only after a successful load, so the loader runs at most once.
			lazyLoader= null;
		}
	}

	public void setModificado(boolean status)
	{
		modificado= status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	/**
	 * Fills the key only, without running lazyLoad or marking the entity modified.
	 */
	public void setTipoImpacto(long idTipoImpacto)
	{
		this.idTipoImpacto= idTipoImpacto;
	}

	public void setTipoImpacto(TipoImpacto val)
	{
		lazyLoad();

		// The current key is handed to the comparison together with both objects.
		if(!TypeComparator.iguais(super.getTipoImpacto(), val, idTipoImpacto))
		{
			super.setTipoImpacto(val);

			if(val == null)
			{
				// Keeps the key consistent with a cleared link: getIdTipoImpacto then returns 0.
				idTipoImpacto= 0;
			}

			modificado= true;
		}
	}

	public void setTipoChamado(long idTipoChamado)
	{
		this.idTipoChamado= idTipoChamado;
	}

	public void setTipoChamado(TipoChamado val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getTipoChamado(), val, idTipoChamado))
		{
			super.setTipoChamado(val);

			if(val == null)
			{
				idTipoChamado= 0;
			}

			modificado= true;
		}
	}

	public void setIdTipoChamadoImpacto(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdTipoChamadoImpacto(), val))
		{
			super.setIdTipoChamadoImpacto(val);

			modificado= true;
		}
	}

	public void setCodigoERP(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);

			modificado= true;
		}
	}

	public void setWsVersao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);

			modificado= true;
		}
	}

	public long getIdTipoImpacto()
	{
		lazyLoad();

		TipoImpacto entity = super.getTipoImpacto();

		// For example, setTipoImpacto(9L) with no object attached makes this return 9.
		return (entity == null ? idTipoImpacto : entity.getPK());
	}

	public long getIdTipoChamado()
	{
		lazyLoad();

		TipoChamado entity = super.getTipoChamado();

		return (entity == null ? idTipoChamado : entity.getPK());
	}

	public TipoImpacto getTipoImpacto()
	{
		lazyLoad();

		TipoImpacto field= super.getTipoImpacto();

		// Asks the field loader for the object, given what is held now, the key and the class.
		field = (TipoImpacto) lfl.loadLazyField(field, idTipoImpacto, TipoImpacto.class);

		// Caching through super avoids the comparing setter, so the flag does not change.
		super.setTipoImpacto(field);

		return field;
	}

	public TipoChamado getTipoChamado()
	{
		lazyLoad();

		TipoChamado field= super.getTipoChamado();

		field = (TipoChamado) lfl.loadLazyField(field, idTipoChamado, TipoChamado.class);

		// The TipoChamado is cached the same way; later calls hand the cached object back to the
		// field loader.
		super.setTipoChamado(field);

		return field;
	}
}
