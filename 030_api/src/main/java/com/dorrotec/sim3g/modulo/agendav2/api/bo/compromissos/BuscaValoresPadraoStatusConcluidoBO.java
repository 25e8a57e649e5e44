package com.dorrotec.sim3g.modulo.agendav2.api.bo.compromissos;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.CalculaDuracaoAgendaBO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fills the fields of an agenda being marked concluded: conclusion date, conclusion time, total
 * time and 100 percent.
 */
public class BuscaValoresPadraoStatusConcluidoBO implements ICommand {

	private Agenda agenda;

	public void execute(Context contexto) throws Exception {
		
		agenda = (Agenda) contexto.get("AGENDA");
		
		// The order matters. The time step compares against the conclusion date set just before,
		// and the duration uses both.
		setDataConclusao();
		setHoraConclusao();
		setDuracaoAgenda();
		agenda.setPercentualConclusao(BigDecimal.valueOf(100));
		
		// Calcula a duração da tarefa/compromisso
		new CalculaDuracaoAgendaBO().execute(contexto);
		contexto.set("AGENDA", agenda);
	}
	
	public void setDataConclusao() {
		Date dataAtual = DateUtil.newDate();
		
		boolean flag;
		
		// Verificando se dataAtual é antes da data agenda
		if ( DateUtil.compareTo(dataAtual, getDataAgenda()) < 0 ) {
			flag = true ;
		} else {
			flag = false ;
		}
		// Setando data conclusao
		if(flag){
			agenda.setDataConclusao(agenda.getData());
		} else {
			agenda.setDataConclusao(dataAtual);
		}
	}
	
	public void setHoraConclusao() {
		// Obtendo hora atual e hora agenda
		String horaAtual = TimeUtils.newTime();
		String hora_agenda = getHoraAgenda();
		
		// Transformando String em Time
		Date data_horaAtual = TimeUtils.stringToTime(horaAtual);
		Date data_horaAgenda = TimeUtils.stringToTime(hora_agenda);
		
		boolean flag;				
		
		// Verificando se horaAtual é depois da horaAgenda
		if ( data_horaAtual.compareTo(data_horaAgenda) > 0 ) {
			flag = true ;
		} else {
			flag = false ;
		}
		
		// Setando hora conclusao
		agenda.setHoraConclusao(horaAtual);
		
		/** Verifica se a data conclusao eh igual a data agenda */
		if (getDataAgenda().compareTo(agenda.getDataConclusao()) == 0) {

			if (flag == false) {
				agenda.setHoraConclusao(agenda.getHora());
			}
			
		} else {
			/**  Verifica se a horaAtual eh depois da horaAgenda */
			if (flag == true) {
				agenda.setHoraConclusao(agenda.getHora());
			}
		}
	}

	public void setDuracaoAgenda() throws Exception {
		
		long resultado = TimeUtils.calculaDiferencaEntreDatas(
				getDataAgenda(), getHoraAgenda(), 
				agenda.getDataConclusao(), agenda.getHoraConclusao());
		
		// A zero or negative difference is stored as 0, so tempoTotal is never negative.
		if (resultado > 0){	
			agenda.setTempoTotal(BigDecimal.valueOf(resultado));
		} else {
			agenda.setTempoTotal(BigDecimal.valueOf(0));
    	}
	}

	/**
	 * These getters write the current time or date into the agenda when the value is missing.
	 */
	public String getHoraAgenda() {
		if(agenda.getHora() == null){
			agenda.setHora(TimeUtils.newTime());
		}
		return agenda.getHora();
	}

	public Date getDataAgenda() {
		if ( agenda.getData() == null ) {
			agenda.setData(DateUtil.newDate());
		}
		return agenda.getData();
	}
	
}
