/*
 * Stores quotation movement transfer objects in one map keyed by each object's getId, with add,
 * remove, lookup and counting operations. toPedido converts them into ControleCotaMovimento
 * entities paired with a previous list for persistence.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate;

import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.to.ToPersist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ControleCotaMovimentoComPkComponent {
    private Map<Long, CotacaoMovimentoTO> map;

    /***************************
     * Metodos de criacao
     ***************************/
    public static ControleCotaMovimentoComPkComponent createNew() {
        return new ControleCotaMovimentoComPkComponent(new HashMap<>());
    }

    public ControleCotaMovimentoComPkComponent cloneFrom() {
        // The new instance shares this map instead of copying it, so updates through either are
        // visible in both.
        return new ControleCotaMovimentoComPkComponent(map);
    }

    private ControleCotaMovimentoComPkComponent(Map<Long, CotacaoMovimentoTO> map) {
        this.map = map;
    }

    public ControleCotaMovimentoComPkComponent clear() {
        map.clear();
        return this;
    }

    public CotacaoMovimentoTO adicionar(CotacaoMovimentoTO value) {
        // An object whose id is already present replaces the old one, which is returned; otherwise
        // null is returned.
        return map.put(value.getId(), value);
    }

    /**
     * Both removal methods behave the same, since the key and the primary key are the same id
     * here; a null id returns null.
     */
    public CotacaoMovimentoTO removeByChave(Long id) {
        return (id == null) ? null : map.remove(id);
    }

    public CotacaoMovimentoTO removeByPK(Long id) {
        return (id == null) ? null : map.remove(id);
    }

    public CotacaoMovimentoTO getItemOrThrow(Long id) {
        CotacaoMovimentoTO item = null;

        // A null id returns null instead of throwing; a missing non-null id raises
        // WSRuntimeException.
        if (id != null) {
            item = map.get(id);
            if (item == null) {
                throw new WSRuntimeException(AppMessages.get("O registro {0} não existe!", id));
            }
        }
        return item;
    }

    public CotacaoMovimentoTO getItemById(Long id) {
        return (id == null) ? null : map.get(id);
    }

    public Set<Long> keys() {
        return map.keySet();
    }

    public List<CotacaoMovimentoTO> getItens() {
        return new ArrayList<>(map.values());
    }

    public int count() {
        return map.size();
    }

    public Map<Long, CotacaoMovimentoTO> getMap() {
        return map;
    }

    public ToPersist<ControleCotaMovimento> toPedido(List<ControleCotaMovimento> anteriores) {
        final Map<Long, ControleCotaMovimento> atuais = new HashMap<>();

        final Collection<CotacaoMovimentoTO> values = map.values();

        for (CotacaoMovimentoTO item : values) {
            // The result of toEntity is cast to ControleCotaMovimento, and entities sharing a PK
            // overwrite one another in atuais.
            ControleCotaMovimento entity = (ControleCotaMovimento) item.toEntity();
            atuais.put(entity.getPK(), entity);
        }
        return new ToPersist<ControleCotaMovimento>(anteriores, atuais);
    }
}
