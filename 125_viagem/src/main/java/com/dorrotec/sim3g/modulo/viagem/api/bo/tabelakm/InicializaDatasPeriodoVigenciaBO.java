package com.dorrotec.sim3g.modulo.viagem.api.bo.tabelakm;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Tem por finalidade inicializar as datas do período de vigência da tabela KM. <br>
 * 
 * Entradas: <br>
 * 
 * Nenhuma... <br>
 * 
 * Saídas: <br>
 * 
 * DATAINICIAL - Date representando o dia seguinte da data atual. <br>
 * 
 * DATAFINAL - Date representando 30 dias após a DATAINICIAL. <br>
 * 
 */
public class InicializaDatasPeriodoVigenciaBO implements ICommand {

    /**
     * Tem por finalidade inicializar as datas do período de vigência da tabela KM. <br>
     * 
     * Entradas: <br>
     * 
     * Nenhuma... <br>
     * 
     * Saídas: <br>
     * 
     * DATAINICIAL - Date representando o dia seguinte da data atual. <br>
     * 
     * DATAFINAL - Date representando 30 dias após a DATAINICIAL. <br>
     * 
     */
    public void execute(Context contexto) throws Exception {

        // Instancia um calendar com a data atual
        Calendar cal = GregorianCalendar.getInstance();
        // The period starts the day after DateUtil.newDate(), and the time of day it carries is
        // kept. For today's day D, DATAINICIAL is D+1 and DATAFINAL is D+31. Calendar rolls
        // months, so the 31st plus one day gives the 1st of the next month.
        cal.setTime(DateUtil.newDate());

        // Soma um dia a data atual
        cal.add(Calendar.DAY_OF_MONTH, 1);

        // Pega a data inicial como a data atual mais um dia
        Date datainicial = cal.getTime();

        // Soma 30 dias a data inicial
        cal.add(Calendar.DAY_OF_MONTH, 30);

        // Pega a data final como sendo a data atual + 1 dia das datas iniciais + 30 dias
        Date dataFinal = cal.getTime();

        // Seta as datas calculadas pelo command
        contexto.set("DATAINICIAL", datainicial);
        contexto.set("DATAFINAL", dataFinal);
    }
}
