/*
 * Backs a grid editor for the ControleFlex entries of one flex id. It filters and pages stored
 * entries into ConfigControleFlexTO rows, and it stages added, edited or removed rows in a
 * SlickGridComponent until save persists them through SlickGridDAO. Results reach the caller
 * through the event-delegating listener rather than return values; getControleFlexTO is the only
 * exception. Before a row is staged, add validates its balances and links, and it can also reject
 * an active duplicate found in the database or among staged rows. gravarValoresDescontos bypasses
 * the grid and writes the discount and surcharge limits straight to the database in its own
 * transaction.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.controleflex.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IControleFlexDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.querybuilder.GrupoParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.facade.IConfigControleFlexFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.listener.IConfigControleFlexListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.to.ConfigControleFlexTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNegativeValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigControleFlexFacade implements IConfigControleFlexFacade {
	/**
	 * Scopes every list query and duplicate check, and is stamped onto each row passed to add.
	 */
	private Long idFlex;
	private IConfigControleFlexListener listener;
	/**
	 * Holds the staged rows between getList, add, remover, cancelar and save; both the grid DAO in
	 * save and the duplicate scan read from it.
	 */
	private SlickGridComponent<ConfigControleFlexTO> slickGridflex;
	/**
	 * Captured once, at construction, from the thread-local user, so the hierarchy restriction
	 * always uses the user who created the facade.
	 */
	private Long idUsuario;

	public ConfigControleFlexFacade(Long idFlex) {
		this.idFlex = idFlex;
	// getEventDelegator later casts this same object to IEventDelegator, so the factory's proxy
	// must implement that interface as well.
	listener = EventDelegatorFactory.createEventDelegator(IConfigControleFlexListener.class);
		slickGridflex = new SlickGridComponent<ConfigControleFlexTO>(ControleFlex.class, ConfigControleFlexTO.class);
		// Requires a user bound to the constructing thread.
		idUsuario = Sim3gThreadLocal.getUsuario().getPK();
	}

	public EventDelegatorFactory.IEventDelegator<IConfigControleFlexListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IConfigControleFlexListener>) listener;
	}

	public void getList() throws Exception {
		// Loads the first page with no filters: row offset 0 and 25 rows.
		getList(null, null, null, null, null, null, null, null, null, null, 0, 25, null, null);
	}

	public void getList(Long[] unidade, Long[] profissional, Long[] cliente, Long[] local,
			Long[] grupoProduto, BigDecimal saldoDisponivelDe, BigDecimal saldoDisponivelAte, BigDecimal saldoInicialDe,
			BigDecimal saldoInicialAte, Byte[] idnAtivo, Integer first, Integer rowsPg, String termo, Long[] grupoParceiro) throws Exception {
		// Every filter below is added to this AND query, which is already limited to idFlex, so
		// all given filters must match together.
		ControleFlexQueryBuilder query = new ControleFlexQueryBuilder(IRestriction.AND).flex(idFlex);

		if (!StringUtil.isEmpty(termo)) {
			query.descricao(termo, false);
		}

		// An empty array is treated like null and adds no restriction; copying it into a set drops
		// repeated ids.
		if (unidade != null && unidade.length > 0) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(unidade));
			query.in("localFilial.idLocal", ids);
		}
		if (local != null && local.length > 0) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(local));
			query.in("local.idLocal", ids);
		}

		// With the hierarchy parameter on, users are limited to a subquery of the current user's
		// hierarchy. A profissional filter adds a second IN on the same path, so a row must
		// satisfy both.
		if (isHierarquia()) {
			UsuarioQueryBuilder usuario = new UsuarioQueryBuilder();
			usuario.hierarquia(idUsuario);
			query.in("usuario.idUsuario", usuario);
		}
		if(profissional != null && profissional.length > 0){
			Set<Long> ids = new HashSet<Long>(Arrays.asList(profissional));
			query.in("usuario.idUsuario", ids);
		}
		if (cliente != null && cliente.length > 0) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(cliente));
			query.in("parceiro.idParceiro", ids);
		}
		if (grupoProduto != null && grupoProduto.length > 0) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(grupoProduto));
			query.in("grupoProduto.idGrupoProduto", ids);
		}
		if (grupoParceiro != null && grupoParceiro.length > 0) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(grupoParceiro));
			query.in("grupoParceiro.idGrupoParceiro", ids);
		}
		// Either bound can be given alone for an open-ended range; the bounds are grouped in a
		// nested AND query.
		if (saldoDisponivelDe != null || saldoDisponivelAte != null) {
			ControleFlexQueryBuilder queryS = ControleFlexQueryBuilder.and();
			if (saldoDisponivelDe != null) {
				queryS.saldoDisponivelDe(saldoDisponivelDe);
			}

			if (saldoDisponivelAte != null) {
				queryS.saldoDisponivelAte(saldoDisponivelAte);
			}
			query.addQuery(queryS);
		}
		// The "saldoInicial" bounds are applied to the saldoFlex criteria.
		if (saldoInicialDe != null || saldoInicialAte != null) {
			ControleFlexQueryBuilder queryS = ControleFlexQueryBuilder.and();
			if (saldoInicialDe != null) {
				queryS.saldoFlexDe(saldoInicialDe);
			}

			if (saldoInicialAte != null) {
				queryS.saldoFlexAte(saldoInicialAte);
			}
			query.addQuery(queryS);
		}
		// Filters only when exactly one state is given. Both states, e.g. {0, 1}, or none shows
		// every row.
		if(idnAtivo != null && idnAtivo.length == 1){
			query.idnAtivo(idnAtivo[0]);
		}
		// Counted before paging, so it is the total number of matches. For example, with 60
		// matches, first 25 and rowsPg 25, the count is 60 and rows 26–50 are loaded.
		Integer count = query.getCount();
		List<ConfigControleFlexTO> retorno = new ArrayList<ConfigControleFlexTO>();
		if (count > 0) {
			query.setFirstResult(first);
			query.setMaxResults(rowsPg);
			List<ControleFlex> lista = query.getLista();

			for (ControleFlex flex : lista) {
				retorno.add(new ConfigControleFlexTO(flex));
			}
		}
		// Loaded rows are registered in the grid so that later edits and save can find them; an
		// empty result is still sent so the view clears.
		slickGridflex.addItens(retorno);
		listener.atualizaCount(count);
		listener.atualizaItems(retorno);
	}

	/**
	 * Persists the staged rows with the given ids. The listener then receives the rows that
	 * failed, the rows removed, and the rows saved, in that order.
	 */
	public void save(Long[] ids) throws Exception {
		SlickGridDAO<ControleFlex, ConfigControleFlexTO> dao = new SlickGridDAO<ControleFlex, ConfigControleFlexTO>(
				ControleFlex.class, slickGridflex);
		dao.save(ids);
		List<ConfigControleFlexTO> listTO = dao.getSavedSuccessList();
		List<ConfigControleFlexTO> removidos = dao.getDeletedSuccessList();

		listener.atualizaItemsError(slickGridflex.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	public void cancelar(Long[] ids) throws WSException {
		// Undoes staged changes for the given ids; the command reports back through the same
		// listener.
		slickGridflex.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	/**
	 * For an existing row (id not 0 and found), the stored discount and surcharge limits overwrite
	 * whatever the grid sent, so those limits change only through gravarValoresDescontos. For a
	 * new row, the available balance starts equal to the initial balance, e.g. 500 and 500.
	 */
	public void add(ConfigControleFlexTO to) throws WSException, ValidationException {
		IControleFlexDAO dao = (IControleFlexDAO) DAOFactory.getDao(ControleFlex.class);
		to.setIdFlex(idFlex);
		ControleFlex controleFlex = (ControleFlex) dao.findByPk(to.getId());
		if (to.getId() != 0L && controleFlex != null) {
			to.setPercentualMaximoDesconto(controleFlex.getPercentualMaximoDesconto());
			to.setPercentualMaximoAcrescimo(controleFlex.getPercentualMaximoAcrescimo());
			to.setValorMaximoDesconto(controleFlex.getValorMaximoDesconto());
			to.setValorMaximoAcrescimo(controleFlex.getValorMaximoAcrescimo());
		} else {
			to.setSaldoDisponivel(to.getSaldoInicial());
		}
		// A ValidationException here leaves both the grid and the listener untouched.
		validarControleFlexTO(to);
		slickGridflex.addItem(to);
		listener.atualizaItem(to);
	}

	/**
	 * Both balances are required. The link fields are checked only when none of the five is set;
	 * in that case each of them is flagged, and setting any one of them clears the error.
	 */
	private void validarControleFlexTO(ConfigControleFlexTO to) throws ValidationException, WSException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		val.get("saldoInicial").add(new NotNullValidator()).value(to.getSaldoInicial());
		val.get("saldoDisponivel").add(new NotNullValidator()).value(to.getSaldoDisponivel());

		if (to.getUsuarioTO() == null && to.getParceiroTO() == null & to.getLocalTO() == null
				& to.getLocalFilialTO() == null && to.getGrupoProdutoTO() == null) {
			val.get("usuarioTO").add(new NotNullValidator()).value(to.getUsuarioTO());
			val.get("parceiroTO").add(new NotNullValidator()).value(to.getParceiroTO());
			val.get("localTO").add(new NotNullValidator()).value(to.getLocalTO());
			val.get("localFilialTO").add(new NotNullValidator()).value(to.getLocalFilialTO());
			val.get("grupoProdutoTO").add(new NotNullValidator()).value(to.getGrupoProdutoTO());
		}

		// Balance and link errors are reported before the more costly duplicate check runs.
		val.isValid(null);
		validarDuplicado(to);
	}

	/**
	 * Runs only when the blocking parameter is on (its default is off) and the row is active
	 * (idnAtivo not 0).
	 */
	private void validarDuplicado(ConfigControleFlexTO to) throws WSException, ValidationException {
		boolean duplicado = false;
		boolean validarDuplicado = ServiceManager.get(IGetParam.class).getBoolean(
				"sim3g.cadastro.pedido.flex.controleflex.bloquear.duplicado", false);

		// se a propriedade está ativa
		// e o ControleFlex que se está cadastrando está ativo...
		// verifica se já existe um outro ativo que seja similar, ou seja, um
		// que tenha exatamente os mesmos vínculos de seguimento(usuario/unidade/parceiro/..)
		if (validarDuplicado && to.getIdnAtivo() != 0) {
			// Finds another active row of the same flex whose six links match exactly, where a
			// null link must match a null column. For example, a row with only user 7 collides
			// only with an active row that has user 7 and no other links.
			ControleFlexQueryBuilder query = new ControleFlexQueryBuilder();
			query.setMaxResults(1);
			query.somenteAtivos();
			query.flex(idFlex);
			Set<Long> idSet = new HashSet<Long>();
			// não compara com ele mesmo
			idSet.add(to.getId());
			// Excludes the row's own id, so editing a row does not collide with its stored copy.
			query.not_in("idControleFlex", idSet);

			// não pode existir um com estes mesmos vínculos no DB
			if (to.getUsuarioTO() != null) {
				query.field("usuario.idUsuario", to.getUsuarioTO().getIdLong());
			} else {
				query.fieldIsNull("usuario");
			}
			if (to.getLocalFilialTO() != null) {
				query.field("localFilial.idLocal", to.getLocalFilialTO().getIdLong());
			} else {
				query.fieldIsNull("localFilial");
			}
			if (to.getParceiroTO() != null) {
				query.field("parceiro.idParceiro", to.getParceiroTO().getIdLong());
			} else {
				query.fieldIsNull("parceiro");
			}
			if (to.getLocalTO() != null) {
				query.field("local.idLocal", to.getLocalTO().getIdLong());
			} else {
				query.fieldIsNull("local");
			}
			if (to.getGrupoProdutoTO() != null) {
				query.field("grupoProduto.idGrupoProduto", to.getGrupoProdutoTO().getIdLong());
			} else {
				query.fieldIsNull("grupoProduto");
			}
			if (to.getGrupoParceiroTO() != null) {
				query.field("grupoParceiro.idGrupoParceiro", to.getGrupoParceiroTO().getIdLong());
			} else {
				query.fieldIsNull("grupoParceiro");
			}
			duplicado = query.count() > 0;

			// não pode, no slickgrid, existir um que não seja ele mesmo e ele
			// esteja ativo e com as mesmas características
			if (duplicado == false) {
				List<ConfigControleFlexTO> modificados = slickGridflex.getModificados();
				for (ConfigControleFlexTO modificado : modificados) {
					if (modificado.getId() == to.getId() || modificado.getIdnAtivo() == 0) {
						continue;
					}
					if (equals(modificado.getUsuarioTO(), to.getUsuarioTO())
							&& equals(modificado.getLocalFilialTO(), to.getLocalFilialTO())
							&& equals(modificado.getParceiroTO(), to.getParceiroTO())
							&& equals(modificado.getLocalTO(), to.getLocalTO())
							&& equals(modificado.getGrupoParceiroTO(), to.getGrupoParceiroTO())
							&& equals(modificado.getGrupoProdutoTO(), to.getGrupoProdutoTO())) {
						duplicado = true;
						break;
					}
				}
			}

			if (duplicado) {
				// Feeding null to NotNull validators on all six link fields makes each of them
				// fail with the "flex.duplicado" key, so the duplicate is reported on every link
				// field.
				new EntityValidatorTemplate("flex.duplicado") {
					protected void configure(Object obj) {
						get("usuarioTO").add(new NotNullValidator("flex.duplicado")).value(null);
						get("localTO").add(new NotNullValidator("flex.duplicado")).value(null);
						get("parceiroTO").add(new NotNullValidator("flex.duplicado")).value(null);
						get("localFilialTO").add(new NotNullValidator("flex.duplicado")).value(null);
						get("grupoProdutoTO").add(new NotNullValidator("flex.duplicado")).value(null);
						get("grupoParceiroTO").add(new NotNullValidator("flex.duplicado")).value(null);
					}
				}.isValid(null);
			}
		}
	}

	/**
	 * Compares by id, reading null as 0. For example, 3 and 3 match, null and null match, and null
	 * also matches a combo whose id is 0.
	 */
	private boolean equals(ComboTO to1, ComboTO to2) {
		long idTO1 = 0l;
		long idTO2 = 0l;
		if (to1 != null) {
			idTO1 = to1.getIdLong();
		}
		if (to2 != null) {
			idTO2 = to2.getIdLong();
		}
		return idTO1 == idTO2;
	}

	/**
	 * Only stages the removal; the database changes when save runs.
	 */
	public void remover(long id) throws WSException {
		slickGridflex.remove(id);
	}

	/**
	 * All the combo loaders share the single atualizaComboTO callback, so the caller must track
	 * which request it issued. Each list is sorted by the ComboTO natural order.
	 */
	public void getUsuarioList(String term) throws WSException {
		UsuarioQueryBuilder uQB = new UsuarioQueryBuilder();
		uQB.nome(term, false);
		uQB.somenteAtivos();
		// The hierarchy parameter limits this list in the same way it limits getList.
		if (isHierarquia()) {
			uQB.hierarquia(idUsuario);
		}
		List<ComboTO> cTO = uQB.getComboList();
		Collections.sort(cTO);
		listener.atualizaComboTO(cTO);
	}

	public void getParceiroList(String term) throws WSException {
		// The term is matched against name or matricula and then ANDed with the active-only
		// filter; an empty term lists every active client.
		ClienteQueryBuilder and = ClienteQueryBuilder.and();
		if(!StringUtil.isEmpty(term)){
			ClienteQueryBuilder or = ClienteQueryBuilder.or();
			or.nome(term, false);
			or.matricula(term, false);
			and.add(or);
		}
		List<ComboTO> comboList = and.somenteAtivos().getComboList();
		Collections.sort(comboList);
		listener.atualizaComboTO(comboList);
	}

	public void getLocalList(String term) throws WSException {
		List<ComboTO> comboList = LocalQueryBuilder.and().descricao(term, false).somenteAtivos().getComboList();
		Collections.sort(comboList);
		listener.atualizaComboTO(comboList);

	}

	public void getGrupoProdutoList(String term) throws WSException {
		// Lists only top-level product groups that match the description and are active.
		GrupoProdutoQueryBuilder grupoProdutoSuperiorQuery = GrupoProdutoQueryBuilder.and().descricao(term, false).somenteAtivos();
		// somente grupos sem grupo superior
		grupoProdutoSuperiorQuery.getQueryObject().getGroup().add(
				new Restriction(IRestriction.IS_NULL, "grupoProdutoSuperior", null));
		List<ComboTO> comboList = grupoProdutoSuperiorQuery.getComboList();
		Collections.sort(comboList);
		listener.atualizaComboTO(comboList);
	}

	public void getGrupoParceiroList(String term) throws WSException {
		GrupoParceiroQueryBuilder grupoParceiroQuery = GrupoParceiroQueryBuilder.and().descricao(term, false).somenteAtivos();
		List<ComboTO> comboList = grupoParceiroQuery.getComboList();
		Collections.sort(comboList);
		listener.atualizaComboTO(comboList);
	}

	public void getFilialList(String term) throws WSException {
		// Limits the list to active units that are marked as both company and sales.
		List<ComboTO> comboList = FilialQueryBuilder.and().somenteEmpresa().somenteVenda().somenteAtivos().descricao(
				term, false).getComboList();
		Collections.sort(comboList);
		listener.atualizaComboTO(comboList);
	}

	/**
	 * Unlike the loaders, this returns its result directly instead of notifying the listener.
	 */
	public ControleFlexTO getControleFlexTO(Long idControleFlex) throws WSException {
		IControleFlexDAO cfDao = (IControleFlexDAO) DAOFactory.getDao(ControleFlex.class);
		ControleFlex controleFlex = (ControleFlex) cfDao.findByPk(idControleFlex);
		ControleFlexTO to = new ControleFlexTO(controleFlex);
		return to;
	}

	public IConfigControleFlexListener getListener() {
		return listener;
	}

	public SlickGridComponent<ConfigControleFlexTO> getSlickGridflex() {
		return slickGridflex;
	}

	public Long getIdFlex() {
		return idFlex;
	}

	/**
	 * Read again on every call, so a parameter change affects the next query.
	 */
	public Boolean isHierarquia() throws WSException {
		return ServiceManager.get(IGetParam.class).getBoolean(
				"sim3g.configuracao.pedido.flex.controleflex.considerarhierarquia", false);
	}

	/**
	 * Validates first, then loads the stored row and overwrites only its four limit fields.
	 * Persisting happens in a transaction; on failure the error is logged and rolled back, then
	 * rethrown as WSException.
	 */
	public void gravarValoresDescontos(ControleFlexTO to) throws WSException, ValidationException {
		validarValoresDesconto(to);
		IControleFlexDAO cfDAO = (IControleFlexDAO) DAOFactory.getDao(ControleFlex.class);
		ControleFlex cf = (ControleFlex) cfDAO.findByPk(to.getId());
		cf.setValorMaximoAcrescimo(to.getValorMaximoAcrescimo());
		cf.setValorMaximoDesconto(to.getValorMaximoDesconto());
		cf.setPercentualMaximoAcrescimo(to.getPercentualMaximoAcrescimo());
		cf.setPercentualMaximoDesconto(to.getPercentualMaximoDesconto());
		try {
			DAOFactory.getFactory().beginTransaction();
			cfDAO.persist(cf);
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			Log.getLogger().error(e.getMessage(), e);
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw new WSException(e);
		}
	}

	/**
	 * Both percentages are checked against a maximum of 100 and must not be negative; the two
	 * values only must not be negative.
	 */
	private void validarValoresDesconto(ControleFlexTO to) throws ValidationException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		val.get("percentualMaximoDesconto").add(new RangeDecimalValidator().max(100L)).add(new NotNegativeValidator())
				.value(to.getPercentualMaximoDesconto());
		val.get("percentualMaximoAcrescimo").add(new RangeDecimalValidator().max(100L)).add(new NotNegativeValidator())
				.value(to.getPercentualMaximoAcrescimo());
		val.get("valorMaximoDesconto").add(new NotNegativeValidator()).value(to.getValorMaximoDesconto());
		val.get("valorMaximoAcrescimo").add(new NotNegativeValidator()).value(to.getValorMaximoAcrescimo());
		val.isValid(null);
	}
}
