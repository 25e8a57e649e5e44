/*
 * Gives a lazy, change-tracking form of EntidadeModeloVinculo, which links two
 * PlanejamentoEntModelo records: an origin (Ori) and a destination (Des). Each link has its own
 * key field until its getter resolves it through the ILazyFieldLoader and stores the result in the
 * parent, so the two keys and objects must not be swapped. All getters here, and every setter
 * except the two that take a bare key, first run lazyLoad, which invokes the pending ILazyLoader
 * once. The setters then raise modificado only if the value really changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.EntidadeModeloVinculo;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoEntModelo;

public class EntidadeModeloVinculoLazy extends EntidadeModeloVinculo implements ILazy {
    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Key of the origin model, used while no origin object is held. It is zeroed when the origin
     * is changed to null.
     */
    private long idPlanejamentoEntModeloOri;
    private long idPlanejamentoEntModeloDes;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is dropped only after load returns, so a failed load is retried on the next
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

    public void setIdEntidadeModeloVinculo(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdEntidadeModeloVinculo(), val)) {
            super.setIdEntidadeModeloVinculo(val);
            modificado = true;
        }
    }

    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setCaminhoEntidade(byte[] val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCaminhoEntidade(), val)) {
            super.setCaminhoEntidade(val);
            modificado = true;
        }
    }

    /**
     * Records only the key, with no load and no change flag, so the relation can be resolved
     * later.
     */
    public void setPlanejamentoEntModeloOri(long idPlanejamentoEntModeloOri) {
        this.idPlanejamentoEntModeloOri = idPlanejamentoEntModeloOri;
    }

    public void setPlanejamentoEntModeloOri(PlanejamentoEntModelo val) {
        lazyLoad();
        // The stored origin key is part of the comparison, so a relation known only by key is also
        // considered.
        if (!TypeComparator.iguais(super.getPlanejamentoEntModeloOri(), val, idPlanejamentoEntModeloOri)) {
            super.setPlanejamentoEntModeloOri(val);
            // When the origin object is non-null the old key stays, but
            // getIdPlanejamentoEntModeloOri then reads the key from the object.
            if (val == null)
                this.idPlanejamentoEntModeloOri = 0;
            modificado = true;
        }
    }

    public void setPlanejamentoEntModeloDes(long idPlanejamentoEntModeloDes) {
        this.idPlanejamentoEntModeloDes = idPlanejamentoEntModeloDes;
    }

    public void setPlanejamentoEntModeloDes(PlanejamentoEntModelo val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPlanejamentoEntModeloDes(), val, idPlanejamentoEntModeloDes)) {
            super.setPlanejamentoEntModeloDes(val);
            if (val == null)
                this.idPlanejamentoEntModeloDes = 0;
            modificado = true;
        }
    }

    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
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
     * Example: with only setPlanejamentoEntModeloOri(15L) done this returns 15; once an object
     * whose getPK() is 20 is held it returns 20.
     */
    public long getIdPlanejamentoEntModeloOri() {
        lazyLoad();
        PlanejamentoEntModelo entity = super.getPlanejamentoEntModeloOri();
        return entity == null ? idPlanejamentoEntModeloOri : entity.getPK();
    }

    public long getIdPlanejamentoEntModeloDes() {
        lazyLoad();
        PlanejamentoEntModelo entity = super.getPlanejamentoEntModeloDes();
        return entity == null ? idPlanejamentoEntModeloDes : entity.getPK();
    }

    public PlanejamentoEntModelo getPlanejamentoEntModeloOri() {
        lazyLoad();
        PlanejamentoEntModelo field = super.getPlanejamentoEntModeloOri();
        // The resolved origin is put back through super.setPlanejamentoEntModeloOri, which
        // bypasses the override, so a read never sets modificado. This requires setLazyFieldLoader
        // to have been called.
        field = (PlanejamentoEntModelo) lfl.loadLazyField(field, idPlanejamentoEntModeloOri, PlanejamentoEntModelo.class);
        super.setPlanejamentoEntModeloOri(field);
        return field;
    }

    public PlanejamentoEntModelo getPlanejamentoEntModeloDes() {
        lazyLoad();
        PlanejamentoEntModelo field = super.getPlanejamentoEntModeloDes();
        // Resolved with the destination key, not the origin key, and stored the same way.
        field = (PlanejamentoEntModelo) lfl.loadLazyField(field, idPlanejamentoEntModeloDes, PlanejamentoEntModelo.class);
        super.setPlanejamentoEntModeloDes(field);
        return field;
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public byte[] getCaminhoEntidade() {
        lazyLoad();
        return super.getCaminhoEntidade();
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

}
