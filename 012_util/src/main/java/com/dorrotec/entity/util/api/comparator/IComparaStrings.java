package com.dorrotec.entity.util.api.comparator;

import java.util.Comparator;

/**
 * Interface que herda da EntityComparator e estende a interface da classe java Comparator
 */
public interface IComparaStrings extends EntityComparator,Comparator
{
}
