/*
 * Narrows ATENDIMENTOLIST to the TIPOATENDIMENTO chosen in the context, if there is one. When no
 * type is set, the list is left untouched. Otherwise BuscaLong.filtraPorCampo receives the list
 * iterator, the type's id and a comparator built from nested field readers, and its result
 * replaces the context list.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ComparaLongComEntidade;
import com.dorrotec.entity.util.api.engine.BuscaLong;
import com.dorrotec.entity.util.api.fieldreturn.ReturnLongIPrimaryKey;
import com.dorrotec.sim3g.entity.api.field.ReturnAtendimentoTipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

import java.util.List;

public class FiltraAtendimentosPorTipoBO implements ICommand {

    @SuppressWarnings("unchecked")
    public void execute(Context contexto) throws Exception {
        // filtro por tipo atendimento
        List<Atendimento> atendimentos = (List<Atendimento>) contexto.get("ATENDIMENTOLIST");
        TipoAtendimento tipoAtendimento = (TipoAtendimento) contexto.get("TIPOATENDIMENTO");
        // A null type means no filter, so the list from earlier steps passes through unchanged.
        if (tipoAtendimento != null) {
            atendimentos = BuscaLong.filtraPorCampo(
                    atendimentos.iterator(), 
                    tipoAtendimento.getIdTipoAtendimento(), 
                    new ComparaLongComEntidade(new ReturnLongIPrimaryKey(new ReturnAtendimentoTipoAtendimento())));
            contexto.set("ATENDIMENTOLIST", atendimentos);
        }
    }

}
