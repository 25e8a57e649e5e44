/*
 * Hands out successive pages of dates, walking backwards one day at a time from a start date, and
 * records each page in the order it was issued. configurarControle sets the page size, the page
 * limit, the start date and whether only the current month is allowed. It must run before paging
 * with somenteMesAtual on, because that path needs the calendars it creates.
 * getProximosDiasParaBusca produces and stores the next page, and isNumeroMaximoDePaginas reports
 * when the recorded page count equals the limit.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util;

import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotorControleDiasExibidos {

    private int numeroDeDiasPorPagina;

    private int numeroMaximoDePaginas;

    private Map<Integer, List<Date>> paginas = new HashMap<Integer, List<Date>>();

    private boolean somenteMesAtual;

    /**
     * Cursor date, moved back one day for each date added. configurarControle stores the caller's
     * Calendar object itself, so paging also changes that object.
     */
    private Calendar controleData;

    private Calendar calendarMesAtual;
    private Calendar calendarDaPaginaAual;

    public PromotorControleDiasExibidos() {
        this.numeroDeDiasPorPagina  = 5;
        this.numeroMaximoDePaginas  = 6;
        this.somenteMesAtual        = false;
        this.controleData           = new GregorianCalendar();
        this.calendarMesAtual       = null;
        this.calendarDaPaginaAual   = null;

    }

    public void configurarControle(int numeroDeDiasPorPagina, int numeroDePaginas, Calendar dataInicialDaPaginacao, boolean somenteMesAtual) {
        this.somenteMesAtual = somenteMesAtual;
        this.numeroMaximoDePaginas = numeroDePaginas;
        this.numeroDeDiasPorPagina = numeroDeDiasPorPagina;
        this.paginas = new HashMap<Integer, List<Date>>();
        this.controleData = dataInicialDaPaginacao;
        this.calendarMesAtual     = GregorianCalendar.getInstance();
        this.calendarDaPaginaAual = GregorianCalendar.getInstance();
    }

    public List<Date> getProximosDiasParaBusca() {
        ArrayList<Date> novosDiasParaBusca = getNovaPagina();
        // Keys run 0, 1, 2 and so on in issue order, because each key is the map size before
        // insertion.
        paginas.put(paginas.size(), novosDiasParaBusca);
        return novosDiasParaBusca;
    }

    private ArrayList<Date> getNovaPagina() {
        ArrayList<Date> novosDiasParaBusca = new ArrayList<Date>(numeroDeDiasPorPagina);

        // Once the cursor leaves the current month it stops moving back, so the remaining
        // iterations add nothing and the page ends short or empty.
        if (this.isSomenteMesAtual()) {
            for (int i = 0; i<numeroDeDiasPorPagina;i++) {
                if(isMesAtual(this.controleData.getTime())) {

                    //noinspection ConstantConditions
                    novosDiasParaBusca.add(DateUtil.corrigeHorario(this.controleData.getTime()));
                    this.controleData.add(Calendar.DAY_OF_MONTH, -1);

                }
            }
        } else {
            // Without the month limit every page holds exactly numeroDeDiasPorPagina dates; for
            // example, with 5 per page starting on the 10th, the first page spans the 10th down to
            // the 6th and the next starts at the 5th.
            for (int i = 0; i < numeroDeDiasPorPagina; i++) {

                //noinspection ConstantConditions
                novosDiasParaBusca.add(DateUtil.corrigeHorario(this.controleData.getTime()));
                this.controleData.add(Calendar.DAY_OF_MONTH, -1);

            }
        }

        return novosDiasParaBusca;
    }

    /**
     * Compares only the month field of today and the given date, reusing the two calendars set up
     * by configurarControle.
     */
    private boolean isMesAtual(Date time) {
        Date timeAtual = DateUtil.newDate();
        calendarMesAtual.setTime(timeAtual);
        calendarDaPaginaAual.setTime(time);
        int mesAtual    = calendarMesAtual.get(Calendar.MONTH);
        int mesDaPagina = calendarDaPaginaAual.get(Calendar.MONTH);
        return mesAtual == mesDaPagina;
    }

    public int getNumeroMaximoDePaginas() {
        return numeroMaximoDePaginas;
    }

    public void setNumeroMaximoDePaginas(int numeroMaximoDePaginas) {
        this.numeroMaximoDePaginas = numeroMaximoDePaginas;
    }

    public boolean isNumeroMaximoDePaginas() {
        return paginas.size() == numeroMaximoDePaginas;
    }

    public int getNumeroDeDiasPorPagina() {
        return numeroDeDiasPorPagina;
    }

    public void setNumeroDeDiasPorPagina(int numeroDeDiasPorPagina) {
        this.numeroDeDiasPorPagina = numeroDeDiasPorPagina;
    }

    public boolean isSomenteMesAtual() {
        return somenteMesAtual;
    }

    public void setSomenteMesAtual(boolean somenteMesAtual) {
        this.somenteMesAtual = somenteMesAtual;
    }
}
