/*
 * Holds the flex-control selection of an order being configured. Config, flag and validation
 * methods forward to a PedidoConfigBusca built for CONTROLEFLEX. buscarList turns the model list
 * into combo entries and fills a per-instance cache keyed by id. getControleFlex reads that cache
 * first and falls back to a DAO lookup by primary key, so calling buscarList beforehand avoids
 * database reads. onValueChanged only stores the id, and reading it goes through an active-field
 * check.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.flex;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PedidoConfigControleFlexLogic implements IPedidoConfigControleFlexLogic {

    private Identity<ControleFlexAggregate> idControleFlex;

    /**
     * Cache of the last combo list, keyed by ControleFlex id; rebuilt by buscarList and read by
     * getControleFlex.
     */
    private Map<Long, ControleFlex> map = new HashMap<Long, ControleFlex>();

    /**
     * The field initializer runs before the constructor body, so the null fallback there sees this
     * lookup's result.
     */
    private IPedidoConfigControleFlexQuery query = ServiceManager.get(IPedidoConfigControleFlexQuery.class, false);

    private PedidoConfigBusca busca;

    public PedidoConfigControleFlexLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic) {
        if (query == null) {
            query = new PedidoConfigControleFlexQuery();
        }
        busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.CONTROLEFLEX, query);
    }

    @Override
    public void validate(EntityValidatorTemplate val) {
        if (this.isObrigatorio()) {
            busca.validate(val, this.getIdControleFlex());
        }
    }

    @Override
    public ConfigPedidoCampoTO getConfigTO() {
        return busca.getConfigTO();
    }

    @Override
    public List<ComboTO> buscarList() {
        // Cleared first so entries from an earlier list do not survive a rebuild with different
        // results.
        map.clear();
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        List<ControleFlex> itens = busca.buscarModelList();
        for (ControleFlex cf : itens) {
            long id = cf.getIdControleFlex();
            String descricao = cf.getDescricao();
            // Falls back to the linked flex's description: an entry with id 7, a blank descricao
            // and a flex described "A" becomes ComboTO(7, "A").
            if (StringUtil.isEmpty(descricao)) {
                descricao = cf.getFlex().getDescricao();
            }
            retorno.add(new ComboTO(id, descricao));
            map.put(id, cf);
        }
        return retorno;
    }

    @Override
    public List<? extends IPrimaryKey> buscarLista() {
        return busca.buscarModelList();
    }

    @Override
    public ControleFlex getControleFlex(Identity<ControleFlexAggregate> id) {
        ControleFlex controleFlex;
        // A null id yields null without consulting the cache or the DAO.
        if (id == null) {
            controleFlex = null;
        } else {
            controleFlex = map.get(id.longValue());
            // On a cache miss it looks up by primary key; on DAOException the trace is printed and
            // null is returned.
            if (controleFlex == null) {
                try {
                    controleFlex = DAOFactory.getDao(ControleFlex.class).findByPk(id.longValue());
                } catch (DAOException e) {
                    e.printStackTrace();
                }
            }
        }
        return controleFlex;
    }

    @Override
    public <P> Identity<P> buscarPadrao(List<ComboTO> list) {
        return null;
    }

    @Override
    public boolean isAtivo() {
        return busca.isAtivo();
    }

    @Override
    public boolean hasValue() {
        // Reads the field directly, so unlike getIdControleFlex it is not subject to the active
        // check.
        return ModelUtil.isNotEmptyAndNotNew(this.idControleFlex);
    }

    @Override
    public boolean isObrigatorio() {
        return busca.isObrigatorio();
    }

    @Override
    public boolean isEditavel() {
        return busca.isEditavel();
    }

    @Override
    public boolean isEditavelComItens() {
        return busca.isEditavelComItens();
    }

    @Override
    public Set<EAtualizarTela> getFiltrosNiveis() {
        return busca.getFiltrosNiveis();
    }

    @Override
    public void onValueChanged(Identity<ControleFlexAggregate> id) throws WSException {
        // The matching ControleFlex is resolved later through getControleFlex.
        this.idControleFlex = id;
    }

    @Override
    public Identity<ControleFlexAggregate> getIdControleFlex() {
        // Validate.isTrue on isAtivo guards the read; validate and getIdentity come through here
        // too.
        Validate.isTrue(this.isAtivo(), "ControleFlex: Campo inativo na configuração do pedido");
        return idControleFlex;
    }

    @Override
    @SuppressWarnings({ "rawtypes" })
    public Identity getIdentity() {
        return getIdControleFlex();
    }
}
