package com.dorrotec.util.api;

import com.dorrotec.util.api.date.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

	/**
	 * SimpleDateFormat is not thread-safe. Every use of this shared instance synchronizes on it.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

	/**
	 * Método que recebe uma Date e devolve uma String no formato HH:mm
	 */
	public static String timeToString(Date dtData) {
		String retorno = "";

		if (dtData == null) 
			retorno = "";
		else {
			synchronized (sdf) {
				retorno = sdf.format(dtData);
			}
		}
		return retorno;
	}

	/**
	 * Similar ao timeToString(Date), porém o formato retornado é definido pelo parametro formato e não é padrão
	 * @param dtData Data no formato Date
	 * @param formato Formato a ser utilizado para retorno
	 * @return String formatada
	 */
	public static String timeToString(Date dtData, String formato) {
		String retorno = "";

		if (dtData == null) 
			retorno = "";
		else {
			// A new formatter per call, so no lock is needed.
			SimpleDateFormat sdf = new SimpleDateFormat(formato);
			retorno = sdf.format(dtData);
		}
		return retorno;
	}
	
	/**
	 * Método que recebe uma String no formato HH:mm
	 */
	public static Date stringToTime(String strData) {
		Date retorno = null;

		if(strData != null) {
			try {
				synchronized (sdf) {
					// On a parse error the stack trace is printed and null is returned.
					retorno = sdf.parse(strData);
				}
			} catch (ParseException e) {
				System.err.println("Erro ao converter String de hora para Date: " + strData);
				e.printStackTrace();
			}
		}
		return retorno;
	}

	public static String newTime() {
		return timeToString(new Date());
	}

	public static String newTimeComSegundos() {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		return sdf.format(new Date());
	}

	/**
	 * Método que relaciona horas em formato hh:mm e suas respectivas datas para 
	 * calcular o valor de diferença em minutos entre ambas.
	 * @param dtInicio
	 * @param hrInicio
	 * @param dtTermino
	 * @param hrTermino
	 * @return Minutos de diferença
	 */		
	public static Long calculaDiferencaEntreDatas(Date dtInicio, String hrInicio, Date dtTermino, String hrTermino) {
		if (dtInicio == null && dtTermino == null) {
			// With both dates missing, both become the current date, so only the hours count.
			dtTermino = dtInicio = DateUtil.newDate();
		}
		Long pdifMinutos;
		// Any missing date or hour gives 0.
		if (dtInicio == null || dtTermino == null || hrInicio == null || hrTermino == null || hrInicio.length() <= 0 || hrTermino.length() <= 0) {
			pdifMinutos = new Long(0);
		} 
		else {
			Calendar calinicio = Calendar.getInstance();
			Calendar calinicioH = Calendar.getInstance();;
			Calendar caltermino = Calendar.getInstance();
			Calendar caltermH = Calendar.getInstance();;

			calinicio.setTime(dtInicio);
			// An hour that does not parse leaves stringToTime returning null, and setTime then
			// throws.
			calinicioH.setTime(stringToTime(hrInicio));
			caltermino.setTime(dtTermino);
			caltermH.setTime(stringToTime(hrTermino));

			calinicio.set(Calendar.HOUR_OF_DAY, calinicioH.get(Calendar.HOUR_OF_DAY));
			calinicio.set(Calendar.MINUTE, calinicioH.get(Calendar.MINUTE));
			calinicio.set(Calendar.SECOND, calinicioH.get(Calendar.SECOND));
			calinicio.set(Calendar.MILLISECOND, calinicioH.get(Calendar.MILLISECOND));
			caltermino.set(Calendar.HOUR_OF_DAY, caltermH.get(Calendar.HOUR_OF_DAY));
			caltermino.set(Calendar.MINUTE, caltermH.get(Calendar.MINUTE));
			caltermino.set(Calendar.SECOND, caltermH.get(Calendar.SECOND));
			caltermino.set(Calendar.MILLISECOND, caltermH.get(Calendar.MILLISECOND));

			// Integer division truncates toward zero. For example, day 1 at 23:00 to day 2 at
			// 01:00 gives 120, and an end before the start gives a negative value.
			long difMinutos = (caltermino.getTimeInMillis() - calinicio.getTimeInMillis())/60000;			
			pdifMinutos = new Long(difMinutos);
		}
		return pdifMinutos;
	}

	/**
	 * Compara duas Strings no formato HH:mm
	 * @param data1
	 * @param data2
	 * @return -1 caso data1 seja menor que data2, 0 caso seja igual e 1 caso data1 seja maior que data2
	 */
	public static int compareTo(String data1, String data2) {
		// A non-null value sorts before null.
		if (data1 == null && data2 == null) {
			return 0;
		} else if (data1 != null && data2 == null) {
			return -1;
		} else if (data1 == null && data2 != null) {
			return 1;
		}
	
		try {
			// completa com os segundos quando a hora vier no formato HH:mm
			if (data1.split(":").length == 2) {
				data1 = data1 + ":00";
			}
			if (data2.split(":").length == 2) {
				data2 = data2 + ":00";
			}
			SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
			Date d1 = df.parse(data1);
			Date d2 = df.parse(data2);
			long d1Ms = d1.getTime();
			long d2Ms = d2.getTime();
			if (d1Ms < d2Ms ) {
				return -1;
			} if (d1Ms == d2Ms) {
				return 0;
			} else {
				return 1;
			}
		}catch (Exception e) {
			throw new RuntimeException("Erro ao comparar horas, uma delas deve estar no formato errado: " + data1 + ", " + data2 + ". O formato correto é HH:mm", e);
		}
		
	}

	/**
	 * Compara duas Strings no formato HH:mm:ss ou HH:mm
	 * @param hora1 tem que ter o formato HH:mm[:ss]
	 * @param hora2 tem que ter o formato HH:mm[:ss]
	 * @return -1 caso hora1 seja menor que hora2, 0 caso seja igual e 1 caso hora1 seja maior que hora2
	 */
	public static int compareToComSegundos(String hora1, String hora2) {
		
		// Compares total seconds. "10:50" is 39000 and "10:50:01" is 39001, so the result is -1.
		// Null input, or input with no ":", ends in RuntimeException.
		try {
			int horas1 = Integer.parseInt(hora1.substring(0, hora1.indexOf(":")));
			int horas2 = Integer.parseInt(hora2.substring(0, hora2.indexOf(":")));
			String sMinutos1 = hora1.substring(hora1.indexOf(":") + 1, hora1.length());
			int indexOfSegundos1 = sMinutos1.indexOf(":");
			String sMinutos1Only = sMinutos1;
			if (indexOfSegundos1 >= 0) {
				sMinutos1Only = sMinutos1.substring(0, indexOfSegundos1);
			}
			int minutos1 = Integer.parseInt(sMinutos1Only);
			String sMinutos2 = hora2.substring(hora2.indexOf(":") + 1, hora2.length());
			int indexOfSegundos2 = sMinutos2.indexOf(":");
			String sMinutos2Only = sMinutos2;
			if (indexOfSegundos2 >= 0) {
				sMinutos2Only = sMinutos2.substring(0, indexOfSegundos2);
			}
			int minutos2 = Integer.parseInt(sMinutos2Only);
			minutos1 = minutos1 + horas1 * 60;
			minutos2 = minutos2 + horas2 * 60;
			
			int segundos1 = 0;
			if (indexOfSegundos1 >= 0) {
				segundos1 = Integer.parseInt(sMinutos1.substring(indexOfSegundos1 + 1, sMinutos1.length()));
			}
			int segundos2 = 0;
			if (indexOfSegundos2 >= 0) {
				segundos2 = Integer.parseInt(sMinutos2.substring(indexOfSegundos2 + 1, sMinutos2.length()));
			}
			
			segundos1 = segundos1 + minutos1 * 60;
			segundos2 = segundos2 + minutos2 * 60;
			
			return segundos1 < segundos2 ? -1 : segundos1 == segundos2 ? 0 : 1;
		} catch (Exception e) {
			throw new RuntimeException("Erro ao comparar horas, uma delas deve estar no formato errado: " + hora1 + ", " + hora2 + ". O formato correto é HH:mm[:ss]", e);
		}
		
	}
	
	/**
	 * Prints ok or erro for each case. It asserts nothing.
	 */
	public static void main(String[] args) {
		unitTesteCompareTo();
		unitTesteCompareToComSegundos();
	}

	private static void unitTesteCompareToComSegundos() {
		System.out.println("======compareToComSegundos(String data1, String data2)========");
		unitTesteCompareToComSegundos("10:50", "10:50:01", -1);
		unitTesteCompareToComSegundos("10:50:02", "10:50", 1);
		unitTesteCompareToComSegundos("10:50:03", "10:50:01", 1);
		unitTesteCompareToComSegundos("10:50:01", "10:50:03", -1);
		unitTesteCompareToComSegundos("10:50", "10:50", 0);
		unitTesteCompareToComSegundos("10:50", "10:50:00", 0);
		unitTesteCompareToComSegundos("10:50:00", "10:50", 0);
		unitTesteCompareToComSegundos("10:50:00", "10:50:00", 0);
		unitTesteCompareToComSegundos("00:00:01", "00:00:00", 1);
		unitTesteCompareToComSegundos("00:00:01", "00:00", 1);
		unitTesteCompareToComSegundos("00:00", "00:00:00", 0);
	}
	
	public static void unitTesteCompareToComSegundos(String hora1, String hora2, int result) {
		int compareTo = new TimeUtils().compareToComSegundos(hora1, hora2);
		String x = hora1 + " <==> " + hora2 + " -> ";
		if (compareTo == result) {
			System.out.println(x + "ok");
		} else {
			System.err.println(x + "erro");
		}
	}
	
	private static void unitTesteCompareTo() {
		System.out.println("======compareTo(String data1, String data2)========");
		unitTesteCompareTo("10:50", "10:51", -1);
		unitTesteCompareTo("10:51", "10:50", 1);
		unitTesteCompareTo("10:50", "10:50", 0);
	}
	
	public static void unitTesteCompareTo(String hora1, String hora2, int result) {
		int compareTo = new TimeUtils().compareTo(hora1, hora2);
		String x = hora1 + " <==> " + hora2 + " -> ";
		if (compareTo == result) {
			System.out.println(x + "ok");
		} else {
			System.err.println(x + "erro");
		}
	}

	/**
	 * Removing the colons turns "08:30" into 830, which is compared to hour*100+minute with
	 * inclusive bounds. When fim < inicio the window crosses midnight, so 22:00-06:00 contains
	 * 23:15 and 05:00. Equal bounds, or a blank bound, give false.
	 */
	public static boolean isHourBetween(String horaIni, String horaFim, Calendar instant) {
		boolean isBetween = false;
		if (horaIni != null && !horaIni.isEmpty() && horaFim != null && !horaFim.isEmpty()) {
			int inicio = Integer.parseInt(horaIni.replace(":", ""));
			int fim = Integer.parseInt(horaFim.replace(":", ""));
			int t = (instant.get(Calendar.HOUR_OF_DAY) * 100) + instant.get(Calendar.MINUTE);

			if ((fim > inicio && t >= inicio && t <= fim) || (fim < inicio && (t >= inicio || t <= fim))) {
				isBetween = true;
			} else {
				isBetween = false;
			}
		}
		return isBetween;
	}
}
