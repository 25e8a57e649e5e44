package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

/**
 * Classe <CODE>BuscaPesquisaPerguntaPorIdBO</CODE> é responsavel pela 
 * busca de uma pergunta de acordo com seu identificador  
 * 
 **/
public class BuscaPesquisaPerguntaPorIdBO implements ICommand {

    /** Método principal que busca uma pergunta de acordo com seu identificador 
     * 
     * @param contexto Parametros de entrada e saida para processamento do metodo 
     * ID = identificador da pergunta a ser retornada
     * @throws Exception
     **/
	public void execute(Context contexto) throws Exception {
		// ID must be a Long; any other numeric type fails this cast with a ClassCastException.
		Long id = (Long)contexto.get("ID");
		
		IPrimaryKey pergunta = DAOFactory.getDao(PesquisaPergunta.class).findByPk(id);
		
		// The result of findByPk is stored as is, with no check for an id that matches nothing.
		contexto.set("PESQUISAPERGUNTA", pergunta);
	}

}
