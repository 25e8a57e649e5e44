package com.dorrotec.sim3g.modulo.agenda.android.calendar;

/**
 * Um evento da agenda como o calendario o desenha. Date e o dia do evento (meia-noite UTC em
 * milissegundos, ver U.getUTCDate); StartTime e EndTime sao as horas formatadas (HH:mm).
 */
public class Schedule {

	public int _id;
	public long Date;
	public String StartTime;
	public String EndTime;
	public String Title;
	public String Id;

	public java.util.Date DataInicio;
	public java.util.Date DataFim;
	public String HoraInicio;
	public String HoraFim;

	/**
	 * Quantos eventos do dia se sobrepoem ao intervalo deste, contando ele mesmo.
	 */
	public int NumeroDeSobreposicao;
	public String eventColor;
	public byte[] eventIcon;
}
