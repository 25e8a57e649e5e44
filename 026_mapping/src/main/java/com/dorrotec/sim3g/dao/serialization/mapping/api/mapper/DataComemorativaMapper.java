/*
 * Serializes DataComemorativa records in two reading phases. read takes descricao, and readOthers
 * continues with the type reference, mes, dia, ano and the two byte flags. write emits the same
 * seven values in the same order, and getFields and getIndexes list them in that order too, so all
 * of these must change together. The TipoDataComemorativa reference is stored as a long id: lazy
 * instances keep the id, and full instances resolve it through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DataComemorativaLazy;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;

/**
 * Implementation for Java Beans serialization mapping
 */
public class DataComemorativaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long idObject) {
        // Only the primary key is set here; descricao and the other values come from read and
        // readOthers afterwards.
        IPrimaryKey objInst = new DataComemorativa();
        objInst.setPK(idObject);
        return objInst;
    }

    @Override
    public ILazy createLazyInstance(long idObject) {
        ILazy objInst = new DataComemorativaLazy();
        objInst.setPK(idObject);
        return objInst;
    }

    /**
     * The first phase reads only descricao. readOthers must run after it on the same reader,
     * because it continues from the next slot.
     */
    @Override
    public IPrimaryKey read(IEntityReader rdr, IPrimaryKey objInst) throws PersistenceException {
        DataComemorativa obj = DataComemorativa.class.cast(objInst);

        obj.setDescricao(rdr.readString());

        return obj;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader rdr, IPrimaryKey objInst) throws PersistenceException {
        DataComemorativa obj = DataComemorativa.class.cast(objInst);


        // Lazy instances store the raw type id, and full instances store the TipoDataComemorativa
        // returned by readObject.
        if (objInst instanceof ILazy) {
            DataComemorativaLazy.class.cast(obj).setTipoDataComemorativa(rdr.readLong());
        } else {
            obj.setTipoDataComemorativa(TipoDataComemorativa.class.cast(rdr.readObject(TipoDataComemorativa.class)));
        }

        obj.setMes(rdr.readLong());

        obj.setDia(rdr.readLong());

        // ano is read with readLong(false), unlike mes and dia, while write stores it with the
        // same plain writeLong used for them.
        obj.setAno(rdr.readLong(false));

        obj.setIdnRepeteTodoAno(rdr.readByte());

        obj.setIdnFeriado(rdr.readByte());

        return obj;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
                "descricao",
                "tipoDataComemorativa",
                "mes",
                "dia",
                "ano",
                "idnRepeteTodoAno",
                "idnFeriado",
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {
                "descricao",
                "tipoDataComemorativa",
                "mes",
                "dia",
                "ano",
                "idnRepeteTodoAno",
                "idnFeriado",
        };
    }

    @Override
    public void write(IEntityWriter wrt, IPrimaryKey objInst) throws PersistenceException {
        DataComemorativa obj = DataComemorativa.class.cast(objInst);

        wrt.writeString(obj.getDescricao());

        // For a full object, a missing type is written as id 0, so a record without
        // tipoDataComemorativa stores 0 in the second slot.
        if (obj instanceof DataComemorativaLazy) {
            wrt.writeLong(TipoDataComemorativa.class, DataComemorativaLazy.class.cast(obj).getIdTipoDataComemorativa());
        } else {
            wrt.writeLong(TipoDataComemorativa.class, obj.getTipoDataComemorativa() != null ? obj.getTipoDataComemorativa().getIdTipoDataComemorativa() : 0);
        }

        wrt.writeLong(obj.getMes());

        wrt.writeLong(obj.getDia());

        wrt.writeLong(obj.getAno());

        // The two flags are written as single bytes, matching the readByte calls in readOthers.
        wrt.writeByte(obj.getIdnRepeteTodoAno());

        wrt.writeByte(obj.getIdnFeriado());
    }

    @Override
    public long getSignature() {
        return 1296660125L;
    }

    /**
     * No parent entity is declared, and the parent field index is 0.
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
