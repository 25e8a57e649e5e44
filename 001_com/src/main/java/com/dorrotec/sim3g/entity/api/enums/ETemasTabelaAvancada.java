/*
 * Theme choices for the advanced table, each rendering through toString as a display name with
 * spaces and mixed case, such as "Blue Opal" for BLUE_OPAL.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ETemasTabelaAvancada {

    /**
     * Display names cannot be passed to valueOf, which expects constant names: valueOf("Office
     * 365") throws IllegalArgumentException, so a stored display name must be matched against
     * toString.
     */
    MATERIAL		{ @Override public String toString() { return "Material"; }},
    BLUE_OPAL		{ @Override public String toString() { return "Blue Opal"; }},
    BLACK			{ @Override public String toString() { return "Black"; }},
    SILVER			{ @Override public String toString() { return "Silver"; }},
    OFFICE_365		{ @Override public String toString() { return "Office 365"; }},

    /**
     * Ordinals follow declaration order, so inserting a theme shifts the ordinal of every theme
     * after it.
     */
    NOVA			{ @Override public String toString() { return "Nova"; }},
    METRO			{ @Override public String toString() { return "Metro"; }},
    BOOTSTRAP		{ @Override public String toString() { return "Bootstrap"; }},
    DEFAULT         { @Override public String toString() { return "Default"; }},
    FLAT            { @Override public String toString() { return "Flat"; }},
    HIGH_CONTRAST   { @Override public String toString() { return "High Contrast"; }},
    MATERIAL_BLACK  { @Override public String toString() { return "Material Black"; }},
    MOONLIGHT       { @Override public String toString() { return "Moonlight"; }},
    METRO_BLACK     { @Override public String toString() { return "Metro Black"; }},
    UNIFORM         { @Override public String toString() { return "Uniform"; }},
    FIORI           { @Override public String toString() { return "Fiori"; }};
}
