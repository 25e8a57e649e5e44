/*
 * Holds the order-type choice of an order header together with a cached copy of that type's
 * attributes. Configuration questions (active, mandatory, editable, combo list, default, refresh
 * levels) go to a PedidoConfigBusca built for TIPO_PEDIDO, while the chosen id and its attributes
 * live here. onValueChanged sets the id and, when asked, reloads the attribute fields from
 * PedidoConfigRepository. The getters only return those cached values, so they reflect the last
 * lookup rather than the current id.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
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

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public class PedidoConfigTipoPedidoLogic implements IPedidoConfigTipoPedidoLogic{

	/**
	 * Attribute cache, filled by onValueChanged only when buscar is true and left untouched
	 * otherwise.
	 */
	private String codigo;
	private String codigoERP;
	private String descricao;
	private Identity<TipoPedidoEntity> idTipoPedido;
	private boolean isAssinaturaObrigatoria;
	private boolean isConsomeFlexIntegral;
	private boolean isDisponivelParaPedido;
	private boolean isMovimentaFlex;
	private boolean isRequerVendedor;
	private boolean isValidaEstoque;
	private BigDecimal quantidadeMinima;
	private String sglTipoPedido;
	private String sglTipoTes;
	private BigDecimal valorMinimo;
	
	/**
	 * Delegate for the field's configuration, created once in the constructor.
	 */
	private PedidoConfigBusca busca;
	
	public PedidoConfigTipoPedidoLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic) {
		// Prefers a query registered with ServiceManager and builds a local
		// PedidoConfigTipoPedidoQuery when that lookup returns null, so busca is always given a
		// query.
		IPedidoConfigTipoPedidoQuery query = ServiceManager.get(IPedidoConfigTipoPedidoQuery.class, false);
		if(query == null) {
			query = new PedidoConfigTipoPedidoQuery();
		}
		busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.TIPO_PEDIDO, query);
	}
	
	@Override
	public void validate(EntityValidatorTemplate val) {
		// Only mandatory fields are checked, and getIdTipoPedido runs its active check on the way.
		if(isObrigatorio()) {
			busca.validate(val, getIdTipoPedido());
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
	public <P> Identity<P> buscarPadrao(List<ComboTO> list){
		return busca.buscarPadrao(list);
	}

	@Override
	public boolean isAtivo() {
		return busca.isAtivo();
	}

	@Override
	public boolean hasValue() {
		// Reads the raw field rather than getIdTipoPedido, so it skips the active check.
		return ModelUtil.isNotEmptyAndNotNew(idTipoPedido);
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
	public void onValueChanged(Identity<TipoPedidoEntity> id) throws WSException {
		// Defaults to buscar false: the id changes but the cached attributes stay as the last
		// lookup left them.
		onValueChanged(id, false);
	}

	@Override
	public void onValueChanged(Identity<TipoPedidoEntity> id, boolean buscar) throws WSException {
		// The id is stored before and regardless of the lookup, even when no type is found for it.
		idTipoPedido = id;
		if(buscar) {
			TipoPedido tipoPedido = PedidoConfigRepository.buscarTipoPedido(idTipoPedido);
			if(tipoPedido != null) {
				descricao = tipoPedido.getDescricao();
				// Each Idn flag becomes true only for exactly 1; for example, 0 and 2 both give
				// false.
				isDisponivelParaPedido = tipoPedido.getIdnDisponivelParaPedido() == 1;
				isConsomeFlexIntegral = tipoPedido.getIdnConsomeFlexIntegral() == 1;
				isMovimentaFlex = tipoPedido.getIdnMovimentaFlex() == 1;
				isValidaEstoque = tipoPedido.getIdnValidaEstoque() == 1;
				codigo = tipoPedido.getCodigo();
				sglTipoPedido = tipoPedido.getSglTipoPedido();
				sglTipoTes = tipoPedido.getSglTipoTes();
				quantidadeMinima = tipoPedido.getQuantidadeMinima();
				valorMinimo = tipoPedido.getValorMinimo();
				isRequerVendedor = tipoPedido.getIdnRequerVendedor() == 1;
				isAssinaturaObrigatoria = tipoPedido.getIdnAssinaturaObrigatoria() == 1;
				codigoERP = tipoPedido.getCodigoERP();
			}else {
				descricao = null;
				isDisponivelParaPedido = false;
				isConsomeFlexIntegral = false;
				isMovimentaFlex = false;
				isValidaEstoque = false;
				codigo = "";
				sglTipoPedido = "" ;
				sglTipoTes = "";
				quantidadeMinima = null;
				valorMinimo = null;
				isRequerVendedor = false;
				isAssinaturaObrigatoria = false;
				codigoERP = "";
			}
		}		
	}

	@Override
	public Identity<TipoPedidoEntity> getIdTipoPedido() {
		// Goes through Validate.isTrue with this message when the field is inactive in the
		// configuration; getIdentity and validate reach the id through this same check.
		Validate.isTrue(isAtivo(), "TipoPedido: Campo inativo na configura\u00e7\u00e3o do pedido");
		return idTipoPedido;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}
	
	@Override
	public boolean isDisponivelParaPedido() {
		return isDisponivelParaPedido;
	}

	@Override
	public boolean isConsomeFlexIntegral() {
		return isConsomeFlexIntegral;
	}

	@Override
	public boolean isMovimentaFlex() {
		return isMovimentaFlex;
	}

	@Override
	public boolean isValidaEstoque() {
		return isValidaEstoque;
	}

	@Override
	public String getCodigo() {
		return codigo;
	}

	@Override
	public String getSglTipoPedido() {
		return sglTipoPedido;
	}

	@Override
	public String getSglTipoTes() {
		return sglTipoTes;
	}

	@Override
	public BigDecimal getQuantidadeMinima() {
		return quantidadeMinima;
	}

	@Override
	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	@Override
	public boolean isRequerVendedor() {
		return isRequerVendedor;
	}

	@Override
	public boolean isAssinaturaObrigatoria() {
		return isAssinaturaObrigatoria;
	}
	
	@Override
	public String getCodigoERP() {
		return codigoERP;
	}

	@Override
	public Identity getIdentity() {
		// Exposes the same checked id under the generic Identity contract.
		return getIdTipoPedido();
	}


}
