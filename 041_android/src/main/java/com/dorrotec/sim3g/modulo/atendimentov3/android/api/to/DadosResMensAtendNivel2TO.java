/*
 * Counters for one day's summary entry: client total, service total, an out-of-route service total
 * and the day's total time. The ints read 0 and the time reads null until set.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.to;

/**
 * Objeto de mantem informacoes para das atendimentos mensais nivel 2.
 */

public class DadosResMensAtendNivel2TO {

    private int totalClientes;
    private int totalAtendimentos;
    private int totalAtendFora;
    /**
     * Kept as text, not as a number or duration, so nothing here checks its format or adds values
     * up; the setter's string comes back unchanged.
     */
    private String totalTempoDiario;

    public int getTotalClientes() {
        return totalClientes;
    }

    public void setTotalClientes(int aValue) {
        totalClientes = aValue;
    }

    public int getTotalAtendimentos() {
        return totalAtendimentos;
    }
    public void setTotalAtendimentos(int aValue) {
        totalAtendimentos = aValue;
    }
    public int getTotalAtendFora() {
        return totalAtendFora;
    }
    public void setTotalAtendFora(int aValue) {
        totalAtendFora = aValue;
    }
    public String getTotalTempoDiario() {
        return totalTempoDiario;
    }
    public void setTotalTempoDiario(String aValue) {
        totalTempoDiario = aValue;
    }
}
