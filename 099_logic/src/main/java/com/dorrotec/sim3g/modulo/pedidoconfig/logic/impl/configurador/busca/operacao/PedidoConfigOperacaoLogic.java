/*
 * Holds the operation chosen for an order and answers that field's configuration questions. The
 * field's configuration work (combo list, default pick, active, required and editable flags,
 * screen refresh levels and validation) goes to a single PedidoConfigBusca built for
 * EPedidoConfigPedidoEntidade.OPERACAO. This class itself keeps only the selected id.
 * onValueChanged stores the id without any lookup, and reads of it go through getIdOperacao, which
 * requires the field to be active.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.operacao;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.model.OperacaoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.util.List;
import java.util.Set;

public class PedidoConfigOperacaoLogic implements IPedidoConfigOperacaoLogic {

    /**
     * Created once in the constructor and tied to the header logic, so configuration answers come
     * from the order header this field belongs to.
     */
    private PedidoConfigBusca busca;
    private Identity<OperacaoEntity> idOperacao;

    public PedidoConfigOperacaoLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic) {
        IPedidoConfigOperacaoQuery query = ServiceManager.get(IPedidoConfigOperacaoQuery.class, false);

        // When ServiceManager yields no registered query, a locally built one is used, so busca is
        // never given a null query.
        if (query == null) {
            query = new PedidoConfigOperacaoQuery();
        }

        this.busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.OPERACAO, query);
    }

    @Override
    public void validate(EntityValidatorTemplate val) {
        // Only a required field is validated, and the id is read through getIdOperacao, so the
        // active check there also applies to validation.
        if (isObrigatorio()) {
            this.busca.validate(val, getIdOperacao());
        }
    }

    @Override
    public ConfigPedidoCampoTO getConfigTO() {
        return this.busca.getConfigTO();
    }

    @Override
    public List<ComboTO> buscarList() {
        return this.busca.buscarList();
    }

    @Override
    public <P> Identity<P> buscarPadrao(List<ComboTO> list) {
        return this.busca.buscarPadrao(list);
    }

    @Override
    public boolean isAtivo() {
        return this.busca.isAtivo();
    }

    @Override
    public boolean hasValue() {
        // Reads the field directly instead of through getIdOperacao, so asking for a value does
        // not trigger the active check.
        return ModelUtil.isNotEmptyAndNotNew(idOperacao);
    }

    @Override
    public boolean isObrigatorio() {
        return this.busca.isObrigatorio();
    }

    @Override
    public boolean isEditavel() {
        return this.busca.isEditavel();
    }

    @Override
    public boolean isEditavelComItens() {
        return this.busca.isEditavelComItens();
    }

    @Override
    public Set<EAtualizarTela> getFiltrosNiveis() {
        return this.busca.getFiltrosNiveis();
    }

    @Override
    public void onValueChanged(Identity<OperacaoEntity> id) throws WSException {
        // Only records the id; no lookup is made and the value is kept exactly as given, null
        // included.
        idOperacao = id;
    }

    @Override
    public Identity<OperacaoEntity> getIdOperacao() {
        // Every id read passes this check, including the ones made by validate and getIdentity;
        // the message names the operation field.
        Validate.isTrue(isAtivo(), "Operacao: Campo inativo na configuração do pedido");
        return idOperacao;
    }

    @Override
    public Identity getIdentity() {
        // Raw Identity for callers that handle fields generically; they still go through the
        // active check.
        return getIdOperacao();
    }
}
