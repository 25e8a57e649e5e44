/*
 * Implements the delivery-location field of an order configuration by holding the selected
 * location identity. Every configuration question (active, required, editable, combo list,
 * default) is delegated to a PedidoConfigBusca built for LOCAL_ENTREGA. The only own state is that
 * identity, set by onValueChanged. The tipologia, região, segmento, cidade, UF and tipo-local
 * getters each query PedidoConfigRepository with it on every call, so they reflect the latest
 * selection. Reading the identity through getIdLocalEntrega or getIdentity is rejected by
 * Validate.isTrue when the field is inactive.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localentrega.model.LocalEntregaEntity;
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

public class PedidoConfigLocalEntregaLogic implements IPedidoConfigLocalEntregaLogic
{
	/**
	 * Last identity passed to onValueChanged, null until the first call, and the key for every
	 * repository lookup below.
	 */
	private Identity<LocalEntregaEntity> idLocal;

	private PedidoConfigBusca busca;

	public PedidoConfigLocalEntregaLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic)
	{
		// A query registered with the ServiceManager takes precedence; when none is returned, the
		// local PedidoConfigLocalEntregaQuery is used instead.
		IPedidoConfigLocalEntregaQuery query = ServiceManager.get(IPedidoConfigLocalEntregaQuery.class, false);
		if (query == null)
			query = new PedidoConfigLocalEntregaQuery();
		this.busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.LOCAL_ENTREGA, query);
	}

	@Override
	public void validate(EntityValidatorTemplate val)
	{
		// A field that is not required is not validated even when a value is set; when it is
		// required, getIdLocalEntrega also enforces that the field is active.
		if (isObrigatorio())
			busca.validate(val, getIdLocalEntrega());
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
		// Counts as set only when ModelUtil reports the identity as neither empty nor new, so an
		// unsaved location reports false.
		return ModelUtil.isNotEmptyAndNotNew(idLocal);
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
	public void onValueChanged(Identity<LocalEntregaEntity> id) throws WSException
	{
		// Only stores the identity; nothing is looked up here, because the derived getters query
		// the repository on demand.
		this.idLocal = id;
	}

	@Override
	public Identity<TipologiaEntity> getIdTipologia()
	{
		// Resolved from the repository on each call rather than cached, so it follows any later
		// onValueChanged.
		return PedidoConfigRepository.buscarIdTipologia(idLocal);
	}

	@Override
	public Identity<RegiaoEntity> getIdRegiao()
	{
		return PedidoConfigRepository.buscarIdRegiao(idLocal);
	}

	@Override
	public Identity<SegmentoEntity> getIdSegmento()
	{
		return PedidoConfigRepository.buscarIdSegmento(idLocal);
	}

	@Override
	public Identity<CidadeEntity> getIdCidade()
	{
		return PedidoConfigRepository.buscarIdCidade(idLocal);
	}

	@Override
	public Identity<UnidadeFederativaEntity> getIdUnidadeFederativa()
	{
		return PedidoConfigRepository.buscarIdUnidadeFederativa(idLocal);
	}

	@Override
	public Set<String> getTipoLocalSet()
	{
		return PedidoConfigRepository.buscarTipoLocalSet(idLocal);
	}

	@Override
	public Identity<LocalEntregaEntity> getIdLocalEntrega()
	{
		// Asking for the value of an inactive field fails with this message instead of returning
		// whatever was stored.
		Validate.isTrue(isAtivo(), "LocalEntrega: Campo inativo na configuração do pedido");
		return idLocal;
	}

	@Override
	public Identity<LocalEntregaEntity> getIdentity()
	{
		// Routes the generic identity accessor through the same active-field check.
		return getIdLocalEntrega();
	}
}
