/*
 * Keeps an editable in-memory list of the service types attached to one route and reconciles it
 * with the database. tiposAtendimentoPorRota loads the stored rows into a map keyed by pk string,
 * alteraDescricaoTipoAtendimento and removeTipoAtendimento change that map, and
 * pesquisaTipoAtendimento offers the active types not yet in it. gravarTipoAtendimentoRota then
 * compares the map with storage, deleting and inserting rows. Search results and edited items
 * reach callers as listener events.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.rota.api.facade.ITipoAtendimentoFacade;
import com.dorrotec.sim3g.modulo.rota.api.facade.ITipoAtendimentoListener;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaUsuarioTO;
import com.dorrotec.sim3g.modulo.rota.api.to.TipoAtendimentoRotaTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaEntity;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaLocalEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaTipoAtendimentoEntity;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaTipoAtendimentoEntityFactory;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaTipoAtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaUsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.TipoAtendimentoQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TipoAtendimentoFacade implements ITipoAtendimentoFacade {

    private ITipoAtendimentoListener listener;

    /**
     * Working list keyed by pk as a string, and the LinkedHashMap keeps its values in insertion
     * order. Only the idRota constructor creates it.
     */
    private Map<String, TipoAtendimentoRotaTO> tipoAtendimentoList;

    /**
     * Per-route key for the shared sequence generator that supplies the pks of new entries.
     */
    private final String sequenceGeneratorKey;

    private Identity<RotaEntity> idRota;
    private Identity<RotaTipoAtendimentoEntity> idTipoAtendimento;

    /**
     * Leaves idRota and the map unset, so methods that read them need an instance built by the
     * idRota constructor.
     */
    public TipoAtendimentoFacade() {
        this.listener = EventDelegatorFactory.createEventDelegator(ITipoAtendimentoListener.class);
        this.sequenceGeneratorKey = "";
    }

    public TipoAtendimentoFacade(long idRota) {

        this.idRota = new Identity<RotaEntity>(idRota);
        this.listener = EventDelegatorFactory.createEventDelegator(ITipoAtendimentoListener.class);
        this.tipoAtendimentoList = new LinkedHashMap<String, TipoAtendimentoRotaTO>(0);
        this.sequenceGeneratorKey = "" + idRota;

    }

    /**
     * An empty termo applies no description filter, and a null termo fails at equals. The filtered
     * list goes to the listener, not to the caller.
     */
    @Override
    public void pesquisaTipoAtendimento(String termo) throws Exception {
        TipoAtendimentoQueryBuilder query = new TipoAtendimentoQueryBuilder();
        query.somenteAtivos();
        if (!termo.equals("")) {
            query.descricao(termo);
        }

        List<TipoAtendimentoRotaTO> tiposAdicionados = new ArrayList(tipoAtendimentoList.values());

        // The query runs twice so that matches can be removed from the second list while the first
        // is looped over. An entry is removed when its id equals an added type's pk as a string,
        // so added pks 3 and 7 hide the ids "3" and "7".
        List<ComboTO> toList = new RotaTipoAtendimentoEntityRepository().getListEntity(query);
        List<ComboTO> toList1 = new RotaTipoAtendimentoEntityRepository().getListEntity(query);

        for (ComboTO to : toList) {
            for (TipoAtendimentoRotaTO tipoAdicionado : tiposAdicionados) {
                if (String.valueOf(tipoAdicionado.getTipoAtendimento().getPK()).equals(to.getId())) {
                    toList1.remove(to);
                }
            }
        }

        atualizaTipoAtendimento(toList1);

    }

    private void atualizaTipoAtendimento(List<ComboTO> toList) {
        this.listener.atualizaTipoAtendimento(toList);

    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ITipoAtendimentoListener> getEventDelegator() {
        // The cast assumes the object returned by createEventDelegator also implements
        // IEventDelegator.
        return (EventDelegatorFactory.IEventDelegator<ITipoAtendimentoListener>) this.listener;
    }

    @Override
    public List<RotaUsuarioTO> buscaUsuariosProfissional(Long rota) throws Exception {

        List<RotaUsuarioTO> retorno = new RotaUsuarioEntityRepository().buscaRotaUsuario(rota);

        return retorno;
    }

    @Override
    public int qtdLocaisPorRota(long idRota) throws Exception {
        // Counts by loading the route's whole local list and taking its size.
        List<RotaLocalTO> lista = new RotaLocalEntityRepository().buscaRotaLocal(idRota, 0L, null);

        return lista.size();
    }

    /**
     * Matches rows by pk: stored rows absent from the map are removed, map entries absent from
     * storage are added, and rows found in both are left alone. Example: stored {1, 2} and map {2,
     * 5} remove 1 and add 5. Removals run before insertions.
     */
    @Override
    public void gravarTipoAtendimentoRota() throws WSException {

        RotaTipoAtendimentoEntityRepository repo = new RotaTipoAtendimentoEntityRepository();
        RotaTipoAtendimentoEntityFactory entityFactory = new RotaTipoAtendimentoEntityFactory();

        List<TipoAtendimentoRotaTO> tiposAdicionar = new ArrayList(tipoAtendimentoList.values());
        List<TipoAtendimentoRotaTO> tiposExistentes = repo.buscaTipoAtendimento(idRota.longValue());
        List<TipoAtendimentoRotaTO> tiposRemover = new ArrayList<TipoAtendimentoRotaTO>();
        List<TipoAtendimentoRotaTO> tiposNovos = new ArrayList<TipoAtendimentoRotaTO>();

        /**
         * REMOVE OS TIPOS DE ATENDIMENTO CASO O MESMO TENHAM SIDO REMOVIDO DA GRID
         */
        for (TipoAtendimentoRotaTO atual : tiposExistentes) {
            boolean existe = false;
            for (TipoAtendimentoRotaTO novo : tiposAdicionar) {
                if (atual.getPk() == novo.getPk()) {
                    existe = true;
                    break;
                }
            }

            if (!existe) {
                tiposRemover.add(atual);
            }
        }

        /**
         * CASO OS REG NAO JA EXISTA NA BASE DE DADOS INSERE ELE
         */
        for (TipoAtendimentoRotaTO atual : tiposAdicionar) {
            boolean existe = false;
            for (TipoAtendimentoRotaTO nova : tiposExistentes) {
                if (atual.getPk() == nova.getPk()) {
                    existe = true;
                    break;
                }
            }
            if (!existe) {
                tiposNovos.add(atual);
            }
        }

        for (TipoAtendimentoRotaTO r : tiposRemover) {
            RotaTipoAtendimentoEntity e = entityFactory.createFrom(r);

            repo.remove(e);
        }

        for (TipoAtendimentoRotaTO add : tiposNovos) {

            RotaTipoAtendimentoEntity e = entityFactory.createFrom(add);

            repo.add(e);

        }

    }

    /**
     * Each stored row is copied into a new TO and put under its pk string. This replaces an entry
     * with the same key and keeps any other entries already in the map.
     */
    @Override
    public List<TipoAtendimentoRotaTO> tiposAtendimentoPorRota(Long idRota) throws Exception {

        List<TipoAtendimentoRotaTO> retorno = new RotaTipoAtendimentoEntityRepository().buscaTipoAtendimentoPorRota(idRota);
        List<TipoAtendimentoRotaTO> retornoNew = new ArrayList<TipoAtendimentoRotaTO>(0);

        for (TipoAtendimentoRotaTO t : retorno) {
            ISequenceGenerator sequence = ServiceManager.get(ISequenceGenerator.class);
            // Avança a sequência para que novos itens não reutilizem ids já carregados
            sequence.next(sequenceGeneratorKey);
            
            TipoAtendimentoRotaTO to = new TipoAtendimentoRotaTO(t.getPk(), t.getRota(), t.getTipoAtendimento());
            retornoNew.add(to);
            this.tipoAtendimentoList.put("" + to.getPk(), to);
        }

        return retornoNew;
    }

    /**
     * The duplicate check runs before the lookup, so a repeated route and type pair is rejected
     * even when id names an existing entry. A found entry is sent to the listener unchanged, and
     * the values in to are used only for a new entry.
     */
    @Override
    public void alteraDescricaoTipoAtendimento(String id, TipoAtendimentoRotaTO to) throws Exception {

        validaTiposAtendimentosRepetidos(to);

        TipoAtendimentoRotaTO tipoAtendimentoTo = this.tipoAtendimentoList.get(id);

        if (tipoAtendimentoTo == null) {
            tipoAtendimentoTo = new TipoAtendimentoRotaTO();

            ISequenceGenerator sequence = ServiceManager.get(ISequenceGenerator.class);
            String nextId = sequence.next(sequenceGeneratorKey);
            // Draws values until one is not already a key, so a new item never overwrites a loaded
            // or earlier entry. The value must parse as a long.
            while (this.tipoAtendimentoList.containsKey(nextId)) {
                nextId = sequence.next(sequenceGeneratorKey);
            }
            tipoAtendimentoTo.setPk(new Long(nextId));
            tipoAtendimentoTo.setRota(to.getRota());
            tipoAtendimentoTo.setTipoAtendimento(to.getTipoAtendimento());

            this.tipoAtendimentoList.put(nextId, tipoAtendimentoTo);

        }

        listener.atualizaItemGravado(tipoAtendimentoTo);
    }

    /**
     * Throws LogicException with the localized message at the first entry whose rota pk and type
     * pk both match those of to. An empty map never throws.
     */
    private void validaTiposAtendimentosRepetidos(TipoAtendimentoRotaTO to) throws Exception {

        for (TipoAtendimentoRotaTO to_ : tipoAtendimentoList.values()) {
            if (to_.getRota().getPK() == to.getRota().getPK() && to_.getTipoAtendimento().getPK() == to.getTipoAtendimento().getPK()) {
                throw new LogicException(AppMessages.get("controle.rota.exception.tipoatendimento"));
            }

        }

    }

    /**
     * Only drops the map entry, and the stored row goes when gravarTipoAtendimentoRota next runs.
     * An unknown id changes nothing.
     */
    public void removeTipoAtendimento(String id) throws Exception {

        tipoAtendimentoList.remove(id);

    }
}
