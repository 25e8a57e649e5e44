/*
 * Wraps an ItemConfVincItemConf, which holds two ItemConfiguracao references, so that its fields
 * load on first access and edits are tracked. Each reference has its own key field, which the long
 * overloads set without loading. The getId methods answer from the held entity's PK or from that
 * key, and the entity getters resolve the key through the ILazyFieldLoader and cache the result.
 * Every setter runs the one-shot ILazyLoader first and sets modificado only on a real change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfVincItemConf;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;

/**
 * Lazy view of ItemConfVincItemConf: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class ItemConfVincItemConfLazy extends ItemConfVincItemConf implements ILazy
{
	private static final long serialVersionUID = 1L;

	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Separate keys for the two references; because both references share a type, keeping the keys
	 * apart is what lets each getter fetch its own entity.
	 */
	private long idItemConfiguracao;

	private long idItemConfVinculado;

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
			// Dropped only after load returns, so one successful load serves every later access.
			lazyLoader.load(this);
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

	public void setIdItemConfVincItemConf(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdItemConfVincItemConf(), val))
		{
			super.setIdItemConfVincItemConf(val);

			modificado= true;
		}
	}

	/**
	 * Key only: no load, no comparison and no change to modificado.
	 */
	public void setItemConfiguracao(long idItemConfiguracao)
	{
		this.idItemConfiguracao= idItemConfiguracao;
	}

	public void setItemConfiguracao(ItemConfiguracao val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getItemConfiguracao(), val, idItemConfiguracao))
		{
			super.setItemConfiguracao(val);

			// With key 12 stored, a setItemConfiguracao(null) judged a change empties both the
			// entity and the key, so getIdItemConfiguracao returns 0.
			if(val == null)
			{
				idItemConfiguracao= 0;
			}

			modificado= true;
		}
	}

	public void setItemConfVinculado(long idItemConfVinculado)
	{
		this.idItemConfVinculado= idItemConfVinculado;
	}

	public void setItemConfVinculado(ItemConfiguracao val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getItemConfVinculado(), val, idItemConfVinculado))
		{
			super.setItemConfVinculado(val);

			if(val == null)
			{
				idItemConfVinculado= 0;
			}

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

	public long getIdItemConfiguracao()
	{
		lazyLoad();

		ItemConfiguracao entity = super.getItemConfiguracao();

		return (entity == null ? idItemConfiguracao : entity.getPK());
	}

	public long getIdItemConfVinculado()
	{
		lazyLoad();

		ItemConfiguracao entity = super.getItemConfVinculado();

		return (entity == null ? idItemConfVinculado : entity.getPK());
	}

	public ItemConfiguracao getItemConfiguracao()
	{
		lazyLoad();

		ItemConfiguracao field= super.getItemConfiguracao();

		// Passes the key for this reference, not idItemConfVinculado; setLazyFieldLoader must have
		// been called first.
		field = (ItemConfiguracao) lfl.loadLazyField(field, idItemConfiguracao, ItemConfiguracao.class);

		// Cached through super so the lookup does not mark the object modified.
		super.setItemConfiguracao(field);

		return field;
	}

	public ItemConfiguracao getItemConfVinculado()
	{
		lazyLoad();

		ItemConfiguracao field= super.getItemConfVinculado();

		field = (ItemConfiguracao) lfl.loadLazyField(field, idItemConfVinculado, ItemConfiguracao.class);

		super.setItemConfVinculado(field);

		return field;
	}

	public byte getIdnAtivo()
	{
		lazyLoad();

		return super.getIdnAtivo();
	}
}
