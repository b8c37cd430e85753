package com.valvora.school.beans;

import lombok.Data;

import java.io.Serializable;

/**
 * 学校课程授权
 */
@Data
public class SchoolLicenseDTO extends SchoolInfoDTO implements Serializable {
	/**
	 * 学校id
	 */
	private Long schoolId;
	/**
	 * 院校id
	 */
	private Long collegeId;
}
