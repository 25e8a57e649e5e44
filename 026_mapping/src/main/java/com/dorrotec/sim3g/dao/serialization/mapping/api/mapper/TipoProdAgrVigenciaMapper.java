/*
 * Stores TipoProdAgrVigencia as three reference ids followed by two dates. Unlike the plain
 * mappers, the reading is split. read consumes the first value, tipoProducaoAgricola, and
 * readOthers consumes cultura, safra, dataInicioVigencia and dataFimVigencia. Because write emits
 * all five in one sequence, read must run on the reader before readOthers. For each reference, a
 * full instance gets the object resolved through the reader, while a lazy one keeps the bare id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoProdAgrVigenciaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProdAgrVigencia;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

public class TipoProdAgrVigenciaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        // Only the key is set; all five fields are filled later by read and readOthers.
        IPrimaryKey ipk = new TipoProdAgrVigencia();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new TipoProdAgrVigenciaLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoProdAgrVigencia obj = (TipoProdAgrVigencia)instance;
        // This is the only field consumed in read. It is the first value write emits, so it has to
        // be taken off the stream before readOthers reads cultura.
        if (instance instanceof ILazy) {
            ((TipoProdAgrVigenciaLazy)obj).setTipoProducaoAgricola(reader.readLong());
        } else {
            // The reader resolves the stored id into a TipoProducaoAgricola object.
            obj.setTipoProducaoAgricola((TipoProducaoAgricola)reader.readObject(TipoProducaoAgricola.class));
        }
        return instance;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoProdAgrVigencia obj = (TipoProdAgrVigencia)instance;
        // It continues where read stopped: cultura is the second stored value, and safra is the
        // third.
        if (instance instanceof ILazy) {
            ((TipoProdAgrVigenciaLazy)obj).setCultura(reader.readLong());
        } else {
            obj.setCultura((Cultura)reader.readObject(Cultura.class));
        }
        if (instance instanceof ILazy) {
            ((TipoProdAgrVigenciaLazy)obj).setSafra(reader.readLong());
        } else {
            obj.setSafra((Safra)reader.readObject(Safra.class));
        }
        // The two dates come after the three ids, in start-then-end order, matching the two
        // writeDate calls at the end of write.
        obj.setDataInicioVigencia(reader.readDate());
        obj.setDataFimVigencia(reader.readDate());
        return instance;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // The order is tipoProducaoAgricola, cultura, safra and the two dates, the same as the
        // stream.
        return new String[]{"tipoProducaoAgricola", "cultura", "safra", "dataInicioVigencia", "dataFimVigencia"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"tipoProducaoAgricola", "cultura", "safra", "dataInicioVigencia", "dataFimVigencia"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey instance) throws PersistenceException {
        TipoProdAgrVigencia obj = (TipoProdAgrVigencia)instance;
        // The lazy check here uses the concrete lazy class, and the lazy getter returns the stored
        // id directly.
        if (instance instanceof TipoProdAgrVigenciaLazy) {
            writer.writeLong(TipoProducaoAgricola.class, ((TipoProdAgrVigenciaLazy)obj).getIdTipoProducaoAgricola());
        } else {
            // A null TipoProducaoAgricola is written as id 0. For example, an entity with only
            // cultura and safra set writes 0, then the cultura id, then the safra id.
            writer.writeLong(TipoProducaoAgricola.class, obj.getTipoProducaoAgricola() != null ? obj.getTipoProducaoAgricola().getIdTipoProducaoAgricola() : 0l);
        }
        if (instance instanceof TipoProdAgrVigenciaLazy) {
            writer.writeLong(Cultura.class, ((TipoProdAgrVigenciaLazy)obj).getIdCultura());
        } else {
            writer.writeLong(Cultura.class, obj.getCultura() != null ? obj.getCultura().getIdCultura() : 0l);
        }
        if (instance instanceof TipoProdAgrVigenciaLazy) {
            writer.writeLong(Safra.class, ((TipoProdAgrVigenciaLazy)obj).getIdSafra());
        } else {
            writer.writeLong(Safra.class, obj.getSafra() != null ? obj.getSafra().getIdSafra() : 0l);
        }
        // The dates are written last so their positions match what readOthers expects after the
        // three ids.
        writer.writeDate(obj.getDataInicioVigencia());
        writer.writeDate(obj.getDataFimVigencia());
    }

    @Override
    public long getSignature() {
        return 1060234925l;
    }

    @Override
    public Class getParentEntity() {
        // There is no parent entity; the parent field index below is 0.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
