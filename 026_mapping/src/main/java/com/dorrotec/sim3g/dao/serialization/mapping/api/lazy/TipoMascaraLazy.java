/*
 * Wraps TipoMascara so its fields load on first use and edits are tracked. Every getter and setter
 * here calls lazyLoad first, which passes the object to the injected ILazyLoader once and then
 * drops the loader. Each setter writes to the base class and sets modificado only when
 * TypeComparator.iguais says the value changed. modificado() exposes that flag until setModificado
 * resets it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoMascara;

public class TipoMascaraLazy extends TipoMascara implements ILazy {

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
	 * After the first call the loader is null, so repeated accessor calls cost one null check.
	 */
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

	/**
	 * Because the comparison follows the load, setting the same id over a loaded one leaves
	 * modificado false, while a different id is stored and raises the flag.
	 */
	public void setIdTipoMascara(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoMascara(), val)) {
			super.setIdTipoMascara(val);
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	/**
	 * The Idn setters take a byte and follow the same compare-then-write rule, so equal bytes,
	 * such as 1 over 1, change nothing.
	 */
	public void setIdnData(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnData(), val)) {
			super.setIdnData(val);
			modificado = true;
		}
	}

	public void setIdnUnidadeMedida(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnUnidadeMedida(), val)) {
			super.setIdnUnidadeMedida(val);
			modificado = true;
		}
	}

	public void setIdnIndexador(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnIndexador(), val)) {
			super.setIdnIndexador(val);
			modificado = true;
		}
	}

	public void setIdnTexto(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnTexto(), val)) {
			super.setIdnTexto(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	/**
	 * Raises modificado like any other field when the value differs.
	 */
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}


	/**
	 * Getters share one pattern: force the pending load, then return the base value.
	 */
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public byte getIdnData() {
		lazyLoad();
		return super.getIdnData();
	}

	public byte getIdnUnidadeMedida() {
		lazyLoad();
		return super.getIdnUnidadeMedida();
	}

	public byte getIdnIndexador() {
		lazyLoad();
		return super.getIdnIndexador();
	}

	public byte getIdnTexto() {
		lazyLoad();
		return super.getIdnTexto();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}

}
