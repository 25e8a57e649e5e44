/*
 * Turns the lease records under LOCACAOLIST into display objects under LOCACAOVOLIST, one per
 * record and in the same order. Each object carries the record, its lease-type description and the
 * description of the payment type matched by code against the list that ObtemTipoPagamentoListBO
 * leaves under TIPOPAGAMENTOLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.locacao.ObtemTipoPagamentoListBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.vo.projetoagricola.area.locacao.ProjetoAgrAreaLocacaoVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GeraProjetoAgrAreaLocacaoVOListBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        List locacaoList = (List) contexto.get("LOCACAOLIST");
        // Runs first so that TIPOPAGAMENTOLIST exists before it is read below.
        new ObtemTipoPagamentoListBO().execute(contexto);
        List tipoPagamentoList = (List) contexto.get("TIPOPAGAMENTOLIST");
        List voList = new ArrayList();
        for (Iterator it = locacaoList.iterator(); it.hasNext();) {
            ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao) it.next();
            ProjetoAgrAreaLocacaoVO vo = new ProjetoAgrAreaLocacaoVO();
            vo.setLocacao(locacao);
            // Assumes each record has a lease type set, since its description is read without a
            // null check.
            vo.setTipoLocacao(locacao.getTipoLocacao().getDescricao());
            ValueVO tipoPagamento = BuscaTipoPagamentoValueVOPorSiglaBO.busca(tipoPagamentoList, locacao.getSglTipoAcordoPagamento());
            // An unknown or missing payment code leaves the payment description null instead of
            // failing.
            vo.setTipoPagamento(tipoPagamento != null?tipoPagamento.getDescricao():null);
            voList.add(vo);
        }
        contexto.set("LOCACAOVOLIST", voList);
    }

}
