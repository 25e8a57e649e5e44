/*
 * Holds the order's segment field. The constructor builds a PedidoConfigBusca for SEGMENTO, and
 * the configuration, list, default-value and active/required/editable answers are handed on to it.
 * onValueChanged stores the chosen id and copies code, description, sigla, ERP code and the
 * supervisor-quota flag from the segment that PedidoConfigRepository loads, so each getter
 * reflects the last call. Before any call those values are null or false. The id is readable only
 * while the field is active.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.segmento;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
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

/**
 * Implementação padrão do {@link IPedidoConfigSegmentoLogic}.
 * 
 */
public class PedidoConfigSegmentoLogic implements IPedidoConfigSegmentoLogic
{
	/**
	 * Cached copies of the last loaded segment, written only by onValueChanged.
	 */
	private String				codigo;
	private String				descricao;
	private Identity<SegmentoEntity> 	idSegmento;
	private boolean 			isConsomeCotaSupervisor;
	private String 				sigla;
	private String 				codigoERP;

	/**
	 * Field-configuration helper built once in the constructor; every configuration query goes
	 * through it.
	 */
	private PedidoConfigBusca busca;
				
	public PedidoConfigSegmentoLogic(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic)
	{
		// A registered IPedidoConfigSegmentoQuery service takes precedence; when the lookup yields
		// null, the default PedidoConfigSegmentoQuery is used, so busca always gets a query.
		IPedidoConfigSegmentoQuery segmentoTabelaPrecoQuery = ServiceManager.get(IPedidoConfigSegmentoQuery.class, false);

		if (segmentoTabelaPrecoQuery == null)
		{
			segmentoTabelaPrecoQuery = new PedidoConfigSegmentoQuery();
		}

		this.busca = new PedidoConfigBusca(pedidoConfigCabecalhoLogic, EPedidoConfigPedidoEntidade.SEGMENTO, segmentoTabelaPrecoQuery);
	}

	@Override
	public void validate(EntityValidatorTemplate val)
	{
		// Only a required field is checked, and the id is read through getIdSegmento, so a
		// required but inactive field fails that method's active check here.
		if (isObrigatorio())
		{
			this.busca.validate(val, getIdSegmento());
		}
	}

	@Override
	public ConfigPedidoCampoTO getConfigTO()
	{
		return this.busca.getConfigTO();
	}

	@Override
	public List<ComboTO> buscarList()
	{
		return this.busca.buscarList();
	}

	@Override
	public <P> Identity<P> buscarPadrao(List<ComboTO> list)
	{
		return this.busca.buscarPadrao(list);
	}

	@Override
	public boolean isAtivo()
	{
		return this.busca.isAtivo();
	}

	@Override
	public boolean hasValue()
	{
		// Reads the field directly rather than through getIdSegmento, so it answers even when the
		// field is inactive.
		return ModelUtil.isNotEmptyAndNotNew(this.idSegmento);
	}

	@Override
	public boolean isObrigatorio()
	{
		return this.busca.isObrigatorio();
	}

	@Override
	public boolean isEditavel()
	{
		return this.busca.isEditavel();
	}

	@Override
	public boolean isEditavelComItens()
	{
		return this.busca.isEditavelComItens();
	}

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis()
	{
		return this.busca.getFiltrosNiveis();
	}

	@Override
	public void onValueChanged(Identity<SegmentoEntity> idSegmento) throws WSException
	{
		// The id is replaced before the lookup, so if buscarSegmento throws, the new id stays
		// while the derived fields keep the previous segment's values.
		this.idSegmento = idSegmento;

		Segmento segmento = PedidoConfigRepository.buscarSegmento(idSegmento);
		if (segmento != null)
		{
			this.codigo = segmento.getCodigo();
			this.descricao = segmento.getDescricao();
			// Only the value 1 counts as consuming quota; 0 or any other number gives false.
			this.isConsomeCotaSupervisor = (segmento.getIdnConsomeCotaSupervisor() == 1) ? true : false;
			this.sigla = segmento.getSigla();
			this.codigoERP = segmento.getCodigoERP();
		}
		else
		{
			// With no segment found, the fields are reset so nothing from a previously selected
			// segment lingers.
			this.codigo = "";
			this.descricao = "";
			this.isConsomeCotaSupervisor = false;
			this.sigla = "";
			this.codigoERP = "";
		}
	}
	
	@Override
	public Identity<SegmentoEntity> getIdSegmento()
	{
		// Rejects the call with this message when the field is inactive in the order
		// configuration.
		Validate.isTrue(isAtivo(), "Segmento: Campo inativo na configuração do pedido");
		return this.idSegmento;
	}

	@Override
	public String getCodigo()
	{
		return this.codigo;
	}

	@Override
	public String getDescricao()
	{
		return this.descricao;
	}

	@Override
	public boolean isConsomeCotaSupervisor()
	{
		return this.isConsomeCotaSupervisor;
	}

	@Override
	public String getSigla()
	{
		return this.sigla;
	}

	@Override
	public String getCodigoERP()
	{
		return this.codigoERP;
	}

	@Override
	public Identity getIdentity()
	{
		// Goes through getIdSegmento, so the same active check applies to the generic identity.
		return this.getIdSegmento();
	}
}
