/*
 * Finds the payment-type entry whose value equals the code under SGLTIPOPAGAMENTO within
 * TIPOPAGAMENTOVOLIST and stores it, or null, under TIPOPAGAMENTOVO. The static search is also
 * called directly by GeraProjetoAgrAreaLocacaoVOListBO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;

import java.util.Iterator;
import java.util.List;

public class BuscaTipoPagamentoValueVOPorSiglaBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        List tipoPagamentoList = (List) contexto.get("TIPOPAGAMENTOVOLIST");
        String sglTipoPagamento = (String) contexto.get("SGLTIPOPAGAMENTO");
        ValueVO selecionar = busca(tipoPagamentoList, sglTipoPagamento);
        contexto.set("TIPOPAGAMENTOVO",selecionar);
    }

    public static ValueVO busca(List tipoPagamentoList, String sglTipoPagamento) {
        ValueVO selecionar = null;
        for (Iterator it = tipoPagamentoList.iterator(); it.hasNext();) {
            ValueVO vo = (ValueVO) it.next();
            // A linear scan stops at the first match, so with duplicate values later entries are
            // never chosen. A null code matches nothing and yields null. Every entry's value must
            // be non-null.
            if (vo.getValue().equals(sglTipoPagamento)) {
                selecionar = vo;
                break;
            }
        }
        return selecionar;
    }
}
