/*
 * Wraps the IndicadorTexto entity with load-on-first-use and change tracking. Most accessors first
 * call lazyLoad, which runs the ILazyLoader once and then clears it. Setters raise modificado only
 * when TypeComparator.iguais reports a difference. The Indicador reference is kept as an entity or
 * as a key and is resolved through the ILazyFieldLoader when read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;

import java.util.List;

public class IndicadorTextoLazy
    extends IndicadorTexto implements ILazy {
    private static final long serialVersionUID = 1L;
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
     * Clears the loader only after load returns, so a failed load is tried again on the next
     * accessor call.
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
        return modificado;
    }

    public void setIdIndicadorTexto(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdIndicadorTexto(), val)) {
            super.setIdIndicadorTexto(val);
            modificado = true;
        }
    }

    public void setTexto(byte[] val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTexto(), val)) {
            super.setTexto(val);
            modificado = true;
        }
    }

    /**
     * Key of the referenced Indicador, used while no entity is held. setIndicador(long) sets it
     * without loading and without raising modificado.
     */
    private long idIndicador;
    public void setIndicador(long idIndicador) {
        this.idIndicador = idIndicador;
    }

    /**
     * On a detected change to null, the key is reset to 0 so getIdIndicador stops reporting the
     * old reference.
     */
    public void setIndicador(Indicador val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIndicador(), val, idIndicador)) {
            super.setIndicador(val);
            if (val == null) {
                this.idIndicador = 0L;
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
     * Returns the held entity's key when there is one, otherwise the stored key. For example, it
     * returns 15 with only 15 stored.
     */
    public long getIdIndicador() {
        lazyLoad();
        Indicador entity = super.getIndicador();
        return entity == null ? idIndicador : entity.getPK();
    }

    /**
     * Writes the loaded entity back through the superclass setter, which caches it without raising
     * modificado. lfl must be set before this is called.
     */
    public Indicador getIndicador() {
        lazyLoad();
        Indicador field = super.getIndicador();
        field =
                (Indicador)lfl.loadLazyField(field, idIndicador, Indicador.class);
        super.setIndicador(field);
        return field;
    }

    public byte[] getTexto() {
        lazyLoad();
        return super.getTexto();
    }

    public List getIndicadorTextoFormatacaoList() {
        return super.getIndicadorTextoFormatacaoList();
    }

}
