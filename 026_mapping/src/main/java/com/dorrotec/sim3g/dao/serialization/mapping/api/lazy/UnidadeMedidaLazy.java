/*
 * Wraps a UnidadeMedida so that its stored state is filled in on first use and edits are tracked.
 * An injected ILazyLoader runs once through lazyLoad. Every overridden getter and setter calls
 * lazyLoad before it touches the superclass field, and the loader is then dropped, so later calls
 * go straight to the field. Setters write only when TypeComparator.iguais reports a difference,
 * and then they raise the modificado flag. Callers read that flag through modificado() and can
 * reset it with setModificado, for example after saving.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.util.List;

public class UnidadeMedidaLazy extends UnidadeMedida implements ILazy {
	private static final long serialVersionUID = 1L;

	/**
	 * Pending loader. While it is non-null the fields have not been filled yet, and it is cleared
	 * after its single successful run.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. It starts false and becomes true once any overridden setter changes a value.
	 */
	private boolean modificado;

	public UnidadeMedidaLazy() {
		modificado = false;
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader at most once, because the reference is nulled after load returns, so
	 * repeated calls do nothing. If load throws, the reference stays set and the next access tries
	 * again.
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
		return modificado;
	}

	@Override
	public void setIdUnidadeMedida(long val) {
		// Loading first means the comparison sees the stored id rather than an unfilled default.
		// It also means no later load can run after this write and replace the new value.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdUnidadeMedida(), val)) {
			super.setIdUnidadeMedida(val);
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
	public void setIdnDisponivelParaCota(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnDisponivelParaCota(), val)) {
			super.setIdnDisponivelParaCota(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		lazyLoad();
		// Equal values leave both the field and the flag untouched. With a loaded descricao of
		// "Kg", setDescricao("Kg") keeps modificado false, while setDescricao("g") writes the new
		// value and sets it true.
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}	

	@Override
	public void setCodigo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			modificado = true;
		}
	}	

	@Override
	public void setSglUnidadeMedida(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglUnidadeMedida(), val)) {
			super.setSglUnidadeMedida(val);
			modificado = true;
		}
	}	

	@Override
	public void setSglTipoUnidadeMedida(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoUnidadeMedida(), val)) {
			super.setSglTipoUnidadeMedida(val);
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
	public byte getIdnDisponivelParaCota() {
		lazyLoad();
		return super.getIdnDisponivelParaCota();
	}

	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

	@Override
	public String getSglUnidadeMedida() {
		lazyLoad();
		return super.getSglUnidadeMedida();
	}

	@Override
	public String getSglTipoUnidadeMedida() {
		lazyLoad();
		return super.getSglTipoUnidadeMedida();
	}
	

	@SuppressWarnings("rawtypes")
	@Override
	public List getConversaoUnidadeMedidaOrigemList() {
		lazyLoad();
		return super.getConversaoUnidadeMedidaOrigemList();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List getConversaoUnidadeMedidaDestinoList() {
		lazyLoad();
		return super.getConversaoUnidadeMedidaDestinoList();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List getEmbalagemList() {
		lazyLoad();
		return super.getEmbalagemList();
	}
}
