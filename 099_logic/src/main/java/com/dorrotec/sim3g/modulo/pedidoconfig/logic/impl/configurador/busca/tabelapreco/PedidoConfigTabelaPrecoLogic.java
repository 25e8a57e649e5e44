/*
 * Holds the order's price-table field. The constructor builds a PedidoConfigBusca for
 * TABELA_PRECO, and configuration, list, default value and the active/required/editable flags are
 * handed on to it. onValueChanged always stores the chosen id, but it copies the table's
 * description, codes, dates, flags, percentages and minimum value from PedidoConfigRepository only
 * when buscarCampos is true. The one-argument form passes false, so it changes the id alone. The
 * id, and the generic identity, are readable only while the field is active.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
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
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Implementação padrão do {@link IPedidoConfigTabelaPrecoLogic}.
 * 
 */
public class PedidoConfigTabelaPrecoLogic implements IPedidoConfigTabelaPrecoLogic
{
	/**
	 * Derived values from the last table loaded with buscarCampos true; they stay null or false
	 * until such a load happens.
	 */
	private String				descricao;
	private String				codigo;
	private String				sglTipoTabela;
	private Identity<TabelaPrecoEntity> idTabelaPreco;
	private Date				dataBaseTabela;
	private Date				dataInicioVigencia; 
	private Date				dataFimVigencia;
	private boolean				isCalculoAntecipado;
	private boolean				isListaPedido;
	private BigDecimal			percentualPrecoMinimo;
	private BigDecimal			percentualPrecoMaximo;
	private BigDecimal			valorMinimo;
	private Date				dataPrazoPagamento;
	private String 				codigoERP;

	/**
	 * Field-configuration helper, created once in the constructor and used for every configuration
	 * answer.
	 */
	private PedidoConfigBusca busca;
				
	public PedidoConfigTabelaPrecoLogic(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic)
	{
		// A registered IPedidoConfigTabelaPrecoQuery service takes precedence; a null lookup falls
		// back to the default PedidoConfigTabelaPrecoQuery.
		IPedidoConfigTabelaPrecoQuery segmentoTabelaPrecoQuery = ServiceManager.get(IPedidoConfigTabelaPrecoQuery.class, false);

		if (segmentoTabelaPrecoQuery == null)
		{
			segmentoTabelaPrecoQuery = new PedidoConfigTabelaPrecoQuery();
		}

		this.busca = new PedidoConfigBusca(pedidoConfigCabecalhoLogic, EPedidoConfigPedidoEntidade.TABELA_PRECO, segmentoTabelaPrecoQuery);
	}

	@Override
	public void validate(EntityValidatorTemplate val)
	{
		// Validation runs only for a required field, and reading the id through getIdTabelaPreco
		// also enforces the active check.
		if (isObrigatorio())
		{
			this.busca.validate(val, getIdTabelaPreco());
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
		// Uses the field directly, so it does not fail on an inactive field.
		return ModelUtil.isNotEmptyAndNotNew(this.idTabelaPreco);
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
	public void onValueChanged(Identity<TabelaPrecoEntity> idSegmentoTabelaPreco) throws WSException
	{
		// Passes false, so only the id changes and the derived values keep whatever was loaded
		// before.
		onValueChanged(idSegmentoTabelaPreco, false);
	}

	@Override
	public void onValueChanged(Identity<TabelaPrecoEntity> idSegmentoTabelaPreco, boolean buscarCampos) throws WSException
	{
		// The id is stored whatever buscarCampos says. After onValueChanged(a, true) followed by
		// onValueChanged(b), getIdTabelaPreco returns b while getDescricao still returns a's
		// description.
		this.idTabelaPreco = idSegmentoTabelaPreco;
		if(buscarCampos)
		{
			// If this lookup throws, the id has already changed while the derived values keep the
			// previous table's data.
			TabelaPreco tabelaPreco = PedidoConfigRepository.buscarTabelaPreco(idSegmentoTabelaPreco);
			if(tabelaPreco != null)
			{
				this.descricao = tabelaPreco.getDescricao();
				this.sglTipoTabela = tabelaPreco.getSglTipoTabela();
				this.codigo = tabelaPreco.getCodigo();
				this.dataBaseTabela = tabelaPreco.getDataBaseTabela();
				this.dataInicioVigencia = tabelaPreco.getDataInicioVigencia();
				this.dataFimVigencia = tabelaPreco.getDataFimVigencia();
				// Each flag is true only when the stored indicator equals 1.
				this.isCalculoAntecipado = tabelaPreco.getIdnCalculoAntecipacao() == 1;
				this.isListaPedido = tabelaPreco.getIdnListaPedido() == 1;
				this.percentualPrecoMinimo = tabelaPreco.getPercentualPrecoMinimo();
				this.percentualPrecoMaximo = tabelaPreco.getPercentualPrecoMaximo();
				this.valorMinimo = tabelaPreco.getValorMinimo();
				this.dataPrazoPagamento = tabelaPreco.getDataPrazoPagamento();
				this.codigoERP = tabelaPreco.getCodigoERP();
			}
			else
			{
				// With no table found, strings become empty, dates null and the three numbers
				// BigDecimal.ZERO. After a miss, the numeric getters are non-null while the date
				// getters return null.
				this.descricao = "";
				this.sglTipoTabela = "";
				this.codigo = "";
				this.dataBaseTabela = null;
				this.dataInicioVigencia = null;
				this.dataFimVigencia = null;
				this.isCalculoAntecipado = false;
				this.isListaPedido= false;
				this.percentualPrecoMinimo = BigDecimal.ZERO;
				this.percentualPrecoMaximo = BigDecimal.ZERO;
				this.valorMinimo = BigDecimal.ZERO;
				this.dataPrazoPagamento = null;
				this.codigoERP = "";
			}
		}
	}

	@Override
	public Identity<TabelaPrecoEntity> getIdTabelaPreco()
	{
		// Rejects the call with this message when the field is inactive in the order
		// configuration.
		Validate.isTrue(isAtivo(), "TabelaPreco: Campo inativo na configuração do pedido");
		return this.idTabelaPreco;
	}

	@Override
	public String getDescricao()
	{
		return this.descricao;
	}

	@Override
	public String getSglTipoTabela()
	{
		return this.sglTipoTabela;
	}

	@Override
	public String getCodigo()
	{
		return this.codigo;
	}
	
	@Override
	public Date getDataBaseTabela()
	{
		return this.dataBaseTabela;
	}
	
	@Override
	public Date getDataInicioVigencia()
	{
		return this.dataInicioVigencia;
	}
	
	@Override
	public Date getDataFimVigencia()
	{
		return this.dataFimVigencia;
	}

	@Override
	public boolean isCalculoAntecipado()
	{
		return this.isCalculoAntecipado;
	}

	@Override
	public boolean isListaPedido()
	{
		return this.isListaPedido;
	}
	
	@Override
	public BigDecimal getPercentualPrecoMinimo()
	{
		return this.percentualPrecoMinimo;
	}
	
	@Override
	public BigDecimal getPercentualPrecoMaximo()
	{
		return this.percentualPrecoMaximo;
	}
	
	@Override
	public BigDecimal getValorMinimo()
	{
		return this.valorMinimo;
	}
	
	@Override
	public Date getDataPrazoPagamento()
	{
		return this.dataPrazoPagamento;
	}

	@Override
	public String getCodigoERP()
	{
		return this.codigoERP;
	}

	@Override
	public Identity getIdentity()
	{
		// Delegates to getIdTabelaPreco, so an inactive field fails here too.
		return this.getIdTabelaPreco();
	}
}
