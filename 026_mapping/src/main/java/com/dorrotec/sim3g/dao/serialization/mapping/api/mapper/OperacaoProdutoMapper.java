/*
 * Converts OperacaoProduto entities to and from the sequence of values handled by IEntityReader
 * and IEntityWriter. createInstance and createLazyInstance make an empty entity carrying only its
 * key. read then fills the first two values and readOthers fills the remaining twenty-three, so
 * together they call the reader in the same order that write calls the writer. That order also
 * matches the getFields list. Each reference to another entity is stored as a long id tagged with
 * the target class. On reading, a lazy instance keeps just that id, while a full instance receives
 * the object returned by readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class OperacaoProdutoMapper implements IMapper {

	/**
	 * Builds a full entity with only the primary key set. read and readOthers fill every other
	 * field later, and references are resolved to objects because this is not an ILazy.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new OperacaoProduto();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * The OperacaoProdutoLazy returned here is the type that readOthers and write check for, so
	 * references on this instance are handled as bare ids.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new OperacaoProdutoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads only codigo and then quantidade, the first two values that write emits. readOthers
	 * continues from idnAtivo, which is the third.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		OperacaoProduto entity = (OperacaoProduto)ipk;
		entity.setCodigo(reader.readString());
		entity.setQuantidade(reader.readBigDecimal());
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		OperacaoProduto entity = (OperacaoProduto)ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
		entity.setPercentualBaseCalculo(reader.readBigDecimal());
		// The three monetary values use readBigDecimal(true), while the other decimals in this
		// method use the no-argument form. write calls writeBigDecimal the same way for all of
		// them.
		entity.setValorMinimo(reader.readBigDecimal(true));
		entity.setValorMaximo(reader.readBigDecimal(true));
		entity.setValor(reader.readBigDecimal(true));
		entity.setDescricao(reader.readString());
		entity.setQuantidadeMinima(reader.readBigDecimal());
		entity.setQuantidadeMaxima(reader.readBigDecimal());
		// The lazy/full split is repeated for every reference in this method. On a lazy instance
		// the setter takes the raw id from readLong. On a full instance it takes the object that
		// readObject returns for the named class.
		if (ipk instanceof ILazy) {
			((OperacaoProdutoLazy)entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((Produto)reader.readObject(Produto.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoProdutoLazy)entity).setPedido(reader.readLong());
		} else {
			entity.setPedido((Pedido)reader.readObject(Pedido.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoProdutoLazy)entity).setUfDestino(reader.readLong());
		} else {
			entity.setUfDestino((UnidadeFederativa)reader.readObject(UnidadeFederativa.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoProdutoLazy)entity).setOperacao(reader.readLong());
		} else {
			entity.setOperacao((Operacao)reader.readObject(Operacao.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoProdutoLazy)entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((Segmento)reader.readObject(Segmento.class));
		}
		entity.setRelCatalise(reader.readString());
		entity.setRelVolume(reader.readString());
		if (ipk instanceof ILazy) {
			((OperacaoProdutoLazy)entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
		}
		// local and localFilial below both target Local, so only their position in the sequence
		// tells them apart.
		if (ipk instanceof ILazy) {
			((OperacaoProdutoLazy)entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local)reader.readObject(Local.class));
		}
		entity.setObservacao(reader.readString());
		if (ipk instanceof ILazy) {
			((OperacaoProdutoLazy)entity).setGrupoProduto(reader.readLong());
		} else {
			entity.setGrupoProduto((GrupoProduto)reader.readObject(GrupoProduto.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoProdutoLazy)entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local)reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((OperacaoProdutoLazy)entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		}
		// The same instance passed in is returned, now with every mapped field set.
		return entity;
	}

	/**
	 * Field names in the exact order write emits them and read plus readOthers consume them.
	 * Reordering one list without the others would mismatch names and values.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[]{
			"codigo",
			"quantidade",
			"idnAtivo",
			"dataInicioVigencia",
			"dataFimVigencia",
			"percentualBaseCalculo",
			"valorMinimo",
			"valorMaximo",
			"valor",
			"descricao",
			"quantidadeMinima",
			"quantidadeMaxima",
			"produto",
			"pedido",
			"ufDestino",
			"operacao",
			"segmento",
			"relCatalise",
			"relVolume",
			"parceiro",
			"local",
			"observacao",
			"grupoProduto",
			"localFilial",
			"usuario"
		};
	}

	/**
	 * Returns the same 25 names, in the same order, as getFields.
	 */
	public String[] getIndexes() {
		return new String[]{
			"codigo",
			"quantidade",
			"idnAtivo",
			"dataInicioVigencia",
			"dataFimVigencia",
			"percentualBaseCalculo",
			"valorMinimo",
			"valorMaximo",
			"valor",
			"descricao",
			"quantidadeMinima",
			"quantidadeMaxima",
			"produto",
			"pedido",
			"ufDestino",
			"operacao",
			"segmento",
			"relCatalise",
			"relVolume",
			"parceiro",
			"local",
			"observacao",
			"grupoProduto",
			"localFilial",
			"usuario"
		};
	}

	/**
	 * ipk is cast to OperacaoProduto, so it must be that type or its lazy subclass, or a
	 * ClassCastException is thrown.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		OperacaoProduto entity = (OperacaoProduto)ipk;
		writer.writeString(entity.getCodigo());
		writer.writeBigDecimal(entity.getQuantidade());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeDate(entity.getDataInicioVigencia());
		writer.writeDate(entity.getDataFimVigencia());
		writer.writeBigDecimal(entity.getPercentualBaseCalculo());
		writer.writeBigDecimal(entity.getValorMinimo());
		writer.writeBigDecimal(entity.getValorMaximo());
		writer.writeBigDecimal(entity.getValor());
		writer.writeString(entity.getDescricao());
		writer.writeBigDecimal(entity.getQuantidadeMinima());
		writer.writeBigDecimal(entity.getQuantidadeMaxima());
		// Each reference is written as a long tagged with its target class. A lazy entity writes
		// the id it already holds. A full entity writes the referenced object's id, or 0L when the
		// reference is null. For example, an entity with no Produto set writes 0L in the produto
		// slot.
		if (entity instanceof OperacaoProdutoLazy) {
			writer.writeLong(Produto.class, ((OperacaoProdutoLazy)entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, (entity.getProduto() != null) ? entity.getProduto().getIdProduto() : 0L);
		}
		if (entity instanceof OperacaoProdutoLazy) {
			writer.writeLong(Pedido.class, ((OperacaoProdutoLazy)entity).getIdPedido());
		} else {
			writer.writeLong(Pedido.class, (entity.getPedido() != null) ? entity.getPedido().getIdPedido() : 0L);
		}
		if (entity instanceof OperacaoProdutoLazy) {
			writer.writeLong(UnidadeFederativa.class, ((OperacaoProdutoLazy)entity).getIdUfDestino());
		} else {
			writer.writeLong(UnidadeFederativa.class, (entity.getUfDestino() != null) ? entity.getUfDestino().getIdUnidadeFederativa() : 0L);
		}
		if (entity instanceof OperacaoProdutoLazy) {
			writer.writeLong(Operacao.class, ((OperacaoProdutoLazy)entity).getIdOperacao());
		} else {
			writer.writeLong(Operacao.class, (entity.getOperacao() != null) ? entity.getOperacao().getIdOperacao() : 0L);
		}
		if (entity instanceof OperacaoProdutoLazy) {
			writer.writeLong(Segmento.class, ((OperacaoProdutoLazy)entity).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, (entity.getSegmento() != null) ? entity.getSegmento().getIdSegmento() : 0L);
		}
		// relCatalise and relVolume sit between segmento and parceiro, matching their position in
		// readOthers and getFields.
		writer.writeString(entity.getRelCatalise());
		writer.writeString(entity.getRelVolume());
		if (entity instanceof OperacaoProdutoLazy) {
			writer.writeLong(Parceiro.class, ((OperacaoProdutoLazy)entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, (entity.getParceiro() != null) ? entity.getParceiro().getIdParceiro() : 0L);
		}
		if (entity instanceof OperacaoProdutoLazy) {
			writer.writeLong(Local.class, ((OperacaoProdutoLazy)entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, (entity.getLocal() != null) ? entity.getLocal().getIdLocal() : 0L);
		}
		writer.writeString(entity.getObservacao());
		if (entity instanceof OperacaoProdutoLazy) {
			writer.writeLong(GrupoProduto.class, ((OperacaoProdutoLazy)entity).getIdGrupoProduto());
		} else {
			writer.writeLong(GrupoProduto.class, (entity.getGrupoProduto() != null) ? entity.getGrupoProduto().getIdGrupoProduto() : 0L);
		}
		if (entity instanceof OperacaoProdutoLazy) {
			// localFilial is tagged with Local.class like local above. The id comes from
			// getIdLocal of the referenced Local.
			writer.writeLong(Local.class, ((OperacaoProdutoLazy)entity).getIdLocalFilial());
		} else {
			writer.writeLong(Local.class, (entity.getLocalFilial() != null) ? entity.getLocalFilial().getIdLocal() : 0L);
		}
		if (entity instanceof OperacaoProdutoLazy) {
			writer.writeLong(Usuario.class, ((OperacaoProdutoLazy)entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0L);
		}
	}

	/**
	 * Fixed value that does not depend on the instance or on any entity.
	 */
	public long getSignature() {
		return 3369483541L;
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
