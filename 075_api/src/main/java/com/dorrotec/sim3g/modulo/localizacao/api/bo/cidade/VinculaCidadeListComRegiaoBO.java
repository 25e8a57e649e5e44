/*
 * Relinks cities to the region under REGIAO by comparing the caller's selected and unselected
 * lists with the region's current cities. Cities that EntityListUtils.intersecao returns from the
 * unselected and current lists lose their region; those that disjuncao returns from the selected
 * and current lists get this region, and each changed city is persisted one by one.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.cidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

public class VinculaCidadeListComRegiaoBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Regiao reg = (Regiao)contexto.get("REGIAO");
        // Both input lists must be read before the region lookup, which overwrites CIDADELIST with
        // the current cities.
        List<Cidade> cidadesSelecionadas = (List<Cidade>)contexto.get("CIDADELIST");
        List<Cidade> cidadesNaovinculadas = (List<Cidade>)contexto.get("CIDADELISTNAOVINCULADAS");
        new BuscaCidadeListPorRegiaoBO().execute(contexto);
        List<Cidade> cidadesAntigas = (List<Cidade>)contexto.get("CIDADELIST");

        List<Cidade> removidos = EntityListUtils.intersecao(cidadesNaovinculadas,cidadesAntigas);
        List<Cidade> adicionadas = EntityListUtils.disjuncao(cidadesSelecionadas,cidadesAntigas);
        ICidadeDAO dao =(ICidadeDAO)DAOFactory.getDao(Cidade.class);
        for (Cidade cid : removidos) {
            cid.setRegiao(null);
            dao.persist(cid);
        }
        for (Cidade cid : adicionadas) {
            cid.setRegiao(reg);
            dao.persist(cid);
        }
    }
}
