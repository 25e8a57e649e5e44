/*
 * Finds cities by search text, federative unit or both by calling the description and unit
 * commands, then leaves the list under CIDADELIST sorted by OrdenaListaBO with a comparator over
 * ReturnCidadeDescricao. With text, the description matches are kept only when their unit's key
 * equals that of the given unit; with empty text, every city of the unit is taken.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.cidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEqualsIgnoreCase;
import com.dorrotec.sim3g.entity.api.field.ReturnCidadeDescricao;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.util.ArrayList;
import java.util.List;

public class BuscaCidadeListPorUnidadeFederativaEOuDescricao implements ICommand {
    public void execute(Context contexto) throws Exception {
        String busca = (String)contexto.get("TXTBUSCA");
        UnidadeFederativa uf = (UnidadeFederativa)contexto.get("UNIDADEFEDERATIVA");
        List<Cidade> cidadeList = new ArrayList<Cidade>(0);

        // A non-empty text goes through the description lookup, which overwrites DESCRICAO and
        // CIDADELIST in the shared context.
        if (busca.compareTo("") != 0) {
            contexto.set("DESCRICAO",busca);
            new BuscaCidadeListPorDescricaoBO().execute(contexto);
            List<Cidade> cidadeListPorDescricao = (List<Cidade>)contexto.get("CIDADELIST");
            for (Cidade cidade :cidadeListPorDescricao){
                if (cidade.getUnidadeFederativa().getPK() == uf.getPK()){
                    cidadeList.add(cidade);
                }
            }
        } else {
            new BuscaCidadeListPorUnidadeFederativaBO().execute(contexto);
            List<Cidade> cidadeListPorUF = (List<Cidade>)contexto.get("CIDADELIST");
            cidadeList.addAll(cidadeListPorUF);
        }
        // The new list replaces CIDADELIST before the sort, which reads and reorders that key.
        contexto.set("CIDADELIST",cidadeList);
        new OrdenaListaBO("CIDADELIST", new ComparaStringsEqualsIgnoreCase(new ReturnCidadeDescricao())).execute(contexto);
    }
}
