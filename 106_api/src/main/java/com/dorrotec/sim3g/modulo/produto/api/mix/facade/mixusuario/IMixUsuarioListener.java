/*
 * Callback contract with three methods taking lists of mix-user TOs or user summaries. Only
 * atualizaUsuarios declares IOException.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario;

import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixUsuarioTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;

import java.io.IOException;
import java.util.List;

public interface IMixUsuarioListener {

	void atualizaUsuariosMixJSON(List<MixUsuarioTO> mixUsuarioList);

	void atualizaUsuarios(List<UsuarioResumoTO> listaUsuarios) throws IOException;

	void atualizaItemGravado(List<MixUsuarioTO> mixProdutoList);

}
