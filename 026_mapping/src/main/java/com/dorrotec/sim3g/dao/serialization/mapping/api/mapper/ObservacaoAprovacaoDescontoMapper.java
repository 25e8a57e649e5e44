/*
 * Converts ObservacaoAprovacaoDesconto entities to and from the persistence layer's entity reader
 * and writer, for both a full instance and a lazy variant that holds its references as ids. write
 * emits seven values in getFields order: three plain values, then four references stored as long
 * ids tagged with their entity class. read takes nothing from the reader, so readOthers consumes
 * all seven values, starting from observacao. One reference, observacaoAprovacaoDesconto, points
 * back to this same entity type. The mapper keeps no state between calls.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ObservacaoAprovacaoDescontoLazy;
import com.dorrotec.sim3g.entity.api.model.DescontoAprovacao;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacaoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ObservacaoAprovacaoDescontoMapper implements IMapper
{

        /**
         * Builds an empty full entity that carries only the given key, for read and readOthers to
         * fill.
         */
        @Override
        public IPrimaryKey createInstance(long pk)
        {
            IPrimaryKey ipk = new ObservacaoAprovacaoDesconto();
            ipk.setPK(pk);
            return ipk;
        }

        /**
         * Builds the lazy variant with the given key; its reference setters take raw long ids,
         * which selects the lazy branches in readOthers and write.
         */
        @Override
        public ILazy createLazyInstance(long pk)
        {
            final ILazy iLazy = new ObservacaoAprovacaoDescontoLazy();
            iLazy.setPK(pk);
            return iLazy;
        }

        /**
         * Only casts and returns the instance, consuming nothing from the reader; unlike a mapper
         * that stores a leading value, every stored value here is read by readOthers.
         */
        @Override
        public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
        {
            final ObservacaoAprovacaoDesconto entity = (ObservacaoAprovacaoDesconto) ipk;
            return entity;
        }

        /**
         * Reads observacao, the registration date and the registration time string, then the four
         * references, in the order write stores them.
         */
        @Override
        public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
        {
            final ObservacaoAprovacaoDesconto entity = (ObservacaoAprovacaoDesconto) ipk;
            entity.setObservacao(reader.readString());
            entity.setDataCadastro(reader.readDate());
            entity.setHoraCadastro(reader.readString());

            // A lazy instance keeps each reference as the long id read from storage, while a full
            // instance asks the reader for an object of the referenced class; all four references
            // take the same branch.
            if (ipk instanceof ILazy)
                ((ObservacaoAprovacaoDescontoLazy) entity).setDescontoAprovacao(reader.readLong());
            else
                entity.setDescontoAprovacao((DescontoAprovacao) reader.readObject(DescontoAprovacao.class));
            if (ipk instanceof ILazy)
                ((ObservacaoAprovacaoDescontoLazy) entity).setUsuario(reader.readLong());
            else
                entity.setUsuario((Usuario) reader.readObject(Usuario.class));
            if (ipk instanceof ILazy)
                ((ObservacaoAprovacaoDescontoLazy) entity).setTipoSituacaoAprovacao(reader.readLong());
            else
                entity.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) reader.readObject(TipoSituacaoAprovacao.class));
            // This reference is of type ObservacaoAprovacaoDesconto itself, so the full branch
            // reads another entity of this class.
            if (ipk instanceof ILazy)
                ((ObservacaoAprovacaoDescontoLazy) entity).setObservacaoAprovacaoDesconto(reader.readLong());
            else
                entity.setObservacaoAprovacaoDesconto((ObservacaoAprovacaoDesconto) reader
                        .readObject(ObservacaoAprovacaoDesconto.class));
            return entity;
        }

        /**
         * The seven names follow the exact order used by write and readOthers; getIndexes returns
         * the same list.
         */
        @Override
        public String[] getFields() throws PersistenceException
        {
            return new String[] { "observacao", "dataCadastro", "horaCadastro", "descontoAprovacao", "usuario",
                    "tipoSituacaoAprovacao", "observacaoAprovacaoDesconto", };
        }

        @Override
        public String[] getIndexes()
        {
            return new String[] { "observacao", "dataCadastro", "horaCadastro", "descontoAprovacao", "usuario",
                    "tipoSituacaoAprovacao", "observacaoAprovacaoDesconto", };
        }

        /**
         * Writes the seven values in getFields order. For each reference, a lazy instance writes
         * its held id, while a full instance writes the referenced object's id, or 0 when the
         * reference is null. For example, a full entity without a DescontoAprovacao writes
         * DescontoAprovacao.class with 0.
         */
        @Override
        public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
        {
            final ObservacaoAprovacaoDesconto entity = (ObservacaoAprovacaoDesconto) ipk;
            writer.writeString(entity.getObservacao());
            writer.writeDate(entity.getDataCadastro());
            writer.writeString(entity.getHoraCadastro());
            if (entity instanceof ObservacaoAprovacaoDescontoLazy)
                writer.writeLong(DescontoAprovacao.class,
                        ((ObservacaoAprovacaoDescontoLazy) entity).getIdDescontoAprovacao());
            else
                writer.writeLong(DescontoAprovacao.class,
                        entity.getDescontoAprovacao() != null ? entity.getDescontoAprovacao().getIdDescontoAprovacao()
                                : 0);
            if (entity instanceof ObservacaoAprovacaoDescontoLazy)
                writer.writeLong(Usuario.class, ((ObservacaoAprovacaoDescontoLazy) entity).getIdUsuario());
            else
                writer.writeLong(Usuario.class,
                        entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
            if (entity instanceof ObservacaoAprovacaoDescontoLazy)
                writer.writeLong(TipoSituacaoAprovacao.class, ((ObservacaoAprovacaoDescontoLazy) entity)
                        .getIdTipoSituacaoAprovacao());
            else
                writer.writeLong(TipoSituacaoAprovacao.class,
                        entity.getTipoSituacaoAprovacao() != null ? entity.getTipoSituacaoAprovacao()
                                .getIdTipoSituacaoAprovacao() : 0);
            if (entity instanceof ObservacaoAprovacaoDescontoLazy)
                writer.writeLong(ObservacaoAprovacaoDesconto.class,
                        ((ObservacaoAprovacaoDescontoLazy) entity).getIdObservacaoAprovacaoDesconto());
            else
                writer.writeLong(ObservacaoAprovacaoDesconto.class,
                        entity.getObservacaoAprovacaoDesconto() != null ? entity.getObservacaoAprovacaoDesconto()
                                .getIdObservacaoAprovacaoDesconto() : 0);
        }

        @Override
        public long getSignature()
        {
            return 4017384888L;
        }

        /**
         * No parent entity is declared, and getParentFieldIndex returns 0 to go with it.
         */
        @Override
        public Class getParentEntity()
        {
            return null;
        }

        @Override
        public int getParentFieldIndex()
        {
            return 0;
        }
}
