/*
 * Converts OperacaoGrupoProdutoUF entities to a positional record and back for the persistence
 * layer. createInstance or createLazyInstance supplies a blank full or lazy instance with only its
 * primary key. read returns it unchanged, and readOthers fills the rest in write's order: six
 * references (Operacao, GrupoProduto, Local, two UnidadeFederativa and Segmento), followed by
 * three decimals. Lazy instances keep each reference as a raw long id, while full instances
 * receive objects resolved through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoGrupoProdutoUFLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoGrupoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class OperacaoGrupoProdutoUFMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new OperacaoGrupoProdutoUF();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy;
		iLazy = new OperacaoGrupoProdutoUFLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		OperacaoGrupoProdutoUF entity = (OperacaoGrupoProdutoUF) ipk;
		return entity;
	}

	/**
	 * The six reference reads come first, then valor, quantidadeInicial and quantidadeFinal. This
	 * sequence must stay aligned with write, because no read names its field and values are
	 * matched by position only.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		OperacaoGrupoProdutoUF entity = (OperacaoGrupoProdutoUF) ipk;

		if (ipk instanceof ILazy)
			((OperacaoGrupoProdutoUFLazy) entity).setOperacao(reader.readLong());
		else
			entity.setOperacao((Operacao) reader.readObject(Operacao.class));

		if (ipk instanceof ILazy)
			((OperacaoGrupoProdutoUFLazy) entity).setGrupoProduto(reader.readLong());
		else
			entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));

		// The setter is setLocalFilial while the related type is Local. In write, the full
		// object's id comes from getIdLocal and the lazy one's from getIdLocalFilial.
		if (ipk instanceof ILazy)
			((OperacaoGrupoProdutoUFLazy) entity).setLocalFilial(reader.readLong());
		else
			entity.setLocalFilial((Local) reader.readObject(Local.class));

		// The emitter and receiver slots both resolve to UnidadeFederativa, so only their position
		// tells them apart. Reading the receiver first would silently swap the two values.
		if (ipk instanceof ILazy)
			((OperacaoGrupoProdutoUFLazy) entity).setUnidadeFederatiEmissor(reader.readLong());
		else
			entity.setUnidadeFederatiEmissor((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));

		if (ipk instanceof ILazy)
			((OperacaoGrupoProdutoUFLazy) entity).setUnidadeFederaRecebedor(reader.readLong());
		else
			entity.setUnidadeFederaRecebedor((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));

		if (ipk instanceof ILazy)
			((OperacaoGrupoProdutoUFLazy) entity).setSegmento(reader.readLong());
		else
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));

		entity.setValor(reader.readBigDecimal());

		entity.setQuantidadeInicial(reader.readBigDecimal());

		entity.setQuantidadeFinal(reader.readBigDecimal());

		return entity;
	}

	/**
	 * Nine names in write order, references first; getIndexes returns the same nine, each call as
	 * a new array.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "operacao", "grupoProduto", "localFilial", "unidadeFederatiEmissor",
				"unidadeFederaRecebedor", "segmento", "valor", "quantidadeInicial", "quantidadeFinal" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "operacao", "grupoProduto", "localFilial", "unidadeFederatiEmissor",
				"unidadeFederaRecebedor", "segmento", "valor", "quantidadeInicial", "quantidadeFinal" };
	}

	/**
	 * Every reference slot is a long tagged with its target class. A full instance missing, say,
	 * its Segmento writes 0 there, so all nine slots are always written.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		OperacaoGrupoProdutoUF entity = (OperacaoGrupoProdutoUF) ipk;

		if (entity instanceof OperacaoGrupoProdutoUFLazy)
			writer.writeLong(Operacao.class, ((OperacaoGrupoProdutoUFLazy) entity).getIdOperacao());
		else
			writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);

		if (entity instanceof OperacaoGrupoProdutoUFLazy)
			writer.writeLong(GrupoProduto.class, ((OperacaoGrupoProdutoUFLazy) entity).getIdGrupoProduto());
		else
			writer.writeLong(GrupoProduto.class,
					entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0);

		if (entity instanceof OperacaoGrupoProdutoUFLazy)
			writer.writeLong(Local.class, ((OperacaoGrupoProdutoUFLazy) entity).getIdLocalFilial());
		else
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);

		// This uses the same UnidadeFederativa class tag as the next slot, so the emitter must
		// stay ahead of the receiver here just as in readOthers.
		if (entity instanceof OperacaoGrupoProdutoUFLazy)
			writer.writeLong(UnidadeFederativa.class,
					((OperacaoGrupoProdutoUFLazy) entity).getIdUnidadeFederatiEmissor());
		else
			writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFederatiEmissor() != null
					? entity.getUnidadeFederatiEmissor().getIdUnidadeFederativa() : 0);

		if (entity instanceof OperacaoGrupoProdutoUFLazy)
			writer.writeLong(UnidadeFederativa.class,
					((OperacaoGrupoProdutoUFLazy) entity).getIdUnidadeFederaRecebedor());
		else
			writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFederaRecebedor() != null
					? entity.getUnidadeFederaRecebedor().getIdUnidadeFederativa() : 0);

		if (entity instanceof OperacaoGrupoProdutoUFLazy)
			writer.writeLong(Segmento.class, ((OperacaoGrupoProdutoUFLazy) entity).getIdSegmento());
		else
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);

		writer.writeBigDecimal(entity.getValor());

		writer.writeBigDecimal(entity.getQuantidadeInicial());

		writer.writeBigDecimal(entity.getQuantidadeFinal());

	}

	@Override
	public long getSignature() {
		return 3386458799L;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
