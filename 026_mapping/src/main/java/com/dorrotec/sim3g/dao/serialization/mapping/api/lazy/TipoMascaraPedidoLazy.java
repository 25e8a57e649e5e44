/*
 * Wraps a TipoMascaraPedido so its fields are filled from a loader on first access and every real
 * change is recorded. A loader given through setLazyLoader runs once, on the first getter or
 * setter that calls lazyLoad, and is then dropped. Each setter compares the current value with the
 * new one through TypeComparator and sets the modified flag only when they differ. The related
 * TipoMascara can be held as a bare key in idTipoMascara. getTipoMascara turns that key into an
 * entity through the field loader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoMascara;
import com.dorrotec.sim3g.entity.api.model.TipoMascaraPedido;

public class TipoMascaraPedidoLazy extends TipoMascaraPedido implements ILazy {

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    /**
     * Key of the related TipoMascara, used while only the key is known. It is reset to 0 when the
     * entity is cleared.
     */
    private long idTipoMascara;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * After a load that returns normally, the loader reference is cleared, so later calls do
     * nothing. If load throws, the loader is kept and the next access tries again.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    public void setIdTipoMascaraPedido(long val) {
        lazyLoad();
        // Loading first means the comparison sees the stored value rather than an unfilled
        // default, which a later load could otherwise overwrite.
        if (!TypeComparator.iguais (super.getIdTipoMascaraPedido(), val)) {
            super.setIdTipoMascaraPedido(val);
            modificado = true;
        }
    }

    /**
     * Records only the key. It touches neither the entity nor the modified flag. getTipoMascara
     * and getIdTipoMascara use it later.
     */
    public void setTipoMascara(long idTipoMascara) {
        this.idTipoMascara = idTipoMascara;
    }

    public void setTipoMascara(TipoMascara val) {
        lazyLoad();
        // The stored key is passed to the comparison along with both entities.
        if (!TypeComparator.iguais (super.getTipoMascara(), val, idTipoMascara)) {
            super.setTipoMascara(val);
            // Clearing the entity also drops the stored key, so getIdTipoMascara then returns 0
            // rather than the old key.
            if (val == null) this.idTipoMascara = 0L;
            modificado = true;
        }
    }

    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais (super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    public void setIdnPadrao(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais (super.getIdnPadrao(), val)) {
            super.setIdnPadrao(val);
            modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais (super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    @Override
	public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais (super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * The held entity's key wins. With no entity, the stored key is returned: after
     * setTipoMascara(7L) alone, this gives 7.
     */
    public long getIdTipoMascara() {
        lazyLoad();
        TipoMascara entity = super.getTipoMascara();
        return (entity == null) ? this.idTipoMascara : entity.getPK();
    }

    public TipoMascara getTipoMascara() {
        lazyLoad();
        TipoMascara field = super.getTipoMascara();
        // The field loader gets the held entity, the stored key and the target class. Its result
        // replaces the held entity.
        TipoMascara field1 = (TipoMascara) lfl.loadLazyField(field, idTipoMascara, TipoMascara.class);
        // Calls the superclass setter directly, so caching the fetched entity does not mark the
        // object as modified.
        super.setTipoMascara(field1);
        return field1;
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    public byte getIdnPadrao() {
        lazyLoad();
        return super.getIdnPadrao();
    }

}
