/*
 * Converts PacoteProdutoItem entities to and from a sequential record for the persistence layer.
 * The record holds an active-flag byte, the ids of the PacoteProduto and Produto references, then
 * the recommended quantity and the unit price as BigDecimal values. read adds no fields, so
 * readOthers consumes the whole record in exactly the order write emits it. Lazy instances carry
 * the reference ids directly; plain instances hold resolved objects, and write reduces each of
 * them to its id. getFields and getIndexes list the five names in that same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PacoteProdutoItemLazy;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.PacoteProdutoItem;

@SuppressWarnings({"unchecked", "rawtypes"})
public class PacoteProdutoItemMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new PacoteProdutoItem();
        ipk.setPK(pk);
        return ipk;
   }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new PacoteProdutoItemLazy();
        ilazy.setPK(pk);
        return ilazy;
   }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PacoteProdutoItem entity = (PacoteProdutoItem) ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PacoteProdutoItem entity = (PacoteProdutoItem) ipk;

        // Read order must match write: the byte first, then the two longs, then the two decimals;
        // shifting one step would misread every later value.
        entity.setIdnAtivo(reader.readByte());

        // An ILazy target stores only the raw PacoteProduto id; any other target gets the object
        // resolved by readObject.
        if (ipk instanceof ILazy) {
            ((PacoteProdutoItemLazy) entity).setPacoteProduto(reader.readLong());
        } else {
            entity.setPacoteProduto((PacoteProduto) reader.readObject(PacoteProduto.class));
        }
        if (ipk instanceof ILazy) {
            ((PacoteProdutoItemLazy) entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }

        // Quantity is read before price, matching the writeBigDecimal order in write.
        entity.setQuantidadeRecomendada(reader.readBigDecimal());
        entity.setPrecoUnitario(reader.readBigDecimal());

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"idnAtivo", "pacoteProduto", "produto", "quantidadeRecomendada", "precoUnitario"};
    }

    @Override
    public String[] getIndexes() {
        return new String[] {"idnAtivo", "pacoteProduto", "produto", "quantidadeRecomendada", "precoUnitario"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        PacoteProdutoItem entity = (PacoteProdutoItem) ipk;

        writer.writeByte(entity.getIdnAtivo());

        // Lazy items write the id they hold; plain ones use the referenced object's id, or 0 when
        // getPacoteProduto() is null.
        if (entity instanceof PacoteProdutoItemLazy) {
            writer.writeLong(PacoteProduto.class, ((PacoteProdutoItemLazy) entity).getIdPacoteProduto());
        } else {
            writer.writeLong(PacoteProduto.class, (entity.getPacoteProduto() != null ? entity.getPacoteProduto().getIdPacoteProduto() : 0));
        }
        if (entity instanceof PacoteProdutoItemLazy) {
            writer.writeLong(Produto.class, ((PacoteProdutoItemLazy) entity).getIdProduto());
        } else {
            // A missing Produto is likewise written as 0.
            writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0));
        }

        writer.writeBigDecimal(entity.getQuantidadeRecomendada());
        writer.writeBigDecimal(entity.getPrecoUnitario());

    }

    @Override
    public long getSignature() {
        return 926990484L;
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
