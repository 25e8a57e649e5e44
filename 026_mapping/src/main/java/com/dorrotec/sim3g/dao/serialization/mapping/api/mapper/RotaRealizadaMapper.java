/*
 * Maps RotaRealizada entities to and from the persistence reader and writer, field by field in a
 * fixed order. read consumes nothing, so readOthers reads every stored value in exactly the
 * sequence that write emits them, and getFields lists the names in that same sequence. Each
 * reference to another entity takes one of two shapes. On a lazy instance only the raw id is read
 * or written, while on a full instance the reader resolves the object and the writer stores its
 * id, or 0 when the reference is null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RotaRealizadaLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.sim3g.entity.api.model.RotaRealizadaImagem;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;

public class RotaRealizadaMapper implements IMapper {

    /**
     * Builds an empty full entity that carries only the given primary key; its other fields stay
     * unset until the read methods fill them.
     */
    public com.dorrotec.entity.api.IPrimaryKey createInstance(long pk) {
        
        com.dorrotec.entity.api.IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.RotaRealizada();
        ipk.setPK(pk);
        return ipk;
    
    }

    /**
     * Builds the lazy counterpart, which holds ids rather than resolved related objects, so
     * readOthers and write take their id branches for it.
     */
    public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
        
        com.dorrotec.persistence.api.lazy.ILazy iLazy = new RotaRealizadaLazy();
        iLazy.setPK(pk);
        return iLazy;
            
    }

    /**
     * Returns the entity untouched and consumes no stored values, so the first field, data, is
     * read by readOthers instead.
     */
    public com.dorrotec.entity.api.IPrimaryKey read(IEntityReader reader, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
    
        final RotaRealizada entity = (RotaRealizada)ipk;
        
        return entity;
        
    }

    /**
     * Reads in exactly the order that write uses; changing or reordering any line here without the
     * same change in write misaligns every value after it.
     */
    public com.dorrotec.entity.api.IPrimaryKey readOthers(IEntityReader reader, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
    
        final RotaRealizada entity = (RotaRealizada)ipk;
        
        entity.setData(reader.readDate());
        entity.setHora(reader.readString());
        
        // A lazy instance receives only the stored long id. The cast also requires it to be a
        // RotaRealizadaLazy, such as one from createLazyInstance, or it throws ClassCastException.
        // The same choice repeats for local, rota, atendimento and parceiro.
        if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy)
            
            ((RotaRealizadaLazy)entity).setTipoJustificativa(reader.readLong());
                        
        else
        
            entity.setTipoJustificativa((TipoJustificativa)reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoJustificativa.class));
        
        entity.setObservacao(reader.readString());
        
        if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy)
            
            ((RotaRealizadaLazy)entity).setLocal(reader.readLong());
                        
        else
        
            entity.setLocal((Local)reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
        
        if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy)
            
            ((RotaRealizadaLazy)entity).setRota(reader.readLong());
                        
        else
        
            entity.setRota((Rota)reader.readObject(com.dorrotec.sim3g.entity.api.model.Rota.class));
        
        if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy)
            
            ((RotaRealizadaLazy)entity).setAtendimento(reader.readLong());
                        
        else
        
            entity.setAtendimento((Atendimento)reader.readObject(com.dorrotec.sim3g.entity.api.model.Atendimento.class));
        
        if(ipk instanceof com.dorrotec.persistence.api.lazy.ILazy)
            
            ((RotaRealizadaLazy)entity).setParceiro(reader.readLong());
                        
        else
        
            entity.setParceiro((Parceiro)reader.readObject(com.dorrotec.sim3g.entity.api.model.Parceiro.class));
        
        entity.setOrdemPrevista(reader.readLong());
        entity.setOrdemRealizada(reader.readLong());
        entity.setIdnEraPlanejado(reader.readByte());
        entity.setIdnVendaRealizada(reader.readByte());
        // Reads the image list using the owning key ipk and the name "rotaRealizada", which is the
        // same pair that write passes to writeOneToManyList.
        entity.setRotaRealizadaImagemList(reader.<RotaRealizadaImagem>readOneToManyList(ipk,com.dorrotec.sim3g.entity.api.model.RotaRealizadaImagem.class,"rotaRealizada"));
        entity.setDia(reader.readString());
        // semana is the only value read with readLong(false); write still stores it with a plain
        // writeLong.
        entity.setSemana(reader.readLong(false));
        entity.setDataFixa(reader.readDate());
        entity.setIdnProcessado(reader.readByte());
        
        return entity;
        
    }

    /**
     * Follows the read and write order from data through idnProcessado, for 17 entries in all.
     */
    public String[] getFields() throws PersistenceException {
    
        return new String[] {
            "data",
            "hora",
            "tipoJustificativa",
            "observacao",
            "local",
            "rota",
            "atendimento",
            "parceiro",
            "ordemPrevista",
            "ordemRealizada",
            "idnEraPlanejado",
            "idnVendaRealizada",
            "rotaRealizadaImagemList",
            "dia",
            "semana",
            "dataFixa",
            "idnProcessado"
        };
                
    }

    /**
     * Holds the same names as getFields except rotaRealizadaImagemList, giving 16 entries; the
     * collection is the only field left out.
     */
    public String[] getIndexes() {
    
        return new String[] {
            "data",
            "hora",
            "tipoJustificativa",
            "observacao",
            "local",
            "rota",
            "atendimento",
            "parceiro",
            "ordemPrevista",
            "ordemRealizada",
            "idnEraPlanejado",
            "idnVendaRealizada",
            "dia",
            "semana",
            "dataFixa",
            "idnProcessado"
        };
                
    }

    /**
     * Emits values in the order that readOthers consumes them.
     */
    public void write(IEntityWriter writer, com.dorrotec.entity.api.IPrimaryKey ipk) throws PersistenceException {
            
        final RotaRealizada entity = (RotaRealizada)ipk;
        
        writer.writeDate(entity.getData());
        writer.writeString(entity.getHora());
        
        // The lazy branch writes the id it already holds, and the full branch writes the related
        // entity's id. A null reference becomes 0, so an unset tipoJustificativa is stored as 0.
        // The same pattern covers local, rota, atendimento and parceiro.
        if(entity instanceof RotaRealizadaLazy)
        
            writer.writeLong(TipoJustificativa.class, ((RotaRealizadaLazy)entity).getIdTipoJustificativa());
        
        else
        
            writer.writeLong(TipoJustificativa.class, entity.getTipoJustificativa() != null ? entity.getTipoJustificativa().getIdTipoJustificativa() : 0 );
    
        writer.writeString(entity.getObservacao());
        
        if(entity instanceof RotaRealizadaLazy)
        
            writer.writeLong(Local.class, ((RotaRealizadaLazy)entity).getIdLocal());
        
        else
        
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0 );
    
        if(entity instanceof RotaRealizadaLazy)
        
            writer.writeLong(Rota.class, ((RotaRealizadaLazy)entity).getIdRota());
        
        else
        
            writer.writeLong(Rota.class, entity.getRota() != null ? entity.getRota().getIdRota() : 0 );
    
        if(entity instanceof RotaRealizadaLazy)
        
            writer.writeLong(Atendimento.class, ((RotaRealizadaLazy)entity).getIdAtendimento());
        
        else
        
            writer.writeLong(Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0 );
    
        if(entity instanceof RotaRealizadaLazy)
        
            writer.writeLong(Parceiro.class, ((RotaRealizadaLazy)entity).getIdParceiro());
        
        else
        
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0 );
    
        writer.writeLong(entity.getOrdemPrevista());
        writer.writeLong(entity.getOrdemRealizada());
        writer.writeByte(entity.getIdnEraPlanejado());
        writer.writeByte(entity.getIdnVendaRealizada());
        // Passes ipk as the owner and "rotaRealizada" as the link name, matching the read side.
        writer.writeOneToManyList(ipk, entity.getRotaRealizadaImagemList(), RotaRealizadaImagem.class, "rotaRealizada");
        writer.writeString(entity.getDia());
        writer.writeLong(entity.getSemana());
        writer.writeDate(entity.getDataFixa());
        writer.writeByte(entity.getIdnProcessado());
        
    }

    /**
     * Returns a fixed constant that differs from the signatures of the other mappers in this
     * package.
     */
    public long getSignature() {
    
        return 1045440503L;
    
    }

    /**
     * Returns null with field index 0, unlike RotaUsuarioMapper, which names Rota as its parent.
     */
    public Class getParentEntity() {
    
        return null;
    
    }

    public int getParentFieldIndex() {
    
        return 0;
    
    }
 
}
