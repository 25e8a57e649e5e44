/*
 * Subclass of TipoSitBasConhecimento that has its fields filled by an ILazyLoader the first time
 * an overridden getter or setter runs. Each overridden setter loads first, compares the new value
 * with the current one through TypeComparator, and raises the modified flag only if they differ.
 * The class holds no related-entity fields, so every overridden accessor works directly on the
 * parent's scalar values.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSitBasConhecimento;

/**
 * Lazy view of TipoSitBasConhecimento: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class TipoSitBasConhecimentoLazy extends TipoSitBasConhecimento implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * True after any setter stored a different value; cleared through setModificado.
	 */
	private boolean modificado= false;

	/**
	 * Pending loader; nulled after its single successful run.
	 */
	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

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
		// Overridden accessors call this first, so they never act on unloaded defaults.
		if(lazyLoader != null)
		{
			lazyLoader.load(this);
			// Nulled after load finishes, so it runs once; if load throws, the next accessor tries
			// again.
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

	public void setOrdem(long val)
	{
		lazyLoad();

		// For example, when ordem is 2 after loading, setOrdem(3) stores 3 and raises the flag,
		// while setOrdem(2) does nothing.
		if(!TypeComparator.iguais(super.getOrdem(), val))
		{
			super.setOrdem(val);

			modificado= true;
		}
	}

	public void setSglTipoSitBasConhecimento(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getSglTipoSitBasConhecimento(), val))
		{
			super.setSglTipoSitBasConhecimento(val);

			modificado= true;
		}
	}

	public void setIdTipoSitBasConhecimento(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdTipoSitBasConhecimento(), val))
		{
			super.setIdTipoSitBasConhecimento(val);

			modificado= true;
		}
	}

	public void setDescricao(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);

			modificado= true;
		}
	}

	public void setCor(String val)
	{
		lazyLoad();

		// Equal strings, as judged by TypeComparator, leave both the colour and the flag
		// unchanged.
		if(!TypeComparator.iguais(super.getCor(), val))
		{
			super.setCor(val);

			modificado= true;
		}
	}

	public void setIdnAtivo(byte val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdnAtivo(), val))
		{
			super.setIdnAtivo(val);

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

	public long getOrdem()
	{
		// Loads before reading, so the first read already sees the loaded value.
		lazyLoad();

		return super.getOrdem();
	}

	public String getSglTipoSitBasConhecimento()
	{
		lazyLoad();

		return super.getSglTipoSitBasConhecimento();
	}

	public String getDescricao()
	{
		lazyLoad();

		return super.getDescricao();
	}

	public String getCor()
	{
		lazyLoad();

		return super.getCor();
	}

	public byte getIdnAtivo()
	{
		lazyLoad();

		return super.getIdnAtivo();
	}
}
