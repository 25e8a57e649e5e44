/*
 * Wraps a CuboProfileParamOpcao so that its data is loaded on first access and changes are
 * tracked. Each overridden getter and setter first runs the pending ILazyLoader. Setters write
 * through the superclass and set modificado only when TypeComparator reports a difference. The
 * parent CuboProfileParametro is resolved on demand from a stored id by the ILazyFieldLoader,
 * which must be set before getCuboProfileParametro is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CuboProfileParamOpcao;
import com.dorrotec.sim3g.entity.api.model.CuboProfileParametro;

/**
 * Lazy view of CuboProfileParamOpcao: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class CuboProfileParamOpcaoLazy extends CuboProfileParamOpcao implements ILazy
{
	private static final long serialVersionUID = 1L;

	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	private long idCuboProfileParametro;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl= lfl;
	}

	/**
	 * The loader is cleared only after load returns, so it runs once; if load throws, the loader
	 * stays set and the next access retries.
	 */
	public void lazyLoad()
	{
		if(lazyLoader != null)
		{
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

	public void setIdCuboProfileParamOpcao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdCuboProfileParamOpcao(), val))
		{
			super.setIdCuboProfileParamOpcao(val);

			modificado= true;
		}
	}

	public void setOrdem(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getOrdem(), val))
		{
			super.setOrdem(val);

			modificado= true;
		}
	}

	/**
	 * Stores only the key, without loading or setting modificado; getCuboProfileParametro resolves
	 * it later.
	 */
	public void setCuboProfileParametro(long idCuboProfileParametro)
	{
		this.idCuboProfileParametro= idCuboProfileParametro;
	}

	public void setCuboProfileParametro(CuboProfileParametro val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getCuboProfileParametro(), val, idCuboProfileParametro))
		{
			super.setCuboProfileParametro(val);

			// With id 7 stored and no entity, a null that counts as a change leaves the entity
			// null and the id 0, so getIdCuboProfileParametro returns 0 instead of the stale 7.
			if(val == null)
			{
				idCuboProfileParametro= 0;
			}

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

	public void setIdnAtivo(byte val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdnAtivo(), val))
		{
			super.setIdnAtivo(val);

			modificado= true;
		}
	}

	public void setValor(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getValor(), val))
		{
			super.setValor(val);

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

	/**
	 * Reads the held entity's PK when there is one, else the stored key; it never calls the field
	 * loader.
	 */
	public long getIdCuboProfileParametro()
	{
		lazyLoad();

		CuboProfileParametro entity = super.getCuboProfileParametro();

		return (entity == null ? idCuboProfileParametro : entity.getPK());
	}

	public String getDescricao()
	{
		lazyLoad();

		return super.getDescricao();
	}

	public byte getIdnAtivo()
	{
		lazyLoad();

		return super.getIdnAtivo();
	}

	public long getOrdem()
	{
		lazyLoad();

		return super.getOrdem();
	}

	public CuboProfileParametro getCuboProfileParametro()
	{
		lazyLoad();

		CuboProfileParametro field= super.getCuboProfileParametro();

		field = (CuboProfileParametro) lfl.loadLazyField(field, idCuboProfileParametro, CuboProfileParametro.class);

		// Cached through super so the loaded entity does not pass through the overriding setter
		// and set modificado.
		super.setCuboProfileParametro(field);

		return field;
	}

	public String getValor()
	{
		lazyLoad();

		return super.getValor();
	}
}
