/*
 * Converts CampBrindeRegra records to and from a stream of twelve values. The record holds seven
 * references (campaign, product, product group, superior product, partner, typology, packaging),
 * three decimals, a validation-type string and a long. write and readOthers walk the same
 * sequence, and getFields and getIndexes list the field names in that order. References travel as
 * long ids: a lazy instance from createLazyInstance stores each id as read, while a full instance
 * from createInstance receives the object returned by the reader. read consumes nothing from the
 * stream and only casts the instance.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampBrindeRegraLazy;
import com.dorrotec.sim3g.entity.api.model.CampBrindeRegra;
import com.dorrotec.sim3g.entity.api.model.CampanhaBrinde;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipologia;

public class CampBrindeRegraMapper implements IMapper {

    /**
     * Builds a full entity that holds only its key; readOthers fills in the remaining fields.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new CampBrindeRegra();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Builds the lazy form, on which readOthers sets the related ids directly instead of objects.
     */
    public ILazy createLazyInstance(long pk) {
        final ILazy iLazy = new CampBrindeRegraLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the instance without reading. A key object of another type fails the cast with
     * ClassCastException.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        final CampBrindeRegra entity = (CampBrindeRegra) ipk;
        return entity;
    }

    /**
     * Each step here pairs with the step at the same position in write. Inserting or removing one
     * shifts every later value, so a new field must be added at the same position in both methods
     * and in both name arrays.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        final CampBrindeRegra entity = (CampBrindeRegra) ipk;


        // A lazy instance takes the raw campaign id as a long; a full instance takes the
        // CampanhaBrinde returned by the reader.
        if (ipk instanceof ILazy) {
            ((CampBrindeRegraLazy) entity).setCampanhaBrinde(reader.readLong());
        } else {
            entity.setCampanhaBrinde((CampanhaBrinde) reader.readObject(CampanhaBrinde.class));
        }



        if (ipk instanceof ILazy) {
            ((CampBrindeRegraLazy) entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }



        if (ipk instanceof ILazy) {
            ((CampBrindeRegraLazy) entity).setGrupoProduto(reader.readLong());
        } else {
            entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
        }



        // The superior product is read with the Produto type, just like the plain product four
        // steps earlier. Only its position in the stream tells the two apart.
        if (ipk instanceof ILazy) {
            ((CampBrindeRegraLazy) entity).setProdutoSuperior(reader.readLong());
        } else {
            entity.setProdutoSuperior((Produto) reader.readObject(Produto.class));
        }



        if (ipk instanceof ILazy) {
            ((CampBrindeRegraLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }



        if (ipk instanceof ILazy) {
            ((CampBrindeRegraLazy) entity).setProdutoTipologia(reader.readLong());
        } else {
            entity.setProdutoTipologia((ProdutoTipologia) reader.readObject(ProdutoTipologia.class));
        }



        // The three decimals and the validation string sit between the typology and the packaging,
        // not after the references.
        entity.setGrupoRegra(reader.readBigDecimal(true));


        entity.setSglTipoValidacao(reader.readString());


        entity.setValorMinimo(reader.readBigDecimal(true));


        entity.setValorMaximo(reader.readBigDecimal(true));


        // Packaging is the only reference that comes after the value fields. Its slot is the
        // eleventh value, matching index 10 in getFields.
        if (ipk instanceof ILazy) {
            ((CampBrindeRegraLazy) entity).setEmbalagem(reader.readLong());
        } else {
            entity.setEmbalagem((Embalagem) reader.readObject(Embalagem.class));
        }



        // The last value is a long written without a type tag, which makes it a plain number and
        // not a reference id.
        entity.setQuantMinRegraGrupo(reader.readLong(false));


        return entity;
    }

    /**
     * Names follow the stream order of write and readOthers, twelve in all, from campanhaBrinde at
     * index 0 to quantMinRegraGrupo at index 11.
     */
    public String[] getFields() throws PersistenceException {
        String[] fields;

        fields = new String[12];

        fields[0] = "campanhaBrinde";

        fields[1] = "produto";

        fields[2] = "grupoProduto";

        fields[3] = "produtoSuperior";

        fields[4] = "parceiro";

        fields[5] = "produtoTipologia";

        fields[6] = "grupoRegra";

        fields[7] = "sglTipoValidacao";

        fields[8] = "valorMinimo";

        fields[9] = "valorMaximo";

        fields[10] = "embalagem";

        fields[11] = "quantMinRegraGrupo";
        return fields;
    }

    /**
     * Returns the same twelve names in the same order as getFields.
     */
    public String[] getIndexes() {
        final String[] fields = new String[12];

        fields[0] = "campanhaBrinde";
        fields[1] = "produto";
        fields[2] = "grupoProduto";
        fields[3] = "produtoSuperior";
        fields[4] = "parceiro";
        fields[5] = "produtoTipologia";
        fields[6] = "grupoRegra";
        fields[7] = "sglTipoValidacao";
        fields[8] = "valorMinimo";
        fields[9] = "valorMaximo";
        fields[10] = "embalagem";
        fields[11] = "quantMinRegraGrupo";

        return fields;
    }

    /**
     * Writes the seven references as tagged long ids and the other fields as decimals, a string
     * and a long, in the order readOthers expects.
     */
    @SuppressWarnings({"unchecked"})
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        final CampBrindeRegra entity = (CampBrindeRegra) ipk;


        if (entity instanceof CampBrindeRegraLazy) {
            writer.writeLong(CampanhaBrinde.class, ((CampBrindeRegraLazy) entity).getIdCampanhaBrinde());
        } else {
            // A full entity with no campaign writes id 0 in its place, so the stream still has a
            // value in that slot.
            writer.writeLong(CampanhaBrinde.class, entity.getCampanhaBrinde() != null ? entity.getCampanhaBrinde().getIdCampanhaBrinde() : 0);
        }



        if (entity instanceof CampBrindeRegraLazy) {
            writer.writeLong(Produto.class, ((CampBrindeRegraLazy) entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
        }



        if (entity instanceof CampBrindeRegraLazy) {
            writer.writeLong(GrupoProduto.class, ((CampBrindeRegraLazy) entity).getIdGrupoProduto());
        } else {
            writer.writeLong(GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0);
        }



        // The superior product is written under the Produto tag, the same tag as the plain
        // product; the value comes from getIdProduto on the referenced product.
        if (entity instanceof CampBrindeRegraLazy) {
            writer.writeLong(Produto.class, ((CampBrindeRegraLazy) entity).getIdProdutoSuperior());
        } else {
            // If both products are absent, two consecutive 0 ids are written under the same
            // Produto tag.
            writer.writeLong(Produto.class, entity.getProdutoSuperior() != null ? entity.getProdutoSuperior().getIdProduto() : 0);
        }



        if (entity instanceof CampBrindeRegraLazy) {
            writer.writeLong(Parceiro.class, ((CampBrindeRegraLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
        }



        if (entity instanceof CampBrindeRegraLazy) {
            writer.writeLong(ProdutoTipologia.class, ((CampBrindeRegraLazy) entity).getIdProdutoTipologia());
        } else {
            writer.writeLong(ProdutoTipologia.class, entity.getProdutoTipologia() != null ? entity.getProdutoTipologia().getIdProdutoTipologia() : 0);
        }



        // The rule group, validation string and value bounds follow in this exact order;
        // valorMinimo must come before valorMaximo to match readOthers.
        writer.writeBigDecimal(entity.getGrupoRegra());
        writer.writeString(entity.getSglTipoValidacao());
        writer.writeBigDecimal(entity.getValorMinimo());
        writer.writeBigDecimal(entity.getValorMaximo());
        if (entity instanceof CampBrindeRegraLazy) {
            writer.writeLong(Embalagem.class, ((CampBrindeRegraLazy) entity).getIdEmbalagem());
        } else {
            writer.writeLong(Embalagem.class, entity.getEmbalagem() != null ? entity.getEmbalagem().getIdEmbalagem() : 0);
        }



        // The closing long for the minimum per rule group pairs with the untagged readLong(false)
        // in readOthers.
        writer.writeLong(entity.getQuantMinRegraGrupo());

    }

    public long getSignature() {
        return 1675741727L;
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
