/*
 * Wraps a CatalogoParceiro so that its full state loads on first use and only real changes raise a
 * dirty flag. The Parceiro and Catalogo references are held either as entities or as bare ids. The
 * id getters prefer the entity's PK, and the entity getters fetch a missing object through the
 * ILazyFieldLoader and cache it. lazyLoad runs the ILazyLoader once and clears it, and every
 * overridden setter calls it before comparing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * Classe lazy para CatalogoParceiro
 *
 */
public class CatalogoParceiroLazy extends CatalogoParceiro implements ILazy {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Pending keys for the two references, used while the entities are not held; each is reset to
	 * 0 when its entity is set to null.
	 */
	private long idParceiro;
	private long idCatalogo;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	private boolean modificado = false;	
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * The loader is cleared only after load returns, so a load that throws is retried on the next
	 * call.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}	
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
    @Override
    public void setIdCatalogoParceiro(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdCatalogoParceiro(),val)) {
            super.setIdCatalogoParceiro(val);
            this.modificado = true;
        }
    }

    /**
     * Sets only the key, with no load, no comparison and no dirty flag; getParceiro resolves it
     * later.
     */
    public void setParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }

    @Override
    public void setParceiro(Parceiro val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(),val,this.idParceiro)) {
            super.setParceiro(val);
            // Clearing the entity also zeroes the key, so getIdParceiro then returns 0;
            // setCatalogo treats idCatalogo the same way.
            if (val == null) idParceiro = 0;
            this.modificado = true;
        }
    }

    public void setCatalogo(long idCatalogo) {
        this.idCatalogo = idCatalogo;
    }

    @Override
    public void setCatalogo(Catalogo val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCatalogo(),val,this.idCatalogo)) {
            super.setCatalogo(val);
            if (val == null) idCatalogo = 0;
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(),val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(),val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Example: after setParceiro(7L) with no Parceiro held, this returns 7; once a Parceiro is
     * held, its getPK() wins.
     */
    public long getIdParceiro() {
        this.lazyLoad();
        Parceiro entity = super.getParceiro();
		return (entity == null) ? this.idParceiro : entity.getPK();
    }

    public long getIdCatalogo() {
        this.lazyLoad();
        Catalogo entity = super.getCatalogo();
		return (entity == null) ? this.idCatalogo : entity.getPK();
    }

    @Override
    public Parceiro getParceiro() {
        this.lazyLoad();
        Parceiro entity =  super.getParceiro();
        entity = (Parceiro) this.lfl.loadLazyField(entity, this.idParceiro, Parceiro.class);
        // Caches the result through the superclass setter, so fetching does not mark the object
        // modified; lfl must already be set by setLazyFieldLoader.
        super.setParceiro(entity);
        return entity;
    }

    @Override
    public Catalogo getCatalogo() {
        this.lazyLoad();
        Catalogo entity =  super.getCatalogo();
        entity = (Catalogo) this.lfl.loadLazyField(entity, this.idCatalogo, Catalogo.class);
        super.setCatalogo(entity);
        return entity;
    }


}
