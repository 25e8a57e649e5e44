/*
 * Maps a TabelaPrecoCota, a link holding one TabelaPreco reference and one Cota reference, to and
 * from entity storage. write stores each reference as a long id, TabelaPreco first and Cota
 * second, and readOthers consumes them in that same order, while read takes nothing from the
 * reader. Full instances resolve the ids to objects through readObject, and lazy
 * TabelaPrecoCotaLazy instances keep the raw ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPrecoCotaLazy;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;

public class TabelaPrecoCotaMapper implements IMapper {

  @Override
  public IPrimaryKey createInstance(long pk) {
    // Only the primary key is set here; both references stay unset until readOthers fills them.
    IPrimaryKey ipk = new TabelaPrecoCota();
    ipk.setPK(pk);
    return ipk;
  }

  @Override
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new TabelaPrecoCotaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  @Override
  public IPrimaryKey read(IEntityReader er, IPrimaryKey ipk) throws PersistenceException {
    // Consumes nothing from the reader, leaving both stored fields to readOthers.
    TabelaPrecoCota tabelaPrecoCota = (TabelaPrecoCota) ipk;
    
    return tabelaPrecoCota;
  }
  
  @Override
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    TabelaPrecoCota tabelaPrecoCota = (TabelaPrecoCota) ipk;
    // Lazy instances only keep the referenced ids
    if (ipk instanceof ILazy) {
      ((TabelaPrecoCotaLazy) tabelaPrecoCota).setTabelaPreco(reader.readLong());
    } else {
      tabelaPrecoCota.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
    }
    if (ipk instanceof ILazy) {
      ((TabelaPrecoCotaLazy) tabelaPrecoCota).setCota(reader.readLong());
    } else {
      tabelaPrecoCota.setCota((Cota) reader.readObject(Cota.class));
    }
    return tabelaPrecoCota;
  }

  @Override
  public String[] getFields() throws PersistenceException {
    // Lists the two fields in the order write emits them and readOthers reads them back.
    return new String[]{ "tabelaPreco" , "cota" };
  }

  @Override
  public String[] getIndexes() {
    return new String[]{ "tabelaPreco" , "cota" };
  }

  @Override
  public void write(IEntityWriter ew, IPrimaryKey ipk) throws PersistenceException {
      TabelaPrecoCota tabelaPrecoCota = (TabelaPrecoCota) ipk;
    // A lazy instance writes the id it already holds, and a full one writes the referenced
    // TabelaPreco's id or 0 when the reference is null, so a full link without a TabelaPreco
    // writes 0 while a lazy one holding 42 writes 42.
    ew.writeLong(TabelaPreco.class, (tabelaPrecoCota instanceof TabelaPrecoCotaLazy)
            ? ((TabelaPrecoCotaLazy) tabelaPrecoCota).getIdTabelaPreco()
            : tabelaPrecoCota.getTabelaPreco() != null ? tabelaPrecoCota.getTabelaPreco().getIdTabelaPreco() : 0);
    ew.writeLong(Cota.class, (tabelaPrecoCota instanceof TabelaPrecoCotaLazy)
            ? ((TabelaPrecoCotaLazy) tabelaPrecoCota).getIdCota()
            : tabelaPrecoCota.getCota() != null ? tabelaPrecoCota.getCota().getIdCota() : 0);
  }

  @Override
  public long getSignature() {
    return 3938944218L;
  }

  @Override
  public Class getParentEntity() {
   // Returns null, so no parent entity is declared, with getParentFieldIndex returning 0 alongside
   // it.
   return null;
  }

  @Override
  public int getParentFieldIndex() {
    return 0;
  }
}
