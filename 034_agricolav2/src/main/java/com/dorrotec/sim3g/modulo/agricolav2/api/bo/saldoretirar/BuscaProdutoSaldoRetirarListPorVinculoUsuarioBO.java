/*
 * Loads the ProdutoSaldoRetirar rows for the USUARIO in the context and stores them under
 * PRODUTOSALDORETIRARLIST. The IDNENVIACLIENT flag is optional input that is normalised before the
 * DAO query.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.saldoretirar;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoSaldoRetirarDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoSaldoRetirar;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaProdutoSaldoRetirarListPorVinculoUsuarioBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");
        // Only -1 passes through unchanged; any other value, including null or 0, becomes 1 before
        // busca is called.
        if (!Byte.valueOf((byte) -1).equals(idnEnviaClient)) {
            idnEnviaClient = new Byte((byte) 1);
        }
        
        List<ProdutoSaldoRetirar> rows = ((IProdutoSaldoRetirarDAO)DAOFactory.getDao(ProdutoSaldoRetirar.class)).busca(usuario, idnEnviaClient);
        contexto.set("PRODUTOSALDORETIRARLIST", rows);
    }
    
}
