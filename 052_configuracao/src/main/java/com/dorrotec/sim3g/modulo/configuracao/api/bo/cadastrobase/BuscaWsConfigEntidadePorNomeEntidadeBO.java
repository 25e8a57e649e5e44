/*
 * Loads an entity configuration by entity name. execute reads NOMEENTIDADE, asks the
 * WsConfigEntidade DAO from DAOFactory for it, and stores whatever the DAO returns under
 * WSCONFIGENTIDADE, the entry the field lookup command reads.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.bo.cadastrobase;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IWsConfigEntidadeDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;

/**
 *
 * ENT : NOMEENTIDADE
 * SAI : WSCONFIGENTIDADE
 *
 */
public class BuscaWsConfigEntidadePorNomeEntidadeBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        String nomeEntidade = (String) contexto.get("NOMEENTIDADE");
        IWsConfigEntidadeDAO dao = (IWsConfigEntidadeDAO) DAOFactory.getDao(WsConfigEntidade.class);
        WsConfigEntidade wsce = dao.busca(nomeEntidade);
        contexto.set("WSCONFIGENTIDADE", wsce);
    }

}
