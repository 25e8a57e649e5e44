/*
 * Wraps WsConfigPedidoFormula so its fields are filled on first access and edits are tracked.
 * lazyLoad runs the loader given to setLazyLoader and then drops it. The string and long accessors
 * call it first, while the byte idn accessors read and write the inherited field without loading.
 * Setters write through and raise modificado only when TypeComparator.iguais finds the new value
 * differs, so repeating the current value records no change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFormula;

public class WsConfigPedidoFormulaLazy extends WsConfigPedidoFormula implements ILazy {	

 private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. It is cleared only through setModificado.
	 */
	private boolean modificado = false;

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
	/**
	 * Loading before the comparison matters: without it, the comparison and the flag would rest on
	 * whatever the inherited field held before the persisted data arrived.
	 */
	@Override public void setIdWsConfigPedidoFormula(final long val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getIdWsConfigPedidoFormula(), val)) {
		super.setIdWsConfigPedidoFormula(val);
		this.modificado = true;
			}
		}
	@Override public void setIdentificador(final String val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getIdentificador(), val)) {
		super.setIdentificador(val);
		this.modificado = true;
			}
		}
	@Override public void setDescricao(final String val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getDescricao(), val)) {
		super.setDescricao(val);
		this.modificado = true;
			}
		}
	@Override public void setFormula(final String val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getFormula(), val)) {
		super.setFormula(val);
		this.modificado = true;
			}
		}
	/**
	 * No lazyLoad here, so the comparison uses the inherited byte as it stands.
	 */
	@Override public void setIdnAtivo(final byte val) {
	if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
		super.setIdnAtivo(val);
		this.modificado = true;
			}
		}
	@Override public void setContexto(final String val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getContexto(), val)) {
		super.setContexto(val);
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
	@Override public String getIdentificador() {
lazyLoad();
		return super.getIdentificador();
}
	@Override public String getDescricao() {
lazyLoad();
		return super.getDescricao();
}
	@Override public String getFormula() {
lazyLoad();
		return super.getFormula();
}
	@Override public byte getIdnAtivo() {
		return super.getIdnAtivo();
}
	@Override public String getContexto() {
lazyLoad();
		return super.getContexto();
}}
