/*
 * Lazy-loading, change-tracking form of CuboDimensaoPerfAcesso, which holds links to a
 * CuboDimensao and a PerfilAcesso. Each link is kept as an id field until its getter asks the
 * ILazyFieldLoader for the entity, which is then cached in the superclass. lazyLoad runs the
 * ILazyLoader once and drops it. Setters set modificado only when the new value differs from the
 * current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CuboDimensao;
import com.dorrotec.sim3g.entity.api.model.CuboDimensaoPerfAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

/**
 * CuboDimensaoPerfAcesso com carregamento tardio: carrega os dados no primeiro acesso
 * e marca o objeto como modificado quando um valor diferente é atribuído.
 */
public class CuboDimensaoPerfAcessoLazy extends CuboDimensaoPerfAcesso implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Keys of the two linked entities, used while those entities are not attached. Each key is
     * zeroed when its entity setter receives null.
     */
    private long idCuboDimensao;
    private long idPerfilAcesso;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Set true by changing setters and cleared only through setModificado.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is dropped only after load returns, so a load that throws is tried again on the
     * next access.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    public void setIdCuboDimensaoPerfAcesso(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdCuboDimensaoPerfAcesso(), val)) {
            super.setIdCuboDimensaoPerfAcesso(val);
            this.modificado = true;
        }
    }

    /**
     * Stores only the key, with no load and no change to modificado.
     */
    public void setCuboDimensao(long idCuboDimensao) {
        this.idCuboDimensao = idCuboDimensao;
    }

    public void setCuboDimensao(CuboDimensao val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCuboDimensao(), val, this.idCuboDimensao)) {
            super.setCuboDimensao(val);
            // Zeroing the id stops getIdCuboDimensao and getCuboDimensao from reviving the link
            // after it was cleared.
            if (val == null) {
                this.idCuboDimensao = 0;
            }
            this.modificado = true;
        }
    }

    public void setPerfilAcesso(long idPerfilAcesso) {
        this.idPerfilAcesso = idPerfilAcesso;
    }

    public void setPerfilAcesso(PerfilAcesso val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPerfilAcesso(), val, this.idPerfilAcesso)) {
            super.setPerfilAcesso(val);
            if (val == null) {
                this.idPerfilAcesso = 0;
            }
            this.modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Returns the attached entity's PK when present, else the stored id. For example, id 12 with
     * no entity gives 12.
     */
    public long getIdCuboDimensao() {
        lazyLoad();
        CuboDimensao entity = super.getCuboDimensao();
        return (entity == null) ? this.idCuboDimensao : entity.getPK();
    }

    public long getIdPerfilAcesso() {
        lazyLoad();
        PerfilAcesso entity = super.getPerfilAcesso();
        return (entity == null) ? this.idPerfilAcesso : entity.getPK();
    }

    /**
     * Requires a field loader to have been set. The result is stored with super.setCuboDimensao,
     * so loading does not mark the object modified. getPerfilAcesso below works the same way.
     */
    public CuboDimensao getCuboDimensao() {
        lazyLoad();
        CuboDimensao field = super.getCuboDimensao();
        field = (CuboDimensao) lfl.loadLazyField(field, this.idCuboDimensao, CuboDimensao.class);
        super.setCuboDimensao(field);
        return field;
    }

    public PerfilAcesso getPerfilAcesso() {
        lazyLoad();
        PerfilAcesso field = super.getPerfilAcesso();
        field = (PerfilAcesso) lfl.loadLazyField(field, this.idPerfilAcesso, PerfilAcesso.class);
        super.setPerfilAcesso(field);
        return field;
    }
}
