/*
 * Wraps a ConjuntoImagemFile, which holds image bytes plus references to a ConjuntoImagem and an
 * ImagemMiniatura, so that its fields load on first use and edits are tracked. lazyLoad runs the
 * ILazyLoader once and then drops it. Each setter marks modificado only when TypeComparator sees a
 * different value. Both references may be held as bare ids, which the getters turn into entities
 * through the ILazyFieldLoader and store back in the parent without touching the dirty flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagem;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;
import com.dorrotec.sim3g.entity.api.model.ImagemMiniatura;

import java.util.List;

public class ConjuntoImagemFileLazy extends ConjuntoImagemFile implements ILazy{

	private static final long serialVersionUID = 1L;

	/**
	 * Cleared only after load returns; if load throws, it is kept so the next access tries again.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Must be set before getConjuntoImagem or getMiniatura is called, because both call it without
	 * a null check.
	 */
	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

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
	public void setIdConjuntoImagemFile(long val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getIdConjuntoImagemFile(),val)){
            super.setIdConjuntoImagemFile(val);
            this.modificado = true;
        }
     }

    /**
     * Pending ConjuntoImagem id, read while no entity is held and reset to 0 by
     * setConjuntoImagem(null).
     */
    private long idConjuntoImagem;

    public void setConjuntoImagem(long idConjuntoImagem) {
        this.idConjuntoImagem = idConjuntoImagem;
     }

    @Override
    public void setConjuntoImagem(ConjuntoImagem val) {
       lazyLoad();
       if (!TypeComparator.iguais(super.getConjuntoImagem(),val,this.idConjuntoImagem)){
           super.setConjuntoImagem(val);
           if(val == null){
            this.idConjuntoImagem = 0;
           }
           this.modificado = true;
       }
    }

    /**
     * Pending ImagemMiniatura id, following the same rules as idConjuntoImagem.
     */
    private long idMiniatura;

    /**
     * Overload that only records the id: no load, no comparison and no dirty flag.
     */
    public void setMiniatura(long idMiniatura) {
        this.idMiniatura = idMiniatura;
     }

    /**
     * The stored id takes part in the comparison. A null value also zeroes idMiniatura, while a
     * non-null one leaves it unchanged and getIdMiniatura then reports the entity's PK.
     */
    @Override
    public void setMiniatura(ImagemMiniatura val) {
       lazyLoad();
       if (!TypeComparator.iguais(super.getMiniatura(),val,this.idMiniatura)){
           super.setMiniatura(val);
           if(val == null){
            this.idMiniatura = 0;
           }
           this.modificado = true;
       }
    }

	/**
	 * The byte array counts as a change only when TypeComparator reports it differs from the one
	 * held.
	 */
	@Override
	public void setImagem(byte[] val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getImagem(),val)){
            super.setImagem(val);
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

    public long getIdConjuntoImagem() {
        lazyLoad();
        ConjuntoImagem entity = super.getConjuntoImagem();
        return entity == null ? this.idConjuntoImagem: entity.getPK() ;
    }

    /**
     * The entity's PK wins over the pending id. Example: after setMiniatura(9L) with no entity it
     * returns 9, and once an entity with PK 3 is held it returns 3.
     */
    public long getIdMiniatura() {
        lazyLoad();
        ImagemMiniatura entity = super.getMiniatura();
        return entity == null ? this.idMiniatura: entity.getPK() ;
    }

    @Override
    public ConjuntoImagem getConjuntoImagem() {
        lazyLoad();
        ConjuntoImagem field = super.getConjuntoImagem();
        field = (ConjuntoImagem)lfl.loadLazyField(field, this.idConjuntoImagem, ConjuntoImagem.class);
        super.setConjuntoImagem(field);
        return field;
    }

    /**
     * Resolves the held value and idMiniatura through lfl, then stores the result via
     * super.setMiniatura so that caching does not set modificado.
     */
    @Override
    public ImagemMiniatura getMiniatura() {
        lazyLoad();
        ImagemMiniatura field = super.getMiniatura();
        field = (ImagemMiniatura)lfl.loadLazyField(field, this.idMiniatura, ImagemMiniatura.class);
        super.setMiniatura(field);
        return field;
    }

	@Override
	public byte[] getImagem() {
        lazyLoad();
		return super.getImagem();
	}

	/**
	 * Only loads and delegates. The list has no overriding setter here, so changes made through it
	 * never set modificado.
	 */
	@Override
	public List getConjuntoList() {
        lazyLoad();
		return super.getConjuntoList();
	}

}
