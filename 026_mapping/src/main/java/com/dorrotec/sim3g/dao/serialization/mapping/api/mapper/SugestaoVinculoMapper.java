/*
 * Reads and writes SugestaoVinculo, which holds eight references (SugestaoVenda, Usuario,
 * Parceiro, Cidade, UnidadeFederativa, ClassificacaoParceiro, Tipologia, GrupoParceiro) and one
 * byte flag. read takes only the SugestaoVenda reference. readOthers takes the other seven
 * references and then the flag, in the order write emits them. A lazy instance keeps each
 * reference as a raw long id, while a full instance receives objects resolved by the reader; on
 * write both reduce to an id, with 0L for a null reference. getFields and getIndexes list the same
 * nine names.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoVinculoLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVinculo;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class SugestaoVinculoMapper implements IMapper {

    /**
     * Builds an empty SugestaoVinculo holding only the primary key, to be filled by read and
     * readOthers.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new SugestaoVinculo();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new SugestaoVinculoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads only the first stored value, the SugestaoVenda reference; that field's name is the one
     * SugestaoVendaMapper passes to readOneToManyList for SugestaoVinculo children.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        SugestaoVinculo entity = (SugestaoVinculo) ipk;
        // Lazy instances store the id as read without loading the related object; full instances
        // get it from readObject.
        if (ipk instanceof ILazy) {
            ((SugestaoVinculoLazy) entity).setSugestaoVenda(reader.readLong());
        } else {
            entity.setSugestaoVenda((SugestaoVenda) reader.readObject(SugestaoVenda.class));
        }
        return entity;
    }

    /**
     * Must run after read: it starts at the Usuario reference and continues in write's order
     * through the remaining seven references before the idnExportadoErp byte.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        SugestaoVinculo entity = (SugestaoVinculo) ipk;
        // Each block below repeats the same lazy-or-full choice; the instanceof test gives the
        // same answer every time because ipk does not change.
        if (ipk instanceof ILazy) {
            ((SugestaoVinculoLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        if (ipk instanceof ILazy) {
            ((SugestaoVinculoLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }
        if (ipk instanceof ILazy) {
            ((SugestaoVinculoLazy) entity).setCidade(reader.readLong());
        } else {
            entity.setCidade((Cidade) reader.readObject(Cidade.class));
        }
        if (ipk instanceof ILazy) {
            ((SugestaoVinculoLazy) entity).setUnidadeFederativa(reader.readLong());
        } else {
            entity.setUnidadeFederativa((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
        }
        if (ipk instanceof ILazy) {
            ((SugestaoVinculoLazy) entity).setClassificacaoParceiro(reader.readLong());
        } else {
            entity.setClassificacaoParceiro((ClassificacaoParceiro) reader.readObject(ClassificacaoParceiro.class));
        }
        if (ipk instanceof ILazy) {
            ((SugestaoVinculoLazy) entity).setTipologia(reader.readLong());
        } else {
            entity.setTipologia((Tipologia) reader.readObject(Tipologia.class));
        }
        if (ipk instanceof ILazy) {
            ((SugestaoVinculoLazy) entity).setGrupoParceiro(reader.readLong());
        } else {
            entity.setGrupoParceiro((GrupoParceiro) reader.readObject(GrupoParceiro.class));
        }
        // The flag is written last, so it is read last.
        entity.setIdnExportadoErp(reader.readByte());
        return entity;
    }

    /**
     * Returns the same constant on every call; it is not computed from the field list.
     */
    public long getSignature() {
        return 4104218949L;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] { "sugestaoVenda", "usuario", "parceiro", "cidade", "unidadeFederativa", "classificacaoParceiro", "tipologia", "grupoParceiro", "idnExportadoErp" };
    }

    public String[] getIndexes() {
        return new String[] { "sugestaoVenda", "usuario", "parceiro", "cidade", "unidadeFederativa", "classificacaoParceiro", "tipologia", "grupoParceiro", "idnExportadoErp" };
    }

    /**
     * Emits one long per reference and then the flag, in the order read and readOthers expect.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        SugestaoVinculo entity = (SugestaoVinculo) ipk;
        // A lazy instance writes its stored id; a full one writes the related entity's id, or 0L
        // if the reference is null. Example: a full instance whose parceiro is null writes 0 under
        // Parceiro.class while the other references keep their ids.
        if (entity instanceof SugestaoVinculoLazy) {
            writer.writeLong(SugestaoVenda.class, ((SugestaoVinculoLazy) entity).getIdSugestaoVenda());
        } else {
            writer.writeLong(SugestaoVenda.class, entity.getSugestaoVenda() != null ? entity.getSugestaoVenda().getIdSugestaoVenda() : 0L);
        }
        if (entity instanceof SugestaoVinculoLazy) {
            writer.writeLong(Usuario.class, ((SugestaoVinculoLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
        }
        if (entity instanceof SugestaoVinculoLazy) {
            writer.writeLong(Parceiro.class, ((SugestaoVinculoLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L);
        }
        if (entity instanceof SugestaoVinculoLazy) {
            writer.writeLong(Cidade.class, ((SugestaoVinculoLazy) entity).getIdCidade());
        } else {
            writer.writeLong(Cidade.class, entity.getCidade() != null ? entity.getCidade().getIdCidade() : 0L);
        }
        if (entity instanceof SugestaoVinculoLazy) {
            writer.writeLong(UnidadeFederativa.class, ((SugestaoVinculoLazy) entity).getIdUnidadeFederativa());
        } else {
            writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFederativa() != null ? entity.getUnidadeFederativa().getIdUnidadeFederativa() : 0L);
        }
        if (entity instanceof SugestaoVinculoLazy) {
            writer.writeLong(ClassificacaoParceiro.class, ((SugestaoVinculoLazy) entity).getIdClassificacaoParceiro());
        } else {
            writer.writeLong(ClassificacaoParceiro.class, entity.getClassificacaoParceiro() != null ? entity.getClassificacaoParceiro().getIdClassificacaoParceiro() : 0L);
        }
        if (entity instanceof SugestaoVinculoLazy) {
            writer.writeLong(Tipologia.class, ((SugestaoVinculoLazy) entity).getIdTipologia());
        } else {
            writer.writeLong(Tipologia.class, entity.getTipologia() != null ? entity.getTipologia().getIdTipologia() : 0L);
        }
        if (entity instanceof SugestaoVinculoLazy) {
            writer.writeLong(GrupoParceiro.class, ((SugestaoVinculoLazy) entity).getIdGrupoParceiro());
        } else {
            writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0L);
        }
        // Written after all eight references, matching readOthers.
        writer.writeByte(entity.getIdnExportadoErp());
    }

    /**
     * Returns null, so no parent entity class is declared; getParentFieldIndex returns 0 alongside
     * it.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
