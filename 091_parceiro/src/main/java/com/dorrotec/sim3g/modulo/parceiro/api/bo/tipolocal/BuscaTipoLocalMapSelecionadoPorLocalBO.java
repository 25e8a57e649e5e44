/*
 * Turns the candidate TIPOLOCALLIST into an ordered map from each TipoLocal to a Boolean saying
 * whether the DAO's list for LOCAL contains it, and stores the map as TIPOLOCALMAPLIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipolocal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaDescricao;
import com.dorrotec.entity.util.api.fieldreturn.ReturnDescricao;
import com.dorrotec.sim3g.dao.api.ITipoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BuscaTipoLocalMapSelecionadoPorLocalBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Local local = (Local) contexto.get("LOCAL");
        List tipoLocalList = (List) contexto.get("TIPOLOCALLIST");
        ITipoLocalDAO dao = (ITipoLocalDAO) DAOFactory.getDao(TipoLocal.class);
        List localTipoLocalList = dao.busca(local);
        // LinkedHashMap keeps insertion order, so the map follows the sort below.
        Map vinculos = new LinkedHashMap();
        // Sorts the context's own list in place by descricao, so the list under TIPOLOCALLIST is
        // reordered as well.
        Collections.sort(tipoLocalList, new ComparaDescricao(new ReturnDescricao()));
        for (Iterator i = tipoLocalList.iterator(); i.hasNext();) {
            TipoLocal tp = (TipoLocal) i.next();
            boolean contem = false;
            // Membership is checked with EntityListUtils.contains against the DAO list; for
            // example, candidates A, B and C, with the local holding only B, give A=false, B=true,
            // C=false.
            if (EntityListUtils.contains(tp, localTipoLocalList)) {
                contem = true;
            }
            vinculos.put(tp, new Boolean(contem));
        }
        contexto.set("TIPOLOCALMAPLIST", vinculos);
    }

}
