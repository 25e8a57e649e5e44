package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.Set;

/**
 * Builder for DataComemorativa filters. The single-value filters below add nothing when given
 * null, so optional criteria can be chained without checks.
 */
public class DataComemorativaQueryBuilder extends QueryBuilder<DataComemorativaQueryBuilder> {

    /**
     * Uses group mode 1, the same mode and() uses.
     */
    public DataComemorativaQueryBuilder() {
        super(DataComemorativa.class, 1);
    }

    public DataComemorativaQueryBuilder(int restricao) {
        super(DataComemorativa.class, restricao);
    }
    
    public static DataComemorativaQueryBuilder and(){
        return new DataComemorativaQueryBuilder(1);
    }
    
    public static DataComemorativaQueryBuilder or(){
        return new DataComemorativaQueryBuilder(2);
    }

    /**
     * Added even when descricao is null; there is no null guard here, unlike the numeric filters.
     */
    public DataComemorativaQueryBuilder descricao(final String descricao) {
        group.add(new Restriction(5, "descricao", descricao));
        return this;
    }

    /**
     * Takes a set of month values with code 12, as tipo does; there is no null or empty check.
     */
    public DataComemorativaQueryBuilder mes(final Set<Long> idsMes) {
        group.add(new Restriction(12, "mes", idsMes));
        return this;
    }
    
    public DataComemorativaQueryBuilder tipo(final Set<Long> idsTipo) {
        group.add(new Restriction(12, "tipoDataComemorativa.idTipoDataComemorativa", idsTipo));
        return this;
    }
    
    public DataComemorativaQueryBuilder idnFeriado(final Byte idnFeriado) {
        if(idnFeriado != null){
            group.add(new Restriction(3, "idnFeriado", idnFeriado));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder idnRepeteTodoAno(final Byte idnRepeteTodoAno) {
        if(idnRepeteTodoAno != null){
            group.add(new Restriction(3, "idnRepeteTodoAno", idnRepeteTodoAno));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder diaIgualMaior(final Long dia) {
        if(dia != null){
            group.add(new Restriction(8, "dia", dia));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder diaIgualMenor(final Long dia) {
        if(dia != null){
            group.add(new Restriction(10, "dia", dia));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder mesIgualMaior(final Long mes) {
        if(mes != null){
            group.add(new Restriction(8, "mes", mes));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder mesIgualMenor(final Long mes) {
        if(mes != null){
            group.add(new Restriction(10, "mes", mes));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder anoIgualMaior(final Long ano) {
        if(ano != null){
            group.add(new Restriction(8, "ano", ano));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder anoIgualMenor(final Long ano) {
        if(ano != null){
            group.add(new Restriction(10, "ano", ano));
        }
        return this;
    }
    
    /**
     * Only years are compared. A period from mid-year N to mid-year N+1 matches every dated
     * holiday of both years, so day and month are not narrowed here.
     */
    public DataComemorativaQueryBuilder listDataComemorativaFeriados(final Date dataInicio, final Date dataFim) throws DAOException {
        // Added to this builder's own group, so it is joined with the alternative group below by
        // this builder's mode.
        idnFeriado(new Byte((byte) 1));
        // feriado repetido todo ano OU com ano dentro do periodo
        RestrictionGroup orIdnRepeteTodoAno = new RestrictionGroup(2);
        orIdnRepeteTodoAno.add(new Restriction(3, "idnRepeteTodoAno", new Byte((byte) 1)));
        // Inner group in mode 1 keeps both year bounds together as one alternative.
        RestrictionGroup orIdnRepeteTodoAnoT = new RestrictionGroup(1);
        orIdnRepeteTodoAnoT.add(new Restriction(8, "ano", new Long(DateUtil.getAno(dataInicio))));
        orIdnRepeteTodoAnoT.add(new Restriction(10, "ano", new Long(DateUtil.getAno(dataFim))));
        orIdnRepeteTodoAno.add(orIdnRepeteTodoAnoT);
        group.add(orIdnRepeteTodoAno);
        return this;
    }
    
    public DataComemorativaQueryBuilder diaIgual(final Long dia) {
        if(dia != null){
            group.add(new Restriction(3, "dia", dia));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder anoIgual(final Long ano) {
        if(ano != null){
            group.add(new Restriction(3, "ano", ano));
        }
        return this;
    }
    
    /**
     * Code 7 with a null value, the same form TipoDespesaQueryBuilder uses for a null id.
     */
    public DataComemorativaQueryBuilder anoIsNull() {
        group.add(new Restriction(7, "ano", null));
        return this;
    }
    
    public DataComemorativaQueryBuilder mesIgual(final Long mes) {
        if(mes != null){
            group.add(new Restriction(3, "mes", mes));
        }
        return this;
    }
}
