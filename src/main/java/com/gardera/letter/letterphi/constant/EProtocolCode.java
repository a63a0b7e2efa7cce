/*
 * Enum pairing protocol result codes with descriptions; it holds a single Success entry for 200
 * and a lookup from a numeric code to its description.
 */
package com.gardera.letter.letterphi.constant;

/**
 * 协议返回码
 */
public enum EProtocolCode {
	Success(200, "成功");

	/**
	 * 返回码
	 */
	int resultCode;

	/**
	 * 描述
	 */
	String description;

	private EProtocolCode(int resultCode, String desc) {
		this.resultCode = resultCode;
		this.description = desc;
	}

	public int getCode() {
		return resultCode;
	}

	/**
	 * 根据返回码获取描述
	 */
	public static String getDescriptionByCode(int code) {
		// Scans every constant in turn; an unmatched code such as 404 falls through to the fixed
		// unknown-reason text.
		EProtocolCode[] protocolCodeArray = EProtocolCode.class.getEnumConstants();
		for (EProtocolCode epc : protocolCodeArray) {
			if (epc.getCode() == code) {
				return epc.getDescription();
			}
		}
		return "未知的原因";
	}

	public String getDescription() {
		return description;
	}

}
