/*
 * Lazy form of LeadEtapa with no related entities. cor, ordem and idnAtivo are filled by a
 * one-shot ILazyLoader on their first read or write, and the ERP and version setters also load
 * first. descricao is read and written without loading. Setters update the superclass only when
 * TypeComparator.iguais reports a difference, and then set modificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;

public class LeadEtapaLazy extends LeadEtapa implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	private boolean modificado = false;
	
	

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing the loader after it runs makes repeated calls cheap no-ops.
	 */
	public void lazyLoad(){
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status){
		this.modificado = status;
	}

	public boolean modificado(){
		return modificado;
	}

	@Override
	public void setIdLeadEtapa(long val) {
		// Loading before the comparison means a change is judged against the filled state rather
		// than against defaults.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdLeadEtapa(), val)){
			super.setIdLeadEtapa(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		// No lazyLoad here, so the comparison uses the current descricao even if the object is not
		// yet filled.
		if(!TypeComparator.iguais(super.getDescricao(), val)){
			super.setDescricao(val);
			modificado = true;
		}
	}

	@Override
	public void setCor(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCor(), val)){
			super.setCor(val);
			modificado = true;
		}
	}

	@Override
	public void setOrdem(long val) {
		// Example: with ordem loaded as 3, calling setOrdem(3) leaves modificado as it was if
		// iguais treats 3 and 3 as equal, while setOrdem(4) stores 4 and sets modificado to true.
		lazyLoad();
		if(!TypeComparator.iguais(super.getOrdem(), val)){
			super.setOrdem(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)){
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnExportadoERP(), val)){
			super.setIdnExportadoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}

	@Override
	public String getDescricao() {
		 return super.getDescricao();
	}

	@Override
	public String getCor() {
		lazyLoad();
		 return super.getCor();
	}

	@Override
	public long getOrdem() {
		lazyLoad();
		 return super.getOrdem();
	}

	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		 return super.getIdnAtivo();
	}

}
