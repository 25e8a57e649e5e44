/*
 * Maps a TabelaPrecoIndexador, which links one TabelaPreco to one Indexador, between objects and
 * entity storage. write emits two long ids, the TabelaPreco's and then the Indexador's, and
 * readOthers reads them back in that order, while read consumes nothing. A full instance turns
 * each id back into an object with readObject, and a TabelaPrecoIndexadorLazy instance stores just
 * the ids through its long-taking setters.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPrecoIndexadorLazy;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoIndexador;

public class TabelaPrecoIndexadorMapper implements IMapper {

  @Override
  public IPrimaryKey createInstance(long pk) {
    // Gets only the primary key here; readOthers later supplies the TabelaPreco and Indexador
    // references.
    IPrimaryKey ipk = new TabelaPrecoIndexador();
    ipk.setPK(pk);
    return ipk;
  }

  @Override
  public ILazy createLazyInstance(long pk) {
    // The lazy variant is the type readOthers checks for to decide between keeping ids and loading
    // objects.
    ILazy iLazy = new TabelaPrecoIndexadorLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  @Override
  public IPrimaryKey read(IEntityReader er, IPrimaryKey ipk) throws PersistenceException {
    // Nothing is read at this stage; both fields come from readOthers.
    TabelaPrecoIndexador tabelaPrecoIndexador = (TabelaPrecoIndexador) ipk;
    
    return tabelaPrecoIndexador;
  }
  
  @Override
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    TabelaPrecoIndexador tabelaPrecoIndexador = (TabelaPrecoIndexador) ipk;
    // Lazy instances only keep the referenced ids
    if (ipk instanceof ILazy) {
      ((TabelaPrecoIndexadorLazy) tabelaPrecoIndexador).setTabelaPreco(reader.readLong());
    } else {
      tabelaPrecoIndexador.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
    }
    // Must follow the TabelaPreco read because write emits the Indexador id second.
    if (ipk instanceof ILazy) {
      ((TabelaPrecoIndexadorLazy) tabelaPrecoIndexador).setIndexador(reader.readLong());
    } else {
      tabelaPrecoIndexador.setIndexador((Indexador) reader.readObject(Indexador.class));
    }
    return tabelaPrecoIndexador;
  }

  @Override
  public String[] getFields() throws PersistenceException {
    // Field names follow the stream order used by write and readOthers.
    return new String[]{ "tabelaPreco" , "indexador" };
  }

  @Override
  public String[] getIndexes() {
    return new String[]{ "tabelaPreco" , "indexador" };
  }

  @Override
  public void write(IEntityWriter ew, IPrimaryKey ipk) throws PersistenceException {
      TabelaPrecoIndexador tabelaPrecoIndexador = (TabelaPrecoIndexador) ipk;
    ew.writeLong(TabelaPreco.class, (tabelaPrecoIndexador instanceof TabelaPrecoIndexadorLazy)
            ? ((TabelaPrecoIndexadorLazy) tabelaPrecoIndexador).getIdTabelaPreco()
            : tabelaPrecoIndexador.getTabelaPreco() != null ? tabelaPrecoIndexador.getTabelaPreco().getIdTabelaPreco() : 0);
    // Lazy instances write their stored Indexador id directly; full ones write
    // getIndexador().getIdIndexador(), or 0 when no Indexador is set.
    ew.writeLong(Indexador.class, (tabelaPrecoIndexador instanceof TabelaPrecoIndexadorLazy)
            ? ((TabelaPrecoIndexadorLazy) tabelaPrecoIndexador).getIdIndexador()
            : tabelaPrecoIndexador.getIndexador() != null ? tabelaPrecoIndexador.getIndexador().getIdIndexador() : 0);
  }

  @Override
  public long getSignature() {
    return 826796244L;
  }

  @Override
  public Class getParentEntity() {
   // Returns null, so no parent entity is named, and getParentFieldIndex correspondingly returns
   // 0.
   return null;
  }

  @Override
  public int getParentFieldIndex() {
    return 0;
  }
}
