/*
 * Plain holder for a column name, its type text and two numeric ids that read 0 until set. Nothing
 * here checks that the ids refer to existing records.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

public class IndicadorColunaTO {

    private String coluna;
    private String tipo;
    private long idIndicadorColuna;
    private long idIndicador;

    public String getColuna() {
        return coluna;
    }

    public void setColuna(String coluna) {
        this.coluna = coluna;
    }

    public long getIdIndicadorColuna() {
        return idIndicadorColuna;
    }

    public void setIdIndicadorColuna(long idIndicadorColuna) {
        this.idIndicadorColuna = idIndicadorColuna;
    }

    public long getIdIndicador() {
        return idIndicador;
    }

    public void setIdIndicador(long idIndicador) {
        this.idIndicador = idIndicador;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
