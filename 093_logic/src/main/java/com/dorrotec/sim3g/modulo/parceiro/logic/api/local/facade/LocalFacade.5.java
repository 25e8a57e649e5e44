package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsAreaTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.LocalizacaoVO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalGridTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.PermissaoCamposComissaoTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeCampoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.DocumentoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.DistanciaFilialVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.model.TipoLocalEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidaDadosObrigatoriosComissao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarDadosComissaoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeComissao;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotListEmpityValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocalFacade implements ILocalFacade {

  private LocalAggregate local;

  private ILocalFacadeListener listener;

  /**
   * Toggles the branch: if it is already linked to the local, it and its distance are removed;
   * otherwise it is validated and added.
   */
  public void adicionaRemoveFilial(String filial, BigDecimal distancia) throws Exception {
    try {
      Identity<FilialEntity> idFilial = Identity.createFrom(filial);
      FilialEntity entity = new FilialEntityRepository().get(idFilial);
      if (local.getFilial(idFilial.toString()) != null) {
        local.removeFilial(idFilial);
        local.removeDistanciaFilial(idFilial);
      } else {
        EntityValidatorTemplate val = new EmptyEntityValidator();
        val.get("filial").add(new NotNullValidator()).value(idFilial);

        // The distance checks apply only when the "local" registration data marks
        // "distanciafilial" as required.
        if (getDadosCadastro("local", local, false).getDado("local", "distanciafilial").isObrigatorio()) {
          val.get("distanciaFilial").add(new NotNullValidator()).add(new NotListEmpityValidator()).add(new NotZeroValidator()).value(distancia);
        }

        val.isValid(null);
        local.adicionarFilial(entity);
        // A null or zero distance is not stored on this path, so a branch can be linked without a
        // distance entry.
        if (distancia != null && distancia.compareTo(BigDecimal.ZERO) != 0) {
          DistanciaFilialVO vo = new DistanciaFilialVO(idFilial, distancia);
          local.adicionarDistanciaFilial(vo);
        }
      }
      // Both branches end by pushing the full branch and distance lists to the listener.
      listener.atualizaFiliais(getFiliais(), getDistancias());
    } catch (RepositoryException e) {
      throw new LogicException(e);
    }
  }

  /**
   * Unlike the toggle, this always records a DistanciaFilialVO, even when the distance is null or
   * zero.
   */
  public void adicionaFilial(String filial, BigDecimal distancia) throws Exception {
    try {
      Identity<FilialEntity> idFilial = Identity.createFrom(filial);
      EntityValidatorTemplate val = new EmptyEntityValidator();
      val.get("filial").add(new NotNullValidator()).value(idFilial);

      if (getDadosCadastro("local", local, true).getDado("local", "distanciafilial").isObrigatorio()) {
        val.get("distanciaFilial").add(new NotNullValidator()).add(new NotListEmpityValidator()).add(new NotZeroValidator()).value(distancia);
      }

      val.isValid(null);
      // The branch is loaded only after the checks have been evaluated.
      FilialEntity entity = new FilialEntityRepository().get(idFilial);
      local.adicionarFilial(entity);
      local.adicionarDistanciaFilial(new DistanciaFilialVO(entity.getId(), distancia));
      listener.atualizaFiliais(getFiliais(), getDistancias());
    } catch (RepositoryException e) {
      throw new LogicException(e);
    }
  }

  /**
   * No listener notification here, unlike the add paths; callers must refresh the branch list
   * themselves.
   */
  public void removeFilial(String filial) throws Exception {
    Identity<FilialEntity> idFilial = Identity.createFrom(filial);
    local.removeFilial(idFilial);
    local.removeDistanciaFilial(idFilial);
  }

  public void removeTodasFiliais() throws Exception {
    List<ComboTO> filiais = getFiliais();
    for (ComboTO filial : filiais) {
      removeFilial(filial.getId());
    }
  }

  public void alteraUF(String idUF) throws Exception {

    // A null or blank state clears the city list and the rural producer registration data.
    if ((idUF == null) || (idUF.trim().equals(""))) {
      listener.atualizaCidades(ModelUtil.configureComboToList(new ArrayList<ComboTO>(0), true, true));
      listener.atualizaInscricaoEstadualProdutorRural(null, false);
    } else {
      Identity<UnidadeFederativaEntity> identity = Identity.createFrom(idUF);
      CidadeQueryBuilder query = new CidadeQueryBuilder();
      query.uf(identity.longValue());
      List<ComboTO> cidades = new CidadeEntityRepository().getComboTOList(query);

      UnidadeFederativa uf = DAOFactory.getDao(UnidadeFederativa.class).findByPk(identity.longValue());

      listener.atualizaCidades(ModelUtil.configureComboToList(cidades, true, true));
      // The flag is true only when a state registration exists and starts with "P"; a null
      // registration gives false.
      listener.atualizaInscricaoEstadualProdutorRural(uf.getSigla(),
          local.getInscricaoEstadual() != null ? local.getInscricaoEstadual().startsWith("P") : false);
    }
  }

  public void alteraPais(String idPais) throws Exception {
    // A null or blank country clears the state list.
    if ((idPais == null) || (idPais.trim().equals(""))) {
      listener.atualizaUFs(ModelUtil.configureComboToList(new ArrayList<ComboTO>(0), true, true));
    } else {
      Identity<PaisEntity> identity = Identity.createFrom(idPais);
      UnidadeFederativaQueryBuilder query = new UnidadeFederativaQueryBuilder();
      query.pais(identity.longValue());
      List<ComboTO> ufs = new UnidadeFederativaEntityRepository().getComboTOList(query);
      listener.atualizaUFs(ModelUtil.configureComboToList(ufs, true, true));
    }
  }

  public Collection<DocumentoIdentificacaoVO> getDocumentos() {
    // Returns null when no local has been loaded.
    return (this.local != null) ? this.local.getDocumentos() : null;
  }

  public List<TableTO> getLocalCliente(String idCliente, boolean paraCadastro) throws Exception {
    // A null user means the query is not filtered by user.
    return getLocalCliente(idCliente, null, paraCadastro);
  }

  public List<TableTO> getLocalCliente(String idCliente, Long idUsuario, boolean paraCadastro) throws Exception {
    // A null client still notifies the listener, with an empty list.
    if (idCliente == null) {
      List<TableTO> list = new ArrayList<TableTO>(0);
      listener.atualizaLocais(list);
      return list;
    }

    Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
    LocalQueryBuilder query = new LocalQueryBuilder(1);
    query.cliente(cliente.longValue());

    if (idUsuario != null) {
      query.usuario(idUsuario.longValue(), true);
    }

    // For registration, only active locals are listed.
    if (paraCadastro) {
      query.somenteAtivos();
    }

    List<LocalAggregate> locais = new LocalAggregateRepository().getAggregateList(query);
    List<TableTO> locaisTO = getLocaisCliente(locais);

    listener.atualizaLocais(locaisTO);
    return locaisTO;
  }

  /**
   * Each local costs three lookups (city, then its state, then that state's country) plus one area
   * mapping when an area exists.
   */
  private List<TableTO> getLocaisCliente(List<LocalAggregate> locais) throws RepositoryException {
    CidadeEntityRepository cRepository = new CidadeEntityRepository();
    UnidadeFederativaEntityRepository uRepository = new UnidadeFederativaEntityRepository();
    PaisEntityRepository pRepository = new PaisEntityRepository();

    List<TableTO> list = new ArrayList<TableTO>();
    for (LocalAggregate local : locais) {
      LocalizacaoVO vo = local.getLocalizacao();
      CidadeEntity cidade = cRepository.get(vo.getCidade());
      UnidadeFederativaEntity uf = uRepository.get(cidade.getUnidadeFederativa());
      PaisEntity pais = pRepository.get(uf.getPais());
      Map<Integer, TipoLocalEntity> tipoLocais = local.getTipoLocais();
      Set<Integer> sets = tipoLocais.keySet();
      Iterator<Integer> it = sets.iterator();
      String tipoLocalDescriao = "";
      String tipolocalId = "";
      // Types are joined in the map's key order, with ", " between descriptions and "," between
      // ids. For example, types "A" (id 3) and "B" (id 7) give "A, B" and "3,7".
      while (it.hasNext()) {
        TipoLocalEntity entity = tipoLocais.get(it.next());
        tipoLocalDescriao += entity.getDescricao();
        tipolocalId += entity.getId();
        if (it.hasNext()) {
          tipoLocalDescriao += ", ";
          tipolocalId += ",";
        }
      }
      // True only when the local has an area and its mapping holds at least one point.
      boolean temPontos = false;
      if (local.getLocalArea() != null) {
        PontoGpsAreaTO mapeamentoLocal = getMapeamentoLocal(local);
        if (mapeamentoLocal.getPontos() != null && mapeamentoLocal.getPontos().size() > 0) {
          temPontos = true;
        }
      }

      // Readers take these values by position, so the order must be kept. Index 9 is the
      // headquarters point and index 11 the type combo. Indexes 8 and 10 need mapped points, while
      // 9 and 12 need only an area.
      TableTO table = new TableTO(local.getId().toString(), //
          new Object[] { local.getDescricao(), // 0
              vo.getEndereco(), // 1
              vo.getNumero(), // 2
              vo.getComplemento(), // 3
              vo.getCep(), // 4
              new ComboTO(cidade.getId().longValue(), cidade.getDescricao()), // 5
              new ComboTO(uf.getId().longValue(), uf.getDescricao()), // 6
              new ComboTO(pais.getId().longValue(), pais.getDescricao()), // 7
              temPontos ? local.getLocalArea().getPontoGpsArea() : null, //8
              (local.getLocalArea() != null) ? local.getLocalArea().getPontoGpsAreaSede() : null,
              temPontos ? local.getLocalArea().getPk() : null, //10
              new ComboTO(tipolocalId, tipoLocalDescriao), //
              (local.getLocalArea() != null) ? local.getLocalArea().getPk() : null, // 12
              local.isAtivo() // 13
          });

      list.add(table);
    }
    return list;
  }

  private List<LocalGridTO> getLocaisClienteTO(List<LocalAggregate> locais) throws RepositoryException {
    CidadeEntityRepository cRepository = new CidadeEntityRepository();
    UnidadeFederativaEntityRepository uRepository = new UnidadeFederativaEntityRepository();

    List<LocalGridTO> list = new ArrayList<LocalGridTO>();
    for (LocalAggregate local : locais) {
      LocalizacaoVO vo = local.getLocalizacao();
      CidadeEntity cidade = cRepository.get(vo.getCidade());
      UnidadeFederativaEntity uf = uRepository.get(cidade.getUnidadeFederativa());
      boolean temPontos = false;
      if (local.getLocalArea() != null) {
        PontoGpsAreaTO mapeamentoLocal = getMapeamentoLocal(local);
        if (mapeamentoLocal.getPontos() != null && mapeamentoLocal.getPontos().size() > 0) {
          temPontos = true;
        }
      }

      // Same per-local lookups as the table rows, but without the country; this carries the state
      // abbreviation and the neighbourhood.
      LocalGridTO to = new LocalGridTO(local.getId().toString(), //
          local.getDescricao(), //
          vo.getEndereco(), //
          vo.getNumero(), //
          vo.getComplemento(), //
          vo.getBairro(), //
          vo.getCep(), //
          cidade.getDescricao(), //
          uf.getSigla(), //
          temPontos ? local.getLocalArea().getPontoGpsArea() : null, //
          (local.getLocalArea() != null) ? local.getLocalArea().getPontoGpsAreaSede() : null,
          temPontos ? local.getLocalArea().getPk() : null, //
          local.isAtivo());

      list.add(to);
    }
    return list;
  }

  public void adicionaComissao(DadosCadastroTO dados, String chave) throws Exception {

    IGetParam getParam = ServiceManager.get(IGetParam.class);
    final int comissaoMaxima = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_COMISSAO_QUANTIDADEMAXIMA, 1000);
    // Counts the commission being added. With 1000 existing and the default maximum of 1000, this
    // gives 1001 and fails the quantity check.
    final int quantidadeComissao = local.getComissoes().size() + 1;

    // The quantity limit is checked only when no chave is given.
    if (chave == null) {
      new EntityValidatorTemplate() {
        @Override
        protected void configure(Object obj) {
          get("comissao_percentualcomissao").add(new ValidarQuantidadeComissao().max(comissaoMaxima)).value(quantidadeComissao);
        }
      }.isValid(null);
    }

    // Required fields are checked on the raw data before conversion. The converted TO is validated
    // again before being stored.
    new ValidaDadosObrigatoriosComissao().isValid(dados);

    ComissaoTO comissao = new ComissaoTO();
    comissao.setChave(chave);
    comissao.toComissaoTO(dados);
    new ValidarDadosComissaoTO().isValid(comissao);
    local.adicionaComissao(comissao);
    listener.atualizaComissoes(getComissoesLocal());
  }

  public void removeComissao(String chave) throws Exception {
    // Fails both when no chave is given and when the chave matches no commission.
    if (chave == null || local.getComissao(chave) == null) {
      throw new LogicException("standard.local.nenhuma.comissao.selecionado");
    }

    ComissaoTO comissao = local.getComissao(chave);

    local.removeComissao(comissao);
    listener.atualizaComissoes(getComissoesLocal());
  }

  public ComissaoTO getComissao(String chave) throws LogicException {
    // A null chave returns null without touching the local.
    return (chave == null) ? null : local.getComissao(chave);
  }

  public DadosCadastroTO getDadosComissao(String comissao) throws Exception {
    // The field definitions are always returned; values are filled in only when the chave matches
    // a commission.
    DadosCadastroTO dados = new DadosCadastroTO(getDado("comissao", null));
    if (comissao != null) {
      ComissaoTO to = local.getComissao(comissao);
      if (to != null) {
        to.toDadosCadastro(dados);
      }
    }
    return dados;
  }

  public List<PermissaoCamposComissaoTO> verificarPermissoesCamposComissao() throws Exception {
    ConfigEntidadeEntityRepository repo = new ConfigEntidadeEntityRepository();
    ConfigEntidadeEntity entity = repo.getEntity("comissao");
    List<PermissaoCamposComissaoTO> retorno = new ArrayList<PermissaoCamposComissaoTO>(0);
    // When no "comissao" configuration exists, an empty list is returned.
    if (entity != null) {
      Iterator<ConfigEntidadeCampoVO> it = entity.getCampos().iterator();
      while (it.hasNext()) {
        ConfigEntidadeCampoVO vo = it.next();
        PermissaoCamposComissaoTO to = new PermissaoCamposComissaoTO();
        to.setNomeCampo(vo.getNomeCampo());
        to.setPermiteCadastrar(vo.isPermiteCadastrar());
        to.setPermiteEditar(vo.isPermiteEditar());
        retorno.add(to);
      }
    }

    return retorno;
  }

  /**
   * Because of type erasure, a wrong target type does not fail here; the ClassCastException
   * surfaces at the caller's assignment.
   */
  @SuppressWarnings("unchecked")
  public static <T> T convertInstanceOfObject(Object o) {
    return (T) o;
  }

}
