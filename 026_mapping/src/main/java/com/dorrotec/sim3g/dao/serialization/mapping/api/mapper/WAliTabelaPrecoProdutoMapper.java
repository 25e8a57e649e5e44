/*
 * Converts WAliTabelaPrecoProduto entities to and from the storage stream as eight fields in a
 * fixed order. The first three, ordem and the minimum and maximum quantity bounds, are read by
 * read. The remaining five, three references and two strings, are read by readOthers. Since write
 * emits all eight in one sequence, read has to run before readOthers on the same reader.
 * References are stored as long ids, kept as bare ids on lazy instances and resolved to objects on
 * eager ones.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAliTabelaPrecoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto;

public class WAliTabelaPrecoProdutoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey ipk = new WAliTabelaPrecoProduto();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy iLazy = new WAliTabelaPrecoProdutoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // Reads only the leading fields that write emits first, and readOthers then continues from
        // where this stops.
        final WAliTabelaPrecoProduto entity = (WAliTabelaPrecoProduto) ipk;
        entity.setOrdem(reader.readLong());
        // Both bounds use the readBigDecimal overload with a true argument, while write uses the
        // plain writeBigDecimal.
        entity.setFaixaQuantidadeMinima(reader.readBigDecimal(true));
        entity.setFaixaQuantidadeMaxima(reader.readBigDecimal(true));
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final WAliTabelaPrecoProduto entity = (WAliTabelaPrecoProduto) ipk;
        // Continues after the three fields consumed by read, in this order: Parceiro, Local, the
        // two strings, then TabelaPrecoProduto. A lazy instance keeps each reference as a long id,
        // and an eager one keeps the object from readObject.
        if (ipk instanceof ILazy) {
            ((WAliTabelaPrecoProdutoLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro)reader.readObject(Parceiro.class ));
        }
        if (ipk instanceof ILazy) {
            ((WAliTabelaPrecoProdutoLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local)reader.readObject(Local.class ));
        }
        entity.setReferenciaDesconto(reader.readString());
        entity.setReferenciaDescontoLinha(reader.readString());
        if (ipk instanceof ILazy) {
            ((WAliTabelaPrecoProdutoLazy) entity).setTabelaPrecoProduto(reader.readLong());
        } else {
            entity.setTabelaPrecoProduto((TabelaPrecoProduto)reader.readObject(TabelaPrecoProduto.class ));
        }
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Index order matches the stream, from ordem at 0 through tabelaPrecoProduto at 7.
        return new String[]{"ordem", "faixaQuantidadeMinima", "faixaQuantidadeMaxima", "parceiro", "local", "referenciaDesconto", "referenciaDescontoLinha", "tabelaPrecoProduto"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"ordem", "faixaQuantidadeMinima", "faixaQuantidadeMaxima", "parceiro", "local", "referenciaDesconto", "referenciaDescontoLinha", "tabelaPrecoProduto"};
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final WAliTabelaPrecoProduto entity = (WAliTabelaPrecoProduto) ipk;
        // These first three values are the ones read back by read rather than by readOthers.
        writer.writeLong(entity.getOrdem());
        writer.writeBigDecimal(entity.getFaixaQuantidadeMinima());
        writer.writeBigDecimal(entity.getFaixaQuantidadeMaxima());
        if (entity instanceof WAliTabelaPrecoProdutoLazy) {
             writer.writeLong(Parceiro.class,((WAliTabelaPrecoProdutoLazy)entity).getIdParceiro());
        } else {
            // A null Parceiro on an eager entity is written as id 0, and Local and
            // TabelaPrecoProduto follow the same rule.
            writer.writeLong(Parceiro.class, entity.getParceiro() == null ? 0 : entity.getParceiro().getIdParceiro());
        }
        if (entity instanceof WAliTabelaPrecoProdutoLazy) {
             writer.writeLong(Local.class,((WAliTabelaPrecoProdutoLazy)entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, entity.getLocal() == null ? 0 : entity.getLocal().getIdLocal());
        }
        // The two strings sit between the Local and TabelaPrecoProduto ids, as readOthers expects.
        writer.writeString(entity.getReferenciaDesconto());
        writer.writeString(entity.getReferenciaDescontoLinha());
        if (entity instanceof WAliTabelaPrecoProdutoLazy) {
             writer.writeLong(TabelaPrecoProduto.class,((WAliTabelaPrecoProdutoLazy)entity).getIdTabelaPrecoProduto());
        } else {
            writer.writeLong(TabelaPrecoProduto.class, entity.getTabelaPrecoProduto() == null ? 0 : entity.getTabelaPrecoProduto().getIdTabelaPrecoProduto());
        }

    }

    @Override
    public long getSignature() {
        return 1960411898L;
    }

    @Override
    public Class getParentEntity() {
          // This entity has no parent, so getParentFieldIndex returns 0.
          return null;
    }

    @Override
    public int getParentFieldIndex() {
          return 0;
    }


}
