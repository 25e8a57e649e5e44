/*
 * Wraps a ControleCotaSupervisor so that its own data is pulled in by a one-shot ILazyLoader, and
 * its supervisor Usuario and its ControleCota are fetched on demand through an ILazyFieldLoader.
 * Accessors call lazyLoad before reading or comparing. Each relation is held as an entity in the
 * superclass or as a key here, and value setters set modificado only on a real change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ControleCotaSupervisorLazy extends ControleCotaSupervisor implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Key of the supervisor Usuario while that entity is not held; it is zeroed when
     * setUsuarioSupervisor receives null.
     */
    private long idUsuarioSupervisor;

    private long idControleCota;

    private ILazyLoader lazyLoader;

    /**
     * Must be set before getUsuarioSupervisor or getControleCota is called, as both use it
     * directly.
     */
    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    // Loads the entity data on first access; the loader is dropped afterwards.
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            // If load throws, the loader is kept and the next accessor tries again.
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    public void setIdControleCotaSupervisor(long val) {
        // Loading first makes the comparison run against the stored state, so a value matching it
        // does not mark the object modified.
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdControleCotaSupervisor(), val)) {
            super.setIdControleCotaSupervisor(val);
            this.modificado = true;
        }
    }

    public void setQuantidadeCedida(BigDecimal val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getQuantidadeCedida(), val)) {
            super.setQuantidadeCedida(val);
            this.modificado = true;
        }
    }

    public void setQuantidadeDisponivel(BigDecimal val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getQuantidadeDisponivel(), val)) {
            super.setQuantidadeDisponivel(val);
            this.modificado = true;
        }
    }

    public void setDataCadastro(Date val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
            super.setDataCadastro(val);
            this.modificado = true;
        }
    }

    public void setDataAtualizacao(Date val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataAtualizacao(), val)) {
            super.setDataAtualizacao(val);
            this.modificado = true;
        }
    }

    // Stores only the key; the entity is fetched on demand by the getter.
    public void setUsuarioSupervisor(long idUsuarioSupervisor) {
        // Leaves modificado and any held Usuario untouched; while a user is held,
        // getIdUsuarioSupervisor returns that user's PK rather than this key.
        this.idUsuarioSupervisor = idUsuarioSupervisor;
    }

    public void setUsuarioSupervisor(Usuario val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioSupervisor(), val, this.idUsuarioSupervisor)) {
            super.setUsuarioSupervisor(val);
            // Null also drops the key to 0, so both the id getter and the field loader see no
            // supervisor. A non-null user keeps the old key, which the id getter then ignores in
            // favour of the user's PK.
            if (val == null) {
                this.idUsuarioSupervisor = 0;
            }
            this.modificado = true;
        }
    }

    public void setControleCota(long idControleCota) {
        this.idControleCota = idControleCota;
    }

    public void setControleCota(ControleCota val) {
        this.lazyLoad();
        // The ControleCota key is passed to iguais along with both entities, because the current
        // relation may exist only as that key.
        if (!TypeComparator.iguais(super.getControleCota(), val, this.idControleCota)) {
            super.setControleCota(val);
            if (val == null) {
                this.idControleCota = 0;
            }
            this.modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    public void setWsVersao(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    public long getIdUsuarioSupervisor() {
        this.lazyLoad();
        // Uses the superclass field, so no fetch happens; for example, with key 4 and no user held
        // it returns 4.
        Usuario entity = super.getUsuarioSupervisor();
        return ((entity == null) ? this.idUsuarioSupervisor : entity.getPK());
    }

    public long getIdControleCota() {
        this.lazyLoad();
        ControleCota entity = super.getControleCota();
        return ((entity == null) ? this.idControleCota : entity.getPK());
    }

    public Usuario getUsuarioSupervisor() {
        this.lazyLoad();
        Usuario field = super.getUsuarioSupervisor();
        field = (Usuario) this.lfl.loadLazyField(field, this.idUsuarioSupervisor, Usuario.class);
        // Written back through the superclass setter, so a fetch does not count as a modification.
        super.setUsuarioSupervisor(field);
        return field;
    }

    public ControleCota getControleCota() {
        this.lazyLoad();
        ControleCota field = super.getControleCota();
        field = (ControleCota) this.lfl.loadLazyField(field, this.idControleCota, ControleCota.class);
        super.setControleCota(field);
        return field;
    }

    public BigDecimal getQuantidadeCedida() {
        this.lazyLoad();
        BigDecimal value = super.getQuantidadeCedida();
        return value;
    }

    public BigDecimal getQuantidadeDisponivel() {
        this.lazyLoad();
        BigDecimal value = super.getQuantidadeDisponivel();
        return value;
    }

    public Date getDataCadastro() {
        this.lazyLoad();
        Date value = super.getDataCadastro();
        return value;
    }

    public Date getDataAtualizacao() {
        this.lazyLoad();
        Date value = super.getDataAtualizacao();
        return value;
    }

    public List getControleCotaUsuarioList() {
        // The list is returned straight from the superclass after loading; no relation key or
        // field loader is involved.
        this.lazyLoad();
        List value = super.getControleCotaUsuarioList();
        return value;
    }

}
