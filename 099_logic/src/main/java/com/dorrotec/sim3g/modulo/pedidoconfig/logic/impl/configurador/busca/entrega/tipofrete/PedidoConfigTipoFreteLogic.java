/*
 * Implements the freight-type field of an order configuration, delegating configuration rules and
 * option lists to a PedidoConfigBusca built for TIPO_FRETE. Unlike the location field, it caches
 * the freight type's acronym and percentage. onValueChanged loads the TipoFrete from
 * PedidoConfigRepository once and copies both values, so getSglTipoFrete and getPercentual return
 * what was current at the last selection. Before any selection both are null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.tipofrete;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.PedidoConfigRepository;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public class PedidoConfigTipoFreteLogic implements IPedidoConfigTipoFreteLogic
{
	private Identity<TipoFreteEntity> idTipoFrete;
	/**
	 * Copied from the TipoFrete at selection time; it is BigDecimal.ZERO when no freight type is
	 * found and null before any selection.
	 */
	private BigDecimal percentual;
	private String sglTipoFrete;

	private PedidoConfigBusca busca;

	public PedidoConfigTipoFreteLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic)
	{
		// Without a delivery logic, the fallback query is built with a null entrega logic.
		this(cabecalhoLogic, null);
	}

	public PedidoConfigTipoFreteLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, IPedidoConfigEntregaLogic entregaLogic)
	{
		// A query registered with the ServiceManager wins; only when none is returned is the
		// fallback built, and only that fallback receives entregaLogic.
		IPedidoConfigTipoFreteQuery query = ServiceManager.get(IPedidoConfigTipoFreteQuery.class, false);
		if (query == null)
			query = new PedidoConfigTipoFreteQuery(entregaLogic);
		this.busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.TIPO_FRETE, query);
	}

	@Override
	public void validate(EntityValidatorTemplate val)
	{
		if (isObrigatorio())
			busca.validate(val, getIdTipoFrete());
	}

	@Override
	public ConfigPedidoCampoTO getConfigTO()
	{
		return busca.getConfigTO();
	}

	@Override
	public List<ComboTO> buscarList()
	{
		return busca.buscarList();
	}

	@Override
	public <P> Identity<P> buscarPadrao(List<ComboTO> list)
	{
		return busca.buscarPadrao(list);
	}

	@Override
	public boolean isAtivo()
	{
		return busca.isAtivo();
	}

	@Override
	public boolean hasValue()
	{
		return ModelUtil.isNotEmptyAndNotNew(idTipoFrete);
	}

	@Override
	public boolean isObrigatorio()
	{
		return busca.isObrigatorio();
	}

	@Override
	public boolean isEditavel()
	{
		return busca.isEditavel();
	}

	@Override
	public boolean isEditavelComItens()
	{
		return busca.isEditavelComItens();
	}

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis()
	{
		return busca.getFiltrosNiveis();
	}

	@Override
	public void onValueChanged(Identity<TipoFreteEntity> id) throws WSException
	{
		// The single-argument form passes false for buscar.
		onValueChanged(id, false);
	}

	@Override
	public void onValueChanged(Identity<TipoFreteEntity> id, boolean buscar) throws WSException
	{
		this.idTipoFrete = id;

		// Each call reloads the TipoFrete for the new identity, so the cached acronym and
		// percentage follow the latest selection.
		TipoFrete tipoFrete = PedidoConfigRepository.buscarTipoFrete(idTipoFrete);

		if (tipoFrete != null)
		{
			sglTipoFrete = tipoFrete.getSglTipoFrete();
			percentual = tipoFrete.getPercentual();
		}
		else
		{
			// With no freight type found, the acronym is cleared and the percentage becomes zero
			// rather than null; a type at 5 replaced by a missing one leaves getPercentual at 0.
			sglTipoFrete = null;
			percentual = BigDecimal.ZERO;
		}
	}

	@Override
	public Identity<TipoFreteEntity> getIdTipoFrete()
	{
		// Same inactive-field guard as the location field; getSglTipoFrete and getPercentual
		// return their cached values without this check.
		Validate.isTrue(isAtivo(), "TipoFrete: Campo inativo na configuração do pedido");
		return idTipoFrete;
	}

	@Override
	public String getSglTipoFrete()
	{
		return sglTipoFrete;
	}

	@Override
	public BigDecimal getPercentual()
	{
		return percentual;
	}

	@Override
	public Identity<TipoFreteEntity> getIdentity()
	{
		return getIdTipoFrete();
	}
}
