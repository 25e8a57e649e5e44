/*
 * Loads operação-lote links by primary key from the DAO layer and turns each record into an
 * OperacaoLoteEntity through OperacaoLoteEntityFactory.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.operacaolote.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.OperacaoLote;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

/**
 * Repositorio de OperaçãoLote.
 */
public class OperacaoLoteEntityRepository implements IRepository<OperacaoLoteEntity> {

  /**
   * NÃO IMPLEMENTADO. NÃO UTILIZAR. {@inheritDoc}
   */
  @Override
  public void add(OperacaoLoteEntity entity) throws ValidationException, WSException {
    throw new RepositoryException("Não implementado.");
  }

  /**
   * NÃO IMPLEMENTADO. NÃO UTILIZAR. {@inheritDoc}
   */
  @Override
  public void remove(OperacaoLoteEntity entity) throws RepositoryException {
    throw new RepositoryException("Não implementado.");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public OperacaoLoteEntity getByPk(long pk) throws RepositoryException {
    try {
      OperacaoLote operacaoLote = DAOFactory.getDao(OperacaoLote.class).findByPk(pk);
      // The factory maps a null record to a null entity, so a null from the DAO reaches the caller
      // as null.
      return new OperacaoLoteEntityFactory().createFrom(operacaoLote);
    } catch (DAOException e) {
      // DAO failures are wrapped so callers only handle RepositoryException.
      throw new RepositoryException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public OperacaoLoteEntity get(Identity<OperacaoLoteEntity> idEntity) throws RepositoryException {
    // A null identity yields null without touching the DAO; otherwise its long value is used as
    // the primary key.
    return idEntity == null ? null : getByPk(idEntity.longValue());
  }
}
