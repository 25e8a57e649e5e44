/*
 * Gives a lazy, change-tracking form of EquipamentoMarca, which has no single-valued relations, so
 * nothing here calls the ILazyFieldLoader. Every setter and getter of entity data first runs
 * lazyLoad, which invokes the pending ILazyLoader once. Setters raise modificado only when the
 * value differs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;

import java.util.List;

@SuppressWarnings("all")
public class EquipamentoMarcaLazy extends EquipamentoMarca implements ILazy {
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised by the setters on a real change and lowered only through setModificado.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Cleared only after load returns; if load throws, the next call runs it again.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	public void setIdEquipamentoMarca(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdEquipamentoMarca(), val)) {
			super.setIdEquipamentoMarca(val);
			modificado = true;
		}
	}
	
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	
	public void setDescricao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}
	
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
	/**
	 * Loads the whole object first, then returns the parent's list as a raw List.
	 */
	public List getEquipamentoMarcaModeloList() {
		lazyLoad();
		return super.getEquipamentoMarcaModeloList();
	}
	
}
