/*
 * Lazy subclass of the CorImagem entity whose getters and setters first fill the object once
 * through an ILazyLoader and then read from or write to the superclass. Each setter writes and
 * raises the modificado flag only when TypeComparator.iguais reports a difference from the current
 * value, so callers can tell whether anything changed since the last setModificado(false). The Cor
 * link can be held either as just its key, set through setCor(long), or as the entity itself;
 * getIdCor and getCor pick between the two.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;

public class CorImagemLazy extends com.dorrotec.sim3g.entity.api.model.CorImagem implements com.dorrotec.persistence.api.lazy.ILazy {

    /**
     * Key of the linked Cor, kept while no Cor entity is set; getIdCor falls back to it and getCor
     * passes it to the field loader.
     */
    private long idCor;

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
        // The loader is dropped after its first run, so every later getter or setter call skips
        // the load and works on the values already in the superclass.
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

    public void setIdCorImagem(long val) {
        lazyLoad();
        // Each setter loads first so the comparison sees the stored value and not an unloaded
        // default; an equal value leaves both the field and modificado untouched.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdCorImagem(), val)) {
            super.setIdCorImagem(val);
            this.modificado = true;
        }

    }

    public void setImagem(byte[] val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getImagem(), val)) {
            super.setImagem(val);
            this.modificado = true;
        }

    }

    /**
     * Only records the key: no load, no comparison and no change to modificado, so setting a key
     * alone never marks the object as changed.
     */
    public void setCor(long idCor) {
        this.idCor = idCor;
    }

    public void setCor(com.dorrotec.sim3g.entity.api.model.Cor val) {
        lazyLoad();
        // The comparison also takes idCor, so the stored key takes part in deciding equality; when
        // a differing null is set, idCor is reset to 0, so the key is cleared as well.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCor(), val, idCor)) {
            super.setCor(val);

            if(val == null){
                idCor = 0;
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

    public long getIdCor() {
        lazyLoad();

        com.dorrotec.sim3g.entity.api.model.Cor entity = super.getCor();

        // The entity's key wins over the stored one: after setCor(42L) with no entity this returns
        // 42, and once a Cor whose PK is 7 is set it returns 7.
        return entity == null ? this.idCor : entity.getPK();
    }

    public com.dorrotec.sim3g.entity.api.model.Cor getCor() {
        lazyLoad();

        com.dorrotec.sim3g.entity.api.model.Cor field = super.getCor();

        // Needs setLazyFieldLoader to have been called, since lfl is used directly; whatever the
        // loader returns is written back into the superclass, so the next call passes that value
        // in as the current field.
        com.dorrotec.sim3g.entity.api.model.Cor field1 = (com.dorrotec.sim3g.entity.api.model.Cor) lfl.loadLazyField(field, this.idCor, com.dorrotec.sim3g.entity.api.model.Cor.class);

        super.setCor(field1);

        return field1;
    }

    public byte[] getImagem() {
        lazyLoad();
        return super.getImagem();
    }

}
