/*
 * Looks up the UsuarioVeiculo records of the user stored under USUARIO and puts the DAO's list
 * into the Context under USUARIOVEICULOLIST.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.usuarioveiculo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IUsuarioVeiculoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;

import java.util.List;

public class BuscaUsuarioVeiculoListPorUsuarioBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
        // The flag passes through only when it equals 1, and any other value, null included,
        // becomes -1 before the DAO call. Calling equals on the constant keeps a null flag from
        // throwing.
        if (!new Byte((byte) 1).equals(idnEnviaClient)) {
            idnEnviaClient = new Byte((byte) -1);
        }
        IDAOFactoryService df = DAOFactory.getFactory();
        IUsuarioVeiculoDAO dao = (IUsuarioVeiculoDAO) df.getDaoByEntity(UsuarioVeiculo.class);
        List lst = dao.busca(usuario, idnEnviaClient);
        ctx.set("USUARIOVEICULOLIST", lst);
    }
}
