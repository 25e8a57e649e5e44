/*
 * Wraps an OportunidadeContato that holds references to a ContatoPessoa and an Oportunidade. A
 * one-shot ILazyLoader fills its data on first access, and both linked entities are fetched on
 * demand from held ids through an ILazyFieldLoader. Each entity-type setter loads first, writes
 * only when TypeComparator.iguais reports a change, and then raises modificado; the long overloads
 * just record ids. The field loader must be injected before getContatoPessoa or getOportunidade is
 * called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeContato;

public class OportunidadeContatoLazy extends OportunidadeContato implements ILazy {
    private static final long serialVersionUID = 1L;
    private long idContatoPessoa;
    private long idOportunidade;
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
     * The loader is cleared only after load returns, so a failed load is attempted again on the
     * next call.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }
    
    public void setModificado(boolean status) {
        this.modificado = status;
    }
    
    public boolean modificado() {
        return this.modificado;
    }
    
    @Override
    public void setIdOportunidadeContato(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdOportunidadeContato(), val)) {
            super.setIdOportunidadeContato(val);
            this.modificado = true;
        }
    }
    /**
     * Records the id alone; nothing is loaded and modificado stays as it was.
     */
    public void setContatoPessoa(long idContatoPessoa) {
        this.idContatoPessoa = idContatoPessoa;
    }
    
    /**
     * A null reference also zeroes idContatoPessoa, so getIdContatoPessoa falls back to 0 instead
     * of the old id.
     */
    @Override
    public void setContatoPessoa(ContatoPessoa val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getContatoPessoa(), val, this.idContatoPessoa)) {
            super.setContatoPessoa(val);
            if (val == null) {
                this.idContatoPessoa = 0;
            }
            this.modificado = true;
        }
    }
    public void setOportunidade(long idOportunidade) {
        this.idOportunidade = idOportunidade;
    }
    
    @Override
    public void setOportunidade(Oportunidade val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOportunidade(), val, this.idOportunidade)) {
            super.setOportunidade(val);
            if (val == null) {
                this.idOportunidade = 0;
            }
            this.modificado = true;
        }
    }
    
    @Override
    public void setCodigoErp(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoErp(), val)) {
            super.setCodigoErp(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }
    /**
     * Uses the loaded entity's key when there is one. With idContatoPessoa 5 and no entity it
     * returns 5, and with an entity whose getPK is 11 it returns 11.
     */
    public long getIdContatoPessoa() {
        lazyLoad();
        ContatoPessoa entity = super.getContatoPessoa();
        return entity == null ? this.idContatoPessoa : entity.getPK();
    }
    
    public long getIdOportunidade() {
        lazyLoad();
        Oportunidade entity = super.getOportunidade();
        return entity == null ? this.idOportunidade : entity.getPK();
    }
    
    /**
     * Fetches through the field loader using the current reference and held id. It stores the
     * result with super.setContatoPessoa, so resolving the entity never marks the object modified.
     */
    @Override
    public ContatoPessoa getContatoPessoa() {
        lazyLoad();
        ContatoPessoa field = super.getContatoPessoa();
        field = (ContatoPessoa) this.lfl.loadLazyField(field, this.idContatoPessoa, ContatoPessoa.class);
        super.setContatoPessoa(field);
        return field;
    }
    
    @Override
    public Oportunidade getOportunidade() {
        lazyLoad();
        Oportunidade field = super.getOportunidade();
        field = (Oportunidade) this.lfl.loadLazyField(field, this.idOportunidade, Oportunidade.class);
        super.setOportunidade(field);
        return field;
    }

    
}
