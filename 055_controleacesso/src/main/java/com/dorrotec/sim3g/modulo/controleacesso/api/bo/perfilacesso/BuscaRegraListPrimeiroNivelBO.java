/*
 * Puts the first-level rules from IRegraDAO.buscaPrimeiroNivel under REGRALIST. It then looks up
 * one rule by its fixed key string and stores that rule's primary key under IDMOBILEREGISTROPONTO.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.perfilacesso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IRegraDAO;
import com.dorrotec.sim3g.entity.api.model.Regra;

public class BuscaRegraListPrimeiroNivelBO implements ICommand {

    @SuppressWarnings("unchecked")
    public void execute(Context contexto) throws Exception {
        IRegraDAO dao = (IRegraDAO) DAOFactory.getDao(Regra.class);
        contexto.set("REGRALIST", dao.buscaPrimeiroNivel());

        Regra busca = dao.busca("mobile.regra.acesso.registro.ponto.visualizar");

        // This stays null when no rule has that key, so anything reading IDMOBILEREGISTROPONTO
        // must accept a null id.
        Long idRegistroPonto = null;
        if (busca != null) {
            idRegistroPonto = busca.getPK();
        }
        contexto.set("IDMOBILEREGISTROPONTO", idRegistroPonto);
    }

}
