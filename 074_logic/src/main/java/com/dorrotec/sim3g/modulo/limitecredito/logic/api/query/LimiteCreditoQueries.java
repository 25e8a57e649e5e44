/*
 * Builds QueryObject searches for LimiteCredito records, with one enum constant per combination of
 * parceiro, local, filial, usuario and segmento filters. Each constant implements the same four
 * methods. isDadosValidos lets a caller check the identities the constant needs. The five-identity
 * createQuery rejects a null required identity and filters on the current date. The seven-argument
 * overload adds a tipo limite de crédito and takes the date from the caller. The raw-id overload
 * treats every id as optional. Every path gets a LimiteCreditoQueryBuilder from the statically
 * imported and(), chains filters onto it and returns getQueryObject(); no constant holds state.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.query;

import static com.dorrotec.model.api.util.ModelUtil.isNotEmptyAndNotNew;
import static com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueryBuilder.and;

import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.tipolimitecredito.TipoLimiteCreditoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

import org.apache.commons.lang.Validate;

/**
 * A caller picks a constant and calls the overload that matches the data it holds. A constant's
 * required identities are written out in each of its own method bodies. Changing one constant's
 * criteria therefore means editing all four of its methods together, so that isDadosValidos and
 * the Validate.notNull checks keep naming the same identities.
 */
public enum LimiteCreditoQueries {
    /**
     * Filters on parceiro alone; usuario, local, filial and segmento are accepted but not read, so
     * any value for them, null included, has no effect.
     */
    PARC {
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            // Validate.notNull throws IllegalArgumentException with this message, raised before
            // parceiro.longValue() below could fail on null.
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            // The builder is obtained only after every check has passed, so a rejected call never
            // touches it.
            final LimiteCreditoQueryBuilder query = and();
            // The validity date is the instant of the call; only parceiro's numeric id reaches the
            // builder, not the Identity object.
            query.vigencia(new Date()).parceiro(parceiro.longValue());
            return query.getQueryObject();
        }

        // Same filters as the five-argument form plus a required tipo limite de crédito, with the
        // validity date supplied by the caller instead of the clock.
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento,
                final Identity<TipoLimiteCreditoEntity> tipoLimiteCredito, final Date vigencia) {
            // Both checks run before any filter is added; when both arguments are null, the
            // parceiro message is the one reported.
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(tipoLimiteCredito, "Tipo limite de crédito informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            // vigencia is handed to the builder as given, while tipoLimiteCredito is passed as an
            // Identity rather than reduced to a long like parceiro.
            query.vigencia(vigencia).parceiro(parceiro.longValue()).tipoLimiteCredito(tipoLimiteCredito);
            return query.getQueryObject();
        }

        // Lets a caller test the required identity up front instead of catching
        // IllegalArgumentException from createQuery.
        @Override
        public boolean isDadosValidos(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                       final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            // Checks only parceiro, the single identity that both PARC createQuery forms validate.
            return isNotEmptyAndNotNew(parceiro);
        }

        // Raw-id form: only idCliente is read, and both null and 0 mean no parceiro filter.
        // Example: createQuery(0L, 5L, 9L, null, 2L, null) yields a query restricted only by
        // today's validity.
        @Override
        public QueryObject createQuery(Long idCliente, Long idLocal, Long idFilial,
                Long idSegmento, Long idUsuario, Long idProfissional) {
            final LimiteCreditoQueryBuilder query = and();
            // The null test must come first, because idCliente.equals on a null reference would
            // throw NullPointerException; 0L is boxed to Long, so a boxed zero matches.
            if (idCliente != null && !idCliente.equals(0L)) {
                query.parceiro(idCliente);
            }
            // Unlike the Identity forms, the validity filter is added after the optional filters,
            // and its date comes from DateUtil.newDate() rather than new Date().
            query.vigencia(DateUtil.newDate());
            return query.getQueryObject();
        }
    },
    /**
     * Requires parceiro and filial; the filial's id is applied through the localFilial filter.
     */
    PAFI {
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            // Checks run in this order, so the parceiro message wins when both parceiro and filial
            // are null.
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(filial, "LocalFilial informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            query.vigencia(new Date()).parceiro(parceiro.longValue()).localFilial(filial.longValue());
            return query.getQueryObject();
        }

        // Seven-argument form: three null checks, then the five-argument chain with
        // tipoLimiteCredito appended and the caller's validity date.
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento,
                final Identity<TipoLimiteCreditoEntity> tipoLimiteCredito, final Date vigencia) {
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(filial, "LocalFilial informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(tipoLimiteCredito, "Tipo limite de crédito informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            query.vigencia(vigencia).parceiro(parceiro.longValue()).localFilial(filial.longValue()).tipoLimiteCredito(tipoLimiteCredito);
            return query.getQueryObject();
        }

        @Override
        public boolean isDadosValidos(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                       final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            // Checks the same pair, parceiro and filial, that both PAFI createQuery methods
            // require.
            return isNotEmptyAndNotNew(parceiro, filial);
        }

        // Example: idCliente 15 with idFilial 0 skips localFilial and yields parceiro(15) plus
        // today's validity. idFilial 7 with idCliente null yields localFilial(7) with no parceiro
        // restriction.
        @Override
        public QueryObject createQuery(Long idCliente, Long idLocal, Long idFilial,
                Long idSegmento, Long idUsuario, Long idProfissional) {
            final LimiteCreditoQueryBuilder query = and();
            if (idFilial != null && !idFilial.equals(0L)) {
                query.localFilial(idFilial);
            }
            if (idCliente != null && !idCliente.equals(0L)) {
                query.parceiro(idCliente);
            }
            query.vigencia(DateUtil.newDate());
            return query.getQueryObject();
        }
    },
    /**
     * Requires parceiro and usuario; local, filial and segmento are ignored.
     */
    PAUS {
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(usuario, "Usuario informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            // usuario is reduced to its long id, in the same way as parceiro.
            query.vigencia(new Date()).parceiro(parceiro.longValue()).usuario(usuario.longValue());
            return query.getQueryObject();
        }

        // tipoLimiteCredito is validated last, after parceiro and usuario, so its message appears
        // only when those two are present.
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento,
                final Identity<TipoLimiteCreditoEntity> tipoLimiteCredito, final Date vigencia) {
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(usuario, "Usuario informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(tipoLimiteCredito, "Tipo limite de crédito informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            query.vigencia(vigencia).parceiro(parceiro.longValue()).usuario(usuario.longValue()).tipoLimiteCredito(tipoLimiteCredito);
            return query.getQueryObject();
        }

        @Override
        public boolean isDadosValidos(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                       final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            // Mirrors the null checks of both PAUS createQuery forms: parceiro and usuario.
            return isNotEmptyAndNotNew(parceiro, usuario);
        }

        @Override
        public QueryObject createQuery(Long idCliente, Long idLocal, Long idFilial,
                Long idSegmento, Long idUsuario, Long idProfissional) {
            final LimiteCreditoQueryBuilder query = and();
            // The usuario filter is added only for a non-null, non-zero idUsuario, so a call
            // without a usuario id still yields a parceiro-and-date query.
            if (idUsuario != null && !idUsuario.equals(0L)) {
                query.usuario(idUsuario);
            }
            if (idCliente != null && !idCliente.equals(0L)) {
                query.parceiro(idCliente);
            }
            query.vigencia(DateUtil.newDate());
            return query.getQueryObject();
        }
    },
    /**
     * Combines the PAFI and PAUS criteria: in the Identity forms, parceiro, filial and usuario are
     * all required.
     */
    PFUS {
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(filial, "LocalFilial informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(usuario, "Usuario informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            query.vigencia(new Date()).parceiro(parceiro.longValue()).localFilial(filial.longValue()).usuario(usuario.longValue());
            return query.getQueryObject();
        }

        // All four checks run before the builder is obtained, so no filter is added unless every
        // argument checked here is non-null.
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento,
                final Identity<TipoLimiteCreditoEntity> tipoLimiteCredito, final Date vigencia) {
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(filial, "LocalFilial informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(usuario, "Usuario informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(tipoLimiteCredito, "Tipo limite de crédito informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            query.vigencia(vigencia).parceiro(parceiro.longValue()).localFilial(filial.longValue()).usuario(usuario.longValue())
                    .tipoLimiteCredito(tipoLimiteCredito);
            return query.getQueryObject();
        }

        @Override
        public boolean isDadosValidos(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                       final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            // Checks all three identities that the PFUS createQuery forms require.
            return isNotEmptyAndNotNew(parceiro, filial, usuario);
        }

        // Each of the three ids is tested independently. With all of them null or 0, the result is
        // a query on today's validity only, the same as PARC's raw-id form without a client.
        @Override
        public QueryObject createQuery(Long idCliente, Long idLocal, Long idFilial,
                Long idSegmento, Long idUsuario, Long idProfissional) {
            final LimiteCreditoQueryBuilder query = and();
            if (idFilial != null && !idFilial.equals(0L)) {
                query.localFilial(idFilial);
            }
            if (idUsuario != null && !idUsuario.equals(0L)) {
                query.usuario(idUsuario);
            }
            if (idCliente != null && !idCliente.equals(0L)) {
                query.parceiro(idCliente);
            }
            query.vigencia(DateUtil.newDate());
            return query.getQueryObject();
        }
    },
    /**
     * Requires local and parceiro; usuario, filial and segmento are ignored.
     */
    LOPA {
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            // local is checked before parceiro, so its message is the one reported when both are
            // null.
            Validate.notNull(local, "Local informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            query.vigencia(new Date()).local(local.longValue()).parceiro(parceiro.longValue());
            return query.getQueryObject();
        }

        // Adds the required tipoLimiteCredito to the local-and-parceiro filters and uses the
        // validity date the caller passes.
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento,
                final Identity<TipoLimiteCreditoEntity> tipoLimiteCredito, final Date vigencia) {
            Validate.notNull(local, "Local informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(tipoLimiteCredito, "Tipo limite de crédito informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            query.vigencia(vigencia).local(local.longValue()).parceiro(parceiro.longValue()).tipoLimiteCredito(tipoLimiteCredito);
            return query.getQueryObject();
        }

        @Override
        public boolean isDadosValidos(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                       final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            // Passes local before parceiro, the same order as the null checks in the createQuery
            // forms.
            return isNotEmptyAndNotNew(local, parceiro);
        }

        @Override
        public QueryObject createQuery(Long idCliente, Long idLocal, Long idFilial,
                Long idSegmento, Long idUsuario, Long idProfissional) {
            final LimiteCreditoQueryBuilder query = and();
            // Example: idLocal 3 with idCliente 0 yields local(3) plus today's validity, with no
            // parceiro filter.
            if (idLocal != null && !idLocal.equals(0L)) {
                query.local(idLocal);
            }
            if (idCliente != null && !idCliente.equals(0L)) {
                query.parceiro(idCliente);
            }
            query.vigencia(DateUtil.newDate());
            return query.getQueryObject();
        }
    },
    /**
     * Requires local, parceiro and filial; usuario and segmento are ignored.
     */
    LPFI {
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            Validate.notNull(local, "Local informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(filial, "LocalFilial informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            // filial is reduced to its long id and sent to localFilial, the same filter PAFI uses.
            query.vigencia(new Date()).local(local.longValue()).parceiro(parceiro.longValue()).localFilial(filial.longValue());
            return query.getQueryObject();
        }

        // Four null checks, then the five-argument chain with tipoLimiteCredito appended and the
        // validity date taken from the caller.
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento,
                final Identity<TipoLimiteCreditoEntity> tipoLimiteCredito, final Date vigencia) {
            Validate.notNull(local, "Local informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(filial, "LocalFilial informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(tipoLimiteCredito, "Tipo limite de crédito informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            query.vigencia(vigencia).local(local.longValue()).parceiro(parceiro.longValue()).localFilial(filial.longValue())
                    .tipoLimiteCredito(tipoLimiteCredito);
            return query.getQueryObject();
        }

        @Override
        public boolean isDadosValidos(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                       final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            // Covers exactly the three identities that LPFI's createQuery forms reject when null.
            return isNotEmptyAndNotNew(local, parceiro, filial);
        }

        @Override
        public QueryObject createQuery(Long idCliente, Long idLocal, Long idFilial,
                Long idSegmento, Long idUsuario, Long idProfissional) {
            final LimiteCreditoQueryBuilder query = and();
            // Optional filters are added in the order local, filial, parceiro, followed by the
            // validity date; a zero id is treated like null.
            if (idLocal != null && !idLocal.equals(0L)) {
                query.local(idLocal);
            }
            if (idFilial != null && !idFilial.equals(0L)) {
                query.localFilial(idFilial);
            }
            if (idCliente != null && !idCliente.equals(0L)) {
                query.parceiro(idCliente);
            }
            query.vigencia(DateUtil.newDate());
            return query.getQueryObject();
        }
    },
    /**
     * Requires local, parceiro and usuario; filial and segmento are ignored.
     */
    LPUS {
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            Validate.notNull(local, "Local informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(usuario, "Usuario informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            // All three identities are reduced to long ids before reaching the builder.
            query.vigencia(new Date()).local(local.longValue()).parceiro(parceiro.longValue()).usuario(usuario.longValue());
            return query.getQueryObject();
        }

        // tipoLimiteCredito is validated after the three identities, and the validity date is used
        // exactly as the caller passes it.
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento,
                final Identity<TipoLimiteCreditoEntity> tipoLimiteCredito, final Date vigencia) {
            Validate.notNull(local, "Local informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(usuario, "Usuario informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(tipoLimiteCredito, "Tipo limite de crédito informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            query.vigencia(vigencia).local(local.longValue()).parceiro(parceiro.longValue()).usuario(usuario.longValue())
                    .tipoLimiteCredito(tipoLimiteCredito);
            return query.getQueryObject();
        }

        @Override
        public boolean isDadosValidos(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                       final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            // Checks local, parceiro and usuario, matching the LPUS null checks.
            return isNotEmptyAndNotNew(local, parceiro, usuario);
        }

        @Override
        public QueryObject createQuery(Long idCliente, Long idLocal, Long idFilial,
                Long idSegmento, Long idUsuario, Long idProfissional) {
            final LimiteCreditoQueryBuilder query = and();
            // Example: idLocal 4, idUsuario null and idCliente 11 yield local(4), parceiro(11) and
            // today's validity, with no usuario filter.
            if (idLocal != null && !idLocal.equals(0L)) {
                query.local(idLocal);
            }
            if (idUsuario != null && !idUsuario.equals(0L)) {
                query.usuario(idUsuario);
            }
            if (idCliente != null && !idCliente.equals(0L)) {
                query.parceiro(idCliente);
            }
            query.vigencia(DateUtil.newDate());
            return query.getQueryObject();
        }
    },
    /**
     * Requires four identities, local, parceiro, filial and usuario, the most of any constant;
     * only segmento is ignored.
     */
    LPFU {
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            Validate.notNull(local, "Local informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(filial, "LocalFilial informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(usuario, "Usuario informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            // One chain adds all four id filters after the current-date validity.
            query.vigencia(new Date()).local(local.longValue()).parceiro(parceiro.longValue()).localFilial(filial.longValue())
                    .usuario(usuario.longValue());
            return query.getQueryObject();
        }

        // Five null checks in total, with tipoLimiteCredito last, before the same chain plus
        // tipoLimiteCredito and the caller's date.
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento,
                final Identity<TipoLimiteCreditoEntity> tipoLimiteCredito, final Date vigencia) {
            Validate.notNull(local, "Local informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(filial, "LocalFilial informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(usuario, "Usuario informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(tipoLimiteCredito, "Tipo limite de crédito informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            query.vigencia(vigencia).local(local.longValue()).parceiro(parceiro.longValue()).localFilial(filial.longValue())
                    .usuario(usuario.longValue()).tipoLimiteCredito(tipoLimiteCredito);
            return query.getQueryObject();
        }

        @Override
        public boolean isDadosValidos(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                       final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            // Checks all four identities that LPFU's createQuery forms require.
            return isNotEmptyAndNotNew(local, parceiro, filial, usuario);
        }

        @Override
        public QueryObject createQuery(Long idCliente, Long idLocal, Long idFilial,
                Long idSegmento, Long idUsuario, Long idProfissional) {
            final LimiteCreditoQueryBuilder query = and();
            if (idLocal != null && !idLocal.equals(0L)) {
                query.local(idLocal);
            }
            if (idFilial != null && !idFilial.equals(0L)) {
                query.localFilial(idFilial);
            }
            if (idUsuario != null && !idUsuario.equals(0L)) {
                query.usuario(idUsuario);
            }
            if (idCliente != null && !idCliente.equals(0L)) {
                query.parceiro(idCliente);
            }
            // Even when all four ids are null or 0, the validity filter is still added, so a
            // raw-id query always restricts by date.
            query.vigencia(DateUtil.newDate());
            return query.getQueryObject();
        }
    },
    /**
     * The only constant that filters on segmento. It also requires local and parceiro, while
     * usuario and filial are ignored.
     */
    SEPL {
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            Validate.notNull(local, "Local informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(segmento, "Segmento informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            // segmento is passed to the builder as an Identity rather than through longValue(),
            // unlike local and parceiro.
            query.vigencia(new Date()).local(local.longValue()).parceiro(parceiro.longValue()).segmento(segmento);
            return query.getQueryObject();
        }

        // Adds the required tipoLimiteCredito to the segmento, local and parceiro filters and uses
        // the caller's validity date.
        @Override
        public QueryObject createQuery(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento,
                final Identity<TipoLimiteCreditoEntity> tipoLimiteCredito, final Date vigencia) {
            Validate.notNull(local, "Local informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(parceiro, "Parceiro informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(segmento, "Segmento informado para a pesquisa de LimiteCredito não pode ser null.");
            Validate.notNull(tipoLimiteCredito, "Tipo limite de crédito informado para a pesquisa de LimiteCredito não pode ser null.");
            final LimiteCreditoQueryBuilder query = and();
            query.vigencia(vigencia).local(local.longValue()).parceiro(parceiro.longValue()).segmento(segmento)
                    .tipoLimiteCredito(tipoLimiteCredito);
            return query.getQueryObject();
        }

        @Override
        public boolean isDadosValidos(final Identity<UsuarioEntity> usuario, final Identity<ClienteEntity> parceiro,
                       final Identity<LocalAggregate> local, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento) {
            // Lists segmento first, whereas the createQuery forms check local first; the set of
            // identities checked is the same.
            return isNotEmptyAndNotNew(segmento, parceiro, local);
        }

        @Override
        public QueryObject createQuery(Long idCliente, Long idLocal, Long idFilial,
                Long idSegmento, Long idUsuario, Long idProfissional) {
            final LimiteCreditoQueryBuilder query = and();
            if (idLocal != null && !idLocal.equals(0L)) {
                query.local(idLocal);
            }
            // idSegmento is read only by this constant's raw-id form. Here it reaches segmento as
            // a Long, unlike the Identity forms above.
            if (idSegmento != null && !idSegmento.equals(0L)) {
                query.segmento(idSegmento);
            }
            if (idCliente != null && !idCliente.equals(0L)) {
                query.parceiro(idCliente);
            }
            query.vigencia(DateUtil.newDate());
            return query.getQueryObject();
        }
    };

    /**
     * Five-identity form: each constant rejects its required identities when null and filters on
     * the current date from new Date().
     */
    public abstract QueryObject createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro,
            Identity<LocalAggregate> local, Identity<FilialEntity> filial, Identity<SegmentoEntity> segmento);

    /**
     * Seven-argument form: also requires tipoLimiteCredito and takes the validity date from the
     * caller, so a search can target a date other than today.
     */
    public abstract QueryObject createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro,
            Identity<LocalAggregate> local, Identity<FilialEntity> filial, Identity<SegmentoEntity> segmento,
            final Identity<TipoLimiteCreditoEntity> tipoLimiteCredito, final Date vigencia);

    /**
     * Reports what ModelUtil.isNotEmptyAndNotNew returns for exactly the identities the constant's
     * createQuery methods require; identities the constant ignores are not checked.
     */
    public abstract boolean isDadosValidos(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro,
            Identity<LocalAggregate> local, Identity<FilialEntity> filial, Identity<SegmentoEntity> segmento);
    
     /**
      * Raw-id form: no argument is required, a null or 0L id skips its filter, and the
      * current-date validity filter is always applied.
      */
     public abstract QueryObject createQuery(Long idCliente, Long idLocal, Long idFilial,
                Long idSegmento, Long idUsuario, Long idProfissional);
}
