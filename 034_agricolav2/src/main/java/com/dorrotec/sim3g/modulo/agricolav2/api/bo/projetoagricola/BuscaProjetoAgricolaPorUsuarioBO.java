/*
 * Fetches the agricultural projects tied to the user in the context and stores the list under the
 * PROJETOAGRICOLA key. Before the query, the IDNENVIACLIENT flag is normalized to 1 or -1.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.List;

public class BuscaProjetoAgricolaPorUsuarioBO implements ICommand {
    public void execute( Context ctx ) throws Exception {
        Usuario usuario = (Usuario)ctx.get("USUARIO");
        Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");

        // Any value other than 1, including a missing one, becomes -1; for example, 0 or null
        // reaches the DAO as -1.
        if(!new Byte((byte)1).equals(idnEnviaClient)){
            idnEnviaClient = new Byte((byte)-1);
        }

        IDAOFactoryService fcty = DAOFactory.getFactory();
        IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) fcty.getDaoByEntity(ProjetoAgricola.class);

        List lst = dao.busca(usuario, idnEnviaClient);

        ctx.set("PROJETOAGRICOLA", lst);
    }
}
