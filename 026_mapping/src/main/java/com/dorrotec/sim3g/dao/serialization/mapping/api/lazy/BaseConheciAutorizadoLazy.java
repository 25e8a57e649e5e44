/*
 * Works with loaders from the persistence layer. The object can be created with only the ids of
 * its BaseConhecimento and TipoUsuario, stored by the long setters, and the related objects are
 * fetched through the field loader only when their getters are called. The caller reads and resets
 * the modified flag through modificado and setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciAutorizado;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;

/**
 * Lazy view of BaseConheciAutorizado: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class BaseConheciAutorizadoLazy extends BaseConheciAutorizado implements ILazy
{
	private static final long serialVersionUID = 1L;

	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	private long idBaseConhecimento;

	private long idTipoUsuario;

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
			// The loader is cleared only after load returns, so it runs at most once. If load
			// throws, it stays pending and the next access tries again.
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

	public void setBaseConhecimento(long idBaseConhecimento)
	{
		// Stores only the id: the pending loader is not run and modificado is not set.
		this.idBaseConhecimento= idBaseConhecimento;
	}

	public void setBaseConhecimento(BaseConhecimento val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getBaseConhecimento(), val, idBaseConhecimento))
		{
			super.setBaseConhecimento(val);

			if(val == null)
			{
				// Clears the id so that getIdBaseConhecimento returns 0 rather than the old id.
				// For example, with id 7 and a null set, the field is null and 0 is returned.
				idBaseConhecimento= 0;
			}

			modificado= true;
		}
	}

	public void setIdBaseConheciAutorizado(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdBaseConheciAutorizado(), val))
		{
			super.setIdBaseConheciAutorizado(val);

			modificado= true;
		}
	}

	public void setTipoUsuario(long idTipoUsuario)
	{
		this.idTipoUsuario= idTipoUsuario;
	}

	public void setTipoUsuario(TipoUsuario val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getTipoUsuario(), val, idTipoUsuario))
		{
			super.setTipoUsuario(val);

			if(val == null)
			{
				idTipoUsuario= 0;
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

	public long getIdBaseConhecimento()
	{
		lazyLoad();

		BaseConhecimento entity = super.getBaseConhecimento();

		// A loaded relation gives its own pk, which wins over the stored id. The stored id is not
		// updated when a non-null entity is set.
		return (entity == null ? idBaseConhecimento : entity.getPK());
	}

	public long getIdTipoUsuario()
	{
		lazyLoad();

		TipoUsuario entity = super.getTipoUsuario();

		return (entity == null ? idTipoUsuario : entity.getPK());
	}

	public BaseConhecimento getBaseConhecimento()
	{
		lazyLoad();

		BaseConhecimento field= super.getBaseConhecimento();

		// Needs setLazyFieldLoader to have been called first, because lfl is used without a null
		// check. The result goes back through super's setter, which bypasses the change check
		// here, so this load does not set modificado.
		field = (BaseConhecimento) lfl.loadLazyField(field, idBaseConhecimento, BaseConhecimento.class);

		super.setBaseConhecimento(field);

		return field;
	}

	public TipoUsuario getTipoUsuario()
	{
		lazyLoad();

		TipoUsuario field= super.getTipoUsuario();

		field = (TipoUsuario) lfl.loadLazyField(field, idTipoUsuario, TipoUsuario.class);

		super.setTipoUsuario(field);

		return field;
	}
}
