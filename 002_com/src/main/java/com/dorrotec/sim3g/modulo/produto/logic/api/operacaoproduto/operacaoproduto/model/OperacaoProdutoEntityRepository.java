package com.dorrotec.sim3g.modulo.produto.logic.api.operacaoproduto.operacaoproduto.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IOperacaoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.modulo.produto.logic.api.operacaoproduto.operacaoproduto.query.OperacaoProdutoQueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Repositório de operação_produto.
 */
public class OperacaoProdutoEntityRepository implements IRepository<OperacaoProdutoEntity> {

  /**
   * NÃO IMPLEMENTADO. NÃO UTILIZAR.
   *
   * {@inheritDoc}
   */
  @Override
  public void add(OperacaoProdutoEntity entity) throws RepositoryException, LogicException {
    // Always throws; entities of this type cannot be saved through this repository.
    throw new RepositoryException("Não implementado.");
  }

  /**
   * NÃO IMPLEMENTADO. NÃO UTILIZAR.
   *
   * {@inheritDoc}
   */
  @Override
  public void remove(OperacaoProdutoEntity entity) throws RepositoryException {
    // Always throws; entities of this type cannot be removed through this repository.
    throw new RepositoryException("Não implementado.");
  }

  /**
   * Recupera a OperacaoProdutoEntity pela PK.
   *
   * {@inheritDoc}
   */
  @Override
  public OperacaoProdutoEntity getByPk(long pk) throws RepositoryException {
    try {
      // If no row matches and findByPk returns null, the factory returns null. DAO errors are
      // rethrown as RepositoryException.
      OperacaoProduto operacao = DAOFactory.getDao(OperacaoProduto.class).findByPk(pk);
      return new OperacaoProdutoEntityFactory().createFrom(operacao);
    } catch (DAOException e) {
      throw new RepositoryException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public OperacaoProdutoEntity get(Identity<OperacaoProdutoEntity> idEntity) throws RepositoryException {
    // A null identity returns null without querying.
    return idEntity == null ? null : getByPk(idEntity.longValue());
  }

  /**
   * Retorna lista de operação produto pelo queryBuilder.
   *
   * @param query Query Builder.
   * @return List<OperacaoProdutoEntity> Lista de operação produto.
   * @throws RepositoryException Erro na pesquisa.
   */
  public List<OperacaoProdutoEntity> getList(OperacaoProdutoQueryBuilder query) throws RepositoryException {
    try {
      // Never returns null: no match or a null result from the DAO yields an empty list. Entries
      // keep the order the DAO returns.
      List<OperacaoProdutoEntity> retorno = new ArrayList<OperacaoProdutoEntity>(0);
      OperacaoProdutoEntityFactory factory = new OperacaoProdutoEntityFactory();
      List<OperacaoProduto> operacoes = DAOFactory.getDao(OperacaoProduto.class).execute(query.getQueryObject());
      if (operacoes != null && operacoes.size() > 0) {
        for (OperacaoProduto operacao : operacoes) {
          retorno.add(factory.createFrom(operacao));
        }
      }
      return retorno;
    } catch (DAOException e) {
      throw new RepositoryException(e);
    }
  }

  /**
   * Retorna Operação Produto.
   *
   * @param query Query Builders.
   * @return OperacaoProdutoEntity Entidade do OperacaoProduto.
   * @throws RepositoryException Erro na consulta.
   */
  public OperacaoProdutoEntity get(OperacaoProdutoQueryBuilder query) throws RepositoryException {
    // Only the first row is converted and any others are ignored, so the query must be specific
    // enough or the row order must be fixed. Returns null when nothing matches.
    OperacaoProdutoEntity retorno = null;
    try {
      OperacaoProdutoEntityFactory factory = new OperacaoProdutoEntityFactory();
      List<OperacaoProduto> operacoes = DAOFactory.getDao(OperacaoProduto.class).execute(query.getQueryObject());
      if (operacoes != null && operacoes.size() > 0) {
        retorno = factory.createFrom(operacoes.get(0));
      }
      return retorno;
    } catch (DAOException e) {
      throw new RepositoryException(e);
    }
  }

  /**
   * Retorna Operação Produto.
   *
   * @param query Query Builders.
   * @return OperacaoProduto Operação Produto.
   * @throws RepositoryException Erro na consulta.
   */
  public OperacaoProduto getOperacaoProduto(OperacaoProdutoQueryBuilder query) throws RepositoryException {
    // Returns the persistence object itself, with no conversion to an entity. Only the first row
    // is used and null is returned when nothing matches.
    OperacaoProduto retorno = null;
    try {
      List<OperacaoProduto> operacoes = DAOFactory.getDao(OperacaoProduto.class).execute(query.getQueryObject());
      if (operacoes != null && operacoes.size() > 0) {
        retorno = operacoes.get(0);
      }
      return retorno;
    } catch (DAOException e) {
      throw new RepositoryException(e);
    }
  }

  /**
   * Retorna a quantidade de operações de produto encontradas pelos filtros.
   * 
   * @param termo
   * @param uf
   * @param segmento
   * @param produto
   * @param idnAtivo
   * @return quantidade de registros.
   * @throws DAOException
   */
  public int getListCount(String termo, Long[] uf, Long[] segmento, Long[] produto, Byte[] idnAtivo) throws DAOException {
    // The DAO for OperacaoProduto must implement IOperacaoProdutoDAO, or this cast throws
    // ClassCastException. Unlike the other queries in this repository, DAOException is passed on
    // as is and not wrapped in RepositoryException.
    IOperacaoProdutoDAO dao = (IOperacaoProdutoDAO) DAOFactory.getDao(OperacaoProduto.class);
    return dao.getCount(termo, uf, segmento, produto, idnAtivo);
  }
}
