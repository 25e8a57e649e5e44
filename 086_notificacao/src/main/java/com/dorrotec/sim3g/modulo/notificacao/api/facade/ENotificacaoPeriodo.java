/*
 * Works out when a reminder fires before an event. Each constant builds a Calendar from the
 * corrected event date, replaces its hour and minute with the event time, then subtracts the given
 * amount in minutes, hours or days. getBySgl maps a stored abbreviation to a constant by matching
 * its name without regard to case.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.facade;

import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.TimeTO;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public enum ENotificacaoPeriodo {

    MINUTOS {
        @Override
        public Calendar build(Date dataEvento, TimeTO timeEvento, BigDecimal value) {
            Calendar cal = Calendar.getInstance();

            // Only hour and minute are overwritten below, so seconds and milliseconds stay as the
            // corrected date carries them.
            cal.setTime(DateUtil.corrigeHorario(dataEvento));

            int hora = timeEvento.getHora();
            int minuto = timeEvento.getMinuto();

            cal.set(Calendar.HOUR_OF_DAY, hora);
            cal.set(Calendar.MINUTE, minuto);

            // The BigDecimal is cut to an int, so 1.5 subtracts 1 minute. For an event at 10:05,
            // 10 gives 09:55 and 90 gives 08:35, with add rolling back into the previous day when
            // needed.
            cal.add(Calendar.MINUTE, -value.intValue());

            return cal;
        }
    },

    HORAS {
        @Override
        public Calendar build(Date dataEvento, TimeTO timeEvento, BigDecimal value) {
            Calendar cal = Calendar.getInstance();

            cal.setTime(DateUtil.corrigeHorario(dataEvento));

            int hora = timeEvento.getHora();
            int minuto = timeEvento.getMinuto();

            cal.set(Calendar.HOUR_OF_DAY, hora);
            cal.set(Calendar.MINUTE, minuto);

            cal.add(Calendar.HOUR_OF_DAY, -value.intValue());

            return cal;
        }
    },

    DIAS {
        @Override
        public Calendar build(Date dataEvento, TimeTO timeEvento, BigDecimal value) {
            Calendar cal = Calendar.getInstance();

            cal.setTime(DateUtil.corrigeHorario(dataEvento));

            int hora = timeEvento.getHora();
            int minuto = timeEvento.getMinuto();

            cal.set(Calendar.HOUR_OF_DAY, hora);
            cal.set(Calendar.MINUTE, minuto);

            // Subtraction crosses month ends: 2 days before the 1st lands late in the previous
            // month, at the same hour and minute.
            cal.add(Calendar.DAY_OF_MONTH, -value.intValue());

            return cal;
        }
    };

    public abstract Calendar build(Date dataEvento, TimeTO timeEvento, BigDecimal value);

    /**
     * Returns null when no constant matches, including for null input, because
     * equalsIgnoreCase(null) is false.
     */
    public static ENotificacaoPeriodo getBySgl(String sglPeriodo) {
        for (ENotificacaoPeriodo periodo : values()) {
            if (periodo.name().equalsIgnoreCase(sglPeriodo)) {
                return periodo;
            }
        }
        return null;
    }

}
