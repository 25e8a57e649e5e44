/*
 * Defers filling a ParceiroCnae until first use: each overriding accessor calls lazyLoad, which
 * runs the ILazyLoader once. Setters raise modificado only on a real change. The Parceiro and Cnae
 * references can be held as ids and are turned into entities by the ILazyFieldLoader on read, with
 * the result cached in the base class.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cnae;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroCnae;

public class ParceiroCnaeLazy extends ParceiroCnae implements ILazy{
	
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	private long idCnae;
	private long idParceiro;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
		
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl=lfl;
	}
	
	/**
	 * One-shot: the loader is nulled after a successful load, so later calls are no-ops.
	 */
	public void lazyLoad() {
		if (this.lazyLoader!=null)
		{
			this.lazyLoader.load(this);
			this.lazyLoader=null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}
	
	@Override
	public void setIdParceiroCnae(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdParceiroCnae(), val)){
			super.setIdParceiroCnae(val);
			this.modificado = true;
		}
	}

	public void setParceiro(long idParceiro){
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)){
			super.setParceiro(val);
			if(val==null) this.idParceiro=0L;
			this.modificado = true;
		}
	}

	/**
	 * Key only, with no load and no change flag. Example: setCnae(5L) with no Cnae attached makes
	 * getIdCnae return 5.
	 */
	public void setCnae(long idCnae){
		this.idCnae = idCnae;
	}

	/**
	 * A null argument also zeroes idCnae, so getIdCnae falls back to 0.
	 */
	@Override
	public void setCnae(Cnae val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCnae(), val, this.idCnae)){
			super.setCnae(val);
			if(val==null) this.idCnae=0L;
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity==null ? this.idParceiro : entity.getPK());
	}

	public long getIdCnae() {
		lazyLoad();
		Cnae entity = super.getCnae();
		return (entity==null ? this.idCnae : entity.getPK());
	}
	
	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro) this.lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}
	/**
	 * Stores the loaded value through super, so resolving the reference does not set modificado.
	 * Needs the field loader set beforehand.
	 */
	@Override
	public Cnae getCnae() {
		lazyLoad();
		Cnae field = super.getCnae();
		field = (Cnae) this.lfl.loadLazyField(field, this.idCnae, Cnae.class);
		super.setCnae(field);
		return field;
	}
	/**
	 * Triggers the deferred load before returning the base value.
	 */
	@Override
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}
}
