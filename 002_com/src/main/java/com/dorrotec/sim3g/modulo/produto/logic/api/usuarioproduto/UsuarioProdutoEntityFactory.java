/*
 * Converts UsuarioProduto rows and UsuarioProdutoTO objects into UsuarioProdutoEntity. Rows give
 * every field, including the product and user descriptions and the login. TOs give only the key
 * and the two ids.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.usuarioproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.UsuarioProdutoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class UsuarioProdutoEntityFactory {
	
	/**
	 * A null row gives null. Otherwise the row's product and user must both be present, because
	 * their keys, descriptions and login are read.
	 */
	public UsuarioProdutoEntity createFrom(UsuarioProduto usuarioProduto){
		if (usuarioProduto == null)
			return null;
		
		Identity<ProdutoAggregate> produto = Identity
			.<ProdutoAggregate>createFrom(usuarioProduto.getProduto().getPK());

		Identity<UsuarioEntity> usuario = Identity
			.<UsuarioEntity>createFrom(usuarioProduto.getUsuario().getPK());
		
		UsuarioProdutoEntity usuarioproduto = new UsuarioProdutoEntity(usuarioProduto.getPK(), 
				produto, usuarioProduto.getProduto().getDescricao(), 
				usuario, usuarioProduto.getUsuario().getDescricao(), usuarioProduto.getUsuario().getLogin());
		
		return usuarioproduto;
	}
	
	/**
	 * The description and login fields stay null here. A TO without a product or user gives a null
	 * id for it, which the repository's add would then dereference.
	 */
	public UsuarioProdutoEntity create(UsuarioProdutoTO usutoTO){
		Identity<ProdutoAggregate> produto = null;
		Identity<UsuarioEntity> usuario = null;
		
		if (usutoTO.getProduto()!=null)
			produto = Identity.<ProdutoAggregate>createFrom(usutoTO.getProduto());
		
		if (usutoTO.getUsuario()!=null)	
			usuario = Identity.<UsuarioEntity>createFrom(usutoTO.getUsuario().getId());
		
		return new UsuarioProdutoEntity(usutoTO.getPk(), produto, null, usuario, null, null);
	}
}
