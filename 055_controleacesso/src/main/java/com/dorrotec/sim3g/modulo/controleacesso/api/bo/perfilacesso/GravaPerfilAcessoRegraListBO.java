/*
 * Brings the stored links between one PerfilAcesso and its rules in line with a new rule list. It
 * reads the profile from PERFILACESSO, the previously linked rules from REGRALISTANTIGAS and the
 * wanted rules from REGRALISTATUAIS. EntityListUtils.disjuncao splits these into rules to unlink
 * and rules to link, and one DAO then deletes and creates the PerfilAcessoRegra rows.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.perfilacesso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoRegraDAO;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.sim3g.entity.api.model.Regra;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class GravaPerfilAcessoRegraListBO implements ICommand {
    @SuppressWarnings("unchecked")
    public void execute(Context contexto) throws Exception {
        PerfilAcesso perfilAcesso = (PerfilAcesso) contexto.get("PERFILACESSO");
        List<Regra> regrasAntigas = (List) contexto.get("REGRALISTANTIGAS");
        List<Regra> regrasAtuais = (List) contexto.get("REGRALISTATUAIS");

        // The same helper is called with the lists in both orders. The first result drives
        // removals and the second drives inserts, so swapping the arguments would invert the
        // change.
        List<Regra> objetosDevemSerRemovidos = EntityListUtils.disjuncao(regrasAntigas, regrasAtuais);
        List<Regra> objetosDevemSerGravados = EntityListUtils.disjuncao(regrasAtuais, regrasAntigas);

        IPerfilAcessoRegraDAO dao = (IPerfilAcessoRegraDAO) DAOFactory.getDao(PerfilAcessoRegra.class);

        Iterator<Regra> i = objetosDevemSerRemovidos.iterator();
        while (i.hasNext()) {
            Regra regra = i.next();
            // A rule that has no existing link for this profile is skipped instead of failing.
            PerfilAcessoRegra perfilAcessoRegra = dao.busca(regra, perfilAcesso);
            if (perfilAcessoRegra != null) {
                dao.remove(perfilAcessoRegra);
            }
        }
        // Removals run before inserts. Every rule in the insert list gets a fresh
        // PerfilAcessoRegra, and nothing here checks for an existing link.
        i = objetosDevemSerGravados.iterator();
        while (i.hasNext()) {
            Regra regra = i.next();
            PerfilAcessoRegra perfilAcessoRegra = new PerfilAcessoRegra();
            perfilAcessoRegra.setPerfilAcesso(perfilAcesso);
            perfilAcessoRegra.setRegra(regra);
            dao.persist(perfilAcessoRegra);
        }
    }
}
