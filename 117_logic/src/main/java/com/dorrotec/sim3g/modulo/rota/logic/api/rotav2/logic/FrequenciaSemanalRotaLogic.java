/*
 * Walks a route's validity period day by day, keeping a current date and a week counter, and
 * builds control-item strings from the weekday, the week number and optionally the date. The
 * constructor makes the start's weekday the first day of each week and rotates the worked-day list
 * to begin there. proximoDiaTrabalhado advances to the next worked day and bumps the counter
 * whenever that weekday comes round. gerarMapRotaConformeFrequencia repeats a weekly visit along
 * this walk and then restores the walk state.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequencia;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequenciaSemanal;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.MapRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class FrequenciaSemanalRotaLogic {
  public static final String DIARIO = "DIARIO";
	private static final String SEPARADOR = "_";
	public static final String _SEM_ = "_SEM_";
	private RotaLogic rotaLogic = new RotaLogic();
    protected List<String> diasTrabalhados = new ArrayList<String>();
	protected final Calendar inicioVigencia = Calendar.getInstance();
	protected final Calendar fimVigencia = Calendar.getInstance();
	protected Calendar dataAtual = Calendar.getInstance();
	/**
	 * Week numbers start at 1 for the week containing the validity start.
	 */
	protected Integer contadorSemanas = 1;
	protected final RotaTO rota;

	public FrequenciaSemanalRotaLogic(RotaTO rota) {
		this.rota = rota;
		inicioVigencia.setTime(rota.getDataInicioVigencia());
		fimVigencia.setTime(rota.getDataFimVigencia());
		dataAtual.setTime(rota.getDataInicioVigencia());
		// Makes the validity start's weekday open each counted week; e.g. with a Wednesday start,
		// every later Wednesday reached by proximoDiaTrabalhado raises the week number.
		dataAtual.setFirstDayOfWeek(inicioVigencia.get(Calendar.DAY_OF_WEEK));
		ordenaFrequenciaSemanalPorInicioVigencia(rota.getDiasTrabalhados());
	}

	public int getDiaSemana() {
		return dataAtual.get(Calendar.DAY_OF_WEEK);
	}

	public ETipoFrequenciaSemanal getDiaSemanaFrequencia() {
		// Calendar numbers Sunday as 1 through Saturday as 7, so the index passed here runs from 0
		// to 6.
		return ETipoFrequenciaSemanal.get(getDiaSemana() - 1);
	}

	public int getDiaDoMes() {
		return dataAtual.get(Calendar.DAY_OF_MONTH);
	}

	public int getMes() {
		return dataAtual.get(Calendar.MONTH) + 1;
	}

	public String getFeriado() throws Exception {
		String s = "";

        try {
            // Only a DAOException becomes an empty string; other exceptions propagate. The lookup
            // uses day and month only, not the year.
            s = rotaLogic.getFeriado(getDiaDoMes(), getMes());
        } catch(DAOException e){
            s = "";
        }

        return s;
	}

	public int getAno() {
		return dataAtual.get(Calendar.YEAR);
	}

	public long getNumeroSemanas() {
		return (rota.isDataFixa() || rota.isFrequenciaDiaria()) ? 0 : rota.getIntervaloRecorrencia().longValue();
	}

	public boolean existeDiasATrabalhar() {
		// compareTo below 1 means the current date is on or before the end, so the end instant
		// itself still counts as a working day.
		return (dataAtual.compareTo(fimVigencia) < 1);
	}

	public int getSemanasContadas() {
		return contadorSemanas.intValue();
	}

	public String geraControlItemParaDiario() {
		return DIARIO;
	}

	public String geraControlItemParaDataFixa() {
		// Yields e.g. D_SEM_2_15_3_<year> for weekday part D, week 2, day 15 of month 3; the
		// weekday part is the enum text after its first underscore.
		String diaSemanal = getDiaSemanaFrequencia().toString().split(
				SEPARADOR)[1];
		StringBuffer controleDeItem = new StringBuffer();
		controleDeItem.append(diaSemanal).append(_SEM_);
		controleDeItem.append(getSemanasContadas()).append(SEPARADOR);
		controleDeItem.append(getDiaDoMes()).append(SEPARADOR);
		controleDeItem.append(getMes()).append(SEPARADOR);
		controleDeItem.append(getAno());

		return controleDeItem.toString();
	}

	public static String geraControlItemParaDataFixa(Date data,
			String diaSemana, Long semana) {
		DateTime dateTime = new DateTime(data);

		StringBuffer controleDeItem = new StringBuffer();
		controleDeItem.append(diaSemana).append(_SEM_);
		controleDeItem.append(semana).append(SEPARADOR);
		controleDeItem.append(dateTime.getDayOfMonth()).append(SEPARADOR);
		controleDeItem.append(dateTime.getMonthOfYear()).append(SEPARADOR);
		controleDeItem.append(dateTime.getYear());

		return controleDeItem.toString();
	}
	
	public String geraControlItemParaSemanal() {
		String diaSemanal = getDiaSemanaFrequencia().toString().split(SEPARADOR)[1];
		return FrequenciaSemanalRotaLogic.geraControlItemParaSemanal(diaSemanal, Long.valueOf(getSemanasContadas()));
	}

	/**
	 * Yields the shorter key without a date, e.g. D_SEM_2 for weekday part D and week 2.
	 */
	public static String geraControlItemParaSemanal(String dia, Long semana) {
		StringBuffer controleDeItem = new StringBuffer();
		controleDeItem.append(dia)
					  .append(_SEM_)
					  .append(semana);

		return controleDeItem.toString();
	}

	public List<String> getDiasTrabalhados() {
		return Collections.unmodifiableList(diasTrabalhados);
	}

	public List<ETipoFrequenciaSemanal> getDiasTrabalhadosFrequencia() {
		List<ETipoFrequenciaSemanal> dias = new ArrayList<ETipoFrequenciaSemanal>(diasTrabalhados.size());

		for (String s : diasTrabalhados)
			dias.add(ETipoFrequenciaSemanal.valueOf(s.split(SEPARADOR)[1]));

		return Collections.unmodifiableList(dias);
	}

	public Date getData() {
		return dataAtual.getTime();
	}

	public ETipoFrequenciaSemanal proximoDiaTrabalhado() {
		ETipoFrequenciaSemanal eTFS = null;
		int iteracoes = 0;

		// Takes at most one step more than there are weekdays, so the loop ends even if no listed
		// day matches, returning the last day visited.
		while(iteracoes <= ETipoFrequenciaSemanal.values().length) {
			iteracoes++;
			dataAtual.add(Calendar.DAY_OF_MONTH, 1);
			int dia = getDiaSemana();

			if (dia == dataAtual.getFirstDayOfWeek())
				this.contadorSemanas++;

			eTFS = ETipoFrequenciaSemanal.get(dia-1);

			// With no worked days, every day counts, so the walk stops after a single step.
			if (diasTrabalhados == null || diasTrabalhados.size() <= 0)
				break;

			if (diasTrabalhados.contains(eTFS.toString()))
				break;
		}

		return eTFS;
	}

	protected void ordenaFrequenciaSemanalPorInicioVigencia(String[] diasTrabalhados) {
		if(diasTrabalhados == null || diasTrabalhados.length == 0) {
			this.diasTrabalhados = new ArrayList();
		} else {
			ETipoFrequenciaSemanal diaInicial = ETipoFrequenciaSemanal.get(inicioVigencia.get(Calendar.DAY_OF_WEEK) - 1);
			// Sorts the caller's array in place, then rotates the list so the start weekday comes
			// first; e.g. sorted [A,B,C] with start B gives [B,C,A].
			Arrays.sort(diasTrabalhados);
			List<String> dias = Arrays.asList(diasTrabalhados);
			this.diasTrabalhados = dias;
			int indice = dias.indexOf(diaInicial.toString());

			if (indice < 0)
				indice = dias.indexOf(proximoDiaTrabalhado().toString());

			this.diasTrabalhados = new ArrayList<String>(dias.size());
			this.diasTrabalhados.addAll(dias.subList(indice, dias.size()));
			this.diasTrabalhados.addAll(dias.subList(0, indice));
		}
	}
	
	public List<MapRotaTO> gerarMapRotaConformeFrequencia(MapRotaTO modelo) throws Exception {
		
		List<MapRotaTO> response;
		
		if (rota.isDataFixa()) {
			
			response = Arrays.asList(modelo);
			
		} else {
			
			response = new ArrayList<MapRotaTO>();
			// The walk below moves dataAtual and the week counter. Both are restored afterwards.
			Date dataBackup = dataAtual.getTime();
			Integer contadorBackup = contadorSemanas;
			
			if (rota.getTipoFrequencia() != null) {
				if (rota.getTipoFrequencia().equals(ETipoFrequencia.SEMANAL.getComboTO())) {
					int pular = rota.getIntervaloRecorrencia().intValue();
					long ultimaSemanaUtilizada = modelo.getSemana();
					
					response.add(modelo);
					
					while (existeDiasATrabalhar()) {

						String dia = getDiaSemanaFrequencia().getMessage();
						
						if (dia.equalsIgnoreCase(modelo.getDia())) {
							int semanaContada = getSemanasContadas();
							
							// A clone is added only when exactly the interval has passed since the
							// last used week; e.g. interval 2 and model week 1 give clones for
							// weeks 3, 5 and 7 while the end date is not passed.
							if (semanaContada - pular == ultimaSemanaUtilizada) {
								MapRotaTO clone = (MapRotaTO) modelo.clone();
								clone.setSemana((long)getSemanasContadas());
								response.add(clone);
								
								ultimaSemanaUtilizada = getSemanasContadas();
							}
						}
						
						proximoDiaTrabalhado();
					}
				} else {
					response.add(modelo);
				}
			}

			dataAtual.setTime(dataBackup);
			contadorSemanas = contadorBackup;
		}
		
		return response;
	}
	
public boolean permiteMostrarFeriado() throws Exception {
		
		// True only when the parameter equals 1, which is also the default passed to getInt.
		Boolean mostrarFeriado = ServiceManager.get(IGetParam.class).getInt("sim3g.rota.alertaferiado", 1) == 1;
		
		return mostrarFeriado;
	}
}
