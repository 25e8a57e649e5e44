/*
 * Keeps quotation items indexed two ways: keys maps a product id to its idControleCota, and map
 * holds the item under that idControleCota, so lookups by product go through keys first and then
 * map. Adding and removing update both maps together to keep them in step. toPedido turns the
 * current items into entities and pairs them with a previous list for persistence.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate;

import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.controlecota.CotacaoVO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.to.ToPersist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ControleCotaComPkComponent {
    private Map<Long, Long> keys;   //chave é o idProduto e o valor é o idControleCota correspondente
    private Map<Long, CotacaoVO> map; //chave é o idControleCota

    /***************************
     * Metodos de criacao
     ***************************/
    public static ControleCotaComPkComponent createNew() {
        return new ControleCotaComPkComponent(new HashMap<>(), new HashMap<>());
    }

    /**
     * The copy reuses the same two maps rather than new ones, so changes made through either
     * instance show in both.
     */
    public ControleCotaComPkComponent cloneFrom() {
        return new ControleCotaComPkComponent(keys, map);
    }

    private ControleCotaComPkComponent(Map<Long, Long> keys, Map<Long, CotacaoVO> map) {
        this.keys = keys;
        this.map = map;
    }

    public ControleCotaComPkComponent clear() {
        keys.clear();
        map.clear();
        return this;
    }

    public CotacaoVO adicionar(Long idProduto, CotacaoVO value) {
        // When the product was already linked to a different idControleCota, the old item is
        // dropped from map so it does not linger; e.g. product 5 added under 10 and then under 12
        // leaves only 12 in map. Returns the item previously stored under the new idControleCota,
        // or null.
        Long anterior = keys.put(idProduto, value.getIdControleCota());
        if (anterior != null && !anterior.equals(value.getIdControleCota())) {
            map.remove(anterior);
        }
        return map.put(value.getIdControleCota(), value);
    }

    public CotacaoVO removeByChave(Long idProduto) {
        // Removes the product link first and uses the idControleCota it returned to drop the item;
        // a null or unknown product returns null and changes nothing.
        return (idProduto == null || !keys.containsKey(idProduto)) ? null : map.remove(keys.remove(idProduto));
    }

    public CotacaoVO removeByPK(Long idControleCota) {
        CotacaoVO remove;

        if (idControleCota == null) {
            remove = null;
        } else {
            remove = map.remove(idControleCota);
            if (remove != null) {
                // The product link is found through the removed item's own idProduto, not by
                // searching keys.
                keys.remove(remove.getIdProduto());
            }
        }
        return remove;
    }

    public CotacaoVO getItemOrThrow(Long idProduto) {
        CotacaoVO item = null;

        // A null id returns null without throwing; only a non-null id with no link or no item
        // raises WSRuntimeException.
        if (idProduto != null) {
            if (keys.containsKey(idProduto)) {
                item = map.get(keys.get(idProduto));
            }
            if (item == null) {
                throw new WSRuntimeException(AppMessages.get("O registro {0} não existe!", idProduto));
            }
        }
        return item;
    }

    public CotacaoVO getItemByProduto(Long idProduto) {
        CotacaoVO vo = null;

        if (idProduto != null && keys.containsKey(idProduto)) {
            Long idControleCota = keys.get(idProduto);

            vo = map.get(idControleCota);
        }
        return vo;
    }

    public CotacaoVO getItemById(Long idControleCota) {
        return (idControleCota == null) ? null : map.get(idControleCota);
    }

    public boolean containsKey(Long idProduto) {
        return idProduto == null ? false : keys.containsKey(idProduto);
    }

    public Set<Long> keysProdutos() {
        return keys.keySet();
    }

    public Set<Long> keysControleCota() {
        return map.keySet();
    }

    public List<CotacaoVO> getItens() {
        return new ArrayList<>(map.values());
    }

    public int count() {
        return map.size();
    }

    public Map<Long, CotacaoVO> getMap() {
        return map;
    }

    public ToPersist<ControleCota> toPedido(final CotacaoAggregate cotacaoAggregate, List<ControleCota> anteriores) {
        final Map<Long, ControleCota> atuais = new HashMap<>();

        final Collection<CotacaoVO> values = map.values();

        // Each item becomes an entity keyed by its PK; entities sharing a PK overwrite one
        // another, the last one iterated winning.
        for (CotacaoVO item : values) {
            ControleCota entity = item.toControleCota(cotacaoAggregate);
            atuais.put(entity.getPK(), entity);
        }
        return new ToPersist<ControleCota>(anteriores, atuais);
    }
}
