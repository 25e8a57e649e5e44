/*
 * Converts PacoteProduto entities to and from a sequential record for the persistence layer. The
 * record holds the ids of the Pacote, Produto and ProdutoGrade references, followed by a
 * BigDecimal quantity. Unlike PacoteProdutoItemMapper, the reading is split: read consumes the
 * three reference ids and readOthers the quantity, so together they follow write's order. For a
 * lazy instance each reference stays a raw long; for a plain one, readObject supplies the
 * referenced entity. Null references are written as id 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PacoteProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;

@SuppressWarnings({"unchecked", "rawtypes"})
public class PacoteProdutoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new PacoteProduto();
        ipk.setPK(pk);
        return ipk;
   }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new PacoteProdutoLazy();
        ilazy.setPK(pk);
        return ilazy;
   }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PacoteProduto entity = (PacoteProduto) ipk;

        // A lazy target keeps the stored Pacote id; a plain one receives the Pacote object from
        // readObject. The same split repeats for Produto and ProdutoGrade below.
        if (ipk instanceof ILazy) {
            ((PacoteProdutoLazy) entity).setPacote(reader.readLong());
        } else {
            entity.setPacote((Pacote) reader.readObject(Pacote.class));
        }
        if (ipk instanceof ILazy) {
            ((PacoteProdutoLazy) entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }
        if (ipk instanceof ILazy) {
            ((PacoteProdutoLazy) entity).setProdutoGrade(reader.readLong());
        } else {
            entity.setProdutoGrade((ProdutoGrade) reader.readObject(ProdutoGrade.class));
        }

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PacoteProduto entity = (PacoteProduto) ipk;

        // The quantity is the fourth value write emits, so the reader must already be past the
        // three ids consumed in read.
        entity.setQuantidade(reader.readBigDecimal());

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"pacote", "produto", "produtoGrade", "quantidade"};
    }

    @Override
    public String[] getIndexes() {
        // Identical to getFields, so the quantity is indexed along with the three references.
        return new String[] {"pacote", "produto", "produtoGrade", "quantidade"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        PacoteProduto entity = (PacoteProduto) ipk;

        // Each reference is reduced to a long: the lazy id as held, or the object's id with 0 for
        // null, e.g. no ProdutoGrade gives writeLong(ProdutoGrade.class, 0).
        if (entity instanceof PacoteProdutoLazy) {
            writer.writeLong(Pacote.class, ((PacoteProdutoLazy) entity).getIdPacote());
        } else {
            writer.writeLong(Pacote.class, (entity.getPacote() != null ? entity.getPacote().getIdPacote() : 0));
        }
        if (entity instanceof PacoteProdutoLazy) {
            writer.writeLong(Produto.class, ((PacoteProdutoLazy) entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0));
        }
        if (entity instanceof PacoteProdutoLazy) {
            writer.writeLong(ProdutoGrade.class, ((PacoteProdutoLazy) entity).getIdProdutoGrade());
        } else {
            writer.writeLong(ProdutoGrade.class, (entity.getProdutoGrade() != null ? entity.getProdutoGrade().getIdProdutoGrade() : 0));
        }

        // Written last, matching the single value readOthers reads.
        writer.writeBigDecimal(entity.getQuantidade());

    }

    @Override
    public long getSignature() {
        return 3072408370L;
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
