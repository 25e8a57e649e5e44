/*
 * Receives what the local facade produces. Bound locais arrive as LocalCondicaoPagamentoTO, search
 * hits as ClienteLocalTO, and users, filiais and locais as ComboTO lists for selection. A single
 * binding and the default binding each have their own callback.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.LocalCondicaoPagamentoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

@SuppressWarnings("PMD.TooManyMethods")
public interface ILocalCondicaoPagamentoListener {
    void atualizaCondicaoPagamento(CondicaoPagamentoTO condicaoPagamento);

    void atualizaLocaisVinculados(List<LocalCondicaoPagamentoTO> locais);

    void atualizaLocal(LocalCondicaoPagamentoTO local);

    void atualizaPesquisaLocais(List<ClienteLocalTO> locais);

    void atualizaUsuarios(List<ComboTO> usuarios);

    void atualizaFiliais(List<ComboTO> filiais);

    void atualizaLocais(List<ComboTO> local);

    void atualizaLocalVinculadoPadrao(LocalCondicaoPagamentoTO local);
}
