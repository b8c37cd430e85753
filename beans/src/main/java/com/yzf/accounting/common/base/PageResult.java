package com.yzf.accounting.common.base;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果
 */
@Data
public class PageResult implements Serializable {
	/**
	 * 总条数
	 */
	private Long total;
	/**
	 * 当前页数据
	 */
	private List<?> rows;
}
