/*
 * Stores search filters for dashboard indicators and turns saved filters into the objects that
 * dashboard screens display. The add methods write a filter and its options. The buscar methods
 * read lookup lists and build DadosFiltroPesquisaTO objects. Each loaded filter is resolved by
 * component code (CH/CB/RB, TX, PS, FD, DD), or by running its SQL through
 * DashboardCacheResultLogic when its type is SQL. The control path is buscarFiltroPesquisaTOList
 * or buscarFiltroPesquisaTOListGlobal, then convertFiltroPesquisa, then convertFilPesqToFilPesqTO,
 * and executeSql for SQL filters. The remaining methods build queries that link dashboard views,
 * indicators and saved filter data.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesqTipoComponenteDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaOpcaoDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaTipoDadoDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.entity.api.enums.ENomeTabelaOrigem;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.DashboardViewFiltroDado;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ECampoUsuarioLogado;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaOpcaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTipoDadoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.DadosFiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardcache.DashboardCacheResultLogic;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.query.DashboardViewQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.query.DashboardViewIndicadorQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.query.FiltroPesquisaQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.util.FiltroPesquisaUtil;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisatipocomponente.model.FiltroPesqTipoComponenteEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisatipodado.model.FiltroPesquisaTipoDadoEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.query.IndicadorQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entity repository for FiltroPesquisa; getDao() is cast to IFiltroPesquisaDAO wherever the filter
 * DAO is needed.
 */
public class FiltroPesquisaEntityRepository extends EntityRepository<FiltroPesquisaEntity> {

	/**
	 * Registers the FiltroPesquisa class and its entity factory with the base repository.
	 */
	public FiltroPesquisaEntityRepository() throws RepositoryException {
		super(FiltroPesquisa.class, new FiltroPesquisaEntityFactory());
	}

	/**
	 * Delegates with a null indicator, so the indicator is left as toFiltroPesquisa sets it.
	 */
	@Override
	public void add(FiltroPesquisaEntity entity) throws ValidationException, WSException {
		add(entity, null);
	}

	/**
	 * Inserts or updates by PK: a missing row is created with the entity's id, and the entity's
	 * fields are copied onto it. A non-null indicador then overrides the indicator. Removed
	 * options are deleted, the remaining options are persisted against the parent, and the parent
	 * is persisted last. The final PK is written back into entity.idFiltroPesquisa.
	 */
	public void add(FiltroPesquisaEntity entity, Indicador indicador) throws ValidationException, WSException {
		IFiltroPesquisaDAO filtroPesquisaDAO = (IFiltroPesquisaDAO) getDao();
		IFiltroPesquisaOpcaoDAO filtroPesquisaOpcaoDAO = (IFiltroPesquisaOpcaoDAO) DAOFactory.getDao(FiltroPesquisaOpcao.class);

		FiltroPesquisa filtroPesquisa = (FiltroPesquisa) filtroPesquisaDAO.findByPk(entity.idFiltroPesquisa);

		boolean isNew = false;

		if (filtroPesquisa == null) {
			filtroPesquisa = new FiltroPesquisa();
			filtroPesquisa.setPK(entity.idFiltroPesquisa);
			isNew = true;
		}

		entity.toFiltroPesquisa(filtroPesquisa);
		if (indicador != null) {
			filtroPesquisa.setIndicador(indicador);
		}

		// A new parent is persisted before its options are handled, so it has a PK before the
		// options are saved pointing at it.
		if (isNew) {
			filtroPesquisaDAO.persist(filtroPesquisa);

			entity.idFiltroPesquisa = filtroPesquisa.getPK();
		}

		// toFiltroPesquisaOpcao refreshes the option list on filtroPesquisa; every option it
		// returns is deleted below.
		List<FiltroPesquisaOpcao> opcoesRemovidos = entity.toFiltroPesquisaOpcao(filtroPesquisa);

		if ((opcoesRemovidos != null) && (opcoesRemovidos.size() > 0)) {

			FiltroPesquisaOpcao opcao;

			// The update clause runs after each next(), so each returned option is removed exactly
			// once; the loop body only advances the iterator.
			for (Iterator<FiltroPesquisaOpcao> it = opcoesRemovidos.iterator(); it.hasNext(); filtroPesquisaOpcaoDAO.remove(opcao)) {
				opcao = it.next();

			}
		}

		List<FiltroPesquisaOpcao> opcoesAtualizados = filtroPesquisa.getFiltroPesquisaOpcaoList();
		if ((opcoesAtualizados != null) && (opcoesAtualizados.size() > 0)) {

			FiltroPesquisaOpcao opcao;

			// The body sets the parent before the update clause persists the option, so every
			// option is stored with its filter reference.
			for (Iterator<FiltroPesquisaOpcao> it = opcoesAtualizados.iterator(); it.hasNext(); filtroPesquisaOpcaoDAO.persist(opcao)) {
				opcao = it.next();
				opcao.setFiltroPesquisa(filtroPesquisa);
			}
		}

		// Persisted again for both new and existing rows so the copied fields and the option list
		// are saved; the PK is then copied back to the entity.
		filtroPesquisaDAO.persist(filtroPesquisa);

		entity.idFiltroPesquisa = filtroPesquisa.getPK();
	}

	/**
	 * Loads every FiltroPesquisaTipoDado with an unrestricted query and maps each to a TO with id,
	 * description and code; a null DAO result gives an empty list.
	 */
	public List<FiltroPesquisaTipoDadoTO> buscarFiltroPesquisaTipoDadoTOList() throws WSException {
		IFiltroPesquisaTipoDadoDAO dao = (IFiltroPesquisaTipoDadoDAO) DAOFactory.getDao(FiltroPesquisaTipoDado.class);
		QueryBuilder query = new QueryBuilder(FiltroPesquisaTipoDado.class);

		List<FiltroPesquisaTipoDado> list = dao.execute(query.getQueryObject());

		List<FiltroPesquisaTipoDadoTO> retorno = new ArrayList<FiltroPesquisaTipoDadoTO>();

		if (list != null) {
			FiltroPesquisaTipoDado tipoDado;
			FiltroPesquisaTipoDadoTO to;
			for (Iterator<FiltroPesquisaTipoDado> it = list.iterator(); it.hasNext(); retorno.add(to)) {
				tipoDado = it.next();
				to = new FiltroPesquisaTipoDadoTO();
				to.setId(tipoDado.getPK());
				to.setDescricao(tipoDado.getDescricao());
				to.setSglTipoDado(tipoDado.getSglTipoDado());
			}
		}

		return retorno;
	}

	/**
	 * Builds combo entries with id = PK and label = the component's sglTipoDado; returns an empty
	 * list when the DAO returns null.
	 */
	public List<ComboTO> buscarSglTipoComponenteList() throws WSException {
		IFiltroPesqTipoComponenteDAO dao = (IFiltroPesqTipoComponenteDAO) DAOFactory.getDao(FiltroPesqTipoComponente.class);
		List<FiltroPesqTipoComponente> list = dao.getList();

		List<ComboTO> retorno = new ArrayList<ComboTO>();

		if (list != null) {
			FiltroPesqTipoComponente tc;
			for (Iterator<FiltroPesqTipoComponente> it = list.iterator(); it.hasNext(); retorno.add(new ComboTO(tc.getPK(), tc.getSglTipoDado())))
				tc = it.next();
		}

		return retorno;
	}

	/**
	 * Returns null for a null or unsaved identity, or when no row has that PK; otherwise returns
	 * the component's code.
	 */
	public String buscarSglTipoComponente(Identity<FiltroPesqTipoComponenteEntity> tipoComponente) throws WSException {
		String s = null;
		if ((tipoComponente != null) && (!tipoComponente.isNew())) {
			IFiltroPesqTipoComponenteDAO dao = (IFiltroPesqTipoComponenteDAO) DAOFactory.getDao(FiltroPesqTipoComponente.class);

			FiltroPesqTipoComponente tc = (FiltroPesqTipoComponente) dao.findByPk(tipoComponente.longValue());

			if (tc != null) {
				s = tc.getSglTipoDado();
			}
		}
		return s;
	}

	/**
	 * Same lookup as buscarSglTipoComponente, but against FiltroPesquisaTipoDado.
	 */
	public String buscarSglTipoDado(Identity<FiltroPesquisaTipoDadoEntity> tipoDado) throws WSException {
		String s = null;
		if ((tipoDado != null) && (!tipoDado.isNew())) {
			IFiltroPesquisaTipoDadoDAO dao = (IFiltroPesquisaTipoDadoDAO) DAOFactory.getDao(FiltroPesquisaTipoDado.class);

			FiltroPesquisaTipoDado tc = (FiltroPesquisaTipoDado) dao.findByPk(tipoDado.longValue());

			if (tc != null) {
				s = tc.getSglTipoDado();
			}
		}
		return s;
	}

	/**
	 * Uses isBuscarList = false, so PS filters do not load their source-table rows.
	 */
	public List<DadosFiltroPesquisaTO> buscarFiltroPesquisaTOList(Identity<IndicadorAggregate> indicador, Long idUsuarioLogado) throws WSException {
		return buscarFiltroPesquisaTOList(indicador, false, idUsuarioLogado);
	}

	/**
	 * Resolves the user-bound parameter, then hands the SQL to DashboardCacheResultLogic with a
	 * fresh empty map and list. When isDadosUsuario is false, the field name and value stay null.
	 * The timeout flag is true only when the indicator's IdnTimeoutSQL equals 1.
	 */
	private List<Map<String, Object>> executeSql(String sql, boolean isDadosUsuario, String nomeParametroUsuario, String campoUsuario, Usuario usuarioLogado,
			Conexao conexao, IndicadorTO indicadorTO) throws Exception {
		IIndicadorDAO indicadorDAO = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);

		String nomeCampo = null;
		Object o = null;

		if (isDadosUsuario) {
			if (campoUsuario != null) {
				// The stored field name is upper-cased before lookup, so "abc" resolves the
				// constant ABC. An unknown name makes valueOf throw IllegalArgumentException,
				// which the caller wraps in WSException.
				ECampoUsuarioLogado campoUsuarioLogado = ECampoUsuarioLogado.valueOf(campoUsuario.toUpperCase());
				campoUsuarioLogado.setUsuarioLogado(usuarioLogado);
				nomeCampo = campoUsuarioLogado.getCampoName();
				o = campoUsuarioLogado.getCampoValue();
			} else {
				// Without a configured field, the filter binds on idUsuario with the logged user's
				// id; usuarioLogado must be non-null here.
				nomeCampo = "idUsuario";
				o = usuarioLogado.getIdUsuario();
			}
		}

		boolean z = indicadorTO.getIdnTimeoutSQL() == (byte) 1;

		return DashboardCacheResultLogic.retornaResult(indicadorTO, o, nomeCampo, new HashMap(), new ArrayList(), conexao, z, indicadorDAO, true, sql,
				isDadosUsuario, nomeParametroUsuario);
	}

	/**
	 * Loads the indicator's active filters through the filter DAO and converts each one; the final
	 * order comes from the sort in convertFiltroPesquisa.
	 */
	public List<DadosFiltroPesquisaTO> buscarFiltroPesquisaTOList(Identity<IndicadorAggregate> indicador, boolean isBuscarList, Long idUsuarioLogado)
			throws WSException {
		FiltroPesquisaQueryBuilder query = new FiltroPesquisaQueryBuilder();
		query.indicador(indicador.longValue());
		query.somenteAtivos();
		query.ordenar(true);

		IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) getDao();

		List<FiltroPesquisa> result = dao.execute(query.getQueryObject());
		return convertFiltroPesquisa(result, isBuscarList, idUsuarioLogado);
	}

	/**
	 * Loads the active global filters of one dashboard view and converts them in the same way as
	 * the indicator filters.
	 */
	public List<DadosFiltroPesquisaTO> buscarFiltroPesquisaTOListGlobal(Long idDashboardView, boolean isBuscarList, Long idUsuarioLogado)
			throws WSException {
		FiltroPesquisaQueryBuilder query = new FiltroPesquisaQueryBuilder();
		query.dashboardView(idDashboardView);
		query.somenteGlobais();
		query.somenteAtivos();

		IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) getDao();

		List<FiltroPesquisa> result = dao.execute(query.getQueryObject());
		return convertFiltroPesquisa(result, isBuscarList, idUsuarioLogado);
	}

	/**
	 * A null list yields an empty result. Otherwise each filter is converted, and the TOs are
	 * sorted by the ordem the converted TO carries. For view-level rows, that ordem comes from the
	 * global filter.
	 */
	private List<DadosFiltroPesquisaTO> convertFiltroPesquisa(List<FiltroPesquisa> filtroPesquisaList, boolean isBuscarList, Long idUsuarioLogado)
			throws WSException {

		List<DadosFiltroPesquisaTO> retorno = new ArrayList<DadosFiltroPesquisaTO>();
		if (filtroPesquisaList != null) {

			Iterator<FiltroPesquisa> it = filtroPesquisaList.iterator();
			while (it.hasNext()) {
				FiltroPesquisa fp = it.next();

				retorno.add(convertFilPesqToFilPesqTO(isBuscarList, idUsuarioLogado, fp));
			}
			// ComparaLongs orders the TOs by the long value that getLong extracts from each
			// element.
			Collections.sort(retorno, new ComparaLongs(new IRetornaLong() {

				public long getLong(Object objeto) {
					DadosFiltroPesquisaTO fp = (DadosFiltroPesquisaTO) objeto;
					return fp.getFiltroPesquisa().getOrdem();
				}
			}));
		}
		return retorno;
	}

	/**
	 * Builds the display TO for one filter. First it switches to the global filter when the row is
	 * a view-level link. It then fills the common fields and fills options or default values by
	 * filter type and component code. Last, it mirrors the options into a ComboTO list.
	 */
	private DadosFiltroPesquisaTO convertFilPesqToFilPesqTO(boolean isBuscarList, Long idUsuarioLogado, FiltroPesquisa fp) throws WSException, DAOException {
		FiltroPesquisaTO fpTO = new FiltroPesquisaTO();
		// This flag is read from the original row, before fp may be replaced by its global filter.
		fpTO.setIdnFiltroVisao(fp.getIdnFiltroVisao() == 1);
		List<FiltroPesquisaOpcaoTO> opcaoList = new ArrayList<FiltroPesquisaOpcaoTO>();
		FiltroPesquisa fpFirst = null;
		// A view-level row (idnFiltroVisao == 1) takes all its data from its global filter;
		// fpFirst keeps the original row so its indicator can be used as a fallback.
		if (fp.getIdnFiltroVisao() == 1) {
			fpFirst = fp;
			fp = fp.getFiltroPesquisaGlobal();
		}
		fpTO.setIdFiltroPesquisa(fp.getPK());
		fpTO.setDescricao(fp.getDescricao());
		fpTO.setNomeParametro(fp.getNomeParametro());
		fpTO.setInstrucaoWhere(fp.getInstrucaoWhere());
		fpTO.setOrdem(fp.getOrdem());
		if (fp.getIndicador() != null) {
			// The indicator id is sent as text; filters with no indicator send null.
			fpTO.setIdIndicador(String.valueOf(fp.getIndicador().getPK()));
		} else {
			fpTO.setIdIndicador(null);
		}
		String tipoFiltro = fp.getSglTipoFiltro();
		fpTO.setSglTipoFiltro(tipoFiltro);
		String sglTipoComponente = fp.getFiltroPesqTipoComponente().getSglTipoDado();
		FiltroPesquisaTipoDado tipoDado = fp.getFiltroPesquisaTipoDado();
		String sglTipoDado;
		if (tipoDado != null) {
			sglTipoDado = tipoDado.getSglTipoDado();
		} else {
			sglTipoDado = null;
		}
		String entityName = null;

		// SQL filters load the logged user only when an id is given. They convert the global
		// filter's indicator, or the view-level row's indicator when the global has none. The
		// query runs only if the indicator's connection is active.
		if ((tipoFiltro != null) && (ESglTipoFiltro.SQL.getValue().equals(tipoFiltro))) {
			List<Map<String, Object>> res = null;

			boolean conexaoAtiva;
			try {
				Usuario usuario = null;
				if (idUsuarioLogado != null) {
					IUsuarioDAO daoUsuario = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
					usuario = (Usuario) daoUsuario.findByPk(idUsuarioLogado);
				}
				IndicadorAggregateRepository aggregateRepository = new IndicadorAggregateRepository();
				IndicadorTO indicadorTO;
				if (fp.getIndicador() == null) {
					indicadorTO = aggregateRepository.converter(fpFirst.getIndicador());
				} else {
					indicadorTO = aggregateRepository.converter(fp.getIndicador());
				}
				Conexao conexao = null;
				// A connection id of 0 means the indicator has no connection of its own, and it is
				// treated as active.
				if (indicadorTO.getIdIndicadorConexao() != 0L) {
					IConexaoDAO daoConexao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
					conexao = (Conexao) daoConexao.findByPk(indicadorTO.getIdIndicadorConexao());
					if (conexao.getIdnAtivo() == 1) {
						conexaoAtiva = true;
					} else {
						conexaoAtiva = false;
					}
				} else {
					conexaoAtiva = true;
				}
				if (conexaoAtiva) {
					res = executeSql(new String(fp.getConsultaSQL()), fp.getIdnDadosUsuarioLogado() == 1, fp.getNomeParametroUsuario(),
							fp.getCampoUsuarioLogado(), usuario, conexao, indicadorTO);
				}
			} catch (Exception e) {
				// Every failure is rethrown as WSException; because this catch always throws,
				// conexaoAtiva is definitely assigned in the code below it.
				e.printStackTrace();
				throw new WSException(e);
			}

			// A text box fed by SQL takes the first value from the first result row's map as its
			// default. That value is converted by data type: AF as text, DT through DateUtil, NF
			// as BigDecimal, NI as Long. For example, "42" with NI becomes 42L; non-numeric text
			// under NF or NI throws NumberFormatException.
			if (fp.getFiltroPesqTipoComponente().getSglTipoDado().equals("TX")) {
				if ((conexaoAtiva) && (res != null) && (!res.isEmpty())) {
					Object obj = res.get(0).values().iterator().next();
					String valorPadrao;
					if (obj != null) {
						valorPadrao = obj.toString();
					} else {
						valorPadrao = null;
					}
					String idFiltroPesquisaTipoDado = String.valueOf(tipoDado.getIdFiltroPesquisaTipoDado());
					fpTO.setIdFiltroPesquisaTipoDado(idFiltroPesquisaTipoDado);

					if ("AF".equals(sglTipoDado)) {
						fpTO.setValorPadraoText(valorPadrao);
					} else if ("DT".equals(sglTipoDado)) {
						fpTO.setValorPadraoData(DateUtil.stringToDate(valorPadrao));
					} else if ("NF".equals(sglTipoDado)) {
						fpTO.setValorPadraoDecimal(valorPadrao != null ? new BigDecimal(valorPadrao) : null);
					} else if ("NI".equals(sglTipoDado)) {
						fpTO.setValorPadraoInteiro(valorPadrao != null ? new Long(valorPadrao) : null);
					}
				}
			} else {
				// Other SQL components make one option per row where the key column (campoChave)
				// and the description column (campoDescricao) are both non-null. For example, with
				// valorPadrao "5", the row {ID=5, NOME="A"} and campoChave "ID", the option has
				// valor "5" and is marked as the default.
				if ("PS".equals(sglTipoComponente)) {
					fpTO.setMultiSelecao(fp.getIdnMultiSelecao() == 1);
					fpTO.setValorPadraoTabelaOrigem(fp.getValorPadrao());
				}

				if (res != null) {
					fpTO.setValorPadrao(fp.getValorPadrao());
					for (Map<String, Object> map : res) {
						FiltroPesquisaOpcaoTO opcao = new FiltroPesquisaOpcaoTO();
						Object valor = map.get(fp.getCampoChave());
						Object descricao = map.get(fp.getCampoDescricao());

						if ((valor != null) && (descricao != null)) {
							opcao.setValor(valor.toString());
							opcao.setFiltroDescricaoGrid(descricao.toString());

							if ((fp.getValorPadrao() != null) && (fp.getValorPadrao().equals(valor.toString()))) {
								opcao.setPadrao(true);
							}
							opcaoList.add(opcao);
						}
					}
				}
				// The default value is set whether or not the query ran.
				fpTO.setValorPadrao(fp.getValorPadrao());
			}
		} else if (("CH".equals(sglTipoComponente)) || ("CB".equals(sglTipoComponente)) || ("RB".equals(sglTipoComponente))) {
			List<FiltroPesquisaOpcao> fpoList = fp.getFiltroPesquisaOpcaoList();
			if (fpoList != null) {
				Iterator<FiltroPesquisaOpcao> ot = fpoList.iterator();
				while (ot.hasNext()) {
					FiltroPesquisaOpcao fpo = ot.next();
					FiltroPesquisaOpcaoTO fpoTO = new FiltroPesquisaOpcaoTO();

					fpoTO.setId(String.valueOf(fpo.getPK()));
					fpoTO.setFiltroDescricaoGrid(fpo.getDescricao());
					fpoTO.setValor(fpo.getValor());

					fpoTO.setPadrao(fpo.getIdnPadrao() == 1);
					fpoTO.setOrdem(fpo.getOrdem());

					opcaoList.add(fpoTO);
				}
				Collections.sort(opcaoList);
			}
		} else if ("TX".equals(sglTipoComponente)) {
			String idFiltroPesquisaTipoDado = String.valueOf(tipoDado.getIdFiltroPesquisaTipoDado());
			fpTO.setIdFiltroPesquisaTipoDado(idFiltroPesquisaTipoDado);
			if ("AF".equals(sglTipoDado)) {
				fpTO.setValorPadraoText(fp.getValorPadrao());
			} else if ("DT".equals(sglTipoDado)) {
				// With the use-current-date flag set, the default is the current date and time and
				// the stored string is ignored.
				fpTO.setUtilizarDataCorrente(fp.getIdnUtilizarDataCorrente() == 1);
				fpTO.setValorPadraoData(fpTO.isUtilizarDataCorrente() ? new Date() : DateUtil.stringToDate(fp.getValorPadrao()));
			} else if ("NF".equals(sglTipoDado)) {
				fpTO.setValorPadraoDecimal(fp.getValorPadrao() != null ? new BigDecimal(fp.getValorPadrao()) : null);
			} else if ("NI".equals(sglTipoDado)) {
				fpTO.setValorPadraoInteiro(fp.getValorPadrao() != null ? new Long(fp.getValorPadrao()) : null);
			}
		} else if ("PS".equals(sglTipoComponente)) {
			fpTO.setNomeTabelaOrigem(fp.getNomeTabelaOrigem());
			fpTO.setValorPadraoTabelaOrigem(fp.getValorPadrao());
			fpTO.setMultiSelecao(fp.getIdnMultiSelecao() == 1);

			if (fpTO.getNomeTabelaOrigem() != null) {
				ENomeTabelaOrigem nomeTabela = ENomeTabelaOrigem.getENomeTabelaOrigemPorValor(fpTO.getNomeTabelaOrigem());
				entityName = nomeTabela.getTableClass().getName();

				if (isBuscarList) {
					Class<? extends IPrimaryKey> tableClass = nomeTabela.getTableClass();

					List lista;

					// Partners are limited to the type with code "CLI" when that type exists;
					// otherwise the query has no type restriction.
					if (nomeTabela.getTableClass().getName().equals(Parceiro.class.getName())) {
						ITipoParceiroDAO daoTP = (ITipoParceiroDAO) DAOFactory.getFactory().getDaoByEntity(TipoParceiro.class);
						TipoParceiro tipoParceiro = daoTP.findBySigla("CLI");

						IParceiroConsulta consulta = (IParceiroConsulta) DAOFactory.getFactory().getDaoByEntity(Parceiro.class).criaConsulta();

						if (tipoParceiro != null) {
							consulta.tipoParceiro(tipoParceiro);
						}
						lista = consulta.list();
					} else if (nomeTabela.getTableClass().getName().equals(Usuario.class.getName())) {

						ILoginController loginController = ServiceManager.get(ILoginController.class);

						// The session user takes precedence; idUsuarioLogado is unboxed only when
						// there is no session, so it must then be non-null.
						long idUsuario = loginController.getUsuarioSessao() == null ? idUsuarioLogado.longValue() : loginController.getUsuarioSessao()
								.getUsuarioLogadoTO().getIdUsuario();

						UsuarioQueryBuilder uq = new UsuarioQueryBuilder(IRestriction.AND);
						uq.hierarquia(Long.valueOf(idUsuario));
						uq.somenteAtivos();
						lista = uq.getLista();
					} else if (nomeTabela.getTableClass().getName().equals(Local.class.getName())) {
						QueryBuilder queryTabelaOrigem = new QueryBuilder(tableClass);

						// Locals are restricted to ids that appear in LocalTipoLocal rows whose
						// local type code is "UEM", using a subquery that projects the local.
						QueryObject subQuery = new QueryObject(LocalTipoLocal.class);
						subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoLocal.sglTipoLocal", "UEM"));
						subQuery.addProjection("local");

						queryTabelaOrigem.in("idLocal", subQuery);

						lista = queryTabelaOrigem.getLista();

					} else {
						QueryBuilder queryTabelaOrigem = new QueryBuilder(tableClass);
						lista = queryTabelaOrigem.getLista();
					}

					// Rows become options with an id and a grid description. Partners use their
					// name and id, and users use their name and id. Other tables go through
					// ModelUtil.
					if (IPrimaryKey.class.isAssignableFrom(tableClass)) {

						if (ENomeTabelaOrigem.PARCEIRO.getTableClass().isAssignableFrom(tableClass)) {
							for (int i = 0; i < lista.size(); i++) {
								Parceiro comboTO = (Parceiro) lista.get(i);
								FiltroPesquisaOpcaoTO fpOpcaoTO = new FiltroPesquisaOpcaoTO();
								fpOpcaoTO.setFiltroDescricaoGrid(comboTO.getNomeParceiro());
								fpOpcaoTO.setId(String.valueOf(comboTO.getIdParceiro()));
								opcaoList.add(fpOpcaoTO);
							}
						} else if (ENomeTabelaOrigem.USUARIO.getTableClass().isAssignableFrom(tableClass)) {
							for (int i = 0; i < lista.size(); i++) {
								Usuario comboTO = (Usuario) lista.get(i);
								FiltroPesquisaOpcaoTO fpOpcaoTO = new FiltroPesquisaOpcaoTO();
								fpOpcaoTO.setFiltroDescricaoGrid(comboTO.getNome());
								fpOpcaoTO.setId(String.valueOf(comboTO.getIdUsuario()));
								opcaoList.add(fpOpcaoTO);
							}
						} else {

							List<ComboTO> comboTOList = null;

							// IIdnPadrao is checked first, so a class that implements both
							// interfaces is converted with the default-aware method.
							if (IIdnPadrao.class.isAssignableFrom(tableClass)) {
								comboTOList = ModelUtil.iDescricaoPadraoToComboTO(lista);
							} else if (IDescricao.class.isAssignableFrom(tableClass)) {
								comboTOList = ModelUtil.iDescricaoToComboTO(lista);
							}

							for (int i = 0; i < comboTOList.size(); i++) {
								ComboTO comboTO = comboTOList.get(i);
								FiltroPesquisaOpcaoTO fpOpcaoTO = new FiltroPesquisaOpcaoTO();
								fpOpcaoTO.setFiltroDescricaoGrid(comboTO.getDescricao());
								fpOpcaoTO.setId(comboTO.getId());
								opcaoList.add(fpOpcaoTO);
							}
						}
					}
				}

			}
		} else if ("FD".equals(sglTipoComponente)) {
			fpTO.setFaixaDatade(fp.getDataInicioPadrao());
			fpTO.setFaixaDataate(fp.getDataFimPadrao());
		} else if ("DD".equals(sglTipoComponente)) {
			IDAO dao = DAOFactory.getDao(FiltroPesquisa.class);
			IPrimaryKey pkFiltroPesquisa = dao.findByPk(fpTO.getIdFiltroPesquisa());
			FiltroPesquisaTO tempTO = new FiltroPesquisaTO(pkFiltroPesquisa);
			Date[] dataInicioEFim = FiltroPesquisaUtil.geraDataDinamica(tempTO.getSglFrequencia(), tempTO.getSglPeriodo(), (int) tempTO.getValorFrequencia(),
					tempTO.getDataInicial(), tempTO.isIdnPeriodoAteData());
			fpTO.setFaixaDatade(dataInicioEFim[0]);
			fpTO.setFaixaDataate(dataInicioEFim[1]);
		}

		// The ComboTO copy keeps the option order, using each option's valor as idString and its
		// grid description as the label.
		List<ComboTO> opcaoListTO = new ArrayList<ComboTO>();
		for (FiltroPesquisaOpcaoTO to : opcaoList) {
			ComboTO comboTO = new ComboTO();
			comboTO.setIdString(to.getValor());
			comboTO.setDescricao(to.getFiltroDescricaoGrid());
			opcaoListTO.add(comboTO);
		}

		// The drill-down flag comes from the resolved filter, which is the global one for
		// view-level rows.
		fpTO.setIdnDrillDown(fp.getIdnDrillDown() == (byte) 1);

		DadosFiltroPesquisaTO to = new DadosFiltroPesquisaTO();
		to.setFiltroPesquisa(fpTO);
		to.setSglTipoComponente(sglTipoComponente);
		to.setSglTipoDado(sglTipoDado);
		to.setEntityName(entityName);
		to.setFiltroPesquisaOpcaoList(opcaoList);
		to.setFiltroPesquisaOpcaoListTO(opcaoListTO);
		return to;
	}

	/**
	 * Uses OR, so the result holds both the filters whose ids are in the set and the view-level
	 * rows that point to them as their global filter.
	 */
	public List<FiltroPesquisa> getFiltroPesquisa(Set<Long> idsFiltroPesquisa) throws DAOException {
		FiltroPesquisaQueryBuilder query = FiltroPesquisaQueryBuilder.or();
		query.in("idFiltroPesquisa", idsFiltroPesquisa);
		query.in("filtroPesquisaGlobal.idFiltroPesquisa", idsFiltroPesquisa);
		return query.getLista();
	}

	/**
	 * Returns the ids of indicators linked to the view through DashboardViewIndicador, using the
	 * "indicador" link as the subquery.
	 */
	public Set<Long> getIndicadores(Long idDashboardView) throws DAOException {
		DashboardViewIndicadorQueryBuilder query = new DashboardViewIndicadorQueryBuilder();
		query.dashboardView(idDashboardView);

		IndicadorQueryBuilder queryIndicador = new IndicadorQueryBuilder();
		queryIndicador.in("idIndicador", "indicador", query);
		return queryIndicador.getIds();
	}

	/**
	 * Returns the link rows of one dashboard view, restricted to the given indicator ids.
	 */
	public List<DashboardViewIndicador> getDashboardViewIndicadorList(Set<Long> idsIndicador, Long idDashboardView) throws DAOException {
		DashboardViewIndicadorQueryBuilder query = new DashboardViewIndicadorQueryBuilder();
		query.field("dashboardView.idDashboardView", idDashboardView);
		query.in("indicador.idIndicador", idsIndicador);
		return query.getLista();
	}

	/**
	 * Selects saved filter data for the view/indicator links, matching the byte flag (1 for view
	 * filters, 0 otherwise). A null idUsuario leaves out the user restriction, so rows of all
	 * users are returned. The view ids are copied into a HashSet, so duplicate ids collapse.
	 */
	public List<DashboardViewFiltroDado> getDadosFiltro(List<Long> idsDashboardView, Set<Long> idsIndicador, Long idUsuario, boolean idnFiltroVisao)
			throws DAOException {
		DashboardViewIndicadorQueryBuilder queryDashboardViewIndicador = new DashboardViewIndicadorQueryBuilder();
		queryDashboardViewIndicador.in("dashboardView.idDashboardView", new HashSet(idsDashboardView));
		queryDashboardViewIndicador.in("indicador.idIndicador", idsIndicador);

		QueryBuilder<IQueryBuilder> query = new QueryBuilder(DashboardViewFiltroDado.class);
		query.fieldByObject("idnFiltroVisao", idnFiltroVisao ? (byte) 1 : (byte) 0);
		query.in("dashboardViewIndicador.idDashboardViewIndicador", queryDashboardViewIndicador);

		if (idUsuario != null) {
			query.field("usuario.idUsuario", idUsuario);
		}

		return query.getLista();
	}

	/**
	 * Returns link rows whose indicator and view both fall in the given id collections.
	 */
	public List<DashboardViewIndicador> getDashboardViewIndicador(Set<Long> idsIndicador, List<Long> idsDashboardView) throws DAOException {
		DashboardViewIndicadorQueryBuilder query = new DashboardViewIndicadorQueryBuilder();
		query.in("indicador.idIndicador", idsIndicador);
		query.in("dashboardView.idDashboardView", new HashSet(idsDashboardView));
		return query.getLista();
	}

	/**
	 * Finds the dashboard that owns the given view and returns the ids of all views of that
	 * dashboard, including the given one.
	 */
	public List<Long> getIdsDashboardViewPorDashboardView(Long idDashboardView) throws DAOException {
		DashboardViewQueryBuilder queryView = new DashboardViewQueryBuilder();
		queryView.field("idDashboardView", idDashboardView);
		queryView.addProjection("dashboard");

		DashboardViewQueryBuilder query = new DashboardViewQueryBuilder();
		query.in("dashboard.idDashboard", queryView);
		return new ArrayList(query.getIds());
	}

	/**
	 * Returns the ids of indicators linked to any of the given views, through a subquery that
	 * projects the indicator link.
	 */
	public Set<Long> getIdsIndicadorPorDashboardView(List<Long> idsDashboardView) throws DAOException {
		DashboardViewIndicadorQueryBuilder queryDashboardViewIndicador = new DashboardViewIndicadorQueryBuilder();
		queryDashboardViewIndicador.in("dashboardView.idDashboardView", new HashSet(idsDashboardView));
		queryDashboardViewIndicador.addProjection("indicador");

		IndicadorQueryBuilder query = new IndicadorQueryBuilder();
		query.in("idIndicador", queryDashboardViewIndicador);
		return query.getIds();
	}
}
