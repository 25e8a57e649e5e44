/*
 * Gives TipoFrequencia on-demand filling and change tracking. Every setter and getter overridden
 * here calls lazyLoad first, so the first such access runs the ILazyLoader set through
 * setLazyLoader, and later accesses reuse the filled state. Setters store a value and raise
 * modificado only when TypeComparator.iguais reports a difference from the current value. Only
 * setModificado can clear the flag again.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoFrequencia;

/**
 * Tipo de Frequencia
 *
 * Esta classe é usada para mapear a entidade {@link TipoFrequencia} em banco de dados.
 *
 * @see {@link TipoFrequencia}
 * @see {@link ILazy}
 */
public class TipoFrequenciaLazy extends TipoFrequencia implements ILazy {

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
        // The loader is dropped only after load returns. An exception from load therefore keeps it
        // in place, and the next access tries the load again.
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
    public void setIdTipoFrequencia(long val) {

        // Loading before the comparison means the first write is checked against the loaded id. If
        // the loader supplies the same id, nothing is marked modified.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoFrequencia(), val)){
            super.setIdTipoFrequencia(val);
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
    public void setSglTipoFrequencia(String val) {

        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoFrequencia(), val)){
            super.setSglTipoFrequencia(val);
            this.modificado = true;
        }
    }

    @Override
    public void setValorFrequencia(long val) {

        lazyLoad();
        // Example: with valorFrequencia loaded as 7, setValorFrequencia(7) leaves modificado
        // unchanged. setValorFrequencia(30) stores 30 and sets modificado to true.
        if (!TypeComparator.iguais(super.getValorFrequencia(), val)){
            super.setValorFrequencia(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDiasSemana(String val) {

        lazyLoad();
        if (!TypeComparator.iguais(super.getDiasSemana(), val)){
            super.setDiasSemana(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigo(String val) {

        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigo(), val)){
            super.setCodigo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val){

        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)){
            super.setCodigoERP(val);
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
    public void setWsVersao(long val) {

        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)){
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    @Override
    public String getDescricao() {

        // Each getter here loads before delegating, so a read after setLazyLoader returns the
        // state produced by the loader rather than what was held before it ran.
        lazyLoad();
        return super.getDescricao();
    }

    @Override
    public String getSglTipoFrequencia() {

        lazyLoad();
        return super.getSglTipoFrequencia();
    }

    @Override
    public long getValorFrequencia() {

        lazyLoad();
        return super.getValorFrequencia();
    }

    @Override
    public String getDiasSemana() {

        lazyLoad();
        return super.getDiasSemana();
    }

    @Override
    public String getCodigo() {

        lazyLoad();
        return super.getCodigo();
    }

    @Override
    public byte getIdnAtivo(){

        lazyLoad();
        return super.getIdnAtivo();
    }
}
