/*
 * Extends PesqTemplateImg so that an injected loader runs on the first call to any getter or
 * setter overridden here, and then does not run again after it succeeds. Each setter stores a new
 * value and sets modificado only when TypeComparator.iguais reports a difference, so writing back
 * an unchanged value never marks the object as changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesqTemplateImg;

public class PesqTemplateImgLazy extends PesqTemplateImg implements ILazy
{
	private static final long serialVersionUID = 1L;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public PesqTemplateImgLazy()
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
			// The loader is cleared after a successful load, so later accessor calls skip it. If
			// load throws, the loader stays set and the next call retries.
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

	public void setIdPesqTemplateImg(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPesqTemplateImg(), val))
		{
			super.setIdPesqTemplateImg(val);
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

	/**
	 * TypeComparator.iguais decides whether two arrays count as equal. Only when it reports a
	 * difference is the new array stored and the object marked modified.
	 */
	public void setImagem(byte[] val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getImagem(), val))
		{
			super.setImagem(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val))
		{
			super.setIdnAtivo(val);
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

	/**
	 * Getters load too, so reading idnAtivo on a fresh instance first runs the loader. If no
	 * loader was ever set, the value stays as the superclass holds it.
	 */
	public byte getIdnAtivo()
	{
		lazyLoad();
		return super.getIdnAtivo();
	}

}
