/*
 * Wraps WSUsuarioSenha so its state is filled in on demand and real changes are tracked. Most
 * overridden setters and getters run the one-shot loader first, and every setter raises modificado
 * only when TypeComparator.iguais finds the value changed. The link to Usuario can be a bare long
 * key or an object. getUsuario hands both to the field loader and caches its answer in the
 * superclass field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha;

public class WSUsuarioSenhaLazy extends WSUsuarioSenha implements ILazy
{

	private static final long serialVersionUID = 1L;
	/**
	 * getUsuario calls it with no null check, so it must be set before that getter runs.
	 */
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;
	private boolean modificado = false;
	
	/**
	 * Usuario key used while no object is held; reset to 0 when the object is set to null.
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
			// Dropping the loader after its single run turns later lazyLoad calls into no-ops.
			this.lazyLoader = null;
		}
	}		
	
	public void setModificado(boolean status)
	{
		// The only way to lower the dirty flag; setters can only raise it.
		this.modificado = status;
	}
	
	public boolean modificado()
	{
		return this.modificado;
	}		
  	
 	
	//Atributo(DSC): idWSUsuarioSenha	
	@Override
	public void setIdWSUsuarioSenha(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdWSUsuarioSenha(), val))
		{
			super.setIdWSUsuarioSenha(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): senhaNova	
	@Override
	public void setSenhaNova(String val)
	{
		if (!TypeComparator.iguais(super.getSenhaNova(), val))
		{
			super.setSenhaNova(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): senhaAntiga	
	@Override
	public void setSenhaAntiga(String val)
	{
		if (!TypeComparator.iguais(super.getSenhaAntiga(), val))
		{
			super.setSenhaAntiga(val);		
			this.modificado = true;
		}
	}


	/**
	 * Key-only setter: no lazy load and no change to modificado.
	 */
	public void setUsuario(long idUsuario)
	{
		this.idUsuario = idUsuario;
	}
	
	//Atributo(ROT): usuario	
	@Override
	public void setUsuario(Usuario val)
	{
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)))
		{
			super.setUsuario(val);
			if (val == null)
			{
				// A null object also clears the key, so getIdUsuario then yields 0, not the
				// previous id.
				this.idUsuario = 0;
			}
			
			this.modificado = true;
		}
	}

	//Atributo(DSC): observacao	
	@Override
	public void setObservacao(String val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val))
		{
			super.setObservacao(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): idnProcessada	
	@Override
	public void setIdnProcessada(byte val)
	{
		this.lazyLoad();
		// Equal bytes, e.g. 1 over 1, leave modificado as it was.
		if (!TypeComparator.iguais(super.getIdnProcessada(), val))
		{
			super.setIdnProcessada(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): idnReprovada	
	@Override
	public void setIdnReprovada(byte val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnReprovada(), val))
		{
			super.setIdnReprovada(val);		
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


	public long getIdUsuario()
	{
			this.lazyLoad();

			Usuario entity = super.getUsuario();
			// Object PK first, else the stored key: after setUsuario(7L) with nothing loaded this
			// returns 7.
			return entity == null ? this.idUsuario : entity.getPK() ; 
	}

	@Override
	public Usuario getUsuario()
	{
		this.lazyLoad();
		
		Object obj = super.getUsuario();
		Usuario field = (Usuario)this.lfl.loadLazyField(obj, idUsuario, Usuario.class);
		// Goes through super.setUsuario, bypassing the override, so caching the resolved object
		// never marks the entity modified.
		super.setUsuario(field);
		
		return field;
	}





	//Atributo(DSC): senhaNova	
	@Override
	public String getSenhaNova()
	{
		return super.getSenhaNova();
	}

	//Atributo(DSC): senhaAntiga	
	@Override
	public String getSenhaAntiga()
	{
		return super.getSenhaAntiga();
	}

	//Atributo(DSC): observacao	
	@Override
	public String getObservacao()
	{
		this.lazyLoad();
		return super.getObservacao();
	}

	//Atributo(DSC): idnProcessada	
	@Override
	public byte getIdnProcessada()
	{
		this.lazyLoad();
		return super.getIdnProcessada();
	}

	//Atributo(DSC): idnReprovada	
	@Override
	public byte getIdnReprovada()
	{
		this.lazyLoad();
		return super.getIdnReprovada();
	}


		



}
