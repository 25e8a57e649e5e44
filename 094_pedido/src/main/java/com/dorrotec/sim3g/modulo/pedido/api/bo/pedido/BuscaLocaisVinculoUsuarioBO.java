package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Busca a lista de Locais que o Usuário pode trabalhar
 * 
 * @parameter Usuario USUARIO - Tipo: 'Usuario'. Usuario do sistema, usado para realizar a busca dos locais.
 * @return List LOCALLIST - Tipo: list 'Local'. Lista de Locais que o Usuario possui vinculo.
 */
public class BuscaLocaisVinculoUsuarioBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {

        // USUARIO is dereferenced directly below, so it must be non-null.
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        List rst = new ArrayList();

        List usuarioFilialList = usuario.getUsuarioFilialList();
        // A user with no UsuarioFilial list gets an empty LOCALLIST, not null.
        if (usuarioFilialList != null) {
            Iterator iUsuarioFilialList = usuarioFilialList.iterator();
            while (iUsuarioFilialList.hasNext()) {
                UsuarioFilial uf = (UsuarioFilial) iUsuarioFilialList.next();
                // One Local is added per UsuarioFilial, in list order. Duplicates are not removed
                // if two links share a Local.
                rst.add(uf.getLocalFilial());
            }
        }

        contexto.set("LOCALLIST", rst);
    }
}
