/*
 * Wraps an AgendaLocalPromotora so its fields are filled on first use and edits are tracked. A
 * loader given through setLazyLoader runs from the first overridden getter or value setter and is
 * then dropped. Agenda and Local may be held as bare ids, set through the long overloads, and
 * turned into entities by the field loader when their getters are called. Setters store a value
 * and raise the modified flag only when the comparison reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaLocalPromotora;
import com.dorrotec.sim3g.entity.api.model.Local;

public class AgendaLocalPromotoraLazy extends AgendaLocalPromotora implements ILazy
{
	private static final long serialVersionUID = 1L;
	
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private long idAgenda;
	private long idLocal;
	
	public void setLazyLoader(ILazyLoader lazyLoader) 
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) 
	{
		this.lfl = lfl;
	}
	
	/**
	 * Clearing the loader after load makes later calls do nothing; if load throws, the loader
	 * stays set and the next access retries.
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
	
	public void setIdAgendaLocalPromotora(long val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdAgendaLocalPromotora(), val)) 
		{ 
			super.setIdAgendaLocalPromotora(val); 
			modificado = true;
		} 
	}

	/**
	 * Stores only the id, without loading or marking the object modified.
	 */
	public void setAgenda(long idAgenda) 
	{
		this.idAgenda = idAgenda;
	}
	
	public void setAgenda(Agenda val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getAgenda(), val, idAgenda)) 
		{ 
			super.setAgenda(val);
			// Zeroing the id on null stops getIdAgenda and getAgenda from falling back to a stale
			// id.
			if (val == null) idAgenda = 0;
			modificado = true; 
		} 
	}
	
	public void setLocal(long idLocal) 
	{
		this.idLocal = idLocal;
	}
	
	public void setLocal(Local val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) 
		{ 
			super.setLocal(val);
			if (val == null) idLocal = 0;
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
	
	public long getIdAgenda() 
	{
		lazyLoad();
		
		Agenda entity = super.getAgenda();
		
		// Example: idAgenda 7 with no entity returns 7; once an entity with key 9 is held, it
		// returns 9.
		return entity == null ? idAgenda : entity.getPK();
	}
	
	public long getIdLocal() 
	{
		lazyLoad();
		
		Local entity = super.getLocal();
		
		return entity == null ? idLocal : entity.getPK();
	}
	
	public Agenda getAgenda() 
	{
		lazyLoad(); 
		
		Agenda field = (Agenda) lfl.loadLazyField(super.getAgenda(), idAgenda, Agenda.class);
		super.setAgenda(field);
		
		return field;
	}
	
	public Local getLocal() 
	{
		lazyLoad(); 
		
		Local field = (Local) lfl.loadLazyField(super.getLocal(), idLocal, Local.class);
		super.setLocal(field);
		
		return field;
	}
}
