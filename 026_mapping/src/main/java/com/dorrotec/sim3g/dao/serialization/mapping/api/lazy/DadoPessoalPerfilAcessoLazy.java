/*
 * Wraps a DadoPessoalPerfilAcesso record that points to both a PerfilAcesso and a
 * ConfigDadoPessoal, filling its data in lazily and tracking its edits. A single-use ILazyLoader
 * runs before each getter and setter that needs loaded data. Setters mark the record modified only
 * when TypeComparator reports a difference. Each link keeps its own key so its id can be read
 * without loading. The ILazyFieldLoader turns that key into an object on the first read of the
 * link.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalPerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class DadoPessoalPerfilAcessoLazy extends DadoPessoalPerfilAcesso implements ILazy {
    private static final long serialVersionUID = 1L;    
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;    
    /**
     * Key for the PerfilAcesso link while no object is loaded; it is zeroed when the link is set
     * to null.
     */
    private long idPerfilAcesso;
    /**
     * Key for the ConfigDadoPessoal link, handled the same way as idPerfilAcesso.
     */
    private long idConfigDadoPessoal;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is cleared after it returns, so the record loads at most once. An exception from
     * load leaves it in place, and the next access retries.
     */
    public void lazyLoad() {
        if (null != lazyLoader) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    public void setIdDadoPessoalPerfilAcesso(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdDadoPessoalPerfilAcesso(), val)) {
            super.setIdDadoPessoalPerfilAcesso(val);
            modificado = true;
        }
    }

    /**
     * Only stores the key; the modified flag and any loaded PerfilAcesso are left unchanged.
     */
    public void setPerfilAcesso(long idPerfilAcesso) {
        this.idPerfilAcesso = idPerfilAcesso;
    }

    public void setPerfilAcesso(PerfilAcesso val) {
        lazyLoad();
        // The stored key goes into the comparison together with the loaded object. Setting null
        // zeroes the key, e.g. key 7 then null makes getIdPerfilAcesso return 0.
        if (!TypeComparator.iguais(super.getPerfilAcesso(), val, idPerfilAcesso)) {
            super.setPerfilAcesso(val);
            if (val == null)
                idPerfilAcesso = 0L;
            modificado = true;
        }
    }

    public void setConfigDadoPessoal(long idConfigDadoPessoal) {
        this.idConfigDadoPessoal = idConfigDadoPessoal;
    }

    public void setConfigDadoPessoal(ConfigDadoPessoal val) {
        lazyLoad();
        // Same rule as for the PerfilAcesso link, using idConfigDadoPessoal.
        if (!TypeComparator.iguais(super.getConfigDadoPessoal(), val, idConfigDadoPessoal)) {
            super.setConfigDadoPessoal(val);
            if (val == null)
                idConfigDadoPessoal = 0L;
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
     * Returns the loaded object's PK when an object is present, and otherwise the stored key.
     */
    public long getIdPerfilAcesso() {
        lazyLoad();
        PerfilAcesso entity = super.getPerfilAcesso();
        return entity == null ? idPerfilAcesso : entity.getPK();
    }

    public long getIdConfigDadoPessoal() {
        lazyLoad();
        ConfigDadoPessoal entity = super.getConfigDadoPessoal();
        return entity == null ? idConfigDadoPessoal : entity.getPK();
    }

    /**
     * lfl must already be set, since it is called without a null check. The parent's setter caches
     * the result, so this read does not raise the modified flag.
     */
    public PerfilAcesso getPerfilAcesso() {
        lazyLoad();
        PerfilAcesso field = super.getPerfilAcesso();
        PerfilAcesso fields = (PerfilAcesso) lfl.loadLazyField(field, idPerfilAcesso, PerfilAcesso.class);
        super.setPerfilAcesso(fields);
        return fields;
    }

    /**
     * Resolves the link the same way as getPerfilAcesso, from the ConfigDadoPessoal key.
     */
    public ConfigDadoPessoal getConfigDadoPessoal() {
        lazyLoad();
        ConfigDadoPessoal field = super.getConfigDadoPessoal();
        ConfigDadoPessoal fields = (ConfigDadoPessoal) lfl.loadLazyField(field, idConfigDadoPessoal, ConfigDadoPessoal.class);
        super.setConfigDadoPessoal(fields);
        return fields;
    }

    
}
