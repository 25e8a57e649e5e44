/*
 * Stores TipoPrincipioAtivo as five scalar values in a fixed sequence: the byte idnAtivo, three
 * strings (descricao, codigo, codigoERP), then the long wsVersao. write produces that sequence and
 * readOthers consumes it in the same order, matching getFields. read reads nothing. Adding a field
 * means appending it in the same position across write, readOthers, getFields and getIndexes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoPrincipioAtivoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPrincipioAtivo;

public class TipoPrincipioAtivoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoPrincipioAtivo();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new TipoPrincipioAtivoLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoPrincipioAtivo obj = (TipoPrincipioAtivo)instance;
        return instance;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoPrincipioAtivo obj = (TipoPrincipioAtivo)instance;
        // Position matters here: the long wsVersao is read last because write emits it after the
        // three strings.
        obj.setIdnAtivo(reader.readByte());
        obj.setDescricao(reader.readString());
        obj.setCodigo(reader.readString());
        obj.setCodigoERP(reader.readString());
        obj.setWsVersao(reader.readLong());
        return instance;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // This matches the read and write order exactly; there are five names for five stored
        // values.
        return new String[]{"idnAtivo", "descricao", "codigo", "codigoERP", "wsVersao"};
    }

    @Override
    public String[] getIndexes() {
        // Every stored field is indexed, in the same order as getFields.
        return new String[]{"idnAtivo", "descricao", "codigo", "codigoERP", "wsVersao"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey instance) throws PersistenceException {
        TipoPrincipioAtivo obj = (TipoPrincipioAtivo)instance;
        writer.writeByte(obj.getIdnAtivo());
        writer.writeString(obj.getDescricao());
        writer.writeString(obj.getCodigo());
        writer.writeString(obj.getCodigoERP());
        // wsVersao goes last as a long. Moving it would break every instance read back with
        // readOthers.
        writer.writeLong(obj.getWsVersao());
    }

    @Override
    public long getSignature() {
        return 1424192179l;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
