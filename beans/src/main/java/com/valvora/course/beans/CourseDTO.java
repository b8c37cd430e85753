package com.valvora.course.beans;

import lombok.Data;

import java.io.Serializable;

/**
 * 学校购买的课程
 */
@Data
public class CourseDTO implements Serializable {
	/**
	 * 课程id
	 */
	private Long courseId;
}
