/*
 * Maps ParametroProdutivCusto entities to and from a positional stream. read consumes nothing, so
 * readOthers handles all eleven fields in the order that write emits them and getFields lists
 * them. Cultura, NivelTecnologico and Safra are stored as long ids: they are kept raw on lazy
 * instances, resolved through readObject on full ones, and written as 0 when missing. Users are
 * linked many-to-many through UsuarioParamProdCusto rows, written between nivelTecnologico and
 * safra. getIndexes covers every field except that user list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParametroProdutivCustoLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioParamProdCusto;
import java.util.ArrayList;

public class ParametroProdutivCustoMapper implements IMapper
{

  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new ParametroProdutivCusto();
    ipk.setPK(pk);
    return ipk;
  }
  
  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new ParametroProdutivCustoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }
  
  /**
   * Reads nothing and returns the instance as it is, leaving the whole record to readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ParametroProdutivCusto entity = (ParametroProdutivCusto)ipk;
    return entity;
  }
  
  /**
   * Reads in write order: the flag, the description, three BigDecimal amounts, two dates, then the
   * references with the user list among them. Reordering either side alone misaligns every later
   * value.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ParametroProdutivCusto entity = (ParametroProdutivCusto)ipk;
    entity.setIdnAtivo(reader.readByte());
    entity.setDescricao(reader.readString());
    entity.setFaixaProdutividadeInicial(reader.readBigDecimal());
    entity.setFaixaProdutividadeFinal(reader.readBigDecimal());
    entity.setValorCustoMedioArea(reader.readBigDecimal());
    entity.setDataInicioVigencia(reader.readDate());
    entity.setDataFimVigencia(reader.readDate());
    // A lazy instance receives the raw Cultura id, while a full instance gets the object that
    // readObject builds for Cultura.class.
    if (ipk instanceof ILazy)
    {
      ((ParametroProdutivCustoLazy)entity).setCultura(reader.readLong());
    }
    else
    {
      entity.setCultura((Cultura)reader.readObject(Cultura.class));
    }
    if (ipk instanceof ILazy)
    {
      ((ParametroProdutivCustoLazy)entity).setNivelTecnologico(reader.readLong());
    }
    else
    {
      entity.setNivelTecnologico((NivelTecnologico)reader.readObject(NivelTecnologico.class));
    }
    // Reads Usuario objects through the UsuarioParamProdCusto join class, where
    // parametroProdutivCusto points back at ipk and usuario points at the user. write passes the
    // same classes and names, but in a different argument order.
    entity.setUsuarioList(reader.readManyToManyList(ipk, Usuario.class, UsuarioParamProdCusto.class, "parametroProdutivCusto", "usuario"));
    if (ipk instanceof ILazy)
    {
      ((ParametroProdutivCustoLazy)entity).setSafra(reader.readLong());
    }
    else
    {
      entity.setSafra((Safra)reader.readObject(Safra.class));
    }
    return entity;
  }
  
  /**
   * Names are in stream order, with usuarioList at index 9, just before safra at index 10.
   */
  public String[] getFields() throws PersistenceException
  {
    ArrayList<String> list = new ArrayList<String>();
    list.add("idnAtivo");
    list.add("descricao");
    list.add("faixaProdutividadeInicial");
    list.add("faixaProdutividadeFinal");
    list.add("valorCustoMedioArea");
    list.add("dataInicioVigencia");
    list.add("dataFimVigencia");
    list.add("cultura");
    list.add("nivelTecnologico");
    list.add("usuarioList");
    list.add("safra");
    return list.toArray(new String[list.size()]);
  }
  
  /**
   * Holds every name from getFields except usuarioList, ten in all.
   */
  public String[] getIndexes()
  {
    ArrayList<String> list = new ArrayList<String>();
    list.add("idnAtivo");
    list.add("descricao");
    list.add("faixaProdutividadeInicial");
    list.add("faixaProdutividadeFinal");
    list.add("valorCustoMedioArea");
    list.add("dataInicioVigencia");
    list.add("dataFimVigencia");
    list.add("cultura");
    list.add("nivelTecnologico");
    list.add("safra");
    return list.toArray(new String[list.size()]);
  }
  
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    ParametroProdutivCusto entity = (ParametroProdutivCusto)ipk;
    writer.writeByte(entity.getIdnAtivo());
    writer.writeString(entity.getDescricao());
    writer.writeBigDecimal(entity.getFaixaProdutividadeInicial());
    writer.writeBigDecimal(entity.getFaixaProdutividadeFinal());
    writer.writeBigDecimal(entity.getValorCustoMedioArea());
    writer.writeDate(entity.getDataInicioVigencia());
    writer.writeDate(entity.getDataFimVigencia());
    // A null reference becomes 0; for example, a record with no Cultura writes 0 under
    // Cultura.class.
    if (entity instanceof ParametroProdutivCustoLazy)
    {
      writer.writeLong(Cultura.class, ((ParametroProdutivCustoLazy)entity).getIdCultura());
    }
    else
    {
      writer.writeLong(Cultura.class, entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0);
    }
    if (entity instanceof ParametroProdutivCustoLazy)
    {
      writer.writeLong(NivelTecnologico.class, ((ParametroProdutivCustoLazy)entity).getIdNivelTecnologico());
    }
    else
    {
      writer.writeLong(NivelTecnologico.class, entity.getNivelTecnologico() != null ? entity.getNivelTecnologico().getIdNivelTecnologico() : 0);
    }
    // Arguments go in as owner, list, join class, owner field, target class and target field.
    // readManyToManyList takes the target class before the join class instead.
    writer.writeManyToManyList(ipk, entity.getUsuarioList(), UsuarioParamProdCusto.class, "parametroProdutivCusto", Usuario.class, "usuario");
    if (entity instanceof ParametroProdutivCustoLazy)
    {
      writer.writeLong(Safra.class, ((ParametroProdutivCustoLazy)entity).getIdSafra());
    }
    else
    {
      writer.writeLong(Safra.class, entity.getSafra() != null ? entity.getSafra().getIdSafra() : 0);
    }
  }
  
  public long getSignature()
  {
    return 867655319L;
  }
  
  public Class getParentEntity()
  {
    return null;
  }
  
  public int getParentFieldIndex()
  {
    return 0;
  }
}
