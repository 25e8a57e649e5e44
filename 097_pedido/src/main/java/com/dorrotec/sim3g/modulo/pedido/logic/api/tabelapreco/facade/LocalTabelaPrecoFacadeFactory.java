package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ILocalTabelaPrecoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ILocalTabelaPrecoFacadeFactory;

public class LocalTabelaPrecoFacadeFactory implements ILocalTabelaPrecoFacadeFactory {
    /**
     * Método que cria o Facade para lidar com os Locais Vinculados de uma Tabela de Preço.
     * @param id {@link Long} - Id da Tabela de Preço.
     * @param usuario {@link Long} - Id do usuário.
     * @return {@link ILocalTabelaPrecoFacade} - Facade de Locais Vinculados de Tabela de Preço.
     */
    @Override
    public ILocalTabelaPrecoFacade create(Long id, Long usuario)
    {
	// The Long arguments unbox to long, so a null id or usuario throws NullPointerException here.
	return new LocalTabelaPrecoFacade(id, usuario);
    }
}
