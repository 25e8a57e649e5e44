/*
 * Queries the ProjetoAgricolaArea records by the "USUARIO" and the "IDNENVIACLIENT" flag in the
 * context and stores them under "PROJETOAGRICOLAAREALIST".
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

public class BuscaProejtoAgricolaAreaListPorVinculoUsuarioBO  implements ICommand {

    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario)ctx.get("USUARIO");
        // The flag must be stored as a Byte; any other boxed type fails this cast with
        // ClassCastException. It is handed to the DAO as given.
        Byte idnEnviaClient = (Byte)ctx.get("IDNENVIACLIENT");

        IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO)DAOFactory.getDao(ProjetoAgricolaArea.class);
        List lst = dao.busca(usuario,idnEnviaClient);

        ctx.set("PROJETOAGRICOLAAREALIST",lst);
    }
}
