package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.ArrayList;
import java.util.List;

/**
 * Busca as Condições de Pagamento pelo Local recebida no contexto.
 * @parameter Local LOCAL - Tipo: Local. Local usado na busca.
 * @return List CONDICAOPAGAMENTOLIST - Tipo: list 'CondicaoPagamento'. Lista de CondicaoPagamento referente ao Local recebido.
 */
public class BuscaCondicaoPagamentoPorLocalBO implements ICommand {
    @Override
    public void execute(Context contexto) throws Exception {
        Local local = (Local) contexto.get("LOCAL");

        // A null LOCAL yields an empty list instead of a query. The key is set in both branches,
        // so later commands can read it.
        if (local == null) {
            contexto.set("CONDICAOPAGAMENTOLIST", new ArrayList(0));
        } else {
            ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
            List rst = dao.busca(local);
            contexto.set("CONDICAOPAGAMENTOLIST", rst);
        }
    }
}
