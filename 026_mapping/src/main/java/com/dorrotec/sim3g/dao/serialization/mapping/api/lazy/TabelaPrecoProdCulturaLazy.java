/*
 * Extends TabelaPrecoProdCultura so that its data is filled in on first use. Every accessor except
 * the bare-id setters first calls lazyLoad, which hands the object to the injected ILazyLoader
 * once. Each related entity lives either as an object in the superclass or as a bare key in this
 * class. The long setters record the key, and the object getters pass that key to the
 * ILazyFieldLoader and store what it returns. Value setters raise the modificado flag only when
 * the new value differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.TabelaPrecoProdCultura;

import java.math.BigDecimal;

@SuppressWarnings("unused")
public class TabelaPrecoProdCulturaLazy extends TabelaPrecoProdCultura implements
		ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Cleared after the first load, so a non-null value means the object is not populated yet. If
	 * load throws, the field stays set and the next accessor tries again.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Key of the related TabelaPrecoProduto, used while the entity object is absent; the object
	 * setter resets it to 0 when given null.
	 */
	private long idTabelaPrecoProduto;

	private long idCultura;

	private long idNivelTecnologico;

	private ILazyFieldLoader lfl;

	/**
	 * Dirty flag, raised by any setter that changes a value and lowered only through
	 * setModificado.
	 */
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
	 * Runs the loader at most once per setLazyLoader call, because the reference is dropped right
	 * after load returns.
	 */
	public void lazyLoad()
	{
		if (this.lazyLoader != null)
		{
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	/**
	 * Loads before comparing, so an equal value is checked against the populated state and leaves
	 * modificado as it was.
	 */
	public void setIdTabelaPrecoProdCultura(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdTabelaPrecoProdCultura(), val))
		{
			super.setIdTabelaPrecoProdCultura(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores only the key, with no load, no comparison and no change to modificado.
	 */
	public void setTabelaPrecoProduto(long idTabelaPrecoProduto)
	{
		this.idTabelaPrecoProduto = idTabelaPrecoProduto;
	}

	public void setTabelaPrecoProduto(TabelaPrecoProduto val)
	{
		this.lazyLoad();
		// The comparison receives both the currently held entity and the pending key, not the
		// entity alone.
		if (!TypeComparator.iguais(super.getTabelaPrecoProduto(),
				val, this.idTabelaPrecoProduto))
		{
			super.setTabelaPrecoProduto(val);
			// Dropping the entity also drops its key; otherwise getIdTabelaPrecoProduto would keep
			// reporting the old id and getTabelaPrecoProduto would resolve it again.
			if (val == null)
			{
				this.idTabelaPrecoProduto = 0;
			}
			this.modificado = true;
		}
	}

	public void setCultura(long idCultura)
	{
		this.idCultura = idCultura;
	}

	public void setCultura(Cultura val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCultura(),
				val, this.idCultura))
		{
			super.setCultura(val);
			if (val == null)
			{
				this.idCultura = 0;
			}
			this.modificado = true;
		}
	}

	public void setNivelTecnologico(long idNivelTecnologico)
	{
		this.idNivelTecnologico = idNivelTecnologico;
	}

	public void setNivelTecnologico(NivelTecnologico val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getNivelTecnologico(),
				val, this.idNivelTecnologico))
		{
			super.setNivelTecnologico(val);
			if (val == null)
			{
				this.idNivelTecnologico = 0;
			}
			this.modificado = true;
		}
	}

	public void setQuantidadeRecomendada(BigDecimal val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeRecomendada(), val))
		{
			super.setQuantidadeRecomendada(val);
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
	 * Prefers the PK of the held entity and falls back to the stored key. For example, after
	 * setTabelaPrecoProduto(42L) with no entity it returns 42, and once an entity with PK 7 is set
	 * it returns 7.
	 */
	public long getIdTabelaPrecoProduto()
	{
		this.lazyLoad();
		TabelaPrecoProduto entity = super.getTabelaPrecoProduto();
		return entity == null ? this.idTabelaPrecoProduto : entity.getPK();
	}

	public long getIdCultura()
	{
		this.lazyLoad();
		Cultura entity = super.getCultura();
		return entity == null ? this.idCultura : entity.getPK();
	}

	public long getIdNivelTecnologico()
	{
		this.lazyLoad();
		NivelTecnologico entity = super.getNivelTecnologico();
		return entity == null ? this.idNivelTecnologico : entity.getPK();
	}

	public TabelaPrecoProduto getTabelaPrecoProduto()
	{
		this.lazyLoad();
		TabelaPrecoProduto field = super.getTabelaPrecoProduto();
		// setLazyFieldLoader must have been called first, or this line throws
		// NullPointerException. The result is stored through super, bypassing this class's setter,
		// so resolving the entity never raises modificado.
		field = (TabelaPrecoProduto) this.lfl.loadLazyField(field, this.idTabelaPrecoProduto, TabelaPrecoProduto.class);
		super.setTabelaPrecoProduto(field);
		return field;
	}

	public Cultura getCultura()
	{
		this.lazyLoad();
		Cultura field = super.getCultura();
		field = (Cultura) this.lfl.loadLazyField(field, this.idCultura, Cultura.class);
		super.setCultura(field);
		return field;
	}

	public NivelTecnologico getNivelTecnologico()
	{
		this.lazyLoad();
		NivelTecnologico field = super.getNivelTecnologico();
		field = (NivelTecnologico) this.lfl.loadLazyField(field, this.idNivelTecnologico, NivelTecnologico.class);
		super.setNivelTecnologico(field);
		return field;
	}

	public BigDecimal getQuantidadeRecomendada()
	{
		this.lazyLoad();
		return super.getQuantidadeRecomendada();
	}

	public String getCodigoERP()
	{
		this.lazyLoad();
		return super.getCodigoERP();
	}
}
