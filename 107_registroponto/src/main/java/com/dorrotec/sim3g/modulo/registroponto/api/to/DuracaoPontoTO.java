/*
 * Mutable holder for a time span that keeps the start and the end both as Date values and as
 * separate hour strings. Each setter stores its value alone, so nothing keeps a Date and its
 * matching string in agreement.
 */
package com.dorrotec.sim3g.modulo.registroponto.api.to;

import java.util.Date;

public class DuracaoPontoTO {

    private Date inicio;
    private String horaInicio;
    private Date fim;
    private String horaFim;

    public Date getInicio() {
        return inicio;
    }

    public void setInicio(Date inicio) {
        this.inicio = inicio;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public Date getFim() {
        return fim;
    }

    public void setFim(Date fim) {
        this.fim = fim;
    }

    public String getHoraFim() {
        return horaFim;
    }

    public void setHoraFim(String horaFim) {
        this.horaFim = horaFim;
    }

}
