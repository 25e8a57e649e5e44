/*
 * Wraps a WsConfigPedidoTipoFiltro so that its fields are filled in on first access and changes
 * are tracked. lazyLoad runs the ILazyLoader once before most accessors. Setters write to the
 * superclass only when TypeComparator reports a difference, and then set modificado. The linked
 * WsConfigPedidoVinculo is held either as an object in the superclass or as a bare key in
 * idWsConfigPedidoVinculo. Its getter resolves the link through the ILazyFieldLoader, which must
 * be set beforehand.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;

import java.util.List;

public class WsConfigPedidoTipoFiltroLazy extends WsConfigPedidoTipoFiltro implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Key of the linked WsConfigPedidoVinculo while only the key is known. The long overload sets
	 * it, and setting a null object resets it to 0.
	 */
	private long idWsConfigPedidoVinculo;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so it runs once per object unless load
	 * throws, in which case the next access retries.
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

	public void setIdWsConfigPedidoTipoFiltro(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWsConfigPedidoTipoFiltro(), val)) {
			super.setIdWsConfigPedidoTipoFiltro(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the key. It does not mark the object modified or replace an object already held.
	 */
	public void setWsConfigPedidoVinculo(long idWsConfigPedidoVinculo) {
		this.idWsConfigPedidoVinculo = idWsConfigPedidoVinculo;
	}

	public void setWsConfigPedidoVinculo(
			WsConfigPedidoVinculo val) {
		lazyLoad();
		// If the new object differs, it replaces the held one. A null object also resets the
		// stored key to 0, so getIdWsConfigPedidoVinculo then returns 0.
		if (!TypeComparator.iguais(super.getWsConfigPedidoVinculo(),val,idWsConfigPedidoVinculo)) {
			super.setWsConfigPedidoVinculo(val);
			if (val == null) idWsConfigPedidoVinculo = 0;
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

	/**
	 * This setter does not call lazyLoad, so it compares against the superclass value as it
	 * stands.
	 */
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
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

	public void setCodigoErp(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoErp(), val)) {
			super.setCodigoErp(val);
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

	public long getIdWsConfigPedidoVinculo() {
		lazyLoad();
		WsConfigPedidoVinculo entity = super.getWsConfigPedidoVinculo();
		// Example: with no object held and key 3 stored, this returns 3. With an object of key 8
		// held, it returns 8.
		return (entity == null) ? idWsConfigPedidoVinculo : entity.getPK();
	}

	public WsConfigPedidoVinculo getWsConfigPedidoVinculo() {
		lazyLoad();
		WsConfigPedidoVinculo field = super.getWsConfigPedidoVinculo();
		// lfl is dereferenced here, so setLazyFieldLoader must have been called first. The result
		// is written back so that later calls pass in the resolved object.
		field = (WsConfigPedidoVinculo) lfl.loadLazyField(field, idWsConfigPedidoVinculo, WsConfigPedidoVinculo.class);
		super.setWsConfigPedidoVinculo(field);
		return field;
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getRestrictionType() {
		lazyLoad();
		return super.getRestrictionType();
	}

	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	public List getWsConfigPedidoFiltroList() {
		lazyLoad();
		return super.getWsConfigPedidoFiltroList();
	}

}
