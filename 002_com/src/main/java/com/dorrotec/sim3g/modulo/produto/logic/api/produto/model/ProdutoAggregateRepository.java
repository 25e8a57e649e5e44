/*
 * Reads and writes products and the records linked to them through DAOs from a shared DAOFactory
 * or from the IDAOFactoryService looked up via ServiceManager, and turns the entities into
 * transfer objects for lists, combos and web forms. Read methods run a query builder, map each
 * returned entity to a TO or ComboTO, and wrap DAOException in RepositoryException, so callers
 * only see repository errors. The web save methods load by key or create a new entity, copy the TO
 * fields onto it, persist it and return TOs rebuilt from what was stored. A package uses its
 * product's key as its own key, so package lookups take the product id directly. The class keeps
 * no fields, so every call fetches its DAOs again and holds no state between calls.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.sim3g.dao.api.ILinhaProdutoDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IPacoteDAO;
import com.dorrotec.sim3g.dao.api.IPacoteProdutoDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.FabricanteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade.EProdutoCadastroConfigCampo;
import com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade.IProdutoCadastroConfigManager;
import com.dorrotec.sim3g.modulo.produto.api.produto.estoque.to.ProdutoEstoqueTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.ProdutoPacoteTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.base.OperacaoProdutoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.query.EstoqueQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.query.MixQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.operacaoproduto.operacaoproduto.query.OperacaoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoconfigvenda.ProdutoConfigVendaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProdutoAggregateRepository implements IRepository<ProdutoAggregate> {

	@Override
	public void add(ProdutoAggregate entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(ProdutoAggregate entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	/**
	 * Loads the Produto row by key and hands it to ProdutoAggregateFactory, which builds the
	 * aggregate; a DAOException comes out as a RepositoryException.
	 */
	@Override
	public ProdutoAggregate getByPk(long pk) throws RepositoryException {
		try {
			Produto produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(pk);
			return new ProdutoAggregateFactory().create(produto);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Only the numeric value of the identity is used, so this gives the same result as getByPk
	 * with that number.
	 */
	@Override
	public ProdutoAggregate get(Identity<ProdutoAggregate> produto) throws RepositoryException {
		return getByPk(produto.longValue());
	}

	/**
	 * Selects the product operations for one operation code and one product, then converts each
	 * row to an OperacaoProdutoVO in query order; no rows gives an empty list.
	 */
	public List<OperacaoProdutoVO> buscaOperacaoDescontoQuantidadeParaProduto(Identity<ProdutoAggregate> produtoIdentity,
			String sglOperacao) throws RepositoryException {
		try {
			OperacaoProdutoQueryBuilder query = new OperacaoProdutoQueryBuilder();
			query.sglOperacao(sglOperacao);
			query.produto(produtoIdentity);
			IOperacaoProdutoDAO operacaoProdutoDAO = (IOperacaoProdutoDAO) DAOFactory.getDao(OperacaoProduto.class);
			List<OperacaoProduto> operacaoProdutoList = operacaoProdutoDAO.execute(query.getQueryObject());
			List<OperacaoProdutoVO> operacaoProdutoVOList = new ArrayList<OperacaoProdutoVO>(0);
			for (OperacaoProduto op : operacaoProdutoList) {
				operacaoProdutoVOList.add(OperacaoProdutoVO.createFrom(op));
			}
			return operacaoProdutoVOList;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Keys each value by the product key and the minimum quantity joined with an underscore, so
	 * product 15 with minimum quantity 10 is stored under "15_10". When two rows produce the same
	 * key, the row read later replaces the earlier one in the map.
	 */
	public Map<String, BigDecimal> buscarValorOperacoes(OperacaoProdutoQueryBuilder query) throws RepositoryException {
		try {
			IOperacaoProdutoDAO operacaoProdutoDAO = (IOperacaoProdutoDAO) DAOFactory.getDao(OperacaoProduto.class);
			List<OperacaoProduto> operacaoProdutoList = operacaoProdutoDAO.execute(query.getQueryObject());
			Map<String, BigDecimal> valores = new HashMap<String, BigDecimal>();
			for (OperacaoProduto op : operacaoProdutoList)
				valores.put(op.getProduto().getPK() + "_" + op.getQuantidadeMinima(), op.getValor());
			return valores;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Returns the value of the first row the query yields, so which row wins depends on the
	 * ordering the caller put in the query; with no rows the result is a BigDecimal of zero.
	 */
	public BigDecimal buscarOperacoesValor(OperacaoProdutoQueryBuilder query) throws RepositoryException {
		try {
			IOperacaoProdutoDAO operacaoProdutoDAO = (IOperacaoProdutoDAO) DAOFactory.getDao(OperacaoProduto.class);
			List<OperacaoProduto> operacaoProdutoList = operacaoProdutoDAO.execute(query.getQueryObject());
			BigDecimal valor = new BigDecimal(0);
			if (operacaoProdutoList.size() > 0) {
				valor = operacaoProdutoList.get(0).getValor();
			}

			return valor;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Builds summary TOs from the products the query returns and sorts them by description,
	 * whatever order the query used. Every description must be non-null, because the comparator
	 * calls compareTo on it directly.
	 */
	public ArrayList<ProdutoResumoTO> busca(ProdutoQueryBuilder qb) throws RepositoryException {

		try {
			List<Produto> dados = DAOFactory.getDao(Produto.class).execute(qb.getQueryObject());
			ArrayList<ProdutoResumoTO> retorno = new ArrayList<ProdutoResumoTO>();

			for (Produto prd : dados) {
				// Stays null when the product has no default unit of measure, so the summary
				// carries no unit rather than an empty one.
				UnidadeMedidaTO unidadeMedida = null;
				if (prd.getUnidadeMedidaPadrao() != null) {
					UnidadeMedida un = prd.getUnidadeMedidaPadrao();
					unidadeMedida = new UnidadeMedidaTO();
					unidadeMedida.setDescricao(un.getDescricao());
					unidadeMedida.setId(un.getPK());
					unidadeMedida.setSglUnidadeMedida(un.getSglUnidadeMedida());
				}
				// The group is added only through the constructor that takes it; products without
				// a group use the shorter constructor.
				if (prd.getGrupoProduto() != null) {
					ComboTO grupo = new ComboTO(prd.getGrupoProduto().getIdGrupoProduto(), prd.getGrupoProduto().getDescricao());
					retorno.add(new ProdutoResumoTO(prd.getPK(), prd.getCodigo(), prd.getDescricao(), unidadeMedida, grupo));
				} else {
					retorno.add(new ProdutoResumoTO(prd.getPK(), prd.getCodigo(), prd.getDescricao(), unidadeMedida));
				}
			}

			Collections.sort(retorno, new Comparator<ProdutoResumoTO>() {
				@Override
				public int compare(ProdutoResumoTO o1, ProdutoResumoTO o2) {
					return o1.getDescricao().compareTo(o2.getDescricao());
				}
			});

			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

	/**
	 * Builds a query over active products and delegates to busca(ProdutoQueryBuilder), so the
	 * result is sorted by description. A value of 0 for the group, line or manufacturer id means
	 * that filter is left off.
	 */
	public List<ProdutoResumoTO> busca(boolean inicia, String nomeProcura, long idGrupo, long idLinha, long idFabricante) throws RepositoryException {

		try {

			ProdutoQueryBuilder qb = ProdutoQueryBuilder.and().somenteAtivos();

			// The search text is matched against description OR code, and the inicia flag is
			// passed unchanged to both filters, so the two fields are always searched the same
			// way.
			if (inicia) {
				qb.produto(ProdutoQueryBuilder.or().descricao(nomeProcura, true).codigo(nomeProcura, true));
			} else {
				qb.produto(ProdutoQueryBuilder.or().descricao(nomeProcura, false).codigo(nomeProcura, false));
			}

			if (idGrupo != 0) {

				// The DAO expands the chosen group into a set of group keys through buscaPorGrupo,
				// and the product filter then matches any key in that set.
				GrupoProduto grupoProduto = new GrupoProduto();
				IGrupoProdutoDAO gpDAO = (IGrupoProdutoDAO) DAOFactory.getDao(GrupoProduto.class);
				grupoProduto.setPK(idGrupo);
				Set<Long> grupos = gpDAO.buscaPorGrupo(grupoProduto);

				qb.grupoProduto(grupos);
			}

			if (idLinha != 0) {

				// Same pattern as the group filter: the chosen line becomes a set of keys from
				// buscaPorLinha, and the query is restricted to it.
				LinhaProduto linhaProduto = new LinhaProduto();
				ILinhaProdutoDAO lpDAO = (ILinhaProdutoDAO) DAOFactory.getDao(LinhaProduto.class);
				linhaProduto.setPK(idLinha);
				Set<Long> linhas = lpDAO.buscaPorLinha(linhaProduto);

				qb.linhaProduto(linhas);
			}

			if (idFabricante != 0) {

				Identity<FabricanteEntity> fabricante = Identity.<FabricanteEntity> createFrom(idFabricante);

				qb.fabricante(fabricante);
			}

			return busca(qb);

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

	/**
	 * Each entry carries the product key as text and a label of code and description, so code "A1"
	 * with description "Caneta" is shown as "A1 - Caneta".
	 */
	public List<ComboTO> getComboTOList(ProdutoQueryBuilder query) throws RepositoryException {
		try {
			List<Produto> produtos = DAOFactory.getDao(Produto.class).execute(query.getQueryObject());
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			for (Produto produto : produtos) {
				retorno.add(new ComboTO(String.valueOf(produto.getPK()), produto.getCodigo() + " - " + produto.getDescricao()));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Returns null when no identity is given or the identity is still new, and never reaches the
	 * database in those cases; otherwise the product is loaded and labelled like getComboTOList.
	 */
	public ComboTO getComboTO(Identity<ProdutoAggregate> idProduto) throws RepositoryException {
		try {
			ComboTO to = null;
			if (idProduto != null && !idProduto.isNew()) {
				Produto produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(idProduto.longValue());
				to = new ComboTO(String.valueOf(produto.getPK()), produto.getCodigo() + " - " + produto.getDescricao());
			}
			return to;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Converts each product found into an identity without building full aggregates, which keeps
	 * the result light for callers that need only keys.
	 */
	public List<Identity<ProdutoAggregate>> getIdentityList(ProdutoQueryBuilder query) throws RepositoryException {
		try {
			List<Produto> produtos = DAOFactory.getDao(Produto.class).execute(query.getQueryObject());
			List<Identity<ProdutoAggregate>> retorno = new ArrayList<Identity<ProdutoAggregate>>(0);
			for (Produto produto : produtos) {
				Identity<ProdutoAggregate> p = Identity.createFrom(produto);
				retorno.add(p);
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Maps each product to a full ProdutoTO. Product lines are fetched in one extra query for all
	 * found keys instead of one query per product, and the IDAO is kept so it can also look up
	 * each product's default image id.
	 */
	public List<ProdutoTO> buscaProduto(ProdutoQueryBuilder query) throws RepositoryException {
		try {

			IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
			List<Produto> produtos = dao.execute(query.getQueryObject());

			// Buscando as linhas
			HashSet<Long> pksProduto = new HashSet<Long>(produtos.size());
			for (Produto p : produtos)
				pksProduto.add(p.getPK());
			// A single IN query on the product foreign key returns the lines of every product in
			// the result at once.
			IQueryBuilder q = new QueryBuilder(LinhaProduto.class);
			q.in("produto", pksProduto);
			List<LinhaProduto> linhas = q.getLista();

			// Groups the fetched lines by product key, creating each product's list the first time
			// that key appears.
			Map<Long, List<LinhaProduto>> linhasPorProduto = new HashMap<Long, List<LinhaProduto>>();
			for (LinhaProduto linha : linhas) {
				List<LinhaProduto> list = linhasPorProduto.get(linha.getProduto().getPK());
				if (list == null)
					list = new ArrayList<LinhaProduto>();
				list.add(linha);
				linhasPorProduto.put(linha.getProduto().getPK(), list);
			}

			List<ProdutoTO> retorno = new ArrayList<ProdutoTO>();
			// Missing manufacturer, group, line or unit each become a ComboTO with null id and
			// label instead of a null field, so readers of the TO always find an object there.
			for (Produto produto : produtos) {
				ProdutoTO produtoTO = new ProdutoTO();
				produtoTO.setChave(String.valueOf(produto.getPK()));
				produtoTO.setCodigo(produto.getCodigo());
				produtoTO.setCodigoAdicional(produto.getCodigoAdicional());
				produtoTO.setCodigoBarra(produto.getCodigoDeBarra());
				produtoTO.setComplemento(produto.getComplemento());
				produtoTO.setDescricao(produto.getDescricao());
				produtoTO.setIdnAtivo(produto.getIdnAtivo());
				// The byte flags count as true only when equal to 1; any other stored value maps
				// to false.
				produtoTO.setLancamento(produto.getIdnLancamento() == 1);
				produtoTO.setObservacao(produto.getObservacao());
				produtoTO.setPesoMedio(produto.getPesoMedio());
				produtoTO.setQuantidadeApresentacao(produto.getQuantidadeApresentacao());
				produtoTO.setRequerQtdeMultipla(produto.getIdnRequerQtdMultipla() == 1);
				produtoTO.setUtilizaCota(produto.getIdnUtilizaCota() == 1);
				produtoTO.setVendaFracionada(produto.getIdnPermiteVendaFracionada() == 1);
				if (produto.getParceiroFabricante() != null) {
					ComboTO fabricante = new ComboTO(String.valueOf(produto.getParceiroFabricante().getPK()), produto.getParceiroFabricante().getNomeParceiro());
					produtoTO.setFabricante(fabricante);
				} else {
					produtoTO.setFabricante(new ComboTO(null, null));
				}
				if (produto.getGrupoProduto() != null) {
					ComboTO grupoProduto = new ComboTO(String.valueOf(produto.getGrupoProduto().getPK()), produto.getGrupoProduto().getDescricao());
					produtoTO.setGrupoProduto(grupoProduto);
				} else {
					produtoTO.setGrupoProduto(new ComboTO(null, null));
				}

				// A product may have several lines, but only the line of the first entry collected
				// for it is shown.
				if (linhasPorProduto.containsKey(produto.getPK())) {
					Linha linha = linhasPorProduto.get(produto.getPK()).get(0).getLinha();
					ComboTO linhaTO = new ComboTO(String.valueOf(linha.getPK()), linha.getDescricao());
					produtoTO.setLinha(linhaTO);
				} else {
					produtoTO.setLinha(new ComboTO(null, null));
				}

				if (produto.getUnidadeMedidaPadrao() != null) {
					ComboTO unidadeMedida = new ComboTO(String.valueOf(produto.getUnidadeMedidaPadrao().getPK()), produto.getUnidadeMedidaPadrao().getDescricao());
					produtoTO.setUnidadeMedida(unidadeMedida);
				} else {
					produtoTO.setUnidadeMedida(new ComboTO(null, null));
				}

				// Runs one DAO call for each product, so the number of lookups grows with the size
				// of the result.
				produtoTO.setIdImagemPadrao(dao.getIdImagemPadrao(produto));

				produtoTO.setComprimento(produto.getComprimento());
				produtoTO.setAltura(produto.getAltura());
				produtoTO.setLargura(produto.getLargura());
				produtoTO.setIdnServico(produto.getIdnServico());

				retorno.add(produtoTO);
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Saves a product from the web form. An empty key looks up key 0 and, when nothing is found, a
	 * new Produto is filled instead, so one method serves both insert and update. The same TO is
	 * returned, refreshed from the persisted entity, including its generated key.
	 */
	public ProdutoTO gravarProdutoWeb(ProdutoTO to, IProdutoCadastroConfigManager configManager) throws DAOException, ValidationException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);

		IProdutoDAO produtoDAO = (IProdutoDAO) daoFactory.getDaoByEntity(Produto.class);
		IParceiroDAO parceiroDAO = (IParceiroDAO) daoFactory.getDaoByEntity(Parceiro.class);
		IGrupoProdutoDAO grupoProdutoDAO = (IGrupoProdutoDAO) daoFactory.getDaoByEntity(GrupoProduto.class);
		IUnidadeMedidaDAO unidadeMedidaDAO = (IUnidadeMedidaDAO) daoFactory.getDaoByEntity(UnidadeMedida.class);

		// The key must be empty or numeric; any other text makes Long.parseLong throw
		// NumberFormatException.
		Produto produto = produtoDAO.findByPk(!to.getChave().equals("") ? Long.parseLong(to.getChave()) : new Long(0));
		if (produto == null) {
			produto = new Produto();
		}
		// The form booleans are stored as byte flags, 1 for true and 0 for false.
		byte utilizaCota = (byte) (to.isUtilizaCota() ? 1 : 0);
		byte lancamento = (byte) (to.isLancamento() ? 1 : 0);

		produto.setCodigo(to.getCodigo());
		produto.setDescricao(to.getDescricao());
		produto.setComplemento(to.getComplemento());
		produto.setCodigoAdicional(to.getCodigoAdicional());
		produto.setPrecoCusto(to.getPrecoCusto());
		produto.setCodigoDeBarra(to.getCodigoBarra());
		produto.setObservacao(to.getObservacao());
		produto.setIdnAtivo(to.getIdnAtivo());
		produto.setIdnUtilizaCota(utilizaCota);
		produto.setIdnLancamento(lancamento);
		// The service flag and the maximum sale quantity are copied only when the configuration
		// marks the field both visible and editable; otherwise the stored value is left as it was.
		if (configManager.isCampoVisivel(EProdutoCadastroConfigCampo.PRODUTO_IDNSERVICO)
				&& configManager.isCampoEditavel(EProdutoCadastroConfigCampo.PRODUTO_IDNSERVICO)) {
			produto.setIdnServico(to.getIdnServico());
		}
		if (configManager.isCampoVisivel(EProdutoCadastroConfigCampo.PRODUTO_QTDE_MAXIMA_VENDA)
				&& configManager.isCampoEditavel(EProdutoCadastroConfigCampo.PRODUTO_QTDE_MAXIMA_VENDA)) {
			produto.setQtdeMaximaVenda(to.getQtdeMaximaVenda());
		}
		produto.setQuantidadeApresentacao(to.getQuantidadeApresentacao());
		produto.setPesoMedio(to.getPesoMedio());
		produto.setIdnPermiteVendaFracionada(to.getIdnPermiteVendaFracionada());
		produto.setIdnRequerQtdMultipla(to.getIdnRequerQtdMultipla());

		produto.setComprimento(to.getComprimento());
		produto.setLargura(to.getLargura());
		produto.setAltura(to.getAltura());
		produto.setCodigoFabrica(to.getCodigoFabrica());
		produto.setNumeroOriginal(to.getNumeroOriginal());
		produto.setComentario(to.getComentario());

		// Unmarking the launch flag also clears launch sale configurations. That helper declares
		// RepositoryException, which this method does not, so the error is rethrown wrapped in a
		// DAOException.
		if (!to.isLancamento()) {
			try {
				removeRegistrosLancamentoVinculo(produto);
			} catch (RepositoryException e) {
				throw new DAOException(e);
			}
		}

		// The group id is always parsed, so the form must carry a group with a numeric id;
		// manufacturer and unit below are optional and skipped when absent.
		GrupoProduto gp = (GrupoProduto) grupoProdutoDAO.findByPk(Long.parseLong(to.getGrupoProduto().getId()));
		produto.setGrupoProduto(gp);

		if (to.getFabricante() != null) {
			Parceiro fabricante = (Parceiro) parceiroDAO.findByPk(to.getFabricante().getIdLong());
			produto.setParceiroFabricante(fabricante);
		}

		if (to.getUnidadeMedida() != null) {
			UnidadeMedida unidadeMedida = (UnidadeMedida) unidadeMedidaDAO.findByPk(to.getUnidadeMedida().getIdLong());
			produto.setUnidadeMedidaPadrao(unidadeMedida);
		}

		// Persisting comes after all fields and relations are set, so the key read back on the
		// next line is the stored one, even for a new product.
		produtoDAO.persist(produto);

		to.setChave(String.valueOf(produto.getPK()));
		to.setCodigo(produto.getCodigo());
		to.setCodigoAdicional(produto.getCodigoAdicional());
		to.setCodigoBarra(produto.getCodigoDeBarra());
		to.setPrecoCusto(produto.getPrecoCusto());
		to.setComplemento(produto.getComplemento());
		to.setDescricao(produto.getDescricao());
		to.setObservacao(produto.getObservacao());
		to.setIdnAtivo(produto.getIdnAtivo());
		to.setUtilizaCota(produto.getIdnUtilizaCota() == (byte) 1 ? true : false);
		to.setLancamento(produto.getIdnLancamento() == (byte) 1 ? true : false);

		return to;
	}

	/**
	 * Loads the stored copy of the product, sets its launch flag to 0 and persists it on its own,
	 * then removes every launch ProdutoConfigVenda for that product key. It runs before the caller
	 * persists its own instance.
	 */
	private void removeRegistrosLancamentoVinculo(Produto produto) throws DAOException, RepositoryException, ValidationException {
		// Marca o produto como "nao lancamento" e remove as configuracoes de venda de lancamento vinculadas a ele

		// Setando nao lancamento
		IProdutoDAO daoProd = (IProdutoDAO) DAOFactory.getDao(Produto.class);
		Produto prod = (Produto) daoProd.findByPk(produto.getPK());
		if (prod != null) {
			prod.setIdnLancamento((byte) 0);
			daoProd.persist(prod);
		}

		IProdutoConfigVendaDAO ofertaUsuarioDAO = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
		ProdutoConfigVendaQueryBuilder query = new ProdutoConfigVendaQueryBuilder();
		query.lancamento();
		query.produto(produto.getPK());

		// Only the keys of the matching configuration rows are fetched, and each is removed one at
		// a time through the DAO.
		List<IPrimaryKey> retorno = new EntityRepository(ProdutoConfigVenda.class).getIPrimaryKeyList(query);
		for (IPrimaryKey object : retorno) {
			ofertaUsuarioDAO.remove(object);
		}
	}

	/**
	 * Saves the items of a package for the given product. The package shares the product's key, so
	 * it is looked up by that id and created and linked to the product when missing. Each TO
	 * writes one package item and, when a price table is given, one price row, and the returned
	 * TOs hold the keys after saving.
	 */
	public List<ProdutoPacoteTO> gravarPacoteProdutoWeb(Long idProduto, List<ProdutoPacoteTO> toList) throws DAOException, ValidationException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);

		IProdutoDAO produtoDAO = (IProdutoDAO) daoFactory.getDaoByEntity(Produto.class);
		IPacoteDAO pacoteDAO = (IPacoteDAO) daoFactory.getDaoByEntity(Pacote.class);
		IPacoteProdutoDAO pacoteProdutoDAO = (IPacoteProdutoDAO) daoFactory.getDaoByEntity(PacoteProduto.class);
		ITabelaPrecoDAO tabelaPrecoDAO = (ITabelaPrecoDAO) daoFactory.getDaoByEntity(TabelaPreco.class);
		ITabelaPrecoProdutoDAO tabelaPrecoProdutoDAO = (ITabelaPrecoProdutoDAO) daoFactory.getDaoByEntity(TabelaPrecoProduto.class);

		List<ProdutoPacoteTO> toRetorno = new ArrayList<ProdutoPacoteTO>(0);

		Long idPacote = idProduto;

		Pacote pacote = pacoteDAO.findByPk(idPacote);
		Produto produtoPac = produtoDAO.findByPk(idProduto);

		if (pacote == null) {
			pacote = new Pacote();
			pacote.setProduto(produtoPac);
		}

		// Persisted even when it already existed, so the items saved below always point to a
		// stored package.
		pacoteDAO.persist(pacote);

		for (ProdutoPacoteTO to : toList) {
			// The item key must be numeric text; a key with no stored row makes a new
			// PacoteProduto, and the item is updated otherwise.
			PacoteProduto pacoteProduto = pacoteProdutoDAO.findByPk(Long.parseLong(to.getChave()));

			if (pacoteProduto == null) {
				pacoteProduto = new PacoteProduto();
			}

			Produto produto = produtoDAO.findByPk(Long.parseLong(to.getIdProduto()));

			pacoteProduto.setPacote(pacote);
			pacoteProduto.setProduto(produto);
			pacoteProduto.setQuantidade(to.getQuantidade());

			pacoteProdutoDAO.persist(pacoteProduto);

			// A missing price table is looked up as key 0; when that finds nothing, no price row
			// is written for the item.
			TabelaPreco tabelaPreco = tabelaPrecoDAO.findByPk(to.getTabelaPreco() == null ? new Long(0) : to.getTabelaPreco().getIdLong());

			TabelaPrecoProduto tbPrecoProduto = null;
			if (tabelaPreco != null) {

				// An empty or "null" price row id falls back to 0, which leads to a new
				// TabelaPrecoProduto when no row has that key.
				Long idTabelaPrecoProduto = new Long(0);
				if (to.getIdTabelaPrecoProduto() != null && !to.getIdTabelaPrecoProduto().equals("") && !to.getIdTabelaPrecoProduto().equals("null"))
					idTabelaPrecoProduto = Long.parseLong(to.getIdTabelaPrecoProduto());

				tbPrecoProduto = tabelaPrecoProdutoDAO.findByPk(idTabelaPrecoProduto);

				if (tbPrecoProduto == null) {
					tbPrecoProduto = new TabelaPrecoProduto();
				}

				tbPrecoProduto.setPacote(pacote);
				tbPrecoProduto.setPreco(to.getPrecoVenda());
				tbPrecoProduto.setTabelaPreco(tabelaPreco);
				tbPrecoProduto.setProduto(produto);

				tabelaPrecoProdutoDAO.persist(tbPrecoProduto);
			}

			// When no price row was written, the price is zero, the table combo is null and the
			// price row id becomes the text "null", which a later save through this method treats
			// like an empty id.
			toRetorno.add(new ProdutoPacoteTO(String.valueOf(pacoteProduto.getPK()), String.valueOf(pacoteProduto.getPacote().getPK()), String.valueOf(pacoteProduto.getProduto()
					.getPK()), pacoteProduto.getProduto().getCodigo(), pacoteProduto.getProduto().getDescricao(), pacoteProduto.getQuantidade(), (tbPrecoProduto == null ? DecimalUtils
					.zero() : tbPrecoProduto.getPreco()), tbPrecoProduto == null ? null : new ComboTO(tbPrecoProduto.getTabelaPreco().getPK(), tbPrecoProduto.getTabelaPreco()
					.getDescricao()), String.valueOf(tbPrecoProduto == null ? null : tbPrecoProduto.getPK())));
		}

		return toRetorno;
	}

	/**
	 * Lists the items of the package keyed by the product id; when the product has no package the
	 * result is an empty list.
	 */
	public List<ProdutoPacoteTO> buscaProdutosPacoteWeb(Long idProduto) throws DAOException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);

		IPacoteDAO pacoteDAO = (IPacoteDAO) daoFactory.getDaoByEntity(Pacote.class);
		ITabelaPrecoProdutoDAO tabelaPrecoProdutoDAO = (ITabelaPrecoProdutoDAO) daoFactory.getDaoByEntity(TabelaPrecoProduto.class);

		Long idPacote = idProduto;

		Pacote pacote = pacoteDAO.findByPk(idPacote);

		List<PacoteProduto> pacoteProdutoList = new ArrayList<PacoteProduto>(0);
		if (pacote != null) {
			pacoteProdutoList = pacote.getPacoteProdutoList();
		}

		List<ProdutoPacoteTO> toList = new ArrayList<ProdutoPacoteTO>(0);

		for (PacoteProduto pp : pacoteProdutoList) {
			ProdutoPacoteTO to = new ProdutoPacoteTO();

			// The price row is found by package and product. Price, table and price row id are
			// filled only when that row exists and has a package, so these TO fields stay unset
			// otherwise.
			TabelaPrecoProduto ttp = tabelaPrecoProdutoDAO.busca(pp.getPacote(), pp.getProduto());

			if (ttp != null && ttp.getPacote() != null) {
				to.setPrecoVenda(ttp.getPreco());

				if (ttp.getTabelaPreco() == null) {
					to.setTabelaPreco(null);
				} else {
					to.setTabelaPreco(new ComboTO(ttp.getTabelaPreco().getPK(), ttp.getTabelaPreco().getDescricao()));
				}

				to.setIdTabelaPrecoProduto(String.valueOf(ttp.getPK()));
			}

			to.setChave(String.valueOf(pp.getPK()));
			to.setCodProduto(pp.getProduto().getCodigo());
			to.setDescricao(pp.getProduto().getDescricao());
			to.setIdPacote(String.valueOf(pp.getPacote().getPK()));
			to.setIdProduto(String.valueOf(pp.getProduto().getPK()));
			to.setQuantidade(pp.getQuantidade());

			toList.add(to);
		}

		return toList;
	}

	/**
	 * Removes one package item and its price row, each only when it is found by key. The price row
	 * is removed first, then the item, and then the package itself when its item list is null.
	 */
	public void removerPacoteProdutoWeb(Long idPacoteProduto, Long idPacote, Long idProduto, Long idTabelaPrecoProduto) throws DAOException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);

		IPacoteDAO pacoteDAO = (IPacoteDAO) daoFactory.getDaoByEntity(Pacote.class);
		IPacoteProdutoDAO pacoteProdutoDAO = (IPacoteProdutoDAO) daoFactory.getDaoByEntity(PacoteProduto.class);
		ITabelaPrecoProdutoDAO tabelaPrecoProdutoDAO = (ITabelaPrecoProdutoDAO) daoFactory.getDaoByEntity(TabelaPrecoProduto.class);

		TabelaPrecoProduto tabelaPrecoProduto = tabelaPrecoProdutoDAO.findByPk(idTabelaPrecoProduto);
		PacoteProduto pacoteProduto = pacoteProdutoDAO.findByPk(idPacoteProduto);

		if (tabelaPrecoProduto != null) {
			tabelaPrecoProdutoDAO.remove(tabelaPrecoProduto);
		}

		if (pacoteProduto != null) {
			pacoteProdutoDAO.remove(pacoteProduto);
		}
		// The package is read again after the removals so the check below sees its item list in
		// its current state.
		Pacote pacote = pacoteDAO.findByPk(idPacote);

		if (pacote != null && pacote.getPacoteProdutoList() == null) {
			pacoteDAO.remove(pacote);
		}
	}

	/**
	 * Returns null both when the product is not found and when it has no manufacturer, so callers
	 * cannot tell the two cases apart from the result.
	 */
	public ComboTO buscaFabricantePorProduto(Long idProduto) throws DAOException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);

		IProdutoDAO produtoDAO = (IProdutoDAO) daoFactory.getDaoByEntity(Produto.class);
		Produto produto = produtoDAO.findByPk(idProduto);

		Parceiro fabricante = null;

		if (produto != null) {
			fabricante = produto.getParceiroFabricante();
		}

		ComboTO to = null;

		if (fabricante != null) {
			to = new ComboTO(fabricante.getPK(), fabricante.getNomeParceiro());
		}

		return to;
	}

	/**
	 * Asks MixAggregateRepository to build the mix query for the user, client, local and filial,
	 * narrows it to the product, and reports whether any mix row matches.
	 */
	public boolean verificaProdutoTemMix(Identity<UsuarioEntity> idUsuario, Identity<ClienteEntity> idParceiro, Identity<LocalAggregate> idLocal, Identity<FilialEntity> idFilial,
			Identity<ProdutoAggregate> idProduto) throws RepositoryException {

		try {
			MixAggregateRepository mixAggregate = new MixAggregateRepository();
			MixQueryBuilder query = mixAggregate.createQueryBuider(idUsuario, idParceiro, idLocal, idFilial);

			query.produto(idProduto);
			
			IDAO mixDAO = DAOFactory.getDao(Mix.class);
		
			@SuppressWarnings("unchecked")
			List<Mix> retorno = mixDAO.execute(query.getQueryObject());

			return retorno != null && retorno.size() > 0;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * A package shares its product's key, so finding a Pacote with that key means the product
	 * itself is a package.
	 */
	public boolean verificaProdutoIsPacote(Identity<ProdutoAggregate> idProduto) throws RepositoryException {
		try {

			IPacoteDAO daoPacote = (IPacoteDAO) DAOFactory.getDao(Pacote.class);
			Pacote pacote = (Pacote) daoPacote.findByPk(idProduto.longValue());

			return pacote != null;

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * True when the product appears as an item in at least one package; the product must exist,
	 * because its item list is read with no null check.
	 */
	public boolean verificaProdutoTemPacote(Identity<ProdutoAggregate> idProduto) throws RepositoryException {
		try {
			Produto produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(idProduto.longValue());
			List<PacoteProduto> pacoteProdutoPorProdutoList = produto.getPacoteProdutoList();

			return pacoteProdutoPorProdutoList != null && pacoteProdutoPorProdutoList.size() > 0;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Gives null, not an empty set, for a null or empty list and skips the DAO then; otherwise the
	 * DAO decides which of the given products belong to a package.
	 */
	public Set buscaListaProdutosComPacote(List<Produto> produtos) throws RepositoryException {

		try {
			return (produtos == null || produtos.size() <= 0) ? null : ((IPacoteProdutoDAO) DAOFactory.getDao(PacoteProduto.class)).buscaListaProdutosComPacote(produtos);

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Short-circuits: the item check runs only when the product is not itself a package.
	 */
	public boolean verificaProdutoIsPacoteOuTemPacote(Identity<ProdutoAggregate> idProduto) throws RepositoryException {
		return verificaProdutoIsPacote(idProduto) || verificaProdutoTemPacote(idProduto);
	}

	/**
	 * True when the product has one or more images; as in verificaProdutoTemPacote, the product
	 * must exist.
	 */
	public boolean verificaProdutoTemImagem(Identity<ProdutoAggregate> idProduto) throws RepositoryException {

		try {
			Produto produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(idProduto.longValue());
			List<ProdutoImagem> produtoImagemList = produto.getProdutoImagemList();

			return produtoImagemList != null && produtoImagemList.size() > 0;

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Builds one TO per stock row of the product, filling each description only when its related
	 * record is present, and copying quantity, average weight and the position, last entry and
	 * last exit date and time.
	 */
	public List<ProdutoEstoqueTO> buscaProdutoEstoqueList(Long idProduto) throws RepositoryException {
		List<ProdutoEstoqueTO> retorno = new ArrayList<ProdutoEstoqueTO>();
		try {
			Identity<ProdutoAggregate> produto = Identity.createFrom(idProduto);

			EstoqueQueryBuilder query = EstoqueQueryBuilder.and();
			query.produto(produto);
			List<Estoque> estoqueList = query.getLista();
			for (Estoque estoque : estoqueList) {
				ProdutoEstoqueTO to = new ProdutoEstoqueTO();
				Local local = estoque.getLocalFilial();
				TipoEstoque tipoEstoque = estoque.getTipoEstoque();
				Embalagem embalagem = estoque.getEmbalagem();
				ProdutoGrade produtoGrade = estoque.getProdutoGrade();
				Usuario usuario = estoque.getUsuario();
				Segmento segmento = estoque.getSegmento();

				if (local != null)
					to.setDescricaoFilial(local.getDescricao());
				if (tipoEstoque != null)
					to.setDescricaoTipoEstoque(tipoEstoque.getDescricao());
				if (embalagem != null)
					to.setDescricaoEmbalagem(embalagem.getDescricao());
				// The grade text is set only when both size and colour are present and puts colour
				// first, for example "Cor: Azul, Tamanho: M" when the message keys resolve to
				// those labels.
				if (produtoGrade != null) {
					Tamanho tamanho = produtoGrade.getTamanho();
					Cor cor = produtoGrade.getCor();
					if (tamanho != null && cor != null)
						to.setDescricaoTamanho(String.format("%s: %s, %s: %s", AppMessages.get("standard.produto.cor"), cor.getDescricao(), AppMessages.get("standard.produto.tamanho"),
								tamanho.getDescricao()));
				}

				if (usuario != null)
					to.setNomeUsuario(usuario.getNome());
				if (segmento != null)
					to.setDescricaoSegmento(segmento.getDescricao());

				to.setQuantidade(estoque.getQuantidade());
				to.setPesoMedio(estoque.getPesoMedio());
				to.setDataPosicao(estoque.getDataPosicao());
				to.setHoraPosicao(estoque.getHoraPosicao());
				to.setDataUltimaEntrada(estoque.getDataUltimaEntrada());
				to.setHoraUltimaEntrada(estoque.getHoraUltimaEntrada());
				to.setDataUltimaSaida(estoque.getDataUltimaSaida());
				to.setHoraUltimaSaida(estoque.getHoraUltimaSaida());

				retorno.add(to);
			}

		} catch (DAOException e) {
			e.printStackTrace();
		}

		return retorno;
	}
}
