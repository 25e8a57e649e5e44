/*
 * Converts a Bloqueio entity to and from a sequential record through IEntityReader and
 * IEntityWriter. The record holds twelve references, each stored as a long id, followed by the
 * observacao string. write produces that sequence and readOthers consumes it in the same order,
 * which getFields also lists, so the three must change together. Instances come from
 * createInstance, whose references hold loaded objects, or createLazyInstance, whose references
 * hold only ids; each reference step branches on which kind was given.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.BloqueioLazy;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Has no fields; all state lives in the entity, reader and writer passed to each call.
 */
public class BloqueioMapper implements IMapper
{
	/**
	 * Builds an eager Bloqueio with its key set; readOthers will fill its references with objects
	 * from reader.readObject.
	 */
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new Bloqueio();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds a BloqueioLazy, an ILazy, so readOthers stores only the long id of each reference
	 * instead of loading it.
	 */
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new BloqueioLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes no data and only casts, so a key that is not a Bloqueio fails with
	 * ClassCastException; field data is read entirely by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Bloqueio entity = (Bloqueio) ipk;
		return entity;
	}

	/**
	 * Reads the twelve references and then the string in the order write emitted them; each call
	 * advances the reader, so one misplaced read misaligns every later field.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Bloqueio entity = (Bloqueio) ipk;

		// Lazy instances receive the raw id from readLong; eager ones receive the object
		// readObject returns for the referenced class.
		if (ipk instanceof ILazy)
		{
			((BloqueioLazy) entity).setParceiro(reader.readLong());
		}
		else
		{
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}

		if (ipk instanceof ILazy)
		{
			((BloqueioLazy) entity).setSegmento(reader.readLong());
		}
		else
		{
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}

		if (ipk instanceof ILazy)
		{
			((BloqueioLazy) entity).setLocal(reader.readLong());
		}
		else
		{
			entity.setLocal((Local) reader.readObject(Local.class));
		}

		// localFilial is a second Local reference, read immediately after local; the two are told
		// apart only by position, so their order must match write.
		if (ipk instanceof ILazy)
		{
			((BloqueioLazy) entity).setLocalFilial(reader.readLong());
		}
		else
		{
			// Both Local reads pass Local.class; the slot in the stream decides whether the result
			// becomes local or localFilial.
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}

		if (ipk instanceof ILazy)
		{
			((BloqueioLazy) entity).setTipoBloqueio(reader.readLong());
		}
		else
		{
			entity.setTipoBloqueio((TipoBloqueio) reader.readObject(TipoBloqueio.class));
		}

		if (ipk instanceof ILazy)
		{
			((BloqueioLazy) entity).setUsuario(reader.readLong());
		}
		else
		{
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}

		if (ipk instanceof ILazy)
		{
			((BloqueioLazy) entity).setProduto(reader.readLong());
		}
		else
		{
			entity.setProduto((Produto) reader.readObject(Produto.class));
		}

		if (ipk instanceof ILazy)
		{
			((BloqueioLazy) entity).setCondicaoPagamento(reader.readLong());
		}
		else
		{
			entity.setCondicaoPagamento(
			                            (CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
		}

		if (ipk instanceof ILazy)
		{
			((BloqueioLazy) entity).setLinha(reader.readLong());
		}
		else
		{
			entity.setLinha((Linha) reader.readObject(Linha.class));
		}

		if (ipk instanceof ILazy)
		{
			((BloqueioLazy) entity).setMarca(reader.readLong());
		}
		else
		{
			entity.setMarca((Marca) reader.readObject(Marca.class));
		}

		if (ipk instanceof ILazy)
		{
			((BloqueioLazy) entity).setTipoCobranca(reader.readLong());
		}
		else
		{
			entity.setTipoCobranca((TipoCobranca) reader.readObject(TipoCobranca.class));
		}

		if (ipk instanceof ILazy)
		{
			((BloqueioLazy) entity).setRegiao(reader.readLong());
		}
		else
		{
			entity.setRegiao((Regiao) reader.readObject(Regiao.class));
		}

		// The only non-reference field, read last, after regiao.
		entity.setObservacao(reader.readString());

		return entity;
	}

	/**
	 * Names follow the read and write order; keep them in step with both methods.
	 */
	public String[] getFields() throws PersistenceException
	{
		return new String[] { "parceiro", "segmento", "local", "localFilial", "tipoBloqueio",
		                     "usuario", "produto", "condicaoPagamento", "linha", "marca",
		                     "tipoCobranca", "regiao", "observacao" };
	}

	/**
	 * Identical to getFields, so every field, observacao included, is listed among the indexes.
	 */
	public String[] getIndexes()
	{
		return new String[] { "parceiro", "segmento", "local", "localFilial", "tipoBloqueio",
		                     "usuario", "produto", "condicaoPagamento", "linha", "marca",
		                     "tipoCobranca", "regiao", "observacao" };
	}

	/**
	 * Writes the twelve reference ids and then observacao, the order readOthers reads them.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		// Written for any eager reference that is null: a Bloqueio without Marca writes 0 under
		// Marca.class, while one whose Marca has id 12 writes 12.
		long defaultId = 0;
		Bloqueio entity = (Bloqueio) ipk;

		// A lazy entity writes back the ids it holds without loading the referenced objects.
		if (entity instanceof BloqueioLazy)
		{
			writer.writeLong(Parceiro.class, ((BloqueioLazy) entity).getIdParceiro());
		}
		else
		{
			// An eager entity writes the referenced object's id, or defaultId when it is null, so
			// each reference always occupies one long.
			writer.writeLong(Parceiro.class, (entity.getParceiro() != null
			                                                              ? entity.getParceiro()
			                                                                      .getIdParceiro()
			                                                              : defaultId));
		}

		if (entity instanceof BloqueioLazy)
		{
			writer.writeLong(Segmento.class, ((BloqueioLazy) entity).getIdSegmento());
		}
		else
		{
			writer.writeLong(Segmento.class, (entity.getSegmento() != null
			                                                              ? entity.getSegmento()
			                                                                      .getIdSegmento()
			                                                              : defaultId));
		}

		if (entity instanceof BloqueioLazy)
		{
			writer.writeLong(Local.class, ((BloqueioLazy) entity).getIdLocal());
		}
		else
		{
			writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal()
			                                                          : defaultId));
		}

		// Tagged with Local.class like the previous write; only the position separates localFilial
		// from local.
		if (entity instanceof BloqueioLazy)
		{
			writer.writeLong(Local.class, ((BloqueioLazy) entity).getIdLocalFilial());
		}
		else
		{
			// The id comes from getIdLocal because localFilial is itself a Local object.
			writer.writeLong(Local.class, (entity.getLocalFilial() != null
			                                                              ? entity.getLocalFilial()
			                                                                      .getIdLocal()
			                                                              : defaultId));
		}

		if (entity instanceof BloqueioLazy)
		{
			writer.writeLong(TipoBloqueio.class, ((BloqueioLazy) entity).getIdTipoBloqueio());
		}
		else
		{
			writer.writeLong(TipoBloqueio.class, (entity.getTipoBloqueio() != null
			                                                                      ? entity.getTipoBloqueio()
			                                                                              .getIdTipoBloqueio()
			                                                                      : defaultId));
		}

		if (entity instanceof BloqueioLazy)
		{
			writer.writeLong(Usuario.class, ((BloqueioLazy) entity).getIdUsuario());
		}
		else
		{
			writer.writeLong(Usuario.class, (entity.getUsuario() != null
			                                                            ? entity.getUsuario()
			                                                                    .getIdUsuario()
			                                                            : defaultId));
		}

		if (entity instanceof BloqueioLazy)
		{
			writer.writeLong(Produto.class, ((BloqueioLazy) entity).getIdProduto());
		}
		else
		{
			writer.writeLong(Produto.class, (entity.getProduto() != null
			                                                            ? entity.getProduto()
			                                                                    .getIdProduto()
			                                                            : defaultId));
		}

		if (entity instanceof BloqueioLazy)
		{
			writer.writeLong(CondicaoPagamento.class,
			                 ((BloqueioLazy) entity).getIdCondicaoPagamento());
		}
		else
		{
			writer.writeLong(CondicaoPagamento.class, (entity.getCondicaoPagamento() != null
			                                                                                ? entity.getCondicaoPagamento().getIdCondicaoPagamento()
			                                                                                : defaultId));
		}

		if (entity instanceof BloqueioLazy)
		{
			writer.writeLong(Linha.class, ((BloqueioLazy) entity).getIdLinha());
		}
		else
		{
			writer.writeLong(Linha.class, (entity.getLinha() != null ? entity.getLinha().getIdLinha()
			                                                          : defaultId));
		}

		if (entity instanceof BloqueioLazy)
		{
			writer.writeLong(Marca.class, ((BloqueioLazy) entity).getIdMarca());
		}
		else
		{
			writer.writeLong(Marca.class, (entity.getMarca() != null ? entity.getMarca().getIdMarca()
			                                                          : defaultId));
		}

		if (entity instanceof BloqueioLazy)
		{
			writer.writeLong(TipoCobranca.class, ((BloqueioLazy) entity).getIdTipoCobranca());
		}
		else
		{
			writer.writeLong(TipoCobranca.class, (entity.getTipoCobranca() != null
			                                                                      ? entity.getTipoCobranca()
			                                                                              .getIdTipoCobranca()
			                                                                      : defaultId));
		}

		if (entity instanceof BloqueioLazy)
		{
			writer.writeLong(Regiao.class, ((BloqueioLazy) entity).getIdRegiao());
		}
		else
		{
			writer.writeLong(Regiao.class, (entity.getRegiao() != null ? entity.getRegiao()
			                                                                    .getIdRegiao()
			                                                          : defaultId));
		}

		// Final field, matching the last read in readOthers.
		writer.writeString(entity.getObservacao());
	}

	/**
	 * Fixed constant for this mapper; the value exceeds int range, hence the long literal.
	 */
	public long getSignature()
	{
		return 4213216955L;
	}

	/**
	 * No parent entity is declared, and getParentFieldIndex returns 0 with it.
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
