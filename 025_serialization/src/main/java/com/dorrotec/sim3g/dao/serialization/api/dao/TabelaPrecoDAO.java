/*
 * Reads price tables (TabelaPreco) for the serialization persistence layer, mostly by walking
 * relations already loaded on Usuario, Local, Produto or CondicaoPagamento and filtering them in
 * memory. Activity is tested through the idnAtivo byte, where 1 means active, and validity through
 * dataInicioVigencia and dataFimVigencia, with both ends inclusive. Some lookups instead scan
 * every stored table through the inherited manager. The Local/Usuario/Produto lookups build Search
 * queries from the inherited factory, and the three-argument id query feeds the four-argument list
 * query. A PersistenceException from the store is rethrown wrapped in a DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEqualsIgnoreCase;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.engine.BuscaString;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.TabelaPrecoConsulta;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTabelaPrecoLazy;
import com.dorrotec.sim3g.entity.api.field.ReturnTabelaPrecoSglTipoTabela;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.TabelaPrecoValidacao;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TabelaPrecoDAO extends PocketDAO implements ITabelaPrecoDAO {

	public TabelaPrecoDAO() throws DAOException {
		super();
	}

	/**
	 * Each call builds a new TabelaPrecoConsulta bound to the inherited manager.
	 */
	public IConsulta criaConsulta() throws DAOException {
		return new TabelaPrecoConsulta(manager);
	}

	public List buscaAtivos() throws DAOException {
		try {
			// Scans every stored table from manager.getAll() and keeps those whose idnAtivo equals
			// 1. A persistence failure is reported with the message key exception.dao and the
			// entity label as its argument.
			return BuscaByte.filtraPorCampo(manager.getAll(), (byte) 1, new ByteComparator(new ReturnIdnAtivo()));
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { "Tabela de Pre\u00e7os" }, e);
		}
	}

	public Class getAcessedClass() {
		return TabelaPreco.class;
	}

	public EntityValidator getValidador() {
		return new TabelaPrecoValidacao();
	}

	public List buscaVinculadaComUsuario(Usuario usuario, Byte idnEnviaClient, Date dataVigencia) throws DAOException {
		throw new RuntimeException("Not implemented, Yet!");
	}

	public List buscaVinculadaComLocal(Usuario usuario, Byte idnEnviaClient, Date dataVigencia) throws DAOException {
		throw new RuntimeException("Not implemented, Yet!");
	}

	public List buscaVinculadaComPedido(Usuario usuario, Byte idnEnviaClient, Date dataInicialPedido) throws DAOException {
		throw new RuntimeException("Not implemented, Yet!");
	}

	public List buscaVinculadaComLocal(Usuario usuario, Byte idnEnviaClient, List lstLocal) throws DAOException {
		throw new DAOException("N\u00e3o implementado...");
	}

	/**
	 * @param usuario
	 * @param ativos
	 * @return Uma lista de Tabelas de Preco
	 * @throws DAOException
	 */
	public List busca(Usuario usuario, Boolean ativos) throws DAOException {
		// Starts from the user's own price-table list; when ativos is null, that list is returned
		// unfiltered.
		List list = usuario.getTabelaPrecoList();
		if (ativos != null) {
			// Maps the Boolean onto the idnAtivo byte: true keeps tables with 1, false keeps
			// tables with 0.
			int i = ativos.booleanValue() ? 1 : 0;
			list = BuscaByte.filtraPorCampo(list.iterator(), (byte) i, new ByteComparator(new ReturnIdnAtivo()));
		}
		return list;
	}

	@Override
	public List busca(Local local, boolean ativos) throws DAOException {
		List retorno = new ArrayList(0);
		// A null local or a null link list yields an empty list instead of an exception.
		if (local != null && local.getLocalTabelaPrecoList() != null) {
			for (Iterator i = local.getLocalTabelaPrecoList().iterator(); i.hasNext();) {
				LocalTabelaPreco ltp = (LocalTabelaPreco) i.next();
				TabelaPreco tp = ltp.getTabelaPreco();
				// With ativos false no filter applies, so inactive tables are returned too. A
				// table linked through several LocalTabelaPreco rows appears once per row.
				if (ativos) {
					if (tp.getIdnAtivo() == 1)
						retorno.add(tp);
				} else {
					retorno.add(tp);
				}
			}
		}
		return retorno;
	}

	public List busca(Usuario usuario, String sgl, Boolean ativos) throws DAOException {
		List list = new ArrayList();
		// Collects the table of every LocalTabelaPreco linked to the user, keeping repeats; this
		// list must not be null.
		List localTabelaPrecoList = usuario.getLocalTabelaPrecoList();
		for (Iterator iterator = localTabelaPrecoList.iterator(); iterator.hasNext();) {
			LocalTabelaPreco ltp = (LocalTabelaPreco) iterator.next();
			list.add(ltp.getTabelaPreco());
		}
		if (ativos != null) {
			int i = ativos.booleanValue() ? 1 : 0;
			list = BuscaByte.filtraPorCampo(list.iterator(), (byte) i, new ByteComparator(new ReturnIdnAtivo()));
		}
		// The filters run in sequence, activity first and then sgl, which is matched
		// case-insensitively against the table type code. With both set, a table must pass both; a
		// null argument skips its filter.
		if (sgl != null) {
			list = BuscaString.filtraPorCampo(list.iterator(), sgl, new ComparaStringsEqualsIgnoreCase(new ReturnTabelaPrecoSglTipoTabela()));
		}
		return list;
	}

	public List buscaVigentes(ClassificacaoParceiro classificacao, List tipologiaList) throws DAOException {
		try {
			List retorno = new ArrayList();
			// Every stored table is checked against one reference date, taken once before the
			// loop.
			Iterator it = manager.getAll();
			Date hoje = DateUtil.newDate();
			while (it.hasNext()) {
				TabelaPreco tp = (TabelaPreco) it.next();
				Date di = tp.getDataInicioVigencia();
				Date df = tp.getDataFimVigencia();
				// A table qualifies only when it is active and both dates are set with start <=
				// hoje <= end; for example, a start date equal to hoje still passes.
				if (di != null && df != null && tp.getIdnAtivo() == 1 && di.compareTo(hoje) <= 0 && df.compareTo(hoje) >= 0) {
					List classificacoes = tp.getClassificacaoParceiroList();
					List tipologias = tp.getTipologiaList();
					boolean semClassificacoes = classificacoes.size() == 0 ? true : false;
					boolean semTipologias = tipologias.size() == 0 ? true : false;
					// An empty classification or typology list on the table means no restriction
					// on that axis. Otherwise the given classification must be in the table's
					// list, and tipologiaList must share at least one typology with the table's
					// list.
					if ((semClassificacoes || EntityListUtils.contains(classificacao, classificacoes)) && (semTipologias || EntityListUtils.temIntersecao(tipologias, tipologiaList))) {
						retorno.add(tp);
						// anula as datas para que a verificacao seguinte nao adicione a tabela outra vez
						df = null;
						di = df;
					}
				}
				if (di != null && df != null && tp.getIdnAtivo() == 1 && di.compareTo(hoje) <= 0 && df.compareTo(hoje) >= 0) {
					List classificacoes = tp.getClassificacaoParceiroList();
					List tipologias = tp.getTipologiaList();
					boolean semClassificacoes = classificacoes.size() == 0 ? true : false;
					boolean semTipologias = tipologias.size() == 0 ? true : false;
					if ((semClassificacoes || EntityListUtils.contains(classificacao, classificacoes)) && (semTipologias || EntityListUtils.temIntersecao(tipologias, tipologiaList))) {
						retorno.add(tp);
					}
				}
			}
			return retorno;
		} catch (PersistenceException e) {
			// The PersistenceException is wrapped only as the cause, with no message key, unlike
			// in buscaAtivos.
			throw new DAOException(e);
		}
	}

	/**
	 * Retorna a lista de tabelas de pre\u00e7os ativas e vigentes na data atual.
	 *
	 * @return Uma List composta por objetos TabelaPreco ativos e vigentes.
	 * @throws DAOException
	 */
	public List buscaAtivasVigentes() throws DAOException {

		List retorno = new ArrayList();

		// Iterates the entries getListAtivos returns, yet still re-checks idnAtivo together with
		// the inclusive date window below.
		Iterator it = getListAtivos().iterator();
		Date hoje = DateUtil.newDate();

		while (it.hasNext()) {
			TabelaPreco tp = (TabelaPreco) it.next();

			Date di = tp.getDataInicioVigencia();
			Date df = tp.getDataFimVigencia();

			if (di != null && df != null && tp.getIdnAtivo() == 1 && di.compareTo(hoje) <= 0 && df.compareTo(hoje) >= 0) {
				retorno.add(tp);
				// anula as datas para que a verificacao seguinte nao adicione a tabela outra vez
				df = null;
				di = df;
			}
			if (di != null && df != null && tp.getIdnAtivo() == 1 && di.compareTo(hoje) <= 0 && df.compareTo(hoje) >= 0) {
				retorno.add(tp);
			}
		}

		return retorno;
	}

	/**
	 *
	 * @param produto
	 * @param condicaoPagamento
	 * @param usuario
	 * @return Uma lista de tabelas de preço associadas ao produto, condição de pagamento e usuário
	 */
	public List busca(Produto produto, CondicaoPagamento condicaoPagamento, Usuario usuario) {

		// resultado
		ArrayList retorno = new ArrayList();

		// percorre as tabelas de preço do produto
		long idCondicaoPagamento = condicaoPagamento.getPK();
		long idUsuario = usuario.getPK();
		for (Iterator it = produto.getTabelaPrecoProdutoList().iterator(); it.hasNext();) {

			// para cada tabela de preço verifica se atende à condição
			// de pagamento e ao usuário
			TabelaPrecoProduto tpp = (TabelaPrecoProduto) it.next();
			TabelaPreco tp = tpp.getTabelaPreco();
			// The relation lists are cast to LazyList so their ids can be read without loading the
			// entities; a list of any other type raises ClassCastException.
			long[] condicaoPagamentoIds = ((LazyList) tp.getCondicaoPagamentoList()).getIds();
			for (int i = 0; i < condicaoPagamentoIds.length; ++i) {
				if (condicaoPagamentoIds[i] == idCondicaoPagamento) {
					long[] usuarioIds = ((LazyList) tp.getUsuarioList()).getIds();
					// The table is added once for every matching pair of ids, so a repeated id in
					// either list adds it more than once. For example, a payment condition id
					// listed twice gives two entries.
					for (int j = 0; j < usuarioIds.length; j++) {
						if (usuarioIds[j] == idUsuario) {
							retorno.add(tp);
						}
					}

				}
			}
		}

		return retorno;
	}

	/**
	 *
	 * @param usuario
	 * @param ativos
	 * @return Uma lista de tabelas de preço associadas ao usuário através de LocalTabelaPreco
	 */
	public List buscaPorUsuarioDaLocalTabelaPreco(Usuario usuario, Boolean ativos) throws DAOException {

		// A null ativos counts as false, so all linked tables are returned, inactive ones
		// included.
		boolean idnAtivo = ativos != null ? ativos.booleanValue() : false;
		List retorno = new ArrayList(0);
		List itens = usuario.getLocalTabelaPrecoList();

		if (itens != null) {
			for (Iterator it = itens.iterator(); it.hasNext();) {
				TabelaPreco tp = ((LocalTabelaPreco) it.next()).getTabelaPreco();
				if (idnAtivo) {
					if (tp.getIdnAtivo() == 1)
						retorno.add(tp);
				} else {
					retorno.add(tp);
				}
			}
		}
		return retorno;
	}

	public List buscaPorLocal(Usuario usuario, boolean idnAtivo) throws DAOException {
		List retorno = new ArrayList(0);
		List itens = usuario.getLocalTabelaPrecoList();

		if (itens != null) {
			for (Iterator it = itens.iterator(); it.hasNext();) {
				// The entries must be LocalTabelaPrecoLazy so the table id can be read before the
				// table itself is fetched.
				LocalTabelaPrecoLazy lcp = (LocalTabelaPrecoLazy) it.next();
				// A table whose id EntityListUtils.contains already reports in retorno is skipped,
				// so each table appears at most once. The activity test runs only after this
				// check.
				if (!EntityListUtils.contains(lcp.getIdTabelaPreco(), retorno)) {
					if (idnAtivo) {
						if (lcp.getTabelaPreco().getIdnAtivo() == 1)
							retorno.add(lcp.getTabelaPreco());
					} else {
						retorno.add(lcp.getTabelaPreco());
					}
				}
			}
		}

		return retorno;
	}

	public List busca(CondicaoPagamento cp) throws DAOException {
		// Returns the list held by the condition itself when present, otherwise a new empty list.
		return cp.getTabelaPrecoList() == null ? new ArrayList(0) : cp.getTabelaPrecoList();
	}

	public List busca(long longValue) {
		throw new RuntimeException("N\u00e3o implementado");
	}

	public List busca(Local local, Usuario usuario, Produto produto, Date vigencia) throws DAOException {
		try {
			Search tppSearch = factory.getEntityManager(TabelaPrecoProduto.class).createSearch();
			// Finds the product's TabelaPrecoProduto rows and projects them onto their tabelaPreco
			// ids.
			tppSearch.add(CriterionUtil.eq("produto", produto));
			tppSearch.setProjection("tabelaPreco", factory.getEntityManager(TabelaPrecoProduto.class));
			Search tpSearch = factory.getEntityManager(TabelaPreco.class).createSearch();
			// Both pkIn criteria are added, so the result holds only tables that are active and
			// valid for the local, user and date and are also priced for the product.
			tpSearch.add(CriterionUtil.pkIn(busca(local, usuario, vigencia)));
			tpSearch.add(CriterionUtil.pkIn(tppSearch.getIdSet()));
			return tpSearch.list();
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	public Set<Long> busca(Local local, Usuario usuario, Date vigencia) throws DAOException {
		try {
			Search ltpSearch = factory.getEntityManager(LocalTabelaPreco.class).createSearch();
			// Finds the LocalTabelaPreco links for this user and local and projects them onto
			// their table ids.
			ltpSearch.add(CriterionUtil.eq("usuario", usuario));
			ltpSearch.add(CriterionUtil.eq("local", local));
			ltpSearch.setProjection("tabelaPreco", factory.getEntityManager(TabelaPrecoProduto.class));
			Search tpSearch = factory.getEntityManager(TabelaPreco.class).createSearch();
			tpSearch.add(CriterionUtil.pkIn(ltpSearch.getIdSet()));
			// Keeps only active tables whose window contains vigencia, both bounds inclusive, and
			// returns their ids rather than the entities.
			tpSearch.add(CriterionUtil.eq("idnAtivo", (byte) 1));
			tpSearch.add(CriterionUtil.le("dataInicioVigencia", vigencia));
			tpSearch.add(CriterionUtil.ge("dataFimVigencia", vigencia));
			return tpSearch.getIdSet();
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	public int getCountTabelaPreco(String termo, String descricao, Date dataInicioVigencia, Date dataFimVigencia, Date dataBaseTabela,
			Byte[] idnAtivo) {
		return 0;
	}

	public List getList(String termo, String descricao, Date dataInicioVigencia, Date dataFimVigencia, Date dataBaseTabela, Byte[] idnAtivo,
			int first, int rowsPg, Class clazz) throws Exception {
		return null;
	}

	public List buscaValoresParaAnonimizacao(String termo, int quantidade, Class clazz) {
		return null;
	}

	public Object buscaEntidadeAnonima(Long idEntidade, Class clazz) {
		return null;
	}
}
