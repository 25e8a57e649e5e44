package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;

/**
 * Busca a Condição de Pagamento pela sigla recibida no contexto.
 * @parameter String SIGLA - Tipo: String. Sigla da condição de pagamento recebida.
 * @return CondicaoPagamento CONDICAOPAGAMENTO - Tipo: 'CondicaoPagamento'. Condição de pagamento referente a sigla.
 */
public class BuscaCondicaoPagamentoPorSiglaBO implements ICommand {

    /**
     * SIGLA is passed to the DAO as read. Whatever the DAO returns, including when no condition
     * matches, is stored under CONDICAOPAGAMENTO.
     */
    @Override
    public void execute(Context contexto) throws Exception {
        String sigla = (String) contexto.get("SIGLA");

        ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
        Object rst = dao.busca(sigla);
        contexto.set("CONDICAOPAGAMENTO", rst);
    }
}
