package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * <p>Comando resposável por inicializar as datas iniciais e finais utilizadas na 
 * listagem de pesquisa de mensagens da caixa de entrada.
 * <p>Por padrão o período vai do primeiro dia do mês atual até a data atual.</p>
 * 
 */
public class InicializaDataPesquisaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
    	Calendar cal = GregorianCalendar.getInstance();
    	cal.setTime(DateUtil.newDate());
    	
    	Date dataFinal = cal.getTime();
    	
    	// getTime hands back a separate Date, so dataFinal keeps today. A run on day 17 gives day
    	// 1 of the same month, with the time of day unchanged.
    	cal.set(Calendar.DATE, 1);
    	Date datainicial = cal.getTime();
    	
    	
    	contexto.set("DATAINICIAL", datainicial);
    	contexto.set("DATAFINAL", dataFinal);
    }
}
