/*
 * Wraps a WsConfigConsNotaFiscal entity, which has only plain value fields, so that it is filled
 * in on first access and its changes are tracked. A one-shot ILazyLoader runs on the first
 * lazyLoad call. The String and long accessors call lazyLoad first, while the three byte flag
 * accessors read and write the superclass directly. Each setter writes through and sets modificado
 * only when TypeComparator.iguais reports that the old and new values differ. The field loader is
 * stored but not used by any code in this class.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsNotaFiscal;

public class WsConfigConsNotaFiscalLazy extends WsConfigConsNotaFiscal implements ILazy  
{ 
	private static final long serialVersionUID = 1L; 
	
	private ILazyLoader lazyLoader; 
	private ILazyFieldLoader lfl; 
	private boolean modificado = false; 
   
	public void setLazyLoader(ILazyLoader lazyLoader) 
	{ 
		this.lazyLoader = lazyLoader; 
	} 

	public void setLazyFieldLoader(ILazyFieldLoader lfl) 
	{ 
		this.lfl = lfl; 
	} 
	
	/**
	 * After the loader's load returns, it is set to null. Every later call is then a no-op until
	 * setLazyLoader installs a new one.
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
		this.modificado = status; 
	} 
	
	public boolean modificado() 
	{ 
		return modificado; 
	} 

	/**
	 * Comparing before writing means that re-setting an equal value leaves modificado unchanged.
	 */
	public void setIdWsConfigConsNotaFiscal(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdWsConfigConsNotaFiscal(), val))
		{
			super.setIdWsConfigConsNotaFiscal(val);
			this.modificado = true;
		}
	}

	public void setChave(String val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getChave(), val))
		{
			super.setChave(val);
			this.modificado = true;
		}
	}

	public void setContexto(String val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getContexto(), val))
		{
			super.setContexto(val);
			this.modificado = true;
		}
	}

	public void setLabel(String val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getLabel(), val))
		{
			super.setLabel(val);
			this.modificado = true;
		}
	}

	/**
	 * The byte flag setters skip lazyLoad, so they compare against the value present before any
	 * pending bulk load runs.
	 */
	public void setIdnExibirColuna(byte val) 
	{
		if(!TypeComparator.iguais(super.getIdnExibirColuna(), val))
		{
			super.setIdnExibirColuna(val);
			this.modificado = true;
		}
	}

	public void setIdnExibirFiltro(byte val) 
	{
		if(!TypeComparator.iguais(super.getIdnExibirFiltro(), val))
		{
			super.setIdnExibirFiltro(val);
			this.modificado = true;
		}
	}

	public void setIdnVisivel(byte val) 
	{
		if(!TypeComparator.iguais(super.getIdnVisivel(), val))
		{
			super.setIdnVisivel(val);
			this.modificado = true;
		}
	}

	public void setLinha(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getLinha(), val))
		{
			super.setLinha(val);
			this.modificado = true;
		}
	}

	public void setColuna(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getColuna(), val))
		{
			super.setColuna(val);
			this.modificado = true;
		}
	}

	public void setCodigoErp(String val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoErp(), val))
		{
			super.setCodigoErp(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}


	/**
	 * Triggers the bulk load first so that a not-yet-loaded instance returns loaded data instead
	 * of an unset field.
	 */
	public String getChave() 
	{
		lazyLoad(); 
		
		return super.getChave();
	}

	public String getContexto() 
	{
		lazyLoad(); 
		
		return super.getContexto();
	}

	public String getLabel() 
	{
		lazyLoad(); 
		
		return super.getLabel();
	}

	/**
	 * Returns the flag without triggering the bulk load, matching its setter.
	 */
	public byte getIdnExibirColuna() 
	{
		return super.getIdnExibirColuna();
	}

	public byte getIdnExibirFiltro() 
	{
		return super.getIdnExibirFiltro();
	}

	public byte getIdnVisivel() 
	{
		return super.getIdnVisivel();
	}

	public long getLinha() 
	{
		lazyLoad(); 
		
		return super.getLinha();
	}

	public long getColuna() 
	{
		lazyLoad(); 
		
		return super.getColuna();
	}

 
}
