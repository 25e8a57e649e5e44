/*
 * Converts Indexador entities to and from the storage reader and writer used by the persistence
 * layer. createInstance and createLazyInstance build either an empty entity or a lazy proxy that
 * holds only the key. readOthers then fills the scalar fields and two one-to-many lists in a fixed
 * sequence, and write emits them in the same order. getFields names those seven values in that
 * sequence, and getIndexes names only the five scalar ones.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndexadorLazy;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public class IndexadorMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Indexador();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new IndexadorLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * read takes nothing from the reader and only casts the entity, so any entity that is not an
     * Indexador fails here with ClassCastException.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey entity) throws PersistenceException {
        Indexador real = (Indexador)entity;
        return real;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey entity) throws PersistenceException {
        Indexador real = (Indexador)entity;
        			// Values are consumed in exactly the order write emits them: a byte, two
        			// strings, a byte and a string, then the two lists. Reordering either side
        			// shifts every later value onto the wrong field.
        			real.setIdnAtivo(reader.readByte());
			real.setDescricao(reader.readString());
			real.setAbreviatura(reader.readString());
			real.setIdnPadrao(reader.readByte());
			real.setSglIndexador(reader.readString());
			// Both lists are resolved through the back-reference field named "indexador" on the
			// TabelaPreco and CotacaoIndexador child classes.
			real.setTabelaPrecoList(reader.readOneToManyList(entity, TabelaPreco.class,"indexador"));
			real.setCotacaoIndexadorList(reader.readOneToManyList(entity, CotacaoIndexador.class,"indexador"));

        
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{
					"idnAtivo",
					"descricao",
					"abreviatura",
					"idnPadrao",
					"sglIndexador",
					"tabelaPrecoList",
					"cotacaoIndexadorList"
        };
    }

    /**
     * Only the scalar fields appear here; the two collections listed in getFields are left out of
     * the index names.
     */
    public String[] getIndexes() {
        return new String[]{
					"idnAtivo",
					"descricao",
					"abreviatura",
					"idnPadrao",
					"sglIndexador"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey entity) throws PersistenceException {
			Indexador real = (Indexador)entity;
			writer.writeByte(real.getIdnAtivo());
			writer.writeString(real.getDescricao());
			writer.writeString(real.getAbreviatura());
			writer.writeByte(real.getIdnPadrao());
			writer.writeString(real.getSglIndexador());
			writer.writeOneToManyList(real, real.getTabelaPrecoList(), TabelaPreco.class,"indexador");
			writer.writeOneToManyList(real, real.getCotacaoIndexadorList(), CotacaoIndexador.class,"indexador");
		}

		public long getSignature() {
			return 1618077422L;
		}

		public Class getParentEntity() {
			return null;
		}

		public int getParentFieldIndex() {
			return 0;
		}        
}
