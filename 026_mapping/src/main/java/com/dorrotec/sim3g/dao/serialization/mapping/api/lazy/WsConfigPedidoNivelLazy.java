/*
 * Wraps a WsConfigPedidoNivel so that its fields are filled in on first access and its changes are
 * tracked. An ILazyLoader, set through setLazyLoader, runs once from lazyLoad before most
 * accessors read or compare a field. Each setter writes to the superclass only when TypeComparator
 * reports a different value, and then raises the modificado flag. The linked WsConfigPedidoCampo
 * is held either as an object in the superclass or as a bare key in idWsConfigPedidoCampo. Its
 * getter resolves the link through the ILazyFieldLoader, which must be set before that getter is
 * called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;

import java.util.List;

public class WsConfigPedidoNivelLazy extends WsConfigPedidoNivel implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * True once any setter has changed a value. Only setModificado turns it back off.
	 */
	private boolean modificado = false;
	/**
	 * Key of the linked WsConfigPedidoCampo while only the key is known. The long overload sets
	 * it, and setting a null object resets it to 0.
	 */
	private long idWsConfigPedidoCampo;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so later accesses skip it. If load throws,
	 * the loader stays set and the next access tries again.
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

	public void setIdWsConfigPedidoNivel(long val) {
		// Loading first makes the comparison see the loaded value rather than the field's initial
		// one.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWsConfigPedidoNivel(), val)) {
			super.setIdWsConfigPedidoNivel(val);
			modificado = true;
		}
	}

	/**
	 * Records only the key. It neither marks the object modified nor replaces an object already
	 * held by the superclass.
	 */
	public void setWsConfigPedidoCampo(long idWsConfigPedidoCampo) {
		this.idWsConfigPedidoCampo = idWsConfigPedidoCampo;
	}

	public void setWsConfigPedidoCampo(
			WsConfigPedidoCampo val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsConfigPedidoCampo(),val,idWsConfigPedidoCampo)) {
			super.setWsConfigPedidoCampo(val);
			if (val == null) idWsConfigPedidoCampo = 0;
			modificado = true;
		}
	}

	/**
	 * This setter does not call lazyLoad, so the comparison uses whatever the superclass holds at
	 * call time.
	 */
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setNomeEntidade(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomeEntidade(), val)) {
			super.setNomeEntidade(val);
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

	public void setRestrictionType(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRestrictionType(), val)) {
			super.setRestrictionType(val);
			modificado = true;
		}
	}

	public void setOrdem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	public void setCodigoErp(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoErp(), val)) {
			super.setCodigoErp(val);
			modificado = true;
		}
	}

	public long getIdWsConfigPedidoCampo() {
		lazyLoad();
		WsConfigPedidoCampo entity = super.getWsConfigPedidoCampo();
		// Example: with no object held and key 7 stored, this returns 7. Once an object with key 9
		// is held, it returns 9, whatever key is stored.
		return (entity == null) ? idWsConfigPedidoCampo : entity.getPK();
	}

	public WsConfigPedidoCampo getWsConfigPedidoCampo() {
		lazyLoad();
		WsConfigPedidoCampo field = super.getWsConfigPedidoCampo();
		// lfl is dereferenced here, so setLazyFieldLoader must have been called first. The result
		// is written back to the superclass, so later calls pass in the resolved object.
		field = (WsConfigPedidoCampo) lfl.loadLazyField(field, idWsConfigPedidoCampo, WsConfigPedidoCampo.class);
		super.setWsConfigPedidoCampo(field);
		return field;
	}

	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

	public String getNomeEntidade() {
		lazyLoad();
		return super.getNomeEntidade();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getRestrictionType() {
		lazyLoad();
		return super.getRestrictionType();
	}

	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	public List getWsConfigPedidoVinculoList() {
		lazyLoad();
		return super.getWsConfigPedidoVinculoList();
	}

}
