/*
 * Binds the PocketDAO base to Pacote entities and gives it a Pacote-specific query object.
 * criaConsulta hands the inherited manager to PacoteConsulta, so queries run against the same
 * store this DAO uses.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPacoteDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.PacoteConsulta;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.validation.api.entity.PacoteValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO para a entidade Pacote.
 *
 */
public class PacoteDAO extends PocketDAO implements IPacoteDAO {

 /**
  * Declares DAOException, so any code that instantiates this DAO must catch or propagate it.
  */
 public PacoteDAO() throws DAOException {
  super();
 }

 public Class getAcessedClass() {
  return Pacote.class;
 }

 public EntityValidator getValidador() {
  return new PacoteValidacao();
 }

 /**
  * Each call builds a new PacoteConsulta over the inherited manager; the query shares that manager
  * rather than opening its own.
  */
 public IConsulta criaConsulta() throws DAOException {
  return new PacoteConsulta(manager);
 }
}
