/*
 * Filters the Atendimento records of the LOCALLIST locations down to those of the PARCEIRO partner
 * whose start date DateUtil.isVigente accepts against the DATAINICIO and DATAFIM bounds, and puts
 * the result back under ATENDIMENTOLIST.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.util.api.date.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BuscaAtendimentoListPorLocalListEParceiroEVigenciaBO implements
		ICommand {

	public void execute(Context contexto) throws Exception {
		Parceiro p = (Parceiro) contexto.get("PARCEIRO");
		Date dataInicio = (Date) contexto.get("DATAINICIO");
		Date dataFim =  (Date) contexto.get("DATAFIM");
		String espelho = "yyyy/MM/dd";
		SimpleDateFormat dateFormat =
		new SimpleDateFormat(espelho);
		// Both dates are formatted unconditionally, so DATAINICIO and DATAFIM must be set; the
		// round trip through year/month/day text keeps only the calendar date and drops the time
		// of day.
		String dataFormatada = dateFormat.format(dataInicio);
		Date dataInicioFormatada = new Date(dataFormatada);
		dataFormatada = dateFormat.format(dataFim);
		
		Date dataFimFormatada = new Date(dataFormatada);
		// Loads the location records into ATENDIMENTOLIST, which is read back and filtered below.
		new BuscaAtendimentoListPorLocalListBO().execute(contexto);
		
		List<Atendimento> atendimentoList = (List<Atendimento>) contexto.get("ATENDIMENTOLIST");
		List<Atendimento> atendimentoPorClienteList = new ArrayList<Atendimento>(atendimentoList.size());
		for (int i = 0; i < atendimentoList.size(); i++) {
			Atendimento atendimento = atendimentoList.get(i);
			// A record is kept only when its attended partner key equals the PARCEIRO key and its
			// start date passes the check against the normalized bounds.
			if (atendimento.getParceiroAtendido().getPK() == p.getPK() && 
					DateUtil.isVigente(atendimento.getDataInicio(), dataInicioFormatada, dataFimFormatada)) {
				atendimentoPorClienteList.add(atendimento);
			}
		
		}
		// Unlike the partner-only variant, the result overwrites ATENDIMENTOLIST itself, so later
		// commands see only the filtered records.
		contexto.set("ATENDIMENTOLIST", atendimentoPorClienteList);
		
	}
}
