/*
 * Checks whether the unit under UNIDADEFEDERATIVA already has a city named NOVACIDADE: it loads
 * the unit's cities into CIDADELIST, then stores the yes/no answer under CONTAINS.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.cidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IDescricao;

import java.util.Iterator;
import java.util.List;

public class VerificaCidadeExistenteBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        String descricao = (String)contexto.get("NOVACIDADE");
        // This overwrites CIDADELIST in the shared context.
        new BuscaCidadeListPorUnidadeFederativaBO().execute(contexto);
        List cidadeList = (List)contexto.get("CIDADELIST");
        Boolean contains = listEntityContainsDescricao(cidadeList, descricao);

        contexto.set("CONTAINS",contains);
    }
    /**
     * Matches with compareTo, so only an exact, case-sensitive equal description counts, for
     * example "abc" does not match "ABC"; a null or empty list gives false.
     */
    public boolean listEntityContainsDescricao(List entityList, String descricao) {
        if (entityList != null) {
            for(Iterator iterator = entityList.iterator(); iterator.hasNext();) {
                IDescricao entity = (IDescricao)iterator.next();
                if(entity.getDescricao().compareTo(descricao) == 0)
                    return true;
            }
            return false;
        } else {
            return false;
        }
    }
}
