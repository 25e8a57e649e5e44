/*
 * Wraps a WsConfigPedidoVinculo so that its fields are filled in on first access and changes are
 * tracked. lazyLoad runs the ILazyLoader once before the field setters and getters, the Idn ones
 * included. Setters write to the superclass only when TypeComparator reports a difference, and
 * then set modificado. The linked WsConfigPedidoNivel is held either as an object or as a bare key
 * in idWsConfigPedidoNivel. The accessors for that link do not call lazyLoad. Its getter resolves
 * the link through the ILazyFieldLoader, which must be set first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;

import java.util.List;

public class WsConfigPedidoVinculoLazy extends WsConfigPedidoVinculo implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * True once any setter has changed a value. Only setModificado turns it back off.
	 */
	private boolean modificado = false;
	/**
	 * Key of the linked WsConfigPedidoNivel while only the key is known. The long overload sets
	 * it, and setting a null object resets it to 0.
	 */
	private long idWsConfigPedidoNivel;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so later accesses skip it. If load throws, it
	 * stays set and the next access retries.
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

	public void setIdWsConfigPedidoVinculo(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWsConfigPedidoVinculo(), val)) {
			super.setIdWsConfigPedidoVinculo(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the key. It neither marks the object modified nor replaces an object already
	 * held.
	 */
	public void setWsConfigPedidoNivel(long idWsConfigPedidoNivel) {
		this.idWsConfigPedidoNivel = idWsConfigPedidoNivel;
	}

	public void setWsConfigPedidoNivel(
			WsConfigPedidoNivel val) {
		// No lazyLoad is done first, so the comparison uses the held object and stored key as they
		// stand. A change to null also resets the key to 0.
		if (!TypeComparator.iguais(super.getWsConfigPedidoNivel(),val,idWsConfigPedidoNivel)) {
			super.setWsConfigPedidoNivel(val);
			if (val == null) idWsConfigPedidoNivel = 0;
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

	public void setNomeEntidadeVinculo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomeEntidadeVinculo(), val)) {
			super.setNomeEntidadeVinculo(val);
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

	/**
	 * Unlike the Idn setters in the sibling wrappers, this one loads first, so it compares against
	 * the loaded value.
	 */
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setIdnNotIn(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnNotIn(), val)) {
			super.setIdnNotIn(val);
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

	public long getIdWsConfigPedidoNivel() {
		WsConfigPedidoNivel entity = super.getWsConfigPedidoNivel();
		// Example: with no object held and key 4 stored, this returns 4. With an object of key 6
		// held, it returns 6. No lazyLoad is done first.
		return (entity == null) ? idWsConfigPedidoNivel : entity.getPK();
	}

	public WsConfigPedidoNivel getWsConfigPedidoNivel() {
		WsConfigPedidoNivel field = super.getWsConfigPedidoNivel();
		// lfl is dereferenced here, so setLazyFieldLoader must have been called first. The
		// resolved object is written back to the superclass for later calls.
		field = (WsConfigPedidoNivel) lfl.loadLazyField(field, idWsConfigPedidoNivel, WsConfigPedidoNivel.class);
		super.setWsConfigPedidoNivel(field);
		return field;
	}

	public String getNomeEntidade() {
		lazyLoad();
		return super.getNomeEntidade();
	}

	public String getNomeEntidadeVinculo() {
		lazyLoad();
		return super.getNomeEntidadeVinculo();
	}

	public String getRestrictionType() {
		lazyLoad();
		return super.getRestrictionType();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public byte getIdnNotIn() {
		lazyLoad();
		return super.getIdnNotIn();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	public List getWsConfigPedidoTipoFiltroList() {
		lazyLoad();
		// Loads first so that the superclass list reflects the loaded state before it is returned.
		return super.getWsConfigPedidoTipoFiltroList();
	}

}
