/*
 * Wraps a CampoTipo so its scalar fields are filled in by an injected ILazyLoader on first access,
 * and tracks edits in the modificado flag. The loader runs once, from lazyLoad, and is then
 * dropped. Setters mark the object modified only when the new value differs from the current one.
 * Descricao is read and written without triggering the load, while the other accessors load first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;

public class CampoTipoLazy extends CampoTipo implements ILazy
{
	private static final long serialVersionUID=1;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Set to true only by a setter whose value actually changed; setModificado can clear it.
	 */
	private boolean modificado=false;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader=lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl=lfl;
	}
	
	/**
	 * Clearing the loader after a successful load makes later calls no-ops; if load throws, the
	 * loader stays and the next access retries.
	 */
	public void lazyLoad()
	{
		if(lazyLoader!=null)
		{
			lazyLoader.load(this);
			lazyLoader=null;
		}
	}

	public void setModificado(boolean status)
	{
		this.modificado=status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	@Override
	public void setIdCampoTipo(long val)
	{
		lazyLoad();
		// Loading before the comparison means the new id is compared with the loaded value rather
		// than an unfilled default.
		if(!TypeComparator.iguais(super.getIdCampoTipo(), val))
		{
			super.setIdCampoTipo(val);
			modificado=true;
		}
	}
	
	@Override
	public void setDescricao(String val) 
	{
		if(!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);
			modificado=true;
		}
	}

	@Override
	public void setObservacao(String val)
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getObservacao(), val))
		{
			super.setObservacao(val);
			modificado=true;
		}
	}
	
	@Override
	public void setSglCampoTipo(String val)
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglCampoTipo(), val))
		{
			super.setSglCampoTipo(val);
			modificado=true;
		}
	}
	
	/**
	 * Codigo ERP Info
	 */
	@Override
	public void setCodigoERP(String val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado=true;
		}
	}

	
	/**
	 * Versao WS Info
	 */
	@Override
	public void setWsVersao(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado=true;
		}
	}

	
	
	// ------------------------------- GETERS ---------------------------------------------------------------------------------

	
	@Override
	public String getDescricao()
	{
		return super.getDescricao();
	}
	
	@Override
	public String getObservacao()
	{
		// Triggers the pending load so the returned observacao reflects the loaded state.
		lazyLoad();
		return super.getObservacao();
	}
	
	@Override
	public String getSglCampoTipo()
	{
		lazyLoad();
		return super.getSglCampoTipo();
	}
}
