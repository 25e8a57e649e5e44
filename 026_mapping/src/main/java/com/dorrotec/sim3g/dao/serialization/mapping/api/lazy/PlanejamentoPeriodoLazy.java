/*
 * Wraps a PlanejamentoPeriodo so its fields are loaded on first use and its changes are recorded.
 * Every overridden accessor runs lazyLoad, which calls the ILazyLoader until a call returns
 * normally. Setters compare against the loaded value and only on a difference write through and
 * set modificado. The single PlanejamentoItem link is kept as an object in the superclass or,
 * failing that, as a long id here. The ILazyFieldLoader turns it into an object on first read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItem;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoPeriodo;

import java.util.Date;

public class PlanejamentoPeriodoLazy  extends PlanejamentoPeriodo implements ILazy {
	
	private static final long serialVersionUID = 1L;
    /**
     * Key of the linked PlanejamentoItem, read only while the superclass object is null.
     */
    private long idPlanejamentoItem;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
    public void setLazyFieldLoader( final ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

	/**
	 * A throwing load leaves lazyLoader set, so the next accessor retries it.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	public void setModificado(final boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	
	public void setIdPlanejamentoPeriodo(final long val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getIdPlanejamentoPeriodo(), val ) ) {
            super.setIdPlanejamentoPeriodo(val);
            this.modificado = true;
        }
	} 
	
	/**
	 * Because equal dates leave modificado unchanged, reassigning the current start date does not
	 * mark the period as modified.
	 */
	public void setDataInicio(final Date val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getDataInicio(), val ) ) {
            super.setDataInicio(val);
            this.modificado = true;
        }
	} 
	
	public void setDataFim(final Date val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getDataFim(), val ) ) {
            super.setDataFim(val);
            this.modificado = true;
        }
	} 
	
	public void setAcao(final String val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getAcao(), val ) ) {
            super.setAcao(val);
            this.modificado = true;
        }
	} 
	
	public void setResultadoEsperado(final String val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getResultadoEsperado(), val ) ) {
            super.setResultadoEsperado(val);
            this.modificado = true;
        }
	} 
	
	public void setResultadoObtido(final String val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getResultadoObtido(), val ) ) {
            super.setResultadoObtido(val);
            this.modificado = true;
        }
	} 
	
    /**
     * Writes the key alone; no load runs and modificado is not touched, so this does not count as
     * an edit.
     */
    public void setPlanejamentoItem( final long idPlanejamentoItem ) {
        this.idPlanejamentoItem = idPlanejamentoItem;
    }

    /**
     * Accepting null zeroes the key as well, so neither getter can fall back to the previous item
     * afterwards.
     */
    public void setPlanejamentoItem( final PlanejamentoItem val ) {
        this.lazyLoad();
        if ( !TypeComparator.iguais( super.getPlanejamentoItem(), val, this.idPlanejamentoItem ) ) {
            super.setPlanejamentoItem(val);
            if ( val == null ) {
                this.idPlanejamentoItem = 0;
            }
            this.modificado = true;
        }
    } 
	
	public void setCodigoERP(final String val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getCodigoERP(), val ) ) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
	} 
	
	public void setWsVersao(final long val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getWsVersao(), val ) ) {
            super.setWsVersao(val);
            this.modificado = true;
        }
	} 
		
	/**
	 * Example: with no item object and a key of 12 set by the long overload, this returns 12
	 * without calling the field loader.
	 */
	public long getIdPlanejamentoItem() {
		this.lazyLoad();
        final PlanejamentoItem entity = super.getPlanejamentoItem();
        return entity == null ? this.idPlanejamentoItem : entity.getPK();
	} 
	
    /**
     * Passes the current object and key to the field loader and keeps its result in the superclass
     * without marking the period modified. It throws NullPointerException if setLazyFieldLoader
     * was never called.
     */
    public PlanejamentoItem getPlanejamentoItem() {
        this.lazyLoad();
        final PlanejamentoItem field = super.getPlanejamentoItem();
        final PlanejamentoItem field1 = ( PlanejamentoItem ) this.lfl.loadLazyField( field, this.idPlanejamentoItem, PlanejamentoItem.class );
        super.setPlanejamentoItem(field1);
        return field1;
    }

	public Date getDataInicio() {
		this.lazyLoad();
		return super.getDataInicio();
	} 
	
	public Date getDataFim() {
		this.lazyLoad();
		return super.getDataFim();
	} 
	
	public String getAcao() {
		this.lazyLoad();
		return super.getAcao();
	} 
	
	public String getResultadoEsperado() {
		this.lazyLoad();
		return super.getResultadoEsperado();
	} 
	
	public String getResultadoObtido() {
		this.lazyLoad();
		return super.getResultadoObtido();
	} 
	
}
