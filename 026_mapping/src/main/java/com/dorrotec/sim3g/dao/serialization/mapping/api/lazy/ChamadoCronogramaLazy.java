/*
 * Wraps a ChamadoCronograma so that its own state is filled on first access and its references to
 * Chamado, Usuario and TipoCronograma are resolved only when read. Nearly every overriding getter
 * and setter first calls lazyLoad, which runs the attached ILazyLoader once and then drops it.
 * Each reference keeps a plain id field beside the inherited object. The id-only setters fill that
 * field, and the object getters pass it to the ILazyFieldLoader to get the entity. Overriding
 * setters raise the modificado flag only when TypeComparator.iguais reports a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCronograma;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoCronograma;

import java.math.BigDecimal;
import java.util.Date;

public class ChamadoCronogramaLazy
        extends ChamadoCronograma
        implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Pending loader for the object's own state; it stays non-null until lazyLoad has run it once.
     */
    private ILazyLoader lazyLoader;
    /**
     * Resolves a reference from its stored id. The three reference getters call it without a null
     * check, so it must be set before any of them is used.
     */
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag. The overriding setters set it only on a real change, and setModificado lets the
     * caller clear it, for example after the object has been saved.
     */
    private boolean modificado = false;
    /**
     * Primary keys of the referenced entities, kept while the matching reference object is absent
     * or not fully loaded; 0 means none.
     */
    private long idChamado;
    private long idTipoCronograma;
    private long idUsuarioResponsavel;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader at most once. Clearing the field afterwards turns every later call from a
     * getter or setter into a no-op.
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
    public void setIdChamadoCronograma(long val) {
        // Loading comes first so the comparison below sees the loaded value rather than the
        // field's default.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdChamadoCronograma(), val)) {
            super.setIdChamadoCronograma(val);
            this.modificado = true;
        }
    }

    /**
     * Records only the key: there is no load and no dirty flag, and the inherited reference is
     * left as it is.
     */
    public void setChamado(long idChamado) {
        this.idChamado = idChamado;
    }
    
    @Override
    public void setChamado(Chamado val) {
        lazyLoad();
        // The stored id is passed along so the comparison can weigh the current reference against
        // the key when the reference itself is not loaded.
        if (!TypeComparator.iguais(super.getChamado(), val, idChamado)) {
            super.setChamado(val);
            // Clearing the reference also clears the key. For example, with idChamado 42,
            // setChamado(null) makes getIdChamado return 0 instead of the stale 42.
            if (val == null) {
                idChamado = 0L;
            }
            modificado = true;
        }
    }

    public void setUsuarioResponsavel(long idUsuarioResponsavel) {
        this.idUsuarioResponsavel = idUsuarioResponsavel;
    }
    
    @Override
    public void setUsuarioResponsavel(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioResponsavel(), val, idUsuarioResponsavel)) {
            super.setUsuarioResponsavel(val);
            if (val == null) {
                idUsuarioResponsavel = 0L;
            }
            modificado = true;
        }
    }

    @Override
    public void setDescricao(String val) {
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDataInicio(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataInicio(), val)) {
            super.setDataInicio(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDataFim(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataFim(), val)) {
            super.setDataFim(val);
            this.modificado = true;
        }
    }

    @Override
    public void setHoraInicio(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHoraInicio(), val)) {
            super.setHoraInicio(val);
            this.modificado = true;
        }
    }

    @Override
    public void setHoraFim(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHoraFim(), val)) {
            super.setHoraFim(val);
            this.modificado = true;
        }
    }

    @Override
    public void setTempoDuracao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTempoDuracao(), val)) {
            super.setTempoDuracao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setPercentualConclusao(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPercentualConclusao(), val)) {
            super.setPercentualConclusao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAcordoComCliente(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAcordoComCliente(), val)) {
            super.setIdnAcordoComCliente(val);
            this.modificado = true;
        }
    }

    public void setTipoCronograma(long idTipoCronograma) {
        this.idTipoCronograma = idTipoCronograma;
    }
    
    @Override
    public void setTipoCronograma(TipoCronograma val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoCronograma(), val, idTipoCronograma)) {
            super.setTipoCronograma(val);
            if (val == null) {
                idTipoCronograma = 0L;
            }
            modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Reads the inherited field directly rather than through getChamado, so no loadLazyField call
     * is made. It returns the loaded entity's PK if one is present and otherwise the stored id.
     */
    public long getIdChamado() {
        lazyLoad();
        Chamado entity = super.getChamado();
        return entity == null ? idChamado : entity.getPK();
    }

    public long getIdUsuarioResponsavel() {
        lazyLoad();
        Usuario entity = super.getUsuarioResponsavel();
        return entity == null ? idUsuarioResponsavel : entity.getPK();
    }

    public long getIdTipoCronograma() {
        lazyLoad();
        TipoCronograma entity = super.getTipoCronograma();
        return entity == null ? idTipoCronograma : entity.getPK();
    }

    @Override
    public Chamado getChamado() {
        lazyLoad();
        Chamado field = super.getChamado();
        Chamado field1;
        // Hands over the current reference together with the key, so the field loader can return a
        // fuller entity for that id.
        field1 = (Chamado) lfl.loadLazyField(field, idChamado, Chamado.class);
        // Stores the result through the superclass setter, which skips the override. As a result,
        // resolving a reference on read never sets modificado and never resets idChamado.
        super.setChamado(field1);
        return field1;
    }

    @Override
    public Usuario getUsuarioResponsavel() {
        lazyLoad();
        Usuario field = super.getUsuarioResponsavel();
        Usuario field1;
        field1 = (Usuario) lfl.loadLazyField(field, idUsuarioResponsavel, Usuario.class);
        // Same write-back as getChamado: reading the responsible user does not count as a
        // modification.
        super.setUsuarioResponsavel(field1);
        return field1;
    }

    @Override
    public TipoCronograma getTipoCronograma() {
        lazyLoad();
        TipoCronograma field = super.getTipoCronograma();
        TipoCronograma field1;
        // Passes idTipoCronograma to the field loader, so the stored key is what selects the
        // entity.
        field1 = (TipoCronograma) lfl.loadLazyField(field, idTipoCronograma, TipoCronograma.class);
        super.setTipoCronograma(field1);
        return field1;
    }
    
    @Override
    public String getDescricao() {
        return super.getDescricao();
    }

    @Override
    public Date getDataInicio() {
        lazyLoad();
        return super.getDataInicio();
    }

    @Override
    public Date getDataFim() {
        lazyLoad();
        return super.getDataFim();
    }

    @Override
    public String getHoraInicio() {
        lazyLoad();
        return super.getHoraInicio();
    }

    @Override
    public String getHoraFim() {
        lazyLoad();
        return super.getHoraFim();
    }

    @Override
    public String getTempoDuracao() {
        lazyLoad();
        return super.getTempoDuracao();
    }

    @Override
    public BigDecimal getPercentualConclusao() {
        lazyLoad();
        return super.getPercentualConclusao();
    }

    @Override
    public byte getIdnAcordoComCliente() {
        lazyLoad();
        return super.getIdnAcordoComCliente();
    }
}
