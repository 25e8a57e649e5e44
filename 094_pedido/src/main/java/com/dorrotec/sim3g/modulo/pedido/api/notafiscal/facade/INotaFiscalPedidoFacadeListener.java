package com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade;

import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;

import java.util.Map;

/**
 * Listener para a <tt>NotaFiscalPedidoFacade</tt>.
 */
public interface INotaFiscalPedidoFacadeListener {
    /**
     * Método chamado quando a lista de nota fiscal do pedido é alterada.
     *
     * @param newVlr novo valor da lista de nota fiscal do pedido.
     * @param newResumoValores novo valor do resumo dos valores das notas
     *        fiscais.
     */
    public void atualizaListaNotaFiscalLista(
        Map<String, Map<String, Map<String, NotaFiscalTO>>> newVlr,
        Map<String, NotaFiscalResumoValoresTO> newResumoValores);
}
