/*
 * Serializes a DescontoAnexo, an attachment tied to a Desconto. read consumes nothing, so
 * readOthers reads every field: the desconto reference, descricao, data, hora, the anexo bytes and
 * codigoERP. It reads them in the exact order that write emits them and getFields lists them. The
 * desconto reference is stored as a long id, held directly by a lazy instance or resolved into a
 * Desconto object for a full one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DescontoAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.DescontoAnexo;

public class DescontoAnexoMapper implements IMapper
{
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new DescontoAnexo();
        ipk.setPK(pk);
        return ipk;
    }
    
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new DescontoAnexoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // No fields are read here; all six are left to readOthers.
        DescontoAnexo entity = (DescontoAnexo) ipk;

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        DescontoAnexo entity = (DescontoAnexo) ipk;

        if (ipk instanceof ILazy)
        {
            ((DescontoAnexoLazy) entity).setDesconto(reader.readLong());
        }
        else
        {
            entity.setDesconto((Desconto) reader.readObject(Desconto.class));
        }

        entity.setDescricao(reader.readString());

        // data is read as a date, and hora is a separate string read right after it.
        entity.setData(reader.readDate());

        entity.setHora(reader.readString());

        // The attachment content is read as a raw byte array, between hora and codigoERP.
        entity.setAnexo(reader.readByteArray());

        entity.setCodigoERP(reader.readString());

        return entity;
    }

    public String[] getFields() throws PersistenceException
    {
        return new String[] { "desconto", "descricao", "data", "hora", "anexo", "codigoERP" };
    }

    public String[] getIndexes()
    {
        // All six fields, including the byte array, are listed as indexes.
        return new String[] { "desconto", "descricao", "data", "hora", "anexo", "codigoERP" };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        DescontoAnexo entity = (DescontoAnexo) ipk;

        if (entity instanceof DescontoAnexoLazy)
        {
            writer.writeLong(Desconto.class, ((DescontoAnexoLazy) entity).getIdDesconto());
        }
        else
        {
            // A full instance without a Desconto writes id 0; otherwise the id comes from
            // getIdDesconto.
            writer.writeLong(Desconto.class, (entity.getDesconto() != null ? entity.getDesconto().getIdDesconto() : 0));
        }

        writer.writeString(entity.getDescricao());

        writer.writeDate(entity.getData());

        writer.writeString(entity.getHora());

        writer.writeByteArray(entity.getAnexo());

        writer.writeString(entity.getCodigoERP());
    }

    public long getSignature()
    {
        return 520245584l;
    }

    public Class getParentEntity()
    {
        return null;
    }

    public int getParentFieldIndex()
    {
        return 0;
    }

}
