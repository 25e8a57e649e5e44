/*
 * Sets the interview start date and time on the context's PesquisaResultado only while its PK is
 * 0, so a result already saved keeps its start.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

public class InicializaDataHoraPesquisaResultadoBO implements ICommand {
	  
    public void execute(Context ctx) throws Exception {
         PesquisaResultado pp = (PesquisaResultado)ctx.get("PESQUISARESULTADO");
         if (pp.getPK()==0) {
           pp.setDataInicioEntrevista(DateUtil.newDate());
           pp.setHoraInicioEntrevista(TimeUtils.newTime());
           
         }
    }
}
