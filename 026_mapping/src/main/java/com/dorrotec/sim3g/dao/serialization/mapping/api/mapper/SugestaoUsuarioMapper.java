/*
 * Persists SugestaoUsuario, a link from a SugestaoVenda to a Usuario, as two ids. write stores the
 * SugestaoVenda id and then the Usuario id. read restores them in that order, keeping raw ids on a
 * lazy object or loading the referenced objects otherwise. readOthers reads nothing, since the
 * entity has no further fields. The factory methods create plain or lazy instances that carry only
 * the key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.SugestaoUsuario;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class SugestaoUsuarioMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long idEntity) {
        IPrimaryKey  obj;
        // Returns a full SugestaoUsuario with only its key set; read fills its references later.
        obj = new SugestaoUsuario ();
        obj.setPK (idEntity);
        return obj;
    }
    
    @Override
    public ILazy createLazyInstance(long idEntity) {
        ILazy obj;
        // The lazy variant keeps the related ids instead of the objects.
        obj = new SugestaoUsuarioLazy ();
        obj.setPK (idEntity);
        return obj;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return(0);
    }

    @Override
    public String[] getFields() throws PersistenceException {
        String[] lstF;
        // Both references are listed in the order write stores their ids.
        lstF = new String[] {"sugestaoVenda","usuario"};
        return lstF;
    }

    @Override
    public String[] getIndexes() {
        String[] lstF;
        lstF = new String[] {"sugestaoVenda","usuario"};
        return lstF;
    }

    @Override
    public long getSignature() {
        // 1589403122 fits in an int, so the L suffix is optional here.
        return(1589403122L);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader oReader, IPrimaryKey oObj) throws PersistenceException {
        // There are no fields besides the two references, so nothing is read here.
        SugestaoUsuario oTarget = (SugestaoUsuario) oObj;
        return(oTarget);
    }

    @Override
    public IPrimaryKey read(IEntityReader oReader, IPrimaryKey oObj) throws PersistenceException {
        SugestaoUsuario oTarget = (SugestaoUsuario) oObj;
        // A lazy target keeps the raw SugestaoVenda id from readLong; a full target gets the
        // object from readObject. This value is read first, matching write.
        if (oObj instanceof ILazy)
        {
            ((SugestaoUsuarioLazy) oTarget).setSugestaoVenda(oReader.readLong());
        }
        else
        {
            oTarget.setSugestaoVenda((SugestaoVenda) oReader.readObject(SugestaoVenda.class));
        }
        // Usuario is read second, as write stores it second.
        if (oObj instanceof ILazy)
        {
            ((SugestaoUsuarioLazy) oTarget).setUsuario(oReader.readLong());
        }
        else
        {
            oTarget.setUsuario((Usuario) oReader.readObject(Usuario.class));
        }
        return(oTarget);
    }

    @Override
    public void write(IEntityWriter oWriter, IPrimaryKey oObj) throws PersistenceException {
        SugestaoUsuario oTarget = (SugestaoUsuario) oObj;
        // Lazy instances write the id they already hold; full instances take it from the linked
        // object.
        if (oTarget instanceof SugestaoUsuarioLazy)
        {
            oWriter.writeLong(SugestaoVenda.class, ((SugestaoUsuarioLazy) oTarget).getIdSugestaoVenda());
        }
        else
        {
            // A missing SugestaoVenda is written as 0, so the Usuario id stays in second position.
            oWriter.writeLong(SugestaoVenda.class, oTarget.getSugestaoVenda()==null ? 0 : oTarget.getSugestaoVenda().getIdSugestaoVenda());
        }
        if (oTarget instanceof SugestaoUsuarioLazy)
        {
            oWriter.writeLong(Usuario.class, ((SugestaoUsuarioLazy) oTarget).getIdUsuario());
        }
        else
        {
            // A missing Usuario is likewise written as id 0.
            oWriter.writeLong(Usuario.class, oTarget.getUsuario()==null ? 0 : oTarget.getUsuario().getIdUsuario());
        }
    }

}
