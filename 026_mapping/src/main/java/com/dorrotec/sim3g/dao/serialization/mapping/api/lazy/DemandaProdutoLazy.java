/*
 * Wraps a DemandaProduto so that its fields load on first access and its edits are tracked. The
 * demanda and produto relations each keep an id here and an object in the superclass. The getters
 * resolve the object lazily through the ILazyFieldLoader and cache it. Setters call lazyLoad,
 * compare the new value with the current one, and set modificado only when they differ.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.sim3g.entity.api.model.DemandaProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class DemandaProdutoLazy extends DemandaProduto implements ILazy
{
	private static final long serialVersionUID = 1L;
	
	private ILazyLoader lazyLoader;
	/**
	 * Required by getDemanda and getProduto, which call it with no null check.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Fallback ids used when the superclass holds no related object; the entity setters reset them
	 * to 0 on null.
	 */
	private long idDemanda;
	private long idProduto;
	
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
	 * A successful load clears the loader so it never runs twice; an exception leaves it in place
	 * for a retry.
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
	
	/**
	 * Loading before comparing avoids judging the change against an unloaded default; an unchanged
	 * id leaves modificado as it was.
	 */
	public void setIdDemandaProduto(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdDemandaProduto(), val))
		{
			super.setIdDemandaProduto(val);
			modificado = true;
		}
	}

	public void setDemanda(long idDemanda)
	{
		this.idDemanda = idDemanda;
	}
	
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

	/**
	 * Sets only the id: no load, no comparison, no dirty flag.
	 */
	public void setProduto(long idProduto)
	{
		this.idProduto = idProduto;
	}
	
	/**
	 * Example: with idProduto 4 and setProduto(null), the object and the id are both cleared, so
	 * getIdProduto then returns 0.
	 */
	public void setProduto(Produto val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(), val, idProduto))
		{
			super.setProduto(val);
			if (val == null)
			{
				idProduto = 0;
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

	public long getIdDemanda()
	{
		lazyLoad();
		Demanda entity = super.getDemanda();
		return ((entity == null) ? this.idDemanda : entity.getPK());
	}
	
	/**
	 * Returns the held object's PK if there is one, else idProduto, without resolving the
	 * relation.
	 */
	public long getIdProduto()
	{
		lazyLoad();
		Produto entity = super.getProduto();
		return ((entity == null) ? this.idProduto : entity.getPK());
	}
	
	public Demanda getDemanda()
	{
		lazyLoad();
		Demanda ret = (Demanda) lfl.loadLazyField(super.getDemanda(), idDemanda, Demanda.class);
		super.setDemanda(ret);
		return ret;
	}

	/**
	 * Caches the loader's answer through the superclass setter, so reading a relation never marks
	 * the entity modified.
	 */
	public Produto getProduto()
	{
		lazyLoad();
		Produto ret = (Produto) lfl.loadLazyField(super.getProduto(), idProduto, Produto.class);
		super.setProduto(ret);
		return ret;
	}
}
