/*
 * Gathers the locals of the user under "USUARIO" and of every user that
 * BuscaUsuariosPorHierarquiaBO leaves under "USUARIOLIST". The two sub-commands talk only through
 * the shared context, so each output is read right after its call, before the next call overwrites
 * "LOCALLIST".
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BuscaLocalListPorUsuarioESuaHierarquiaBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        // A HashSet keeps a local reached through several users only once, going by Local's equals
        // and hashCode. The final order follows the set, not the query order.
        Set lst = new HashSet();
        new BuscaLocalListPorUsuarioBO().execute(contexto);
        List localList = (List)contexto.get("LOCALLIST");
        lst.addAll(localList);
        new BuscaUsuariosPorHierarquiaBO().execute(contexto);
        List usuarioList = (List)contexto.get("USUARIOLIST");
        Object usuarioOriginal = contexto.get("USUARIO");
        for (Iterator iterator = usuarioList.iterator(); iterator.hasNext();) {
            Usuario usuario = (Usuario)iterator.next();
            // Each hierarchy user is set as "USUARIO" in turn; the caller's user is put back
            // after the loop.
            contexto.set("USUARIO", usuario);
            new BuscaLocalListPorUsuarioBO().execute(contexto);
            List localList1 = (List)contexto.get("LOCALLIST");
            lst.addAll(localList1);
        }
        contexto.set("USUARIO", usuarioOriginal);

        // Writing the union back under "LOCALLIST" replaces the last hierarchy user's list that
        // the loop left there.
        contexto.set("LOCALLIST", new ArrayList(lst));
    }

}
