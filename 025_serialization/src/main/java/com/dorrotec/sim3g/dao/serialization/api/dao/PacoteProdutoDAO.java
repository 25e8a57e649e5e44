/*
 * Binds the PocketDAO base to PacoteProduto entities and adds two lookups. busca finds the Pacote
 * whose primary key equals the given Produto's and returns its item list.
 * buscaListaProdutosComPacote runs a Search over this DAO's manager, projecting PacoteProduto rows
 * onto their produto ids.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IPacoteProdutoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.PacoteProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.validation.api.entity.PacoteProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PacoteProdutoDAO extends PocketDAO implements IPacoteProdutoDAO {

 public PacoteProdutoDAO() throws DAOException {
  super();
 }

 public Class getAcessedClass() {
  return PacoteProduto.class;
 }

 public EntityValidator getValidador() {
  return new PacoteProdutoValidacao();
 }

 /**
  * Looks up the Pacote through the DAOFactory using the Produto's own primary key, so a package
  * and its product share a key. A null item list becomes an empty list of capacity 0, so callers
  * can iterate without a null check.
  */
 public List busca(final Produto produto) throws DAOException {
  IDAO pacoteDAO = DAOFactory.getDao(Pacote.class);
  Pacote pacote = (Pacote) pacoteDAO.findByPk(produto.getPK());
  List pacoteProdutoList = pacote.getPacoteProdutoList();
  return pacoteProdutoList == null ? new ArrayList(0) : pacoteProdutoList;
 }

 public IConsulta criaConsulta() throws DAOException {
  return new PacoteProdutoConsulta(manager);
 }

 /**
  * Returns the ids of the given products that appear in at least one PacoteProduto. Being a Set,
  * it holds a product once even if several packages contain it; with products A, B, C where only B
  * is packaged, the result is {id of B}. Any exception is wrapped in DAOException.
  */
 public Set buscaListaProdutosComPacote(List<Produto> produtos) throws DAOException {
  try {
   Search s = new Search(manager);
   s.add(CriterionUtil.in("produto", produtos));
   // Projects each matching PacoteProduto onto its produto, resolved through the Produto entity
   // manager, so getIdSet yields product ids rather than PacoteProduto ids.
   s.setProjection("produto", factory.getEntityManager(Produto.class));
   return s.getIdSet();
  } catch (Exception e) {
   throw new DAOException(e);
  }
 }
}
