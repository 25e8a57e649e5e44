/*
 * Wraps a CuboDimensao so that its data is filled on first use and any change a caller makes is
 * recorded. lazyLoad runs the ILazyLoader, if one is set, and then drops it. lazyLoad is called at
 * the start of the field getters and setters. Each setter stores a value and sets modificado only
 * when TypeComparator.iguais finds it differs from the current one. The CuboProfile link is held
 * as an id until getCuboProfile asks the ILazyFieldLoader to resolve it, so setLazyFieldLoader
 * must be called before that getter.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CuboDimensao;
import com.dorrotec.sim3g.entity.api.model.CuboProfile;

import java.util.List;

/**
 * CuboDimensao com carregamento tardio: carrega os dados no primeiro acesso
 * e marca o objeto como modificado quando um valor diferente é atribuído.
 */
public class CuboDimensaoLazy extends CuboDimensao implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Key of the linked CuboProfile, used while the entity itself is not attached.
     * getIdCuboProfile falls back to it, and getCuboProfile passes it to the field loader.
     */
    private long idCuboProfile;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Starts false and is set true by any setter that changes a value. Only setModificado clears
     * it.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader reference is cleared only after load returns. This makes a successful load happen
     * once, and if load throws, the next access tries again.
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
        return this.modificado;
    }

    /**
     * Loading first makes the comparison use the stored value rather than an unloaded default. An
     * equal value leaves modificado unchanged. Every value setter below follows this pattern.
     */
    public void setIdCuboDimensao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdCuboDimensao(), val)) {
            super.setIdCuboDimensao(val);
            this.modificado = true;
        }
    }

    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    public void setQuery(byte[] val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getQuery(), val)) {
            super.setQuery(val);
            this.modificado = true;
        }
    }

    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    public void setOrdem(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            this.modificado = true;
        }
    }

    public void setCampoChave(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCampoChave(), val)) {
            super.setCampoChave(val);
            this.modificado = true;
        }
    }

    public void setCampoDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCampoDescricao(), val)) {
            super.setCampoDescricao(val);
            this.modificado = true;
        }
    }

    public void setModoDeOrdenacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getModoDeOrdenacao(), val)) {
            super.setModoDeOrdenacao(val);
            this.modificado = true;
        }
    }

    public void setNomeQuandoNull(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getNomeQuandoNull(), val)) {
            super.setNomeQuandoNull(val);
            this.modificado = true;
        }
    }

    public void setNomeQuandoDesconhecido(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getNomeQuandoDesconhecido(), val)) {
            super.setNomeQuandoDesconhecido(val);
            this.modificado = true;
        }
    }

    public void setSglTipoQuery(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoQuery(), val)) {
            super.setSglTipoQuery(val);
            this.modificado = true;
        }
    }

    public void setSglTipoCustomizacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoCustomizacao(), val)) {
            super.setSglTipoCustomizacao(val);
            this.modificado = true;
        }
    }

    /**
     * Records only the profile key, without triggering lazyLoad or setting modificado, so filling
     * in the key does not count as a change.
     */
    public void setCuboProfile(long idCuboProfile) {
        this.idCuboProfile = idCuboProfile;
    }

    public void setCuboProfile(CuboProfile val) {
        lazyLoad();
        // The stored id is passed with both entities, because while no entity is attached the link
        // exists only as that id.
        if (!TypeComparator.iguais(super.getCuboProfile(), val, this.idCuboProfile)) {
            super.setCuboProfile(val);
            // Clearing the link also zeroes the id, so getIdCuboProfile and getCuboProfile cannot
            // fall back to the old key. A non-null value keeps the old id, but getIdCuboProfile
            // then reads the entity's PK instead.
            if (val == null) {
                this.idCuboProfile = 0;
            }
            this.modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Returns the attached entity's PK if there is one, otherwise the stored id. For example,
     * after setCuboProfile(7L) with no entity attached, this returns 7.
     */
    public long getIdCuboProfile() {
        lazyLoad();
        CuboProfile entity = super.getCuboProfile();
        return (entity == null) ? this.idCuboProfile : entity.getPK();
    }

    /**
     * Gives the field loader the current entity (possibly null) and the stored id, then caches its
     * result. The cache uses super.setCuboProfile, which bypasses the override above, so resolving
     * the link never sets modificado.
     */
    public CuboProfile getCuboProfile() {
        lazyLoad();
        CuboProfile field = super.getCuboProfile();
        field = (CuboProfile) lfl.loadLazyField(field, this.idCuboProfile, CuboProfile.class);
        super.setCuboProfile(field);
        return field;
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public byte[] getQuery() {
        lazyLoad();
        return super.getQuery();
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

    public String getCampoChave() {
        lazyLoad();
        return super.getCampoChave();
    }

    public String getCampoDescricao() {
        lazyLoad();
        return super.getCampoDescricao();
    }

    public String getModoDeOrdenacao() {
        lazyLoad();
        return super.getModoDeOrdenacao();
    }

    public String getNomeQuandoNull() {
        lazyLoad();
        return super.getNomeQuandoNull();
    }

    public String getNomeQuandoDesconhecido() {
        lazyLoad();
        return super.getNomeQuandoDesconhecido();
    }

    public String getSglTipoQuery() {
        lazyLoad();
        return super.getSglTipoQuery();
    }

    public String getSglTipoCustomizacao() {
        lazyLoad();
        return super.getSglTipoCustomizacao();
    }

    /**
     * Only loads before returning the inherited list. The field loader is not involved here.
     */
    public List getCuboDimensaoPerfAcessoList() {
        lazyLoad();
        return super.getCuboDimensaoPerfAcessoList();
    }
}
