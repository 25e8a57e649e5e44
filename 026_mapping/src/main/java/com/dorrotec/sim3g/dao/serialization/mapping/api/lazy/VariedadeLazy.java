/*
 * Extends Variedade with a whole-object loader that runs until one load succeeds, a dirty flag,
 * and by-id resolution of the related Cultura. Setters change the field and set modificado only
 * when TypeComparator.iguais reports a difference; the id, cycle, description, Cultura, ERP code
 * and version setters call lazyLoad first. The Cultura is kept either as an entity or as
 * idCultura: getCultura resolves the id through the field loader, which must be set beforehand,
 * and caches the result.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

public class VariedadeLazy extends Variedade implements ILazy
{
    private static final long serialVersionUID = 1L;
    
	/**
	 * Whole-object loader, set to null by lazyLoad after it completes so it runs only once when it
	 * succeeds.
	 */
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
	
	public void lazyLoad()
	{
		// If load throws, the loader is not cleared and the next call tries again.
		if(lazyLoader != null) { 
			this.lazyLoader.load(this);
			this.lazyLoader = null; 
		}
	}
	
	/**
	 * Lets a caller reset or force the dirty flag directly.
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
	public void setIdVariedade(long val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getIdVariedade(), val)) {
			super.setIdVariedade(val);
			modificado = true;
		}
	}
	
	@Override
	public void setIdnPadrao(byte val)
	{
        
        
		// No lazyLoad here, so the value compared is whatever the field holds now.
		if(!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}
	
	@Override
	public void setIdnExportaVariedade(final byte val)
	{
        
        
		if(!TypeComparator.iguais(super.getIdnExportaVariedade(), val)) {
			super.setIdnExportaVariedade(val);
			modificado = true;
		}
	}
	
	@Override
	public void setCiclo(long val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getCiclo(), val)) {
			super.setCiclo(val);
			modificado = true;
		}
	}
	
	@Override
	public void setDescricao(String val)
	{
        lazyLoad();
        
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	@Override
	public void setIdnAtivo(byte val)
	{
        
        
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	
	/**
	 * Id of the related Cultura, used whenever no Cultura object is held.
	 */
	private long idCultura;
	
	/**
	 * Stores the id without touching the entity or modificado.
	 */
	public void setCultura(long idCultura)
	{
		this.idCultura = idCultura;
	}
	
	@Override
	public void setCultura(Cultura val)
	{
        lazyLoad();
        
		// The stored id takes part in the comparison; when the Cultura is cleared to null the id
		// is reset to 0, so getIdCultura returns 0 afterwards.
		if(!TypeComparator.iguais(super.getCultura(), val, this.idCultura)) {
			super.setCultura(val);
			if(val == null) {
				this.idCultura = 0;
			}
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
	
    public long getIdCultura()
    {
        // Loading first means the entity or id read below reflects the loaded state.
        lazyLoad();
        
        Cultura entity = super.getCultura();
        // Prefers the held entity's PK; for example, with idCultura 4 and no entity the result is
        // 4.
        return entity == null ? this.idCultura : entity.getPK();
    }

	@Override
	public Cultura getCultura()
	{
        lazyLoad();
        
		Cultura field = super.getCultura();
		// Resolves through the field loader with the stored id and writes back via super, so the
		// read does not set modificado.
		field = (Cultura)lfl.loadLazyField(field, this.idCultura, Cultura.class);
		super.setCultura(field);
		return field;
	}

	@Override
	public byte getIdnPadrao()
	{
        
        
		// Returned as held; no load is triggered for this flag, nor for getIdnExportaVariedade and
		// getIdnAtivo below.
		return super.getIdnPadrao();
	}

	@Override
	public byte getIdnExportaVariedade()
	{
        
        
		return super.getIdnExportaVariedade();
	}

	@Override
	public long getCiclo()
	{
        lazyLoad();
        
		return super.getCiclo();
	}

	@Override
	public String getDescricao()
	{
        lazyLoad();
        
		return super.getDescricao();
	}

	@Override
	public byte getIdnAtivo()
	{
        
        
		return super.getIdnAtivo();
	}

}
