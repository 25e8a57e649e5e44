/*
 * Wraps a CuboProfileParametro so that its data is loaded on first access and edits are tracked by
 * a dirty flag. Before reading or writing a field, each overridden accessor runs the one-shot
 * ILazyLoader. The CuboProfile, CuboTipoDado and CuboTipoComponente references each keep a raw key
 * that can be set without loading. The getId methods answer from a held entity or from that key,
 * and the entity getters ask the ILazyFieldLoader to resolve the key and cache the result. Setters
 * mark modificado only when TypeComparator finds the value changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CuboProfile;
import com.dorrotec.sim3g.entity.api.model.CuboProfileParametro;
import com.dorrotec.sim3g.entity.api.model.CuboTipoComponente;
import com.dorrotec.sim3g.entity.api.model.CuboTipoDado;
import java.util.List;

/**
 * Lazy view of CuboProfileParametro: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class CuboProfileParametroLazy extends CuboProfileParametro implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Becomes true when a setter stores a differing value; only setModificado sets it back to
	 * false.
	 */
	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Keys of the three referenced entities, read when the entity object is not held and passed to
	 * the field loader to fetch it.
	 */
	private long idCuboProfile;

	private long idCuboTipoDado;

	private long idCuboTipoComponente;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl= lfl;
	}

	/**
	 * Runs load at most once: the loader is dropped only after load returns, so a failed load is
	 * retried on the next access.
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

	public void setIdCuboProfileParametro(long val)
	{
		// Loading before the comparison means the new value is checked against the loaded state,
		// and the pending load has already run when this value is written.
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdCuboProfileParametro(), val))
		{
			super.setIdCuboProfileParametro(val);

			modificado= true;
		}
	}

	public void setIdnObrigatorio(byte val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdnObrigatorio(), val))
		{
			super.setIdnObrigatorio(val);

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

	public void setDescricao(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);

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

	public void setLimiteFaixaParametro(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getLimiteFaixaParametro(), val))
		{
			super.setLimiteFaixaParametro(val);

			modificado= true;
		}
	}

	public void setNomeTabelaOrigem(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getNomeTabelaOrigem(), val))
		{
			super.setNomeTabelaOrigem(val);

			modificado= true;
		}
	}

	public void setNomeColunaOrigem(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getNomeColunaOrigem(), val))
		{
			super.setNomeColunaOrigem(val);

			modificado= true;
		}
	}

	/**
	 * Takes the raw key only: no load, no comparison, and modificado stays as it was.
	 */
	public void setCuboProfile(long idCuboProfile)
	{
		this.idCuboProfile= idCuboProfile;
	}

	public void setCuboProfile(CuboProfile val)
	{
		lazyLoad();

		// The stored key is also passed to the comparison, so a reference known only by its id
		// takes part in the check.
		if(!TypeComparator.iguais(super.getCuboProfile(), val, idCuboProfile))
		{
			super.setCuboProfile(val);

			// A null reference also clears the key, so getIdCuboProfile then returns 0; a non-null
			// entity keeps the old key, but getIdCuboProfile reads the entity's PK instead.
			if(val == null)
			{
				idCuboProfile= 0;
			}

			modificado= true;
		}
	}

	public void setCuboTipoDado(long idCuboTipoDado)
	{
		this.idCuboTipoDado= idCuboTipoDado;
	}

	public void setCuboTipoDado(CuboTipoDado val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getCuboTipoDado(), val, idCuboTipoDado))
		{
			super.setCuboTipoDado(val);

			if(val == null)
			{
				idCuboTipoDado= 0;
			}

			modificado= true;
		}
	}

	public void setCuboTipoComponente(long idCuboTipoComponente)
	{
		this.idCuboTipoComponente= idCuboTipoComponente;
	}

	public void setCuboTipoComponente(CuboTipoComponente val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getCuboTipoComponente(), val, idCuboTipoComponente))
		{
			super.setCuboTipoComponente(val);

			if(val == null)
			{
				idCuboTipoComponente= 0;
			}

			modificado= true;
		}
	}

	public void setNomeParametro(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getNomeParametro(), val))
		{
			super.setNomeParametro(val);

			modificado= true;
		}
	}

	public void setInstrucaoWhere(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getInstrucaoWhere(), val))
		{
			super.setInstrucaoWhere(val);

			modificado= true;
		}
	}

	public void setInstrucaoParametro(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getInstrucaoParametro(), val))
		{
			super.setInstrucaoParametro(val);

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
	 * Prefers the PK of the held entity: with key 5 stored and an entity with PK 9 held, the
	 * result is 9. No field loading happens here.
	 */
	public long getIdCuboProfile()
	{
		lazyLoad();

		CuboProfile entity = super.getCuboProfile();

		return (entity == null ? idCuboProfile : entity.getPK());
	}

	public long getIdCuboTipoDado()
	{
		lazyLoad();

		CuboTipoDado entity = super.getCuboTipoDado();

		return (entity == null ? idCuboTipoDado : entity.getPK());
	}

	public long getIdCuboTipoComponente()
	{
		lazyLoad();

		CuboTipoComponente entity = super.getCuboTipoComponente();

		return (entity == null ? idCuboTipoComponente : entity.getPK());
	}

	public byte getIdnObrigatorio()
	{
		lazyLoad();

		return super.getIdnObrigatorio();
	}

	public byte getIdnAtivo()
	{
		lazyLoad();

		return super.getIdnAtivo();
	}

	public String getDescricao()
	{
		lazyLoad();

		return super.getDescricao();
	}

	public long getOrdem()
	{
		lazyLoad();

		return super.getOrdem();
	}

	public String getLimiteFaixaParametro()
	{
		lazyLoad();

		return super.getLimiteFaixaParametro();
	}

	public String getNomeTabelaOrigem()
	{
		lazyLoad();

		return super.getNomeTabelaOrigem();
	}

	public String getNomeColunaOrigem()
	{
		lazyLoad();

		return super.getNomeColunaOrigem();
	}

	public CuboProfile getCuboProfile()
	{
		lazyLoad();

		CuboProfile field= super.getCuboProfile();

		// The field loader is dereferenced directly, so setLazyFieldLoader must have been called
		// or this throws NullPointerException.
		field = (CuboProfile) lfl.loadLazyField(field, idCuboProfile, CuboProfile.class);

		// Stored via super so caching the fetched entity does not count as a modification.
		super.setCuboProfile(field);

		return field;
	}

	public CuboTipoDado getCuboTipoDado()
	{
		lazyLoad();

		CuboTipoDado field= super.getCuboTipoDado();

		field = (CuboTipoDado) lfl.loadLazyField(field, idCuboTipoDado, CuboTipoDado.class);

		super.setCuboTipoDado(field);

		return field;
	}

	public CuboTipoComponente getCuboTipoComponente()
	{
		lazyLoad();

		CuboTipoComponente field= super.getCuboTipoComponente();

		field = (CuboTipoComponente) lfl.loadLazyField(field, idCuboTipoComponente, CuboTipoComponente.class);

		super.setCuboTipoComponente(field);

		return field;
	}

	/**
	 * Only triggers the pending load; the list itself comes straight from the superclass.
	 */
	public List getCuboProfileParamOpcaoList()
	{
		lazyLoad();

		return super.getCuboProfileParamOpcaoList();
	}

	public String getNomeParametro()
	{
		lazyLoad();

		return super.getNomeParametro();
	}

	public String getInstrucaoWhere()
	{
		lazyLoad();

		return super.getInstrucaoWhere();
	}

	public String getInstrucaoParametro()
	{
		lazyLoad();

		return super.getInstrucaoParametro();
	}
}
