/*
 * Defines the filter fields for the credit-limit type level. IDNATIVO adds a flag restriction on
 * idnAtivo, while SGLTIPOLIMITECREDITO and CODIGO add text restrictions on their TipoLimiteCredito
 * properties, all through QueryRestriction. Every constant here overrides getComboTO with the
 * four-argument ComboTO constructor and both flags true, so none of them reaches the base
 * two-argument version. The static helpers offer only this single level, and
 * EPedidoConfigLimiteCredito.getFiltrosNivel reuses its filter list.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.resumo.limitecredito;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigTipoLimiteCredito implements ITabela {
    /**
     * The flag filter is routed through addIdnRestriction, so it is reached only via that hook.
     * The two-argument addRestriction stays the default and adds nothing.
     */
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
    /**
     * Text fields pass the entity class to addTextRestriction along with the property name. The
     * id-based three-argument addRestriction stays the default and adds nothing.
     */
    SGLTIPOLIMITECREDITO() {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoLimiteCredito", TipoLimiteCredito.class);
        }
    },
    CODIGO() {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addTextRestriction(query, filtro, "codigo", TipoLimiteCredito.class);
        }
    };

    public ComboTO getComboTO() {
        return new ComboTO(this.ordinal(), this.name());
    }

    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
        return true;
    }    
    
    public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }

    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }

    @Override
    public boolean equalsIgnoreCase(String fieldName) {
        return this.name().equalsIgnoreCase(fieldName);
    }
    
    public static List<ComboTO> getFiltroDiretoList() {
        List<ComboTO> retorno = new ArrayList<>();
        for (EPedidoConfigTipoLimiteCredito e : values()) {
            retorno.add(e.getComboTO());
        }
        return retorno;
    }

    /**
     * Here TipoLimiteCredito has id 1, whereas EPedidoConfigLimiteCredito lists it as id 2, so
     * these ids are meaningful only within the enum that produced them.
     */
    public static List<ComboTO> getTabelaVinculoList() {
        List<ComboTO> retorno = new ArrayList<>();
        retorno.add(new ComboTO(1L, "TipoLimiteCredito"));
        return retorno;
    }

    public static List<ComboTO> getFiltrosNivel(String nivel) {
        List<ComboTO> retorno = new ArrayList<>();
        if (nivel.equalsIgnoreCase("TipoLimiteCredito")) {
            retorno = EPedidoConfigTipoLimiteCredito.getFiltroDiretoList();
        }
        return retorno;
    }

    /**
     * Returns null for any other name, and a null argument throws NullPointerException.
     */
    public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
        return nomeEntidadeVinculo.equalsIgnoreCase("TipoLimiteCredito")
                ? new ComboTO(1L, "TipoLimiteCredito") : null;
    }
}
