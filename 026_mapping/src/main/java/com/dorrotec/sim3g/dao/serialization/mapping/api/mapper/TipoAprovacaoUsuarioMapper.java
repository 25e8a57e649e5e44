/*
 * Converts TipoAprovacaoUsuario entities to and from the persistence reader and writer. read takes
 * nothing, and readOthers fills all five fields in the order write uses: three decimals first,
 * then the references to TipoAprovacao and Usuario. Lazy instances keep the two references as ids,
 * full ones as loaded objects. The tipoAprovacao field is the name TipoAprovacaoMapper passes when
 * it reads and writes its tipoAprovacaoUsuarioList.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class TipoAprovacaoUsuarioMapper implements IMapper {

    /**
     * Creates a full instance with only the key set; readOthers fills the rest.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoAprovacaoUsuario();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Creates the lazy variant, which readOthers and write detect by type so they can handle
     * references as ids.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoAprovacaoUsuarioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads nothing; all five stored values belong to readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAprovacaoUsuario entity = (TipoAprovacaoUsuario) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAprovacaoUsuario entity = (TipoAprovacaoUsuario) ipk;
        // The three decimals come first, matching the first three writes.
        entity.setLimiteMinimo(reader.readBigDecimal(true));
        entity.setLimiteMaximo(reader.readBigDecimal(true));
        entity.setValor(reader.readBigDecimal(true));
        // An ILazy here is cast to TipoAprovacaoUsuarioLazy and keeps the TipoAprovacao id, while
        // a full instance receives the loaded object.
        if (ipk instanceof ILazy) {
            ((TipoAprovacaoUsuarioLazy) entity).setTipoAprovacao(reader.readLong());
        } else {
            entity.setTipoAprovacao(
                (TipoAprovacao) reader.readObject(
                    (Class) TipoAprovacao.class
                )
            );
        }
        // Same split for the Usuario reference, read after tipoAprovacao as write emits it.
        if (ipk instanceof ILazy) {
            ((TipoAprovacaoUsuarioLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario(
                (Usuario) reader.readObject(
                    (Class) Usuario.class
                )
            );
        }
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"limiteMinimo",
                            "limiteMaximo",
                            "valor",
                            "tipoAprovacao",
                            "usuario"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"limiteMinimo",
                            "limiteMaximo",
                            "valor",
                            "tipoAprovacao",
                            "usuario"};
    }

    /**
     * Writes the decimals, then each reference as an id tagged with its entity class; a full
     * instance with a null tipoAprovacao or usuario writes 0L in its place.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoAprovacaoUsuario entity = (TipoAprovacaoUsuario) ipk;
        writer.writeBigDecimal(entity.getLimiteMinimo());
        writer.writeBigDecimal(entity.getLimiteMaximo());
        writer.writeBigDecimal(entity.getValor());
        if (entity instanceof TipoAprovacaoUsuarioLazy) {
            writer.writeLong(TipoAprovacao.class, ((TipoAprovacaoUsuarioLazy) entity).getIdTipoAprovacao());
        } else {
            writer.writeLong(TipoAprovacao.class,
                    entity.getTipoAprovacao() !=  null
                            ? entity.getTipoAprovacao().getIdTipoAprovacao()
                    : 0L);
        }
        if (entity instanceof TipoAprovacaoUsuarioLazy) {
            writer.writeLong(Usuario.class, ((TipoAprovacaoUsuarioLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class,
                    entity.getUsuario() !=  null
                            ? entity.getUsuario().getIdUsuario()
                    : 0L);
        }
    }

    @Override
    public long getSignature() {
        return 2174721879L;
    }

    /**
     * No parent entity is declared here, even though TipoAprovacaoMapper loads these rows as its
     * child list.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
