/*
 * Builds a result list of locals by applying filters one after another. Most filters run a Search
 * over a link entity (ParceiroLocal, UsuarioLocal, LocalFilial, LocalTipoLocal, UsuarioFilial) and
 * project each match to its local or filial through manager. Some instead search this query's own
 * entity through manager directly. Each result goes to setaLista, which stores the first one and
 * intersects every later one with it, so the filters combine as an AND. Searches over other entity
 * types get their EntityManager from the global DAOFactory. The user filters that go through
 * filtraUsuario need an earlier filter to have set the list.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.LazyListUtils;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.consulta.IAtendimentoConsulta;
import com.dorrotec.sim3g.dao.api.consulta.ICidadeConsulta;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IUnidadeFederativaConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalConsulta extends SerializationConsulta implements ILocalConsulta {

	private final EntityManagerFactory factory;

	public LocalConsulta(EntityManager em, EntityManagerFactory factory) throws DAOException {
		super(em);
		this.factory = factory;
	}

	public void cidade(Cidade cidade) throws DAOException {
		throw new DAOException("nao implementado...");
	}

	/**
	 * Matches ParceiroLocal rows by the partner's primary key and projects their local field, so a
	 * partner linked to three locals narrows the list to at most those three.
	 */
	public void parceiro(Parceiro parceiro) throws DAOException {
		try {
			Search srch = createSearch(ParceiroLocal.class);
			srch.add(CriterionUtil.eq("parceiro", parceiro.getPK()));
			srch.setProjection("local", manager);
			setaLista(srch.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}

	}

	public void unidadeFederativa(UnidadeFederativa uf) throws DAOException {
		throw new DAOException("nao implementado...");
	}

	public void tabelaPreco(TabelaPreco tabela) throws DAOException {
		throw new DAOException("nao implementado...");
	}

	public void tipoPessoa(String sgl) throws DAOException {
		throw new DAOException("nao implementado...");
	}

	@Override
	public void area(BigDecimal minLat, BigDecimal minLng, BigDecimal maxLat, BigDecimal maxLng) {
		throw new RuntimeException("nao implementado...");
	}

	@Override
	public void comAtendimento(IAtendimentoConsulta consultaAtendimento) {
		throw new RuntimeException("nao implementado...");
	}

	@Override
	public List getLocalizacao() {
		throw new RuntimeException("nao implementado...");
	}

	@Override
	public List getQuantidadePorCidade() {
		throw new RuntimeException("nao implementado...");
	}

	@Override
	public void inCidade(ICidadeConsulta consultaCidade) {
		throw new RuntimeException("nao implementado...");
	}

	@Override
	public List listOrdenada() throws DAOException {
		throw new RuntimeException("nao implementado...");
	}

	@Override
	public void periodo(Date datade, Date dataate) throws DAOException {
		throw new RuntimeException("nao implementado...");
	}

	@Override
	public void semPontoSede() {
		throw new RuntimeException("nao implementado...");
	}

	@Override
	public void cidadeMapeada(boolean exibirSomenteComCidadeMapeada) {
		throw new RuntimeException("nao implementado...");
	}

	@Override
	public void periodoCadastro(Date dataInicio, Date dataFim) {
		throw new RuntimeException("nao implementado...");
	}

	@Override
	public List quantidadeLocaisPorCidade() {
		throw new RuntimeException("nao implementado...");
	}

	@Override
	public void sedeMapeada(boolean exibirSomenteComSedeMapeada) {
		throw new RuntimeException("nao implementado...");
	}

	/**
	 * With considerarHierarquia the filter goes through filtraUsuario, which also takes locals of
	 * the user's direct subordinates and throws if no earlier filter has run. Without it, only the
	 * user's own UsuarioLocal links count, and call order does not matter.
	 */
	@Override
	public void usuario(Usuario usuario, boolean considerarHierarquia) throws DAOException {
		try {
			if (considerarHierarquia) {
				filtraUsuario(usuario, false);
			} else {
				Search srch = createSearch(UsuarioLocal.class);
				srch.add(CriterionUtil.eq("usuario", usuario));
				srch.setProjection("local", manager);
				setaLista(srch.list());
			}
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar locais por usuário.", e);
		}
	}

	public List getProjetoAgricolaAreaResumoList(Safra safra) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	public List getProjetoAgricolaAreaResumoList(Safra safra, Cultura cultura) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	@Override
	public void inParceiro(IParceiroConsulta prcConsulta) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	@Override
	public void inUnidadeFederativa(IUnidadeFederativaConsulta ufConsulta) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	@Override
	public void or(List ors) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	@Override
	public List getAreaFixaResumoList() throws DAOException {
		throw new RuntimeException("nao implementado...");
	}

	/**
	 * Reads the partners in memory from the type's ParceiroTipoParceiro list, then finds the
	 * locals linked to any of them. For example, a type with partners A and B yields the locals of
	 * A together with those of B before setaLista intersects.
	 */
	@Override
	public void tipoParceiro(TipoParceiro tipo) throws DAOException {
		try {
			List<Parceiro> parceiros = new ArrayList<Parceiro>(0);
			List<ParceiroTipoParceiro> tipos = tipo.getParceiroTipoParceiroList();
			for (ParceiroTipoParceiro tipoParceiro : tipos) {
				parceiros.add(tipoParceiro.getParceiro());
			}
			Search sPL = createSearch(ParceiroLocal.class);
			sPL.add(CriterionUtil.in("parceiro", parceiros));
			sPL.setProjection("local", manager);
			setaLista(sPL.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void tipoLocal(TipoLocal tipo) throws DAOException {
		try {
			Search srch = createSearch(LocalTipoLocal.class);
			// Compares by the type's primary key, whereas tipoLocalList passes the entities
			// themselves.
			srch.add(CriterionUtil.eq("tipoLocal", tipo.getPK()));
			srch.setProjection("local", manager);
			setaLista(srch.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	/**
	 * Shortcut for a Search over an entity type other than the one manager serves.
	 */
	private Search createSearch(Class entityClass) throws DAOException, PersistenceException {

		return getEntityManager(entityClass).createSearch();
	}

	/**
	 * Looks the manager up through the global DAOFactory on each call, not through the factory
	 * given to the constructor. The cast throws ClassCastException if that factory is not a
	 * PocketDaoFactory.
	 */
	private EntityManager getEntityManager(Class entityClass) throws DAOException, PersistenceException {
		PocketDaoFactory factory = (PocketDaoFactory) DAOFactory.getFactory();
		EntityManager entityManager = factory.getEntityManagerFactory().getEntityManager(entityClass);
		return entityManager;
	}

	/**
	 * Two-step lookup: the Parceiro search is never listed itself. Only its id set feeds the
	 * ParceiroLocal search, and iniciaCom is passed to ilike unchanged.
	 */
	@Override
	public void matriculaParceiro(String val, boolean iniciaCom) throws DAOException {
		try {
			// deve filtrar por matricula do parceiro
			Search parceiroSrch = createSearch(Parceiro.class);
			parceiroSrch.add(CriterionUtil.ilike("numeroMatricula", val, iniciaCom));

			Search parceiroLocalSrch = createSearch(ParceiroLocal.class);
			parceiroLocalSrch.add(CriterionUtil.in("parceiro", parceiroSrch.getIdSet()));
			parceiroLocalSrch.setProjection("local", manager);
			setaLista(parceiroLocalSrch.list());
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar locais por matrícula do parceiro", e);
		}

	}

	@Override
	public void matriculaLocal(String val, boolean iniciaCom) throws DAOException {
		try {
			// Matches numeroMatricula directly on this query's own entity through manager, with no
			// link table involved.
			setaLista(manager.search(CriterionUtil.ilike("numeroMatricula", val, iniciaCom)));
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar locais por matrícula do local", e);
		}

	}

	/**
	 * Same chain as matriculaParceiro, but matching the partner's nomeParceiro instead of its
	 * registration number.
	 */
	@Override
	public void nomeParceiro(String val, boolean iniciaCom) throws DAOException {
		try {
			Search parceiroSrch = createSearch(Parceiro.class);
			parceiroSrch.add(CriterionUtil.ilike("nomeParceiro", val, iniciaCom));
			Search sPL = createSearch(ParceiroLocal.class);
			sPL.add(CriterionUtil.in("parceiro", parceiroSrch.getIdSet()));
			sPL.setProjection("local", manager);
			setaLista(sPL.list());
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar por nome", e);
		}
	}

	@Override
	public void filial(Local filial) throws DAOException {
		try {
			Search srch = createSearch(LocalFilial.class);
			// Picks LocalFilial rows whose filial is the given filial and projects local.
			// localFilial(Local) walks the same table the other way.
			srch.add(CriterionUtil.eq("filial", filial.getPK()));
			srch.setProjection("local", manager);
			setaLista(srch.list());
		} catch (PersistenceException e) {
			throw new DAOException("erro ao filtrar por filial", e);
		}
	}

	/**
	 * Combines filters as an AND: the first result becomes the list, and each later one is
	 * intersected with it. Example: parceiro gives {L1, L2, L3}, then tipoLocal gives {L2, L3,
	 * L4}, leaving {L2, L3}. It is public, so cnpj and other callers feed it directly.
	 */
	public void setaLista(LazyList lista) {

		if (list == null) {
			list = lista;
		} else {
			list = LazyListUtils.intersects(list, lista);
		}
	}

	/**
	 * Same as usuario, but keeps only UsuarioLocal links flagged idnUsuarioResponsavel = 1. Like
	 * usuario, it needs an earlier filter.
	 */
	@Override
	public void usuarioResponsavel(Usuario usuario) throws DAOException {
		filtraUsuario(usuario, true);

	}

	/**
	 * Always includes direct subordinates, unlike usuario(usuario, false).
	 */
	@Override
	public void usuario(Usuario usuario) throws DAOException {
		filtraUsuario(usuario, false);
	}

	/**
	 * Throws unless an earlier filter has set the list. It gathers the user's direct subordinates
	 * from UsuarioHierarquia rows whose usuarioSuperior is the user, then takes UsuarioLocal rows
	 * for the user or any of those subordinates. Only one level is covered: a subordinate's own
	 * subordinates are not added.
	 */
	public void filtraUsuario(Usuario usuario, boolean filtrarPorResponsavel) throws DAOException {
		if (list == null) {
			throw new DAOException("Esse filtro só funciona se já tiver algo filtrado antes");
		}

		try {
			Search srchH = createSearch(UsuarioHierarquia.class);
			srchH.add(CriterionUtil.eq("usuarioSuperior", usuario));
			// Projecting onto the Usuario manager makes getIdSet below yield user ids, which the
			// usuario field of UsuarioLocal is compared against.
			srchH.setProjection("usuario", getEntityManager(Usuario.class));

			Search srch = createSearch(UsuarioLocal.class);
			srch.add(CriterionUtil.or(CriterionUtil.eq("usuario", usuario),
			    CriterionUtil.in("usuario", srchH.getIdSet())));

			if (filtrarPorResponsavel) {
				// The cast makes the literal box as a Byte rather than an Integer;
				// somenteExportados and the idnPadrao filters do the same.
				srch.add(CriterionUtil.eq("idnUsuarioResponsavel", (byte) 1));
			}

			srch.setProjection("local", manager);
			setaLista(srch.list());

		} catch (PersistenceException e) {
			throw new DAOException("Erro ao filtrar locais por usuario", e);
		}
	}

	/**
	 * Delegates to the Local DAO instead of a Search. The result is cast to LazyList for
	 * setaLista, and any exception, including a failed cast, is wrapped in DAOException.
	 */
	@Override
	public void cnpj(String cnpj, boolean iniciaCom) throws DAOException {
		try {
			ILocalDAO localDao = (ILocalDAO) DAOFactory.getDao(Local.class);
			LazyList localList = (LazyList) localDao.buscaPorCnpj(cnpj, iniciaCom);
			setaLista(localList);
		} catch (Exception e) {
			throw new DAOException("Erro ao filtrar por CNPJ", e);
		}
	}

	/**
	 * Chain PessoaFisica to Parceiro to ParceiroLocal to local. CPF matches are projected to their
	 * parceiro, whose ids then select the partner-local links.
	 */
	@Override
	public void cpf(String cpf, boolean iniciaCom) throws DAOException {
		try {
			Search srchPF = createSearch(PessoaFisica.class);
			srchPF.add(CriterionUtil.ilike("cpf", cpf, iniciaCom));
			srchPF.setProjection("parceiro", getEntityManager(Parceiro.class));

			Search srchPL = createSearch(ParceiroLocal.class);
			srchPL.add(CriterionUtil.in("parceiro", srchPF.getIdSet()));
			srchPL.setProjection("local", manager);
			setaLista(srchPL.list());
		} catch (Exception e) {
			throw new DAOException("Erro ao filtrar por CPF", e);
		}
	}

	/**
	 * Matches city descriptions first, then selects rows of this query's own entity whose cidade
	 * is among those ids. No projection is needed because manager already serves that entity.
	 */
	@Override
	public void cidade(String busca, boolean iniciaCom) throws DAOException {
		try {
			Search srchCity = createSearch(Cidade.class);
			srchCity.add(CriterionUtil.ilike("descricao", busca, iniciaCom));
			Search srch = manager.createSearch();
			srch.add(CriterionUtil.in("cidade", srchCity.getIdSet()));
			setaLista(srch.list());
		} catch (Exception e) {
			throw new DAOException("Erro ao filtrar por Cidade", e);
		}
	}

	/**
	 * Three levels: UF description, then cities in those UFs, then rows of this entity in those
	 * cities. For example, one matching UF with two cities returns the locals of both cities.
	 */
	@Override
	public void uf(String busca, boolean iniciaCom) throws DAOException {
		try {
			Search srchUF = createSearch(UnidadeFederativa.class);
			srchUF.add(CriterionUtil.ilike("descricao", busca, iniciaCom));

			Search srchCity = createSearch(Cidade.class);
			srchCity.add(CriterionUtil.in("unidadeFederativa", srchUF.getIdSet()));

			Search srch = manager.createSearch();
			srch.add(CriterionUtil.in("cidade", srchCity.getIdSet()));
			setaLista(srch.list());
		} catch (Exception e) {
			throw new DAOException("Erro ao filtrar por Unidade Federativa", e);
		}
	}

	@Override
	public void somenteComProjetoAgricola() throws DAOException {
		throw new DAOException("Não implementado...");
	}

	@Override
	public void somenteExportados() throws DAOException {
		try {
			// Matches only rows whose idnExportadoERP flag equals 1; any other value is excluded.
			setaLista(manager.search(CriterionUtil.eq("idnExportadoERP", (byte) 1)));
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar por locais exportados", e);
		}
	}

	/**
	 * Compares local by the entity itself, whereas filial compares filial by getPK().
	 */
	@Override
	public void localFilial(Local local) throws DAOException {

		try {
			// quero trazer as minhas filiais
			Search srch = createSearch(LocalFilial.class);
			srch.add(CriterionUtil.eq("local", local));
			srch.setProjection("filial", manager);
			setaLista(srch.list());
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar local por localFilial");
		}
	}

	/**
	 * Projects the localFilial field of UsuarioFilial. With considerarHierarquia it also takes the
	 * direct subordinates' links, as filtraUsuario does, but it does not require an earlier
	 * filter.
	 */
	public void usuarioFilial(Usuario usuario, boolean considerarHierarquia) throws DAOException {
		try {

			if (considerarHierarquia) {
				// pego a hierarquia
				Search srchH = createSearch(UsuarioHierarquia.class);
				srchH.add(CriterionUtil.eq("usuarioSuperior", usuario));
				srchH.setProjection("usuario", getEntityManager(Usuario.class));

				// pego as UsuarioFilial baseado na hierarquia ou no usuário
				// recebido
				Search srch = createSearch(UsuarioFilial.class);
				srch.add(CriterionUtil.or(CriterionUtil.eq("usuario", usuario),
				    CriterionUtil.in("usuario", srchH.getIdSet())));

				srch.setProjection("localFilial", manager);

				setaLista(srch.list());
			} else {
				Search srch = createSearch(UsuarioFilial.class);
				srch.add(CriterionUtil.eq("usuario", usuario));
				srch.setProjection("localFilial", manager);

				setaLista(srch.list());
			}
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar local por usuarioFilial");
		}

	}

	@Override
	public void tipoLocalList(List<TipoLocal> tipos) throws DAOException {

		try {

			Search srch = createSearch(LocalTipoLocal.class);
			// Matches a local holding any of the given types.
			srch.add(CriterionUtil.in("tipoLocal", tipos));
			srch.setProjection("local", manager);

			setaLista(srch.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}

	}

	/**
	 * Like localFilial, but keeps only the link flagged idnPadrao = 1.
	 */
	@Override
	public void filialPadraoPorLocal(Local local) throws DAOException {
		try {
			// quero trazer a filial padrao
			Search srch = createSearch(LocalFilial.class);
			srch.add(CriterionUtil.eq("local", local));
			srch.add(CriterionUtil.eq("idnPadrao", (byte) 1));
			srch.setProjection("filial", manager);
			setaLista(srch.list());
		} catch (PersistenceException e) {
			throw new DAOException("erro ao filtrar por filial padrão por local", e);
		}
	}

	/**
	 * Takes the user's UsuarioFilial link flagged idnPadrao = 1 and projects its localFilial;
	 * subordinates are never considered here.
	 */
	@Override
	public void filialPadraoPorUsuario(Usuario usuario) throws DAOException {
		try {

			// quero a filial padrao
			Search srch = createSearch(UsuarioFilial.class);
			srch.add(CriterionUtil.eq("usuario", usuario));
			srch.add(CriterionUtil.eq("idnPadrao", (byte) 1));

			srch.setProjection("localFilial", manager);

			setaLista(srch.list());
		} catch (PersistenceException e) {
			throw new DAOException("erro ao filtrar por filial padrão por usuário", e);
		}
	}

	@Override
	public void tipoFrete(TipoFrete tipo) throws DAOException {
		throw new DAOException("nao implementado...");

	}

	@Override
	public void sglTipoLocal(String sglTipoLocal) throws DAOException {
		throw new DAOException("nao implementado...");
	}
}
