package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class InicializaDataAgendaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		Calendar cal = GregorianCalendar.getInstance();
		// Both dates keep whatever time of day DateUtil.newDate() carries.
		cal.setTime(DateUtil.newDate());
		// Setar data inicial como a data atual
		Date datainicial = cal.getTime();		
		
		// Somar data final a data inicial como 30 dias a frente
		cal.add(Calendar.DAY_OF_MONTH, 30);
		Date dataFinal = cal.getTime();
		
		contexto.set("DATAINICIAL", datainicial);
		contexto.set("DATAFINAL", dataFinal);	
	}

}
