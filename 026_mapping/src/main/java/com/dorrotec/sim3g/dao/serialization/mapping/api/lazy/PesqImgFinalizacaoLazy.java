/*
 * Extends PesqImgFinalizacao with deferred loading and change tracking. The loader injected
 * through setLazyLoader runs on the first call to any getter or setter overridden here, and it
 * runs only once if it succeeds. Each setter marks the object modified only when
 * TypeComparator.iguais reports that the new value differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesqImgFinalizacao;

public class PesqImgFinalizacaoLazy extends PesqImgFinalizacao implements ILazy
{
	private static final long serialVersionUID = 1L;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public PesqImgFinalizacaoLazy()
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
			// This call comes before the loader is cleared, so a load that throws leaves the
			// loader in place to be retried on the next accessor call.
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
		// Setters only ever set the flag to true, so in this class this method is the only way to
		// clear it.
		this.modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	public void setIdPesqImgFinalizacao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPesqImgFinalizacao(), val))
		{
			super.setIdPesqImgFinalizacao(val);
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

	public void setSglTipoImagem(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoImagem(), val))
		{
			super.setSglTipoImagem(val);
			modificado = true;
		}
	}

	public void setIdnPadrao(byte val)
	{
		// Loading first means the comparison sees the value as it is after the loader ran. For
		// example, if the loaded value is 1 and 1 is passed, nothing is stored and the flag keeps
		// its previous state.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val))
		{
			super.setIdnPadrao(val);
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

	public String getSglTipoImagem()
	{
		lazyLoad();
		return super.getSglTipoImagem();
	}

	public byte getIdnPadrao()
	{
		lazyLoad();
		return super.getIdnPadrao();
	}

}
