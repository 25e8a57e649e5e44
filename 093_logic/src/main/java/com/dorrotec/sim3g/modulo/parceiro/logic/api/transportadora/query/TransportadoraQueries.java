/*
 * Maps a named search mode to the query object used to find transportadoras. Each constant
 * overrides createQueryObject and reads only the argument it needs: TUDO ignores all three,
 * PARCEIRO needs the cliente, LOCAL the local and FILIAL the filial. contains checks a text
 * against the constant names, so a caller can test a string before turning it into a constant.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.query;

import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraQueryBuilder;

import org.apache.commons.lang.Validate;

public enum TransportadoraQueries {

    TUDO {

        @Override
        public QueryObject createQueryObject(final Identity<ClienteEntity> cliente, final Identity<FilialEntity> filial,
                                             final Identity<LocalAggregate> local) {
            // Only the active-record restriction is added, so every active transportadora matches
            // whatever cliente, filial or local is passed.
            final TransportadoraQueryBuilder query = new TransportadoraQueryBuilder(IRestriction.AND);
            query.somenteAtivos();
            return query.getQueryObject();
        }
    },
    PARCEIRO {

        @Override
        public QueryObject createQueryObject(final Identity<ClienteEntity> cliente, final Identity<FilialEntity> filial,
                                             final Identity<LocalAggregate> local) {
            // Validate.notNull throws IllegalArgumentException with this message, so a missing
            // cliente fails before any builder is created.
            Validate.notNull(cliente, "Cliente informado para a pesquisa de Parceiro não pode ser null.");
            final TransportadoraQueryBuilder query = TransportadoraQueryBuilder.and();
            query.parceiro(cliente);
            return query.getQueryObject();
        }
    },
    LOCAL {

        @Override
        public QueryObject createQueryObject(final Identity<ClienteEntity> cliente, final Identity<FilialEntity> filial,
                                             final Identity<LocalAggregate> local) {
            // Stays null when no local is given, so callers must handle a null query object rather
            // than an empty filter.
            QueryObject queryObject = null;
            if (local != null) {
                final TransportadoraQueryBuilder query = TransportadoraQueryBuilder.and();
                query.local(local);
                queryObject = query.getQueryObject();
            }
            return queryObject;
        }
    },
    FILIAL {

        @Override
        public QueryObject createQueryObject(final Identity<ClienteEntity> cliente, final Identity<FilialEntity> filial,
                                             final Identity<LocalAggregate> local) {
            // Same null contract as LOCAL: without a filial the method returns null.
            QueryObject queryObject = null;
            if (filial != null) {
                final TransportadoraQueryBuilder query = TransportadoraQueryBuilder.and();
                query.filial(filial);
                queryObject = query.getQueryObject();
            }
            return queryObject;
        }
    };

    public abstract QueryObject createQueryObject(Identity<ClienteEntity> cliente, Identity<FilialEntity> filial,
                                                  Identity<LocalAggregate> local);

    /**
     * Exact, case-sensitive match against the constant names: contains("FILIAL") is true and
     * contains("filial") is false. A null parametro gives false because name().equals(null) is
     * false.
     */
    public static boolean contains(final String parametro) {
        boolean contem = false;
        for (final TransportadoraQueries c : values()) {
            if (c.name().equals(parametro)) {
                contem = true;
                break;
            }
        }
        return contem;
    }
}
