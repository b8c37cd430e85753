/*
 * Request for saving a course bought for a school's college: buy model, term, number of
 * authorizations, start time and the list of cases bought.
 */
package com.valvora.school.beans;

import com.valvora.base.BaseDTO;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here and leave out those
 * inherited from BaseDTO.
 */
@Data
public class SaveSchoolCollegeCourseDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = -7364373106532108300L;
	
	/**
	 * 学校id
	 */
	private Long schoolId;
	/**
	 * 院校id
	 */
	private Long collegeId;
	/**
	 * 购买模式
	 */
	private Integer buyModel;
	/**
	 * 课程id
	 */
	private Long courseId;
	/**
	 * 购买期限
	 */
	private Integer buyLen;
	/**
	 * 授权数量
	 */
	private Integer authNum;
	/**
	 * 授权开始时间
	 */
	private Date startTime;
	/**
	 * 学校购买案例实体
	 */
	private List<BuyCaseDTO> buyCaseDTOS;
}
