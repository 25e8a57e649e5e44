/*
 * Synchronises the distributor partners linked to the price table under TABELAPRECO with the list
 * under PARCEIROLIST, adding first and then removing. A TabelaPrecDistribuidor row is persisted
 * for each requested partner not already linked. For each linked partner no longer requested, the
 * existing row is found and removed.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecDistribuidorDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecDistribuidor;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class VinculaDistribuidorComTabelaPrecoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {

        TabelaPreco tabelapreco = (TabelaPreco) contexto.get("TABELAPRECO");
        ITabelaPrecDistribuidorDAO daoDistribuidor = (ITabelaPrecDistribuidorDAO) DAOFactory
                .getDao(TabelaPrecDistribuidor.class);
        IParceiroDAO daoParceiro = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);

        // Fetched before any write; both difference lists come from this snapshot, so rows
        // persisted in the first loop never reach the removal loop.
        List atuais = daoParceiro.busca(tabelapreco);
        List distribuidores = (List) contexto.get("PARCEIROLIST");

        List<Parceiro> usuariosAdd = EntityListUtils.disjuncao(distribuidores, atuais);
        Iterator<Parceiro> it = usuariosAdd.iterator();
        while (it.hasNext()) {
            TabelaPrecDistribuidor nova = new TabelaPrecDistribuidor();
            nova.setParceiroDistribuidor(it.next());
            nova.setTabelaPreco(tabelapreco);
            daoDistribuidor.persist(nova);
        }

        List<Parceiro> usuariosDel = EntityListUtils.disjuncao(atuais, distribuidores);
        it = usuariosDel.iterator();
        while (it.hasNext()) {
            Parceiro distr = it.next();
            // This busca takes the table first and the partner second, the reverse order of the
            // payment-condition and user link lookups.
            daoDistribuidor.remove(daoDistribuidor.busca(tabelapreco, distr));
        }

    }
}
