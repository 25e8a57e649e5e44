/*
 * Fetches the advances of the trip in VIAGEM and orders them by date. The DAO result is stored
 * under ADIANTAMENTOLIST first because OrdenaListaBO is given that key to sort, and
 * CalculaSomaAdiantamentoViagem later reads the same key in the lookup chain.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.adiantamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.entity.util.api.comparator.DateComparator;
import com.dorrotec.sim3g.dao.api.IViagemAdiantamentoDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnViagemAdiantamentoData;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;

/**
 * Recupera o viagemadiantamentoList e ordena pela data.
 */
public class BuscaViagemAdiantamentoListPorViagemBO implements ICommand {

    public void execute(Context context) throws Exception {
        Viagem viagem = (Viagem) context.get("VIAGEM");
        IDAOFactoryService fcty = DAOFactory.getFactory();
        context.set("ADIANTAMENTOLIST", ((IViagemAdiantamentoDAO)fcty.getDaoByEntity(ViagemAdiantamento.class))
                                                                    .buscaViagemAdiantamento(viagem));
        
        // The comparator reads each advance's date through ReturnViagemAdiantamentoData, and the
        // true flag selects the sort direction; it must run after the set above.
        new OrdenaListaBO("ADIANTAMENTOLIST", 
                new DateComparator(new ReturnViagemAdiantamentoData(), true)).execute(context);
    }
}
