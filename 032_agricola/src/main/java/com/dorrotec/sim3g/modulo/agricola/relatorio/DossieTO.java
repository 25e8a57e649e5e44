package com.dorrotec.sim3g.modulo.agricola.relatorio;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.ELogotipo;
import com.dorrotec.sim3g.entity.api.enums.ESglAmbiente;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacade;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacadeFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

/**
 * Header data for the dossier report: partner, season and logo, plus the section lists. Fields are
 * package-private, so classes in this package can set them without the setters.
 */
public class DossieTO {

    String nomeEmpresa;

    String safra;

    String nomeParceiro;

    String matriculaParceiro;

    InputStream logo;

    List<DossieAtendimentosTO> atendimentosList;

    List<DossieResumoAgricolaTO> resumosList;

    List<DossieProducaoTO> producoesList;

    List<DossieTalhaoTO> talhoesList;

    /**
     * Recupera atributo nomeEmpresa.
     * @return Atributo nomeEmpresa.
     */
    public String getNomeEmpresa() {
        return nomeEmpresa;
    }

    /**
     * Define atributo nomeEmpresa.
     *
     * @param pNomeEmpresa Atribui atributo nomeEmpresa.
     */
    public void setNomeEmpresa(final String pNomeEmpresa) {
        nomeEmpresa = pNomeEmpresa;
    }

    /**
     * Recupera atributo safra.
     * @return Atributo safra.
     */
    public String getSafra() {
        return safra;
    }

    /**
     * Define atributo safra.
     *
     * @param pSafra Atribui atributo safra.
     */
    public void setSafra(final String pSafra) {
        safra = pSafra;
    }

    /**
     * Recupera atributo nomeParceiro.
     * @return Atributo nomeParceiro.
     */
    public String getNomeParceiro() {
        return nomeParceiro;
    }

    /**
     * Define atributo nomeParceiro.
     *
     * @param pNomeParceiro Atribui atributo nomeParceiro.
     */
    public void setNomeParceiro(final String pNomeParceiro) {
        nomeParceiro = pNomeParceiro;
    }

    /**
     * Recupera atributo matriculaParceiro.
     * @return Atributo matriculaParceiro.
     */
    public String getMatriculaParceiro() {
        return matriculaParceiro;
    }

    /**
     * Define atributo matriculaParceiro.
     *
     * @param pMatriculaParceiro Atribui atributo matriculaParceiro.
     */
    public void setMatriculaParceiro(final String pMatriculaParceiro) {
        matriculaParceiro = pMatriculaParceiro;
    }

    /**
     * Recupera atributo atendimentosList.
     * @return Atributo atendimentosList.
     */
    public List<DossieAtendimentosTO> getAtendimentosList() {
        return atendimentosList;
    }

    /**
     * Define atributo atendimentosList.
     *
     * @param pAtendimentosList Atribui atributo atendimentosList.
     */
    public void setAtendimentosList(final List<DossieAtendimentosTO> pAtendimentosList) {
        atendimentosList = pAtendimentosList;
    }

    /**
     * Recupera atributo resumosList.
     * @return Atributo resumosList.
     */
    public List<DossieResumoAgricolaTO> getResumosList() {
        return resumosList;
    }

    /**
     * Define atributo resumosList.
     *
     * @param pResumosList Atribui atributo resumosList.
     */
    public void setResumosList(final List<DossieResumoAgricolaTO> pResumosList) {
        resumosList = pResumosList;
    }

    /**
     * Recupera atributo producoesList.
     * @return Atributo producoesList.
     */
    public List<DossieProducaoTO> getProducoesList() {
        return producoesList;
    }

    /**
     * Define atributo producoesList.
     *
     * @param pProducoesList Atribui atributo producoesList.
     */
    public void setProducoesList(final List<DossieProducaoTO> pProducoesList) {
        producoesList = pProducoesList;
    }

    /**
     * Recupera atributo talhoesList.
     * @return Atributo talhoesList.
     */
    public List<DossieTalhaoTO> getTalhoesList() {
        return talhoesList;
    }

    /**
     * Define atributo talhoesList.
     *
     * @param pTalhoesList Atribui atributo talhoesList.
     */
    public void setTalhoesList(final List<DossieTalhaoTO> pTalhoesList) {
        talhoesList = pTalhoesList;
    }

    /**
     * Recupera atributo logo.
     * @return Atributo logo.
     */
    public InputStream getLogo() {
        return logo;
    }

    /**
     * Define atributo logo.
     *
     * @param pLogo Atribui atributo logo.
     */
    public void setLogo(final InputStream pLogo) {
        logo = pLogo;
    }

    /**
     * Método utilizado para preencher o objeto TO a partir do Objeto original.
     * @param pParceiro Parceiro possuinte da safra.
     * @param pSafra Safra em analise.
     * @return Objeto DossieTO do relatorio.
     * @throws Exception Exception
     */
    public static DossieTO createFrom(final Parceiro pParceiro, final Safra pSafra) throws Exception {

        // Only registration, partner name, season and logo are filled here. Company name and the
        // section lists stay null until set elsewhere.
        final DossieTO lTO = new DossieTO();
        lTO.setMatriculaParceiro(pParceiro.getNumeroMatricula());
        lTO.setNomeParceiro(pParceiro.getNomeParceiro());
        lTO.setSafra(pSafra.getDescricao());

        // ////////////////////////IMAGEM////////////////////
        ILogotipoFacade lFacade;
        // The facade is looked up and created on every call, and no instance is kept between
        // reports.
        final ILogotipoFacadeFactory lFacadeFactory = ServiceManager.get(ILogotipoFacadeFactory.class);
        lFacade = lFacadeFactory.create();

        // The report logo is tried first. A null or zero-length result falls back to the login
        // logo, both looked up for the WEB environment.
        byte[] lImage = lFacade.recuperaImagem(ELogotipo.RELATORIO_PADRAO.getChave(), ESglAmbiente.WEB);

        if ((lImage == null) || (lImage.length == 0)) {

            lImage = lFacade.recuperaImagem(ELogotipo.LOGIN_SOFTWARE.getChave(), ESglAmbiente.WEB);
        }

        // Only null is checked after the fallback, so an empty array from the second lookup still
        // produces a stream, one with no bytes.
        if (lImage != null) {
            // An in-memory stream needs no closing. It is consumed as it is read, so it serves a
            // single reader unless reset.
            final InputStream lInput = new ByteArrayInputStream(lImage);

            lTO.setLogo(lInput);
        } else {
            // With no image under either key, the logo stays explicitly null.
            lTO.setLogo(null);
        }
        // /////////////////////////FIM DA IMAGEM/////////////

        return lTO;
    }
}
