/*
 * Reads the user and the IDNENVIACLIENT flag from the command context, then obtains the
 * LocalTabPrecoAreaVenda DAO from DAOFactory.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.localtabelaprecoareavenda;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalTabPrecoAreaVendaDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTabPrecoAreaVenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaLocalTabPrecoAreaVendaListPorUsuarioBO implements ICommand {
    @Override
    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        Byte idnEnviaClient;
        // The cast sits inside the try, so any exception from reading or casting the flag is
        // swallowed and -1 is used in its place.
        try {
            idnEnviaClient = (Byte) ctx.get("IDNENVIACLIENT");
        } catch (Exception e) {
            idnEnviaClient = new Byte((byte) -1);
        }
        ILocalTabPrecoAreaVendaDAO dao = (ILocalTabPrecoAreaVendaDAO) DAOFactory.getDao(LocalTabPrecoAreaVenda.class);
    }
}
