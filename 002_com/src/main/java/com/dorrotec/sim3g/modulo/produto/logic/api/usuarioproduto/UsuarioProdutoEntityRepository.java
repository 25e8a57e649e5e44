/*
 * Saves and loads UsuarioProdutoEntity through DAOFactory, mapping it to and from the stored
 * UsuarioProduto. Saving finds the row by key or starts a new one, attaches the referenced Usuario
 * or GrupoUsuario and the Produto, and persists it. Reads are converted through
 * UsuarioProdutoEntityFactory. DAO and validation failures are wrapped in RepositoryException,
 * while the two busca methods throw DAOException directly.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.usuarioproduto;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IUsuarioProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.GrupoUsuarioProdutoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class UsuarioProdutoEntityRepository implements IRepository<UsuarioProdutoEntity>{

	public UsuarioProdutoEntityRepository() {
	}

	@Override
	public void add(UsuarioProdutoEntity up) throws RepositoryException, LogicException {
		if( up != null ) {	
			try {
				IUsuarioProdutoDAO dao = (IUsuarioProdutoDAO) DAOFactory.getDao(UsuarioProduto.class);
				
				UsuarioProduto usuarioProduto = (UsuarioProduto) dao.findByPk(up.pk);
				if( usuarioProduto == null ) {
					usuarioProduto = new UsuarioProduto();
				}
				
				// up.usuario and up.produto must be non-null, since longValue is called on both.
				Usuario usuario = (Usuario)DAOFactory.getDao(Usuario.class).findByPk(up.usuario.longValue());
				Produto produto = (Produto)DAOFactory.getDao(Produto.class).findByPk(up.produto.longValue());
				usuarioProduto.setUsuario(usuario);
				usuarioProduto.setProduto(produto);
				
				dao.persist(usuarioProduto);		
				// Written back after persist so the caller's entity carries the row's key and the
				// user's login and description; descricaoProduto is not refreshed here.
				up.pk = usuarioProduto.getPK();
				up.loginUsuario = usuarioProduto.getUsuario().getLogin();
				up.descricaoUsuario = usuarioProduto.getUsuario().getDescricao();
			} catch (DAOException e) {
				throw new RepositoryException(e);
			} catch (ValidationException e) {
				throw new RepositoryException(e);
			}
		}		
	}
	
	@Override
	public void remove(UsuarioProdutoEntity pp) throws RepositoryException {
		if( pp != null ) {
			try {			
				IUsuarioProdutoDAO dao = (IUsuarioProdutoDAO) DAOFactory.getDao(UsuarioProduto.class);
				UsuarioProduto lp = (UsuarioProduto)dao.findByPk(pp.pk);
				dao.remove(lp);
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		}	
	}

	@Override
	public UsuarioProdutoEntity getByPk(long pk) throws RepositoryException {
		try {			
			UsuarioProduto up = (UsuarioProduto)DAOFactory.getDao(UsuarioProduto.class).findByPk(pk);

			UsuarioProdutoEntityFactory factory = new UsuarioProdutoEntityFactory();
			return factory.createFrom(up);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public UsuarioProdutoEntity get(Identity<UsuarioProdutoEntity> idEntity)
			throws RepositoryException {
		// A null identity gives null without touching the DAO.
		if (idEntity == null)
			return null;
		else
			return getByPk(idEntity.longValue());
	}

	/**
	 * The product must exist, because its usuarioList is read directly. For each user in that list
	 * the link row is fetched with dao.busca and converted, so the result keeps the list's order.
	 * A missing link adds a null element.
	 */
	public List<UsuarioProdutoEntity> buscaUsuarioProduto(Identity<ProdutoAggregate> idProduto) throws DAOException{
		    final IUsuarioProdutoDAO dao = (IUsuarioProdutoDAO) DAOFactory.getDao(UsuarioProduto.class);
			Produto produto = (Produto)DAOFactory.getDao(Produto.class).findByPk(idProduto.longValue());
			List<Usuario> usuarioList = produto.getUsuarioList();
			List<UsuarioProdutoEntity> upEntityList = new ArrayList<UsuarioProdutoEntity>(0);
			for (Usuario usuario : usuarioList) {
				UsuarioProduto lp = dao.busca(usuario, produto);
				upEntityList.add( new UsuarioProdutoEntityFactory().createFrom(lp) );
			}
			return upEntityList;
	}
	
	/**
	 * Returns the stored UsuarioProduto rows from dao.busca(produto) without converting them to
	 * entities.
	 */
	public List<UsuarioProduto> buscaGrupoUsuarioProduto(Identity<ProdutoAggregate> idProduto) throws DAOException{
		final IUsuarioProdutoDAO dao = (IUsuarioProdutoDAO) DAOFactory.getDao(UsuarioProduto.class);
		final Produto produto = (Produto)DAOFactory.getDao(Produto.class).findByPk(idProduto.longValue());
		List<UsuarioProdutoEntity> upEntityList = new ArrayList<UsuarioProdutoEntity>(0);
		return (List<UsuarioProduto>) dao.busca(produto);
	}
	
	/**
	 * Same save-or-update as add(UsuarioProdutoEntity), but it sets a GrupoUsuario instead of a
	 * Usuario. Nothing is written back to the TO.
	 */
	public void add(GrupoUsuarioProdutoTO grupoUsuarioProdutoTO) throws RepositoryException {
		if( grupoUsuarioProdutoTO != null ) {	
			try {
				final IUsuarioProdutoDAO dao = (IUsuarioProdutoDAO) DAOFactory.getDao(UsuarioProduto.class);
				
				UsuarioProduto usuarioProduto = (UsuarioProduto) dao.findByPk(grupoUsuarioProdutoTO.getPk());
				if( usuarioProduto == null ) {
					usuarioProduto = new UsuarioProduto();
				}
				
				// getGrupoUsuario must be non-null, because its id is read before the lookup.
				final GrupoUsuario grupoUsuario = (GrupoUsuario)DAOFactory.getDao(GrupoUsuario.class).findByPk(grupoUsuarioProdutoTO.getGrupoUsuario().getIdLong());
				final Produto produto = (Produto)DAOFactory.getDao(Produto.class).findByPk(grupoUsuarioProdutoTO.getProduto());
				usuarioProduto.setGrupoUsuario(grupoUsuario);
				usuarioProduto.setProduto(produto);
				
				dao.persist(usuarioProduto);		
			} catch (DAOException e) {
				throw new RepositoryException(e);
			} catch (ValidationException e) {
				throw new RepositoryException(e);
			}
		}		
	}
	
}
