/*
 * Extends Veiculo with a whole-object loader that runs until one load succeeds, and a dirty flag.
 * Every overridden setter and getter calls lazyLoad before touching its field, so the first access
 * of any kind triggers the full load. Setters then write through to Veiculo and set modificado
 * only when TypeComparator.iguais reports a difference. The four list getters also load first and
 * then return the superclass lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

import java.util.List;

public class VeiculoLazy extends Veiculo implements ILazy
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Whole-object loader; lazyLoad clears it after a load returns, so later calls skip loading.
     */
    private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: false at construction, true after any setter stores a changed value, and
	 * otherwise changed only through setModificado.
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
		// Nulling comes after load, so a load that throws leaves the loader in place for a retry.
		if(lazyLoader != null) { 
			this.lazyLoader.load(this);
			this.lazyLoader = null; 
		}
	}

	/**
	 * Overwrites the dirty flag directly, letting a caller clear it without changing fields.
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
	public void setIdVeiculo(final long val)
	{
        // Loading before the comparison ensures a later load cannot replace the id set here.
        lazyLoad();
        
		// Equal values leave both the field and modificado untouched.
		if(!TypeComparator.iguais(super.getIdVeiculo(), val)) {
			super.setIdVeiculo(val);
			modificado = true;
		}
	}
	
	@Override
	public void setAno(final long val)
	{
        lazyLoad();
        
		// Same pattern for the year: load, compare, and store and mark only on a difference.
		if(!TypeComparator.iguais(super.getAno(), val)) {
			super.setAno(val);
			modificado = true;
		}
	}
	
	@Override
	public void setPlaca(final String val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getPlaca(), val)) {
			super.setPlaca(val);
			modificado = true;
		}
	}
	
	@Override
	public void setRenavam(final String val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getRenavam(), val)) {
			super.setRenavam(val);
			modificado = true;
		}
	}
	
	@Override
	public void setDescricao(final String val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	@Override
	public void setCodigo(final String val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			modificado = true;
		}
	}


	/**
	 * The vehicle type code follows the same load-then-compare rule as the other setters.
	 */
	@Override
	public void setSglTipoVeiculo(final String val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getSglTipoVeiculo(), val)) {
			super.setSglTipoVeiculo(val);
			modificado = true;
		}
	}
	
	@Override
	public void setIdnAtivo(final byte val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	
	@Override
	public void setIdnVeiculoReserva(final byte val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getIdnVeiculoReserva(), val)) {
			super.setIdnVeiculoReserva(val);
			modificado = true;
		}
	}
	
	@Override
	public void setIdnVeiculoDaEmpresa(final byte val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getIdnVeiculoDaEmpresa(), val)) {
			super.setIdnVeiculoDaEmpresa(val);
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
	
	/**
	 * Any getter can be the first access and so trigger the one-time load.
	 */
	@Override
	public long getAno()
	{
        lazyLoad();
        
		return super.getAno();
	}

	@Override
	public String getPlaca()
	{
        lazyLoad();
        
		return super.getPlaca();
	}

	@Override
	public String getRenavam()
	{
        lazyLoad();
        
		return super.getRenavam();
	}

	@Override
	public String getDescricao()
	{
        lazyLoad();
        
		return super.getDescricao();
	}

	@Override
	public String getCodigo()
	{
        lazyLoad();
        
		return super.getCodigo();
	}

	@Override
	public String getSglTipoVeiculo()
	{
        lazyLoad();
        
		return super.getSglTipoVeiculo();
	}

	@Override
	public byte getIdnAtivo()
	{
        lazyLoad();
        
		return super.getIdnAtivo();
	}

	@Override
	public byte getIdnVeiculoReserva()
	{
        lazyLoad();
        
		return super.getIdnVeiculoReserva();
	}

	@Override
	public byte getIdnVeiculoDaEmpresa()
	{
        lazyLoad();
        
		return super.getIdnVeiculoDaEmpresa();
	}

	/**
	 * The lists returned are the superclass ones, read after the load; the raw List type carries
	 * no element type.
	 */
	@Override
	public List getUsuarioList()
	{
        lazyLoad();
        
		return super.getUsuarioList();
	}

	@Override
	public List getViagemPercursoList()
	{
        lazyLoad();
        
		return super.getViagemPercursoList();
	}

	@Override
	public List getPontoGpsList()
	{
        lazyLoad();
        
		return super.getPontoGpsList();
	}
	
	/**
	 * The last list getter, which also loads before returning.
	 */
	@Override
	public List getDispositivoList()
	{
        lazyLoad();
        
		return super.getDispositivoList();
	}
	
}
