/*
 * Wraps an AgendaSituacao so that its fields are filled from a one-shot loader on first access and
 * edits are tracked in a modified flag. Overridden getters and setters call lazyLoad before
 * reading or writing the parent's state. Each setter stores a value and raises the flag only when
 * the comparison reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;

public class AgendaSituacaoLazy extends AgendaSituacao implements ILazy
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
	 * The loader is discarded only after load returns, so an exception leaves it set and the next
	 * accessor tries again.
	 */
	public void lazyLoad() 
	{
		if (lazyLoader != null) 
		{
			lazyLoader.load(this); 
			lazyLoader = null;
		}
	}

	/**
	 * Only way to lower the flag; setters only ever raise it.
	 */
	public void setModificado(boolean status) 
	{
		modificado = status;
	}

	public boolean modificado() 
	{
		return modificado;
	}
	
	public void setIdAgendaSituacao(long val) 
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdAgendaSituacao(), val)) 
		{ 
			super.setIdAgendaSituacao(val); 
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
	
	public void setIdnPadrao(byte val) 
	{
		lazyLoad();
		
		// An equal value is ignored, so writing back what was loaded does not mark the object
		// modified.
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) 
		{ 
			super.setIdnPadrao(val);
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
	
	public byte getIdnPadrao() 
	{
		lazyLoad(); 
		
		return super.getIdnPadrao();
	}
	
	public byte getIdnAtivo() 
	{
		lazyLoad(); 
		
		return super.getIdnAtivo();
	}
}
