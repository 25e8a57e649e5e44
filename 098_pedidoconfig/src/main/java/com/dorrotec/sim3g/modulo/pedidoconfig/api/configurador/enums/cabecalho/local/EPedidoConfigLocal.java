/*
 * Describes the filterable fields of the Local entity for the order configurator. Each constant
 * supplies a ComboTO for selection lists. It also turns a WsConfigPedidoFiltro into a QueryBuilder
 * restriction by handing its property path to a new QueryRestriction. A caller can invoke all
 * three restriction hooks on any constant: the base versions do nothing and return true, and each
 * constant overrides only the hook that fits its data. The static methods list the related tables
 * by id and name, and getFiltrosNivel routes a table name to the field list of the matching enum.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.segmento.EPedidoConfigLocalSegmento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuarioLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ordinal of each constant becomes its ComboTO id, so inserting or reordering constants
 * changes the ids callers receive; DESCRICAO is 0 and LIMITESUGERIDO is 6.
 */
public enum EPedidoConfigLocal implements ITabela {
    DESCRICAO {
        @Override
        public ComboTO getComboTO() {
            // Constants that override getComboTO pass two extra true flags to ComboTO;
            // FILIAL_POR_UF_DO_CLIENTE does not override it and gets the two-argument form below.
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            // Text restriction on the descricao property, with Local.class handed to
            // QueryRestriction; OBSERVACAO differs only in the property name.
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
    },
    FILIAL_POR_UF_DO_CLIENTE{
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> identity) {
            return new QueryRestriction().addIdRestriction(query, filtro, identity, "unidadeFederativa", "unidadeFederativa.idUnidadeFederativa");
        }
    };

    public ComboTO getComboTO() {
        return new ComboTO(this.ordinal(), this.name());
    }

    @Override
    public boolean equalsIgnoreCase(String fieldName) {
        return this.name().equalsIgnoreCase(fieldName);
    }

    /**
     * Default hooks return true without touching the query, so a hook a constant does not override
     * leaves the query unchanged.
     */
    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> Identity) {
        return true;
    }

    public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }

    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }

    /**
     * Builds the field list in declaration order and leaves out every constant passed in
     * invalidos; with no arguments all eight constants are returned, and a constant named twice is
     * skipped the same as once.
     */
    public static List<ComboTO> getFiltroDiretoList(EPedidoConfigLocal... invalidos) {
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        EPedidoConfigLocal[] values = values();
        List<EPedidoConfigLocal> invalidosList = Arrays.asList(invalidos);
        for (EPedidoConfigLocal e : values) {
            if(!invalidosList.contains(e))
                retorno.add(e.getComboTO());
        }
        return retorno;
    }
    
    /**
     * Retorna lista de ComboTOs dos relacionamentos
     */
    public static List<ComboTO> getTabelaVinculoList() {
        // The ids 1 to 7 must stay in step with getComboTOEntidadeVinculo, which rebuilds the same
        // pairs, and the names must match the strings getFiltrosNivel tests.
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        retorno.add(new ComboTO((long)1, "Local"));
        retorno.add(new ComboTO((long)2, "OperacaoLocal"));
        retorno.add(new ComboTO((long)3, "ParceiroLocal"));
        retorno.add(new ComboTO((long)4, "UsuarioLocal"));
        retorno.add(new ComboTO((long)5, "LocalTipoLocal"));
        retorno.add(new ComboTO((long)6, "LocalFilial"));
        retorno.add(new ComboTO((long)7, "LocalSegmento"));
        return retorno;
    }
    
    /**
     * Case-insensitive lookup of one related table: "localfilial" yields id 6 named LocalFilial,
     * an unknown name yields null, and a null argument throws NullPointerException because the
     * method is called on it.
     */
    public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
        return nomeEntidadeVinculo.equalsIgnoreCase("Local") ? new ComboTO((long) 1, "Local") :
                nomeEntidadeVinculo.equalsIgnoreCase("OperacaoLocal") ? new ComboTO((long) 2, "OperacaoLocal") :
                        nomeEntidadeVinculo.equalsIgnoreCase("ParceiroLocal") ? new ComboTO((long) 3, "ParceiroLocal") :
                                nomeEntidadeVinculo.equalsIgnoreCase("UsuarioLocal") ? new ComboTO((long) 4, "UsuarioLocal") :
                                        nomeEntidadeVinculo.equalsIgnoreCase("LocalTipoLocal") ? new ComboTO((long) 5, "LocalTipoLocal") :
                                                nomeEntidadeVinculo.equalsIgnoreCase("LocalFilial") ? new ComboTO((long) 6, "LocalFilial") :
                                                        nomeEntidadeVinculo.equalsIgnoreCase("LocalSegmento") ? new ComboTO((long) 7, "LocalSegmento") :
                                                                null;
    }    
    
    /**
     * Routes a table name, ignoring case, to that table's field list. For "Local" it returns this
     * enum's list without FILIAL_POR_UF_DO_CLIENTE, and for "OperacaoLocal" it passes
     * EPedidoConfigOperacaoLocal.LOCAL_IDLOCAL to that enum's list method. An unmatched name gives
     * a new empty list, and a null nivel throws NullPointerException.
     */
    public static List<ComboTO> getFiltrosNivel(String nivel) {
        return nivel.equalsIgnoreCase("Local") ?
                getFiltroDiretoList(FILIAL_POR_UF_DO_CLIENTE) : 
                nivel.equalsIgnoreCase("OperacaoLocal") ?    EPedidoConfigOperacaoLocal.getFiltroDiretoList(EPedidoConfigOperacaoLocal.LOCAL_IDLOCAL) :
                    nivel.equalsIgnoreCase("ParceiroLocal") ?       EPedidoConfigParceiroLocal.getFiltroDiretoList() :
                        nivel.equalsIgnoreCase("UsuarioLocal") ?        EPedidoConfigUsuarioLocal.getFiltroDiretoList() :
                            nivel.equalsIgnoreCase("LocalTipoLocal") ?      EPedidoConfigLocalTipoLocal.getFiltroDiretoList() :
                                nivel.equalsIgnoreCase("LocalFilial") ?         EPedidoConfigLocalFilial.getFiltroDiretoList() :
                                    nivel.equalsIgnoreCase("LocalSegmento") ?       EPedidoConfigLocalSegmento.getFiltroDiretoList() : 
                                        new ArrayList<ComboTO>();
    }

}
