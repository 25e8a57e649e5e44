/*
 * Wraps WsConfigPedidoCampo so its data is filled in on first use and real edits are tracked. A
 * loader given to setLazyLoader is run by lazyLoad. The id, string, long and list accessors call
 * lazyLoad before touching the inherited state, while the byte idn accessors skip it and use the
 * fields as they stand. Each overridden setter writes through to the superclass only when
 * TypeComparator.iguais reports a difference, and then raises the modificado flag, which only
 * setModificado can lower again.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;

import java.util.List;

public class WsConfigPedidoCampoLazy extends WsConfigPedidoCampo implements ILazy {	

 private static final long serialVersionUID = 1L;
	/**
	 * Pending loader. It is cleared after its first completed load, so later lazyLoad calls do
	 * nothing.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. It is false on construction and becomes true only when a setter actually changes
	 * a value.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is nulled only after load returns. If load throws, the reference stays and the
	 * next call tries again; once it returns, the object counts as loaded for good.
	 */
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
	 * Loading first makes the comparison run against the persisted id. Example: if the loaded id
	 * is 5, setting 5 leaves modificado alone, while setting 6 stores 6 and flags true.
	 */
	@Override public void setIdWsConfigPedidoCampo(final long val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getIdWsConfigPedidoCampo(), val)) {
		super.setIdWsConfigPedidoCampo(val);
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
	@Override public void setNomeEntidade(final String val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getNomeEntidade(), val)) {
		super.setNomeEntidade(val);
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
	/**
	 * Unlike the setters above, the idn byte setters do not call lazyLoad, so on an unloaded
	 * object they compare against whatever the inherited field holds at that moment.
	 */
	@Override public void setIdnAtivo(final byte val) {
	if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
		super.setIdnAtivo(val);
		this.modificado = true;
			}
		}
	@Override public void setIdnVisivel(final byte val) {
	if(!TypeComparator.iguais(super.getIdnVisivel(), val)) {
		super.setIdnVisivel(val);
		this.modificado = true;
			}
		}
	@Override public void setIdnEditavel(final byte val) {
	if(!TypeComparator.iguais(super.getIdnEditavel(), val)) {
		super.setIdnEditavel(val);
		this.modificado = true;
			}
		}
	@Override public void setIdnEditavelComItens(final byte val) {
	if(!TypeComparator.iguais(super.getIdnEditavelComItens(), val)) {
		super.setIdnEditavelComItens(val);
		this.modificado = true;
			}
		}
	@Override public void setIdnObrigatorio(final byte val) {
	if(!TypeComparator.iguais(super.getIdnObrigatorio(), val)) {
		super.setIdnObrigatorio(val);
		this.modificado = true;
			}
		}
	@Override public void setIdnUnion(final byte val) {
	if(!TypeComparator.iguais(super.getIdnUnion(), val)) {
		super.setIdnUnion(val);
		this.modificado = true;
			}
		}
	@Override public void setIdnExibeRelatorio(final byte val) {
	if(!TypeComparator.iguais(super.getIdnExibeRelatorio(), val)) {
		super.setIdnExibeRelatorio(val);
		this.modificado = true;
			}
		}
	@Override public void setOrdem(final long val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getOrdem(), val)) {
		super.setOrdem(val);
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
	@Override public String getContexto() {
lazyLoad();
		return super.getContexto();
}
	@Override public String getNomeEntidade() {
lazyLoad();
		return super.getNomeEntidade();
}
	@Override public String getLabel() {
lazyLoad();
		return super.getLabel();
}
	/**
	 * The idn getters likewise return the inherited byte without triggering a load.
	 */
	@Override public byte getIdnAtivo() {
		return super.getIdnAtivo();
}
	@Override public byte getIdnVisivel() {
		return super.getIdnVisivel();
}
	@Override public byte getIdnEditavel() {
		return super.getIdnEditavel();
}
	@Override public byte getIdnEditavelComItens() {
		return super.getIdnEditavelComItens();
}
	@Override public byte getIdnObrigatorio() {
		return super.getIdnObrigatorio();
}
	@Override public byte getIdnUnion() {
		return super.getIdnUnion();
}
	@Override public byte getIdnExibeRelatorio() {
		return super.getIdnExibeRelatorio();
}
	@Override public long getOrdem() {
lazyLoad();
		return super.getOrdem();
}
	/**
	 * Loads first, then returns the raw List exactly as the superclass holds it.
	 */
	@Override public List getWsConfigPedidoFiltroList() {
lazyLoad();
		return super.getWsConfigPedidoFiltroList();
}
	@Override public List getWsConfigPedidoNivelList() {
lazyLoad();
		return super.getWsConfigPedidoNivelList();
}}
