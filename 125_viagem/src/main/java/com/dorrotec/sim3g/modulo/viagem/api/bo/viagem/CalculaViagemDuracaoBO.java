/*
 * Turns a trip's departure and arrival dates, plus their optional hour strings, into elapsed-time
 * text stored as TEMPOTOTALVIAGEM. Both instants are built the same way: the date is loaded into a
 * Calendar, hour and minute are overwritten from the string or zeroed, and seconds are zeroed. The
 * difference is then split into days, hours and minutes.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.Calendar;

public class CalculaViagemDuracaoBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        //
        // Recuperar os dados da viagem
        //
        Viagem viagem = (Viagem) contexto.get("VIAGEM");

        //
        // Calendar saida
        //
        Calendar datasaida = Calendar.getInstance();
        datasaida.setTime(viagem.getDataSaida());
        if ((viagem.getHoraSaida() != null) && (viagem.getHoraSaida().length() > 0)) {
            // Expects text with a colon and numeric parts, so "08:30" gives hour 8 and minute 30.
            // Without a colon, index 1 is out of bounds, and non-numeric parts make parseInt
            // throw.
            String[] hrsaida = viagem.getHoraSaida().split(":");
            datasaida.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hrsaida[0]));
            datasaida.set(Calendar.MINUTE, Integer.parseInt(hrsaida[1]));
        } else {
            // A missing or empty hour means midnight of that date.
            datasaida.set(Calendar.HOUR_OF_DAY, 0);
            datasaida.set(Calendar.MINUTE, 0);
        }
        datasaida.set(Calendar.SECOND, 0);

        //
        // Calendar chegada
        //
        Calendar datachegada = Calendar.getInstance();
        datachegada.setTime(viagem.getDataChegada());
        if ((viagem.getHoraChegada() != null) && (viagem.getHoraChegada().length() > 0)) {
            String[] hrchegada = viagem.getHoraChegada().split(":");
            datachegada.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hrchegada[0]));
            datachegada.set(Calendar.MINUTE, Integer.parseInt(hrchegada[1]));
        } else {
            datachegada.set(Calendar.HOUR_OF_DAY, 0);
            datachegada.set(Calendar.MINUTE, 0);
        }
        datachegada.set(Calendar.SECOND, 0);

        //
        // Efetuar os calculos sobre as datas
        //
        long millis = datachegada.getTimeInMillis() - datasaida.getTimeInMillis();
        // This is long integer division, so floor adds nothing, and a negative difference
        // truncates toward zero. For example, departure day 1 at 08:00 and arrival day 3 at 10:30
        // give 181800000 ms. That is 2 days, 9000000 ms remain, 2 hours, then 30 minutes: "2 dias,
        // 2 horas e 30 minutos".
        int dias = (int) Math.floor(millis / 86400000);
        millis = millis - dias * 86400000L;

        int horas = (int) Math.floor(millis / 3600000);
        // horas is below 24 here, so the int product horas * 3600000 cannot overflow.
        int mins = (int) Math.floor((millis - (horas * 3600000)) / 60000);
        String retorno = dias + " dias, " + horas + " horas e " + mins + " minutos";

        //
        // Responde
        //
        contexto.set("TEMPOTOTALVIAGEM", retorno);
    }
}
