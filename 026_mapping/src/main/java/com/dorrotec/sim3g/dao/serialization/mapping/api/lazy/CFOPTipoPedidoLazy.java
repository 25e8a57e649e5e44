/*
 * Wraps a CFOPTipoPedido so that its data is filled in on first use and real edits are flagged.
 * lazyLoad passes the object to the ILazyLoader and then drops the loader, so the load runs at
 * most once for each call that succeeds. Most accessors call lazyLoad before touching state. The
 * CFOP, TipoPedido and Local references can be given as a bare key through the long overloads, and
 * their getters have them resolved on demand by the ILazyFieldLoader. A setter sets modificado
 * only when TypeComparator.iguais returns false, and callers read or reset the flag through
 * modificado and setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CFOPTipoPedido;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class CFOPTipoPedidoLazy extends CFOPTipoPedido implements ILazy {
    private static final long serialVersionUID = 1L;

    /**
     * Pending loader; lazyLoad nulls it after it runs, so later calls do nothing. If load throws,
     * the field stays set and the next call tries again.
     */
    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * These three keys are used while the matching entity object is not held. Each is reset to 0
     * when its entity setter receives null.
     */
    private long idCfop;

    private long idTipoPedido;

    private long idLocalFilial;

    private boolean modificado = false;

    public CFOPTipoPedidoLazy() {
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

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
        return modificado;
    }

    public void setIdCFOPTipoPedido(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdCFOPTipoPedido(), val)) {
            super.setIdCFOPTipoPedido(val);
            modificado = true;
        }
    }

    /**
     * Stores only the key: it skips lazyLoad and leaves modificado untouched, so filling in a
     * reference by key does not count as an edit.
     */
    public void setCfop(long val) {
        this.idCfop = val;
    }

    public void setCfop(CFOP val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCfop(), val, idCfop)) {
            super.setCfop(val);
            // Clearing the key as well keeps getIdCfop from reporting the old key once the
            // reference is removed; e.g. with key 5 held, setting the entity to null makes
            // getIdCfop return 0.
            if (val == null) {
                idCfop = 0;
            }
            modificado = true;
        }
    }

    public void setTipoPedido(long val) {
        this.idTipoPedido = val;
    }

    public void setTipoPedido(TipoPedido val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
            super.setTipoPedido(val);
            if (val == null) {
                idTipoPedido = 0;
            }
            modificado = true;
        }
    }

    /**
     * Unlike most setters here, this one and setDescricao compare and write without calling
     * lazyLoad first.
     */
    public void setIdnPadrao(byte val) {
        if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
            super.setIdnPadrao(val);
            modificado = true;
        }
    }

    public void setDescricao(String val) {
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setLocalFilial(long val) {
        this.idLocalFilial = val;
    }

    public void setLocalFilial(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
            super.setLocalFilial(val);
            if (val == null) {
                idLocalFilial = 0;
            }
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
     * Prefers the held entity's PK over the stored key, so reading the key never calls the field
     * loader; e.g. after setCfop(5L) with no entity held, this returns 5.
     */
    public long getIdCfop() {
        lazyLoad();
        CFOP entity = super.getCfop();
        return (entity == null ? idCfop : entity.getPK());
    }

    public long getIdTipoPedido() {
        lazyLoad();
        TipoPedido entity = super.getTipoPedido();
        return (entity == null ? idTipoPedido : entity.getPK());
    }

    public long getIdLocalFilial() {
        lazyLoad();
        Local entity = super.getLocalFilial();
        return (entity == null ? idLocalFilial : entity.getPK());
    }

    public CFOP getCfop() {
        lazyLoad();
        CFOP field = super.getCfop();
        // setLazyFieldLoader must have been called first, or this throws NullPointerException. The
        // result is written back through super.setCfop, which skips the iguais check and leaves
        // modificado as it was.
        CFOP field1 = (CFOP) lfl.loadLazyField(field, idCfop, CFOP.class);
        super.setCfop(field1);
        return field1;
    }

    public TipoPedido getTipoPedido() {
        lazyLoad();
        TipoPedido field = super.getTipoPedido();
        TipoPedido field1 = (TipoPedido) lfl.loadLazyField(field, idTipoPedido, TipoPedido.class);
        super.setTipoPedido(field1);
        return field1;
    }

    public Local getLocalFilial() {
        lazyLoad();
        Local field = super.getLocalFilial();
        Local field1 = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
        super.setLocalFilial(field1);
        return field1;
    }

    public byte getIdnPadrao() {
        return super.getIdnPadrao();
    }

    public String getDescricao() {
        return super.getDescricao();
    }

    public String getCodigoERP() {
        lazyLoad();
        return super.getCodigoERP();
    }
}
