/*
 * Narrows ATENDIMENTOLIST by the USUARIO in the context. It uses the same BuscaLong.filtraPorCampo
 * pattern as the type filter, but the key is the user's getPK. With no user set, the list stays as
 * it is.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ComparaLongComEntidade;
import com.dorrotec.entity.util.api.engine.BuscaLong;
import com.dorrotec.entity.util.api.fieldreturn.ReturnLongIPrimaryKey;
import com.dorrotec.sim3g.entity.api.field.ReturnAtendimentoUsuario;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class FiltraAtendimentosPorUsuarioBO implements ICommand {

    @SuppressWarnings("unchecked")
    public void execute(Context contexto) throws Exception {
        List<Atendimento> atendimentos = (List<Atendimento>) contexto.get("ATENDIMENTOLIST");
        // InicializarPesquisaAtendimentoBO sets USUARIO to the logged-in user, so after that
        // command this filter is active unless the key is changed.
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        if (usuario != null) {
            atendimentos = BuscaLong.filtraPorCampo(
                    atendimentos.iterator(), 
                    usuario.getPK(), 
                    new ComparaLongComEntidade(new ReturnLongIPrimaryKey(new ReturnAtendimentoUsuario())));
            contexto.set("ATENDIMENTOLIST", atendimentos);
        }
    }

}
