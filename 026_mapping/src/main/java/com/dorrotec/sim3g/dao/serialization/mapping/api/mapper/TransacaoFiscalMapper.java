/*
 * Maps a TransacaoFiscal to and from the storage reader and writer as three strings followed by
 * three references, to TipoNotaFiscal, TipoPedido and CFOP, each stored as a long id. The instance
 * being filled is either a full one from createInstance or a lazy one from createLazyInstance. The
 * lazy kind keeps only the referenced ids, while the full kind loads the referenced objects
 * through readObject. read consumes nothing, so readOthers takes every value, in the same order
 * that write emits them and getFields names them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TransacaoFiscalLazy;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TransacaoFiscal;

public class TransacaoFiscalMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TransacaoFiscal();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TransacaoFiscalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the instance untouched and reads nothing from the reader, because all six values are
     * consumed by readOthers. A value added here would need a matching change at the same point in
     * write.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        TransacaoFiscal entity = (TransacaoFiscal) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        TransacaoFiscal entity = (TransacaoFiscal) ipk;
        entity.setDescricao(reader.readString());
        entity.setSglOperacao(reader.readString());
        entity.setCodigo(reader.readString());
        // For a lazy instance only the stored id is kept, and the cast relies on the ILazy
        // instance being a TransacaoFiscalLazy, as createLazyInstance builds. Otherwise the
        // referenced TipoNotaFiscal is loaded through readObject. The next two references follow
        // the same rule.
        if (ipk instanceof ILazy)
            ((TransacaoFiscalLazy) entity).setTipoNotaFiscal(reader.readLong());
        else
            entity.setTipoNotaFiscal((TipoNotaFiscal) reader.readObject(TipoNotaFiscal.class));
        if (ipk instanceof ILazy)
            ((TransacaoFiscalLazy) entity).setTipoPedido(reader.readLong());
        else
            entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));
        if (ipk instanceof ILazy)
            ((TransacaoFiscalLazy) entity).setCFOP(reader.readLong());
        else
            entity.setCFOP((CFOP) reader.readObject(CFOP.class));
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Names follow the order in which readOthers reads and write writes the values, so a new
        // value must take the same position in all three places.
        return new String[]{"descricao", "sglOperacao", "codigo", "tipoNotaFiscal", "tipoPedido", "CFOP"};
    }

    @Override
    public String[] getIndexes() {
        // Lists the same six names as getFields, so every stored value is indexed.
        return new String[]{"descricao", "sglOperacao", "codigo", "tipoNotaFiscal", "tipoPedido", "CFOP"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {
        TransacaoFiscal entity = (TransacaoFiscal) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglOperacao());
        writer.writeString(entity.getCodigo());
        // A lazy entity writes the id it holds, while a full one writes the id of the referenced
        // object, or 0 when the reference is null. A full entity with no TipoNotaFiscal therefore
        // stores 0. TipoPedido and CFOP below are written the same way.
        if (entity instanceof TransacaoFiscalLazy)
            writer.writeLong(TipoNotaFiscal.class, ((TransacaoFiscalLazy) entity).getIdTipoNotaFiscal());
        else
            writer.writeLong(TipoNotaFiscal.class, entity.getTipoNotaFiscal() != null ? entity.getTipoNotaFiscal().getIdTipoNotaFiscal() : 0l);
        if (entity instanceof TransacaoFiscalLazy)
            writer.writeLong(TipoPedido.class, ((TransacaoFiscalLazy) entity).getIdTipoPedido());
        else
            writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0l);
        if (entity instanceof TransacaoFiscalLazy)
            writer.writeLong(CFOP.class, ((TransacaoFiscalLazy) entity).getIdCFOP());
        else
            writer.writeLong(CFOP.class, entity.getCFOP() != null ? entity.getCFOP().getIdCFOP() : 0l);
    }

    @Override
    public long getSignature() {
        return 2774407009l;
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
