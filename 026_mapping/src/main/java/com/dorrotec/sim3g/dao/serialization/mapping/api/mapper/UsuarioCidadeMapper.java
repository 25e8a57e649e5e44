/*
 * Maps a UsuarioCidade, a pair of references to a Usuario and a Cidade, to and from storage as two
 * long ids. readOthers reads both ids and read reads nothing. A lazy instance from
 * createLazyInstance keeps only the ids, while a full one from createInstance loads the two
 * objects through readObject. write emits the ids in the order readOthers expects, with 0 for a
 * null reference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioCidadeLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioCidade;

public class UsuarioCidadeMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new UsuarioCidade();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new UsuarioCidadeLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Nothing is read here, because both ids are consumed by readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        UsuarioCidade entity = (UsuarioCidade) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        UsuarioCidade entity = (UsuarioCidade) ipk;
        // The ILazy check picks the stored form, and the cast relies on the instance being a
        // UsuarioCidadeLazy, as createLazyInstance builds. A lazy instance keeps the bare Usuario
        // id, while a full one loads the Usuario object. Cidade below follows the same rule.
        if (ipk instanceof ILazy)
            ((UsuarioCidadeLazy) entity).setUsuario(reader.readLong());
        else
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        if (ipk instanceof ILazy)
            ((UsuarioCidadeLazy) entity).setCidade(reader.readLong());
        else
            entity.setCidade((Cidade) reader.readObject(Cidade.class));
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // getIndexes returns the same two names, so both references are indexed.
        return new String[]{"usuario", "cidade"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"usuario", "cidade"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {
        UsuarioCidade entity = (UsuarioCidade) ipk;
        // A lazy entity writes its held ids, while a full one writes each referenced object's id.
        // For example, a full entity whose Usuario is null writes 0 and then the Cidade id.
        if (entity instanceof UsuarioCidadeLazy)
            writer.writeLong(Usuario.class, ((UsuarioCidadeLazy) entity).getIdUsuario());
        else
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0l);
        if (entity instanceof UsuarioCidadeLazy)
            writer.writeLong(Cidade.class, ((UsuarioCidadeLazy) entity).getIdCidade());
        else
            writer.writeLong(Cidade.class, entity.getCidade() != null ? entity.getCidade().getIdCidade() : 0l);
    }

    @Override
    public long getSignature() {
        return 1186258883l;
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
