/*
 * Reads DATAINICIAL and the list under LOCAISATENDIDOSLIST, passes them to
 * INotaFiscalDAO.buscaPorVinculoUsuarioPorLocalSemPedido, and stores the result under
 * NOTAFISCALLIST. Only the date and the locals list reach the DAO, and no user is read from the
 * context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.INotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

import java.util.Date;
import java.util.List;

public class BuscaNotaFiscalListPorVinculoUsuarioPorLocalEDataBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Date dataInicial = (Date) ctx.get("DATAINICIAL");
        List locais = (List) ctx.get("LOCAISATENDIDOSLIST");

        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");

        if (idnEnviaClient == null) {
            idnEnviaClient = new Byte((byte) 1);
        }

        IDAOFactoryService df = DAOFactory.getFactory();
        INotaFiscalDAO dao = (INotaFiscalDAO) df.getDaoByEntity(NotaFiscal.class);
        List lst = dao.buscaPorVinculoUsuarioPorLocalSemPedido(dataInicial, locais);
        ctx.set("NOTAFISCALLIST", lst);
    }

}
