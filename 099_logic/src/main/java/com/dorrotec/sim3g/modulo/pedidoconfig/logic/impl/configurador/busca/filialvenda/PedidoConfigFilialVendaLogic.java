/*
 * Holds the sale-branch selection of an order being configured and answers questions derived from
 * it. Configuration-driven behaviour (config, list, default, active, required and editable flags,
 * filters, validation) is delegated to a PedidoConfigBusca built for FILIAL_VENDA, while the
 * selected id lives here. onValueChanged must run first: it stores the id and copies the
 * registration number and ERP code from the branch's Local. The other derived getters ask the
 * repository with the stored id on each call, and reading the id itself goes through an
 * active-field check.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.filialvenda;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.model.RegiaoEntity;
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

public class PedidoConfigFilialVendaLogic implements IPedidoConfigFilialVendaLogic {

    /**
     * Copied from the branch's Local in onValueChanged, as is numeroMatricula; both are null until
     * that runs and empty when no Local is found.
     */
    private String codigoERP;
    /**
     * Set only by onValueChanged; hasValue and the repository getters read it directly.
     */
    private Identity<FilialEntity> idFilialVenda;
    private String numeroMatricula;
    
    /**
     * The flag, config, list and validation methods forward to this helper.
     */
    private PedidoConfigBusca busca;

    public PedidoConfigFilialVendaLogic(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic) {
        // Prefers a registered query service and uses the default implementation when the lookup
        // yields null.
        IPedidoConfigFilialVendaQuery query = ServiceManager.get(IPedidoConfigFilialVendaQuery.class, false);
        if (query == null) {
            query = new PedidoConfigFilialVendaQuery();
        }
        busca = new PedidoConfigBusca(pedidoConfigCabecalhoLogic, EPedidoConfigPedidoEntidade.FILIAL_VENDA, query);
    }

    @Override
    public void validate(EntityValidatorTemplate val) {
        // Only required fields are checked, and the id is read through the guarded getter, so an
        // inactive required field trips the Validate check there.
        if (this.isObrigatorio()) {
            busca.validate(val, this.getIdFilialVenda());
        }
    }

    @Override
    public ConfigPedidoCampoTO getConfigTO() {
        return busca.getConfigTO();
    }

    @Override
    public List<ComboTO> buscarList() {
        return busca.buscarList();
    }

    @Override
    public <P> Identity<P> buscarPadrao(List<ComboTO> list) {
        return busca.buscarPadrao(list);
    }

    @Override
    public boolean isAtivo() {
        return busca.isAtivo();
    }

    @Override
    public boolean hasValue() {
        // Reads the field directly, bypassing the active check.
        return ModelUtil.isNotEmptyAndNotNew(this.idFilialVenda);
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
    public void onValueChanged(Identity<FilialEntity> idFilialVenda) throws WSException {
        this.idFilialVenda = idFilialVenda;

        Local local = PedidoConfigRepository.buscarLocal(idFilialVenda);
        // When no Local comes back, both codes are reset to empty strings so values from a
        // previously selected branch do not linger.
        if (local != null) {
            this.numeroMatricula = local.getNumeroMatricula();
            this.codigoERP = local.getCodigoERP();

        } else {
            this.numeroMatricula = "";
            this.codigoERP = "";
        }

    }

    @Override
    public Identity<TipologiaEntity> getIdTipologia() {
        // Nothing is cached in this class: each call asks the repository with the current id and
        // skips the active check of getIdFilialVenda.
        return PedidoConfigRepository.buscarIdTipologia(this.idFilialVenda);
    }

    @Override
    public Identity<RegiaoEntity> getIdRegiao() {
        return PedidoConfigRepository.buscarIdRegiao(this.idFilialVenda);
    }

    @Override
    public Identity<SegmentoEntity> getIdSegmento() {
        return PedidoConfigRepository.buscarIdSegmento(this.idFilialVenda);
    }

    @Override
    public Identity<CidadeEntity> getIdCidade() {
        return PedidoConfigRepository.buscarIdCidade(this.idFilialVenda);
    }

    @Override
    public Identity<UnidadeFederativaEntity> getIdUnidadeFederativa() {
        return PedidoConfigRepository.buscarIdUnidadeFederativa(this.idFilialVenda);
    }

    @Override
    public Set<String> getTipoLocalSet() {
        return PedidoConfigRepository.buscarTipoLocalSet(this.idFilialVenda);
    }

    @Override
    public Identity<FilialEntity> getIdFilialVenda() {
        // Validate.isTrue on isAtivo guards the read, so validate and getIdentity, which come
        // through here, carry the same check.
        Validate.isTrue(this.isAtivo(), "FilialVenda: Campo inativo na configuração do pedido");
        return this.idFilialVenda;
    }

    @Override
    public String getNumeroMatricula() {
        return this.numeroMatricula;
    }

    @Override
    public String getCodigoERP() {
        return this.codigoERP;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Identity getIdentity() {
        return this.getIdFilialVenda();
    }
}
