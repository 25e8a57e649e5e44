/*
 * Wraps WsConfigPedidoFiltro with load-on-first-use, change tracking and deferred resolution of
 * its two references. Each reference also has a raw id: the long setters only record that id. The
 * reference getters pass the current object plus that id to the ILazyFieldLoader, store the result
 * in the superclass and return it. The id getters prefer the attached object's PK and fall back to
 * the stored id. Setters flag modificado only on a change as judged by TypeComparator.iguais, and
 * the byte idn accessors bypass lazyLoad.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;

public class WsConfigPedidoFiltroLazy extends WsConfigPedidoFiltro implements ILazy {	

 private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Id of the referenced campo awaiting resolution. It is set to 0 when a null campo is set
	 * through the entity setter.
	 */
	private long idWsConfigPedidoCampo;
	private long idWsConfigPedidoTipoFiltro;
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
	@Override public void setIdWsConfigPedidoFiltro(final long val) {
		lazyLoad();
	if(!TypeComparator.iguais(super.getIdWsConfigPedidoFiltro(), val)) {
		super.setIdWsConfigPedidoFiltro(val);
		this.modificado = true;
			}
		}
	/**
	 * Records only the id and does not touch the inherited reference or modificado, so filling a
	 * row this way does not count as a change.
	 */
	public void setWsConfigPedidoCampo(long val) {
		this.idWsConfigPedidoCampo = val;
		}

	@Override public void setWsConfigPedidoCampo(final WsConfigPedidoCampo val) {
lazyLoad();
	// The stored id goes into the comparison along with both objects. On a change, a null value
	// also resets the id to 0, so the getter cannot resolve the old reference again.
	if(!TypeComparator.iguais(super.getWsConfigPedidoCampo(), val, idWsConfigPedidoCampo)) {
		super.setWsConfigPedidoCampo(val);
	if(val == null)
		this.idWsConfigPedidoCampo = 0L;
		this.modificado = true;
			}
		}
	public void setWsConfigPedidoTipoFiltro(long val) {
		this.idWsConfigPedidoTipoFiltro = val;
		}

	@Override public void setWsConfigPedidoTipoFiltro(final WsConfigPedidoTipoFiltro val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getWsConfigPedidoTipoFiltro(), val, idWsConfigPedidoTipoFiltro)) {
		super.setWsConfigPedidoTipoFiltro(val);
	if(val == null)
		this.idWsConfigPedidoTipoFiltro = 0L;
		this.modificado = true;
			}
		}
	@Override public void setFieldName(final String val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getFieldName(), val)) {
		super.setFieldName(val);
		this.modificado = true;
			}
		}
	@Override public void setValorDefault(final String val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getValorDefault(), val)) {
		super.setValorDefault(val);
		this.modificado = true;
			}
		}
	@Override public void setIdnAtivo(final byte val) {
	if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
		super.setIdnAtivo(val);
		this.modificado = true;
			}
		}
	@Override public void setIdnValorNull(final byte val) {
	if(!TypeComparator.iguais(super.getIdnValorNull(), val)) {
		super.setIdnValorNull(val);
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
	@Override public void setOperador(final long val) {
lazyLoad();
	if(!TypeComparator.iguais(super.getOperador(), val)) {
		super.setOperador(val);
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
	 * Example: after setWsConfigPedidoCampo(42L) with no object attached, this returns 42. Once an
	 * object with PK 7 is attached, it returns 7 whatever the stored id says.
	 */
	public long getIdWsConfigPedidoCampo() {
		lazyLoad();
		WsConfigPedidoCampo entity = super.getWsConfigPedidoCampo();
		return entity == null ? idWsConfigPedidoCampo : entity.getPK();
	}
	public long getIdWsConfigPedidoTipoFiltro() {
		lazyLoad();
		WsConfigPedidoTipoFiltro entity = super.getWsConfigPedidoTipoFiltro();
		return entity == null ? idWsConfigPedidoTipoFiltro : entity.getPK();
	}	@Override public WsConfigPedidoCampo getWsConfigPedidoCampo() {
lazyLoad();
		WsConfigPedidoCampo field = super.getWsConfigPedidoCampo();
		// lfl must already be set through setLazyFieldLoader, because it is used without a null
		// check. The result is written back with the superclass setter, which skips the comparison
		// and leaves modificado alone, so resolving a reference is not recorded as an edit.
		field = (WsConfigPedidoCampo) lfl.loadLazyField(field, idWsConfigPedidoCampo,
			WsConfigPedidoCampo.class);
		super.setWsConfigPedidoCampo(field);
		return field;
}
	@Override public WsConfigPedidoTipoFiltro getWsConfigPedidoTipoFiltro() {
lazyLoad();
		WsConfigPedidoTipoFiltro field = super.getWsConfigPedidoTipoFiltro();
		field = (WsConfigPedidoTipoFiltro) lfl.loadLazyField(field, idWsConfigPedidoTipoFiltro,
			WsConfigPedidoTipoFiltro.class);
		super.setWsConfigPedidoTipoFiltro(field);
		return field;
}
	@Override public String getFieldName() {
lazyLoad();
		return super.getFieldName();
}
	@Override public String getValorDefault() {
lazyLoad();
		return super.getValorDefault();
}
	/**
	 * The idn getters return the inherited byte without loading.
	 */
	@Override public byte getIdnAtivo() {
		return super.getIdnAtivo();
}
	@Override public byte getIdnValorNull() {
		return super.getIdnValorNull();
}
	@Override public long getOrdem() {
lazyLoad();
		return super.getOrdem();
}
	@Override public long getOperador() {
lazyLoad();
		return super.getOperador();
}}
