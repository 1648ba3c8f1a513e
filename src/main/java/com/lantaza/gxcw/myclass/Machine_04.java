/*
 * Holds three text values, t04000 to t04002. The constructor stores "" as the text "null", and the
 * getters and setters pass values through unchanged.
 */
package com.lantaza.gxcw.myclass;

public class Machine_04 {

    private String t04000;
    private String t04001;
    private String t04002;

    /**
     * Throws NullPointerException on a null argument.
     */
    public Machine_04(String t04000, String t04001, String t04002) {
        this.t04000 = t04000.equals("") ? "null" : t04000;
        this.t04001 = t04001.equals("") ? "null" : t04001;
        this.t04002 = t04002.equals("") ? "null" : t04002;
    }

    public String gett04000() {
        return t04000;
    }

    public void sett04000(String t04000) {
        this.t04000 = t04000;
    }

    public String gett04001() {
        return t04001;
    }

    public void sett04001(String t04001) {
        this.t04001 = t04001;
    }

    public String gett04002() {
        return t04002;
    }

    public void sett04002(String t04002) {
        this.t04002 = t04002;
    }
}
