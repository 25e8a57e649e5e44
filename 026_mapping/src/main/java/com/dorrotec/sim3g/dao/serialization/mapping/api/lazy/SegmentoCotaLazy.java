/*
 * Wraps a SegmentoCota entity so its data can be filled in on first use and every real change is
 * flagged. An ILazyLoader, when set, runs once through lazyLoad, which each setter and foreign-key
 * getter calls first. The Segmento and Cota links can start as bare ids via the long-typed
 * setters, and the entity getters pass the current object and cached id to the ILazyFieldLoader
 * and keep what it returns. Setters write to the superclass only when TypeComparator.iguais
 * reports a difference, and then set modificado, which callers read with modificado() and reset
 * with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoCota;

public class SegmentoCotaLazy extends SegmentoCota implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Set to true by any setter that changes a value; only setModificado puts it back to false.
	 */
	private boolean modificado = false;
	/**
	 * Foreign-key ids held for when the related entity is not loaded; reset to 0 when the matching
	 * entity setter accepts null.
	 */
	private long idSegmento;
	private long idCota;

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
		// Nulling the loader after it runs turns later calls into a null check, so the load
		// happens at most once per loader set.
		if(lazyLoader != null)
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
	
	//id
	public void setIdSegmentoCota(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdSegmentoCota(), val)) 
		{
			super.setIdSegmentoCota(val);
			modificado = true;
		}
	}
	
	//FK
	public void setSegmento(long idSegmento) 
	{
		this.idSegmento = idSegmento;
	}
	
	@Override
	public void setSegmento(Segmento val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
			super.setSegmento(val);
			if(val == null) 
				idSegmento = 0;
			modificado = true;
		}
	}
	
	//FK
	public void setCota(long idCota) 
	{
		this.idCota = idCota;
	}
	
	@Override
	public void setCota(Cota val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCota(), val, idCota)) {
			super.setCota(val);
			if(val == null) 
				idCota = 0;
			modificado = true;
		}
	}
	
	//string
	public void setCodigoERP(String val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) 
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	//long
	public void setWsVersao(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) 
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}

	
	//métodos getIdFK
	public long getIdSegmento() 
	{
		lazyLoad();
		Segmento entity = super.getSegmento();
		return (entity == null) ? idSegmento : entity.getPK();
	}
	
	public long getIdCota() 
	{
		lazyLoad();
		Cota entity = super.getCota();
		return (entity == null) ? idCota : entity.getPK();
	}
	
	//métodos getFKField
	public Segmento getSegmento()
	{
		lazyLoad();
		Segmento field = super.getSegmento();
		field = (Segmento)lfl.loadLazyField(field, idSegmento, Segmento.class);
		super.setSegmento(field);
		
		return field;
	}
	
	public Cota getCota()
	{
		lazyLoad();
		Cota field = super.getCota();
		field = (Cota)lfl.loadLazyField(field, idCota, Cota.class);
		super.setCota(field);
		
		return field;
	}
}
