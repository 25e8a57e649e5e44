/*
 * Wraps a ConjuntoImagem, which carries an ordem, a ConjuntoImagemFile reference (imagem) and a
 * Conjunto reference, so that its fields load on first use and changes are tracked. lazyLoad hands
 * the object to the ILazyLoader once and then drops it. The setters mark modificado only when
 * TypeComparator sees a different value. Each reference can be held as a bare id until its getter
 * resolves it through the ILazyFieldLoader and caches the entity in the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagem;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;

public class ConjuntoImagemLazy extends ConjuntoImagem implements ILazy{

	private static final long serialVersionUID = 1L;

	/**
	 * Kept until a load returns, so an exception thrown by load leads to a retry on the next
	 * access.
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
	 * Set to true by the overriding setters when a value actually changes; only setModificado
	 * clears it.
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
	public void setIdConjuntoImagem(long val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getIdConjuntoImagem(),val)){
            super.setIdConjuntoImagem(val);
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

    /**
     * Pending id of the ConjuntoImagemFile reference, used while no entity is held and reset to 0
     * by setImagem(null).
     */
    private long idImagem;

    /**
     * Java picks this overload for a long argument and the entity overload for a
     * ConjuntoImagemFile. This one only stores the id, with no load or dirty flag.
     */
    public void setImagem(long idImagem) {
        this.idImagem = idImagem;
     }

    /**
     * The pending id joins both entities in the comparison. Only null zeroes idImagem; a non-null
     * entity leaves it unchanged, and getIdImagem then reads the entity's PK.
     */
    @Override
    public void setImagem(ConjuntoImagemFile val) {
       lazyLoad();
       if (!TypeComparator.iguais(super.getImagem(),val,this.idImagem)){
           super.setImagem(val);
           if(val == null){
            this.idImagem = 0;
           }
           this.modificado = true;
       }
    }

    private long idConjunto;

    public void setConjunto(long idConjunto) {
        this.idConjunto = idConjunto;
     }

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
     * Example: after setImagem(12L) with no entity held it returns 12, and once a
     * ConjuntoImagemFile with PK 4 is cached it returns 4.
     */
    public long getIdImagem() {
        lazyLoad();
        ConjuntoImagemFile entity = super.getImagem();
        return entity == null ? this.idImagem: entity.getPK() ;
    }

    public long getIdConjunto() {
        lazyLoad();
        Conjunto entity = super.getConjunto();
        return entity == null ? this.idConjunto: entity.getPK() ;
    }

    /**
     * Requires lfl to be set. It resolves the held value and idImagem, then caches the result
     * through super.setImagem, so reading never marks the object modified.
     */
    @Override
    public ConjuntoImagemFile getImagem() {
        lazyLoad();
        ConjuntoImagemFile field = super.getImagem();
        field = (ConjuntoImagemFile)lfl.loadLazyField(field, this.idImagem, ConjuntoImagemFile.class);
        super.setImagem(field);
        return field;
    }

    /**
     * Same resolve-and-cache steps, keyed by idConjunto.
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
	 * Triggers the load so that ordem reflects the loaded state before it is read.
	 */
	@Override
	public long getOrdem() {
        lazyLoad();
		return super.getOrdem();
	}

}
