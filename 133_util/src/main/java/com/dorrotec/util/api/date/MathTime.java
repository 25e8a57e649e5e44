package com.dorrotec.util.api.date;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

/**
 * Realiza operações com horas, podendo converter uma data em String de horas, ou em percentual de horas.
 */
public class MathTime
{
	private final static int HORA_EM_MINUTOS = 60;

	/**
	 * Este método recebe uma data e a transforma em um string de horas, minutos e segundos
	 * @param date
	 * @return String no formato HH:mm ou HH:mm:ss
	 */
	public static String timeToString(Date date){
		// The hour count is measured from newInitialDate, not from the start of the date's own
		// day.
		if (date == null){
			return "";
		}

		StringBuilder retorno = new StringBuilder("");

		try {
			//Realiza a diferença entre as datas em horas
		    double horas = dateDiffHoras(MathTime.newInitialDate(), date);

		    //Com a diferença das datas, separa as horas
		    double hours = Math.floor(horas);

		    //Separa os minutos. Estes minutos contém decimais
		    double minutes = Math.floor(horas) * HORA_EM_MINUTOS;
		    // This is zero or negative: minus the fraction of the hour, in minutes. A fraction of
		    // .5 hour gives -30. The signs are dropped further down.
		    minutes -= horas * HORA_EM_MINUTOS;

		    //Separa os segundos. Estes segundos também tem decimais
		    // Rounded to the millisecond, so that float error cannot cost a whole minute or second.
		    double seconds = Math.rint(minutes * HORA_EM_MINUTOS * 1000) / 1000;
		    // Minutes are truncated from these seconds, so seconds hold only the leftover fraction
		    // of a minute.
		    minutes = Math.ceil(seconds / HORA_EM_MINUTOS);
		    seconds -= minutes * HORA_EM_MINUTOS;

		    if (hours < 0){
		    	hours = -hours;
		    }
		    if (minutes < 0){
		    	minutes = -minutes;
		    }
		    if (seconds < 0){
		    	seconds = -seconds;
		    }

		    if ((int)Math.floor(hours) > 9){
		    	retorno.append((int)Math.rint(hours));
		    }
		    else{
		    	retorno.append("0").append((int)Math.rint(hours));
		    }

		    if ((int)minutes > 0){
		    	retorno.append(":");
				if ((int)Math.floor(minutes) > 9){
			    	retorno.append((int)Math.rint(minutes));
			    }
			    else{
			    	retorno.append("0").append((int)Math.rint(minutes));
			    }
		    }
		    else{
		    	retorno.append(":00");//Se não tem minutos completar com zeros
		    }

		    // Seconds appear only when at least one whole second remains, so the output is HH:mm
		    // or HH:mm:ss. Zero minutes print as :00.
		    if ((int)seconds > 0){
		    	retorno.append(":");
				if ((int)Math.rint(seconds) > 9){
			    	retorno.append((int)Math.floor(seconds) );
			    }
			    else{
			    	retorno.append("0").append((int)Math.floor(seconds));
			    }
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return retorno.toString();
	}


	/**
	 * Método retorna zero, ou converte um tempo no formato 17:30 para 17.50
	 * @param t
	 * @return 17.50
	 */
	public static BigDecimal stringToBigDecimal(String t){
		// Only "0" and "00" skip parsing. Any other text without ':' fails on time[1].
		if ((t.equals("0"))||(t.equals("00"))){
			return new BigDecimal(0);
		}

		StringBuilder retorno = new StringBuilder("");

		String[] time;
		//splita pelo :
		time = t.split(":");
		//minutos inteiro - inteiro
		String minuto = time[1];

		// As the doc says, 30 minutes become 50. 5 minutes give about 8.33, kept as 8 by arredonda
		// and padded to 17.08.
		BigDecimal min = DecimalUtils.div(DecimalUtils.mul(new BigDecimal(minuto),DecimalUtils.cem()),new BigDecimal(60));
		int minAredondado = arredonda(min);

		if (minAredondado <=9 ){
			retorno.append(time[0]).append(".").append(0).append(minAredondado);
		}else {
			retorno.append(time[0]).append(".").append(minAredondado);
		}

		return new BigDecimal(retorno.toString());
	}

	/**
	 * Converte um tempo no formato 17.30 para percentual de horas (17.50)
	 * @param t
	 * @return percentual de horas
	 */
	public static BigDecimal timeToPercent(String t){
		StringBuilder retorno = new StringBuilder("");

		String[] time;
		//splita pelo .
		time = t.split("\\.");
		String s = time[0];
		String minuto = time[1];

		BigDecimal min = DecimalUtils.div(DecimalUtils.mul(new BigDecimal(minuto),DecimalUtils.cem()),new BigDecimal(60));
		int minAredondado = arredonda(min);

			if (minAredondado <=9 ){
				retorno.append(time[0]).append(".").append(0).append(minAredondado);
			}else {
				retorno.append(time[0]).append(".").append(minAredondado);
			}

		return new BigDecimal(retorno.toString());
	}

	/**
	 * Converte um percentual de horas (17.50) para o formato de tempo 17.30
	 * @param t
	 * @return tempo no formato horas.minutos
	 */
	public static BigDecimal percentToTime(String t){
		StringBuilder retorno = new StringBuilder("");

		String[] time;

		//splita pelo .
		time = t.split("\\.");
		String s = time[0];

		//minutos inteiro - inteiro
		String minuto = time[1].length() == 1 ? time[1] + "0" : time[1];

		BigDecimal min = DecimalUtils.div(DecimalUtils.mul(new BigDecimal(minuto),new BigDecimal(60)),DecimalUtils.cem());

		int minAredondado = arredonda(min);

			if (minAredondado <=9 ){
				retorno.append(time[0]).append(".").append(0).append(minAredondado);
			}else {
				retorno.append(time[0]).append(".").append(minAredondado);
			}

		return new BigDecimal(retorno.toString());
	}

	/**
	 * Arredonda o valor para dois dígitos significativos e retorna a parte inteira
	 * @param min
	 * @return valor arredondado
	 */
	private static int arredonda(BigDecimal min){
		// Keeps two significant digits, then intValue truncates. 83.33 gives 83, and 8.33 gives
		// 8.3 and then 8.
		MathContext mc = new MathContext(2, RoundingMode.HALF_UP);
		int minAredondado = min.round(mc).intValue();

		return minAredondado;
	}


	/**
	 * Método para retornar uma data inicial.
	 *
	 */
	public static Date newInitialDate(){
		Calendar c = Calendar.getInstance();
		// Year 0, first month, day 1, midnight in the default zone. MILLISECOND is reset to
		// zero.
		c.set(0, 0, 1, 0, 0, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * Adiciona horas a uma data
	 * @param data
	 * @param horas
	 * @return data com as horas adicionadas
	 */
	public static Date addHours(Date data, double horas){
		Date date = null;

		// A null date means the hours are added to newInitialDate.
		if (data == null){
			date = MathTime.newInitialDate();
		}
		else{
			date = data;
		}

	    // Splits fractional hours, so 2.75 gives 2 hours and 45 minutes. The int casts below drop
	    // fractions of a second.
	    double hours = Math.floor(horas);

	    double minutes = horas * HORA_EM_MINUTOS;
	    minutes -= hours * HORA_EM_MINUTOS;

	    double seconds = minutes * HORA_EM_MINUTOS;
	    minutes = Math.floor(minutes);
	    seconds -= minutes * HORA_EM_MINUTOS;

	    //Add the times
	    Calendar calendar = Calendar.getInstance();
	    calendar.setTime(date);
	    calendar.add(Calendar.HOUR_OF_DAY, (int)hours);
	    calendar.add(Calendar.MINUTE, (int)minutes);
	    calendar.add(Calendar.SECOND, (int)seconds);

	    return calendar.getTime();
	}

	public static void main(String[] args) throws Exception {
	}


	/**
	 * Calcula a diferença em horas entre duas datas
	 *
	 *
	 */
	public static double dateDiffHoras(Date firstDate, Date lastDate){

		double value;
		value =  Math.rint(Math.ceil(new Long(lastDate.getTime() - firstDate.getTime()).doubleValue()));
		value = value / 3600000;

		return value;

	}


	public static Float dateDiffHours(Date firstDate, Date lastDate){
		// Float division keeps fractional hours. The result is negative when lastDate is earlier.
		return new Float((lastDate.getTime() - firstDate.getTime())/3600000F);
	}

	/**
	 * Descobre a quantidade de dias entre duas datas
	 */
	public static int dateDiffDays(Date firstDate, Date lastDate) throws Exception{
		Float value = MathTime.dateDiffHours(firstDate, lastDate) / 24;
		// Rounds to the nearest day, so 36 hours is 1.5 days and gives 2.
		return (Math.round(value.floatValue()));
	}
}
