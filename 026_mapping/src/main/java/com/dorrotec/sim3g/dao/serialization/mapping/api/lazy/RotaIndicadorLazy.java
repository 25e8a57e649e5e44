/*
 * Lazily populated RotaIndicador holding route-level counters plus one reference to a Rota. Each
 * overridden accessor calls lazyLoad first, so the injected ILazyLoader fills the object before
 * any value is read or compared. Setters change the superclass only when TypeComparator finds a
 * difference, and then flag the object as modified. The Rota is held either as an entity or as an
 * id, and getRota resolves the id through the ILazyFieldLoader on demand.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaIndicador;

import java.util.Date;

public class RotaIndicadorLazy extends RotaIndicador implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Setters raise this flag only on an actual difference; setModificado resets it.
	 */
	private boolean modificado = false;
	/**
	 * Key of the Rota while no entity is held; setRota(long) sets it and it is zeroed when setRota
	 * receives null.
	 */
	private long idRota;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * The loader reference is dropped after one call, so repeated accessors do not load again.
	 */
	public void lazyLoad() {
		if(this.lazyLoader != null) {
		this.lazyLoader.load(this);
		this.lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	public void setIdRotaIndicador(long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getIdRotaIndicador(), val))
		{
		super.setIdRotaIndicador(val);
		this.modificado = true;
		}
	}
	
	public void setData(Date val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getData(), val))
		{
		super.setData(val);
		this.modificado = true;
		}
	}
	
	/**
	 * The boxed Long lets dia, mes and ano hold null; the comparator receives the boxed values
	 * directly.
	 */
	public void setDia(Long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getDia(), val))
		{
		super.setDia(val);
		this.modificado = true;
		}
	}
	
	public void setMes(Long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getMes(), val))
		{
		super.setMes(val);
		this.modificado = true;
		}
	}
	
	public void setAno(Long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getAno(), val))
		{
		super.setAno(val);
		this.modificado = true;
		}
	}
	
	public void setTotalLocalPrevisto(long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getTotalLocalPrevisto(), val))
		{
		super.setTotalLocalPrevisto(val);
		this.modificado = true;
		}
	}
	
	public void setTotalLocalRealizado(long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getTotalLocalRealizado(), val))
		{
		super.setTotalLocalRealizado(val);
		this.modificado = true;
		}
	}
	
	public void setTotalAtendimento(long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getTotalAtendimento(), val))
		{
		super.setTotalAtendimento(val);
		this.modificado = true;
		}
	}
	
	public void setTotalLocalForaDeRota(long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getTotalLocalForaDeRota(), val))
		{
		super.setTotalLocalForaDeRota(val);
		this.modificado = true;
		}
	}
	
	public void setPositivacaoDentroDeRota(long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getPositivacaoDentroDeRota(), val))
		{
		super.setPositivacaoDentroDeRota(val);
		this.modificado = true;
		}
	}
	
	public void setPositivacaoForaDeRota(long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getPositivacaoForaDeRota(), val))
		{
		super.setPositivacaoForaDeRota(val);
		this.modificado = true;
		}
	}
	
	public void setTempoMedioAtendimento(Long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getTempoMedioAtendimento(), val))
		{
		super.setTempoMedioAtendimento(val);
		this.modificado = true;
		}
	}
	
	public void setTempoTotalAtendimento(Long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getTempoTotalAtendimento(), val))
		{
		super.setTempoTotalAtendimento(val);
		this.modificado = true;
		}
	}
	
	public void setTotalJustificado(long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getTotalJustificado(), val))
		{
		super.setTotalJustificado(val);
		this.modificado = true;
		}
	}
	
	public void setTotalPedidos(long val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getTotalPedidos(), val))
		{
		super.setTotalPedidos(val);
		this.modificado = true;
		}
	}
	
	/**
	 * Stores the key only, with no load and no change to modificado; e.g. setRota(5L) makes
	 * getIdRota return 5 until an entity is held.
	 */
	public void setRota(long val)
	{
		this.idRota = val;
	}
	
	public void setRota(Rota val)
	{
		lazyLoad();
	// The staged id is passed as well, so a reference known only by key is considered in the
	// comparison.
	if(!TypeComparator.iguais(super.getRota(), val, this.idRota))
		{
		super.setRota(val);
		if(val == null) { this.idRota = 0; }
		this.modificado = true;
		}
	}
	
	public void setCodigoERP(String val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getCodigoERP(), val))
		{
		super.setCodigoERP(val);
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
	 * Answers from the held Rota's key or the staged id without calling the field loader.
	 */
	public long getIdRota()
	{
		lazyLoad();
		Rota entity = super.getRota();
		return entity == null ? this.idRota : entity.getPK();
	}
	
		public Rota getRota()
	{
		lazyLoad();
		Rota field = super.getRota();
		// lfl must already be injected; the loader receives the held Rota, the staged id and the
		// target class.
		field = (Rota)this.lfl.loadLazyField(field, this.idRota, Rota.class);
		// Caching through super avoids the overriding setter, so a read never marks the object
		// modified.
		super.setRota(field);
		return field;
	}
	/**
	 * Ensures the one-time load before returning the date.
	 */
	public Date getData()
	{
		lazyLoad();
		return super.getData();
	}
}
