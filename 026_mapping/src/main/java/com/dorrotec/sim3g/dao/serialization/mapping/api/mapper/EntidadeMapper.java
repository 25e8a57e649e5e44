/*
 * Converts Entidade entities to and from the framework's storage stream in the order descricao,
 * idnAtivo, observacao, usuarioCadastro id, dataCadastro. read fills the first two fields and
 * readOthers the remaining three, so together they mirror write exactly and read must precede
 * readOthers on one reader. createLazyInstance yields the lazy variant, whose usuarioCadastro is
 * kept as a bare id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EntidadeLazy;
import com.dorrotec.sim3g.entity.api.model.Entidade;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Classe de mapeamento do objeto {@link Entidade} para o sistema de 
 * persistência do framework
 */
public class EntidadeMapper implements IMapper{

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Entidade();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new EntidadeLazy();
        iLazy.setPK(pk);
        return iLazy;
    }


    /**
     * Consumes descricao then idnAtivo, the first two values write emits.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        Entidade entity = (Entidade)ipk;

        entity.setDescricao(reader.readString());
        entity.setIdnAtivo(reader.readByte());

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        Entidade entity = (Entidade)ipk;

        entity.setObservacao(reader.readString());
        // Lazy instances keep the usuarioCadastro id from readLong; full instances get the Usuario
        // object from readObject.
        if(ipk instanceof ILazy){
            ((EntidadeLazy)entity).setUsuarioCadastro(reader.readLong());
        }
        else{
            entity.setUsuarioCadastro((Usuario) reader.readObject(Usuario.class));
        }
        entity.setDataCadastro(reader.readDate());

        return entity;
    }

    @Override
    public String []getFields()throws PersistenceException {
        return new String[]{
            "descricao",
            "idnAtivo",
            "observacao",
            "usuarioCadastro",
            "dataCadastro"
        };
    }

    @Override
    public String []getIndexes() {
        return new String[]{"descricao", "idnAtivo", "observacao", "usuarioCadastro", "dataCadastro"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        Entidade entity = (Entidade)ipk;

        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getObservacao());
        // Lazy instances write their stored id; full ones write the Usuario's id, or 0 when no
        // usuarioCadastro is set.
        if(entity instanceof EntidadeLazy){
            writer.writeLong(Usuario.class, ((EntidadeLazy)entity).getIdUsuarioCadastro());
        }
        else{
            writer.writeLong(Usuario.class, entity.getUsuarioCadastro() != null ? entity.getUsuarioCadastro().getIdUsuario() : 0);
        }
        // dataCadastro is the last value in the stream, matching its final read in readOthers.
        writer.writeDate(entity.getDataCadastro());
    }

    @Override
    public long getSignature() {
        return 960561214L;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    /**
     * Returns null together with a parent field index of 0, so no parent entity is declared.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }
}
