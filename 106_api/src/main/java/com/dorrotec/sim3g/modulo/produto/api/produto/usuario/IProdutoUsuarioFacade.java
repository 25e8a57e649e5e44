/*
 * Operations for linking users and user groups to a product: searching candidates, saving and
 * removing links, and loading existing links. All except getEventDelegator return void; the
 * listener type reached through getEventDelegator has matching callbacks for search results and
 * for initial lists.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.usuario;

import com.dorrotec.sim3g.modulo.produto.api.produto.to.GrupoUsuarioProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.UsuarioProdutoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IProdutoUsuarioFacade {

	void pesquisaUsuarios(Long idProduto, String grupo, String usuario, String[] idUsuarios) throws Exception;

	void pesquisaGrupoUsuarios(Long idProduto, String grupo, String codigo, String[] idGrupoUsuarios) throws Exception;

	/**
	 * Takes the whole list plus the product id as a separate argument.
	 */
	void gravar(List<UsuarioProdutoTO> produtoTos, Long idProduto) throws Exception;

	void remover(Long pk) throws Exception;

	void gravarGrupoUsuario(List<GrupoUsuarioProdutoTO> grupoUsuarioProdutoTos, Long idProduto) throws Exception;

	void removerGrupoUsuario(Long pk) throws Exception;

	EventDelegatorFactory.IEventDelegator<IProdutoUsuarioListener> getEventDelegator();

	void produtosUsuarioVinculados(final Long pk) throws Exception;

	void produtosGrupoUsuarioVinculados(final Long pk) throws Exception;

}
