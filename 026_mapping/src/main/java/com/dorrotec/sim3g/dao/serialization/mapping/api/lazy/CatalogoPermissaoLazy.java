/*
 * Wraps a CatalogoPermissao so that its full state is fetched on first use and only real changes
 * set a dirty flag. Six references (Catalogo, Usuario, Parceiro, GrupoParceiro, GrupoUsuario,
 * PerfilAcesso) may each be held as an entity or as a bare id. For each one, the long setter
 * records the id, the entity setter compares and tracks the change, the id getter prefers the held
 * entity's PK, and the entity getter resolves the id through the ILazyFieldLoader and caches the
 * result. Every overridden setter and every getter calls lazyLoad first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Classe lazy para CatalogoPermissao
 *
 */
public class CatalogoPermissaoLazy extends CatalogoPermissao implements ILazy {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Pending keys, one per reference, used while that entity is not held; each falls back to 0
	 * when its entity is set to null.
	 */
	private long idCatalogo;
	private long idUsuario;
	private long idParceiro;
	private long idGrupoParceiro;
	private long idGrupoUsuario;
	private long idPerfilAcesso;
	
	private ILazyLoader lazyLoader;
	/**
	 * Field loader used by all six entity getters without a null check, so setLazyFieldLoader must
	 * be called before any of them.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Raised only by a tracking setter whose value differed, and cleared only through
	 * setModificado.
	 */
	private boolean modificado = false;	
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Runs the loader at most once on success; because the loader is nulled only after load
	 * returns, a failed load is attempted again on the next call.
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
    public void setIdCatalogoPermissao(long val) {
        // Loading before comparing means the check sees the loaded value, not the pre-load
        // default.
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdCatalogoPermissao(),val)) {
            super.setIdCatalogoPermissao(val);
            this.modificado = true;
        }
    }

    /**
     * Records only the key, with no load, no comparison and no dirty flag; the other five long
     * setters behave the same.
     */
    public void setCatalogo(long idCatalogo) {
        this.idCatalogo = idCatalogo;
    }

    @Override
    public void setCatalogo(Catalogo val) {
        this.lazyLoad();
        // The pending idCatalogo is passed together with the held and the new entity to decide
        // whether anything changed.
        if (!TypeComparator.iguais(super.getCatalogo(),val,this.idCatalogo)) {
            super.setCatalogo(val);
            // Zeroing the key when the entity is cleared keeps getIdCatalogo from returning an old
            // id; a non-null entity leaves the key alone, since its own PK is then read.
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

    public void setParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }

    @Override
    public void setParceiro(Parceiro val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(),val,this.idParceiro)) {
            super.setParceiro(val);
            if (val == null) idParceiro = 0;
            this.modificado = true;
        }
    }

    public void setGrupoParceiro(long idGrupoParceiro) {
        this.idGrupoParceiro = idGrupoParceiro;
    }

    @Override
    public void setGrupoParceiro(GrupoParceiro val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoParceiro(),val,this.idGrupoParceiro)) {
            super.setGrupoParceiro(val);
            if (val == null) idGrupoParceiro = 0;
            this.modificado = true;
        }
    }

    public void setGrupoUsuario(long idGrupoUsuario) {
        this.idGrupoUsuario = idGrupoUsuario;
    }

    @Override
    public void setGrupoUsuario(GrupoUsuario val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoUsuario(),val,this.idGrupoUsuario)) {
            super.setGrupoUsuario(val);
            if (val == null) idGrupoUsuario = 0;
            this.modificado = true;
        }
    }

    public void setPerfilAcesso(long idPerfilAcesso) {
        this.idPerfilAcesso = idPerfilAcesso;
    }

    @Override
    public void setPerfilAcesso(PerfilAcesso val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getPerfilAcesso(),val,this.idPerfilAcesso)) {
            super.setPerfilAcesso(val);
            if (val == null) idPerfilAcesso = 0;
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
     * Example: after setCatalogo(15L) with no Catalogo held, this returns 15; after a Catalogo is
     * held, its getPK() is returned; after setCatalogo(null) changes the value, it returns 0.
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

    public long getIdParceiro() {
        this.lazyLoad();
        Parceiro entity = super.getParceiro();
		return (entity == null) ? this.idParceiro : entity.getPK();
    }

    public long getIdGrupoParceiro() {
        this.lazyLoad();
        GrupoParceiro entity = super.getGrupoParceiro();
		return (entity == null) ? this.idGrupoParceiro : entity.getPK();
    }

    public long getIdGrupoUsuario() {
        this.lazyLoad();
        GrupoUsuario entity = super.getGrupoUsuario();
		return (entity == null) ? this.idGrupoUsuario : entity.getPK();
    }

    /**
     * Same fallback as the other id getters: the held PerfilAcesso's PK if present, otherwise
     * idPerfilAcesso.
     */
    public long getIdPerfilAcesso() {
        this.lazyLoad();
        PerfilAcesso entity = super.getPerfilAcesso();
		return (entity == null) ? this.idPerfilAcesso : entity.getPK();
    }

    @Override
    public Catalogo getCatalogo() {
        this.lazyLoad();
        Catalogo entity =  super.getCatalogo();
        entity = (Catalogo) this.lfl.loadLazyField(entity, this.idCatalogo, Catalogo.class);
        // Written back through the superclass setter so that caching a fetched entity neither runs
        // the comparison nor sets modificado; the other five entity getters do the same.
        super.setCatalogo(entity);
        return entity;
    }

    @Override
    public Usuario getUsuario() {
        this.lazyLoad();
        Usuario entity =  super.getUsuario();
        entity = (Usuario) this.lfl.loadLazyField(entity, this.idUsuario, Usuario.class);
        super.setUsuario(entity);
        return entity;
    }

    @Override
    public Parceiro getParceiro() {
        this.lazyLoad();
        Parceiro entity =  super.getParceiro();
        entity = (Parceiro) this.lfl.loadLazyField(entity, this.idParceiro, Parceiro.class);
        super.setParceiro(entity);
        return entity;
    }

    @Override
    public GrupoParceiro getGrupoParceiro() {
        this.lazyLoad();
        GrupoParceiro entity =  super.getGrupoParceiro();
        entity = (GrupoParceiro) this.lfl.loadLazyField(entity, this.idGrupoParceiro, GrupoParceiro.class);
        super.setGrupoParceiro(entity);
        return entity;
    }

    @Override
    public GrupoUsuario getGrupoUsuario() {
        this.lazyLoad();
        GrupoUsuario entity =  super.getGrupoUsuario();
        entity = (GrupoUsuario) this.lfl.loadLazyField(entity, this.idGrupoUsuario, GrupoUsuario.class);
        super.setGrupoUsuario(entity);
        return entity;
    }

    @Override
    public PerfilAcesso getPerfilAcesso() {
        this.lazyLoad();
        PerfilAcesso entity =  super.getPerfilAcesso();
        entity = (PerfilAcesso) this.lfl.loadLazyField(entity, this.idPerfilAcesso, PerfilAcesso.class);
        // Because the result is cached, later calls pass the held entity to loadLazyField rather
        // than null.
        super.setPerfilAcesso(entity);
        return entity;
    }


}
