/*
 * Converts ControleCotaSupervisor entities to and from the storage streams. write and readOthers
 * both handle two BigDecimals, two dates, a supervisor Usuario reference, a ControleCota reference
 * and finally the child ControleCotaUsuario list. A lazy instance carries the two references as
 * ids. A full instance carries objects, which write hands to writeObject whole. The child list is
 * exchanged through one-to-many calls that name the back-reference field "controleCotaSupervisor".
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ControleCotaSupervisorLazy;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ControleCotaSupervisorMapper implements IMapper {


    @Override
    public IPrimaryKey createInstance(long pk) {
        // Only the key is set here. readOthers fills in the remaining values.
        IPrimaryKey ipk = new ControleCotaSupervisor();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy lazy = new ControleCotaSupervisorLazy();
        lazy.setPK(pk);
        return lazy;
    }

    @Override
    public long getSignature() {
        return 4256311760L;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Returns the instance untouched. Decoding happens in readOthers.
        final ControleCotaSupervisor entity = (ControleCotaSupervisor) ipk;
        return entity;
    }

    @Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Consumes the slots in write's order. The ILazy branches below cast to
        // ControleCotaSupervisorLazy, the type createLazyInstance builds.
        final ControleCotaSupervisor entity = (ControleCotaSupervisor) ipk;
        entity.setQuantidadeCedida(reader.readBigDecimal());
        entity.setQuantidadeDisponivel(reader.readBigDecimal());
        entity.setDataCadastro(reader.readDate());
        entity.setDataAtualizacao(reader.readDate());
        // Lazy instances keep only the id of each referenced entity
        if (ipk instanceof ILazy) {
            ((ControleCotaSupervisorLazy) entity).setUsuarioSupervisor(reader.readLong());
        } else {
            entity.setUsuarioSupervisor((Usuario) reader.readObject(Usuario.class));
        }

        if (ipk instanceof ILazy) {
            ((ControleCotaSupervisorLazy) entity).setControleCota(reader.readLong());
        } else {
            entity.setControleCota((ControleCota) reader.readObject(ControleCota.class));
        }

        // The children are requested using this entity and the field name
        // "controleCotaSupervisor". write passes the same class and name, and both handle the list
        // last.
        entity.setControleCotaUsuarioList(reader.readOneToManyList(ipk, ControleCotaUsuario.class, "controleCotaSupervisor"));
        return entity;
	}

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"quantidadeCedida", "quantidadeDisponivel", "dataCadastro", "dataAtualizacao", "usuarioSupervisor", "controleCota", "controleCotaUsuarioList"};
    }

    @Override
    public String[] getIndexes() {
        // Differs from getFields only by leaving out controleCotaUsuarioList, so the child list is
        // not listed as indexed.
        return new String[] {"quantidadeCedida", "quantidadeDisponivel", "dataCadastro", "dataAtualizacao", "usuarioSupervisor", "controleCota"};
    }

    @Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        final ControleCotaSupervisor entity = (ControleCotaSupervisor) ipk;
        writer.writeBigDecimal(entity.getQuantidadeCedida());
        writer.writeBigDecimal(entity.getQuantidadeDisponivel());
        writer.writeDate(entity.getDataCadastro());
        writer.writeDate(entity.getDataAtualizacao());
        if (entity instanceof ControleCotaSupervisorLazy) {
            writer.writeLong(Usuario.class, ((ControleCotaSupervisorLazy) entity).getIdUsuarioSupervisor());
        } else {
            // The non-lazy path passes the whole Usuario, possibly null, to writeObject rather
            // than writing an id. What ends up in the stream is decided by the writer.
            writer.writeObject(entity.getUsuarioSupervisor());
        }

        if (entity instanceof ControleCotaSupervisorLazy) {
            writer.writeLong(ControleCota.class, ((ControleCotaSupervisorLazy) entity).getIdControleCota());
        } else {
            writer.writeObject(entity.getControleCota());
        }

        // Written after both references, the same position readOthers reads it from.
        writer.writeOneToManyList(ipk, entity.getControleCotaUsuarioList(), ControleCotaUsuario.class, "controleCotaSupervisor");
	}

}
