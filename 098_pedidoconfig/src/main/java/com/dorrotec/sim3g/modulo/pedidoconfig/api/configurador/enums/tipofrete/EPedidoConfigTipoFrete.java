/*
 * Defines the filter fields of the freight-type level and acts as the entry point for three
 * freight levels. getTabelaVinculoList and getComboTOEntidadeVinculo name LocalTipoFrete,
 * TipoFrete and Frete with ids 1 to 3, and getFiltrosNivel returns the filter list of the matching
 * enum. DESCRICAO uses a text restriction and the idn constants use flag restrictions, while
 * SGLTIPOFRETE builds its own subquery on TipoFrete from the filter's default value. Unlike the
 * other enums it implements no interface, so its addRestriction and addIdnRestriction are plain
 * enum methods.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.tipofrete;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.entrega.EPedidoConfigFrete;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum EPedidoConfigTipoFrete {
    DESCRICAO() {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }
        
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addTextRestriction(query, filtro, "descricao", TipoFrete.class);
        }
    },
    SGLTIPOFRETE() {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        // valorDefault holds one or more sglTipoFrete codes separated by '#'. The TipoFrete ids
        // matching those codes are projected from a subquery and become an IN restriction on
        // idTipoFrete. For example, 'X#Y' splits into two codes, the subquery ORs sglTipoFrete = X
        // with sglTipoFrete = Y, and the outer query keeps rows whose idTipoFrete is among the
        // returned ids.
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            String valorDefault = filtro.getValorDefault();

            final String projection = "idTipoFrete";
            final String fieldIn = "idTipoFrete";
            // A null or empty default adds no restriction, yet the method still reaches the final
            // return true.
            if (StringUtils.isNotEmpty(valorDefault)) {
                if (valorDefault.contains("#")) {
                    //informou que podem ser varios ; vamos então usar o IN
                    String[] sgls = valorDefault.split("#");
                    // OR lets a row match any one of the codes; with AND, no row could equal two
                    // different codes at once.
                    QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(TipoFrete.class, IRestriction.OR);
                    for (String sgl : sgls) {
                        subQuery.fieldEQ("sglTipoFrete", sgl);
                    }
                    // Projecting idTipoFrete makes the subquery return values comparable with
                    // fieldIn on the outer query.
                    subQuery.addProjection(projection);
                    query.in(fieldIn, subQuery);
                } else {
                    // With a single code the subquery is the same, but it is added to the group as
                    // a Restriction built with IN instead of through query.in.
                    QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(TipoFrete.class, IRestriction.AND);
                    // A single code never contains '#', so it is matched whole against
                    // sglTipoFrete.
                    subQuery.fieldEQ("sglTipoFrete", valorDefault);
                    subQuery.addProjection(projection);
                    query.getQueryObject().getGroup().add(new Restriction(IRestriction.IN, fieldIn, subQuery.getQueryObject()));
                }
            }
            return true; //tem restrição
        }

    },
    IDNATIVO() {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }
        @Override
        public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
        }
    },
    IDNPADRAO() {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }
        @Override
        public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
        }
    },
    IDNSOMARFRETE() {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }
        @Override
        public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addIdnRestriction(query, filtro, "idnSomarFrete");
        }
    };

    /**
     * Every constant in this enum overrides this with the flagged four-argument ComboTO, so this
     * base version is not reached by the current constants.
     */
    public ComboTO getComboTO() {
        return new ComboTO(this.ordinal(), this.name());
    }

    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }
    
    public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }

    /**
     * This is not an override, since the enum implements no interface. It matches a field name to
     * a constant while ignoring case.
     */
    public boolean equalsIgnoreCase(String fieldName) {
        return this.name().equalsIgnoreCase(fieldName);
    }
    
    /**
     * Because every constant returns the flagged ComboTO, each entry in this list carries both
     * flags set and its ordinal as the id.
     */
    public static List<ComboTO> getFiltroDiretoList() {
        List<ComboTO> retorno = new ArrayList<>();
        for (EPedidoConfigTipoFrete e : values()) {
            retorno.add(e.getComboTO());
        }
        return retorno;
    }

    public static List<ComboTO> getTabelaVinculoList() {
        List<ComboTO> retorno = new ArrayList<>();
        retorno.add(new ComboTO(1L, "LocalTipoFrete"));
        retorno.add(new ComboTO(2L, "TipoFrete"));
        retorno.add(new ComboTO(3L, "Frete"));
        return retorno;
    }

    /**
     * The ids match getTabelaVinculoList. Any other name yields null, and a null name throws
     * NullPointerException.
     */
    public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
        return nomeEntidadeVinculo.equalsIgnoreCase("LocalTipoFrete")
               ? new ComboTO(1L, "LocalTipoFrete") : nomeEntidadeVinculo.equalsIgnoreCase("TipoFrete")
               ? new ComboTO(2L, "TipoFrete") : nomeEntidadeVinculo.equalsIgnoreCase("Frete")
               ? new ComboTO(3L, "Frete") : null; 
    }

    /**
     * Chained conditionals pick the level's enum by case-insensitive name. An unknown name gives a
     * new empty list, and a null name throws NullPointerException.
     */
    public static List<ComboTO> getFiltrosNivel(String nivel) {
        return nivel.equalsIgnoreCase("LocalTipoFrete") ? EPedidoConfigLocalTipoFrete.getFiltroDiretoList()
               : nivel.equalsIgnoreCase("TipoFrete") ? EPedidoConfigTipoFrete.getFiltroDiretoList()
               : nivel.equalsIgnoreCase("Frete") ? EPedidoConfigFrete.getFiltroDiretoList()
               : new ArrayList<>();
    }    
}
