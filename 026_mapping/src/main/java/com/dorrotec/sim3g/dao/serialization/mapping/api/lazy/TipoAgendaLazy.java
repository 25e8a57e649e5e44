package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;

/**
 * Lazy TipoAgenda whose parent type can be known only by its key until the parent is read. It
 * keeps the same load-once and dirty-flag rules.
 */
public class TipoAgendaLazy extends TipoAgenda implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Key of the parent type, used while only the key is known. It is reset to 0 when the parent
     * is set to null, and is not updated when a non-null parent object is set.
     */
    private long idTipoAgendaSuperior;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;


    public void setLazyLoader(ILazyLoader lazyLoader) { this.lazyLoader = lazyLoader; }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) { this.lfl = lfl; }

    @SuppressWarnings("unused")
    public void lazyLoad() {
        if(lazyLoader != null){
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    @SuppressWarnings("unused")
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    /*Campos e relacionamentos */

    /**
     * Sets the idTipoAgenda
     *
     * @param val the value will be set
     */
    @Override
    public void setIdTipoAgenda(long val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdTipoAgenda(), val)){
            super.setIdTipoAgenda(val);

            modificado = true;
        }
    }

    /**
     * Sets the descricao
     *
     * @param val the value will be set
     */
    @Override
    public void setDescricao(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getDescricao(), val)){
            super.setDescricao(val);

            modificado = true;
        }
    }

    /**
     * Sets the imagem
     *
     * @param val the value will be set
     */
    @Override
    public void setImagem(byte[] val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getImagem(), val)){
            super.setImagem(val);

            modificado = true;
        }
    }

    /**
     * Sets the idnSistema
     *
     * @param val the value will be set
     */
    @Override
    public void setIdnSistema(byte val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdnSistema(), val)){
            super.setIdnSistema(val);

            modificado = true;
        }
    }

    /**
     * Sets the cor
     *
     * @param val the value will be set
     */
    @Override
    public void setCor(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCor(), val)){
            super.setCor(val);

            modificado = true;
        }
    }

    /**
     * Sets the sglTipoAgenda
     *
     * @param val the value will be set
     */
    @Override
    public void setSglTipoAgenda(String val) {
        // Unlike the other setters here, there is no load before this comparison. getSglTipoAgenda
        // also reads without loading.
        if(!TypeComparator.iguais(super.getSglTipoAgenda(), val)){
            super.setSglTipoAgenda(val);

            modificado = true;
        }
    }

    /**
     * Stores only the key. There is no load and no comparison, modificado is not raised, and the
     * held parent object is left untouched.
     */
    public void setTipoAgendaSuperior(long idTipoAgendaSuperior) {
        this.idTipoAgendaSuperior = idTipoAgendaSuperior;
    }

    /**
     * Sets the tipoAgendaSuperior
     *
     * @param val the value will be set
     */
    @Override
    public void setTipoAgendaSuperior(TipoAgenda val) {
        lazyLoad();
        // The held key is passed to the comparison as well, because the parent may be present only
        // as a key.
        if(!TypeComparator.iguais(super.getTipoAgendaSuperior(), val, this.idTipoAgendaSuperior)){
            super.setTipoAgendaSuperior(val);

            // Dropping the parent also drops its key, so getIdTipoAgendaSuperior then returns 0
            // instead of the old key.
            if (val==null) {
                this.idTipoAgendaSuperior = 0;
            }

            modificado = true;
        }
    }

    /**
     * Sets the idnAtivo
     *
     * @param val the value will be set
     */
    @Override
    public void setIdnAtivo(byte val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdnAtivo(), val)){
            super.setIdnAtivo(val);

            modificado = true;
        }
    }

    /**
     * Sets the codigoERP
     *
     * @param val the value will be set
     */
    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(), val)){
            super.setCodigoERP(val);

            modificado = true;
        }
    }

    /**
     * Sets the wsVersao
     *
     * @param val the value will be set
     */
    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val)){
            super.setWsVersao(val);

            modificado = true;
        }
    }

    /**
     * Gets the id of the tipoAgendaSuperior
     */
    public long getIdTipoAgendaSuperior() {
        lazyLoad();
        TipoAgenda entity = super.getTipoAgendaSuperior();
        // A held parent object's key wins over the stored key. The stored key may be stale once a
        // non-null parent was set.
        return entity == null ? this.idTipoAgendaSuperior : entity.getPK();
    }

    /**
     * Gets the tipoAgendaSuperior
     */
    @Override
    public TipoAgenda getTipoAgendaSuperior() {
        lazyLoad();
        TipoAgenda field = super.getTipoAgendaSuperior();
        // lfl must be set before this getter is first called; if it is null, this line throws
        // NullPointerException.
        TipoAgenda field1 = lfl.loadLazyField(field, idTipoAgendaSuperior, TipoAgenda.class);
        // Stores the resolved parent through the superclass setter, not the override. Resolving it
        // therefore never raises modificado and never clears the stored key.
        super.setTipoAgendaSuperior(field1);
        return field1;
    }

    /**
     * Gets the descricao
     */
    @Override
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    /**
     * Gets the imagem
     */
    @Override
    public byte[] getImagem() {
        lazyLoad();
        return super.getImagem();
    }

    /**
     * Gets the idnSistema
     */
    @Override
    public byte getIdnSistema() {
        lazyLoad();
        return super.getIdnSistema();
    }

    /**
     * Gets the cor
     */
    @Override
    public String getCor() {
        lazyLoad();
        return super.getCor();
    }

    /**
     * Gets the sglTipoAgenda
     */
    @Override
    public String getSglTipoAgenda() {
        return super.getSglTipoAgenda();
    }

    /**
     * Gets the idnAtivo
     */
    @Override
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    } 
}
