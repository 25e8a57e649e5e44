/*
 * Funcionalidade subclass that puts off loading its state until first use, records changes in a
 * dirty flag, and resolves its one reference, the ModuloAmbiente, from a stored key. The one-shot
 * ILazyLoader runs only from setIdFuncionalidade, setModuloAmbiente, setWsVersao,
 * getIdModuloAmbiente and getModuloAmbiente; the other overrides work on the superclass state as
 * it is. Setters raise modificado only when the value changes. getModuloAmbiente needs the field
 * loader to be set first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;

public class FuncionalidadeLazy extends Funcionalidade implements ILazy {

	private static final long serialVersionUID = 1L;

	private long idModuloAmbiente;

	private boolean modificado = false;
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (lazyLoader != null) {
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
	public void setIdFuncionalidade(long val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getIdFuncionalidade(), val)) {
			super.setIdFuncionalidade(val);
			modificado = true;
		}
	}

	/**
	 * Compares and stores without running the whole-object load, as do the other code, description
	 * and flag setters down to setDescricao3.
	 */
	@Override
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnExcluido(byte val) {
		if (!TypeComparator.iguais(super.getIdnExcluido(), val)) {
			super.setIdnExcluido(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigo(String val) {
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao1(String val) {
		if (!TypeComparator.iguais(super.getDescricao1(), val)) {
			super.setDescricao1(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao2(String val) {
		if (!TypeComparator.iguais(super.getDescricao2(), val)) {
			super.setDescricao2(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao3(String val) {
		if (!TypeComparator.iguais(super.getDescricao3(), val)) {
			super.setDescricao3(val);
			modificado = true;
		}
	}

	/**
	 * Records the module key without loading or marking a change; getIdModuloAmbiente returns it
	 * while no ModuloAmbiente object is set.
	 */
	public void setModuloAmbiente(long idModuloAmbiente) {
		this.idModuloAmbiente = idModuloAmbiente;
	}

	@Override
	public void setModuloAmbiente(ModuloAmbiente val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getModuloAmbiente(), val, idModuloAmbiente)) {
			super.setModuloAmbiente(val);
			if (val == null)
				idModuloAmbiente = 0;
			modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	public long getIdModuloAmbiente() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		ModuloAmbiente obj = super.getModuloAmbiente();
		return obj == null ? idModuloAmbiente : obj.getPK();
	}

	/**
	 * Resolves through the field loader using the stored key and caches the result via
	 * super.setModuloAmbiente, so reading never raises modificado. lfl must be set first.
	 */
	@Override
	public ModuloAmbiente getModuloAmbiente() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		ModuloAmbiente field = super.getModuloAmbiente();
		field = (ModuloAmbiente) lfl.loadLazyField(field, idModuloAmbiente, ModuloAmbiente.class);
		super.setModuloAmbiente(field);
		return field;
	}

	/**
	 * Plain pass-through; unlike getModuloAmbiente, these getters do not trigger the whole-object
	 * load.
	 */
	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

	@Override
	public byte getIdnExcluido() {
		return super.getIdnExcluido();
	}

	@Override
	public String getCodigo() {
		return super.getCodigo();
	}

	@Override
	public String getDescricao1() {
		return super.getDescricao1();
	}

	@Override
	public String getDescricao2() {
		return super.getDescricao2();
	}

	@Override
	public String getDescricao3() {
		return super.getDescricao3();
	}

}
