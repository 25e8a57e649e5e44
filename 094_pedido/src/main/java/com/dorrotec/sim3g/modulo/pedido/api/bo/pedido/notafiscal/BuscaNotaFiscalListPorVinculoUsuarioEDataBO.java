/*
 * Reads the user, DATAINICIAL and an optional IDNENVIACLIENT flag from the context and passes them
 * to INotaFiscalDAO.buscaPorVinculoUsuarioSemPedido. The returned list is stored under
 * NOTAFISCALLIST. The DAO comes from the factory service's getDaoByEntity rather than from
 * DAOFactory.getDao.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.INotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaNotaFiscalListPorVinculoUsuarioEDataBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        Date dataInicial = (Date) ctx.get("DATAINICIAL");
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");

        // The flag is read with getUnsafe and may be null; in that case the value 1 is passed to
        // the DAO.
        if (idnEnviaClient == null) {
            idnEnviaClient = new Byte((byte) 1);
        }
        IDAOFactoryService df = DAOFactory.getFactory();
        INotaFiscalDAO dao = (INotaFiscalDAO) df.getDaoByEntity(NotaFiscal.class);
        List lst = dao.buscaPorVinculoUsuarioSemPedido(usuario, idnEnviaClient, dataInicial);
        ctx.set("NOTAFISCALLIST", lst);
    }
}
