/*
 * Takes the PARCEIRO from the context, loads each LocalTelefone tied to it one at a time, and
 * stores under LOCALTELEFONE the first one whose idnPadrao is 1.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.telefone;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

public class BuscaLocalTelefonePorParceiroBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
        QueryBuilder qb = new QueryBuilder(LocalTelefone.class);
        // A missing PARCEIRO throws NullPointerException here, because getPK is called on null.
        qb.field("parceiro.idParceiro", parceiro.getPK());
        EntityRepository repository = new EntityRepository(LocalTelefone.class);
        // Only identities come back here; each entity is then fetched by primary key inside the
        // loop.
        List list = repository.getIdentityList(qb);
        // If no record has the flag, lt ends as the last one loaded, and it stays null when the
        // parceiro has none.
        LocalTelefone lt = null;
        for (int i = 0; i < list.size(); i++) {
            Identity id = (Identity) list.get(i);
            lt = (LocalTelefone) DAOFactory.getFactory().getDaoByEntity(LocalTelefone.class).findByPk(id.longValue());
            if (lt.getIdnPadrao() == 1) {
                break;
            }
        }
        contexto.set("LOCALTELEFONE", lt);
    }

}
