/*
 * Lazily loaded, change-tracking version of ObservacaoAprovacaoParceiro. Nearly every accessor
 * starts with lazyLoad, which passes the object once to the ILazyLoader so its fields are filled
 * before they are read or compared. Setters replace a superclass value only when
 * TypeComparator.iguais sees a difference, and then set the modificado flag. Relations to
 * ParceiroAprovacao, Usuario, TipoSituacaoAprovacao and a parent ObservacaoAprovacaoParceiro are
 * kept either as attached objects or as long ids. The id getters prefer the object's key, and the
 * object getters resolve the id through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class ObservacaoAprovacaoParceiroLazy extends ObservacaoAprovacaoParceiro implements ILazy
{
    @SuppressWarnings("compatibility:2616499307030957279")
    private static final long serialVersionUID = 1L;

    /**
     * Set through setLazyLoader and cleared once it has loaded this object; while it is null,
     * lazyLoad does nothing.
     */
    private ILazyLoader lazyLoader;

    /**
     * Resolves relation ids to entities in the object getters. Those getters call it
     * unconditionally, so it must be set first or they throw NullPointerException.
     */
    private ILazyFieldLoader lfl;

    /**
     * True once any tracking setter has stored a different value; callers reset it through
     * setModificado.
     */
    private boolean modificado = false;

    /**
     * Raw keys of the related entities, used while no object is attached to the superclass; zero
     * means none.
     */
    private long idParceiroAprovacao;

    private long idUsuario;

    private long idTipoSituacaoAprovacao;

    private long idObservacaoAprovacaoParceiroSuperior;



    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Hands this object to the loader so that the loader can populate the fields before they are
     * used.
     */
    public void lazyLoad()
    {
        if (lazyLoader != null)
        {
            lazyLoader.load(this);
            // Dropping the loader only after load returns is what makes the load happen once.
            // Assigning a loader again with setLazyLoader triggers another load on the next
            // access.
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status)
    {
        this.modificado = status;
    }

    public boolean modificado()
    {
        return this.modificado;
    }

    /**
     * Loads before comparing so the check runs against the loaded id. An equal id leaves both the
     * value and modificado as they are.
     */
    @Override
    public void setIdObservacaoAprovacaoParceiro(long idObservacaoAprovacaoParceiro)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdObservacaoAprovacaoParceiro(),
                                   idObservacaoAprovacaoParceiro))
        {
            super.setIdObservacaoAprovacaoParceiro(idObservacaoAprovacaoParceiro);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setObservacao(String observacao)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(), observacao))
        {
            super.setObservacao(observacao);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setObservacaoFinanceiraInterna(String observacaoFInanceiraInterna)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacaoFinanceiraInterna(), observacaoFInanceiraInterna))
        {
            super.setObservacaoFinanceiraInterna(observacaoFInanceiraInterna);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setDataCadastro(Date dataCadastro)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataCadastro(), dataCadastro))
        {
            super.setDataCadastro(dataCadastro);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setHoraCadastro(String horaCadastro)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHoraCadastro(), horaCadastro))
        {
            super.setHoraCadastro(horaCadastro);
            this.modificado =
                    true;
        }
    }

    /**
     * Records only the key: there is no lazy load and no comparison, and modificado stays as it
     * is.
     */
    public void setParceiroAprovacao(long idParceiroAprovacao)
    {
        this.idParceiroAprovacao = idParceiroAprovacao;
    }

    @Override
    public void setParceiroAprovacao(ParceiroAprovacao aParceiroAprovacao)
    {
        lazyLoad();
        // The stored id is passed along with the old and new objects, so a relation that exists
        // only as a key still takes part in the comparison.
        if (!TypeComparator.iguais(super.getParceiroAprovacao(), aParceiroAprovacao, this.idParceiroAprovacao))
        {
            super.setParceiroAprovacao(aParceiroAprovacao);
            // Zeroing the id on null keeps getIdParceiroAprovacao and getParceiroAprovacao from
            // falling back on the former key.
            if (aParceiroAprovacao == null)
                this.idParceiroAprovacao =
                        0L;
            this.modificado = true;
        }
    }

    public void setUsuario(long idUsuario)
    {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(Usuario aUsuario)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), aUsuario, this.idUsuario))
        {
            super.setUsuario(aUsuario);
            if (aUsuario == null)
                this.idUsuario =
                        0L;
            this.modificado = true;
        }
    }

    public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao)
    {
        this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
    }

    @Override
    public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao aTipoSituacaoAprovacao)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), aTipoSituacaoAprovacao, this.idTipoSituacaoAprovacao))
        {
            super.setTipoSituacaoAprovacao(aTipoSituacaoAprovacao);
            if (aTipoSituacaoAprovacao == null)
                this.idTipoSituacaoAprovacao =
                        0L;
            this.modificado = true;
        }
    }

    public void setObservacaoAprovacaoParceiroSuperior(long idObservacaoAprovacaoParceiroSuperior)
    {
        this.idObservacaoAprovacaoParceiroSuperior = idObservacaoAprovacaoParceiroSuperior;
    }

    @Override
    public void setObservacaoAprovacaoParceiroSuperior(ObservacaoAprovacaoParceiro aObservacaoAprovacaoParceiroSuperior)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacaoAprovacaoParceiroSuperior(), aObservacaoAprovacaoParceiroSuperior, this.idObservacaoAprovacaoParceiroSuperior))
        {
            super.setObservacaoAprovacaoParceiroSuperior(aObservacaoAprovacaoParceiroSuperior);
            if (aObservacaoAprovacaoParceiroSuperior == null)
                this.idObservacaoAprovacaoParceiroSuperior =
                        0L;
            this.modificado = true;
        }
    }

    /**
     * Unlike the other setters, no lazyLoad call precedes the comparison, so it compares against
     * the value the superclass currently holds.
     */
    @Override
    public void setValor(BigDecimal valor)
    {
        if (!TypeComparator.iguais(super.getValor(), valor))
        {
            super.setValor(valor);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setCodigoERP(String codigoERP)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), codigoERP))
        {
            super.setCodigoERP(codigoERP);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setWsVersao(long wsVersao)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), wsVersao))
        {
            super.setWsVersao(wsVersao);
            this.modificado =
                    true;
        }
    }

    /**
     * Returns the attached entity's getPK when one is present, otherwise the stored id. For
     * instance, setParceiroAprovacao(12L) alone gives 12; attaching an entity with key 30 then
     * gives 30. It reads the superclass directly, so no field loading happens here.
     */
    public long getIdParceiroAprovacao()
    {
        lazyLoad();
        ParceiroAprovacao entity = super.getParceiroAprovacao();
        return entity == null ? this.idParceiroAprovacao :
                                entity.getPK();
    }


    public long getIdUsuario()
    {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? this.idUsuario :
                                entity.getPK();
    }


    public long getIdTipoSituacaoAprovacao()
    {
        lazyLoad();
        TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
        return entity == null ? this.idTipoSituacaoAprovacao :
                                entity.getPK();
    }


    public long getIdObservacaoAprovacaoParceiroSuperior()
    {
        lazyLoad();
        ObservacaoAprovacaoParceiro entity = super.getObservacaoAprovacaoParceiroSuperior();
        return entity == null ? this.idObservacaoAprovacaoParceiroSuperior :
                                entity.getPK();
    }



    /**
     * Passes the attached object and the stored id to the field loader, which supplies the entity
     * to return.
     */
    @Override
    public ParceiroAprovacao getParceiroAprovacao()
    {
        lazyLoad();
        ParceiroAprovacao field = super.getParceiroAprovacao();
        field = (ParceiroAprovacao)lfl.loadLazyField(field, this.idParceiroAprovacao, ParceiroAprovacao.class);
        // Writes back through the superclass setter, so the resolved entity is cached on the
        // object without counting as a modification or clearing the id.
        super.setParceiroAprovacao(field);
        return field;
    }

    @Override
    public Usuario getUsuario()
    {
        lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario)lfl.loadLazyField(field, this.idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

    @Override
    public TipoSituacaoAprovacao getTipoSituacaoAprovacao()
    {
        lazyLoad();
        TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
        field = (TipoSituacaoAprovacao)lfl.loadLazyField(field, this.idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
        super.setTipoSituacaoAprovacao(field);
        return field;
    }

    @Override
    public ObservacaoAprovacaoParceiro getObservacaoAprovacaoParceiroSuperior()
    {
        lazyLoad();
        ObservacaoAprovacaoParceiro field = super.getObservacaoAprovacaoParceiroSuperior();
        field = (ObservacaoAprovacaoParceiro)lfl.loadLazyField(field, this.idObservacaoAprovacaoParceiroSuperior, ObservacaoAprovacaoParceiro.class);
        super.setObservacaoAprovacaoParceiroSuperior(field);
        return field;
    }


    /**
     * Text getters only run the pending whole-object load before delegating to the superclass.
     */
    @Override
    public String getObservacao()
    {
        lazyLoad();
        return super.getObservacao();
    }


    @Override
    public String getObservacaoFinanceiraInterna()
    {
        lazyLoad();
        return super.getObservacaoFinanceiraInterna();
    }


    @Override
    public Date getDataCadastro()
    {
        lazyLoad();
        return super.getDataCadastro();
    }


    @Override
    public String getHoraCadastro()
    {
        lazyLoad();
        return super.getHoraCadastro();
    }


    /**
     * Returns the superclass value directly, without running lazyLoad first.
     */
    @Override
    public BigDecimal getValor()
    {
        return super.getValor();
    }



}
