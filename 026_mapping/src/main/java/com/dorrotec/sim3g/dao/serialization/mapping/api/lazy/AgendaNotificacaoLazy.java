/*
 * Wraps an AgendaNotificacao so that its fields are filled from a one-shot loader on first access
 * and edits are tracked in a modified flag. Each overridden getter, and each setter except
 * setAgenda(long), calls lazyLoad before touching the inherited state. Reads therefore see loaded
 * data, and a write cannot be undone by a load that runs afterwards. The linked Agenda is kept
 * either as an entity in the parent or as a bare id, and getAgenda turns the id into an entity
 * through the field loader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaNotificacao;

import java.util.Date;

public class AgendaNotificacaoLazy extends AgendaNotificacao implements ILazy
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Set by a setter only when the new value differs from the current one; lowered from outside
	 * through setModificado.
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
	
	public void setIdAgendaNotificacao(long val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdAgendaNotificacao(), val)) 
		{ 
			super.setIdAgendaNotificacao(val); 
			modificado = true;
		} 
	}
	
	public void setIdnNotificado(byte val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdnNotificado(), val)) 
		{ 
			super.setIdnNotificado(val); 
			modificado = true;
		} 
	}
	
	public void setSglTipoNotificacao(String val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getSglTipoNotificacao(), val)) 
		{ 
			super.setSglTipoNotificacao(val); 
			modificado = true;
		} 
	}

	public void setDestinatario(String val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getDestinatario(), val)) 
		{ 
			super.setDestinatario(val); 
			modificado = true;
		} 
	}
	
	public void setHoraNotificacao(String val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getHoraNotificacao(), val)) 
		{ 
			super.setHoraNotificacao(val); 
			modificado = true;
		} 
	}
	
	public void setDataNotificacao(Date val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getDataNotificacao(), val)) 
		{ 
			super.setDataNotificacao(val); 
			modificado = true;
		} 
	}

	/**
	 * Records only the id, with no load and no change to the modified flag; getAgenda resolves it
	 * later.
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
			if (val == null) idAgenda = 0;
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
		
		// Falls back to the stored id only while no entity is held; e.g. idAgenda 12 and no entity
		// gives 12.
		return entity == null ? idAgenda : entity.getPK();
	}
	
	public Agenda getAgenda() 
	{
		lazyLoad(); 
		
		// Requires setLazyFieldLoader to have been called first. The loaded entity is cached
		// through super.setAgenda, skipping this class's override, so resolving it does not mark
		// the object modified.
		Agenda field = (Agenda) lfl.loadLazyField(super.getAgenda(), idAgenda, Agenda.class);
		super.setAgenda(field);
		
		return field;
	}
	
	public byte getIdnNotificado() 
	{
		lazyLoad(); 
		
		return super.getIdnNotificado();
	}
	
	public String getSglTipoNotificacao() 
	{
		lazyLoad(); 
		
		return super.getSglTipoNotificacao();
	}
	
	public String getDestinatario() 
	{
		lazyLoad(); 
		
		return super.getDestinatario();
	}
	
	public String getHoraNotificacao() 
	{
		lazyLoad(); 
		
		return super.getHoraNotificacao();
	}
	
	public Date getDataNotificacao() 
	{
		lazyLoad(); 
		
		return super.getDataNotificacao();
	}
}
