/*
 * Wraps Idioma so that its fields load lazily and its changes are tracked. Most getters and
 * setters call lazyLoad, which runs the whole-object loader once, before they touch the
 * superclass; the country code is the one field handled without it. Setters raise modificado only
 * when TypeComparator reports a change, and the flag is cleared only through setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Idioma;

public class IdiomaLazy extends Idioma 
	implements ILazy
	{
	private static final long serialVersionUID = 1L;
	/**
	 * Dirty flag; it starts false, and a value that compares equal to the current one leaves it
	 * untouched.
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
	 * The loader is nulled only after load returns, so later calls do nothing and a load that
	 * throws is retried on the next access.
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
	
	public void setIdIdioma(long val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdIdioma(), val)) 
			{
			super.setIdIdioma(val);
			modificado = true;
			}
		}
	
	public String getDescricao()
		{
		lazyLoad();
		return super.getDescricao();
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
	
	public String getCodigo()
		{
		lazyLoad();
		return super.getCodigo();
		}
	
	public void setCodigo(String val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) 
			{
			super.setCodigo(val);
			modificado = true;
			}
		}
	
	public byte getIdnPadrao()
		{
		lazyLoad();
		return super.getIdnPadrao();
		}
	
	public void setIdnPadrao(byte val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) 
			{
			super.setIdnPadrao(val);
			modificado = true;
			}
		}
	
	public byte[] getIcone()
		{
		lazyLoad();
		return super.getIcone();
		}
	
	public void setIcone(byte[] val)
		{
		// Loading before the comparison means the new icon is compared with the stored one rather
		// than with the unloaded state of the superclass.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIcone(), val)) 
			{
			super.setIcone(val);
			modificado = true;
			}
		}
	
	/**
	 * Read without lazyLoad, so before the full load this returns only what the superclass already
	 * holds.
	 */
	public String getSglPais()
		{
		return super.getSglPais();
		}
	
	public void setSglPais(String val)
		{
		if (!TypeComparator.iguais(super.getSglPais(), val)) 
			{
			super.setSglPais(val);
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
	
	
	}
