/*
 * Converts PedidoProdutoGradeV2 entities to and from a positional field stream through an
 * IEntityReader and IEntityWriter, and describes that field layout to the persistence layer. The
 * stream has two blocks: read consumes the 23 fields grouped as the parent's (produto through
 * pedidoImpostoList), and readOthers consumes the rest, from ordem to pedidoParcelaList. write
 * emits both blocks in one pass, in that same order. Each reference field is stored as one long
 * id; on reading, a lazy instance keeps only that id, while a full instance receives the object
 * that readObject returns. getFields, getIndexes and getParentFieldIndex describe this same split,
 * so any change to field order has to be made in read, readOthers, write and the name arrays
 * together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoProdutoGradeV2Lazy;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.entity.api.model.PedidoProdAlternativo;
import com.dorrotec.sim3g.entity.api.model.PedidoProdOcorrencia;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoOperacao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto;

/**
 * Declares no fields, so an instance keeps no state between calls and every method works only on
 * its arguments.
 */
public class PedidoProdutoGradeV2Mapper implements IMapper {

	/**
	 * Builds a full entity with only its primary key set. read and readOthers fill fields in place
	 * on whatever instance they receive, such as this one.
	 */
	public IPrimaryKey createInstance( long pk ) {
		IPrimaryKey ipk = new PedidoProdutoGradeV2();
		ipk.setPK( pk );
		return ipk;
	}


	/**
	 * Builds the lazy variant with only its primary key. When such an instance reaches read or
	 * readOthers, the ILazy checks there make each reference field store a plain id instead of a
	 * resolved object.
	 */
	public ILazy createLazyInstance( long pk ) {
		ILazy iLazy = new PedidoProdutoGradeV2Lazy();
		iLazy.setPK( pk );
		return iLazy;
	}


	/**
	 * Fills the leading block of fields from the reader and returns the same instance it was
	 * given. Values are consumed by position, not by name, so this order must match the first part
	 * of write exactly; any swap, omission or type change misaligns every later value. It stops
	 * after pedidoImpostoList, and readOthers continues from ordem.
	 */
	public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
		// The cast requires ipk to be a PedidoProdutoGradeV2, or the lazy variant built by
		// createLazyInstance; any other IPrimaryKey fails here with a ClassCastException.
		PedidoProdutoGradeV2 entity = (PedidoProdutoGradeV2) ipk;
		// region Campos do Pai
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setProduto( reader.readLong() );
		} else {
			// Both branches read the value that write stores with writeLong(Produto.class, id).
			// The lazy branch keeps the raw long, while this branch lets the reader resolve a
			// Produto. The same lazy-or-object pattern repeats for every reference field below.
			entity.setProduto( (Produto) reader.readObject( Produto.class ) );
		}
		// The nineteen BigDecimal fields from quantidade to valorIpi are read back to back, in
		// exactly the order write emits them.
		entity.setQuantidade( reader.readBigDecimal() );
		entity.setValorDesconto( reader.readBigDecimal() );
		entity.setPercentualDesconto( reader.readBigDecimal() );
		entity.setValorAcrescimo( reader.readBigDecimal() );
		entity.setPercentualAcrescimo( reader.readBigDecimal() );
		entity.setPrecoOriginal( reader.readBigDecimal() );
		entity.setPrecoSugerido( reader.readBigDecimal() );
		entity.setPrecoVenda( reader.readBigDecimal() );
		entity.setPercentualComissao( reader.readBigDecimal() );
		entity.setValorMva( reader.readBigDecimal() );
		entity.setPercentualMva( reader.readBigDecimal() );
		entity.setValorIcmsOrigem( reader.readBigDecimal() );
		entity.setValorIcmsDestino( reader.readBigDecimal() );
		entity.setValorIcms( reader.readBigDecimal() );
		entity.setValorIcmsBaseCalculo( reader.readBigDecimal() );
		entity.setValorSuframa( reader.readBigDecimal() );
		entity.setValorGnre( reader.readBigDecimal() );
		entity.setValorSubstituicaoTributaria( reader.readBigDecimal() );
		entity.setValorIpi( reader.readBigDecimal() );
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setPedidoAutorizacao( reader.readLong() );
		} else {
			entity.setPedidoAutorizacao( (PedidoAutorizacao) reader.readObject( PedidoAutorizacao.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setLocalFilialFaturamento( reader.readLong() );
		} else {
			// localFilialFaturamento holds a Local, so write takes its id from getIdLocal for a
			// full entity and from getIdLocalFilialFaturamento for the lazy variant.
			entity.setLocalFilialFaturamento( (Local) reader.readObject( Local.class ) );
		}
		// Loads the PedidoImposto children with "pedidoProduto" as the back-reference name, the
		// same name write passes to writeOneToManyList. This list closes the parent block, which
		// is why getParentFieldIndex points at the next name, ordem.
		entity.setPedidoImpostoList( reader.readOneToManyList( ipk, PedidoImposto.class, "pedidoProduto" ) );
		// endregion
		return entity;
	}


	/**
	 * Fills the second block, continuing exactly where read stopped, and returns the same
	 * instance. It must follow read on the same reader, because its first value, ordem, is what
	 * write emits right after the PedidoImposto list.
	 */
	public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
		PedidoProdutoGradeV2 entity = (PedidoProdutoGradeV2) ipk;
		// region Campos do Proprio
		entity.setOrdem( reader.readLong() );
		// pedidoProduto holds a PedidoProduto, the class getParentEntity returns. The string
		// "pedidoProduto" is also the back-reference name for every one-to-many list in this
		// mapper. The field itself is read with the usual lazy-or-object pattern.
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setPedidoProduto( reader.readLong() );
		} else {
			entity.setPedidoProduto( (PedidoProduto) reader.readObject( PedidoProduto.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setProdutoGrade( reader.readLong() );
		} else {
			entity.setProdutoGrade( (ProdutoGrade) reader.readObject( ProdutoGrade.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setCentroCusto( reader.readLong() );
		} else {
			entity.setCentroCusto( (CentroCusto) reader.readObject( CentroCusto.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setParceiro( reader.readLong() );
		} else {
			entity.setParceiro( (Parceiro) reader.readObject( Parceiro.class ) );
		}
		// Fifteen BigDecimal values run from quantidadePendente to valorDesempVenda, in the same
		// order as the matching writeBigDecimal calls in write.
		entity.setQuantidadePendente( reader.readBigDecimal() );
		entity.setQuantidadeEntregar( reader.readBigDecimal() );
		entity.setQuantidadeFaturada( reader.readBigDecimal() );
		entity.setPrecoFaturado( reader.readBigDecimal() );
		entity.setQuantidadeRetirar( reader.readBigDecimal() );
		entity.setValorFrete( reader.readBigDecimal() );
		entity.setQuantidadeCorte( reader.readBigDecimal() );
		entity.setPesoMedio( reader.readBigDecimal() );
		entity.setQuantidadeBonificada( reader.readBigDecimal() );
		entity.setPrecoCusto( reader.readBigDecimal() );
		entity.setPrecoOriginalEmbalagem( reader.readBigDecimal() );
		entity.setPrecoVendaSemTributacao( reader.readBigDecimal() );
		entity.setPercentualPromocao( reader.readBigDecimal() );
		entity.setPercentualDesempVenda( reader.readBigDecimal() );
		entity.setValorDesempVenda( reader.readBigDecimal() );
		// faixaDesempVenda is a String in the middle of BigDecimal fields. Reading it with any
		// other type than the writeString used in write would shift every value after it.
		entity.setFaixaDesempVenda( reader.readString() );
		entity.setPrecoFlex( reader.readBigDecimal() );
		entity.setPrecoMinimo( reader.readBigDecimal() );
		entity.setPrecoMaximo( reader.readBigDecimal() );
		entity.setObservacao( reader.readString() );
		// The four idn fields are single bytes, read with readByte to match writeByte in write.
		// idnUtilizouFlex comes later, after the two observation strings and the two dates.
		entity.setIdnOferta( reader.readByte() );
		entity.setIdnLancamento( reader.readByte() );
		entity.setIdnSugestaoHistorico( reader.readByte() );
		entity.setIdnSugestao( reader.readByte() );
		entity.setObservacaoExpedicao( reader.readString() );
		entity.setObservacaoSituacao( reader.readString() );
		// dataSituacao precedes dataFaturamento in both directions, each paired as readDate and
		// writeDate.
		entity.setDataSituacao( reader.readDate() );
		entity.setDataFaturamento( reader.readDate() );
		entity.setIdnUtilizouFlex( reader.readByte() );
		// Eleven reference fields follow, motivoCorteProduto through mix, each stored as one id
		// and read with the lazy-or-object pattern. Their order here matches the writeLong calls
		// in write one for one.
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setMotivoCorteProduto( reader.readLong() );
		} else {
			entity.setMotivoCorteProduto( (MotivoCorteProduto) reader.readObject( MotivoCorteProduto.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setEmbalagemComercializada( reader.readLong() );
		} else {
			// embalagemComercializada holds an Embalagem, so write takes its id from
			// getIdEmbalagem for a full entity and from getIdEmbalagemComercializada for the lazy
			// variant.
			entity.setEmbalagemComercializada( (Embalagem) reader.readObject( Embalagem.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setTabelaPreco( reader.readLong() );
		} else {
			entity.setTabelaPreco( (TabelaPreco) reader.readObject( TabelaPreco.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setCondicaoPagamento( reader.readLong() );
		} else {
			entity.setCondicaoPagamento( (CondicaoPagamento) reader.readObject( CondicaoPagamento.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setPacote( reader.readLong() );
		} else {
			entity.setPacote( (Pacote) reader.readObject( Pacote.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setPedido( reader.readLong() );
		} else {
			entity.setPedido( (Pedido) reader.readObject( Pedido.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setControleCotaUsuario( reader.readLong() );
		} else {
			entity.setControleCotaUsuario( (ControleCotaUsuario) reader.readObject( ControleCotaUsuario.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setComissao( reader.readLong() );
		} else {
			entity.setComissao( (Comissao) reader.readObject( Comissao.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setTipoPedido( reader.readLong() );
		} else {
			entity.setTipoPedido( (TipoPedido) reader.readObject( TipoPedido.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setTipoSitPedidoProduto( reader.readLong() );
		} else {
			entity.setTipoSitPedidoProduto( (TipoSitPedidoProduto) reader.readObject( TipoSitPedidoProduto.class ) );
		}
		if ( ipk instanceof ILazy ) {
			((PedidoProdutoGradeV2Lazy) entity).setMix( reader.readLong() );
		} else {
			entity.setMix( (Mix) reader.readObject( Mix.class ) );
		}
		// The six child lists end the stream and are loaded in the order write emits them, all by
		// the "pedidoProduto" back-reference name. pedidoProdAlternativaList holds
		// PedidoProdAlternativo elements.
		entity.setPedidoProdutoOperacaoList( reader.readOneToManyList( ipk, PedidoProdutoOperacao.class, "pedidoProduto" ) );
		entity.setPedidoProdAlternativaList( reader.readOneToManyList( ipk, PedidoProdAlternativo.class, "pedidoProduto" ) );
		entity.setControleFlexMovimentoList( reader.readOneToManyList( ipk, ControleFlexMovimento.class, "pedidoProduto" ) );
		entity.setPedidoProdOcorrenciaList( reader.readOneToManyList( ipk, PedidoProdOcorrencia.class, "pedidoProduto" ) );
		entity.setPedidoEntregaList( reader.readOneToManyList( ipk, PedidoEntrega.class, "pedidoProduto" ) );
		entity.setPedidoParcelaList( reader.readOneToManyList( ipk, PedidoParcela.class, "pedidoProduto" ) );
		// endregion
		return entity;
	}


	/**
	 * Returns all 74 field names in stream order: the 23 that read handles, ending with
	 * pedidoImpostoList, then the 51 that readOthers handles. A new array is built on each call.
	 */
	public String[] getFields() throws PersistenceException {
		// Position 23 of this array is ordem, the value getParentFieldIndex returns.
		return new String[] {
			"produto",
			"quantidade",
			"valorDesconto",
			"percentualDesconto",
			"valorAcrescimo",
			"percentualAcrescimo",
			"precoOriginal",
			"precoSugerido",
			"precoVenda",
			"percentualComissao",
			"valorMva",
			"percentualMva",
			"valorIcmsOrigem",
			"valorIcmsDestino",
			"valorIcms",
			"valorIcmsBaseCalculo",
			"valorSuframa",
			"valorGnre",
			"valorSubstituicaoTributaria",
			"valorIpi",
			"pedidoAutorizacao",
			"localFilialFaturamento",
			"pedidoImpostoList",
			"ordem",
			"pedidoProduto",
			"produtoGrade",
			"centroCusto",
			"parceiro",
			"quantidadePendente",
			"quantidadeEntregar",
			"quantidadeFaturada",
			"precoFaturado",
			"quantidadeRetirar",
			"valorFrete",
			"quantidadeCorte",
			"pesoMedio",
			"quantidadeBonificada",
			"precoCusto",
			"precoOriginalEmbalagem",
			"precoVendaSemTributacao",
			"percentualPromocao",
			"percentualDesempVenda",
			"valorDesempVenda",
			"faixaDesempVenda",
			"precoFlex",
			"precoMinimo",
			"precoMaximo",
			"observacao",
			"idnOferta",
			"idnLancamento",
			"idnSugestaoHistorico",
			"idnSugestao",
			"observacaoExpedicao",
			"observacaoSituacao",
			"dataSituacao",
			"dataFaturamento",
			"idnUtilizouFlex",
			"motivoCorteProduto",
			"embalagemComercializada",
			"tabelaPreco",
			"condicaoPagamento",
			"pacote",
			"pedido",
			"controleCotaUsuario",
			"comissao",
			"tipoPedido",
			"tipoSitPedidoProduto",
			"mix",
			"pedidoProdutoOperacaoList",
			"pedidoProdAlternativaList",
			"controleFlexMovimentoList",
			"pedidoProdOcorrenciaList",
			"pedidoEntregaList",
			"pedidoParcelaList"
		};
	}


	/**
	 * Pegar indexes de todos os atributos da classe(Tanto dentro da classe entidade quanto das que esta estende)
	 * 
	 * @return String[]
	 */
	public String[] getIndexes() {
		// Uses the same order as getFields but leaves out all seven one-to-many list names, giving
		// 67 entries. Every name after localFilialFaturamento therefore sits one position lower
		// than in getFields; for example, ordem is at 22 here and at 23 there.
		return new String[] { "produto", "quantidade", "valorDesconto", "percentualDesconto", "valorAcrescimo", "percentualAcrescimo", "precoOriginal", "precoSugerido", "precoVenda", "percentualComissao", "valorMva", "percentualMva", "valorIcmsOrigem", "valorIcmsDestino", "valorIcms", "valorIcmsBaseCalculo", "valorSuframa", "valorGnre", "valorSubstituicaoTributaria", "valorIpi", "pedidoAutorizacao", "localFilialFaturamento", "ordem", "pedidoProduto", "produtoGrade", "centroCusto", "parceiro", "quantidadePendente", "quantidadeEntregar", "quantidadeFaturada", "precoFaturado", "quantidadeRetirar", "valorFrete", "quantidadeCorte", "pesoMedio", "quantidadeBonificada", "precoCusto", "precoOriginalEmbalagem", "precoVendaSemTributacao", "percentualPromocao", "percentualDesempVenda", "valorDesempVenda", "faixaDesempVenda", "precoFlex", "precoMinimo", "precoMaximo", "observacao", "idnOferta", "idnLancamento", "idnSugestaoHistorico", "idnSugestao", "observacaoExpedicao", "observacaoSituacao", "dataSituacao", "dataFaturamento", "idnUtilizouFlex", "motivoCorteProduto", "embalagemComercializada", "tabelaPreco", "condicaoPagamento", "pacote", "pedido", "controleCotaUsuario", "comissao", "tipoPedido", "tipoSitPedidoProduto", "mix" };
	}


	/**
	 * Emits the whole entity in one pass: the parent block in read's order, then the own block in
	 * readOthers' order. A single write is therefore read back by read followed by readOthers. A
	 * lazy entity contributes the ids it already holds, and a full entity contributes the id of
	 * each referenced object, or 0 when that reference is null.
	 */
	public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException {
		// The instanceof tests below check the concrete class PedidoProdutoGradeV2Lazy, while read
		// checks ILazy. For instances built by createLazyInstance, both tests pick the same
		// branch.
		PedidoProdutoGradeV2 entity = (PedidoProdutoGradeV2) ipk;
		// region Campos do Pai
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			// The lazy branch writes the id the lazy instance holds through getIdProduto, without
			// going through a Produto object.
			writer.writeLong( Produto.class, ((PedidoProdutoGradeV2Lazy) entity).getIdProduto() );
		} else {
			// A null Produto is written as id 0. Every reference field below follows the same
			// rule, so an entity with nothing set stores 0 in each reference slot.
			writer.writeLong( Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0 );
		}
		// BigDecimal, String, byte and date values are handed to the writer as they are, with no
		// null check or default, unlike the reference fields.
		writer.writeBigDecimal( entity.getQuantidade() );
		writer.writeBigDecimal( entity.getValorDesconto() );
		writer.writeBigDecimal( entity.getPercentualDesconto() );
		writer.writeBigDecimal( entity.getValorAcrescimo() );
		writer.writeBigDecimal( entity.getPercentualAcrescimo() );
		writer.writeBigDecimal( entity.getPrecoOriginal() );
		writer.writeBigDecimal( entity.getPrecoSugerido() );
		writer.writeBigDecimal( entity.getPrecoVenda() );
		writer.writeBigDecimal( entity.getPercentualComissao() );
		writer.writeBigDecimal( entity.getValorMva() );
		writer.writeBigDecimal( entity.getPercentualMva() );
		writer.writeBigDecimal( entity.getValorIcmsOrigem() );
		writer.writeBigDecimal( entity.getValorIcmsDestino() );
		writer.writeBigDecimal( entity.getValorIcms() );
		writer.writeBigDecimal( entity.getValorIcmsBaseCalculo() );
		writer.writeBigDecimal( entity.getValorSuframa() );
		writer.writeBigDecimal( entity.getValorGnre() );
		writer.writeBigDecimal( entity.getValorSubstituicaoTributaria() );
		writer.writeBigDecimal( entity.getValorIpi() );
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( PedidoAutorizacao.class, ((PedidoProdutoGradeV2Lazy) entity).getIdPedidoAutorizacao() );
		} else {
			writer.writeLong( PedidoAutorizacao.class, entity.getPedidoAutorizacao() != null ? entity.getPedidoAutorizacao().getIdPedidoAutorizacao() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( Local.class, ((PedidoProdutoGradeV2Lazy) entity).getIdLocalFilialFaturamento() );
		} else {
			writer.writeLong( Local.class, entity.getLocalFilialFaturamento() != null ? entity.getLocalFilialFaturamento().getIdLocal() : 0 );
		}
		// Passes the entity itself as owner along with "pedidoProduto", the same back-reference
		// name read uses to reload PedidoImposto. This is the last value of the parent block, so
		// ordem must follow it.
		writer.writeOneToManyList( ipk, entity.getPedidoImpostoList(), PedidoImposto.class, "pedidoProduto" );
		// endregion
		// region Campos do Proprio
		writer.writeLong( entity.getOrdem() );
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( PedidoProduto.class, ((PedidoProdutoGradeV2Lazy) entity).getIdPedidoProduto() );
		} else {
			// The parent link is written like any other reference: the lazy id, the id of the
			// PedidoProduto object, or 0 when it is null.
			writer.writeLong( PedidoProduto.class, entity.getPedidoProduto() != null ? entity.getPedidoProduto().getIdPedidoProduto() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( ProdutoGrade.class, ((PedidoProdutoGradeV2Lazy) entity).getIdProdutoGrade() );
		} else {
			writer.writeLong( ProdutoGrade.class, entity.getProdutoGrade() != null ? entity.getProdutoGrade().getIdProdutoGrade() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( CentroCusto.class, ((PedidoProdutoGradeV2Lazy) entity).getIdCentroCusto() );
		} else {
			writer.writeLong( CentroCusto.class, entity.getCentroCusto() != null ? entity.getCentroCusto().getIdCentroCusto() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( Parceiro.class, ((PedidoProdutoGradeV2Lazy) entity).getIdParceiro() );
		} else {
			writer.writeLong( Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0 );
		}
		writer.writeBigDecimal( entity.getQuantidadePendente() );
		writer.writeBigDecimal( entity.getQuantidadeEntregar() );
		writer.writeBigDecimal( entity.getQuantidadeFaturada() );
		writer.writeBigDecimal( entity.getPrecoFaturado() );
		writer.writeBigDecimal( entity.getQuantidadeRetirar() );
		writer.writeBigDecimal( entity.getValorFrete() );
		writer.writeBigDecimal( entity.getQuantidadeCorte() );
		writer.writeBigDecimal( entity.getPesoMedio() );
		writer.writeBigDecimal( entity.getQuantidadeBonificada() );
		writer.writeBigDecimal( entity.getPrecoCusto() );
		writer.writeBigDecimal( entity.getPrecoOriginalEmbalagem() );
		writer.writeBigDecimal( entity.getPrecoVendaSemTributacao() );
		writer.writeBigDecimal( entity.getPercentualPromocao() );
		writer.writeBigDecimal( entity.getPercentualDesempVenda() );
		writer.writeBigDecimal( entity.getValorDesempVenda() );
		// faixaDesempVenda must stay a writeString between the BigDecimal runs, mirroring
		// readString in readOthers.
		writer.writeString( entity.getFaixaDesempVenda() );
		writer.writeBigDecimal( entity.getPrecoFlex() );
		writer.writeBigDecimal( entity.getPrecoMinimo() );
		writer.writeBigDecimal( entity.getPrecoMaximo() );
		writer.writeString( entity.getObservacao() );
		writer.writeByte( entity.getIdnOferta() );
		writer.writeByte( entity.getIdnLancamento() );
		writer.writeByte( entity.getIdnSugestaoHistorico() );
		writer.writeByte( entity.getIdnSugestao() );
		writer.writeString( entity.getObservacaoExpedicao() );
		writer.writeString( entity.getObservacaoSituacao() );
		writer.writeDate( entity.getDataSituacao() );
		writer.writeDate( entity.getDataFaturamento() );
		// idnUtilizouFlex is written after the two dates and before the reference run, the same
		// place readOthers reads it.
		writer.writeByte( entity.getIdnUtilizouFlex() );
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( MotivoCorteProduto.class, ((PedidoProdutoGradeV2Lazy) entity).getIdMotivoCorteProduto() );
		} else {
			writer.writeLong( MotivoCorteProduto.class, entity.getMotivoCorteProduto() != null ? entity.getMotivoCorteProduto().getIdMotivoCorteProduto() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( Embalagem.class, ((PedidoProdutoGradeV2Lazy) entity).getIdEmbalagemComercializada() );
		} else {
			writer.writeLong( Embalagem.class, entity.getEmbalagemComercializada() != null ? entity.getEmbalagemComercializada().getIdEmbalagem() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( TabelaPreco.class, ((PedidoProdutoGradeV2Lazy) entity).getIdTabelaPreco() );
		} else {
			writer.writeLong( TabelaPreco.class, entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( CondicaoPagamento.class, ((PedidoProdutoGradeV2Lazy) entity).getIdCondicaoPagamento() );
		} else {
			writer.writeLong( CondicaoPagamento.class, entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( Pacote.class, ((PedidoProdutoGradeV2Lazy) entity).getIdPacote() );
		} else {
			writer.writeLong( Pacote.class, entity.getPacote() != null ? entity.getPacote().getIdPacote() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( Pedido.class, ((PedidoProdutoGradeV2Lazy) entity).getIdPedido() );
		} else {
			writer.writeLong( Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( ControleCotaUsuario.class, ((PedidoProdutoGradeV2Lazy) entity).getIdControleCotaUsuario() );
		} else {
			writer.writeLong( ControleCotaUsuario.class, entity.getControleCotaUsuario() != null ? entity.getControleCotaUsuario().getIdControleCotaUsuario() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( Comissao.class, ((PedidoProdutoGradeV2Lazy) entity).getIdComissao() );
		} else {
			writer.writeLong( Comissao.class, entity.getComissao() != null ? entity.getComissao().getIdComissao() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( TipoPedido.class, ((PedidoProdutoGradeV2Lazy) entity).getIdTipoPedido() );
		} else {
			writer.writeLong( TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( TipoSitPedidoProduto.class, ((PedidoProdutoGradeV2Lazy) entity).getIdTipoSitPedidoProduto() );
		} else {
			writer.writeLong( TipoSitPedidoProduto.class, entity.getTipoSitPedidoProduto() != null ? entity.getTipoSitPedidoProduto().getIdTipoSitPedidoProduto() : 0 );
		}
		if ( entity instanceof PedidoProdutoGradeV2Lazy ) {
			writer.writeLong( Mix.class, ((PedidoProdutoGradeV2Lazy) entity).getIdMix() );
		} else {
			writer.writeLong( Mix.class, entity.getMix() != null ? entity.getMix().getIdMix() : 0 );
		}
		// The six lists are written last, in the order readOthers reads them, each with
		// "pedidoProduto" as the back-reference name.
		writer.writeOneToManyList( ipk, entity.getPedidoProdutoOperacaoList(), PedidoProdutoOperacao.class, "pedidoProduto" );
		writer.writeOneToManyList( ipk, entity.getPedidoProdAlternativaList(), PedidoProdAlternativo.class, "pedidoProduto" );
		writer.writeOneToManyList( ipk, entity.getControleFlexMovimentoList(), ControleFlexMovimento.class, "pedidoProduto" );
		writer.writeOneToManyList( ipk, entity.getPedidoProdOcorrenciaList(), PedidoProdOcorrencia.class, "pedidoProduto" );
		writer.writeOneToManyList( ipk, entity.getPedidoEntregaList(), PedidoEntrega.class, "pedidoProduto" );
		writer.writeOneToManyList( ipk, entity.getPedidoParcelaList(), PedidoParcela.class, "pedidoProduto" );
		// endregion
	}


	/**
	 * Pegar assinatura unica da classe e de todas as compoentes
	 * 
	 * @return long
	 */
	public long getSignature() {
		// Returns the same literal on every call. It is not computed from getFields, so it stays
		// the same when the field layout changes unless it is edited here.
		return 1197594822;
	}


	public Class getParentEntity() {
		// Names PedidoProduto as the parent entity, the class paired with the block that read
		// handles under its parent-fields region.
		return PedidoProduto.class;
	}


	public int getParentFieldIndex() {
		// 23 is the number of names before ordem in getFields (produto at 0 through
		// pedidoImpostoList at 22), so it is where the readOthers block starts in that array. In
		// getIndexes, which has no list names, ordem sits at 22 instead.
		return 23;
	}

}
