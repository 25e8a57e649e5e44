/*
 * Extends the PesqDestinatarios entity with deferred loading and change tracking. The loader
 * passed to setLazyLoader runs on the first call to any getter or setter overridden here. Each
 * setter loads first, compares the current and new values with TypeComparator.iguais, and sets
 * modificado only when they differ. modificado and setModificado let outside code read or reset
 * that flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesqDestinatarios;

public class PesqDestinatariosLazy extends PesqDestinatarios implements ILazy
{
	private static final long serialVersionUID = 1L;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public PesqDestinatariosLazy()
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
			// The loader is cleared only after load returns, so a successful load runs once. If
			// load throws, the field stays set and the next accessor call tries again.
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

	public void setIdPesqDestinatarios(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPesqDestinatarios(), val))
		{
			super.setIdPesqDestinatarios(val);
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

	public void setSql(byte[] val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getSql(), val))
		{
			super.setSql(val);
			modificado = true;
		}
	}

	public String getDescricao()
	{
		lazyLoad();
		return super.getDescricao();
	}

	public byte[] getSql()
	{
		lazyLoad();
		return super.getSql();
	}

}
