/*
 * Wraps the Viagem entity so its fields are filled on first use and its changes are tracked. Once
 * an ILazyLoader is set, lazyLoad runs it at the start of nearly every getter or setter, and drops
 * it when load returns, so the fill is not repeated. Each setter compares the new value with the
 * current one through TypeComparator.iguais and raises modificado only when they differ, so
 * writing back an equal value leaves the flag as it was. Related entities (users, branch, approval
 * types) can be given first as bare ids through the long overloads. Their getters then resolve the
 * entity through the ILazyFieldLoader and cache it in the parent, while the getId methods report
 * the cached entity's key or the held id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.Date;
import java.util.List;

/**
 * Callers use it through the ordinary Viagem API; loading and change tracking happen inside the
 * overriding accessors, so no caller has to trigger them.
 */
public class ViagemLazy extends Viagem implements ILazy
{

  private static final long serialVersionUID = 1L;
  /**
   * Foreign-key ids of the related entities, set through the long overloads before the entity
   * itself exists. Each is handed to the field loader by the matching entity getter and returned
   * by the matching getId method while no entity is cached.
   */
  private long              idLocalFilial;
  private long              idTipoAprovacao;
  private long              idTipoSituacaoAprovacao;
  private long              idUsuarioAprovacao;
  private long              idUsuarioLogado;
  private long              idUsuarioProfissional;
  /**
   * Filler for the whole object; non-null means lazyLoad has not yet completed a load, and it is
   * set back to null once load returns.
   */
  private ILazyLoader       lazyLoader;
  /**
   * Resolver for single related entities by id; it must be set before any entity getter such as
   * getUsuarioProfissional is called, because those getters dereference it directly and would
   * throw NullPointerException otherwise.
   */
  private ILazyFieldLoader  lfl;

  /**
   * Dirty flag: set to true by any setter that actually changes a value; only setModificado sets
   * it back to false.
   */
  private boolean           modificado = false;

  public ViagemLazy()
  {
    super();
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
   * Called first by nearly every accessor so the inherited fields hold the loaded values before
   * they are read or compared.
   */
  public void lazyLoad()
  {
    if (this.lazyLoader != null)
    {
      this.lazyLoader.load(this);
      // Cleared after load rather than before it, so if load throws, the loader stays in place and
      // the next accessor tries the load again.
      this.lazyLoader = null;
    }
  }

  /**
   * The only way to lower the dirty flag once a setter has raised it, or to raise it without
   * changing a field.
   */
  public void setModificado(boolean status)
  {
    this.modificado = status;
  }

  public boolean modificado()
  {
    return modificado;
  }

  public void setIdViagem(long val)
  {
    // Loading before the comparison makes it see the stored value rather than the parent's
    // unfilled default.
    lazyLoad();
    // Only a real change marks the object dirty; for example, setIdViagem(5) when the id is
    // already 5 neither writes the field nor touches modificado.
    if (!TypeComparator.iguais(super.getIdViagem(), val))
    {
      super.setIdViagem(val);
      this.modificado = true;
    }
  }

  public void setObservacao(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getObservacao(), val))
    {
      super.setObservacao(val);
      this.modificado = true;
    }
  }

  public void setObservacaoAprovacao(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getObservacaoAprovacao(), val))
    {
      super.setObservacaoAprovacao(val);
      this.modificado = true;
    }
  }

  public void setHoraSaida(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getHoraSaida(), val))
    {
      super.setHoraSaida(val);
      this.modificado = true;
    }
  }

  public void setHoraChegada(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getHoraChegada(), val))
    {
      super.setHoraChegada(val);
      this.modificado = true;
    }
  }

  public void setHoraAcerto(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getHoraAcerto(), val))
    {
      super.setHoraAcerto(val);
      this.modificado = true;
    }
  }

  public void setHoraCadastro(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getHoraCadastro(), val))
    {
      super.setHoraCadastro(val);
      this.modificado = true;
    }
  }

  public void setHoraUltimaAtualizacao(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getHoraUltimaAtualizacao(), val))
    {
      super.setHoraUltimaAtualizacao(val);
      this.modificado = true;
    }
  }

  public void setOrigem(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getOrigem(), val))
    {
      super.setOrigem(val);
      this.modificado = true;
    }
  }

  public void setDestino(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getDestino(), val))
    {
      super.setDestino(val);
      this.modificado = true;
    }
  }

  public void setDataSaida(Date val)
  {
    if (!TypeComparator.iguais(super.getDataSaida(), val))
    {
      super.setDataSaida(val);
      this.modificado = true;
    }
  }

  public void setDataChegada(Date val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getDataChegada(), val))
    {
      super.setDataChegada(val);
      this.modificado = true;
    }
  }

  public void setDataAprovacao(Date val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getDataAprovacao(), val))
    {
      super.setDataAprovacao(val);
      this.modificado = true;
    }
  }

  public void setDataAcerto(Date val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getDataAcerto(), val))
    {
      super.setDataAcerto(val);
      this.modificado = true;
    }
  }

  public void setDataCadastro(Date val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getDataCadastro(), val))
    {
      super.setDataCadastro(val);
      this.modificado = true;
    }
  }

  public void setDataUltimaAtualizacao(Date val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getDataUltimaAtualizacao(), val))
    {
      super.setDataUltimaAtualizacao(val);
      this.modificado = true;
    }
  }

  /**
   * Stores only the id, with no load, comparison or dirty mark, so the user can be fetched later
   * on demand by getUsuarioProfissional.
   */
  public void setUsuarioProfissional(long idUsuarioProfissional)
  {
    this.idUsuarioProfissional = idUsuarioProfissional;
  }

  public void setUsuarioProfissional(Usuario val)
  {
    lazyLoad();
    // The held id is passed along with the current and new entity, so the comparison can account
    // for a relation that is known only by id.
    if (!TypeComparator.iguais(super.getUsuarioProfissional(), val, this.idUsuarioProfissional))
    {
      super.setUsuarioProfissional(val);
      // Setting the entity to null also zeroes the id, so getIdUsuarioProfissional then returns 0
      // and the getter has no id to load from. A non-null entity leaves the id as it was, because
      // getIdUsuarioProfissional reads the entity's own key instead.
      if (val == null)
      {
        this.idUsuarioProfissional = 0;
      }
      this.modificado = true;
    }
  }

  public void setUsuarioAprovacao(long idUsuarioAprovacao)
  {
    this.idUsuarioAprovacao = idUsuarioAprovacao;
  }

  /**
   * Same rules as setUsuarioProfissional(Usuario): compared with the held id, id zeroed on null,
   * dirty only on change.
   */
  public void setUsuarioAprovacao(Usuario val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getUsuarioAprovacao(), val, this.idUsuarioAprovacao))
    {
      super.setUsuarioAprovacao(val);
      if (val == null)
      {
        this.idUsuarioAprovacao = 0;
      }
      this.modificado = true;
    }
  }

  public void setUsuarioLogado(long idUsuarioLogado)
  {
    this.idUsuarioLogado = idUsuarioLogado;
  }

  public void setUsuarioLogado(Usuario val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getUsuarioLogado(), val, this.idUsuarioLogado))
    {
      super.setUsuarioLogado(val);
      if (val == null)
      {
        this.idUsuarioLogado = 0;
      }
      this.modificado = true;
    }
  }

  public void setLocalFilial(long idLocalFilial)
  {
    this.idLocalFilial = idLocalFilial;
  }

  /**
   * The branch link follows the same rules: passing null resets idLocalFilial to 0, and a non-null
   * value defers to the entity's key in getIdLocalFilial.
   */
  public void setLocalFilial(Local val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial))
    {
      super.setLocalFilial(val);
      if (val == null)
      {
        this.idLocalFilial = 0;
      }
      this.modificado = true;
    }
  }

  public void setTipoAprovacao(long idTipoAprovacao)
  {
    this.idTipoAprovacao = idTipoAprovacao;
  }

  public void setTipoAprovacao(TipoAprovacao val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getTipoAprovacao(), val, this.idTipoAprovacao))
    {
      super.setTipoAprovacao(val);
      if (val == null)
      {
        this.idTipoAprovacao = 0;
      }
      this.modificado = true;
    }
  }

  public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao)
  {
    this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
  }

  public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), val, this.idTipoSituacaoAprovacao))
    {
      super.setTipoSituacaoAprovacao(val);
      if (val == null)
      {
        this.idTipoSituacaoAprovacao = 0;
      }
      this.modificado = true;
    }
  }

  public void setSglOrigem(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getSglOrigem(), val))
    {
      super.setSglOrigem(val);
      this.modificado = true;
    }
  }

  /**
   * Flags are compared as byte values; setting the flag it already holds leaves the dirty state
   * untouched.
   */
  public void setIdnExportadoErp(byte val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdnExportadoErp(), val))
    {
      super.setIdnExportadoErp(val);
      this.modificado = true;
    }
  }

  public void setIdnPorContaCliente(byte val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdnPorContaCliente(), val))
    {
      super.setIdnPorContaCliente(val);
      this.modificado = true;
    }
  }

  public void setIdnPorContaProfissional(byte val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdnPorContaProfissional(), val))
    {
      super.setIdnPorContaProfissional(val);
      this.modificado = true;
    }
  }

  public void setIdnPorContaUnidade(byte val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdnPorContaUnidade(), val))
    {
      super.setIdnPorContaUnidade(val);
      this.modificado = true;
    }
  }

  public void setCodigoERP(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getCodigoERP(), val))
    {
      super.setCodigoERP(val);
      this.modificado = true;
    }
  }

  /**
   * The loaded value is compared first, so resending the same wsVersao does not flag the trip as
   * modified.
   */
  public void setWsVersao(long val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getWsVersao(), val))
    {
      super.setWsVersao(val);
      this.modificado = true;
    }
  }

  public void setNumeroViagem(String val)
  {
    if (!TypeComparator.iguais(super.getNumeroViagem(), val))
    {
      super.setNumeroViagem(val);
      this.modificado = true;
    }
  }

  public void setIdnCadastroFinalizado(byte val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdnCadastroFinalizado(), val))
    {
      super.setIdnCadastroFinalizado(val);
      this.modificado = true;
    }
  }

  /**
   * Returns the cached entity's key when there is one, otherwise the bare id. For example, after
   * setUsuarioProfissional(42L) with no entity cached, this returns 42 without calling the field
   * loader.
   */
  public long getIdUsuarioProfissional()
  {
    lazyLoad();
    Usuario entity = super.getUsuarioProfissional();
    return (entity == null)
           ? this.idUsuarioProfissional
           : entity.getPK();
  }

  public long getIdUsuarioAprovacao()
  {
    lazyLoad();
    Usuario entity = super.getUsuarioAprovacao();
    return (entity == null)
           ? this.idUsuarioAprovacao
           : entity.getPK();
  }

  public long getIdUsuarioLogado()
  {
    lazyLoad();
    Usuario entity = super.getUsuarioLogado();
    return (entity == null)
           ? this.idUsuarioLogado
           : entity.getPK();
  }

  public long getIdLocalFilial()
  {
    lazyLoad();
    Local entity = super.getLocalFilial();
    return (entity == null)
           ? this.idLocalFilial
           : entity.getPK();
  }

  public long getIdTipoAprovacao()
  {
    lazyLoad();
    TipoAprovacao entity = super.getTipoAprovacao();
    return (entity == null)
           ? this.idTipoAprovacao
           : entity.getPK();
  }

  public long getIdTipoSituacaoAprovacao()
  {
    lazyLoad();
    TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
    return (entity == null)
           ? this.idTipoSituacaoAprovacao
           : entity.getPK();
  }

  /**
   * Resolves the user through the field loader from the cached entity and the held id, then caches
   * whatever the loader returns.
   */
  public Usuario getUsuarioProfissional()
  {
    lazyLoad();
    Usuario field = super.getUsuarioProfissional();
    field = (Usuario) lfl.loadLazyField(field, this.idUsuarioProfissional, Usuario.class);
    // Written through super so that caching a loaded entity does not run the overriding setter and
    // mark the trip as modified.
    super.setUsuarioProfissional(field);
    return field;
  }

  public Usuario getUsuarioAprovacao()
  {
    lazyLoad();
    Usuario field = super.getUsuarioAprovacao();
    field = (Usuario) lfl.loadLazyField(field, this.idUsuarioAprovacao, Usuario.class);
    super.setUsuarioAprovacao(field);
    return field;
  }

  public Usuario getUsuarioLogado()
  {
    lazyLoad();
    Usuario field = super.getUsuarioLogado();
    field = (Usuario) lfl.loadLazyField(field, this.idUsuarioLogado, Usuario.class);
    super.setUsuarioLogado(field);
    return field;
  }

  /**
   * The branch getter works like the user getters: it needs the field loader set and caches its
   * result in the parent without raising the dirty flag.
   */
  public Local getLocalFilial()
  {
    lazyLoad();
    Local field = super.getLocalFilial();
    field = (Local) lfl.loadLazyField(field, this.idLocalFilial, Local.class);
    super.setLocalFilial(field);
    return field;
  }

  public TipoAprovacao getTipoAprovacao()
  {
    lazyLoad();
    TipoAprovacao field = super.getTipoAprovacao();
    field = (TipoAprovacao) lfl.loadLazyField(field, this.idTipoAprovacao, TipoAprovacao.class);
    super.setTipoAprovacao(field);
    return field;
  }

  public TipoSituacaoAprovacao getTipoSituacaoAprovacao()
  {
    lazyLoad();
    TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
    field = (TipoSituacaoAprovacao) lfl.loadLazyField(field, this.idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
    super.setTipoSituacaoAprovacao(field);
    return field;
  }

  /**
   * Plain getters load first so they return the loaded value, not the parent's default.
   */
  public String getObservacao()
  {
    lazyLoad();
    return super.getObservacao();
  }

  public String getObservacaoAprovacao()
  {
    lazyLoad();
    return super.getObservacaoAprovacao();
  }

  public String getHoraSaida()
  {
    lazyLoad();
    return super.getHoraSaida();
  }

  public String getHoraChegada()
  {
    lazyLoad();
    return super.getHoraChegada();
  }

  public String getHoraAcerto()
  {
    lazyLoad();
    return super.getHoraAcerto();
  }

  public String getHoraCadastro()
  {
    lazyLoad();
    return super.getHoraCadastro();
  }

  public String getHoraUltimaAtualizacao()
  {
    lazyLoad();
    return super.getHoraUltimaAtualizacao();
  }

  public String getOrigem()
  {
    lazyLoad();
    return super.getOrigem();
  }

  public String getDestino()
  {
    lazyLoad();
    return super.getDestino();
  }

  public Date getDataSaida()
  {
    return super.getDataSaida();
  }

  public Date getDataChegada()
  {
    lazyLoad();
    return super.getDataChegada();
  }

  public Date getDataAprovacao()
  {
    lazyLoad();
    return super.getDataAprovacao();
  }

  public Date getDataAcerto()
  {
    lazyLoad();
    return super.getDataAcerto();
  }

  public Date getDataCadastro()
  {
    lazyLoad();
    return super.getDataCadastro();
  }

  public Date getDataUltimaAtualizacao()
  {
    lazyLoad();
    return super.getDataUltimaAtualizacao();
  }

  public String getSglOrigem()
  {
    lazyLoad();
    return super.getSglOrigem();
  }

  /**
   * The child lists are returned only after lazyLoad has run, so callers get the parent's lists as
   * they stand after the load.
   */
  public List getViagemPercursoList()
  {
    lazyLoad();
    return super.getViagemPercursoList();
  }

  public List getViagemAdiantamentoList()
  {
    lazyLoad();
    return super.getViagemAdiantamentoList();
  }

  public List getViagemDespesaList()
  {
    lazyLoad();
    return super.getViagemDespesaList();
  }

  public List getViagemNotaFiscalList()
  {
    lazyLoad();
    return super.getViagemNotaFiscalList();
  }

  public List getViagemAnexoList()
  {
    lazyLoad();
    return super.getViagemAnexoList();
  }

  public List getViagemUsuarioList()
  {
    lazyLoad();
    return super.getViagemUsuarioList();
  }

  public List getViagemMotivoList()
  {
    lazyLoad();
    return super.getViagemMotivoList();
  }

  public List getViagemVinculoList()
  {
    lazyLoad();
    return super.getViagemVinculoList();
  }

  public List getAtendimentoList()
  {
    lazyLoad();
    return super.getAtendimentoList();
  }

  public byte getIdnPorContaCliente()
  {
    lazyLoad();
    return super.getIdnPorContaCliente();
  }

  public byte getIdnPorContaProfissional()
  {
    lazyLoad();
    return super.getIdnPorContaProfissional();
  }

  public byte getIdnPorContaUnidade()
  {
    lazyLoad();
    return super.getIdnPorContaUnidade();
  }

  public String getNumeroViagem()
  {
    return super.getNumeroViagem();
  }

  /**
   * Loads before reading, like the other flag getters, so the value reflects stored state.
   */
  public byte getIdnCadastroFinalizado()
  {
    lazyLoad();
    return super.getIdnCadastroFinalizado();
  }

}
