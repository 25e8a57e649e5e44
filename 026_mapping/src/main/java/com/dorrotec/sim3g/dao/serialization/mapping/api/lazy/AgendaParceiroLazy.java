/*
 * Wraps an AgendaParceiro, linking an Agenda and a Parceiro, so its fields are filled on first use
 * and edits are tracked. The value setters and getters run the loader set through setLazyLoader
 * once. The long overloads of setAgenda and setParceiro record bare ids. getIdAgenda and
 * getIdParceiro report those ids until an entity is present, and getAgenda and getParceiro hand
 * them to the field loader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class AgendaParceiroLazy extends AgendaParceiro implements ILazy
{
	private static final long serialVersionUID = 1L;
	
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private long idAgenda;
	private long idParceiro;
	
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
	
	public void setIdAgendaParceiro(long val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdAgendaParceiro(), val)) 
		{ 
			super.setIdAgendaParceiro(val); 
			modificado = true;
		} 
	}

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
			// Resetting the id when the entity is cleared makes getIdAgenda return 0 rather than
			// the old key.
			if (val == null) idAgenda = 0;
			modificado = true; 
		} 
	}
	
	public void setParceiro(long idParceiro) 
	{
		this.idParceiro = idParceiro;
	}
	
	public void setParceiro(Parceiro val) 
	{
		lazyLoad();
		
		// Only a real difference replaces the Parceiro and marks the object modified; an equal
		// value leaves the flag untouched.
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) 
		{ 
			super.setParceiro(val);
			if (val == null) idParceiro = 0;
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
		
		return entity == null ? idAgenda : entity.getPK();
	}
	
	public long getIdParceiro() 
	{
		lazyLoad();
		
		Parceiro entity = super.getParceiro();
		
		// A held Parceiro's key takes precedence over idParceiro; e.g. idParceiro 3 plus an entity
		// with key 5 yields 5.
		return entity == null ? idParceiro : entity.getPK();
	}
	
	public Agenda getAgenda() 
	{
		lazyLoad(); 
		
		Agenda field = (Agenda) lfl.loadLazyField(super.getAgenda(), idAgenda, Agenda.class);
		super.setAgenda(field);
		
		return field;
	}
	
	public Parceiro getParceiro() 
	{
		lazyLoad(); 
		
		// The loaded value is written back through super.setParceiro, so the next call passes the
		// held entity to the field loader.
		Parceiro field = (Parceiro) lfl.loadLazyField(super.getParceiro(), idParceiro, Parceiro.class);
		super.setParceiro(field);
		
		return field;
	}
}
