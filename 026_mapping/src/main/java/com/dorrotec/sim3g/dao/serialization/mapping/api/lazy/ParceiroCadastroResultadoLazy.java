/*
 * Defers filling a ParceiroCadastroResultado until first use: each overriding accessor calls
 * lazyLoad, which runs the ILazyLoader once and then drops it. Setters mark modificado only when
 * TypeComparator finds a real change. The CadastroResultado and Parceiro references can be kept as
 * ids and are resolved through the ILazyFieldLoader when read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CadastroResultado;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroCadastroResultado;

public class ParceiroCadastroResultadoLazy extends ParceiroCadastroResultado implements ILazy{
	
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	private long idCadastroResultado;
	private long idParceiro;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
		
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl=lfl;
	}
	
	/**
	 * The loader is dropped once load returns, so only the first access runs it. A throwing load
	 * leaves it in place for a retry.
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
	public void setIdParceiroCadastroResultado(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdParceiroCadastroResultado(), val)){
			super.setIdParceiroCadastroResultado(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores the key alone, without loading or touching modificado.
	 */
	public void setCadastroResultado(long idCadastroResultado){
		this.idCadastroResultado = idCadastroResultado;
	}

	/**
	 * Setting null also zeroes idCadastroResultado, so getIdCadastroResultado reports 0 rather
	 * than an earlier key.
	 */
	@Override
	public void setCadastroResultado(CadastroResultado val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCadastroResultado(), val, this.idCadastroResultado)){
			super.setCadastroResultado(val);
			if(val==null) this.idCadastroResultado=0L;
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

	/**
	 * Returns the attached entity's key when present, otherwise the id from
	 * setCadastroResultado(long). No field loading happens here.
	 */
	public long getIdCadastroResultado() {
		lazyLoad();
		CadastroResultado entity = super.getCadastroResultado();
		return (entity==null ? this.idCadastroResultado : entity.getPK());
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity==null ? this.idParceiro : entity.getPK());
	}

	/**
	 * Caches the resolved value via super so a read leaves modificado unchanged. Requires
	 * setLazyFieldLoader to have been called, or this throws NullPointerException.
	 */
	@Override
	public CadastroResultado getCadastroResultado() {
		lazyLoad();
		CadastroResultado field = super.getCadastroResultado();
		field = (CadastroResultado) this.lfl.loadLazyField(field, this.idCadastroResultado, CadastroResultado.class);
		super.setCadastroResultado(field);
		return field;
	}
	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro) this.lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}
}
