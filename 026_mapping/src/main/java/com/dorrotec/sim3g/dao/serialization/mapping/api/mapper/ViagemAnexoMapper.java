/*
 * Converts ViagemAnexo objects to and from the entity store. read takes the three string fields,
 * and readOthers then takes the Viagem reference and the attachment bytes from the same reader.
 * write emits all five values in that same sequence, which getFields also lists. A lazy instance
 * carries the Viagem only as a long id, while a full instance holds the resolved object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ViagemAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAnexo;

public class ViagemAnexoMapper implements IMapper {

  public IPrimaryKey createInstance(long pk) {

    IPrimaryKey ipk = new ViagemAnexo();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk) {

    ILazy iLazy = new ViagemAnexoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Only the string fields are read here. readOthers must be called next on the same reader,
   * because write puts the Viagem id and the byte array right after these strings.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    ViagemAnexo entity = (ViagemAnexo) ipk;

    entity.setNomeArquivo(reader.readString());
    entity.setObservacao(reader.readString());
    entity.setSglExtensaoAnexo(reader.readString());

    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    ViagemAnexo entity = (ViagemAnexo) ipk;

    // Lazy instances receive just the stored id. Full instances get the Viagem object that
    // readObject returns for the Viagem class.
    if (ipk instanceof ILazy) {
      ((ViagemAnexoLazy) entity).setViagem(reader.readLong());
    } else {
      entity.setViagem((Viagem) reader.readObject(Viagem.class));
    }

    /**
     * Atributo "anexo" é byte[]
     */
    entity.setAnexo(reader.readByteArray());

    return entity;
  }

  public String[] getFields() throws PersistenceException {

    return new String[] { "nomeArquivo", "observacao", "sglExtensaoAnexo", "viagem", "anexo" };
  }

  public String[] getIndexes() {

    return new String[] { "nomeArquivo", "observacao", "sglExtensaoAnexo", "viagem", "anexo" };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

    ViagemAnexo entity = (ViagemAnexo) ipk;

    writer.writeString(entity.getNomeArquivo());
    writer.writeString(entity.getObservacao());
    writer.writeString(entity.getSglExtensaoAnexo());

    // When the full instance has no Viagem, 0L is written in its slot, so the following byte array
    // stays at the position readOthers expects.
    if (entity instanceof ViagemAnexoLazy) {
      writer.writeLong(Viagem.class, ((ViagemAnexoLazy) entity).getIdViagem());
    } else {
      writer.writeLong(Viagem.class, entity.getViagem() != null ? entity.getViagem().getIdViagem() : 0L);
    }

    /**
     * Atributo "anexo" é byte[]
     */
    writer.writeByteArray(entity.getAnexo());

  }

  public long getSignature() {

    return 1429692350L;
  }

  /**
   * No parent class is declared for this entity, and getParentFieldIndex returns 0 to match.
   */
  public Class getParentEntity() {

    return null;
  }

  public int getParentFieldIndex() {

    return 0;
  }
}
