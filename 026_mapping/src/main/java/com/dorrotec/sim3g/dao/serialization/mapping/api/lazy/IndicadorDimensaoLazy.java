/*
 * Wraps an IndicadorDimensao so that a single ILazyLoader run fills its fields the first time any
 * overridden getter or setter is used. Setters check TypeComparator.iguais and only then write and
 * set modificado, which callers read with modificado() and reset through setModificado. The link
 * to Indicador may be held as a bare key in idIndicador until getIndicador resolves it through the
 * ILazyFieldLoader. getIdIndicador reads the key without resolving it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorDimensao;

public class IndicadorDimensaoLazy extends IndicadorDimensao implements ILazy {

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
	public void setIdIndicadorDimensao(long pIdIndicadorDimensao) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdIndicadorDimensao(), pIdIndicadorDimensao)) {
			super.setIdIndicadorDimensao(pIdIndicadorDimensao);
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String pDescricao) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), pDescricao)) {
			super.setDescricao(pDescricao);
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

	/**
	 * After lazyLoad the comparison sees the loaded order. For example, if the loaded order is 3,
	 * setOrdem(3) is ignored and setOrdem(4) writes the value and raises modificado.
	 */
	@Override
	public void setOrdem(long pOrdem) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), pOrdem)) {
			super.setOrdem(pOrdem);
			this.modificado = true;
		}
	}

	// FK
	private long idIndicador;
	
	/**
	 * Raw key setter: it bypasses both lazyLoad and change tracking.
	 */
	public void setIndicador(long pIdIndicador) {
		idIndicador = pIdIndicador;
	}
	
	@Override
	public void setIndicador(Indicador pIndicador) {
		lazyLoad();
		// The key is included so the comparison can consider a link known only by idIndicador. On
		// null, the key is reset to 0 so that it matches the empty link.
		if (!TypeComparator.iguais(super.getIndicador(), pIndicador, idIndicador)) {
			super.setIndicador(pIndicador);
			if (pIndicador == null) {
				idIndicador = 0;
			}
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
	 * An attached Indicador supplies its PK, and otherwise the stored key is returned. For
	 * example, with key 42 and no object, the result is 42.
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
		// Requires lfl to be set, or this throws NullPointerException. The resolved object is
		// stored without raising modificado, so later getIndicador calls hand the field loader the
		// cached object along with the key.
		Indicador obj = (Indicador)lfl.loadLazyField(current_obj, idIndicador, Indicador.class);
		super.setIndicador(obj);
		return obj;
	}
	
	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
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
