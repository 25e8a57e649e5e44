/*
 * Converts Lote entities to and from a field stream of eight values. read takes the two percentage
 * BigDecimals, readOthers takes the other six including the Estoque reference, and write emits all
 * eight in that same order, which getFields and getIndexes also list. The Estoque reference takes
 * one of two forms, chosen by instance type. A LoteLazy keeps only the numeric id, while a plain
 * Lote gets an Estoque object from reader.readObject. On output both forms reduce to a single long
 * id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LoteLazy;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Lote;

public class LoteMapper implements IMapper
{
  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new Lote();
    ipk.setPK(pk);
    return ipk;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
   */
  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new LoteLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    Lote entity = (Lote) ipk;
    // Only the two percentage limits are read in this step, and the remaining six follow in
    // readOthers. This pair must match the first two writes in write, minimum before maximum.
    entity.setPercentualMinimo(reader.readBigDecimal());
    entity.setPercentualMaximo(reader.readBigDecimal());
    return entity;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    Lote entity = (Lote) ipk;
    entity.setCodigo(reader.readString());
    entity.setDescricao(reader.readString());
    entity.setQuantidade(reader.readBigDecimal());
    // For a lazy instance only the raw long id is stored. The cast assumes any ILazy here is a
    // LoteLazy, as createLazyInstance produces, and otherwise throws ClassCastException. A plain
    // Lote has the value resolved through readObject with Estoque.class.
    if (ipk instanceof ILazy)
    {
      // (Lazy) Estoque
      ((LoteLazy) entity).setEstoque(reader.readLong());
    }
    else
    {
      // (EntityObject) Estoque
      entity.setEstoque((Estoque) reader.readObject(Estoque.class));
    }
    // Both dates come after the Estoque slot, so any change to how that slot is read or written
    // shifts them too.
    entity.setDataInicio(reader.readDate());
    entity.setDataFim(reader.readDate());
    return entity;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getFields()
   */
  public String[] getFields() throws PersistenceException
  {
    // The eight names follow write's order with the percentages first, and a new array is built on
    // each call.
    return new String[]
    {
        "percentualMinimo",
        "percentualMaximo",
        "codigo",
        "descricao",
        "quantidade",
        "estoque",
        "dataInicio",
        "dataFim",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getIndexes()
   */
  public String[] getIndexes()
  {
    return new String[]
    {
      "percentualMinimo",
      "percentualMaximo",
      "codigo",
      "descricao",
      "quantidade",
      "estoque",
      "dataInicio",
      "dataFim",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    Lote entity = (Lote) ipk;
    writer.writeBigDecimal(entity.getPercentualMinimo());
    writer.writeBigDecimal(entity.getPercentualMaximo());
    writer.writeString(entity.getCodigo());
    writer.writeString(entity.getDescricao());
    writer.writeBigDecimal(entity.getQuantidade());
    // Both branches write exactly one long tagged with Estoque.class. A plain Lote whose estoque
    // is null writes writeLong(Estoque.class, 0).
    if (entity instanceof LoteLazy)
    {
      // (Lazy) Estoque
      writer.writeLong(Estoque.class, ((LoteLazy) entity).getIdEstoque());
    }
    else
    {
      // (EntityObject) Estoque
      writer.writeLong(Estoque.class, (entity.getEstoque() != null ? entity.getEstoque().getIdEstoque() : 0));
    }
    writer.writeDate(entity.getDataInicio());
    writer.writeDate(entity.getDataFim());
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getSignature()
   */
  public long getSignature()
  {
    // 3488965184 exceeds Integer.MAX_VALUE, so the l suffix is needed.
    return 3488965184l;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentEntity()
   */
  public Class getParentEntity()
  {
    // Reports no parent class; getParentFieldIndex pairs it with 0.
    return null;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
   */
  public int getParentFieldIndex()
  {
    return 0;
  }
}  // end class LoteMapper
