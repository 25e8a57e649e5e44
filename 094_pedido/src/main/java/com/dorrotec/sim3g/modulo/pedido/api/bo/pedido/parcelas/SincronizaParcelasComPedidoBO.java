/*
 * Brings a pedido's existing installment list in line with its CondicaoPagamento and spreads the
 * total across the parcels. When SINCRONIZARPARCELAS is true, missing parcels are appended after
 * the latest due date through ParcelaFactory. Surplus parcels are instead taken off the end and
 * deleted one by one with ExcluiEntidadeBO. Every remaining parcel then gets the same divided
 * value, and the list and the pedido are written back.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.ExcluiEntidadeBO;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.sim3g.entity.api.field.ReturnPedidoParcelaDataVencimento;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.estrutura.IParcela;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.estrutura.ParcelaFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SincronizaParcelasComPedidoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        Pedido pedido = (Pedido) contexto.get("PEDIDO");
        CondicaoPagamento cp = pedido.getCondicaoPagamento();
        Boolean sincronizar = (Boolean) contexto.getUnsafe("SINCRONIZARPARCELAS");
        PedidoParcela pp;

        List parcelas = pedido.getPedidoParcelaList();
        // A null or empty list leaves the pedido untouched, values included.
        if (parcelas != null && parcelas.size() > 0) {
            if (sincronizar != null && sincronizar) {
                // A positive value means parcels are missing: a condition of 5 with 3 parcels adds
                // 2, while a condition of 2 with 3 parcels removes 1.
                long controle = cp.getNumeroParcelas() - parcelas.size();
                if (controle != 0) {
                    if (controle > 0) {
                        // Sorting by due date makes the last element the latest, so new parcels
                        // continue after it; their zero value is overwritten below.
                        Collections.sort(parcelas, new ComparaDatas(new ReturnPedidoParcelaDataVencimento()));
                        Date vencimento = ((PedidoParcela) parcelas.get(parcelas.size() - 1)).getDataVencimento();
                        IParcela factory = ParcelaFactory.getFactory(pedido, cp, DecimalUtils.zero());
                        for (int i = 0; i < controle; i++) {
                            pp = factory.criaParcela(vencimento);
                            vencimento = pp.getDataVencimento();
                            parcelas.add(pp);
                        }
                    }
                    else {
                        controle *= -1;
                        ExcluiEntidadeBO bo = new ExcluiEntidadeBO();
                        for (int i = 0; i < controle; i++) {
                            // Removal takes the last entry in the current list order, since the
                            // list is sorted only when adding.
                            pp = (PedidoParcela) parcelas.get(parcelas.size() - 1);
                            parcelas.remove(pp);
                            // CHAVECONTEXTO on the caller's context is overwritten for each
                            // deletion and keeps the last removed parcel afterwards.
                            contexto.set("CHAVECONTEXTO", pp);
                            bo.execute(contexto);
                        }
                    }
                }
            }

            // Divides by the size after the adjustment; for example, 100 over 4 parcels gives 25
            // each before arrendonda.
            BigDecimal valorParcela = DecimalUtils.dividir(pedido.getValorTotal(), BigDecimal.valueOf(parcelas.size()));

            // Arredondando
            valorParcela = DecimalUtils.arrendonda(valorParcela);

            for (Iterator it = parcelas.iterator(); it.hasNext();) {
                PedidoParcela parcela = (PedidoParcela) it.next();
                parcela.setValor(valorParcela);
            }

            pedido.setPedidoParcelaList(parcelas);
            contexto.set("PEDIDO", pedido);
        }
    }

}
