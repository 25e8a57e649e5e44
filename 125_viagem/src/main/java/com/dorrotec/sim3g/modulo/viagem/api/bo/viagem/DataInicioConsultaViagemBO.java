/*
 * Supplies a default search period when DATADE is absent, running from a configured day of this or
 * the previous month up to now. That day comes from parameter DIA_INICIO_RELATORIO_VIAGEM. It
 * falls back to 1 when the value is empty or not numeric, or when the lookup throws DAOException.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DataInicioConsultaViagemBO implements ICommand {

    public Date getDataInicioPeriodo() {
        int dataInicioPesq = 1;
        try {
            IDAOFactoryService daoFactory = DAOFactory.getFactory();
            String dataParametro = ((IParametroDAO) daoFactory.getDaoByEntity(Parametro.class))
                    .buscaValorPorChave("DIA_INICIO_RELATORIO_VIAGEM");
            if (dataParametro != null && dataParametro.length() > 0) {
                dataInicioPesq = Integer.parseInt(dataParametro);
            } else {
                dataInicioPesq = 1;
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            dataInicioPesq = 1;
        } catch (DAOException e) {
            // Mantem o dia de inicio padrao
        }
        GregorianCalendar cal = new GregorianCalendar();
        cal.set(Calendar.DAY_OF_MONTH, dataInicioPesq);
        GregorianCalendar hoje = new GregorianCalendar();
        // If today is before the start day, the period starts in the previous month. With start
        // day 10, today being 5 May gives 10 April, while today being 15 May gives 10 May.
        if (hoje.get(Calendar.DAY_OF_MONTH) < dataInicioPesq) {
            cal.add(Calendar.MONTH, -1);
        }
        return DateUtil.corrigeHorario(cal.getTime());
    }

    public void execute(Context contexto) throws Exception {
        Date dataDe = (Date) contexto.getUnsafe("DATADE");
        // An existing DATADE leaves both dates untouched, even when DATAATE is missing.
        if (dataDe == null) {
            contexto.set("DATADE", getDataInicioPeriodo());
            contexto.set("DATAATE", DateUtil.newDate());
        }
    }
}
