/*
 * Lists notas fiscais for one local within a date range. It reads LOCAL, DATADE and DATAATE from
 * the context and builds an INotaFiscalConsulta from the NotaFiscal DAO. It then applies the
 * period and local filters and stores the query result under NOTAFISCALLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

import java.util.Date;

public class BuscaNotaFiscalListPorLocalEPeiodoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        Local local = (Local) contexto.get("LOCAL");
        Date dataDe = (Date) contexto.get("DATADE");
        Date dataAte = (Date) contexto.get("DATAATE");
        INotaFiscalConsulta consulta = (INotaFiscalConsulta) DAOFactory.getDao(NotaFiscal.class).criaConsulta();
        consulta.periodo(dataDe, dataAte);
        consulta.local(local);

        contexto.set("NOTAFISCALLIST", consulta.list());
    }

}
