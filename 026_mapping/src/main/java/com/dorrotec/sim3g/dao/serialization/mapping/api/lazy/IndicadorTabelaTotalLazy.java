/*
 * Wraps an IndicadorTabelaTotal so that its fields load on first access and real edits raise the
 * modificado flag. One lazyLoad pass, run by the injected ILazyLoader, happens before any
 * overridden getter or setter touches the superclass. The IndicadorGraficoTabela link is kept as a
 * bare id until its getter asks the ILazyFieldLoader for the object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaTotal;

public class IndicadorTabelaTotalLazy extends IndicadorTabelaTotal implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Fallback id of the linked IndicadorGraficoTabela; setting a null object resets it to 0.
	 */
	private long idIndicadorGraficoTabela;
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
	 * Nulling the loader after its single run keeps repeated accessor calls from loading again.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
			this.lazyLoader.load(this);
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
	public void setIdIndicadorTabelaTotal(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdIndicadorTabelaTotal(), val)) {
			super.setIdIndicadorTabelaTotal(val);
			modificado = true;
		}
	}

	@Override
	public String getSglFuncao() {
		lazyLoad();
		return super.getSglFuncao();
	}
	
	@Override
	public void setSglFuncao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglFuncao(), val)) {
			super.setSglFuncao(val);
			modificado = true;
		}
	}

	@Override
	public byte getIdnExibirAgrupamento() {
		lazyLoad();
		return super.getIdnExibirAgrupamento();
	}
	
	@Override
	public void setIdnExibirAgrupamento(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnExibirAgrupamento(), val)) {
			super.setIdnExibirAgrupamento(val);
			modificado = true;
		}
	}

	@Override
	public byte getIdnUltimaLinha() {
		lazyLoad();
		return super.getIdnUltimaLinha();
	}
	
	@Override
	public void setIdnUltimaLinha(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnUltimaLinha(), val)) {
			super.setIdnUltimaLinha(val);
			modificado = true;
		}
	}

	/**
	 * Primes the link by id only, with no load and no change to modificado.
	 */
	public void setIndicadorGraficoTabela(long idIndicadorGraficoTabela) {
		this.idIndicadorGraficoTabela = idIndicadorGraficoTabela;
	}
	
	@Override
	public void setIndicadorGraficoTabela(IndicadorGraficoTabela val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIndicadorGraficoTabela(), val, this.idIndicadorGraficoTabela)) {
			super.setIndicadorGraficoTabela(val);
			if(val == null)
				this.idIndicadorGraficoTabela = 0L;
			modificado = true;
		}
	}

	/**
	 * Returns the held object's getPK() if one is present, otherwise the stored id, without
	 * starting a field load.
	 */
	public long getIdIndicadorGraficoTabela() {
		lazyLoad(); 
		IndicadorGraficoTabela entity = super.getIndicadorGraficoTabela();
		return entity == null ? this.idIndicadorGraficoTabela : entity.getPK() ;
	}

	@Override
	public IndicadorGraficoTabela getIndicadorGraficoTabela() {
		lazyLoad(); 
		IndicadorGraficoTabela val = super.getIndicadorGraficoTabela();
		val = (IndicadorGraficoTabela) this.lfl.loadLazyField(val, this.idIndicadorGraficoTabela, IndicadorGraficoTabela.class);
		// Writing through super keeps the reference cached for later reads without raising
		// modificado; the ILazyFieldLoader must already be set when this getter runs.
		super.setIndicadorGraficoTabela(val);
		return val;
	}
	
}
