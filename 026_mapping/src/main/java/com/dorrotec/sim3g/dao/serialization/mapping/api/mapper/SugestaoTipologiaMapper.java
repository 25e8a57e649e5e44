/*
 * Persists SugestaoTipologia, which pairs a SugestaoVenda with a Tipologia, as two ids. write
 * stores the SugestaoVenda id and then the Tipologia id. readOthers restores them in that order,
 * keeping raw ids on a lazy object or loading the referenced objects otherwise. read does nothing,
 * so callers get the references only through readOthers. The factory methods create plain or lazy
 * instances that carry only the key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoTipologiaLazy;
import com.dorrotec.sim3g.entity.api.model.SugestaoTipologia;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class SugestaoTipologiaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long idEntity) {
        IPrimaryKey  obj;
        // Returns a full SugestaoTipologia with only the key set; readOthers fills its references.
        obj = new SugestaoTipologia ();
        obj.setPK (idEntity);
        return obj;
    }
    
    @Override
    public ILazy createLazyInstance(long idEntity) {
        ILazy obj;
        // The lazy variant holds the related ids in place of the objects.
        obj = new SugestaoTipologiaLazy ();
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
        lstF = new String[] {"sugestaoVenda","tipologia"};
        return lstF;
    }

    @Override
    public String[] getIndexes() {
        String[] lstF;
        lstF = new String[] {"sugestaoVenda","tipologia"};
        return lstF;
    }

    @Override
    public long getSignature() {
        // 477122619 fits in an int, so the L suffix is optional here.
        return(477122619L);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader oReader, IPrimaryKey oObj) throws PersistenceException {
        SugestaoTipologia oTarget = (SugestaoTipologia) oObj;
        // A lazy target keeps the raw SugestaoVenda id from readLong; a full target gets the
        // object from readObject. This value is read first, as write emits it first.
        if (oObj instanceof ILazy)
        {
            ((SugestaoTipologiaLazy) oTarget).setSugestaoVenda(oReader.readLong());
        }
        else
        {
            oTarget.setSugestaoVenda((SugestaoVenda) oReader.readObject(SugestaoVenda.class));
        }
        // Tipologia is read second, matching its place in write.
        if (oObj instanceof ILazy)
        {
            ((SugestaoTipologiaLazy) oTarget).setTipologia(oReader.readLong());
        }
        else
        {
            oTarget.setTipologia((Tipologia) oReader.readObject(Tipologia.class));
        }
        return(oTarget);
    }

    @Override
    public IPrimaryKey read(IEntityReader oReader, IPrimaryKey oObj) throws PersistenceException {
        // Reads nothing; both reference fields are loaded in readOthers.
        SugestaoTipologia oTarget = (SugestaoTipologia) oObj;
        return(oTarget);
    }

    @Override
    public void write(IEntityWriter oWriter, IPrimaryKey oObj) throws PersistenceException {
        SugestaoTipologia oTarget = (SugestaoTipologia) oObj;
        // Lazy instances write the id they already hold; full instances take it from the linked
        // object.
        if (oTarget instanceof SugestaoTipologiaLazy)
        {
            oWriter.writeLong(SugestaoVenda.class, ((SugestaoTipologiaLazy) oTarget).getIdSugestaoVenda());
        }
        else
        {
            // A missing SugestaoVenda is written as 0, so the Tipologia id still lands in the
            // second position.
            oWriter.writeLong(SugestaoVenda.class, oTarget.getSugestaoVenda()==null ? 0 : oTarget.getSugestaoVenda().getIdSugestaoVenda());
        }
        if (oTarget instanceof SugestaoTipologiaLazy)
        {
            oWriter.writeLong(Tipologia.class, ((SugestaoTipologiaLazy) oTarget).getIdTipologia());
        }
        else
        {
            // A missing Tipologia is likewise written as 0.
            oWriter.writeLong(Tipologia.class, oTarget.getTipologia()==null ? 0 : oTarget.getTipologia().getIdTipologia());
        }
    }

}
