/*
 * Wraps a CustoUsuario (a user cost entry) so that its state is filled in on first use and its
 * changes are tracked. Each overridden getter, and each setter taking a value rather than a bare
 * key, starts with lazyLoad. Setters compare the new value with the stored one through
 * TypeComparator.iguais and, only on a difference, write it to the superclass and set modificado.
 * The cost type, branch Local and Usuario links are held as long keys until their getters resolve
 * them through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CustoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoCusto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 
 * <p>Title: CustoUsuarioLazy</p>
 * <p>Description: Classe lazy CustoUsuarioLazy
 */
public class CustoUsuarioLazy extends CustoUsuario implements ILazy {
    
    private static final long serialVersionUID = 1L;

    /**
     * True once any setter has changed a value; it is reset only by setModificado.
     */
    private boolean modificado = false;

    private ILazyFieldLoader lfl;

    private ILazyLoader lazyLoader;

    /**
     * Keys of the three links while only the keys are known; the getId getters fall back to them
     * and the object getters pass them to the field loader.
     */
    private long idTipoCusto;

    private long idLocalFilial;

    private long idUsuario;

    public CustoUsuarioLazy() {
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Single-shot load: clearing lazyLoader after load returns keeps later accessors from loading
     * again, while a load that throws leaves it set for a retry.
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
        if (modificado == true)
            return true;
        return false;
    }

    public void setIdCustoUsuario(long val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdCustoUsuario(), val) == false) {
            super.setIdCustoUsuario(val);
            modificado = true;
        }
    }

    public void setDataLancamento(Date val) {
        lazyLoad();
        // Dates are compared by TypeComparator.iguais, so setting an equal date leaves modificado
        // as it was.
        if (TypeComparator.iguais(super.getDataLancamento(), val) == false) {
            super.setDataLancamento(val);
            modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getCodigoERP(), val) == false) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setWsVersao(long val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getWsVersao(), val) == false) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Only stores the key; it neither loads nor marks the entry modified.
     */
    public void setTipoCusto(long idTipoCusto) {
        this.idTipoCusto = idTipoCusto;
    }

    public void setTipoCusto(TipoCusto val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getTipoCusto(), val, idTipoCusto) == false) {
            super.setTipoCusto(val);
            // A null TipoCusto also resets idTipoCusto to 0, so the link ends up cleared both as
            // an object and as a key.
            if (val == null)
                idTipoCusto = 0;
            modificado = true;
        }
    }

    public void setValor(BigDecimal val) {
        lazyLoad();
        // The amount is written, and the entry marked dirty, only when iguais reports that the old
        // and new BigDecimal differ.
        if (TypeComparator.iguais(super.getValor(), val) == false) {
            super.setValor(val);
            modificado = true;
        }
    }

    public void setLocalFilial(long idLocalFilial) {
        this.idLocalFilial = idLocalFilial;
    }

    public void setLocalFilial(Local val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial) == false) {
            super.setLocalFilial(val);
            // Clearing the branch link resets idLocalFilial too, so getIdLocalFilial then reports
            // 0.
            if (val == null)
                idLocalFilial = 0;
            modificado = true;
        }
    }

    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnAtivo(), val) == false) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setUsuario(Usuario val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getUsuario(), val, idUsuario) == false) {
            super.setUsuario(val);
            // Clearing the user link resets idUsuario too.
            if (val == null)
                idUsuario = 0;
            modificado = true;
        }
    }

    public long getIdTipoCusto() {
        lazyLoad();
        TipoCusto entity = super.getTipoCusto();
        // Uses the object's getPK when one is held; otherwise the key, for example 3 after
        // setTipoCusto(3) with no object yet set.
        return (entity == null ? idTipoCusto : entity.getPK());
    }

    public long getIdLocalFilial() {
        lazyLoad();
        Local entity = super.getLocalFilial();
        return (entity == null ? idLocalFilial : entity.getPK());
    }

    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return (entity == null ? idUsuario : entity.getPK());
    }

    public TipoCusto getTipoCusto() {
        lazyLoad();
        TipoCusto field = super.getTipoCusto();
        // Needs setLazyFieldLoader first, or this line throws NullPointerException; whatever the
        // loader returns is stored back and returned.
        field = (TipoCusto) lfl.loadLazyField(field, idTipoCusto, TipoCusto.class);
        super.setTipoCusto(field);
        return field;
    }

    public Local getLocalFilial() {
        lazyLoad();
        Local field = super.getLocalFilial();
        // Same resolution for the branch Local, keyed by idLocalFilial.
        field = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
        super.setLocalFilial(field);
        return field;
    }

    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        // Same resolution for the Usuario, keyed by idUsuario.
        field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

    public Date getDataLancamento() {
        lazyLoad();
        return super.getDataLancamento();
    }

    public BigDecimal getValor() {
        lazyLoad();
        return super.getValor();
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }
}
