/*
 * Converts a BemPatrimonial entity to and from a sequential record through IEntityReader and
 * IEntityWriter. write emits two bytes, two BigDecimals and a string, then one long id per
 * referenced entity with the descricao string among them, and finally the image list. readOthers
 * must consume exactly that sequence in the same order, so adding, removing or moving a field
 * means changing write, readOthers and getFields together. Instances come from createInstance,
 * whose references hold loaded objects, or from createLazyInstance, whose references hold only
 * ids, and every reference step in reading and writing branches on which kind it was handed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.BemPatrimonialLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonEquipamento;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialAnimal;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialImovel;
import com.dorrotec.sim3g.entity.api.model.agricola.EstadoConservacao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.SituacaoBem;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoBemPatrimonial;

/**
 * Has no fields: every method works only on its arguments, so one instance can serve any number of
 * entities.
 */
public class BemPatrimonialMapper implements IMapper
{
	/**
	 * Builds an eager entity with its key set before any field is read; readOthers then fills its
	 * references with objects obtained from reader.readObject.
	 */
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new BemPatrimonial();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds a BemPatrimonialLazy, which is an ILazy, so readOthers takes the lazy branch and
	 * stores only the long id of each reference instead of asking the reader for the related
	 * object.
	 */
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new BemPatrimonialLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads nothing from the reader and only casts, so a key of any other type fails with
	 * ClassCastException; all field data is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		BemPatrimonial entity = (BemPatrimonial) ipk;
		return entity;
	}

	/**
	 * Accepts an instance from either factory method and fills it in the order write produced; the
	 * reader's position advances with each call, so one missed or extra read shifts every later
	 * field.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		BemPatrimonial entity = (BemPatrimonial) ipk;

		// The two bytes come first, matching the two writeByte calls that open write.
		entity.setIdnAtivo(reader.readByte());

		entity.setIdnExportado(reader.readByte());

		entity.setQuantidade(reader.readBigDecimal());

		entity.setValorUnitario(reader.readBigDecimal());

		entity.setObservacao(reader.readString());

		// The ILazy test is repeated for every reference; on the lazy branch the setter receives
		// the raw id from readLong and the referenced entity is not loaded here.
		if (ipk instanceof ILazy)
		{
			((BemPatrimonialLazy) entity).setBemPatrimonialAnimal(reader.readLong());
		}
		else
		{
			// On the eager branch the setter receives the object readObject returns for that
			// class, cast to the declared type.
			entity.setBemPatrimonialAnimal((BemPatrimonialAnimal) reader.readObject(BemPatrimonialAnimal.class));
		}

		if (ipk instanceof ILazy)
		{
			((BemPatrimonialLazy) entity).setBemPatrimonEquipamento(reader.readLong());
		}
		else
		{
			entity.setBemPatrimonEquipamento((BemPatrimonEquipamento) reader.readObject(BemPatrimonEquipamento.class));
		}

		if (ipk instanceof ILazy)
		{
			((BemPatrimonialLazy) entity).setBemPatrimonialImovel(reader.readLong());
		}
		else
		{
			entity.setBemPatrimonialImovel((BemPatrimonialImovel) reader.readObject(BemPatrimonialImovel.class));
		}

		if (ipk instanceof ILazy)
		{
			((BemPatrimonialLazy) entity).setLocal(reader.readLong());
		}
		else
		{
			entity.setLocal((Local) reader.readObject(Local.class));
		}

		if (ipk instanceof ILazy)
		{
			((BemPatrimonialLazy) entity).setTipoBemPatrimonial(reader.readLong());
		}
		else
		{
			entity.setTipoBemPatrimonial((TipoBemPatrimonial) reader.readObject(TipoBemPatrimonial.class));
		}

		if (ipk instanceof ILazy)
		{
			((BemPatrimonialLazy) entity).setSituacaoBem(reader.readLong());
		}
		else
		{
			entity.setSituacaoBem((SituacaoBem) reader.readObject(SituacaoBem.class));
		}

		if (ipk instanceof ILazy)
		{
			((BemPatrimonialLazy) entity).setEstadoConservacao(reader.readLong());
		}
		else
		{
			entity.setEstadoConservacao(
			                            (EstadoConservacao) reader.readObject(EstadoConservacao.class));
		}

		// descricao sits between estadoConservacao and pontoGps in the stream, not next to
		// observacao, so it has to be read at this point to keep pontoGps and unidadeMedida
		// aligned.
		entity.setDescricao(reader.readString());

		if (ipk instanceof ILazy)
		{
			((BemPatrimonialLazy) entity).setPontoGps(reader.readLong());
		}
		else
		{
			entity.setPontoGps((PontoGps) reader.readObject(PontoGps.class));
		}

		if (ipk instanceof ILazy)
		{
			((BemPatrimonialLazy) entity).setUnidadeMedida(reader.readLong());
		}
		else
		{
			entity.setUnidadeMedida((UnidadeMedida) reader.readObject(UnidadeMedida.class));
		}

		// Read last, using ipk as owner, BemPatrimonialImagem as element class and the name
		// "bemPatrimonial", the same three values write passes to writeOneToManyList.
		entity.setBemPatrimonialImagemList(
		                                   reader.readOneToManyList(ipk, BemPatrimonialImagem.class,
		                                                            "bemPatrimonial"));

		return entity;
	}

	/**
	 * Names follow the same order as the read and write sequence; keep all three aligned when
	 * editing.
	 */
	public String[] getFields() throws PersistenceException
	{
		return new String[] { "idnAtivo", "idnExportado", "quantidade", "valorUnitario",
		                     "observacao", "bemPatrimonialAnimal", "bemPatrimonEquipamento",
		                     "bemPatrimonialImovel", "local", "tipoBemPatrimonial", "situacaoBem",
		                     "estadoConservacao", "descricao", "pontoGps", "unidadeMedida",
		                     "bemPatrimonialImagemList" };
	}

	/**
	 * Same names as getFields minus bemPatrimonialImagemList, so the image collection is the only
	 * field left out of the indexes.
	 */
	public String[] getIndexes()
	{
		return new String[] { "idnAtivo", "idnExportado", "quantidade", "valorUnitario",
		                     "observacao", "bemPatrimonialAnimal", "bemPatrimonEquipamento",
		                     "bemPatrimonialImovel", "local", "tipoBemPatrimonial", "situacaoBem",
		                     "estadoConservacao", "descricao", "pontoGps", "unidadeMedida" };
	}

	/**
	 * Writes every field except the key in the order readOthers reads them; each reference becomes
	 * a long tagged with the referenced class.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		// Written as the id of any eager reference that is null: a BemPatrimonial with no Local
		// writes 0 under Local.class, while one whose Local has id 7 writes 7.
		long defaultId = 0;
		BemPatrimonial entity = (BemPatrimonial) ipk;

		writer.writeByte(entity.getIdnAtivo());

		writer.writeByte(entity.getIdnExportado());

		writer.writeBigDecimal(entity.getQuantidade());

		writer.writeBigDecimal(entity.getValorUnitario());

		writer.writeString(entity.getObservacao());

		// A lazy entity already holds the ids it was read with, so they are written back unchanged
		// without loading the referenced objects.
		if (entity instanceof BemPatrimonialLazy)
		{
			writer.writeLong(BemPatrimonialAnimal.class,
			                 ((BemPatrimonialLazy) entity).getIdBemPatrimonialAnimal());
		}
		else
		{
			// An eager entity yields the referenced object's own id, or defaultId when that object
			// is null; either way exactly one long is written at this position.
			writer.writeLong(BemPatrimonialAnimal.class, (entity.getBemPatrimonialAnimal() != null
			                                                                                      ? entity.getBemPatrimonialAnimal().getIdBemPatrimonialAnimal()
			                                                                                      : defaultId));
		}

		if (entity instanceof BemPatrimonialLazy)
		{
			writer.writeLong(BemPatrimonEquipamento.class,
			                 ((BemPatrimonialLazy) entity).getIdBemPatrimonEquipamento());
		}
		else
		{
			writer.writeLong(BemPatrimonEquipamento.class, (entity.getBemPatrimonEquipamento() != null
			                                                                                        ? entity.getBemPatrimonEquipamento().getIdBemPatrimonEquipamento()
			                                                                                        : defaultId));
		}

		if (entity instanceof BemPatrimonialLazy)
		{
			writer.writeLong(BemPatrimonialImovel.class,
			                 ((BemPatrimonialLazy) entity).getIdBemPatrimonialImovel());
		}
		else
		{
			writer.writeLong(BemPatrimonialImovel.class, (entity.getBemPatrimonialImovel() != null
			                                                                                   ? entity.getBemPatrimonialImovel().getIdBemPatrimonialImovel()
			                                                                                   : defaultId));
		}

		if (entity instanceof BemPatrimonialLazy)
		{
			writer.writeLong(Local.class, ((BemPatrimonialLazy) entity).getIdLocal());
		}
		else
		{
			writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal()
			                                                          : defaultId));
		}

		if (entity instanceof BemPatrimonialLazy)
		{
			writer.writeLong(TipoBemPatrimonial.class,
			                 ((BemPatrimonialLazy) entity).getIdTipoBemPatrimonial());
		}
		else
		{
			writer.writeLong(TipoBemPatrimonial.class, (entity.getTipoBemPatrimonial() != null
			                                                                                  ? entity.getTipoBemPatrimonial().getIdTipoBemPatrimonial()
			                                                                                  : defaultId));
		}

		if (entity instanceof BemPatrimonialLazy)
		{
			writer.writeLong(SituacaoBem.class, ((BemPatrimonialLazy) entity).getIdSituacaoBem());
		}
		else
		{
			writer.writeLong(SituacaoBem.class, (entity.getSituacaoBem() != null
			                                                                    ? entity.getSituacaoBem().getIdSituacaoBem()
			                                                                    : defaultId));
		}

		if (entity instanceof BemPatrimonialLazy)
		{
			writer.writeLong(EstadoConservacao.class,
			                 ((BemPatrimonialLazy) entity).getIdEstadoConservacao());
		}
		else
		{
			writer.writeLong(EstadoConservacao.class, (entity.getEstadoConservacao() != null
			                                                                                ? entity.getEstadoConservacao().getIdEstadoConservacao()
			                                                                                : defaultId));
		}

		// Written between the reference ids to match the position readOthers reads it from.
		writer.writeString(entity.getDescricao());

		if (entity instanceof BemPatrimonialLazy)
		{
			writer.writeLong(PontoGps.class, ((BemPatrimonialLazy) entity).getIdPontoGps());
		}
		else
		{
			writer.writeLong(PontoGps.class, (entity.getPontoGps() != null ? entity.getPontoGps()
			                                                                        .getIdPontoGps()
			                                                              : defaultId));
		}

		if (entity instanceof BemPatrimonialLazy)
		{
			writer.writeLong(UnidadeMedida.class,
			                 ((BemPatrimonialLazy) entity).getIdUnidadeMedida());
		}
		else
		{
			writer.writeLong(UnidadeMedida.class, (entity.getUnidadeMedida() != null
			                                                                        ? entity.getUnidadeMedida().getIdUnidadeMedida()
			                                                                        : defaultId));
		}

		// Always the final step, mirroring the last read in readOthers.
		writer.writeOneToManyList(ipk, entity.getBemPatrimonialImagemList(),
		                          BemPatrimonialImagem.class, "bemPatrimonial");
	}

	/**
	 * Fixed constant for this mapper; each of the mappers shown returns a different value.
	 */
	public long getSignature()
	{
		return 51278789L;
	}

	/**
	 * No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
	 */
	public Class getParentEntity()
	{
		return null;
	}

	public int getParentFieldIndex()
	{
		return 0;
	}
}
