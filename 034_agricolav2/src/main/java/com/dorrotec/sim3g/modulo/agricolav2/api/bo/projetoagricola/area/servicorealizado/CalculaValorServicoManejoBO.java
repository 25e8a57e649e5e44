/*
 * Sets the total price of the ServicoRealizado found under SERVICOREALIZADO from its recorded time
 * and its Servico. The pricing lives in the static calculaValorServico, which other code can call
 * directly; it charges only hourly services and rounds the time to whole hours before multiplying
 * by the price.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaValorServicoManejoBO implements ICommand {


    @Override
    public void execute( Context contexto ) throws Exception {
        ServicoRealizado servicoRealizado = (ServicoRealizado) contexto.get( "SERVICOREALIZADO" );
        Servico service = servicoRealizado.getServico();

        servicoRealizado.setValorTotalServico( calculaValorServico( service, servicoRealizado.getTempo() ) );

    }

    public static BigDecimal calculaValorServico( Servico service, String tempo ) {
        BigDecimal valorTotalServico = DecimalUtils.zero();

        if( tempo == null || tempo.equals( "" ) || tempo.equals( "0" ) ) {
            valorTotalServico = DecimalUtils.zero();
        } else {
            // A null service or an idnCalculaValorPorHora other than 1 leaves the result at zero,
            // as does an empty or "0" time above.
            if( service != null && service.getIdnCalculaValorPorHora() == 1 ) {

                String tempoHoras = normaliza( DateUtil.extractHour( tempo ) );
                String tempoMinutos = normaliza( DateUtil.extractMin( tempo ) );

                if(tempo != null) {

                    BigDecimal valorServico = service.getValorServico();
                    String tempoMinimoHoraInteira = normaliza( service.getTempoMinimoHoraInteira() );
                    BigDecimal horaInteira;

                    // Minutes up to the threshold are dropped and more add an hour: hours 2,
                    // minutes 20 and threshold 15 give 3 hours, so a price of 50 yields 150, while
                    // minutes 10 give 2 hours and 100. Both values are parsed as byte, so
                    // non-numeric text or a value outside -128 to 127 throws
                    // NumberFormatException.
                    if( Byte.valueOf( tempoMinutos ).byteValue() <= Byte.valueOf( tempoMinimoHoraInteira ).byteValue() ) {
                        horaInteira = BigDecimal.valueOf( Long.valueOf( tempoHoras ).longValue() );
                    } else {
                        horaInteira = BigDecimal.valueOf( Long.valueOf( tempoHoras ).longValue() + 1 );
                    }

                    valorTotalServico = DecimalUtils.multiplicar( horaInteira, valorServico );
                }
            }
        }

        return valorTotalServico;

    }

    /**
     * Turns a null or empty part into "0" so the numeric parsing never sees empty text.
     */
    private static String normaliza( String tempo ) {
        if( tempo == null || tempo.length() == 0 )
            return "0";
        return tempo;
    }

}
