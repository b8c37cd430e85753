/*
 * Flat record linking a school, college and license to one case, with its count and difficulty.
 */
package com.valvora.school.beans;

import lombok.Data;

import java.io.Serializable;

@Data
public class SchoolBuyCasesDTO  implements Serializable {
	private Long schoolId;
	
	private Long collegeId;
	
	private Long schoolLicenseId;
	
	private Long caseId;
	
	/**
	 * Integer here, unlike the String caseNum in BuyCaseDTO.
	 */
	private Integer caseNum;
	
	private String difficulty;
}
