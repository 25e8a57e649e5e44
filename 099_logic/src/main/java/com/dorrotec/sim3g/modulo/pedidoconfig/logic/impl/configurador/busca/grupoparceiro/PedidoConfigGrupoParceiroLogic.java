/*
 * Holds the selected partner group for an order and delegates configuration, list, default and
 * state questions to a PedidoConfigBusca built for the GRUPO_PARCEIRO entity. The value is set
 * through onValueChanged and read through getIdGrupoParceiro, which refuses reads while the field
 * is inactive in the order configuration.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoparceiro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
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

public class PedidoConfigGrupoParceiroLogic implements IPedidoConfigGrupoParceiroLogic {

  private Identity<GrupoParceiroEntity> idGrupoParceiro;
  private PedidoConfigBusca busca;

  public PedidoConfigGrupoParceiroLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic) {
    // A query registered with ServiceManager is preferred; when none is found, the local
    // PedidoConfigGrupoParceiroQuery is used.
    IPedidoConfigGrupoParceiroQuery query = ServiceManager.get(IPedidoConfigGrupoParceiroQuery.class, false);
    if (query == null) {
      query = new PedidoConfigGrupoParceiroQuery();
    }

    this.busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.GRUPO_PARCEIRO, query);
  }

  @Override
  public void validate(EntityValidatorTemplate val) {
    // The value is validated only when the field is mandatory; it is read through
    // getIdGrupoParceiro, so the field must also be active.
    if (isObrigatorio()) {
      busca.validate(val, getIdGrupoParceiro());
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
    // True only for an id that is neither empty nor new, so an empty or new identity counts as no
    // value.
    return ModelUtil.isNotEmptyAndNotNew(idGrupoParceiro);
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
  public void onValueChanged(Identity<GrupoParceiroEntity> idGrupoParceiro) throws WSException {
    // Stores the value as given, with no check against the configuration.
    this.idGrupoParceiro = idGrupoParceiro;
  }

  @Override
  public Identity<GrupoParceiroEntity> getIdGrupoParceiro() {
    // Fails through Validate when the field is inactive, so getIdentity and validate also fail for
    // an inactive field.
    Validate.isTrue(isAtivo(), "GrupoParceiro: Campo inativo na configuração do pedido");
    return idGrupoParceiro;
  }

  @Override
  public Identity getIdentity() {
    return getIdGrupoParceiro();
  }
}
