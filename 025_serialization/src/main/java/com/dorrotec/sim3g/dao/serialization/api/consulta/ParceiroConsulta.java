/*
 * Builds a partner (Parceiro) query by narrowing one list of partners, held in the inherited
 * `list` field, through a series of filter calls. Some methods seed that list from a search:
 * `tipoParceiro` with varargs, `matricula` and `nome`. Most of the others throw DAOException
 * unless an earlier call has already set it. Filters reach partners through link entities
 * (ParceiroLocal, LocalFilial, UsuarioLocal, ControleDocumento and the partner-type links), using
 * managers from `factory`. They work on sets of ids and wrap each result in a LazyList over
 * `manager`, so the order of calls decides what each filter narrows.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.LazyListUtils;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.persistence.api.util.LongSetUtils;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IPessoaFisicaDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeFederativaDAO;
import com.dorrotec.sim3g.dao.api.consulta.IAtendimentoConsulta;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PessoaFisicaLazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoParceiroLazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioHierarquiaLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.ControleDocumento;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ParceiroConsulta extends SerializationConsulta implements IParceiroConsulta {

	/**
	 * Supplies managers for the related entities (ParceiroLocal, Local, LocalFilial, UsuarioLocal,
	 * Cidade, ControleDocumento, TipoParceiro), while the inherited `manager` serves Parceiro and
	 * backs every LazyList built here.
	 */
	private EntityManagerFactory factory;

	public ParceiroConsulta(EntityManager manager, EntityManagerFactory factory) {
		super(manager);
		this.factory = factory;
	}

	/**
	 * Collects the partners linked to any of the given types and hands them to setaLista, so it
	 * can seed the query. A null array gives an empty list, and a null element throws
	 * NullPointerException at getParceiroTipoParceiroList.
	 */
	public void tipoParceiro(TipoParceiro... tipoList) {
		// The LinkedHashSet merges equal link objects coming from different types while keeping
		// the order in which they were found.
		Set<ParceiroTipoParceiro> tipos = new LinkedHashSet<ParceiroTipoParceiro>();
		if (tipoList != null) {
			for (int i = 0; i < tipoList.length; i++) {
				TipoParceiro tipo = tipoList[i];
				tipos.addAll(tipo.getParceiroTipoParceiroList());
			}
		}
		ILazyList lista = new LazyList(manager);
		// Duplicates were removed on the link objects, not on the partners, so one partner reached
		// through two distinct links is added once per link.
		for (ParceiroTipoParceiro tipoParceiro : tipos) {
			lista.add(tipoParceiro.getParceiro());
		}
		setaLista(lista);
	}

	/**
	 * Matches on numeroMatricula. With val "12", iniciaCom true picks startWith and matches "1234"
	 * but not "5123", while false picks contains and matches both.
	 */
	public void matricula(String val, boolean iniciaCom) throws DAOException {
		try {
			Search search = manager.createSearch();
			String campo = "numeroMatricula";
			search.add(iniciaCom ? CriterionUtil.startWith(campo, val) : CriterionUtil.contains(campo, val));
			this.setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar por matricula", e);
		}
	}

	public void nome(String val, boolean iniciaCom) throws DAOException {
		try {
			Search s = manager.createSearch();
			// Unlike matricula, the iniciaCom flag is passed straight to CriterionUtil.ilike
			// instead of choosing between two criteria here.
			s.add(CriterionUtil.ilike("nomeParceiro", val, iniciaCom));
			this.setaLista(s.list());
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar por nome", e);
		}
	}

	/**
	 * Keeps only the partners of the current list that have at least one Local belonging to the
	 * given filial. It runs two searches per partner, so a list of N partners costs 2N queries.
	 */
	public void filial(Local filial) throws DAOException {
		if (this.list == null) {
			throw new DAOException("Esse filtro só funciona se já tiver algo filtrado antes");
		}
		try {
			EntityManager emLocalFilial = factory.getEntityManager(LocalFilial.class);
			Set<Long> parceiroIds = list.getIdSet();
			parceiroIds.size();
			Set<Long> retorno = new HashSet<Long>();
			for (Long idParceiro : parceiroIds) {
				Search s = factory.getEntityManager(ParceiroLocal.class).createSearch();
				s.add(CriterionUtil.eq("parceiro", idParceiro));
				// The projection turns this partner's ParceiroLocal rows into the ids of their
				// Local rows.
				s.setProjection("local", factory.getEntityManager(Local.class));
				Set<Long> locais = s.getIdSet();

				s = emLocalFilial.createSearch();
				s.add(CriterionUtil.eq("filial", filial.getPK()));
				s.add(CriterionUtil.in("local", locais));
				// Only existence matters here, so one matching LocalFilial row is enough to keep
				// the partner.
				s.setMaxResults(1);

				if (s.getIdSet().size() > 0) {
					retorno.add(idParceiro);
				}
			}
			// Assigned directly instead of through setaLista. The result is a subset of the
			// previous list, because only ids taken from it were checked.
			this.list = new LazyList(this.manager, retorno);
		} catch (PersistenceException e) {
			throw new DAOException("erro ao filtrar por filial", e);
		}
	}

	/**
	 * @param filtrarPorResponsavel Retorna somente os parceiros do usuário que são responsáveis ?
	 */
	private ILazyList filtraUsuario(long idUsuario, ILazyList itens, boolean filtrarPorResponsavel) throws DAOException {
		try {
			// Works in two hops. The user's UsuarioLocal rows become local ids, then the
			// ParceiroLocal rows on those locals become partner ids, and that partner list is
			// intersected with `itens`.
			EntityManager usuarioLocalManager = this.factory.getEntityManager(UsuarioLocal.class);
			EntityManager parceiroLocalManager = this.factory.getEntityManager(ParceiroLocal.class);
			Search sUL = usuarioLocalManager.createSearch();
			sUL.setProjection("local", parceiroLocalManager);
			sUL.add(CriterionUtil.eq("usuario", idUsuario));
			// The byte value 1 in idnUsuarioResponsavel limits the hop to locals where this user
			// is flagged as responsible.
			if (filtrarPorResponsavel) {
				sUL.add(CriterionUtil.eq("idnUsuarioResponsavel", (byte) 1));
			}
			Set<Long> idsLocal = sUL.getIdSet();

			Search sL = parceiroLocalManager.createSearch();
			sL.setProjection("parceiro", this.manager);
			sL.add(CriterionUtil.in("local", idsLocal));

			ILazyList lista = sL.list();
			// When no partner is linked, a fresh empty list is returned instead of intersecting.
			// Either way the result never holds partners outside `itens`.
			if (lista.size() > 0) {
				return LazyListUtils.intersects(lista, itens);
			} else {
				return new LazyList(this.manager);
			}

		} catch (Exception e) {
			// Every exception, runtime ones included, is wrapped with the message key
			// "exception.dao" and the argument "parceiro".
			throw new DAOException("exception.dao", new Object[] {"parceiro"}, e);
		}
	}

	@Override
	public void cidade(Cidade cidade) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void classificacaoParceiro(ClassificacaoParceiro classificacao) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void local(Local local) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void periodoUltimaAtualizacao(Date datade, Date dataate) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void situacao(Byte situacao) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void tipoPessoa(String tipoPessoa) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void tipoSituacaoCadastro(TipoSituacaoCadastro[] situacao) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void unidadeFederativa(UnidadeFederativa uf) {
		throw new RuntimeException("Não implementado");
	}

	public long getTotal() throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List listPage(int page, int qtdItensPage) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void local(String localDescricao) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void usuario(Usuario usuario, boolean usarHierarquia) throws DAOException {
		this.usuario(usuario);

	}

	@Override
	public void usuarioResponsavel(Usuario usuario) throws DAOException {
		// Same guard as the other narrowing filters. It passes true, so only locals where the user
		// is responsible count and the hierarchy is not consulted.
		if (this.list == null) {
			throw new DAOException("Esse filtro só funciona se já tiver algo filtrado antes");
		}
		this.list = this.filtraUsuario(usuario.getPK(), this.list, true);

	}

	@Override
	public void usuario(Usuario usuario) throws DAOException {
		// Produces the union of partners reachable through the user's own locals and through each
		// user listed in its hierarchy. Each part is intersected with the current list.
		if (this.list == null) {
			throw new DAOException("Esse filtro só funciona se já tiver algo filtrado antes");
		}

		// adicione todos os parceiros dos locais do próprio usuário
		ILazyList retorno = this.filtraUsuario(usuario.getPK(), this.list, false);

		// procure na hierarquia se tem alguém que este usuário administra
		List hierarquia = usuario.getUsuarioHierarquiaList();
		if (hierarquia != null && hierarquia.size() > 0) {
			Iterator it = hierarquia.iterator();
			while (it.hasNext()) {
				UsuarioHierarquiaLazy uh = (UsuarioHierarquiaLazy) it.next();
				// Skips the entry for the user itself, since its locals were already covered by
				// the first filtraUsuario call.
				if (uh.getIdUsuario() != usuario.getPK()) {
					ILazyList filtraUsuario = this.filtraUsuario(uh.getIdUsuario(), this.list, false);
					// Example: current list {1,2,3,4}, the user's locals reach {1,2}, a
					// subordinate's reach {2,3}, so retorno becomes the union of {1,2} and {2,3}.
					retorno.addAll(filtraUsuario);
				}
			}
		}

		// `this.list` is read by every filtraUsuario call above, so it is replaced only after all
		// of them have run.
		this.list = retorno;
	}

	@Override
	public void cnpj(String cnpj, boolean iniciaCom) throws DAOException {
		// Requires an earlier filter, although the ids below come from ParceiroLocal rows for
		// every Local matched by CNPJ and are handed to setaLista.
		if (this.list == null) {
			throw new DAOException("Esse filtro só funciona se já tiver algo filtrado antes");
		}
		try {
			ILocalDAO localDao = (ILocalDAO) DAOFactory.getDao(Local.class);
			List localList = localDao.buscaPorCnpj(cnpj, iniciaCom);

			Search srch = this.factory.getEntityManager(ParceiroLocal.class).createSearch();
			// The Local entities returned by buscaPorCnpj go into the IN criterion, and the
			// projection maps the matching links to partner ids.
			srch.add(CriterionUtil.in("local", localList));
			srch.setProjection("parceiro", this.factory.getEntityManager(Parceiro.class));
			this.setaLista(new LazyList(this.manager, srch.getIdSet()));
		} catch (Exception e) {
			throw new DAOException("Erro ao filtrar por CNPJ", e);
		}
	}

	@Override
	public void cpf(String cpf, boolean iniciaCom) throws DAOException {
		if (this.list == null) {
			throw new DAOException("Esse filtro só funciona se já tiver algo filtrado antes");
		}
		try {
			IPessoaFisicaDAO pessoaDao = (IPessoaFisicaDAO) DAOFactory.getDao(PessoaFisica.class);
			// Casts the DAO result to the concrete LazyList. A ClassCastException here is wrapped
			// by the catch below.
			LazyList pessoaFisicaDoParceiroList = (LazyList) pessoaDao.buscaPorCpf(cpf, iniciaCom);
			Set<Long> parceirosIds = new HashSet<Long>(pessoaFisicaDoParceiroList.size());
			Iterator iterator = pessoaFisicaDoParceiroList.iterator();
			while (iterator.hasNext()) {
				PessoaFisicaLazy pessoaFisicaDoParceiro = (PessoaFisicaLazy) iterator.next();
				long idParceiro = pessoaFisicaDoParceiro.getIdParceiro();
				// Each matching PessoaFisicaLazy contributes its idParceiro, and the HashSet
				// collapses several persons that point to the same partner.
				parceirosIds.add(idParceiro);
			}
			this.setaLista(new LazyList(this.manager, parceirosIds));
		} catch (Exception e) {
			throw new DAOException("Erro ao filtrar por CPF", e);
		}
	}

	@Override
	public void cidade(String busca, boolean iniciaCom) throws DAOException {
		// Narrows the current list to partners with at least one Local in a city whose description
		// matches `busca`.
		if (this.list == null) {
			throw new DAOException("Esse filtro só funciona se já tiver algo filtrado antes");
		}
		try {
			EntityManager emCidade = this.factory.getEntityManager(Cidade.class);
			EntityManager emParceiroLocal = this.factory.getEntityManager(ParceiroLocal.class);
			EntityManager emLocal = this.factory.getEntityManager(Local.class);

			// vá pegar todas as cidades que são correspondentes a esta busca
			ICidadeDAO cidadeDao = (ICidadeDAO) DAOFactory.getDao(Cidade.class);
			LazyList cidadeList = (LazyList) cidadeDao.findByDescricao(busca, iniciaCom);

			// filtre os parceiros que possuem pelo menos 1 local associado, com essas cidades
			Set<Long> locaisDasCidades = new HashSet<Long>();
			Set<Long> parceiroIds = new HashSet<Long>();

			long[] cidadeIds = cidadeList.getIds();
			// One Local search per matched city, and all local ids are merged into one set.
			for (int i = 0; i < cidadeIds.length; i++) {
				long cidadeId = cidadeIds[i];
				Search localSearch = emLocal.createSearch();
				localSearch.add(CriterionUtil.eq("cidade", cidadeId));
				locaisDasCidades.addAll(localSearch.getIdSet());
			}

			parceiroIds = list.getIdSet();
			Set<Long> retorno = new HashSet<Long>(parceiroIds.size());

			// If no local lies in the matched cities, `retorno` stays empty and the list becomes
			// empty rather than staying unchanged.
			if (!locaisDasCidades.isEmpty()) {
				for (Long parceiroId : parceiroIds) {
					Search searchParceiroLocal = emParceiroLocal.createSearch();
					searchParceiroLocal.add(CriterionUtil.eq("parceiro", parceiroId));
					searchParceiroLocal.setProjection("local", emLocal);
					// Per partner, its local ids are checked against the city locals, so one
					// shared local is enough to keep it.
					if (LongSetUtils.intersects(searchParceiroLocal.getIdSet(), locaisDasCidades)) {
						retorno.add(parceiroId);
					}
				}
			}

			this.setaLista(new LazyList(this.manager, retorno));

		} catch (Exception e) {
			throw new DAOException("Erro ao filtrar por Cidade", e);
		}
	}

	@Override
	public void uf(String busca, boolean iniciaCom) throws DAOException {
		// Same guard as the other narrowing filters.
		if (this.list == null) {
			throw new DAOException("Esse filtro só funciona se já tiver algo filtrado antes");
		}
		try {
			// 1 consulte uma lista de ufs a partir da busca
			// 2 consulte todas as cidades de todas as ufs
			// 3 consulte todos os locais de todas estas cidades
			// 4 verifique se estes locais estão em parceiro local...

			EntityManager emCidade = this.factory.getEntityManager(Cidade.class);
			EntityManager emLocal = this.factory.getEntityManager(Local.class);
			EntityManager emParceiroLocal = this.factory.getEntityManager(ParceiroLocal.class);

			IUnidadeFederativaDAO ufDao = (IUnidadeFederativaDAO) DAOFactory.getDao(UnidadeFederativa.class);
			LazyList ufList = (LazyList) ufDao.findByDescricao(busca, iniciaCom);

			Set<Long> cidadeIds = new HashSet<Long>();
			Set<Long> locaisDasCidades = new HashSet<Long>();
			Set<Long> parceiroIds = new HashSet<Long>();

			Set<Long> ufIds = ufList.getIdSet();
			// The loops walk UF to cities to locals, with one search per UF and one per city.
			for (Long ufId : ufIds) {
				Search s = emCidade.createSearch();
				s.add(CriterionUtil.eq("unidadeFederativa", ufId));
				cidadeIds.addAll(s.getIdSet());
			}

			for (Long cidadeId : cidadeIds) {
				Search s = emLocal.createSearch();
				s.add(CriterionUtil.eq("cidade", cidadeId));
				locaisDasCidades.addAll(s.getIdSet());
			}

			parceiroIds = list.getIdSet();
			Set<Long> retorno = new HashSet<Long>(parceiroIds.size());

			// Unlike cidade, a single ParceiroLocal search with two IN criteria replaces the
			// per-partner loop, and its partner projection becomes the result.
			if (locaisDasCidades.size() > 0) {
				Search s = emParceiroLocal.createSearch();
				s.add(CriterionUtil.in("parceiro", parceiroIds));
				s.add(CriterionUtil.in("local", locaisDasCidades));
				s.setProjection("parceiro", this.manager);
				retorno = s.getIdSet();
			}

			this.setaLista(new LazyList(this.manager, retorno));
		} catch (Exception e) {
			throw new DAOException("Erro ao filtrar por Unidade Federativa", e);
		}
	}

	@Override
	public void comAtendimento(IAtendimentoConsulta consultaAtendimento) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void grupoDocumento(GrupoDocumento grupo) throws DAOException {
		// A null grupo leaves the list as it is. Otherwise `list` must already be set, because its
		// ids are read for the intersection below.
		if (grupo != null) {
			try {
				EntityManager emContrDoc = this.factory.getEntityManager(ControleDocumento.class);
				Set<Long> result = new HashSet<Long>();
				List grupoTipoDocumentoList = grupo.getGrupoTipoDocumentoList();
				Iterator it = grupoTipoDocumentoList.iterator();

				// para cada grupoDocumentotipo, vá pegar todos os parceiros que possuem,
				// e adicione na lista result
				while (it.hasNext()) {
					GrupoTipoDocumento gtd = (GrupoTipoDocumento) it.next();
					Search s = emContrDoc.createSearch();
					// Each GrupoTipoDocumento of the group adds the partners of the
					// ControleDocumento rows that reference it.
					s.add(CriterionUtil.eq("grupoTipoDocumento", gtd));
					s.setProjection("parceiro", this.manager);
					result.addAll(s.getIdSet());
				}

				// faça um corte com a lista de parceiros já filtrados anteriormente
				result = LongSetUtils.intersecao(list.getIdSet(), result);

				this.list = new LazyList(this.manager, result);
			} catch (PersistenceException e) {
				throw new DAOException(e);
			}
		}
	}

	@Override
	public void nomeOuNomeFantasia(String nome, boolean iniciaCom) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List listOrdenada() throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void notIn(List parceiros) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void sglTipoParceiro(String sglTipoParceiro) throws DAOException {
		try {
			EntityManager emTipoParceiro = this.factory.getEntityManager(TipoParceiro.class);
			Search searchTipoParceiro = emTipoParceiro.createSearch();
			searchTipoParceiro.add(CriterionUtil.eq("sglTipoParceiro", sglTipoParceiro));
			// Looks up the single TipoParceiro with that code. If none is found, `parceiros` stays
			// empty and the intersection empties the list.
			TipoParceiroLazy tipoParceiro = (TipoParceiroLazy) searchTipoParceiro.unique();
			ILazyList parceiros = new LazyList(this.manager);
			if (tipoParceiro != null) {
				List<ParceiroTipoParceiro> tipos = tipoParceiro.getParceiroTipoParceiroList();
				for (ParceiroTipoParceiro tipo : tipos) {
					parceiros.add(tipo.getParceiro());
				}
			}
			// Intersects with the current list directly, so `list` must already hold an earlier
			// result.
			this.list = LazyListUtils.intersects(this.list, parceiros);
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void or(List ors) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void distinct() throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void sglSituacaoAprovacao(String sglSituacaoAprovacao) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void bairro(String descricao) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void logradouro(String descricao) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void tipoIdentificacao(String descricao) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void documentoIdentificacao(String descricao) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void nomeFantasia(String descricao) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void tipoParceiro(final TipoParceiro tipoParceiro) throws DAOException {
		// A null tipoParceiro gives an empty partner list.
		ILazyList parceiros = new LazyList(this.manager);
		if (tipoParceiro != null) {
			List<ParceiroTipoParceiro> tipos = tipoParceiro.getParceiroTipoParceiroList();
			for (ParceiroTipoParceiro tipo : tipos) {
				parceiros.add(tipo.getParceiro());
			}
		}
		// With no earlier filter the type's partners seed the list, otherwise they are intersected
		// with it, so this filter works first or later in the chain.
		if (this.list == null) {
			this.list = parceiros;
		} else {
			this.list = LazyListUtils.intersects(this.list, parceiros);
		}
	}

	@Override
	public void sglTipoParceiro(String sglTipoParceiroA, String sglTipoParceiroB) throws DAOException {
		this.sglTipoParceiro(sglTipoParceiroA);
	}

	@Override
	public void termo(String termo) throws DAOException {
		throw new java.lang.UnsupportedClassVersionError("Not implemented, yet!");
	}

	@Override
	public void exportadoERP(final byte exportado) throws DAOException {
		LazyList lista = new LazyList(this.manager);
		Iterator it;
		if (list != null) {
			it = list.iterator();
		} else {
			// With no earlier filter, the result of list() from the superclass is used as the
			// source to scan.
			it = list().iterator();
		}
		while (it.hasNext()) {
			Parceiro parceiro = (Parceiro) it.next();
			if (parceiro.getIdnExportadoERP() == exportado) {
				lista.add(parceiro);
			}
		}
		// The filtered copy replaces the list only after the whole scan.
		list = lista;
	}

	@Override
	public void local(ILocalConsulta consulta) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

}
