/*
 * Serializes a Cadastro: two strings stored directly, plus two one-to-many child lists of
 * CadastroResultado and CadastroPergunta entries. Each child list is tied back to its Cadastro
 * through a child field named "cadastro". read consumes nothing. readOthers reads descricao,
 * sglTipoCadastro and then the two lists, and write handles them in the same order. getIndexes
 * covers only the two string fields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import java.util.List;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CadastroLazy;
import com.dorrotec.sim3g.entity.api.model.Cadastro;
import com.dorrotec.sim3g.entity.api.model.CadastroPergunta;
import com.dorrotec.sim3g.entity.api.model.CadastroResultado;

public class CadastroMapper implements IMapper {

    @Override
	public IPrimaryKey createInstance(long pk){
        IPrimaryKey ipk = new Cadastro();
        ipk.setPK(pk);
        return ipk;
    }    

    @Override
	public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new CadastroLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        // Nothing is read at this step; everything is handled in readOthers.
        Cadastro entity = (Cadastro)ipk;
        return entity;
    }

    @Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        Cadastro entity = (Cadastro)ipk;
        // The two strings are read before the lists, matching the order in write.
        entity.setDescricao(reader.readString());
        entity.setSglTipoCadastro(reader.readString());
        //one to many relationship list cadastroResultadoList
        entity.setCadastroResultadoList((List<com.dorrotec.sim3g.entity.api.model.CadastroResultado>)reader.readOneToManyList(ipk, com.dorrotec.sim3g.entity.api.model.CadastroResultado.class,"cadastro"));
        //one to many relationship list cadastroPerguntaList
        entity.setCadastroPerguntaList((List<com.dorrotec.sim3g.entity.api.model.CadastroPergunta>)reader.readOneToManyList(ipk, com.dorrotec.sim3g.entity.api.model.CadastroPergunta.class,"cadastro"));
        // Both child lists are requested from the reader using the parent key, the child class and
        // the child's back-reference field "cadastro", the same arguments that write passes for
        // each list.
        return entity;
    }

    @Override
	public String[] getFields() throws PersistenceException{
        // Four names in the order readOthers and write handle them; the two list names are not
        // indexed.
        return new String[]{"descricao", "sglTipoCadastro", "cadastroResultadoList", "cadastroPerguntaList"};
    }

    @Override
	public String[] getIndexes(){
        return new String[]{"descricao", "sglTipoCadastro"};
    }

    @Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
        Cadastro entity = (Cadastro)ipk;
        writer.writeString(entity.getDescricao());
        // After the strings, each child list is passed to the writer with the parent key, its
        // child class and the back-reference field "cadastro", result list first and then question
        // list, the same order used when reading.
        writer.writeString(entity.getSglTipoCadastro());
        //one to many relationship list cadastroResultadoList
        writer.writeOneToManyList(ipk, entity.getCadastroResultadoList(), CadastroResultado.class, "cadastro");
        //one to many relationship list cadastroPerguntaList
        writer.writeOneToManyList(ipk, entity.getCadastroPerguntaList(), CadastroPergunta.class, "cadastro");
    }

    @Override
	public long getSignature(){
        return 282580986L;
    }

    @Override
	public Class getParentEntity(){
        // No parent entity, so the parent field index below is 0.
        return null;
    }

    @Override
	public int getParentFieldIndex(){
        return 0;
    }
}
