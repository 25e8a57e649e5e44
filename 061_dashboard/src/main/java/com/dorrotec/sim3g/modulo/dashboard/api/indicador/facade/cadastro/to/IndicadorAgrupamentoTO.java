/*
 * Grid row for a grouping column that sorts by ordem, lowest first. toEntity copies the key,
 * order, optional indicator link and column into an entity, and createFrom goes the other way.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class IndicadorAgrupamentoTO extends ASlickGridKey implements Comparable<IndicadorAgrupamentoTO> {
    
    private String coluna;
    private ComboTO indicador;
    private long ordem;
    private String persistido;
    
    @Override
    public IPrimaryKey toEntity() {
        return toEntity(new IndicadorAgrupamento());
    }
    
    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        IndicadorAgrupamento indicadorAgrupamento = (IndicadorAgrupamento)entity;
        indicadorAgrupamento.setPK(this.getId());
        indicadorAgrupamento.setOrdem(ordem);
        // The indicator is linked only through a new Indicador that holds just the primary key
        // taken from the ComboTO.
        if ( this.indicador != null ) {
            Indicador indicador = new Indicador();
            indicador.setPK(this.indicador.getIdLong());
            indicadorAgrupamento.setIndicador(indicador);
        }
        // A null coluna leaves the target entity's column as it was, which matters when updating
        // an existing entity.
        if (coluna != null) {
            indicadorAgrupamento.setColuna(coluna);
        }
        return indicadorAgrupamento;
    }
    
    public IndicadorAgrupamentoTO(){}
    
    public String getColuna() {
        return coluna;
    }

    public void setColuna(String coluna) {
        this.coluna = coluna;
    }

    public ComboTO getIndicador() {
        return indicador;
    }

    public void setIndicador(ComboTO indicador) {
        this.indicador = indicador;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public String getPersistido() {
        return persistido;
    }

    /**
     * Boolean.valueOf gives true only for "true" in any letter case; null, "1" or "yes" all set
     * the inherited flag to false.
     */
    public void setPersistido(String persistido) {
        this.persistido = persistido;
        setIdnPersistido(Boolean.valueOf(persistido));
    }

    @Override
    public int compareTo(IndicadorAgrupamentoTO group) {
        long thisVal = this.ordem;
        long anotherVal = group.ordem;
        return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
    }

    /**
     * Copies only the column, order and id; the indicator and persistido stay null on the result.
     */
    public static IndicadorAgrupamentoTO createFrom(final IndicadorAgrupamento ia) {
        IndicadorAgrupamentoTO to = new IndicadorAgrupamentoTO();
        to.setColuna(ia.getColuna());
        to.setOrdem(ia.getOrdem());
        to.setId(ia.getIdIndicadorAgrupamento());
        return to;
    }
}
