/*
 * Lazy subclass of the Cor entity that defers filling its fields until the first getter or setter
 * runs, by calling the ILazyLoader set through setLazyLoader a single time. Setters first load,
 * then compare the new value with the current one through TypeComparator.iguais and only on a
 * difference write it and set modificado, which setModificado can reset after saving. The GrupoCor
 * link is kept either as a bare key in idGrupoCor or as an entity in the superclass; getGrupoCor
 * asks the ILazyFieldLoader for the entity using both, and getIdGrupoCor prefers the entity's PK.
 * The list getters also load first, so the lists are read only after the object has been filled.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;

import java.util.List;

public class CorLazy extends com.dorrotec.sim3g.entity.api.model.Cor implements com.dorrotec.persistence.api.lazy.ILazy {

    /**
     * Key of the linked GrupoCor while only the key is known; reset to 0 when a differing null
     * group is set.
     */
    private long idGrupoCor;

    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
    private boolean modificado = false;
    private static final long serialVersionUID = 1L;

    /**
     * Informa o lazy loader que será utilizado para carregar o objeto
     * 
     * @param lazyLoader {@link ILazyLoader}
     */
    public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    /**
     * Informa o lazy field loader que será utilizado para carregar as chaves estrangeiras que forem colocadas como null
     * 
     * @param lfl {@link ILazyFieldLoader}
     */
    public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Carrega o objeto através do lazy loader
     */
    public void lazyLoad() {
        // Runs at most once per loader: the field is cleared right after load, and setLazyLoader
        // must be called again to load anew.
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    public void setIdCor(long val) {
        lazyLoad();
        // Loading before comparing matters because an unloaded object would compare against
        // defaults and could mark a value that matches the stored row as modified.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdCor(), val)) {
            super.setIdCor(val);
            this.modificado = true;
        }

    }

    public void setDescricao(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }

    }

    public void setCodigo(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCodigo(), val)) {
            super.setCodigo(val);
            this.modificado = true;
        }

    }

    public void setCor(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCor(), val)) {
            super.setCor(val);
            this.modificado = true;
        }

    }

    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }

    }

    public void setOrdem(long val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            this.modificado = true;
        }

    }

    /**
     * Stores the key alone, bypassing both the load and the modificado flag; setGrupoCor with an
     * entity is the path that marks the object as changed.
     */
    public void setGrupoCor(long idGrupoCor) {
        this.idGrupoCor = idGrupoCor;
    }

    public void setGrupoCor(com.dorrotec.sim3g.entity.api.model.GrupoCor val) {
        lazyLoad();
        // idGrupoCor is passed into the comparison with the entity, so the current key is part of
        // the equality test, not only the object reference.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getGrupoCor(), val, idGrupoCor)) {
            super.setGrupoCor(val);

            // Clearing the key on null stops getIdGrupoCor from returning the old key through its
            // fallback once the entity is removed.
            if(val == null){
                idGrupoCor = 0;
            }

            this.modificado = true;
        }

    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }

    }

    public void setWsVersao(long val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }

    }

    public long getIdGrupoCor() {
        lazyLoad();

        com.dorrotec.sim3g.entity.api.model.GrupoCor entity = super.getGrupoCor();

        // With no entity set this returns the bare key, for example 5 after setGrupoCor(5L); with
        // an entity it returns entity.getPK(), whatever idGrupoCor holds.
        return entity == null ? this.idGrupoCor : entity.getPK();
    }

    public com.dorrotec.sim3g.entity.api.model.GrupoCor getGrupoCor() {
        lazyLoad();

        com.dorrotec.sim3g.entity.api.model.GrupoCor field = super.getGrupoCor();

        // lfl must have been set beforehand or this line fails; the current entity, the stored key
        // and the target class go to the field loader, and its result replaces the superclass
        // field before being returned.
        com.dorrotec.sim3g.entity.api.model.GrupoCor field1 = (com.dorrotec.sim3g.entity.api.model.GrupoCor) lfl.loadLazyField(field, this.idGrupoCor, com.dorrotec.sim3g.entity.api.model.GrupoCor.class);

        super.setGrupoCor(field1);

        return field1;
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public String getCodigo() {
        lazyLoad();
        return super.getCodigo();
    }

    public String getCor() {
        lazyLoad();
        return super.getCor();
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

    /**
     * Returns the superclass list only after loading, so the caller sees whatever the lazy loader
     * put there.
     */
    public List getCorImagemList() {
        lazyLoad();
        return super.getCorImagemList();
    }

    public List getProdutoGradeList() {
        lazyLoad();
        return super.getProdutoGradeList();
    }

}
