/*
 * Loads the productivity items one user may see and regroups them for display.
 * buscarProdutividadeItem first counts the user's permission rows and returns an empty list when
 * there are none. Otherwise it builds an item query and runs it through the item DAO. The query
 * filters by user, period code, parent productivity, kind, local, partner and the set of
 * productivity ids the permissions grant. buscarDadosIniciaisProdutividade calls it and turns the
 * flat item list into metric transfer objects grouped per productivity. The user identity is fixed
 * at construction, and the listener object created there is what getEventDelegator hands out.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IProdutividadeItemDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeItem;
import com.dorrotec.sim3g.entity.api.model.ProdutividadePermissao;
import com.dorrotec.sim3g.modulo.produtividade.api.EProdutividade;
import com.dorrotec.sim3g.modulo.produtividade.api.EProdutividadePeriodo;
import com.dorrotec.sim3g.modulo.produtividade.api.facade.IProdutividadeFacade;
import com.dorrotec.sim3g.modulo.produtividade.api.facade.IProdutividadeFacadeListener;
import com.dorrotec.sim3g.modulo.produtividade.api.to.ProdutividadeItemMetricaTO;
import com.dorrotec.sim3g.modulo.produtividade.logic.api.model.ProdutividadeEntity;
import com.dorrotec.sim3g.modulo.produtividade.logic.api.query.ProdutividadePermissaoQueryBuilder;
import com.dorrotec.sim3g.modulo.produtividade.logic.api.query.item.ProdutividadeItemQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.aentity.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProdutividadeFacade implements IProdutividadeFacade {

    /**
     * User whose permissions and items every query is limited to; the factory passes null here
     * when it is given id 0.
     */
    private Identity<UsuarioEntity> idUsuario;
    private IProdutividadeFacadeListener listener;

    public ProdutividadeFacade(Identity<UsuarioEntity> idUsuario) {
        this.idUsuario = idUsuario;
        // This same object is later returned, cast to the delegator type, by getEventDelegator.
        this.listener = EventDelegatorFactory.createEventDelegator(IProdutividadeFacadeListener.class);
    }

    public Identity<UsuarioEntity> getIdUsuario() {
        return this.idUsuario;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventDelegatorFactory.IEventDelegator<IProdutividadeFacadeListener> getEventDelegator() {
        // the listener proxy also implements the delegator interface
        return (EventDelegatorFactory.IEventDelegator<IProdutividadeFacadeListener>) (Object) this.listener;
    }

    /**
     * Returns a map from productivity description to that productivity's metric transfer objects,
     * in the order the items arrive. Example: items for productivities 7 (A), 9 (B), 7 (A) give
     * ids [7, 9], so key A gets two transfer objects and key B gets one. When no items come back
     * the map stays empty.
     */
    public Map<String, List<ProdutividadeItemMetricaTO>> buscarDadosIniciaisProdutividade(long idProdutividade, int periodo, String tipo,
        Long idLocal, Long idParceiro, boolean filtrarLocalNull) throws Exception {
        List<ProdutividadeItem> prodItemList = this.buscarProdutividadeItem(idProdutividade, periodo, tipo, idLocal, idParceiro,
            filtrarLocalNull);
        Map<String, List<ProdutividadeItemMetricaTO>> mapDadosIniciais = new HashMap<>(0);
        if (ModelUtil.listNotEmpty(prodItemList)) {
            List<ProdutividadeItemMetricaTO> dadosIniciaisList = new ArrayList<>(0);
            List<String> produtividadeList = new ArrayList<>(0);
            String key = null;
            for (ProdutividadeItem pi : prodItemList) {
                // Collects the distinct productivity ids as strings in first-seen order; a list is
                // used, so each contains call is a linear scan.
                String idAtual = String.valueOf(pi.getProdutividade().getPK());
                if (!produtividadeList.contains(idAtual)) {
                    produtividadeList.add(String.valueOf(pi.getProdutividade().getPK()));
                }
            }
            // Scans the whole item list once per distinct id, so the cost grows as ids times
            // items.
            for (String id : produtividadeList) {
                for (ProdutividadeItem pi : prodItemList) {
                    if (id.equals(String.valueOf(pi.getProdutividade().getPK()))) {
                        ProdutividadeItemMetricaTO to = new ProdutividadeItemMetricaTO();
                        to.setIdProdutividade(String.valueOf(pi.getProdutividade().getPK()));
                        to.setDescricaoMetrica(pi.getProdutividadeMetrica().getDescricao());
                        to.setOrdemMetrica(String.valueOf(pi.getProdutividadeMetrica().getOrdem()));
                        to.setValor(pi.getValor());
                        dadosIniciaisList.add(to);
                        // The key is the description of the last matching item, so two
                        // productivities with the same description share one key and the later one
                        // replaces the earlier.
                        key = pi.getProdutividade().getDescricao();
                    }
                }
                mapDadosIniciais.put(key, dadosIniciaisList);
                // A fresh list per productivity keeps each map value separate.
                dadosIniciaisList = new ArrayList<>(0);
            }
        }
        return mapDadosIniciais;
    }

    /**
     * Returns only items whose productivity appears in the user's permission rows. Any
     * DAOException raised inside is rethrown wrapped in a plain Exception.
     */
    public List<ProdutividadeItem> buscarProdutividadeItem(long idProdutividade, int periodo, String tipo, Long idLocal,
        Long idParceiro, boolean filtrarLocalNull) throws Exception {
        try {
            ProdutividadePermissaoQueryBuilder queryPermissao = new ProdutividadePermissaoQueryBuilder();
            queryPermissao.usuario(this.idUsuario.longValue());
            List<ProdutividadeItem> list;
            // With no permission rows nothing else is queried and an empty list is returned.
            if (queryPermissao.getCount().intValue() > 0) {
                ProdutividadeItemQueryBuilder query = ProdutividadeItemQueryBuilder.and();
                query.usuario(this.getIdUsuario());
                // Period 0 means no period filter, and a value matching none of the four period
                // constants also adds none.
                if (periodo != 0) {
                    String sglPeriodo = null;
                    if (EProdutividadePeriodo.DIA.equals(periodo)) {
                        sglPeriodo = EProdutividade.DIARIO.toString();
                    }
                    if (EProdutividadePeriodo.SEMANA.equals(periodo)) {
                        sglPeriodo = EProdutividade.SEMANAL.toString();
                    }
                    if (EProdutividadePeriodo.MES.equals(periodo)) {
                        sglPeriodo = EProdutividade.MENSAL.toString();
                    }
                    if (EProdutividadePeriodo.ANO.equals(periodo)) {
                        sglPeriodo = EProdutividade.ANUAL.toString();
                    }
                    if (sglPeriodo != null) {
                        query.sglPeriodo(sglPeriodo);
                    }
                }
                Identity<ProdutividadeEntity> id = null;
                // Id 0 is passed on as a null parent identity.
                if (idProdutividade != 0) {
                    id = Identity.createFrom(idProdutividade);
                }
                query.produtividadeSuperior(id);
                // tipo must not be null, since equals is called on it; a value matching neither
                // constant adds no kind filter.
                if (tipo.equals(EProdutividade.TIPO_PRODUTIVIDADE.toString())) {
                    query.produtividade();
                } else {
                    if (tipo.equals(EProdutividade.TIPO_RELATORIO.toString())) {
                        query.relatorio();
                    }
                }
                // A null or zero local adds no local filter, unless filtrarLocalNull asks for
                // items without a local.
                if (idLocal != null && idLocal != 0) {
                    query.local(idLocal);
                } else {
                    if (filtrarLocalNull) {
                        query.localNull();
                    }
                }
                // A null or zero partner adds no partner filter.
                if (idParceiro != null && idParceiro != 0) {
                    query.parceiro(idParceiro);
                }
                // Permission rows are read here to gather the productivity ids they grant; the set
                // drops repeats.
                List<ProdutividadePermissao> list1 = queryPermissao.getLista();
                Set<Long> idsProdutividades = new HashSet<>(0);
                for (ProdutividadePermissao pp : list1) {
                    idsProdutividades.add(pp.getProdutividade().getPK());
                }
                query.produtividades(idsProdutividades);
                IProdutividadeItemDAO dao = (IProdutividadeItemDAO) DAOFactory.getDao(ProdutividadeItem.class);
                list = dao.execute(query.getQueryObject());
            } else {
                list = new ArrayList<>(0);
            }
            return list;
        } catch (DAOException e) {
            throw new Exception(e);
        }
    }

}
