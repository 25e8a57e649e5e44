/*
 * Assembles a PesquisaPerguntaResultadoEntity through chained setters that each return the
 * builder. The two relation setters take an Identity and load the stored PesquisaPergunta or
 * PesquisaResultado through DAOFactory by its long key. A null or new identity clears the link
 * instead. createEntity only validates: it fails with WSException unless a PesquisaPergunta has
 * been set. Callers must therefore pass a stored question identity before calling it.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model.PesquisaPerguntaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.PesquisaResultadoEntity;
import com.dorrotec.util.api.exception.WSException;

/**
  * 
  * Builder da entidade PesquisaPerguntaResultado.
  *
  **/
 public class PesquisaPerguntaResultadoBuilder extends GenericBuilder<PesquisaPerguntaResultadoEntity, PesquisaPergResultado>
 {
     public PesquisaPerguntaResultadoBuilder()
     {
         // The inherited entidade field is used on the next lines, so it must be ready once this
         // call returns.
         super(PesquisaPerguntaResultadoEntity.class);
 
         // Both links start cleared, so a builder whose relation setters are never called fails in
         // createEntity.
         entidade.setPesquisaPergunta(null);
         entidade.setPesquisaResultado(null);
     }
 
     public PesquisaPerguntaResultadoBuilder setPesquisaPergunta(Identity<PesquisaPerguntaEntity> idPesquisaPergunta) throws Exception
     {
         // Only a non-null identity that is not new refers to a stored row. For example, a new
         // identity skips the DAO lookup and leaves the question null.
         if (idPesquisaPergunta != null && !idPesquisaPergunta.isNew())
         {
             entidade.setPesquisaPergunta((PesquisaPergunta)DAOFactory.getDao(PesquisaPergunta.class).findByPk(idPesquisaPergunta.longValue()));
         }
         else
         {
             entidade.setPesquisaPergunta(null);
         }
         return this;
     }
 
     public PesquisaPerguntaResultadoBuilder setPesquisaResultado(Identity<PesquisaResultadoEntity> idPesquisaResultado) throws Exception
     {
         // The same rule as the question: a null or new identity clears the result link instead of
         // querying the DAO.
         if (idPesquisaResultado != null && !idPesquisaResultado.isNew())
         {
             entidade.setPesquisaResultado((PesquisaResultado)DAOFactory.getDao(PesquisaResultado.class).findByPk(idPesquisaResultado.longValue()));
         }
         else
         {
             entidade.setPesquisaResultado(null);
         }
         return this;
     }
 
     public PesquisaPerguntaResultadoBuilder setObservacao(String observacao)
     {
         entidade.setObservacao(observacao);
         return this;
     }
 
     public PesquisaPerguntaResultadoBuilder setValor(String valor)
     {
         entidade.setValor(valor);
         return this;
     }
 
     /**
      * Performs no construction, only the one precondition check. A missing PesquisaResultado is
      * accepted.
      */
     public void createEntity() throws WSException
     {
         if (entidade.getPesquisaPergunta() == null)
         {
             throw new WSException("A PesquisaPergunta não pode ser nula.");
         }
     }
 }
