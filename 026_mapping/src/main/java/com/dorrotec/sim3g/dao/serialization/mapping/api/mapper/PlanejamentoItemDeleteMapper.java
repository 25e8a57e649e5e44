/*
 * Converts PlanejamentoItemDelete records to and from a sequence of fourteen long ids, one per
 * referenced entity. createInstance or createLazyInstance first builds an object holding only its
 * primary key. readOthers then fills the fourteen references in a fixed order, and write emits
 * them in that same order, so the two methods must stay aligned field for field. On a lazy
 * instance each reference is kept as a raw id. On a full instance each reference is set from
 * reader.readObject on read and turned back into an id on write, with 0 written for a null
 * reference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemDelete;

/**
 * Mapper representation for Class PlanejamentoItemDelete
 *
 */
public class PlanejamentoItemDeleteMapper implements IMapper {



    //================================================================================================
    // Polymorphic value generation methods
    //================================================================================================

    public IPrimaryKey createInstance(long pk) {
        // Builds a full entity with only its primary key set; every reference stays unset until
        // readOthers fills it.
        IPrimaryKey ipk = new PlanejamentoItemDelete();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Builds the lazy variant, which readOthers recognizes through instanceof ILazy so that it
     * stores ids instead of objects. readOthers also casts this object to both
     * PlanejamentoItemDelete and PlanejamentoItemDeleteLazy, so the lazy class must be assignable
     * to both.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new PlanejamentoItemDeleteLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    //================================================================================================
    // Read methods
    //================================================================================================

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Consumes nothing from the reader and returns the given instance unchanged; all field
        // data is read in readOthers.
        PlanejamentoItemDelete entity = (PlanejamentoItemDelete)ipk;
        return entity;
    }

    /**
     * Reads exactly fourteen values, in the same order that write produces them. Any change to
     * this order, or an added or removed field, must be mirrored in write, getFields and
     * getIndexes, or every later value lands in the wrong field. A key that is not a
     * PlanejamentoItemDelete fails the cast with ClassCastException.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PlanejamentoItemDelete entity = (PlanejamentoItemDelete)ipk;

        // The lazy check is repeated for each field, so each branch consumes exactly one value: a
        // raw long for lazy instances, or a readObject call for the target class otherwise.
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setUnidadeFederativa(reader.readLong());
        } else {
            // The target class passed to readObject matches the class that write passes to
            // writeLong at the same position, so reading and writing agree on the type of each
            // slot.
            entity.setUnidadeFederativa((com.dorrotec.sim3g.entity.api.model.UnidadeFederativa)reader.readObject(com.dorrotec.sim3g.entity.api.model.UnidadeFederativa.class));
        }

        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setCidade(reader.readLong());
        } else {
            entity.setCidade((com.dorrotec.sim3g.entity.api.model.Cidade)reader.readObject(com.dorrotec.sim3g.entity.api.model.Cidade.class));
        }

        // localFilial and local (position eight) both use the Local class, so only their position
        // tells them apart; swapping these two blocks would silently exchange the values.
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((com.dorrotec.sim3g.entity.api.model.Local)reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
        }

        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario)reader.readObject(com.dorrotec.sim3g.entity.api.model.Usuario.class));
        }

        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setGrupoParceiro(reader.readLong());
        } else {
            entity.setGrupoParceiro((com.dorrotec.sim3g.entity.api.model.GrupoParceiro)reader.readObject(com.dorrotec.sim3g.entity.api.model.GrupoParceiro.class));
        }

        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((com.dorrotec.sim3g.entity.api.model.Parceiro)reader.readObject(com.dorrotec.sim3g.entity.api.model.Parceiro.class));
        }

        // parceiroFabricante is the seventh value and shares the Parceiro class with parceiro, the
        // sixth, so as with the two Local slots, order alone keeps them distinct.
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setParceiroFabricante(reader.readLong());
        } else {
            entity.setParceiroFabricante((com.dorrotec.sim3g.entity.api.model.Parceiro)reader.readObject(com.dorrotec.sim3g.entity.api.model.Parceiro.class));
        }

        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((com.dorrotec.sim3g.entity.api.model.Local)reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
        }

        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setGrupoProduto(reader.readLong());
        } else {
            entity.setGrupoProduto((com.dorrotec.sim3g.entity.api.model.GrupoProduto)reader.readObject(com.dorrotec.sim3g.entity.api.model.GrupoProduto.class));
        }

        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((com.dorrotec.sim3g.entity.api.model.Produto)reader.readObject(com.dorrotec.sim3g.entity.api.model.Produto.class));
        }

        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setRegiao(reader.readLong());
        } else {
            entity.setRegiao((com.dorrotec.sim3g.entity.api.model.Regiao)reader.readObject(com.dorrotec.sim3g.entity.api.model.Regiao.class));
        }

        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setCultura(reader.readLong());
        } else {
            // Cultura and Safra come from the agricola model subpackage, unlike the other
            // referenced types.
            entity.setCultura((com.dorrotec.sim3g.entity.api.model.agricola.Cultura)reader.readObject(com.dorrotec.sim3g.entity.api.model.agricola.Cultura.class));
        }

        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setSafra(reader.readLong());
        } else {
            entity.setSafra((com.dorrotec.sim3g.entity.api.model.agricola.Safra)reader.readObject(com.dorrotec.sim3g.entity.api.model.agricola.Safra.class));
        }

        if(ipk instanceof ILazy) {
            ((PlanejamentoItemDeleteLazy) entity).setPlanejamentoItem(reader.readLong());
        } else {
            // The fourteenth and final value read; the entity is complete only after this step.
            entity.setPlanejamentoItem((com.dorrotec.sim3g.entity.api.model.PlanejamentoItem)reader.readObject(com.dorrotec.sim3g.entity.api.model.PlanejamentoItem.class));
        }

        return entity;
    }

    /**
     * These names line up by position with the read and write order, so that the first name
     * matches the first value, and so on.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] {"unidadeFederativa","cidade","localFilial","usuario","grupoParceiro","parceiro","parceiroFabricante","local","grupoProduto","produto","regiao","cultura","safra","planejamentoItem"};
    }

    public String[] getIndexes() {
        // The same fourteen names as getFields, in the same order, so every reference field is
        // also listed as an index. A new array is built on each call, so a caller that changes the
        // returned array does not affect later calls.
        return new String[] {"unidadeFederativa","cidade","localFilial","usuario","grupoParceiro","parceiro","parceiroFabricante","local","grupoProduto","produto","regiao","cultura","safra","planejamentoItem"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // Written for a reference that is null on a full entity. For example, a full entity with
        // no Cidade writes 0 in the second slot. The lazy path writes whatever id it holds and
        // does not use this fallback.
        long defaultId = 0;
        PlanejamentoItemDelete entity = (PlanejamentoItemDelete)ipk;

        // Tests the concrete lazy class, whereas readOthers tests the ILazy interface. Each branch
        // writes exactly one long per field, matching the one value that readOthers consumes.
        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.UnidadeFederativa.class, ((PlanejamentoItemDeleteLazy)entity).getIdUnidadeFederativa());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.UnidadeFederativa.class, entity.getUnidadeFederativa()!=null?entity.getUnidadeFederativa().getIdUnidadeFederativa():defaultId);
        }

        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Cidade.class, ((PlanejamentoItemDeleteLazy)entity).getIdCidade());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Cidade.class, entity.getCidade()!=null?entity.getCidade().getIdCidade():defaultId);
        }

        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, ((PlanejamentoItemDeleteLazy)entity).getIdLocalFilial());
        } else {
            // localFilial is stored through Local's getIdLocal, the same accessor used for local
            // at position eight.
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, entity.getLocalFilial()!=null?entity.getLocalFilial().getIdLocal():defaultId);
        }

        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, ((PlanejamentoItemDeleteLazy)entity).getIdUsuario());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, entity.getUsuario()!=null?entity.getUsuario().getIdUsuario():defaultId);
        }

        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.GrupoParceiro.class, ((PlanejamentoItemDeleteLazy)entity).getIdGrupoParceiro());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.GrupoParceiro.class, entity.getGrupoParceiro()!=null?entity.getGrupoParceiro().getIdGrupoParceiro():defaultId);
        }

        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, ((PlanejamentoItemDeleteLazy)entity).getIdParceiro());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, entity.getParceiro()!=null?entity.getParceiro().getIdParceiro():defaultId);
        }

        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, ((PlanejamentoItemDeleteLazy)entity).getIdParceiroFabricante());
        } else {
            // parceiroFabricante takes its id from getIdParceiro on a Parceiro, the same accessor
            // used for parceiro just above.
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, entity.getParceiroFabricante()!=null?entity.getParceiroFabricante().getIdParceiro():defaultId);
        }

        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, ((PlanejamentoItemDeleteLazy)entity).getIdLocal());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, entity.getLocal()!=null?entity.getLocal().getIdLocal():defaultId);
        }

        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.GrupoProduto.class, ((PlanejamentoItemDeleteLazy)entity).getIdGrupoProduto());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.GrupoProduto.class, entity.getGrupoProduto()!=null?entity.getGrupoProduto().getIdGrupoProduto():defaultId);
        }

        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class, ((PlanejamentoItemDeleteLazy)entity).getIdProduto());
        } else {
            // Each non-lazy write calls the getter twice, once for the null test and once to take
            // the id; a null reference yields defaultId instead of a NullPointerException.
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Produto.class, entity.getProduto()!=null?entity.getProduto().getIdProduto():defaultId);
        }

        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Regiao.class, ((PlanejamentoItemDeleteLazy)entity).getIdRegiao());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Regiao.class, entity.getRegiao()!=null?entity.getRegiao().getIdRegiao():defaultId);
        }

        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.agricola.Cultura.class, ((PlanejamentoItemDeleteLazy)entity).getIdCultura());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.agricola.Cultura.class, entity.getCultura()!=null?entity.getCultura().getIdCultura():defaultId);
        }

        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.agricola.Safra.class, ((PlanejamentoItemDeleteLazy)entity).getIdSafra());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.agricola.Safra.class, entity.getSafra()!=null?entity.getSafra().getIdSafra():defaultId);
        }

        if(entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemDeleteLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.PlanejamentoItem.class, ((PlanejamentoItemDeleteLazy)entity).getIdPlanejamentoItem());
        } else {
            // The last of the fourteen writes, matching the final readOthers step for
            // planejamentoItem.
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.PlanejamentoItem.class, entity.getPlanejamentoItem()!=null?entity.getPlanejamentoItem().getIdPlanejamentoItem():defaultId);
        }

    }

    public long getSignature(){
        // Returns a fixed literal. The l suffix is required because 4162333957 is larger than the
        // int maximum of 2147483647.
        return 4162333957l;
    }

    public Class getParentEntity() {
        // Returns null, so no parent entity class is declared for this mapper.
        return null;
    }

    public int getParentFieldIndex() {
        // Returns 0 together with the null parent returned by getParentEntity.
        return 0;
    }




}
