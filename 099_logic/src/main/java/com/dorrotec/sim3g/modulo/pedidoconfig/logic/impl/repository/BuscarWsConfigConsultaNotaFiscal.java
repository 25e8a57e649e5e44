/*
 * Turns a list of EPedidoConfigConsultaNotaFiscal items into display settings for one contexto,
 * read from WsConfigConsNotaFiscal rows. buscarConfigNotaFiscalItemTO loads that contexto's rows
 * keyed by trimmed chave. The list method then matches each requested item by its enum name, fills
 * a blank label from the enum default, and inserts a default row for any item that has none. Every
 * resulting TO gets the item's ordinal as its id.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsNotaFiscal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.PedidoConfigConsultaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaNotaFiscal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigContextoCampo;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class BuscarWsConfigConsultaNotaFiscal {

    /**
     * Returns a HashMap keyed by enum name, so the order of itens is lost and callers must sort by
     * the ordinal id. Any exception, including one from the insert below, is printed and rethrown
     * as WSRuntimeException, so no partial map is returned.
     */
    public Map<String, PedidoConfigConsultaTO> buscarPedidoConfigConsultaNotaFiscalTOList(

            List<EPedidoConfigConsultaNotaFiscal> itens,

            EPedidoConfigContextoCampo configContexto

    ) {

        final Map<String, PedidoConfigConsultaTO> retorno = new HashMap<>();

        try {

            final IDAO dao = DAOFactory.getDao(WsConfigConsNotaFiscal.class);

            // All rows for the contexto are read once, so the loop does a map lookup per item
            // instead of a query.
            final Map<String, WsConfigConsNotaFiscal> map = this.buscarConfigNotaFiscalItemTO(configContexto);

            final Logger logger = Log.getLogger(BuscarWsConfigConsultaNotaFiscal.class);

            for (final EPedidoConfigConsultaNotaFiscal configConsulta: itens) {

                final String chave = configConsulta.name();

                WsConfigConsNotaFiscal config = map.get(chave);

                if (config != null) {

                    //usa o label default do enum quando não há label configurado

                    final String label = config.getLabel();

                    // A label that is null, empty or whitespace-only is replaced by the enum's
                    // default label before the TO is built from the entity.
                    if (StringUtils.isEmpty(label) || StringUtils.isBlank(label)) {

                        config.setLabel(configConsulta.getLabelDefault());

                    }

                    final PedidoConfigConsultaTO to = new PedidoConfigConsultaTO(config);

                    to.setId(configConsulta.ordinal());

                    retorno.put(chave, to);

                } else {

                    try {

                        logger.error("A configuração [" + chave + "] não foi criada na tabela WsConfigConsNotaFiscal");

                        // A new row gets both display flags set to 1, linha and coluna set to 0,
                        // and the given contexto. A later buscarConfigNotaFiscalItemTO call for
                        // that contexto then finds it under the enum name.
                        config = new WsConfigConsNotaFiscal();

                        config.setIdWsConfigConsNotaFiscal(ModelUtil.generateId(WsConfigConsNotaFiscal.class));

                        config.setChave(configConsulta.name());

                        config.setLabel(configConsulta.getLabelDefault());

                        config.setIdnExibirColuna((byte) 1);

                        config.setIdnExibirFiltro((byte) 1);

                        config.setLinha(0L);

                        config.setColuna(0L);

                        config.setContexto(configContexto.name());

                        config = (WsConfigConsNotaFiscal) dao.persist(config, true);

                        // This TO is built from values, not from the entity. The label goes
                        // through AppMessages.get, both flags are true and the fifth value is 0L,
                        // while linha and coluna come from the object that persist returned.
                        retorno.put(

                            chave,

                            new PedidoConfigConsultaTO(
                                chave,

                                AppMessages.get(configConsulta.getLabelDefault()),

                                true,

                                true,

                                0L,

                                config.getLinha(),

                                config.getColuna()
                            )

                        );

                        retorno.get(chave).setId(configConsulta.ordinal());

                    } catch (Exception e) {

                        logger.error(
                            "Não foi possivel adicionar a configuração [" + configConsulta.name() +
                                    "] na tabela WsConfigConsNotaFiscal"
                        );

                        // Rethrown after the item name is logged; the outer catch then wraps it.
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
     * Loads the rows whose contexto equals the enum's name and indexes them by chave, trimmed so a
     * key padded with spaces still matches an enum name. If two rows share a trimmed chave, the
     * later one in the list wins. A DAOException is rethrown as WSRuntimeException.
     */
    public Map<String, WsConfigConsNotaFiscal> buscarConfigNotaFiscalItemTO(

            EPedidoConfigContextoCampo configContexto

    ) {

        try {

            final Map<String, WsConfigConsNotaFiscal> retorno = new HashMap<>();

            final List<WsConfigConsNotaFiscal> list = new QueryBuilder(WsConfigConsNotaFiscal.class)

                .fieldEQ("contexto", configContexto.name()).getLista();

            for (WsConfigConsNotaFiscal config: list) {

                retorno.put(StringUtils.trim(config.getChave()), config);

            }

            return retorno;

        } catch (final DAOException e) {

            throw new WSRuntimeException(e);

        }

    }

}
