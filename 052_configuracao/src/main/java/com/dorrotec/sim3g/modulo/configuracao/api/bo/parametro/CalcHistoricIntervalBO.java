/*
 * Builds a date window that ends at DateUtil.newDate() and starts a number of days earlier, with
 * the count taken from parameter SYNC_HISTORICO. The result goes into DATAINICIAL and DATAFINAL.
 * As side effects, the CHAVE, PARAMETRO and SYNC_HISTORICO entries are also left set.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.date.MathDate;

import java.util.Date;

public class CalcHistoricIntervalBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        // Setting CHAVE before the no-argument lookup runs is what selects the key. It overwrites
        // any CHAVE the caller had stored.
        ctx.set("CHAVE", "SYNC_HISTORICO");
        new BuscaParametroPorChaveBO().execute(ctx);
        Parametro p = (Parametro)ctx.get("PARAMETRO");

        int days;
        if(p == null) {
            // With no row the window is 120 days. With a stored value of "30", days is 30 and
            // DATAINICIAL comes from MathDate.subtractDay(30). A non-numeric value makes parseInt
            // throw.
            days = 120;
        } else {
            days = Integer.parseInt(p.getValor());
        }

        MathDate mDate = new MathDate();
        Date d = mDate.subtractDay(days);

        ctx.set("DATAINICIAL", d);
        ctx.set("DATAFINAL", DateUtil.newDate());
    }
}
