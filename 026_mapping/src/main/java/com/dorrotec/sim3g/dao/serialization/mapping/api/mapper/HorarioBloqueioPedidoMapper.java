/*
 * Maps a HorarioBloqueioPedido entity to and from the persistence record stream. read consumes
 * nothing, so readOthers takes every field in the order that write emits them and getFields lists
 * them: horaInicio, horaFim, the PerfilAcesso reference and idnAtivo. The PerfilAcesso reference
 * is stored as a long id, with 0 when absent. It comes back as a raw id on the lazy instance or as
 * a full object on the plain one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.HorarioBloqueioPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.HorarioBloqueioPedido;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class HorarioBloqueioPedidoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new HorarioBloqueioPedido();
        ipk.setPK(pk);
        return ipk;
    }
    
    @Override
    public ILazy createLazyInstance(long pk){
       ILazy ilazy = new HorarioBloqueioPedidoLazy();
       ilazy.setPK(pk);
       return ilazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // No field is read here; the whole record is left to readOthers, which therefore starts at
        // the first field.
        HorarioBloqueioPedido entity = (HorarioBloqueioPedido)ipk;
        
        return entity;
    }
    
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        HorarioBloqueioPedido entity = (HorarioBloqueioPedido)ipk;
        entity.setHoraInicio(reader.readString());
        entity.setHoraFim(reader.readString());
        // Lazy instances keep the raw PerfilAcesso id; plain ones get the related object from the
        // reader.
        if(ipk instanceof ILazy){
            ((HorarioBloqueioPedidoLazy)entity).setPerfilAcesso(reader.readLong());
        }else{
            entity.setPerfilAcesso((PerfilAcesso)reader.readObject(PerfilAcesso.class));
        }
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"horaInicio", "horaFim", "perfilAcesso", "idnAtivo"};
    }
    
    @Override
    public String[] getIndexes() {
        // Identical to getFields, so every field, including the perfilAcesso reference, is
        // indexed.
        return new String[] {"horaInicio", "horaFim", "perfilAcesso", "idnAtivo"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        HorarioBloqueioPedido entity = (HorarioBloqueioPedido)ipk;
        writer.writeString(entity.getHoraInicio());
        writer.writeString(entity.getHoraFim());
        // A plain entity without a PerfilAcesso writes 0L; a lazy one writes its held id even if
        // no related object was ever loaded.
        if(entity instanceof HorarioBloqueioPedidoLazy){
            writer.writeLong(PerfilAcesso.class,((HorarioBloqueioPedidoLazy)entity).getIdPerfilAcesso());
        }else{ 
            writer.writeLong(PerfilAcesso.class,entity.getPerfilAcesso()!=null?entity.getPerfilAcesso().getIdPerfilAcesso():0L);
        }
        writer.writeByte(entity.getIdnAtivo());
    }

    @Override
    public long getSignature() {
        return 376156165L;
    }

    /**
     * No parent entity is declared; index 0 goes with the null parent.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
