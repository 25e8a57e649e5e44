/*
 * Wraps a ControleCotaTransfere so that its own data comes from a one-shot ILazyLoader, and its
 * two ControleCota ends, origin and destination, are fetched on demand through an
 * ILazyFieldLoader. Accessors call lazyLoad before reading or comparing. Each end is held as an
 * entity in the superclass or as its own key here. Value setters raise modificado only when iguais
 * reports a difference, and relation fetches write back without raising it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaTransfere;

import java.math.BigDecimal;
import java.util.Date;

public class ControleCotaTransfereLazy extends ControleCotaTransfere implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Origin and destination have separate key fields, so although both ends are the same type
     * they never share a stored id; each is zeroed when its entity setter receives null.
     */
    private long idControleCotaOrigem;

    private long idControleCotaDestino;

    private ILazyLoader lazyLoader;

    /**
     * Both relation getters call it without a null check, so it must be set first.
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
            this.lazyLoader.load(this);
            // Dropped only after load returns; a load that throws leaves it set, so the next
            // access retries.
            this.lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    public void setIdControleCotaTransfere(long val) {
        // Loading first means the key is compared with the stored one; an unchanged key leaves
        // modificado as it was.
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdControleCotaTransfere(), val)) {
            super.setIdControleCotaTransfere(val);
            this.modificado = true;
        }
    }

    public void setIdnLiberado(byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnLiberado(), val)) {
            super.setIdnLiberado(val);
            this.modificado = true;
        }
    }

    public void setQuantidadePrevista(BigDecimal val) {
        // With quantidadePrevista loaded as 5, setQuantidadePrevista(8) stores 8 and marks the
        // object modified, while a value iguais treats as equal writes nothing.
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getQuantidadePrevista(), val)) {
            super.setQuantidadePrevista(val);
            this.modificado = true;
        }
    }

    public void setQuantidadeEfetivada(BigDecimal val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getQuantidadeEfetivada(), val)) {
            super.setQuantidadeEfetivada(val);
            this.modificado = true;
        }
    }

    public void setData(Date val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getData(), val)) {
            super.setData(val);
            this.modificado = true;
        }
    }

    public void setMotivo(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getMotivo(), val)) {
            super.setMotivo(val);
            this.modificado = true;
        }
    }

    // Stores only the key; the entity is fetched on demand by the getter.
    public void setControleCotaOrigem(long idControleCotaOrigem) {
        // Neither loads nor marks modified, and a held origin entity wins over this key in
        // getIdControleCotaOrigem.
        this.idControleCotaOrigem = idControleCotaOrigem;
    }

    public void setControleCotaOrigem(ControleCota val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getControleCotaOrigem(), val, this.idControleCotaOrigem)) {
            super.setControleCotaOrigem(val);
            // Null zeroes the key, so getIdControleCotaOrigem returns 0 afterwards; a non-null
            // entity keeps the old key, but the id getter reads the entity's PK.
            if (val == null) {
                this.idControleCotaOrigem = 0;
            }
            this.modificado = true;
        }
    }

    public void setControleCotaDestino(long idControleCotaDestino) {
        this.idControleCotaDestino = idControleCotaDestino;
    }

    public void setControleCotaDestino(ControleCota val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getControleCotaDestino(), val, this.idControleCotaDestino)) {
            super.setControleCotaDestino(val);
            if (val == null) {
                this.idControleCotaDestino = 0;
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

    public long getIdControleCotaOrigem() {
        this.lazyLoad();
        ControleCota entity = super.getControleCotaOrigem();
        // Reads the held entity directly, so no fetch happens: key 3 with no entity gives 3, and
        // an entity with PK 8 gives 8.
        return ((entity == null) ? this.idControleCotaOrigem : entity.getPK());
    }

    public long getIdControleCotaDestino() {
        this.lazyLoad();
        ControleCota entity = super.getControleCotaDestino();
        return ((entity == null) ? this.idControleCotaDestino : entity.getPK());
    }

    public ControleCota getControleCotaOrigem() {
        this.lazyLoad();
        ControleCota field = super.getControleCotaOrigem();
        // The field loader gets the held origin (maybe null), the origin key and
        // ControleCota.class, and its result replaces the held origin through the superclass
        // setter, so modificado stays as it was.
        field = (ControleCota) this.lfl.loadLazyField(field, this.idControleCotaOrigem, ControleCota.class);
        super.setControleCotaOrigem(field);
        return field;
    }

    public ControleCota getControleCotaDestino() {
        this.lazyLoad();
        ControleCota field = super.getControleCotaDestino();
        // Follows the origin getter's flow but with the destination key, so the two ends are
        // fetched independently.
        field = (ControleCota) this.lfl.loadLazyField(field, this.idControleCotaDestino, ControleCota.class);
        super.setControleCotaDestino(field);
        return field;
    }

    public byte getIdnLiberado() {
        // Value getters add only lazyLoad before reading the superclass field.
        this.lazyLoad();
        byte value = super.getIdnLiberado();
        return value;
    }

    public BigDecimal getQuantidadePrevista() {
        this.lazyLoad();
        BigDecimal value = super.getQuantidadePrevista();
        return value;
    }

    public BigDecimal getQuantidadeEfetivada() {
        this.lazyLoad();
        BigDecimal value = super.getQuantidadeEfetivada();
        return value;
    }

    public Date getData() {
        this.lazyLoad();
        Date value = super.getData();
        return value;
    }

    public String getMotivo() {
        this.lazyLoad();
        String value = super.getMotivo();
        return value;
    }

}
