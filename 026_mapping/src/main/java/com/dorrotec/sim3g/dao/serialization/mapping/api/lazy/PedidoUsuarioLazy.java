/*
 * Extends PedidoUsuario so that its state is filled in on first use and changes made through its
 * overridden setters are recorded. The ILazyLoader given through setLazyLoader runs once, from the
 * first overridden accessor that calls lazyLoad. The Pedido and Usuario links start as raw ids,
 * and the ILazyFieldLoader resolves them when their getters run. The overridden setters raise the
 * modificado flag only when TypeComparator.iguais finds the new value different.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PedidoUsuarioLazy extends PedidoUsuario implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Foreign key of the Pedido while that entity is unresolved; only a null setPedido resets it
	 * to 0.
	 */
	private long idPedido;
	private long idUsuario;
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;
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
			// Cleared only after load returns, so a load that throws stays pending and the next
			// access retries it.
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdPedidoUsuario(long val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getIdPedidoUsuario(),val)) {
			super.setIdPedidoUsuario(val);
			this.modificado = true;
		}
	}

	/**
	 * Records the key alone: nothing is loaded and modificado is left unchanged.
	 */
	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	@Override
	public void setPedido(Pedido val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getPedido(), val, this.idPedido)) {
			super.setPedido(val);
			if(val == null) {
				this.idPedido = 0;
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
	public void setOrdem(long val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getOrdem(),val)) {
			super.setOrdem(val);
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
		// A resolved entity's PK wins over the stored key: after setPedido(42L) this returns 42,
		// and after a Pedido with PK 7 is set it returns 7.
		return (entity == null)?idPedido:entity.getPK();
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
		// The resolved value goes back through the inherited setter, bypassing this class's
		// comparison, so resolving a link never marks the object modified.
		field = (Pedido) lfl.loadLazyField(field, this.idPedido, Pedido.class);
		super.setPedido(field);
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
	public long getOrdem() {
		this.lazyLoad();
		return super.getOrdem();
	}

}
