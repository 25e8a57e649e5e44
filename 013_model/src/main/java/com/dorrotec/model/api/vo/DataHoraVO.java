package com.dorrotec.model.api.vo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Instante formado por uma data e uma hora em texto (<code>HH:mm</code> ou <code>HH:mm:ss</code>),
 * como as entidades guardam (ex.: dataInicio e horaInicio).
 */
public class DataHoraVO {

	private final Date data;
	private final String hora;

	public DataHoraVO(Date data, String hora) {
		this.data = data;
		this.hora = hora;
	}

	/**
	 * O instante atual: a data de hoje e a hora corrente no formato <code>HH:mm:ss</code>.
	 */
	public static DataHoraVO agora() {
		Calendar cal = Calendar.getInstance();
		String hora = new SimpleDateFormat("HH:mm:ss").format(cal.getTime());
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return new DataHoraVO(cal.getTime(), hora);
	}

	public Date getData() {
		return data;
	}

	public String getHora() {
		return hora;
	}

	/**
	 * @return o instante em milissegundos: o dia da data com a hora informada (sem hora, vale a
	 *         hora da própria data).
	 */
	public long getTime() {
		return getTime(data, hora);
	}

	/**
	 * @return o instante em milissegundos do dia de <code>data</code> na hora <code>hora</code>
	 *         (HH:mm ou HH:mm:ss); sem hora, vale a hora da própria data.
	 */
	public static long getTime(Date data, String hora) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		if (hora != null && hora.trim().length() > 0) {
			String[] partes = hora.trim().split(":");
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(partes[0]));
			cal.set(Calendar.MINUTE, partes.length > 1 ? Integer.parseInt(partes[1]) : 0);
			cal.set(Calendar.SECOND, partes.length > 2 ? Integer.parseInt(partes[2]) : 0);
			cal.set(Calendar.MILLISECOND, 0);
		}
		return cal.getTimeInMillis();
	}
}
