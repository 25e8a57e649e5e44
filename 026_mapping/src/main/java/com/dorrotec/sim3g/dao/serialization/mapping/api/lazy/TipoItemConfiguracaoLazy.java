/*
 * Subclass of TipoItemConfiguracao that defers filling its fields to an ILazyLoader run the first
 * time an overridden accessor is called. Setters write through to the parent, and raise a modified
 * flag, only when TypeComparator sees a different value. The superior item is another
 * TipoItemConfiguracao, kept either as an object or as a stored id. The superior's id getter
 * prefers the object's PK, and its object getter resolves the object through the ILazyFieldLoader
 * on request. The related user list is returned from the parent after the pending load has run.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoItemConfiguracao;
import java.util.List;

/**
 * Lazy view of TipoItemConfiguracao: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class TipoItemConfiguracaoLazy extends TipoItemConfiguracao implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Set by setters that store a different value; it is reset only through setModificado.
	 */
	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	/**
	 * Resolves the superior item from its key; it must be set before getTipoItemConfSuperior is
	 * called, since it is not null-checked.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Key of the superior item, used while no superior object is attached.
	 */
	private long idTipoItemConfSuperior;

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
			// Clearing after load makes every later accessor skip the load.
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

	public void setIdTipoItemConfiguracao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdTipoItemConfiguracao(), val))
		{
			super.setIdTipoItemConfiguracao(val);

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

	/**
	 * Records the superior's key without loading or change tracking.
	 */
	public void setTipoItemConfSuperior(long idTipoItemConfSuperior)
	{
		this.idTipoItemConfSuperior= idTipoItemConfSuperior;
	}

	public void setTipoItemConfSuperior(TipoItemConfiguracao val)
	{
		lazyLoad();

		// The comparison takes the stored superior key into account as well as the two objects.
		if(!TypeComparator.iguais(super.getTipoItemConfSuperior(), val, idTipoItemConfSuperior))
		{
			super.setTipoItemConfSuperior(val);

			if(val == null)
			{
				// Clearing the superior object also resets its key, so getIdTipoItemConfSuperior
				// then returns 0.
				idTipoItemConfSuperior= 0;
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

	public void setSglTipoItemConfiguracao(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getSglTipoItemConfiguracao(), val))
		{
			super.setSglTipoItemConfiguracao(val);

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

	public long getIdTipoItemConfSuperior()
	{
		lazyLoad();

		TipoItemConfiguracao entity = super.getTipoItemConfSuperior();

		// For example, after setTipoItemConfSuperior(4L) with no object attached, this returns 4.
		return (entity == null ? idTipoItemConfSuperior : entity.getPK());
	}

	public String getDescricao()
	{
		lazyLoad();

		return super.getDescricao();
	}

	public TipoItemConfiguracao getTipoItemConfSuperior()
	{
		lazyLoad();

		TipoItemConfiguracao field= super.getTipoItemConfSuperior();

		// The field loader receives the held object, the key and the class, and its result becomes
		// the new superior.
		field = (TipoItemConfiguracao) lfl.loadLazyField(field, idTipoItemConfSuperior, TipoItemConfiguracao.class);

		// Cached through super, so fetching the superior never raises the modified flag.
		super.setTipoItemConfSuperior(field);

		return field;
	}

	public byte getIdnAtivo()
	{
		lazyLoad();

		return super.getIdnAtivo();
	}

	public String getSglTipoItemConfiguracao()
	{
		lazyLoad();

		return super.getSglTipoItemConfiguracao();
	}

	/**
	 * Runs the pending load first, so the list reflects the loaded state.
	 */
	public List getUsuarioTipoItemConfigList()
	{
		lazyLoad();

		return super.getUsuarioTipoItemConfigList();
	}
}
