/*
 * Wraps a MetricaNFCondPgto so its state is loaded on first access and only real changes raise
 * modificado. Its payment-condition and invoice-metric references start as long ids. The id
 * getters return the held entity's PK or that id. The reference getters fetch the entity through
 * lfl and store it without touching the flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.MetricaNFCondPgto;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal;

public class MetricaNFCondPagtoLazy extends MetricaNFCondPgto implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Keys of the two references, used while super holds no entity and reset to 0 when the
	 * matching reference is set to null.
	 */
	private long idCondicaoPagamento;
	private long idMetricaNotaFiscal;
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
	 * Runs the loader once; it stays set only if load throws, so the next access retries.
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
		return this.modificado;
	}
	
	public void setIdMetricaNFCondPgto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdMetricaNFCondPgto(), val)) {
			super.setIdMetricaNFCondPgto(val);
			modificado = true;
		}
	}
	
	/**
	 * Key-only overload: no load and no dirty marking.
	 */
	public void setCondicaoPagamento(long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}
	
	public void setCondicaoPagamento(CondicaoPagamento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, this.idCondicaoPagamento)) {
			super.setCondicaoPagamento(val);
			// With id 12 stored, passing null makes getIdCondicaoPagamento return 0 rather than
			// 12.
			if (val == null) {
				this.idCondicaoPagamento = 0L;
			}
			modificado = true;
		}
	}
	
	public void setMetricaNotaFiscal(long idMetricaNotaFiscal) {
		this.idMetricaNotaFiscal = idMetricaNotaFiscal;
	}
	
	public void setMetricaNotaFiscal(MetricaNotaFiscal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMetricaNotaFiscal(), val, this.idMetricaNotaFiscal)) {
			super.setMetricaNotaFiscal(val);
			// Same reset for the invoice metric, keeping getIdMetricaNotaFiscal from reporting a
			// stale key.
			if (val == null) {
				this.idMetricaNotaFiscal = 0L;
			}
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
	 * Returns the key without fetching the entity.
	 */
	public long getIdCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		return entity == null ? this.idCondicaoPagamento : entity.getPK();
	}
	
	public long getIdMetricaNotaFiscal() {
		lazyLoad();
		MetricaNotaFiscal entity = super.getMetricaNotaFiscal();
		return entity == null ? this.idMetricaNotaFiscal : entity.getPK();
	}
	
	public CondicaoPagamento getCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento field = super.getCondicaoPagamento();
		// Requires lfl to be set. The fetched value goes through super, so modificado stays as it
		// was.
		field = (CondicaoPagamento) lfl.loadLazyField(field, this.idCondicaoPagamento, CondicaoPagamento.class);		
		super.setCondicaoPagamento(field);		
		return field;
	}
	
	public MetricaNotaFiscal getMetricaNotaFiscal() {
		lazyLoad();
		MetricaNotaFiscal field = super.getMetricaNotaFiscal();
		// Same fetch-and-store path as the payment condition, keyed by idMetricaNotaFiscal.
		field = (MetricaNotaFiscal) lfl.loadLazyField(field, this.idMetricaNotaFiscal, MetricaNotaFiscal.class);		
		super.setMetricaNotaFiscal(field);		
		return field;
	}
	
}
