/*
 * Wraps MetricaNFTipo so that its state is filled on first access by an injected ILazyLoader,
 * after which reads and writes go to the superclass. Each value setter loads first and then writes
 * and sets modificado only when TypeComparator.iguais does not call the old and new values equal.
 * TipoNotaFiscal and MetricaNotaFiscal begin as plain ids and are turned into objects by the
 * injected ILazyFieldLoader when their getters run, so that loader must be set before those
 * getters.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaNFTipo;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;

public class MetricaNFTipoLazy extends MetricaNFTipo implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	// foreign keys kept while the related entities are not loaded
	private long idTipoNotaFiscal;
	private long idMetricaNotaFiscal;

	private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    	this.lfl = lfl;
    }

    /**
     * Nulling the loader after a successful load makes the call a no-op from then on; an exception
     * from load leaves it set for a retry.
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

    public void setIdMetricaNFTipo(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdMetricaNFTipo(), val)) {
            super.setIdMetricaNFTipo(val);
            modificado = true;
        }
    }
    
    /**
     * Stores the key without loading or flagging, so a key recorded here never counts as a change.
     */
    public void setTipoNotaFiscal(long idTipoNotaFiscal) {
    	this.idTipoNotaFiscal = idTipoNotaFiscal;
    }
    
    public void setTipoNotaFiscal(TipoNotaFiscal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoNotaFiscal(), val, this.idTipoNotaFiscal)) {
            super.setTipoNotaFiscal(val);
        	// A null entity resets the id to 0, so getIdTipoNotaFiscal reports 0 instead of a
        	// stale key.
        	if (val == null)
        		this.idTipoNotaFiscal = 0;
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
	 * Returns the entity's getPK when one is set, otherwise the stored id; for example no entity
	 * and id 7 gives 7.
	 */
	public long getIdTipoNotaFiscal() {
        lazyLoad();
		TipoNotaFiscal entity = super.getTipoNotaFiscal();
		return (entity == null ? this.idTipoNotaFiscal : entity.getPK());
	}

	public long getIdMetricaNotaFiscal() {
        lazyLoad();
		MetricaNotaFiscal entity = super.getMetricaNotaFiscal();
		return (entity == null ? this.idMetricaNotaFiscal : entity.getPK());
	}

    
    public TipoNotaFiscal getTipoNotaFiscal() {
    	lazyLoad();
    	TipoNotaFiscal field = super.getTipoNotaFiscal();
    	// Current field and stored id go to the field loader; the result is saved via
    	// super.setTipoNotaFiscal, so modificado does not change and later calls pass the kept
    	// object.
    	field = (TipoNotaFiscal)this.lfl.loadLazyField(field, this.idTipoNotaFiscal, TipoNotaFiscal.class);
    	super.setTipoNotaFiscal(field);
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
