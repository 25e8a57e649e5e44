/*
 * Converts a ProjetoAgricola entity to and from the sequential record format of IEntityReader and
 * IEntityWriter. write emits a date, seven reference ids, an integration note, two flag bytes and
 * two child lists. read consumes only the date, and readOthers consumes everything after it, so
 * these three methods and getFields must keep the same order. A full entity gets each reference as
 * a loaded object, while a lazy instance from createLazyInstance keeps only the stored id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgricolaLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaUsuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class ProjetoAgricolaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProjetoAgricola();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProjetoAgricolaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProjetoAgricola entity = (ProjetoAgricola) ipk;
        entity.setData(reader.readDate());

        return entity;

    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProjetoAgricola entity = (ProjetoAgricola) ipk;
        // Each reference takes one stored long. A lazy entity keeps that raw id, while a full
        // entity has the reader resolve it into the referenced object. The seven blocks below
        // follow the exact order of the writeLong calls in write.
        if (ipk instanceof ILazy) {
            ((ProjetoAgricolaLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        if (ipk instanceof ILazy) {
            ((ProjetoAgricolaLazy) entity).setCultura(reader.readLong());
        } else {
            entity.setCultura((Cultura) reader.readObject(Cultura.class));
        }

        if (ipk instanceof ILazy) {
            ((ProjetoAgricolaLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }

        if (ipk instanceof ILazy) {
            ((ProjetoAgricolaLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }

        if (ipk instanceof ILazy) {
            ((ProjetoAgricolaLazy) entity).setSafra(reader.readLong());
        } else {
            entity.setSafra((Safra) reader.readObject(Safra.class));
        }

        if (ipk instanceof ILazy) {
            ((ProjetoAgricolaLazy) entity).setAtendimento(reader.readLong());
        } else {
            entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
        }

        // Filial is stored and resolved as a Local, the same type as the local field above, but as
        // a separate value in its own position.
        if (ipk instanceof ILazy) {
            ((ProjetoAgricolaLazy) entity).setFilial(reader.readLong());
        } else {
            entity.setFilial((Local) reader.readObject(Local.class));
        }
        // The note string and the two flag bytes follow the reference ids, in the same order write
        // emits them.
        entity.setObservacaoIntegracao(reader.readString());
        entity.setIdnExportadoErp(reader.readByte());
        entity.setIdnImagemAtualizada(reader.readByte());
        // Both child lists are read by the owning key and the child field name "projetoAgricola".
        // This matches the writeOneToManyList calls in write and the field that
        // ProjetoAgricolaUsuarioMapper reads first.
        entity.setProjetoAgricolaAreaList(reader.readOneToManyList(ipk, ProjetoAgricolaArea.class, "projetoAgricola"));
        entity.setProjetoAgricolaUsuarioList(reader.readOneToManyList(ipk, ProjetoAgricolaUsuario.class, "projetoAgricola"));
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Names every stored value in write order, from data to the two child lists. Adding or
        // moving a field means changing this array, readOthers or read, and write together.
        return new String[]{"data", "usuario", "cultura", "local", "parceiro", "safra", "atendimento", "filial", "observacaoIntegracao", "idnExportadoErp", "idnImagemAtualizada", "projetoAgricolaAreaList", "projetoAgricolaUsuarioList"};
    }

    @Override
    public String[] getIndexes() {
        // Holds the same names as getFields minus the two child lists, so only the scalar and
        // reference fields are listed.
        return new String[]{"data", "usuario", "cultura", "local", "parceiro", "safra", "atendimento", "filial", "observacaoIntegracao", "idnExportadoErp", "idnImagemAtualizada"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ProjetoAgricola entity = (ProjetoAgricola) ipk;
        // The date goes first because read consumes it alone, before the values that readOthers
        // takes.
        writer.writeDate(entity.getData());
        // A lazy entity writes the id it already holds. A full entity writes the referenced
        // object's id, or 0 when the reference is null: a Usuario with id 42 stores 42, and a
        // missing Usuario stores 0.
        if (entity instanceof ProjetoAgricolaLazy) {
            writer.writeLong(Usuario.class, ((ProjetoAgricolaLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity).getUsuario() != null ? (entity.getUsuario().getIdUsuario()) : 0);
        }
        if (entity instanceof ProjetoAgricolaLazy) {
            writer.writeLong(Cultura.class, ((ProjetoAgricolaLazy) entity).getIdCultura());
        } else {
            writer.writeLong(Cultura.class, (entity).getCultura() != null ? (entity.getCultura().getIdCultura()) : 0);
        }
        if (entity instanceof ProjetoAgricolaLazy) {
            writer.writeLong(Local.class, ((ProjetoAgricolaLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, (entity).getLocal() != null ? (entity.getLocal().getIdLocal()) : 0);
        }
        if (entity instanceof ProjetoAgricolaLazy) {
            writer.writeLong(Parceiro.class, ((ProjetoAgricolaLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, (entity).getParceiro() != null ? (entity.getParceiro().getIdParceiro()) : 0);
        }
        if (entity instanceof ProjetoAgricolaLazy) {
            writer.writeLong(Safra.class, ((ProjetoAgricolaLazy) entity).getIdSafra());
        } else {
            writer.writeLong(Safra.class, (entity).getSafra() != null ? (entity.getSafra().getIdSafra()) : 0);
        }
        if (entity instanceof ProjetoAgricolaLazy) {
            writer.writeLong(Atendimento.class, ((ProjetoAgricolaLazy) entity).getIdAtendimento());
        } else {
            writer.writeLong(Atendimento.class, (entity).getAtendimento() != null ? (entity.getAtendimento().getIdAtendimento()) : 0);
        }
        if (entity instanceof ProjetoAgricolaLazy) {
            // Filial is written under Local.class with getIdLocal of the filial object, which
            // matches how readOthers resolves it.
            writer.writeLong(Local.class, ((ProjetoAgricolaLazy) entity).getIdFilial());
        } else {
            writer.writeLong(Local.class, (entity).getFilial() != null ? (entity.getFilial().getIdLocal()) : 0);
        }
        writer.writeString((entity).getObservacaoIntegracao());
        writer.writeByte((entity).getIdnExportadoErp());
        writer.writeByte((entity).getIdnImagemAtualizada());
        // Children are written with the owning entity and the "projetoAgricola" field name, the
        // same pairing readOthers uses to read them back.
        writer.writeOneToManyList(ipk, (entity).getProjetoAgricolaAreaList(), ProjetoAgricolaArea.class, "projetoAgricola");
        writer.writeOneToManyList(ipk, (entity).getProjetoAgricolaUsuarioList(), ProjetoAgricolaUsuario.class, "projetoAgricola");
    }

    @Override
    public long getSignature() {
        // Returns a fixed literal; it is not computed from the fields listed above.
        return 4159628598L;
    }

    @Override
    public Class getParentEntity(){
        return null;
    }

    @Override
        public int getParentFieldIndex(){
            return 0;
        }
}
