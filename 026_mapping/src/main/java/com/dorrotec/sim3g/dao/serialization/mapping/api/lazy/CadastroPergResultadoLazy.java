/*
 * Wraps a CadastroPergResultado with one-shot lazy loading, change tracking and two references
 * resolved on demand: CadastroResultado and CadastroPergunta. The first lazyLoad passes the object
 * to the ILazyLoader and then drops the loader, and the overridden accessors call it first. A
 * reference can be set as a bare key through its long overload. The id getters return the held
 * entity's PK or that key, and the entity getters have the ILazyFieldLoader resolve it. A setter
 * flags modificado only when TypeComparator.iguais returns false.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResultado;
import com.dorrotec.sim3g.entity.api.model.CadastroPergunta;
import com.dorrotec.sim3g.entity.api.model.CadastroResultado;

public class CadastroPergResultadoLazy extends CadastroPergResultado implements ILazy {
    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Keys of the two references, used while the entities are not held; each is reset to 0 when
     * its entity setter receives null.
     */
    private long idCadastroResultado;

    private long idCadastroPergunta;

    private boolean modificado = false;

    public CadastroPergResultadoLazy() {
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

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
        return modificado;
    }

    public void setIdCadastroPergResultado(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdCadastroPergResultado(), val)) {
            super.setIdCadastroPergResultado(val);
            modificado = true;
        }
    }

    public void setValor(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getValor(), val)) {
            super.setValor(val);
            modificado = true;
        }
    }

    /**
     * Stores only the key, with no lazyLoad and no change to modificado, so a reference can be
     * recorded without counting as an edit.
     */
    public void setCadastroResultado(long val) {
        this.idCadastroResultado = val;
    }

    public void setCadastroResultado(CadastroResultado val) {
        lazyLoad();
        // The stored key is passed to iguais along with both entities. When the setter does write,
        // a null entity also clears the key to 0.
        if (!TypeComparator.iguais(super.getCadastroResultado(), val, idCadastroResultado)) {
            super.setCadastroResultado(val);
            if (val == null) {
                idCadastroResultado = 0;
            }
            modificado = true;
        }
    }

    public void setCadastroPergunta(long val) {
        this.idCadastroPergunta = val;
    }

    public void setCadastroPergunta(CadastroPergunta val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCadastroPergunta(), val, idCadastroPergunta)) {
            super.setCadastroPergunta(val);
            if (val == null) {
                idCadastroPergunta = 0;
            }
            modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Example: after setCadastroResultado(4L) with no entity held, this returns 4; once an entity
     * is held, its getPK value is returned instead.
     */
    public long getIdCadastroResultado() {
        lazyLoad();
        CadastroResultado entity = super.getCadastroResultado();
        return (entity == null ? idCadastroResultado : entity.getPK());
    }

    public long getIdCadastroPergunta() {
        lazyLoad();
        CadastroPergunta entity = super.getCadastroPergunta();
        return (entity == null ? idCadastroPergunta : entity.getPK());
    }

    public CadastroResultado getCadastroResultado() {
        lazyLoad();
        CadastroResultado field = super.getCadastroResultado();
        // Requires setLazyFieldLoader beforehand, or this throws NullPointerException. The result
        // goes back through super.setCadastroResultado, so resolving it never sets modificado.
        CadastroResultado field1 = (CadastroResultado) lfl.loadLazyField(field, idCadastroResultado, CadastroResultado.class);
        super.setCadastroResultado(field1);
        return field1;
    }

    public CadastroPergunta getCadastroPergunta() {
        lazyLoad();
        CadastroPergunta field = super.getCadastroPergunta();
        CadastroPergunta field1 = (CadastroPergunta) lfl.loadLazyField(field, idCadastroPergunta, CadastroPergunta.class);
        super.setCadastroPergunta(field1);
        return field1;
    }

    public java.lang.String getValor() {
        lazyLoad();
        return super.getValor();
    }

    /**
     * Loads first so the list reflects loaded data; the list is returned as the superclass holds
     * it.
     */
    public java.util.List getCadastroPergResultOpcList() {
        lazyLoad();
        return super.getCadastroPergResultOpcList();
    }
}
