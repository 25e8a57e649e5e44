/*
 * Converts TipoAprovacaoControle entities to and from the persistence reader and writer, as full
 * objects or as lazy instances that hold only referenced ids. read takes nothing, and readOthers
 * fills all four fields in the order write emits them: three references, then the sequence.
 * getFields and getIndexes list those four fields, and the parent declarations point at the first
 * one, pedidoAprovacao.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoControleLazy;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoControle;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class TipoAprovacaoControleMapper implements IMapper {

    /**
     * Builds a full instance carrying only its key; field values arrive later through readOthers.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoAprovacaoControle();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Builds the lazy variant, whose reference fields hold ids rather than loaded objects;
     * readOthers and write detect it by type.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoAprovacaoControleLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Consumes nothing from the reader; every stored field of this type is handled by readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAprovacaoControle entity = (TipoAprovacaoControle) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAprovacaoControle entity = (TipoAprovacaoControle) ipk;
        // Any ILazy reaching here is cast to TipoAprovacaoControleLazy, so it must come from
        // createLazyInstance; it keeps the raw PedidoAprovacao id instead of a loaded object.
        if (ipk instanceof ILazy) {
            ((TipoAprovacaoControleLazy) entity).setPedidoAprovacao(reader.readLong());
        } else {
            // A full instance receives the referenced object from the reader; write turns it back
            // into its id, or 0 when it is null.
            entity.setPedidoAprovacao(
                (PedidoAprovacao) reader.readObject(
                    (Class) PedidoAprovacao.class
                )
            );
        }
        // Same lazy/full split for the Usuario reference, read second as write emits it second.
        if (ipk instanceof ILazy) {
            ((TipoAprovacaoControleLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario(
                (Usuario) reader.readObject(
                    (Class) Usuario.class
                )
            );
        }
        if (ipk instanceof ILazy) {
            ((TipoAprovacaoControleLazy) entity).setTipoSituacaoAprovacao(reader.readLong());
        } else {
            entity.setTipoSituacaoAprovacao(
                (TipoSituacaoAprovacao) reader.readObject(
                    (Class) TipoSituacaoAprovacao.class
                )
            );
        }
        // The sequence is read after the three references, matching its position in write.
        entity.setSequencia(reader.readLong());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"pedidoAprovacao",
                            "usuario",
                            "tipoSituacaoAprovacao",
                            "sequencia"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"pedidoAprovacao",
                            "usuario",
                            "tipoSituacaoAprovacao",
                            "sequencia"};
    }

    /**
     * Emits the three references as ids tagged with their entity class, then the sequence as a
     * plain long. A lazy instance writes its stored ids as they are; a full one writes 0L for a
     * null reference, so a missing usuario is stored as 0.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoAprovacaoControle entity = (TipoAprovacaoControle) ipk;
        if (entity instanceof TipoAprovacaoControleLazy) {
            writer.writeLong(PedidoAprovacao.class, ((TipoAprovacaoControleLazy) entity).getIdPedidoAprovacao());
        } else {
            writer.writeLong(PedidoAprovacao.class,
                    entity.getPedidoAprovacao() !=  null
                            ? entity.getPedidoAprovacao().getIdPedidoAprovacao()
                    : 0L);
        }
        if (entity instanceof TipoAprovacaoControleLazy) {
            writer.writeLong(Usuario.class, ((TipoAprovacaoControleLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class,
                    entity.getUsuario() !=  null
                            ? entity.getUsuario().getIdUsuario()
                    : 0L);
        }
        if (entity instanceof TipoAprovacaoControleLazy) {
            writer.writeLong(TipoSituacaoAprovacao.class, ((TipoAprovacaoControleLazy) entity).getIdTipoSituacaoAprovacao());
        } else {
            writer.writeLong(TipoSituacaoAprovacao.class,
                    entity.getTipoSituacaoAprovacao() !=  null
                            ? entity.getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao()
                    : 0L);
        }
        writer.writeLong(entity.getSequencia());
    }

    @Override
    public long getSignature() {
        return 2379195847L;
    }

    /**
     * Names PedidoAprovacao as the parent; with getParentFieldIndex returning 0, this points at
     * the first entry of getFields, pedidoAprovacao.
     */
    @Override
    public Class getParentEntity() {
        return PedidoAprovacao.class;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
