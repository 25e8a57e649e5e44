/*
 * Fetches the ProdutoSaldoRetirar list for the USUARIO in the context and stores it under
 * PRODUTOSALDORETIRARLIST. It passes the DAO an IDNENVIACLIENT flag normalised here.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.saldoretirar;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoSaldoRetirarDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoSaldoRetirar;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaProdutoSaldoRetirarListPorVinculoUsuarioBO implements ICommand
{
    public BuscaProdutoSaldoRetirarListPorVinculoUsuarioBO()
    {
    }

    @Override
    public void execute(Context contexto) throws Exception
    {
        Usuario usuario = (Usuario)contexto.get("USUARIO");
        Byte idnEnviaClient = (Byte)contexto.getUnsafe("IDNENVIACLIENT");

        // Only -1 passes through unchanged; null or any other value becomes 1, so 0 is sent as 1.
        if(idnEnviaClient == null || idnEnviaClient.byteValue() != (byte) -1)
            idnEnviaClient = new Byte((byte) 1);

        contexto.set("PRODUTOSALDORETIRARLIST", ((IProdutoSaldoRetirarDAO) DAOFactory.getDao(ProdutoSaldoRetirar.class)).busca(usuario,idnEnviaClient));
    }
}
