/*
 * Persists SugestaoParceiro, a link from a SugestaoVenda to a Parceiro, as two ids. write stores
 * the SugestaoVenda id and then the Parceiro id. read restores them in that order, keeping the raw
 * ids on a lazy object or loading the full referenced objects otherwise. readOthers reads nothing,
 * since this entity has no other fields. The factory methods create plain or lazy instances that
 * carry only the key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoParceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

public class SugestaoParceiroMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long idEntity) {
        IPrimaryKey  obj;
        // Returns a full SugestaoParceiro with only its key set; read later fills its references.
        obj = new SugestaoParceiro ();
        obj.setPK (idEntity);
        return obj;
    }
    
    @Override
    public ILazy createLazyInstance(long idEntity) {
        ILazy obj;
        // The lazy variant stores the related ids instead of the related objects.
        obj = new SugestaoParceiroLazy ();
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
        lstF = new String[] {"sugestaoVenda","parceiro"};
        return lstF;
    }

    @Override
    public String[] getIndexes() {
        String[] lstF;
        lstF = new String[] {"sugestaoVenda","parceiro"};
        return lstF;
    }

    @Override
    public long getSignature() {
        // 3419113555 is above Integer.MAX_VALUE (2147483647), so the L suffix is required for the
        // literal to compile.
        return(3419113555L);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader oReader, IPrimaryKey oObj) throws PersistenceException {
        // There are no fields besides the two references, so nothing is read here.
        SugestaoParceiro oTarget = (SugestaoParceiro) oObj;
        return(oTarget);
    }

    @Override
    public IPrimaryKey read(IEntityReader oReader, IPrimaryKey oObj) throws PersistenceException {
        SugestaoParceiro oTarget = (SugestaoParceiro) oObj;
        // A lazy target keeps only the raw id from readLong, while a full target receives the
        // SugestaoVenda object from readObject. In both cases this value comes first, matching
        // write.
        if (oObj instanceof ILazy)
        {
            ((SugestaoParceiroLazy) oTarget).setSugestaoVenda(oReader.readLong());
        }
        else
        {
            oTarget.setSugestaoVenda((SugestaoVenda) oReader.readObject(SugestaoVenda.class));
        }
        // Parceiro is read second, in the same place write puts it.
        if (oObj instanceof ILazy)
        {
            ((SugestaoParceiroLazy) oTarget).setParceiro(oReader.readLong());
        }
        else
        {
            oTarget.setParceiro((Parceiro) oReader.readObject(Parceiro.class));
        }
        return(oTarget);
    }

    @Override
    public void write(IEntityWriter oWriter, IPrimaryKey oObj) throws PersistenceException {
        SugestaoParceiro oTarget = (SugestaoParceiro) oObj;
        // Lazy instances already hold the id and write it unchanged; full instances take the id
        // from the linked object.
        if (oTarget instanceof SugestaoParceiroLazy)
        {
            oWriter.writeLong(SugestaoVenda.class, ((SugestaoParceiroLazy) oTarget).getIdSugestaoVenda());
        }
        else
        {
            // A missing SugestaoVenda is written as id 0. For example, a full object with no sale
            // but with partner 7 writes 0 and then 7.
            oWriter.writeLong(SugestaoVenda.class, oTarget.getSugestaoVenda()==null ? 0 : oTarget.getSugestaoVenda().getIdSugestaoVenda());
        }
        if (oTarget instanceof SugestaoParceiroLazy)
        {
            oWriter.writeLong(Parceiro.class, ((SugestaoParceiroLazy) oTarget).getIdParceiro());
        }
        else
        {
            oWriter.writeLong(Parceiro.class, oTarget.getParceiro()==null ? 0 : oTarget.getParceiro().getIdParceiro());
        }
    }

}
