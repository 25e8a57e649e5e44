/*
 * Converts ObservacaoAprovacao entities to and from the persistence layer's entity reader and
 * writer, for both a full instance and a lazy variant whose references are plain ids. write emits
 * eight values in getFields order: observacao, the registration date and time, then five
 * references stored as long ids tagged with their entity class. read consumes nothing, so
 * readOthers reads all eight values back in that same order. The mapper declares PedidoAprovacao
 * as its parent entity and points to the field of that reference by its position in the getFields
 * list. It keeps no state between calls.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ObservacaoAprovacaoLazy;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ObservacaoAprovacaoMapper implements IMapper
{

        /**
         * Builds an empty full entity holding only the given key; read and readOthers fill it
         * afterwards.
         */
        @Override
        public IPrimaryKey createInstance(long pk)
        {
            IPrimaryKey ipk = new ObservacaoAprovacao();
            ipk.setPK(pk);
            return ipk;
        }

        /**
         * Builds the lazy variant with the given key; its reference setters take raw long ids,
         * which drives the lazy branches in readOthers and write.
         */
        @Override
        public ILazy createLazyInstance(long pk)
        {
            final ILazy iLazy = new ObservacaoAprovacaoLazy();
            iLazy.setPK(pk);
            return iLazy;
        }

        /**
         * Only casts and returns the instance, consuming nothing from the reader; all stored
         * values are read in readOthers.
         */
        @Override
        public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
        {
            final ObservacaoAprovacao entity = (ObservacaoAprovacao) ipk;
            return entity;
        }

        /**
         * Reads the three plain values first, then the five references, matching write's order so
         * that each value lands in the right field.
         */
        @Override
        public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
        {
            final ObservacaoAprovacao entity = (ObservacaoAprovacao) ipk;
            entity.setObservacao(reader.readString());
            entity.setDataCadastro(reader.readDate());
            entity.setHoraCadastro(reader.readString());

            // Each reference takes one of two branches: a lazy instance keeps the long id read
            // from storage, while a full instance asks the reader for an object of the referenced
            // class.
            if (ipk instanceof ILazy)
                ((ObservacaoAprovacaoLazy) entity).setPedidoAprovacao(reader.readLong());
            else
                entity.setPedidoAprovacao((PedidoAprovacao) reader.readObject(PedidoAprovacao.class));
            if (ipk instanceof ILazy)
                ((ObservacaoAprovacaoLazy) entity).setOportunidadeAprovacao(reader.readLong());
            else
                entity.setOportunidadeAprovacao((OportunidadeAprovacao) reader.readObject(OportunidadeAprovacao.class));
            if (ipk instanceof ILazy)
                ((ObservacaoAprovacaoLazy) entity).setUsuario(reader.readLong());
            else
                entity.setUsuario((Usuario) reader.readObject(Usuario.class));
            if (ipk instanceof ILazy)
                ((ObservacaoAprovacaoLazy) entity).setTipoSituacaoAprovacao(reader.readLong());
            else
                entity.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) reader.readObject(TipoSituacaoAprovacao.class));
            // The superior observation is itself an ObservacaoAprovacao, so the full branch reads
            // another entity of this class.
            if (ipk instanceof ILazy)
                ((ObservacaoAprovacaoLazy) entity).setObservacaoAprovacaoSuperior(reader.readLong());
            else
                entity.setObservacaoAprovacaoSuperior((ObservacaoAprovacao) reader.readObject(ObservacaoAprovacao.class));
            return entity;
        }

        /**
         * The positions here count from zero and match the order of write and readOthers;
         * getParentFieldIndex relies on them, since index 3 is "pedidoAprovacao". getIndexes
         * returns the same eight names.
         */
        @Override
        public String[] getFields() throws PersistenceException
        {
            return new String[] { "observacao", "dataCadastro", "horaCadastro", "pedidoAprovacao",
                    "oportunidadeAprovacao", "usuario", "tipoSituacaoAprovacao", "observacaoAprovacaoSuperior", };
        }

        @Override
        public String[] getIndexes()
        {
            return new String[] { "observacao", "dataCadastro", "horaCadastro", "pedidoAprovacao",
                    "oportunidadeAprovacao", "usuario", "tipoSituacaoAprovacao", "observacaoAprovacaoSuperior", };
        }

        /**
         * Writes the eight values in getFields order. For each reference, a lazy instance writes
         * the id it holds, while a full instance writes the referenced object's id, or 0 when the
         * reference is null. For example, a full entity with no OportunidadeAprovacao writes
         * OportunidadeAprovacao.class with 0.
         */
        @Override
        public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
        {
            final ObservacaoAprovacao entity = (ObservacaoAprovacao) ipk;
            writer.writeString(entity.getObservacao());
            writer.writeDate(entity.getDataCadastro());
            writer.writeString(entity.getHoraCadastro());
            if (entity instanceof ObservacaoAprovacaoLazy)
                writer.writeLong(PedidoAprovacao.class,
                        ((ObservacaoAprovacaoLazy) entity).getIdPedidoAprovacao());
            else
                writer.writeLong(PedidoAprovacao.class,
                        entity.getPedidoAprovacao() != null ? entity.getPedidoAprovacao().getIdPedidoAprovacao() : 0);
            if (entity instanceof ObservacaoAprovacaoLazy)
                writer.writeLong(OportunidadeAprovacao.class,
                        ((ObservacaoAprovacaoLazy) entity).getIdOportunidadeAprovacao());
            else
                writer.writeLong(OportunidadeAprovacao.class,
                        entity.getOportunidadeAprovacao() != null ? entity.getOportunidadeAprovacao()
                                .getIdOportunidadeAprovacao() : 0);
            if (entity instanceof ObservacaoAprovacaoLazy)
                writer.writeLong(Usuario.class, ((ObservacaoAprovacaoLazy) entity).getIdUsuario());
            else
                writer.writeLong(Usuario.class,
                        entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
            if (entity instanceof ObservacaoAprovacaoLazy)
                writer.writeLong(TipoSituacaoAprovacao.class, ((ObservacaoAprovacaoLazy) entity)
                        .getIdTipoSituacaoAprovacao());
            else
                writer.writeLong(TipoSituacaoAprovacao.class,
                        entity.getTipoSituacaoAprovacao() != null ? entity.getTipoSituacaoAprovacao()
                                .getIdTipoSituacaoAprovacao() : 0);
            // The superior observation's id comes from getIdObservacaoAprovacao on the referenced
            // object, since that object is of this same type.
            if (entity instanceof ObservacaoAprovacaoLazy)
                writer.writeLong(ObservacaoAprovacao.class,
                        ((ObservacaoAprovacaoLazy) entity).getIdObservacaoAprovacaoSuperior());
            else
                writer.writeLong(ObservacaoAprovacao.class,
                        entity.getObservacaoAprovacaoSuperior() != null ? entity.getObservacaoAprovacaoSuperior()
                                .getIdObservacaoAprovacao() : 0);
        }

        @Override
        public long getSignature()
        {
            return 1948224816L;
        }

        /**
         * Declares PedidoAprovacao as the parent entity; the matching reference is the
         * pedidoAprovacao field.
         */
        @Override
        public Class getParentEntity()
        {
            return PedidoAprovacao.class;
        }

        /**
         * Returns 3, the zero-based position of "pedidoAprovacao" in getFields (observacao 0,
         * dataCadastro 1, horaCadastro 2, pedidoAprovacao 3). Reordering getFields would have to
         * change this value too.
         */
        @Override
        public int getParentFieldIndex()
        {
            return 3;
        }
}
