/*
 * Wraps TipoGrafico so that its fields are filled on first use and writes are tracked. Every
 * setter and getter overridden here calls lazyLoad, which runs the ILazyLoader from setLazyLoader
 * once and then discards it. Setters store a value and set modificado only when
 * TypeComparator.iguais finds the new value differs from the held one. The flag stays raised until
 * setModificado lowers it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;

/**
 * Tipo de Grafico
 *
 * Esta classe é usada para mapear a entidade {@link TipoGrafico} em banco de dados.
 *
 * @see {@link TipoGrafico}
 * @see {@link ILazy}
 */
public class TipoGraficoLazy
extends TipoGrafico
implements ILazy {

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
        // The field is cleared after load returns, so loading happens once. A load that throws
        // keeps the loader and is retried on the next access.
        if (lazyLoader != null){
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    @Override
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    @Override
    public boolean modificado() {
        return modificado;
    }

    @Override
    public void setIdTipoGrafico(long val) {

        // Loading precedes the comparison, so the first write is checked against loaded data, and
        // rewriting a loaded value does not mark the object.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoGrafico(), val)){
            super.setIdTipoGrafico(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(String val) {

        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)){
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setSglTipoGrafico(String val) {

        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoGrafico(), val)){
            super.setSglTipoGrafico(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(byte val) {

        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)){
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setOrdem(long val) {

        lazyLoad();
        // Example: with ordem loaded as 3, setOrdem(3) leaves modificado as it was. setOrdem(5)
        // stores 5 and sets modificado to true.
        if (!TypeComparator.iguais(super.getOrdem(), val)){
            super.setOrdem(val);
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

        // Reads load first, so the value returned is the one after the loader has run, even when
        // this is the first access to the object.
        lazyLoad();
        return super.getDescricao();
    }

    @Override
    public String getSglTipoGrafico() {

        lazyLoad();
        return super.getSglTipoGrafico();
    }

    @Override
    public byte getIdnAtivo(){

        lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public long getOrdem() {

        lazyLoad();
        return super.getOrdem();
    }
}
