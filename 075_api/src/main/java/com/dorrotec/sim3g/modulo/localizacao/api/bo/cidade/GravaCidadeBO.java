/*
 * Creates a city named by NOVACIDADE in the unit under UNIDADEFEDERATIVA and saves it, then adds
 * it to the unit's city list and saves the unit as well.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.cidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class GravaCidadeBO implements ICommand{
    public void execute(Context contexto) throws Exception {
        String nomeCidade = (String)contexto.get("NOVACIDADE");
        UnidadeFederativa uf = (UnidadeFederativa)contexto.get("UNIDADEFEDERATIVA");

        Cidade cidade = new Cidade();
        cidade.setDescricao(nomeCidade);
        cidade.setUnidadeFederativa(uf);
        // The city is placed under CIDADE ahead of the generic save command.
        contexto.set("CIDADE",cidade);
        new GravaEntidadeBO(Cidade.class).execute(contexto);
        uf.getCidadeList().add(cidade);
        new GravaEntidadeBO(UnidadeFederativa.class).execute(contexto);
    }
}
