/*
 * Wraps an Indexador entity so that its fields are filled in on first access and so that real
 * changes are tracked. An ILazyLoader passed to setLazyLoader is run by lazyLoad, and the
 * overridden getters and setters call lazyLoad before they touch the inherited fields. Each setter
 * compares the new value with the current one through TypeComparator.iguais. It writes the value
 * and raises the modificado flag only when the two differ, so assigning an equal value leaves the
 * entity unmodified. Callers read the flag with modificado() and can reset it through
 * setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indexador;

import java.util.List;

public class IndexadorLazy extends Indexador implements ILazy {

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
	
	/**
	 * Clearing lazyLoader after load turns later calls into no-ops, so each assigned loader runs
	 * once. If load throws, the field is still set, and the next access tries again.
	 */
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

	/**
	 * The entity is loaded before the comparison, so the new id is checked against the loaded
	 * value rather than an unfilled field. For example, with a loaded id of 5, setIdIndexador(5)
	 * changes nothing and modificado stays false.
	 */
	@Override
	public void setIdIndexador(long pIdIndexador) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdIndexador(), pIdIndexador)) {
			super.setIdIndexador(pIdIndexador);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte pIdnAtivo) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), pIdnAtivo)) {
			super.setIdnAtivo(pIdnAtivo);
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
	public void setAbreviatura(String pAbreviatura) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAbreviatura(), pAbreviatura)) {
			super.setAbreviatura(pAbreviatura);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPadrao(byte pIdnPadrao) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), pIdnPadrao)) {
			super.setIdnPadrao(pIdnPadrao);
			this.modificado = true;
		}
	}

	@Override
	public void setSglIndexador(String pSglIndexador) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglIndexador(), pSglIndexador)) {
			super.setSglIndexador(pSglIndexador);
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
	public String getAbreviatura() {
		lazyLoad();
		return super.getAbreviatura();
	}

	@Override
	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}

	@Override
	public String getSglIndexador() {
		lazyLoad();
		return super.getSglIndexador();
	}
	
	/**
	 * Both list getters trigger the load first, so callers never receive the lists from before
	 * loading.
	 */
	@Override
	public List getTabelaPrecoList() {
		lazyLoad();
		return super.getTabelaPrecoList();
	}

	@Override
	public List getCotacaoIndexadorList() {
		lazyLoad();
		return super.getCotacaoIndexadorList();
	}
}
