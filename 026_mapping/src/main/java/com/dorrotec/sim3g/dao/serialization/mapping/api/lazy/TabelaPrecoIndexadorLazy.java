/*
 * Wraps a TabelaPrecoIndexador with on-demand loading and change tracking. Nearly every setter and
 * getter calls lazyLoad first, which runs the ILazyLoader once and then drops it. Setters write
 * through to the superclass and set modificado only when TypeComparator.iguais reports a
 * difference. The TabelaPreco and Indexador links may be held as plain ids via the long overloads.
 * getTabelaPreco and getIndexador turn them into objects through the ILazyFieldLoader, which must
 * be set beforehand.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoIndexador;

public class TabelaPrecoIndexadorLazy extends TabelaPrecoIndexador implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Runs at most once successfully; null means the entity is already loaded.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Indexador id kept while no Indexador object is held.
     */
    private long idIndexador;
    private long idTabelaPreco;

    public void setLazyLoader(ILazyLoader lazyLoader) {
    this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    this.lfl = lfl;
    }

    public void lazyLoad() {
    // A null loader makes this a no-op, so the many callers below cost nothing after the first
    // load.
    if (this.lazyLoader != null) {
    this.lazyLoader.load(this);
    this.lazyLoader = null;
    }
    }

    public void setModificado(boolean status) {
    this.modificado = status;
    }

    public boolean modificado() {
    return modificado;
    }

    public void setIdTabelaPrecoIndexador(long val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getIdTabelaPrecoIndexador(), val)) {
        super.setIdTabelaPrecoIndexador(val);
        modificado = true;
    }
    }

    public void setTabelaPreco(long idTabelaPreco) {
        this.idTabelaPreco = idTabelaPreco;
    }

    public void setTabelaPreco(TabelaPreco val) {
        
        lazyLoad();
        

    // Compares the old object, the new one and the stored id together before deciding the link
    // changed.
    if (!TypeComparator.iguais(super.getTabelaPreco(), val, this.idTabelaPreco)) {
        super.setTabelaPreco(val);
        // Resets the id to 0 so that, with no object held, getIdTabelaPreco reports 0 rather than
        // the previous id.
        if (val == null) {
            this.idTabelaPreco = 0L;
        }
        modificado = true;
    }
    }

    /**
     * Plain id assignment: no load and no modificado change, unlike setIndexador(Indexador).
     */
    public void setIndexador(long idIndexador) {
        this.idIndexador = idIndexador;
    }

    public void setIndexador(Indexador val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getIndexador(), val, this.idIndexador)) {
        super.setIndexador(val);
        if (val == null) {
            this.idIndexador = 0L;
        }
        modificado = true;
    }
    }

    public void setCodigoERP(String val) {
        
        lazyLoad();
        

    // Null and equal strings go through TypeComparator.iguais, so re-setting the same code leaves
    // modificado untouched.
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

    public long getIdTabelaPreco() {
        
        lazyLoad();
        

        TabelaPreco entity = super.getTabelaPreco();
        return entity == null ? this.idTabelaPreco : entity.getPK();
    }

    public long getIdIndexador() {
        
        lazyLoad();
        

        Indexador entity = super.getIndexador();
        // Uses the held object's PK when present; otherwise falls back to the stored id, e.g. 7
        // after setIndexador(7L).
        return entity == null ? this.idIndexador : entity.getPK();
    }

    public TabelaPreco getTabelaPreco() {
        
        lazyLoad();
        

        TabelaPreco field = super.getTabelaPreco();
        // Fails with a NullPointerException if setLazyFieldLoader was never called.
        TabelaPreco loadedField = (TabelaPreco) this.lfl.loadLazyField(field, this.idTabelaPreco, TabelaPreco.class);

        super.setTabelaPreco(loadedField);

        return loadedField;
    }

    public Indexador getIndexador() {
        
        lazyLoad();
        

        Indexador field = super.getIndexador();
        Indexador loadedField = (Indexador) this.lfl.loadLazyField(field, this.idIndexador, Indexador.class);

        // Caches the loaded Indexador through super, bypassing the override so the entity is not
        // marked modified.
        super.setIndexador(loadedField);

        return loadedField;
    }

}
