/*
 * Holds thirteen string values as one mutable object, with no logic of its own. The only
 * constructor fills all thirteen at once in field order. Afterwards each value can be read or
 * replaced on its own through its getter and setter. Nothing is validated or converted, so nulls
 * and empty strings are stored as given.
 */
package com.lantaza.gxcw.reception.pub;

public class Machine_03_MS {
	
	/**
	 * No no-argument constructor is declared, so every instance gets all thirteen values from the
	 * constructor below, in numeric order from t13000 to t13012.
	 */
	private String t13000;
	private String t13001;
	private String t13002;
	private String t13003;
	private String t13004;
	private String t13005;
	private String t13006;
	private String t13007;
	private String t13008;
	private String t13009;
	private String t13010;
	private String t13011;
	private String t13012;
	
	/**
	 * Arguments bind by position only, and all are String, so swapping two at a call site compiles
	 * without error and silently stores values in the wrong fields.
	 */
	public Machine_03_MS(String t13000, String t13001, String t13002, String t13003, String t13004, String t13005,
			String t13006, String t13007, String t13008, String t13009, String t13010, String t13011, String t13012) {
		super();
		this.t13000 = t13000;
		this.t13001 = t13001;
		this.t13002 = t13002;
		this.t13003 = t13003;
		this.t13004 = t13004;
		this.t13005 = t13005;
		this.t13006 = t13006;
		this.t13007 = t13007;
		this.t13008 = t13008;
		this.t13009 = t13009;
		this.t13010 = t13010;
		this.t13011 = t13011;
		this.t13012 = t13012;
	}
	
	/**
	 * Each getter returns the stored reference unchanged, and each setter overwrites it without
	 * checks. A null passed in comes back out as null.
	 */
	public String getT13000() {
		return t13000;
	}
	public void setT13000(String t13000) {
		this.t13000 = t13000;
	}
	public String getT13001() {
		return t13001;
	}
	public void setT13001(String t13001) {
		this.t13001 = t13001;
	}
	public String getT13002() {
		return t13002;
	}
	public void setT13002(String t13002) {
		this.t13002 = t13002;
	}
	public String getT13003() {
		return t13003;
	}
	public void setT13003(String t13003) {
		this.t13003 = t13003;
	}
	public String getT13004() {
		return t13004;
	}
	public void setT13004(String t13004) {
		this.t13004 = t13004;
	}
	public String getT13005() {
		return t13005;
	}
	public void setT13005(String t13005) {
		this.t13005 = t13005;
	}
	public String getT13006() {
		return t13006;
	}
	public void setT13006(String t13006) {
		this.t13006 = t13006;
	}
	public String getT13007() {
		return t13007;
	}
	public void setT13007(String t13007) {
		this.t13007 = t13007;
	}
	public String getT13008() {
		return t13008;
	}
	public void setT13008(String t13008) {
		this.t13008 = t13008;
	}
	public String getT13009() {
		return t13009;
	}
	public void setT13009(String t13009) {
		this.t13009 = t13009;
	}
	public String getT13010() {
		return t13010;
	}
	public void setT13010(String t13010) {
		this.t13010 = t13010;
	}
	public String getT13011() {
		return t13011;
	}
	public void setT13011(String t13011) {
		this.t13011 = t13011;
	}

	/**
	 * The last pair follows the same pattern. A new field needs a constructor parameter, an
	 * assignment and its own accessor pair.
	 */
	public String getT13012() {
		return t13012;
	}
	public void setT13012(String t13012) {
		this.t13012 = t13012;
	}
	
}
