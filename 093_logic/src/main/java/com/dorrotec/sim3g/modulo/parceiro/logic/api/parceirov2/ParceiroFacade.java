/*
 * Serves the partner (parceiro) screens: it loads paged partner lists from IParceiroDAO, lets
 * optional traffic-light and icon services decorate the rows, and pushes rows and totals to
 * listeners through an event delegator built in the constructor. Approval and rejection update the
 * partner's ParceiroAprovacao with the current date, time, origin and a situation looked up by
 * sigla, rolling back the transaction on failure. Anonymization starts in anonimizar, which groups
 * the configured anonymizable fields by entity name and hands each group to a per-entity method.
 * Those methods overwrite or detach fields, persist each record they touch, and rewrite or delete
 * dynamic field answers through anonimizarCampoDinamico.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirov2;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ICampoRespostaDAO;
import com.dorrotec.sim3g.dao.api.IConfigDadoPessoalDAO;
import com.dorrotec.sim3g.dao.api.IConjugeDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaEmailDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaTelefoneDAO;
import com.dorrotec.sim3g.dao.api.ILocalCondicaoPagamentoDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ILocalEmailDAO;
import com.dorrotec.sim3g.dao.api.ILocalFilialDAO;
import com.dorrotec.sim3g.dao.api.ILocalSegmentoDAO;
import com.dorrotec.sim3g.dao.api.ILocalTabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.ILocalTelefoneDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoCobrancaDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoLocalDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipologiaDAO;
import com.dorrotec.sim3g.dao.api.IParceiroAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IParceiroGrupoParceiroDAO;
import com.dorrotec.sim3g.dao.api.IParceiroImagemDAO;
import com.dorrotec.sim3g.dao.api.IParceiroTipoParceiroDAO;
import com.dorrotec.sim3g.dao.api.IPessoaFisicaDAO;
import com.dorrotec.sim3g.dao.api.IPessoaJuridicaDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalDAO;
import com.dorrotec.sim3g.dao.api.service.IDadoPessoalAcessoLoggerService;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.Conjuge;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoContato;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsConfigEntidade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDConjugeCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDContatoPessoaCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDEntidade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDLocalCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDParceiroCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDParceiroImagemCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDPessoaFisicaCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDPessoaJuridicaCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDTipoIdentificacao_ConjugeCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDTipoIdentificacao_LocalCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDTipoIdentificacao_PessoaFisicaCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConfigDadoPessoalTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.IParceiroFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.IParceiroListener;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.service.IExibeIconesClienteListagemService;
import com.dorrotec.sim3g.modulo.parceiro.impl.service.IExibeSemaforoClienteListagemService;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.camporesposta.logic.query.CampoRespostaQueryBuilder;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Facade behind IParceiroFacade; holds a grid component and a listener delegator, so the list
 * methods both fill the grid and notify whoever is attached to the delegator.
 */
public class ParceiroFacade implements IParceiroFacade {

	/**
	 * Stored by setUsuarioLogado only; the approval methods take their own usuarioLogado
	 * parameter, which shadows this field inside them.
	 */
	@SuppressWarnings("unused")
	private Usuario usuarioLogado;
	/**
	 * Row type handed to dao.getList in getTOListParceiroSuperior, so that query returns
	 * ParceiroTO rows.
	 */
	private Class clazz = ParceiroTO.class;
	/**
	 * Page size used by the parameterless list loaders; with first = 0 they fetch rows 0 to 24.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Grid component typed on ParceiroTO but built over the Parceiro entity; getList(Long,
	 * boolean) and list() append their first page to it.
	 */
	private SlickGridComponent<ParceiroTO> slickGrid;
	/**
	 * Event delegator for IParceiroListener; every atualizaItems, atualizaCount and
	 * anonimizarDialog call on it goes out to the listeners attached through getEventDelegator.
	 */
	private IParceiroListener listener;

	/**
	 * Both collaborators are created here, so every public method can assume slickGrid and
	 * listener are non-null.
	 */
	public ParceiroFacade() throws Exception {
		slickGrid = new SlickGridComponent<ParceiroTO>(Parceiro.class);
		listener = EventDelegatorFactory.createEventDelegator(IParceiroListener.class);
	}

	/**
	 * Default first load: active partners only, no other filters, first page of defaultRowsPg
	 * rows, and the total count computed with the same filters so paging matches.
	 */
	public void getList(Long idUsuario, boolean isCliente) throws Exception {
		// Single-element filter meaning the situation value 1; passed both to the row query and to
		// the count so the two agree.
		Byte[] idnAtivo = { (byte) 1 };
		List<ParceiroTO> toList = getTOList(idUsuario, isCliente, null, null, idnAtivo, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, 0, defaultRowsPg);
		setCoresSemaforo(toList);
		setCategorias(toList);
		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		// The count takes the same filter arguments as getTOList minus first and rowsPg, so it
		// reports the full match total rather than the page size.
		int size = dao.getCountParceiro(idUsuario, isCliente, null, null, idnAtivo, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null);
		// Only this overload appends rows to slickGrid; the filtered overload below reports to the
		// listener alone.
		slickGrid.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(size);

	}

	/**
	 * Filtered, paged load: runs the row query and the count with the same nineteen filters, lets
	 * the optional services decorate the rows, then notifies the listener with rows first and
	 * total second. first is the row offset and rowsPg the page size.
	 */
	public void getList(Long usuario, boolean isCliente, String termo, String[] tipoPessoa, Byte[] situacao, String razaoSocial, String fantasia,
			Long[] local, String documento, String matricula, String bairro, String logradouro, Long[] uf, Long[] cidade, Long[] situacaoAprovacao,
			Long[] profissional, Long[] classificacao, Long[] situacaoCadastral, Long[] parceiroSuperior, int first, int rowsPg) throws Exception {
		List<ParceiroTO> toList = getTOList(usuario, isCliente, termo, tipoPessoa, situacao, razaoSocial, fantasia, local, documento, matricula, bairro,
				logradouro, uf, cidade, situacaoAprovacao, profissional, classificacao, situacaoCadastral, parceiroSuperior, first, rowsPg);
		setCoresSemaforo(toList);
		setCategorias(toList);
		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		int size = dao.getCountParceiro(usuario, isCliente, termo, tipoPessoa, situacao, razaoSocial, fantasia, local, documento, matricula, bairro,
				logradouro, uf, cidade, situacaoAprovacao, profissional, classificacao, situacaoCadastral, parceiroSuperior);
		// Rows are sent before the count here; slickGrid is not touched in this overload.
		listener.atualizaItems(toList);
		listener.atualizaCount(size);
	}

	/**
	 * Thin wrapper passing every filter straight to IParceiroDAO.getParceiroList, adding
	 * ParceiroTO.class as the row type; the DAO owns the filtering and paging.
	 */
	private List<ParceiroTO> getTOList(Long idUsuario, boolean isCliente, String termo, String[] tipoPessoa, Byte[] situacao, String razaoSocial,
			String fantasia, Long[] local, String documento, String matricula, String bairro, String logradrouro, Long[] uf, Long[] cidade,
			Long[] situacaoAprovacao, Long[] profissional, Long[] classificacao, Long[] situacaoCadastral, Long[] parceiroSuperior, int first, int rowsPg)
			throws Exception {
		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		List<ParceiroTO> list = dao.getParceiroList(idUsuario, isCliente, termo, tipoPessoa, situacao, razaoSocial, fantasia, local, documento, matricula,
				bairro, logradrouro, uf, cidade, situacaoAprovacao, profissional, classificacao, situacaoCadastral, parceiroSuperior, first, rowsPg,
				ParceiroTO.class);
		return list;
	}

	/**
	 * Returns the active approval situations through the DAO's getListAtivos.
	 */
	@Override
	public List buscarTipoSitaucaoAprovacao() throws DAOException {
		ITipoSituacaoAprovacaoDAO dao = (ITipoSituacaoAprovacaoDAO) DAOFactory.getDao(TipoSituacaoAprovacao.class);
		return dao.getListAtivos();
	}

	/**
	 * Marks the partner's existing approval record as approved. The record comes from
	 * buscarParceiroAprovacaoPorParceiro and is dereferenced without a null check, so a partner
	 * with no record makes the method throw and roll back.
	 */
	@Override
	public void aprovar(Usuario usuarioLogado, Long idParceiro, String observacao) throws Exception {
		// Any failure, including the DAO lookups inside buscarSglAmbiente's callers or
		// getTipoSituacaoAprovacao, rolls back the whole transaction before the exception is
		// rethrown unchanged.
		try {
			IParceiroAprovacaoDAO dao = (IParceiroAprovacaoDAO) DAOFactory.getDao(ParceiroAprovacao.class);
			// The date and hour are taken from two separate new Date() calls, so near midnight or
			// a second boundary they can differ by that tick.
			ParceiroAprovacao parceiroAprovacao = dao.buscarParceiroAprovacaoPorParceiro(idParceiro);
			parceiroAprovacao.setDataAprovacao(new Date());
			parceiroAprovacao.setHoraAprovacao(DateUtil.getHora(new Date()));
			parceiroAprovacao.setSglOrigemAprovacao(buscarSglAmbiente());
			// true selects the situation with sigla AP; reprovar passes false for RP.
			parceiroAprovacao.setTipoSituacaoAprovacao(getTipoSituacaoAprovacao(true));
			parceiroAprovacao.setUsuarioAprovador(usuarioLogado);
			parceiroAprovacao.setObservacao(observacao);
			dao.persist(parceiroAprovacao);
		} catch (Exception e) {
			// Rolls back on the factory's current transaction, not just this DAO, so earlier
			// unsaved work in the same transaction is discarded too.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Same steps as aprovar, but the situation is looked up with false, giving sigla RP; the same
	 * null-record and rollback behaviour applies.
	 */
	@Override
	public void reprovar(Usuario usuarioLogado, Long idParceiro, String observacao) throws Exception {
		try {
			IParceiroAprovacaoDAO dao = (IParceiroAprovacaoDAO) DAOFactory.getDao(ParceiroAprovacao.class);
			ParceiroAprovacao parceiroAprovacao = dao.buscarParceiroAprovacaoPorParceiro(idParceiro);
			parceiroAprovacao.setDataAprovacao(new Date());
			parceiroAprovacao.setHoraAprovacao(DateUtil.getHora(new Date()));
			parceiroAprovacao.setSglOrigemAprovacao(buscarSglAmbiente());
			parceiroAprovacao.setTipoSituacaoAprovacao(getTipoSituacaoAprovacao(false));
			parceiroAprovacao.setUsuarioAprovador(usuarioLogado);
			parceiroAprovacao.setObservacao(observacao);
			dao.persist(parceiroAprovacao);
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Fetches the approval situation by sigla through the factory's entity DAO lookup: AP when
	 * aprovado is true, RP when false. The result is returned as the DAO gives it, so a missing
	 * sigla reaches the caller as whatever buscaPorSigla yields.
	 */
	private TipoSituacaoAprovacao getTipoSituacaoAprovacao(boolean aprovado) throws DAOException {
		IDAOFactoryService daoFactory = DAOFactory.getFactory();
		ITipoSituacaoAprovacaoDAO daoSitaucaoAprovacao = (ITipoSituacaoAprovacaoDAO) daoFactory.getDaoByEntity(TipoSituacaoAprovacao.class);
		TipoSituacaoAprovacao tipoSituacaoAprovacaoAprovada = daoSitaucaoAprovacao.buscaPorSigla(aprovado ? "AP" : "RP");
		return tipoSituacaoAprovacaoAprovada;
	}

	/**
	 * Converte a sigla do ambiente ("WEB", "AND") para a origem correspondente.
	 * 
	 * @return sigla de origem da aprovacao
	 */
	private String buscarSglAmbiente() {
		// Reads the running environment's sigla from the service registry on every call.
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		String sglAmbiente = ambiente.getSglAmbiente();
		// WEB maps to EOrigem.WEB and AND to EOrigem.ANDROID; any other sigla is returned
		// unchanged, and a null sigla throws on equals.
		if (sglAmbiente.equals("WEB")) {
			sglAmbiente = EOrigem.WEB.toString();
		} else if (sglAmbiente.equals("AND")) {
			sglAmbiente = EOrigem.ANDROID.toString();
		}
		return sglAmbiente;
	}

	/**
	 * Returns the same delegator object the facade fires events through, cast to IEventDelegator
	 * so callers can attach listeners to it.
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IParceiroListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	/**
	 * Approval variant that tolerates a missing record: it queries ParceiroAprovacao by
	 * parceiro.idParceiro and, if no row exists, does nothing. When several rows match, only the
	 * first returned is updated.
	 */
	@Override
	public void aprovarCliente(Usuario usuarioLogado, Long idParceiro, String observacao) throws Exception {
		try {
			// AND group with one equality on the partner id; QueryObject targets ParceiroAprovacao
			// so execute returns those entities.
			RestrictionGroup restricao = new RestrictionGroup(IRestriction.AND);
			restricao.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro));
			QueryObject query = new QueryObject(ParceiroAprovacao.class, restricao);

			IParceiroAprovacaoDAO aprovacaoDAO = (IParceiroAprovacaoDAO) DAOFactory.getDao(ParceiroAprovacao.class);
			List<?> resultado = aprovacaoDAO.execute(query);
			// Empty result becomes null, which skips the update below instead of failing as
			// aprovar would.
			ParceiroAprovacao parceiroAprovacao = resultado.isEmpty() ? null : (ParceiroAprovacao) resultado.get(0);

			// All fields are set before a single persist, so a failure in the situation lookup
			// leaves nothing half-written once the rollback runs.
			if (parceiroAprovacao != null) {
				parceiroAprovacao.setDataAprovacao(new Date());
				parceiroAprovacao.setHoraAprovacao(DateUtil.getHora(new Date()));
				parceiroAprovacao.setSglOrigemAprovacao(buscarSglAmbiente());
				parceiroAprovacao.setTipoSituacaoAprovacao(getTipoSituacaoAprovacao(true));
				parceiroAprovacao.setUsuarioAprovador(usuarioLogado);
				parceiroAprovacao.setObservacao(observacao);
				aprovacaoDAO.persist(parceiroAprovacao);
			}
		} catch (Exception e) {
			// Same rollback-then-rethrow rule as aprovar; the caller still sees the original
			// exception.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Rejection twin of aprovarCliente: same query, first match only, silent when no record
	 * exists, situation RP.
	 */
	@Override
	public void reprovarCliente(Usuario usuarioLogado, Long idParceiro, String observacao) throws Exception {
		try {
			RestrictionGroup restricao = new RestrictionGroup(IRestriction.AND);
			restricao.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro));
			QueryObject query = new QueryObject(ParceiroAprovacao.class, restricao);
			IParceiroAprovacaoDAO aprovacaoDAO = (IParceiroAprovacaoDAO) DAOFactory.getDao(ParceiroAprovacao.class);
			List<?> resultado = aprovacaoDAO.execute(query);
			ParceiroAprovacao parceiroAprovacao = resultado.isEmpty() ? null : (ParceiroAprovacao) resultado.get(0);

			if (parceiroAprovacao != null) {
				parceiroAprovacao.setDataAprovacao(new Date());
				parceiroAprovacao.setHoraAprovacao(DateUtil.getHora(new Date()));
				parceiroAprovacao.setSglOrigemAprovacao(buscarSglAmbiente());
				parceiroAprovacao.setTipoSituacaoAprovacao(getTipoSituacaoAprovacao(false));
				parceiroAprovacao.setUsuarioAprovador(usuarioLogado);
				parceiroAprovacao.setObservacao(observacao);
				aprovacaoDAO.persist(parceiroAprovacao);
			}
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Direct pass-through to the DAO lookup that aprovar and reprovar also use.
	 */
	public ParceiroAprovacao buscarParceiroAprovacao(Long idParceiro) throws DAOException {
		IParceiroAprovacaoDAO aprovacaoDAO = (IParceiroAprovacaoDAO) DAOFactory.getDao(ParceiroAprovacao.class);
		return aprovacaoDAO.buscarParceiroAprovacaoPorParceiro(idParceiro);
	}

	/**
	 * Lets an optional service colour the rows in place; the list is modified, not replaced.
	 */
	private void setCoresSemaforo(List<ParceiroTO> toList) throws Exception {
		// The lookup with false may yield null, in which case the rows are left without colours
		// and no error is raised.
		IExibeSemaforoClienteListagemService semaforoLogic = ServiceManager.get(IExibeSemaforoClienteListagemService.class, false);
		if (semaforoLogic != null) {
			semaforoLogic.setCoresSemaforo(toList);
		}
	}

	/**
	 * Same optional-service pattern as setCoresSemaforo, here setting icons on each ParceiroTO in
	 * place.
	 */
	private void setCategorias(List<ParceiroTO> toList) throws Exception {
		IExibeIconesClienteListagemService iconesLogic = ServiceManager.get(IExibeIconesClienteListagemService.class,
				false);
		if (iconesLogic != null) {
			iconesLogic.setIconesParceiro(toList);
		}
	}

	/**
	 * Finds the report id registered under the anonymization report position key; anonimizarDialog
	 * forwards it to the listener.
	 */
	private Long buscarIdRelatorioAnonimizacao() throws DAOException {
		IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
		return dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_ENTIDADE_ANONIMIZACAO.getKey());
	}

	/**
	 * Prepares the anonymization dialog: loads the partner, finds the anonymization report id, and
	 * tells the listener whether the partner is a legal entity. Nothing is changed in the data.
	 */
	@Override
	public void anonimizarDialog(Long idParceiro) throws DAOException {
		IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		Parceiro parceiroParaAnonimizar = parceiroDAO.findByPk(idParceiro);

		Long idRelatorio = buscarIdRelatorioAnonimizacao();

		// isPJ is true only when the partner's sglTipoPessoa equals PJ exactly; a null sigla
		// throws here.
		listener.anonimizarDialog(idRelatorio, parceiroParaAnonimizar.getSglTipoPessoa().equals("PJ"));
	}

	/**
	 * Entry point of anonymization. Loads all anonymizable field configs for the parceiro entity
	 * set, buckets them by entity name, then runs the per-entity methods with their buckets. The
	 * partner and the acting user are loaded once and shared by every step.
	 */
	@Override
	public void anonimizar(Long idParceiro, Long idUsuarioAnonimizador) throws DAOException, ValidationException {
		IConfigDadoPessoalDAO cdpDAO = (IConfigDadoPessoalDAO) DAOFactory.getDao(ConfigDadoPessoal.class);
		IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);

		// One flat list of ConfigDadoPessoalTO for all entities configured under
		// EWsConfigEntidade.parceiro; each entry names an entity and a field, and optionally a
		// replacement entity id.
		List<ConfigDadoPessoalTO> camposAnonimizaveis = cdpDAO.buscaCamposAnonimizaveisPorEntidades(ConfigDadoPessoalTO.class,
				EWsConfigEntidade.parceiro.getEntidades());

		// Groups the configs by getNomeWsEntidade; for example entries for a local field and a
		// local email both land in the list keyed by the local entity name, while a contact field
		// gets its own key.
		Map<String, List<ConfigDadoPessoalTO>> camposPorEntidade = new HashMap<>();

		for (ConfigDadoPessoalTO to : camposAnonimizaveis) {
			List<ConfigDadoPessoalTO> campos = camposPorEntidade.get(to.getNomeWsEntidade());
			if (campos == null) {
				campos = new ArrayList<>();
				camposPorEntidade.put(to.getNomeWsEntidade(), campos);
			}
			campos.add(to);
		}

		// Loaded after the configs so the per-entity methods work on one managed partner instance
		// and its child lists.
		Parceiro parceiroParaAnonimizar = parceiroDAO.findByPk(idParceiro);
		Usuario usuarioAnonimizador = usuarioDAO.findByPk(idUsuarioAnonimizador);

		// map.get yields null for an entity with no configured fields; every callee merges its
		// lists through ModelUtil and checks emptiness before touching data.
		anonimizarParceiroLocal(parceiroParaAnonimizar, usuarioAnonimizador, camposPorEntidade.get(EWsLGPDEntidade.LOCAL.getNomeEntidade()),
				camposPorEntidade.get(EWsLGPDEntidade.TIPOIDENTIFICACAO_LOCAL.getNomeEntidade()));
		anonimizarParceiroConjuge(parceiroParaAnonimizar, usuarioAnonimizador, camposPorEntidade.get(EWsLGPDEntidade.CONJUGE.getNomeEntidade()),
				camposPorEntidade.get(EWsLGPDEntidade.TIPOIDENTIFICACAO_CONJUGE.getNomeEntidade()));
		anonimizarParceiroPessoaFisica(parceiroParaAnonimizar, usuarioAnonimizador, camposPorEntidade.get(EWsLGPDEntidade.PESSOAFISICA.getNomeEntidade()),
				camposPorEntidade.get(EWsLGPDEntidade.TIPOIDENTIFICACAO_PESSOAFISICA.getNomeEntidade()));
		anonimizarParceiroPessoaJuridica(parceiroParaAnonimizar, usuarioAnonimizador, camposPorEntidade.get(EWsLGPDEntidade.PESSOAJURIDICA.getNomeEntidade()),
				camposPorEntidade.get(EWsLGPDEntidade.TIPOIDENTIFICACAO_PESSOAJURIDICA.getNomeEntidade()));
		anonimizarParceiroContatoPessoa(parceiroParaAnonimizar, usuarioAnonimizador,
				camposPorEntidade.get(EWsLGPDEntidade.CONTATOPESSOA.getNomeEntidade()), camposPorEntidade.get(EWsLGPDEntidade.TIPOIDENTIFICACAO_CONTATOPESSOA.getNomeEntidade()));
		// Images get only one list, since there is no identification-type group for them.
		anonimizarParceiroImagem(parceiroParaAnonimizar, usuarioAnonimizador, camposPorEntidade.get(EWsLGPDEntidade.PARCEIROIMAGEM.getNomeEntidade()));
		// The partner itself runs last, after locals, spouse, natural person, legal person,
		// contacts and images have been handled through its child lists.
		anonimizarParceiro(parceiroParaAnonimizar, usuarioAnonimizador, camposPorEntidade.get(EWsLGPDEntidade.PARCEIRO.getNomeEntidade()));

	}

	/**
	 * Anonymizes the partner row. It always stamps the anonymization date, time and user and
	 * rewrites the partner's dynamic answers, then applies each configured field. The row is
	 * persisted only when at least one config entry was given.
	 */
	@Override
	public void anonimizarParceiro(Parceiro parceiroParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis)
			throws DAOException, ValidationException {

		IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		IParceiroTipoParceiroDAO parceiroTipoParceiroDAO = (IParceiroTipoParceiroDAO) DAOFactory.getDao(ParceiroTipoParceiro.class);
		IParceiroGrupoParceiroDAO parceiroGrupoParceiroDAO = (IParceiroGrupoParceiroDAO) DAOFactory.getDao(ParceiroGrupoParceiro.class);

		// One Date feeds both the date and the HH:mm:ss text, so they describe the same instant,
		// for example 14:05:09 for that moment.
		Date data = new Date();
		parceiroParaAnonimizar.setDataAnonimizacao(data);
		parceiroParaAnonimizar.setHoraAnonimizacao(new SimpleDateFormat("HH:mm:ss").format(data));
		parceiroParaAnonimizar.setUsuarioAnonimizacao(usuarioAnonimizador);

		// Dynamic answers for the partner use context CLIENTE; this runs even when no static field
		// is configured.
		anonimizarCampoDinamico(parceiroParaAnonimizar.getPK(), "CLIENTE");

		// Copied into a new list so the caller's list is never altered.
		List<ConfigDadoPessoalTO> campos = new ArrayList<ConfigDadoPessoalTO>(ModelUtil.listOrEmptyList(camposAnonimizaveis));

		// Each config entry matches at most one branch below; the continue after each branch skips
		// the remaining comparisons.
		if (!ModelUtil.listIsEmpty(campos)) {

			for (ConfigDadoPessoalTO to : campos) {
				// Free-text fields are replaced with StringUtil's anonymized string; the original
				// value is not consulted.
				if (to.getNomeWsEntidadeCampo().equals(EWsLGPDParceiroCampo.CNAE.getCampo())) {
					parceiroParaAnonimizar.setCnae(StringUtil.getStringAnonimizada());
					continue;
				}

				if (to.getNomeWsEntidadeCampo().equals(EWsLGPDParceiroCampo.HOMEPAGE.getCampo())) {
					parceiroParaAnonimizar.setHomePage(StringUtil.getStringAnonimizada());
					continue;
				}

				if (to.getNomeWsEntidadeCampo().equals(EWsLGPDParceiroCampo.NOMEPARCEIRO.getCampo())) {
					parceiroParaAnonimizar.setNomeParceiro(StringUtil.getStringAnonimizada());
					continue;
				}

				if (to.getNomeWsEntidadeCampo().equals(EWsLGPDParceiroCampo.NOMEPARCEIROFANTASIA.getCampo())) {
					parceiroParaAnonimizar.setNomeParceiroFantasia(StringUtil.getStringAnonimizada());
					continue;
				}

				if (to.getNomeWsEntidadeCampo().equals(EWsLGPDParceiroCampo.NUMEROMATRICULA.getCampo())) {
					// The registration number is passed to getNumeroAnonimizado, so the
					// replacement is derived from the current value.
					parceiroParaAnonimizar.setNumeroMatricula(StringUtil.getNumeroAnonimizado(parceiroParaAnonimizar.getNumeroMatricula()));
					continue;
				}

				// Pattern used for reference fields: a non-null, non-zero replacement id, say 7,
				// becomes a new entity holding only PK 7, set as the reference; null or 0 clears
				// the reference.
				if (to.getNomeWsEntidadeCampo().equals(EWsLGPDParceiroCampo.CLASSIFICACAOPARCEIRO.getCampo())) {
					if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
						ClassificacaoParceiro entidade = new ClassificacaoParceiro();
						entidade.setPK(to.getIdEntidadeAnonimizacao());
						parceiroParaAnonimizar.setClassificacaoParceiro(entidade);
					} else {
						parceiroParaAnonimizar.setClassificacaoParceiro(null);
					}
					continue;
				}

				// Partner-type links are re-pointed only when a replacement id exists; with null
				// or 0 the existing links stay unchanged, unlike the group links below.
				if (to.getNomeWsEntidadeCampo().equals(EWsLGPDParceiroCampo.TIPOCLIENTE.getCampo())) {
					TipoParceiro entidade = null;
					if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
						entidade = new TipoParceiro();
						entidade.setPK(to.getIdEntidadeAnonimizacao());
					}
					// Every link in the partner's type list gets the same replacement type and is
					// persisted on its own.
					if (entidade != null) {
						List<ParceiroTipoParceiro> list = parceiroParaAnonimizar.getParceiroTipoParceiroList();
						for (ParceiroTipoParceiro vinculo : list) {
							vinculo.setTipoParceiro(entidade);
							parceiroTipoParceiroDAO.persist(vinculo);
						}
					}
					continue;
				}

				// Group links are always rewritten: with no replacement id each link's group is
				// set to null before being persisted.
				if (to.getNomeWsEntidadeCampo().equals(EWsLGPDParceiroCampo.GRUPOPARCEIRO.getCampo())) {
					GrupoParceiro entidade = null;
					if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
						entidade = new GrupoParceiro();
						entidade.setPK(to.getIdEntidadeAnonimizacao());
					}

					// The list is iterated directly, so a partner whose group list is null would
					// throw here.
					List<ParceiroGrupoParceiro> list = parceiroParaAnonimizar.getParceiroGrupoParceiroList();
					for (ParceiroGrupoParceiro vinculo : list) {
						vinculo.setGrupoParceiro(entidade);
						parceiroGrupoParceiroDAO.persist(vinculo);
					}

					continue;
				}

				if (to.getNomeWsEntidadeCampo().equals(EWsLGPDParceiroCampo.TIPOSITUACAOCADASTRO.getCampo())) {
					if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
						TipoSituacaoCadastro entidade = new TipoSituacaoCadastro();
						entidade.setPK(to.getIdEntidadeAnonimizacao());
						parceiroParaAnonimizar.setTipoSituacaoCadastro(entidade);
					} else {
						parceiroParaAnonimizar.setTipoSituacaoCadastro(null);
					}
					continue;
				}

				// The superior partner is swapped for a PK-only reference or cleared, following
				// the same id rule as the classification.
				if (to.getNomeWsEntidadeCampo().equals(EWsLGPDParceiroCampo.PARCEIROSUPERIOR.getCampo())) {
					if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
						Parceiro entidade = new Parceiro();
						entidade.setPK(to.getIdEntidadeAnonimizacao());
						parceiroParaAnonimizar.setParceiroSuperior(entidade);
					} else {
						parceiroParaAnonimizar.setParceiroSuperior(null);
					}
					continue;
				}

			}

			// Saves the stamped and rewritten partner; the child links above were already
			// persisted one by one.
			parceiroDAO.persist(parceiroParaAnonimizar);
		}

	}

	/**
	 * Clears images when the IMAGEM field is configured. Each of the partner's images is persisted
	 * even if no config entry matched, and the partner's own image field is cleared along with
	 * them.
	 */
	@Override
	public void anonimizarParceiroImagem(Parceiro parceiroParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis)
			throws DAOException, ValidationException {

		// No configs or no images means nothing is touched, not even a persist.
		if (!ModelUtil.listIsEmpty(camposAnonimizaveis)) {

			List<ParceiroImagem> parceiroImagemList = parceiroParaAnonimizar.getParceiroImagemList();
			IParceiroImagemDAO parceiroImagemDAO = (IParceiroImagemDAO) DAOFactory.getDao(ParceiroImagem.class);

			if (!ModelUtil.listIsEmpty(parceiroImagemList)) {

				for (ParceiroImagem imagem : parceiroImagemList) {

					// Every config entry is checked against every image, so with 3 images and 2
					// entries there are 6 comparisons.
					for (ConfigDadoPessoalTO to : camposAnonimizaveis) {
						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDParceiroImagemCampo.IMAGEM.getCampo())) {
							imagem.setImagem(null);
							// The partner's own image is cleared in the same pass; the partner is
							// only saved later by anonimizarParceiro.
							parceiroParaAnonimizar.setImagem(null);
						}

					}

					// Persisted once per image after all entries have been checked.
					parceiroImagemDAO.persist(imagem);

				}

			}

		}

	}

	/**
	 * Anonymizes the legal-person record reachable from the partner, using the entity fields and
	 * the identification-type fields together. Nothing happens when the merged list is empty or
	 * the partner has no PessoaJuridica.
	 */
	@Override
	public void anonimizarParceiroPessoaJuridica(Parceiro parceiroParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis,
			List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException {

		IPessoaJuridicaDAO pjDAO = (IPessoaJuridicaDAO) DAOFactory.getDao(PessoaJuridica.class);

		// Merges the two config lists so one loop handles both; either argument may be absent from
		// the map in anonimizar.
		List<ConfigDadoPessoalTO> campos = new ArrayList<ConfigDadoPessoalTO>(ModelUtil.listOrEmptyList(camposAnonimizaveis));
		campos.addAll(ModelUtil.listOrEmptyList(camposAnonimizaveisTipoIdentificacao));

		if (!ModelUtil.listIsEmpty(campos)) {

			PessoaJuridica pj = parceiroParaAnonimizar.getPessoaJuridica();

			// Natural-person partners have no PessoaJuridica, so this check is what makes the
			// method a no-op for them.
			if (pj != null) {

				for (ConfigDadoPessoalTO to : campos) {
					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaJuridicaCampo.DATAFUNDACAO.getCampo())) {
						pj.setDataFundacao(DateUtil.getDataAnonizada());
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaJuridicaCampo.NUMEROFUNCIONARIOS.getCampo())) {
						// Counts and money fields are zeroed rather than cleared, so they stay
						// non-null.
						pj.setNumeroFuncionarios(0L);
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaJuridicaCampo.VALORFATURAMENTO.getCampo())) {
						pj.setValorFaturamento(BigDecimal.ZERO);
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaJuridicaCampo.VALORCAPITALSOCIAL.getCampo())) {
						pj.setValorCapitalSocial(BigDecimal.ZERO);
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaJuridicaCampo.VALORCAPITALSUBSCRITO.getCampo())) {
						pj.setValorCapitalSubscrito(BigDecimal.ZERO);
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaJuridicaCampo.VALORCAPITALINTEGRAL.getCampo())) {
						pj.setValorCapitalIntegral(BigDecimal.ZERO);
						continue;
					}
				}
				// One persist after all fields are applied.
				pjDAO.persist(pj);
			}
		}

	}

	/**
	 * Anonymizes the natural-person record of the partner, combining entity and
	 * identification-type configs; skipped when the list is empty or the partner has no
	 * PessoaFisica.
	 */
	@Override
	public void anonimizarParceiroPessoaFisica(Parceiro parceiroParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis,
			List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException {

		IPessoaFisicaDAO pfDAO = (IPessoaFisicaDAO) DAOFactory.getDao(PessoaFisica.class);

		// Same merge as the other per-entity methods; order in the merged list does not matter
		// because each entry touches a different field.
		List<ConfigDadoPessoalTO> campos = new ArrayList<ConfigDadoPessoalTO>(ModelUtil.listOrEmptyList(camposAnonimizaveis));
		campos.addAll(ModelUtil.listOrEmptyList(camposAnonimizaveisTipoIdentificacao));

		if (!ModelUtil.listIsEmpty(campos)) {

			PessoaFisica pf = parceiroParaAnonimizar.getPessoaFisica();

			if (pf != null) {

				for (ConfigDadoPessoalTO to : campos) {

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaFisicaCampo.DATAADMISSAOTRABALHO.getCampo())) {
						pf.setDataAdmissaoTrabalho(DateUtil.getDataAnonizada());
						continue;
					}

					// Birth date is stored as three parts; all three are reset together, giving
					// day 1, month 1, year 1970.
					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaFisicaCampo.DATANASCIMENTO.getCampo())) {
						pf.setDiaNascimento((byte) 1);
						pf.setMesNascimento((byte) 1);
						pf.setAnoNascimento(1970L);
						continue;
					}

					// Identification document and CPF are set to null instead of an anonymized
					// value.
					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaFisicaCampo.DOCUMENTOIDENTIFICACAO.getCampo())) {
						pf.setDocumentoIdentificacao(null);
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaFisicaCampo.ESCOLARIDADE.getCampo())) {
						if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
							Escolaridade entidade = new Escolaridade();
							entidade.setPK(to.getIdEntidadeAnonimizacao());
							pf.setEscolaridade(entidade);

						} else {
							pf.setEscolaridade(null);
						}
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaFisicaCampo.ESTADOCIVIL.getCampo())) {
						if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
							EstadoCivil entidade = new EstadoCivil();
							entidade.setPK(to.getIdEntidadeAnonimizacao());
							pf.setEstadoCivil(entidade);
						} else {
							pf.setEstadoCivil(null);
						}
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaFisicaCampo.LOCALTRABALHO.getCampo())) {
						pf.setLocalTrabalho(StringUtil.getStringAnonimizada());
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaFisicaCampo.NOMEMAE.getCampo())) {
						pf.setNomeMae(StringUtil.getStringAnonimizada());
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaFisicaCampo.NOMEPAI.getCampo())) {
						pf.setNomePai(StringUtil.getStringAnonimizada());
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaFisicaCampo.NUMERODEPENDENTES.getCampo())) {
						pf.setNumeroDependentes(0L);
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaFisicaCampo.PROFISSAO.getCampo())) {
						pf.setProfissao(StringUtil.getStringAnonimizada());
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaFisicaCampo.RENDAMENSAL.getCampo())) {
						pf.setRendaMensal(BigDecimal.valueOf(0));
						continue;
					}

					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDPessoaFisicaCampo.SGLSEXO.getCampo())) {
						pf.setSglSexo(StringUtil.getStringAnonimizada());
						continue;
					}

					// The CPF entry comes from the identification-type list merged above, which is
					// why the two lists are joined.
					if (to.getNomeWsEntidadeCampo().equals(EWsLGPDTipoIdentificacao_PessoaFisicaCampo.CPF.getCampo())) {
						pf.setCpf(null);
						continue;
					}

				}

				// Saved once after every entry has been applied.
				pfDAO.persist(pf);
			}
		}

	}

	/**
	 * Anonymizes the spouse reached through partner, then PessoaFisica, then Conjuge; any missing
	 * link in that chain, or an empty config list, means nothing is changed.
	 */
	@Override
	public void anonimizarParceiroConjuge(Parceiro parceiroParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis,
			List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException {

		IConjugeDAO conjugeDAO = (IConjugeDAO) DAOFactory.getDao(Conjuge.class);

		List<ConfigDadoPessoalTO> campos = new ArrayList<ConfigDadoPessoalTO>(ModelUtil.listOrEmptyList(camposAnonimizaveis));
		campos.addAll(ModelUtil.listOrEmptyList(camposAnonimizaveisTipoIdentificacao));

		if (!ModelUtil.listIsEmpty(campos)) {

			PessoaFisica pf = parceiroParaAnonimizar.getPessoaFisica();

			if (pf != null) {

				// Only the spouse of the partner's natural-person record is handled; legal-person
				// partners are skipped by the null check above.
				Conjuge conjuge = pf.getConjuge();

				if (conjuge != null) {

					for (ConfigDadoPessoalTO to : campos) {

						// Unlike the natural person, the spouse's birth parts are separate config
						// entries, so year, day and month are reset only when each is configured.
						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDConjugeCampo.ANONASCIMENTO.getCampo())) {
							conjuge.setAnoNascimento(1970L);
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDConjugeCampo.DIANASCIMENTO.getCampo())) {
							conjuge.setDiaNascimento((byte) 1);
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDConjugeCampo.DOCUMENTOIDENTIFICACAO.getCampo())) {
							conjuge.setDocumentoIdentificacao(null);
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDConjugeCampo.ESCOLARIDADE.getCampo())) {
							if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
								Escolaridade entidade = new Escolaridade();
								entidade.setPK(to.getIdEntidadeAnonimizacao());
								conjuge.setEscolaridade(entidade);
							} else {
								conjuge.setEscolaridade(null);
							}
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDConjugeCampo.MESNASCIMENTO.getCampo())) {
							conjuge.setMesNascimento((byte) 1);
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDConjugeCampo.NOME.getCampo())) {
							conjuge.setNome(StringUtil.getStringAnonimizada());
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDConjugeCampo.PROFISSAO.getCampo())) {
							conjuge.setProfissao(StringUtil.getStringAnonimizada());
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDConjugeCampo.SGLSEXO.getCampo())) {
							conjuge.setSiglaSexo(StringUtil.getStringAnonimizada());
							continue;
						}

						// The spouse's CPF entry nulls documentoIdentificacao, the same field as
						// the DOCUMENTOIDENTIFICACAO entry.
						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDTipoIdentificacao_ConjugeCampo.CPF.getCampo())) {
							conjuge.setDocumentoIdentificacao(null);
							continue;
						}

					}

					// The spouse is persisted once, after all entries.
					conjugeDAO.persist(conjuge);
				}

			}
		}

	}

	/**
	 * Anonymizes every contact person of the partner: each gets the anonymization stamp, its
	 * dynamic answers rewritten under context CONTATO, the configured fields replaced, and is then
	 * persisted.
	 */
	@Override
	public void anonimizarParceiroContatoPessoa(Parceiro parceiroParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis,
			List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException {

		List<ConfigDadoPessoalTO> campos = new ArrayList<ConfigDadoPessoalTO>(ModelUtil.listOrEmptyList(camposAnonimizaveis));
		campos.addAll(ModelUtil.listOrEmptyList(camposAnonimizaveisTipoIdentificacao));

		if (!ModelUtil.listIsEmpty(campos)) {

			List<ContatoPessoa> contatoPessoaList = parceiroParaAnonimizar.getContatoPessoaList();
			IContatoPessoaDAO contatoPessoaDAO = (IContatoPessoaDAO) DAOFactory.getDao(ContatoPessoa.class);
			IContatoPessoaEmailDAO contatoPessoaEmailDAO = (IContatoPessoaEmailDAO) DAOFactory.getDao(ContatoPessoaEmail.class);
			IContatoPessoaTelefoneDAO contatoPessoaTelefoneDAO = (IContatoPessoaTelefoneDAO) DAOFactory.getDao(ContatoPessoaTelefone.class);

			if (!ModelUtil.listIsEmpty(contatoPessoaList)) {
				// One timestamp for all contacts, so every contact of the partner shows the same
				// anonymization date and time.
				Date data = new Date();
				for (ContatoPessoa contatoPessoa : contatoPessoaList) {

					contatoPessoa.setDataAnonimizacao(data);
					contatoPessoa.setHoraAnonimizacao(new SimpleDateFormat("HH:mm:ss").format(data));
					contatoPessoa.setUsuarioAnonimizacao(usuarioAnonimizador);

					// Dynamic answers are rewritten for each contact before its static fields.
					anonimizarCampoDinamico(contatoPessoa.getPK(), "CONTATO");

					for (ConfigDadoPessoalTO to : campos) {

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.CARGO.getCampo())) {
							contatoPessoa.setCargo(StringUtil.getStringAnonimizada());
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.DATANASCIMENTO.getCampo())) {
							contatoPessoa.setDataNascimento(DateUtil.getDataAnonizada());
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.DEPARTAMENTO.getCampo())) {
							contatoPessoa.setDepartamento(StringUtil.getStringAnonimizada());
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.DOCUMENTOIDENTIFICACAO.getCampo())) {
							contatoPessoa.setDocumentoIdentificacao(null);
							continue;
						}

						// The EMAIL entry rewrites every email of the contact and persists each
						// right away; with two EMAIL entries they would be rewritten twice.
						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.EMAIL.getCampo())) {

							for (ContatoPessoaEmail email : contatoPessoa.getContatoPessoaEmailList()) {
								email.setEmail(StringUtil.getEmailAnonimizada());
								email.setObservacao(StringUtil.getStringAnonimizada());

								contatoPessoaEmailDAO.persist(email);

							}

							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.NOME.getCampo())) {
							contatoPessoa.setNome(StringUtil.getStringAnonimizada());
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.OBSERVACAO.getCampo())) {
							contatoPessoa.setObservacao(StringUtil.getStringAnonimizada());
							continue;
						}

						// Phone and carrier are derived from their current values via
						// getNumeroAnonimizado; the note is replaced outright.
						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.TELEFONE.getCampo())) {
							for (ContatoPessoaTelefone telefone : contatoPessoa.getContatoPessoaTelefoneList()) {

								telefone.setTelefone(StringUtil.getNumeroAnonimizado(telefone.getTelefone()));
								telefone.setOperadora(StringUtil.getNumeroAnonimizado(telefone.getOperadora()));
								telefone.setObservacao(StringUtil.getStringAnonimizada());

								contatoPessoaTelefoneDAO.persist(telefone);

							}
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDContatoPessoaCampo.TIPOCONTATO.getCampo())) {

							if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
								TipoContato entidade = new TipoContato();
								entidade.setPK(to.getIdEntidadeAnonimizacao());
								contatoPessoa.setTipoContato(entidade);
							} else {
								contatoPessoa.setTipoContato(null);
							}
							continue;
						}

					}

					// The contact itself is persisted after its emails and phones.
					contatoPessoaDAO.persist(contatoPessoa);

				}
			}
		}

	}

	/**
	 * Anonymizes the Local behind each of the partner's ParceiroLocal links. For each one it
	 * rewrites dynamic answers under context LOCAL, applies every configured field, persists the
	 * affected link rows as it goes, and finally persists the Local.
	 */
	public void anonimizarParceiroLocal(Parceiro parceiroParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis,
			List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException {

		List<ConfigDadoPessoalTO> campos = new ArrayList<ConfigDadoPessoalTO>(ModelUtil.listOrEmptyList(camposAnonimizaveis));
		campos.addAll(ModelUtil.listOrEmptyList(camposAnonimizaveisTipoIdentificacao));

		if (!ModelUtil.listIsEmpty(campos)) {

			// All link DAOs are fetched up front because any Local may need several of them.
			List<ParceiroLocal> parceiroLocalList = parceiroParaAnonimizar.getParceiroLocalList();
			ILocalDAO localDAO = (ILocalDAO) DAOFactory.getDao(Local.class);
			ILocalEmailDAO localEmailDAO = (ILocalEmailDAO) DAOFactory.getDao(LocalEmail.class);
			ILocalTelefoneDAO localTelefoneDAO = (ILocalTelefoneDAO) DAOFactory.getDao(LocalTelefone.class);
			ILocalSegmentoDAO localSegmentoDAO = (ILocalSegmentoDAO) DAOFactory.getDao(LocalSegmento.class);
			ILocalTipologiaDAO localTipologiaDAO = (ILocalTipologiaDAO) DAOFactory.getDao(LocalTipologia.class);
			ILocalTipoLocalDAO localTipoLocalDAO = (ILocalTipoLocalDAO) DAOFactory.getDao(LocalTipoLocal.class);
			IUsuarioLocalDAO usuarioLocalDAO = (IUsuarioLocalDAO) DAOFactory.getDao(UsuarioLocal.class);
			ILocalTabelaPrecoDAO localTabelaPrecoDAO = (ILocalTabelaPrecoDAO) DAOFactory.getDao(LocalTabelaPreco.class);
			ILocalCondicaoPagamentoDAO localCondicaoPagamentoDAO = (ILocalCondicaoPagamentoDAO) DAOFactory.getDao(LocalCondicaoPagamento.class);
			ILocalTipoCobrancaDAO localTipoCobrancaDAO = (ILocalTipoCobrancaDAO) DAOFactory.getDao(LocalTipoCobranca.class);
			ILocalFilialDAO localFilialDAO = (ILocalFilialDAO) DAOFactory.getDao(LocalFilial.class);

			if (!ModelUtil.listIsEmpty(parceiroLocalList)) {

				for (ParceiroLocal parceiroLocal : parceiroLocalList) {

					// Each ParceiroLocal is assumed to carry a Local; the PK is read next without
					// a null check.
					Local local = parceiroLocal.getLocal();

					// Dynamic answers are handled before the static fields of the same Local.
					anonimizarCampoDinamico(local.getPK(), "LOCAL");

					for (ConfigDadoPessoalTO to : campos) {

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.BAIRRO.getCampo())) {
							local.setBairro(StringUtil.getStringAnonimizada());
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.CAIXAPOSTAL.getCampo())) {
							local.setCaixaPostal(StringUtil.getStringAnonimizada());
							continue;
						}

						// The postal code is derived from its current value through
						// getNumeroAnonimizado.
						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.CEP.getCampo())) {
							local.setCep(StringUtil.getNumeroAnonimizado(local.getCep()));
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.COMPLEMENTO.getCampo())) {
							local.setComplemento(StringUtil.getStringAnonimizada());
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.DESCRICAO.getCampo())) {
							local.setDescricao(StringUtil.getStringAnonimizada());
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.DOCUMENTOIDENTIFICACAO.getCampo())) {
							local.setDocumentoIdentificacao(null);
							continue;
						}

						// Emails get a counter so each email of one Local ends up with a different
						// value.
						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.EMAIL.getCampo())) {

							int count = 0;
							for (LocalEmail email : local.getLocalEmailList()) {

								count++;
								// Splits the anonymized email at @ and keeps the parts on either
								// side; for the second email, count 2 goes between those two
								// parts.
								String[] emailSplit = StringUtil.getEmailAnonimizada().split("@");
								email.setEmail(emailSplit[0] + count + emailSplit[1]);
								email.setObservacao(StringUtil.getStringAnonimizada());

								localEmailDAO.persist(email);
							}

							continue;
						}

						// Limit and base price are set to 999 rather than zero.
						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.LIMITESUGERIDO.getCampo())) {
							local.setLimiteSugerido(BigDecimal.valueOf(999));
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.LOGRADOURO.getCampo())) {
							local.setLogradouro(StringUtil.getStringAnonimizada());
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.NUMERO.getCampo())) {
							local.setNumeroLogradouro(StringUtil.getStringAnonimizada());
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.OBSERVACAO.getCampo())) {
							local.setObservacao(StringUtil.getStringAnonimizada());
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.PRECOBASE.getCampo())) {
							local.setPrecoBase(BigDecimal.valueOf(999));
							continue;
						}

						// Phones also get a counter appended so the values of one Local stay
						// distinct.
						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.TELEFONE.getCampo())) {

							int count = 0;
							for (LocalTelefone telefone : local.getLocalTelefoneList()) {

								count++;
								// Drops the last character before anonymizing, then appends count;
								// a 10-character phone becomes a 9-character base plus 1 for the
								// first phone. An empty phone makes substring(0, -1) throw, and a
								// null one throws as well.
								String tel = telefone.getTelefone().substring(0, telefone.getTelefone().length() - 1);
								telefone.setTelefone(StringUtil.getNumeroAnonimizado(tel) + count);
								telefone.setOperadora(StringUtil.getNumeroAnonimizado(telefone.getOperadora()));
								telefone.setObservacao(StringUtil.getStringAnonimizada());

								localTelefoneDAO.persist(telefone);
							}

							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDTipoIdentificacao_LocalCampo.INSCRICAOESTADUAL.getCampo())) {
							local.setInscricaoEstadual(StringUtil.getStringAnonimizada());
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDTipoIdentificacao_LocalCampo.INSCRICAOMUNICIPAL.getCampo())) {
							local.setInscricaoMunicipal(StringUtil.getStringAnonimizada());
							continue;
						}

						// The city is replaced only when a replacement id exists; with null or 0
						// the current city stays.
						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.CIDADE.getCampo())) {
							if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
								Cidade entidade = new Cidade();
								entidade.setPK(to.getIdEntidadeAnonimizacao());
								local.setCidade(entidade);
							}
							continue;
						}

						// Branch links are always rewritten, set to null when there is no
						// replacement id; tipologia, tipo local, price table, payment condition,
						// charge type and segment follow the same rule.
						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.FILIAL.getCampo())) {

							Local entidade = null;
							if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
								entidade = new Local();
								entidade.setPK(to.getIdEntidadeAnonimizacao());
							}

							List<LocalFilial> list = local.getLocFilialList();

							for (LocalFilial vinculo : list) {
								vinculo.setLocal(entidade);
								localFilialDAO.persist(vinculo);
							}

							continue;
						}

						// Professional links change only when a replacement id exists; otherwise
						// the current users stay linked.
						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.PROFISSIONAL.getCampo())) {
							Usuario entidade = null;
							if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
								entidade = new Usuario();
								entidade.setPK(to.getIdEntidadeAnonimizacao());
							}
							if (entidade != null) {
								List<UsuarioLocal> list = local.getUsuarioLocalList();
								for (UsuarioLocal vinculo : list) {
									vinculo.setUsuario(entidade);
									usuarioLocalDAO.persist(vinculo);
								}
							}
							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.TIPOLOGIA.getCampo())) {
							Tipologia entidade = null;
							if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
								entidade = new Tipologia();
								entidade.setPK(to.getIdEntidadeAnonimizacao());
							}

							List<LocalTipologia> list = local.getLocalTipologiaList();
							for (LocalTipologia vinculo : list) {
								vinculo.setTipologia(entidade);
								localTipologiaDAO.persist(vinculo);
							}

							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.TIPOLOCAL.getCampo())) {
							TipoLocal entidade = null;
							if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
								entidade = new TipoLocal();
								entidade.setPK(to.getIdEntidadeAnonimizacao());
							}

							List<LocalTipoLocal> list = local.getLocalTipoLocalList();
							for (LocalTipoLocal vinculo : list) {
								vinculo.setTipoLocal(entidade);
								localTipoLocalDAO.persist(vinculo);
							}

							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.TABELAPRECO.getCampo())) {
							TabelaPreco entidade = null;
							if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
								entidade = new TabelaPreco();
								entidade.setPK(to.getIdEntidadeAnonimizacao());
							}

							List<LocalTabelaPreco> list = local.getLocalTabelaPrecoList();
							for (LocalTabelaPreco vinculo : list) {
								vinculo.setTabelaPreco(entidade);
								localTabelaPrecoDAO.persist(vinculo);
							}

							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.CONDICAOPAGAMENTO.getCampo())) {
							CondicaoPagamento entidade = null;
							if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
								entidade = new CondicaoPagamento();
								entidade.setPK(to.getIdEntidadeAnonimizacao());
							}

							List<LocalCondicaoPagamento> list = local.getLocalCondicaoPagamentoList();
							for (LocalCondicaoPagamento vinculo : list) {
								vinculo.setCondicaoPagamento(entidade);
								localCondicaoPagamentoDAO.persist(vinculo);
							}

							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.TIPOCOBRANCA.getCampo())) {
							TipoCobranca entidade = null;
							if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
								entidade = new TipoCobranca();
								entidade.setPK(to.getIdEntidadeAnonimizacao());
							}

							List<LocalTipoCobranca> list = local.getLocalTipoCobrancaList();
							for (LocalTipoCobranca vinculo : list) {
								vinculo.setTipoCobranca(entidade);
								localTipoCobrancaDAO.persist(vinculo);
							}

							continue;
						}

						if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLocalCampo.SEGMENTO.getCampo())) {
							Segmento entidade = null;
							if ((to.getIdEntidadeAnonimizacao() != null) && (to.getIdEntidadeAnonimizacao().compareTo(0L) != 0)) {
								entidade = new Segmento();
								entidade.setPK(to.getIdEntidadeAnonimizacao());
							}

							List<LocalSegmento> list = local.getLocalSegmentoList();
							for (LocalSegmento vinculo : list) {
								vinculo.setSegmento(entidade);
								localSegmentoDAO.persist(vinculo);
							}

							continue;
						}

					}

					// Persisted after all its link rows, emails and phones have been saved.
					localDAO.persist(local);
				}
			}
		}

	}

	/**
	 * Rewrites or removes the dynamic field answers of one record. contexto picks both which
	 * configs apply and which owner column filters the answers; only answers whose field key is
	 * configured are touched.
	 */
	public void anonimizarCampoDinamico(Long id, String contexto) throws DAOException, ValidationException {

		IConfigDadoPessoalDAO cdpDAO = (IConfigDadoPessoalDAO) DAOFactory.getDao(ConfigDadoPessoal.class);
		ICampoRespostaDAO respostaDAO = (ICampoRespostaDAO) DAOFactory.getDao(CampoResposta.class);

		// Configs for dynamic fields in the given context, keyed next by getNomeCampo.
		List<ConfigDadoPessoalTO> camposAnonimizaveis = cdpDAO.buscaCamposAnonimizaveisParaCamposDinamicos(ConfigDadoPessoalTO.class, contexto);
		// A later config with the same name replaces an earlier one; only presence of the key
		// matters below.
		Map<String, ConfigDadoPessoalTO> configPorChave = new HashMap<>();

		for (ConfigDadoPessoalTO to : camposAnonimizaveis) {
			configPorChave.put(to.getNomeCampo(), to);
		}

		// The builder starts as an AND group; exactly one owner restriction is added for the four
		// known contexts.
		CampoRespostaQueryBuilder qb = CampoRespostaQueryBuilder.and();

		// LOCAL filters by local, CLIENTE by partner, CONTATO and LEAD both by contact person.
		if (contexto.equals("LOCAL")) {
			qb.local(id);
		} else if (contexto.equals("CLIENTE")) {
			qb.parceiro(id);
		} else if (contexto.equals("CONTATO")) {
			qb.contatoPessoa(id);
		} else if (contexto.equals("LEAD")) {
			qb.contatoPessoa(id);
		}

		List<CampoResposta> respostas = qb.getLista();

		// Each answer's field is matched to the configs by field key, not by name.
		for (CampoResposta resposta : respostas) {

			Campo campo = resposta.getCampo();
			CampoTipo tipo = campo.getCampoTipo();
			String sglCampoTipo = tipo.getSglCampoTipo();

			String chave = campo.getChave();

			// Answers to fields without a config are left as they are and not persisted.
			if (configPorChave.containsKey(chave)) {

				// Field type decides whether the answer is rewritten and saved or deleted
				// outright.
				boolean deletar = false;

				// Text types TXT and TXA pass the current answer to getStringAnonimizada, so the
				// replacement can depend on it.
				if (sglCampoTipo.equals("TXT")) {
					resposta.setResposta(StringUtil.getStringAnonimizada(resposta.getResposta()));
				} else if (sglCampoTipo.equals("TXA")) {
					resposta.setResposta(StringUtil.getStringAnonimizada(resposta.getResposta()));
				} else if (sglCampoTipo.equals("RDB")) {
					deletar = true;
				} else if (sglCampoTipo.equals("CBO")) {
					deletar = true;
				} else if (sglCampoTipo.equals("DTP")) {
					resposta.setResposta(new SimpleDateFormat("dd/MM/yyyy").format(DateUtil.add(DateUtil.getDataAnonizada(), 1)));
				} else if (sglCampoTipo.equals("NBF")) {
					if (campo.getValorMin() != null) {
						resposta.setResposta(campo.getValorMin().toString());
					} else {
						resposta.setResposta("0");
					}
				} else if (sglCampoTipo.equals("PESENT")) {
					deletar = true;
				} else if (sglCampoTipo.equals("TMP")) {
					resposta.setResposta("00:00");
				}

				// Deleted and rewritten answers are mutually exclusive; each answer gets exactly
				// one DAO call.
				if (deletar) {
					respostaDAO.remove(resposta);
				} else {
					respostaDAO.persist(resposta);
				}

			}

		}

	}

	/**
	 * Replaces the stored user; only the field is affected.
	 */
	@Override
	public void setUsuarioLogado(Usuario usuario) {
		this.usuarioLogado = usuario;
	}

	/**
	 * Looks up the personal-data access logger from the service registry on each call.
	 */
	private IDadoPessoalAcessoLoggerService getDadoPessoalAcessoLoggerService() {
		return ServiceManager.get(IDadoPessoalAcessoLoggerService.class);
	}

	/**
	 * Loads the first page of partners with no filters through getList, appends it to the grid,
	 * then sends the count before the rows, the reverse of getList's order.
	 */
	public void list() throws Exception {
		List<ParceiroTO> toList = getTOListParceiroSuperior(null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);
		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		// getCount(null) counts without a filter, matching the unfiltered page loaded above.
		listener.atualizaCount(dao.getCount(null));
		listener.atualizaItems(toList);
	}

	/**
	 * Delegates to IParceiroDAO.getList with clazz as the row type; the argument after rowsPg is
	 * always null here.
	 */
	private List<ParceiroTO> getTOListParceiroSuperior(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		return dao.getList(termo, descricao, idnAtivo, first, rowsPg, null, clazz);
	}
}
