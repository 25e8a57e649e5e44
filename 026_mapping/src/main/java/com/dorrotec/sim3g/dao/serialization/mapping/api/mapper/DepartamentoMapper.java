/*
 * Serializes a Departamento, including a reference to its superior Departamento and a reference to
 * the responsible Usuario. read fills the first group (departamentoSuperior, usuarioResponsavel,
 * idnAtivo), and readOthers adds descricao and observacao. write emits the five fields in that
 * same order, matching getFields and getIndexes. In a lazy instance the two references are held as
 * long ids, and in a full one as objects resolved through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DepartamentoLazy;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class DepartamentoMapper implements IMapper
{
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new Departamento();
        ipk.setPK(pk);
        return ipk;
    }
    
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new DepartamentoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        Departamento entity = (Departamento) ipk;

        if (ipk instanceof ILazy)
        {
            ((DepartamentoLazy) entity).setDepartamentoSuperior(reader.readLong());
        }
        else
        {
            // Resolves the superior through readObject with Departamento.class, the same type this
            // mapper handles.
            entity.setDepartamentoSuperior((Departamento) reader.readObject(Departamento.class));
        }

        if (ipk instanceof ILazy)
        {
            ((DepartamentoLazy) entity).setUsuarioResponsavel(reader.readLong());
        }
        else
        {
            entity.setUsuarioResponsavel((Usuario) reader.readObject(Usuario.class));
        }

        // idnAtivo follows both references, so it must also stay third in write.
        entity.setIdnAtivo(reader.readByte());

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        Departamento entity = (Departamento) ipk;

        entity.setDescricao(reader.readString());

        entity.setObservacao(reader.readString());

        return entity;
    }

    public String[] getFields() throws PersistenceException
    {
        return new String[] { "departamentoSuperior", "usuarioResponsavel", "idnAtivo", "descricao", "observacao" };
    }

    public String[] getIndexes()
    {
        return new String[] { "departamentoSuperior", "usuarioResponsavel", "idnAtivo", "descricao", "observacao" };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        Departamento entity = (Departamento) ipk;

        if (entity instanceof DepartamentoLazy)
        {
            writer.writeLong(Departamento.class, ((DepartamentoLazy) entity).getIdDepartamentoSuperior());
        }
        else
        {
            // Takes the id from getIdDepartamento of the superior; a department with no superior
            // is written as 0.
            writer.writeLong(Departamento.class, (entity.getDepartamentoSuperior() != null ? entity
                    .getDepartamentoSuperior().getIdDepartamento() : 0));
        }

        if (entity instanceof DepartamentoLazy)
        {
            writer.writeLong(Usuario.class, ((DepartamentoLazy) entity).getIdUsuarioResponsavel());
        }
        else
        {
            // Example: a full instance whose responsible user is null writes 0 here, while one
            // holding a Usuario writes that user's getIdUsuario.
            writer.writeLong(Usuario.class, (entity.getUsuarioResponsavel() != null ? entity.getUsuarioResponsavel()
                    .getIdUsuario() : 0));
        }

        writer.writeByte(entity.getIdnAtivo());

        // descricao and observacao belong to the readOthers group and are written last, in that
        // order.
        writer.writeString(entity.getDescricao());

        writer.writeString(entity.getObservacao());
    }

    public long getSignature()
    {
        return 442466715l;
    }

    public Class getParentEntity()
    {
        return null;
    }

    public int getParentFieldIndex()
    {
        return 0;
    }

}
