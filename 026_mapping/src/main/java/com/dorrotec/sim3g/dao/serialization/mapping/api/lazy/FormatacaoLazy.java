/*
 * Wraps the Formatacao entity so that its fields load on first access and changes are tracked.
 * lazyLoad runs the ILazyLoader once and then drops it. Each setter writes to the superclass only
 * when TypeComparator.iguais reports a different value, and then sets modificado. The Catalogo
 * reference starts as an id given to the long overload of setCatalogo. getCatalogo resolves it
 * through the ILazyFieldLoader, which must be set with setLazyFieldLoader before then.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.Formatacao;

public class FormatacaoLazy extends Formatacao implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the Catalogo while no entity is attached; it is zeroed when setCatalogo gets null.
     */
    private long idCatalogo;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    /**
     * Dirty flag; only a changing setter raises it, and only setModificado lowers it.
     */
    private boolean modificado = false;

    public FormatacaoLazy() {
        super();
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is nulled only after load returns, so loading runs once and a failed load is
     * retried on the next call.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null; // para indicar que o lazyLoad já foi realizado
        }
    }

    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    public void setIdFormatacao(long idFormatacao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdFormatacao(), idFormatacao)) {
            super.setIdFormatacao(idFormatacao);
            this.modificado = true;
        }
    }

    public void setFonte(String fonte) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getFonte(), fonte)) {
            super.setFonte(fonte);
            this.modificado = true;
        }
    }

    public void setCor(String cor) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCor(), cor)) {
            super.setCor(cor);
            this.modificado = true;
        }
    }

    public void setTamanho(long tamanho) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTamanho(), tamanho)) {
            super.setTamanho(tamanho);
            this.modificado = true;
        }
    }

    public void setSglEstilo(String sglEstilo) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglEstilo(), sglEstilo)) {
            super.setSglEstilo(sglEstilo);
            this.modificado = true;
        }
    }

    public void setChave(String chave) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getChave(), chave)) {
            super.setChave(chave);
            this.modificado = true;
        }
    }

    /**
     * Does not call lazyLoad, so it compares against the flag as held at call time.
     */
    public void setIdnVisivel(byte idnVisivel) {
        if (!TypeComparator.iguais(super.getIdnVisivel(), idnVisivel)) {
            super.setIdnVisivel(idnVisivel);
            this.modificado = true;
        }
    }

    /**
     * Records only the id, with no loading, comparison or modificado change.
     */
    public void setCatalogo(long idCatalogo) {
        this.idCatalogo = idCatalogo;
    }

    public void setCatalogo(final Catalogo catalogo) {
        lazyLoad();
        // The held id takes part in the comparison alongside the current entity. Null zeroes
        // idCatalogo; a non-null entity leaves the id as it is, since getIdCatalogo then reads the
        // entity's PK.
        if (!TypeComparator.iguais(super.getCatalogo(), catalogo, this.idCatalogo)) {
            super.setCatalogo(catalogo);
            if (catalogo == null) {
                this.idCatalogo = 0;
            }
            this.modificado = true;
        }
    }

    public void setCodigoERP(String codigoERP) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), codigoERP)) {
            super.setCodigoERP(codigoERP);
            this.modificado = true;
        }
    }

    public void setWsVersao(long wsVersao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), wsVersao)) {
            super.setWsVersao(wsVersao);
            this.modificado = true;
        }
    }

    public long getIdCatalogo() {
        lazyLoad();
        Catalogo entity = super.getCatalogo();
        // Example: no entity and idCatalogo 4 gives 4; with a Catalogo of PK 6 attached it gives
        // 6.
        return entity == null ? this.idCatalogo : entity.getPK();
    }

    public Catalogo getCatalogo() {
        this.lazyLoad();
        Catalogo field  = super.getCatalogo();
        // Throws NullPointerException if no field loader was set. The result is cached through
        // super, bypassing the comparison, so resolving the reference never sets modificado.
        field = (Catalogo) lfl.loadLazyField(field, this.idCatalogo, Catalogo.class);
        super.setCatalogo(field);
        return field;
    }

    public String getFonte() {
        lazyLoad();
        return super.getFonte();
    }

    public String getCor() {
        lazyLoad();
        return super.getCor();
    }

    /**
     * Loads first, so the tamanho returned is the loaded value and not the default.
     */
    public long getTamanho() {
        lazyLoad();
        return super.getTamanho();
    }

    public String getSglEstilo() {
        lazyLoad();
        return super.getSglEstilo();
    }

    public String getChave() {
        lazyLoad();
        return super.getChave();
    }

    /**
     * Returns the byte without triggering lazyLoad.
     */
    public byte getIdnVisivel() {
        return super.getIdnVisivel();
    }

}
