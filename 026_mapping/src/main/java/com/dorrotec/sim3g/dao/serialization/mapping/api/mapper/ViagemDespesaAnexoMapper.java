/*
 * Converts ViagemDespesaAnexo objects to and from the entity store. read takes the file name,
 * observation and extension strings. readOthers continues on the same reader with the
 * ViagemDespesa reference and the attachment bytes. write emits these five values in the same
 * order, which getFields also lists. The owning ViagemDespesaMapper loads and saves lists of these
 * records, passing "viagemDespesa" as the linking field name, the same name used for the reference
 * here.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ViagemDespesaAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesaAnexo;

public class ViagemDespesaAnexoMapper implements IMapper {

  public IPrimaryKey createInstance(long pk) {

    IPrimaryKey ipk = new ViagemDespesaAnexo();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk) {

    ILazy iLazy = new ViagemDespesaAnexoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Only the three strings are consumed here. The caller must follow with readOthers on the same
   * reader to reach the reference id and the byte array that write places after them.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    ViagemDespesaAnexo entity = (ViagemDespesaAnexo) ipk;

    entity.setNomeArquivo(reader.readString());
    entity.setObservacao(reader.readString());
    entity.setSglExtensaoAnexo(reader.readString());

    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    ViagemDespesaAnexo entity = (ViagemDespesaAnexo) ipk;

    // A lazy instance stores only the ViagemDespesa id from readLong. A full instance gets the
    // object that readObject resolves.
    if (ipk instanceof ILazy) {
      ((ViagemDespesaAnexoLazy) entity).setViagemDespesa(reader.readLong());
    } else {
      entity.setViagemDespesa((ViagemDespesa) reader.readObject(ViagemDespesa.class));
    }

    /**
     * Atributo "anexo" é byte[]
     */
    entity.setAnexo(reader.readByteArray());

    return entity;
  }

  public String[] getFields() throws PersistenceException {

    return new String[] { "nomeArquivo", "observacao", "sglExtensaoAnexo", "viagemDespesa", "anexo" };
  }

  public String[] getIndexes() {

    return new String[] { "nomeArquivo", "observacao", "sglExtensaoAnexo", "viagemDespesa", "anexo" };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

    ViagemDespesaAnexo entity = (ViagemDespesaAnexo) ipk;

    writer.writeString(entity.getNomeArquivo());
    writer.writeString(entity.getObservacao());
    writer.writeString(entity.getSglExtensaoAnexo());

    // A null ViagemDespesa on a full instance becomes 0L, so the reference slot is always written
    // and the byte array keeps its position.
    if (entity instanceof ViagemDespesaAnexoLazy) {
      writer.writeLong(ViagemDespesa.class, ((ViagemDespesaAnexoLazy) entity).getIdViagemDespesa());
    } else {
      writer.writeLong(ViagemDespesa.class, entity.getViagemDespesa() != null ? entity.getViagemDespesa()
          .getIdViagemDespesa() : 0L);
    }

    /**
     * Atributo "anexo" é byte[]
     */
    writer.writeByteArray(entity.getAnexo());

  }

  public long getSignature() {

    return 4291580930L;
  }

  /**
   * Returns no parent class. getParentFieldIndex returns 0 alongside it.
   */
  public Class getParentEntity() {

    return null;
  }

  public int getParentFieldIndex() {

    return 0;
  }
}
