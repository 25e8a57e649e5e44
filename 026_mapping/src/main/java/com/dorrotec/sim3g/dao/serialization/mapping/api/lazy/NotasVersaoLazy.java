/*
 * Wraps a NotasVersao entity so that its fields are filled on first access and real changes are
 * tracked. A loader passed to setLazyLoader runs once, the first time any overridden getter or
 * setter calls lazyLoad, and is then dropped. Each setter loads first and compares the held value
 * with the new one through TypeComparator.iguais. Only when they differ does it write the value
 * and raise the modificado flag, which callers read through modificado() and can reset with
 * setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.NotasVersao;

public class NotasVersaoLazy extends NotasVersao implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Starts false and turns true only when a setter actually changes a value, so writing back the
	 * value already held leaves it as it was.
	 */
	private boolean modificado = false;
	
	public NotasVersaoLazy() { }
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Clearing lazyLoader after load makes this run at most once; if load throws, the field is
	 * still set and the next access tries again.
	 */
	public void lazyLoad() {
		if(lazyLoader!=null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}
	
	@Override
	public void setIdNotasVersao(long idNotasVersao) {
		// Loading before the comparison makes it check against the loaded value rather than the
		// default left by the empty constructor. Without this step, writing an unchanged value
		// would count as a change.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdNotasVersao(), idNotasVersao)){
			super.setIdNotasVersao(idNotasVersao);
			modificado = true;
		}
	}
	
	@Override
	public void setVersao(String versao) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getVersao(), versao)){
			super.setVersao(versao);
			modificado = true;
		}
	}
	
	@Override
	public void setAmbiente(String ambiente) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getAmbiente(), ambiente)){
			super.setAmbiente(ambiente);
			modificado = true;
		}
	}
	
	
	@Override
	public void setNotasPtBr(String notasPtBr) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getNotasPtBr(), notasPtBr)){
			super.setNotasPtBr(notasPtBr);
			modificado = true;
		}
	}
	
	@Override
	public void setNotasEn(String notasEn) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getNotasEn(), notasEn)){
			super.setNotasEn(notasEn);
			modificado = true;
		}
	}
	
	
	@Override
	public void setNotasEs(String notasEs) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getNotasEs(), notasEs)){
			super.setNotasEs(notasEs);
			modificado = true;
		}
	}
	
	
	@Override
	public void setIdnAtivo(byte idnAtivo) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAtivo(), idnAtivo)){
			super.setIdnAtivo(idnAtivo);
			modificado = true;
		}
	}
	
	
	@Override
	public void setCodigoERP(String codigoERP) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), codigoERP)){
			super.setCodigoERP(codigoERP);
			modificado = true;
		}
	}
	
	@Override
	public String getVersao() {
		lazyLoad();
		return super.getVersao();
	}
	
	@Override
	public String getAmbiente() {
		lazyLoad();
		return super.getAmbiente();
	}
	
	@Override
	public String getNotasPtBr(){
		lazyLoad();
		return super.getNotasPtBr();
	}
	
	@Override
	public String getNotasEn(){
		lazyLoad();
		return super.getNotasEn();
	}
	
	@Override
	public String getNotasEs(){
		lazyLoad();
		return super.getNotasEs();
	}
	
	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}
}
