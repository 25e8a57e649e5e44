/*
 * A lazily loaded ResponsavelSinc that tracks whether any value has changed since loading. The
 * setters for the id, CodigoERP and WsVersao call lazyLoad before comparing, while the name,
 * phone, email, note and IdnResponsavel setters and every overridden getter work directly on the
 * superclass fields without loading. Every setter writes and raises modificado only when
 * TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ResponsavelSinc;

public class ResponsavelSincLazy extends ResponsavelSinc implements ILazy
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
	 * Hands the object to the attached loader once, then drops the reference so later calls do
	 * nothing.
	 */
	public void lazyLoad()
	{
		if (this.lazyLoader != null)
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
		return this.modificado;
	}

	/* Getters e Setters */
	public void setIdResponsavelSinc(long val) 
	{
		// Loading before the comparison means an id supplied by the loader is compared, not the
		// unloaded default.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdResponsavelSinc(), val))
		{
			super.setIdResponsavelSinc(val);
			this.modificado = true;
		}
	}

	public void setNome(java.lang.String val) 
	{
		// No load runs here, so the comparison uses whatever the superclass holds at this moment,
		// loaded or not.
		if (!TypeComparator.iguais(super.getNome(), val))
		{
			super.setNome(val);
			this.modificado = true;
		}
	}

	public void setTelefone(java.lang.String val) 
	{
		if (!TypeComparator.iguais(super.getTelefone(), val))
		{
			super.setTelefone(val);
			this.modificado = true;
		}
	}

	public void setEmail(java.lang.String val) 
	{
		if (!TypeComparator.iguais(super.getEmail(), val))
		{
			super.setEmail(val);
			this.modificado = true;
		}
	}

	public void setObservacao(java.lang.String val) 
	{
		if (!TypeComparator.iguais(super.getObservacao(), val))
		{
			super.setObservacao(val);
			this.modificado = true;
		}
	}

	/**
	 * Takes a byte, so only values from -128 to 127 fit this field.
	 */
	public void setIdnResponsavel(byte val) 
	{
		if (!TypeComparator.iguais(super.getIdnResponsavel(), val))
		{
			super.setIdnResponsavel(val);
			this.modificado = true;
		}
	}

	public void setCodigoERP(java.lang.String val) 
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	public void setWsVersao(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Reads the superclass field as it stands without calling lazyLoad, so before any load this
	 * returns the unloaded value.
	 */
	public java.lang.String getNome()
	{
		return super.getNome();
	}

	public java.lang.String getTelefone()
	{
		return super.getTelefone();
	}

	public java.lang.String getEmail()
	{
		return super.getEmail();
	}

	public java.lang.String getObservacao()
	{
		return super.getObservacao();
	}

	public byte getIdnResponsavel()
	{
		return super.getIdnResponsavel();
	}

}
