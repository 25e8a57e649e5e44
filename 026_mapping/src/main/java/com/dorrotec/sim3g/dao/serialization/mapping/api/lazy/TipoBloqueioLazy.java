/*
 * Subclass of the TipoBloqueio entity that defers filling its state until first use and records
 * whether any property really changed. A loader handed in through setLazyLoader runs once, on the
 * first call to an overridden getter or setter, and is then dropped. Each overridden setter first
 * forces that load. It then writes through to the parent and raises the modificado flag only when
 * TypeComparator.iguais reports that the new value differs. Callers read the flag with
 * modificado() and can reset it with setModificado, so the order is: attach the loader, let reads
 * and writes happen, then inspect or clear the flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;

public class TipoBloqueioLazy extends TipoBloqueio implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending loader: non-null means the state has not been loaded yet, and null means loading
	 * already happened or none was attached.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag, false on construction and raised only by a setter that actually changes a value.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the pending loader at most once per attachment. The field is cleared only after load
	 * returns, so if load throws, the loader stays set and the next access tries again. Passing
	 * this lets the loader fill this same instance.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Lets the caller set or clear the dirty flag directly, without the per-setter comparison.
	 */
	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	public void setIdTipoBloqueio(long val) {
		// Loading first makes the comparison see the loaded value instead of the unloaded default,
		// so the change test works against real state.
		lazyLoad();
		// Only a real difference marks the entity dirty. For example, setIdTipoBloqueio(5) when
		// the loaded id is already 5 leaves modificado as it was.
		if (!TypeComparator.iguais(super.getIdTipoBloqueio(), val)) {
			super.setIdTipoBloqueio(val);
			modificado = true;
		}
	}

	/**
	 * Same load, compare and write sequence applied to a byte flag: writing 1 over a stored 1 does
	 * nothing.
	 */
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setIdnBloqueiaPedido(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnBloqueiaPedido(), val)) {
			super.setIdnBloqueiaPedido(val);
			modificado = true;
		}
	}

	public void setIdnRequerAprovacao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnRequerAprovacao(), val)) {
			super.setIdnRequerAprovacao(val);
			modificado = true;
		}
	}

	public void setIdnRequerAutorizacao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnRequerAutorizacao(), val)) {
			super.setIdnRequerAutorizacao(val);
			modificado = true;
		}
	}

	public void setIdnPermiteIniciarPedido(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPermiteIniciarPedido(), val)) {
			super.setIdnPermiteIniciarPedido(val);
			modificado = true;
		}
	}

	public void setIdnPermiteFinalizaPedido(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPermiteFinalizaPedido(), val)) {
			super.setIdnPermiteFinalizaPedido(val);
			modificado = true;
		}
	}

	/**
	 * String properties also go through TypeComparator.iguais, so whether a change is recorded
	 * depends on that comparison for the two strings, null included.
	 */
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setSglTipoBloqueio(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoBloqueio(), val)) {
			super.setSglTipoBloqueio(val);
			modificado = true;
		}
	}

	public void setCodigo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			modificado = true;
		}
	}

	public void setSglTipoSemaforo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoSemaforo(), val)) {
			super.setSglTipoSemaforo(val);
			modificado = true;
		}
	}

	public void setCorTexto(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCorTexto(), val)) {
			super.setCorTexto(val);
			modificado = true;
		}
	}

	public void setCorFundo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCorFundo(), val)) {
			super.setCorFundo(val);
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

	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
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

	/**
	 * Getters force the load before delegating, so callers see loaded values rather than parent
	 * defaults for the properties overridden here.
	 */
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public byte getIdnBloqueiaPedido() {
		lazyLoad();
		return super.getIdnBloqueiaPedido();
	}

	public byte getIdnRequerAprovacao() {
		lazyLoad();
		return super.getIdnRequerAprovacao();
	}

	public byte getIdnRequerAutorizacao() {
		lazyLoad();
		return super.getIdnRequerAutorizacao();
	}

	public byte getIdnPermiteIniciarPedido() {
		lazyLoad();
		return super.getIdnPermiteIniciarPedido();
	}

	public byte getIdnPermiteFinalizaPedido() {
		lazyLoad();
		return super.getIdnPermiteFinalizaPedido();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getSglTipoBloqueio() {
		lazyLoad();
		return super.getSglTipoBloqueio();
	}

	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

	public String getSglTipoSemaforo() {
		lazyLoad();
		return super.getSglTipoSemaforo();
	}

	public String getCorTexto() {
		lazyLoad();
		return super.getCorTexto();
	}

	public String getCorFundo() {
		lazyLoad();
		return super.getCorFundo();
	}

	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

}
