/*
 * Holds one reminder period, made of an abbreviation, an amount and the matching
 * ENotificacaoPeriodo, plus a display title and a selection flag. Instances are built through the
 * nested Builder. Given an event date and time, it delegates to the enum to derive the reminder
 * date or time, and it converts itself to the NotificacaoPeriodo entity for storage. Its ordering
 * sorts by abbreviation descending, then by amount ascending.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.to;

import com.dorrotec.sim3g.entity.api.model.NotificacaoPeriodo;
import com.dorrotec.sim3g.modulo.notificacao.api.facade.ENotificacaoPeriodo;
import com.dorrotec.util.api.to.TimeTO;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class NotificacaoPeriodoTO implements Comparable<NotificacaoPeriodoTO> {

    private long idNotificacaoPeriodo;
    private String title;
    private boolean selected;
    private String sglPeriodo;
    private BigDecimal valor;

    /**
     * Does the date arithmetic and is set apart from sglPeriodo, so nothing keeps the two
     * consistent; when it is null, both calculation methods throw NullPointerException.
     */
    private ENotificacaoPeriodo notificacaoPeriodo;

    public long getIdNotificacaoPeriodo() {
        return idNotificacaoPeriodo;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getSglPeriodo() {
        return sglPeriodo;
    }

    public BigDecimal getValor() {
        return valor;
    }

    /**
     * Keeps the whole computed Date, including any day shift: HORAS with amount 3 for an event at
     * 01:00 yields 22:00 on the previous day.
     */
    public Date getDataNotificacao(Date dataEvento, TimeTO timeEvento) {
        Calendar cal = notificacaoPeriodo.build(dataEvento, timeEvento, valor);
        Date dataNotificacao = cal.getTime();
        return dataNotificacao;
    }

    /**
     * Repeats the same calculation but keeps only hour and minute, dropping the date shift;
     * NotificacaoTO calls this together with getDataNotificacao to get both.
     */
    public TimeTO getTimeNotificacao(Date dataEvento, TimeTO timeEvento) {
        Calendar cal = notificacaoPeriodo.build(dataEvento, timeEvento, valor);
        TimeTO horaNotificacao = new TimeTO.Builder().hora(cal.get(Calendar.HOUR_OF_DAY)).minuto(cal.get(Calendar.MINUTE)).build();
        return horaNotificacao;
    }

    /**
     * Copies only the id, abbreviation and amount; the title, selection flag and enum constant are
     * not carried into the entity.
     */
    public NotificacaoPeriodo toNotificacaoPeriodo() {
        NotificacaoPeriodo notificacaoPeriodo = new NotificacaoPeriodo();
        notificacaoPeriodo.setIdNotificacaoPeriodo(idNotificacaoPeriodo);
        notificacaoPeriodo.setSglPeriodo(sglPeriodo);
        notificacaoPeriodo.setValor(valor);
        return notificacaoPeriodo;
    }

    @Override
    public int compareTo(NotificacaoPeriodoTO o) {
        // The operands are swapped, so abbreviations sort descending: MINUTOS, then HORAS, then
        // DIAS. Ties fall back to amount ascending via BigDecimal.compareTo, so 1.0 and 1 compare
        // equal; a null abbreviation or amount throws.
        int compareTo = o.getSglPeriodo().compareTo(sglPeriodo);

        if (compareTo == 0) {
            compareTo = valor.compareTo(o.getValor());
        }

        return compareTo;
    }

    private NotificacaoPeriodoTO(Builder builder) {
        this.idNotificacaoPeriodo = builder.idNotificacaoPeriodo;
        this.title = builder.title;
        this.selected = builder.selected;
        this.sglPeriodo = builder.sglPeriodo;
        this.valor = builder.valor;

        this.notificacaoPeriodo = builder.notificacaoPeriodo;
    }

    /**
     * Every setter is optional; unset fields stay zero, false or null, and build performs no
     * validation.
     */
    public static class Builder {

        private long idNotificacaoPeriodo;
        private String title;
        private boolean selected;
        private String sglPeriodo;
        private BigDecimal valor;
        private ENotificacaoPeriodo notificacaoPeriodo;

        public Builder idNotificacaoPeriodo(long idNotificacaoPeriodo) {
            this.idNotificacaoPeriodo = idNotificacaoPeriodo;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder sglPeriodo(String sglPeriodo) {
            this.sglPeriodo = sglPeriodo;
            return this;
        }

        public Builder valor(BigDecimal valor) {
            this.valor = valor;
            return this;
        }

        public Builder notificacaoPeriodo(ENotificacaoPeriodo notificacaoPeriodo) {
            this.notificacaoPeriodo = notificacaoPeriodo;
            return this;
        }

        public NotificacaoPeriodoTO build() {
            return new NotificacaoPeriodoTO(this);
        }

    }

}
