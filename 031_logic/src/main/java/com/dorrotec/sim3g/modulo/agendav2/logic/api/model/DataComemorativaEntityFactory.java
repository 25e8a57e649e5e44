package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaEntity;

/**
* Factory de DataComemorativaEntity
*
*/
public class DataComemorativaEntityFactory implements IFactory<DataComemorativa>
{
  /**
  * Cria uma instancia vazia de DataComemorativaEntity
  *
  * @return Instancia de DataComemorativaEntity
  */
  public DataComemorativaEntity createNew()
  {
    return new DataComemorativaEntity();
  }

  /**
  * Cria uma instancia de DataComemorativaEntity a partir de uma entidade
  * existente
  *
  * @param data Entidade a partir de qual a dataComemorativa sera criada
  * @return Instancia de DataComemorativaEntity
  */
  public IEntity<?> createFrom(DataComemorativa data)
  {
    // A null input returns null rather than an empty entity.
    DataComemorativaEntity dataComemorativa = null;

    if(data != null)
    {
      dataComemorativa = new DataComemorativaEntity();
      dataComemorativa.pk = data.getPK();
      dataComemorativa.descricao = data.getDescricao();
      dataComemorativa.idnFeriado = data.getIdnFeriado();
      dataComemorativa.idnRepeteTodoAno = data.getIdnRepeteTodoAno();
      dataComemorativa.dia = data.getDia();
      dataComemorativa.mes = data.getMes();

      // The type is kept only as an Identity built from its PK. A record without a type leaves the
      // field null.
      Identity<TipoDataComemorativaEntity> tipoComemorativa = null;
      if (data.getTipoDataComemorativa() != null)
      {
        tipoComemorativa = Identity.createFrom(data.getTipoDataComemorativa().getPK());
      }

      dataComemorativa.tipoDataComemorativa = tipoComemorativa;
    }

    return dataComemorativa;
  }

  /**
   *  Cria uma entidade do tipo transient apenas com o ID informado
   */
  public DataComemorativaEntity create(Identity<DataComemorativaEntity> identity)
  {
    // Transient entity that carries only the id, with every other field zero or null. The identity
    // must not be null, because longValue is called on it.
    return new DataComemorativaEntity(identity.longValue(), null, 0l, 0l, (byte) 0, (byte) 0, null);
  }
}
