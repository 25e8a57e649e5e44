/*
 * Gives MetricaNotaFiscal deferred loading plus a dirty flag: an injected ILazyLoader fills the
 * object on the first overridden accessor call and is then dropped. Setters for plain values load
 * first, then write and set modificado only when TypeComparator.iguais finds a difference. The
 * three related entities, PlanejamentoMetrica, TipoMascaraNotaFiscal and MetricaNotaFiscalTotal,
 * start as stored ids; getIdX reads the key, and getX asks the injected ILazyFieldLoader for the
 * object and caches it in the superclass, so the field loader must be set before any getX call.
 * The two child lists and the remaining overridden getters only trigger the load before
 * delegating.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscalTotal;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;
import com.dorrotec.sim3g.entity.api.model.TipoMascaraNotaFiscal;

import java.util.Date;
import java.util.List;

public class MetricaNotaFiscalLazy extends MetricaNotaFiscal implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	// foreign keys kept while the related entities are not loaded
	private long idPlanejamentoMetrica;
	/**
	 * Each id is used only while the matching entity is absent; getIdX prefers the entity's own
	 * key.
	 */
	private long idTipoMascaraNotaFiscal;
	private long idMetricaNotaFiscalTotal;

	private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    	this.lfl = lfl;
    }

    /**
     * A load that throws leaves lazyLoader set, so the next accessor retries; after a successful
     * one every call skips straight past.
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

    public void setIdMetricaNotaFiscal(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdMetricaNotaFiscal(), val)) {
            super.setIdMetricaNotaFiscal(val);
            modificado = true;
        }
    }
    
    /**
     * Key-only setter: it does not call lazyLoad or set modificado, so recording a key this way
     * never marks the object as changed.
     */
    public void setPlanejamentoMetrica(long idPlanejamentoMetrica) {
    	this.idPlanejamentoMetrica = idPlanejamentoMetrica;
    }
    
    public void setPlanejamentoMetrica(PlanejamentoMetrica val) {
        lazyLoad();
        // The stored id goes into the comparison together with both entities, and only a reported
        // difference writes the value and flags the object.
        if (!TypeComparator.iguais(super.getPlanejamentoMetrica(), val, this.idPlanejamentoMetrica)) {
            super.setPlanejamentoMetrica(val);
        	// Zeroing the id on null keeps getIdPlanejamentoMetrica from returning the key of a
        	// relation that was removed.
        	if (val == null)
        		this.idPlanejamentoMetrica = 0;
            modificado = true;
        }
    }
    
    public void setTipoMascaraNotaFiscal(long idTipoMascaraNotaFiscal) {
    	this.idTipoMascaraNotaFiscal = idTipoMascaraNotaFiscal;
    }
    
    public void setTipoMascaraNotaFiscal(TipoMascaraNotaFiscal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoMascaraNotaFiscal(), val, this.idTipoMascaraNotaFiscal)) {
            super.setTipoMascaraNotaFiscal(val);
        	if (val == null)
        		this.idTipoMascaraNotaFiscal = 0;
            modificado = true;
        }
    }
    
    public void setMetricaNotaFiscalTotal(long idMetricaNotaFiscalTotal) {
    	this.idMetricaNotaFiscalTotal = idMetricaNotaFiscalTotal;
    }
    
    public void setMetricaNotaFiscalTotal(MetricaNotaFiscalTotal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getMetricaNotaFiscalTotal(), val, this.idMetricaNotaFiscalTotal)) {
            super.setMetricaNotaFiscalTotal(val);
        	if (val == null)
        		this.idMetricaNotaFiscalTotal = 0;
            modificado = true;
        }
    }
    
    /**
     * Like the other value setters, repeating the current value leaves modificado as it was.
     */
    public void setIdnConsideraCanceladas(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnConsideraCanceladas(), val)) {
            super.setIdnConsideraCanceladas(val);
            modificado = true;
        }
    }
    
    public void setDataInicio(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataInicio(), val)) {
            super.setDataInicio(val);
            modificado = true;
        }
    }
    
    public void setDataFim(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataFim(), val)) {
            super.setDataFim(val);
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
	 * With no entity and a stored id of 15 this returns 15; once an entity is set, its getPK is
	 * returned instead.
	 */
	public long getIdPlanejamentoMetrica() {
        lazyLoad();
		PlanejamentoMetrica entity = super.getPlanejamentoMetrica();
		return (entity == null ? this.idPlanejamentoMetrica : entity.getPK());
	}

	public long getIdTipoMascaraNotaFiscal() {
        lazyLoad();
		TipoMascaraNotaFiscal entity = super.getTipoMascaraNotaFiscal();
		return (entity == null ? this.idTipoMascaraNotaFiscal : entity.getPK());
	}

	public long getIdMetricaNotaFiscalTotal() {
        lazyLoad();
		MetricaNotaFiscalTotal entity = super.getMetricaNotaFiscalTotal();
		return (entity == null ? this.idMetricaNotaFiscalTotal : entity.getPK());
	}

    
    public PlanejamentoMetrica getPlanejamentoMetrica() {
    	lazyLoad();
    	PlanejamentoMetrica field = super.getPlanejamentoMetrica();
    	// The field loader receives the current field and stored id; its result is written with
    	// super.setPlanejamentoMetrica, which skips the override and leaves modificado alone, so
    	// later calls pass in the cached object.
    	field = (PlanejamentoMetrica)this.lfl.loadLazyField(field, this.idPlanejamentoMetrica, PlanejamentoMetrica.class);
    	super.setPlanejamentoMetrica(field);
    	return field;
    }
    
    public TipoMascaraNotaFiscal getTipoMascaraNotaFiscal() {
    	lazyLoad();
    	TipoMascaraNotaFiscal field = super.getTipoMascaraNotaFiscal();
    	field = (TipoMascaraNotaFiscal)this.lfl.loadLazyField(field, this.idTipoMascaraNotaFiscal, TipoMascaraNotaFiscal.class);
    	super.setTipoMascaraNotaFiscal(field);
    	return field;
    }
    
    public MetricaNotaFiscalTotal getMetricaNotaFiscalTotal() {
    	lazyLoad();
    	MetricaNotaFiscalTotal field = super.getMetricaNotaFiscalTotal();
    	field = (MetricaNotaFiscalTotal)this.lfl.loadLazyField(field, this.idMetricaNotaFiscalTotal, MetricaNotaFiscalTotal.class);
    	super.setMetricaNotaFiscalTotal(field);
    	return field;
    }
    
	/**
	 * The list is returned exactly as the superclass holds it, after the load has filled the
	 * object.
	 */
	public List getMetricaNFCondPgtoList() {
		lazyLoad();
		return super.getMetricaNFCondPgtoList();
	}
    
	public List getMetricaNFTipoList() {
		lazyLoad();
		return super.getMetricaNFTipoList();
	}
    
	public byte getIdnConsideraCanceladas() {
		lazyLoad();
		return super.getIdnConsideraCanceladas();
	}
    
	public Date getDataInicio() {
		lazyLoad();
		return super.getDataInicio();
	}
    
	public Date getDataFim() {
		lazyLoad();
		return super.getDataFim();
	}
    
}
