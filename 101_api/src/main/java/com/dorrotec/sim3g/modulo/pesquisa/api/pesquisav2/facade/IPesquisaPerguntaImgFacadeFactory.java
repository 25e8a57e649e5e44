/*
 * Service that supplies IPesquisaPerguntaImgFacade instances, either for a question id through two
 * methods or as a new one with no id.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IPesquisaPerguntaImgFacadeFactory extends IService {

	IPesquisaPerguntaImgFacade create(long idPergunta);

	IPesquisaPerguntaImgFacade createFrom(long idPergunta);

	IPesquisaPerguntaImgFacade novo();

}
