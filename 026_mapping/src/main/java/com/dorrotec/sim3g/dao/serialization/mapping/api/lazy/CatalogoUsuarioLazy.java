/*
 * Wraps a CatalogoUsuario so that its full state loads on first use and only real changes raise a
 * dirty flag. The Catalogo and Usuario references are kept either as entities or as bare ids. The
 * id getters return the held entity's PK, or the stored id when no entity is held. The entity
 * getters resolve the id through the ILazyFieldLoader and cache what comes back. Each overridden
 * setter runs lazyLoad before comparing with TypeComparator.iguais.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Classe lazy para CatalogoUsuario
 *
 */
public class CatalogoUsuarioLazy extends CatalogoUsuario implements ILazy {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Keys for the references while the entities are not held; each is reset to 0 when its entity
	 * is set to null.
	 */
	private long idUsuario;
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
	 * The loader is nulled only after load returns, so a successful load happens once and a failed
	 * one is retried.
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
    public void setIdCatalogoUsuario(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdCatalogoUsuario(),val)) {
            super.setIdCatalogoUsuario(val);
            this.modificado = true;
        }
    }

    /**
     * Records only the key, with no load, no comparison and no dirty flag; getCatalogo resolves it
     * later.
     */
    public void setCatalogo(long idCatalogo) {
        this.idCatalogo = idCatalogo;
    }

    @Override
    public void setCatalogo(Catalogo val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCatalogo(),val,this.idCatalogo)) {
            super.setCatalogo(val);
            // Clearing the entity zeroes the key too, so getIdCatalogo returns 0 rather than an
            // old id.
            if (val == null) idCatalogo = 0;
            this.modificado = true;
        }
    }

    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(Usuario val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(),val,this.idUsuario)) {
            super.setUsuario(val);
            if (val == null) idUsuario = 0;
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
     * Example: after setCatalogo(3L) with no Catalogo held, this returns 3; once a Catalogo is
     * held, its getPK() is returned.
     */
    public long getIdCatalogo() {
        this.lazyLoad();
        Catalogo entity = super.getCatalogo();
		return (entity == null) ? this.idCatalogo : entity.getPK();
    }

    public long getIdUsuario() {
        this.lazyLoad();
        Usuario entity = super.getUsuario();
		return (entity == null) ? this.idUsuario : entity.getPK();
    }

    @Override
    public Catalogo getCatalogo() {
        this.lazyLoad();
        Catalogo entity =  super.getCatalogo();
        entity = (Catalogo) this.lfl.loadLazyField(entity, this.idCatalogo, Catalogo.class);
        // Cached through the superclass setter, so fetching bypasses the tracking override and
        // leaves modificado unchanged; lfl must already be set.
        super.setCatalogo(entity);
        return entity;
    }

    @Override
    public Usuario getUsuario() {
        this.lazyLoad();
        Usuario entity =  super.getUsuario();
        entity = (Usuario) this.lfl.loadLazyField(entity, this.idUsuario, Usuario.class);
        // Same resolve-and-cache step as getCatalogo, keyed by idUsuario.
        super.setUsuario(entity);
        return entity;
    }


}
