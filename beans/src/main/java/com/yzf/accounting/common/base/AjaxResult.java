/*
 * Wraps an API reply as a status code, message and payload: success sets code 200, message
 * "success" and the given data, while error sets code 500 with the message and leaves data null.
 */
package com.yzf.accounting.common.base;

import lombok.Data;

import java.io.Serializable;

/**
 * 接口返回结果
 */
@Data
public class AjaxResult<T> implements Serializable {
	/**
	 * 状态码：200成功，500失败
	 */
	private Integer code;
	/**
	 * 提示信息
	 */
	private String msg;
	/**
	 * 返回数据
	 */
	private T data;

	public static <T> AjaxResult<T> success(T data) {
		AjaxResult<T> result = new AjaxResult<>();
		result.setCode(200);
		result.setMsg("success");
		result.setData(data);
		return result;
	}

	public static <T> AjaxResult<T> error(String msg) {
		AjaxResult<T> result = new AjaxResult<>();
		result.setCode(500);
		result.setMsg(msg);
		return result;
	}
}
