/*
 * Wraps a CadastroPergResulOpcao with one-shot lazy loading, change tracking and two references
 * resolved on demand: CadastroPergResposta and CadastroPergResultado. lazyLoad hands the object to
 * the ILazyLoader once and then discards the loader, and the overridden accessors call it before
 * reading or writing. Each reference can be held as a bare key through its long setter. The id
 * getters answer from the held entity or that key, and the entity getters ask the ILazyFieldLoader
 * to resolve it. modificado turns true only when a setter's TypeComparator.iguais check returns
 * false.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResposta;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResultado;

public class CadastroPergResulOpcaoLazy extends CadastroPergResulOpcao implements ILazy {
    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Keys of the two references, used while their entities are not held; each is reset to 0 when
     * the matching entity setter receives null.
     */
    private long idCadastroPergResposta;

    private long idCadastroPergResultado;

    private boolean modificado = false;

    public CadastroPergResulOpcaoLazy() {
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

    public void setIdCadastroPergResulOpcao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdCadastroPergResulOpcao(), val)) {
            super.setIdCadastroPergResulOpcao(val);
            modificado = true;
        }
    }

    /**
     * Key-only setter: it skips lazyLoad and leaves modificado alone, so recording a reference by
     * key does not count as an edit.
     */
    public void setCadastroPergResposta(long val) {
        this.idCadastroPergResposta = val;
    }

    public void setCadastroPergResposta(CadastroPergResposta val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCadastroPergResposta(), val, idCadastroPergResposta)) {
            super.setCadastroPergResposta(val);
            // Example: with key 9 held, setting the entity to null makes the key 0, and
            // getIdCadastroPergResposta then returns 0 instead of 9.
            if (val == null) {
                idCadastroPergResposta = 0;
            }
            modificado = true;
        }
    }

    public void setCadastroPergResultado(long val) {
        this.idCadastroPergResultado = val;
    }

    public void setCadastroPergResultado(CadastroPergResultado val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCadastroPergResultado(), val, idCadastroPergResultado)) {
            super.setCadastroPergResultado(val);
            if (val == null) {
                idCadastroPergResultado = 0;
            }
            modificado = true;
        }
    }

    /**
     * Because lazyLoad runs first, the comparison is made against loaded values rather than the
     * state before loading.
     */
    public void setIdRegistroTabelaOrigem(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdRegistroTabelaOrigem(), val)) {
            super.setIdRegistroTabelaOrigem(val);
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
     * Reads the held entity's PK when there is one and falls back to the key, without calling the
     * field loader.
     */
    public long getIdCadastroPergResposta() {
        lazyLoad();
        CadastroPergResposta entity = super.getCadastroPergResposta();
        return (entity == null ? idCadastroPergResposta : entity.getPK());
    }

    public long getIdCadastroPergResultado() {
        lazyLoad();
        CadastroPergResultado entity = super.getCadastroPergResultado();
        return (entity == null ? idCadastroPergResultado : entity.getPK());
    }

    public CadastroPergResposta getCadastroPergResposta() {
        lazyLoad();
        CadastroPergResposta field = super.getCadastroPergResposta();
        // lfl must be set first, or this throws NullPointerException. Storing the result through
        // super skips the iguais check and leaves modificado unchanged.
        CadastroPergResposta field1 = (CadastroPergResposta) lfl.loadLazyField(field, idCadastroPergResposta,
                CadastroPergResposta.class);
        super.setCadastroPergResposta(field1);
        return field1;
    }

    public CadastroPergResultado getCadastroPergResultado() {
        lazyLoad();
        CadastroPergResultado field = super.getCadastroPergResultado();
        CadastroPergResultado field1 = (CadastroPergResultado) lfl.loadLazyField(field, idCadastroPergResultado,
                CadastroPergResultado.class);
        super.setCadastroPergResultado(field1);
        return field1;
    }
}
