/*
 * Describes the filterable fields of the Local entity for a second configurator context. It has
 * the same seven text, numeric and flag fields as EPedidoConfigLocal but no field that needs the
 * caller's Identity. Each constant supplies a ComboTO and fills the restriction hook that fits its
 * data by delegating to a new QueryRestriction; the base hooks are no-ops returning true. The
 * static methods list the related tables, look one up by name, and route a table name to the
 * matching enum's field list. Here UsuarioFilial and LocalTabelaPreco take the places that
 * UsuarioLocal and LocalSegmento hold in EPedidoConfigLocal.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigLocalTabelaPreco;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuarioFilial;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constant's ordinal becomes its ComboTO id, so the order below fixes the ids, from DESCRICAO
 * at 0 to LIMITESUGERIDO at 6.
 */
public enum EPedidoConfigLocalFiliaVenda implements ITabela {
    DESCRICAO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            // Text restriction on descricao checked against the Local class; OBSERVACAO differs
            // only in the property.
            return new QueryRestriction().addTextRestriction(query, filtro, "descricao", Local.class);
        }
    },
    OBSERVACAO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addTextRestriction(query, filtro, "observacao", Local.class);
        }
    },
    IDNATIVO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
        }
    },
    DIASLIMITECONDPAGAMENTO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addBigDecimalRestriction(query, filtro, "diasLimiteCondPagamento");
        }
    },
    VALORMINIMOPEDIDO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimoPedido");
        }
    },
    PERCENTUALCONTRATO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualContrato");
        }
    },
    LIMITESUGERIDO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addBigDecimalRestriction(query, filtro, "limiteSugerido");
        }
    };

    /**
     * No constant here reaches this form, since all seven override getComboTO with the
     * four-argument constructor.
     */
    public ComboTO getComboTO() {
        return new ComboTO(this.ordinal(), this.name());
    }

    @Override
    public boolean equalsIgnoreCase(String fieldName) {
        return this.name().equalsIgnoreCase(fieldName);
    }

    /**
     * No-op defaults returning true; this enum declares no Identity overload, unlike
     * EPedidoConfigLocal.
     */
    public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }

    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }

    /**
     * Returns every constant in declaration order; unlike EPedidoConfigLocal there is no exclusion
     * parameter.
     */
    public static List<ComboTO> getFiltroDiretoList() {
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        EPedidoConfigLocalFiliaVenda[] values = values();
        for (EPedidoConfigLocalFiliaVenda e : values) {
            retorno.add(e.getComboTO());
        }
        return retorno;
    }

    /**
     * Retorna lista de ComboTOs dos relacionamentos
     */
    public static List<ComboTO> getTabelaVinculoList() {
        // Ids 1 to 7 must match getComboTOEntidadeVinculo and the names tested in getFiltrosNivel;
        // here id 4 is UsuarioFilial and id 7 is LocalTabelaPreco.
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        retorno.add(new ComboTO((long)1, "Local"));
        retorno.add(new ComboTO((long)2, "OperacaoLocal"));
        retorno.add(new ComboTO((long)3, "ParceiroLocal"));
        retorno.add(new ComboTO((long)4, "UsuarioFilial"));
        retorno.add(new ComboTO((long)5, "LocalTipoLocal"));
        retorno.add(new ComboTO((long)6, "LocalFilial"));
        retorno.add(new ComboTO((long)7, "LocalTabelaPreco"));
        return retorno;
    }

    /**
     * Returns a new ComboTO for the name matched ignoring case, null for an unknown name, and
     * throws NullPointerException for a null name.
     */
    public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
        return nomeEntidadeVinculo.equalsIgnoreCase("Local") ? new ComboTO((long) 1, "Local") :
                nomeEntidadeVinculo.equalsIgnoreCase("OperacaoLocal") ? new ComboTO((long) 2, "OperacaoLocal") :
                        nomeEntidadeVinculo.equalsIgnoreCase("ParceiroLocal") ? new ComboTO((long) 3, "ParceiroLocal") :
                                nomeEntidadeVinculo.equalsIgnoreCase("UsuarioFilial") ? new ComboTO((long) 4, "UsuarioFilial") :
                                        nomeEntidadeVinculo.equalsIgnoreCase("LocalTipoLocal") ? new ComboTO((long) 5, "LocalTipoLocal") :
                                                nomeEntidadeVinculo.equalsIgnoreCase("LocalFilial") ? new ComboTO((long) 6, "LocalFilial") :
                                                        nomeEntidadeVinculo.equalsIgnoreCase("LocalTabelaPreco") ? new ComboTO((long) 7, "LocalTabelaPreco") :
                                                                null;
    }    


    /**
     * For "Local" this calls EPedidoConfigLocal.getFiltroDiretoList with no exclusions, so the
     * result includes FILIAL_POR_UF_DO_CLIENTE, which EPedidoConfigLocal.getFiltrosNivel leaves
     * out. "UsuarioFilial" and "LocalTabelaPreco" route to their own enums, and an unmatched name
     * gives a new empty list.
     */
    public static List<ComboTO> getFiltrosNivel(String nivel) {
        return nivel.equalsIgnoreCase("Local") ?
                EPedidoConfigLocal.getFiltroDiretoList() : 
                nivel.equalsIgnoreCase("OperacaoLocal") ? 
                    EPedidoConfigOperacaoLocal.getFiltroDiretoList():
                    nivel.equalsIgnoreCase("ParceiroLocal") ? 
                        EPedidoConfigParceiroLocal.getFiltroDiretoList():
                        nivel.equalsIgnoreCase("UsuarioFilial") ? 
                            EPedidoConfigUsuarioFilial.getFiltroDiretoList():
                            nivel.equalsIgnoreCase("LocalTipoLocal") ? 
                                EPedidoConfigLocalTipoLocal.getFiltroDiretoList():
                                nivel.equalsIgnoreCase("LocalFilial") ? 
                                    EPedidoConfigLocalFilial.getFiltroDiretoList():
                                    nivel.equalsIgnoreCase("LocalTabelaPreco") ? 
                                        EPedidoConfigLocalTabelaPreco.getFiltroDiretoList(): 
                                        new ArrayList<ComboTO>();
    }

}
