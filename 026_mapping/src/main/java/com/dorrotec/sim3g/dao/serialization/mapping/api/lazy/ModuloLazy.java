/*
 * Adds one-time loading and change tracking to a Modulo, which holds plain values and a
 * ModuloAmbiente list but no by-id links. Only setIdModulo and setWsVersao call lazyLoad. The
 * flag, code, title and description setters and all getters here use the superclass fields as they
 * stand. Every setter writes, and sets modificado, only when TypeComparator finds the new value
 * different. An object therefore stays unmodified after repeated identical assignments.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Modulo;

import java.util.List;

public class ModuloLazy extends Modulo implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	private boolean modificado = false;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Nulling the reference after load means a second call does nothing, even if setIdModulo and
	 * setWsVersao each trigger it.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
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
	
	@Override
	public void setIdModulo(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdModulo(), val)) {
			super.setIdModulo(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Compares without calling lazyLoad. If the loader has not run yet, the new value is compared
	 * with the unloaded superclass field.
	 */
	@Override
	public void setIdnAtivo(byte val) {
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnExcluido(byte val) {
		if(!TypeComparator.iguais(super.getIdnExcluido(), val)) {
			super.setIdnExcluido(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigo(String val) {
		if(!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Follows the same write-on-change rule as the other text setters: assigning an equal title
	 * leaves modificado as it was.
	 */
	@Override
	public void setTitulo1(String val) {
		if(!TypeComparator.iguais(super.getTitulo1(), val)) {
			super.setTitulo1(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setTitulo2(String val) {
		if(!TypeComparator.iguais(super.getTitulo2(), val)) {
			super.setTitulo2(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setTitulo3(String val) {
		if(!TypeComparator.iguais(super.getTitulo3(), val)) {
			super.setTitulo3(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setDescricao1(String val) {
		if(!TypeComparator.iguais(super.getDescricao1(), val)) {
			super.setDescricao1(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setDescricao2(String val) {
		if(!TypeComparator.iguais(super.getDescricao2(), val)) {
			super.setDescricao2(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setDescricao3(String val) {
		if(!TypeComparator.iguais(super.getDescricao3(), val)) {
			super.setDescricao3(val);
			this.modificado = true;
		}
	}
	
	/**
	 * One of only two setters in this class that load first, so the version is compared against
	 * loaded data.
	 */
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}
	
	public byte getIdnExcluido() {
		return super.getIdnExcluido();
	}
	
	public String getCodigo() {
		return super.getCodigo();
	}
	
	public String getTitulo1() {
		return super.getTitulo1();
	}
	
	public String getTitulo2() {
		return super.getTitulo2();
	}
	
	public String getTitulo3() {
		return super.getTitulo3();
	}
	
	public String getDescricao1() {
		return super.getDescricao1();
	}
	
	public String getDescricao2() {
		return super.getDescricao2();
	}
	
	public String getDescricao3() {
		return super.getDescricao3();
	}
	
	/**
	 * Returns the superclass list without triggering lazyLoad, so before loading it reflects only
	 * what the superclass holds.
	 */
	public List getModuloAmbienteList() {
		return super.getModuloAmbienteList();
	}
	
}
