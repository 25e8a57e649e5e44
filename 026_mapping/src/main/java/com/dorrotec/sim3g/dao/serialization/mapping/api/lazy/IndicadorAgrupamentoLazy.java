/*
 * Wraps an IndicadorAgrupamento so that its fields load on first access, only real changes raise
 * modificado, and its Indicador link can be held as a bare key. The mapping side stores the key
 * with setIndicador(long). getIndicador later passes that key to the ILazyFieldLoader and caches
 * the object it returns in the parent. Setters load first, compare through TypeComparator.iguais,
 * and write and flag only on a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;

public class IndicadorAgrupamentoLazy extends IndicadorAgrupamento implements ILazy {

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
	public void setIdIndicadorAgrupamento(long pIdIndicadorAgrupamento) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdIndicadorAgrupamento(), pIdIndicadorAgrupamento)) {
			super.setIdIndicadorAgrupamento(pIdIndicadorAgrupamento);
			this.modificado = true;
		}
	}

	// FK
	private long idIndicador;
	
	/**
	 * Stores only the raw key. It neither triggers lazyLoad nor marks the entity modified.
	 */
	public void setIndicador(long pIdIndicador) {
		idIndicador = pIdIndicador;
	}
	
	@Override
	public void setIndicador(Indicador pIndicador) {
		lazyLoad();
		// The stored key is passed as well, so the comparison can take into account a link held
		// only as idIndicador. Setting null also zeroes the key, after which getIdIndicador
		// returns 0.
		if (!TypeComparator.iguais(super.getIndicador(), pIndicador, idIndicador)) {
			super.setIndicador(pIndicador);
			if (pIndicador == null) {
				idIndicador = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setColuna(String pColuna) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getColuna(), pColuna)) {
			super.setColuna(pColuna);
			this.modificado = true;
		}
	}

	@Override
	public void setOrdem(long pOrdem) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), pOrdem)) {
			super.setOrdem(pOrdem);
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
	 * Gives the key without resolving the entity: an attached Indicador wins, otherwise the stored
	 * key is used. For example, key 42 with no object gives 42. After setIndicador with an object
	 * whose PK is 7, it gives 7, even though idIndicador still holds 42.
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
		// lfl must be set before this runs. The result goes through super.setIndicador, so
		// resolving the link never raises modificado.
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
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}
}
