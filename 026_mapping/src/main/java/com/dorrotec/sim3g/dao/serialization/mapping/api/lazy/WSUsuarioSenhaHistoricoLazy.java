/*
 * Wraps WSUsuarioSenhaHistorico so its state is filled in on first use and real changes are
 * tracked. The plain-value setters and getters run the one-shot loader first, and setters raise
 * modificado only when the new value differs. The link to Usuario is held either as a bare long
 * key or as an object. getUsuario passes both to the field loader and caches its answer in the
 * superclass field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenhaHistorico;

import java.util.Date;

public class WSUsuarioSenhaHistoricoLazy extends WSUsuarioSenhaHistorico implements ILazy
{

	private static final long serialVersionUID = 1L;
	/**
	 * Called without a null check in getUsuario, so it has to be set before that getter is used.
	 */
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;
	/**
	 * Raised by setters only on a real change; setModificado is the only way to lower it.
	 */
	private boolean modificado = false;
	
	/**
	 * Key of the related Usuario while no object is held; reset to 0 when the object is set to
	 * null.
	 */
	private long idUsuario;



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
		if (this.lazyLoader != null)
		{
			this.lazyLoader.load(this);
			// Nulling the loader makes lazyLoad a no-op from the second call on.
			this.lazyLoader = null;
		}
	}		
	
	public void setModificado(boolean status)
	{
		this.modificado = status;
	}
	
	public boolean modificado()
	{
		return this.modificado;
	}		
  	
 	
	//Atributo(DSC): idWSUsuarioSenhaHistorico	
	@Override
	public void setIdWSUsuarioSenhaHistorico(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdWSUsuarioSenhaHistorico(), val))
		{
			super.setIdWSUsuarioSenhaHistorico(val);		
			this.modificado = true;
		}
	}


	/**
	 * Stores just the key, leaving modificado unchanged.
	 */
	public void setUsuario(long idUsuario)
	{
		this.idUsuario = idUsuario;
	}
	
	//Atributo(ROT): usuario	
	@Override
	public void setUsuario(Usuario val)
	{
		if (!(TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)))
		{
			super.setUsuario(val);
			if (val == null)
			{
				// Clearing the key keeps getIdUsuario from returning the old id once the object is
				// gone, e.g. 0 instead of 42.
				this.idUsuario = 0;
			}
			
			this.modificado = true;
		}
	}

	//Atributo(DSC): senha	
	@Override
	public void setSenha(String val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSenha(), val))
		{
			super.setSenha(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): dataAlteracao	
	@Override
	public void setDataAlteracao(Date val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDataAlteracao(), val))
		{
			super.setDataAlteracao(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): horaAlteracao	
	@Override
	public void setHoraAlteracao(String val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getHoraAlteracao(), val))
		{
			super.setHoraAlteracao(val);		
			this.modificado = true;
		}
	}

	//Atributo(FIX): sglOrigem	
	@Override
	public void setSglOrigem(String val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSglOrigem(), val))
		{
			super.setSglOrigem(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): wsVersao	
	@Override
	public void setWsVersao(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): codigoERP	
	@Override
	public void setCodigoERP(String val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);		
			this.modificado = true;
		}
	}


	public long getIdUsuario()
	{
			Usuario entity = super.getUsuario();
			// The object's PK wins over the stored key; with no object held, a key of 42 set
			// through setUsuario(long) comes back as 42.
			return entity == null ? this.idUsuario : entity.getPK() ; 
	}

	@Override
	public Usuario getUsuario()
	{
		
		Object obj = super.getUsuario();
		Usuario field = (Usuario)this.lfl.loadLazyField(obj, idUsuario, Usuario.class);
		// super.setUsuario skips the override, so caching the loaded object does not mark the
		// entity modified.
		super.setUsuario(field);
		
		return field;
	}







	//Atributo(DSC): senha	
	@Override
	public String getSenha()
	{
		// Loads state first so the getter never reads an unfilled field.
		this.lazyLoad();
		return super.getSenha();
	}

	//Atributo(DSC): dataAlteracao	
	@Override
	public Date getDataAlteracao()
	{
		this.lazyLoad();
		return super.getDataAlteracao();
	}

	//Atributo(DSC): horaAlteracao	
	@Override
	public String getHoraAlteracao()
	{
		this.lazyLoad();
		return super.getHoraAlteracao();
	}

	//Atributo(FIX): sglOrigem	
	@Override
	public String getSglOrigem()
	{
		this.lazyLoad();
		return super.getSglOrigem();
	}


		



}
