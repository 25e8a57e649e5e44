/*
 * Wraps a DemandaProdConcorr so that its fields are filled in on first access and changes are
 * tracked. It covers two relations, the demanda and the competing product. Each has an id recorded
 * here and an object kept by the superclass. The relation getters resolve the object through the
 * ILazyFieldLoader and cache it without marking the entity dirty. Value setters call lazyLoad,
 * compare with TypeComparator.iguais, and raise modificado only on a real change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.sim3g.entity.api.model.DemandaProdConcorr;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;

public class DemandaProdConcorrLazy extends DemandaProdConcorr implements ILazy
{
	private static final long serialVersionUID = 1L;
	
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getDemanda or getProdutoConcorrente is called; both dereference it
	 * directly.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Ids recorded by the long setters; they are cleared to 0 when the matching object is set to
	 * null.
	 */
	private long idDemanda;
	private long idProdutoConcorrente;
	
	private boolean modificado = false;
			
	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}
		
	/**
	 * Runs the loader at most once per assignment; the field is nulled only after load returns, so
	 * a failed load is retried on the next access.
	 */
	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader = null;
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
	
	public void setIdDemandaProdConcorr(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdDemandaProdConcorr(), val))
		{
			super.setIdDemandaProdConcorr(val);
			modificado = true;
		}
	}

	/**
	 * Stores the id only, with no load and no dirty flag, so loaders can wire the reference
	 * quietly.
	 */
	public void setDemanda(long idDemanda)
	{
		this.idDemanda = idDemanda;
	}
	
	/**
	 * The pending idDemanda goes into the comparison too. A null val clears it, so getIdDemanda
	 * returns 0 afterwards.
	 */
	public void setDemanda(Demanda val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDemanda(), val, idDemanda))
		{
			super.setDemanda(val);
			if (val == null)
			{
				idDemanda = 0;
			}
			modificado = true;
		}
	}

	public void setProdutoConcorrente(long idProdutoConcorrente)
	{
		this.idProdutoConcorrente = idProdutoConcorrente;
	}
	
	public void setProdutoConcorrente(ProdutoConcorrente val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getProdutoConcorrente(), val, idProdutoConcorrente))
		{
			super.setProdutoConcorrente(val);
			if (val == null)
			{
				idProdutoConcorrente = 0;
			}
			modificado = true;
		}
	}

	public void setCodigoERP(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Uses the held object's PK when one exists, otherwise the stored id, and never triggers the
	 * field loader.
	 */
	public long getIdDemanda()
	{
		lazyLoad();
		Demanda entity = super.getDemanda();
		return ((entity == null) ? this.idDemanda : entity.getPK());
	}
	
	public long getIdProdutoConcorrente()
	{
		lazyLoad();
		ProdutoConcorrente entity = super.getProdutoConcorrente();
		return ((entity == null) ? this.idProdutoConcorrente : entity.getPK());
	}
	
	/**
	 * The resolved object is written through the superclass setter, so caching it leaves
	 * modificado unchanged.
	 */
	public Demanda getDemanda()
	{
		lazyLoad();
		Demanda ret = (Demanda) lfl.loadLazyField(super.getDemanda(), idDemanda, Demanda.class);
		super.setDemanda(ret);
		return ret;
	}

	public ProdutoConcorrente getProdutoConcorrente()
	{
		lazyLoad();
		ProdutoConcorrente ret = (ProdutoConcorrente) lfl.loadLazyField(super.getProdutoConcorrente(), idProdutoConcorrente, ProdutoConcorrente.class);
		super.setProdutoConcorrente(ret);
		return ret;
	}
}
