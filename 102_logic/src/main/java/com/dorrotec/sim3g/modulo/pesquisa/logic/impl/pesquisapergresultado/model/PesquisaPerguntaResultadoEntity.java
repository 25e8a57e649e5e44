/*
 * Wraps a persisted PesquisaPergResultado (dbEntity) and implements
 * IPesquisaPerguntaResultadoEntity by reading and writing its fields directly. Relation getters
 * return Identity values built from the linked records. Relation setters store the persisted
 * object taken from the given entity. The options live on dbEntity as raw PesquisaPergResulOpcao
 * objects, and EntityHelper wraps them into PesquisaPerguntaResultadoOpcaoEntity only when they
 * are read. Adding an option first points it back at this entity. Clearing the options deletes
 * each one through its DAO and then drops it from the in-memory list.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.model.PesquisaPerguntaResultadoOpcaoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model.PesquisaPerguntaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.PesquisaResultadoEntity;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
  * 
  * Entidade PesquisaPerguntaResultado
  *
  **/
 public class PesquisaPerguntaResultadoEntity extends AEntity<PesquisaPergResultado> implements IPesquisaPerguntaResultadoEntity
 {
     /**
      * Starts from a fresh, empty persisted object.
      */
     public PesquisaPerguntaResultadoEntity()
     {
         super(new PesquisaPergResultado());
     }
 
     /**
      * Wraps an already existing persisted object, so changes made here go straight to it.
      */
     public PesquisaPerguntaResultadoEntity(PesquisaPergResultado entity)
     {
         super(entity);
     }
 
     @Override
     public String getObservacao()
     {
         return dbEntity.getObservacao();
     }
 
     @Override
     public String getValor()
     {
         return dbEntity.getValor();
     }
 
     @Override
     public Identity<PesquisaResultado> getPesquisaResultado()
     {
         return Identity.createFrom(dbEntity.getPesquisaResultado());
     }
 
     @Override
     public Identity<PesquisaPergunta> getPesquisaPergunta()
     {
         return Identity.createFrom(dbEntity.getPesquisaPergunta());
     }
 
     @Override
     public PesquisaPerguntaResultadoOpcaoEntity getPesqPergResultOpcao(long pk)
     {
         // Delegates the key lookup to EntityHelper over dbEntity's option list.
         return EntityHelper.getFromList(pk, dbEntity.getPesqPergResultOpcList(), PesquisaPerguntaResultadoOpcaoEntity.class);
     }
 
     @Override
     public List<PesquisaPerguntaResultadoOpcaoEntity> getPesqPergResultOpcaoList()
     {
         // A new list is built on every call, and it stays empty when dbEntity has a null or empty
         // list. Callers therefore never get null, and adding to the result does not change
         // dbEntity.
         List<PesquisaPerguntaResultadoOpcaoEntity> pesquisaPerguntaResultadoOpcaoEntityList = new ArrayList<PesquisaPerguntaResultadoOpcaoEntity>(0);
         List<PesquisaPergResulOpcao> pesqPergResultOpcList = dbEntity.getPesqPergResultOpcList();
         if (pesqPergResultOpcList != null && pesqPergResultOpcList.size() > 0)
         {
             for (PesquisaPergResulOpcao pesquisaPergResulOpcao : pesqPergResultOpcList)
             {
                 // Each raw element is wrapped by looking it up again by its own PK in the same
                 // list, so the output follows dbEntity's order.
                 pesquisaPerguntaResultadoOpcaoEntityList.add(EntityHelper.getFromList(pesquisaPergResulOpcao.getPK(), pesqPergResultOpcList, PesquisaPerguntaResultadoOpcaoEntity.class));
             }
         }
         return pesquisaPerguntaResultadoOpcaoEntityList;
     }
 
     @Override
     public PesquisaPerguntaResultadoTO toTO()
     {
         // Arguments go in the order key string, question, result, value, observation.
         // String.valueOf renders each identity through toString, and a null reference as the text
         // "null".
         return new PesquisaPerguntaResultadoTO(getPkString(), String.valueOf(getPesquisaPergunta()), String.valueOf(getPesquisaResultado()), getValor(), getObservacao());
     }
 
 
     @Override
     public void setPesquisaPergunta(PesquisaPerguntaEntity pesquisaPergunta)
     {
         // Stores the persisted object behind the given entity, taken through EntityHelper, rather
         // than the wrapper itself.
         dbEntity.setPesquisaPergunta(EntityHelper.getDbEntity(pesquisaPergunta));
     }
 
     @Override
     public void setPesquisaResultado(PesquisaResultadoEntity pesquisaResultado)
     {
         dbEntity.setPesquisaResultado(EntityHelper.getDbEntity(pesquisaResultado));
     }
 
     @Override
     public void setObservacao(String observacao)
     {
         dbEntity.setObservacao(observacao);
     }
 
     @Override
     public void setValor(String valor)
     {
         dbEntity.setValor(valor);
     }
 
     @Override
     public void setPesqPergResultOpcList(List<PesquisaPergResulOpcao> list)
     {
         // Replaces the list wholesale and, unlike addPesquisaPergResulOpcao, sets no back-link on
         // the elements.
         dbEntity.setPesqPergResultOpcList(list);
     }
 
     @Override
     public void addPesquisaPergResulOpcao(PesquisaPerguntaResultadoOpcaoEntity pesquisaPergResulOpcaoEntity)
     {
         // The back-link is set before appending, so the option already refers to this entity when
         // it joins the list.
         pesquisaPergResulOpcaoEntity.setPesquisaPergResultado(this);
         // The list is created lazily, with capacity 1, the first time an option is added to a
         // record that has none.
         if (dbEntity.getPesqPergResultOpcList() == null)
         {
             dbEntity.setPesqPergResultOpcList(new ArrayList<PesquisaPergResulOpcao>(1));
         }
         EntityHelper.addToList(pesquisaPergResulOpcaoEntity, dbEntity.getPesqPergResultOpcList());
     }
 
     @Override
     public void removePesquisaPerguntaResultadoOpcao(String idPesquisaPergResulOpcao) throws Exception
     {
         // A null or blank id is ignored without error. A non-numeric id makes Long.parseLong
         // throw NumberFormatException.
         if (idPesquisaPergResulOpcao != null && idPesquisaPergResulOpcao.trim().length() > 0)
         {
             EntityListUtils.removeEntityFromList(Long.parseLong(idPesquisaPergResulOpcao), dbEntity.getPesqPergResultOpcList());
         }
     }
 
     @Override
     public void removePesquisaPerguntaResultadoOpcaoList() throws Exception
     {
         List<PesquisaPergResulOpcao> pesqPergResultOpcList = dbEntity.getPesqPergResultOpcList();
         // Keys are collected in a first pass and removed from the list in a second pass. This
         // keeps the list unchanged while its iterator is still walking it.
         List<String> idPesquisaPergResultOpcaoList = new ArrayList<String>(0);
         if (pesqPergResultOpcList != null && pesqPergResultOpcList.size() > 0)
         {
             IDAO pproDao = DAOFactory.getDao(PesquisaPergResulOpcao.class);
             for (Iterator<PesquisaPergResulOpcao> iterator = pesqPergResultOpcList.iterator(); iterator.hasNext();)
             {
                 PesquisaPergResulOpcao pesquisaPergResulOpcao = iterator.next();
                 // Each option is deleted through its DAO, and its PK is kept as a string for the
                 // second pass.
                 pproDao.remove(pesquisaPergResulOpcao);
                 idPesquisaPergResultOpcaoList.add(String.valueOf(pesquisaPergResulOpcao.getPK()));
             }
 
             for (String idPesquisaPergResultOpcao : idPesquisaPergResultOpcaoList)
             {
                 // Each kept key is parsed back to Long and removed from the in-memory list. For
                 // example, options with PKs 3 and 7 give "3" and "7", which become 3L and 7L and
                 // leave the list empty.
                 EntityListUtils.removeEntityFromList(Long.valueOf(idPesquisaPergResultOpcao), dbEntity.getPesqPergResultOpcList());
             }   
         }
     }
 }
