/*
 * Wraps the Embalagem entity for lazy loading and change tracking, built the same way as
 * EmailLazy. lazyLoad runs the injected ILazyLoader once. Setters load first and raise modificado
 * only when TypeComparator reports a different value. The UnidadeMedida relation can be held as a
 * bare key: getIdUnidadeMedida answers from the held entity or that key without resolving it,
 * while getUnidadeMedida asks the ILazyFieldLoader, which must be injected first, to resolve it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.util.List;

public class EmbalagemLazy extends Embalagem implements ILazy {

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Raised only by the setters on a real change, and lowered only through setModificado.
     */
    private boolean modificado = false;

    // Key of the related unit, used while the entity itself is not loaded
    private long idUnidadeMedida;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader at most once. Because the loader is cleared only after load returns, a
     * failed load leaves it set so a later call retries.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    @Override
        public void setIdEmbalagem(long val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getIdEmbalagem(), val)) {
                    super.setIdEmbalagem(val);
                    modificado = true;
            }
    }

    /**
     * Loads before comparing, so writing the stored flag value again leaves modificado unchanged.
     */
    @Override
        public void setIdnAtivo(byte val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
                    super.setIdnAtivo(val);
                    modificado = true;
            }
    }

    @Override
        public void setDescricao(String val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getDescricao(), val)) {
                    super.setDescricao(val);
                    modificado = true;
            }
    }

    @Override
        public void setSglEmbalagem(String val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getSglEmbalagem(), val)) {
                    super.setSglEmbalagem(val);
                    modificado = true;
            }
    }

    @Override
        public void setCodigo(String val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getCodigo(), val)) {
                    super.setCodigo(val);
                    modificado = true;
            }
    }

    /**
     * Stores only the key. There is no load, no comparison and no change to the dirty flag.
     */
    public void setUnidadeMedida(long idUnidadeMedida) {
            this.idUnidadeMedida = idUnidadeMedida;
    }

    @Override
        public void setUnidadeMedida(UnidadeMedida val) {
            lazyLoad();
            // The comparison also receives the stored key, because that key is all that represents
            // the relation while no unit is held.
            if (!TypeComparator.iguais(super.getUnidadeMedida(), val, idUnidadeMedida)) {
                    super.setUnidadeMedida(val);
                    // Null resets the key, so getIdUnidadeMedida returns 0 rather than the old id.
                    if(val == null){ idUnidadeMedida = 0L; }
                    modificado = true;
            }
    }

    @Override
        public void setCodigoERP(String val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
                    super.setCodigoERP(val);
                    modificado = true;
            }
    }

    @Override
        public void setWsVersao(long val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getWsVersao(), val)) {
                    super.setWsVersao(val);
                    modificado = true;
            }
    }

    /**
     * Example: setUnidadeMedida(3L) with no unit held gives 3, and a held unit with PK 9 gives 9.
     * The superclass field is read directly, so the field loader is never called here.
     */
    public long getIdUnidadeMedida() {
            lazyLoad();
            UnidadeMedida entity = super.getUnidadeMedida();
            return (entity == null) ? idUnidadeMedida : entity.getPK();
    }

    
    /**
     * Writes the resolved unit back through the superclass setter, so resolving it never marks the
     * object modified and never clears the key.
     */
    @Override
    public UnidadeMedida getUnidadeMedida() {
            lazyLoad();
            UnidadeMedida campo = super.getUnidadeMedida();
            UnidadeMedida campoCarregado = (UnidadeMedida) lfl.loadLazyField(campo, idUnidadeMedida, UnidadeMedida.class);
        super.setUnidadeMedida(campoCarregado);
            
        return campoCarregado;
    }

    
    @Override
        public byte getIdnAtivo() {
                lazyLoad();
                byte campo = super.getIdnAtivo();
                return campo;
    }

    
    @Override
        public String getDescricao() {
                lazyLoad();
                String campo = super.getDescricao();
                return campo;
    }

    
    @Override
        public String getSglEmbalagem() {
                lazyLoad();
                String campo = super.getSglEmbalagem();
                return campo;
    }

    
    @Override
        public String getCodigo() {
                lazyLoad();
                String campo = super.getCodigo();
                return campo;
    }

    
    /**
     * Unlike EmailLazy.getEmailAnexoList, this list getter loads before returning the inherited
     * list.
     */
    @Override
        public List getProdutoEmbalagemList() {
                lazyLoad();
                return super.getProdutoEmbalagemList();
    }

}
