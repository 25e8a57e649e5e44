package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoCondicaoPagamentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoCondicaoPagamentoFacadeFactory;
import com.dorrotec.util.api.lang.Validate;

public class TabelaPrecoCondicaoPagamentoFacadeFactory implements ITabelaPrecoCondicaoPagamentoFacadeFactory {

    /**
     * Método que cria o Facade de Condição de Pagamento de uma Tabela de Preço.
     * @param id {@link Long} - ID da Tabela de Preço.
     * @return {@link ITabelaPrecoCondicaoPagamentoFacade}
     */
    @Override
    public ITabelaPrecoCondicaoPagamentoFacade create(Long id) throws Exception {
        // A null id is rejected here with a message, before unboxing could throw
        // NullPointerException.
        Validate.notNull(id, "É necessário informar um id para edição");

        return new TabelaPrecoCondicaoPagamentoFacade(new Identity<>(id.longValue()));
    }

}
