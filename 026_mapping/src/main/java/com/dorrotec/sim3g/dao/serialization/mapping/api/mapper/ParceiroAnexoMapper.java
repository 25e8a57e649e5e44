/*
 * Maps ParceiroAnexo, a file attachment tied to a Parceiro, to and from a positional stream. read
 * takes observacao and dataEnvio, and readOthers continues from parceiro through horaEnvio.
 * Together they match the order that write emits and getFields lists. Parceiro, TipoAnexo and
 * Local are stored as long ids: raw on lazy instances, resolved through readObject on full ones,
 * and written as 0 when missing. Unlike the other mappers here, it declares Parceiro as its parent
 * entity and points at the parceiro field by its position.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnexo;
import com.dorrotec.sim3g.entity.api.model.TipoAnexo;
import java.util.ArrayList;

public class ParceiroAnexoMapper implements IMapper
{

  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new ParceiroAnexo();
    ipk.setPK(pk);
    return ipk;
  }
  
  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new ParceiroAnexoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }
  
  /**
   * Reads only the first two fields; everything from parceiro onward is left to readOthers, in the
   * same order as write.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ParceiroAnexo entity = (ParceiroAnexo)ipk;
    entity.setObservacao(reader.readString());
    entity.setDataEnvio(reader.readDate());
    return entity;
  }
  
  /**
   * Starts at parceiro, the third field; the file name, the attachment bytes and their size follow
   * it.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ParceiroAnexo entity = (ParceiroAnexo)ipk;
    if (ipk instanceof ILazy)
    {
      ((ParceiroAnexoLazy)entity).setParceiro(reader.readLong());
    }
    else
    {
      entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
    }
    entity.setNomeArquivo(reader.readString());
    // The content arrives as a byte array, and tamanho is then read as a plain long, not as an
    // entity reference.
    entity.setAnexo(reader.readByteArray());
    entity.setIdnExportadoErp(reader.readByte());
    entity.setTamanho(reader.readLong());
    if (ipk instanceof ILazy)
    {
      ((ParceiroAnexoLazy)entity).setTipoAnexo(reader.readLong());
    }
    else
    {
      entity.setTipoAnexo((TipoAnexo)reader.readObject(TipoAnexo.class));
    }
    if (ipk instanceof ILazy)
    {
      ((ParceiroAnexoLazy)entity).setLocal(reader.readLong());
    }
    else
    {
      entity.setLocal((Local)reader.readObject(Local.class));
    }
    entity.setHoraEnvio(reader.readString());
    return entity;
  }
  
  public String[] getFields() throws PersistenceException
  {
    ArrayList<String> list = new ArrayList<String>();
    list.add("observacao");
    list.add("dataEnvio");
    list.add("parceiro");
    list.add("nomeArquivo");
    list.add("anexo");
    list.add("idnExportadoErp");
    list.add("tamanho");
    list.add("tipoAnexo");
    list.add("local");
    list.add("horaEnvio");
    return list.toArray(new String[list.size()]);
  }
  
  /**
   * Holds the same ten names as getFields, including anexo, so the byte-array content is listed
   * for indexing as well.
   */
  public String[] getIndexes()
  {
    ArrayList<String> list = new ArrayList<String>();
    list.add("observacao");
    list.add("dataEnvio");
    list.add("parceiro");
    list.add("nomeArquivo");
    list.add("anexo");
    list.add("idnExportadoErp");
    list.add("tamanho");
    list.add("tipoAnexo");
    list.add("local");
    list.add("horaEnvio");
    return list.toArray(new String[list.size()]);
  }
  
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    ParceiroAnexo entity = (ParceiroAnexo)ipk;
    writer.writeString(entity.getObservacao());
    writer.writeDate(entity.getDataEnvio());
    if (entity instanceof ParceiroAnexoLazy)
    {
      writer.writeLong(Parceiro.class, ((ParceiroAnexoLazy)entity).getIdParceiro());
    }
    else
    {
      writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
    }
    writer.writeString(entity.getNomeArquivo());
    writer.writeByteArray(entity.getAnexo());
    writer.writeByte(entity.getIdnExportadoErp());
    // tamanho goes through the one-argument writeLong because it is a plain number. The overload
    // that takes a class is used only for reference ids.
    writer.writeLong(entity.getTamanho());
    if (entity instanceof ParceiroAnexoLazy)
    {
      writer.writeLong(TipoAnexo.class, ((ParceiroAnexoLazy)entity).getIdTipoAnexo());
    }
    else
    {
      writer.writeLong(TipoAnexo.class, entity.getTipoAnexo() != null ? entity.getTipoAnexo().getIdTipoAnexo() : 0);
    }
    // Local follows the same rule as the other references: the stored id for a lazy instance,
    // otherwise getIdLocal, or 0 when no Local is set.
    if (entity instanceof ParceiroAnexoLazy)
    {
      writer.writeLong(Local.class, ((ParceiroAnexoLazy)entity).getIdLocal());
    }
    else
    {
      writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
    }
    writer.writeString(entity.getHoraEnvio());
  }
  
  public long getSignature()
  {
    return 3662514272L;
  }
  
  /**
   * Names Parceiro as the owning entity, and getParentFieldIndex gives the position of its
   * reference in getFields.
   */
  public Class getParentEntity()
  {
    return Parceiro.class;
  }
  
  /**
   * Counting from zero in getFields gives observacao 0, dataEnvio 1 and parceiro 2, so 2 points at
   * the parceiro reference, the first field readOthers reads.
   */
  public int getParentFieldIndex()
  {
    return 2;
  }
}
