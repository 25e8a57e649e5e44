/*
 * Converts ANSHorarioLaboral entities, which link an AcordoNivelServico to a HorarioLaboral, to
 * and from the entity store through the IMapper contract. The entity stores no values ahead of its
 * references, so read returns it untouched, and readOthers restores both references in the order
 * write stored them. Each reference is kept as a long id. A lazy instance holds only the id, while
 * a full instance gets the referenced object from reader.readObject. getFields and getIndexes list
 * the two references in that same stored order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ANSHorarioLaboralLazy;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;

public class ANSHorarioLaboralMapper implements IMapper {
    public  IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ANSHorarioLaboral();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy variant whose setters take raw ids. readOthers casts it to ANSHorarioLaboralLazy and
     * read casts it to ANSHorarioLaboral, so it has to be both types.
     */
    public  ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ANSHorarioLaboralLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Nothing is stored ahead of the references, so this consumes no input and returns the
     * instance unchanged.
     */
    public  IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
        ANSHorarioLaboral entity = (ANSHorarioLaboral)ipk;
        return  entity;
    }

    public  IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
        ANSHorarioLaboral entity = (ANSHorarioLaboral)ipk;
        if (ipk instanceof ILazy)
            ((ANSHorarioLaboralLazy)entity).setAcordoNivelServico(reader.readLong());
        else
            entity.setAcordoNivelServico((AcordoNivelServico)reader.readObject(AcordoNivelServico.class));
        if (ipk instanceof ILazy)
            ((ANSHorarioLaboralLazy)entity).setHorarioLaboral(reader.readLong());
        else
            entity.setHorarioLaboral((HorarioLaboral)reader.readObject(HorarioLaboral.class));
        return entity;
    }

    public  String[] getFields() throws PersistenceException  {
        return new String[] {"acordoNivelServico","horarioLaboral"};
    }

    public  String[] getIndexes() {
        return new String[] {"acordoNivelServico","horarioLaboral"};
    }

    public  void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException  {
        ANSHorarioLaboral entity = (ANSHorarioLaboral)ipk;
        // A null reference on a full instance is written as id 0. For example, an entity with no
        // HorarioLaboral stores 0 in the second slot.
        if  (entity instanceof ANSHorarioLaboralLazy)
            writer.writeLong(AcordoNivelServico.class, ((ANSHorarioLaboralLazy)entity).getIdAcordoNivelServico());
        else
            writer.writeLong(AcordoNivelServico.class, (entity.getAcordoNivelServico() != null ? entity.getAcordoNivelServico().getIdAcordoNivelServico() : 0));
        if  (entity instanceof ANSHorarioLaboralLazy)
            writer.writeLong(HorarioLaboral.class, ((ANSHorarioLaboralLazy)entity).getIdHorarioLaboral());
        else
            writer.writeLong(HorarioLaboral.class, (entity.getHorarioLaboral() != null ? entity.getHorarioLaboral().getIdHorarioLaboral() : 0));
    }

    public  long getSignature() {
        return 2070149645L;
    }

    /**
     * Declares no parent entity, while getParentFieldIndex still returns 0.
     */
    public Class getParentEntity() {
        return (null);
    }

    public int getParentFieldIndex() {
        return (0);
    }

}
