package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Busca email e telefone padrão por parceiro.
 */

public class BuscaEmailETelefonePadraoPorParceiroBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        List parceiros = (List) contexto.get("PARCEIROLIST");

//        Recupera o DAO do Parceiro
        IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);

        List<DadosParceiroVO> retorno = (List<DadosParceiroVO>) dao.getEmailTelefonePadrao(parceiros, DadosParceiroVO.class);
        Map<Long, DadosParceiroVO> map = new HashMap<Long, DadosParceiroVO>();

        //transforma a listagem lida do banco em um Map, para melhor construir o retorno.
        for (Iterator<DadosParceiroVO> it = retorno.iterator(); it.hasNext();) {
            DadosParceiroVO dados = it.next();
            // A row whose local type is PRI always wins for its partner; otherwise the first row
            // seen is kept. For example, rows for one partner ordered OUT, PRI, OUT keep the PRI
            // row.
            if ("PRI".equals(dados.getSglTipoLocal())) {
                 //put sempre sobrescreve o existente
                map.put(dados.getIdParceiro(), dados);
            } else if (!map.containsKey(dados.getIdParceiro())) {
                map.put(dados.getIdParceiro(), dados);
            }
        }
        // There is one entry per partner, in HashMap order, not in the order of PARCEIROLIST.
        contexto.set("DADOSPESSOAISLIST",  new ArrayList(map.values()));
    }

}
