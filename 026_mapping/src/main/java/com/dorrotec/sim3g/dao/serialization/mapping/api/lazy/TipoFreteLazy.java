/*
 * Adds on-demand filling and change tracking to TipoFrete. A single ILazyLoader, set through
 * setLazyLoader, runs from lazyLoad before the id, sigla, ERP code and version setters and before
 * getSglTipoFrete. The descricao, the three byte flags and percentual are read and written with no
 * load. Each setter changes the inherited value, and raises modificado, only when
 * TypeComparator.iguais reports that the new value differs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;

import java.math.BigDecimal;

/**
 * Tipo de Frete
 *
 * Esta classe é usada para mapear a entidade {@link TipoFrete} em banco de dados.
 *
 * @see {@link TipoFrete}
 * @see {@link ILazy}
 */
public class TipoFreteLazy extends TipoFrete implements ILazy {

    private static final long serialVersionUID = 1;

    /** Provedor de dados lazy para este objeto */
    private ILazyLoader lazyLoader;

    /** Provedor de dados lazy para atributos deste objeto */
    private ILazyFieldLoader lazyFieldLoader;

    /** Estado de modificação */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {

        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lazyFieldLoader) {

        this.lazyFieldLoader = lazyFieldLoader;
    }

    public void lazyLoad(){
        // At most one successful load per object: the loader is nulled after load returns, and a
        // load that throws leaves it set so the next call tries again.
        if (lazyLoader != null){
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    @Override
    public void setModificado(boolean status) {
        // The only way modificado returns to false; no setter here ever lowers it.
        this.modificado = status;
    }

    @Override
    public boolean modificado() {
        return modificado;
    }

    @Override
    public void setIdTipoFrete(long val) {

        // Loading first makes the comparison see the id the loader supplies, so writing that same
        // id back does not flag the object.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoFrete(), val)){
            super.setIdTipoFrete(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(String val) {

        if (!TypeComparator.iguais(super.getDescricao(), val)){
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setSglTipoFrete(String val) {

        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoFrete(), val)){
            super.setSglTipoFrete(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(byte val) {

        // These byte setters and setPercentual compare and write without loading, so their outcome
        // depends only on what is in memory at the call.
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)){
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnPadrao(byte val) {

        // Example: with idnPadrao held as 0, setIdnPadrao(1) stores 1 and sets modificado. A
        // second setIdnPadrao(1) finds equal values and changes nothing.
        if (!TypeComparator.iguais(super.getIdnPadrao(), val)){
            super.setIdnPadrao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnSomarFrete(byte val) {

        if (!TypeComparator.iguais(super.getIdnSomarFrete(), val)){
            super.setIdnSomarFrete(val);
            this.modificado = true;
        }
    }

    @Override
    public void setPercentual(BigDecimal val) {

        if (!TypeComparator.iguais(super.getPercentual(), val)){
            super.setPercentual(val);
            this.modificado = true;
        }
    }

    public void setCodigoERP(String val){

        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)){
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    public void setWsVersao(long val) {

        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)){
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    @Override
    public String getDescricao() {

        return super.getDescricao();
    }

    @Override
    public String getSglTipoFrete() {

        // The only getter in this class that triggers the loader before returning.
        lazyLoad();
        return super.getSglTipoFrete();
    }

    @Override
    public byte getIdnAtivo(){

        // Returns the held byte directly; like the other plain getters here, it never runs the
        // loader.
        return super.getIdnAtivo();
    }

    @Override
    public byte getIdnPadrao() {

        return super.getIdnPadrao();
    }

    @Override
    public byte getIdnSomarFrete() {

        return super.getIdnSomarFrete();
    }

    @Override
    public BigDecimal getPercentual() {

        return super.getPercentual();
    }
}
