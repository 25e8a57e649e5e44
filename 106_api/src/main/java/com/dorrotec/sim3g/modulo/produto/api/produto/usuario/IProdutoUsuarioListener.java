/*
 * Callbacks for the user-product facade: two deliver search results, users as summaries and groups
 * as combo entries, and two deliver initial lists of user links and user-group links.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.usuario;

import com.dorrotec.sim3g.modulo.produto.api.produto.to.GrupoUsuarioProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.UsuarioProdutoTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IProdutoUsuarioListener {

	void atualizaPesquisaUsuarios(List<UsuarioResumoTO> usuarioResumoTos);

	void atualizaPesquisaGrupoUsuarios(List<ComboTO> comboTos);

	void dadosIniciais(List<UsuarioProdutoTO> usuarioProdutoTos);

	void dadosIniciaisGrupo(List<GrupoUsuarioProdutoTO> grupoUsuarioProdutoTos);

}
