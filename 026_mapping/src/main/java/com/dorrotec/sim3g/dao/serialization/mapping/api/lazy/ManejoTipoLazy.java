/*
 * Lazy subclass of ManejoTipo with only scalar fields. A one-shot ILazyLoader fills the object the
 * first time any overridden getter or setter calls lazyLoad, and each setter raises modificado
 * only when TypeComparator.iguais finds that the new value differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ManejoTipo;

public class ManejoTipoLazy extends ManejoTipo implements ILazy {
    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Once true, it stays true until setModificado is called; writes that change nothing leave it
     * as it is.
     */
    private boolean modificado = false;

    public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader loader) {
        lazyLoader = loader;
    }

    public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader loader) {
        lfl = loader;
    }

    /**
     * The loader is cleared only after load returns normally, so a thrown exception leaves it in
     * place and the next access tries again.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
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

    public void setIdManejoTipo(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdManejoTipo(), val)) {
            super.setIdManejoTipo(val);
            modificado = true;
        }
    }

    /**
     * Loading before the comparison means the new text is checked against the loaded description,
     * not an unset field.
     */
    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setObservacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(), val)) {
            super.setObservacao(val);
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

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public String getObservacao() {
        lazyLoad();
        return super.getObservacao();
    }
}
