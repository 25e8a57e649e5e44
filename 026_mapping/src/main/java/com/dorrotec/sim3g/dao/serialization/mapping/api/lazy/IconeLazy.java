/*
 * Wraps Icone so that some of its fields load lazily and its changes are tracked. Only the two
 * byte-array fields and the ERP code and version setters trigger the one-shot whole-object loader.
 * The active flag, description, code and context fields are read and written straight from the
 * superclass. Each setter raises modificado only when TypeComparator reports the new value as
 * different from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Icone;

public class IconeLazy extends Icone 
	implements ILazy
	{
	private static final long serialVersionUID = 1L;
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
	 * Runs the loader once and then drops it, so repeated byte-array reads do not reload; if load
	 * throws, the loader is kept and tried again on the next access.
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
	
	public void setIdIcone(long val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdIcone(), val)) 
			{
			super.setIdIcone(val);
			modificado = true;
			}
		}
	
	/**
	 * No lazyLoad here: before the full load this returns the superclass value as it stands, and
	 * the matching setter compares against that same value.
	 */
	public byte getIdnAtivo()
		{
		return super.getIdnAtivo();
		}
	
	public void setIdnAtivo(byte val)
		{
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) 
			{
			super.setIdnAtivo(val);
			modificado = true;
			}
		}
	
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
	
	public String getCodigo()
		{
		return super.getCodigo();
		}
	
	public void setCodigo(String val)
		{
		if (!TypeComparator.iguais(super.getCodigo(), val)) 
			{
			super.setCodigo(val);
			modificado = true;
			}
		}
	
	public byte[] getImagem()
		{
		lazyLoad();
		return super.getImagem();
		}
	
	public void setImagem(byte[] val)
		{
		// Loading first means the incoming image is compared with what was stored rather than with
		// the unloaded state, so modificado reflects the stored data.
		lazyLoad();
		if (!TypeComparator.iguais(super.getImagem(), val)) 
			{
			super.setImagem(val);
			modificado = true;
			}
		}
	
	public byte[] getConsulta()
		{
		lazyLoad();
		return super.getConsulta();
		}
	
	public void setConsulta(byte[] val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getConsulta(), val)) 
			{
			super.setConsulta(val);
			modificado = true;
			}
		}
	
	public String getSglContexto()
		{
		return super.getSglContexto();
		}
	
	public void setSglContexto(String val)
		{
		if (!TypeComparator.iguais(super.getSglContexto(), val)) 
			{
			super.setSglContexto(val);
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
