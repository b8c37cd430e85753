/*
 * Query filter for school information by college, buy model and status, on top of what BaseDTO
 * carries.
 */
package com.valvora.school.beans;

import com.valvora.base.BaseDTO;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * Only accessors are generated; equals, hashCode and toString stay as inherited.
 */
@Getter
@Setter
public class QuerySchoolInfoDTO extends BaseDTO implements Serializable{
	private Long collegeId;
	
	private Integer buyModel;
	
	private Integer status;
}
