/*
 * Saves DataComemorativaEntity values through the DataComemorativa DAO and reads stored
 * DataComemorativa records back as DataComemorativaTO objects. add creates a new record or updates
 * an existing one, depending on whether the entity's pk is 0. It then persists the record and
 * copies the resulting key back into the entity. getDataComemorativaTOList runs the query built by
 * a DataComemorativaQueryBuilder and turns each result into a TO, wrapping numeric fields in
 * ComboTO.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IDataComemorativaDAO;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;
import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComemorativaTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.DataComemorativaQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

/**
 * Repositorio para DataComemorativaEntity
 *
 */
public class DataComemorativaEntityRepository extends EntityRepository<DataComemorativaEntity>
{
  public DataComemorativaEntityRepository() throws RepositoryException
  {
    // Hands the base repository the persisted class and a DataComemorativaEntityFactory, whose
    // createFrom copies a record's fields and its type's PK into an entity.
    super(DataComemorativa.class, new DataComemorativaEntityFactory());
  }

  public void add(DataComemorativaEntity dataComemorativaEntity) throws ValidationException, WSException
  {
    IDataComemorativaDAO dataComemorativaDAO = (IDataComemorativaDAO) DAOFactory.getDao(DataComemorativa.class);
    DataComemorativa dataComemorativa;

    // A pk of 0 marks an entity that was never saved, so a fresh DataComemorativa is built. Any
    // other pk loads the stored record, so the persist below overwrites it instead of inserting a
    // second row.
    if(dataComemorativaEntity.getPk() == 0)
    {
    	dataComemorativa = new DataComemorativa();
	}
    else
    {
    	dataComemorativa = (DataComemorativa) dataComemorativaDAO.findByPk(dataComemorativaEntity.pk);
    }

    dataComemorativa.setDescricao(dataComemorativaEntity.descricao);
    dataComemorativa.setMes(dataComemorativaEntity.mes);
    dataComemorativa.setDia(dataComemorativaEntity.dia);
    dataComemorativa.setIdnFeriado(dataComemorativaEntity.idnFeriado);
    dataComemorativa.setIdnRepeteTodoAno(dataComemorativaEntity.idnRepeteTodoAno);

    // Only the type's id is carried: a TipoDataComemorativa holding just that id is attached as a
    // reference. Without a type, a loaded record keeps whatever type it already had.
    if(dataComemorativaEntity.tipoDataComemorativa != null)
    {
    	TipoDataComemorativa tipo = new TipoDataComemorativa();
    	tipo.setIdTipoDataComemorativa(dataComemorativaEntity.getTipoDataComemorativa().longValue());
    	dataComemorativa.setTipoDataComemorativa(tipo);
    }

    dataComemorativaDAO.persist(dataComemorativa);

    // Writing the key back means an entity that entered with pk 0 leaves with its assigned key, so
    // a later add on it updates rather than inserts.
    dataComemorativaEntity.pk = dataComemorativa.getPK();
  }

  /**
   * Retorna uma lista de DataComemorativaTO
   *
   * @param queryBuilder Query para filtrar as datas
   * @return DataComemorativaTO criado com as informacoes da DataComemorativa
   */
  public List<DataComemorativaTO> getDataComemorativaTOList(DataComemorativaQueryBuilder queryBuilder) throws DAOException
  {
    List<DataComemorativa> dataList = DAOFactory.getDao(DataComemorativa.class).execute(queryBuilder.getQueryObject());

    List<DataComemorativaTO> toList = new ArrayList<DataComemorativaTO>(0);
    for(DataComemorativa dc : dataList)
    {
      DataComemorativaTO dataComemorativaTO = new DataComemorativaTO();
      dataComemorativaTO.setDescricao(dc.getDescricao());
      // Day, month and year each become a ComboTO with an empty label, so only the number is
      // carried. The year is filled here even though the entity itself has no year field.
      dataComemorativaTO.setDia(new ComboTO(dc.getDia(), ""));
      dataComemorativaTO.setIdnFeriado(dc.getIdnFeriado());
      dataComemorativaTO.setIdnRepeteTodoAno(dc.getIdnRepeteTodoAno());
      dataComemorativaTO.setMes(new ComboTO(dc.getMes(), ""));
      dataComemorativaTO.setPk(dc.getPK());
      dataComemorativaTO.setAno(new ComboTO(dc.getAno(), ""));
      
      TipoDataComemorativa tdc = dc.getTipoDataComemorativa();
      // A record without a type leaves the TO's type unset; otherwise both the type's PK and its
      // description go into the ComboTO.
      if(tdc != null) 
      {
    	  dataComemorativaTO.setTipoDataComemorativa(new ComboTO(tdc.getPK(), tdc.getDescricao()));
      }
      
      toList.add(dataComemorativaTO);
    }
    return toList;
  }
}
