/*
 * Wraps the FluxoEtapaSituPrazo entity so that its fields are filled on first use and its changes
 * are tracked. The first getter or setter that calls lazyLoad passes the object to the ILazyLoader
 * once. Each setter writes through to the superclass only when TypeComparator.iguais reports a
 * different value, and then raises the modificado flag. The UnidadeMedida reference is held as a
 * bare id until getUnidadeMedida asks the ILazyFieldLoader to resolve it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituPrazo;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.math.BigDecimal;

public class FluxoEtapaSituPrazoLazy extends FluxoEtapaSituPrazo implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the referenced UnidadeMedida while no entity is attached; it is reset to 0 when the
     * entity is cleared.
     */
    private long idUnidadeMedida;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    public FluxoEtapaSituPrazoLazy() {
        super();
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is dropped only after load returns, so later calls do nothing; if load throws,
     * the loader stays set and the next call tries again.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null; // para indicar que o lazyLoad já foi realizado
        }
    }

    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    public void setIdFluxoEtapaSituPrazo(long idFluxoEtapaSituPrazo) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdFluxoEtapaSituPrazo(), idFluxoEtapaSituPrazo)) {
            super.setIdFluxoEtapaSituPrazo(idFluxoEtapaSituPrazo);
            this.modificado = true;
        }
    }

    /**
     * No lazyLoad here, so the comparison uses whatever value is held at call time.
     */
    public void setIdnAtivo(byte idnAtivo) {
        if (!TypeComparator.iguais(super.getIdnAtivo(), idnAtivo)) {
            super.setIdnAtivo(idnAtivo);
            this.modificado = true;
        }
    }

    public void setDescricao(String descricao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), descricao)) {
            super.setDescricao(descricao);
            this.modificado = true;
        }
    }

    public void setTempoMaximo(BigDecimal tempoMaximo) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTempoMaximo(), tempoMaximo)) {
            super.setTempoMaximo(tempoMaximo);
            this.modificado = true;
        }
    }

    /**
     * Records only the id, with no lazyLoad, no comparison and no change to modificado.
     */
    public void setUnidadeMedida(long idUnidadeMedida) {
        this.idUnidadeMedida = idUnidadeMedida;
    }

    public void setUnidadeMedida(final UnidadeMedida unidadeMedida) {
        lazyLoad();
        // Compares the attached entity and the held id with the new entity. Null also clears the
        // id to 0; a non-null entity leaves the id alone, because getIdUnidadeMedida then reads
        // the entity's PK.
        if (!TypeComparator.iguais(super.getUnidadeMedida(), unidadeMedida, this.idUnidadeMedida)) {
            super.setUnidadeMedida(unidadeMedida);
            if (unidadeMedida == null) {
                this.idUnidadeMedida = 0;
            }
            this.modificado = true;
        }
    }

    public void setCodigoERP(String codigoERP) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), codigoERP)) {
            super.setCodigoERP(codigoERP);
            this.modificado = true;
        }
    }

    public void setWsVersao(long wsVersao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), wsVersao)) {
            super.setWsVersao(wsVersao);
            this.modificado = true;
        }
    }

    public long getIdUnidadeMedida() {
        lazyLoad();
        UnidadeMedida entity = super.getUnidadeMedida();
        // Example: with no entity and idUnidadeMedida 7 this gives 7; once an entity with PK 9 is
        // attached it gives 9.
        return entity == null ? this.idUnidadeMedida : entity.getPK();
    }

    public UnidadeMedida getUnidadeMedida() {
        this.lazyLoad();
        UnidadeMedida field  = super.getUnidadeMedida();
        // Needs setLazyFieldLoader first, or lfl is null and this throws NullPointerException.
        // Storing the result through super skips the comparison, so resolving the reference never
        // marks the object modified.
        field = (UnidadeMedida) lfl.loadLazyField(field, this.idUnidadeMedida, UnidadeMedida.class);
        super.setUnidadeMedida(field);
        return field;
    }

    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public BigDecimal getTempoMaximo() {
        lazyLoad();
        return super.getTempoMaximo();
    }
}
