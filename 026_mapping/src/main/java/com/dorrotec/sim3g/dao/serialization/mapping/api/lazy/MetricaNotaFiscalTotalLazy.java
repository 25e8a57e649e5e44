/*
 * Adds lazy filling and change tracking to MetricaNotaFiscalTotal. An injected ILazyLoader fills
 * the object on the first overridden accessor call. After that, each value setter writes through
 * to the superclass and sets modificado only when TypeComparator.iguais reports the values as
 * different. The related TipoTotal is held as an id until getTipoTotal resolves it through the
 * injected ILazyFieldLoader, which must be set before that getter runs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscalTotal;
import com.dorrotec.sim3g.entity.api.model.TipoTotal;

public class MetricaNotaFiscalTotalLazy extends MetricaNotaFiscalTotal implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	// foreign key kept while the related entity is not loaded
	private long idTipoTotal;

	private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    	this.lfl = lfl;
    }

    /**
     * Runs the loader at most once per success, because it is cleared only after load returns; a
     * failed load is retried on the next call.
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

    public void setIdMetricaNotaFiscalTotal(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdMetricaNotaFiscalTotal(), val)) {
            super.setIdMetricaNotaFiscalTotal(val);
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
    
    public void setCampoEntidade(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCampoEntidade(), val)) {
            super.setCampoEntidade(val);
            modificado = true;
        }
    }
    
    /**
     * The new byte is compared with the current one, so writing an equal value leaves modificado
     * as it was.
     */
    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }
    
    public void setIdnPadrao(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
            super.setIdnPadrao(val);
            modificado = true;
        }
    }
    
    /**
     * Records only the key; no load happens and modificado is left unchanged.
     */
    public void setTipoTotal(long idTipoTotal) {
    	this.idTipoTotal = idTipoTotal;
    }
    
    public void setTipoTotal(TipoTotal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoTotal(), val, this.idTipoTotal)) {
            super.setTipoTotal(val);
        	// Clearing the entity also clears the id to 0, so getIdTipoTotal does not return a
        	// stale key.
        	if (val == null)
        		this.idTipoTotal = 0;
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
	 * Returns the entity's getPK when TipoTotal is loaded, otherwise the stored id; with no entity
	 * and id 3 it returns 3.
	 */
	public long getIdTipoTotal() {
        lazyLoad();
		TipoTotal entity = super.getTipoTotal();
		return (entity == null ? this.idTipoTotal : entity.getPK());
	}

    
    public TipoTotal getTipoTotal() {
    	lazyLoad();
    	TipoTotal field = super.getTipoTotal();
    	// The resolved object is stored with super.setTipoTotal, so caching it never sets
    	// modificado, and later calls pass it back to the loader.
    	field = (TipoTotal)this.lfl.loadLazyField(field, this.idTipoTotal, TipoTotal.class);
    	super.setTipoTotal(field);
    	return field;
    }
    
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
    
	public String getCampoEntidade() {
		lazyLoad();
		return super.getCampoEntidade();
	}
    
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}
    
	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}
    
}
