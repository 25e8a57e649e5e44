/*
 * Pulls the month and year out of DATAINICIO and, for every earlier month of that year, fills a
 * fresh Context with that month's first and last day plus the user, then executes the attendance
 * count, net sales and expense total commands on it in turn; the two private helpers compute those
 * month bounds.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.relatorio.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Calendar;
import java.util.Date;

public class CriaRelatorioAnaliticoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Date data_inicio = (Date)contexto.get("DATAINICIO");
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		
        Calendar c = Calendar.getInstance();    
        c.setTime(data_inicio);
        
        // MONTH is zero-based: an April start gives 3, so the loop covers January to March, and a
        // January start runs no months.
        int mes_inicio_periodo = c.get(Calendar.MONTH);
        int ano = c.get(Calendar.YEAR);
        
        // runs the monthly queries for each month of the year before the start month
        for(int mes = 0; mes < mes_inicio_periodo; mes++) {
        	
        	Context contexto_mes = new Context();

        	contexto_mes.set("DATAINICIO",getDataInicioMes(mes,ano));
    		contexto_mes.set("DATAFIM",getDataFimMes(mes,ano));
    		contexto_mes.set("USUARIO",usuario);
        	
        	BuscaAtendimentoQuantidadePorPeridoEUsuarioBO buscaAqte = new BuscaAtendimentoQuantidadePorPeridoEUsuarioBO();
        	buscaAqte.execute(contexto_mes);
        	
        	BuscaPedidoResumoPorPeriodoEUsuarioBO buscaPedResumo = new BuscaPedidoResumoPorPeriodoEUsuarioBO();
        	buscaPedResumo.execute(contexto_mes);
        	
        	BuscaViagemDespesaTotalPorPeriodoEUsuarioBO buscaVDTotal = new BuscaViagemDespesaTotalPorPeriodoEUsuarioBO();
        	buscaVDTotal.execute(contexto_mes);
        	
        	
        }
        
        
   }
   
   private Date getDataInicioMes(int month, int year){ 
       Calendar c = Calendar.getInstance(); 
       c.setTimeInMillis(System.currentTimeMillis());       
       // Only year, month and day are set, so the current time of day stays in the result instead
       // of midnight.
       c.set(year,month,1);     
       return c.getTime(); 
   }
    

   private Date getDataFimMes(int month, int year){ 
        Calendar c = Calendar.getInstance(); 
        c.setTimeInMillis(System.currentTimeMillis());       
        c.set(year,month,1);     
        // getActualMaximum yields the true last day of that month, e.g. 29 for February 2024.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime(); 
    }

}
