/*
 * Wraps a CadastroPergResposta with one-shot lazy loading, change tracking and an on-demand
 * CadastroPergunta reference. lazyLoad passes the object to the ILazyLoader once and then discards
 * the loader, and every overridden accessor calls it first. The parent CadastroPergunta may be
 * known only by its key, set through setCadastroPergunta(long). getIdCadastroPergunta answers from
 * that key or from the held entity, while getCadastroPergunta asks the ILazyFieldLoader to resolve
 * it. modificado is set only by setters whose TypeComparator.iguais check returns false.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResposta;
import com.dorrotec.sim3g.entity.api.model.CadastroPergunta;

public class CadastroPergRespostaLazy extends CadastroPergResposta implements ILazy {
    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Key of the parent CadastroPergunta, used while only the key is known; reset to 0 when the
     * entity setter receives null.
     */
    private long idCadastroPergunta;

    private boolean modificado = false;

    public CadastroPergRespostaLazy() {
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

    public void setIdCadastroPergResposta(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdCadastroPergResposta(), val)) {
            super.setIdCadastroPergResposta(val);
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

    public void setOrdem(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            modificado = true;
        }
    }

    /**
     * Stores only the key, without calling lazyLoad or setting modificado, so filling it in is not
     * counted as an edit.
     */
    public void setCadastroPergunta(long val) {
        this.idCadastroPergunta = val;
    }

    public void setCadastroPergunta(CadastroPergunta val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCadastroPergunta(), val, idCadastroPergunta)) {
            super.setCadastroPergunta(val);
            // Dropping the key as well keeps getIdCadastroPergunta from returning a stale key
            // after the reference is cleared.
            if (val == null) {
                idCadastroPergunta = 0;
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
     * Uses the held entity's PK when there is one, otherwise the stored key, so it never triggers
     * the field loader.
     */
    public long getIdCadastroPergunta() {
        lazyLoad();
        CadastroPergunta entity = super.getCadastroPergunta();
        return (entity == null ? idCadastroPergunta : entity.getPK());
    }

    public CadastroPergunta getCadastroPergunta() {
        lazyLoad();
        CadastroPergunta field = super.getCadastroPergunta();
        // Requires setLazyFieldLoader beforehand. The resolved value is written with
        // super.setCadastroPergunta, so resolving it never sets modificado.
        CadastroPergunta field1 = (CadastroPergunta) lfl.loadLazyField(field, idCadastroPergunta, CadastroPergunta.class);
        super.setCadastroPergunta(field1);
        return field1;
    }

    public java.lang.String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public java.util.List getCadastroPergResulOpcaoList() {
        lazyLoad();
        return super.getCadastroPergResulOpcaoList();
    }
}
