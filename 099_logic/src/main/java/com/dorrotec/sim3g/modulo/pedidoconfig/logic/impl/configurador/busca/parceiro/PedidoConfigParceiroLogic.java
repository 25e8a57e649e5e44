/*
 * Holds the partner chosen for one partner-type order field and caches some of that partner's
 * details. Configuration work (combo list, default, flags, refresh levels and validation) goes to
 * a PedidoConfigBusca built for the entidade passed in, so one class serves any partner field.
 * onValueChanged stores the id and at once loads the Parceiro through PedidoConfigRepository to
 * fill the cached details. Classification and group ids are fetched from the repository on each
 * call instead. Id-based getters require the field to be active and put the entidade name in their
 * message.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.PedidoConfigRepository;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.util.List;
import java.util.Set;

public class PedidoConfigParceiroLogic<T> implements IPedidoConfigParceiroLogic<T> {

    private final PedidoConfigBusca busca;
    /**
     * Used for two things: configuring busca, and, through name(), as the prefix of the
     * inactive-field messages.
     */
    private EPedidoConfigPedidoEntidade entidade;
    /**
     * Cached details: before the first onValueChanged the flag is false and the strings are null;
     * after a lookup that finds no partner they are false and empty strings.
     */
    private boolean isContribuinte;
    private String numeroMatricula;
    private String sglTipoPessoa;
    private String codigoERP;
    private Identity<T> idParceiro;

    public PedidoConfigParceiroLogic(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic, EPedidoConfigPedidoEntidade entidade) {
        this.entidade = entidade;
        IPedidoConfigParceiroQuery query = ServiceManager.get(IPedidoConfigParceiroQuery.class, false);

        // When ServiceManager yields no registered query, a locally built one is used, so busca is
        // never given a null query.
        if (query == null) {
            query = new PedidoConfigParceiroQuery();
        }
        this.busca = new PedidoConfigBusca(pedidoConfigCabecalhoLogic, entidade, query);
    }

    @Override
    public void validate(EntityValidatorTemplate val) {
        // Only a required field is validated, and the id is read through getIdParceiro, so its
        // active check also applies here.
        if (isObrigatorio()) {
            this.busca.validate(val, getIdParceiro());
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
        // Reads the field directly, so unlike getIdParceiro it does not require the field to be
        // active.
        return ModelUtil.isNotEmptyAndNotNew(idParceiro);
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
    public boolean isContribuinte() {
        // Returns the value cached by the last onValueChanged; this getter and the string getters
        // skip the active check.
        return isContribuinte;
    }

    @Override
    public void onValueChanged(Identity<T> id) throws WSException {
        // The id is stored before the lookup, so if buscarParceiro throws, the new id stays set
        // while the cached details keep the previous partner's values.
        this.idParceiro = id;

        Parceiro parceiro = PedidoConfigRepository.buscarParceiro(id);

        if (parceiro != null) {
            // Only an idnContribuinte of exactly 1 gives true; 0, 2 or any other value gives
            // false.
            isContribuinte = (parceiro.getIdnContribuinte() == 1);
            numeroMatricula = parceiro.getNumeroMatricula();
            sglTipoPessoa = parceiro.getSglTipoPessoa();
            codigoERP = parceiro.getCodigoERP();
        } else {
            // With no partner found, the details are reset so values from an earlier partner don't
            // linger; the strings become empty rather than null.
            isContribuinte = false;
            numeroMatricula = "";
            sglTipoPessoa = "";
            codigoERP = "";
        }
    }

    @Override
    public String getCodigoERP() {
        return codigoERP;
    }

    @Override
    public String getNumeroMatricula() {
        return numeroMatricula;
    }

    @Override
    public String getSglTipoPessoa() {
        return sglTipoPessoa;
    }

    @Override
    public Identity<T> getIdParceiro() {
        // The message starts with the entidade name, so the failing partner field can be told
        // apart from others built from this same class.
        Validate.isTrue(isAtivo(), this.entidade.name() + ": Campo inativo na configuração do pedido");
        return this.idParceiro;
    }

    @Override
    public Identity<ClassificacaoClienteEntity> getIdClassificacaoParceiro() {
        Validate.isTrue(isAtivo(), this.entidade.name() + " parceiro.idClassificacaoParceiro: Campo inativo na configuração do pedido");
        // Not cached: each call asks the repository again using the stored id, so the result
        // follows the latest onValueChanged.
        return PedidoConfigRepository.buscarIdClassificacaoParceiro(this.idParceiro);
    }

    @Override
    public Identity<GrupoParceiroEntity> getIdGrupoParceiro() {
        Validate.isTrue(isAtivo(), this.entidade.name() + " parceiro.idGrupoParceiro: Campo inativo na configuração do pedido");
        // Also fetched on every call from the stored id, with its own message suffix naming the
        // group field.
        return PedidoConfigRepository.buscarIdGrupoParceiro(this.idParceiro);
    }

    @Override
    public Identity getIdentity() {
        // Raw Identity for generic callers; it goes through getIdParceiro and therefore through
        // its active check.
        return getIdParceiro();
    }
}
