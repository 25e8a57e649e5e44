/*
 * Keeps a WsIntegrationLog whose fields are loaded on demand and which tracks whether any field
 * has been changed. Every overridden accessor calls lazyLoad first, and that call runs the
 * injected ILazyLoader once and then discards it. Setters compare the new value with the
 * superclass value through TypeComparator.iguais. They write the value and mark the object
 * modified only when the two differ. The related entity list is served the same way, after
 * loading, straight from the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsIntegrationLog;

import java.math.BigDecimal;
import java.util.List;

public class WsIntegrationLogLazy extends WsIntegrationLog implements ILazy {
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: set by any setter that actually changes a value, and cleared only through
	 * setModificado.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		// Null after the first successful load, so later accessors skip loading; an exception from
		// load leaves it set for a retry.
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * The only way to reset the flag, since setters only ever set it to true.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	// Campos do Objeto

	public void setIdWsIntegrationLog(long val) {
		// Loading before the comparison means the new id is checked against the loaded value, not
		// against an unloaded default.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWsIntegrationLog(), val)) {
			super.setIdWsIntegrationLog(val);
			// Setting the value it already holds leaves the flag unchanged, so repeated identical
			// writes don't mark the object modified.
			this.modificado = true;
		}
	}

	public void setNomeServico(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomeServico(), val)) {
			super.setNomeServico(val);
			this.modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	/**
	 * Both date setters compare through TypeComparator.iguais, just as the numeric and text fields
	 * do.
	 */
	public void setDataInicio(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicio(), val)) {
			super.setDataInicio(val);
			this.modificado = true;
		}
	}

	public void setDataFim(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFim(), val)) {
			super.setDataFim(val);
			this.modificado = true;
		}
	}

	public void setMemoriaInicial(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMemoriaInicial(), val)) {
			super.setMemoriaInicial(val);
			this.modificado = true;
		}
	}

	public void setMemoriaMaximaUtilizada(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMemoriaMaximaUtilizada(), val)) {
			super.setMemoriaMaximaUtilizada(val);
			this.modificado = true;
		}
	}

	public void setMemoriaMaximaPermitida(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMemoriaMaximaPermitida(), val)) {
			super.setMemoriaMaximaPermitida(val);
			this.modificado = true;
		}
	}

	public void setRollbackOrigem(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRollbackOrigem(), val)) {
			super.setRollbackOrigem(val);
			this.modificado = true;
		}
	}

	public void setRollbackDestino(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRollbackDestino(), val)) {
			super.setRollbackDestino(val);
			this.modificado = true;
		}
	}

	public void setNumeroRegistrosLidos(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroRegistrosLidos(), val)) {
			super.setNumeroRegistrosLidos(val);
			this.modificado = true;
		}
	}

	/**
	 * The byte goes to the same comparator as the other types, so writing the current byte again
	 * doesn't set modificado.
	 */
	public void setIdnFinalizado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnFinalizado(), val)) {
			super.setIdnFinalizado(val);
			this.modificado = true;
		}
	}

	public void setCaminhoLog(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCaminhoLog(), val)) {
			super.setCaminhoLog(val);
			this.modificado = true;
		}
	}

	public String getNomeServico() {
		lazyLoad();
		return super.getNomeServico();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public java.util.Date getDataInicio() {
		lazyLoad();
		return super.getDataInicio();
	}

	public java.util.Date getDataFim() {
		lazyLoad();
		return super.getDataFim();
	}

	public BigDecimal getMemoriaInicial() {
		lazyLoad();
		return super.getMemoriaInicial();
	}

	public BigDecimal getMemoriaMaximaUtilizada() {
		lazyLoad();
		return super.getMemoriaMaximaUtilizada();
	}

	public BigDecimal getMemoriaMaximaPermitida() {
		lazyLoad();
		return super.getMemoriaMaximaPermitida();
	}

	public BigDecimal getRollbackOrigem() {
		lazyLoad();
		return super.getRollbackOrigem();
	}

	public BigDecimal getRollbackDestino() {
		lazyLoad();
		return super.getRollbackDestino();
	}

	public BigDecimal getNumeroRegistrosLidos() {
		lazyLoad();
		return super.getNumeroRegistrosLidos();
	}

	/**
	 * Returns the primitive byte from the superclass after loading, so the value read is never
	 * null.
	 */
	public byte getIdnFinalizado() {
		lazyLoad();
		return super.getIdnFinalizado();
	}

	public String getCaminhoLog() {
		lazyLoad();
		return super.getCaminhoLog();
	}

	// Coleções

	// Relacionamento: wsIntegrationLogEntityList
	public List getWsIntegrationLogEntityList() {
		// Unlike the single-object links in the other lazy classes, this list is not passed
		// through the ILazyFieldLoader; it is whatever the superclass holds once lazyLoad has run.
		lazyLoad();
		return super.getWsIntegrationLogEntityList();
	}

}
