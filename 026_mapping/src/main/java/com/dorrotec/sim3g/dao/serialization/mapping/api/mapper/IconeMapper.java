/*
 * Maps an Icone entity to and from the persistence record stream. write emits six fields in order.
 * read consumes the first four scalar ones, and readOthers reads the two byte arrays imagem and
 * consulta, so the pair must run in that order on the same reader. There are no references to
 * other entities, so lazy and plain instances are handled alike.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IconeLazy;
import com.dorrotec.sim3g.entity.api.model.Icone;

public class IconeMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Icone();
        ipk.setPK(pk);
        return ipk;
    }
    
    @Override
    public ILazy createLazyInstance(long pk){
       ILazy ilazy = new IconeLazy();
       ilazy.setPK(pk);
       return ilazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Reads the flag and the three strings; the byte arrays are left for readOthers, which
        // starts at imagem.
        Icone entity = (Icone)ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setCodigo(reader.readString());
        entity.setSglContexto(reader.readString());
        
        return entity;
    }
    
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Icone entity = (Icone)ipk;
        // imagem precedes consulta here and in write; both are byte arrays, so swapping one side
        // would exchange their contents with no error.
        entity.setImagem(reader.readByteArray());
        entity.setConsulta(reader.readByteArray());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"idnAtivo", "descricao", "codigo", "sglContexto", "imagem", "consulta"};
    }
    
    @Override
    public String[] getIndexes() {
        // Same as getFields, so the two byte arrays are listed as indexes too.
        return new String[] {"idnAtivo", "descricao", "codigo", "sglContexto", "imagem", "consulta"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Icone entity = (Icone)ipk;
        // The order here (flag, three strings, two byte arrays) is the order read and then
        // readOthers expect.
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCodigo());
        writer.writeString(entity.getSglContexto());
        writer.writeByteArray(entity.getImagem());
        writer.writeByteArray(entity.getConsulta());
    }

    @Override
    public long getSignature() {
        return 3678125357L;
    }

    /**
     * No parent entity is declared; index 0 goes with the null parent.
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
