/*
 * Callback set that receives what ILocalTabelaPrecoFacade produces: combo lists of users and
 * branches, linked locations, the default link, location search hits and the price table itself.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.LocalTabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ILocalTabelaPrecoListener {

	void atualizaUsuarios(List<ComboTO> usuarios);
	void atualizaFiliais(List<ComboTO> filiais);
	void atualizaLocaisVinculados(List<LocalTabelaPrecoTO> locaisTabelaPreco);
	void atualizaLocalVinculadoPadrao(LocalTabelaPrecoTO localTabelaPreco);
	void atualizaPesquisaLocais(List<ClienteLocalTO> clientesLocais);
	void atualizaTabelaPreco(TabelaPrecoTO tabelaPrecoTO);
	
	/**
	 * Carries a single linked location. atualizaLocaisVinculados hands over the whole list
	 * instead.
	 */
	void atualizaLocal(LocalTabelaPrecoTO localTabelaPreco);
	
}
