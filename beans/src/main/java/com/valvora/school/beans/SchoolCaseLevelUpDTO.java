/*
 * Request naming a school, college and license, with an authorization count and the cases it
 * applies to.
 */
package com.valvora.school.beans;

import com.valvora.base.BaseDTO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Generated equals and hashCode ignore BaseDTO's inherited fields and compare only these five.
 */
@Data
public class SchoolCaseLevelUpDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 6806239432029830368L;

	private Long schoolId;
	
	private Long collegeId;
	
	private Long licenseId;
	
	private Integer authNum;
	
	private List<BuyCaseDTO> buyCases;
}
