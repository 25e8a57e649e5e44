/*
 * Wraps an AgendaPrioridade so that its fields are filled from a loader on first access and edits
 * are recorded in a modified flag. Overridden getters and setters call lazyLoad first; the loader
 * runs once and is then discarded. Setters compare the new value with the current one and only on
 * a difference store it and raise the flag, so repeated equal writes leave the object unmodified.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;

public class AgendaPrioridadeLazy extends AgendaPrioridade implements ILazy
{
	private static final long serialVersionUID = 1L;
	
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	public void setLazyLoader(ILazyLoader lazyLoader) 
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) 
	{
		this.lfl = lfl;
	}
	
	/**
	 * Load, then clear: a second call does nothing, and a failing load leaves the loader in place
	 * for a retry.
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
	
	/**
	 * Even the id goes through lazyLoad first, so the loaded id cannot later replace the value set
	 * here.
	 */
	public void setIdAgendaPrioridade(long val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdAgendaPrioridade(), val)) 
		{ 
			super.setIdAgendaPrioridade(val); 
			modificado = true;
		} 
	}
	
	public void setDescricao(String val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getDescricao(), val)) 
		{ 
			super.setDescricao(val); 
			modificado = true;
		} 
	}
	
	public void setCor(String val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getCor(), val)) 
		{ 
			super.setCor(val); 
			modificado = true;
		} 
	}
	
	public void setIdnAtivo(byte val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) 
		{ 
			super.setIdnAtivo(val);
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
	
	public String getDescricao() 
	{
		lazyLoad(); 
		
		return super.getDescricao();
	}
	
	public String getCor() 
	{
		lazyLoad(); 
		
		return super.getCor();
	}
	
	public byte getIdnAtivo() 
	{
		lazyLoad(); 
		
		return super.getIdnAtivo();
	}
}
