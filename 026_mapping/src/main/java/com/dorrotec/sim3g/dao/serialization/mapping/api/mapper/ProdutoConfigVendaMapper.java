/*
 * Serializes a ProdutoConfigVenda as a flat sequence of values in one fixed order: a description
 * string, three byte flags, four decimals, twenty relations stored as long ids, then two dates and
 * an observation string. write emits the whole sequence in one pass. Reading is split in two: read
 * consumes everything up to the last relation, and readOthers reads the trailing dates and text,
 * so readOthers must run after read on the same reader. Each relation is handled one of two ways:
 * a lazy instance from createLazyInstance keeps only the raw id, while a full instance gets an
 * object resolved by the reader. getFields names the same slots in the same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoConfigVendaLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Esta classe corresponde ao serializador automático (mapper) da entidade ProdutoConfigVenda.
 */
public class ProdutoConfigVendaMapper implements IMapper {

	/**
	 * Returns a fixed constant; nothing in this class derives it from the field list below.
	 */
	@Override
	public long getSignature() {
		return 3537174244L;
	}

	/**
	 * The entity declares no parent: this returns null, and getParentFieldIndex returns 0
	 * alongside it.
	 */
	@Override
	public Class getParentEntity() { 
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	/**
	 * Builds an empty full entity with only the primary key set; read later fills its relation
	 * slots with resolved objects.
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ProdutoConfigVenda();
		ipk.setPK(pk);
		
		return ipk;
	}
	
	/**
	 * Builds the lazy variant, whose relation slots hold ids instead of objects. read and write
	 * detect it by its type and cast it to ProdutoConfigVenda, so it has to be one for those casts
	 * to succeed.
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ProdutoConfigVendaLazy();
	    iLazy.setPK(pk);
	    
	    return iLazy;
	}
	
	/**
	 * Fills the given instance in place and returns the same object. Each reader call takes the
	 * next value in the stream, so this order must match write exactly; a reordered or skipped
	 * line shifts every field after it.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ProdutoConfigVenda entity = (ProdutoConfigVenda) ipk;

		entity.setDescricao(reader.readString());
		entity.setIdnLancamento(reader.readByte());
		entity.setIdnOferta(reader.readByte());
		entity.setIdnSugestao(reader.readByte());
		entity.setQuantidadeSugestao(reader.readBigDecimal());
		entity.setValorDescontoOferta(reader.readBigDecimal());
		entity.setPercentualDescontoOferta(reader.readBigDecimal());
		entity.setPrecoOferta(reader.readBigDecimal());
		
		// Mapeamento de relacionamentos [..]
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setProduto(reader.readLong());
		} else {
			// A full instance gets the related object from readObject, which is given the target
			// class. The lazy branch above takes the bare long id instead, and its cast assumes
			// that any ILazy passed here is a ProdutoConfigVendaLazy.
			entity.setProduto((Produto)  reader.readObject(Produto.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setTabelaPrecoProduto(reader.readLong());
		} else {
			entity.setTabelaPrecoProduto((TabelaPrecoProduto)  reader.readObject(TabelaPrecoProduto.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setTabelaPreco(reader.readLong());
		} else {
			entity.setTabelaPreco((TabelaPreco)  reader.readObject(TabelaPreco.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((Segmento)  reader.readObject(Segmento.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro)  reader.readObject(Parceiro.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local)  reader.readObject(Local.class));
		}
		// localFilial is a second Local relation, read with the same class as local; only its
		// position right after local tells the two apart.
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local)  reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setGrupoParceiro(reader.readLong());
		} else {
			entity.setGrupoParceiro((GrupoParceiro)  reader.readObject(GrupoParceiro.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setTipoPedido(reader.readLong());
		} else {
			entity.setTipoPedido((TipoPedido)  reader.readObject(TipoPedido.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setCidade(reader.readLong());
		} else {
			entity.setCidade((Cidade)  reader.readObject(Cidade.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setUnidadeFederativa(reader.readLong());
		} else {
			entity.setUnidadeFederativa((UnidadeFederativa)  reader.readObject(UnidadeFederativa.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setTipologia(reader.readLong());
		} else {
			entity.setTipologia((Tipologia)  reader.readObject(Tipologia.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setClassificacaoParceiro(reader.readLong());
		} else {
			entity.setClassificacaoParceiro((ClassificacaoParceiro)  reader.readObject(ClassificacaoParceiro.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setCor(reader.readLong());
		} else {
			entity.setCor((Cor)  reader.readObject(Cor.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setTamanho(reader.readLong());
		} else {
			entity.setTamanho((Tamanho)  reader.readObject(Tamanho.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setProdutoGrade(reader.readLong());
		} else {
			entity.setProdutoGrade((ProdutoGrade)  reader.readObject(ProdutoGrade.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setSugestaoVenda(reader.readLong());
		} else {
			entity.setSugestaoVenda((SugestaoVenda)  reader.readObject(SugestaoVenda.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setCondicaoPagamento(reader.readLong());
		} else {
			entity.setCondicaoPagamento((CondicaoPagamento)  reader.readObject(CondicaoPagamento.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario)  reader.readObject(Usuario.class));
		}
		// desconto is the last relation in the stream, and readOthers continues from the slot
		// after it.
		if (ipk instanceof ILazy) {
			((ProdutoConfigVendaLazy) entity).setDesconto(reader.readLong());
		} else {
			entity.setDesconto((Desconto)  reader.readObject(Desconto.class));
		}
		// [..] Skip do mapeamento de relacionamentos
		
		return entity;
	}
	
	/**
	 * Reads the trailing block: the start and end vigencia dates, then observacao, in the same
	 * order write emits them. It relies on read having already consumed every slot through
	 * desconto on the same reader.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ProdutoConfigVenda entity = (ProdutoConfigVenda) ipk;
		
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
		entity.setObservacao(reader.readString());
		
		return entity;
	}
	
	/**
	 * Names each persisted slot in stream order: eight scalars, twenty relations, then the three
	 * trailing fields, 31 in all. A field added here needs matching reads in read or readOthers
	 * and a matching write, all at the same position.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"descricao",
			"idnLancamento",
			"idnOferta",
			"idnSugestao",
			"quantidadeSugestao",
			"valorDescontoOferta",
			"percentualDescontoOferta",
			"precoOferta",
			"produto",
			"tabelaPrecoProduto",
			"tabelaPreco",
			"segmento",
			"parceiro",
			"local",
			"localFilial",
			"grupoParceiro",
			"tipoPedido",
			"cidade",
			"unidadeFederativa",
			"tipologia",
			"classificacaoParceiro",
			"cor",
			"tamanho",
			"produtoGrade",
			"sugestaoVenda",
			"condicaoPagamento",
			"usuario",
			"desconto",
			"dataInicioVigencia",
			"dataFimVigencia",
			"observacao"
		};
	}
	
	/**
	 * Returns the same 31 names in the same order as getFields, so every persisted field is also
	 * listed as an index.
	 */
	@Override
	public String[] getIndexes() {
				return new String[] {
					"descricao",
					"idnLancamento",
					"idnOferta",
					"idnSugestao",
					"quantidadeSugestao",
					"valorDescontoOferta",
					"percentualDescontoOferta",
					"precoOferta",
					"produto",
					"tabelaPrecoProduto",
					"tabelaPreco",
					"segmento",
					"parceiro",
					"local",
					"localFilial",
					"grupoParceiro",
					"tipoPedido",
					"cidade",
					"unidadeFederativa",
					"tipologia",
					"classificacaoParceiro",
					"cor",
					"tamanho",
					"produtoGrade",
					"sugestaoVenda",
					"condicaoPagamento",
					"usuario",
					"desconto",
					"dataInicioVigencia",
					"dataFimVigencia",
					"observacao"
		 		};
	}
	
	/**
	 * Writes the whole record in one pass, in the order that read and then readOthers consume it.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ProdutoConfigVenda entity = (ProdutoConfigVenda) ipk;

		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnLancamento());
		writer.writeByte(entity.getIdnOferta());
		writer.writeByte(entity.getIdnSugestao());
		writer.writeBigDecimal(entity.getQuantidadeSugestao());
		writer.writeBigDecimal(entity.getValorDescontoOferta());
		writer.writeBigDecimal(entity.getPercentualDescontoOferta());
		writer.writeBigDecimal(entity.getPrecoOferta());
		// Mapeamento de relacionamentos [..]
		if (entity instanceof ProdutoConfigVendaLazy) {
			// A lazy instance writes the id it already holds as is, without loading a Produto
			// object.
			writer.writeLong(Produto.class, ((ProdutoConfigVendaLazy) entity).getIdProduto());
		} else {
			// A full instance writes the related object's id, or 0L when the relation is null. For
			// example, a Produto with id 42 writes 42, and a missing Produto writes 0.
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(TabelaPrecoProduto.class, ((ProdutoConfigVendaLazy) entity).getIdTabelaPrecoProduto());
		} else {
			writer.writeLong(TabelaPrecoProduto.class, entity.getTabelaPrecoProduto() != null ? entity.getTabelaPrecoProduto().getIdTabelaPrecoProduto() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(TabelaPreco.class, ((ProdutoConfigVendaLazy) entity).getIdTabelaPreco());
		} else {
			writer.writeLong(TabelaPreco.class, entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(Segmento.class, ((ProdutoConfigVendaLazy) entity).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(Parceiro.class, ((ProdutoConfigVendaLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(Local.class, ((ProdutoConfigVendaLazy) entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(Local.class, ((ProdutoConfigVendaLazy) entity).getIdLocalFilial());
		} else {
			// localFilial is written under Local.class using Local's id getter, the same as local,
			// so the two differ only by position.
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(GrupoParceiro.class, ((ProdutoConfigVendaLazy) entity).getIdGrupoParceiro());
		} else {
			writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(TipoPedido.class, ((ProdutoConfigVendaLazy) entity).getIdTipoPedido());
		} else {
			writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(Cidade.class, ((ProdutoConfigVendaLazy) entity).getIdCidade());
		} else {
			writer.writeLong(Cidade.class, entity.getCidade() != null ? entity.getCidade().getIdCidade() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(UnidadeFederativa.class, ((ProdutoConfigVendaLazy) entity).getIdUnidadeFederativa());
		} else {
			writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFederativa() != null ? entity.getUnidadeFederativa().getIdUnidadeFederativa() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(Tipologia.class, ((ProdutoConfigVendaLazy) entity).getIdTipologia());
		} else {
			writer.writeLong(Tipologia.class, entity.getTipologia() != null ? entity.getTipologia().getIdTipologia() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(ClassificacaoParceiro.class, ((ProdutoConfigVendaLazy) entity).getIdClassificacaoParceiro());
		} else {
			writer.writeLong(ClassificacaoParceiro.class, entity.getClassificacaoParceiro() != null ? entity.getClassificacaoParceiro().getIdClassificacaoParceiro() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(Cor.class, ((ProdutoConfigVendaLazy) entity).getIdCor());
		} else {
			writer.writeLong(Cor.class, entity.getCor() != null ? entity.getCor().getIdCor() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(Tamanho.class, ((ProdutoConfigVendaLazy) entity).getIdTamanho());
		} else {
			writer.writeLong(Tamanho.class, entity.getTamanho() != null ? entity.getTamanho().getIdTamanho() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(ProdutoGrade.class, ((ProdutoConfigVendaLazy) entity).getIdProdutoGrade());
		} else {
			writer.writeLong(ProdutoGrade.class, entity.getProdutoGrade() != null ? entity.getProdutoGrade().getIdProdutoGrade() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(SugestaoVenda.class, ((ProdutoConfigVendaLazy) entity).getIdSugestaoVenda());
		} else {
			writer.writeLong(SugestaoVenda.class, entity.getSugestaoVenda() != null ? entity.getSugestaoVenda().getIdSugestaoVenda() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(CondicaoPagamento.class, ((ProdutoConfigVendaLazy) entity).getIdCondicaoPagamento());
		} else {
			writer.writeLong(CondicaoPagamento.class, entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(Usuario.class, ((ProdutoConfigVendaLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
		}
		if (entity instanceof ProdutoConfigVendaLazy) {
			writer.writeLong(Desconto.class, ((ProdutoConfigVendaLazy) entity).getIdDesconto());
		} else {
			writer.writeLong(Desconto.class, entity.getDesconto() != null ? entity.getDesconto().getIdDesconto() : 0L);
		}

		// [..] Skip do mapeamento de relacionamentos
		writer.writeDate(entity.getDataInicioVigencia());
		// The dates and observacao come after all relations, which matches the split between read
		// and readOthers.
		writer.writeDate(entity.getDataFimVigencia());
		writer.writeString(entity.getObservacao());
	}
}
