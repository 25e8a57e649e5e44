/*
 * One day's row of a monthly service summary: the weekday text, the date, a long-form date string
 * and a list of level-2 counter objects for that day. All fields are plain mutable values with no
 * checks.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.to;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Objeto de mantem informacoes para das atendimentos mensais nivel 1.
 */

public class DadosResMensAtendNivel1TO {

    private String                        diaSemana;
    private Date                          diaMes;
    private String                        dataExtenso;
    /**
     * Starts as an empty list, so callers can add to it right away; setContadores replaces the
     * list with the one passed, which may be null.
     */
    private List<DadosResMensAtendNivel2TO> contadores = new ArrayList<DadosResMensAtendNivel2TO>();

    public List<DadosResMensAtendNivel2TO> getContadores() {
        return contadores;
    }
    public void setContadores(List<DadosResMensAtendNivel2TO> aValue) {
        contadores = aValue;
    }

    public String getDiaSemana() {
        return diaSemana;
    }
    public void setDiaSemana(String aValue) {
        diaSemana = aValue;
    }
    public String getDataExtenso() {
        return dataExtenso;
    }
    public void setDataExtenso(String aValue) {
        dataExtenso = aValue;
    }
    public Date getDiaMes() {
        return diaMes;
    }
    public void setDiaMes(Date aDiaMes) {
        diaMes = aDiaMes;
    }
}
