/*
 * Converts ObsAprovacaoParceiro entities to and from the persistence layer's entity reader and
 * writer. It handles both a full instance and a lazy variant that keeps its references as bare
 * ids. write emits nine values in the order listed by getFields. read consumes only the first of
 * them (valor), and readOthers consumes the remaining eight in the same order. The four references
 * (parceiro approval, user, situation type and a superior observation of this same type) are
 * stored as long ids tagged with the referenced class. The mapper keeps no state between calls.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ObsAprovacaoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.ObsAprovacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ObsAprovacaoParceiroMapper implements IMapper
{

        /**
         * Builds an empty full entity that carries only the given key; its stored values are
         * filled in afterwards by read and readOthers.
         */
        @Override
        public IPrimaryKey createInstance(long pk)
        {
            IPrimaryKey ipk = new ObsAprovacaoParceiro();
            ipk.setPK(pk);
            return ipk;
        }

        /**
         * Builds the lazy variant with the given key; on that variant the reference setters take
         * raw long ids, which is what sends readOthers and write down their lazy branches.
         */
        @Override
        public ILazy createLazyInstance(long pk)
        {
            final ILazy iLazy = new ObsAprovacaoParceiroLazy();
            iLazy.setPK(pk);
            return iLazy;
        }

        /**
         * Reads only valor, the first value write stores, as a BigDecimal; everything after it is
         * left for readOthers.
         */
        @Override
        public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
        {
            final ObsAprovacaoParceiro entity = (ObsAprovacaoParceiro) ipk;
            entity.setValor(reader.readBigDecimal());
            return entity;
        }

        /**
         * Picks up right after valor, reading observacao, obsFinanceiraInterna, the registration
         * date and the registration time string, then the four references, in the same order write
         * stores them.
         */
        @Override
        public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
        {
            final ObsAprovacaoParceiro entity = (ObsAprovacaoParceiro) ipk;
            entity.setObservacao(reader.readString());
            entity.setObsFinanceiraInterna(reader.readString());
            entity.setDataCadastro(reader.readDate());
            entity.setHoraCadastro(reader.readString());

            // Each reference uses the same branch choice: a lazy instance keeps the long id read
            // from storage, while a full instance asks the reader for an object of the referenced
            // class.
            if (ipk instanceof ILazy)
                ((ObsAprovacaoParceiroLazy) entity).setParceiroAprovacao(reader.readLong());
            else
                entity.setParceiroAprovacao((ParceiroAprovacao) reader.readObject(ParceiroAprovacao.class));
            if (ipk instanceof ILazy)
                ((ObsAprovacaoParceiroLazy) entity).setUsuario(reader.readLong());
            else
                entity.setUsuario((Usuario) reader.readObject(Usuario.class));
            if (ipk instanceof ILazy)
                ((ObsAprovacaoParceiroLazy) entity).setTipoSituacaoAprovacao(reader.readLong());
            else
                entity.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) reader
                        .readObject(TipoSituacaoAprovacao.class));
            // obsAprovParcSup points to another ObsAprovacaoParceiro, so the full branch reads an
            // entity of this same type.
            if (ipk instanceof ILazy)
                ((ObsAprovacaoParceiroLazy) entity).setObsAprovParcSup(reader.readLong());
            else
                entity.setObsAprovParcSup((ObsAprovacaoParceiro) reader.readObject(ObsAprovacaoParceiro.class));
            return entity;
        }

        /**
         * The names match, one for one and in order, the nine values that write emits and that
         * read plus readOthers consume.
         */
        @Override
        public String[] getFields() throws PersistenceException
        {
            return new String[] { "valor", "observacao", "obsFinanceiraInterna", "dataCadastro", "horaCadastro",
                    "parceiroAprovacao", "usuario", "tipoSituacaoAprovacao", "obsAprovParcSup", };
        }

        /**
         * Returns the same nine names as getFields, in the same order.
         */
        @Override
        public String[] getIndexes()
        {
            return new String[] { "valor", "observacao", "obsFinanceiraInterna", "dataCadastro", "horaCadastro",
                    "parceiroAprovacao", "usuario", "tipoSituacaoAprovacao", "obsAprovParcSup", };
        }

        /**
         * Writes the nine values in getFields order. For a reference, a lazy instance hands over
         * the id it already holds, while a full instance takes the id from the referenced object
         * or writes 0 when it is null. For example, a full entity with no user writes
         * Usuario.class with 0.
         */
        @Override
        public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
        {
            final ObsAprovacaoParceiro entity = (ObsAprovacaoParceiro) ipk;
            writer.writeBigDecimal(entity.getValor());
            writer.writeString(entity.getObservacao());
            writer.writeString(entity.getObsFinanceiraInterna());
            writer.writeDate(entity.getDataCadastro());
            writer.writeString(entity.getHoraCadastro());
            if (entity instanceof ObsAprovacaoParceiroLazy)
                writer.writeLong(ParceiroAprovacao.class,
                        ((ObsAprovacaoParceiroLazy) entity).getIdParceiroAprovacao());
            else
                writer.writeLong(ParceiroAprovacao.class,
                        entity.getParceiroAprovacao() != null ? entity.getParceiroAprovacao()
                                .getIdParceiroAprovacao() : 0);
            if (entity instanceof ObsAprovacaoParceiroLazy)
                writer.writeLong(Usuario.class, ((ObsAprovacaoParceiroLazy) entity).getIdUsuario());
            else
                writer.writeLong(Usuario.class,
                        entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
            if (entity instanceof ObsAprovacaoParceiroLazy)
                writer.writeLong(TipoSituacaoAprovacao.class, ((ObsAprovacaoParceiroLazy) entity)
                        .getIdTipoSituacaoAprovacao());
            else
                writer.writeLong(TipoSituacaoAprovacao.class,
                        entity.getTipoSituacaoAprovacao() != null ? entity.getTipoSituacaoAprovacao()
                                .getIdTipoSituacaoAprovacao() : 0);
            if (entity instanceof ObsAprovacaoParceiroLazy)
                writer.writeLong(ObsAprovacaoParceiro.class,
                        ((ObsAprovacaoParceiroLazy) entity).getIdObsAprovParcSup());
            else
                writer.writeLong(ObsAprovacaoParceiro.class,
                        entity.getObsAprovParcSup() != null ? entity.getObsAprovParcSup().getIdObsAprovacaoParceiro()
                                : 0);
        }

        @Override
        public long getSignature()
        {
            return 3940371932L;
        }

        /**
         * No parent entity is declared; getParentFieldIndex returns 0 alongside it.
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
