/*
 * Wraps an EventoImagem so its fields are filled on first use and edits are tracked. Each
 * overridden getter and each comparing setter first calls lazyLoad, which runs the injected
 * ILazyLoader once. Setters then write to the superclass only when TypeComparator.iguais reports a
 * different value, and they raise modificado. The parent Evento is kept either as an object or as
 * a bare id, and getEvento resolves it through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;

public class EventoImagemLazy extends EventoImagem implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Set only by setModificado or by a setter that changed a value; reads and setEvento(long)
     * leave it unchanged.
     */
    private boolean modificado = false;

    public EventoImagemLazy() {
        super();
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is cleared only after load returns, so loading runs once; if load throws, the
     * loader stays set and the next access retries.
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

    /*  idEventoImagem  */
    public void setIdEventoImagem(long val) {
        // Loading first means the comparison runs against the loaded state, and no pending load is
        // left to run after this write.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdEventoImagem(), val)) {
            super.setIdEventoImagem(val) ;
            modificado = true;
        }
    }

    /*  descricao  */
    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val) ;
            modificado = true;
        }
    }

    /*  ordem  */
    public void setOrdem(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val) ;
            modificado = true;
        }
    }

    /*  evento  */
    private long idEvento;
    /**
     * Stores only the id, with no load, no comparison and no change to modificado.
     */
    public void setEvento(long idEvento){
        this.idEvento = idEvento;
    }
    /*if modificado reseta idpai caso seja setado null*/
    public void setEvento(Evento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getEvento(), val, idEvento)) {
            super.setEvento(val) ;
            // Without this, getIdEvento would still return the old id, say 7, once a null parent
            // is accepted.
            if (val == null) {idEvento = 0;}
            modificado = true;
        }
    }

    /*  codigoERP  */
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val) ;
            modificado = true;
        }
    }

    /*  wsVersao  */
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val) ;
            modificado = true;
        }
    }

    /*  imagem  */
    public void setImagem(byte[] val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getImagem(), val)) {
            super.setImagem(val);
            modificado = true;
        }
    }

    /**
     * Reads the superclass field, so no field loader runs. With no cached Evento and idEvento 7 it
     * returns 7; with a cached Evento of PK 9 it returns 9.
     */
    public long getIdEvento(){
        lazyLoad();
        Evento entity = super.getEvento();
        return entity == null ? idEvento : entity.getPK();
    }

    @Override
    public Evento getEvento() {
        lazyLoad();
        Evento atual = super.getEvento();
        // Needs setLazyFieldLoader to have been called first, or this throws NullPointerException.
        Evento carregado = (Evento) lfl.loadLazyField(atual, idEvento, Evento.class);
        // Caches the result through super.setEvento, which bypasses the overriding setter, so a
        // read never sets modificado.
        super.setEvento(carregado);
        return carregado;
    }

    @Override
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    @Override
    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

    @Override
    public byte[] getImagem(){
        lazyLoad();
        return super.getImagem();
    }
}
