/*
 * Brings the LocalTipologia links of one Local in line with a new list of tipologias: each
 * tipologia found only in the old list has its link removed, and each one found only in the new
 * list gets a new link.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipologia;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalTipologiaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class GravaLocalTipologiaListBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Local local = (Local) contexto.get("LOCAL");
        List tipologiasAntigas = (List) contexto.get("TIPOLOGIALISTANTIGAS");
        List tipologiasAtuais = (List) contexto.get("TIPOLOGIALISTATUAIS");
        // The difference is taken in both directions; for example, old {A, B} and new {B, C} give
        // {A} to remove here and {C} to save below, and B is left untouched.
        List objetosDevemSerRemovidos = EntityListUtils.disjuncao(tipologiasAntigas, tipologiasAtuais);
        List objetosDevemSerGravados = EntityListUtils.disjuncao(tipologiasAtuais, tipologiasAntigas);
        ILocalTipologiaDAO dao = (ILocalTipologiaDAO) DAOFactory.getDao(LocalTipologia.class);
        for (Iterator i = objetosDevemSerRemovidos.iterator(); i.hasNext();) {
            Tipologia tipologia = (Tipologia) i.next();
            LocalTipologia localTipologia = dao.busca(tipologia, local);
            // A link that does not exist is skipped rather than treated as an error.
            if (localTipologia != null) {
                dao.remove(localTipologia);
            }

        }
        for (Iterator i = objetosDevemSerGravados.iterator(); i.hasNext();) {
            Tipologia tipologia = (Tipologia) i.next();
            // Each added tipologia gets a fresh LocalTipologia that points at this Local and is
            // persisted through the same DAO.
            LocalTipologia localTipologia = new LocalTipologia();
            localTipologia.setLocal(local);
            localTipologia.setTipologia(tipologia);
            dao.persist(localTipologia);
        }

    }

}
