/*
 * Wraps TipoFeriado so that its state is filled on demand and writes are tracked. An ILazyLoader
 * given through setLazyLoader runs from lazyLoad, which most of the getters and setters here call
 * before touching the inherited state. Each setter stores a value and raises modificado only when
 * TypeComparator.iguais reports a difference from the current value. The flag is read through
 * modificado() and lowered only by setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoFeriado;

import java.util.List;

/**
 * Tipo de Feriado
 *
 * Esta classe é usada para mapear a entidade {@link TipoFeriado} em banco de dados.
 *
 * @see {@link TipoFeriado}
 * @see {@link ILazy}
 */
@SuppressWarnings("rawtypes")
public class TipoFeriadoLazy extends TipoFeriado implements ILazy {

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

    /**
     * Runs the loader at most once. The field is cleared only after load returns, so if load
     * throws, the loader stays set and the next call retries. With no loader set, this does
     * nothing.
     */
    public void lazyLoad(){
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
    public void setIdTipoFeriado(long val) {

        lazyLoad();
        // Loading comes first, so the comparison runs against whatever the loader filled in.
        // Repeating the current id is a no-op that leaves modificado as it was.
        if (!TypeComparator.iguais(super.getIdTipoFeriado(), val)){
            super.setIdTipoFeriado(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(byte val) {

        lazyLoad();
        // Example: with a held value of 1, setIdnAtivo(1) changes nothing. setIdnAtivo(0) stores 0
        // and sets modificado to true, and it stays true until setModificado(false).
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)){
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(String val) {

        // No lazyLoad precedes this comparison, so it is made against the value held at that
        // moment, whether or not the loader has run.
        if (!TypeComparator.iguais(super.getDescricao(), val)){
            super.setDescricao(val);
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
    public byte getIdnAtivo(){

        lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public String getDescricao() {

        return super.getDescricao();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List getFeriadoList() {

        // Forces the load before handing out the inherited list. The raw List type is why the
        // unchecked and rawtypes warnings are suppressed.
        lazyLoad();
        return super.getFeriadoList();
    }
}
