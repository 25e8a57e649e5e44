/*
 * Fetches notas fiscais for a user between two dates by passing DATAINICIAL, DATAFINAL and
 * USUARIO, in that order, to INotaFiscalDAO.busca, and stores the result under NOTAFISCALLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.INotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaNotaFiscalListPorUsuarioEIntervaloBO implements ICommand {

    @Override
    public void execute(Context ctx) throws Exception {

        Date dataInicio = (Date) ctx.get("DATAINICIAL");
        Date dataFim = (Date) ctx.get("DATAFINAL");
        Usuario usuario = (Usuario) ctx.get("USUARIO");

        INotaFiscalDAO dao = (INotaFiscalDAO) DAOFactory.getDao(NotaFiscal.class);
        List lst = dao.busca(dataInicio, dataFim, usuario);
        // Unlike the sibling commands, this one stores the result with put rather than set.
        ctx.put("NOTAFISCALLIST", lst);
    }

}
