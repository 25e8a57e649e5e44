/*
 * Extends PesquisaImagem with deferred loading, change tracking and a lazily resolved link to a
 * PesquisaPergResultado. The loader given to setLazyLoader runs on the first call to most
 * overridden accessors. Setters flag the object as modified only on a real change. The linked
 * entity is held in the superclass or, until it is resolved, as the key in
 * idPesquisaPergResultado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesquisaImagem;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;

public class PesquisaImagemLazy extends PesquisaImagem implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Foreign key of the linked PesquisaPergResultado, read while the superclass holds no entity.
	 * It is reset to 0 when that entity is set to null.
	 */
	private long idPesquisaPergResultado;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public PesquisaImagemLazy()
	{
		super();
	}

	/**
	 * @param lazyLoader the lazyLoader to set
	 */
	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	/**
	 * @param lfl the lfl to set
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * @param status
	 *            the modificado to set
	 */
	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	public void setIdPesquisaImagem(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPesquisaImagem(), val))
		{
			super.setIdPesquisaImagem(val);
			modificado = true;
		}
	}

	public void setDescricao(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setImagem(byte[] val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getImagem(), val))
		{
			super.setImagem(val);
			modificado = true;
		}
	}

	public void setOrdem(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val))
		{
			super.setOrdem(val);
			modificado = true;
		}
	}

	public void setPesquisaPergResultado(PesquisaPergResultado val)
	{
		lazyLoad();
		// Both entities and the stored key go into the comparison. Passing null also zeroes the
		// key, so neither getIdPesquisaPergResultado nor the field loader still points at the old
		// row.
		if (!TypeComparator.iguais(super.getPesquisaPergResultado(), val, idPesquisaPergResultado))
		{
			super.setPesquisaPergResultado(val);
			if (val == null)
				idPesquisaPergResultado = 0;
			modificado = true;
		}
	}

	// Only keeps the foreign key; the related entity is loaded on first access.
	public void setPesquisaPergResultado(long idPesquisaPergResultado)
	{
		// Stores only the key: this does not call lazyLoad and does not set modificado.
		this.idPesquisaPergResultado = idPesquisaPergResultado;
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

	public long getIdPesquisaPergResultado()
	{
		lazyLoad();
		PesquisaPergResultado entity = super.getPesquisaPergResultado();
		// Example: with key 9 stored and no entity, this returns 9. After an entity with PK 4 is
		// set, it returns 4 whatever the key holds.
		return (entity == null) ? idPesquisaPergResultado : entity.getPK();
	}

	public PesquisaPergResultado getPesquisaPergResultado()
	{
		lazyLoad();
		PesquisaPergResultado field = super.getPesquisaPergResultado();
		// lfl must have been set through setLazyFieldLoader, or this call throws
		// NullPointerException.
		field = (PesquisaPergResultado) lfl.loadLazyField(field, idPesquisaPergResultado, PesquisaPergResultado.class);
		// Caching through the superclass setter skips the override, so loading the link never
		// marks the object modified.
		super.setPesquisaPergResultado(field);
		return field;
	}

	public String getDescricao()
	{
		lazyLoad();
		return super.getDescricao();
	}

	public byte[] getImagem()
	{
		lazyLoad();
		return super.getImagem();
	}

	public long getOrdem()
	{
		lazyLoad();
		return super.getOrdem();
	}

}
