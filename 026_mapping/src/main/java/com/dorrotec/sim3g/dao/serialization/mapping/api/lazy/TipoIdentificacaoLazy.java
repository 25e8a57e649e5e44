/*
 * Wraps a TipoIdentificacao entity so that its data is fetched on first use and edits are tracked.
 * An ILazyLoader given through setLazyLoader runs from lazyLoad when a guarded getter or setter is
 * first called, and is then dropped. Setters write to the superclass only when
 * TypeComparator.iguais reports that the new value differs from the current one, and then raise
 * the modificado flag. Callers read that flag through modificado() and clear it through
 * setModificado(false).
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

import java.util.List;

public class TipoIdentificacaoLazy extends TipoIdentificacao
    implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Pending loader; null means there is nothing left to load, either because none was set or
     * because it has already run.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag; starts false and is raised only by a setter that actually changes a value.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The reference is cleared only after load returns, so the loader runs once per setLazyLoader
     * call; if load throws, the loader stays set and the next access tries again.
     */
    public void lazyLoad() {
        if(lazyLoader != null) {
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

    /**
     * Loads first so that the comparison and the write act on the loaded state; writing before
     * loading would leave the loader pending to run on a later access. Example: id 5 set to 5
     * leaves modificado as it was, while 5 set to 6 stores 6 and raises the flag.
     */
    public void setIdTipoIdentificacao(long val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getIdTipoIdentificacao(), val)) {
            super.setIdTipoIdentificacao(val);
            modificado = true;
        }
    }

    public void setIdnAtivo(byte val) {
        if(! TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    public void setDescricao(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setObservacao(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getObservacao(), val)) {
            super.setObservacao(val);
            modificado = true;
        }
    }

    public void setSigla(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getSigla(), val)) {
            super.setSigla(val);
            modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setWsVersao(long val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public String getObservacao() {
        lazyLoad();
        return super.getObservacao();
    }

    public String getSigla() {
        lazyLoad();
        return super.getSigla();
    }

    /**
     * Forces the load before handing back the list held by the superclass.
     */
    public List getConjugeList() {
        lazyLoad();
        return super.getConjugeList();
    }

    public List getPessoaFisicaList() {
        lazyLoad();
        return super.getPessoaFisicaList();
    }

    public List getContatoPessoaList() {
        lazyLoad();
        return super.getContatoPessoaList();
    }

    public List getLocalList() {
        lazyLoad();
        return super.getLocalList();
    }

    public List getTipoIdentificacaoEntidadeList() {
        return super.getTipoIdentificacaoEntidadeList();
    }

}
