/*
 * Converts OperacaoProdutoUF entities to and from the value sequence handled by IEntityReader and
 * IEntityWriter, following the same pattern as the other mappers here. read consumes nothing, so
 * readOthers reads all fifteen fields in the same order that write emits them and that getFields
 * lists them. The six leading references and the trailing localFilial are written as class-tagged
 * long ids, with 0L when absent. On reading, a lazy OperacaoProdutoUFLazy keeps only the id, while
 * a full entity receives the object from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoProdutoUFLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class OperacaoProdutoUFMapper implements IMapper {

	/**
	 * Builds a full entity with only its key set. Its references are resolved to objects when
	 * readOthers runs.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new OperacaoProdutoUF();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * readOthers and write check for this lazy type and store reference ids instead of objects.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new OperacaoProdutoUFLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads no values and only casts and returns the entity. All fields, starting with operacao,
	 * are read in readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		OperacaoProdutoUF entity = (OperacaoProdutoUF)ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		OperacaoProdutoUF entity = (OperacaoProdutoUF)ipk;
		// On a lazy instance each reference receives the raw id from readLong. On a full instance
		// it receives the object readObject returns for that class. This split repeats for all
		// seven references.
		if (ipk instanceof ILazy) {
			((OperacaoProdutoUFLazy)entity).setOperacao(reader.readLong());
		} else {
			entity.setOperacao((Operacao)reader.readObject(Operacao.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoProdutoUFLazy)entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((Produto)reader.readObject(Produto.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoProdutoUFLazy)entity).setTipoLocal(reader.readLong());
		} else {
			entity.setTipoLocal((TipoLocal)reader.readObject(TipoLocal.class));
		}
		// The issuing and receiving UFs both target UnidadeFederativa, so only their order, issuer
		// first, distinguishes them.
		if (ipk instanceof ILazy) {
			((OperacaoProdutoUFLazy)entity).setUnidadeFederatiEmissor(reader.readLong());
		} else {
			entity.setUnidadeFederatiEmissor((UnidadeFederativa)reader.readObject(UnidadeFederativa.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoProdutoUFLazy)entity).setUnidadeFederaRecebedor(reader.readLong());
		} else {
			entity.setUnidadeFederaRecebedor((UnidadeFederativa)reader.readObject(UnidadeFederativa.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoProdutoUFLazy)entity).setCidade(reader.readLong());
		} else {
			entity.setCidade((Cidade)reader.readObject(Cidade.class));
		}
		// The eight plain values come after the six references and before localFilial, the same as
		// in write and getFields.
		entity.setValor(reader.readBigDecimal());
		entity.setValorMinimo(reader.readBigDecimal());
		entity.setValorMaximo(reader.readBigDecimal());
		entity.setPercentualBaseCalculo(reader.readBigDecimal());
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
		entity.setObservacao(reader.readString());
		entity.setCodigo(reader.readString());
		if (ipk instanceof ILazy) {
			((OperacaoProdutoUFLazy)entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local)reader.readObject(Local.class));
		}
		return entity;
	}

	/**
	 * Names in write order. This list must stay aligned with readOthers and write when a field is
	 * added or moved.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[]{
			"operacao",
			"produto",
			"tipoLocal",
			"unidadeFederatiEmissor",
			"unidadeFederaRecebedor",
			"cidade",
			"valor",
			"valorMinimo",
			"valorMaximo",
			"percentualBaseCalculo",
			"dataInicioVigencia",
			"dataFimVigencia",
			"observacao",
			"codigo",
			"localFilial"
		};
	}

	/**
	 * Returns the same fifteen names, in the same order, as getFields.
	 */
	public String[] getIndexes() {
		return new String[]{
			"operacao",
			"produto",
			"tipoLocal",
			"unidadeFederatiEmissor",
			"unidadeFederaRecebedor",
			"cidade",
			"valor",
			"valorMinimo",
			"valorMaximo",
			"percentualBaseCalculo",
			"dataInicioVigencia",
			"dataFimVigencia",
			"observacao",
			"codigo",
			"localFilial"
		};
	}

	/**
	 * Writes all fields. Because read consumes nothing, readOthers alone must read back exactly
	 * this sequence.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		OperacaoProdutoUF entity = (OperacaoProdutoUF)ipk;
		// A lazy entity writes its stored id. A full entity writes the referenced object's id, or
		// 0L when the reference is null.
		if (entity instanceof OperacaoProdutoUFLazy) {
			writer.writeLong(Operacao.class, ((OperacaoProdutoUFLazy)entity).getIdOperacao());
		} else {
			writer.writeLong(Operacao.class, (entity.getOperacao() != null) ? entity.getOperacao().getIdOperacao() : 0L);
		}
		if (entity instanceof OperacaoProdutoUFLazy) {
			writer.writeLong(Produto.class, ((OperacaoProdutoUFLazy)entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, (entity.getProduto() != null) ? entity.getProduto().getIdProduto() : 0L);
		}
		if (entity instanceof OperacaoProdutoUFLazy) {
			writer.writeLong(TipoLocal.class, ((OperacaoProdutoUFLazy)entity).getIdTipoLocal());
		} else {
			writer.writeLong(TipoLocal.class, (entity.getTipoLocal() != null) ? entity.getTipoLocal().getIdTipoLocal() : 0L);
		}
		if (entity instanceof OperacaoProdutoUFLazy) {
			// Both UF slots are tagged UnidadeFederativa.class and take getIdUnidadeFederativa
			// from their respective objects.
			writer.writeLong(UnidadeFederativa.class, ((OperacaoProdutoUFLazy)entity).getIdUnidadeFederatiEmissor());
		} else {
			writer.writeLong(UnidadeFederativa.class, (entity.getUnidadeFederatiEmissor() != null) ? entity.getUnidadeFederatiEmissor().getIdUnidadeFederativa() : 0L);
		}
		if (entity instanceof OperacaoProdutoUFLazy) {
			writer.writeLong(UnidadeFederativa.class, ((OperacaoProdutoUFLazy)entity).getIdUnidadeFederaRecebedor());
		} else {
			writer.writeLong(UnidadeFederativa.class, (entity.getUnidadeFederaRecebedor() != null) ? entity.getUnidadeFederaRecebedor().getIdUnidadeFederativa() : 0L);
		}
		if (entity instanceof OperacaoProdutoUFLazy) {
			writer.writeLong(Cidade.class, ((OperacaoProdutoUFLazy)entity).getIdCidade());
		} else {
			writer.writeLong(Cidade.class, (entity.getCidade() != null) ? entity.getCidade().getIdCidade() : 0L);
		}
		writer.writeBigDecimal(entity.getValor());
		writer.writeBigDecimal(entity.getValorMinimo());
		writer.writeBigDecimal(entity.getValorMaximo());
		writer.writeBigDecimal(entity.getPercentualBaseCalculo());
		writer.writeDate(entity.getDataInicioVigencia());
		writer.writeDate(entity.getDataFimVigencia());
		writer.writeString(entity.getObservacao());
		writer.writeString(entity.getCodigo());
		// localFilial is the last value written and is tagged Local.class, using the Local's
		// getIdLocal.
		if (entity instanceof OperacaoProdutoUFLazy) {
			writer.writeLong(Local.class, ((OperacaoProdutoUFLazy)entity).getIdLocalFilial());
		} else {
			writer.writeLong(Local.class, (entity.getLocalFilial() != null) ? entity.getLocalFilial().getIdLocal() : 0L);
		}
	}

	/**
	 * Fixed value that does not depend on the instance or on any entity.
	 */
	public long getSignature() {
		return 1303371056L;
	}

	/**
	 * Returns null for the parent entity, paired with a parent field index of 0 below.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
	
}
