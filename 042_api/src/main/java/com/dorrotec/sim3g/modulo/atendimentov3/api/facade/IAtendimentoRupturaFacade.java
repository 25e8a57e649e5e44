/*
 * Declares the operations behind the ruptura screen. Rows are added one at a time with addRuptura,
 * then saved, cancelled or removed by Long index. Images are stored, read and listed by Long id.
 * getRupturas and getProdutos return void. The listener type behind getEventDelegator declares
 * atualizaRupturaList and atualizaProdutoList, which receive ComboTO lists. getRuptura and the
 * image methods return their results directly.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoRupturaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public interface IAtendimentoRupturaFacade {

	EventDelegatorFactory.IEventDelegator<IAtendimentoRupturaListener> getEventDelegator();

	void addRuptura(AtendimentoRupturaTO ruptura) throws WSException;

	void save(Long[] index) throws Exception;

	void cancelar(Long[] index) throws WSException;

	void remove(Long index) throws WSException;

	void getRupturas(String filter, int start, int length) throws WSException;

	void getProdutos(String filter, int limit, int page) throws WSException;

	Long adicionarImagem(byte[] imagem, Long id) throws DAOException, ValidationException;
	
	void removerImagem(Long id) throws DAOException;

	byte[] getImagem(Long idImagem) throws DAOException;

	List<AtendimentoRupturaImg> getImagemIdList(Long idRuptura) throws DAOException;

	AtendimentoRupturaTO getRuptura(Long id) throws DAOException;

}
