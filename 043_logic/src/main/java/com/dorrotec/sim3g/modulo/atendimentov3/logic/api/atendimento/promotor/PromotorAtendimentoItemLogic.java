/*
 * Keeps the items of one visit (atendimento) for the promoter screen: items already stored, loaded
 * once when the object is built, and products picked in this session but not yet saved, held in
 * mapAdicionados by product id. getAtendimentoItemTO adds to that session map, removerItem deletes
 * a stored item and drops its product from the map, and atualizaAdicionados returns a snapshot of
 * it. Saving, listing, the justification combo and the ruptura check go straight to the DAO layer
 * and do not read either map.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IAtendimentoItemDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoItem;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query.AtendimentoItemQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query.AtendimentoRupturaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query.TipoJustificativaItemQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoItemTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.ListUtils;

public class PromotorAtendimentoItemLogic {

    private static final String TAG = PromotorAtendimentoItemLogic.class.getSimpleName();
    /**
     * Session picks keyed by product id; a second pick of the same product replaces the first.
     */
    Map<Long, AtendimentoItemTO> mapAdicionados;
    Map<Long, AtendimentoItem> mapItensAtendidos;

    /**
     * mapAdicionados is set before the load, so it exists even when loading fails; a DAOException
     * leaves an empty stored-item map instead of failing construction.
     */
    public PromotorAtendimentoItemLogic(long idAtendimento) {
        try {
            mapAdicionados = new HashMap<Long, AtendimentoItemTO>(0);
            mapItensAtendidos = getItensAtendidosList(idAtendimento);
        } catch (DAOException e) {
            mapItensAtendidos = new HashMap<Long, AtendimentoItem>();
        }
    }

    /**
     * Lazy cache: only the first call queries, and later calls return the same map whatever id
     * they pass. Entries are keyed by each item's primary key.
     */
    public Map<Long, AtendimentoItem> getItensAtendidosList(Long idAtendimento) throws DAOException {
        if (mapItensAtendidos == null) {
            mapItensAtendidos = new HashMap<Long, AtendimentoItem>();
            List<AtendimentoItem> list = AtendimentoItemQueryBuilder.and().atendimento(idAtendimento).getLista();
            for (AtendimentoItem item : list) {
                mapItensAtendidos.put(item.getPK(), item);
            }
        }
        return mapItensAtendidos;
    }

    public Set<Long> getIdsProdutosAdicionados() {
        return mapAdicionados.keySet();
    }

    /**
     * Checks for a stored ruptura record for this product and visit, not the session map; a DAO
     * failure is reported as false.
     */
    public boolean isProdutoAdicionado(long idProduto, long idAtendimento) {
        AtendimentoRupturaQueryBuilder query = new AtendimentoRupturaQueryBuilder();
        query.atendimento(idAtendimento);
        query.produto(idProduto);
        try {
            IPrimaryKey uniqueResult = query.getUniqueResult(false, true, false);
            if (uniqueResult != null) {
                return true;
            }
        } catch (DAOException e) {
            return false;
        }
        return false;
    }

    /**
     * Always runs a fresh query rather than using the cached map.
     */
    public List<AtendimentoItemTO> getAtendimentoItemTOList(long idAtendimento) {
        List<AtendimentoItemTO> atendimentoItemTOList = new ArrayList<AtendimentoItemTO>();
        List<AtendimentoItem> lista = null;
        try {

            lista = new AtendimentoItemQueryBuilder().atendimento(idAtendimento).getLista();
        } catch (DAOException e) {
           // Returns the shared library empty list, not a new ArrayList, so callers should not add
           // to it.
           return ListUtils.EMPTY_LIST;
        }
        for (AtendimentoItem item : lista) {
            Log.getLogger(getClass()).debug(item.getProduto().getDescricao());
            AtendimentoItemTO to = new AtendimentoItemTO(item);
            atendimentoItemTOList.add(to);
        }
        // Ascending by product id, e.g. items for products 7 and 3 come back as 3, 7.
        Collections.sort(atendimentoItemTOList, new Comparator<AtendimentoItemTO>() {
            @Override
            public int compare(AtendimentoItemTO o1, AtendimentoItemTO o2) {
                return o1.getProduto().getId().compareTo(o2.getProduto().getId());
            }
        });
        return atendimentoItemTOList;
    }

    /**
     * Builds an unsaved item for the product and records it as picked; nothing is persisted here.
     */
    public AtendimentoItemTO getAtendimentoItemTO(long idProduto, long idAtendimento) throws WSException {
        Produto produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(idProduto);

        AtendimentoItemTO to = new AtendimentoItemTO();
        to.setIdAtendimento(idAtendimento);
        to.setProduto(new ComboTO(idProduto, produto.getDescricao()));
        to.setCodigoProduto(produto.getCodigo());
        to.setCodigoAdicionalProduto(produto.getCodigoAdicional());
        // New items start with the warranty flag at 0.
        to.setIdnGeraGarantia((byte) 0);
        //agrega a mapAdicionados
        mapAdicionados.put(produto.getIdProduto(), to);
        return to;
    }

    /**
     * The returned TO is rebuilt from the entity after persist, so it carries what persist set;
     * neither map is updated.
     */
    public AtendimentoItemTO gravarAtendimentoItem(AtendimentoItemTO atendimentoItemTO) throws DAOException, ValidationException {
        IAtendimentoItemDAO dao = (IAtendimentoItemDAO) DAOFactory.getDao(AtendimentoItem.class);
        AtendimentoItem entity = atendimentoItemTO.toEntity();
        dao.persist(entity);
        return new AtendimentoItemTO(entity);
    }

    /**
     * A copy, so changes to the list do not reach mapAdicionados.
     */
    public List<AtendimentoItemTO> atualizaAdicionados() {
        return new ArrayList<AtendimentoItemTO>(mapAdicionados.values());
    }

    public List<ComboTO> getTipoJustificativaList() throws DAOException {
        List<ComboTO> list = TipoJustificativaItemQueryBuilder.and().somenteAtivos().getComboList();
        return ModelUtil.configureComboToList(list, true, true);
    }

    /**
     * The item is looked up by its stored id before removal. The map entry is dropped only after
     * the DAO remove returns, so a failure keeps it; the cached stored-item map is not changed.
     */
    public void removerItem(AtendimentoItemTO to) throws DAOException {
        Long idItemAtendido = to.getIdItemAtendido();
        AtendimentoItem atendimentoItem = (AtendimentoItem) AtendimentoItemQueryBuilder.and().field("idAtendimentoItem", idItemAtendido).getUniqueResult(false, true, false);
        IAtendimentoItemDAO dao = (IAtendimentoItemDAO) DAOFactory.getDao(AtendimentoItem.class);
        dao.remove(atendimentoItem);
        mapAdicionados.remove(to.getProduto().getIdLong());
    }
}
