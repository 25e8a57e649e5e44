/*
 * Binds the PocketDAO base to OrdemProducao entities by returning that entity class and a matching
 * validator from the two hooks.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOrdemProducaoDAO;
import com.dorrotec.sim3g.entity.api.model.OrdemProducao;
import com.dorrotec.sim3g.validation.api.entity.OrdemProducaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO para a entidade OrdemProducao.
 *
 */

public class OrdemProducaoDAO extends PocketDAO implements IOrdemProducaoDAO {

 /**
  * Only runs the PocketDAO no-argument constructor.
  */
 public OrdemProducaoDAO() {
  super();
 }

 /**
  * A new OrdemProducaoValidacao is created on each call.
  */
 public EntityValidator getValidador() {
  return new OrdemProducaoValidacao();
 }

 public Class getAcessedClass() {
  return OrdemProducao.class;
 }
}
