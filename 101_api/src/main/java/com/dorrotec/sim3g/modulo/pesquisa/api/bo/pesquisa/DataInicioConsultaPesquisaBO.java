package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Carrega um periodo default para realizar a consulta de pesquisas.
 */
public class DataInicioConsultaPesquisaBO implements ICommand {

    /**
     * Retorna a data do primeiro dia do mês atual
     * 
     * @return Date
     */
    public Date getDataInicioPeriodo() {
        
        GregorianCalendar cal = new GregorianCalendar();
        // Only the day changes. For example, the 20th of a month becomes the 1st of that month.
        cal.set( GregorianCalendar.DAY_OF_MONTH, 1 );
        return DateUtil.corrigeHorario(cal.getTime());
    }

    public void execute( Context contexto ) throws Exception {

        Date dataDe = ( Date ) contexto.getUnsafe( "DATADE" );
        
        // Both defaults apply only when DATADE is absent, and then they replace any DATAATE.
        if ( dataDe == null ) {
            contexto.set( "DATADE", this.getDataInicioPeriodo() );
            contexto.set( "DATAATE", DateUtil.newDate() );
        }
    }
}
