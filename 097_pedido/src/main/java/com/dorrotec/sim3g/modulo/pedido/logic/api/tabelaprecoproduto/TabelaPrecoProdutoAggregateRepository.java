/*
 * Stores and queries price-table entries that tie one product to one price table. It converts
 * between the TabelaPrecoProdutoAggregate domain object and the TabelaPrecoProduto persistent
 * entity. Each data-access method gets the entity DAO from DAOFactory and rethrows DAOException as
 * RepositoryException. Writes go through add, which first calls busca to refuse a second entry for
 * the same product and price table, then loads or creates the entity, copies the fields and
 * persists it. Reads run the query object of a TabelaPrecoProdutoQueryBuilder and return the rows
 * as aggregates, transfer objects, a price map, raw entities or a count.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.TabelaPrecoProdutoMixTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabelaPrecoProdutoAggregateRepository implements IRepository<TabelaPrecoProdutoAggregate> {

	/**
	 * Inserts when entity.id is 0 and updates otherwise, then writes the persisted key back into
	 * entity.id.
	 */
	public void add(TabelaPrecoProdutoAggregate entity) throws RepositoryException, LogicException {
		
		try {
			// Looks for existing rows with the same product and price table, so that a pair is
			// stored only once.
			TabelaPrecoProdutoQueryBuilder qb = TabelaPrecoProdutoQueryBuilder.and();
			qb.produto(entity.idProduto).tabelaPreco(entity.tabelaPreco);
			List<TabelaPrecoProdutoTO> busca = busca(qb);
			// The save is refused only when exactly one row matches and it is a different row; a
			// match on the entity's own id is its own earlier save and is allowed.
			if (busca.size() == 1 && busca.get(0).getId() != entity.id)
				throw new LogicException("standard.pedido.tabelapreco.produto.duplicado");
			
			@SuppressWarnings("unchecked")
			IDAO dao = DAOFactory.getDao(TabelaPrecoProduto.class);
			TabelaPrecoProduto tpp;
			if (entity.id == 0)
				tpp = new TabelaPrecoProduto();
			else
				tpp = dao.findByPk(entity.id);

			// A nonzero id with no stored row still yields a new entity, with that id set as its
			// key, instead of an error.
			if (tpp == null) {
				tpp = new TabelaPrecoProduto();
				if (entity.id != 0)
					tpp.setPK(entity.id);
			}

			tpp.setPreco(entity.preco);
			tpp.setPrecoMaximo(entity.precoMaximo);
			tpp.setPrecoMinimo(entity.precoMinimo);
			tpp.setPrecoCusto(entity.precoCusto);
			tpp.setPrecoFlex(entity.precoFlex);
			tpp.setQuantidadeMaxima(entity.quantidadeMaxima);
			tpp.setQuantidadeMinima(entity.quantidadeMinima);
			tpp.setPercentualOperacional(entity.percentualOperacional);
			tpp.setPercentualRentabilidade(entity.percentualRentabilidade);
			tpp.setCondicaoPagamento(ModelUtil.fromIdentity(entity.idCondicaoPagamento, CondicaoPagamento.class));
			// The boolean flag is stored as a byte, 1 for true and 0 for false.
			tpp.setIdnPrecoFixo((byte) (entity.idnPrecoFixo?1:0));
			// With no validity period, both dates are cleared, so an update also removes dates
			// that were stored earlier.
			if (entity.vigencia == null){
				tpp.setDataInicioVigencia(null);
				tpp.setDataFimVigencia(null);
			}else{
				tpp.setDataInicioVigencia(entity.vigencia.getInicio());
				tpp.setDataFimVigencia(entity.vigencia.getFim());
			}
			tpp.setTabelaPreco(ModelUtil.fromIdentity(entity.tabelaPreco, TabelaPreco.class));
			tpp.setProduto(ModelUtil.fromIdentity(entity.idProduto, Produto.class));
			tpp.setFatorGeracaoFlex(entity.getFatorGeracaoFlex());
			tpp.setQuantidadeMinima(entity.getQuantidadeMinima());
			tpp.setQuantidadeMaxima(entity.getQuantidadeMaxima());
			tpp.setPercentualComissao(entity.percentualComissao);
			
			dao.persist(tpp);
			// Gives the caller the key the DAO assigned, so a later add with the same object
			// updates the row.
			entity.id = tpp.getPK();
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	public void remove(TabelaPrecoProdutoAggregate entity) throws RepositoryException {
		try {
			// An id of 0 means the entity was never persisted, so nothing is looked up or removed.
			if (entity.id != 0){
				@SuppressWarnings("unchecked")
				IDAO dao = DAOFactory.getDao(TabelaPrecoProduto.class);
				dao.remove(dao.findByPk(entity.id));
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public TabelaPrecoProdutoAggregate getByPk(long pk) throws RepositoryException {
		try {
			IDAO dao = DAOFactory.getDao(TabelaPrecoProduto.class);
			return new TabelaPrecoProdutoAggregateFactory().create(dao.findByPk(pk));
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public TabelaPrecoProdutoAggregate get(Identity<TabelaPrecoProdutoAggregate> idEntity) throws RepositoryException {
		// A null identity returns null without any database access.
		return idEntity == null?null:getByPk(idEntity.longValue());
	}
	
	/**
	 * Builds one aggregate per matching row, in the order the DAO returns them.
	 */
	public List<TabelaPrecoProdutoAggregate> filtrarPor(TabelaPrecoProdutoQueryBuilder qb) throws RepositoryException{
		try {
			TabelaPrecoProdutoAggregateFactory factory = new TabelaPrecoProdutoAggregateFactory();
			ArrayList<TabelaPrecoProdutoAggregate> retorno = new ArrayList<TabelaPrecoProdutoAggregate>();
			
			@SuppressWarnings("unchecked")
			List<TabelaPrecoProduto> dados = (List<TabelaPrecoProduto>) DAOFactory.getDao(TabelaPrecoProduto.class).execute(qb.getQueryObject());
			
			for(TabelaPrecoProduto object:dados)
				retorno.add(factory.create(object));
			
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}
	
	@SuppressWarnings("unchecked")
	public Map<String,BigDecimal> getPrecosProdutos(TabelaPrecoProdutoQueryBuilder qb) throws RepositoryException {
		try {
			List<TabelaPrecoProduto> lista = (List<TabelaPrecoProduto>) DAOFactory.getDao(TabelaPrecoProduto.class).execute(qb.getQueryObject());

			Map<String,BigDecimal> precos = new HashMap<String, BigDecimal>();
			for (TabelaPrecoProduto tpp : lista) {
				precos.put(String.valueOf(tpp.getProduto().getPK()), tpp.getPreco());
			}
			return precos;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	@SuppressWarnings("unchecked")
	public TabelaPrecoProdutoAggregate getPreco(TabelaPrecoProdutoQueryBuilder qb) throws RepositoryException {
		try {
			TabelaPrecoProdutoAggregateFactory factory = new TabelaPrecoProdutoAggregateFactory();
			List<TabelaPrecoProduto> dados = (List<TabelaPrecoProduto>) DAOFactory.getDao(TabelaPrecoProduto.class).execute(qb.getQueryObject());
			
			// Only the first row is used, so the query's order decides which entry is returned. An
			// empty result gives null.
			return dados.size()==0?null:factory.create(dados.get(0));
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}
		
	/**
	 * Flattens each row into a TabelaPrecoProdutoTO for display, with product, price table and
	 * payment condition as id and description pairs.
	 */
	public List<TabelaPrecoProdutoTO> busca(TabelaPrecoProdutoQueryBuilder qb) throws RepositoryException {
		try {
			@SuppressWarnings("unchecked")
			IDAO dao = DAOFactory.getDao(TabelaPrecoProduto.class);
			List<TabelaPrecoProduto> precos = dao.execute(qb.getQueryObject());

			List<TabelaPrecoProdutoTO> retorno = new ArrayList<TabelaPrecoProdutoTO>();
			for (TabelaPrecoProduto tpp : precos) {
				TabelaPrecoProdutoTO to = new TabelaPrecoProdutoTO();
				to.setId(tpp.getPK());
				to.setPreco(tpp.getPreco());
				to.setPrecoFlex(tpp.getPrecoFlex());
				to.setPrecoMaximo(tpp.getPrecoMaximo());
				to.setPrecoMinimo(tpp.getPrecoMinimo());
				to.setProduto(new ComboTO(tpp.getProduto().getPK(), tpp.getProduto().getDescricao()));
				to.setCodigo(tpp.getProduto().getCodigo());
				to.setTabelaPreco(new ComboTO(tpp.getTabelaPreco().getIdTabelaPreco(), tpp.getTabelaPreco().getDescricao()));
				to.setDataInicioVigencia(tpp.getDataInicioVigencia());
				to.setDataFimVigencia(tpp.getDataFimVigencia());
				to.setIdnPrecoFixo(tpp.getIdnPrecoFixo());
				to.setQuantidadeMinima(tpp.getQuantidadeMinima());
				to.setQuantidadeMaxima(tpp.getQuantidadeMaxima());
				to.setPercentualComissao(tpp.getPercentualComissao());
				to.setPercentualBase(tpp.getPercentualBase());
				CondicaoPagamento cp = tpp.getCondicaoPagamento();
				// The payment condition is optional, so the combo is left unset when the entry has
				// none.
				if (cp != null)
					to.setCondicaoPagamento(new ComboTO(cp.getPK(), cp.getDescricao()));
				retorno.add(to);
			}

			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Returns the entities as the DAO gives them, with no conversion.
	 */
	public List<TabelaPrecoProduto> buscarTabelaPrecoProduto(TabelaPrecoProdutoQueryBuilder qb) throws RepositoryException {
		try {
			@SuppressWarnings("unchecked")
			IDAO dao = DAOFactory.getDao(TabelaPrecoProduto.class);
			return dao.execute(qb.getQueryObject());
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Projects each row to its id, sale price and price table only.
	 */
	public List<TabelaPrecoProdutoMixTO> buscaTabelaPrecoProduto(TabelaPrecoProdutoQueryBuilder qb) throws RepositoryException {
		try {
			@SuppressWarnings("unchecked")
			IDAO dao = DAOFactory.getDao(TabelaPrecoProduto.class);
			List<TabelaPrecoProduto> precos = dao.execute(qb.getQueryObject());

			List<TabelaPrecoProdutoMixTO> retorno = new ArrayList<TabelaPrecoProdutoMixTO>();
			for (TabelaPrecoProduto tpp : precos) {
				TabelaPrecoProdutoMixTO to = new TabelaPrecoProdutoMixTO();
				to.setId(tpp.getPK());
				to.setPrecoVenda(tpp.getPreco());

				// An entry without a price table gets a null combo, so the description is never
				// read from a null object.
				if(tpp.getTabelaPreco() != null){
					to.setTabelaPreco(new ComboTO(tpp.getTabelaPreco().getIdTabelaPreco(), tpp.getTabelaPreco().getDescricao()));
				}else{
					to.setTabelaPreco(null);
				}
			
				retorno.add(to);
			}

			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public int getCount(TabelaPrecoProdutoQueryBuilder query) throws RepositoryException {
		try {
			// The cast assumes the factory returns an ITabelaPrecoProdutoDAO for this entity,
			// because the plain IDAO has no count method.
			ITabelaPrecoProdutoDAO dao = (ITabelaPrecoProdutoDAO) DAOFactory.getDao(TabelaPrecoProduto.class);
			return dao.getCount(query.getQueryObject());
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
