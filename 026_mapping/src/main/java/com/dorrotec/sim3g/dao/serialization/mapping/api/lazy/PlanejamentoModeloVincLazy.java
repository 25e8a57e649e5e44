/*
 * Wraps a PlanejamentoModeloVinc with a one-shot loader and a dirty flag, following the same
 * pattern as the other lazy wrappers. Scalar setters load first and then write and set modificado
 * only on a difference. The PlanejamentoModelo and EntidadeModeloVinculo links each live either as
 * an object in the superclass or as a long id kept here. The ILazyFieldLoader resolves the object
 * from the two on first read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.EntidadeModeloVinculo;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoModelo;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoModeloVinc;

public class PlanejamentoModeloVincLazy  extends PlanejamentoModeloVinc implements ILazy {
	
	private static final long serialVersionUID = 1L;
    /**
     * Keys used when the superclass holds no object for the link; the object setters set them to 0
     * when they accept null.
     */
    private long idPlanejamentoModelo;
    private long idEntidadeModeloVinculo;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
    public void setLazyFieldLoader( final ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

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
	 * Changing the primary key counts as a modification like any other field.
	 */
	public void setIdPlanejamentoModeloVinc(final long val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getIdPlanejamentoModeloVinc(), val ) ) {
            super.setIdPlanejamentoModeloVinc(val);
            this.modificado = true;
        }
	} 
	
    public void setPlanejamentoModelo( final long idPlanejamentoModelo ) {
        this.idPlanejamentoModelo = idPlanejamentoModelo;
    }

    /**
     * Example: after setPlanejamentoModelo(5L), passing null zeroes the key only if the comparison
     * reports a difference. Afterwards getIdPlanejamentoModelo returns 0 rather than 5.
     */
    public void setPlanejamentoModelo( final PlanejamentoModelo val ) {
        this.lazyLoad();
        if ( !TypeComparator.iguais( super.getPlanejamentoModelo(), val, this.idPlanejamentoModelo ) ) {
            super.setPlanejamentoModelo(val);
            if ( val == null ) {
                this.idPlanejamentoModelo = 0;
            }
            this.modificado = true;
        }
    } 
	
    public void setEntidadeModeloVinculo( final long idEntidadeModeloVinculo ) {
        this.idEntidadeModeloVinculo = idEntidadeModeloVinculo;
    }

    public void setEntidadeModeloVinculo( final EntidadeModeloVinculo val ) {
        this.lazyLoad();
        if ( !TypeComparator.iguais( super.getEntidadeModeloVinculo(), val, this.idEntidadeModeloVinculo ) ) {
            super.setEntidadeModeloVinculo(val);
            if ( val == null ) {
                this.idEntidadeModeloVinculo = 0;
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
	 * Prefers the PK of a loaded object over the stored key, so the stored key can be stale
	 * without effect once an object is present.
	 */
	public long getIdPlanejamentoModelo() {
		this.lazyLoad();
        final PlanejamentoModelo entity = super.getPlanejamentoModelo();
        return entity == null ? this.idPlanejamentoModelo : entity.getPK();
	} 
	
	public long getIdEntidadeModeloVinculo() {
		this.lazyLoad();
        final EntidadeModeloVinculo entity = super.getEntidadeModeloVinculo();
        return entity == null ? this.idEntidadeModeloVinculo : entity.getPK();
	} 
	
    /**
     * The loader's result is written back through the superclass setter, so the next call passes
     * it as the current object and the write never raises modificado; lfl must have been set
     * first.
     */
    public PlanejamentoModelo getPlanejamentoModelo() {
        this.lazyLoad();
        final PlanejamentoModelo field = super.getPlanejamentoModelo();
        final PlanejamentoModelo field1 = ( PlanejamentoModelo ) this.lfl.loadLazyField( field, this.idPlanejamentoModelo, PlanejamentoModelo.class );
        super.setPlanejamentoModelo(field1);
        return field1;
    }

    public EntidadeModeloVinculo getEntidadeModeloVinculo() {
        this.lazyLoad();
        final EntidadeModeloVinculo field = super.getEntidadeModeloVinculo();
        final EntidadeModeloVinculo field1 = ( EntidadeModeloVinculo ) this.lfl.loadLazyField( field, this.idEntidadeModeloVinculo, EntidadeModeloVinculo.class );
        super.setEntidadeModeloVinculo(field1);
        return field1;
    }

}
