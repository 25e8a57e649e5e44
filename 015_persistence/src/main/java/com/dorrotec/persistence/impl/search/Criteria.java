/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.dorrotec.persistence.impl.search;

public class Criteria {
}
