/*
 * Wraps a RomaneioEntrega so that its plain values are filled in on first access and its Romaneio
 * and Local references are fetched on demand from stored ids. Every overridden accessor first
 * calls lazyLoad, which runs the injected ILazyLoader once and then drops it. Setters write
 * through to the superclass only when TypeComparator reports a difference, and only then raise the
 * modificado flag, so the flag tracks real changes rather than every call. The long overloads
 * record a reference's id without loading it, and the entity getters pass that id to the
 * ILazyFieldLoader, which must be set before they are called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.RomaneioEntrega;

import java.math.BigDecimal;
import java.util.Date;

public class RomaneioEntregaLazy extends RomaneioEntrega implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Cleared after its first load call, so a null value means the object is already populated or
	 * never needed loading.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * The entity getters use this without a null check, so it must be injected before getRomaneio
	 * or getLocalFilial runs.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag raised only by a setter that actually changed a value; setModificado lets the
	 * owner clear it.
	 */
	private boolean modificado = false;
	/**
	 * Id of the Local reference while only its key is known; it is reset to 0 when the entity is
	 * set to null.
	 */
	private long idLocalFilial;
	private long idRomaneio;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Runs the loader at most once: nulling it afterwards turns every later accessor call into a
	 * cheap null check.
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
	
	public void setIdRomaneioEntrega(long val)
	{
		// Loading first means the comparison and the write act on loaded state rather than on
		// unloaded defaults.
		lazyLoad();
	if(!TypeComparator.iguais(super.getIdRomaneioEntrega(), val))
		{
		super.setIdRomaneioEntrega(val);
		this.modificado = true;
		}
	}
	
	/**
	 * Records only the id, with no load, no comparison and no change to modificado, so restoring a
	 * reference by key does not count as an edit. E.g. setRomaneio(42L) makes getIdRomaneio return
	 * 42 while no Romaneio entity is held.
	 */
	public void setRomaneio(long val)
	{
		this.idRomaneio = val;
	}
	
	public void setRomaneio(Romaneio val)
	{
		lazyLoad();
	// The stored id is passed along with both entities, so the comparator also sees a reference
	// that is known only by key.
	if(!TypeComparator.iguais(super.getRomaneio(), val, this.idRomaneio))
		{
		super.setRomaneio(val);
		// Clearing the id makes getIdRomaneio return 0 and stops getRomaneio from passing the old
		// key to the field loader.
		if(val == null) { this.idRomaneio = 0; }
		this.modificado = true;
		}
	}
	
	public void setLocalFilial(long val)
	{
		this.idLocalFilial = val;
	}
	
	public void setLocalFilial(Local val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial))
		{
		super.setLocalFilial(val);
		if(val == null) { this.idLocalFilial = 0; }
		this.modificado = true;
		}
	}
	
	public void setDataRecebimento(Date val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getDataRecebimento(), val))
		{
		super.setDataRecebimento(val);
		this.modificado = true;
		}
	}
	
	public void setHoraRecebimento(String val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getHoraRecebimento(), val))
		{
		super.setHoraRecebimento(val);
		this.modificado = true;
		}
	}
	
	public void setVeiculo(String val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getVeiculo(), val))
		{
		super.setVeiculo(val);
		this.modificado = true;
		}
	}
	
	public void setNumeroDocumentoRomaneio(String val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getNumeroDocumentoRomaneio(), val))
		{
		super.setNumeroDocumentoRomaneio(val);
		this.modificado = true;
		}
	}
	
	public void setNomeTransportador(String val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getNomeTransportador(), val))
		{
		super.setNomeTransportador(val);
		this.modificado = true;
		}
	}
	
	public void setQuantidadeBruta(BigDecimal val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getQuantidadeBruta(), val))
		{
		super.setQuantidadeBruta(val);
		this.modificado = true;
		}
	}
	
	public void setPercentualImpureza(BigDecimal val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getPercentualImpureza(), val))
		{
		super.setPercentualImpureza(val);
		this.modificado = true;
		}
	}
	
	public void setPercentualUmidade(BigDecimal val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getPercentualUmidade(), val))
		{
		super.setPercentualUmidade(val);
		this.modificado = true;
		}
	}
	
	public void setPercentualQuebra(BigDecimal val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getPercentualQuebra(), val))
		{
		super.setPercentualQuebra(val);
		this.modificado = true;
		}
	}
	
	public void setPercentualOutros(BigDecimal val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getPercentualOutros(), val))
		{
		super.setPercentualOutros(val);
		this.modificado = true;
		}
	}
	
	public void setValorPh(BigDecimal val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getValorPh(), val))
		{
		super.setValorPh(val);
		this.modificado = true;
		}
	}
	
	public void setQuantidadeLiquida(BigDecimal val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getQuantidadeLiquida(), val))
		{
		super.setQuantidadeLiquida(val);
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
	 * Uses the held entity's key when there is one and otherwise the stored id, so it answers
	 * without fetching the Romaneio.
	 */
	public long getIdRomaneio()
	{
		lazyLoad();
		Romaneio entity = super.getRomaneio();
		return entity == null ? this.idRomaneio : entity.getPK();
	}
	
	public long getIdLocalFilial()
	{
		lazyLoad();
		Local entity = super.getLocalFilial();
		return entity == null ? this.idLocalFilial : entity.getPK();
	}
	
		public Romaneio getRomaneio()
	{
		lazyLoad();
		Romaneio field = super.getRomaneio();
		// The field loader receives the current value, the id and the type, and its result
		// replaces the held reference.
		field = (Romaneio)this.lfl.loadLazyField(field, this.idRomaneio, Romaneio.class);
		// Writes through super to cache the result; going through the overriding setter would run
		// the comparison and could mark a mere read as a modification.
		super.setRomaneio(field);
		return field;
	}
	public Local getLocalFilial()
	{
		lazyLoad();
		Local field = super.getLocalFilial();
		field = (Local)this.lfl.loadLazyField(field, this.idLocalFilial, Local.class);
		super.setLocalFilial(field);
		return field;
	}
	/**
	 * Plain getters only need the one-time load before returning the superclass value.
	 */
	public Date getDataRecebimento()
	{
		lazyLoad();
		return super.getDataRecebimento();
	}
	public String getHoraRecebimento()
	{
		lazyLoad();
		return super.getHoraRecebimento();
	}
	public String getVeiculo()
	{
		lazyLoad();
		return super.getVeiculo();
	}
	public String getNumeroDocumentoRomaneio()
	{
		lazyLoad();
		return super.getNumeroDocumentoRomaneio();
	}
	public String getNomeTransportador()
	{
		lazyLoad();
		return super.getNomeTransportador();
	}
	public BigDecimal getQuantidadeBruta()
	{
		lazyLoad();
		return super.getQuantidadeBruta();
	}
	public BigDecimal getPercentualImpureza()
	{
		lazyLoad();
		return super.getPercentualImpureza();
	}
	public BigDecimal getPercentualUmidade()
	{
		lazyLoad();
		return super.getPercentualUmidade();
	}
	public BigDecimal getPercentualQuebra()
	{
		lazyLoad();
		return super.getPercentualQuebra();
	}
	public BigDecimal getPercentualOutros()
	{
		lazyLoad();
		return super.getPercentualOutros();
	}
	public BigDecimal getValorPh()
	{
		lazyLoad();
		return super.getValorPh();
	}
	public BigDecimal getQuantidadeLiquida()
	{
		lazyLoad();
		return super.getQuantidadeLiquida();
	}
}
