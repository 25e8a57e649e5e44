/*
 * Extends Variavel with a whole-object loader that runs until one load succeeds, plus a dirty
 * flag. Each overridden setter writes through to Variavel and sets modificado only when
 * TypeComparator.iguais reports a difference. Some accessors call lazyLoad first: the setters for
 * the id, numeric value, active flag, ERP code and version, and the getters for the numeric value
 * and active flag. The other accessors read and write the fields as they are held.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Variavel;

import java.math.BigDecimal;
import java.util.Date;

public class VariavelLazy extends Variavel implements ILazy
{
    private static final long serialVersionUID = 1L;
    
	/**
	 * Whole-object loader; set to null by lazyLoad once load returns, after which lazyLoad does
	 * nothing.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Starts false and becomes true when an overridden setter stores a changed value; only
	 * setModificado sets it otherwise.
	 */
	private boolean modificado = false;
	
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
		// If load throws, the assignment below is skipped and the loader remains for a later
		// retry.
		if(lazyLoader != null) { 
			this.lazyLoader.load(this);
			this.lazyLoader = null; 
		}
	}
	
	/**
	 * Lets a caller clear or force the dirty flag without touching any field.
	 */
	public void setModificado(boolean status) 
	{
		modificado = status;
	}
	
	public boolean modificado()
	{
		return modificado;
	}
	
	@Override
	public void setIdVariavel(final long val)
	{
        // Loading before the comparison keeps a later load from overwriting the id just set.
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getIdVariavel(), val)) {
			super.setIdVariavel(val);
			modificado = true;
		}
	}
	
	@Override
	public void setDescricao(String val)
	{
        
        
		// No lazyLoad here: the comparison sees the current field, which before any load may not
		// match what the loader would supply.
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	@Override
	public void setNomeVariavel(String val)
	{
        
        
		if(!TypeComparator.iguais(super.getNomeVariavel(), val)) {
			super.setNomeVariavel(val);
			modificado = true;
		}
	}
	
	@Override
	public void setTipoVariavel(final String val)
	{
        
        
		if(!TypeComparator.iguais(super.getTipoVariavel(), val)) {
			super.setTipoVariavel(val);
			modificado = true;
		}
	}
	
	@Override
	public void setValorVarchar(final String val)
	{
        
        
		if(!TypeComparator.iguais(super.getValorVarchar(), val)) {
			super.setValorVarchar(val);
			modificado = true;
		}
	}
	
	@Override
	public void setValorData(final Date val)
	{
        
        
		if(!TypeComparator.iguais(super.getValorData(), val)) {
			super.setValorData(val);
			modificado = true;
		}
	}
	
	@Override
	public void setValorNumero(final BigDecimal val)
	{
        // Loads first so the numeric value is compared against its loaded state.
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getValorNumero(), val)) {
			super.setValorNumero(val);
			modificado = true;
		}
	}
	
	@Override
	public void setIdnAtivo(byte val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	
	@Override
	public void setSglModulo(final String val)
	{
        
        
		if(!TypeComparator.iguais(super.getSglModulo(), val)) {
			super.setSglModulo(val);
			modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(final String val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(final long val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	@Override
	public String getDescricao()
	{
        
        
		return super.getDescricao();
	}

	@Override
	public String getNomeVariavel()
	{
        
        
		return super.getNomeVariavel();
	}

	@Override
	public String getTipoVariavel()
	{
        
        
		return super.getTipoVariavel();
	}

	@Override
	public String getValorVarchar()
	{
        
        
		return super.getValorVarchar();
	}

	@Override
	public Date getValorData()
	{
        
        
		return super.getValorData();
	}

	@Override
	public BigDecimal getValorNumero()
	{
        // Reading the numeric value can trigger the one-time full load.
        lazyLoad();
        
		return super.getValorNumero();
	}

	@Override
	public byte getIdnAtivo()
	{
        lazyLoad();
        
		return super.getIdnAtivo();
	}

	@Override
	public String getSglModulo()
	{
        
        
		// Returns the module code as held, without triggering a load.
		return super.getSglModulo();
	}

}
