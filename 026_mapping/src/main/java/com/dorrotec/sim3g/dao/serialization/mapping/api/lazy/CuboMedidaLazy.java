/*
 * Gives CuboMedida deferred loading and change tracking. The first getter or setter call on a
 * field runs the ILazyLoader once through lazyLoad. Setters compare with TypeComparator.iguais and
 * set modificado only on a real change. The CuboProfile link is kept as idCuboProfile until
 * getCuboProfile resolves it through the ILazyFieldLoader, so that loader must be set first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CuboMedida;
import com.dorrotec.sim3g.entity.api.model.CuboProfile;

import java.util.List;

/**
 * CuboMedida com carregamento tardio: carrega os dados no primeiro acesso
 * e marca o objeto como modificado quando um valor diferente é atribuído.
 */
public class CuboMedidaLazy extends CuboMedida implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Profile key used while no CuboProfile entity is attached. It is zeroed when setCuboProfile
     * receives null.
     */
    private long idCuboProfile;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag. Only setModificado resets it.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Clearing the loader after load means later accesses skip loading. If load throws, the loader
     * stays set and is retried.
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
     * Loads before comparing so that an unchanged value is recognised and leaves modificado as it
     * was. The remaining value setters follow the same steps.
     */
    public void setIdCuboMedida(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdCuboMedida(), val)) {
            super.setIdCuboMedida(val);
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

    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    public void setSglTipoCalculo(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoCalculo(), val)) {
            super.setSglTipoCalculo(val);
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

    public void setMascara(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getMascara(), val)) {
            super.setMascara(val);
            this.modificado = true;
        }
    }

    public void setScript(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getScript(), val)) {
            super.setScript(val);
            this.modificado = true;
        }
    }

    /**
     * Key-only overload: no load and no change to modificado.
     */
    public void setCuboProfile(long idCuboProfile) {
        this.idCuboProfile = idCuboProfile;
    }

    public void setCuboProfile(CuboProfile val) {
        lazyLoad();
        // The stored id goes into the comparison alongside both entities, since an unattached link
        // is known only by that id.
        if (!TypeComparator.iguais(super.getCuboProfile(), val, this.idCuboProfile)) {
            super.setCuboProfile(val);
            // Resetting the id to 0 means a cleared link is not restored by getIdCuboProfile or
            // getCuboProfile. With a non-null value the old id is kept, but the entity's PK takes
            // precedence.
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
     * For example, with id 5 and no entity this returns 5. Once an entity is attached, its PK is
     * returned instead.
     */
    public long getIdCuboProfile() {
        lazyLoad();
        CuboProfile entity = super.getCuboProfile();
        return (entity == null) ? this.idCuboProfile : entity.getPK();
    }

    /**
     * Caches the field loader's result through super.setCuboProfile, bypassing the override so
     * that resolving the link is not counted as a modification.
     */
    public CuboProfile getCuboProfile() {
        lazyLoad();
        CuboProfile field = super.getCuboProfile();
        field = (CuboProfile) lfl.loadLazyField(field, this.idCuboProfile, CuboProfile.class);
        super.setCuboProfile(field);
        return field;
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public String getSglTipoCalculo() {
        lazyLoad();
        return super.getSglTipoCalculo();
    }

    public String getCampoChave() {
        lazyLoad();
        return super.getCampoChave();
    }

    public String getMascara() {
        lazyLoad();
        return super.getMascara();
    }

    public String getScript() {
        lazyLoad();
        return super.getScript();
    }

    /**
     * Triggers the load and returns the inherited list as it is.
     */
    public List getPerfilAcessoList() {
        lazyLoad();
        return super.getPerfilAcessoList();
    }
}
