/*
 * Serves the user screens: loads paged user, telephone and e-mail lists from the DAOs, keeps the
 * telephone and e-mail rows in grid components between calls, saves or removes those rows, and
 * reports every result through listener delegators instead of return values. The add, cancel, save
 * and remove calls for telephones and e-mails work on whatever the matching list call last put
 * into its grid. Anonymization reads the configured anonymizable fields, groups them by entity
 * name, and applies them to the user's branch links, e-mails, telephones, images and finally the
 * user record. The logged-in user set through setUsuarioLogado is what logarAcessoUsuario records
 * as the reader of a user's data.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.dao.api.IConfigDadoPessoalDAO;
import com.dorrotec.sim3g.dao.api.IDepartamentoDAO;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioEmailDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioFilialDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioImagemDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioTelefoneDAO;
import com.dorrotec.sim3g.dao.api.service.IDadoPessoalAcessoLoggerService;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsConfigEntidade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDEntidade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDTipoIdentificacao_UsuarioCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDUsuarioCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDUsuarioEmailCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDUsuarioFilial_FilialCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDUsuarioFilial_SegmentoCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDUsuarioImagemCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDUsuarioTelefoneCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConfigDadoPessoalTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.IUsuarioFacade;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.email.IUsuarioEmailListener;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.telefone.IUsuarioTelefoneListener;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.listener.IUsuarioListener;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.email.UsuarioEmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.telefone.UsuarioTelefoneTO;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsuarioFacade implements IUsuarioFacade {

	/**
	 * Stays null until setUsuarioLogado is called; logarAcessoUsuario passes it unchanged to the
	 * access logger.
	 */
	private Usuario usuarioLogado;

	/**
	 * Passed as the last argument of IUsuarioDAO.getList in getTOList, matching the UsuarioTO
	 * element type of the list that method returns.
	 */
	@SuppressWarnings("rawtypes")
	private Class clazz = UsuarioTO.class;
	/**
	 * Page size used by the loaders that take no paging arguments: they always ask for rows
	 * starting at offset 0, at most 25 of them.
	 */
	private int defaultRowsPg = 25;

	/**
	 * Each listener is the delegator built by EventDelegatorFactory; the getEventDelegator methods
	 * return these same objects cast to IEventDelegator, so whatever is attached there receives
	 * the atualiza calls made here.
	 */
	private IUsuarioListener listener = EventDelegatorFactory.createEventDelegator(IUsuarioListener.class);
	private IUsuarioEmailListener listenerEmail = EventDelegatorFactory.createEventDelegator(IUsuarioEmailListener.class);
	private IUsuarioTelefoneListener listenerTelefone = EventDelegatorFactory.createEventDelegator(IUsuarioTelefoneListener.class);

	/**
	 * The telephone and e-mail grids hold rows between calls and are the only source for add,
	 * cancel, save and remove; the user grid is built with just the entity class, while the other
	 * two also receive their TO class.
	 */
	private SlickGridComponent<UsuarioTO> slickGrid = new SlickGridComponent<UsuarioTO>(Usuario.class);
	private SlickGridComponent<UsuarioEmailTO> slickGridEmail = new SlickGridComponent<UsuarioEmailTO>(UsuarioEmail.class, UsuarioEmailTO.class);
	private SlickGridComponent<UsuarioTelefoneTO> slickGridTelefone = new SlickGridComponent<UsuarioTelefoneTO>(UsuarioTelefone.class,
			UsuarioTelefoneTO.class);

	/**
	 * Unfiltered first page: the rows go into the user grid, then the count is taken with the same
	 * null filters so it covers every user the list could page through, and the listener gets the
	 * count before the items.
	 */
	public void getList(Long idUsuario) throws Exception {
		List<UsuarioTO> toList = getTOList(idUsuario, null, null, null, null, null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);
		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);

		listener.atualizaCount(dao.getCountUsuario(idUsuario, null, null, null, null, null, null, null));
		listener.atualizaItems(toList);

	}

	/**
	 * Single query path for both getList variants, so the filter arguments reach the DAO in one
	 * fixed order.
	 */
	@SuppressWarnings("unchecked")
	private List<UsuarioTO> getTOList(Long idUsuario, String termo, String nome, String login, Date dataCadastroDe, Date dataCadastroAte,
			Long[] perfilAcesso, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		return dao.getList(idUsuario, termo, nome, login, dataCadastroDe, dataCadastroAte, perfilAcesso, idnAtivo, first, rowsPg, clazz);
	}

	public EventDelegatorFactory.IEventDelegator<IUsuarioListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IUsuarioListener>) listener;
	}

	/**
	 * The same filters feed both the page query and the count, so the count describes the whole
	 * filtered set while the list holds at most rowsPg rows starting at first; this variant sends
	 * the rows to the listener without adding them to the user grid.
	 */
	public void getList(Long idUsuario, String termo, String nome, String login, Date dataCadastroDe, Date dataCadastroAte,
			Long[] perfilAcesso, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		List<UsuarioTO> list = getTOList(idUsuario, termo, nome, login, dataCadastroDe, dataCadastroAte, perfilAcesso, idnAtivo, first, rowsPg);
		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		int count = dao.getCountUsuario(idUsuario,termo, nome, login, dataCadastroDe, dataCadastroAte, perfilAcesso, idnAtivo);
		listener.atualizaCount(count);
		listener.atualizaItems(list);

	}

	/**
	 * The id arrives as text: "42" becomes 42, null becomes 0, and text that is not a number makes
	 * Long.valueOf throw NumberFormatException. The SearchReturn carries both the page rows and
	 * the total count, so one DAO call feeds the grid and both listener updates.
	 */
	public void getTelefonesList(String idUsuario) throws Exception {
		long idUsuarioLong = idUsuario != null ? Long.valueOf(idUsuario) : 0;
		IUsuarioTelefoneDAO dao = (IUsuarioTelefoneDAO) DAOFactory.getDao(UsuarioTelefone.class);
		SearchReturn sr = dao.getUsuarioTelefonelList(idUsuarioLong, null, null, null, null, 0, defaultRowsPg, UsuarioTelefoneTO.class);
		slickGridTelefone.addItens(sr.getList());
		listenerTelefone.atualizaItems(sr.getList());
		listenerTelefone.atualizaCount(sr.getCount().intValue());
	}

	/**
	 * A null idUsuario is sent to the DAO as 0, the same as in the text variant; the filters and
	 * paging go through unchanged.
	 */
	public void getTelefonesList(Long idUsuario, String termo, String operadora, String telefone, Byte[] idnPadrao, int first, int rowsPg)
			throws Exception {
		long idUsuarioLong = idUsuario != null ? Long.valueOf(idUsuario) : 0;
		IUsuarioTelefoneDAO dao = (IUsuarioTelefoneDAO) DAOFactory.getDao(UsuarioTelefone.class);
		SearchReturn sr = dao.getUsuarioTelefonelList(idUsuarioLong, termo, operadora, telefone, idnPadrao, first, rowsPg, UsuarioTelefoneTO.class);
		slickGridTelefone.addItens(sr.getList());
		listenerTelefone.atualizaItems(sr.getList());
		listenerTelefone.atualizaCount(sr.getCount().intValue());
	}

	/**
	 * When the grid already holds a row with this id, the incoming TO takes that row's idUsuario,
	 * which saveTelefone later reads. A default flag of 1 first clears the flag on the grid rows:
	 * with A at 1 and B at 0, adding C at 1 sets A to 0 and writes it back, leaves B alone, and
	 * then adds C with 1.
	 */
	public void addTelefone(UsuarioTelefoneTO to) throws Exception {
		if (slickGridTelefone.getItem(to.getId()) != null) {
			to.setIdUsuario((slickGridTelefone.getItem(to.getId())).getIdUsuario());
		}
		if (to.getIdnPadrao() == 1) {
			alteraPadrao();
		}
		slickGridTelefone.addItem(to);
		listenerTelefone.atualizaItem(to);
	}

	/**
	 * Only rows whose flag is nonzero are touched; each one is set to 0 and passed back through
	 * addItem, so rows already at 0 are not rewritten.
	 */
	private void alteraPadrao() throws Exception {
		List<UsuarioTelefoneTO> usuarioTelefoneTO = slickGridTelefone.getItens();

		for (UsuarioTelefoneTO to : usuarioTelefoneTO) {
			if (to.getIdnPadrao() != 0) {
				to.setIdnPadrao((byte) 0);
				slickGridTelefone.addItem(to);
			}
		}
	}

	/**
	 * Gathers both current and removed grid rows only to find the owning user; when there is at
	 * least one, that user's anonymization user, date and time, the marks anonimizarUsuario sets,
	 * are cleared and persisted before the telephone rows are saved.
	 */
	public void saveTelefone(Long[] ids) throws Exception {
		SlickGridDAO<UsuarioTelefone, UsuarioTelefoneTO> dao = new SlickGridDAO<UsuarioTelefone, UsuarioTelefoneTO>(UsuarioTelefone.class,
				slickGridTelefone);

		List<UsuarioTelefoneTO> itens = ModelUtil.listOrEmptyList(slickGridTelefone.getItens());
		itens.addAll(ModelUtil.listOrEmptyList(slickGridTelefone.getItensRemovidos()));

		if (!itens.isEmpty()) {
			// Only the first row decides which user is updated, so the grid is expected to hold
			// the rows of a single user.
			long idUsuario = itens.get(0).getIdUsuario();
			IUsuarioDAO udao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			Usuario usuario = (Usuario) udao.findByPk(idUsuario);
			usuario.setUsuarioAnonimizacao(null);
			usuario.setDataAnonimizacao(null);
			usuario.setHoraAnonimizacao(null);
			udao.persist(usuario);
		}


		// The SlickGridDAO saves against the same grid it was built with, and the saved and
		// deleted lists read below come from this call.
		dao.save(ids);

		List<UsuarioTelefoneTO> listTO = dao.getSavedSuccessList();
		List<UsuarioTelefoneTO> removidos = dao.getDeletedSuccessList();

		// Listeners hear about failed rows first, then removals, then successfully saved rows.
		listenerTelefone.atualizaItemsError(slickGridTelefone.getItensComErro());
		listenerTelefone.atualizaItemsRemovidos(removidos);
		listenerTelefone.atualizaItems(listTO);

	}

	/**
	 * The cancel command is bound to the telephone listener, so cancelled rows are reported there
	 * rather than to the user listener.
	 */
	public void cancelarTelefone(Long[] ids) throws WSException {
		slickGridTelefone.cancelar(ids, new SlickGridCancelCommand(listenerTelefone));
	}

	/**
	 * The row leaves the grid before the transaction starts, and a rollback does not put it back.
	 * When findByPk finds nothing, the transaction still commits with no change. Only a
	 * WSException triggers the rollback and is rethrown.
	 */
	public void removerTelefone(long id) throws WSException {
		slickGridTelefone.remove(id);
		try {
			DAOFactory.getFactory().beginTransaction();
			IUsuarioTelefoneDAO dao = (IUsuarioTelefoneDAO) DAOFactory.getDao(UsuarioTelefone.class);
			UsuarioTelefone usuarioTelefone = (UsuarioTelefone) dao.findByPk(id);
			if (usuarioTelefone != null) {
				dao.remove(usuarioTelefone);
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (WSException e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	public EventDelegatorFactory.IEventDelegator<IUsuarioTelefoneListener> getEventDelegatorTelefone() {
		return (EventDelegatorFactory.IEventDelegator<IUsuarioTelefoneListener>) listenerTelefone;
	}

	/**
	 * Same flow as getTelefonesList for e-mails: null text becomes 0, the first page of up to 25
	 * rows fills the e-mail grid, and the listener gets items, then count.
	 */
	public void getEmailsList(String idUsuario) throws Exception {
		long idUsuarioLong = idUsuario != null ? new Long(idUsuario) : 0;
		IUsuarioEmailDAO dao = (IUsuarioEmailDAO) DAOFactory.getDao(UsuarioEmail.class);
		SearchReturn sr = dao.getUsuarioEmailList(idUsuarioLong, null, null, null, null, 0, defaultRowsPg, UsuarioEmailTO.class);
		slickGridEmail.addItens(sr.getList());
		listenerEmail.atualizaItems(sr.getList());
		listenerEmail.atualizaCount(sr.getCount().intValue());
	}

	/**
	 * Filtered e-mail page; a null idUsuario is queried as 0, and the rows also replace what the
	 * e-mail grid offers to later add and save calls.
	 */
	public void getEmailsList(Long idUsuario, String termo, String email, String observacao, Byte[] idnPadrao, int first, int rowsPg)
			throws Exception {
		long idUsuarioLong = idUsuario != null ? Long.valueOf(idUsuario) : 0;
		IUsuarioEmailDAO dao = (IUsuarioEmailDAO) DAOFactory.getDao(UsuarioEmail.class);
		SearchReturn sr = dao.getUsuarioEmailList(idUsuarioLong, termo, email, observacao, idnPadrao, first, rowsPg, UsuarioEmailTO.class);
		slickGridEmail.addItens(sr.getList());
		listenerEmail.atualizaItems(sr.getList());
		listenerEmail.atualizaCount(sr.getCount().intValue());
	}

	/**
	 * Unlike addTelefone, an id of 0 skips the grid lookup entirely, so such a row keeps the
	 * idUsuario it arrived with.
	 */
	public void addEmail(UsuarioEmailTO to) throws Exception {
		if (to.getId() != 0) {
			if (slickGridEmail.getItem(to.getId()) != null) {
				to.setIdUsuario((slickGridEmail.getItem(to.getId())).getIdUsuario());
			}
		}
		// A default flag of 1 clears the flag on the other grid e-mails first, in the same way
		// alteraPadrao does for telephones.
		if (to.getIdnPadrao() == 1) {
			alteraPadraoEmail();
		}
		slickGridEmail.addItem(to);
		listenerEmail.atualizaItem(to);
	}

	/**
	 * Resets every nonzero default flag in the e-mail grid to 0 and writes each changed row back
	 * through addItem.
	 */
	private void alteraPadraoEmail() throws Exception {
		List<UsuarioEmailTO> usuarioEmailTO = slickGridEmail.getItens();

		for (UsuarioEmailTO to : usuarioEmailTO) {
			if (to.getIdnPadrao() != 0) {
				to.setIdnPadrao((byte) 0);
				slickGridEmail.addItem(to);
			}
		}
	}

	/**
	 * Mirrors saveTelefone: the owner of the first current or removed e-mail row has its
	 * anonymization marks cleared and persisted, then the selected ids are saved.
	 */
	public void saveEmail(Long[] ids) throws Exception {
		SlickGridCommand command = new SlickGridCommand(slickGridEmail);
		SlickGridDAO<UsuarioEmail, UsuarioEmailTO> dao = new SlickGridDAO<UsuarioEmail, UsuarioEmailTO>(UsuarioEmail.class, slickGridEmail);

		List<UsuarioEmailTO> itens = ModelUtil.listOrEmptyList(slickGridEmail.getItens());
		itens.addAll(ModelUtil.listOrEmptyList(slickGridEmail.getItensRemovidos()));

		if (!itens.isEmpty()) {
			// As with telephones, only the first row's idUsuario picks the user whose
			// anonymization marks are cleared.
			long idUsuario = itens.get(0).getIdUsuario();
			IUsuarioDAO udao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			Usuario usuario = (Usuario) udao.findByPk(idUsuario);
			usuario.setUsuarioAnonimizacao(null);
			usuario.setDataAnonimizacao(null);
			usuario.setHoraAnonimizacao(null);
			udao.persist(usuario);
		}

		dao.save(ids);

		List<UsuarioEmailTO> listTO = dao.getSavedSuccessList();
		List<UsuarioEmailTO> removidos = dao.getDeletedSuccessList();

		// Order of reports: rows with errors, then removed rows, then saved rows.
		listenerEmail.atualizaItemsError(slickGridEmail.getItensComErro());
		listenerEmail.atualizaItemsRemovidos(removidos);
		listenerEmail.atualizaItems(listTO);

	}

	/**
	 * Cancelled e-mail rows are reported through the e-mail listener.
	 */
	public void cancelarEmail(Long[] ids) throws WSException {
		slickGridEmail.cancelar(ids, new SlickGridCancelCommand(listenerEmail));
	}

	/**
	 * The grid removal is not undone by a rollback; a missing persisted row is skipped and the
	 * empty transaction commits; only a WSException rolls back and is rethrown.
	 */
	public void removerEmail(long id) throws WSException {
		slickGridEmail.remove(id);
		try {
			DAOFactory.getFactory().beginTransaction();
			IUsuarioEmailDAO dao = (IUsuarioEmailDAO) DAOFactory.getDao(UsuarioEmail.class);
			UsuarioEmail usuarioEmail = (UsuarioEmail) dao.findByPk(id);
			if (usuarioEmail != null) {
				dao.remove(usuarioEmail);
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (WSException e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	public EventDelegatorFactory.IEventDelegator<IUsuarioEmailListener> getEventDelegatorEmail() {
		return (EventDelegatorFactory.IEventDelegator<IUsuarioEmailListener>) listenerEmail;
	}

	public void atualizarTelefoneEmail() {

	}

	/**
	 * The city combo list is built by CidadeQueryBuilder, passed through
	 * ModelUtil.configureComboToList with both flags set to true, pushed to the user listener, and
	 * the same list is returned.
	 */
	public List<ComboTO> getListCidade() throws DAOException {
		List<UsuarioTO> toList = new ArrayList<UsuarioTO>();

		CidadeQueryBuilder query = new CidadeQueryBuilder();
		List<ComboTO> cidades = ModelUtil.configureComboToList(query.getComboList(), true, true);
		listener.atualizaComboTO(cidades);
		return cidades;

	}

	/**
	 * Finds the report id stored under the anonymization position key of
	 * ERelatorioBISistemaPosicao.
	 */
	private Long buscarIdRelatorioAnonimizacao() throws DAOException {
		IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
		return dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_ENTIDADE_ANONIMIZACAO.getKey());
	}

	/**
	 * Only looks up the report id and hands it to the listener; no data is changed here.
	 */
	@Override
	public void anonimizarDialog() throws DAOException {
		Long idRelatorio = buscarIdRelatorioAnonimizacao();
		listener.anonimizarDialog(idRelatorio);
	}

	/**
	 * Loads every anonymizable field configured for the entities of EWsConfigEntidade.profissional
	 * and runs the per-entity methods, with the user record itself handled last.
	 */
	@Override
	public void anonimizar(Long idUsuario, Long idUsuarioAnonimizador) throws DAOException, ValidationException {
		IConfigDadoPessoalDAO cdpDAO = (IConfigDadoPessoalDAO) DAOFactory.getDao(ConfigDadoPessoal.class);
		IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		
		List<ConfigDadoPessoalTO> camposAnonimizaveis = cdpDAO.buscaCamposAnonimizaveisPorEntidades(
				ConfigDadoPessoalTO.class,
				EWsConfigEntidade.profissional.getEntidades());

		// Separa campos anonimizaveis por entidade
		Map<String, List<ConfigDadoPessoalTO>> camposPorEntidade = new HashMap<String, List<ConfigDadoPessoalTO>>();
		// Groups configs by entity name. For example, (USUARIO, nome), (USUARIO, cep) and
		// (USUARIO_EMAIL, email) give two keys holding 2 and 1 entries. An entity with no configs
		// has no key, so get returns null, which every per-entity method treats as an empty list.
		for (ConfigDadoPessoalTO to : camposAnonimizaveis) {
			List<ConfigDadoPessoalTO> campos = camposPorEntidade.get(to.getNomeWsEntidade());
			if (campos == null) {
				campos = new ArrayList<ConfigDadoPessoalTO>();
				camposPorEntidade.put(to.getNomeWsEntidade(), campos);
			}
			campos.add(to);
		}

		Usuario usuarioParaAnonimizar = (Usuario) usuarioDAO.findByPk(idUsuario);
		Usuario usuarioAnonimizador = (Usuario) usuarioDAO.findByPk(idUsuarioAnonimizador);
		
		// Branch and segment configs travel as two lists because anonimizarUsuarioFilial merges
		// them and applies both to each branch link.
		anonimizarUsuarioFilial(usuarioParaAnonimizar, usuarioAnonimizador, camposPorEntidade.get(EWsLGPDEntidade.USUARIOFILIAL_FILIAL.getNomeEntidade()), camposPorEntidade.get(EWsLGPDEntidade.USUARIOFILIAL_SEGMENTO.getNomeEntidade()));
		
		anonimizarUsuarioEmail(usuarioParaAnonimizar, usuarioAnonimizador, camposPorEntidade.get(EWsLGPDEntidade.USUARIO_EMAIL.getNomeEntidade()));
		anonimizarUsuarioTelefone(usuarioParaAnonimizar, usuarioAnonimizador, camposPorEntidade.get(EWsLGPDEntidade.USUARIOTELEFONE.getNomeEntidade()));
		anonimizarUsuarioImagem(usuarioParaAnonimizar, usuarioAnonimizador, camposPorEntidade.get(EWsLGPDEntidade.USUARIOIMAGEM.getNomeEntidade()));
		// The user method also receives the identification-type configs, which carry the CPF
		// field.
		anonimizarUsuario(usuarioParaAnonimizar, usuarioAnonimizador, camposPorEntidade.get(EWsLGPDEntidade.USUARIO.getNomeEntidade()), camposPorEntidade.get(EWsLGPDEntidade.TIPOIDENTIFICACAO_USUARIO.getNomeEntidade()));
		
	}
	
	/**
	 * The anonymizer and the moment are stamped on the object before any field is checked, but
	 * persist runs only when at least one config is present; with none, the stamped object is left
	 * unsaved by this method. Each config is matched by field name, and a name that matches no
	 * branch changes nothing.
	 */
	@Override
	public void anonimizarUsuario(Usuario usuarioParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis, List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException {
		IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		IDepartamentoDAO dao = (IDepartamentoDAO) DAOFactory.getDao(Departamento.class);
		IPerfilAcessoDAO perfilAcessoDAO = (IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class);
		ICidadeDAO cidadeDAO = (ICidadeDAO) DAOFactory.getDao(Cidade.class);
		
		// Date and time come from the same instant, so a date taken at 14:05:09 stores "14:05:09"
		// as the time.
		Date data = new Date();
		usuarioParaAnonimizar.setDataAnonimizacao(data);
		usuarioParaAnonimizar.setHoraAnonimizacao(new SimpleDateFormat("HH:mm:ss").format(data));
		usuarioParaAnonimizar.setUsuarioAnonimizacao(usuarioAnonimizador);
		
		// A new list is built because listOrEmptyList may return the caller's list, and addAll on
		// it would change the caller's config list.
		List<ConfigDadoPessoalTO> campos = new ArrayList<ConfigDadoPessoalTO>(
				ModelUtil.listOrEmptyList(camposAnonimizaveis));
		campos.addAll(ModelUtil.listOrEmptyList(camposAnonimizaveisTipoIdentificacao));		
		
		if(!ModelUtil.listIsEmpty(campos)){
			for (ConfigDadoPessoalTO to : campos) {
				if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.BAIRRO.getCampo())) {
					usuarioParaAnonimizar.setBairro(StringUtil.getStringAnonimizada());
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.CEP.getCampo())) {
					// CEP, street number and telephone are derived from their current values
					// through getNumeroAnonimizado, while free-text fields get a fresh anonymized
					// string that does not depend on the old value.
					usuarioParaAnonimizar.setCep(StringUtil.getNumeroAnonimizado(usuarioParaAnonimizar.getCep()));
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.CIDADE.getCampo())) {
					// Reference rule used for every linked entity: a configured id of 7 links a
					// new Cidade that carries only PK 7, while a null or 0 id unlinks the city.
					if (to.getIdEntidadeAnonimizacao() != null && to.getIdEntidadeAnonimizacao().compareTo(new Long(0)) != 0) {
						Cidade entidade = new Cidade();
						entidade.setPK(to.getIdEntidadeAnonimizacao());
						usuarioParaAnonimizar.setCidade(entidade);
					}
					else{
						usuarioParaAnonimizar.setCidade(null);
					}
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.COMPLEMENTO.getCampo())) {
					usuarioParaAnonimizar.setComplemento(StringUtil.getStringAnonimizada());
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.DATANASCIMENTO.getCampo())) {
					usuarioParaAnonimizar.setDataNascimento(DateUtil.getDataAnonizada());
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.DEPARTAMENTO.getCampo())) {
					// Department is both a reference and a text field; the reference follows the
					// id-or-null rule and the text is always replaced.
					if (to.getIdEntidadeAnonimizacao() != null && to.getIdEntidadeAnonimizacao().compareTo(new Long(0)) != 0) {
						Departamento entidade = new Departamento();
						entidade.setPK(to.getIdEntidadeAnonimizacao());;
						usuarioParaAnonimizar.setDepartamentoUsuario(entidade);;
					}
					else{
						usuarioParaAnonimizar.setDepartamentoUsuario(null);
					}
					usuarioParaAnonimizar.setDepartamento(StringUtil.getStringAnonimizada());
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.IDNATIVO.getCampo())) {
					// campo mantido sem anonimização
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.IDNPERMITIRINTEGRACAO.getCampo())) {
					// campo mantido sem anonimização
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.LOGRADOURO.getCampo())) {
					usuarioParaAnonimizar.setLogradouro(StringUtil.getStringAnonimizada());
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.CONTAOUTLOOK.getCampo())) {
					usuarioParaAnonimizar.setContaOutlook(StringUtil.getEmailAnonimizada());
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.LOGIN.getCampo())) {
					// The login becomes the user's primary key as text, for example PK 315 gives
					// "315", so it stays distinct for each user.
					usuarioParaAnonimizar.setLogin(String.valueOf(usuarioParaAnonimizar.getPK()));;
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.NOME.getCampo())) {
					usuarioParaAnonimizar.setNome(StringUtil.getStringAnonimizada());
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.NUMEROLOGRADOURO.getCampo())) {
					usuarioParaAnonimizar.setNumeroLogradouro(
							StringUtil.getNumeroAnonimizado(usuarioParaAnonimizar.getNumeroLogradouro()));
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDUsuarioCampo.PERFILACESSO.getCampo())) {
					if (to.getIdEntidadeAnonimizacao() != null && to.getIdEntidadeAnonimizacao().compareTo(new Long(0)) != 0) {
						PerfilAcesso entidade = new PerfilAcesso();
						entidade.setPK(to.getIdEntidadeAnonimizacao());
						usuarioParaAnonimizar.setPerfilAcesso(entidade);
					}
					else{
						usuarioParaAnonimizar.setPerfilAcesso(null);
					}
				} else if (to.getNomeWsEntidadeCampo()
						.equals(EWsLGPDTipoIdentificacao_UsuarioCampo.CPF.getCampo())) {
					usuarioParaAnonimizar.setDocumentoIdentificacao(null);
				}
			}
			usuarioDAO.persist(usuarioParaAnonimizar);
		}
	}

	/**
	 * Runs only when image configs exist; every image of the user is persisted, even when no
	 * config names the IMAGEM field.
	 */
	@Override
	public void anonimizarUsuarioImagem(Usuario usuarioParaAnonimizar, Usuario usuarioAnonimizador,List<ConfigDadoPessoalTO> camposAnonimizaveis) throws DAOException, ValidationException {
		if (!ModelUtil.listIsEmpty(camposAnonimizaveis)) {
			List<UsuarioImagem> usuarioImagemList = usuarioParaAnonimizar.getUsuarioImagemList();
			IUsuarioImagemDAO usuarioImagemDAO = (IUsuarioImagemDAO) DAOFactory.getDao(UsuarioImagem.class);
			if(!ModelUtil.listIsEmpty(usuarioImagemList)){
				for (UsuarioImagem imagem : usuarioImagemList) {
					// Each config is checked against every image, so a matching IMAGEM entry
					// clears the image data of all the user's images.
					for (ConfigDadoPessoalTO to : camposAnonimizaveis) {
						if (to.getNomeWsEntidadeCampo()
								.equals(EWsLGPDUsuarioImagemCampo.IMAGEM.getCampo())) {
							imagem.setImagem(null);
						} 
					}
					usuarioImagemDAO.persist(imagem);
				}	
			}
		}
	}

	/**
	 * Runs only when telephone configs exist; each telephone gets every matching field replaced
	 * and is then persisted, changed or not.
	 */
	@Override
	public void anonimizarUsuarioTelefone(Usuario usuarioParaAnonimizar, Usuario usuarioAnonimizador,List<ConfigDadoPessoalTO> camposAnonimizaveis) throws DAOException, ValidationException {
		if (!ModelUtil.listIsEmpty(camposAnonimizaveis)) {
			List<UsuarioTelefone> usuarioTelefoneList = usuarioParaAnonimizar.getUsuarioTelefoneList();
			IUsuarioTelefoneDAO usuarioTelefoneDAO = (IUsuarioTelefoneDAO) DAOFactory.getDao(UsuarioTelefone.class);
			if(!ModelUtil.listIsEmpty(usuarioTelefoneList)){
				for (UsuarioTelefone telefone : usuarioTelefoneList) {
					for (ConfigDadoPessoalTO to : camposAnonimizaveis) {
						if (to.getNomeWsEntidadeCampo()
								.equals(EWsLGPDUsuarioTelefoneCampo.OPERADORA.getCampo())) {
							telefone.setOperadora(StringUtil.getStringAnonimizada());
						} else if (to.getNomeWsEntidadeCampo()
								.equals(EWsLGPDUsuarioTelefoneCampo.TELEFONE.getCampo())) {
							// The new number is derived from the current one, while the carrier is
							// replaced with a fresh anonymized string.
							telefone.setTelefone(StringUtil.getNumeroAnonimizado(telefone.getTelefone()));
						} 
					}
					usuarioTelefoneDAO.persist(telefone);
				}	
			}
		}
	}

	/**
	 * Runs only when e-mail configs exist; each of the user's e-mails gets a fresh anonymized
	 * address when EMAIL is configured, and every e-mail is persisted.
	 */
	@Override
	public void anonimizarUsuarioEmail(Usuario usuarioParaAnonimizar, Usuario usuarioAnonimizador,List<ConfigDadoPessoalTO> camposAnonimizaveis) throws DAOException, ValidationException {
		if (!ModelUtil.listIsEmpty(camposAnonimizaveis)) {
			List<UsuarioEmail> usuarioEmailList = usuarioParaAnonimizar.getUsuarioEmailList();
			IUsuarioEmailDAO usuarioTelefoneDAO = (IUsuarioEmailDAO) DAOFactory.getDao(UsuarioEmail.class);
			if(!ModelUtil.listIsEmpty(usuarioEmailList)){
				for (UsuarioEmail email : usuarioEmailList) {
					for (ConfigDadoPessoalTO to : camposAnonimizaveis) {
						if (to.getNomeWsEntidadeCampo()
								.equals(EWsLGPDUsuarioEmailCampo.EMAIL.getCampo())) {
							email.setEmail(StringUtil.getEmailAnonimizada());
						}
					}
					usuarioTelefoneDAO.persist(email);
				}	
			}
		}
	}

	/**
	 * Runs when either list has entries; the two are merged, and each branch link gets the local
	 * and segment references replaced by the configured id, or nulled when that id is null or 0,
	 * before being persisted.
	 */
	@Override
	public void anonimizarUsuarioFilial(Usuario usuarioParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveisFilial, List<ConfigDadoPessoalTO> camposAnonimizaveisSegmento) throws DAOException, ValidationException {
		if (!ModelUtil.listIsEmpty(camposAnonimizaveisFilial) || !ModelUtil.listIsEmpty(camposAnonimizaveisSegmento)) {
			List<UsuarioFilial> usuarioFilialList = usuarioParaAnonimizar.getUsuarioFilialList();
			IUsuarioFilialDAO usuarioFilialDAO = (IUsuarioFilialDAO) DAOFactory.getDao(UsuarioFilial.class);
			if(!ModelUtil.listIsEmpty(usuarioFilialList)){
				/* juntando uma lista numa só */
				List<ConfigDadoPessoalTO> campos = new ArrayList<ConfigDadoPessoalTO>(
						ModelUtil.listOrEmptyList(camposAnonimizaveisFilial));
				campos.addAll(ModelUtil.listOrEmptyList(camposAnonimizaveisSegmento));
				
				for (UsuarioFilial usuarioFilial : usuarioFilialList) {
					for (ConfigDadoPessoalTO to : campos) {
						if (to.getNomeWsEntidadeCampo()
								.equals(EWsLGPDUsuarioFilial_FilialCampo.LOCALFILIAL.getCampo())) {
							if (to.getIdEntidadeAnonimizacao() != null && to.getIdEntidadeAnonimizacao().compareTo(new Long(0)) !=0) {
								Local entidade = new Local();
								entidade.setPK(to.getIdEntidadeAnonimizacao());
								usuarioFilial.setLocalFilial(entidade);
							}
							else{
								usuarioFilial.setLocalFilial(null);
							}
						} else if (to.getNomeWsEntidadeCampo()
								.equals(EWsLGPDUsuarioFilial_SegmentoCampo.SEGMENTO.getCampo())) {
							if (to.getIdEntidadeAnonimizacao() != null && to.getIdEntidadeAnonimizacao().compareTo(new Long(0)) != 0) {
								Segmento entidade = new Segmento();
								entidade.setPK(to.getIdEntidadeAnonimizacao());;
								usuarioFilial.setSegmento(entidade);
							}
							else{
								usuarioFilial.setSegmento(null);
							}
						}
					}
					usuarioFilialDAO.persist(usuarioFilial);
				}	
			}
		}
	}
	
	/**
	 * Must be called before logarAcessoUsuario for the log to name a reader; otherwise null is
	 * passed on.
	 */
	public void setUsuarioLogado(Usuario usuario) {
		this.usuarioLogado = usuario;
	}

	/**
	 * The logger service is fetched from ServiceManager on each call rather than kept in a field.
	 */
	private IDadoPessoalAcessoLoggerService getDadoPessoalAcessoLoggerService(){
		return ServiceManager.get(IDadoPessoalAcessoLoggerService.class);
	}
	
	/**
	 * Records that usuarioLogado read the data of the given user id under the USUARIO entity name.
	 */
	@Override
	public void logarAcessoUsuario(long idUsuarioAcessado) throws Exception {
		getDadoPessoalAcessoLoggerService().gravarAcessoLog(usuarioLogado, EWsLGPDEntidade.USUARIO.getNomeEntidade(), idUsuarioAcessado);
		
	}

}
