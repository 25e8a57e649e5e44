/*
 * Converts an OperacaoLocal between its object form and the sequential field stream that
 * IEntityReader and IEntityWriter handle. write emits every field in one fixed order, and
 * readOthers consumes them back in that same order, while read consumes nothing. Each reference to
 * another entity is stored as a long id. On reading, a lazy instance keeps only that id, and an
 * eager instance gets the full object from readObject. getFields and getIndexes name the same
 * seventeen fields in the stream's order, so any field added, removed or moved has to change
 * write, readOthers and both arrays together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoLocalLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class OperacaoLocalMapper implements IMapper {
    public OperacaoLocalMapper() {
    }

    /**
     * Builds an eager OperacaoLocal whose references readOthers will fill with full objects,
     * tagging it with the given key.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new OperacaoLocal();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Builds the lazy variant, whose references readOthers fills with bare ids through the long
     * setters on OperacaoLocalLazy.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new OperacaoLocalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads no fields, so the first value in the stream belongs to readOthers; adding a read here
     * would shift every value that readOthers takes.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        OperacaoLocal entity = (OperacaoLocal)ipk;
        return entity;
    }

    /**
     * Pulls values strictly in write's order: four references, four decimals, two dates,
     * observacao, five more references, then codigo.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        OperacaoLocal entity = (OperacaoLocal)ipk;
        // The same ILazy test repeats for every reference, so each one follows the same lazy or
        // eager path within one call.
        if (ipk instanceof ILazy) {
            ((OperacaoLocalLazy)entity).setOperacao(reader.readLong());
        } else {
            // Eager path: readObject takes the Operacao class and returns the referenced entity,
            // which is cast to its model type.
            entity.setOperacao((Operacao)reader.readObject(Operacao.class));
        }

        if (ipk instanceof ILazy) {
            ((OperacaoLocalLazy)entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local)reader.readObject(Local.class));
        }

        if (ipk instanceof ILazy) {
            ((OperacaoLocalLazy)entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario)reader.readObject(Usuario.class));
        }

        if (ipk instanceof ILazy) {
            ((OperacaoLocalLazy)entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
        }

        // These four BigDecimals must be read in the order write puts them; two swapped reads
        // would swap the values without any error.
        entity.setValor(reader.readBigDecimal());
        entity.setPercentualBaseCalculo(reader.readBigDecimal());
        entity.setValorMinimo(reader.readBigDecimal());
        entity.setValorMaximo(reader.readBigDecimal());
        entity.setDataInicioVigencia(reader.readDate());
        entity.setDataFimVigencia(reader.readDate());
        entity.setObservacao(reader.readString());
        // localFilial is a second Local reference, read after observacao and separate from the
        // local field read earlier.
        if (ipk instanceof ILazy) {
            ((OperacaoLocalLazy)entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((Local)reader.readObject(Local.class));
        }

        if (ipk instanceof ILazy) {
            ((OperacaoLocalLazy)entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento)reader.readObject(Segmento.class));
        }

        if (ipk instanceof ILazy) {
            ((OperacaoLocalLazy)entity).setUnidadeFedOrigem(reader.readLong());
        } else {
            entity.setUnidadeFedOrigem((UnidadeFederativa)reader.readObject(UnidadeFederativa.class));
        }

        if (ipk instanceof ILazy) {
            ((OperacaoLocalLazy)entity).setUnidadeFedDestino(reader.readLong());
        } else {
            entity.setUnidadeFedDestino((UnidadeFederativa)reader.readObject(UnidadeFederativa.class));
        }

        if (ipk instanceof ILazy) {
            ((OperacaoLocalLazy)entity).setTipologia(reader.readLong());
        } else {
            entity.setTipologia((Tipologia)reader.readObject(Tipologia.class));
        }

        // codigo is the last value in the stream, matching the final writeString in write.
        entity.setCodigo(reader.readString());
        return entity;
    }

    /**
     * Names the persisted fields in the exact order that write emits them.
     */
    public String[] getFields() throws PersistenceException {
        String[] fields = new String[]{"operacao", "local", "usuario", "parceiro", "valor", "percentualBaseCalculo", "valorMinimo", "valorMaximo", "dataInicioVigencia", "dataFimVigencia", "observacao", "localFilial", "segmento", "unidadeFedOrigem", "unidadeFedDestino", "tipologia", "codigo"};
        return fields;
    }

    /**
     * Returns the same seventeen names as getFields, in the same order.
     */
    public String[] getIndexes() {
        String[] indexes = new String[]{"operacao", "local", "usuario", "parceiro", "valor", "percentualBaseCalculo", "valorMinimo", "valorMaximo", "dataInicioVigencia", "dataFimVigencia", "observacao", "localFilial", "segmento", "unidadeFedOrigem", "unidadeFedDestino", "tipologia", "codigo"};
        return indexes;
    }

    /**
     * Writes each reference as a long id tagged with its entity class, and each plain value with
     * its typed writer.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        OperacaoLocal entity = (OperacaoLocal)ipk;
        if (entity instanceof OperacaoLocalLazy) {
            writer.writeLong(Operacao.class, ((OperacaoLocalLazy)entity).getIdOperacao());
        } else {
            // An eager entity with no Operacao writes 0, so a null reference and an id of 0 look
            // the same in the stream.
            writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0L);
        }

        if (entity instanceof OperacaoLocalLazy) {
            writer.writeLong(Local.class, ((OperacaoLocalLazy)entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0L);
        }

        if (entity instanceof OperacaoLocalLazy) {
            writer.writeLong(Usuario.class, ((OperacaoLocalLazy)entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
        }

        if (entity instanceof OperacaoLocalLazy) {
            writer.writeLong(Parceiro.class, ((OperacaoLocalLazy)entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L);
        }

        writer.writeBigDecimal(entity.getValor());
        writer.writeBigDecimal(entity.getPercentualBaseCalculo());
        writer.writeBigDecimal(entity.getValorMinimo());
        writer.writeBigDecimal(entity.getValorMaximo());
        writer.writeDate(entity.getDataInicioVigencia());
        writer.writeDate(entity.getDataFimVigencia());
        writer.writeString(entity.getObservacao());
        if (entity instanceof OperacaoLocalLazy) {
            // localFilial is tagged with Local.class, the same class as the earlier local field;
            // only its place in the order tells them apart.
            writer.writeLong(Local.class, ((OperacaoLocalLazy)entity).getIdLocalFilial());
        } else {
            writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L);
        }

        if (entity instanceof OperacaoLocalLazy) {
            writer.writeLong(Segmento.class, ((OperacaoLocalLazy)entity).getIdSegmento());
        } else {
            writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0L);
        }

        if (entity instanceof OperacaoLocalLazy) {
            // Origin and destination are both tagged UnidadeFederativa.class, so their relative
            // order is the only thing that keeps them apart when readOthers reads them back.
            writer.writeLong(UnidadeFederativa.class, ((OperacaoLocalLazy)entity).getIdUnidadeFedOrigem());
        } else {
            writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFedOrigem() != null ? entity.getUnidadeFedOrigem().getIdUnidadeFederativa() : 0L);
        }

        if (entity instanceof OperacaoLocalLazy) {
            writer.writeLong(UnidadeFederativa.class, ((OperacaoLocalLazy)entity).getIdUnidadeFedDestino());
        } else {
            writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFedDestino() != null ? entity.getUnidadeFedDestino().getIdUnidadeFederativa() : 0L);
        }

        if (entity instanceof OperacaoLocalLazy) {
            writer.writeLong(Tipologia.class, ((OperacaoLocalLazy)entity).getIdTipologia());
        } else {
            writer.writeLong(Tipologia.class, entity.getTipologia() != null ? entity.getTipologia().getIdTipologia() : 0L);
        }

        // Written last so that readOthers' final readString lands on codigo.
        writer.writeString(entity.getCodigo());
    }

    /**
     * A fixed number specific to this mapper; the other mappers here each return a different one.
     */
    public long getSignature() {
        return 2751185538L;
    }

    /**
     * This mapper returns null here and 0 from getParentFieldIndex, the same pair that the other
     * mappers in this package return.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
