package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotipocobranca.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoCobranca;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;

import java.util.Date;

/**
 * Classe OperacaoTipoCobrancaQueryBuilder.
 */
public class OperacaoTipoCobrancaQueryBuilder extends QueryBuilder<OperacaoTipoCobrancaQueryBuilder> {

    /**
     * Método Construtor da classe OperacaoTipoCobrancaQueryBuilder.
     */
    public OperacaoTipoCobrancaQueryBuilder() {
        // Uses the same group type as and().
        this(IRestriction.AND);
    }

    /**
     * Método Construtor da classe OperacaoTipoCobrancaQueryBuilder.
     * 
     * @param groupOperator
     */
    public OperacaoTipoCobrancaQueryBuilder(int groupOperator) {
        super(OperacaoTipoCobranca.class, groupOperator);
    }

    /**
     * Método and.
     * 
     * @return the operacao tipo cobranca query builder
     */
    public static OperacaoTipoCobrancaQueryBuilder and() {
        return new OperacaoTipoCobrancaQueryBuilder(IRestriction.AND);
    }

    /**
     * Método or.
     * 
     * @return the operacao tipo cobranca query builder
     */
    public static OperacaoTipoCobrancaQueryBuilder or() {
        return new OperacaoTipoCobrancaQueryBuilder(IRestriction.OR);
    }

    /**
     * Método sglOperacao.
     *
     * @param sglOperacao
     * @return OperacaoTipoCobrancaQueryBuilder
     */
    public OperacaoTipoCobrancaQueryBuilder sglOperacao(final String sglOperacao) {
        this.group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
        return this;
    }

    /**
     * Método tipoCobranca.
     *
     * @param tipoCobranca
     * @return OperacaoTipoCobrancaQueryBuilder
     */
    public OperacaoTipoCobrancaQueryBuilder tipoCobranca(final Identity<TipoCobrancaEntity> tipoCobranca) {
        // A null identity adds a restriction on the tipoCobranca association itself with a null
        // value instead of on its id. Null is therefore a filter, not "no filter".
        if (tipoCobranca == null) {
            this.group.add(new Restriction(IRestriction.IS_NULL, "tipoCobranca", null));
        } else {
            this.group.add(new Restriction(IRestriction.EQ, "tipoCobranca.idTipoCobranca", tipoCobranca.longValue()));
        }
        return this;
    }

    /**
     * Método segmento.
     *
     * @param segmento
     * @return OperacaoTipoCobrancaQueryBuilder
     */
    public OperacaoTipoCobrancaQueryBuilder segmento(final Identity<SegmentoEntity> segmento) {
        // Same rule as tipoCobranca: null adds a null-valued restriction on segmento rather than
        // being skipped.
        if (segmento == null) {
            this.group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
        } else {
            this.group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
        }
        return this;
    }

    /**
     * Método vigenciaOuSemVigencia.
     *
     * @param data
     * @return OperacaoTipoCobrancaQueryBuilder
     */
    public OperacaoTipoCobrancaQueryBuilder vigenciaOuSemVigencia(final Date data) {

        // Accepts rows with either vigencia date restricted as null, or rows whose start and end
        // dates are both compared against data. The date pair sits in its own AND group (as
        // used by and()) inside this OR group (as used by or()).
        RestrictionGroup or = new RestrictionGroup(IRestriction.OR);

        or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
        or.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));

        RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
        and.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
        and.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
        or.add(and);

        // The whole construct is added as a single element, so its alternatives do not mix with
        // this builder's other restrictions.
        this.group.add(or);

        return this;
    }
}
