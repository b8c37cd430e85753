package com.valvora.base;

import lombok.Data;

import java.io.Serializable;

/**
 * 分页查询参数
 */
@Data
public class BaseDTO implements Serializable {
	/**
	 * 页码，从1开始
	 */
	private Integer pageNum = 1;
	/**
	 * 每页条数
	 */
	private Integer pageSize = 10;
}
