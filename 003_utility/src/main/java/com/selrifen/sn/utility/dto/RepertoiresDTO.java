/*
 * Groups a code with four directory paths held as Strings, plus the fields inherited from BaseDTO.
 */
package com.selrifen.sn.utility.dto;

public class RepertoiresDTO extends BaseDTO {
	private String code;
	/**
	 * Paths are plain Strings; no setter checks that they exist, are absolute or end with a
	 * separator, so callers joining file names must handle that.
	 */
	private String repertoireDEST;
	private String repertoireSRC;
	private String repertoireSCRIPTS;
	private String repertoireARCHIVE;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getRepertoireDEST() {
		return repertoireDEST;
	}
	public void setRepertoireDEST(String repertoireDEST) {
		this.repertoireDEST = repertoireDEST;
	}
	public String getRepertoireSRC() {
		return repertoireSRC;
	}
	public void setRepertoireSRC(String repertoireSRC) {
		this.repertoireSRC = repertoireSRC;
	}
	public String getRepertoireSCRIPTS() {
		return repertoireSCRIPTS;
	}
	public void setRepertoireSCRIPTS(String repertoireSCRIPTS) {
		this.repertoireSCRIPTS = repertoireSCRIPTS;
	}
	public String getRepertoireARCHIVE() {
		return repertoireARCHIVE;
	}
	public void setRepertoireARCHIVE(String repertoireARCHIVE) {
		this.repertoireARCHIVE = repertoireARCHIVE;
	}
	
    
}
