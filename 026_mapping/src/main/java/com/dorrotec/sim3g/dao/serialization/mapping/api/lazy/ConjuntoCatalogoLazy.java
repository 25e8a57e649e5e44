/*
 * Wraps a ConjuntoCatalogo, which links a Conjunto to a Catalogo with an ordem, so that its fields
 * load on first use and changes are tracked. lazyLoad runs the ILazyLoader once and then forgets
 * it. The setters mark modificado only when TypeComparator reports a different value. Either
 * reference can be held as a bare id until its getter resolves it through the ILazyFieldLoader and
 * caches the entity in the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.ConjuntoCatalogo;

public class ConjuntoCatalogoLazy extends ConjuntoCatalogo implements ILazy{

	private static final long serialVersionUID = 1L;

	/**
	 * Non-null until load has returned once. A load that throws leaves it set, so the next
	 * accessor retries.
	 */
	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Becomes true through the overriding setters when a value differs from the current one; only
	 * setModificado clears it.
	 */
	private boolean modificado = false;



	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status){
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

    @Override
	public void setIdConjuntoCatalogo(long val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getIdConjuntoCatalogo(),val)){
            super.setIdConjuntoCatalogo(val);
            this.modificado = true;
        }
     }

    /**
     * Pending Conjunto id, used while no entity is held; it is zeroed when setConjunto receives
     * null.
     */
    private long idConjunto;

    /**
     * Stores only the id, with no load, comparison or dirty flag. getConjunto resolves it later.
     */
    public void setConjunto(long idConjunto) {
        this.idConjunto = idConjunto;
     }

    /**
     * The pending id goes to TypeComparator together with both entities. Only a null value resets
     * idConjunto; a non-null entity leaves it unchanged, and getIdConjunto then prefers the
     * entity's PK.
     */
    @Override
    public void setConjunto(Conjunto val) {
       lazyLoad();
       if (!TypeComparator.iguais(super.getConjunto(),val,this.idConjunto)){
           super.setConjunto(val);
           if(val == null){
            this.idConjunto = 0;
           }
           this.modificado = true;
       }
    }

    private long idCatalogo;

    public void setCatalogo(long idCatalogo) {
        this.idCatalogo = idCatalogo;
     }

    @Override
    public void setCatalogo(Catalogo val) {
       lazyLoad();
       if (!TypeComparator.iguais(super.getCatalogo(),val,this.idCatalogo)){
           super.setCatalogo(val);
           if(val == null){
            this.idCatalogo = 0;
           }
           this.modificado = true;
       }
    }

	@Override
	public void setOrdem(long val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getOrdem(),val)){
            super.setOrdem(val);
            this.modificado = true;
        }
     }
	@Override
	public void setCodigoERP(String val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(),val)){
            super.setCodigoERP(val);
            this.modificado = true;
        }
     }
	@Override
	public void setWsVersao(long val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(),val)){
            super.setWsVersao(val);
            this.modificado = true;
        }
     }

    /**
     * Returns the entity's PK when one is held, otherwise the pending id. Example: after
     * setConjunto(5L) with no entity it returns 5, and after setConjunto(null) it returns 0.
     */
    public long getIdConjunto() {
        lazyLoad();
        Conjunto entity = super.getConjunto();
        return entity == null ? this.idConjunto: entity.getPK() ;
    }

    public long getIdCatalogo() {
        lazyLoad();
        Catalogo entity = super.getCatalogo();
        return entity == null ? this.idCatalogo: entity.getPK() ;
    }

    /**
     * Asks lfl, which must already be set, for the entity matching the held value and idConjunto.
     * It caches the result through super.setConjunto, so reading never sets modificado.
     */
    @Override
    public Conjunto getConjunto() {
        lazyLoad();
        Conjunto field = super.getConjunto();
        field = (Conjunto)lfl.loadLazyField(field, this.idConjunto, Conjunto.class);
        super.setConjunto(field);
        return field;
    }

    /**
     * Same resolve-and-cache steps, keyed by idCatalogo.
     */
    @Override
    public Catalogo getCatalogo() {
        lazyLoad();
        Catalogo field = super.getCatalogo();
        field = (Catalogo)lfl.loadLazyField(field, this.idCatalogo, Catalogo.class);
        super.setCatalogo(field);
        return field;
    }

	@Override
	public long getOrdem() {
        lazyLoad();
		return super.getOrdem();
	}

}
