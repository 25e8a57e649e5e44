/*
 * Describes the order header logic as a hub that holds one pluggable lookup logic per header
 * field, such as customer, order type, operation, price table, payment condition and users. Each
 * lookup logic is installed through a setter and read back through a getter, and each field also
 * has a getter returning an Identity typed by its entity. Field settings come out as
 * ConfigPedidoCampoTO in three ways: from fixed getters, by enum key, or as a whole list. Two
 * validation entry points check required data, one for the order and one for finalizing it.
 * PedidoConfigBuscaGeralLogic receives an instance of this interface alongside delivery logic and
 * search parameters.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localcobranca.model.LocalCobrancaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.model.OperacaoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoestoque.TipoEstoqueEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.cabecalho.ConfigPedidoCabecalhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.IPedidoConfigCondicaoPagamentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.filialvenda.IPedidoConfigFilialVendaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.flex.IPedidoConfigControleFlexLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoparceiro.IPedidoConfigGrupoParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoproduto.IPedidoConfigGrupoProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local.IPedidoConfigLocalLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda.IPedidoConfigMoedaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.operacao.IPedidoConfigOperacaoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.segmento.IPedidoConfigSegmentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco.IPedidoConfigTabelaPrecoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca.IPedidoConfigTipoCobrancaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipodesconto.IPedidoConfigTipoDescontoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoestoque.IPedidoConfigTipoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipologia.IPedidoConfigTipologiaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido.IPedidoConfigTipoPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoproduto.IPedidoConfigTipoProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario.IPedidoConfigUsuarioLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.produto.IPedidoConfigProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public interface IPedidoConfigCabecalhoLogic {

	/**
	 * Produces the header as a single ConfigPedidoCabecalhoTO, the transfer form of this logic's
	 * configuration.
	 */
	ConfigPedidoCabecalhoTO toConfigTO();

	/**
	 * Looks up a value by a free-form string key. The wildcard Identity carries no entity type, so
	 * the caller must know which entity the key refers to before using the id.
	 */
	Identity<?> getValorCustomizado(String identificador);

	/**
	 * Stores a value under a string key with any entity type. Nothing in the signature ties a key
	 * to a type, so reusing a key with another entity goes unchecked at compile time.
	 */
	void alterarValorCustomizado(String identificador, Identity<?> valor);

	/**
	 * The customer lookup logic is typed by ClienteEntity, which matches the
	 * Identity<ClienteEntity> returned by getIdCliente.
	 */
	void setClienteLogic(IPedidoConfigParceiroLogic<ClienteEntity> logic);

	IPedidoConfigParceiroLogic<ClienteEntity> getClienteLogic();

	void setTipoPedidoLogic(IPedidoConfigTipoPedidoLogic logic);

	IPedidoConfigTipoPedidoLogic getTipoPedidoLogic();

	void setOperacaoLogic(IPedidoConfigOperacaoLogic logic);

	IPedidoConfigProdutoLogic getProdutoLogic();

	void setProdutoLogic(IPedidoConfigProdutoLogic logic);

	IPedidoConfigOperacaoLogic getOperacaoLogic();

	IPedidoConfigSegmentoLogic getSegmentoLogic();

	void setSegmentoLogic(IPedidoConfigSegmentoLogic logic);

	/**
	 * Two local lookups share one interface and are told apart only by type argument:
	 * LocalAggregate here and LocalCobrancaEntity below. This lets the compiler keep the two slots
	 * from being swapped.
	 */
	IPedidoConfigLocalLogic<LocalAggregate> getLocalLogic();

	void setLocalLogic(IPedidoConfigLocalLogic<LocalAggregate> logic);

	IPedidoConfigLocalLogic<LocalCobrancaEntity> getLocalCobrancaLogic();

	void setLocalCobrancaLogic(IPedidoConfigLocalLogic<LocalCobrancaEntity> logic);

	IPedidoConfigCondicaoPagamentoLogic getCondicaoPagamentoLogic();

	void setCondicaoPagamentoLogic(IPedidoConfigCondicaoPagamentoLogic condicaoPagamentoLogic);

	IPedidoConfigControleFlexLogic getControleFlexLogic();

	void setControleFlexLogic(IPedidoConfigControleFlexLogic controleFlexLogic);

	/**
	 * Two user slots, the logged-in user and the professional, share IPedidoConfigUsuarioLogic.
	 * Both yield Identity<UsuarioEntity>, so the types alone cannot stop the two from being mixed
	 * up.
	 */
	IPedidoConfigUsuarioLogic getUsuarioLogadoLogic();

	void setUsuarioLogadoLogic(IPedidoConfigUsuarioLogic logic);

	IPedidoConfigUsuarioLogic getUsuarioProfissionalLogic();

	void setUsuarioProfissionalLogic(IPedidoConfigUsuarioLogic logic);

	/**
	 * Each getId method returns an Identity typed by its entity, so an id from one field cannot be
	 * passed where another entity's id is expected without a cast.
	 */
	Identity<ClienteEntity> getIdCliente();

	Identity<TipoEstoqueEntity> getIdTipoEstoque();

	Identity<TabelaPrecoEntity> getIdTabelaPreco();

	Identity<TipologiaEntity> getIdTipologia();

	/**
	 * The currency id is typed by IndexadorEntity, so code that receives it works with that entity
	 * type.
	 */
	Identity<IndexadorEntity> getIdMoeda();

	Identity<LocalAggregate> getIdLocal();

	Identity<LocalCobrancaEntity> getIdLocalCobranca();

	Identity<OperacaoEntity> getIdOperacao();

	Identity<SegmentoEntity> getIdSegmento();

	Identity<UsuarioEntity> getIdUsuarioLogado();

	Identity<UsuarioEntity> getIdUsuarioProfissional();

	Identity<TipoPedidoEntity> getIdTipoPedido();

	Identity<CondicaoPagamentoEntity> getIdCondicaoPagamento();

	Identity<ControleFlexAggregate> getIdControleFlex();

	void setMoedaLogic(IPedidoConfigMoedaLogic logic);

	IPedidoConfigMoedaLogic getMoedaLogic();

	void setTipologiaLogic(IPedidoConfigTipologiaLogic logic);

	IPedidoConfigTipologiaLogic getTipologiaLogic();

	/**
	 * Checks required order data against the given validator template. Failures are signalled by
	 * throwing ValidationException rather than by a return value.
	 */
	void validaDadosObrigatoriosPedido(EntityValidatorTemplate vo) throws ValidationException;

	/**
	 * Separate check used when finalizing the order. It has the same signature and exception
	 * contract as the previous method, so callers choose which one applies.
	 */
	void validaDadosObrigatoriosFinalizarPedido(EntityValidatorTemplate vo) throws ValidationException;

	/**
	 * The header also holds the delivery logic, the same type PedidoConfigBuscaGeralLogic takes
	 * next to the header in its constructor.
	 */
	IPedidoConfigEntregaLogic getEntregaLogic();

	void setEntregaLogic(IPedidoConfigEntregaLogic entregaLogic);

	void setTipoCobrancaLogic(IPedidoConfigTipoCobrancaLogic tipoCobrancaLogic);

	IPedidoConfigTipoCobrancaLogic getTipoCobrancaLogic();

	IPedidoConfigFilialVendaLogic getFilialVendaLogic();

	void setFilialVendaLogic(IPedidoConfigFilialVendaLogic logic);

	IPedidoConfigTabelaPrecoLogic getTabelaPrecoLogic();

	void setTabelaPrecoLogic(IPedidoConfigTabelaPrecoLogic logic);

	IPedidoConfigTipoProdutoLogic getTipoProdutoLogic();

	void setTipoProdutoLogic(IPedidoConfigTipoProdutoLogic logic);

	IPedidoConfigGrupoProdutoLogic getGrupoProdutoLogic();

	void setGrupoProdutoLogic(IPedidoConfigGrupoProdutoLogic logic);

	IPedidoConfigGrupoParceiroLogic getGrupoParceiroLogic();

	void setGrupoParceiroLogic(IPedidoConfigGrupoParceiroLogic logic);

	Identity<TipoProdutoEntity> getIdTipoProduto();

	/**
	 * The discount type and stock type logics are read-only here: no setter is declared for
	 * either, so neither can be replaced through this interface.
	 */
	IPedidoConfigTipoDescontoLogic getTipoDescontoLogic();

	IPedidoConfigTipoEstoqueLogic getTipoEstoqueLogic();

	Identity<GrupoProdutoEntity> getIdGrupoProduto();

	Identity<FilialEntity> getIdFilialVenda();

	Identity<GrupoParceiroEntity> getIdGrupoParceiro();

	Identity<TipoCobrancaEntity> getIdTipoCobranca();

	/**
	 * Ten generic header fields are exposed by fixed getters numbered 1 to 10. Adding an eleventh
	 * needs a new method here and in every implementation.
	 */
	ConfigPedidoCampoTO getCabecalhoCampo1();

	ConfigPedidoCampoTO getCabecalhoCampo2();

	ConfigPedidoCampoTO getCabecalhoCampo3();

	ConfigPedidoCampoTO getCabecalhoCampo4();

	ConfigPedidoCampoTO getCabecalhoCampo5();

	ConfigPedidoCampoTO getCabecalhoCampo6();

	ConfigPedidoCampoTO getCabecalhoCampo7();

	ConfigPedidoCampoTO getCabecalhoCampo8();

	ConfigPedidoCampoTO getCabecalhoCampo9();

	ConfigPedidoCampoTO getCabecalhoCampo10();

	/**
	 * The order date and the expected invoicing date come back as field configurations, not as
	 * date values.
	 */
	ConfigPedidoCampoTO getDataPedido();

	ConfigPedidoCampoTO getDataPrevistaFaturamento();

	/**
	 * The number fields (invoice origin, customer, ERP, origin, user) are likewise returned as
	 * field configurations rather than as numbers.
	 */
	ConfigPedidoCampoTO getCabecalhoNumeroNotaFiscalOrigem();

	ConfigPedidoCampoTO getCabecalhoNumeroPedidoCliente();

	ConfigPedidoCampoTO getCabecalhoNumeroPedidoErp();

	ConfigPedidoCampoTO getCabecalhoNumeroPedidoOrigem();

	ConfigPedidoCampoTO getCabecalhoNumeroPedidoUsuario();

	/**
	 * Looks up a field configuration by enum key, an alternative to the fixed getters for code
	 * that picks the field at runtime.
	 */
	ConfigPedidoCampoTO getConfigPedidoCampoTO(EPedidoConfigPedidoEntidade campo);

	/**
	 * Exposes the search parameters object, the same type that is handed to the
	 * PedidoConfigBuscaGeralLogic constructor.
	 */
	BuscarConfigPedidoVO getBuscarConfigPedidoVO();

	/**
	 * Returns the lookup logics as a list of IPedidoConfigBusca, so callers can iterate them
	 * without calling each typed getter.
	 */
	List<IPedidoConfigBusca> getConfigBuscaList();

	/**
	 * Returns all field configurations at once; for access to a single field by key, use
	 * getConfigPedidoCampoTO.
	 */
	List<ConfigPedidoCampoTO> getList();
}
