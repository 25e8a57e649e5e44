/*
 * Wraps a DadoNomenclatura so that its description and style flags are filled in on first use and
 * their changes are tracked. The description and style-flag accessors run lazyLoad, which calls
 * the ILazyLoader once. Setters set modificado only when TypeComparator.iguais finds a difference.
 * The Cor link is kept as a long key and turned into an object through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.DadoNomenclatura;

/**
 * 
 * <p>Title: DadoNomenclaturaLazy</p>
 * <p>Description: Classe lazy DadoNomenclaturaLazy
 */
public class DadoNomenclaturaLazy extends DadoNomenclatura implements ILazy {
    
    private static final long serialVersionUID = 1L;

    /**
     * Dirty flag raised by setters on a real change, and cleared only via setModificado.
     */
    private boolean modificado = false;

    private ILazyFieldLoader lfl;

    private ILazyLoader lazyLoader;

    /**
     * Key of the linked Cor; getIdCor falls back to it when no object is held, and getCor passes
     * it to the field loader.
     */
    private long idCor;

    public DadoNomenclaturaLazy() {
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is dropped after a successful load so that it runs only once; if load throws, it
     * is kept and retried by the next accessor.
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

    public void setIdDadoNomenclatura(long val) {
        lazyLoad();
        // Comparing after lazyLoad means setting the id the object already holds leaves modificado
        // unchanged.
        if (TypeComparator.iguais(super.getIdDadoNomenclatura(), val) == false) {
            super.setIdDadoNomenclatura(val);
            modificado = true;
        }
    }

    public void setDescricao(String val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getDescricao(), val) == false) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    /**
     * Stores the key alone, with no comparison and no change to modificado.
     */
    public void setCor(long idCor) {
        this.idCor = idCor;
    }

    public void setCor(Cor val) {
        if (TypeComparator.iguais(super.getCor(), val, idCor) == false) {
            super.setCor(val);
            // A null Cor also zeroes idCor, so getIdCor returns 0 afterwards.
            if (val == null)
                idCor = 0;
            modificado = true;
        }
    }

    public void setIdnNegrito(byte val) {
        lazyLoad();
        // Flags are bytes compared through iguais; setting the current value, for example 1 again,
        // is a no-op.
        if (TypeComparator.iguais(super.getIdnNegrito(), val) == false) {
            super.setIdnNegrito(val);
            modificado = true;
        }
    }

    public void setIdnItalico(byte val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnItalico(), val) == false) {
            super.setIdnItalico(val);
            modificado = true;
        }
    }

    public void setIdnSublinhado(byte val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnSublinhado(), val) == false) {
            super.setIdnSublinhado(val);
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

    public long getIdCor() {
        Cor entity = super.getCor();
        return (entity == null ? idCor : entity.getPK());
    }

    public Cor getCor() {
        Cor field = super.getCor();
        field = (Cor) lfl.loadLazyField(field, idCor, Cor.class);
        super.setCor(field);
        return field;
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public byte getIdnNegrito() {
        lazyLoad();
        return super.getIdnNegrito();
    }

    public byte getIdnItalico() {
        lazyLoad();
        return super.getIdnItalico();
    }

    public byte getIdnSublinhado() {
        lazyLoad();
        return super.getIdnSublinhado();
    }
}
