/*
 * Builds restrictions over RegistroPonto records. The static and() and or() factories choose how
 * the group combines, and add() nests another builder's group. None of the filter methods check
 * their arguments, so each call appends its restriction whatever it is given. semJustificativa and
 * somenteJustificativas each set two restrictions at once, on tipoJustificativaPonto and
 * idnAusencia.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;

import java.util.Date;

public class RegistroPontoQueryBuilder extends QueryBuilder<RegistroPontoQueryBuilder> {

    public RegistroPontoQueryBuilder(int groupType) {
        super(RegistroPonto.class, groupType);
    }

    public static RegistroPontoQueryBuilder and() {
        return new RegistroPontoQueryBuilder(IRestriction.AND);
    }

    public static RegistroPontoQueryBuilder or() {
        return new RegistroPontoQueryBuilder(IRestriction.OR);
    }

    /**
     * Nests the other builder's whole group as a single element. For example, or() with two
     * horaRegistro filters, added to and().usuario(5), matches user 5 at either hour.
     */
    public RegistroPontoQueryBuilder add(RegistroPontoQueryBuilder query) {
        group.add(query.group);
        return this;
    }

    public RegistroPontoQueryBuilder registroPonto(long idRegistroPonto) {
        group.add(new Restriction(IRestriction.EQ, "idRegistroPonto", idRegistroPonto));
        return this;
    }
    
    public RegistroPontoQueryBuilder periodo(Date dataInicial, Date dataFinal) {
        // GE and LE make both ends inclusive, so records dated exactly dataInicial or dataFinal
        // are kept.
        group.add(new Restriction(IRestriction.GE, "dataRegistro", dataInicial));
        group.add(new Restriction(IRestriction.LE, "dataRegistro", dataFinal));
        return this;
    }
    
    /**
     * Sets only the lower bound that periodo sets; no upper limit is added.
     */
    public RegistroPontoQueryBuilder aPartirDe(Date dataInicial) {
        group.add(new Restriction(IRestriction.GE, "dataRegistro", dataInicial));
        return this;
    }
    
    /**
     * The hour is compared as a String by equality, so its text format must match the stored value
     * exactly.
     */
    public RegistroPontoQueryBuilder horaRegistro(String hora) {
        group.add(new Restriction(IRestriction.EQ, "horaRegistro", hora));
        return this;
    }

    public RegistroPontoQueryBuilder horaInicioAusencia(String horaInicioAusencia) {
        group.add(new Restriction(IRestriction.EQ, "horaInicioAusencia", horaInicioAusencia));

        return this;
    }

    public RegistroPontoQueryBuilder horaFimAusencia(String horaFimAusencia) {
        group.add(new Restriction(IRestriction.EQ, "horaFimAusencia", horaFimAusencia));

        return this;
    }    
    
    public RegistroPontoQueryBuilder tipoJustificativaPonto(int idTipoJustificativaPonto) {
        group.add(new Restriction(IRestriction.EQ, "tipoJustificativaPonto.idTipoJustificativaPonto", idTipoJustificativaPonto));

        return this;
    }       

    /**
     * semJustificativa and somenteJustificativas set this flag themselves, so calling this as well
     * adds a second idnAusencia restriction.
     */
    public RegistroPontoQueryBuilder idnAusencia(byte idnAusencia) {
        group.add(new Restriction(IRestriction.EQ, "idnAusencia", idnAusencia));
        
        return this;
    }
    
    public RegistroPontoQueryBuilder dataRegistro(Date data) {
        group.add(new Restriction(IRestriction.EQ, "dataRegistro", data));

        return this;
    }     
    
    public RegistroPontoQueryBuilder usuario(long usuario) {
        group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
        return this;
    }

    /**
     * Mirror of somenteJustificativas: IS_NULL with a null tipoJustificativaPonto, plus idnAusencia
     * 0.
     */
    public RegistroPontoQueryBuilder semJustificativa() {
        // Calling both this and somenteJustificativas on an AND builder adds contradictory
        // restrictions (IS_NULL and IS_NOT_NULL on the same field, idnAusencia 0 and 1), which no
        // row can satisfy.
        group.add(new Restriction(IRestriction.IS_NULL, "tipoJustificativaPonto", null));
        group.add(new Restriction(IRestriction.EQ, "idnAusencia", (byte) 0));
        
        return this;
    }    
    
    /**
     * IS_NOT_NULL on tipoJustificativaPonto with null, and idnAusencia 1, the opposite of
     * semJustificativa.
     */
    public RegistroPontoQueryBuilder somenteJustificativas() {
        group.add(new Restriction(IRestriction.IS_NOT_NULL, "tipoJustificativaPonto", null));   
        group.add(new Restriction(IRestriction.EQ, "idnAusencia", (byte) 1));
        
        return this;
    }    
    
}
