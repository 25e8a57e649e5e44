/*
 * Wraps a PlanejamentoVariavel so its fields load on first access and real changes raise a dirty
 * flag. The instance holds an optional ILazyLoader, run through lazyLoad before each overridden
 * accessor and most setters. Value setters write only when TypeComparator.iguais finds a
 * difference. The Variavel and PlanejamentoItemMetrica links each exist as a superclass object or
 * as a stored long id. The id getters read the object's PK when present, and the object getters
 * ask the ILazyFieldLoader to produce the object from the current value and id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemMetrica;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoVariavel;
import com.dorrotec.sim3g.entity.api.model.Variavel;

import java.math.BigDecimal;

public class PlanejamentoVariavelLazy  extends PlanejamentoVariavel implements ILazy {
	
	private static final long serialVersionUID = 1L;
    /**
     * Fallback keys for the two links; zeroed when the matching object setter accepts null.
     */
    private long idVariavel;
    private long idPlanejamentoItemMetrica;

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
	 * Runs the loader at most until it first returns, then drops the reference so later accessors
	 * skip straight to the superclass.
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
	
	
	/**
	 * Goes through the same load-compare-write steps as the other setters, so setting the current
	 * id again leaves modificado false.
	 */
	public void setIdPlanejamentoVariavel(final long val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getIdPlanejamentoVariavel(), val ) ) {
            super.setIdPlanejamentoVariavel(val);
            this.modificado = true;
        }
	} 
	
    public void setVariavel( final long idVariavel ) {
        this.idVariavel = idVariavel;
    }

    /**
     * The stored id is part of the comparison, so the outcome depends on both the current object
     * and idVariavel. Only an accepted change writes, zeroes the id on null and raises modificado.
     */
    public void setVariavel( final Variavel val ) {
        this.lazyLoad();
        if ( !TypeComparator.iguais( super.getVariavel(), val, this.idVariavel ) ) {
            super.setVariavel(val);
            if ( val == null ) {
                this.idVariavel = 0;
            }
            this.modificado = true;
        }
    } 
	
    /**
     * Stores only the key; the object setter below is the one that compares and marks the change.
     */
    public void setPlanejamentoItemMetrica( final long idPlanejamentoItemMetrica ) {
        this.idPlanejamentoItemMetrica = idPlanejamentoItemMetrica;
    }

    public void setPlanejamentoItemMetrica( final PlanejamentoItemMetrica val ) {
        this.lazyLoad();
        if ( !TypeComparator.iguais( super.getPlanejamentoItemMetrica(), val, this.idPlanejamentoItemMetrica ) ) {
            super.setPlanejamentoItemMetrica(val);
            if ( val == null ) {
                this.idPlanejamentoItemMetrica = 0;
            }
            this.modificado = true;
        }
    } 
	
	public void setValor(final BigDecimal val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getValor(), val ) ) {
            super.setValor(val);
            this.modificado = true;
        }
	} 
	
	public void setTipo(final String val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getTipo(), val ) ) {
            super.setTipo(val);
            this.modificado = true;
        }
	} 
	
	public void setOperacao(final String val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getOperacao(), val ) ) {
            super.setOperacao(val);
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
	 * Example: if setVariavel(3L) was called and no Variavel object is set, this returns 3; after
	 * setVariavel(null) is accepted, it returns 0.
	 */
	public long getIdVariavel() {
		this.lazyLoad();
        final Variavel entity = super.getVariavel();
        return entity == null ? this.idVariavel : entity.getPK();
	} 
	
	public long getIdPlanejamentoItemMetrica() {
		this.lazyLoad();
        final PlanejamentoItemMetrica entity = super.getPlanejamentoItemMetrica();
        return entity == null ? this.idPlanejamentoItemMetrica : entity.getPK();
	} 
	
    /**
     * The field loader receives the current object, possibly null, together with idVariavel and
     * Variavel.class. Its result is written back through the superclass setter, so modificado is
     * unaffected and the stored id is kept.
     */
    public Variavel getVariavel() {
        this.lazyLoad();
        final Variavel field = super.getVariavel();
        final Variavel field1 = ( Variavel ) this.lfl.loadLazyField( field, this.idVariavel, Variavel.class );
        super.setVariavel(field1);
        return field1;
    }

    /**
     * Same resolution path as getVariavel, keyed by idPlanejamentoItemMetrica, and likewise
     * requires lfl to be set beforehand.
     */
    public PlanejamentoItemMetrica getPlanejamentoItemMetrica() {
        this.lazyLoad();
        final PlanejamentoItemMetrica field = super.getPlanejamentoItemMetrica();
        final PlanejamentoItemMetrica field1 = ( PlanejamentoItemMetrica ) this.lfl.loadLazyField( field, this.idPlanejamentoItemMetrica, PlanejamentoItemMetrica.class );
        super.setPlanejamentoItemMetrica(field1);
        return field1;
    }

	/**
	 * Plain getters only make sure the pending load has run before delegating.
	 */
	public BigDecimal getValor() {
		this.lazyLoad();
		return super.getValor();
	} 
	
	public String getTipo() {
		this.lazyLoad();
		return super.getTipo();
	} 
	
	public String getOperacao() {
		this.lazyLoad();
		return super.getOperacao();
	} 
	
}
