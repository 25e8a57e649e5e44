package com.dorrotec.sim3g.modulo.produto.logic.api.produtopositivacao.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

/**
 * Facade Factory para a classe {@link IProdutoPositivacaoFacadeFactory}.
 */
public class ProdutoPositivacaoFacadeFactory implements IProdutoPositivacaoFacadeFactory {

	/**
	 * Construtor Padrão.
	 */
	public ProdutoPositivacaoFacadeFactory() {
	} 
	
	/**
	 * Método para a criação de uma instância de <code>IProdutoPositivacaoFacade</code>, dados o id do cliente e o id do usuário.
	 * 
	 * @param cliente ID do cliente.
	 * @param usuario ID do usuário.
	 * @return Instância de <code>IProdutoPositivacaoFacade</code>.
	 */
	public IProdutoPositivacaoFacade create(Long cliente, Long usuario) {
		// A null id maps to a null identity, never to an identity with a null value.
		Identity<ClienteEntity> idCliente = null;
		if(cliente!=null){
			idCliente = new Identity<ClienteEntity>(cliente);
		}
		Identity<UsuarioEntity> idUsuario = null;
		if(usuario!=null){
			idUsuario = new Identity<UsuarioEntity>(usuario);
		}
		
		// A null client makes the facade search records with no partner and no local.
		return new ProdutoPositivacaoFacade(idCliente, idUsuario);
	}

}
