/*
 * Converts TabelaPrecoProduto entities to and from a sequential record stream handled by
 * IEntityReader and IEntityWriter, with no field names stored next to the values. write emits
 * every value in one pass. read consumes the leading run, from preco through preco7, and
 * readOthers picks up at idnCalculoAntecipacao, so readOthers only lines up when it runs after
 * read on the same reader. Each single reference is stored as a long id: a lazy instance keeps
 * only that id, while an eager instance holds the loaded object. getFields names the values in
 * stream order, so a field that is added, removed or moved has to change in read or readOthers,
 * write and getFields together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPrecoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.GrupoCor;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProPromocao;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.TabelaPrecoProdCultura;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesTabelaPrecoProduto;

/**
 * Holds no fields, so every method works only on the reader, writer or entity passed to it, and
 * nothing carries over between records.
 */
public class TabelaPrecoProdutoMapper implements IMapper {

	/**
	 * Builds the eager form, a TabelaPrecoProduto with only its key set. When read and readOthers
	 * receive it, they fill its references with loaded objects.
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TabelaPrecoProduto();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds the lazy form. Because the result is a TabelaPrecoProdutoLazy, read, readOthers and
	 * write take their id-only branches for it, so its single references hold bare ids instead of
	 * loaded objects.
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TabelaPrecoProdutoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Decodes the first part of the record in the exact order write produced it. Each reader call
	 * advances the stream, so moving or skipping one setter shifts every later value into the
	 * wrong field. Returns the same instance it was given, now populated.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// If the argument is not a TabelaPrecoProduto, this cast throws ClassCastException before
		// anything is read from the stream.
		TabelaPrecoProduto entity = (TabelaPrecoProduto) ipk;
		// These are seventeen consecutive decimals, matching write's run from getPreco through
		// getFaixaEscalonamentoMaximo.
		entity.setPreco(reader.readBigDecimal(true));
		entity.setPrecoMinimo(reader.readBigDecimal(true));
		entity.setPrecoMaximo(reader.readBigDecimal(true));
		entity.setPrecoCusto(reader.readBigDecimal(true));
		entity.setPrecoFlex(reader.readBigDecimal(true));
		entity.setFatorGeracaoFlex(reader.readBigDecimal(true));
		entity.setFatorConsumoFlex(reader.readBigDecimal(true));
		entity.setPrecoMercadoConsumidor(reader.readBigDecimal(true));
		entity.setPercentualOperacional(reader.readBigDecimal(true));
		entity.setPercentualRentabilidade(reader.readBigDecimal(true));
		entity.setPercentualBase(reader.readBigDecimal(true));
		entity.setPercentualComissao(reader.readBigDecimal(true));
		entity.setPercentualRentMinimo(reader.readBigDecimal(true));
		entity.setQuantidadeMinima(reader.readBigDecimal(true));
		entity.setQuantidadeMaxima(reader.readBigDecimal(true));
		entity.setFaixaEscalonamentoMinimo(reader.readBigDecimal(true));
		entity.setFaixaEscalonamentoMaximo(reader.readBigDecimal(true));
		// A single byte sits between the decimal runs. Changing its type would need the same
		// change in write and would misalign every value after it.
		entity.setIdnPadrao(reader.readByte());
		entity.setQuantidadeSugerida(reader.readBigDecimal(true));
		// write stores a long id here for either form, and 0 when an eager entity had no
		// localFilial. A lazy instance keeps that id as it is, and an eager one receives the Local
		// object that readObject returns.
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}
		// The same id-or-object rule applies to the remaining references of this first part, in
		// the order write emits them.
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((Produto) reader.readObject(Produto.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setEmbalagem(reader.readLong());
		} else {
			entity.setEmbalagem((Embalagem) reader.readObject(Embalagem.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setGrupoCor(reader.readLong());
		} else {
			entity.setGrupoCor((GrupoCor) reader.readObject(GrupoCor.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setTamanho(reader.readLong());
		} else {
			entity.setTamanho((Tamanho) reader.readObject(Tamanho.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setCor(reader.readLong());
		} else {
			entity.setCor((Cor) reader.readObject(Cor.class));
		}
		// Four decimals follow the six references, at the same point in write.
		entity.setDesconto(reader.readBigDecimal(true));
		entity.setValorST(reader.readBigDecimal(true));
		entity.setValorIPI(reader.readBigDecimal(true));
		entity.setValorFecp(reader.readBigDecimal(true));
		// Reads the ProdutoConfigVenda children, which is the only collection in this first part.
		// The string matches the name write passes for this list, so both sides agree on the link
		// back to this entity.
		entity.setProdutoConfigVendaList(reader.readOneToManyList(ipk, ProdutoConfigVenda.class, "tabelaPrecoProduto"));
		// The WVes record is kept as an id like the other references. For eager entities, write
		// takes the id from getIdWVesTabelaPrecoProduto, which is spelled with a capital V, unlike
		// this setter.
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setWvesTabelaPrecoProduto(reader.readLong());
		} else {
			entity.setWvesTabelaPrecoProduto((WVesTabelaPrecoProduto) reader.readObject(WVesTabelaPrecoProduto.class));
		}
		// Seven percentage decimals come next, then the code string, then six extra prices that
		// end the part read handles.
		entity.setPercentualRedPis(reader.readBigDecimal(true));
		entity.setPercentualRedCofins(reader.readBigDecimal(true));
		entity.setPercentualRedIcms(reader.readBigDecimal(true));
		entity.setPercentualRedSuframa(reader.readBigDecimal(true));
		entity.setPercentualBeneficio(reader.readBigDecimal(true));
		entity.setPercentualPf(reader.readBigDecimal(true));
		entity.setPercentualSimples(reader.readBigDecimal(true));
		// This is the only string in the record, and its place between two decimal runs must match
		// writeString in write.
		entity.setCodigo(reader.readString());
		entity.setPreco2(reader.readBigDecimal(true));
		entity.setPreco3(reader.readBigDecimal(true));
		entity.setPreco4(reader.readBigDecimal(true));
		entity.setPreco5(reader.readBigDecimal(true));
		entity.setPreco6(reader.readBigDecimal(true));
		entity.setPreco7(reader.readBigDecimal(true));
		// The reader now stands at idnCalculoAntecipacao, where readOthers resumes.
		return entity;
	}

	/**
	 * Continues decoding where read stopped, starting with idnCalculoAntecipacao. On a reader not
	 * positioned there, every value would land in the wrong field. It fills the same instance it
	 * receives and returns it.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPrecoProduto entity = (TabelaPrecoProduto) ipk;
		// A byte, two dates and then three bytes, in the order write emits them right after
		// getPreco7.
		entity.setIdnCalculoAntecipacao(reader.readByte());
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
		entity.setIdnPrecoFixo(reader.readByte());
		entity.setIdnPermiteDesconto(reader.readByte());
		entity.setIdnUtilizaLote(reader.readByte());
		// From here on, each single reference follows the rule used in read: a lazy instance
		// stores the raw id, and an eager one receives the loaded object.
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setUnidadeMedida(reader.readLong());
		} else {
			entity.setUnidadeMedida((UnidadeMedida) reader.readObject(UnidadeMedida.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setCondicaoPagamento(reader.readLong());
		} else {
			entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setTabelaPreco(reader.readLong());
		} else {
			entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setPacote(reader.readLong());
		} else {
			entity.setPacote((Pacote) reader.readObject(Pacote.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		// This is the second Local reference. It shares Local.class with localFilial, so only its
		// position in the stream tells the two apart.
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setGrupoParceiro(reader.readLong());
		} else {
			entity.setGrupoParceiro((GrupoParceiro) reader.readObject(GrupoParceiro.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setGrupoProduto(reader.readLong());
		} else {
			entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
		}
		// Reference to another TabelaPrecoProduto. The eager branch reads a full row of this same
		// type, while the lazy branch keeps only its id. Rows that point here through this field
		// come back later in tabelaPrecoProdutoList.
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setTabPreProdutoSuperior(reader.readLong());
		} else {
			entity.setTabPreProdutoSuperior((TabelaPrecoProduto) reader.readObject(TabelaPrecoProduto.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setCidade(reader.readLong());
		} else {
			entity.setCidade((Cidade) reader.readObject(Cidade.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setTipologia(reader.readLong());
		} else {
			entity.setTipologia((Tipologia) reader.readObject(Tipologia.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setTipoPedido(reader.readLong());
		} else {
			entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setTipoFrete(reader.readLong());
		} else {
			entity.setTipoFrete((TipoFrete) reader.readObject(TipoFrete.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setUnidadeFederativa(reader.readLong());
		} else {
			entity.setUnidadeFederativa((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setMix(reader.readLong());
		} else {
			entity.setMix((Mix) reader.readObject(Mix.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setClassificacaoParceiro(reader.readLong());
		} else {
			entity.setClassificacaoParceiro((ClassificacaoParceiro) reader.readObject(ClassificacaoParceiro.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setPerfilAcesso(reader.readLong());
		} else {
			entity.setPerfilAcesso((PerfilAcesso) reader.readObject(PerfilAcesso.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setRegiao(reader.readLong());
		} else {
			entity.setRegiao((Regiao) reader.readObject(Regiao.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setTipoCobranca(reader.readLong());
		} else {
			entity.setTipoCobranca((TipoCobranca) reader.readObject(TipoCobranca.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setOperacaoProduto(reader.readLong());
		} else {
			entity.setOperacaoProduto((OperacaoProduto) reader.readObject(OperacaoProduto.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setIndexador(reader.readLong());
		} else {
			entity.setIndexador((Indexador) reader.readObject(Indexador.class));
		}
		// Two child collections sit between indexador and the WAli reference, and write emits them
		// at the same place.
		entity.setOperacaoTabPreProdutoList(reader.readOneToManyList(ipk, OperacaoTabPreProduto.class, "tabelaPrecoProduto"));
		entity.setTabelaPrecoProdCulturaList(reader.readOneToManyList(ipk, TabelaPrecoProdCultura.class, "tabelaPrecoProduto"));
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setWaliTabelaPrecoProduto(reader.readLong());
		} else {
			entity.setWaliTabelaPrecoProduto((WAliTabelaPrecoProduto) reader.readObject(WAliTabelaPrecoProduto.class));
		}
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setProdutoGrade(reader.readLong());
		} else {
			entity.setProdutoGrade((ProdutoGrade) reader.readObject(ProdutoGrade.class));
		}
		// Three collections come in a row. The last one is keyed on tabPreProdutoSuperior, the
		// reference read above, so it gathers the TabelaPrecoProduto rows linked to this one
		// through that field.
		entity.setTabelaPreProPromocaoList(reader.readOneToManyList(ipk, TabelaPreProPromocao.class, "tabelaPrecoProduto"));
		entity.setTabelaPreProdutoGradeList(reader.readOneToManyList(ipk, TabelaPreProdutoGrade.class, "tabelaPrecoProduto"));
		entity.setTabelaPrecoProdutoList(reader.readOneToManyList(ipk, TabelaPrecoProduto.class, "tabPreProdutoSuperior"));
		if (ipk instanceof ILazy) {
			((TabelaPrecoProdutoLazy) entity).setTipoFreteAdicional(reader.readLong());
		} else {
			entity.setTipoFreteAdicional((TipoFreteAdicional) reader.readObject(TipoFreteAdicional.class));
		}
		// After tipoFreteAdicional the record is fully consumed. Any value write emits after it
		// would also have to be read here.
		return entity;
	}

	/**
	 * Names every stored value in stream order: read's fields from preco to preco7, then
	 * readOthers' fields from idnCalculoAntecipacao to tipoFreteAdicional, with the collections at
	 * their stream positions. A new field belongs here at the same position it takes in write.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"preco", 
						"precoMinimo", 
						"precoMaximo", 
						"precoCusto", 
						"precoFlex", 
						"fatorGeracaoFlex", 
						"fatorConsumoFlex", 
						"precoMercadoConsumidor", 
						"percentualOperacional", 
						"percentualRentabilidade", 
						"percentualBase", 
						"percentualComissao", 
						"percentualRentMinimo", 
						"quantidadeMinima", 
						"quantidadeMaxima", 
						"faixaEscalonamentoMinimo", 
						"faixaEscalonamentoMaximo", 
						"idnPadrao", 
						"quantidadeSugerida", 
						"localFilial", 
						"produto", 
						"embalagem", 
						"grupoCor", 
						"tamanho", 
						"cor", 
						"desconto", 
						"valorST", 
						"valorIPI", 
						"valorFecp", 
						"produtoConfigVendaList", 
						"wvesTabelaPrecoProduto", 
						"percentualRedPis", 
						"percentualRedCofins", 
						"percentualRedIcms", 
						"percentualRedSuframa", 
						"percentualBeneficio", 
						"percentualPf", 
						"percentualSimples", 
						"codigo", 
						"preco2", 
						"preco3", 
						"preco4", 
						"preco5", 
						"preco6", 
						"preco7", 
						"idnCalculoAntecipacao", 
						"dataInicioVigencia", 
						"dataFimVigencia", 
						"idnPrecoFixo", 
						"idnPermiteDesconto", 
						"idnUtilizaLote", 
						"unidadeMedida", 
						"condicaoPagamento", 
						"tabelaPreco", 
						"pacote", 
						"usuario", 
						"local", 
						"parceiro", 
						"grupoParceiro", 
						"grupoProduto", 
						"tabPreProdutoSuperior", 
						"cidade", 
						"tipologia", 
						"tipoPedido", 
						"tipoFrete", 
						"unidadeFederativa", 
						"mix", 
						"classificacaoParceiro", 
						"perfilAcesso", 
						"segmento", 
						"regiao", 
						"tipoCobranca", 
						"operacaoProduto", 
						"indexador", 
						"operacaoTabPreProdutoList", 
						"tabelaPrecoProdCulturaList", 
						"waliTabelaPrecoProduto", 
						"produtoGrade", 
						"tabelaPreProPromocaoList", 
						"tabelaPreProdutoGradeList", 
						"tabelaPrecoProdutoList", 
						"tipoFreteAdicional"};
	}

	/**
	 * Uses the same names and order as getFields, minus produtoConfigVendaList,
	 * operacaoTabPreProdutoList, tabelaPrecoProdCulturaList, tabelaPreProPromocaoList,
	 * tabelaPreProdutoGradeList and tabelaPrecoProdutoList. So every plain value and single
	 * reference appears here, and no collection does.
	 */
	@Override
	public String[] getIndexes() {
		return new String[]{"preco", 
						"precoMinimo", 
						"precoMaximo", 
						"precoCusto", 
						"precoFlex", 
						"fatorGeracaoFlex", 
						"fatorConsumoFlex", 
						"precoMercadoConsumidor", 
						"percentualOperacional", 
						"percentualRentabilidade", 
						"percentualBase", 
						"percentualComissao", 
						"percentualRentMinimo", 
						"quantidadeMinima", 
						"quantidadeMaxima", 
						"faixaEscalonamentoMinimo", 
						"faixaEscalonamentoMaximo", 
						"idnPadrao", 
						"quantidadeSugerida", 
						"localFilial", 
						"produto", 
						"embalagem", 
						"grupoCor", 
						"tamanho", 
						"cor", 
						"desconto", 
						"valorST", 
						"valorIPI", 
						"valorFecp", 
						"wvesTabelaPrecoProduto", 
						"percentualRedPis", 
						"percentualRedCofins", 
						"percentualRedIcms", 
						"percentualRedSuframa", 
						"percentualBeneficio", 
						"percentualPf", 
						"percentualSimples", 
						"codigo", 
						"preco2", 
						"preco3", 
						"preco4", 
						"preco5", 
						"preco6", 
						"preco7", 
						"idnCalculoAntecipacao", 
						"dataInicioVigencia", 
						"dataFimVigencia", 
						"idnPrecoFixo", 
						"idnPermiteDesconto", 
						"idnUtilizaLote", 
						"unidadeMedida", 
						"condicaoPagamento", 
						"tabelaPreco", 
						"pacote", 
						"usuario", 
						"local", 
						"parceiro", 
						"grupoParceiro", 
						"grupoProduto", 
						"tabPreProdutoSuperior", 
						"cidade", 
						"tipologia", 
						"tipoPedido", 
						"tipoFrete", 
						"unidadeFederativa", 
						"mix", 
						"classificacaoParceiro", 
						"perfilAcesso", 
						"segmento", 
						"regiao", 
						"tipoCobranca", 
						"operacaoProduto", 
						"indexador", 
						"waliTabelaPrecoProduto", 
						"produtoGrade", 
						"tipoFreteAdicional"};
	}

	/**
	 * Encodes the whole entity in one pass, in the order read and then readOthers consume it.
	 * Decimals, bytes, dates and the string are written from their getters. Each single reference
	 * becomes a long tagged with the referenced class, and each collection goes to
	 * writeOneToManyList with the same name read passes.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		// This is the id written for a missing reference on an eager entity, so a null Produto,
		// for example, is stored as 0 instead of failing on getIdProduto.
		long defaultId = 0;
		TabelaPrecoProduto entity = (TabelaPrecoProduto) ipk;
		writer.writeBigDecimal(entity.getPreco());
		writer.writeBigDecimal(entity.getPrecoMinimo());
		writer.writeBigDecimal(entity.getPrecoMaximo());
		writer.writeBigDecimal(entity.getPrecoCusto());
		writer.writeBigDecimal(entity.getPrecoFlex());
		writer.writeBigDecimal(entity.getFatorGeracaoFlex());
		writer.writeBigDecimal(entity.getFatorConsumoFlex());
		writer.writeBigDecimal(entity.getPrecoMercadoConsumidor());
		writer.writeBigDecimal(entity.getPercentualOperacional());
		writer.writeBigDecimal(entity.getPercentualRentabilidade());
		writer.writeBigDecimal(entity.getPercentualBase());
		writer.writeBigDecimal(entity.getPercentualComissao());
		writer.writeBigDecimal(entity.getPercentualRentMinimo());
		writer.writeBigDecimal(entity.getQuantidadeMinima());
		writer.writeBigDecimal(entity.getQuantidadeMaxima());
		writer.writeBigDecimal(entity.getFaixaEscalonamentoMinimo());
		writer.writeBigDecimal(entity.getFaixaEscalonamentoMaximo());
		writer.writeByte(entity.getIdnPadrao());
		writer.writeBigDecimal(entity.getQuantidadeSugerida());
		// A lazy entity writes its stored id directly without touching a related object. An eager
		// one writes the loaded object's id, or defaultId when no object is set.
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Local.class, ((TabelaPrecoProdutoLazy) entity).getIdLocalFilial());
		} else {
			// For example, if getLocalFilial returns a Local whose getIdLocal is 42, then 42 is
			// written. If it returns null, 0 is written.
			writer.writeLong(Local.class, (entity.getLocalFilial() != null) ? entity.getLocalFilial().getIdLocal() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Produto.class, ((TabelaPrecoProdutoLazy) entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, (entity.getProduto() != null) ? entity.getProduto().getIdProduto() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Embalagem.class, ((TabelaPrecoProdutoLazy) entity).getIdEmbalagem());
		} else {
			writer.writeLong(Embalagem.class, (entity.getEmbalagem() != null) ? entity.getEmbalagem().getIdEmbalagem() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(GrupoCor.class, ((TabelaPrecoProdutoLazy) entity).getIdGrupoCor());
		} else {
			writer.writeLong(GrupoCor.class, (entity.getGrupoCor() != null) ? entity.getGrupoCor().getIdGrupoCor() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Tamanho.class, ((TabelaPrecoProdutoLazy) entity).getIdTamanho());
		} else {
			writer.writeLong(Tamanho.class, (entity.getTamanho() != null) ? entity.getTamanho().getIdTamanho() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Cor.class, ((TabelaPrecoProdutoLazy) entity).getIdCor());
		} else {
			writer.writeLong(Cor.class, (entity.getCor() != null) ? entity.getCor().getIdCor() : defaultId);
		}
		writer.writeBigDecimal(entity.getDesconto());
		writer.writeBigDecimal(entity.getValorST());
		writer.writeBigDecimal(entity.getValorIPI());
		writer.writeBigDecimal(entity.getValorFecp());
		// Written between getValorFecp and the WVes id, which matches where read picks up
		// produtoConfigVendaList.
		writer.writeOneToManyList(ipk, entity.getProdutoConfigVendaList(), ProdutoConfigVenda.class, "tabelaPrecoProduto");
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(WVesTabelaPrecoProduto.class, ((TabelaPrecoProdutoLazy) entity).getIdWvesTabelaPrecoProduto());
		} else {
			writer.writeLong(WVesTabelaPrecoProduto.class, (entity.getWvesTabelaPrecoProduto() != null) ? entity.getWvesTabelaPrecoProduto().getIdWVesTabelaPrecoProduto() : defaultId);
		}
		writer.writeBigDecimal(entity.getPercentualRedPis());
		writer.writeBigDecimal(entity.getPercentualRedCofins());
		writer.writeBigDecimal(entity.getPercentualRedIcms());
		writer.writeBigDecimal(entity.getPercentualRedSuframa());
		writer.writeBigDecimal(entity.getPercentualBeneficio());
		writer.writeBigDecimal(entity.getPercentualPf());
		writer.writeBigDecimal(entity.getPercentualSimples());
		writer.writeString(entity.getCodigo());
		writer.writeBigDecimal(entity.getPreco2());
		writer.writeBigDecimal(entity.getPreco3());
		writer.writeBigDecimal(entity.getPreco4());
		writer.writeBigDecimal(entity.getPreco5());
		writer.writeBigDecimal(entity.getPreco6());
		writer.writeBigDecimal(entity.getPreco7());
	    // This is the first value readOthers consumes. No marker separates it from getPreco7, so
	    // the split between the two reader methods exists only in their code.
	    writer.writeByte(entity.getIdnCalculoAntecipacao());
	    writer.writeDate(entity.getDataInicioVigencia());
	    writer.writeDate(entity.getDataFimVigencia());
	    writer.writeByte(entity.getIdnPrecoFixo());
	    writer.writeByte(entity.getIdnPermiteDesconto());
	    writer.writeByte(entity.getIdnUtilizaLote());
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(UnidadeMedida.class, ((TabelaPrecoProdutoLazy) entity).getIdUnidadeMedida());
		} else {
			writer.writeLong(UnidadeMedida.class, (entity.getUnidadeMedida() != null) ? entity.getUnidadeMedida().getIdUnidadeMedida() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(CondicaoPagamento.class, ((TabelaPrecoProdutoLazy) entity).getIdCondicaoPagamento());
		} else {
			writer.writeLong(CondicaoPagamento.class, (entity.getCondicaoPagamento() != null) ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(TabelaPreco.class, ((TabelaPrecoProdutoLazy) entity).getIdTabelaPreco());
		} else {
			writer.writeLong(TabelaPreco.class, (entity.getTabelaPreco() != null) ? entity.getTabelaPreco().getIdTabelaPreco() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Pacote.class, ((TabelaPrecoProdutoLazy) entity).getIdPacote());
		} else {
			writer.writeLong(Pacote.class, (entity.getPacote() != null) ? entity.getPacote().getIdPacote() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Usuario.class, ((TabelaPrecoProdutoLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : defaultId);
		}
		// This is the second Local id, after the one for localFilial. Swapping the two blocks
		// would swap localFilial and local when the record is read back.
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Local.class, ((TabelaPrecoProdutoLazy) entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, (entity.getLocal() != null) ? entity.getLocal().getIdLocal() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Parceiro.class, ((TabelaPrecoProdutoLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, (entity.getParceiro() != null) ? entity.getParceiro().getIdParceiro() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(GrupoParceiro.class, ((TabelaPrecoProdutoLazy) entity).getIdGrupoParceiro());
		} else {
			writer.writeLong(GrupoParceiro.class, (entity.getGrupoParceiro() != null) ? entity.getGrupoParceiro().getIdGrupoParceiro() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(GrupoProduto.class, ((TabelaPrecoProdutoLazy) entity).getIdGrupoProduto());
		} else {
			writer.writeLong(GrupoProduto.class, (entity.getGrupoProduto() != null) ? entity.getGrupoProduto().getIdGrupoProduto() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(TabelaPrecoProduto.class, ((TabelaPrecoProdutoLazy) entity).getIdTabPreProdutoSuperior());
		} else {
			// The target is itself a TabelaPrecoProduto, so its id comes from
			// getIdTabelaPrecoProduto.
			writer.writeLong(TabelaPrecoProduto.class, (entity.getTabPreProdutoSuperior() != null) ? entity.getTabPreProdutoSuperior().getIdTabelaPrecoProduto() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Cidade.class, ((TabelaPrecoProdutoLazy) entity).getIdCidade());
		} else {
			writer.writeLong(Cidade.class, (entity.getCidade() != null) ? entity.getCidade().getIdCidade() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Tipologia.class, ((TabelaPrecoProdutoLazy) entity).getIdTipologia());
		} else {
			writer.writeLong(Tipologia.class, (entity.getTipologia() != null) ? entity.getTipologia().getIdTipologia() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(TipoPedido.class, ((TabelaPrecoProdutoLazy) entity).getIdTipoPedido());
		} else {
			writer.writeLong(TipoPedido.class, (entity.getTipoPedido() != null) ? entity.getTipoPedido().getIdTipoPedido() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(TipoFrete.class, ((TabelaPrecoProdutoLazy) entity).getIdTipoFrete());
		} else {
			writer.writeLong(TipoFrete.class, (entity.getTipoFrete() != null) ? entity.getTipoFrete().getIdTipoFrete() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(UnidadeFederativa.class, ((TabelaPrecoProdutoLazy) entity).getIdUnidadeFederativa());
		} else {
			writer.writeLong(UnidadeFederativa.class, (entity.getUnidadeFederativa() != null) ? entity.getUnidadeFederativa().getIdUnidadeFederativa() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Mix.class, ((TabelaPrecoProdutoLazy) entity).getIdMix());
		} else {
			writer.writeLong(Mix.class, (entity.getMix() != null) ? entity.getMix().getIdMix() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(ClassificacaoParceiro.class, ((TabelaPrecoProdutoLazy) entity).getIdClassificacaoParceiro());
		} else {
			writer.writeLong(ClassificacaoParceiro.class, (entity.getClassificacaoParceiro() != null) ? entity.getClassificacaoParceiro().getIdClassificacaoParceiro() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(PerfilAcesso.class, ((TabelaPrecoProdutoLazy) entity).getIdPerfilAcesso());
		} else {
			writer.writeLong(PerfilAcesso.class, (entity.getPerfilAcesso() != null) ? entity.getPerfilAcesso().getIdPerfilAcesso() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Segmento.class, ((TabelaPrecoProdutoLazy) entity).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, (entity.getSegmento() != null) ? entity.getSegmento().getIdSegmento() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Regiao.class, ((TabelaPrecoProdutoLazy) entity).getIdRegiao());
		} else {
			writer.writeLong(Regiao.class, (entity.getRegiao() != null) ? entity.getRegiao().getIdRegiao() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(TipoCobranca.class, ((TabelaPrecoProdutoLazy) entity).getIdTipoCobranca());
		} else {
			writer.writeLong(TipoCobranca.class, (entity.getTipoCobranca() != null) ? entity.getTipoCobranca().getIdTipoCobranca() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(OperacaoProduto.class, ((TabelaPrecoProdutoLazy) entity).getIdOperacaoProduto());
		} else {
			writer.writeLong(OperacaoProduto.class, (entity.getOperacaoProduto() != null) ? entity.getOperacaoProduto().getIdOperacaoProduto() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(Indexador.class, ((TabelaPrecoProdutoLazy) entity).getIdIndexador());
		} else {
			writer.writeLong(Indexador.class, (entity.getIndexador() != null) ? entity.getIndexador().getIdIndexador() : defaultId);
		}
		writer.writeOneToManyList(ipk, entity.getOperacaoTabPreProdutoList(), OperacaoTabPreProduto.class, "tabelaPrecoProduto");
		writer.writeOneToManyList(ipk, entity.getTabelaPrecoProdCulturaList(), TabelaPrecoProdCultura.class, "tabelaPrecoProduto");
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(WAliTabelaPrecoProduto.class, ((TabelaPrecoProdutoLazy) entity).getIdWaliTabelaPrecoProduto());
		} else {
			writer.writeLong(WAliTabelaPrecoProduto.class, (entity.getWaliTabelaPrecoProduto() != null) ? entity.getWaliTabelaPrecoProduto().getIdWAliTabelaPrecoProduto() : defaultId);
		}
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(ProdutoGrade.class, ((TabelaPrecoProdutoLazy) entity).getIdProdutoGrade());
		} else {
			writer.writeLong(ProdutoGrade.class, (entity.getProdutoGrade() != null) ? entity.getProdutoGrade().getIdProdutoGrade() : defaultId);
		}
		writer.writeOneToManyList(ipk, entity.getTabelaPreProPromocaoList(), TabelaPreProPromocao.class, "tabelaPrecoProduto");
		writer.writeOneToManyList(ipk, entity.getTabelaPreProdutoGradeList(), TabelaPreProdutoGrade.class, "tabelaPrecoProduto");
		// Child rows of this same type, linked through tabPreProdutoSuperior, which is written a
		// few blocks above.
		writer.writeOneToManyList(ipk, entity.getTabelaPrecoProdutoList(), TabelaPrecoProduto.class, "tabPreProdutoSuperior");
		// This is the last value in the record and the last one readOthers reads.
		if (entity instanceof TabelaPrecoProdutoLazy) {
			writer.writeLong(TipoFreteAdicional.class, ((TabelaPrecoProdutoLazy) entity).getIdTipoFreteAdicional());
		} else {
			writer.writeLong(TipoFreteAdicional.class, (entity.getTipoFreteAdicional() != null) ? entity.getTipoFreteAdicional().getIdTipoFreteAdicional() : defaultId);
		}
	}

	/**
	 * Returns a fixed constant unchanged on every call. Nothing in this class computes or checks
	 * it.
	 */
	@Override
	public long getSignature() {
		return 650021438L;
	}

	/**
	 * This mapper declares no parent entity.
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}

	/**
	 * Goes with the null parent above. The 0 is returned on every call.
	 */
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
