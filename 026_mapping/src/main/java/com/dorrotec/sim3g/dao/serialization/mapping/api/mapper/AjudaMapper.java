/*
 * Maps Ajuda entities to and from the storage stream. read takes the active flag, the code and the
 * three title and description strings. readOthers takes the order number, two dates and four
 * references, and write emits all fifteen values in that combined order. Each reference is stored
 * as a long id: a lazy instance keeps the raw id, while a plain Ajuda gets the referenced entity
 * resolved by the reader. getFields and getIndexes list the names in that same sequence.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AjudaLazy;
import com.dorrotec.sim3g.entity.api.model.Ajuda;
import com.dorrotec.sim3g.entity.api.model.Controle;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.sim3g.entity.api.model.Tela;

public class AjudaMapper implements IMapper {

    
    /**
     * Builds an empty Ajuda carrying only the given key, ready to be filled by read and
     * readOthers.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Ajuda();
        ipk.setPK(pk);
        return ipk;
    }

    
    /**
     * Same as createInstance, but yields the AjudaLazy variant, whose references are kept as ids
     * rather than loaded objects.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AjudaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    
    /**
     * Reads the first eight values. readOthers continues from where this leaves the reader, so
     * both must keep the order that write uses.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Ajuda entity = (Ajuda) ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setCodigo(reader.readString());
        entity.setTitulo1(reader.readString());
        entity.setTitulo2(reader.readString());
        entity.setTitulo3(reader.readString());
        entity.setDescricao1(reader.readString());
        entity.setDescricao2(reader.readString());
        entity.setDescricao3(reader.readString());
        return entity;
    }

    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // This cast means a lazy instance handed in must also be an Ajuda; the branches below then
        // cast it further to AjudaLazy.
        Ajuda entity = (Ajuda) ipk;
        entity.setOrdem(reader.readLong());
        entity.setDataCadastro(reader.readDate());
        entity.setDataUltimaAlteracao(reader.readDate());
        // For a lazy target only the stored id is read and kept, so the referenced ModuloAmbiente
        // is not loaded; otherwise readObject returns it fully typed. Funcionalidade, Tela and
        // Controle follow the same pattern.
        if (ipk instanceof ILazy) {
            ((AjudaLazy) entity).setModuloAmbiente(reader.readLong());
        } else {
            entity.setModuloAmbiente((ModuloAmbiente) reader.readObject(ModuloAmbiente.class));
        }
        if (ipk instanceof ILazy) {
            ((AjudaLazy) entity).setFuncionalidade(reader.readLong());
        } else {
            entity.setFuncionalidade((Funcionalidade) reader.readObject(Funcionalidade.class));
        }
        if (ipk instanceof ILazy) {
            ((AjudaLazy) entity).setTela(reader.readLong());
        } else {
            entity.setTela((Tela) reader.readObject(Tela.class));
        }
        if (ipk instanceof ILazy) {
            ((AjudaLazy) entity).setControle(reader.readLong());
        } else {
            entity.setControle((Controle) reader.readObject(Controle.class));
        }
        return entity;
    }

    
    /**
     * The names follow the stream order of read and then readOthers, one name for each value
     * written.
     */
    public String[] getFields() throws PersistenceException {
        String[] arrayFields = {
                                "idnAtivo",
                                "codigo",
                                "titulo1",
                                "titulo2",
                                "titulo3",
                                "descricao1",
                                "descricao2",
                                "descricao3",
                                "ordem",
                                "dataCadastro",
                                "dataUltimaAlteracao",
                                "moduloAmbiente",
                                "funcionalidade",
                                "tela",
                                "controle" };
        return arrayFields;
    }

    
    public String[] getIndexes() {
        String[] arrayIndexes = {
                                "idnAtivo",
                                "codigo",
                                "titulo1",
                                "titulo2",
                                "titulo3",
                                "descricao1",
                                "descricao2",
                                "descricao3",
                                "ordem",
                                "dataCadastro",
                                "dataUltimaAlteracao",
                                "moduloAmbiente",
                                "funcionalidade",
                                "tela",
                                "controle" };
        return arrayIndexes;
    }

    
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Ajuda entity = (Ajuda) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getCodigo());
        writer.writeString(entity.getTitulo1());
        writer.writeString(entity.getTitulo2());
        writer.writeString(entity.getTitulo3());
        writer.writeString(entity.getDescricao1());
        writer.writeString(entity.getDescricao2());
        writer.writeString(entity.getDescricao3());
        writer.writeLong(entity.getOrdem());
        writer.writeDate(entity.getDataCadastro());
        writer.writeDate(entity.getDataUltimaAlteracao());
        // A lazy entity writes its stored id directly. A plain one writes the referenced object's
        // id, or 0 when the reference is null. For example, a ModuloAmbiente with id 7 is written
        // as 7, and a missing one as 0.
        if (entity instanceof AjudaLazy) {
            writer.writeLong(ModuloAmbiente.class, ((AjudaLazy) entity).getIdModuloAmbiente());
        } else {
            writer
                  .writeLong(ModuloAmbiente.class, (entity.getModuloAmbiente() != null ? entity.getModuloAmbiente().getIdModuloAmbiente() : 0));
        }
        if (entity instanceof AjudaLazy) {
            writer.writeLong(Funcionalidade.class, ((AjudaLazy) entity).getIdFuncionalidade());
        } else {
            writer
                  .writeLong(Funcionalidade.class, (entity.getFuncionalidade() != null ? entity.getFuncionalidade().getIdFuncionalidade() : 0));
        }
        if (entity instanceof AjudaLazy) {
            writer.writeLong(Tela.class, ((AjudaLazy) entity).getIdTela());
        } else {
            writer.writeLong(Tela.class, (entity.getTela() != null ? entity.getTela().getIdTela() : 0));
        }
        // Controle is the last value and closes the record, in the same position where readOthers
        // reads it.
        if (entity instanceof AjudaLazy) {
            writer.writeLong(Controle.class, ((AjudaLazy) entity).getIdControle());
        } else {
            writer.writeLong(Controle.class, (entity.getControle() != null ? entity.getControle().getIdControle() : 0));
        }
    }

    
    /**
     * Returns a fixed constant literal rather than a value computed from the fields.
     */
    public long getSignature() {
        return 3988094919L;
    }

    
    /**
     * Declares no parent entity; getParentFieldIndex below pairs with this by returning 0.
     */
    public Class getParentEntity() {
        return null;
    }

    
    public int getParentFieldIndex() {
        return 0;
    }
}
