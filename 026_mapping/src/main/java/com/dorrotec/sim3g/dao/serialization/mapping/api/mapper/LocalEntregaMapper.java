/*
 * Converts LocalEntrega entities to and from the storage reader and writer streams. createInstance
 * and createLazyInstance build an empty full or lazy entity that carries only the given key. read
 * then fills the six references, and readOthers fills the thirteen plain values, in the same order
 * that write emits them. A lazy entity reads and writes each reference as a bare long id. A full
 * entity gets resolved objects on read and has each object's id, or 0 when the reference is
 * absent, written. getFields and getIndexes list the same nineteen names in that stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalEntregaLazy;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEntrega;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalEntregaMapper implements IMapper {

    /**
     * Only the key is set on a new full LocalEntrega; no stream data is consumed here.
     */
    public IPrimaryKey createInstance(final long pk) {
        IPrimaryKey ipk = new LocalEntrega();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Like createInstance, but returns the lazy subclass, whose references read will store as ids
     * rather than objects.
     */
    public ILazy createLazyInstance(final long pk) {
        ILazy iLazy = new LocalEntregaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // The cast requires ipk to be a LocalEntrega or its lazy subclass; any other type fails
        // with ClassCastException.
        LocalEntrega entity = (LocalEntrega) ipk;

        // A lazy instance keeps just the stored long id. The cast to LocalEntregaLazy assumes that
        // every ILazy passed here is that class.
        if (ipk instanceof ILazy) {
            ((LocalEntregaLazy) entity).setLocalfilial(reader.readLong());
        } else {
            // A full instance gets the referenced object built by the reader from the stream. Both
            // localfilial and local are read with Local.class.
            entity.setLocalfilial((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalEntregaLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalEntregaLazy) entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalEntregaLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalEntregaLazy) entity).setContatoPessoa(reader.readLong());
        } else {
            entity.setContatoPessoa((ContatoPessoa) reader.readObject(ContatoPessoa.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalEntregaLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        return entity;
    }

    /**
     * Reads the non-reference values, which follow the six references in the stream, so it has to
     * run after read on the same reader to start at the right position.
     */
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        LocalEntrega entity = (LocalEntrega) ipk;

        entity.setNumeroDiasMinimo(reader.readBigDecimal());
        entity.setNumeroDiasPadrao(reader.readBigDecimal());
        // Seven byte values, in the order Domingo through Sabado, which is the same order write
        // uses.
        entity.setIdnRecebeDomingo(reader.readByte());
        entity.setIdnRecebeSegunda(reader.readByte());
        entity.setIdnRecebeTerca(reader.readByte());
        entity.setIdnRecebeQuarta(reader.readByte());
        entity.setIdnRecebeQuinta(reader.readByte());
        entity.setIdnRecebeSexta(reader.readByte());
        entity.setIdnRecebeSabado(reader.readByte());
        entity.setHoraInicio(reader.readString());
        entity.setHoraFim(reader.readString());
        entity.setCepInicial(reader.readString());
        entity.setCepFinal(reader.readString());
        return entity;
    }

    /**
     * Names every persisted field in stream order: the six references first, then the thirteen
     * values taken by readOthers.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"localfilial", "local", "segmento", "parceiro", 
        		"contatoPessoa", "usuario", "numeroDiasMinimo", "numeroDiasPadrao", "idnRecebeDomingo", "idnRecebeSegunda", 
        		"idnRecebeTerca", "idnRecebeQuarta", "idnRecebeQuinta", "idnRecebeSexta", "idnRecebeSabado", 
        		"horaInicio", "horaFim", "cepInicial", "cepFinal"};
    }

    /**
     * Returns the same list as getFields, so every persisted field is also named as an index.
     */
    public String[] getIndexes() {
        return new String[]{"localfilial", "local", "segmento", "parceiro", 
        		"contatoPessoa", "usuario", "numeroDiasMinimo", "numeroDiasPadrao", "idnRecebeDomingo", "idnRecebeSegunda", 
        		"idnRecebeTerca", "idnRecebeQuarta", "idnRecebeQuinta", "idnRecebeSexta", "idnRecebeSabado", 
        		"horaInicio", "horaFim", "cepInicial", "cepFinal"};
    }

    /**
     * Writes all nineteen fields in one pass, in the order that read followed by readOthers
     * consumes them. Reordering only one side would make reads take values from the wrong
     * positions.
     */
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        LocalEntrega entity = (LocalEntrega) ipk;

        // The lazy subclass already holds the ids, so they are written directly without loading
        // any related object.
        if (entity instanceof LocalEntregaLazy) {
            writer.writeLong(Local.class, ((LocalEntregaLazy) entity).getIdLocalfilial());
        } else {
            // A missing reference is written as 0. For example, a full entity with no localfilial
            // writes 0 tagged with Local.class.
            writer.writeLong(Local.class, (entity.getLocalfilial() != null ? entity.getLocalfilial().getIdLocal() : 0));
        }
        if (entity instanceof LocalEntregaLazy) {
            writer.writeLong(Local.class, ((LocalEntregaLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0));
        }
        if (entity instanceof LocalEntregaLazy) {
            writer.writeLong(Segmento.class, ((LocalEntregaLazy) entity).getIdSegmento());
        } else {
            writer.writeLong(Segmento.class, (entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0));
        }
        if (entity instanceof LocalEntregaLazy) {
            writer.writeLong(Parceiro.class, ((LocalEntregaLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0));
        }
        if (entity instanceof LocalEntregaLazy) {
            writer.writeLong(ContatoPessoa.class, ((LocalEntregaLazy) entity).getIdContatoPessoa());
        } else {
            writer.writeLong(ContatoPessoa.class, (entity.getContatoPessoa() != null ? entity.getContatoPessoa().getIdContatoPessoa() : 0));
        }
        // idDefault is assigned only in the non-lazy branch. Its value, 0, is the id written when
        // usuario is null, which matches the 0 used for the other references.
        long idDefault;
        if (entity instanceof LocalEntregaLazy) {
            writer.writeLong(Usuario.class, ((LocalEntregaLazy) entity).getIdUsuario());
        } else {
            idDefault = 0;
            writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : idDefault));
        }
        // The plain values are written without null checks, so how a null BigDecimal or String is
        // stored depends on the writer.
        writer.writeBigDecimal(entity.getNumeroDiasMinimo());
        writer.writeBigDecimal(entity.getNumeroDiasPadrao());
        writer.writeByte(entity.getIdnRecebeDomingo());
        writer.writeByte(entity.getIdnRecebeSegunda());
        writer.writeByte(entity.getIdnRecebeTerca());
        writer.writeByte(entity.getIdnRecebeQuarta());
        writer.writeByte(entity.getIdnRecebeQuinta());
        writer.writeByte(entity.getIdnRecebeSexta());
        writer.writeByte(entity.getIdnRecebeSabado());
        writer.writeString(entity.getHoraInicio());
        writer.writeString(entity.getHoraFim());
        writer.writeString(entity.getCepInicial());
        writer.writeString(entity.getCepFinal());
    }

    /**
     * Returns a fixed constant that is the same for every entity.
     */
    public long getSignature() {
        return 4121644173l;
    }

    /**
     * No parent entity is declared; the field index of 0 below goes with this null parent.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
