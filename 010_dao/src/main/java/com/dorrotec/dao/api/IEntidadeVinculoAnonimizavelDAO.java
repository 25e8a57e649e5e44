package com.dorrotec.dao.api;

import java.util.List;

/**
 * Os objetos anonimizaveis normalmente tem objetos com valores nominais a serem anonimizados, estes objetos DAO
 * deveriam implementar esta interface de modo a gerar uma forma única de acessar estes valores e facilitar o processo
 * de anonimização.
 */
public interface IEntidadeVinculoAnonimizavelDAO {

	/**
	 * Este metodo visa obter uma entidade específica dentro de um objeto DAO, normalmente será para obter apenas valores
	 * nominais desta entidade, que serão usados pelo processador de anonimização para modificar estes dados.
	 * 
	 * @param pk Long da entidade a ser buscada
	 * @param client Classe do Objeto DAO que obtem a classe. Evitando acessar o DAO do um objeto similar a entidade.
	 * @return Entidade obtida pela Pk, neste metodo normalmente é retornado apenas alguns valores, sem preenchimento completo do entidade.
	 */
	public Object buscaEntidadeAnonima(Long pk, Class client);

	/**
	 * Metodo que busca Entidades vinculadas com a entidade do DAO, para que seus valores nominais sejam preenchidos com nomes genéricos,
	 * ou zerados, para que estes valores não possam ser interferidos, produzindo relatórios inapropriados.
	 * 
	 * @param propertyAnonimized Possui o nome da propriedade que irá ser definida de acordo com o padrão da classe informada em clienteAnonimiza,
	 *            note que os valores associado aqui são apenas de tipos primitivos ou objetos que contem apenas um valor: inteiro, long ou String,
	 *            Porem, toda e qualquer tipo de conversão deve ser feita do outro lado
	 * @param numMaxRegistroAnonimizaveis Numero máximo de registro para ser alterado de uma única vez, deve ter o tamanho da variavel que contem o
	 *            total de registros.
	 * @param clienteAnonimiza Classe do objeto que está realizando a chamada, que normalmente deverá ser o cliente do DAO da entidade. Isso é impor-
	 *            tante para que sejam conhecidas possíveis restrições por possível excessão que irá referenciar o objeto que possui as regras neces-
	 *            sárias para gerar o valor correspondente a classe do objeto que está invocando o processo de obtenção.
	 * @return Lista de entidades com o valor definido de acordo com clienteAnonimiza. Segue padrão que o retorno possua um mesmo índice do buscaEntidadeAnonima
	 */
	public List buscaValoresParaAnonimizacao(String propertyAnonimized, int numMaxRegistroAnonimizaveis, Class clienteAnonimiza);
}
