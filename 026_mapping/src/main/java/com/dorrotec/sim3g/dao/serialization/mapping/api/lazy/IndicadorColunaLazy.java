/*
 * Wraps an IndicadorColuna so that its state is filled in by an ILazyLoader on first access and
 * each effective change sets a modificado flag. Every overridden accessor calls lazyLoad first,
 * and lazyLoad clears its loader after one successful run. The Indicador link can exist only as
 * the key in idIndicador, set through setIndicador(long). getIndicador resolves that key through
 * the ILazyFieldLoader and keeps the result in the parent. Setters write and flag only when
 * TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorColuna;

public class IndicadorColunaLazy extends IndicadorColuna implements ILazy {

	private static final long serialVersionUID = 1L;
	
	private ILazyLoader lazyLoader;	
	private ILazyFieldLoader lfl;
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
	
	public void setModificado(boolean modificado) {
		this.modificado = modificado;
	}	

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdIndicadorColuna(long pIdIndicadorColuna) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdIndicadorColuna(), pIdIndicadorColuna)) {
			super.setIdIndicadorColuna(pIdIndicadorColuna);
			this.modificado = true;
		}
	}

	/**
	 * An unchanged value is not written and modificado is left as it was, so repeated assignments
	 * of the same text never mark the row as changed.
	 */
	@Override
	public void setColuna(String pColuna) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getColuna(), pColuna)) {
			super.setColuna(pColuna);
			this.modificado = true;
		}
	}

	@Override
	public void setTipo(String pTipo) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipo(), pTipo)) {
			super.setTipo(pTipo);
			this.modificado = true;
		}
	}

	// FK
	private long idIndicador;
	
	/**
	 * Holds only the foreign key. No load happens and modificado is untouched, so filling the
	 * entity this way does not count as a change.
	 */
	public void setIndicador(long pIdIndicador) {
		idIndicador = pIdIndicador;
	}
	
	@Override
	public void setIndicador(Indicador pIndicador) {
		lazyLoad();
		// Zeroing idIndicador on null means a cleared link also reads as key 0 from
		// getIdIndicador. A non-null Indicador leaves idIndicador as it was, and getIdIndicador
		// then prefers the object's PK.
		if (!TypeComparator.iguais(super.getIndicador(), pIndicador, idIndicador)) {
			super.setIndicador(pIndicador);
			if (pIndicador == null) {
				idIndicador = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setValorSeVazio(String pValorSeVazio) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorSeVazio(), pValorSeVazio)) {
			super.setValorSeVazio(pValorSeVazio);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String pCodigoERP) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), pCodigoERP)) {
			super.setCodigoERP(pCodigoERP);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long pWsVersao) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), pWsVersao)) {
			super.setWsVersao(pWsVersao);
			this.modificado = true;
		}
	}

	/**
	 * Returns the attached object's PK when there is one, and the stored key otherwise. The
	 * ILazyFieldLoader is never called here, so reading the key does not resolve the entity.
	 */
	public long getIdIndicador() {
		lazyLoad();
		Indicador obj = super.getIndicador();
		return obj == null ? idIndicador : obj.getPK();
	}
	
	@Override
	public Indicador getIndicador() {
		lazyLoad();
		Indicador current_obj = super.getIndicador();
		// The current object and the key both go to the field loader. Whatever it returns is
		// stored directly in the parent, bypassing the override, so no comparison runs and
		// modificado is not changed.
		Indicador obj = (Indicador)lfl.loadLazyField(current_obj, idIndicador, Indicador.class);
		super.setIndicador(obj);
		return obj;
	}
	
	@Override
	public String getColuna() {
		lazyLoad();
		return super.getColuna();
	}

	@Override
	public String getTipo() {
		lazyLoad();
		return super.getTipo();
	}

	@Override
	public String getValorSeVazio() {
		lazyLoad();
		return super.getValorSeVazio();
	}
}
