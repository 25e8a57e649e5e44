package com.dorrotec.sim3g.modulo.financeiro.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.VwFinanceiroResumo;
import com.dorrotec.sim3g.modulo.financeiro.api.to.VWFinanceiroResumoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Query builder for the View {@link VwFinanceiroResumo}.
 */
public class VWFinanceiroResumoQueryBuilder extends QueryBuilder<VWFinanceiroResumoQueryBuilder> {

    public VWFinanceiroResumoQueryBuilder() {

        super(VwFinanceiroResumo.class, IRestriction.AND);
    }

    public VWFinanceiroResumoQueryBuilder(int groupType) {
        super(VwFinanceiroResumo.class, groupType);
    }

    /**
     * Set the parceiro equality.
     *
     * @param cliente the parceiro
     *
     * @return the query builder.
     *
     * @see ClienteEntity
     */
    public VWFinanceiroResumoQueryBuilder parceiro(Identity<ClienteEntity> cliente) {

        // A null or new cliente still adds a restriction, on "parceiro" with a null value, rather
        // than adding none. So passing null narrows the query instead of leaving parceiro
        // unfiltered.
        if (cliente != null && !cliente.isNew()) {
            group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
        } else
            group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));

        return this;
    }

    /**
     * Set the local equality.
     *
     * @param local the local
     *
     * @return the query builder.
     *
     * @see LocalAggregate
     */
    public VWFinanceiroResumoQueryBuilder local(Identity<LocalAggregate> local) {

        // The same rule applies here: a null or new local adds a null-valued restriction on
        // "local".
        if (local != null && !local.isNew()) {
            group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
        } else
            group.add(new Restriction(IRestriction.IS_NULL, "local", null));

        return this;
    }

    /**
     * Set the side of the Titulo financeiro.
     *
     * @param sglTipoFinanceiro the side of the titulo financeiro
     *
     * @return the query builder.
     *
     */
    public VWFinanceiroResumoQueryBuilder sglTipoFinanceiro(String sglTipoFinanceiro) {

        // Each call adds another restriction to the group, and a null sglTipoFinanceiro is passed
        // through unchanged.
        group.add(new Restriction(IRestriction.EQ, "sglTipoFinanceiro", sglTipoFinanceiro));

        return this;
    }

    /**
     * Set the data vencimento.
     *
     * @param inicio initial date vencimento
     * @param fim final date vencimento
     *
     * @return the query builder.
     *
     */
    public VWFinanceiroResumoQueryBuilder dataVencimento(Date inicio, Date fim) {

        // Each bound is added only when given, so passing null for both dates adds no restriction
        // on dataVencimento.
        if (inicio != null)
            group.add(new Restriction(IRestriction.GE, "dataVencimento", inicio));

        if (fim != null)
            group.add(new Restriction(IRestriction.LE, "dataVencimento", fim));

        return this;
    }

    /**
     * @return the resumo view.
     *
     * @throws WSException on error.
     */
    public List<VWFinanceiroResumoTO> getVWFinanceiroResumoTOList() throws WSException {

        List<VwFinanceiroResumo> resumos = this.getLista();
        List<VWFinanceiroResumoTO> retorno = new ArrayList<>();

        // A null result from getLista yields an empty list, never null.
        if (resumos != null) {
            for (VwFinanceiroResumo resumo : resumos) {
                // A null valor is replaced by DecimalUtils.zero(), so callers always receive a
                // numeric value.
                VWFinanceiroResumoTO to = new VWFinanceiroResumoTO(resumo.getQuantidadedeRegistro(), resumo.getSglTipoFinanceiro(),
                        resumo.getValor() == null? DecimalUtils.zero() : resumo.getValor(), resumo.getDataPosicao(), resumo.getHoraPosicao());
                retorno.add(to);
            }
        }

        return retorno;
    }

}
