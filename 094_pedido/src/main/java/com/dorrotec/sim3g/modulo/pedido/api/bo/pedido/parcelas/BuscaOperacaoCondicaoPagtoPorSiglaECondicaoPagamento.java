/*
 * Finds, among the OperacaoCondiPagamento entries of a payment condition, the one bound to the
 * operation named by SGLOPERACAO. The operation is first loaded through IOperacaoDAO.busca with
 * the sigla and the IGNORE flag. The condition's list is then scanned for the first entry whose
 * operation PK matches. The match, or null when none matches, is stored under
 * OPERACAOCONDICAOPAGTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;

import java.util.Iterator;

public class BuscaOperacaoCondicaoPagtoPorSiglaECondicaoPagamento implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        String sglOperacao = (String) contexto.get("SGLOPERACAO");
        Boolean ignore = (Boolean) contexto.getUnsafe("IGNORE");
        // IGNORE is optional, and a missing or null value means false.
        if (ignore == null) {
            ignore = new Boolean(false);
        }

        IOperacaoDAO operacaoDao = (IOperacaoDAO) DAOFactory.getDao(Operacao.class);
        Operacao operacaoJuros = operacaoDao.busca(sglOperacao, ignore.booleanValue());

        CondicaoPagamento condicaoPagamento = (CondicaoPagamento) contexto.get("CONDICAOPAGAMENTO");

        OperacaoCondiPagamento operacaoCondPagtoEncontrada = null;

        // The scan stops at the first match, so if the list holds several entries for the same
        // operation the earliest one wins; an empty list leaves the result null.
        for (Iterator it = condicaoPagamento.getOperacaoCondiPagamentoList().iterator(); it.hasNext();) {
            OperacaoCondiPagamento operacaoCondPagto = (OperacaoCondiPagamento) it.next();
            if (operacaoCondPagto.getOperacao().getPK() == operacaoJuros.getPK()) {
                operacaoCondPagtoEncontrada = operacaoCondPagto;
                break;
            }
        }

        contexto.set("OPERACAOCONDICAOPAGTO", operacaoCondPagtoEncontrada);
    }
}
