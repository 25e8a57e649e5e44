package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.departamento;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IDepartamentoDAO;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.departamento.IDepartamentoFacade;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.listener.departamento.IDepartamentoListener;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.departamento.DepartamentoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.departamento.DepartamentoEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Facade for the department grid. Each instance keeps its own grid state and listener, so calls
 * from one screen must reuse the same instance.
 */
public class DepartamentoFacade implements IDepartamentoFacade {

  /** Classe de conversão entre entitie e to. */
  private Class clazz = DepartamentoTO.class;

  /** Quantidade de linhas por página por default. */
  private int defaultRowsPg = 25;

  /** Componente para possibilitar operações no SlickGrid. */
  private SlickGridComponent<DepartamentoTO> slickGrid =
    new SlickGridComponent(Departamento.class);

  /** Listener. */
  private IDepartamentoListener listener =
    EventDelegatorFactory
      .createEventDelegator(IDepartamentoListener.class);

  /** Id Usuário. * */
  private long idUsuario = Sim3gThreadLocal.getUsuario().getPK();

  /**
   * Construtor default.
   *
   * @throws Exception
   *           caso ocorra algum erro.
   */
  public DepartamentoFacade() throws Exception {
    // Field initializers run before this body. They read the user from Sim3gThreadLocal, so
    // construction throws NullPointerException unless the current thread has a user set.
    super();
  }

  /**
   * {@inheritDoc}
   *
   * @see IDepartamentoFacade#getList()
   */
  public void getList() throws Exception {
    /* Pega os dados */
    List<DepartamentoTO> toList = this.getTOList(null, null, null, null, null, null, 0, this.defaultRowsPg, this.clazz);

    /* Adiciona os itens no slick grid */
    this.slickGrid.addItens(toList);

    /* Atualiza o count da pesquisa */
    this.listener.atualizaCount(new DepartamentoEntityRepository().getListCount(null, null, null, null, null, null));

    /* Atualiza a lista de items */
    this.listener.atualizaItems(toList);
  }

  /**
   * {@inheritDoc}
   *
   * @see IDepartamentoFacade#getList(String, String, String, String, Long[], Byte[], int, int)
   */
  public void getList(String termo, String descricao, String observacao, String departamentoSuperior, Long[] profissional, Byte[] idnAtivo,
                        int first, int rowsPg) throws Exception {
    /* Pega os dados */
    List<DepartamentoTO> toList = this.getTOList(termo, descricao, observacao, departamentoSuperior, profissional, idnAtivo, first, rowsPg, DepartamentoTO.class);

    /* Atualiza a lista de items */
    this.listener.atualizaItems(toList);

    /* Atualiza o count da pesquisa */
    this.listener.atualizaCount(new DepartamentoEntityRepository().getListCount(termo, descricao, observacao, departamentoSuperior, profissional, idnAtivo));
  }

  /**
   * Método que pega a lista de TOs de Departamentos.
   *
   * @param termo
   *          Termo a ser pesquisado.
   * @param descricao
   *          Descrição
   * @param observacao
   *          Observação.
   * @param departamentoSuperior
   *          Departamento superior.
   * @param profissional
   *          Profissional.
   * @param idnAtivo
   *          Indicador de ativo.
   * @param first
   *          Primeira linha a ser mostrada.
   * @param rowsPg
   *          Qtd de linhas por página.
   * @param clazz
   *          Classe de conversão entre entitie e to.
   *
   * @return Lista de TO de Departamentos.
   *
   * @throws Exception
   *           Caso ocorra algum erro.
   */
  @SuppressWarnings("unchecked")
  private List<DepartamentoTO> getTOList(String termo, String descricao, String observacao, String departamentoSuperior, Long[] profissional,
                                            Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception {
    // first and rowsPg are passed to the repository as given. The no-argument getList uses 0 and
    // 25.
    return new DepartamentoEntityRepository().getList(	 termo, descricao, observacao, departamentoSuperior, profissional, idnAtivo,
      first, rowsPg, clazz);
  }

  /**
   * {@inheritDoc}
   *
   * @see IDepartamentoFacade#addList(List)
   */
  public List<DepartamentoTO> addList(List<Departamento> departamentos) throws Exception {
    // Each entity is wrapped in a new TO. The same list is both added to the grid and returned. A
    // null argument throws NullPointerException.
    List<DepartamentoTO> listTO = new ArrayList<DepartamentoTO>();

    /* Cria os TOs */
    for (Departamento departamento : departamentos) {
      listTO.add(new DepartamentoTO(departamento));
    }

    /* Adiciona os itens no slick grid */
    this.slickGrid.addItens(listTO);

    return listTO;
  }

  /**
   * {@inheritDoc}
   *
   * @see IDepartamentoFacade#save(Long[])
   */
  public void save(Long[] ids) throws Exception {
    // The listener gets the failed items first, then the deleted ones, then the saved ones.
    SlickGridCommand<DepartamentoTO> command =
      new SlickGridCommand(this.slickGrid);

    /* Cria o DAO de Slick Grid */
    SlickGridDAO<Departamento, DepartamentoTO> dao =
      new SlickGridDAO<Departamento, DepartamentoTO>(
        Departamento.class, command, this.slickGrid);

    /* Salva os dados */
    dao.save(ids);

    /* Pega os TOs para atualizar os registros */
    List<DepartamentoTO> listTO = dao.getSavedSuccessList();
    List<DepartamentoTO> removidos = dao.getDeletedSuccessList();

    /* Atualiza a lista de items com erro do slick grid */
    this.listener.atualizaItemsError(this.slickGrid.getItensComErro());

    /* Atualiza a lista de items */
    this.listener.atualizaItemsRemovidos(removidos);
    this.listener.atualizaItems(listTO);
  }

  /**
   * {@inheritDoc}
   *
   * @see IDepartamentoFacade#remove(Long)
   */
  public void remove(Long id) throws Exception {
    this.slickGrid.remove(id);
  }

  /**
   * {@inheritDoc}
   *
   * @see IDepartamentoFacade#addDepartamento(DepartamentoTO)
   */
  public void addDepartamento(DepartamentoTO departamentoTO) throws Exception {
    // Dependencies must be resolved before the item goes into the grid, so the grid and the
    // listener hold the loaded labels.
    setDependencias(departamentoTO);

    /* Adiciona item no slick grid e atualiza o item no listener */
    this.slickGrid.addItem(departamentoTO);
    this.listener.atualizaItem(departamentoTO);
  }

  /**
   * Setando as dependências.
   *
   * @param departamentoTO
   *          Departamento TO para o qual as dependências serão setadas.
   * @throws WSException
   *           Caso ocorra algum erro.
   */
  private void setDependencias(DepartamentoTO departamentoTO) throws WSException {

    // Labels sent by the client are replaced with values loaded by id. If findByPk returns null,
    // the dereference that follows throws NullPointerException.
    if (departamentoTO.getUsuarioResponsavel() != null) {
      Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(
          departamentoTO.getUsuarioResponsavel().getIdLong());
      departamentoTO.setUsuarioResponsavel(new ComboTO(usuario.getPK(),
          usuario.getNome()));
    }

    if (departamentoTO.getDepartamentoSuperior() != null) {
      Departamento departamentoSuperior = (Departamento) DAOFactory.getDao(
          Departamento.class).findByPk(
              departamentoTO.getDepartamentoSuperior().getIdLong());
      departamentoTO.setDepartamentoSuperior(new ComboTO(departamentoSuperior
          .getPK(), departamentoSuperior.getDescricao()));
    }
  }

  /**
   * {@inheritDoc}
   *
   * @see IDepartamentoFacade#cancelar(Long[])
   */
  public void cancelar(Long[] ids) throws Exception {
    this.slickGrid.cancelar(ids, new SlickGridCancelCommand(this.listener));
  }

  /**
   * {@inheritDoc}
   *
   * @see IDepartamentoFacade#getEventDelegator()
   */
  public EventDelegatorFactory.IEventDelegator<IDepartamentoListener> getEventDelegator() {
    // The cast holds only because the listener field came from createEventDelegator.
    return (EventDelegatorFactory.IEventDelegator<IDepartamentoListener>) this.listener;
  }

  /**
   * Pega lista de departamentos ativos para combo, sem o departamento atual.
   *
   * @param term Termo para efetuar a busca do departamento.
   * @param idDepartamentoAtual Id do departamento atual.
   * @param first Primeira linha a ser mostrada.
   * @param rowsPg Qtd de linhas por página.
   *
   * @throws WSException Caso ocorra algum erro.
   */
  public void getDepartamentoList(String term, String idDepartamentoAtual, int first, int rowsPg) throws WSException {
    IDepartamentoDAO dao = (IDepartamentoDAO) DAOFactory.getDao(Departamento.class);
    // Only departments with indicator 1 are listed, which the method doc calls active.
    Byte[] idnAtivo = new Byte[] { new Byte((byte) 1) };
    // This count covers every active match, including the current department, so it can be one
    // more than the items sent to the combo.
    int count = dao.getCount(term, null, null, null, null, idnAtivo);
    List<DepartamentoTO> list = dao.getList(term, null, null, null, null, idnAtivo, first, rowsPg, this.clazz);
    List<ComboTO> listCombo = new ArrayList<ComboTO>(list.size());

    long idDepartamento = 0L;
    // A null id throws NullPointerException. Empty or non-digit text, including a minus sign,
    // leaves the id at 0. A digit string too large for a long makes Long.valueOf throw
    // NumberFormatException.
    if (!idDepartamentoAtual.isEmpty() && StringUtils.isNumeric(idDepartamentoAtual)) {
      idDepartamento = Long.valueOf(idDepartamentoAtual);
    }

    // Dropping the current department keeps it from being chosen as its own superior.
    for (DepartamentoTO departamento : list) {
      /* Não mostra o próprio nó filho, não deixar que dê um auto-ciclo */
      if (departamento.getId() != idDepartamento) {
        listCombo.add(new ComboTO(departamento.getId(), departamento.getDescricao()));
      }
    }

    this.listener.atualizaComboTO(listCombo);
    this.listener.atualizaCount(count);
  }

  /**
   * Pega lista de usuários.
   *
   * @param term Termo para efetuar a busca do usuário.
   * @param first Primeira linha a ser mostrada.
   * @param rowsPg Qtd de linhas por página.
   *
   * @throws Exception Caso ocorra algum erro.
   */
  public void getUsuarioList(String term, int first, int rowsPg) throws Exception {
    UsuarioQueryBuilder uQB = new UsuarioQueryBuilder();
    uQB.somenteAtivos();

    // A user matches when the name or the login fits the term, and the outer builder also keeps
    // only active users.
    UsuarioQueryBuilder uQBor = UsuarioQueryBuilder.or();
    uQBor.nome(term);
    uQBor.login(term);
    uQB.add(uQBor);

    // The count is taken before pagination, so it is the total number of matches, not the page
    // size.
    int count = uQB.count();
    uQB.paginacao(first, rowsPg);

    this.listener.atualizaComboTO(uQB.getComboList());
    this.listener.atualizaCount(count);
  }
}
