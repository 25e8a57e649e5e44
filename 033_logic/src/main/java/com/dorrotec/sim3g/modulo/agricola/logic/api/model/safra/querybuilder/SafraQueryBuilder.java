/*
 * Assembles Safra queries by adding restrictions to the inherited group, combined according to the
 * group type passed to the constructor. Each filter method ignores a null argument and returns the
 * builder for chaining. The nested SafraQueris helper applies description, validity date, closed
 * flag, closing date and active flag to one builder in that order.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Date;

public class SafraQueryBuilder extends QueryBuilder<SafraQueryBuilder> {

    public SafraQueryBuilder(int groupType) {
        super(Safra.class, groupType);
    }

    public SafraQueryBuilder() {
        // Same as passing AND as the group type.
        super(Safra.class, IRestriction.AND);
    }

    public SafraQueryBuilder idnEncerrada(Boolean encerrada) {
        if (encerrada != null) {
            // The closed flag is compared as a byte, so true matches 1 and false matches 0.
            group.add(new Restriction(IRestriction.EQ, "idnSafraEncerrada", encerrada ? (byte) 1 : (byte) 0));
        }

        return this;
    }

    public SafraQueryBuilder vigente(Date vigencia) {
        if (vigencia != null) {
            // Both bounds are inclusive: a season whose dataInicio or dataFim equals the given
            // value still matches.
            this.group.add(new Restriction(IRestriction.LE, "dataInicio", vigencia));
            this.group.add(new Restriction(IRestriction.GE, "dataFim", vigencia));
        }

        return this;
    }

    public SafraQueryBuilder validarDataEncerramento(Date dataEncerrado) {
        if (dataEncerrado != null) {
            // Keeps only seasons whose closing date is on or after the given value.
            this.group.add(new Restriction(IRestriction.GE, "dataEncerramento", dataEncerrado));
        }
        return this;
    }

    public static class SafraQueris {

        public static SafraQueryBuilder safra(Date dataVigencia, String descricao, Boolean idnAtivo, Boolean iniciaCom, Boolean idnEncerrado) {
            // Passing null as the closing date means no dataEncerramento restriction is added.
            return safra(dataVigencia, descricao, idnAtivo, iniciaCom, idnEncerrado, null);
        }

        public static SafraQueryBuilder safra(Date dataVigencia, String descricao, Boolean idnAtivo, Boolean iniciaCom, Boolean idnEncerrado, Date dataEncerrado) {
            SafraQueryBuilder query = new SafraQueryBuilder();

            query.descricao(descricao, iniciaCom);
            query.vigente(dataVigencia);
            query.idnEncerrada(idnEncerrado);

            if (dataEncerrado != null) {
                query.validarDataEncerramento(dataEncerrado);
            }

            if (idnAtivo != null) {
                // The Boolean becomes byte 1 or 0 to match the numeric active indicator.
                query.idnAtivo((byte) (idnAtivo ? 1 : 0));
            }

            return query;
        }
    }

}
