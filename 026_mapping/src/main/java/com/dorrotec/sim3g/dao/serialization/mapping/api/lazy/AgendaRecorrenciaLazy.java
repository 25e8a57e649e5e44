/*
 * Wraps an AgendaRecorrencia so that its fields are filled from a loader on first access and edits
 * are tracked. Overridden getters and the value setters call lazyLoad first, and the loader is
 * dropped after it runs once. The owning Agenda may be held as an entity in the parent or as a
 * bare id given through setAgenda(long). getIdAgenda reports whichever applies, and getAgenda
 * resolves the id through the field loader. Each value setter stores a value and raises the
 * modified flag only when the comparison reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;

import java.util.Date;

public class AgendaRecorrenciaLazy extends AgendaRecorrencia implements ILazy
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts false; setters only ever set it to true, so lowering it is left to setModificado.
	 */
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private long idAgenda;
	
	public void setLazyLoader(ILazyLoader lazyLoader) 
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) 
	{
		this.lfl = lfl;
	}
	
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
	
	public void setIdAgendaRecorrencia(long val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdAgendaRecorrencia(), val)) 
		{ 
			super.setIdAgendaRecorrencia(val); 
			modificado = true;
		} 
	}

	/**
	 * Plain assignment with no lazyLoad, so it can be called while the object is still unloaded
	 * without triggering the loader.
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
			// With a null entity, idAgenda is reset so the relation reads as id 0 rather than the
			// previous key.
			if (val == null) idAgenda = 0;
			modificado = true; 
		} 
	}
	
	public void setModoRepeticao(long val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getModoRepeticao(), val)) 
		{ 
			super.setModoRepeticao(val); 
			modificado = true;
		} 
	}
	
	public void setRepeteCada(long val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getRepeteCada(), val)) 
		{ 
			super.setRepeteCada(val); 
			modificado = true;
		} 
	}
	
	public void setDataTermina(Date val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getDataTermina(), val)) 
		{ 
			super.setDataTermina(val); 
			modificado = true;
		} 
	}
	
	public void setQuantidadeTermino(long val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getQuantidadeTermino(), val)) 
		{ 
			super.setQuantidadeTermino(val); 
			modificado = true;
		} 
	}
	
	public void setDiaMes(String val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getDiaMes(), val)) 
		{ 
			super.setDiaMes(val); 
			modificado = true;
		} 
	}
	
	public void setSemanaMes(String val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getSemanaMes(), val)) 
		{ 
			super.setSemanaMes(val); 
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
		
		// E.g. after setAgenda(4) with no entity held, this returns 4.
		return entity == null ? idAgenda : entity.getPK();
	}
	
	public Agenda getAgenda() 
	{
		lazyLoad(); 
		
		// Needs setLazyFieldLoader beforehand. The result is cached via super.setAgenda, bypassing
		// the override, so resolving the relation neither reruns the comparison nor marks the
		// object modified.
		Agenda field = (Agenda) lfl.loadLazyField(super.getAgenda(), idAgenda, Agenda.class);
		super.setAgenda(field);
		
		return field;
	}
	
	public long getModoRepeticao() 
	{
		lazyLoad(); 
		
		return super.getModoRepeticao();
	}
	
	public long getRepeteCada() 
	{
		lazyLoad(); 
		
		return super.getRepeteCada();
	}
	
	public Date getDataTermina() 
	{
		lazyLoad(); 
		
		return super.getDataTermina();
	}
	
	public long getQuantidadeTermino() 
	{
		lazyLoad(); 
		
		return super.getQuantidadeTermino();
	}
	
	public String getDiaMes() 
	{
		lazyLoad(); 
		
		return super.getDiaMes();
	}
	
	public String getSemanaMes() 
	{
		lazyLoad(); 
		
		return super.getSemanaMes();
	}
}
