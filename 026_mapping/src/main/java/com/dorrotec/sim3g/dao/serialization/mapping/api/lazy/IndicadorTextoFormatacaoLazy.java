/*
 * Wraps the IndicadorTextoFormatacao entity so that its state is loaded on first use and real
 * changes are tracked. Each overridden accessor first calls lazyLoad, which runs the ILazyLoader
 * at most once and then drops it. Each setter then compares the new value with the current one
 * through TypeComparator.iguais and raises modificado only when they differ. The IndicadorTexto
 * reference is held either as an entity or as a bare key, and the entity is fetched through the
 * ILazyFieldLoader when it is read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.entity.api.model.IndicadorTextoFormatacao;

import java.math.BigDecimal;

public class IndicadorTextoFormatacaoLazy
    extends IndicadorTextoFormatacao implements ILazy {
    private static final long serialVersionUID = 1L;
    /**
     * Pending state loader. While it is non-null the object counts as not yet loaded; lazyLoad
     * sets it to null after a successful load.
     */
    private ILazyLoader lazyLoader;
    /**
     * Fetches referenced entities by key for getIndicadorTexto. It is dereferenced without a null
     * check, so it must be set before that getter runs.
     */
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag. It starts false, setters raise it only on a real change, and only setModificado
     * lowers it again.
     */
    private boolean modificado = false;


    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }


    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }


    /**
     * The loader is cleared only after load returns. If load throws, lazyLoader stays set and the
     * next accessor tries the load again.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }


    /**
     * Sets or resets the dirty flag directly, with no load and no comparison.
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }


    public boolean modificado() {
        return modificado;
    }

    /**
     * Loads first so the comparison sees the stored value rather than a pre-load default. Setting
     * 5 over an existing 5 leaves modificado as it was.
     */
    public void setIdIndicadorTextoFormatacao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdIndicadorTextoFormatacao(),
                                   val)) {
            super.setIdIndicadorTextoFormatacao(val);
            modificado = true;
        }
    }

    public void setSglTipoCondicao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoCondicao(), val)) {
            super.setSglTipoCondicao(val);
            modificado = true;
        }
    }

    public void setColuna(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getColuna(), val)) {
            super.setColuna(val);
            modificado = true;
        }
    }

    public void setValorPrimeiraCondicao(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getValorPrimeiraCondicao(), val)) {
            super.setValorPrimeiraCondicao(val);
            modificado = true;
        }
    }

    public void setValorSegundaCondicao(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getValorSegundaCondicao(), val)) {
            super.setValorSegundaCondicao(val);
            modificado = true;
        }
    }

    public void setColunaPrimeiraCondicao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getColunaPrimeiraCondicao(), val)) {
            super.setColunaPrimeiraCondicao(val);
            modificado = true;
        }
    }

    public void setColunaSegundaCondicao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getColunaSegundaCondicao(), val)) {
            super.setColunaSegundaCondicao(val);
            modificado = true;
        }
    }

    public void setIdnPrimeiraCondicaoManual(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnPrimeiraCondicaoManual(),
                                   val)) {
            super.setIdnPrimeiraCondicaoManual(val);
            modificado = true;
        }
    }

    public void setIdnSegundaCondicaoManual(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnSegundaCondicaoManual(),
                                   val)) {
            super.setIdnSegundaCondicaoManual(val);
            modificado = true;
        }
    }

    public void setIdnNegrito(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnNegrito(), val)) {
            super.setIdnNegrito(val);
            modificado = true;
        }
    }

    public void setIdnItalico(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnItalico(), val)) {
            super.setIdnItalico(val);
            modificado = true;
        }
    }

    public void setIdnSublinhado(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnSublinhado(), val)) {
            super.setIdnSublinhado(val);
            modificado = true;
        }
    }

    public void setCorFonte(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCorFonte(), val)) {
            super.setCorFonte(val);
            modificado = true;
        }
    }

    public void setCorFundo(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCorFundo(), val)) {
            super.setCorFundo(val);
            modificado = true;
        }
    }

    public void setFonte(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getFonte(), val)) {
            super.setFonte(val);
            modificado = true;
        }
    }

    public void setTamanho(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTamanho(), val)) {
            super.setTamanho(val);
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
     * Key of the referenced IndicadorTexto, used while no entity is held.
     */
    private long idIndicadorTexto;
    /**
     * Records the key only. It triggers no load and does not raise modificado.
     */
    public void setIndicadorTexto(long idIndicadorTexto) {
        this.idIndicadorTexto = idIndicadorTexto;
    }

    /**
     * The comparison takes both the held entity and the stored key. When a change is seen and val
     * is null, the key is reset to 0 so the old reference is not reported afterwards.
     */
    public void setIndicadorTexto(IndicadorTexto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIndicadorTexto(), val,
                                   idIndicadorTexto)) {
            super.setIndicadorTexto(val);
            if (val == null) {
                this.idIndicadorTexto = 0L;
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
     * Prefers the held entity's key over the stored one. With 42 stored and no entity, this
     * returns 42; once an entity with key 7 is held, it returns 7.
     */
    public long getIdIndicadorTexto() {
        lazyLoad();
        IndicadorTexto entity = super.getIndicadorTexto();
        return entity == null ? idIndicadorTexto : entity.getPK();
    }

    /**
     * Passes the current field and the stored key to the field loader and caches the result
     * through super.setIndicadorTexto. That call skips this class's change check, so a read never
     * raises modificado.
     */
    public IndicadorTexto getIndicadorTexto() {
        lazyLoad();
        IndicadorTexto field = super.getIndicadorTexto();
        field =
                (IndicadorTexto)lfl.loadLazyField(field, idIndicadorTexto, IndicadorTexto.class);
        super.setIndicadorTexto(field);
        return field;
    }

    /**
     * Like every plain getter here, it returns the superclass value only after any pending load
     * has run.
     */
    public String getSglTipoCondicao() {
        lazyLoad();
        return super.getSglTipoCondicao();
    }

    public String getColuna() {
        lazyLoad();
        return super.getColuna();
    }

    public BigDecimal getValorPrimeiraCondicao() {
        lazyLoad();
        return super.getValorPrimeiraCondicao();
    }

    public BigDecimal getValorSegundaCondicao() {
        lazyLoad();
        return super.getValorSegundaCondicao();
    }

    public String getColunaPrimeiraCondicao() {
        lazyLoad();
        return super.getColunaPrimeiraCondicao();
    }

    public String getColunaSegundaCondicao() {
        lazyLoad();
        return super.getColunaSegundaCondicao();
    }

    public byte getIdnPrimeiraCondicaoManual() {
        lazyLoad();
        return super.getIdnPrimeiraCondicaoManual();
    }

    public byte getIdnSegundaCondicaoManual() {
        lazyLoad();
        return super.getIdnSegundaCondicaoManual();
    }

    public byte getIdnNegrito() {
        lazyLoad();
        return super.getIdnNegrito();
    }

    public byte getIdnItalico() {
        lazyLoad();
        return super.getIdnItalico();
    }

    public byte getIdnSublinhado() {
        lazyLoad();
        return super.getIdnSublinhado();
    }

    public String getCorFonte() {
        lazyLoad();
        return super.getCorFonte();
    }

    public String getCorFundo() {
        lazyLoad();
        return super.getCorFundo();
    }

    public String getFonte() {
        lazyLoad();
        return super.getFonte();
    }

    public long getTamanho() {
        lazyLoad();
        return super.getTamanho();
    }

    /**
     * Last plain getter. It follows the same load-then-read order as the others.
     */
    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

}
