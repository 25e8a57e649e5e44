/*
 * Manages the configurable dynamic order fields and their fixed options. It lists and pages them,
 * validates and saves a field, removes a field, rearranges the display order, and validates
 * calculated expressions against a set of known variable names. Results go back to callers mainly
 * through three listener delegators, which push counts and items, and less often as return values.
 * The field that getTO or save last handled is kept in campoTO. The option, variable and
 * expression methods read that field, so one of those two calls has to come first. Two grid
 * components hold unsaved edits: one for fields and one for the current field's fixed options.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.api.cadastro.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICampoDAO;
import com.dorrotec.sim3g.dao.api.ICampoTipoDAO;
import com.dorrotec.sim3g.dao.api.IWsConfigCampoDAO;
import com.dorrotec.sim3g.dao.api.IWsConfigCampoOpcaoFixoDAO;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.PedidoCabecalhoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoComplementoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoEntregaCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoResumoCampo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.campo.query.CampoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.facade.IPedidoConfigCampoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.listener.IPedidoConfigCampoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.listener.IPedidoConfigCampoOpcaoFixoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.listener.IPedidoConfigVariavelListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.PedidoConfigCampoOpcaoFixoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.PedidoConfigCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.VariavelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao.PedidoConfigCampoOpcaoFixoValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao.PedidoConfigDescricaoCampoDuplicadaValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao.PedidoConfigDescricaoCampoOpcaoDuplicadaValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao.PedidoConfigIdentificadorCampoDuplicadoValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao.PedidoConfigTamanhoMaximoValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums.EPedidoConfigBuscasCampoDinamico;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums.EPedidoConfigCampoDinamicoContexto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.variaveis.EPedidoEntregaCampos;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.variaveis.EPedidoResumoCampos;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.api.wsconfigcampo.query.WsConfigCampoQueryBuilder;
import com.dorrotec.sim3g.validation.api.entity.WsConfigCampoValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.tokenizer.UnknownFunctionOrVariableException;

public class PedidoConfigCampoFacade implements IPedidoConfigCampoFacade {

	/**
	 * The field that getTO last loaded or save last stored. It is the parent for fixed-option
	 * operations and the field whose id is passed to the variable queries. save also reads its
	 * creation date when the ids match.
	 */
	private PedidoConfigCampoTO campoTO;

	/**
	 * Fixed order variables from the delivery and summary enums. They are filled once in the
	 * constructor and appended to every variable listing and to the names accepted in expressions.
	 */
	private List<VariavelTO> variaveisPedido = new ArrayList<>(0);

	private Usuario usuarioLogado;

	/**
	 * Holds fixed-option rows added or edited in memory. They stay here until
	 * saveWsConfigCampoOpcaoFixo persists them or cancelarWsConfigCampoOpcaoFixo discards them.
	 */
	private SlickGridComponent<PedidoConfigCampoOpcaoFixoTO> slickGridWsConfigCampoOpcaoFixo;

	/**
	 * Holds field rows for the listing. gravar reads its modified items, and alteraOrdem puts the
	 * reordered rows back into it.
	 */
	private SlickGridComponent<PedidoConfigCampoTO> slickGrid;

	private IPedidoConfigCampoOpcaoFixoListener listenerWsConfigCampoOpcaoFixo;

	private IPedidoConfigVariavelListener listenerVariaveis;

	private IPedidoConfigCampoListener listenerCampo;

	/**
	 * Each listener field is created by EventDelegatorFactory. The same object serves as the
	 * listener this class calls and is cast back to IEventDelegator by the getter methods.
	 */
	public PedidoConfigCampoFacade(Usuario usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
		slickGridWsConfigCampoOpcaoFixo = new SlickGridComponent<PedidoConfigCampoOpcaoFixoTO>(WsConfigCampoOpcaoFixo.class, PedidoConfigCampoOpcaoFixoTO.class);
		slickGrid = new SlickGridComponent<>(WsConfigCampo.class);
		listenerWsConfigCampoOpcaoFixo = EventDelegatorFactory.createEventDelegator(IPedidoConfigCampoOpcaoFixoListener.class);
		listenerVariaveis = EventDelegatorFactory.createEventDelegator(IPedidoConfigVariavelListener.class);
		listenerCampo = EventDelegatorFactory.createEventDelegator(IPedidoConfigCampoListener.class);
		variaveisPedido.addAll(EPedidoEntregaCampos.getList());
		variaveisPedido.addAll(EPedidoResumoCampos.getList());
	}

	@Override
	public IEventDelegator<IPedidoConfigCampoListener> getEventDelegatorCampo() {
		return (IEventDelegator<IPedidoConfigCampoListener>) listenerCampo;
	}

	/**
	 * Loads the first page of 25 rows with every filter left null.
	 */
	@Override
	public void getList() throws Exception {
		getList(null, null, null, null, null, null, null, null, null, 0, 25);
	}

	/**
	 * Asks the DAO for one page of fields that match the filters, mapped to PedidoConfigCampoTO.
	 * The page is added to the field grid, and the listener receives the total count and the page
	 * items. Nothing is returned.
	 */
	@Override
	public void getList(String termo, String descricao, String contexto, String identificador, Long[] campoTipo, Long[] campo, Byte[] idnObrigatorio, Byte[] idnAtivo, Byte[] idnExibeRelatorio, int first, int rowsPg)
			throws Exception {

		IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);

		SearchReturn sr = dao.getList(termo, descricao, contexto, identificador, campoTipo, campo, idnObrigatorio, idnAtivo, idnExibeRelatorio, first, rowsPg, PedidoConfigCampoTO.class);

		List<PedidoConfigCampoTO> itens = sr.getList();

		slickGrid.addItens(itens);

		listenerCampo.atualizaCount(sr.getCount().intValue());
		listenerCampo.atualizaItems(itens);

	}

	/**
	 * An id of 0, an id with no row, and a field whose sglEntidade is empty all return without
	 * deleting anything.
	 */
	@Override
	public void remove(long id) throws Exception {
		if (id != 0) {
			WsConfigCampo cmp = (WsConfigCampo) DAOFactory.getDao(WsConfigCampo.class).findByPk(id);
			if (cmp != null) {
				if (!StringUtil.isEmpty(cmp.getSglEntidade())) {
					removeCampo(cmp);
				}
			}
		}
	}

	/**
	 * Deletes every fixed option that points at the field before deleting the field itself. This
	 * order means no option row is left pointing at a removed field. The field row is removed
	 * through the DAO obtained for Campo.
	 */
	private void removeCampo(WsConfigCampo cmp) throws DAOException {
		ICampoDAO daoCampo = (ICampoDAO) DAOFactory.getDao(Campo.class);
		IWsConfigCampoOpcaoFixoDAO daoCof = (IWsConfigCampoOpcaoFixoDAO) DAOFactory.getDao(WsConfigCampoOpcaoFixo.class);
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<>(WsConfigCampoOpcaoFixo.class);
		query.field("wsConfigCampo.idWsConfigCampo", cmp.getIdWsConfigCampo());
		List<WsConfigCampoOpcaoFixo> opcoes = query.getLista();
		for (WsConfigCampoOpcaoFixo opcao : opcoes) {
			daoCof.remove(opcao);
		}
		daoCampo.remove(cmp);
	}

	/**
	 * Decides whether a field may be edited by checking whether any order record uses it. Four IN
	 * subqueries each select the field from one order table (summary, complement, delivery,
	 * header), filtered to this id. Any matching row makes the count non-zero and the answer
	 * false. For example, id 7 referenced only in PedidoEntregaCampo gives a count of 1, so the
	 * result is false. A null id or an id of 0 returns true.
	 */
	@Override
	public boolean permiteEditar(Long id) throws DAOException {

		boolean z = true;

		if (id != null && id != 0) {

			// The OR restriction makes a match in any one of the four IN conditions count the
			// field.
			IQueryBuilder queryWsconfigCampo = new QueryBuilder<>(WsConfigCampo.class, IRestriction.OR);

			queryWsconfigCampo.addProjection("idWsConfigCampo");

			QueryBuilder<IQueryBuilder> queryResumo = new QueryBuilder<>(PedidoResumoCampo.class);
			queryResumo.addProjection("wsConfigCampo");
			queryResumo.field("wsConfigCampo.idWsConfigCampo", id);
			queryWsconfigCampo.in("idWsConfigCampo", queryResumo.getQueryObject());			
			
			QueryBuilder<IQueryBuilder> queryComplemento = new QueryBuilder<>(PedidoComplementoCampo.class);
			queryComplemento.addProjection("wsConfigCampo");
			queryComplemento.field("wsConfigCampo.idWsConfigCampo", id);
			queryWsconfigCampo.in("idWsConfigCampo", queryComplemento.getQueryObject());

			QueryBuilder<IQueryBuilder> queryEntrega = new QueryBuilder<>(PedidoEntregaCampo.class);
			queryEntrega.addProjection("wsConfigCampo");
			queryEntrega.field("wsConfigCampo.idWsConfigCampo", id);
			queryWsconfigCampo.in("idWsConfigCampo", queryEntrega.getQueryObject());

			QueryBuilder<IQueryBuilder> queryCabecalho = new QueryBuilder<>(PedidoCabecalhoCampo.class);
			queryCabecalho.addProjection("wsConfigCampo");
			queryCabecalho.field("wsConfigCampo.idWsConfigCampo", id);
			queryWsconfigCampo.in("idWsConfigCampo", queryCabecalho.getQueryObject());
			
			int countCampo = queryWsconfigCampo.getCount();

			if (countCampo != 0) {
				z = false;
			}

		}

		return z;
	}

	/**
	 * When the incoming TO has the same id as campoTO, the creation date held by the facade
	 * replaces the incoming one. Validation runs before the transaction opens, so a rejected TO
	 * never starts one. campoTO is replaced only after a successful commit. Any failure rolls back
	 * and is rethrown.
	 */
	@Override
	public PedidoConfigCampoTO save(PedidoConfigCampoTO to) throws Exception {

		if (campoTO != null && campoTO.getId() == to.getId()) {
			to.setDataCadastro(campoTO.getDataCadastro());
		}

		validarTO(to);

		try {

			DAOFactory.getFactory().beginTransaction();

			IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);
			WsConfigCampo ent = null;

			// An id of 0 marks a new field. It gets an order number and the logged user as
			// creator. An existing field is loaded first and the TO values are applied onto that
			// entity.
			if (to.getId() == 0) {
				setOrdemValida(to);
				ent = (WsConfigCampo) to.toEntity();
				ent.setUsuarioCadastro(usuarioLogado);
			} else {
				WsConfigCampo ent1 = (WsConfigCampo) dao.findByPk(to.getId());
				ent = (WsConfigCampo) to.toEntity(ent1);
			}

			dao.persist(ent);

			// The generated key and the stored creation date are copied back, so the returned TO
			// matches the persisted row.
			to.setId(ent.getPK());
			to.setDataCadastro(ent.getDataCadastro());

			DAOFactory.getFactory().commitTransaction();

		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}

		campoTO = to;

		return to;
	}

	/**
	 * An ordem of 0 means no position was chosen, and the DAO's next order value is used. Any
	 * non-zero ordem is kept as given.
	 */
	private void setOrdemValida(PedidoConfigCampoTO to) throws DAOException {

		IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);

		if (to.getOrdem() == 0) {
			long ultimaOrdemValida = dao.getProximaOrdem();
			to.setOrdem(ultimaOrdemValida);
		}

	}

	/**
	 * Runs the checks in a fixed order: entity rules, duplicate description within the context,
	 * duplicate identifier, calculated expression, then maximum size. A check that throws stops
	 * the ones after it.
	 */
	private void validarTO(PedidoConfigCampoTO to) throws Exception {
		WsConfigCampo wsConfigCampo = (WsConfigCampo) to.toEntity();
		new WsConfigCampoValidacao().isValid(wsConfigCampo);
		validDescricaoDuplicada(to);
		validIdentificadorDuplicado(to);
		validCampoCalculado(to);
		new PedidoConfigTamanhoMaximoValidacaoLogica().isValid(to);
	}

	/**
	 * Applies only when idnExpressao is 1. The expression must be non-empty and must parse with
	 * exp4j, where only the names from getVariaveis are declared. In "a + b", if b is not in that
	 * set, build() raises UnknownFunctionOrVariableException, which becomes a ValidationException
	 * that names b. Any other parse error is wrapped in IllegalArgumentException.
	 */
	private void validCampoCalculado(PedidoConfigCampoTO to) throws ValidationException {

		if (to.getIdnExpressao() == 1) {
			EntityValidatorTemplate val = new EmptyEntityValidator();
			val.get("expressao").add(new NotEmptyStringValidator()).value(to.getExpressao());
			// The value under test is supplied through value(), so no entity is passed here.
			val.isValid(null);

			try {
				Set<String> variaveis = getVariaveis();

				new ExpressionBuilder(to.getExpressao()).variables(variaveis).build();
			} catch (UnknownFunctionOrVariableException e) {
				ValidationError validator = new ValidationError(null, "expressao", "standard.pedidoconfig.validacao.variavel.nao.existe", null, new Object[] { e.getToken() });
				throw new ValidationException(AppMessages.get("standard.pedidoconfig.validacao.variavel.nao.existe", e.getToken()), validator);
			} catch (Exception e) {
				throw new IllegalArgumentException(e.getMessage(), e);
			}

		}

	}

	/**
	 * Looks for another field (a different idWsConfigCampo) with the same description in the same
	 * context. The context sigla is derived from the TO's idEntidade through the context enum. The
	 * unique result, which may be absent, is handed to the duplicate-description rule.
	 */
	private void validDescricaoDuplicada(PedidoConfigCampoTO to) throws ValidationException, DAOException {
		WsConfigCampoQueryBuilder query = new WsConfigCampoQueryBuilder();
		query.fieldEQ("descricao", to.getDescricao());
		query.fieldEQ("sglEntidade", EPedidoConfigCampoDinamicoContexto.getCampoDinamicoContexto(to.getIdEntidade()).getSgl());
		query.fieldNE("idWsConfigCampo", to.getId());
		new PedidoConfigDescricaoCampoDuplicadaValidacaoLogica().isValid(query.getUniqueResult(false, true, false));
	}

	/**
	 * Unlike the description check, identifier uniqueness is not limited to a context. It covers
	 * every field except the one being saved.
	 */
	private void validIdentificadorDuplicado(PedidoConfigCampoTO to) throws ValidationException, DAOException {
		WsConfigCampoQueryBuilder query = new WsConfigCampoQueryBuilder();
		query.fieldEQ("sglIdentificador", to.getIdentificador());
		query.fieldNE("idWsConfigCampo", to.getId());
		new PedidoConfigIdentificadorCampoDuplicadoValidacaoLogica().isValid(query.getUniqueResult(false, true, false));
	}

	/**
	 * Pages the fixed options of campoTO. A field not yet saved (id 0) is never queried, and the
	 * listener receives a count of 0 and an empty list.
	 */
	@Override
	public void getListWsConfigCampoOpcaoFixo(int first, int rowsPg) throws Exception {

		IWsConfigCampoOpcaoFixoDAO dao = (IWsConfigCampoOpcaoFixoDAO) DAOFactory.getDao(WsConfigCampoOpcaoFixo.class);
		SearchReturn sr = new SearchReturn(new ArrayList<>(0), 0L);

		if (campoTO.getId() != 0) {
			sr = dao.getList(campoTO.getId(), first, rowsPg, PedidoConfigCampoOpcaoFixoTO.class);
		}

		listenerWsConfigCampoOpcaoFixo.atualizaCount(sr.getCount().intValue());
		listenerWsConfigCampoOpcaoFixo.atualizaItems((List<PedidoConfigCampoOpcaoFixoTO>) sr.getList());

	}

	/**
	 * Always replaces campoTO, so later option and variable calls work on this field. A null id or
	 * an id of 0 gives a blank TO for a new field.
	 */
	@Override
	public PedidoConfigCampoTO getTO(Long id) throws DAOException {

		campoTO = new PedidoConfigCampoTO();

		if (id != null && id != 0) {
			WsConfigCampo campo = (WsConfigCampo) DAOFactory.getDao(WsConfigCampo.class).findByPk(id);
			campoTO = new PedidoConfigCampoTO(campo);

		}

		return campoTO;
	}

	@Override
	public IEventDelegator<IPedidoConfigCampoOpcaoFixoListener> getEventDelegatorWsConfigCampoOpcaoFixo() {
		return (IEventDelegator<IPedidoConfigCampoOpcaoFixoListener>) listenerWsConfigCampoOpcaoFixo;
	}

	@Override
	public IEventDelegator<IPedidoConfigVariavelListener> getEventDelegatorWsConfigVariaveis() {
		return (IEventDelegator<IPedidoConfigVariavelListener>) listenerVariaveis;
	}

	@Override
	public List<ComboTO> getListCampoTipo() throws Exception {
		ICampoTipoDAO daoTipoCampo = (ICampoTipoDAO) DAOFactory.getDao(CampoTipo.class);
		return daoTipoCampo.getListCampoTipo();
	}

	/**
	 * Links the option to campoTO and validates the entity. It then checks the stored options of
	 * this field for the same description, excluding the option's own id. Next it checks the rows
	 * still pending in the grid. Passing all checks adds the option to the grid only; it is
	 * persisted later by saveWsConfigCampoOpcaoFixo.
	 */
	@Override
	public void addWsConfigCampoOpcaoFixo(PedidoConfigCampoOpcaoFixoTO to) throws Exception {

		to.setCampo(campoTO.toComboTO());

		new PedidoConfigCampoOpcaoFixoValidacaoLogica().isValid(to.toEntity());

		IWsConfigCampoOpcaoFixoDAO dao = (IWsConfigCampoOpcaoFixoDAO) DAOFactory.getDao(WsConfigCampoOpcaoFixo.class);
		WsConfigCampoOpcaoFixo cof = dao.getWsConfigCamposOpcaoFixoDuplicados(to.getId(), campoTO.getId(), to.getDescricaoOpcaoFixo());

		if (cof != null) {
			new PedidoConfigDescricaoCampoOpcaoDuplicadaValidacaoLogica(to.getDescricaoOpcaoFixo()).isValid(cof);
		}

		WsConfigCampoOpcaoFixo cof1 = (WsConfigCampoOpcaoFixo) to.toEntity();

		// Compares the new option with each unsaved, modified grid row that has a different id.
		// Each check builds the rule from that row's description, so two pending options with the
		// same text are caught before either reaches the database.
		for (Long id : slickGridWsConfigCampoOpcaoFixo.getIdModificados()) {
			PedidoConfigCampoOpcaoFixoTO item = slickGridWsConfigCampoOpcaoFixo.getItem(id);
			if (item.getId() != cof1.getIdWsConfigCampoOpcaoFixo()) {
				new PedidoConfigDescricaoCampoOpcaoDuplicadaValidacaoLogica(item.getDescricaoOpcaoFixo()).isValid(cof1);
			}
		}

		slickGridWsConfigCampoOpcaoFixo.addItem(to);
		listenerWsConfigCampoOpcaoFixo.atualizaItem(to);
	}

	/**
	 * Discards the pending edits for the given ids. The cancel command reports the result to the
	 * option listener.
	 */
	@Override
	public void cancelarWsConfigCampoOpcaoFixo(Long[] ids) throws Exception {
		slickGridWsConfigCampoOpcaoFixo.cancelar(ids, new SlickGridCancelCommand<PedidoConfigCampoOpcaoFixoTO>(listenerWsConfigCampoOpcaoFixo));
	}

	/**
	 * Deletes by key using an entity that carries only the id, inside its own transaction. The
	 * grid and the listener are touched only after the commit succeeds.
	 */
	@Override
	public void removeWsConfigCampoOpcaoFixo(long id) throws Exception {

		try {
			DAOFactory.getFactory().beginTransaction();
			WsConfigCampoOpcaoFixo ent = new WsConfigCampoOpcaoFixo();
			ent.setIdWsConfigCampoOpcaoFixo(id);
			DAOFactory.getDao(WsConfigCampoOpcaoFixo.class).remove(ent);
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}

		// The row is read before it leaves the grid. The listener is notified only when the grid
		// held it.
		PedidoConfigCampoOpcaoFixoTO to = slickGridWsConfigCampoOpcaoFixo.getItem(id);
		slickGridWsConfigCampoOpcaoFixo.remove(id);

		if (to != null) {
			listenerWsConfigCampoOpcaoFixo.atualizaItem(to);
		}

	}

	/**
	 * Persists the pending grid rows for the given ids through SlickGridDAO. The save command
	 * reports the outcome to the option listener.
	 */
	@Override
	public void saveWsConfigCampoOpcaoFixo(Long[] ids) throws Exception {
		SlickGridDAO<WsConfigCampoOpcaoFixo, PedidoConfigCampoOpcaoFixoTO> dao;
		dao = new SlickGridDAO<WsConfigCampoOpcaoFixo, PedidoConfigCampoOpcaoFixoTO>(WsConfigCampoOpcaoFixo.class, slickGridWsConfigCampoOpcaoFixo);
		dao.save(ids, new SlickGridSaveCommand<PedidoConfigCampoOpcaoFixoTO>(listenerWsConfigCampoOpcaoFixo));
	}

	/**
	 * Combines one page of stored variables, queried with campoTO's id, with all fixed order
	 * variables. Ids are renumbered from 0 in that combined order before sorting. With 3 stored
	 * rows and k fixed ones, the ids run 0 to k+2, so they are list positions, not database keys.
	 * The count sent is the size of this combined list.
	 */
	@Override
	public void getListVariaveis(int first, int rowsPg) throws WSException {

		List<VariavelTO> retorno = new ArrayList<>();

		IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);

		SearchReturn sr = new SearchReturn(new ArrayList<>(0), 0L);

		sr = dao.getListVariaveis(first, rowsPg, campoTO.getId(), VariavelTO.class);

		retorno.addAll((List<VariavelTO>) sr.getList());
		retorno.addAll(variaveisPedido);

		for (int i = 0; i < retorno.size(); i++) {
			retorno.get(i).setId(i);
		}

		Collections.sort(retorno);

		listenerVariaveis.atualizaCount(retorno.size());
		listenerVariaveis.atualizaItems(retorno);

	}

	/**
	 * Returns only identifiers, for validCampoCalculado.
	 */
	private Set<String> getVariaveis() throws DAOException {
		Set<String> retorno = new HashSet<>();

		List<VariavelTO> result = new ArrayList<>();

		IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);

		SearchReturn sr = new SearchReturn(new ArrayList<>(0), 0L);

		// Builds the names accepted in expressions. It uses the same query as the listing with
		// first 0 and all counted rows, plus the fixed variables. Duplicate identifiers collapse
		// in the set.
		sr = dao.getListVariaveis(0, 25, campoTO.getId(), VariavelTO.class);
		// If the count is 40 and the first call returned 25 rows, a second call asks for 40 rows
		// from position 0. A count within the first page keeps the first result.
		if(sr.getCount() > sr.getList().size())
		{
			sr = dao.getListVariaveis(0, sr.getCount().intValue(), campoTO.getId(), VariavelTO.class);
		}

		result.addAll((List<VariavelTO>) sr.getList());
		result.addAll(variaveisPedido);

		for (VariavelTO to : result) {
			retorno.add(to.getIdentificador());
		}

		return retorno;
	}

	/**
	 * Built from the enum alone, with no database access.
	 */
	@Override
	public List<ComboTO> getEntidadesVinculadasAoContexto(long idContexto) {
		return EPedidoConfigBuscasCampoDinamico.getComboToList(idContexto);
	}

	/**
	 * Only the active flag is taken from each modified grid row. Every other value comes from the
	 * stored row reloaded by primary key. Each TO then goes through save, with full validation and
	 * its own transaction. If one save fails, the ones before it stay committed and the rest are
	 * not attempted. After the loop, campoTO holds the last field saved. The listener receives the
	 * grid's error rows, an empty removed list and the saved TOs.
	 */
	@Override
	public void gravar(Long[] ids) throws Exception {
		List<PedidoConfigCampoTO> modificados = slickGrid.getModificados();

		Map<Long, Byte> mapModificados = new HashMap<Long, Byte>();
		List<Long> lstPKs = new ArrayList<Long>();
		for (PedidoConfigCampoTO campoTO : modificados) {
			lstPKs.add(campoTO.getId());
			mapModificados.put(campoTO.getId(), campoTO.getIdnAtivo());
		}
		IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);
		List<WsConfigCampo> campoList = dao.findByPkList(lstPKs);

		List<PedidoConfigCampoTO> campoTOList = new ArrayList<PedidoConfigCampoTO>();
		for (WsConfigCampo campo : campoList) {
			PedidoConfigCampoTO to = new PedidoConfigCampoTO(campo);
			Byte idnAtivo = mapModificados.get(to.getId());
			to.setIdnAtivo(idnAtivo);
			campoTOList.add(to);
		}

		for (PedidoConfigCampoTO campoTO : campoTOList) {

			save(campoTO);

		}

		slickGrid.getItens();
		listenerCampo.atualizaItemsError(slickGrid.getItensComErro());
		listenerCampo.atualizaItemsRemovidos(new ArrayList<PedidoConfigCampoTO>());
		listenerCampo.atualizaItems(campoTOList);

	}

	/**
	 * Only records the row in the grid and notifies the listener; nothing is persisted.
	 */
	@Override
	public void add(PedidoConfigCampoTO to) throws WSException {
		slickGrid.addItem(to);
		listenerCampo.atualizaItem(to);
	}

	/**
	 * Discards pending field edits for the given ids. The cancel command notifies the field
	 * listener.
	 */
	@Override
	public void cancelar(Long[] ids) throws WSException {
		slickGrid.cancelar(ids, new SlickGridCancelCommand<PedidoConfigCampoTO>(listenerCampo));

	}

	/**
	 * Reassigns the existing ordem values in the order the fields appear in idsGrid. The i-th
	 * matched field gets the ordem of the i-th loaded entity, in the DAO's return order. If the
	 * DAO returns A(1), B(2), C(3) and the grid is [C, A, B], then C gets 1, A gets 2 and B gets
	 * 3. Ids with no loaded field are skipped. A null or empty array does nothing.
	 */
	@Override
	public void alteraOrdem(Long[] idsGrid) throws Exception {
		List<PedidoConfigCampoTO> itemAtualizados = new ArrayList<PedidoConfigCampoTO>();

		if (idsGrid != null && idsGrid.length != 0) {
			IWsConfigCampoDAO dao = (IWsConfigCampoDAO) DAOFactory.getDao(WsConfigCampo.class);

			List<WsConfigCampo> campoList = dao.getCamposById(idsGrid);

			// Each field at grid position i takes the ordem of the i-th loaded field
			for (int i = 0; i < idsGrid.length; i++) {
				for (WsConfigCampo cp : campoList) {
					if (cp.getPK() == idsGrid[i]) {
						PedidoConfigCampoTO e = new PedidoConfigCampoTO(cp);
						e.setOrdem(campoList.get(itemAtualizados.size()).getOrdem());
						itemAtualizados.add(e);
					}
				}
			}

			// The rows are persisted one by one with no transaction opened in this method. They
			// are then put back into the grid, but no listener is notified.
			for (PedidoConfigCampoTO pccTO : itemAtualizados) {
				dao.persist(pccTO.toEntity());
			}
			slickGrid.addItens(itemAtualizados);

		}
	}

	/**
	 * Only a Campo with this id that is also active (idnAtivo 1) matches. The combo holds the key
	 * as a string, the description and the chave.
	 */
	@Override
	public ComboTO getCampoVinculado(Long idCampo) throws DAOException {
		Campo campo = CampoQueryBuilder.and() //
				.field("idCampo", idCampo) //
				.idnAtivo((byte) 1) //
				.getUniqueResult(false, true, false);

		return new ComboTO(Long.toString(campo.getPK()), campo.getDescricao(), campo.getChave());
	}

}
