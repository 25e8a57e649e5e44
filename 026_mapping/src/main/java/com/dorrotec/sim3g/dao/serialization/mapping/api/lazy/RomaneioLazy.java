/*
 * Lazily populated Romaneio with five references to other entities, each held either as a loaded
 * object or as a bare id. Any overridden accessor triggers the one-time ILazyLoader run before it
 * touches state. Setters compare the new value with the current one through TypeComparator and
 * mark the object modified only on a real difference. The id getters answer from the held entity
 * or the stored id without fetching, while the entity getters resolve the reference through the
 * ILazyFieldLoader and cache it in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.math.BigDecimal;

public class RomaneioLazy extends Romaneio implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * True once any overriding setter has stored a differing value; it stays set until
	 * setModificado clears it.
	 */
	private boolean modificado = false;
	/**
	 * Five id fields mirror the five lazy references; while the superclass holds no entity, each
	 * one is what the field loader is asked for.
	 */
	private long idLocal;
	private long idParceiro;
	private long idCultura;
	private long idSafra;
	private long idUnidadeMedida;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Nulling the loader after the call makes the load happen once per instance, no matter how
	 * many accessors run.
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
	
	public void setIdRomaneio(long val)
	{
		lazyLoad();
	// The same value leaves both the state and the modificado flag untouched; only a difference
	// writes and marks the object.
	if(!TypeComparator.iguais(super.getIdRomaneio(), val))
		{
		super.setIdRomaneio(val);
		this.modificado = true;
		}
	}
	
	public void setQuantidadeBrutaTotal(BigDecimal val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getQuantidadeBrutaTotal(), val))
		{
		super.setQuantidadeBrutaTotal(val);
		this.modificado = true;
		}
	}
	
	public void setQuantidadeLiquidaTotal(BigDecimal val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getQuantidadeLiquidaTotal(), val))
		{
		super.setQuantidadeLiquidaTotal(val);
		this.modificado = true;
		}
	}
	
	/**
	 * Id-only overload that stages the reference cheaply; it neither loads nor marks the object
	 * modified.
	 */
	public void setLocal(long val)
	{
		this.idLocal = val;
	}
	
	public void setLocal(Local val)
	{
		lazyLoad();
	// Compares the old and new entity together with the staged id, so a staged key is part of what
	// decides whether this counts as a change.
	if(!TypeComparator.iguais(super.getLocal(), val, this.idLocal))
		{
		super.setLocal(val);
		// When a null is accepted as a change, the staged id is dropped too, so getIdLocal returns
		// 0 instead of the old key.
		if(val == null) { this.idLocal = 0; }
		this.modificado = true;
		}
	}
	
	public void setParceiro(long val)
	{
		this.idParceiro = val;
	}
	
	public void setParceiro(Parceiro val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro))
		{
		super.setParceiro(val);
		if(val == null) { this.idParceiro = 0; }
		this.modificado = true;
		}
	}
	
	public void setCultura(long val)
	{
		this.idCultura = val;
	}
	
	public void setCultura(Cultura val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getCultura(), val, this.idCultura))
		{
		super.setCultura(val);
		if(val == null) { this.idCultura = 0; }
		this.modificado = true;
		}
	}
	
	public void setSafra(long val)
	{
		this.idSafra = val;
	}
	
	public void setSafra(Safra val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getSafra(), val, this.idSafra))
		{
		super.setSafra(val);
		if(val == null) { this.idSafra = 0; }
		this.modificado = true;
		}
	}
	
	public void setUnidadeMedida(long val)
	{
		this.idUnidadeMedida = val;
	}
	
	public void setUnidadeMedida(UnidadeMedida val)
	{
		lazyLoad();
	if(!TypeComparator.iguais(super.getUnidadeMedida(), val, this.idUnidadeMedida))
		{
		super.setUnidadeMedida(val);
		if(val == null) { this.idUnidadeMedida = 0; }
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
	 * Returns the entity's key when one is held and otherwise the staged id, without calling the
	 * field loader.
	 */
	public long getIdLocal()
	{
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}
	
	public long getIdParceiro()
	{
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK();
	}
	
	public long getIdCultura()
	{
		lazyLoad();
		Cultura entity = super.getCultura();
		return entity == null ? this.idCultura : entity.getPK();
	}
	
	public long getIdSafra()
	{
		lazyLoad();
		Safra entity = super.getSafra();
		return entity == null ? this.idSafra : entity.getPK();
	}
	
	public long getIdUnidadeMedida()
	{
		lazyLoad();
		UnidadeMedida entity = super.getUnidadeMedida();
		return entity == null ? this.idUnidadeMedida : entity.getPK();
	}
	
		public Local getLocal()
	{
		lazyLoad();
		Local field = super.getLocal();
		// Requires setLazyFieldLoader beforehand; the resolved entity is written back through
		// super, so later reads reuse it and modificado stays unchanged.
		field = (Local)this.lfl.loadLazyField(field, this.idLocal, Local.class);
		super.setLocal(field);
		return field;
	}
	public Parceiro getParceiro()
	{
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro)this.lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}
	public Cultura getCultura()
	{
		lazyLoad();
		Cultura field = super.getCultura();
		field = (Cultura)this.lfl.loadLazyField(field, this.idCultura, Cultura.class);
		super.setCultura(field);
		return field;
	}
	public Safra getSafra()
	{
		lazyLoad();
		Safra field = super.getSafra();
		field = (Safra)this.lfl.loadLazyField(field, this.idSafra, Safra.class);
		super.setSafra(field);
		return field;
	}
	public UnidadeMedida getUnidadeMedida()
	{
		lazyLoad();
		UnidadeMedida field = super.getUnidadeMedida();
		field = (UnidadeMedida)this.lfl.loadLazyField(field, this.idUnidadeMedida, UnidadeMedida.class);
		super.setUnidadeMedida(field);
		return field;
	}
	/**
	 * Plain value getters only ensure the one-time load before returning the superclass value.
	 */
	public BigDecimal getQuantidadeBrutaTotal()
	{
		lazyLoad();
		return super.getQuantidadeBrutaTotal();
	}
	public BigDecimal getQuantidadeLiquidaTotal()
	{
		lazyLoad();
		return super.getQuantidadeLiquidaTotal();
	}
}
