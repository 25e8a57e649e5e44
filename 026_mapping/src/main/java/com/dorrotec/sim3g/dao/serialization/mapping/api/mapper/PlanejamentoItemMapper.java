/*
 * Converts PlanejamentoItem entities to and from the persistence storage format through
 * IEntityReader and IEntityWriter. The write method emits one fixed sequence: the superior
 * hierarchy list, then fifteen reference ids as longs, then two more one-to-many lists. Together,
 * read and readOthers consume that same sequence, split after the first list. Each reference is
 * either held as a raw id on the PlanejamentoItemLazy variant or resolved to a full object on the
 * eager entity. The name arrays from getFields and getIndexes follow the same field order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PlanItemHierarquia;
import com.dorrotec.sim3g.entity.api.model.Planejamento;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupamento;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItem;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemDelete;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

/**
 * Stateless mapper, so one instance can serve any number of entities; all per-entity data lives in
 * the IPrimaryKey passed to each call.
 */
public class PlanejamentoItemMapper implements IMapper {
    
    /**
     * Builds an empty eager entity carrying only its primary key; every reference and list stays
     * unset until read and readOthers fill them.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new PlanejamentoItem();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Builds the lazy variant, whose references are later stored as bare ids rather than loaded
     * objects, again with only the key set.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new PlanejamentoItemLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    
    /**
     * Fills only the superior hierarchy list, loading the PlanItemHierarquia rows whose
     * "planItemSup" field points at this item; every other field is left for readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // The cast requires a PlanejamentoItem or its lazy subclass; any other IPrimaryKey throws
        // ClassCastException here.
        PlanejamentoItem entity = (PlanejamentoItem)ipk;
        entity.setPlanItemSuperiorList(reader.readOneToManyList(ipk, PlanItemHierarquia.class, "planItemSup"));
        return entity;
    }
    
    /**
     * Reads the fifteen references in exactly the order write emits them, then the two remaining
     * lists; reordering any block shifts every later value into the wrong field.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PlanejamentoItem entity = (PlanejamentoItem)ipk;
        // Each block branches the same way: a lazy entity takes the raw id from readLong, while an
        // eager one gets a resolved object from readObject, so both paths must consume the same
        // stored slot.
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setUnidadeFederativa(reader.readLong());
        } else {
            entity.setUnidadeFederativa((UnidadeFederativa)reader.readObject(UnidadeFederativa.class));
        }
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setCidade(reader.readLong());
        } else {
            entity.setCidade((Cidade)reader.readObject(Cidade.class));
        }
        // localFilial and local (further down) are both Local, so only their position in the
        // sequence tells them apart.
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((Local)reader.readObject(Local.class));
        }
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario)reader.readObject(Usuario.class));
        }
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setGrupoParceiro(reader.readLong());
        } else {
            entity.setGrupoParceiro((GrupoParceiro)reader.readObject(GrupoParceiro.class));
        }
        // parceiro here and parceiroFabricante below are both Parceiro values, distinguished only
        // by order.
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
        }
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local)reader.readObject(Local.class));
        }
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setGrupoProduto(reader.readLong());
        } else {
            entity.setGrupoProduto((GrupoProduto)reader.readObject(GrupoProduto.class));
        }
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto)reader.readObject(Produto.class));
        }
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setRegiao(reader.readLong());
        } else {
            entity.setRegiao((Regiao)reader.readObject(Regiao.class));
        }
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setParceiroFabricante(reader.readLong());
        } else {
            entity.setParceiroFabricante((Parceiro)reader.readObject(Parceiro.class));
        }
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setCultura(reader.readLong());
        } else {
            entity.setCultura((Cultura)reader.readObject(Cultura.class));
        }
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setSafra(reader.readLong());
        } else {
            entity.setSafra((Safra)reader.readObject(Safra.class));
        }
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setPlanejamento(reader.readLong());
        } else {
            entity.setPlanejamento((Planejamento)reader.readObject(Planejamento.class));
        }
        if(ipk instanceof ILazy) {
            ((PlanejamentoItemLazy)entity).setPlanejamentoAgrupamento(reader.readLong());
        } else {
            entity.setPlanejamentoAgrupamento((PlanejamentoAgrupamento)reader.readObject(PlanejamentoAgrupamento.class));
        }
        
        // Both lists are loaded through the "planejamentoItem" back-reference on the child rows,
        // unlike the superior list read earlier through "planItemSup".
        entity.setPlanejamentoItemDeleteList(reader.readOneToManyList(ipk, PlanejamentoItemDelete.class, "planejamentoItem"));
        entity.setPlanItemHierarquiaList(reader.readOneToManyList(ipk, PlanItemHierarquia.class, "planejamentoItem"));
        
        return entity;
    }
    
    /**
     * The eighteen names are the superior list, the fifteen references, and the two trailing
     * lists, in the same order that read, readOthers and write process them.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{
            "planItemSuperiorList"
            , "unidadeFederativa"
            , "cidade"
            , "localFilial"
            , "usuario"
            , "grupoParceiro"
            , "parceiro"
            , "local"
            , "grupoProduto"
            , "produto"
            , "regiao"
            , "parceiroFabricante"
            , "cultura"
            , "safra"
            , "planejamento"
            , "planejamentoAgrupamento"
            , "planejamentoItemDeleteList"
            , "planItemHierarquiaList"
        };
    }
    
    /**
     * Lists the fifteen single-valued references only; the three one-to-many list fields are not
     * included among the indexes.
     */
    public String[] getIndexes() {
        return new String[]{
            "unidadeFederativa"
            , "cidade"
            , "localFilial"
            , "usuario"
            , "grupoParceiro"
            , "parceiro"
            , "local"
            , "grupoProduto"
            , "produto"
            , "regiao"
            , "parceiroFabricante"
            , "cultura"
            , "safra"
            , "planejamento"
            , "planejamentoAgrupamento"
        };
    }
    
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // Written in place of an id when an eager entity has a null reference, so a missing
        // reference is stored as 0; for example, a null Cidade writes 0 under Cidade.class.
        long defaultId = 0;
        PlanejamentoItem entity = (PlanejamentoItem)ipk;
        // The superior list goes first, matching read, which consumes it before readOthers reads
        // the ids.
        writer.writeOneToManyList(ipk, entity.getPlanItemSuperiorList(), PlanItemHierarquia.class, "planItemSup");
        // A lazy entity already holds the id, so it is written directly without loading the
        // referenced object.
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(UnidadeFederativa.class, ((PlanejamentoItemLazy)entity).getIdUnidadeFederativa());
        } else {
            writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFederativa() != null ? entity.getUnidadeFederativa().getIdUnidadeFederativa() : defaultId);
        }
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(Cidade.class, ((PlanejamentoItemLazy)entity).getIdCidade());
        } else {
            writer.writeLong(Cidade.class, entity.getCidade() != null ? entity.getCidade().getIdCidade() : defaultId);
        }
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(Local.class, ((PlanejamentoItemLazy)entity).getIdLocalFilial());
        } else {
            // localFilial is written under Local.class with getIdLocal, the same key type and
            // getter used for local below.
            writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : defaultId);
        }
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(Usuario.class, ((PlanejamentoItemLazy)entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : defaultId);
        }
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(GrupoParceiro.class, ((PlanejamentoItemLazy)entity).getIdGrupoParceiro());
        } else {
            writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : defaultId);
        }
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(Parceiro.class, ((PlanejamentoItemLazy)entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : defaultId);
        }
        // Second Local slot; it must stay after usuario, grupoParceiro and parceiro to line up
        // with readOthers.
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(Local.class, ((PlanejamentoItemLazy)entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : defaultId);
        }
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(GrupoProduto.class, ((PlanejamentoItemLazy)entity).getIdGrupoProduto());
        } else {
            writer.writeLong(GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : defaultId);
        }
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(Produto.class, ((PlanejamentoItemLazy)entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : defaultId);
        }
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(Regiao.class, ((PlanejamentoItemLazy)entity).getIdRegiao());
        } else {
            writer.writeLong(Regiao.class, entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : defaultId);
        }
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(Parceiro.class, ((PlanejamentoItemLazy)entity).getIdParceiroFabricante());
        } else {
            // The fabricante reference is stored as a Parceiro id, the same as parceiro above, and
            // its position separates the two.
            writer.writeLong(Parceiro.class, entity.getParceiroFabricante() != null ? entity.getParceiroFabricante().getIdParceiro() : defaultId);
        }
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(Cultura.class, ((PlanejamentoItemLazy)entity).getIdCultura());
        } else {
            writer.writeLong(Cultura.class, entity.getCultura() != null ? entity.getCultura().getIdCultura() : defaultId);
        }
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(Safra.class, ((PlanejamentoItemLazy)entity).getIdSafra());
        } else {
            writer.writeLong(Safra.class, entity.getSafra() != null ? entity.getSafra().getIdSafra() : defaultId);
        }
        // The planejamento and planejamentoAgrupamento ids close the run of fifteen longs, in the
        // same order readOthers reads them.
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(Planejamento.class, ((PlanejamentoItemLazy)entity).getIdPlanejamento());
        } else {
            writer.writeLong(Planejamento.class, entity.getPlanejamento() != null ? entity.getPlanejamento().getIdPlanejamento() : defaultId);
        }
        if(entity instanceof PlanejamentoItemLazy) {
            writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoItemLazy)entity).getIdPlanejamentoAgrupamento());
        } else {
            writer.writeLong(PlanejamentoAgrupamento.class, entity.getPlanejamentoAgrupamento() != null ? entity.getPlanejamentoAgrupamento().getIdPlanejamentoAgrupamento() : defaultId);
        }
        // Both child lists are written last, in the order readOthers reads them back, each tied to
        // this item through the "planejamentoItem" field.
        writer.writeOneToManyList(ipk, entity.getPlanejamentoItemDeleteList(), PlanejamentoItemDelete.class, "planejamentoItem");
        writer.writeOneToManyList(ipk, entity.getPlanItemHierarquiaList(), PlanItemHierarquia.class, "planejamentoItem");
    }
    
    /**
     * Returns a constant that depends neither on the entity nor on the field lists.
     */
    public long getSignature() {
        return 2593453225L;
    }
    
    /**
     * Returns null, so this mapping declares no parent entity class.
     */
    public Class getParentEntity() {
        return null;
    }
    
    /**
     * Returns 0 together with the null parent entity above.
     */
    public int getParentFieldIndex() {
        return 0;
    }
    
}
