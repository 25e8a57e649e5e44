/*
 * Loads the location points inside a latitude/longitude box taken from the context, optionally
 * limited to a date period, and stores the result under PONTOS.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.math.BigDecimal;
import java.util.Date;

public class BuscaLocalizacaoClientesPorAreaBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        BigDecimal minlat = (BigDecimal)contexto.get("MINLAT");
        BigDecimal minlng = (BigDecimal)contexto.get("MINLNG");
        BigDecimal maxlat = (BigDecimal)contexto.get("MAXLAT");
        BigDecimal maxlng = (BigDecimal)contexto.get("MAXLNG");
        IDAO dao = DAOFactory.getDao(Local.class);
        ILocalConsulta consulta = (ILocalConsulta)dao.criaConsulta();
        // The box filter is set on the query before getLocalizacao runs it.
        consulta.area(minlat, minlng, maxlat, maxlng);

        Date datade = (Date)contexto.getUnsafe("DATADE");
        Date dataate = (Date)contexto.getUnsafe("DATAATE");
        // The period is applied when either date is present, so a one-sided range passes the
        // missing end as null.
        if ((dataate != null) || (datade != null)) {
            consulta.periodo(datade, dataate);
        }
        contexto.set("PONTOS", consulta.getLocalizacao());
    }
}
