/*
 * Reads packages and their contents, turning DAOException into RepositoryException everywhere
 * except getSglIcone. getByPk maps one Pacote through PacoteEntityFactory. The two busca methods
 * and getSglIcone obtain their own DAOs from DAOFactory and build transfer objects, pricing by
 * vigência. add and remove always throw.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IPacoteDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to.PacoteProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to.PacoteTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class PacoteEntityRepository implements IRepository<PacoteEntity> {

	/**
	 * Only get and getByPk use this field; the other lookups obtain fresh DAOs.
	 */
	private IPacoteDAO dao;
	
	public PacoteEntityRepository() throws RepositoryException {
		try {
			dao = DAOFactory.getDao(Pacote.class);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Lets a caller supply the DAO, bypassing DAOFactory and its checked failure.
	 */
	public PacoteEntityRepository(IPacoteDAO dao) {
		this.dao = dao;
	}
	
	@Override
	public PacoteEntity get(Identity<PacoteEntity> pacote) throws RepositoryException {
		// Delegates with the identity's long value; when the DAO returns null, the factory passes
		// null back.
		return getByPk(pacote.longValue());
	}
	
	@Override
	public PacoteEntity getByPk(long pk) throws RepositoryException {
		try {
			Pacote pacote = dao.findByPk(pk);
			return new PacoteEntityFactory().create(pacote);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public void add(PacoteEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}
	
	@Override
	public void remove(PacoteEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}
	
	/**
	 * Lists packages containing the given product: each PacoteProduto link yields one PacoteTO
	 * with the package key, the description of the package's own product and the link's quantity.
	 * A product the DAO does not find gives an empty list.
	 */
	public List<PacoteTO> buscaPacoteListPorProduto(Identity<ProdutoAggregate> idProduto) throws RepositoryException {
		try {
			IProdutoDAO daoProduto = DAOFactory.getDao(Produto.class);
			Produto produto = daoProduto.findByPk(idProduto.longValue());
			List<PacoteTO> retorno = new ArrayList<PacoteTO>();
			if (produto != null) {
				List<PacoteProduto> pacoteProdutoList = produto.getPacoteProdutoList();
				List<TabelaPrecoProduto> tabelaPrecoProdutoList = produto.getTabelaPrecoProdutoList();
				if (pacoteProdutoList != null) {
					for(PacoteProduto pacoteProduto: pacoteProdutoList) {
						Pacote pacote = pacoteProduto.getPacote();
						PacoteTO to = new PacoteTO();
						to.setChave(String.valueOf(pacote.getPK()));
						to.setDescricao(pacote.getProduto().getDescricao());
						to.setQuantidade(pacoteProduto.getQuantidade());
						TabelaPrecoProduto tpp = null;
						if (tabelaPrecoProdutoList != null) {
							// Scans the product's price rows in list order and keeps the first one
							// tied to this package that is vigente now or has neither start nor
							// end date; with rows [expired, undated, current] the undated one is
							// picked.
							for (TabelaPrecoProduto tppProduto: tabelaPrecoProdutoList) {
								Pacote pacoteTpp = tppProduto.getPacote();
								//define o preço do pacote pelo primeiro preço vigente
								//ou sem vigência determinada
								if (pacoteTpp != null && 
									pacoteTpp.getPK() == pacote.getPK() && 
									(DateUtil.isVigente(tppProduto.getDataInicioVigencia(), tppProduto.getDataFimVigencia()) || 
									(tppProduto.getDataInicioVigencia() == null && tppProduto.getDataFimVigencia() == null))) {
									tpp = tppProduto;
									break;
								}
								
							}	
						}
						// With no matching row, or a null price, the package is priced at zero.
						to.setPreco(tpp != null && tpp.getPreco() != null ? tpp.getPreco() : DecimalUtils.zero());
						retorno.add(to);
					}
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Lists the member products of a package, one PacoteProdutoTO per link, carrying product key,
	 * package key, code, description (empty when null) and quantity.
	 */
	public List<PacoteProdutoTO> buscaPacoteProdutoListPorPacote(Identity<PacoteEntity> idPacote) throws RepositoryException {
		try {
			IPacoteDAO pacoteDAO = DAOFactory.getDao(Pacote.class);
			Pacote pacote = pacoteDAO.findByPk(idPacote.longValue());
			List<PacoteProdutoTO> retorno = new ArrayList<PacoteProdutoTO>();
			if (pacote != null) {
				List<PacoteProduto> pacoteProdutoList = pacote.getPacoteProdutoList();
				if (pacoteProdutoList != null) {
					for (PacoteProduto pacoteProduto: pacoteProdutoList) {
						PacoteProdutoTO to = new PacoteProdutoTO();
						Produto produto = pacoteProduto.getProduto();
						to.setChave(String.valueOf(produto.getIdProduto()));
						to.setChavePacote(idPacote.toString());
						to.setCodigo(produto.getCodigo());
						to.setDescricao(produto.getDescricao() == null ? "" : produto.getDescricao());
						to.setQuantidade(pacoteProduto.getQuantidade());
						Identity<ProdutoAggregate> idProduto = new Identity<ProdutoAggregate>(produto.getPK());
						TabelaPrecoProdutoQueryBuilder query = TabelaPrecoProdutoQueryBuilder.and();
						query.produto(idProduto);
						query.pacote(idPacote);
						// The price comes from a separate repository query per member, limited to
						// this product in this package and to rows vigentes today or undated, so a
						// package of n products issues n price queries.
						query.vigenciaOuSemVigencia(DateUtil.newDate());
						TabelaPrecoProdutoAggregate tpp = new TabelaPrecoProdutoAggregateRepository().getPreco(query);
						// Zero when no row is found or its price is null.
						to.setPreco(tpp != null && tpp.getPreco() != null ? tpp.getPreco() : DecimalUtils.zero());
						retorno.add(to);
					}
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Picks the icon code for a key that may be a package or a product; both tables are searched
	 * with the same id, and DAOException reaches the caller unwrapped.
	 */
	public String getSglIcone(Identity<ProdutoAggregate> idProduto) throws DAOException {
		IProdutoDAO daoProduto = DAOFactory.getDao(Produto.class);
		IPacoteDAO daoPacote = DAOFactory.getDao(Pacote.class);

		Produto produto = daoProduto.findByPk(idProduto.longValue());
		Pacote pacote = daoPacote.findByPk(idProduto.longValue());

		// Ícone de pacote se a chave é de um pacote; de produto se o produto faz parte de algum pacote
		String sglIcone = "";
		// A package match wins even when a product with that id also exists.
		if (pacote != null) {
			sglIcone = PacoteTO.SglIcone.PACOTE;
		} else {
			boolean isPacote = false;
			List pacoteProdutoPorProdutoList = produto.getPacoteProdutoList();
			if (pacoteProdutoPorProdutoList == null || pacoteProdutoPorProdutoList.size() <= 0) {
				isPacote = false;
			} else {
				isPacote = true;
			}
			// isPacote is true when the product belongs to at least one package; such a product
			// gets PRODUTO, any other gets an empty code.
			sglIcone = isPacote ? PacoteTO.SglIcone.PRODUTO : "";
		}
		return sglIcone;
	}
	
}
