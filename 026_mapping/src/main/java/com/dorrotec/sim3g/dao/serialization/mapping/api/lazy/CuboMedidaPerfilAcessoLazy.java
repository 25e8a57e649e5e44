/*
 * Deferred-loading, change-tracking version of CuboMedidaPerfilAcesso, which links a CuboMedida to
 * a PerfilAcesso. lazyLoad runs the ILazyLoader once before field access. Setters set modificado
 * only when TypeComparator.iguais reports a difference. Each link is kept as an id until its
 * getter resolves it through the ILazyFieldLoader, which must be set beforehand.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CuboMedida;
import com.dorrotec.sim3g.entity.api.model.CuboMedidaPerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

/**
 * CuboMedidaPerfilAcesso com carregamento tardio: carrega os dados no primeiro acesso
 * e marca o objeto como modificado quando um valor diferente é atribuído.
 */
public class CuboMedidaPerfilAcessoLazy extends CuboMedidaPerfilAcesso implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Keys of the linked entities, used while they are not attached. Each is zeroed when its
     * entity setter receives null.
     */
    private long idCuboMedida;
    private long idPerfilAcesso;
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
     * The loader is cleared only after a successful load, so a failure is retried on the next
     * access.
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

    /**
     * Loading first makes the comparison see the stored value, so an equal value does not set
     * modificado.
     */
    public void setIdCuboMedidaPerfilAcesso(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdCuboMedidaPerfilAcesso(), val)) {
            super.setIdCuboMedidaPerfilAcesso(val);
            this.modificado = true;
        }
    }

    /**
     * Stores only the key, without loading or setting modificado.
     */
    public void setCuboMedida(long idCuboMedida) {
        this.idCuboMedida = idCuboMedida;
    }

    public void setCuboMedida(CuboMedida val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCuboMedida(), val, this.idCuboMedida)) {
            super.setCuboMedida(val);
            // Zeroing the id keeps getIdCuboMedida and getCuboMedida from falling back to the
            // removed link.
            if (val == null) {
                this.idCuboMedida = 0;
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
     * Returns the PK of the attached entity, else the stored id. For example, id 9 and no entity
     * gives 9.
     */
    public long getIdCuboMedida() {
        lazyLoad();
        CuboMedida entity = super.getCuboMedida();
        return (entity == null) ? this.idCuboMedida : entity.getPK();
    }

    public long getIdPerfilAcesso() {
        lazyLoad();
        PerfilAcesso entity = super.getPerfilAcesso();
        return (entity == null) ? this.idPerfilAcesso : entity.getPK();
    }

    /**
     * Stores the loader's result through super.setCuboMedida, so resolving the link does not mark
     * the object modified.
     */
    public CuboMedida getCuboMedida() {
        lazyLoad();
        CuboMedida field = super.getCuboMedida();
        field = (CuboMedida) lfl.loadLazyField(field, this.idCuboMedida, CuboMedida.class);
        super.setCuboMedida(field);
        return field;
    }

    /**
     * Like getCuboMedida, this needs a field loader and caches through super.setPerfilAcesso
     * without setting modificado.
     */
    public PerfilAcesso getPerfilAcesso() {
        lazyLoad();
        PerfilAcesso field = super.getPerfilAcesso();
        field = (PerfilAcesso) lfl.loadLazyField(field, this.idPerfilAcesso, PerfilAcesso.class);
        super.setPerfilAcesso(field);
        return field;
    }
}
