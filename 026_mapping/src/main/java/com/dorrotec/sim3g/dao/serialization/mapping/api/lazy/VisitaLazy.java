/*
 * Wraps a Visita so its state is filled in on first use and so changes to it are tracked. A
 * one-shot ILazyLoader runs through lazyLoad before most reads and writes, and each relation keeps
 * a numeric id beside its object. The relation getters hand the current object and its id to an
 * ILazyFieldLoader and store what comes back. The setters raise the modificado flag only when
 * TypeComparator.iguais reports that the new value differs. Both loaders must be injected before
 * the accessors that use them are called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.sim3g.entity.api.model.Entidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaConfig;
import com.dorrotec.sim3g.entity.api.model.VisitaSituacao;
import com.dorrotec.sim3g.entity.api.model.VisitaTipo;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class VisitaLazy extends Visita implements ILazy
{
    private static final long serialVersionUID = 1L;
    /**
     * Pending whole-object loader. It stays non-null until lazyLoad has run it once, so null means
     * either that loading is done or that none was scheduled.
     */
    private ILazyLoader lazyLoader;
    /**
     * Dirty flag. It is false after construction and set to true by any setter that actually
     * changes a value; only setModificado clears it again.
     */
    private boolean modificado;
    /**
     * Field loader used by every relation getter below. It has no null check, so it must be set
     * before any of those getters runs, or they throw NullPointerException.
     */
    private ILazyFieldLoader lfl;
    /**
     * Fallback keys for relations whose object is not held yet. Each is filled by the matching
     * long-argument setter and reset to 0 when the object setter receives null.
     */
    private long idParceiroLocal;
    private long idVisitaSituacao;
    private long idVisitaTipo;
    private long idEntidade;
    private long idDemanda;
    private long idParceiro;
    private long idLocal;
    private long idAgenda;
    private long idUsuarioCriador;
    private long idProfissional;
    private long idVisitaConfig;
    private long idSafra;
    private long idCultura;

    public VisitaLazy()
    {
        this.modificado = false;
    }

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }

    /**
     * Runs the pending loader at most once; every lazy accessor calls this first, so the first
     * access of any kind fills the object.
     */
    public void lazyLoad()
    {
        if (this.lazyLoader != null)
        {
            this.lazyLoader.load(this);
            // Cleared only after load returns. If load throws, the loader stays set and the next
            // access tries again.
            this.lazyLoader = null;
        }
    }

    /**
     * Lets the caller reset the flag, for example to false after the state has been persisted;
     * setters only ever set it to true.
     */
    public void setModificado(boolean status)
    {
        this.modificado = status;
    }

    public boolean modificado()
    {
        return this.modificado;
    }

    @Override
    public void setIdVisita(long val)
    {
        // Loads first so that the comparison below sees the state after the loader has run, not
        // the empty state left by construction.
        this.lazyLoad();
        // Same pattern in every setter: when the values compare equal, nothing is written and the
        // flag keeps its current value, so repeating a value already held never marks the object
        // as changed.
        if (!TypeComparator.iguais(super.getIdVisita(), val))
        {
            super.setIdVisita(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDataPrevista(Date val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataPrevista(), val))
        {
            super.setDataPrevista(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDataRealizada(Date val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataRealizada(), val))
        {
            super.setDataRealizada(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDataCadastro(Date val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataCadastro(), val))
        {
            super.setDataCadastro(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDataAlteracao(Date val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataAlteracao(), val))
        {
            super.setDataAlteracao(val);
            this.modificado = true;
        }
    }

    /**
     * Unlike the date setters, this setter and the other byte and dias setters skip lazyLoad, so
     * they compare against whatever is held at that moment, loaded or not.
     */
    @Override
    public void setIdnObrigatorio(byte val)
    {
        if (!TypeComparator.iguais(super.getIdnObrigatorio(), val))
        {
            super.setIdnObrigatorio(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAdicional(byte val)
    {
        if (!TypeComparator.iguais(super.getIdnAdicional(), val))
        {
            super.setIdnAdicional(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAvulso(byte val)
    {
        if (!TypeComparator.iguais(super.getIdnAvulso(), val))
        {
            super.setIdnAvulso(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnExibir(byte val)
    {
        if (!TypeComparator.iguais(super.getIdnExibir(), val))
        {
            super.setIdnExibir(val);
            this.modificado = true;
        }
    }

    /**
     * BigDecimal compared through TypeComparator rather than with ==; like the byte setters, it
     * does not trigger the lazy load.
     */
    @Override
    public void setDias(BigDecimal val)
    {
        if (!TypeComparator.iguais(super.getDias(), val))
        {
            super.setDias(val);
            this.modificado = true;
        }
    }

    @Override
    public void setNomeParceiro(String val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getNomeParceiro(), val))
        {
            super.setNomeParceiro(val);
            this.modificado = true;
        }
    }

    @Override
    public void setLocalParceiro(String val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getLocalParceiro(), val))
        {
            super.setLocalParceiro(val);
            this.modificado = true;
        }
    }

    /**
     * Records only the key of the related ParceiroLocal, without loading, comparing or raising
     * modificado; the object getter later resolves this key through the field loader.
     */
    public void setParceiroLocal(long idParceiroLocal)
    {
        this.idParceiroLocal = idParceiroLocal;
    }

    /**
     * Object setter for the relation. It is chosen over the long overload whenever the argument
     * has type ParceiroLocal, including a typed null.
     */
    @Override
    public void setParceiroLocal(ParceiroLocal val)
    {
        this.lazyLoad();
        // The three-argument comparison also receives the stored id, so whether a change counts is
        // decided with the key held for an object that is not loaded.
        if (!TypeComparator.iguais(super.getParceiroLocal(), val, this.idParceiroLocal))
        {
            super.setParceiroLocal(val);
            // A null object clears the key as well. Otherwise getIdParceiroLocal would still
            // return the old id and getParceiroLocal would hand that id back to the field loader.
            if (val == null)
            {
                this.idParceiroLocal = 0L;
            }
            this.modificado = true;
        }
    }

    public void setVisitaSituacao(long idVisitaSituacao)
    {
        this.idVisitaSituacao = idVisitaSituacao;
    }

    @Override
    public void setVisitaSituacao(VisitaSituacao val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getVisitaSituacao(), val, this.idVisitaSituacao))
        {
            super.setVisitaSituacao(val);
            if (val == null)
            {
                this.idVisitaSituacao = 0L;
            }
            this.modificado = true;
        }
    }

    /**
     * Same id-then-object pair as for ParceiroLocal; every relation below repeats it with its own
     * key field.
     */
    public void setVisitaTipo(long idVisitaTipo)
    {
        this.idVisitaTipo = idVisitaTipo;
    }

    @Override
    public void setVisitaTipo(VisitaTipo val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getVisitaTipo(), val, this.idVisitaTipo))
        {
            super.setVisitaTipo(val);
            if (val == null)
            {
                this.idVisitaTipo = 0L;
            }
            this.modificado = true;
        }
    }

    public void setEntidade(long idEntidade)
    {
        this.idEntidade = idEntidade;
    }

    @Override
    public void setEntidade(Entidade val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getEntidade(), val, this.idEntidade))
        {
            super.setEntidade(val);
            if (val == null)
            {
                this.idEntidade = 0L;
            }
            this.modificado = true;
        }
    }

    public void setDemanda(long idDemanda)
    {
        this.idDemanda = idDemanda;
    }

    @Override
    public void setDemanda(Demanda val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDemanda(), val, this.idDemanda))
        {
            super.setDemanda(val);
            if (val == null)
            {
                this.idDemanda = 0L;
            }
            this.modificado = true;
        }
    }

    public void setParceiro(long idParceiro)
    {
        this.idParceiro = idParceiro;
    }

    @Override
    public void setParceiro(Parceiro val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro))
        {
            super.setParceiro(val);
            if (val == null)
            {
                this.idParceiro = 0L;
            }
            this.modificado = true;
        }
    }

    public void setLocal(long idLocal)
    {
        this.idLocal = idLocal;
    }

    @Override
    public void setLocal(Local val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal))
        {
            super.setLocal(val);
            if (val == null)
            {
                this.idLocal = 0L;
            }
            this.modificado = true;
        }
    }

    public void setAgenda(long idAgenda)
    {
        this.idAgenda = idAgenda;
    }

    @Override
    public void setAgenda(Agenda val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getAgenda(), val, this.idAgenda))
        {
            super.setAgenda(val);
            if (val == null)
            {
                this.idAgenda = 0L;
            }
            this.modificado = true;
        }
    }

    /**
     * Key for the creating user. It is kept apart from idProfissional even though both relations
     * hold a Usuario.
     */
    public void setUsuarioCriador(long idUsuarioCriador)
    {
        this.idUsuarioCriador = idUsuarioCriador;
    }

    @Override
    public void setUsuarioCriador(Usuario val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioCriador(), val, this.idUsuarioCriador))
        {
            super.setUsuarioCriador(val);
            if (val == null)
            {
                this.idUsuarioCriador = 0L;
            }
            this.modificado = true;
        }
    }

    public void setProfissional(long idProfissional)
    {
        this.idProfissional = idProfissional;
    }

    /**
     * Writes the profissional relation only; it never touches the usuarioCriador relation or its
     * id, although both take Usuario.
     */
    @Override
    public void setProfissional(Usuario val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getProfissional(), val, this.idProfissional))
        {
            super.setProfissional(val);
            if (val == null)
            {
                this.idProfissional = 0L;
            }
            this.modificado = true;
        }
    }

    public void setVisitaConfig(long idVisitaConfig)
    {
        this.idVisitaConfig = idVisitaConfig;
    }

    @Override
    public void setVisitaConfig(VisitaConfig val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getVisitaConfig(), val, this.idVisitaConfig))
        {
            super.setVisitaConfig(val);
            if (val == null)
            {
                this.idVisitaConfig = 0L;
            }
            this.modificado = true;
        }
    }

    public void setSafra(long idSafra)
    {
        this.idSafra = idSafra;
    }

    @Override
    public void setSafra(Safra val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSafra(), val, this.idSafra))
        {
            super.setSafra(val);
            if (val == null)
            {
                this.idSafra = 0L;
            }
            this.modificado = true;
        }
    }

    public void setCultura(long idCultura)
    {
        this.idCultura = idCultura;
    }

    @Override
    public void setCultura(Cultura val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCultura(), val, this.idCultura))
        {
            super.setCultura(val);
            if (val == null)
            {
                this.idCultura = 0L;
            }
            this.modificado = true;
        }
    }

    @Override
    public void setLatitude(BigDecimal val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getLatitude(), val))
        {
            super.setLatitude(val);
            this.modificado = true;
        }
    }

    @Override
    public void setLongitude(BigDecimal val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getLongitude(), val))
        {
            super.setLongitude(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnMultiplosProdutos(byte val)
    {
        if (!TypeComparator.iguais(super.getIdnMultiplosProdutos(), val))
        {
            super.setIdnMultiplosProdutos(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val))
        {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    /**
     * The version number goes through the same change check as the other fields, so setting it to
     * its current value leaves modificado unchanged.
     */
    @Override
    public void setWsVersao(long val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val))
        {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Prefers the key of the held object and falls back to the stored id. For example, after
     * setParceiroLocal(42L) with no object held this returns 42; once an object whose getPK() is 7
     * is set, it returns 7 while the field still holds 42.
     */
    public long getIdParceiroLocal()
    {
        this.lazyLoad();
        ParceiroLocal entity = super.getParceiroLocal();
        // Does not call the field loader, so reading a key never fetches the related object.
        return (entity == null) ? this.idParceiroLocal : entity.getPK();
    }

    public long getIdVisitaSituacao()
    {
        this.lazyLoad();
        VisitaSituacao entity = super.getVisitaSituacao();
        return (entity == null) ? this.idVisitaSituacao : entity.getPK();
    }

    public long getIdVisitaTipo()
    {
        this.lazyLoad();
        VisitaTipo entity = super.getVisitaTipo();
        return (entity == null) ? this.idVisitaTipo : entity.getPK();
    }

    public long getIdEntidade()
    {
        this.lazyLoad();
        Entidade entity = super.getEntidade();
        return (entity == null) ? this.idEntidade : entity.getPK();
    }

    public long getIdDemanda()
    {
        this.lazyLoad();
        Demanda entity = super.getDemanda();
        return (entity == null) ? this.idDemanda : entity.getPK();
    }

    public long getIdParceiro()
    {
        this.lazyLoad();
        Parceiro entity = super.getParceiro();
        return (entity == null) ? this.idParceiro : entity.getPK();
    }

    public long getIdLocal()
    {
        this.lazyLoad();
        Local entity = super.getLocal();
        return (entity == null) ? this.idLocal : entity.getPK();
    }

    public long getIdAgenda()
    {
        this.lazyLoad();
        Agenda entity = super.getAgenda();
        return (entity == null) ? this.idAgenda : entity.getPK();
    }

    public long getIdUsuarioCriador()
    {
        this.lazyLoad();
        Usuario entity = super.getUsuarioCriador();
        return (entity == null) ? this.idUsuarioCriador : entity.getPK();
    }

    /**
     * Resolves through the profissional relation and its own key, not through usuarioCriador.
     */
    public long getIdProfissional()
    {
        this.lazyLoad();
        Usuario entity = super.getProfissional();
        return (entity == null) ? this.idProfissional : entity.getPK();
    }

    public long getIdVisitaConfig()
    {
        this.lazyLoad();
        VisitaConfig entity = super.getVisitaConfig();
        return (entity == null) ? this.idVisitaConfig : entity.getPK();
    }

    public long getIdSafra()
    {
        this.lazyLoad();
        Safra entity = super.getSafra();
        return (entity == null) ? this.idSafra : entity.getPK();
    }

    public long getIdCultura()
    {
        this.lazyLoad();
        Cultura entity = super.getCultura();
        return (entity == null) ? this.idCultura : entity.getPK();
    }

    /**
     * Fetches the relation on demand. The object held so far, which may be null, and its key go to
     * the field loader, and the result is cached before being returned.
     */
    @Override
    public ParceiroLocal getParceiroLocal()
    {
        this.lazyLoad();
        ParceiroLocal field = super.getParceiroLocal();
        // The loader receives both the current object and the key. What it returns when the object
        // is already present or the key is 0 is up to the loader.
        field = (ParceiroLocal) this.lfl.loadLazyField(field, this.idParceiroLocal, ParceiroLocal.class);
        // Stores through super, not through this class's setter, so caching a loaded relation
        // neither raises modificado nor clears the id.
        super.setParceiroLocal(field);
        return field;
    }

    @Override
    public VisitaSituacao getVisitaSituacao()
    {
        this.lazyLoad();
        VisitaSituacao field = super.getVisitaSituacao();
        field = (VisitaSituacao) this.lfl.loadLazyField(field, this.idVisitaSituacao, VisitaSituacao.class);
        super.setVisitaSituacao(field);
        return field;
    }

    @Override
    public VisitaTipo getVisitaTipo()
    {
        this.lazyLoad();
        VisitaTipo field = super.getVisitaTipo();
        field = (VisitaTipo) this.lfl.loadLazyField(field, this.idVisitaTipo, VisitaTipo.class);
        super.setVisitaTipo(field);
        return field;
    }

    @Override
    public Entidade getEntidade()
    {
        this.lazyLoad();
        Entidade field = super.getEntidade();
        field = (Entidade) this.lfl.loadLazyField(field, this.idEntidade, Entidade.class);
        super.setEntidade(field);
        return field;
    }

    @Override
    public Demanda getDemanda()
    {
        this.lazyLoad();
        Demanda field = super.getDemanda();
        field = (Demanda) this.lfl.loadLazyField(field, this.idDemanda, Demanda.class);
        super.setDemanda(field);
        return field;
    }

    @Override
    public Parceiro getParceiro()
    {
        this.lazyLoad();
        Parceiro field = super.getParceiro();
        field = (Parceiro) this.lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
        super.setParceiro(field);
        return field;
    }

    @Override
    public Local getLocal()
    {
        this.lazyLoad();
        Local field = super.getLocal();
        field = (Local) this.lfl.loadLazyField(field, this.idLocal, Local.class);
        super.setLocal(field);
        return field;
    }

    @Override
    public Agenda getAgenda()
    {
        this.lazyLoad();
        Agenda field = super.getAgenda();
        field = (Agenda) this.lfl.loadLazyField(field, this.idAgenda, Agenda.class);
        super.setAgenda(field);
        return field;
    }

    @Override
    public Usuario getUsuarioCriador()
    {
        this.lazyLoad();
        Usuario field = super.getUsuarioCriador();
        field = (Usuario) this.lfl.loadLazyField(field, this.idUsuarioCriador, Usuario.class);
        super.setUsuarioCriador(field);
        return field;
    }

    /**
     * Same caching as the other relation getters, using idProfissional and the Usuario class
     * token.
     */
    @Override
    public Usuario getProfissional()
    {
        this.lazyLoad();
        Usuario field = super.getProfissional();
        field = (Usuario) this.lfl.loadLazyField(field, this.idProfissional, Usuario.class);
        super.setProfissional(field);
        return field;
    }

    @Override
    public VisitaConfig getVisitaConfig()
    {
        this.lazyLoad();
        VisitaConfig field = super.getVisitaConfig();
        field = (VisitaConfig) this.lfl.loadLazyField(field, this.idVisitaConfig, VisitaConfig.class);
        super.setVisitaConfig(field);
        return field;
    }

    @Override
    public Safra getSafra()
    {
        this.lazyLoad();
        Safra field = super.getSafra();
        field = (Safra) this.lfl.loadLazyField(field, this.idSafra, Safra.class);
        super.setSafra(field);
        return field;
    }

    @Override
    public Cultura getCultura()
    {
        this.lazyLoad();
        Cultura field = super.getCultura();
        // Last relation getter. Like the others, it relies on lfl being set and writes the result
        // back through super.
        field = (Cultura) this.lfl.loadLazyField(field, this.idCultura, Cultura.class);
        super.setCultura(field);
        return field;
    }

    /**
     * Plain scalar getters only make sure the object has been loaded; they then return the stored
     * value unchanged.
     */
    @Override
    public Date getDataPrevista()
    {
        this.lazyLoad();
        return super.getDataPrevista();
    }

    @Override
    public Date getDataRealizada()
    {
        this.lazyLoad();
        return super.getDataRealizada();
    }

    @Override
    public Date getDataCadastro()
    {
        this.lazyLoad();
        return super.getDataCadastro();
    }

    @Override
    public Date getDataAlteracao()
    {
        this.lazyLoad();
        return super.getDataAlteracao();
    }

    /**
     * The byte flag getters and getDias skip lazyLoad, matching their setters, so before the first
     * loading access they return whatever the object was built with.
     */
    @Override
    public byte getIdnObrigatorio()
    {
        return super.getIdnObrigatorio();
    }

    @Override
    public byte getIdnAdicional()
    {
        return super.getIdnAdicional();
    }

    @Override
    public byte getIdnAvulso()
    {
        return super.getIdnAvulso();
    }

    @Override
    public byte getIdnExibir()
    {
        return super.getIdnExibir();
    }

    @Override
    public BigDecimal getDias()
    {
        return super.getDias();
    }

    @Override
    public String getNomeParceiro()
    {
        this.lazyLoad();
        return super.getNomeParceiro();
    }

    @Override
    public String getLocalParceiro()
    {
        this.lazyLoad();
        return super.getLocalParceiro();
    }

    @Override
    public BigDecimal getLatitude()
    {
        this.lazyLoad();
        return super.getLatitude();
    }

    @Override
    public BigDecimal getLongitude()
    {
        this.lazyLoad();
        return super.getLongitude();
    }

    @Override
    public byte getIdnMultiplosProdutos()
    {
        return super.getIdnMultiplosProdutos();
    }

    /**
     * The child lists are not resolved one by one. After the whole-object load, the superclass
     * list is returned as is, in its raw List form.
     */
    @Override
    public List getVisitaProdList()
    {
        this.lazyLoad();
        return super.getVisitaProdList();
    }

    @Override
    public List getVisitaProdConcorrList()
    {
        this.lazyLoad();
        return super.getVisitaProdConcorrList();
    }

    @Override
    public List getVisitaCampoList()
    {
        this.lazyLoad();
        return super.getVisitaCampoList();
    }

    /**
     * As with the other lists, no copy is made here, so changes to the returned list act on the
     * superclass's list without raising modificado.
     */
    @Override
    public List getVisitaImagemList()
    {
        this.lazyLoad();
        return super.getVisitaImagemList();
    }
}
