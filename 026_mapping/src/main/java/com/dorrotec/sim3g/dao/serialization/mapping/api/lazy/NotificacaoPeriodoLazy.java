/*
 * Lazily filled NotificacaoPeriodo with no entity references, only scalar fields. Every overridden
 * getter and setter first runs the one-time loader. Each setter writes the value and sets the
 * modificado flag only when TypeComparator.iguais reports that the new value differs from the held
 * one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.NotificacaoPeriodo;

import java.math.BigDecimal;

public class NotificacaoPeriodoLazy extends NotificacaoPeriodo implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised by any setter that changes a value and stays true until it is reset through
	 * setModificado.
	 */
	private boolean modificado = false;
	
	public NotificacaoPeriodoLazy() { }
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * After a successful load the loader reference is dropped, so later accesses skip it; a
	 * failing load leaves it in place for a retry.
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
	public void setIdNotificacaoPeriodo(long idNotificacaoPeriodo) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdNotificacaoPeriodo(), idNotificacaoPeriodo)){
			super.setIdNotificacaoPeriodo(idNotificacaoPeriodo);
			modificado = true;
		}
	}
	
	@Override
	public void setSglPeriodo(String sglPeriodo) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglPeriodo(), sglPeriodo)){
			super.setSglPeriodo(sglPeriodo);
			modificado = true;
		}
	}
	
	@Override
	public void setValor(BigDecimal valor) {
		lazyLoad();
		// Whether two BigDecimal values with different scales count as equal is decided by
		// TypeComparator.iguais, not here.
		if(!TypeComparator.iguais(super.getValor(), valor)){
			super.setValor(valor);
			modificado = true;
		}
	}
	
	@Override
	public void setIdnPadrao(byte idnPadrao) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnPadrao(), idnPadrao)){
			super.setIdnPadrao(idnPadrao);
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
	public void setWsVersao(long wsVersao) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), wsVersao)){
			super.setWsVersao(wsVersao);
			modificado = true;
		}
	}
	
	@Override
	public String getSglPeriodo() {
		lazyLoad();
		return super.getSglPeriodo();
	}
	
	@Override
	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}
	
	@Override
	public byte getIdnPadrao() {
		// Loading before reading matters because the empty constructor leaves idnPadrao at the
		// byte default 0 until the loader fills it.
		lazyLoad();
		return super.getIdnPadrao();
	}
}
