/*
 * Builds a tree of order-configuration rows for one EPedidoConfigPedidoEntidade. The tree holds
 * the campo found for that entity, its active niveis, each nivel's active vinculos, each vinculo's
 * active tipo filtros and each tipo filtro's active filtros, plus the campo's direct filtros. Each
 * level is loaded by its own Buscar helper from its parent's id, kept only when IdnAtivo is 1, and
 * stored in a TreeMap keyed by ordem, so consumers read every level in ascending ordem.
 * findWsConfigPedidoTOBySgl is a shallow variant that returns only the campo.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigFiltroBuscaVO;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class BuscarConfigPedidoVO {

    /**
     * One lookup helper per table level, created with the instance. All five are transient, which
     * keeps them out of the Gson output in toString.
     */
    private final transient BuscarWsConfigPedidoCampo buscarWsConfigPedidoCampo = new BuscarWsConfigPedidoCampo();

    private final transient BuscarWsConfigPedidoNivel buscarWsConfigPedidoNivel = new BuscarWsConfigPedidoNivel();

    private final transient BuscarWsConfigPedidoVinculo buscarWsConfigPedidoVinculo = new BuscarWsConfigPedidoVinculo();

    private final transient BuscarWsConfigPedidoTipoFiltro buscarWsConfigPedidoTipoFiltro = new BuscarWsConfigPedidoTipoFiltro();

    private final transient BuscarWsConfigPedidoFiltro buscarWsConfigPedidoFiltro = new BuscarWsConfigPedidoFiltro();

    /**
     * Returns the full filter tree for entidade, wrapped in PedidoConfigFiltroBuscaVO. The campo
     * lookup must return a row, because a null campo fails with NullPointerException on the next
     * line.
     */
    public IConfigPedidoFiltroBuscaVO findWsFiltroVOBySgl(EPedidoConfigPedidoEntidade entidade) {

        WsConfigPedidoCampo campo = this.buscarWsConfigPedidoCampo.findWsConfigPedidoBySgl(entidade);

        final long idWsConfigPedidoCampo = campo.getIdWsConfigPedidoCampo();

        // Niveis and direct filtros are both keyed on the campo id and loaded independently. The
        // niveis call descends through vinculos, tipo filtros and filtros before it returns.
        final SortedMap<Long, WsConfigPedidoNivelTO> nivelMap = this.buscarNiveisPorCampo(idWsConfigPedidoCampo);

        final SortedMap<Long, WsConfigPedidoFiltro> filtrosDiretosMap =

            this.buscarFiltrosDiretosPorCampo(idWsConfigPedidoCampo);

        return new PedidoConfigFiltroBuscaVO(new WsConfigPedidoCampoTO(campo, nivelMap, filtrosDiretosMap));

    }

    /**
     * Collects the campo's direct filtros into a map sorted by ordem and skips rows whose IdnAtivo
     * is not 1. When ModelUtil.listNotEmpty rejects the list, the result is an empty map, not
     * null.
     */
    private SortedMap<Long, WsConfigPedidoFiltro> buscarFiltrosDiretosPorCampo(

            long idWsConfigPedidoCampo

    ) {

        final SortedMap<Long, WsConfigPedidoFiltro> filtrosDiretosMap = new TreeMap<>();

        final List<WsConfigPedidoFiltro> configFiltroDiretoList =

            this.buscarWsConfigPedidoFiltro.findWsConfigPedidoFiltroDiretos(idWsConfigPedidoCampo);

        if (ModelUtil.listNotEmpty(configFiltroDiretoList)) {

            for (WsConfigPedidoFiltro wsConfigFiltro: configFiltroDiretoList) {

                if (wsConfigFiltro.getIdnAtivo() == 1) {

                    long ordem = wsConfigFiltro.getOrdem();

                    // A repeated ordem is raised by 100 so the row is kept instead of replacing
                    // the earlier one. For example, active rows with ordem 2, 5, 2 end up keyed 2,
                    // 5, 102, so the later duplicate sorts after the others. Only one shift is
                    // tried, and the first row keeps its key.
                    if (filtrosDiretosMap.containsKey(ordem)) {

                        ordem += 100;

                        System.out.println(
                            "Existem WsConfigPedidoFiltro com a ordem duplicada, alterado a ordem do campo => " +
                                    wsConfigFiltro.getPK()
                        );

                    }

                    filtrosDiretosMap.put(ordem, wsConfigFiltro);

                }

            }

        }

        return filtrosDiretosMap;

    }

    /**
     * Builds the nivel level. Each active nivel is keyed by ordem, with the same +100 shift on
     * duplicates, and wrapped in a WsConfigPedidoNivelTO together with its vinculo subtree.
     */
    private SortedMap<Long, WsConfigPedidoNivelTO> buscarNiveisPorCampo(

            long idWsConfigPedidoCampo

    ) {

        final SortedMap<Long, WsConfigPedidoNivelTO> nivelMap = new TreeMap<>();

        final List<WsConfigPedidoNivel> configNivelList =

            this.buscarWsConfigPedidoNivel.findWsConfigPedidoNivelList(idWsConfigPedidoCampo);

        if (ModelUtil.listNotEmpty(configNivelList)) {

            for (WsConfigPedidoNivel wsConfigNivel: configNivelList) {

                if (wsConfigNivel.getIdnAtivo() == 1) {

                    long ordem = wsConfigNivel.getOrdem();

                    if (nivelMap.containsKey(ordem)) {

                        ordem += 100;

                        System.out.println(
                            "Existem WsConfigPedidoNivel com a ordem duplicada, alterado a ordem do campo => " +
                                    wsConfigNivel.getPK()
                        );

                    }

                    // The nivel's own id links it to its vinculos, not its map key, which may have
                    // been shifted.
                    final long idWsConfigPedidoNivel = wsConfigNivel.getIdWsConfigPedidoNivel();

                    final SortedMap<Long, WsConfigPedidoVinculoTO> vinculoMap =

                        this.buscarVinculosPorNivel(idWsConfigPedidoNivel);

                    nivelMap.put(ordem, new WsConfigPedidoNivelTO(wsConfigNivel, vinculoMap));

                }

            }

        }

        return nivelMap;

    }

    /**
     * Follows the same pattern one level down: active vinculos of one nivel, keyed by ordem, each
     * carrying the tipo filtro subtree loaded by its id. The id is read before the active check,
     * but only active vinculos trigger the deeper lookups.
     */
    private SortedMap<Long, WsConfigPedidoVinculoTO> buscarVinculosPorNivel(long idWsConfigPedidoNivel) {

        final SortedMap<Long, WsConfigPedidoVinculoTO> vinculoMap = new TreeMap<>();

        final List<WsConfigPedidoVinculo> wsConfigPedidoVinculoList =

            this.buscarWsConfigPedidoVinculo.findWsConfigPedidoVinculo(idWsConfigPedidoNivel);

        if (ModelUtil.listNotEmpty(wsConfigPedidoVinculoList)) {

            for (WsConfigPedidoVinculo wsConfigVinculo: wsConfigPedidoVinculoList) {

                final long idWsConfigPedidoVinculo = wsConfigVinculo.getIdWsConfigPedidoVinculo();

                if (wsConfigVinculo.getIdnAtivo() == 1) {

                    long ordemVinculo = wsConfigVinculo.getOrdem();

                    if (vinculoMap.containsKey(ordemVinculo)) {

                        ordemVinculo += 100;

                        System.out.println(
                            "Existem WsConfigPedidoVinculo com a ordem duplicada, alterado a ordem do campo => " +
                                    wsConfigVinculo.getPK()
                        );

                    }

                    final SortedMap<Long, WsConfigPedidoTipoFiltroTO> tipoFiltroMap =

                        this.buscarTipoFiltroPorVinculo(idWsConfigPedidoVinculo);

                    vinculoMap.put(ordemVinculo, new WsConfigPedidoVinculoTO(wsConfigVinculo, tipoFiltroMap));

                }

            }

        }

        return vinculoMap;

    }

    /**
     * Active tipo filtros of one vinculo, keyed by ordem and each paired with its filtros. An
     * inactive tipo filtro is dropped with its whole subtree, since no filtros are loaded for it.
     */
    private SortedMap<Long, WsConfigPedidoTipoFiltroTO> buscarTipoFiltroPorVinculo(

            long idWsConfigPedidoVinculo

    ) {

        final SortedMap<Long, WsConfigPedidoTipoFiltroTO> tipoFiltroMap = new TreeMap<>();

        final List<WsConfigPedidoTipoFiltro> configFiltroList =

            this.buscarWsConfigPedidoTipoFiltro.findWsConfigPedidoTipoFiltroList(idWsConfigPedidoVinculo);

        if (ModelUtil.listNotEmpty(configFiltroList)) {

            for (WsConfigPedidoTipoFiltro wsConfigTipoFiltro: configFiltroList) {

                if (wsConfigTipoFiltro.getIdnAtivo() == 1) {

                    long ordemTipoFiltro = wsConfigTipoFiltro.getOrdem();

                    if (tipoFiltroMap.containsKey(ordemTipoFiltro)) {

                        ordemTipoFiltro += 100;

                        System.out.println(
                            "Existem WsConfigPedidoTipoFiltro com a ordem duplicada, alterado a ordem do campo => " +
                                    wsConfigTipoFiltro.getPK()
                        );

                    }

                    final SortedMap<Long, WsConfigPedidoFiltro> filtroMap = this.buscarFiltrosPorTipoFiltro(
                        wsConfigTipoFiltro.getIdWsConfigPedidoTipoFiltro()
                    );

                    tipoFiltroMap.put(ordemTipoFiltro, new WsConfigPedidoTipoFiltroTO(wsConfigTipoFiltro, filtroMap));

                }

            }

        }

        return tipoFiltroMap;

    }

    /**
     * Leaf level holding the active filtros of one tipo filtro, keyed by ordem with the +100
     * shift. Like the direct filtros, they are stored as entities without a TO wrapper.
     */
    private SortedMap<Long, WsConfigPedidoFiltro> buscarFiltrosPorTipoFiltro(

            long idWsConfigPedidoTipoFiltro

    ) {

        final SortedMap<Long, WsConfigPedidoFiltro> filtroMap = new TreeMap<>();

        final List<WsConfigPedidoFiltro> filtroList =

            this.buscarWsConfigPedidoFiltro.findWsConfigPedidoFiltroList(idWsConfigPedidoTipoFiltro);

        if (ModelUtil.listNotEmpty(filtroList)) {

            for (WsConfigPedidoFiltro wsConfigFiltro: filtroList) {

                if (wsConfigFiltro.getIdnAtivo() == 1) {

                    long ordemFiltro = wsConfigFiltro.getOrdem();

                    if (filtroMap.containsKey(ordemFiltro)) {

                        ordemFiltro += 100;

                        System.out.println(
                            "Existem WsConfigPedidoFiltro com a ordem duplicada, alterado a ordem do campo => " +
                                    wsConfigFiltro.getPK()
                        );

                    }

                    filtroMap.put(ordemFiltro, wsConfigFiltro);

                }

            }

        }

        return filtroMap;

    }

    /**
     * Loads only the campo row for entidade and wraps it. None of the nivel or filtro lookups done
     * by findWsFiltroVOBySgl happen here.
     */
    public ConfigPedidoCampoTO findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade entidade) {

        WsConfigPedidoCampo campo = this.buscarWsConfigPedidoCampo.findWsConfigPedidoBySgl(entidade);

        return new ConfigPedidoCampoTO(campo);

    }

    @Override
    public String toString() {

        // JSON output is produced only when the system property sim3g.debug is set, whatever its
        // value. Otherwise the default Object string is returned.
        boolean debug = System.getProperty("sim3g.debug") != null;

        if (debug) {

            // Gson leaves out transient fields by default, so none of the five helper fields
            // appear in this JSON.
            return new GsonBuilder().enableComplexMapKeySerialization().serializeNulls()
                .serializeSpecialFloatingPointValues().create().toJson(this);

        } else {

            return super.toString();

        }

    }

}
