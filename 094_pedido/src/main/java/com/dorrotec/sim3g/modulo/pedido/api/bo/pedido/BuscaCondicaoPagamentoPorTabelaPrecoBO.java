package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

import java.util.ArrayList;
import java.util.List;

/**
 *  Busca uma lista de condições de pagamento pela tabela de preço.
 *  @parameter TabelaPreco TABELAPRECO - Tipo: 'TabelaPreco'. Tabela de preço usada na busca.
 *  @return List CONDICAOPAGAMENTOLIST - Tipo: list 'CondicaoPagamento'. Lista de condições referente a tabela de preço.
 */
public class BuscaCondicaoPagamentoPorTabelaPrecoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        // TABELAPRECO is optional here. Without it the output is an empty list, not an error.
        TabelaPreco tabelaPreco = (TabelaPreco)contexto.getUnsafe("TABELAPRECO");

        if(tabelaPreco != null) {
	        // This uses the list already loaded on the TabelaPreco and makes no DAO query. Entries
	        // are kept when the ReturnIdnAtivo field equals (byte) 1.
	        List condicaoList = tabelaPreco.getCondicaoPagamentoList();
	        // Retorna somente Condições de Pagamento ativas
	        condicaoList = BuscaByte.filtraPorCampo(condicaoList.iterator(), (byte) 1,
	            new ByteComparator(new ReturnIdnAtivo()));
	        contexto.set("CONDICAOPAGAMENTOLIST", condicaoList);
        } else {
        	contexto.set("CONDICAOPAGAMENTOLIST", new ArrayList(0));
        }
    }
}
