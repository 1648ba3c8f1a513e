/*
 * Carries thirteen text values, t01000 to t01012, plus a t00001 value, and can be serialized. The
 * constructor replaces each "" with the text "null", but the getters and setters pass values
 * through unchanged, so once a setter runs a blank can be stored as "" again.
 */
package com.lantaza.gxcw.myclass;

import java.io.Serializable;

public class Machine_01 implements Serializable {

    /**
     * Not set by the constructor, so it stays null until sett00001 is called.
     */
    private String t00001;
    private String t01000;
    private String t01001;
    private String t01002;
    private String t01003;
    private String t01004;

    private String t01005;
    private String t01006;

    private String t01007;
    private String t01008;
    private String t01009;
    private String t01010;

    private String t01011;
    private String t01012;

    /**
     * Each argument must be non-null, because equals is called on it; t00001 is not among them.
     */
    public Machine_01(String t01000, String t01001, String t01002, String t01003, String t01004,
                      String t01005, String t01006, String t01007, String t01008, String t01009,
                      String t01010, String t01011, String t01012) {
        this.t01000 = t01000.equals("") ? "null" : t01000;
        this.t01001 = t01001.equals("") ? "null" : t01001;
        this.t01002 = t01002.equals("") ? "null" : t01002;
        this.t01003 = t01003.equals("") ? "null" : t01003;
        this.t01004 = t01004.equals("") ? "null" : t01004;

        this.t01005 = t01005.equals("") ? "null" : t01005;
        this.t01006 = t01006.equals("") ? "null" : t01006;

        this.t01007 = t01007.equals("") ? "null" : t01007;
        this.t01008 = t01008.equals("") ? "null" : t01008;
        this.t01009 = t01009.equals("") ? "null" : t01009;
        this.t01010 = t01010.equals("") ? "null" : t01010;

        this.t01011 = t01011.equals("") ? "null" : t01011;
        this.t01012 = t01012.equals("") ? "null" : t01012;
    }

    /**
     * Returns the text "null", not "", for a value that was blank at construction.
     */
    public String gett01000() {
        return t01000;
    }

    /**
     * Stores the value as given, with no mapping from "" to "null", unlike the constructor; every
     * setter in this class works the same way.
     */
    public void sett01000(String t01000) {
        this.t01000 = t01000;
    }

    public String gett01001() {
        return t01001;
    }

    public void sett01001(String t01001) {
        this.t01001 = t01001;
    }

    public String gett01002() {
        return t01002;
    }

    public void sett01002(String t01002) {
        this.t01002 = t01002;
    }

    public String gett01003() {
        return t01003;
    }

    public void sett01003(String t01003) {
        this.t01003 = t01003;
    }

    public String gett01004() {
        return t01004;
    }

    public void sett01004(String t01004) {
        this.t01004 = t01004;
    }

    public String gett01005() {
        return t01005;
    }

    public void sett01005(String t01005) {
        this.t01005 = t01005;
    }

    public String gett01006() {
        return t01006;
    }

    public void sett01006(String t01006) {
        this.t01006 = t01006;
    }

    public String gett01007() {
        return t01007;
    }

    public void sett01007(String t01007) {
        this.t01007 = t01007;
    }

    public String gett01008() {
        return t01008;
    }

    public void sett01008(String t01008) {
        this.t01008 = t01008;
    }

    public String gett01009() {
        return t01009;
    }

    public void sett01009(String t01009) {
        this.t01009 = t01009;
    }

    public String gett01010() {
        return t01010;
    }

    public void sett01010(String t01010) {
        this.t01010 = t01010;
    }

    public String gett01011() {
        return t01011;
    }

    public void sett01011(String t01011) {
        this.t01011 = t01011;
    }

    public String gett01012() {
        return t01012;
    }

    public void sett01012(String t01012) {
        this.t01012 = t01012;
    }

    /**
     * Returns null until sett00001 has run, which is distinct from the "null" text used for
     * blanks.
     */
    public String gett00001() {
        return t00001;
    }

    public void sett00001(String t00001) {
        this.t00001 = t00001;
    }
}
