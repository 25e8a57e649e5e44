/*
 * Converts CampBrindeProduto records to and from a flat stream of eleven values: three references
 * (campaign, product, packaging) mixed with eight decimal quantities. write emits the values in a
 * fixed order and readOthers reads them back in that same order, so the two methods and the name
 * arrays from getFields and getIndexes must change together. Each reference goes into the stream
 * as a long id. On read, a lazy instance from createLazyInstance keeps just that id, while a full
 * instance from createInstance gets the object returned by the reader. read consumes nothing and
 * only casts.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampBrindeProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.CampBrindeProduto;
import com.dorrotec.sim3g.entity.api.model.CampanhaBrinde;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class CampBrindeProdutoMapper implements IMapper {

    /**
     * Builds a full entity that carries only its key; readOthers fills in every other field
     * afterwards.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new CampBrindeProduto();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy counterpart of createInstance: readOthers stores the raw related ids on this instance
     * instead of loaded objects.
     */
    public ILazy createLazyInstance(long pk) {
        final ILazy iLazy = new CampBrindeProdutoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads nothing from the stream and returns the same instance. A key object of another entity
     * type fails the cast with ClassCastException.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        final CampBrindeProduto entity = (CampBrindeProduto) ipk;
        return entity;
    }

    /**
     * The read order matches write exactly. Reordering any step shifts every later value: for
     * example, reading quantidade before grupoRegra would put the rule group into the quantity
     * field.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        final CampBrindeProduto entity = (CampBrindeProduto) ipk;


        // A lazy instance keeps the campaign id as a plain long. A full instance receives the
        // CampanhaBrinde object the reader returns for that reference.
        if (ipk instanceof ILazy) {
            ((CampBrindeProdutoLazy) entity).setCampanhaBrinde(reader.readLong());
        } else {
            entity.setCampanhaBrinde((CampanhaBrinde) reader.readObject(CampanhaBrinde.class));
        }



        entity.setQuantidadeDisponivel(reader.readBigDecimal(true));


        // The product reference follows the same lazy-or-full split and sits between the available
        // quantity and the rule group.
        if (ipk instanceof ILazy) {
            ((CampBrindeProdutoLazy) entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }



        entity.setGrupoRegra(reader.readBigDecimal(true));


        entity.setQuantidade(reader.readBigDecimal(true));


        if (ipk instanceof ILazy) {
            ((CampBrindeProdutoLazy) entity).setEmbalagem(reader.readLong());
        } else {
            entity.setEmbalagem((Embalagem) reader.readObject(Embalagem.class));
        }



        entity.setQuantidadeMaxima(reader.readBigDecimal(true));


        entity.setQuantidadeMaximaCliente(reader.readBigDecimal(true));


        entity.setQuantidadeMaximaUsuario(reader.readBigDecimal(true));


        entity.setQuantidadeMaximaSupervisor(reader.readBigDecimal(true));


        entity.setQuantidadeMaximaMultiplos(reader.readBigDecimal(true));


        return entity;
    }

    /**
     * Names follow the stream order of write and readOthers, from index 0 (the campaign reference)
     * to index 10 (the multiples maximum).
     */
    public String[] getFields() throws PersistenceException {
        String[] fields;

        fields = new String[11];

        fields[0] = "campanhaBrinde";

        fields[1] = "quantidadeDisponivel";

        fields[2] = "produto";

        fields[3] = "grupoRegra";

        fields[4] = "quantidade";

        fields[5] = "embalagem";

        fields[6] = "quantidadeMaxima";

        fields[7] = "quantidadeMaximaCliente";

        fields[8] = "quantidadeMaximaUsuario";

        fields[9] = "quantidadeMaximaSupervisor";

        fields[10] = "quantidadeMaximaMultiplos";
        return fields;
    }

    /**
     * Returns the same eleven names in the same order as getFields, so every field is listed here
     * too.
     */
    public String[] getIndexes() {
        final String[] fields = new String[11];

        fields[0] = "campanhaBrinde";
        fields[1] = "quantidadeDisponivel";
        fields[2] = "produto";
        fields[3] = "grupoRegra";
        fields[4] = "quantidade";
        fields[5] = "embalagem";
        fields[6] = "quantidadeMaxima";
        fields[7] = "quantidadeMaximaCliente";
        fields[8] = "quantidadeMaximaUsuario";
        fields[9] = "quantidadeMaximaSupervisor";
        fields[10] = "quantidadeMaximaMultiplos";

        return fields;
    }

    /**
     * Each reference is written as a type tag plus a long id, and each quantity as a decimal, in
     * the order readOthers expects.
     */
    @SuppressWarnings({"unchecked"})
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        final CampBrindeProduto entity = (CampBrindeProduto) ipk;


        // A lazy entity already holds the campaign id, so the value is written without loading the
        // campaign.
        if (entity instanceof CampBrindeProdutoLazy) {
            writer.writeLong(CampanhaBrinde.class, ((CampBrindeProdutoLazy) entity).getIdCampanhaBrinde());
        } else {
            // A missing campaign is written as id 0. An entity with no campaign and a product with
            // id 7 writes campaign 0, then quantidadeDisponivel, then product 7.
            writer.writeLong(CampanhaBrinde.class, entity.getCampanhaBrinde() != null ? entity.getCampanhaBrinde().getIdCampanhaBrinde() : 0);
        }



        writer.writeBigDecimal(entity.getQuantidadeDisponivel());
        if (entity instanceof CampBrindeProdutoLazy) {
            writer.writeLong(Produto.class, ((CampBrindeProdutoLazy) entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
        }



        writer.writeBigDecimal(entity.getGrupoRegra());
        writer.writeBigDecimal(entity.getQuantidade());
        if (entity instanceof CampBrindeProdutoLazy) {
            writer.writeLong(Embalagem.class, ((CampBrindeProdutoLazy) entity).getIdEmbalagem());
        } else {
            writer.writeLong(Embalagem.class, entity.getEmbalagem() != null ? entity.getEmbalagem().getIdEmbalagem() : 0);
        }



        // The five maximum-quantity decimals end the record, in the same order readOthers reads
        // them.
        writer.writeBigDecimal(entity.getQuantidadeMaxima());
        writer.writeBigDecimal(entity.getQuantidadeMaximaCliente());
        writer.writeBigDecimal(entity.getQuantidadeMaximaUsuario());
        writer.writeBigDecimal(entity.getQuantidadeMaximaSupervisor());
        writer.writeBigDecimal(entity.getQuantidadeMaximaMultiplos());

    }

    public long getSignature() {
        return 4005373193L;
    }

    /**
     * No parent entity is declared, and getParentFieldIndex returns 0 to match.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
