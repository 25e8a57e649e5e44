/*
 * Wraps a TipoObservacaoPedido so its fields and its list of order observations are filled from a
 * loader on first access. lazyLoad runs the loader once and clears it. Every other overridden
 * setter and getter calls lazyLoad first. Setters raise the modified flag only when TypeComparator
 * sees a different value. That way, saving code can tell whether anything actually changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoObservacaoPedido;

import java.util.List;

public class TipoObservacaoPedidoLazy extends TipoObservacaoPedido implements ILazy{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	/**
	 * Raised by a setter on a real change. Only setModificado lowers it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing after the call makes each later access a no-op. If load throws, the loader stays
	 * and is tried again.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdTipoObservacaoPedido(long val) {
		lazyLoad();
		// Comparing after the load means assigning the value already stored leaves the flag false.
		if (!TypeComparator.iguais(super.getIdTipoObservacaoPedido(), val)) {
			super.setIdTipoObservacaoPedido(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	@Override
	public void setSiglaTipoObsPedido(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSiglaTipoObsPedido(), val)) {
			super.setSiglaTipoObsPedido(val);
			modificado = true;
		}
	}

	@Override
	public void setOrdem(long val) {
		lazyLoad();
		// Ordem follows the same rule: with a stored ordem of 3, setOrdem(3) changes nothing,
		// while setOrdem(4) stores 4 and flags the object.
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getSiglaTipoObsPedido() {
		lazyLoad();
		return super.getSiglaTipoObsPedido();
	}

	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	@Override
	public List getObservacaoPedidoList() {
		// Triggers the load before returning the list held by the superclass, as a raw List.
		lazyLoad();
		return super.getObservacaoPedidoList();
	}
}
