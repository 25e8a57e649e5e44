/*
 * Wraps HorarioLaboral, which has plain fields and four child lists but no single related entity,
 * so that its fields load lazily and its changes are tracked. The whole-object loader runs once,
 * on the first call that invokes lazyLoad. Each setter raises modificado only when TypeComparator
 * reports a different value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;

import java.util.List;

public class HorarioLaboralLazy extends HorarioLaboral 
	implements ILazy
	{
	private static final long serialVersionUID = 1L;
	/**
	 * Dirty flag, set by any setter that changes a value and cleared only through setModificado.
	 */
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	
	public void setLazyLoader(ILazyLoader loader)
		{
		this.lazyLoader = loader;
		}
		
	public void setLazyFieldLoader(ILazyFieldLoader loader)
		{
		this.lfl = loader;
		}
	
	/**
	 * The reference is nulled only after load returns, so the loader runs once when it succeeds; a
	 * load that throws leaves the loader in place for the next access.
	 */
	public void lazyLoad()
		{
		if (lazyLoader != null)
			{
			lazyLoader.load(this);
			lazyLoader = null;
			}
		}
	
	public void setModificado(boolean status)
	    {
	    modificado = status;
	    }

	public boolean modificado()
	    {
	    return modificado;
	    }
	
	public void setIdHorarioLaboral(long val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdHorarioLaboral(), val)) 
			{
			super.setIdHorarioLaboral(val);
			modificado = true;
			}
		}
	
	/**
	 * The description and start time are read and written without lazyLoad. Before the full load
	 * they reflect only what the superclass already holds, while the end time, the flags and the
	 * order do trigger the load.
	 */
	public String getDescricao()
		{
		return super.getDescricao();
		}
	
	public void setDescricao(String val)
		{
		if (!TypeComparator.iguais(super.getDescricao(), val)) 
			{
			super.setDescricao(val);
			modificado = true;
			}
		}
	
	public String getHoraInicio()
		{
		return super.getHoraInicio();
		}
	
	public void setHoraInicio(String val)
		{
		if (!TypeComparator.iguais(super.getHoraInicio(), val)) 
			{
			super.setHoraInicio(val);
			modificado = true;
			}
		}
	
	public String getHoraFim()
		{
		lazyLoad();
		return super.getHoraFim();
		}
	
	public void setHoraFim(String val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraFim(), val)) 
			{
			super.setHoraFim(val);
			modificado = true;
			}
		}
	
	public byte getIdnBancoHoras()
		{
		lazyLoad();
		return super.getIdnBancoHoras();
		}
	
	public void setIdnBancoHoras(byte val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnBancoHoras(), val)) 
			{
			super.setIdnBancoHoras(val);
			modificado = true;
			}
		}
	
	public byte getIdnHoraExtra()
		{
		lazyLoad();
		return super.getIdnHoraExtra();
		}
	
	public void setIdnHoraExtra(byte val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnHoraExtra(), val)) 
			{
			super.setIdnHoraExtra(val);
			modificado = true;
			}
		}
	
	public long getOrdem()
		{
		lazyLoad();
		return super.getOrdem();
		}
	
	public void setOrdem(long val)
		{
		// Loading before the comparison means the new value is compared with the stored one rather
		// than the unloaded default, so modificado is raised only for real changes.
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) 
			{
			super.setOrdem(val);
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

	/**
	 * Each child list getter forces the full load first, so a list is read from the superclass
	 * only after the loader has had its chance to fill it.
	 */
	public List getDiaSemanaLaboralList() 
		{ 
		lazyLoad();
		return super.getDiaSemanaLaboralList(); 
		}

	public List getUsuarioHorarioLaboralList() 
		{ 
		lazyLoad();
		return super.getUsuarioHorarioLaboralList(); 
		}

	public List getGrupoUsuHorLaboralList() 
		{ 
		lazyLoad();
		return super.getGrupoUsuHorLaboralList(); 
		}

	public List getAnsHorarioLaboralList() 
		{ 
		lazyLoad();
		return super.getAnsHorarioLaboralList(); 
		}
	
	
	}
