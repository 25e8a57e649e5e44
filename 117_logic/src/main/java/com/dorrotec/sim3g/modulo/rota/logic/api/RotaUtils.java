package com.dorrotec.sim3g.modulo.rota.logic.api;

import com.dorrotec.sim3g.modulo.rota.api.ERota;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Weeks;

/**
 * Classe que conterá os métodos de negócio referentes a Rota.
 * 
 */
public final class RotaUtils {

	/**
	 * Static helpers only; this class is never instantiated.
	 */
	private RotaUtils(){}

	/**
	 * Método de negócio para retornar a semana referente ao intervalo de recorrência informado.
	 * 
	 * @param inicioVigencia Data de início da vigência da Rota.
	 * @param intervaloRecorrencia Intervalo de Recorrência.
	 * @return semana da rota
	 */
	public static int getSemanaRota( Date inicioVigencia, BigDecimal intervaloRecorrencia ) {
		DateTime dataAtual = new DateTime( DateUtil.newDate() );
		return getSemanaRota( inicioVigencia, intervaloRecorrencia, dataAtual );
	}

	/**
	 * Método de negócio para retornar a semana referente ao intervalo de recorrência informado.
	 * 
	 * @param inicioVigencia Data de início da vigência da Rota.
	 * @param intervaloRecorrencia Intervalo de Recorrência.
	 * @param data Data Base.	 
	 * @return semana da rota
	 */
	public static int getSemanaRota( Date inicioVigencia, BigDecimal intervaloRecorrencia, DateTime data ) {
		// Week 1 is the first week of the vigência. The result is then folded into the recurrence
		// cycle.
		int semana = getSemana( inicioVigencia, data );

		//.Caso o Intervalo de Recorrência seja Zero
		//.é tido como "sempre igual a semana 0"
		if( intervaloRecorrencia.intValue() == 0 ) {
			semana = 0;
		}

		//.Reduz a semana ao intervalo de recorrência por subtrações sucessivas
		while( semana > intervaloRecorrencia.intValue() ) {
			semana = ( semana - intervaloRecorrencia.intValue() );
		}

		return semana;
	}

	/**
	 * Método de negócio para retornar a semana (1,2,3,4...).
	 * 
	 * @param inicioVigencia Data de início da vigência da Rota.
	 * @param data Data Base.
	 * @return Semana da Vigência.
	 */
	public static int getSemana( Date inicioVigencia, DateTime data ) {
		DateTime dataInicioVigencia = new DateTime( inicioVigencia );
		// weeksBetween counts only whole weeks. Day 0-6 after the start gives week 1, and day 7
		// gives week 2. Eight days before the start gives -1 + 1 = 0.
		return ( Weeks.weeksBetween( dataInicioVigencia, data ).getWeeks() + 1 );
	}

	/**
	 * Método para retornar o período da semana.
	 * 
	 * @param data de início da vigência da rota.
	 * @return Enum do dia da semana.
	 */
	public static String getDiaSemana( Date data ) {
		// The long weekday name from DateUtil is matched against the ERota long names and mapped
		// to the short code. If no name matches, the method returns null.
		String diaSemana = DateUtil.getDiaDaSemana( DateUtil.dateToString( data ) );
		String diaSemanaPeriodo = null;
		if( diaSemana.equals( ERota.DOMINGO.toString() ) ) {
			diaSemanaPeriodo = ERota.DOM.toString();
		} else if( diaSemana.equals( ERota.SEGUNDA.toString() ) ) {
			diaSemanaPeriodo = ERota.SEG.toString();
		} else if( diaSemana.equals( ERota.TERCA.toString() ) ) {
			diaSemanaPeriodo = ERota.TER.toString();
		} else if( diaSemana.equals( ERota.QUARTA.toString() ) ) {
			diaSemanaPeriodo = ERota.QUA.toString();
		} else if( diaSemana.equals( ERota.QUINTA.toString() ) ) {
			diaSemanaPeriodo = ERota.QUI.toString();
		} else if( diaSemana.equals( ERota.SEXTA.toString() ) ) {
			diaSemanaPeriodo = ERota.SEX.toString();
		} else if( diaSemana.equals( ERota.SABADO.toString() ) ) {
			diaSemanaPeriodo = ERota.SAB.toString();
		}
		return diaSemanaPeriodo;
	}

}
