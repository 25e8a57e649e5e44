/*
 * Matches EPedidoConfigConsultaPedido items against WsConfigConsultaPedido rows in the same way as
 * for nota fiscal, but without a contexto, so every row in the table is loaded and keyed by
 * trimmed chave. Each requested item is found by enum name, a blank label falls back to the enum
 * default, and a missing item is inserted with default values. Each TO gets the item's ordinal as
 * its id.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsultaPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.PedidoConfigConsultaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaPedido;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class BuscarWsConfigConsultaPedido {

    /**
     * The result is a HashMap keyed by enum name, so order survives only through the ordinal id.
     * Any failure is printed and rethrown as WSRuntimeException, so no partial map is returned.
     */
    public Map<String, PedidoConfigConsultaTO> buscarPedidoConfigConsultaPedidoTOList(List<EPedidoConfigConsultaPedido> itens) {

        final Map<String, PedidoConfigConsultaTO> retorno = new HashMap<>();

        try {

            final IDAO dao = DAOFactory.getDao(WsConfigConsultaPedido.class);

            final Map<String, WsConfigConsultaPedido> map = this.buscarPedidoConfigProdutoItemTO();

            final Logger logger = Log.getLogger(BuscarWsConfigPedidoGeral.class);

            for (final EPedidoConfigConsultaPedido configConsulta: itens) {

                final String chave = configConsulta.name();

                WsConfigConsultaPedido config = map.get(chave);

                if (config != null) {

                    //usa o label default do enum quando não há label configurado

                    final String label = config.getLabel();

                    // Null, empty and whitespace-only labels all take the enum's default label.
                    if (StringUtils.isEmpty(label) || StringUtils.isBlank(label)) {

                        config.setLabel(configConsulta.getLabelDefault());

                    }

                    final PedidoConfigConsultaTO to = new PedidoConfigConsultaTO(config);

                    to.setId(configConsulta.ordinal());

                    retorno.put(chave, to);

                } else {

                    try {

                        logger.error("A configuração [" + chave + "] não fologger.errori criada na tabela WsConfigConsultaPedido");

                        // The new row gets a generated id, the enum name as chave, the default
                        // label and both display flags set to 1. Linha and coluna are not set
                        // here, so the TO below takes whatever values the persisted object
                        // carries.
                        config = new WsConfigConsultaPedido();

                        config.setIdWsConfigConsultaPedido(ModelUtil.generateId(WsConfigConsultaPedido.class));

                        config.setChave(configConsulta.name());

                        config.setLabel(configConsulta.getLabelDefault());

                        config.setIdnExibirColuna((byte) 1);

                        config.setIdnExibirFiltro((byte) 1);

                        config = (WsConfigConsultaPedido) dao.persist(config, true);

                        // The returned TO uses the AppMessages translation of the default label
                        // and true for both flags, rather than the raw values stored in the row.
                        retorno.put(

                            chave,

                            new PedidoConfigConsultaTO(
                                chave,

                                AppMessages.get(configConsulta.getLabelDefault()),

                                true,

                                true, 0L,

                                config.getLinha(),

                                config.getColuna()
                            )

                        );

                        retorno.get(chave).setId(configConsulta.ordinal());

                    } catch (Exception e) {

                        logger.error(
                            "Não foi possivel adicionar a configuração [" + configConsulta.name() +
                                    "] na tabela WsConfigConsultaPedido"
                        );

                        throw e;

                    }

                }

            }

            return retorno;

        } catch (Exception e) {

            e.printStackTrace();

            throw new WSRuntimeException(e);

        }

    }

    /**
     * Reads every WsConfigConsultaPedido row with no filter and indexes it by trimmed chave. When
     * two rows share a trimmed key, the later row wins. A DAOException is rethrown as
     * WSRuntimeException.
     */
    public Map<String, WsConfigConsultaPedido> buscarPedidoConfigProdutoItemTO() {

        try {

            final Map<String, WsConfigConsultaPedido> retorno = new HashMap<>();

            final QueryBuilder<IQueryBuilder> query = new QueryBuilder(WsConfigConsultaPedido.class);

            final List<WsConfigConsultaPedido> list = query.getLista();

            for (final WsConfigConsultaPedido config: list) {

                retorno.put(StringUtils.trim(config.getChave()), config);

            }

            return retorno;

        } catch (final DAOException e) {

            throw new WSRuntimeException(e);

        }

    }

}
