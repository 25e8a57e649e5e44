/*
 * Holds one product–user link: its key, the product and user ids, and descriptive strings copied
 * from those records. The fields are package-private, so the factory and repository in this
 * package can build the entity and, after a save, write the stored key and user details back into
 * it. getId wraps pk in a new Identity on each call.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.usuarioproduto;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class UsuarioProdutoEntity implements IEntity<UsuarioProdutoEntity>{

	/**
	 * Set by the constructor and overwritten by the repository with the key of the persisted row.
	 */
	long pk;
	
	Identity<ProdutoAggregate> produto;
	
	/**
	 * Filled only when the entity is built from a stored row; entities made from a TO leave it
	 * null.
	 */
	String descricaoProduto;
	
	Identity<UsuarioEntity> usuario;

	String descricaoUsuario;
	
	String loginUsuario;
	
	/**
	 * Package-private, so outside code gets instances from UsuarioProdutoEntityFactory or the
	 * repository.
	 */
	UsuarioProdutoEntity(long pk, Identity<ProdutoAggregate> produto, String descricaoProduto, 
			Identity<UsuarioEntity> usuario, String descricaoUsuario, String loginUsuario) {
		
		this.pk = pk;
		this.produto = produto;
		this.descricaoProduto = descricaoProduto; 	
		this.usuario = usuario;
		this.descricaoUsuario = descricaoUsuario;
		this.loginUsuario = loginUsuario;
	}
	
	public Identity<UsuarioProdutoEntity>  getId() {
		return new Identity<UsuarioProdutoEntity>(pk);
	}

	public Identity<ProdutoAggregate> getProduto() {
		return produto;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public String getDescricaoProduto() {
		return descricaoProduto;
	}

	public String getDescricaoUsuario() {
		return descricaoUsuario;
	}

	public String getLoginUsuario() {
		return loginUsuario;
	}
	
}
