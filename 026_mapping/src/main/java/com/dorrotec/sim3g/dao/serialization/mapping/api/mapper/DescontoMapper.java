/*
 * Converts Desconto entities to and from the persistence layer's record format, either as full
 * entities whose related objects are loaded or as DescontoLazy instances that keep only the
 * related ids. The persistence layer creates an empty keyed object with createInstance or
 * createLazyInstance, fills it with read and then readOthers, and stores it with write. write
 * emits 48 values in one fixed sequence. read handles the first 17 of those values and readOthers
 * the remaining 31, in the same order. getFields and getIndexes return identical name arrays that
 * follow that order, so any added, removed or reordered field must change all five methods
 * together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DescontoLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Holds no state: every method works only on its arguments or returns constants, so one instance
 * can serve any number of Desconto records.
 */
public class DescontoMapper implements IMapper
{

	/**
	 * Builds an empty Desconto carrying only its primary key, ready for read and readOthers to
	 * fill it.
	 */
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new Desconto();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy counterpart of createInstance. The DescontoLazy it returns takes the ILazy branches in
	 * read and readOthers and the DescontoLazy branches in write, so related entities are kept as
	 * bare ids and are not loaded as objects.
	 */
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new DescontoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Fills the first 17 fields, scalars followed by six references, in the exact order write
	 * emits them. Each reference has two paths. For an ILazy target, the stored long is kept as an
	 * id through the DescontoLazy setter. Otherwise readObject(Class) returns the related entity
	 * object. The return value is the same object that was passed in, now populated.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException
	{
		// The cast assumes the caller passed an object from createInstance or createLazyInstance.
		// Any other IPrimaryKey would fail here with a ClassCastException before anything is read.
		Desconto entity = (Desconto) ipk;
		// The two idn values are single bytes. They must be read before the eleven BigDecimal
		// values because write puts them first.
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnAplicaAutomatico(reader.readByte());
		// These nine BigDecimals run in pairs of minimum/maximum or start/end ranges after valor,
		// quantidade and percentual. Swapping any two would silently mix up their values, because
		// all nine have the same type.
		entity.setValor(reader.readBigDecimal());
		entity.setQuantidade(reader.readBigDecimal());
		entity.setPercentual(reader.readBigDecimal());
		entity.setFaixaQuantidadeMinima(reader.readBigDecimal());
		entity.setFaixaQuantidadeMaxima(reader.readBigDecimal());
		entity.setFaixaPercentualInicial(reader.readBigDecimal());
		entity.setFaixaPercentualFinal(reader.readBigDecimal());
		entity.setFaixaValorMinimo(reader.readBigDecimal());
		entity.setFaixaValorMaximo(reader.readBigDecimal());
		// The lazy check is repeated for every reference instead of being done once. Each branch
		// must read exactly one value, either a long or an object, so that the next field starts
		// where write left it.
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setLocal(reader.readLong());
		else
			entity.setLocal((Local)reader.readObject(Local.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setProduto(reader.readLong());
		else
			entity.setProduto((Produto)reader.readObject(Produto.class));
		// localFilial is a second Local reference. It is read with Local.class, just like local,
		// and only its position in the sequence tells the two apart.
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setLocalFilial(reader.readLong());
		else
			entity.setLocalFilial((Local)reader.readObject(Local.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setTipoProduto(reader.readLong());
		else
			entity.setTipoProduto((TipoProduto)reader.readObject(TipoProduto.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setTamanho(reader.readLong());
		else
			entity.setTamanho((Tamanho)reader.readObject(Tamanho.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setCor(reader.readLong());
		else
			entity.setCor((Cor)reader.readObject(Cor.class));
		// After read returns, only the first 17 fields are set. The text, date and remaining
		// reference fields stay at whatever createInstance left until readOthers runs.
		return entity;
	}

	/**
	 * Continues from the 18th value, descricao, through to tipoEstoque. It uses the same
	 * lazy/eager split as read, with 25 references, four strings and two dates in the order write
	 * produces them.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException
	{
		Desconto entity = (Desconto) ipk;
		// These four strings appear in write directly after the cor reference, and readOthers must
		// begin with them for its order to line up with write.
		entity.setDescricao(reader.readString());
		entity.setObservacao(reader.readString());
		entity.setSglTipoDesconto(reader.readString());
		entity.setSglLogicaExceder(reader.readString());
		// grupoUsuario and produtoGrade come before the two dates here, just as in write. Moving
		// the dates ahead of them would shift every later reference by two positions.
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setGrupoUsuario(reader.readLong());
		else
			entity.setGrupoUsuario((GrupoUsuario)reader.readObject(GrupoUsuario.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setProdutoGrade(reader.readLong());
		else
			entity.setProdutoGrade((ProdutoGrade)reader.readObject(ProdutoGrade.class));
		// The start and end dates of the validity period are read as a pair, start first, matching
		// the two writeDate calls.
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
		// From here to the end of the method, every field is a reference, so each step reads
		// either a single long id (lazy) or a single object (eager).
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setParceiro(reader.readLong());
		else
			entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setUsuario(reader.readLong());
		else
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setTipologia(reader.readLong());
		else
			entity.setTipologia((Tipologia)reader.readObject(Tipologia.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setTabelaPrecoProduto(reader.readLong());
		else
			entity.setTabelaPrecoProduto((TabelaPrecoProduto)reader.readObject(TabelaPrecoProduto.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setGrupoProduto(reader.readLong());
		else
			entity.setGrupoProduto((GrupoProduto)reader.readObject(GrupoProduto.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setGrupoParceiro(reader.readLong());
		else
			entity.setGrupoParceiro((GrupoParceiro)reader.readObject(GrupoParceiro.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setUnidadeFederativa(reader.readLong());
		else
			entity.setUnidadeFederativa((UnidadeFederativa)reader.readObject(UnidadeFederativa.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setRegiao(reader.readLong());
		else
			entity.setRegiao((Regiao)reader.readObject(Regiao.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setSegmento(reader.readLong());
		else
			entity.setSegmento((Segmento)reader.readObject(Segmento.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setCondicaoPagamento(reader.readLong());
		else
			entity.setCondicaoPagamento((CondicaoPagamento)reader.readObject(CondicaoPagamento.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setTabelaPreco(reader.readLong());
		else
			entity.setTabelaPreco((TabelaPreco)reader.readObject(TabelaPreco.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setTipoJustificativaItem(reader.readLong());
		else
			entity.setTipoJustificativaItem((TipoJustificativaItem)reader.readObject(TipoJustificativaItem.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setClassificacaoParceiro(reader.readLong());
		else
			entity.setClassificacaoParceiro((ClassificacaoParceiro)reader.readObject(ClassificacaoParceiro.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setLinha(reader.readLong());
		else
			entity.setLinha((Linha)reader.readObject(Linha.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setMarca(reader.readLong());
		else
			entity.setMarca((Marca)reader.readObject(Marca.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setEmbalagem(reader.readLong());
		else
			entity.setEmbalagem((Embalagem)reader.readObject(Embalagem.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setTipoFrete(reader.readLong());
		else
			entity.setTipoFrete((TipoFrete)reader.readObject(TipoFrete.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setCidade(reader.readLong());
		else
			entity.setCidade((Cidade)reader.readObject(Cidade.class));
		// parceiroFabricante is a second Parceiro reference, read with Parceiro.class like
		// parceiro above. Its place near the end of the sequence is what keeps it apart from
		// parceiro.
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setParceiroFabricante(reader.readLong());
		else
			entity.setParceiroFabricante((Parceiro)reader.readObject(Parceiro.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setPerfilAcesso(reader.readLong());
		else
			entity.setPerfilAcesso((PerfilAcesso)reader.readObject(PerfilAcesso.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setTipoPedido(reader.readLong());
		else
			entity.setTipoPedido((TipoPedido)reader.readObject(TipoPedido.class));
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setTipoDesconto(reader.readLong());
		else
			entity.setTipoDesconto((TipoDesconto)reader.readObject(TipoDesconto.class));
		// tipoEstoque is the 48th and last value. Nothing may be read after it unless write also
		// gains a matching value at the end.
		if(ipk instanceof ILazy)
			((DescontoLazy)entity).setTipoEstoque(reader.readLong());
		else
			entity.setTipoEstoque((TipoEstoque)reader.readObject(TipoEstoque.class));
		// Returns the same object it received, now with all 48 fields assigned.
		return entity;
	}

	/**
	 * Lists the field names in the storage order used by read, readOthers and write: 17 names for
	 * read followed by 31 for readOthers.
	 */
	@Override
	public String[] getFields() throws PersistenceException
	{
		// Reference fields are listed under their field names, such as local and localFilial, not
		// under their entity types. Each name gives one position in the value sequence.
		return new String[] { "idnAtivo", "idnAplicaAutomatico", "valor", "quantidade", "percentual", "faixaQuantidadeMinima", "faixaQuantidadeMaxima", "faixaPercentualInicial", "faixaPercentualFinal", "faixaValorMinimo", "faixaValorMaximo", "local", "produto", "localFilial", "tipoProduto", "tamanho", "cor", "descricao", "observacao", "sglTipoDesconto", "sglLogicaExceder", "grupoUsuario", "produtoGrade", "dataInicioVigencia", "dataFimVigencia", "parceiro", "usuario", "tipologia", "tabelaPrecoProduto", "grupoProduto", "grupoParceiro", "unidadeFederativa", "regiao", "segmento", "condicaoPagamento", "tabelaPreco", "tipoJustificativaItem", "classificacaoParceiro", "linha", "marca", "embalagem", "tipoFrete", "cidade", "parceiroFabricante", "perfilAcesso", "tipoPedido", "tipoDesconto", "tipoEstoque" };
	}

	/**
	 * Returns exactly the same 48 names as getFields, so every stored field is also listed as an
	 * index. Removing a name here affects only the index list, not the field layout.
	 */
	@Override
	public String[] getIndexes()
	{
		return new String[] { "idnAtivo", "idnAplicaAutomatico", "valor", "quantidade", "percentual", "faixaQuantidadeMinima", "faixaQuantidadeMaxima", "faixaPercentualInicial", "faixaPercentualFinal", "faixaValorMinimo", "faixaValorMaximo", "local", "produto", "localFilial", "tipoProduto", "tamanho", "cor", "descricao", "observacao", "sglTipoDesconto", "sglLogicaExceder", "grupoUsuario", "produtoGrade", "dataInicioVigencia", "dataFimVigencia", "parceiro", "usuario", "tipologia", "tabelaPrecoProduto", "grupoProduto", "grupoParceiro", "unidadeFederativa", "regiao", "segmento", "condicaoPagamento", "tabelaPreco", "tipoJustificativaItem", "classificacaoParceiro", "linha", "marca", "embalagem", "tipoFrete", "cidade", "parceiroFabricante", "perfilAcesso", "tipoPedido", "tipoDesconto", "tipoEstoque" };
	}

	/**
	 * Writes all 48 values in one pass, in the order read and then readOthers expect them. Lazy
	 * and eager entities produce the same layout. A lazy entity writes its stored ids directly. An
	 * eager one writes the related object's id, or 0 when the reference is null.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException
	{
		// Any IPrimaryKey that is not a Desconto fails this cast, with a ClassCastException,
		// before anything is written.
		Desconto entity = (Desconto) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnAplicaAutomatico());
		writer.writeBigDecimal(entity.getValor());
		writer.writeBigDecimal(entity.getQuantidade());
		writer.writeBigDecimal(entity.getPercentual());
		writer.writeBigDecimal(entity.getFaixaQuantidadeMinima());
		writer.writeBigDecimal(entity.getFaixaQuantidadeMaxima());
		writer.writeBigDecimal(entity.getFaixaPercentualInicial());
		writer.writeBigDecimal(entity.getFaixaPercentualFinal());
		writer.writeBigDecimal(entity.getFaixaValorMinimo());
		writer.writeBigDecimal(entity.getFaixaValorMaximo());
		// Each reference is written as a long, tagged with the related entity's class. For
		// example, an eager Desconto whose Local has id 42 writes 42 under Local.class. With no
		// Local set it writes 0, and a DescontoLazy writes whatever getIdLocal returns.
		if(entity instanceof DescontoLazy)
			writer.writeLong(Local.class, ((DescontoLazy)entity).getIdLocal());
		else
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(Produto.class, ((DescontoLazy)entity).getIdProduto());
		else
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
		// localFilial is tagged with Local.class and takes its id from getIdLocal, because it
		// points to a Local just as local does.
		if(entity instanceof DescontoLazy)
			writer.writeLong(Local.class, ((DescontoLazy)entity).getIdLocalFilial());
		else
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(TipoProduto.class, ((DescontoLazy)entity).getIdTipoProduto());
		else
			writer.writeLong(TipoProduto.class, entity.getTipoProduto() != null ? entity.getTipoProduto().getIdTipoProduto() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(Tamanho.class, ((DescontoLazy)entity).getIdTamanho());
		else
			writer.writeLong(Tamanho.class, entity.getTamanho() != null ? entity.getTamanho().getIdTamanho() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(Cor.class, ((DescontoLazy)entity).getIdCor());
		else
			writer.writeLong(Cor.class, entity.getCor() != null ? entity.getCor().getIdCor() : 0);
		// The strings start here, directly after the six references that read handles. This is the
		// boundary between read and readOthers.
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getObservacao());
		writer.writeString(entity.getSglTipoDesconto());
		writer.writeString(entity.getSglLogicaExceder());
		if(entity instanceof DescontoLazy)
			writer.writeLong(GrupoUsuario.class, ((DescontoLazy)entity).getIdGrupoUsuario());
		else
			writer.writeLong(GrupoUsuario.class, entity.getGrupoUsuario() != null ? entity.getGrupoUsuario().getIdGrupoUsuario() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(ProdutoGrade.class, ((DescontoLazy)entity).getIdProdutoGrade());
		else
			writer.writeLong(ProdutoGrade.class, entity.getProdutoGrade() != null ? entity.getProdutoGrade().getIdProdutoGrade() : 0);
		// Dates are written through writeDate, between produtoGrade and parceiro, in the same
		// slots readOthers reads them.
		writer.writeDate(entity.getDataInicioVigencia());
		writer.writeDate(entity.getDataFimVigencia());
		if(entity instanceof DescontoLazy)
			writer.writeLong(Parceiro.class, ((DescontoLazy)entity).getIdParceiro());
		else
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(Usuario.class, ((DescontoLazy)entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(Tipologia.class, ((DescontoLazy)entity).getIdTipologia());
		else
			writer.writeLong(Tipologia.class, entity.getTipologia() != null ? entity.getTipologia().getIdTipologia() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(TabelaPrecoProduto.class, ((DescontoLazy)entity).getIdTabelaPrecoProduto());
		else
			writer.writeLong(TabelaPrecoProduto.class, entity.getTabelaPrecoProduto() != null ? entity.getTabelaPrecoProduto().getIdTabelaPrecoProduto() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(GrupoProduto.class, ((DescontoLazy)entity).getIdGrupoProduto());
		else
			writer.writeLong(GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(GrupoParceiro.class, ((DescontoLazy)entity).getIdGrupoParceiro());
		else
			writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(UnidadeFederativa.class, ((DescontoLazy)entity).getIdUnidadeFederativa());
		else
			writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFederativa() != null ? entity.getUnidadeFederativa().getIdUnidadeFederativa() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(Regiao.class, ((DescontoLazy)entity).getIdRegiao());
		else
			writer.writeLong(Regiao.class, entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(Segmento.class, ((DescontoLazy)entity).getIdSegmento());
		else
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(CondicaoPagamento.class, ((DescontoLazy)entity).getIdCondicaoPagamento());
		else
			writer.writeLong(CondicaoPagamento.class, entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(TabelaPreco.class, ((DescontoLazy)entity).getIdTabelaPreco());
		else
			writer.writeLong(TabelaPreco.class, entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(TipoJustificativaItem.class, ((DescontoLazy)entity).getIdTipoJustificativaItem());
		else
			writer.writeLong(TipoJustificativaItem.class, entity.getTipoJustificativaItem() != null ? entity.getTipoJustificativaItem().getIdTipoJustificativaItem() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(ClassificacaoParceiro.class, ((DescontoLazy)entity).getIdClassificacaoParceiro());
		else
			writer.writeLong(ClassificacaoParceiro.class, entity.getClassificacaoParceiro() != null ? entity.getClassificacaoParceiro().getIdClassificacaoParceiro() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(Linha.class, ((DescontoLazy)entity).getIdLinha());
		else
			writer.writeLong(Linha.class, entity.getLinha() != null ? entity.getLinha().getIdLinha() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(Marca.class, ((DescontoLazy)entity).getIdMarca());
		else
			writer.writeLong(Marca.class, entity.getMarca() != null ? entity.getMarca().getIdMarca() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(Embalagem.class, ((DescontoLazy)entity).getIdEmbalagem());
		else
			writer.writeLong(Embalagem.class, entity.getEmbalagem() != null ? entity.getEmbalagem().getIdEmbalagem() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(TipoFrete.class, ((DescontoLazy)entity).getIdTipoFrete());
		else
			writer.writeLong(TipoFrete.class, entity.getTipoFrete() != null ? entity.getTipoFrete().getIdTipoFrete() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(Cidade.class, ((DescontoLazy)entity).getIdCidade());
		else
			writer.writeLong(Cidade.class, entity.getCidade() != null ? entity.getCidade().getIdCidade() : 0);
		// parceiroFabricante is written under Parceiro.class using getIdParceiro on the eager
		// path. A missing manufacturer partner writes 0, the same as a missing parceiro.
		if(entity instanceof DescontoLazy)
			writer.writeLong(Parceiro.class, ((DescontoLazy)entity).getIdParceiroFabricante());
		else
			writer.writeLong(Parceiro.class, entity.getParceiroFabricante() != null ? entity.getParceiroFabricante().getIdParceiro() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(PerfilAcesso.class, ((DescontoLazy)entity).getIdPerfilAcesso());
		else
			writer.writeLong(PerfilAcesso.class, entity.getPerfilAcesso() != null ? entity.getPerfilAcesso().getIdPerfilAcesso() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(TipoPedido.class, ((DescontoLazy)entity).getIdTipoPedido());
		else
			writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0);
		if(entity instanceof DescontoLazy)
			writer.writeLong(TipoDesconto.class, ((DescontoLazy)entity).getIdTipoDesconto());
		else
			writer.writeLong(TipoDesconto.class, entity.getTipoDesconto() != null ? entity.getTipoDesconto().getIdTipoDesconto() : 0);
		// tipoEstoque closes the record. Like every reference, a null eager value is written as 0
		// and never skipped, which keeps the number of values fixed at 48.
		if(entity instanceof DescontoLazy)
			writer.writeLong(TipoEstoque.class, ((DescontoLazy)entity).getIdTipoEstoque());
		else
			writer.writeLong(TipoEstoque.class, entity.getTipoEstoque() != null ? entity.getTipoEstoque().getIdTipoEstoque() : 0);
	}

	/**
	 * Returns a fixed constant on every call. Nothing here computes it from the field list, so
	 * reordering or adding fields does not change it.
	 */
	@Override
	public long getSignature()
	{
		return 3172627137l;
	}

	/**
	 * Declares no parent entity for Desconto: the method returns null.
	 */
	@Override
	public Class getParentEntity()
	{
		return null;
	}

	/**
	 * Constant 0, returned together with the null parent entity above.
	 */
	@Override
	public int getParentFieldIndex()
	{
		return 0;
	}

}
