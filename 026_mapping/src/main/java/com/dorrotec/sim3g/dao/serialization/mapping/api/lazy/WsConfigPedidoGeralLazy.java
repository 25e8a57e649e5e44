/*
 * Wraps WsConfigPedidoGeral, an entry that can point to a parent entry of the same type, with
 * load-on-first-use and change tracking. The parent link is held both as an inherited object and
 * as a raw id. The long setter stores only the id, getParametroSuperior asks the ILazyFieldLoader
 * to resolve it and caches the result, and getIdParametroSuperior prefers the object's PK. The
 * parent accessors and the byte idn accessors never call lazyLoad, while the other accessors do.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoGeral;

import java.util.List;

public class WsConfigPedidoGeralLazy extends WsConfigPedidoGeral implements ILazy {	

 private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Parent id awaiting resolution. It is reset to 0 when a null parent is set.
	 */
	private long idParametroSuperior;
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
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}
	@Override public void setIdWsConfigPedidoGeral(final long val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getIdWsConfigPedidoGeral(), val)) {
		super.setIdWsConfigPedidoGeral(val);
		this.modificado = true;
			}
		}
	@Override public void setChave(final String val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getChave(), val)) {
		super.setChave(val);
		this.modificado = true;
			}
		}
	@Override public void setLabel(final String val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getLabel(), val)) {
		super.setLabel(val);
		this.modificado = true;
			}
		}
	public void setParametroSuperior(long val) {
		this.idParametroSuperior = val;
		}

	/**
	 * Compares without loading first. On a real change it stores the parent, zeroes the id when
	 * the parent is null and flags modificado.
	 */
	@Override public void setParametroSuperior(final WsConfigPedidoGeral val) {
	if(!TypeComparator.iguais(super.getParametroSuperior(), val, idParametroSuperior)) {
		super.setParametroSuperior(val);
	if(val == null)
		this.idParametroSuperior = 0L;
		this.modificado = true;
			}
		}
	@Override public void setIdnAtivo(final byte val) {
	if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
		super.setIdnAtivo(val);
		this.modificado = true;
			}
		}
	@Override public void setCodigoErp(final String val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getCodigoErp(), val)) {
		super.setCodigoErp(val);
		this.modificado = true;
			}
		}
	@Override public void setWsVersao(final long val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getWsVersao(), val)) {
		super.setWsVersao(val);
		this.modificado = true;
			}
		}
	/**
	 * Example: with id 3 stored and no parent attached, this returns 3; after a null parent is
	 * set, it returns 0.
	 */
	public long getIdParametroSuperior() {
		WsConfigPedidoGeral entity = super.getParametroSuperior();
		return entity == null ? idParametroSuperior : entity.getPK();
	}

	@Override public WsConfigPedidoGeral getParametroSuperior() {
		// lfl must be set beforehand. Writing the resolved parent back through the superclass
		// setter leaves modificado unchanged.
		WsConfigPedidoGeral field = super.getParametroSuperior();
		field = (WsConfigPedidoGeral) lfl.loadLazyField(field, idParametroSuperior,
			WsConfigPedidoGeral.class);
		super.setParametroSuperior(field);
		return field;
}
	@Override public String getChave() {
lazyLoad();
		return super.getChave();
}
	@Override public String getLabel() {
lazyLoad();
		return super.getLabel();
}
	@Override public List getParametroList() {
lazyLoad();
		return super.getParametroList();
}
	@Override public byte getIdnAtivo() {
		return super.getIdnAtivo();
}}
