package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;

import java.util.List;

/**
 * Busca as condições de pagamento cadastradas, são filtradas se ativas.
 * @parameter Boolean ATIVOS - Tipo: Boolean. Indica se retorna somente ativos.
 * @return List CONDICAOPAGAMENTOLIST - Tipo: list 'CondicaoPagamento'. Condições de pagamento.
 */
public class BuscaCondicaoPagamentoListBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        Boolean ativos = (Boolean) contexto.get("ATIVOS");

        ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
        List rst = null;
        // Only an explicit TRUE restricts the result to active conditions. Null or FALSE returns
        // the full list from getList.
        if (ativos != null && ativos.booleanValue() == true) {
            rst = dao.getListAtivos();
        } else {
            rst = dao.getList();            
        }

        contexto.set("CONDICAOPAGAMENTOLIST", rst);
    }

}
