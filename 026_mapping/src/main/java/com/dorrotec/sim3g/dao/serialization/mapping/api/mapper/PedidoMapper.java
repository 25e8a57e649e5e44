/*
 * Converts a Pedido to and from a positional field stream, in one of two forms: a full form whose
 * references are loaded objects, or a lazy form that keeps only their numeric ids. write emits
 * every field in one pass. Reading is split: read consumes the leading block, and readOthers
 * continues from where read stopped, so readOthers lines up only when called after read on the
 * same reader. Reader and writer calls carry no field names, so read, readOthers, write and
 * getFields must keep one identical order. createInstance and createLazyInstance supply the empty
 * objects that these methods fill.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CFOPPedido;
import com.dorrotec.sim3g.entity.api.model.CampDescPedido;
import com.dorrotec.sim3g.entity.api.model.Campanha;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.LimiteCreditoMovimento;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Lote;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.entity.api.model.PedidoCabecalhoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoComplementoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoEntregaCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoResumoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoEnvio;
import com.dorrotec.sim3g.entity.api.model.PedidoUsuario;
import com.dorrotec.sim3g.entity.api.model.PedidoVinculoComissao;
import com.dorrotec.sim3g.entity.api.model.PrazoEntrega;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.entity.api.model.TipoObservacaoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedido;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedido;

/**
 * The mapper holds no fields, so every call depends only on its arguments and on the reader or
 * writer it is given; all per-order data lives on the entity passed in.
 */
public class PedidoMapper implements IMapper {

	/**
	 * Builds a full Pedido with only its primary key set. Every other field keeps whatever the
	 * Pedido constructor leaves until read and readOthers fill it. The object is returned as
	 * IPrimaryKey so the caller can hand it straight to read.
	 */
	public IPrimaryKey createInstance(long pPK) {
		IPrimaryKey entity = new Pedido();
		entity.setPK(pPK);
		return entity;
	}

	/**
	 * Builds the lazy variant, PedidoLazy, with the same key. When such an object goes through
	 * read or write, each reference to another entity is handled as a bare long id instead of a
	 * loaded object; the ILazy and PedidoLazy checks in those methods choose the branch this way.
	 */
	public ILazy createLazyInstance(long pPK) {
		ILazy entity = new PedidoLazy();
		entity.setPK(pPK);
		return entity;
	}

	/**
	 * Fills the given entity in place from the leading part of the stream, numeroPedido through
	 * horaAdicional, and returns that same object. Each reader call takes the next value, so the
	 * sequence of calls here is the stream layout. Swapping two lines would, for example, put the
	 * gross weight into the discount field with no error, since both are BigDecimal. The remaining
	 * fields are left for readOthers.
	 */
	public IPrimaryKey read(IEntityReader pReader, IPrimaryKey pEntity) throws PersistenceException  {
		// Any IPrimaryKey that is not a Pedido fails here with a ClassCastException before
		// anything is taken from the reader.
		Pedido _entity = (Pedido)pEntity;
		// Scalars pass from reader to setter with no checks, conversions or defaults in this
		// method.
		_entity.setNumeroPedido(pReader.readString());
		_entity.setDataPedido(pReader.readDate());
		_entity.setValorTotal(pReader.readBigDecimal());
		_entity.setPesoTotal(pReader.readBigDecimal());
		_entity.setPesoBrutoTotal(pReader.readBigDecimal());
		_entity.setValorDesconto(pReader.readBigDecimal());
		_entity.setPercentualDesconto(pReader.readBigDecimal());
		_entity.setValorAcrescimo(pReader.readBigDecimal());
		_entity.setPercentualAcrescimo(pReader.readBigDecimal());
		_entity.setValorAdicional(pReader.readBigDecimal());
		_entity.setPercentualDataBase(pReader.readBigDecimal());
		_entity.setPercentualAdicional(pReader.readBigDecimal());
		// The lazy test is repeated before every reference field. A lazy object receives only the
		// long id, stored through the PedidoLazy setter, so no TabelaPreco is built. A full object
		// receives whatever readObject returns for the class passed in. In both cases the value
		// read is the one write stored through writeLong for this slot.
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setTabelaPreco(pReader.readLong());
		} else {
			// The class argument tells the reader which entity type to produce for this slot. Here
			// it is TabelaPreco, the same class that write passes for this position.
			_entity.setTabelaPreco((TabelaPreco)pReader.readObject(TabelaPreco.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setCondicaoPagamento(pReader.readLong());
		} else {
			_entity.setCondicaoPagamento((CondicaoPagamento)pReader.readObject(CondicaoPagamento.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setTipoCobranca(pReader.readLong());
		} else {
			_entity.setTipoCobranca((TipoCobranca)pReader.readObject(TipoCobranca.class));
		} 
		// The origin order is itself a Pedido, so the full branch asks the reader for another
		// Pedido, while the lazy branch keeps only its id.
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setPedidoOrigem(pReader.readLong());
		} else {
			_entity.setPedidoOrigem((Pedido)pReader.readObject(Pedido.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setControleFlex(pReader.readLong());
		} else {
			_entity.setControleFlex((ControleFlex)pReader.readObject(ControleFlex.class));
		} 
		// A second TabelaPreco reference follows the first, and only position tells the two apart.
		// Moving either line would swap the main and complementary price tables.
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setTabelaPrecoComplementar(pReader.readLong());
		} else {
			_entity.setTabelaPrecoComplementar((TabelaPreco)pReader.readObject(TabelaPreco.class));
		} 
		// The child lists sit between scalar fields in the stream. Each is read with this entity
		// and the name "pedido", and the result replaces the list on the entity. write sends the
		// same five lists in the same order, so a new list must be added to both methods and to
		// getFields at matching positions.
		_entity.setPedidoProdutoList(pReader.readOneToManyList(pEntity, PedidoProduto.class, "pedido"));
		_entity.setOperacaoProdutoList(pReader.readOneToManyList(pEntity, OperacaoProduto.class, "pedido"));
		_entity.setPedidoOperacaoList(pReader.readOneToManyList(pEntity, PedidoOperacao.class, "pedido"));
		_entity.setPedidoImpostoList(pReader.readOneToManyList(pEntity, PedidoImposto.class, "pedido"));
		_entity.setPedidoUsuarioList(pReader.readOneToManyList(pEntity, PedidoUsuario.class, "pedido"));
		// Scalar fields resume after the lists, so these BigDecimal values line up only if every
		// list before them was read completely.
		_entity.setPercentualComissao(pReader.readBigDecimal());
		_entity.setValorComissao(pReader.readBigDecimal());
		_entity.setValorTotalComImpostos(pReader.readBigDecimal());
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setTipologia(pReader.readLong());
		} else {
			_entity.setTipologia((Tipologia)pReader.readObject(Tipologia.class));
		} 
		// horaAdicional is the last value read here. The very next value in the stream,
		// idnPedidoLido, is taken by readOthers, so a field inserted at this boundary must be read
		// by the method whose block it joins.
		_entity.setDataAdicional(pReader.readDate());
		_entity.setHoraAdicional(pReader.readString());
		// Returns the same object it was given, now partly filled, so callers can use either the
		// return value or their own reference.
		return _entity;
	}

	/**
	 * Continues the stream right after horaAdicional and fills every remaining field, ending with
	 * campanha. References follow the same lazy-or-full rule as in read, and child lists use the
	 * same reader helpers. Like read, it returns the object it was handed.
	 */
	public IPrimaryKey readOthers(IEntityReader pReader, IPrimaryKey pEntity) throws PersistenceException  {
		Pedido _entity = (Pedido)pEntity;
		// Flag fields are read as single bytes and stored as they are. No mapping to boolean
		// happens here, so any byte value in the stream reaches the entity.
		_entity.setIdnPedidoLido(pReader.readByte());
		_entity.setIdnRelatorioSync(pReader.readByte());
		_entity.setObservacaoIntegracao(pReader.readString());
		_entity.setIdnExportadoErp(pReader.readByte());
		_entity.setNumeroPedidoCliente(pReader.readString());
		_entity.setNumeroPedidoUsuario(pReader.readString());
		_entity.setNumeroPedidoERP(pReader.readString());
		_entity.setSglOrigemPedido(pReader.readString());
		_entity.setHoraPedido(pReader.readString());
		_entity.setHoraTransmissao(pReader.readString());
		_entity.setHoraFinalizado(pReader.readString());
		_entity.setObservacaoPedido(pReader.readString());
		_entity.setObservacaoNotaFiscal(pReader.readString());
		_entity.setObservacaoCondicao(pReader.readString());
		_entity.setObservacaoSituacao(pReader.readString());
		_entity.setObservacaoExpedicao(pReader.readString());
		_entity.setObservacaoEntrega(pReader.readString());
		_entity.setSglOpcaoCobranca(pReader.readString());
		// Seven dates follow in a fixed order, each through the same readDate call. Reordering
		// them would silently move values between fields.
		_entity.setDataSituacao(pReader.readDate());
		_entity.setDataFaturamento(pReader.readDate());
		_entity.setDataPrevistaFatura(pReader.readDate());
		_entity.setDataAtualizacao(pReader.readDate());
		_entity.setDataTransmissao(pReader.readDate());
		_entity.setDataVencimento(pReader.readDate());
		_entity.setDataFinalizado(pReader.readDate());
		_entity.setQuantidadeTotal(pReader.readBigDecimal());
		_entity.setQuantidadeProduto(pReader.readBigDecimal());
		// From here the references cover many entity types, and several types appear more than
		// once. Only the position of each block ties a stored id to the right setter.
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setLinha(pReader.readLong());
		} else {
			_entity.setLinha((Linha)pReader.readObject(Linha.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setLocalFilialFaturamento(pReader.readLong());
		} else {
			_entity.setLocalFilialFaturamento((Local)pReader.readObject(Local.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setParceiroBanco(pReader.readLong());
		} else {
			// This Parceiro reference and the later parceiro field both use Parceiro.class, so
			// nothing but their position separates the bank partner from the main partner.
			_entity.setParceiroBanco((Parceiro)pReader.readObject(Parceiro.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setLocalBanco(pReader.readLong());
		} else {
			_entity.setLocalBanco((Local)pReader.readObject(Local.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setAtendimento(pReader.readLong());
		} else {
			_entity.setAtendimento((Atendimento)pReader.readObject(Atendimento.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setTipoSituacaoPedido(pReader.readLong());
		} else {
			_entity.setTipoSituacaoPedido((TipoSituacaoPedido)pReader.readObject(TipoSituacaoPedido.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setTipoPedido(pReader.readLong());
		} else {
			_entity.setTipoPedido((TipoPedido)pReader.readObject(TipoPedido.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setTipoEstoque(pReader.readLong());
		} else {
			_entity.setTipoEstoque((TipoEstoque)pReader.readObject(TipoEstoque.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setPrazoEntrega(pReader.readLong());
		} else {
			_entity.setPrazoEntrega((PrazoEntrega)pReader.readObject(PrazoEntrega.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setLocalFilialVenda(pReader.readLong());
		} else {
			_entity.setLocalFilialVenda((Local)pReader.readObject(Local.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setLocalFilialRetirada(pReader.readLong());
		} else {
			_entity.setLocalFilialRetirada((Local)pReader.readObject(Local.class));
		} 
		// This plain local is one of six Local references in readOthers. Each has its own slot and
		// its own setter, and write sends all six in the same order.
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setLocal(pReader.readLong());
		} else {
			_entity.setLocal((Local)pReader.readObject(Local.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setParceiro(pReader.readLong());
		} else {
			_entity.setParceiro((Parceiro)pReader.readObject(Parceiro.class));
		} 
		// This is the first of three Usuario references in readOthers. usuarioProfissional follows
		// at once, and usuarioFinalizacao comes later, after the signature fields.
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setUsuario(pReader.readLong());
		} else {
			_entity.setUsuario((Usuario)pReader.readObject(Usuario.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setUsuarioProfissional(pReader.readLong());
		} else {
			_entity.setUsuarioProfissional((Usuario)pReader.readObject(Usuario.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setLocalCobranca(pReader.readLong());
		} else {
			_entity.setLocalCobranca((Local)pReader.readObject(Local.class));
		} 
		_entity.setPercentualDesempVenda(pReader.readBigDecimal(true));
		_entity.setValorDesempVenda(pReader.readBigDecimal(true));
		_entity.setFaixaDesempVenda(pReader.readString());
		// The signature is read as a raw byte array and is followed by a separate flag byte. The
		// two are stored independently, just as they were read.
		_entity.setAssinatura(pReader.readByteArray());
		_entity.setIdnPossuiAssinatura(pReader.readByte());
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setTipoLimiteCredito(pReader.readLong());
		} else {
			_entity.setTipoLimiteCredito((TipoLimiteCredito)pReader.readObject(TipoLimiteCredito.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setUsuarioFinalizacao(pReader.readLong());
		} else {
			_entity.setUsuarioFinalizacao((Usuario)pReader.readObject(Usuario.class));
		} 
		// A second group of child lists starts here. Together with the CFOP relation and the flex
		// movements, it matches the block that write sends at the same point.
		_entity.setPedidoParcelaList(pReader.readOneToManyList(pEntity, PedidoParcela.class, "pedido"));
		_entity.setPedidoVinculoComissaoList(pReader.readOneToManyList(pEntity, PedidoVinculoComissao.class, "pedido"));
		_entity.setPedidoTipoEnvioList(pReader.readOneToManyList(pEntity, PedidoTipoEnvio.class, "pedido"));
		_entity.setPedidoEntregaList(pReader.readOneToManyList(pEntity, PedidoEntrega.class, "pedido"));
		_entity.setPedidoAprovacaoList(pReader.readOneToManyList(pEntity, PedidoAprovacao.class, "pedido"));
		_entity.setPedidoAutorizacaoList(pReader.readOneToManyList(pEntity, PedidoAutorizacao.class, "pedido"));
		// The CFOP relation goes through the CFOPPedido link type. The reader takes the target
		// class first and then the link class. The writer, at the matching point, takes the link
		// class first and the target class after the owner field name, so each call must follow
		// its own method's argument order.
		_entity.setCFOPList(pReader.readManyToManyList(pEntity, CFOP.class, CFOPPedido.class, "pedido", "cFOP"));
		_entity.setControleFlexMovimentoList(pReader.readOneToManyList(pEntity, ControleFlexMovimento.class, "pedido"));
		// WAgrPedido and WAliPedido are handled like any other reference: an id for a lazy object,
		// a loaded object otherwise.
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setWAgrPedido(pReader.readLong());
		} else {
			_entity.setWAgrPedido((WAgrPedido)pReader.readObject(WAgrPedido.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setWAliPedido(pReader.readLong());
		} else {
			_entity.setWAliPedido((WAliPedido)pReader.readObject(WAliPedido.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setCentroCusto(pReader.readLong());
		} else {
			_entity.setCentroCusto((CentroCusto)pReader.readObject(CentroCusto.class));
		} 
		// Two Segmento references come in a row, segmento then segmentoAdicional, and only
		// position distinguishes them.
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setSegmento(pReader.readLong());
		} else {
			_entity.setSegmento((Segmento)pReader.readObject(Segmento.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setSegmentoAdicional(pReader.readLong());
		} else {
			_entity.setSegmentoAdicional((Segmento)pReader.readObject(Segmento.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setTipoObservacaoPedido(pReader.readLong());
		} else {
			_entity.setTipoObservacaoPedido((TipoObservacaoPedido)pReader.readObject(TipoObservacaoPedido.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setOportunidade(pReader.readLong());
		} else {
			_entity.setOportunidade((Oportunidade)pReader.readObject(Oportunidade.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setOperacao(pReader.readLong());
		} else {
			_entity.setOperacao((Operacao)pReader.readObject(Operacao.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setGrupoParceiro(pReader.readLong());
		} else {
			_entity.setGrupoParceiro((GrupoParceiro)pReader.readObject(GrupoParceiro.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setTipoProduto(pReader.readLong());
		} else {
			_entity.setTipoProduto((TipoProduto)pReader.readObject(TipoProduto.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setGrupoProduto(pReader.readLong());
		} else {
			_entity.setGrupoProduto((GrupoProduto)pReader.readObject(GrupoProduto.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setLote(pReader.readLong());
		} else {
			_entity.setLote((Lote)pReader.readObject(Lote.class));
		} 
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setIndexador(pReader.readLong());
		} else {
			_entity.setIndexador((Indexador)pReader.readObject(Indexador.class));
		} 
		// A third group of child lists, again all keyed by "pedido", must be read completely
		// before the two origin-number strings that follow.
		_entity.setLimiteCreditoMovimentoList(pReader.readOneToManyList(pEntity, LimiteCreditoMovimento.class, "pedido"));
		_entity.setPedidoCabecalhoCampoList(pReader.readOneToManyList(pEntity, PedidoCabecalhoCampo.class, "pedido"));
		_entity.setPedidoResumoCampoList(pReader.readOneToManyList(pEntity, PedidoResumoCampo.class, "pedido"));
		_entity.setPedidoEntregaCampoList(pReader.readOneToManyList(pEntity, PedidoEntregaCampo.class, "pedido"));
		_entity.setPedidoComplementoCampoList(pReader.readOneToManyList(pEntity, PedidoComplementoCampo.class, "pedido"));
		// These two strings sit between list blocks, so the lists before them must be read exactly
		// for the strings to line up.
		_entity.setNumeroNotaFiscalOrigem(pReader.readString());
		_entity.setNumeroPedidoOrigem(pReader.readString());
		_entity.setCampDescPedidoList(pReader.readOneToManyList(pEntity, CampDescPedido.class, "pedido"));
		// campanha is the final value in the stream. Anything added after it must also be appended
		// at the end of write and of getFields.
		if (pEntity instanceof ILazy) {
			((PedidoLazy)_entity).setCampanha(pReader.readLong());
		} else {
			_entity.setCampanha((Campanha)pReader.readObject(Campanha.class));
		} 
		// Returns the same entity, which now holds the values from both read and readOthers.
		return _entity;
	}

	/**
	 * Lists every field name in stream order, lists included. The order matches read followed by
	 * readOthers and also the sequence in write. A new array is built on each call, so a caller
	 * that changes it does not affect later calls.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {"numeroPedido", "dataPedido", "valorTotal", "pesoTotal", "pesoBrutoTotal", "valorDesconto", "percentualDesconto", "valorAcrescimo", "percentualAcrescimo", "valorAdicional", "percentualDataBase", "percentualAdicional", "tabelaPreco", "condicaoPagamento", "tipoCobranca", "pedidoOrigem", "controleFlex", "tabelaPrecoComplementar", "pedidoProdutoList", "operacaoProdutoList", "pedidoOperacaoList", "pedidoImpostoList", "pedidoUsuarioList", "percentualComissao", "valorComissao", "valorTotalComImpostos", "tipologia", "dataAdicional", "horaAdicional", "idnPedidoLido", "idnRelatorioSync", "observacaoIntegracao", "idnExportadoErp", "numeroPedidoCliente", "numeroPedidoUsuario", "numeroPedidoERP", "sglOrigemPedido", "horaPedido", "horaTransmissao", "horaFinalizado", "observacaoPedido", "observacaoNotaFiscal", "observacaoCondicao", "observacaoSituacao", "observacaoExpedicao", "observacaoEntrega", "sglOpcaoCobranca", "dataSituacao", "dataFaturamento", "dataPrevistaFatura", "dataAtualizacao", "dataTransmissao", "dataVencimento", "dataFinalizado", "quantidadeTotal", "quantidadeProduto", "linha", "localFilialFaturamento", "parceiroBanco", "localBanco", "atendimento", "tipoSituacaoPedido", "tipoPedido", "tipoEstoque", "prazoEntrega", "localFilialVenda", "localFilialRetirada", "local", "parceiro", "usuario", "usuarioProfissional", "localCobranca", "percentualDesempVenda", "valorDesempVenda", "faixaDesempVenda", "assinatura", "idnPossuiAssinatura", "tipoLimiteCredito", "usuarioFinalizacao", "pedidoParcelaList", "pedidoVinculoComissaoList", "pedidoTipoEnvioList", "pedidoEntregaList", "pedidoAprovacaoList", "pedidoAutorizacaoList", "CFOPList", "controleFlexMovimentoList", "WAgrPedido", "WAliPedido", "centroCusto", "segmento", "segmentoAdicional", "tipoObservacaoPedido", "oportunidade", "operacao", "grupoParceiro", "tipoProduto", "grupoProduto", "lote", "indexador", "limiteCreditoMovimentoList", "pedidoCabecalhoCampoList", "pedidoResumoCampoList", "pedidoEntregaCampoList", "pedidoComplementoCampoList", "numeroNotaFiscalOrigem", "numeroPedidoOrigem", "campDescPedidoList", "campanha"};
	} 

	/**
	 * Uses the same names in the same order as getFields, minus every name ending in List,
	 * including the many-to-many CFOPList. References, the signature byte array and all scalars
	 * stay in; child collections do not.
	 */
	public String[] getIndexes() {
		return new String[] {"numeroPedido", "dataPedido", "valorTotal", "pesoTotal", "pesoBrutoTotal", "valorDesconto", "percentualDesconto", "valorAcrescimo", "percentualAcrescimo", "valorAdicional", "percentualDataBase", "percentualAdicional", "tabelaPreco", "condicaoPagamento", "tipoCobranca", "pedidoOrigem", "controleFlex", "tabelaPrecoComplementar", "percentualComissao", "valorComissao", "valorTotalComImpostos", "tipologia", "dataAdicional", "horaAdicional", "idnPedidoLido", "idnRelatorioSync", "observacaoIntegracao", "idnExportadoErp", "numeroPedidoCliente", "numeroPedidoUsuario", "numeroPedidoERP", "sglOrigemPedido", "horaPedido", "horaTransmissao", "horaFinalizado", "observacaoPedido", "observacaoNotaFiscal", "observacaoCondicao", "observacaoSituacao", "observacaoExpedicao", "observacaoEntrega", "sglOpcaoCobranca", "dataSituacao", "dataFaturamento", "dataPrevistaFatura", "dataAtualizacao", "dataTransmissao", "dataVencimento", "dataFinalizado", "quantidadeTotal", "quantidadeProduto", "linha", "localFilialFaturamento", "parceiroBanco", "localBanco", "atendimento", "tipoSituacaoPedido", "tipoPedido", "tipoEstoque", "prazoEntrega", "localFilialVenda", "localFilialRetirada", "local", "parceiro", "usuario", "usuarioProfissional", "localCobranca", "percentualDesempVenda", "valorDesempVenda", "faixaDesempVenda", "assinatura", "idnPossuiAssinatura", "tipoLimiteCredito", "usuarioFinalizacao", "WAgrPedido", "WAliPedido", "centroCusto", "segmento", "segmentoAdicional", "tipoObservacaoPedido", "oportunidade", "operacao", "grupoParceiro", "tipoProduto", "grupoProduto", "lote", "indexador", "numeroNotaFiscalOrigem", "numeroPedidoOrigem", "campanha"};
	} 

	/**
	 * Writes the whole entity in one pass, in the order that read and then readOthers consume it,
	 * with no marker where read stops. Each reference is written as a long id together with the
	 * entity class, so the stream holds ids rather than nested objects for both lazy and full
	 * instances.
	 */
	public void write(IEntityWriter pWriter, IPrimaryKey pEntity) throws PersistenceException {
		// As in read, this cast rejects anything that is not a Pedido before any value is written.
		Pedido _entity = (Pedido)pEntity;
		// Scalar getters go straight to the writer; nothing here substitutes defaults for null
		// values.
		pWriter.writeString(_entity.getNumeroPedido());
		pWriter.writeDate(_entity.getDataPedido());
		pWriter.writeBigDecimal(_entity.getValorTotal());
		pWriter.writeBigDecimal(_entity.getPesoTotal());
		pWriter.writeBigDecimal(_entity.getPesoBrutoTotal());
		pWriter.writeBigDecimal(_entity.getValorDesconto());
		pWriter.writeBigDecimal(_entity.getPercentualDesconto());
		pWriter.writeBigDecimal(_entity.getValorAcrescimo());
		pWriter.writeBigDecimal(_entity.getPercentualAcrescimo());
		pWriter.writeBigDecimal(_entity.getValorAdicional());
		pWriter.writeBigDecimal(_entity.getPercentualDataBase());
		pWriter.writeBigDecimal(_entity.getPercentualAdicional());
		// read tests for the ILazy interface, but this test uses the concrete PedidoLazy class. A
		// lazy object writes the id it already holds and never calls the TabelaPreco object
		// getter.
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(TabelaPreco.class, ((PedidoLazy)_entity).getIdTabelaPreco());
		} else {
			// A full object writes the referenced entity's own id, or 0 when the reference is
			// null. For example, a Pedido with no tabelaPreco writes 0 in this slot, while one
			// linked to a TabelaPreco whose getIdTabelaPreco returns 42 writes 42.
			pWriter.writeLong(TabelaPreco.class, (_entity.getTabelaPreco() != null ? _entity.getTabelaPreco().getIdTabelaPreco() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(CondicaoPagamento.class, ((PedidoLazy)_entity).getIdCondicaoPagamento());
		} else {
			pWriter.writeLong(CondicaoPagamento.class, (_entity.getCondicaoPagamento() != null ? _entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(TipoCobranca.class, ((PedidoLazy)_entity).getIdTipoCobranca());
		} else {
			pWriter.writeLong(TipoCobranca.class, (_entity.getTipoCobranca() != null ? _entity.getTipoCobranca().getIdTipoCobranca() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Pedido.class, ((PedidoLazy)_entity).getIdPedidoOrigem());
		} else {
			// For the origin order, the id comes from getIdPedido of the referenced Pedido, or 0
			// when there is no origin.
			pWriter.writeLong(Pedido.class, (_entity.getPedidoOrigem() != null ? _entity.getPedidoOrigem().getIdPedido() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(ControleFlex.class, ((PedidoLazy)_entity).getIdControleFlex());
		} else {
			pWriter.writeLong(ControleFlex.class, (_entity.getControleFlex() != null ? _entity.getControleFlex().getIdControleFlex() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(TabelaPreco.class, ((PedidoLazy)_entity).getIdTabelaPrecoComplementar());
		} else {
			// The complementary table also writes its getIdTabelaPreco under TabelaPreco.class.
			// Only its position after the flex control separates it from the main table.
			pWriter.writeLong(TabelaPreco.class, (_entity.getTabelaPrecoComplementar() != null ? _entity.getTabelaPrecoComplementar().getIdTabelaPreco() : 0));
		}
		// Each child list is written with this entity and the name "pedido", at the same position
		// where read takes it back.
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoProdutoList(), PedidoProduto.class, "pedido");
		pWriter.writeOneToManyList(pEntity, _entity.getOperacaoProdutoList(), OperacaoProduto.class, "pedido");
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoOperacaoList(), PedidoOperacao.class, "pedido");
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoImpostoList(), PedidoImposto.class, "pedido");
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoUsuarioList(), PedidoUsuario.class, "pedido");
		pWriter.writeBigDecimal(_entity.getPercentualComissao());
		pWriter.writeBigDecimal(_entity.getValorComissao());
		pWriter.writeBigDecimal(_entity.getValorTotalComImpostos());
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Tipologia.class, ((PedidoLazy)_entity).getIdTipologia());
		} else {
			pWriter.writeLong(Tipologia.class, (_entity.getTipologia() != null ? _entity.getTipologia().getIdTipologia() : 0));
		}
		// These two values close the block that read consumes; the byte that follows is the first
		// value readOthers takes.
		pWriter.writeDate(_entity.getDataAdicional());
		pWriter.writeString(_entity.getHoraAdicional());
		// Flags are written as bytes in the order readOthers reads them back.
		pWriter.writeByte(_entity.getIdnPedidoLido());
		pWriter.writeByte(_entity.getIdnRelatorioSync());
		pWriter.writeString(_entity.getObservacaoIntegracao());
		pWriter.writeByte(_entity.getIdnExportadoErp());
		pWriter.writeString(_entity.getNumeroPedidoCliente());
		pWriter.writeString(_entity.getNumeroPedidoUsuario());
		pWriter.writeString(_entity.getNumeroPedidoERP());
		pWriter.writeString(_entity.getSglOrigemPedido());
		pWriter.writeString(_entity.getHoraPedido());
		pWriter.writeString(_entity.getHoraTransmissao());
		pWriter.writeString(_entity.getHoraFinalizado());
		pWriter.writeString(_entity.getObservacaoPedido());
		pWriter.writeString(_entity.getObservacaoNotaFiscal());
		pWriter.writeString(_entity.getObservacaoCondicao());
		pWriter.writeString(_entity.getObservacaoSituacao());
		pWriter.writeString(_entity.getObservacaoExpedicao());
		pWriter.writeString(_entity.getObservacaoEntrega());
		pWriter.writeString(_entity.getSglOpcaoCobranca());
		pWriter.writeDate(_entity.getDataSituacao());
		pWriter.writeDate(_entity.getDataFaturamento());
		pWriter.writeDate(_entity.getDataPrevistaFatura());
		pWriter.writeDate(_entity.getDataAtualizacao());
		pWriter.writeDate(_entity.getDataTransmissao());
		pWriter.writeDate(_entity.getDataVencimento());
		pWriter.writeDate(_entity.getDataFinalizado());
		pWriter.writeBigDecimal(_entity.getQuantidadeTotal());
		pWriter.writeBigDecimal(_entity.getQuantidadeProduto());
		// References in the second block follow the same pattern: the stored id for a lazy object,
		// or the referenced id or 0 for a full one.
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Linha.class, ((PedidoLazy)_entity).getIdLinha());
		} else {
			pWriter.writeLong(Linha.class, (_entity.getLinha() != null ? _entity.getLinha().getIdLinha() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Local.class, ((PedidoLazy)_entity).getIdLocalFilialFaturamento());
		} else {
			pWriter.writeLong(Local.class, (_entity.getLocalFilialFaturamento() != null ? _entity.getLocalFilialFaturamento().getIdLocal() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Parceiro.class, ((PedidoLazy)_entity).getIdParceiroBanco());
		} else {
			pWriter.writeLong(Parceiro.class, (_entity.getParceiroBanco() != null ? _entity.getParceiroBanco().getIdParceiro() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Local.class, ((PedidoLazy)_entity).getIdLocalBanco());
		} else {
			pWriter.writeLong(Local.class, (_entity.getLocalBanco() != null ? _entity.getLocalBanco().getIdLocal() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Atendimento.class, ((PedidoLazy)_entity).getIdAtendimento());
		} else {
			pWriter.writeLong(Atendimento.class, (_entity.getAtendimento() != null ? _entity.getAtendimento().getIdAtendimento() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(TipoSituacaoPedido.class, ((PedidoLazy)_entity).getIdTipoSituacaoPedido());
		} else {
			pWriter.writeLong(TipoSituacaoPedido.class, (_entity.getTipoSituacaoPedido() != null ? _entity.getTipoSituacaoPedido().getIdTipoSituacaoPedido() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(TipoPedido.class, ((PedidoLazy)_entity).getIdTipoPedido());
		} else {
			pWriter.writeLong(TipoPedido.class, (_entity.getTipoPedido() != null ? _entity.getTipoPedido().getIdTipoPedido() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(TipoEstoque.class, ((PedidoLazy)_entity).getIdTipoEstoque());
		} else {
			pWriter.writeLong(TipoEstoque.class, (_entity.getTipoEstoque() != null ? _entity.getTipoEstoque().getIdTipoEstoque() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(PrazoEntrega.class, ((PedidoLazy)_entity).getIdPrazoEntrega());
		} else {
			pWriter.writeLong(PrazoEntrega.class, (_entity.getPrazoEntrega() != null ? _entity.getPrazoEntrega().getIdPrazoEntrega() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Local.class, ((PedidoLazy)_entity).getIdLocalFilialVenda());
		} else {
			pWriter.writeLong(Local.class, (_entity.getLocalFilialVenda() != null ? _entity.getLocalFilialVenda().getIdLocal() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Local.class, ((PedidoLazy)_entity).getIdLocalFilialRetirada());
		} else {
			pWriter.writeLong(Local.class, (_entity.getLocalFilialRetirada() != null ? _entity.getLocalFilialRetirada().getIdLocal() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Local.class, ((PedidoLazy)_entity).getIdLocal());
		} else {
			pWriter.writeLong(Local.class, (_entity.getLocal() != null ? _entity.getLocal().getIdLocal() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Parceiro.class, ((PedidoLazy)_entity).getIdParceiro());
		} else {
			pWriter.writeLong(Parceiro.class, (_entity.getParceiro() != null ? _entity.getParceiro().getIdParceiro() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Usuario.class, ((PedidoLazy)_entity).getIdUsuario());
		} else {
			pWriter.writeLong(Usuario.class, (_entity.getUsuario() != null ? _entity.getUsuario().getIdUsuario() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Usuario.class, ((PedidoLazy)_entity).getIdUsuarioProfissional());
		} else {
			// usuarioProfissional writes getIdUsuario of its Usuario, the same id getter used for
			// usuario, so the two slots differ only by position.
			pWriter.writeLong(Usuario.class, (_entity.getUsuarioProfissional() != null ? _entity.getUsuarioProfissional().getIdUsuario() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Local.class, ((PedidoLazy)_entity).getIdLocalCobranca());
		} else {
			pWriter.writeLong(Local.class, (_entity.getLocalCobranca() != null ? _entity.getLocalCobranca().getIdLocal() : 0));
		}
		pWriter.writeBigDecimal(_entity.getPercentualDesempVenda());
		pWriter.writeBigDecimal(_entity.getValorDesempVenda());
		pWriter.writeString(_entity.getFaixaDesempVenda());
		// The signature bytes are written as they are, followed by the flag byte, matching the
		// pair that readOthers reads.
		pWriter.writeByteArray(_entity.getAssinatura());
		pWriter.writeByte(_entity.getIdnPossuiAssinatura());
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(TipoLimiteCredito.class, ((PedidoLazy)_entity).getIdTipoLimiteCredito());
		} else {
			pWriter.writeLong(TipoLimiteCredito.class, (_entity.getTipoLimiteCredito() != null ? _entity.getTipoLimiteCredito().getIdTipoLimiteCredito() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Usuario.class, ((PedidoLazy)_entity).getIdUsuarioFinalizacao());
		} else {
			pWriter.writeLong(Usuario.class, (_entity.getUsuarioFinalizacao() != null ? _entity.getUsuarioFinalizacao().getIdUsuario() : 0));
		}
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoParcelaList(), PedidoParcela.class, "pedido");
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoVinculoComissaoList(), PedidoVinculoComissao.class, "pedido");
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoTipoEnvioList(), PedidoTipoEnvio.class, "pedido");
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoEntregaList(), PedidoEntrega.class, "pedido");
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoAprovacaoList(), PedidoAprovacao.class, "pedido");
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoAutorizacaoList(), PedidoAutorizacao.class, "pedido");
		// The many-to-many writer receives the link class, the owner field name, the target class
		// and the target field name, in that order. This differs from the reader's argument order.
		pWriter.writeManyToManyList(pEntity, _entity.getCFOPList(), CFOPPedido.class, "pedido", CFOP.class, "cFOP");
		pWriter.writeOneToManyList(pEntity, _entity.getControleFlexMovimentoList(), ControleFlexMovimento.class, "pedido");
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(WAgrPedido.class, ((PedidoLazy)_entity).getIdWAgrPedido());
		} else {
			pWriter.writeLong(WAgrPedido.class, (_entity.getWAgrPedido() != null ? _entity.getWAgrPedido().getIdWAgrPedido() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(WAliPedido.class, ((PedidoLazy)_entity).getIdWAliPedido());
		} else {
			pWriter.writeLong(WAliPedido.class, (_entity.getWAliPedido() != null ? _entity.getWAliPedido().getIdWAliPedido() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(CentroCusto.class, ((PedidoLazy)_entity).getIdCentroCusto());
		} else {
			pWriter.writeLong(CentroCusto.class, (_entity.getCentroCusto() != null ? _entity.getCentroCusto().getIdCentroCusto() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Segmento.class, ((PedidoLazy)_entity).getIdSegmento());
		} else {
			pWriter.writeLong(Segmento.class, (_entity.getSegmento() != null ? _entity.getSegmento().getIdSegmento() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Segmento.class, ((PedidoLazy)_entity).getIdSegmentoAdicional());
		} else {
			// segmentoAdicional also writes getIdSegmento under Segmento.class, immediately after
			// segmento.
			pWriter.writeLong(Segmento.class, (_entity.getSegmentoAdicional() != null ? _entity.getSegmentoAdicional().getIdSegmento() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(TipoObservacaoPedido.class, ((PedidoLazy)_entity).getIdTipoObservacaoPedido());
		} else {
			pWriter.writeLong(TipoObservacaoPedido.class, (_entity.getTipoObservacaoPedido() != null ? _entity.getTipoObservacaoPedido().getIdTipoObservacaoPedido() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Oportunidade.class, ((PedidoLazy)_entity).getIdOportunidade());
		} else {
			pWriter.writeLong(Oportunidade.class, (_entity.getOportunidade() != null ? _entity.getOportunidade().getIdOportunidade() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Operacao.class, ((PedidoLazy)_entity).getIdOperacao());
		} else {
			pWriter.writeLong(Operacao.class, (_entity.getOperacao() != null ? _entity.getOperacao().getIdOperacao() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(GrupoParceiro.class, ((PedidoLazy)_entity).getIdGrupoParceiro());
		} else {
			pWriter.writeLong(GrupoParceiro.class, (_entity.getGrupoParceiro() != null ? _entity.getGrupoParceiro().getIdGrupoParceiro() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(TipoProduto.class, ((PedidoLazy)_entity).getIdTipoProduto());
		} else {
			pWriter.writeLong(TipoProduto.class, (_entity.getTipoProduto() != null ? _entity.getTipoProduto().getIdTipoProduto() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(GrupoProduto.class, ((PedidoLazy)_entity).getIdGrupoProduto());
		} else {
			pWriter.writeLong(GrupoProduto.class, (_entity.getGrupoProduto() != null ? _entity.getGrupoProduto().getIdGrupoProduto() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Lote.class, ((PedidoLazy)_entity).getIdLote());
		} else {
			pWriter.writeLong(Lote.class, (_entity.getLote() != null ? _entity.getLote().getIdLote() : 0));
		}
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Indexador.class, ((PedidoLazy)_entity).getIdIndexador());
		} else {
			pWriter.writeLong(Indexador.class, (_entity.getIndexador() != null ? _entity.getIndexador().getIdIndexador() : 0));
		}
		// The third list block is written at the same position where readOthers reads it.
		pWriter.writeOneToManyList(pEntity, _entity.getLimiteCreditoMovimentoList(), LimiteCreditoMovimento.class, "pedido");
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoCabecalhoCampoList(), PedidoCabecalhoCampo.class, "pedido");
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoResumoCampoList(), PedidoResumoCampo.class, "pedido");
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoEntregaCampoList(), PedidoEntregaCampo.class, "pedido");
		pWriter.writeOneToManyList(pEntity, _entity.getPedidoComplementoCampoList(), PedidoComplementoCampo.class, "pedido");
		pWriter.writeString(_entity.getNumeroNotaFiscalOrigem());
		pWriter.writeString(_entity.getNumeroPedidoOrigem());
		pWriter.writeOneToManyList(pEntity, _entity.getCampDescPedidoList(), CampDescPedido.class, "pedido");
		// This is the last slot in the stream, mirrored by the final block of readOthers and the
		// last name in getFields.
		if (_entity instanceof PedidoLazy) {
			pWriter.writeLong(Campanha.class, ((PedidoLazy)_entity).getIdCampanha());
		} else {
			pWriter.writeLong(Campanha.class, (_entity.getCampanha() != null ? _entity.getCampanha().getIdCampanha() : 0));
		}
	}

	/**
	 * Returns a fixed long constant that does not depend on the entity being mapped.
	 */
	public long getSignature() {
		return 2589768432L;
	}

	/**
	 * Returns null, so this mapper reports no parent entity class.
	 */
	public Class getParentEntity() {
		return null;
	}

	/**
	 * Returns 0 as the parent field index, alongside the null parent entity above.
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
