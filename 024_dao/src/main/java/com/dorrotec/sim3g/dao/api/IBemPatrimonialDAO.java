/*
 * Extends IDAO with queries that all return raw Lists and declare DAOException: five busca
 * overloads distinguished by parameter types, three specialized searches that share a Parceiro,
 * Local, TipoBemPatrimonial and EstadoConservacao prefix and add their own criteria, and a
 * no-argument buscaAtivos.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalEstagio;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalFinProdutiva;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalRaca;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.entity.api.model.agricola.EstadoConservacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoBemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoEquipamento;

import java.math.BigDecimal;
import java.util.List;

public interface IBemPatrimonialDAO extends IDAO
{
	public List busca(Local local) throws DAOException;
	/**
	 * Has the same Usuario and Byte signature as the busca in the equipment, animal and imovel DAO
	 * interfaces.
	 */
	public List busca(Usuario usuario, Byte situacao) throws DAOException;
	/**
	 * This overload and the next differ only by the trailing TipoBemPatrimonial.
	 */
	public List busca(Parceiro parceiro, Local local, EstadoConservacao estadoConservacao) throws DAOException;
	public List busca(Parceiro parceiro, Local local, EstadoConservacao estadoConservacao, TipoBemPatrimonial tipoBemPatrimonial) throws DAOException;
	/**
	 * Takes a raw List of ids, so the element type is not checked at compile time.
	 */
	public List busca(List ids, TipoBemPatrimonial tipoBemPatrimonial) throws DAOException;
	/**
	 * Numeric criteria come as Min and Max pairs of BigDecimal for idade, peso and qtdVacina;
	 * because they are boxed, each bound can be null at the type level.
	 */
	public List buscaBemAnimal(Parceiro parceiro, Local local, TipoBemPatrimonial tipoBemPatrimonial, EstadoConservacao estadoConservacao
			, TipoAnimal tipoAnimal, AnimalFinProdutiva animalFinProdutiva, AnimalRaca animalRaca, AnimalEstagio animalEstagio, BigDecimal idadeMin
			, BigDecimal idadeMax, BigDecimal pesoMin, BigDecimal pesoMax, BigDecimal qtdVacinaMin, BigDecimal qtdVacinaMax) throws DAOException; 
	/**
	 * Here idadeMin and idadeMax are Long, not BigDecimal as in buscaBemAnimal, while the
	 * vlrContaCorrente and vlrInicioGarantia bounds stay BigDecimal.
	 */
	public List buscaBemEquipamento(Parceiro parceiro, Local local, TipoBemPatrimonial tipoBemPatrimonial, EstadoConservacao estadoConservacao
			, TipoEquipamento tipoEquipamento, EquipamentoMarca equipamenoMarca, Long idadeMin, Long idadeMax, BigDecimal vlrContaCorrenteMin
			, BigDecimal vlrContaCorrenteMax, BigDecimal vlrInicioGarantiaMin, BigDecimal vlrInicioGarantiaMax) throws DAOException;
	/**
	 * After the shared four-parameter prefix, this search adds BigDecimal Min and Max bounds for
	 * totArea and vlrContaCpsim.
	 */
	public List buscaBemImovel(Parceiro parceiro, Local local, TipoBemPatrimonial tipoBemPatrimonial, EstadoConservacao estadoConservacao
			, BigDecimal totAreaMin, BigDecimal totAreaMax, BigDecimal vlrContaCpsimMin, BigDecimal vlrContaCpsimMax) throws DAOException; 
	public List buscaAtivos() throws DAOException;
}
