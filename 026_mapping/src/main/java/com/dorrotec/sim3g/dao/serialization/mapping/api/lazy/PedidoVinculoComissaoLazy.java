/*
 * Extends PedidoVinculoComissao so that it loads on first access and tracks changes. A pending
 * ILazyLoader fills the object the first time an overridden accessor reaches lazyLoad, and is then
 * discarded. The Pedido, Local and Usuario links are each held as a raw id plus an optional
 * entity. The long setters store the id, the entity getters resolve it through the
 * ILazyFieldLoader, and the getId methods prefer a cached entity's PK over the id. Setters that
 * take values compare against the current value and raise modificado only on a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoVinculoComissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoVinculoComissaoLazy extends PedidoVinculoComissao implements ILazy {

	private static final long serialVersionUID = 1L;

	private long idPedido;
	private long idLocal;
	private long idUsuario;
	/**
	 * Resolves the Pedido, Local and Usuario links from their stored ids. It must be set before
	 * any of those entity getters is called, since they use it without a null check.
	 */
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;
	/**
	 * Dirty flag raised by the overridden setters on a detected change; only setModificado clears
	 * it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	/**
	 * Lets the caller clear or force the dirty flag directly, with no comparison and no load.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdPedidoVinculoComissao(long val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getIdPedidoVinculoComissao(),val)) {
			super.setIdPedidoVinculoComissao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setPercentualComissao(BigDecimal val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getPercentualComissao(),val)) {
			super.setPercentualComissao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setSglComissao(String val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getSglComissao(),val)) {
			super.setSglComissao(val);
			this.modificado = true;
		}
	}

	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	@Override
	public void setPedido(Pedido val) {
		this.lazyLoad();
		// The current entity, the new one and the stored idPedido all go to the comparison,
		// because before resolution the id is the only trace of the link.
		if(!TypeComparator.iguais(super.getPedido(), val, this.idPedido)) {
			super.setPedido(val);
			// Zeroing the key on null keeps getIdPedido from still reporting the old link. A
			// non-null Pedido leaves the key as it was, since getIdPedido then reads the entity's
			// PK.
			if(val == null) {
				this.idPedido = 0;
			}
			this.modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(Local val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if(val == null) {
				this.idLocal = 0;
			}
			this.modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if(val == null) {
				this.idUsuario = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getCodigoERP(),val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setValorComissao(BigDecimal val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getValorComissao(),val)) {
			super.setValorComissao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setValorBase(BigDecimal val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getValorBase(),val)) {
			super.setValorBase(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDataGeracao(Date val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getDataGeracao(),val)) {
			super.setDataGeracao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDataPagamento(Date val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getDataPagamento(),val)) {
			super.setDataPagamento(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPago(byte val) {
		if(! TypeComparator.iguais(super.getIdnPago(),val)) {
			super.setIdnPago(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getWsVersao(),val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdPedido() {
		this.lazyLoad();
		Pedido entity = super.getPedido();
		return (entity == null)?idPedido:entity.getPK();
	}

	public long getIdLocal() {
		this.lazyLoad();
		Local entity = super.getLocal();
		// Example: after setLocal(5L) with no entity cached this returns 5; once a null Local has
		// been accepted as a change it returns 0.
		return (entity == null)?idLocal:entity.getPK();
	}

	public long getIdUsuario() {
		this.lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity == null)?idUsuario:entity.getPK();
	}

	@Override
	public Pedido getPedido() {
		this.lazyLoad();
		Pedido field = super.getPedido();
		field = (Pedido) lfl.loadLazyField(field, this.idPedido, Pedido.class);
		super.setPedido(field);
		return field;
	}

	@Override
	public Local getLocal() {
		this.lazyLoad();
		Local field = super.getLocal();
		// Passes the cached entity, which may be null, together with idLocal to the field loader.
		// Its answer is then cached via the inherited setter, which leaves modificado untouched.
		field = (Local) lfl.loadLazyField(field, this.idLocal, Local.class);
		super.setLocal(field);
		return field;
	}

	@Override
	public Usuario getUsuario() {
		this.lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario) lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	@Override
	public BigDecimal getPercentualComissao() {
		// Value getters call lazyLoad first, so they return the loaded values rather than whatever
		// the parent held before loading.
		this.lazyLoad();
		return super.getPercentualComissao();
	}

	@Override
	public String getSglComissao() {
		this.lazyLoad();
		return super.getSglComissao();
	}

	@Override
	public BigDecimal getValorComissao() {
		this.lazyLoad();
		return super.getValorComissao();
	}

	@Override
	public BigDecimal getValorBase() {
		this.lazyLoad();
		return super.getValorBase();
	}

	@Override
	public Date getDataGeracao() {
		this.lazyLoad();
		return super.getDataGeracao();
	}

	@Override
	public Date getDataPagamento() {
		this.lazyLoad();
		return super.getDataPagamento();
	}

	@Override
	public byte getIdnPago() {
		return super.getIdnPago();
	}

}
