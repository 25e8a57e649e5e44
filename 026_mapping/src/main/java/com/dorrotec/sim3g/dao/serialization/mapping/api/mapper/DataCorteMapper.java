/*
 * Serializes DataCorte records, which hold four string values and two references, Segmento and
 * Regiao, stored as long ids. read consumes nothing, so readOthers reads all six values in the
 * order write emits them. getFields and getIndexes list the same order. The string and reference
 * slots alternate, so a change to one method's order has to be repeated in the other methods.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DataCorteLazy;
import com.dorrotec.sim3g.entity.api.model.DataCorte;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;

/**
 * Implementation for Java Beans serialization mapping
 */
public class DataCorteMapper implements IMapper {

    /**
     * Sets only the primary key; every stored value is filled later by readOthers.
     */
    @Override
    public IPrimaryKey createInstance(long idObject) {
        IPrimaryKey objInst = new DataCorte();
        objInst.setPK(idObject);
        return objInst;
    }

    /**
     * The lazy variant accepts long ids for segmento and regiao in place of loaded objects.
     */
    @Override
    public ILazy createLazyInstance(long idObject) {
        ILazy objInst = new DataCorteLazy();
        objInst.setPK(idObject);
        return objInst;
    }

    /**
     * Nothing is read in this phase. The cast only verifies that the instance is a DataCorte.
     */
    @Override
    public IPrimaryKey read(IEntityReader rdr, IPrimaryKey objInst) throws PersistenceException {
        return DataCorte.class.cast(objInst);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader rdr, IPrimaryKey objInst) throws PersistenceException {
        DataCorte obj = DataCorte.class.cast(objInst);

        // dataPedido is the first stored value. It is read here rather than in read, so every
        // field of this entity comes from readOthers.
        obj.setDataPedido(rdr.readString());


        // Lazy instances keep the Segmento id, and full instances receive the object resolved by
        // readObject.
        if (objInst instanceof ILazy) {
            DataCorteLazy.class.cast(obj).setSegmento(rdr.readLong());
        } else {
            obj.setSegmento(Segmento.class.cast(rdr.readObject(Segmento.class)));
        }

        // sglDataCorte sits between the two references in the stream, which is why it is read here
        // and not grouped with the other strings.
        obj.setSglDataCorte(rdr.readString());


        // The Regiao reference follows the same lazy-or-full choice as segmento.
        if (objInst instanceof ILazy) {
            DataCorteLazy.class.cast(obj).setRegiao(rdr.readLong());
        } else {
            obj.setRegiao(Regiao.class.cast(rdr.readObject(Regiao.class)));
        }

        obj.setHoraCorte(rdr.readString());

        obj.setDataEntrega(rdr.readString());

        return obj;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
                "dataPedido",
                "segmento",
                "sglDataCorte",
                "regiao",
                "horaCorte",
                "dataEntrega",
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {
                "dataPedido",
                "segmento",
                "sglDataCorte",
                "regiao",
                "horaCorte",
                "dataEntrega",
        };
    }

    @Override
    public void write(IEntityWriter wrt, IPrimaryKey objInst) throws PersistenceException {
        DataCorte obj = DataCorte.class.cast(objInst);

        wrt.writeString(obj.getDataPedido());

        // A full object writes the Segmento's id, or 0 when no segment is set. For example, a
        // record without a segment but with regiao id 3 writes 0 and later 3 in the reference
        // slots.
        if (obj instanceof DataCorteLazy) {
            wrt.writeLong(Segmento.class, DataCorteLazy.class.cast(obj).getIdSegmento());
        } else {
            wrt.writeLong(Segmento.class, obj.getSegmento() != null ? obj.getSegmento().getIdSegmento() : 0);
        }

        wrt.writeString(obj.getSglDataCorte());

        if (obj instanceof DataCorteLazy) {
            wrt.writeLong(Regiao.class, DataCorteLazy.class.cast(obj).getIdRegiao());
        } else {
            wrt.writeLong(Regiao.class, obj.getRegiao() != null ? obj.getRegiao().getIdRegiao() : 0);
        }

        // horaCorte and dataEntrega close the record, in the same order readOthers reads them.
        wrt.writeString(obj.getHoraCorte());

        wrt.writeString(obj.getDataEntrega());
    }

    @Override
    public long getSignature() {
        return 271854839L;
    }

    /**
     * Returns null as the parent entity; getParentFieldIndex returns 0 with it.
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
