/*
 * Service that builds a user-product facade bound to a given product id and user id.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.usuario;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutoUsuarioFacadeFactory extends IService {

	IProdutoUsuarioFacade create(final Long idProduto, final Long idUsuario);

}
