/*
 * One day's row of a monthly absence summary: weekday text, date, long-form date string and a list
 * of level-2 absence objects. It has the same shape as the service summary row, with the list
 * named informacoes.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.to;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Objeto de mantem informacoes para das ausencias mensais nivel 1.
 */

public class DadosResMensAusenciaNivel1TO {

    private String                        diaSemana;
    private Date                          diaMes;
    private String                        dataExtenso;
    /**
     * Starts empty so callers can add without a null check; setInformacoes swaps in the caller's
     * list, null included, and later reads see that list.
     */
    private List<DadosResMensAusenciaNivel2TO> informacoes = new ArrayList<DadosResMensAusenciaNivel2TO>();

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

    public List<DadosResMensAusenciaNivel2TO> getInformacoes() {
        return informacoes;
    }

    public void setInformacoes(List<DadosResMensAusenciaNivel2TO> aDadosResMensAusenciaNivel2TO) {
        informacoes = aDadosResMensAusenciaNivel2TO;
    }

    public Date getDiaMes() {
        return diaMes;
    }

    public void setDiaMes(Date aDiaMes) {
        diaMes = aDiaMes;
    }
}
