/*
 * Persists SugestaoUnidadeFederativa, a link from a SugestaoVenda to a UnidadeFederativa, as two
 * ids. write stores the SugestaoVenda id and then the UnidadeFederativa id. read restores them in
 * the same order, as raw ids on a lazy object or as objects loaded by the reader otherwise.
 * readOthers reads nothing, since the entity has no other fields. The factory methods create plain
 * or lazy instances that carry only the key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoUnidadeFederativaLazy;
import com.dorrotec.sim3g.entity.api.model.SugestaoUnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class SugestaoUnidadeFederativaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long idEntity) {
        IPrimaryKey  obj;
        // Returns a full SugestaoUnidadeFederativa with only its key set; read later fills both
        // references.
        obj = new SugestaoUnidadeFederativa ();
        obj.setPK (idEntity);
        return obj;
    }
    
    @Override
    public ILazy createLazyInstance(long idEntity) {
        ILazy obj;
        // The lazy variant stores the related ids instead of the related objects.
        obj = new SugestaoUnidadeFederativaLazy ();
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
        // Both references are listed in the order in which write stores their ids.
        lstF = new String[] {"sugestaoVenda","unidadeFederativa"};
        return lstF;
    }

    @Override
    public String[] getIndexes() {
        String[] lstF;
        lstF = new String[] {"sugestaoVenda","unidadeFederativa"};
        return lstF;
    }

    @Override
    public long getSignature() {
        // 2943547266 is larger than Integer.MAX_VALUE, so the L suffix is needed for the literal
        // to compile.
        return(2943547266L);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader oReader, IPrimaryKey oObj) throws PersistenceException {
        // There are no fields besides the two references, so nothing is read here.
        SugestaoUnidadeFederativa oTarget = (SugestaoUnidadeFederativa) oObj;
        return(oTarget);
    }

    @Override
    public IPrimaryKey read(IEntityReader oReader, IPrimaryKey oObj) throws PersistenceException {
        SugestaoUnidadeFederativa oTarget = (SugestaoUnidadeFederativa) oObj;
        // A lazy target keeps only the SugestaoVenda id from readLong, while a full target gets
        // the object from readObject. The value comes first in both cases, matching write.
        if (oObj instanceof ILazy)
        {
            ((SugestaoUnidadeFederativaLazy) oTarget).setSugestaoVenda(oReader.readLong());
        }
        else
        {
            oTarget.setSugestaoVenda((SugestaoVenda) oReader.readObject(SugestaoVenda.class));
        }
        // UnidadeFederativa is read second, in the place write gives it.
        if (oObj instanceof ILazy)
        {
            ((SugestaoUnidadeFederativaLazy) oTarget).setUnidadeFederativa(oReader.readLong());
        }
        else
        {
            oTarget.setUnidadeFederativa((UnidadeFederativa) oReader.readObject(UnidadeFederativa.class));
        }
        return(oTarget);
    }

    @Override
    public void write(IEntityWriter oWriter, IPrimaryKey oObj) throws PersistenceException {
        SugestaoUnidadeFederativa oTarget = (SugestaoUnidadeFederativa) oObj;
        // Lazy instances write the stored id directly; full instances take it from the linked
        // object.
        if (oTarget instanceof SugestaoUnidadeFederativaLazy)
        {
            oWriter.writeLong(SugestaoVenda.class, ((SugestaoUnidadeFederativaLazy) oTarget).getIdSugestaoVenda());
        }
        else
        {
            // A null SugestaoVenda is written as id 0. For example, a full object with no sale but
            // state 5 writes 0 and then 5.
            oWriter.writeLong(SugestaoVenda.class, oTarget.getSugestaoVenda()==null ? 0 : oTarget.getSugestaoVenda().getIdSugestaoVenda());
        }
        if (oTarget instanceof SugestaoUnidadeFederativaLazy)
        {
            oWriter.writeLong(UnidadeFederativa.class, ((SugestaoUnidadeFederativaLazy) oTarget).getIdUnidadeFederativa());
        }
        else
        {
            // A null UnidadeFederativa is likewise written as 0, which keeps the stream to two
            // longs.
            oWriter.writeLong(UnidadeFederativa.class, oTarget.getUnidadeFederativa()==null ? 0 : oTarget.getUnidadeFederativa().getIdUnidadeFederativa());
        }
    }

}
