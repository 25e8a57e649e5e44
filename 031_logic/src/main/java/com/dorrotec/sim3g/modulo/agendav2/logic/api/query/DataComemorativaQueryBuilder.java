/*
 * Builds restriction queries over DataComemorativa records by adding Restriction objects to the
 * inherited group. Whether that group joins them with AND or OR is fixed when the builder is
 * constructed. Each filter method returns the builder so calls can be chained, and restrictions
 * pile up in call order. Most scalar filters skip a null argument and leave that field unfiltered,
 * while descricao, mes, tipo and anoIsNull always add their restriction.
 * listDataComemorativaFeriados adds a holiday flag together with a nested OR group that accepts
 * either yearly-repeating entries or entries whose year falls in the requested range.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.Set;

public class DataComemorativaQueryBuilder extends QueryBuilder<DataComemorativaQueryBuilder> {

    /**
     * Uses group type AND, the same type and() uses.
     */
    public DataComemorativaQueryBuilder() {
        super(DataComemorativa.class, IRestriction.AND);
    }

    /**
     * The restricao value is passed to QueryBuilder as the joining type of the top-level group. On
     * an OR builder, every chained filter becomes an alternative rather than a further condition.
     */
    public DataComemorativaQueryBuilder(int restricao) {
        super(DataComemorativa.class, restricao);
    }
    
    public static DataComemorativaQueryBuilder and(){
        return new DataComemorativaQueryBuilder(IRestriction.AND);
    }
    
    public static DataComemorativaQueryBuilder or(){
        return new DataComemorativaQueryBuilder(IRestriction.OR);
    }

    public DataComemorativaQueryBuilder descricao(final String descricao) {
        // CONTAINS matches a substring of descricao, and the value is added even when it is null,
        // unlike the null-skipping numeric filters below.
        group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
        return this;
    }

    /**
     * Takes a set of month values with IN, as tipo does; there is no null or empty check.
     */
    public DataComemorativaQueryBuilder mes(final Set<Long> idsMes) {
        group.add(new Restriction(IRestriction.IN, "mes", idsMes));
        return this;
    }
    
    public DataComemorativaQueryBuilder tipo(final Set<Long> idsTipo) {
        group.add(new Restriction(IRestriction.IN, "tipoDataComemorativa.idTipoDataComemorativa", idsTipo));
        return this;
    }
    
    /**
     * Only a non-null flag adds an equality restriction, so passing null means the holiday flag is
     * not filtered at all.
     */
    public DataComemorativaQueryBuilder idnFeriado(final Byte idnFeriado) {
        if(idnFeriado != null){
            group.add(new Restriction(IRestriction.EQ, "idnFeriado", idnFeriado));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder idnRepeteTodoAno(final Byte idnRepeteTodoAno) {
        if(idnRepeteTodoAno != null){
            group.add(new Restriction(IRestriction.EQ, "idnRepeteTodoAno", idnRepeteTodoAno));
        }
        return this;
    }
    
    /**
     * GE and LE together give an inclusive range: on an AND builder, diaIgualMaior(10) with
     * diaIgualMenor(20) keeps days 10 through 20. Either bound used alone leaves the other side
     * open.
     */
    public DataComemorativaQueryBuilder diaIgualMaior(final Long dia) {
        if(dia != null){
            group.add(new Restriction(IRestriction.GE, "dia", dia));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder diaIgualMenor(final Long dia) {
        if(dia != null){
            group.add(new Restriction(IRestriction.LE, "dia", dia));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder mesIgualMaior(final Long mes) {
        if(mes != null){
            group.add(new Restriction(IRestriction.GE, "mes", mes));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder mesIgualMenor(final Long mes) {
        if(mes != null){
            group.add(new Restriction(IRestriction.LE, "mes", mes));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder anoIgualMaior(final Long ano) {
        if(ano != null){
            group.add(new Restriction(IRestriction.GE, "ano", ano));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder anoIgualMenor(final Long ano) {
        if(ano != null){
            group.add(new Restriction(IRestriction.LE, "ano", ano));
        }
        return this;
    }
    
    /**
     * Adds idnFeriado = 1 plus one nested group, giving idnFeriado = 1 AND (idnRepeteTodoAno = 1
     * OR (ano >= start year AND ano <= end year)). Only the years of dataInicio and dataFim are
     * used, so the day and month inside the period are not restricted here. For a period that
     * starts and ends in the same year Y, only entries with ano equal to Y or flagged as repeating
     * qualify.
     */
    public DataComemorativaQueryBuilder listDataComemorativaFeriados(final Date dataInicio, final Date dataFim) throws DAOException {
        idnFeriado(new Byte((byte) 1));
        // feriado repetido todo ano OU com ano dentro do periodo
        RestrictionGroup orIdnRepeteTodoAno = new RestrictionGroup(IRestriction.OR);
        orIdnRepeteTodoAno.add(new Restriction(IRestriction.EQ, "idnRepeteTodoAno", new Byte((byte) 1)));
        // Inner AND group keeps both year bounds together as one alternative.
        RestrictionGroup orIdnRepeteTodoAnoT = new RestrictionGroup(IRestriction.AND);
        orIdnRepeteTodoAnoT.add(new Restriction(IRestriction.GE, "ano", new Long(DateUtil.getAno(dataInicio))));
        orIdnRepeteTodoAnoT.add(new Restriction(IRestriction.LE, "ano", new Long(DateUtil.getAno(dataFim))));
        orIdnRepeteTodoAno.add(orIdnRepeteTodoAnoT);
        group.add(orIdnRepeteTodoAno);
        return this;
    }
    
    public DataComemorativaQueryBuilder diaIgual(final Long dia) {
        if(dia != null){
            group.add(new Restriction(IRestriction.EQ, "dia", dia));
        }
        return this;
    }
    
    public DataComemorativaQueryBuilder anoIgual(final Long ano) {
        if(ano != null){
            group.add(new Restriction(IRestriction.EQ, "ano", ano));
        }
        return this;
    }
    
    /**
     * IS_NULL with a null value, the same form TipoDespesaQueryBuilder uses for a null id.
     */
    public DataComemorativaQueryBuilder anoIsNull() {
        // Added without any argument check. On an AND builder, combining it with anoIgual asks for
        // a year that is both missing and equal to a value.
        group.add(new Restriction(IRestriction.IS_NULL, "ano", null));
        return this;
    }
    
    /**
     * Exact-match counterpart of mes(Set): a null month is skipped here, whereas the set version
     * always adds its IN restriction.
     */
    public DataComemorativaQueryBuilder mesIgual(final Long mes) {
        if(mes != null){
            group.add(new Restriction(IRestriction.EQ, "mes", mes));
        }
        return this;
    }
}
