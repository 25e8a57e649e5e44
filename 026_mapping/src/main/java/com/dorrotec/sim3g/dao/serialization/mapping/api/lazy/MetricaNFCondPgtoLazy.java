/*
 * Extends MetricaNFCondPgto with deferred loading and change tracking. The first call to an
 * overridden accessor or setter runs the injected ILazyLoader once. Value setters write through to
 * the superclass and set modificado only when TypeComparator.iguais does not report the values as
 * equal. CondicaoPagamento and MetricaNotaFiscal are kept as bare ids until their getters resolve
 * them through the injected ILazyFieldLoader, so setLazyFieldLoader must be called before those
 * getters.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.MetricaNFCondPgto;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal;

public class MetricaNFCondPgtoLazy extends MetricaNFCondPgto implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	// foreign keys kept while the related entities are not loaded
	private long idCondicaoPagamento;
	private long idMetricaNotaFiscal;

	private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    	this.lfl = lfl;
    }

    /**
     * The loader is cleared only after load returns, so a successful load runs once; if load
     * throws, the field stays set and the next accessor tries again.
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

    public void setIdMetricaNFCondPgto(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdMetricaNFCondPgto(), val)) {
            super.setIdMetricaNFCondPgto(val);
            modificado = true;
        }
    }
    
    /**
     * Records only the key: it neither calls lazyLoad nor sets modificado, so it never marks the
     * object as changed.
     */
    public void setCondicaoPagamento(long idCondicaoPagamento) {
    	this.idCondicaoPagamento = idCondicaoPagamento;
    }
    
    public void setCondicaoPagamento(CondicaoPagamento val) {
        lazyLoad();
        // The stored id is passed to the comparison along with both entities, and only a reported
        // difference writes and flags.
        if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, this.idCondicaoPagamento)) {
            super.setCondicaoPagamento(val);
        	// Setting null also zeroes the stored id, so getIdCondicaoPagamento then returns 0
        	// rather than the old key.
        	if (val == null)
        		this.idCondicaoPagamento = 0;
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
        	if (val == null)
        		this.idMetricaNotaFiscal = 0;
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
	 * A loaded entity's key wins: with no entity and a stored id of 42 this returns 42.
	 */
	public long getIdCondicaoPagamento() {
        lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		return (entity == null ? this.idCondicaoPagamento : entity.getPK());
	}

	public long getIdMetricaNotaFiscal() {
        lazyLoad();
		MetricaNotaFiscal entity = super.getMetricaNotaFiscal();
		return (entity == null ? this.idMetricaNotaFiscal : entity.getPK());
	}

    
    public CondicaoPagamento getCondicaoPagamento() {
    	lazyLoad();
    	CondicaoPagamento field = super.getCondicaoPagamento();
    	// The loader's result is written back through super, which bypasses the override so
    	// modificado is untouched; later calls hand the loader the stored object.
    	field = (CondicaoPagamento)this.lfl.loadLazyField(field, this.idCondicaoPagamento, CondicaoPagamento.class);
    	super.setCondicaoPagamento(field);
    	return field;
    }
    
    public MetricaNotaFiscal getMetricaNotaFiscal() {
    	lazyLoad();
    	MetricaNotaFiscal field = super.getMetricaNotaFiscal();
    	field = (MetricaNotaFiscal)this.lfl.loadLazyField(field, this.idMetricaNotaFiscal, MetricaNotaFiscal.class);
    	super.setMetricaNotaFiscal(field);
    	return field;
    }
    
}
