/*
 * Callback set, not a slick-grid listener, with one method per result kind: lists of
 * UsuarioResumoTO, LocalTabelaPrecoTO, ClienteTO and ClienteLocalTO, plus one saved
 * LocalTabelaPrecoTO and one TabelaPrecoTO. Only atualizaUsuarios (IOException) and
 * atualizaItemGravado (Exception) declare checked exceptions.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.LocalTabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;

import java.io.IOException;
import java.util.List;

public interface ITabelaPrecoUsuarioListener {

	void atualizaUsuarios(List<UsuarioResumoTO> usuarios) throws IOException;
	
	void atualizaLocalTabelaPreco(List<LocalTabelaPrecoTO> localTabeloPrecoList);
	
	void atualizaParceiros(List<ClienteTO> list);
	
	void atualizaItemGravado(LocalTabelaPrecoTO localTabelaPreco) throws Exception;
	
	void atualizaLocalParceiro(List<ClienteLocalTO> list);

	void atualizaTabelaPreco(TabelaPrecoTO tabelaPreco);
	
}
