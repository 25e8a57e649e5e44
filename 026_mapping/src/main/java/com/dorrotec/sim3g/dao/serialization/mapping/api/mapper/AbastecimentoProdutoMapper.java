/*
 * Converts AbastecimentoProduto records to and from the entity store and declares Atendimento as
 * their parent entity. All eight fields are handled in readOthers, in the exact order write emits
 * them: the Atendimento reference, the BigDecimal quantity, the Produto and UnidadeMedida
 * references, the date, the Local and Parceiro references, and a byte flag. References are stored
 * as long ids. Lazy instances keep the raw id, and full instances receive the object resolved by
 * reader.readObject. getFields and getIndexes repeat that order by name.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AbastecimentoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.AbastecimentoProduto;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class AbastecimentoProdutoMapper implements IMapper {
    public  IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AbastecimentoProduto();
        ipk.setPK(pk);
        return ipk;
    }

    public  ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AbastecimentoProdutoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Nothing precedes the fields read in readOthers, so this consumes no input and returns the
     * instance as passed.
     */
    public  IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
        AbastecimentoProduto entity = (AbastecimentoProduto)ipk;
        return  entity;
    }

    /**
     * Reader calls take no field name, so each value is matched to its field only by position.
     * Reordering a step here without the same change in write shifts every later field.
     */
    public  IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
        AbastecimentoProduto entity = (AbastecimentoProduto)ipk;
        // The ILazy check picks the form. A lazy instance stores the id from readLong, and a full
        // one gets the Atendimento object from readObject.
        if (ipk instanceof ILazy)
            ((AbastecimentoProdutoLazy)entity).setAtendimento(reader.readLong());
        else
            entity.setAtendimento((Atendimento)reader.readObject(Atendimento.class));
        entity.setQuantidadeAbastecimento(reader.readBigDecimal());
        if (ipk instanceof ILazy)
            ((AbastecimentoProdutoLazy)entity).setProduto(reader.readLong());
        else
            entity.setProduto((Produto)reader.readObject(Produto.class));
        if (ipk instanceof ILazy)
            ((AbastecimentoProdutoLazy)entity).setUnidadeMedida(reader.readLong());
        else
            entity.setUnidadeMedida((UnidadeMedida)reader.readObject(UnidadeMedida.class));
        entity.setData(reader.readDate());
        if (ipk instanceof ILazy)
            ((AbastecimentoProdutoLazy)entity).setLocal(reader.readLong());
        else
            entity.setLocal((Local)reader.readObject(Local.class));
        if (ipk instanceof ILazy)
            ((AbastecimentoProdutoLazy)entity).setParceiro(reader.readLong());
        else
            entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
        // idnExportadoErp is read as a single byte, matching the writeByte at the end of write.
        entity.setIdnExportadoErp(reader.readByte());
        return entity;
    }

    public  String[] getFields() throws PersistenceException  {
        return new String[] {"atendimento","quantidadeAbastecimento","produto","unidadeMedida","data","local","parceiro","idnExportadoErp"};
    }

    public  String[] getIndexes() {
        return new String[] {"atendimento","quantidadeAbastecimento","produto","unidadeMedida","data","local","parceiro","idnExportadoErp"};
    }

    /**
     * Each reference is written as the referenced object's id, or as 0 when a full instance has
     * none. For example, an entity with no Local writes 0 in the sixth slot.
     */
    public  void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException  {
        AbastecimentoProduto entity = (AbastecimentoProduto)ipk;
        if  (entity instanceof AbastecimentoProdutoLazy)
            writer.writeLong(Atendimento.class, ((AbastecimentoProdutoLazy)entity).getIdAtendimento());
        else
            writer.writeLong(Atendimento.class, (entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0));
        // The quantity and, further down, the date are written as plain values without a class
        // argument, unlike the reference ids.
        writer.writeBigDecimal(entity.getQuantidadeAbastecimento());
        if  (entity instanceof AbastecimentoProdutoLazy)
            writer.writeLong(Produto.class, ((AbastecimentoProdutoLazy)entity).getIdProduto());
        else
            writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0));
        if  (entity instanceof AbastecimentoProdutoLazy)
            writer.writeLong(UnidadeMedida.class, ((AbastecimentoProdutoLazy)entity).getIdUnidadeMedida());
        else
            writer.writeLong(UnidadeMedida.class, (entity.getUnidadeMedida() != null ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0));
        writer.writeDate(entity.getData());
        if  (entity instanceof AbastecimentoProdutoLazy)
            writer.writeLong(Local.class, ((AbastecimentoProdutoLazy)entity).getIdLocal());
        else
            writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0));
        if  (entity instanceof AbastecimentoProdutoLazy)
            writer.writeLong(Parceiro.class, ((AbastecimentoProdutoLazy)entity).getIdParceiro());
        else
            writer.writeLong(Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0));
        writer.writeByte(entity.getIdnExportadoErp());
    }

    public  long getSignature() {
        return 4127087545L;
    }

    /**
     * The parent is Atendimento. getParentFieldIndex returns 0, which is also the position of
     * atendimento in getFields and the first value write emits.
     */
    public Class getParentEntity() {
        return (Atendimento.class);
    }

    public int getParentFieldIndex() {
        return (0);
    }

}
