/*
 * Subclass of SLA that delays filling its fields until an overridden accessor first runs the
 * pending ILazyLoader. The setters only write to the parent, and raise the modified flag, when
 * TypeComparator finds the new value different. TipoChamado and Parceiro are each kept as an
 * optional object plus a stored id. The id getters fall back to the stored id when no object is
 * attached, and the object getters resolve the object through the ILazyFieldLoader and store it
 * back in the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.chamado.SLA;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;

/**
 * Lazy view of SLA: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class SLALazy extends SLA implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Raised by a setter only on a real change; it is reset externally through setModificado.
	 */
	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	/**
	 * Resolves TipoChamado and Parceiro from their keys. The object getters use it unchecked, so
	 * it must be set before they run.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Key of the TipoChamado, used whenever the object field is null.
	 */
	private long idTipoChamado;

	private long idParceiro;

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
			// Runs once: clearing the loader after a successful load stops repeated loads on every
			// accessor.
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

	public void setIdSLA(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdSLA(), val))
		{
			super.setIdSLA(val);

			modificado= true;
		}
	}

	public void setHorasMaximo(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getHorasMaximo(), val))
		{
			super.setHorasMaximo(val);

			modificado= true;
		}
	}

	/**
	 * Stores the key only, with no loading and no change tracking.
	 */
	public void setTipoChamado(long idTipoChamado)
	{
		this.idTipoChamado= idTipoChamado;
	}

	public void setTipoChamado(TipoChamado val)
	{
		lazyLoad();

		// The stored id takes part in the comparison as a third argument.
		if(!TypeComparator.iguais(super.getTipoChamado(), val, idTipoChamado))
		{
			super.setTipoChamado(val);

			if(val == null)
			{
				// Dropping the object drops its key too, so getIdTipoChamado then yields 0.
				idTipoChamado= 0;
			}

			modificado= true;
		}
	}

	public void setParceiro(long idParceiro)
	{
		this.idParceiro= idParceiro;
	}

	public void setParceiro(Parceiro val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getParceiro(), val, idParceiro))
		{
			super.setParceiro(val);

			if(val == null)
			{
				idParceiro= 0;
			}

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

	public long getIdTipoChamado()
	{
		lazyLoad();

		TipoChamado entity = super.getTipoChamado();

		// For example, with setTipoChamado(3L) and no object attached, this returns 3; once an
		// object is attached, its PK is returned instead.
		return (entity == null ? idTipoChamado : entity.getPK());
	}

	public long getIdParceiro()
	{
		lazyLoad();

		Parceiro entity = super.getParceiro();

		return (entity == null ? idParceiro : entity.getPK());
	}

	public String getHorasMaximo()
	{
		lazyLoad();

		return super.getHorasMaximo();
	}

	public TipoChamado getTipoChamado()
	{
		lazyLoad();

		TipoChamado field= super.getTipoChamado();

		field = (TipoChamado) lfl.loadLazyField(field, idTipoChamado, TipoChamado.class);

		// Written with the parent's setter, so resolving the object keeps the modified flag as it
		// was.
		super.setTipoChamado(field);

		return field;
	}

	public Parceiro getParceiro()
	{
		lazyLoad();

		Parceiro field= super.getParceiro();

		field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);

		// The resolved Parceiro is cached without change tracking, just like the TipoChamado
		// above.
		super.setParceiro(field);

		return field;
	}
}
