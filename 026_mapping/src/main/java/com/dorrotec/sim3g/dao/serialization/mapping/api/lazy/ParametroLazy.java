/*
 * Wraps a Parametro entity so that its remaining fields are filled on demand and its edits are
 * tracked. The loader given to setLazyLoader runs when lazyLoad is called from many, but not all,
 * getters and setters. The field loader given to setLazyFieldLoader resolves the tipo dado and
 * parametro superior references from stored ids. Each overriding setter writes through to
 * Parametro only when TypeComparator reports a difference, and then raises the modificado flag,
 * which callers read with modificado() and reset with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.TipoDado;

import java.math.BigDecimal;
import java.util.List;

public class ParametroLazy extends Parametro implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Resolves the TipoDado and parent Parametro references in their getters; those getters
	 * dereference it, so it must be set before either is called.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Pending full loader: non-null means the object has not been filled yet, and lazyLoad clears
	 * it after a successful run.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Dirty flag raised by any setter whose value differs from the held one; assigning an equal
	 * value leaves it untouched.
	 */
	private boolean modificado = false;

	/**
	 * Key of the TipoDado, used by getIdTipoDado when no entity is held and reset to 0 when a null
	 * entity is set.
	 */
	private long idTipoDado;

	private long idParametroSuperior;

	public ParametroLazy() {
		super();
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is nulled only after load returns, so one that throws stays in place and runs
	 * again on the next call, while one that succeeds never runs again.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	public void setIdParametro(long val) {
		lazyLoad();
		// Loading first makes the comparison use the fetched value, so setting the value already
		// stored in the database does not mark the object modified.
		if (!TypeComparator.iguais(super.getIdParametro(), val)) {
			super.setIdParametro(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		// This setter does not call lazyLoad, so it compares with whatever Parametro holds at that
		// moment, filled or not.
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setIdnEspecializa(byte val) {
		if (!TypeComparator.iguais(super.getIdnEspecializa(), val)) {
			super.setIdnEspecializa(val);
			modificado = true;
		}
	}

	public void setIdnPermiteAlteracao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPermiteAlteracao(), val)) {
			super.setIdnPermiteAlteracao(val);
			modificado = true;
		}
	}
	
	/**
	 * Stores only the key, with no load, no comparison and no change to the modified flag, so
	 * filling the id leaves the object clean.
	 */
	public void setTipoDado(long val) {
		this.idTipoDado = val;
	}

	public void setTipoDado(TipoDado val) {
		lazyLoad();
		// Unlike the plain setters, the comparison also receives idTipoDado, the key held when no
		// entity is set.
		if (!TypeComparator.iguais(super.getTipoDado(), val, idTipoDado)) {
			super.setTipoDado(val);
			// Clearing the entity also clears the id, otherwise getIdTipoDado would still report
			// the old key; a non-null entity leaves idTipoDado as it was, and getIdTipoDado then
			// prefers the entity's own key.
			if (val == null) {
				idTipoDado = 0l;
			}
			modificado = true;
		}
	}

	public void setPrecisao(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPrecisao(), val)) {
			super.setPrecisao(val);
			modificado = true;
		}
	}

	public void setChave(String val) {
		if (!TypeComparator.iguais(super.getChave(), val)) {
			super.setChave(val);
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

	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}

	public void setValor(String val) {
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
		}
	}

	public void setValorMinimo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
			super.setValorMinimo(val);
			modificado = true;
		}
	}

	public void setValorMaximo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorMaximo(), val)) {
			super.setValorMaximo(val);
			modificado = true;
		}
	}

	public void setSglOrigem(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglOrigem(), val)) {
			super.setSglOrigem(val);
			modificado = true;
		}
	}

	public void setSglAmbiente(String val) {
		if (!TypeComparator.iguais(super.getSglAmbiente(), val)) {
			super.setSglAmbiente(val);
			modificado = true;
		}
	}

	public void setSglModulo(String val) {
		if (!TypeComparator.iguais(super.getSglModulo(), val)) {
			super.setSglModulo(val);
			modificado = true;
		}
	}

	public void setSglContexto(String val) {
		if (!TypeComparator.iguais(super.getSglContexto(), val)) {
			super.setSglContexto(val);
			modificado = true;
		}
	}

	public void setObservacaoES(String val) {
		if (!TypeComparator.iguais(super.getObservacaoES(), val)) {
			super.setObservacaoES(val);
			modificado = true;
		}
	}

	public void setObservacaoEN(String val) {
		if (!TypeComparator.iguais(super.getObservacaoEN(), val)) {
			super.setObservacaoEN(val);
			modificado = true;
		}
	}

	public void setDescricaoEN(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricaoEN(), val)) {
			super.setDescricaoEN(val);
			modificado = true;
		}
	}

	/**
	 * Key-only store for the parent parameter, with the same effects as setTipoDado(long).
	 */
	public void setParametroSuperior(long val) {
		this.idParametroSuperior = val;
	}

	public void setParametroSuperior(Parametro val) {
		// Neither this setter nor the parent getters call lazyLoad, so working with the parent
		// reference never triggers the full loader.
		if (!TypeComparator.iguais(super.getParametroSuperior(), val, idParametroSuperior)) {
			super.setParametroSuperior(val);
			if (val == null) {
				idParametroSuperior = 0l;
			}
			modificado = true;
		}
	}

	public void setDescricaoES(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricaoES(), val)) {
			super.setDescricaoES(val);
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
	 * Example: after setTipoDado(5) with no entity held, this returns 5; once a TipoDado whose PK
	 * is 7 is set, it returns 7; after setTipoDado(null), it returns 0.
	 */
	public long getIdTipoDado() {
		lazyLoad();
		TipoDado entity = super.getTipoDado();
		return entity == null ? idTipoDado : entity.getPK();
	}

	public long getIdParametroSuperior() {
		Parametro entity = super.getParametroSuperior();
		return entity == null ? idParametroSuperior : entity.getPK();
	}

	public TipoDado getTipoDado() {
		lazyLoad();
		TipoDado field = super.getTipoDado();
		// The field loader receives the current entity and the stored id; its result is written
		// back through super.setTipoDado, which skips the comparison and does not raise the
		// modified flag.
		field = (TipoDado) lfl.loadLazyField(field, idTipoDado, TipoDado.class);
		super.setTipoDado(field);
		return field;
	}

	public Parametro getParametroSuperior() {
		Parametro field = super.getParametroSuperior();
		field = (Parametro) lfl.loadLazyField(field, idParametroSuperior, Parametro.class);
		super.setParametroSuperior(field);
		return field;
	}

	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

	public byte getIdnEspecializa() {
		return super.getIdnEspecializa();
	}

	public byte getIdnPermiteAlteracao() {
		lazyLoad();
		return super.getIdnPermiteAlteracao();
	}

	public String getChave() {
		return super.getChave();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

	public String getValor() {
		return super.getValor();
	}

	public String getValorMinimo() {
		lazyLoad();
		return super.getValorMinimo();
	}

	public String getValorMaximo() {
		lazyLoad();
		return super.getValorMaximo();
	}

	public String getSglOrigem() {
		lazyLoad();
		return super.getSglOrigem();
	}

	public String getSglAmbiente() {
		return super.getSglAmbiente();
	}

	public String getSglModulo() {
		return super.getSglModulo();
	}

	public String getSglContexto() {
		return super.getSglContexto();
	}

	public String getObservacaoES() {
		return super.getObservacaoES();
	}

	public String getObservacaoEN() {
		return super.getObservacaoEN();
	}

	public String getDescricaoEN() {
		lazyLoad();
		return super.getDescricaoEN();
	}

	@SuppressWarnings("rawtypes")
	public List getParametroList() {
		lazyLoad();
		return super.getParametroList();
	}

	public String getDescricaoES() {
		lazyLoad();
		return super.getDescricaoES();
	}

	@SuppressWarnings("rawtypes")
	public List getParametroUsuarioList() {
		lazyLoad();
		return super.getParametroUsuarioList();
	}

}
