/*
 * Serializable bean describing one bought case: the case id, the license it falls under, a level
 * and a case number.
 */
package com.valvora.school.beans;

import lombok.Data;

import java.io.Serializable;

@Data
public class BuyCaseDTO implements Serializable{
	private static final long serialVersionUID = 964024506990118420L;

	private Long caseId;
	
	private Long schoolLicenseId;
	
	private String caseLevel;
	
	/**
	 * Kept as a String here, while SchoolBuyCasesDTO holds its caseNum as an Integer.
	 */
	private String caseNum;
}
