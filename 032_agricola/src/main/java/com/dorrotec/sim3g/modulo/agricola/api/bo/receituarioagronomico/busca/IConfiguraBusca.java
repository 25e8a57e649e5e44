/*
 * Supplies the top ConfigureArvore level from which the tree builder starts; the builder reads it
 * from the context under ICONFIGURABUSCA. opcoesBusca holds string constants.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico.busca;

public interface IConfiguraBusca {
    
    public static class opcoesBusca{
    	
        public static final String OP1 = "COP";
        public static final String OP2 = "PCO";
        public static final String OP3 = "OCP";
        public static final String OP4 = "PPCO";
    }
    
    public ConfigureArvore configure();

}
