/*
 * Stores, removes and loads product-line links through DAOs obtained from DAOFactory. It converts
 * records to entities with LinhaProdutoEntityFactory. DAO and validation failures are wrapped in
 * RepositoryException, except in buscaLinhaProduto, which lets DAOException through.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.linhaproduto;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ILinhaDAO;
import com.dorrotec.sim3g.dao.api.ILinhaProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class LinhaProdutoEntityRepository implements IRepository<LinhaProdutoEntity> {

    @Override
    public void add(LinhaProdutoEntity entity) throws RepositoryException, LogicException {
	if (entity == null) return;
	try {
	    ILinhaProdutoDAO linhaProdutoDAO = (ILinhaProdutoDAO) DAOFactory.getDao(LinhaProduto.class);
	    ILinhaDAO linhaDAO = (ILinhaDAO) DAOFactory.getDao(Linha.class);
	    IProdutoDAO produtoDAO = (IProdutoDAO) DAOFactory.getDao(Produto.class);
	    // Acts as an upsert: an existing record with this pk is updated, otherwise a new one is
	    // created.
	    LinhaProduto linhaProduto = (LinhaProduto) linhaProdutoDAO.findByPk(entity.pk);
	    if (linhaProduto == null) {
		linhaProduto = new LinhaProduto();
	    }
	    // Both entity.linha and entity.produto must be set, since their longValue is read without
	    // a null check.
	    Linha linha = (Linha) linhaDAO.findByPk(entity.linha.longValue());
	    Produto produto = (Produto) produtoDAO.findByPk(entity.produto.longValue());
	    linhaProduto.setLinha(linha);
	    linhaProduto.setProduto(produto);
	    linhaProdutoDAO.persist(linhaProduto);
	    // Writes the stored key and line data back into the caller's entity, so a newly added link
	    // gets its generated pk.
	    entity.pk = linhaProduto.getPK();
	    entity.codigoLinha = linhaProduto.getLinha().getCodigo();
	    entity.descricaoLinha = linhaProduto.getLinha().getDescricao();
	} catch (DAOException e) {
	    throw new RepositoryException(e);
	} catch (ValidationException e) {
	    throw new RepositoryException(e);
	}
    }

    @Override
    public void remove(LinhaProdutoEntity entity) throws RepositoryException {
	if (entity == null) return;
	try {
	    ILinhaProdutoDAO dao = (ILinhaProdutoDAO) DAOFactory.getDao(LinhaProduto.class);
	    // The record is looked up by pk first, and the loaded object is passed to the DAO for
	    // removal.
	    LinhaProduto linhaProduto = (LinhaProduto) dao.findByPk(entity.pk);
	    dao.remove(linhaProduto);
	} catch (DAOException e) {
	    throw new RepositoryException(e);
	}
    }

    @Override
    public LinhaProdutoEntity getByPk(long pk) throws RepositoryException {
	try {
	    LinhaProduto linhaProduto = (LinhaProduto) DAOFactory.getDao(LinhaProduto.class).findByPk(pk);
	    // Returns null when no record has this key, because the factory maps a null record to
	    // null.
	    return new LinhaProdutoEntityFactory().createFrom(linhaProduto);
	} catch (DAOException e) {
	    throw new RepositoryException(e);
	}
    }

    @Override
    public LinhaProdutoEntity get(Identity<LinhaProdutoEntity> idEntity) throws RepositoryException {
	// A null identity gives null without touching the DAO.
	return idEntity == null ? null : this.getByPk(idEntity.longValue());
    }

    public List<LinhaProdutoEntity> buscaLinhaProduto(Identity<ProdutoAggregate> idProduto) throws DAOException {
	ILinhaProdutoDAO dao = (ILinhaProdutoDAO) DAOFactory.getDao(LinhaProduto.class);
	// The product must exist; a null result from findByPk would fail on getLinhaList.
	Produto produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(idProduto.longValue());
	List<Linha> linhaList = produto.getLinhaList();
	List<LinhaProdutoEntity> entityList = new ArrayList<>(0);
	for (Linha linha : linhaList) {
	    // Each line of the product is resolved to its link record; if busca finds none, the
	    // factory returns null and a null element is added to the list.
	    LinhaProduto lp = dao.busca(linha, produto);
	    entityList.add(new LinhaProdutoEntityFactory().createFrom(lp));
	}
	return entityList;
    }
}
