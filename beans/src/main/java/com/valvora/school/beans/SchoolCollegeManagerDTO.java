/*
 * Links a user and a phone number to a school and college under an id of its own.
 */
package com.valvora.school.beans;

import lombok.Data;

import java.io.Serializable;

@Data
public class SchoolCollegeManagerDTO implements Serializable{
	private static final long serialVersionUID = -2872525399590461972L;

	private Long id;
	
	private Long schoolId;
	
	private Long collegeId;
	
	private Long userId;
	
	private String managerPhone;
}
